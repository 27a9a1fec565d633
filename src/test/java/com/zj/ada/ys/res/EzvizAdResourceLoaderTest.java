package com.zj.ada.ys.res;

import static org.junit.Assert.assertTrue;

import com.zj.ada.ys.data.cache.EzvizAdVariable;
import com.zj.ads.AdConfig;

import java.io.File;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EzvizAdResourceLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void clearResourceCacheKeepsAFileCachedAnHourAgo() throws Exception {
        AdConfig previous = AdConfig.instance;
        AdConfig.instance = new AdConfig(RuntimeEnvironment.getApplication());
        try {
            File file = folder.newFile("video.mp4");
            HashMap<String, Long> times = new HashMap<>();
            times.put(file.getAbsolutePath(), System.currentTimeMillis() - 60L * 60L * 1000L);
            EzvizAdVariable.INSTANCE.getAdResourceCacheTime().set(null, times);

            EzvizAdResourceLoader.Companion.getInstance().clearResourceCache$app();

            assertTrue(file.exists());
            assertTrue(EzvizAdVariable.INSTANCE.getAdResourceCacheTime().get(null).containsKey(file.getAbsolutePath()));
        } finally {
            AdConfig.instance = previous;
        }
    }
}
