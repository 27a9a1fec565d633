package android;

public abstract class SystemInfo {
    /**
     * Read once at class load; later changes in processor count are not seen.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    public static final String getSystemProperty(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException unused) {
            return null;
        }
    }

    public static final int getCpuCount() {
        return CPU_COUNT;
    }
}
