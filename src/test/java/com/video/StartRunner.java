package com.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.AppSettings;
import android.PrefsHelper;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import com.video.app.BootstrapProvider;
import com.video.app.YcApp;
import com.video.main.Activity_Splash;
import com.video.main.MainActivity;
import com.video.main.PrivacyActivity;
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
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start command: runs the program under Robolectric from its Application (YcApp) through the
 * launcher Activity_Splash, PrivacyActivity (agreeing) and MainActivity, shows each of the four tabs
 * and writes a PNG of every screen to target/screenshots/start-*.png.
 *
 * <pre>mvn -B -q test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false</pre>
 *
 * YcApp is named here as well as being the program's Application: while its start throws under the
 * protector stand-ins (ThemeManager's hidden array sizes), naming it in the manifest would stop every
 * other Robolectric test of the project in Application.onCreate.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = YcApp.class)
public class StartRunner {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartRunner.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void startsThroughPrivacyToMainAndShowsEachTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof YcApp);
        ShadowEnvironment.addExternalDir("sdcard"); // the device has shared storage (Environment.isExternalStorageManager reads it)
        // The platform starts BootstrapProvider first (Robolectric does not create manifest
        // providers by itself). Without the protector's native library its check routes to
        // SecurityErrorActivity (killProcess is a no-op here), and the run goes on behind it.
        Robolectric.setupContentProvider(BootstrapProvider.class);
        Intent bootstrap = shadowOf(app).getNextStartedActivity();
        System.out.println("StartRunner: bootstrap check -> " + (bootstrap == null ? "passed"
                : bootstrap.getComponent().getShortClassName() + " (" + bootstrap.getStringExtra("reason") + ")"));

        Activity splash = start(Activity_Splash.class, null);
        shot(splash, "start-1-splash");
        Intent next = waitForStart(splash);
        if (next.getComponent().getClassName().equals(PrivacyActivity.class.getName())) {
            Activity privacy = start(PrivacyActivity.class, next);
            shot(privacy, "start-2-privacy");
            privacy.findViewById(R.id.tv_agree).performClick();
            next = waitForStart(privacy);
            assertTrue("agreeing finishes the privacy screen", privacy.isFinishing());
            assertTrue("the choice is stored",
                    PrefsHelper.getPrefs(app, AppSettings.spName).getAll().containsValue(Boolean.TRUE));
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = start(MainActivity.class, next);
        for (int tab = 0; tab < 4; tab++) {
            main.selectPage(tab);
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
        Activity privacy = start(PrivacyActivity.class, null);
        privacy.findViewById(R.id.tv_disagree).performClick();
        assertTrue(privacy.isFinishing());
        assertEquals(null, shadowOf(privacy).getNextStartedActivity());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = intent == null
                ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        T a = c.setup().get();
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
