package android;

/**
 * Each key is read from ConfigProvider once, when this class is first initialized.
 */
public class ConfigKeys {
    // 属性字段
    public static final String primaryKey = ConfigProvider.getInstance().get("zc");
    public static final String secondaryKey = ConfigProvider.getInstance().get("zf");
    public static final String tertiaryKey = ConfigProvider.getInstance().get("pr");
    public static final String quaternaryKey = ConfigProvider.getInstance().get("pi_sw");
}
