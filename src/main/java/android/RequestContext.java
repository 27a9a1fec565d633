/*
 * Mutable holder for a context, name, config bundle and enabled flag.
 */
package android;

import android.content.Context;

public final class RequestContext{

    public Context context;
    public String name;
    public ConfigBundle config;
    public boolean enabled;

}
