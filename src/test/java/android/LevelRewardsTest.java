package android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The level reward table of the task centre (TaskLevelRewardsDialog lists it by level). */
public class LevelRewardsTest {

    private static TaskCenterData.LevelReward reward(int level, String label) {
        TaskCenterData.LevelReward r = new TaskCenterData.LevelReward();
        r.level = level;
        r.label = label;
        return r;
    }

    @Test
    public void rewardsAreListedByLevelWithoutNullsKeepingTiesInOrder() {
        TaskCenterData.LevelReward l5 = reward(5, "frame"), l2 = reward(2, "points"), l2b = reward(2, "badge"), l9 = reward(9, "vip");
        List<TaskCenterData.LevelReward> in = new ArrayList<>(Arrays.asList(l5, null, l2, l9, l2b));
        assertEquals(Arrays.asList(l2, l2b, l5, l9), TaskLevelRewardsDialog.filterAndSortRewards(in));
        assertEquals(l5, in.get(0));
        assertTrue(TaskLevelRewardsDialog.filterAndSortRewards(null).isEmpty());
    }
}
