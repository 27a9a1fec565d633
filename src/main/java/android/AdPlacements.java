package android;

/** Ad placement keys the app hands to its ad loaders, one per slot. */
public abstract class AdPlacements {
    public static final String SEARCH = "search";
    public static final String PAUSE = "pause";
    public static final String LANDSCAPE_BANNER = "landscape_banner";
    public static final String LOTTERY_DRAW = "lottery_draw";
    public static String portraitBottom = "portrait_bottom";
    public static String defaultPlacement = "interstitial";
    public static String interstitialPlacement = "interstitial";
    public static String rewardPlacement = "reward";
    public static String rewardUnlock = "reward_unlock";
    public static String rewardVideo = "reward_video";
}
