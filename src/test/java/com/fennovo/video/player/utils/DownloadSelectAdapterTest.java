package com.fennovo.video.player.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.fennovo.video.player.utils.DownloadSelectAdapter.DownloadItem;
import com.video.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing episodes to download: which rows the selection may take. */
@RunWith(RobolectricTestRunner.class)
public class DownloadSelectAdapterTest {

    @Test
    public void selectAllLeavesOutEpisodesAlreadyDownloadedOrRunning() {
        DownloadItem fresh = new DownloadItem("01", "http://127.0.0.1/1.m3u8", null);
        DownloadItem downloaded = new DownloadItem("02", "http://127.0.0.1/2.m3u8", null);
        downloaded.enabled = false;
        DownloadItem running = new DownloadItem("03", "http://127.0.0.1/3.m3u8", null);
        running.status = 2;
        DownloadSelectAdapter adapter = new DownloadSelectAdapter();
        adapter.replaceItems(List.of(fresh, downloaded, running));
        List<Integer> counts = new ArrayList<>();
        adapter.setListener(counts::add);

        adapter.selectAll();
        assertEquals(List.of(fresh), adapter.getSelectedItems());
        assertFalse(downloaded.selected || running.selected);
        assertTrue(adapter.areAllSelected());

        // A ticked row that is disabled (already downloaded) is not counted.
        downloaded.selected = true;
        assertEquals(1, adapter.getSelectedCount());
        assertEquals(List.of(fresh), adapter.getSelectedItems());
        adapter.deselectAll();
        assertEquals(List.of(1, 0), counts);
    }

    @Test
    public void aClickTogglesAnIdleEpisodeButNotOneThatIsDownloading() {
        DownloadItem idle = new DownloadItem("01", "http://127.0.0.1/1.m3u8", null);
        DownloadItem running = new DownloadItem("02", "http://127.0.0.1/2.m3u8", null);
        running.status = 2;
        DownloadSelectAdapter adapter = new DownloadSelectAdapter();
        adapter.replaceItems(List.of(idle, running));
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (int i = 0; i < 2; i++) {
            DownloadSelectAdapter.EpisodeViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            holder.itemView.performClick();
        }
        assertTrue(idle.selected);
        assertFalse(running.selected);
    }
}
