/*
 * Builds a ResourcesLoader from the entries and adds it to the context's Resources, returning
 * whether one was created.
 */
package android;

import android.content.Context;
import android.content.res.loader.ResourcesLoader;

import java.util.Map;

final class ResourceLoaderHelper {
    public static boolean applyLoaders(Context context, Map entries) {
        ResourcesLoader loader = ResourcesLoaderFactory.create(context, entries);
        if (loader != null) {
            context.getResources().addLoaders(loader);
            return true;
        }
        return false;
    }
}
