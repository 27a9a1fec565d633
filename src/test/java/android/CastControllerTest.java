package android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fennovo.video.player.cast.DLNADevice;
import com.video.standin.LoopbackRenderer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Casting from the player: the chosen renderer gets the video's address, then play, pause and seek. */
@RunWith(RobolectricTestRunner.class)
public class CastControllerTest {

    @Test
    public void castsThePlayingVideoAndControlsTheRenderer() throws Exception {
        try (LoopbackRenderer tv = new LoopbackRenderer("Loopback TV")) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            CastController controller = new CastController(new Host(activity, "http://127.0.0.1:8089/clip.mp4?a=1&b=2"));
            List<DLNADevice> found = new ArrayList<>();
            controller.setListener(new CastController.CastListener() {
                @Override public void onDeviceFound(DLNADevice device) { found.add(device); }
                @Override public void onStateChanged(String uuid, String message) { }
            });
            controller.castSession.addDeviceFromLocation(tv.location());
            assertEquals(1, found.size());

            controller.onDeviceSelected(found.get(0));
            // The address goes out escaped in its metadata.
            int sent = awaitCall(tv, "127.0.0.1:8089/clip.mp4?a=1&amp;amp;b=2", 0);
            assertTrue("the renderer never got the address", sent >= 0);

            // The start call follows the address; then play, pause and seek go one by one to the
            // renderer's AV transport.
            int before = awaitCount(tv, sent + 2);
            controller.requestPlay();
            controller.stopPlayback();
            controller.seekTo(90_000);
            assertEquals(before + 3, awaitCount(tv, before + 3));
            for (LoopbackRenderer.Call call : tv.calls().subList(before, before + 3)) {
                assertEquals("/control/AVTransport", call.path);
            }
        }
    }

    @Test
    public void castingToAnotherRendererStopsThePreviousOne() throws Exception {
        try (LoopbackRenderer tv = new LoopbackRenderer("Loopback TV");
             LoopbackRenderer box = new LoopbackRenderer("Loopback Box")) {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            CastController controller = new CastController(new Host(activity, "http://127.0.0.1:8089/clip.mp4"));
            List<DLNADevice> found = new ArrayList<>();
            controller.setListener(new CastController.CastListener() {
                @Override public void onDeviceFound(DLNADevice device) { found.add(device); }
                @Override public void onStateChanged(String uuid, String message) { }
            });
            controller.castSession.addDeviceFromLocation(tv.location());
            controller.castSession.addDeviceFromLocation(box.location());
            assertEquals(2, found.size());
            DLNADevice first = "Loopback TV".equals(found.get(0).getFriendlyName()) ? found.get(0) : found.get(1);
            DLNADevice second = first == found.get(0) ? found.get(1) : found.get(0);
            // The stop command as the session sends it, taken from the second renderer.
            assertTrue(controller.castSession.sendTransportCommand(second));
            String stop = box.calls().get(0).soapAction;

            controller.onDeviceSelected(first);
            assertTrue("the first renderer never got the address", awaitCall(tv, "clip.mp4", 0) >= 0);
            int before = tv.calls().size();
            controller.onDeviceSelected(second);
            assertTrue("the second renderer never got the address", awaitCall(box, "clip.mp4", 1) >= 0);
            awaitCount(tv, before + 1);
            boolean stopped = false;
            for (LoopbackRenderer.Call call : tv.calls().subList(before, tv.calls().size())) {
                stopped |= call.soapAction.equals(stop);
            }
            assertTrue("the first renderer was not stopped", stopped);
        }
    }

    /**
     * The player screen as CastController sees it (PlayerActivity can't start here: its player
     * reads a hidden system service name), playing one served video.
     */
    private static final class Host implements PlayerControl, MediaPlayer2 {
        final FragmentActivity activity;
        final String url;

        Host(FragmentActivity activity, String url) {
            this.activity = activity;
            this.url = url;
        }

        @Override public boolean hasSource() { return true; }
        @Override public String getVideoName() { return "Clip"; }
        @Override public String getSourceUrl() { return url; }
        @Override public String getCleanedUrl() { return url; }
        @Override public String getTitle() { return "Clip"; }
        @Override public boolean isFullscreen() { return false; }
        @Override public boolean isLastItem() { return true; }
        @Override public FragmentActivity getFragmentActivity() { return activity; }
        @Override public FragmentManager getFragmentManager() { return activity.getSupportFragmentManager(); }
        @Override public void refreshPlayer() { }
        @Override public void finishPlayer() { }
        @Override public View findBackView() { return null; }
        @Override public MediaPlayer2 getCallbacks() { return this; }
        @Override public void onPlayStateChanged(boolean visible, boolean expanded) { }
        @Override public void resume() { }
        @Override public void seekTo(long pos) { }
        @Override public void pause() { }
        @Override public long getCurrentPosition() { return 0; }
    }

    /** Index of the first call from {@code from} on whose body holds {@code text}, -1 after 5 s. */
    private static int awaitCall(LoopbackRenderer tv, String text, int from) throws InterruptedException {
        for (int wait = 0; wait < 100; wait++) {
            List<LoopbackRenderer.Call> calls = tv.calls();
            for (int i = from; i < calls.size(); i++) {
                if (calls.get(i).body.contains(text)) return i;
            }
            Thread.sleep(50);
        }
        return -1;
    }

    private static int awaitCount(LoopbackRenderer tv, int count) throws InterruptedException {
        for (int wait = 0; wait < 100 && tv.calls().size() < count; wait++) Thread.sleep(50);
        Thread.sleep(200);
        return tv.calls().size();
    }
}
