package android;

import android.content.res.loader.ResourcesLoader;

public abstract class ResourcesLoaderFactory2 {
    public static ResourcesLoader createResourcesLoader() {
        // ResourcesLoader needs API level 30; each call returns a new loader.
        return new ResourcesLoader();
    }
}
