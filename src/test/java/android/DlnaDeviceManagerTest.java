package android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennovo.video.player.cast.DLNADevice;
import com.video.standin.LoopbackRenderer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules under the cast picker: the renderer registry and when a cast counts as failed. */
@RunWith(RobolectricTestRunner.class)
public class DlnaDeviceManagerTest {

    @Test
    public void keepsOneDevicePerIdentityAndForgetsRemovedOnes() throws Exception {
        try (LoopbackRenderer tv = new LoopbackRenderer("Loopback TV");
             LoopbackRenderer sameName = new LoopbackRenderer("Loopback TV");
             LoopbackRenderer bedroom = new LoopbackRenderer("Bedroom")) {
            DlnaDeviceManager manager = new DlnaDeviceManager(RuntimeEnvironment.getApplication());
            Events events = new Events();
            manager.setListener(events);
            manager.addDeviceFromLocation(tv.location());
            manager.addDeviceFromLocation(sameName.location());
            manager.addDeviceFromLocation(bedroom.location());
            assertEquals(2, events.added.size());
            DLNADevice device = events.added.get(0);
            assertEquals("Loopback TV", device.getFriendlyName());
            assertEquals("Bedroom", events.added.get(1).getFriendlyName());

            manager.removeDevice(tv.location());
            assertEquals(List.of(tv.location()), events.removed);
            int calls = tv.calls().size();
            assertFalse(manager.sendActionCommand(device));
            assertEquals(calls, tv.calls().size());
        }
    }

    @Test
    public void reportsOneErrorOnlyWhenEveryAttemptFails() throws Exception {
        LoopbackRenderer tv = new LoopbackRenderer("Loopback TV");
        DlnaDeviceManager manager = new DlnaDeviceManager(RuntimeEnvironment.getApplication());
        Events events = new Events();
        manager.setListener(events);
        manager.addDeviceFromLocation(tv.location());
        tv.close();
        manager.castMedia(events.added.get(0), "http://127.0.0.1:8089/clip.mp4", "Clip");
        assertEquals(1, events.errors.size());
        assertTrue(events.messages.isEmpty());
    }

    private static final class Events implements DlnaDeviceManager.DeviceEventListener {
        final List<DLNADevice> added = new ArrayList<>();
        final List<String> removed = new ArrayList<>();
        final List<String> messages = new ArrayList<>();
        final List<String> errors = new ArrayList<>();

        @Override public void onDeviceAdded(DLNADevice device) { added.add(device); }
        @Override public void onDeviceRemoved(String location, String friendlyName) { removed.add(location); }
        @Override public void onMessage(String message) { messages.add(message); }
        @Override public void onError(String message) { errors.add(message); }
        @Override public void onShutdown() { }
    }
}
