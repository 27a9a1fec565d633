package com.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the program under Robolectric from its Application (YcApp) through the
 * launcher Activity_Splash, PrivacyActivity (agreeing) and MainActivity, shows each of the four tabs
 * and writes a PNG of every screen to target/screenshots/start-*.png.
 *
 * <pre>mvn -B -q test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false</pre>
 *
 * The classes of the start chain are named, not imported, so this file compiles while they are
 * still left out of the build; it then stops at the first missing one and says which.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRunner {
    static final String BOOTSTRAP = "com.video.app.BootstrapProvider";
    static final String SPLASH = "com.video.main.Activity_Splash";
    static final String PRIVACY = "com.video.main.PrivacyActivity";
    static final String MAIN = "com.video.main.MainActivity";

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartRunner.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void startsThroughPrivacyToMainAndShowsEachTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The platform starts BootstrapProvider first (Robolectric does not create manifest
        // providers by itself). Without the protector's native library its check routes to
        // SecurityErrorActivity (killProcess is a no-op here), and the run goes on behind it.
        Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(BOOTSTRAP));
        Intent bootstrap = shadowOf(app).getNextStartedActivity();
        System.out.println("StartRunner: bootstrap check -> " + (bootstrap == null ? "passed"
                : bootstrap.getComponent().getShortClassName() + " (" + bootstrap.getStringExtra("reason") + ")"));
        assertEquals("the manifest's application", "com.video.app.YcApp", app.getClass().getName());

        Activity splash = start(SPLASH, null);
        shot(splash, "start-1-splash");
        Intent next = waitForStart(splash);
        if (next.getComponent().getClassName().equals(PRIVACY)) {
            Activity privacy = start(PRIVACY, next);
            shot(privacy, "start-2-privacy");
            privacy.findViewById(R.id.tv_agree).performClick();
            next = waitForStart(privacy);
            assertTrue("agreeing finishes the privacy screen", privacy.isFinishing());
        }
        assertEquals(MAIN, next.getComponent().getClassName());

        FragmentActivity main = (FragmentActivity) start(MAIN, next);
        for (int tab = 0; tab < 4; tab++) {
            main.getClass().getMethod("selectPage", int.class).invoke(main, tab);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isAdded() && f.isResumed()) {
                    shown = f;
                }
            }
            assertNotNull("tab " + tab + " has an attached fragment", shown);
            shot(main, "start-" + (3 + tab) + "-tab" + tab + "-" + shown.getClass().getSimpleName());
        }
    }

    @Test
    public void decliningPrivacyFinishesWithoutStartingMain() throws Exception {
        Activity privacy = start(PRIVACY, null);
        privacy.findViewById(R.id.tv_disagree).performClick();
        assertTrue(privacy.isFinishing());
        assertEquals(null, shadowOf(privacy).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static Activity start(String className, Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(className);
        ActivityController<? extends Activity> c = intent == null
                ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        Activity a = c.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Lets the main looper run (splash delays, posted starts) until the activity starts another. */
    static Intent waitForStart(Activity from) {
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no activity within 20 s");
    }

    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshots/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
