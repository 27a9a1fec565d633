package android;

public class UmengEndpoints {

	/**
	 * These are mutable statics, not constants, so any code may reassign the hosts and topic names
	 * at runtime.
	 */
	public static String alogusUrl = "https://alogus.umeng.com";

	public static String alogsUrl = "https://alogsus.umeng.com";

	public static String htlsUrl = "https://htls.umeng.com";

	public static String htlsCloudUrl = "https://htls.umengcloud.com";

	public static String ulogsUrl = "https://ulogs.umeng.com";

	public static String ulogsCloudUrl = "https://ulogs.umengcloud.com";

	public static String unifyLogsTopic = "unify_logs";

	public static String heartbeatTopic = "heartbeat";

	public static String pikachuTopic = "pikachu";

	public static String shareTopic = "umpx_share";

	public static String pushLogsTopic = "umpx_push_logs";

	public static String pushRegisterTopic = "umpx_push_register";

	public static String pushLaunchTopic = "umpx_push_launch";

	public static String zcfgKey = "zcfg";

	/**
	 * Starts false; nothing in this class changes it.
	 */
	public static boolean enabled = false;
}
