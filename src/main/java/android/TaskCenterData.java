package android;

import java.util.List;

/**
 * Task-centre payload as Gson reads it from the "data" of the task-centre request
 * (RequestController.fetchUserProfile): the two task lists, the level summary, the level reward
 * table and the sign-in state, plus the results of claiming a task reward.
 */
public class TaskCenterData {
    public boolean success;
    public List<TaskBean> dailyTasks;
    public List<TaskBean> onceTasks;
    public LevelDetail levelDetail;
    public List<LevelReward> levelRewards;
    public SignInData signIn;

    /**
     * The user's level card: level, experience bounds and reward chips.
     */
    public static class LevelDetail {
        public String avatarUrl;
        public String nickname;
        public int level;
        public String levelName;
        public int exp;
        public int levelStartExp;
        public int nextLevelExp;
        public boolean maxLevel;
        public int integral;
        public int nextLevel;
        public String nextLevelName;
        public int currentReward;
        public int nextReward;
    }

    /**
     * One row of the level reward table.
     */
    public static class LevelReward {
        public int level;
        public String label;
        public int amount;
    }

    /**
     * Result of claiming a task (or a milestone of it): the points, the experience and the level
     * the user has after it.
     */
    public static class TaskReward {
        public String headline;
        public int baseReward;
        public int extraReward;
        public int secondaryReward;
        public boolean hasDetails;
        public String detailLabel;
        public String detailText;
        public TaskBean task;
        public int integralDelta;
        public int exp;
        public int level;
        public String levelName;
        public boolean levelUp;
    }

    /**
     * Result of the reward granted after a rewarded ad.
     */
    public static class TaskResult {
        public TaskBean task;
        public boolean renewed;
    }
}
