/*
 * Holds one string constant computed at class load from bd.b().b("user").
 */
package android;

import com.umeng.analytics.pro.bd;

public final class CacheKeys {
    public static final String userKey = bd.b().b("user");
}
