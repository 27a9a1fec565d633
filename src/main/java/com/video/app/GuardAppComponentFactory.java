/*
 * Takes over Application instantiation, which API 28 and later route through the manifest's
 * appComponentFactory, so that only YcApp is ever constructed. instantiateApplication records any
 * other requested class name in shellApplicationRejected. ensureDeclaredInManifest is called later
 * with a Context and reports either that flag or a manifest naming a different factory to
 * SecurityErrorActivity.
 */
package com.video.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.ThrowableHandler;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.CoreComponentFactory;

import java.lang.reflect.Constructor;

public class GuardAppComponentFactory extends CoreComponentFactory {

    private static final String EXPECTED_APP = "com.video.app.YcApp";
    private static final String GUARD_FACTORY = "com.video.app.GuardAppComponentFactory";
    /**
     * Volatile because it is written during process start in instantiateApplication and read
     * afterwards from ensureDeclaredInManifest.
     */
    private static volatile boolean shellApplicationRejected = false;

    // 非预期的 Application 类名一律换成 YcApp，并记下以便之后报错
    @Override
    public Application instantiateApplication(@NonNull ClassLoader cl, @NonNull String className) {
        if (!EXPECTED_APP.equals(className)) {
            shellApplicationRejected = true;
            className = EXPECTED_APP;
        }
        try {
            // Uses the public no-arg constructor the platform expects; on any failure the
            // throwable goes to ThrowableHandler.handleThrowable and null is returned.
            Class<?> cls = cl.loadClass(className);
            Constructor<?> ctor = cls.getDeclaredConstructor();
            return (Application) ctor.newInstance();
        } catch (Throwable t) {
            ThrowableHandler.handleThrowable(t);
            return null;
        }
    }

    // 检查 manifest 中声明的 appComponentFactory 是否仍是本类
    public static void ensureDeclaredInManifest(Context ctx) {
        if (SecurityErrorActivity.runsInErrorProcess()) return;
        if (shellApplicationRejected) {
            SecurityErrorActivity.failFromMainProcess(ctx, "shell_app_class");
            return;
        }
        // ApplicationInfo.appComponentFactory only exists from API 28, so older devices skip the
        // manifest comparison.
        if (Build.VERSION.SDK_INT < 28) return;
        try {
            ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(
                    ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (!GUARD_FACTORY.equals(ai.appComponentFactory)) {
                SecurityErrorActivity.failFromMainProcess(ctx, "manifest_crc");
            }
        } catch (PackageManager.NameNotFoundException ignored) {}
    }
}
