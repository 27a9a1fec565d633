package com.video.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.SuggestItem;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.video.adapter.SearchSuggestAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The suggestion rules the search screen rests on: reading a reply and the words to highlight. */
@RunWith(RobolectricTestRunner.class)
public class SearchSuggestTest {
    @Test
    public void replyListsItemsWithATitleInOrder() {
        List<SuggestItem> items = SuggestItem.parseList("{\"code\":0,\"data\":[{\"title\":\"Alpha\",\"heat\":5},"
                + "{\"title\":\"\"},{\"title\":\"Beta\",\"keyword\":\"beta 2\",\"keywords\":\"be, ta be\"},7]}");
        assertEquals(2, items.size());
        assertEquals("Alpha", items.get(0).getKeyword());
        assertEquals(5, items.get(0).getHeat());
        assertNull(items.get(0).getKeywords());
        assertEquals("beta 2", items.get(1).getKeyword());
        assertArrayEquals(new String[]{"be", "ta"}, items.get(1).getKeywords());
        assertEquals(1, SuggestItem.parseList("{\"data\":{\"list\":[{\"title\":\"X\"}]}}").size());
        assertEquals(1, SuggestItem.parseList("[{\"title\":\"X\"}]").size());
    }

    @Test
    public void brokenOrEmptyRepliesGiveNothing() {
        assertTrue(SuggestItem.parseList(null).isEmpty());
        assertTrue(SuggestItem.parseList("{\"code\":500,\"msg\":\"busy\"}").isEmpty());
        assertTrue(SuggestItem.parseList("not json").isEmpty());
        assertArrayEquals(new String[]{"a", "b"}, SuggestItem.splitKeywords("  a,，b  a "));
        assertEquals(0, SuggestItem.splitKeywords("   ").length);
    }

    @Test
    public void aTitleThatLowersLongerIsHighlightedOnItsOwnLetters() {
        // "İ" lowers to two chars under Locale.ROOT; the highlight must still land on "dizi".
        Spanned span = (Spanned) new SearchSuggestAdapter(0).highlightMatches("İstanbul dizi", new String[]{"dizi"}, 1);
        ForegroundColorSpan[] spans = span.getSpans(0, span.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(9, span.getSpanStart(spans[0]));
        assertEquals(13, span.getSpanEnd(spans[0]));
    }
}
