package android;

import com.umeng.analytics.pro.bd;

import android.content.Context;
import android.content.SharedPreferences;

public class UgcPreferences {

    /**
     * The name is resolved once, at class load, through UMeng's name table (bd).
     */
    public static final String PREFS_NAME = bd.b().b("ugc");

    /**
     * 获取SharedPreferences实例
     */
    public static SharedPreferences getUgcPreferences(Context context) {
        // A null context gives null instead of throwing, so callers must check.
        if (context != null) {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return null;
    }

}
