package com.video.main.mine.setting.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The feedback chat's records (Activity_PbFeedback shows them sorted; the settings tab's dot asks for unsent ones). */
public class FeedbackRulesTest {

    private static FeedbackRecordBean.DataBean record(String id, int sender, int state, String time) {
        FeedbackRecordBean.DataBean r = new FeedbackRecordBean.DataBean();
        r.setId(id);
        r.setSender(sender);
        r.setState(state);
        r.setTime(time);
        return r;
    }

    @Test
    public void recordsAreSortedByTimeWithoutNullsAndTheInputStaysAsItWas() {
        FeedbackRecordBean.DataBean late = record("3", 2, 1, "2024-05-02 10:00:00");
        FeedbackRecordBean.DataBean early = record("1", 1, 1, "2024-05-01 09:00:00");
        FeedbackRecordBean.DataBean middle = record("2", 1, 0, "2024-05-01 18:30:00");
        List<FeedbackRecordBean.DataBean> in = new ArrayList<>(Arrays.asList(late, null, early, middle));

        List<FeedbackRecordBean.DataBean> sorted = FeedbackUtils.sortRecords(in);
        assertEquals(Arrays.asList(early, middle, late), sorted);
        assertEquals(4, in.size());
        assertTrue(FeedbackUtils.sortRecords(null).isEmpty());
    }

    @Test
    public void onlyTheUsersOwnPendingMessageCountsAsUnsent() {
        List<FeedbackRecordBean.DataBean> records = new ArrayList<>();
        records.add(FeedbackUtils.createDefaultRecord());      // the greeting placeholder
        records.add(record("7", 1, 1, "t"));                   // the user's message, answered
        records.add(record("8", 2, 0, "t"));                   // the service's reply
        records.add(null);
        assertFalse(FeedbackUtils.hasUnsentRecord(records));
        assertFalse(FeedbackUtils.hasUnsentRecord(null));

        records.add(record("9", 1, 0, "t"));
        assertTrue(FeedbackUtils.hasUnsentRecord(records));
    }
}
