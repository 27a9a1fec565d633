package android;

import com.umeng.analytics.pro.bd;

public class UgcConfig {

    /**
     * Resolved at class load through UMeng's name table (bd), using the same key as
     * UgcPreferences.PREFS_NAME.
     */
    public static final String UGC_NAME = bd.b().b("ugc");

}
