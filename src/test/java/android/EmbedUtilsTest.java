package android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.video.bean.AhailoveBean;
import com.video.bean.SearchRankBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The rules the home channels rest on: which channels show, in what order and how. */
@RunWith(RobolectricTestRunner.class)
public class EmbedUtilsTest {
    private static List<AhailoveBean.ListBean> channels(String json) {
        return new Gson().fromJson("{\"list\":" + json + "}", AhailoveBean.class).getList();
    }

    @Test
    public void channelsAreOrderedByPositionAndDisabledOnesDropped() {
        List<AhailoveBean.ListBean> list = channels("[{\"id\":3,\"position\":2},{\"id\":4,\"position\":1,\"enabled\":0},"
                + "{\"id\":5,\"position\":3,\"enabled\":2},{\"id\":6,\"position\":0,\"enabled\":1},{\"id\":7,\"position\":2}]");
        EmbedUtils.sortByPosition(list);
        List<AhailoveBean.ListBean> shown = EmbedUtils.filterEnabled(list);
        assertEquals(3, shown.size());
        assertEquals(6, EmbedUtils.itemId(shown.get(0)));
        assertEquals(7, EmbedUtils.itemId(shown.get(2)));
        assertEquals("3", EmbedUtils.idStringAt(shown, 1));
        assertEquals("0", EmbedUtils.idStringAt(shown, 7));
    }

    @Test
    public void embeddedPageIsTheAddressUnlessTheChannelRendersHtml() {
        List<AhailoveBean.ListBean> list = channels("[{\"id\":1,\"embed_web\":1,\"web_url\":\" https://a.test/x \",\"web_html\":\"<p>\"},"
                + "{\"id\":2,\"embed_web\":1,\"embed_content_mode\":2,\"web_html\":\" <p>hi</p> \"},"
                + "{\"id\":3,\"embed_web\":0,\"web_url\":\"https://a.test\"},{\"id\":4,\"embed_web\":1,\"web_html\":\"<p>\"}]");
        EmbedUtils.ResolvedTarget url = EmbedUtils.resolveTarget(list.get(0));
        assertFalse(url.useHtml);
        assertEquals("https://a.test/x", url.content);
        EmbedUtils.ResolvedTarget html = EmbedUtils.resolveTarget(list.get(1));
        assertTrue(html.useHtml);
        assertEquals("<p>hi</p>", html.content);
        assertNull(EmbedUtils.resolveTarget(list.get(2)));
        assertFalse(EmbedUtils.isEmbedWeb(list.get(3)));
    }

    @Test
    public void sectionLayoutAndColumnsComeFromTheChannel() {
        List<AhailoveBean.ListBean> list = channels("[{\"id\":1,\"recent_hot_layout\":2,\"recent_hot_count\":9},"
                + "{\"id\":2,\"show_recent_hot\":0,\"recent_hot_chip_mode\":1,\"recent_hot_layout\":7,\"recent_hot_count\":3}]");
        assertEquals(9, EmbedUtils.columnCountAt(list, 0));
        assertEquals(4, EmbedUtils.columnCountAt(list, 1));
        assertEquals(3, EmbedUtils.resolveColumnsAt(list, 0, 3));
        assertEquals(2, EmbedUtils.resolveColumnsAt(list, 0, 7));
        assertEquals(2, EmbedUtils.recentHotCountAt(list, 5));
        assertTrue(EmbedUtils.showsRecentHotAt(list, 0));
        assertFalse(EmbedUtils.showsRecentHotAt(list, 1));
        assertTrue(EmbedUtils.showsRecentHotSection(list.get(1)));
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
