package android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.video.app.YcApp;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gate between the start-up server list (YcApp.fetchServerList) and the home tab's first load. */
@RunWith(RobolectricTestRunner.class)
public class LaunchGateTest {

    @Test
    public void homeWaitsForTheServerListAndFallsBackOnceStartUpEndsWithout() {
        YcApp.setServerList(null);
        LaunchGate.mainReady = false;
        AtomicInteger ready = new AtomicInteger();
        AtomicInteger fallback = new AtomicInteger();

        LaunchGate.setup(RuntimeEnvironment.getApplication(), ready::incrementAndGet, fallback::incrementAndGet);
        assertEquals(0, ready.get() + fallback.get());

        // fetchServerList ends (fail or empty answer) without a list: the fallback runs, not the load.
        LaunchGate.onMainReady();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ready.get());
        assertEquals(1, fallback.get());

        // A list that arrives later starts the load and no further fallback.
        YcApp.setServerList(Collections.singletonList("server"));
        LaunchGate.tryStart();
        assertEquals(1, ready.get());
        assertEquals(1, fallback.get());
    }
}
