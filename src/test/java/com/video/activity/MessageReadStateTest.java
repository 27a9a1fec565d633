package com.video.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.ApiResponse2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The read flags of the message centre's rows (MessageCenterAdapter, as Activity_MessageCenter uses it). */
@RunWith(RobolectricTestRunner.class)
public class MessageReadStateTest {

    private static ApiResponse2.MessageItem message(boolean read) {
        ApiResponse2.MessageItem item = new ApiResponse2.MessageItem();
        item.title = "t";
        item.read = read;
        return item;
    }

    @Test
    public void markingOneAndThenAllReadClearsTheUnreadState() {
        MessageCenterAdapter adapter = new MessageCenterAdapter();
        List<ApiResponse2.MessageItem> items = new ArrayList<>();
        items.add(message(false));
        items.add(message(true));
        items.add(message(false));
        adapter.submitList(items);
        assertTrue(adapter.hasUnread());

        adapter.markRead(0);
        assertTrue(items.get(0).read);
        assertFalse(items.get(2).read);
        assertTrue(adapter.hasUnread());

        adapter.markRead(7);                 // a position past the end changes nothing
        adapter.markAllRead();
        assertTrue(items.get(2).read);
        assertFalse(adapter.hasUnread());
    }
}
