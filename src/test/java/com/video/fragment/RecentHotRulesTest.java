package com.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.RecentHotRules;

import com.google.gson.Gson;
import com.video.bean.AhailoveBean;
import com.video.bean.SearchRankBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The rules the home channels rest on: which channels show, in what order and how. */
@RunWith(RobolectricTestRunner.class)
public class RecentHotRulesTest {
    private static List<AhailoveBean.ListBean> channels(String json) {
        return new Gson().fromJson("{\"list\":" + json + "}", AhailoveBean.class).getList();
    }

    @Test
    public void channelsAreOrderedByPositionAndDisabledOrIdlessOnesDropped() {
        List<AhailoveBean.ListBean> list = channels("[{\"id\":3,\"position\":2},{\"id\":4,\"position\":1,\"enabled\":0},"
                + "{\"id\":5},{\"position\":0},{\"id\":6,\"position\":0,\"enabled\":1}]");
        RecentHotRules.sortByPosition(list);
        List<AhailoveBean.ListBean> shown = RecentHotRules.filterEnabled(list);
        assertEquals(3, shown.size());
        assertEquals(6, RecentHotRules.getId(shown.get(0)));
        assertEquals(3, RecentHotRules.getId(shown.get(1)));
        assertEquals(5, RecentHotRules.getId(shown.get(2)));
        assertEquals("3", RecentHotRules.idStringAt(shown, 1));
        assertEquals("", RecentHotRules.idStringAt(shown, 7));
    }

    @Test
    public void embeddedPageNeedsTheSwitchAndPrefersTheAddress() {
        List<AhailoveBean.ListBean> list = channels("[{\"id\":1,\"embed_web\":1,\"web_url\":\" https://a.test/x \",\"web_html\":\"<p>\"},"
                + "{\"id\":2,\"embed_web\":1,\"web_html\":\"<p>hi</p>\"},{\"id\":3,\"embed_web\":0,\"web_url\":\"https://a.test\"},"
                + "{\"id\":4,\"embed_web\":1}]");
        RecentHotRules.ResolvedTarget url = RecentHotRules.resolveTarget(list.get(0));
        assertFalse(url.useHtml);
        assertEquals("https://a.test/x", url.describe());
        RecentHotRules.ResolvedTarget html = RecentHotRules.resolveTarget(list.get(1));
        assertTrue(html.useHtml);
        assertNotEquals(url.describe(), html.describe());
        assertNull(RecentHotRules.resolveTarget(list.get(2)));
        assertFalse(RecentHotRules.isEmbedWeb(list.get(3)));
    }

    @Test
    public void sectionLayoutComesFromRecentHotOrElseThePosterLayout() {
        List<AhailoveBean.ListBean> list = channels("[{\"id\":1,\"show_recent_hot\":1,\"recent_hot_layout\":2,\"recent_hot_count\":9},"
                + "{\"id\":2,\"show_recent_hot\":1,\"recent_hot_layout\":3},{\"id\":3,\"show_recent_hot\":1,\"recent_hot_layout\":7},"
                + "{\"id\":4,\"recent_hot_layout\":2,\"show_carousel\":1}]");
        assertEquals(3, RecentHotRules.columnCountAt(list, 0));
        assertEquals(1, RecentHotRules.columnCountAt(list, 1));
        assertEquals(2, RecentHotRules.columnCountAt(list, 2));
        assertEquals(2, RecentHotRules.resolveColumnsAt(list, 0, 3));
        assertEquals(3, RecentHotRules.resolveColumnsAt(list, 3, 3));
        assertEquals(1, RecentHotRules.resolveColumnsAt(list, 3, null));
        assertEquals(9, RecentHotRules.recentHotCountAt(list, 0));
        assertTrue(RecentHotRules.isRecentOrHotSection(list, 3));
        assertFalse(RecentHotRules.showsRecentHot(list, 3));
    }

    @Test
    public void rankPosterLayoutIsReadFromAnyJsonType() {
        Gson gson = new Gson();
        assertEquals(Integer.valueOf(2), gson.fromJson("{\"poster_layout\":2}", SearchRankBean.class).getPoster_layout());
        assertEquals(Integer.valueOf(3), gson.fromJson("{\"poster_layout\":\"3\"}", SearchRankBean.class).getPoster_layout());
        assertNull(gson.fromJson("{\"poster_layout\":{\"a\":1}}", SearchRankBean.class).getPoster_layout());
        assertNull(gson.fromJson("{\"data\":[]}", SearchRankBean.class).getPoster_layout());
    }
}
