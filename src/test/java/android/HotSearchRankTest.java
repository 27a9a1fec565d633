package android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.video.base.SearchContentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The search screen's hot rank read from a source's reply: ranks count from 1 over the titled entries only. */
@RunWith(RobolectricTestRunner.class)
public class HotSearchRankTest {
    @Test
    public void untitledEntriesTakeNoRankAndNamesAreTrimmed() {
        HotSearchCache.SearchResult result = HotSearchCache.parseSearch(RuntimeEnvironment.getApplication(),
                "{\"data\":[null,{\"title\":\"\"},{\"title\":\" Alpha \",\"href\":\"/a\"}]}");
        List items = HotSearchCache.SearchResult.getItems(result);
        List beans = HotSearchCache.SearchResult.getBeans(result);
        ApiResponse3.Item first = (ApiResponse3.Item) items.get(0);
        assertEquals(1, first.getIndex());
        assertEquals("Alpha", first.getVideoName());
        // The entry keeps its own untrimmed title next to the item.
        assertEquals(" Alpha ", ((SearchContentBean.DataBean) beans.get(0)).getTitle());
        assertEquals(items.size(), beans.size());
    }

    @Test
    public void brokenRepliesGiveAnEmptyRank() {
        HotSearchCache.SearchResult result = HotSearchCache.parseSearch(RuntimeEnvironment.getApplication(), "<html>");
        assertTrue(HotSearchCache.SearchResult.getItems(result).isEmpty());
        assertTrue(HotSearchCache.SearchResult.getBeans(HotSearchCache.parseSearch(
                RuntimeEnvironment.getApplication(), "{\"data\":null}")).isEmpty());
    }
}
