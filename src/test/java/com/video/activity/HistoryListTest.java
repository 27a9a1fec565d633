package com.video.activity;

import static org.junit.Assert.assertEquals;

import android.ContentSpec;
import android.PlaybackModels;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.adapter.CorrlationDetail2Adapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The watch-history screen: rows grouped under date headers, multi-select delete. */
@RunWith(RobolectricTestRunner.class)
public class HistoryListTest {

    private static PlaybackModels.RankItem film(String name) {
        PlaybackModels.RankItem item = new PlaybackModels.RankItem();
        item.setVideoName(name);
        return item;
    }

    private static List<String> titles(List<ContentSpec> list) {
        List<String> out = new ArrayList<>();
        for (ContentSpec spec : list) {
            out.add(spec.getType() == 1 ? "#" : spec.getSource().getVideoName());
        }
        return out;
    }

    /**
     * The screen's own list state, without starting the activity (BaseActivity's theme set-up
     * stops at ThemeManager's hidden constants under the stand-ins).
     */
    @Test
    public void deletingTheLastRowsOfASectionDropsItsHeader() {
        Context context = RuntimeEnvironment.getApplication();
        Activity_Historys a = new Activity_Historys();
        a.adapter = new CorrlationDetail2Adapter();
        a.recyclerView = new RecyclerView(context);
        a.emptyView = new View(context);
        a.rightView = new TextView(context);
        List<ContentSpec> rows = new ArrayList<>();
        Activity_Historys.addSection(rows, "today", Arrays.asList(film("A"), film("B")));
        Activity_Historys.addSection(rows, "older", Arrays.asList(film("C"), film("D")));
        Activity_Historys.addSection(rows, "never", new ArrayList<>());
        a.adapter.submitList(rows);
        assertEquals(Arrays.asList("#", "A", "B", "#", "C", "D"), titles(a.adapter.getItems()));

        a.removeSelected(Arrays.asList(1));               // one row
        assertEquals(Arrays.asList("#", "B", "#", "C", "D"), titles(a.adapter.getItems()));

        a.removeSelected(Arrays.asList(3, 4, 9));         // several rows; 9 is gone already
        assertEquals(Arrays.asList("#", "B"), titles(a.adapter.getItems()));
    }
}
