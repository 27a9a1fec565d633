package com.video.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.ChannelConfig;
import android.RuleRepository;
import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The search behind the search screen: the history it keeps and the end a search reaches. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
    @After
    public void forgetRules() {
        RuleRepository.mainSearchRulesLoaded = false;
    }

    /** A helper whose rules (one source without a script, which fails at once) have loaded. */
    private static SearchHelper helper() throws InterruptedException {
        ChannelConfig source = new ChannelConfig();
        source.setName("local");
        RuleRepository.mainSearchRules = new ArrayList<>(Arrays.asList(source));
        RuleRepository.mainSearchRulesLoaded = true;
        SearchHelper helper = new SearchHelper(Robolectric.buildActivity(Activity.class).setup().get());
        CountDownLatch loaded = new CountDownLatch(1);
        helper.loadRules(new SearchHelper.RuleLoadListener() {
            @Override
            public void onLoaded(List list) {
                loaded.countDown();
            }
        });
        for (int i = 0; i < 100 && loaded.getCount() > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("rules loaded", 0, loaded.getCount());
        helper.clearHistory();
        return helper;
    }

    private static Boolean search(SearchHelper helper, String query) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Boolean> results = new AtomicReference<>();
        helper.search(query, true, null, new SearchHelper.SearchListener() {
            @Override
            public void onComplete(boolean hasResults) {
                results.set(hasResults);
                done.countDown();
            }
        });
        done.await(2, TimeUnit.SECONDS);
        return results.get();
    }

    @Test
    public void aSearchIsRecordedNewestFirstAndEndsWithoutResultsWhenItsSourceFails() throws InterruptedException {
        SearchHelper helper = helper();
        assertEquals(Boolean.FALSE, search(helper, "  Alpha "));
        search(helper, "Beta");
        search(helper, "Alpha");
        assertEquals(Arrays.asList("Alpha", "Beta"), helper.getHistory());
        assertFalse(helper.searching);
    }

    @Test
    public void blankQueriesAreRefusedAndTheHistoryKeepsItsLimit() throws InterruptedException {
        SearchHelper helper = helper();
        assertEquals(null, search(helper, "   "));
        assertTrue(helper.getHistory().isEmpty());
        for (int i = 0; i < SearchHelper.HISTORY_LIMIT + 5; i++) helper.addHistory("q" + i);
        List<String> history = helper.getHistory();
        assertEquals(SearchHelper.HISTORY_LIMIT, history.size());
        assertEquals("q" + (SearchHelper.HISTORY_LIMIT + 4), history.get(0));
    }

    @Test
    public void aBlankQueryEndsTheLoadingItStarted() throws InterruptedException {
        SearchHelper helper = helper();
        List<String> events = new ArrayList<>();
        helper.search("  ", true, null, new SearchHelper.StatusListener() {
            @Override
            public void onLoading(boolean show) {
                events.add("loading " + show);
            }

            @Override
            public void onResult(boolean success, String json) {
                events.add("result");
            }

            @Override
            public void onFinished() {
                events.add("finished");
            }
        });
        assertEquals(Arrays.asList("loading true", "loading false", "finished"), events);
    }
}
