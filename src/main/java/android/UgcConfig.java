package android;

public class UgcConfig {

    /**
     * Resolved at class load through ConfigProvider, using the same key as
     * UgcPreferences.PREFS_NAME.
     */
    public static final String UGC_NAME = ConfigProvider.getInstance().resolveName("ugc");

}
