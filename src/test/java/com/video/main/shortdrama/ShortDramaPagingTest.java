package com.video.main.shortdrama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A category page's paging: a later page that fails once is asked for again. */
@RunWith(RobolectricTestRunner.class)
public class ShortDramaPagingTest {
    @Test
    public void aFailedLaterPageKeepsTheRestLoadable() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShortDramaCategoryFragment fragment = ShortDramaCategoryFragment.newInstance("k", null, false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < ShortDramaCategoryFragment.PAGE_SIZE; i++) {
            json.append(i == 0 ? "" : ",").append("{\"title\":\"Drama ").append(i).append("\"}");
        }
        fragment.onPage(1, json.append("]}").toString());
        assertTrue(fragment.hasMore);

        fragment.onPage(2, null);
        assertTrue("a failed page leaves more to load", fragment.hasMore);
        assertEquals(2, fragment.page);
        assertEquals(ShortDramaCategoryFragment.PAGE_SIZE, fragment.adapter.getItems().size());
    }
}
