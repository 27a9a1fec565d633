package com.video.app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.video.app.YcApp;
import com.video.app.utils.StringEncrypt;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The crash list (CrashRecordListActivity.refreshList) reads CrashHandler's log back, skips lines that
 * are not records and shows one row per record. CrashHandler.record itself stops earlier under the
 * stand-ins (the page name goes through ThemeManager, whose hidden constants fail), so the log line is
 * written here in the form record() writes: time, channel, version, page, summary.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashRecordListTest {

    @Test
    public void theListShowsEachRecordedCrashAndSkipsOtherLines() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        YcApp.appContext = app;
        String sep = StringEncrypt.decrypt(new int[]{16622}, 111068348);
        String line = String.join(sep, "2026-12-16 10:00:00", "web", "1.0/35", "Activity_AboutUs",
                "java.lang.IllegalStateException: boom");
        try (FileWriter out = new FileWriter(new File(app.getFilesDir(), "crash_log.txt"))) {
            out.write("not a record\n" + line + "\n");
        }
        assertEquals(2, CrashHandler.getInstance().getPendingLogs().size());

        CrashRecordListActivity list = new CrashRecordListActivity();
        list.refreshList();
        CrashRecordListActivity.Adapter adapter = list.getAdapter();
        assertEquals(1, adapter.getItemCount());

        CrashRecordListActivity.Adapter.VH row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("java.lang.IllegalStateException: boom", row.getTypeView().getText().toString());
        assertEquals("2026-12-16 10:00:00 · web · 1.0/35", row.getLine1View().getText().toString());
        assertTrue(row.getPageView().getText().toString().startsWith("Activity_AboutUs"));

        CrashHandler.getInstance().cleanOldLogs();
        assertTrue(CrashHandler.getInstance().getPendingLogs().isEmpty());
    }
}
