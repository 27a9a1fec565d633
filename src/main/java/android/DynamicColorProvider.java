/*
 * Singleton InfoCollector that applies the Material 3 personalized-colors theme overlay to the
 * context and returns true only when ResourceLoaderHelper.applyLoaders succeeds. Otherwise it
 * leaves the theme alone and returns false.
 */
package android;

import android.content.Context;

import java.util.Map;

class DynamicColorProvider implements InfoCollector {

    /**
     * The JVM builds INSTANCE when Holder is first used, which gives one shared instance without
     * locking.
     */
    public static class Holder {
        public static final DynamicColorProvider INSTANCE = new DynamicColorProvider();

        public static DynamicColorProvider get() {
            return INSTANCE;
        }
    }

    public DynamicColorProvider() {
    }

    public static InfoCollector getInstance() {
        return Holder.get();
    }

    @Override
    public boolean collectInfo(Context context, Map device) {
        if(ResourceLoaderHelper.applyLoaders(context, device)) {
            ThemeUtils.applyTheme(context, com.google.android.material.R.style.ThemeOverlay_Material3_PersonalizedColors);
            return true;
        }
        return false;
    }
}
