package com.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.TaskBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The task list of the task centre (TaskCenterAdapter, as TaskCenterPanel fills it). */
@RunWith(RobolectricTestRunner.class)
public class TaskRulesTest {

    private static TaskBean task(String key, int status) {
        TaskBean t = new TaskBean();
        t.taskKey = key;
        t.title = key;
        t.status = status;
        return t;
    }

    @Test
    public void doneTasksAreNotCountedAndOnlyListedTasksAreReplaced() {
        TaskCenterAdapter adapter = new TaskCenterAdapter(null);
        adapter.submitList(Arrays.asList(task("sign", 2), task("watch", 0), task("share", 1)));
        assertEquals(3, adapter.getItemCount());
        assertEquals(2, adapter.countIncomplete());

        TaskBean watched = task("watch", 2);
        assertTrue(adapter.updateTask(watched));
        assertSame(watched, adapter.items.get(1));
        assertEquals(1, adapter.countIncomplete());

        assertFalse(adapter.updateTask(task("invite", 0)));   // not listed: nothing is added
        assertEquals(3, adapter.getItemCount());
        assertEquals(-1, adapter.indexOfTask(null));
    }
}
