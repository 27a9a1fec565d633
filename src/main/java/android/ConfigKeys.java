package android;

import com.umeng.analytics.pro.bd;

/**
 * Each key is read from UMeng's name table (bd) once, when this class is first initialized.
 */
public class ConfigKeys {
    // 属性字段
    public static final String primaryKey = bd.b().b("zc");
    public static final String secondaryKey = bd.b().b("zf");
    public static final String tertiaryKey = bd.b().b("pr");
    public static final String quaternaryKey = bd.b().b("pi_sw");
}
