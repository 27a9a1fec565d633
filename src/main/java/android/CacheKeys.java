package android;

public final class CacheKeys {
    /**
     * Read once at class initialization; later config changes are not seen here.
     */
    public static final String userKey = ConfigProvider.getInstance().getString("user");
}
