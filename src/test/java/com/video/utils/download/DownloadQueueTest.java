package com.video.utils.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.FileUtils;
import android.app.Application;
import android.os.Looper;

import com.video.activity.Activity_Download;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download queue from the app's entry (DownloadManager.addTask) and the list grouping. */
@RunWith(RobolectricTestRunner.class)
public class DownloadQueueTest {

    @Test
    public void aTaskAddedPausedIsListedResumesAndIsDeletedWithItsFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        server.start();
        String url = server.url("/clip.mp4").toString();
        server.shutdown();

        DownloadManager manager = DownloadManager.getInstance(app);
        manager.addTask(url, "Show", "Episode 1", "", "Episode 1", false, false);
        assertEquals(5, manager.findTask(url).getState());
        assertEquals(url, manager.getTasks().get(0).getUrl());

        manager.retryByTitle("Show");
        assertNotEquals(5, manager.findTask(url).getState());
        await(() -> !manager.hasActiveTitle("Show"));

        File taskDir = new File(FileUtils.buildTaskPath(manager.baseDir, "Show", FileUtils.getUrlKey(url)));
        assertTrue(taskDir.isDirectory() || taskDir.mkdirs());
        manager.deleteTask(url);
        assertNull(manager.findTask(url));
        assertFalse(taskDir.exists());
    }

    @Test
    public void groupsTheListByTrimmedTitleInFirstSeenOrder() {
        DownloadAdapter.DownloadItem a1 = record("Show A", "http://127.0.0.1/a1.mp4");
        DownloadAdapter.DownloadItem b1 = record("Show B", "http://127.0.0.1/b1.mp4");
        DownloadAdapter.DownloadItem a2 = record(" Show A ", "http://127.0.0.1/a2.mp4");
        List<DownloadGroup> groups = new Activity_Download().groupByTitle(List.of(a1, b1, a2));
        assertEquals(2, groups.size());
        assertEquals("Show A", groups.get(0).getName());
        assertEquals(List.of(a1, a2), groups.get(0).getItems());
        assertEquals(List.of(b1), groups.get(1).getItems());
    }

    static DownloadAdapter.DownloadItem record(String title, String url) {
        DownloadTask task = new DownloadTask();
        task.setSaveDir(title);
        task.setUrl(url);
        return new DownloadAdapter.RecordItemWrapper(task);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
