/*
 * Holds application-wide settings and logged-in user state as public static fields that other code
 * reads and assigns directly, with no methods. Fields are initialized in declaration order when
 * the class is first used. Several defaults are computed at that point through StringEncrypt.r,
 * ConstEncrypt and YcApp, so that work runs once, at class load.
 */
package android;

import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;

/**
 * Abstract and made only of static fields, so every reader shares one copy of each value rather
 * than holding per-instance state.
 */
public abstract class AppSettings {
    /**
     * Resolved first, from a string resource through YcApp.getContext(), so a usable application
     * context must exist before any field of this class is first touched.
     */
    public static final String spName = YcApp.getContext().getResources().getString(com.video.R.string.sp_name);

    public static boolean initialized;

    public static boolean debugEnabled = false;
    public static UserInfoSource.UserInfo logLevel;
    /**
     * Initialized from YcApp.getChannel() when the class loads, not on each read.
     */
    public static String appSecret = YcApp.getChannel();
    public static String appVersion = StringEncrypt.r(new int[]{}, 1642671038);
    public static String channelName = StringEncrypt.r(new int[]{}, 1642671038);
    public static String deviceModel = StringEncrypt.r(new int[]{}, 1642671038);
    public static String osVersion = StringEncrypt.r(new int[]{}, 1642671038);

    public static boolean sessionStarted = false;
    public static boolean pageTracking = false;
    public static String endpointUrl = StringEncrypt.r(new int[]{}, 1642671038);
    public static boolean encryptEnabled = false;
    /**
     * Volatile makes a write from one thread visible to others, but a check-then-set on these
     * flags is still not atomic.
     */
    public static volatile boolean syncing;
    public static volatile boolean reporting;
    public static int maxCacheSize = ConstEncrypt.a(-1592201953, 1417764435);
    public static int maxRetryCount = ConstEncrypt.a(227197101, -132943284);
    public static boolean collectLocation = false;
    public static boolean crashReporting = false;
    public static long sessionTimeout = ConstEncrypt.b(-8696239397817744251L, -2247340661218429352L);
    public static boolean eventTracking = false;

    public static int logVersion = 2;
        public static String userAgent = StringEncrypt.r(new int[]{}, 1642671038);
    public static volatile String cachedDeviceId;
    public static volatile String cachedChannel;
    /**
     * Being volatile also makes single reads and writes of this long atomic, which a plain long
     * field does not guarantee.
     */
    public static volatile long lastSyncTime;
    public static String cachedProcessName;

    /**
     * Boxed so it can hold null, its initial value, as distinct from any int code including 0.
     */
    public static Integer pendingErrorCode = null;

    /** Session state loaded by YcApp.loadStoredSettings from the spName preferences. */
    public static boolean loggedIn;
    public static String token;
    public static String nickname;
    public static String avatar;
    public static String userId;
    /**
     * Starts at -1 rather than the int default 0 until a stored id is assigned.
     */
    public static int storedId = -1;
    public static String deviceToken;
    public static String inviteCode;
    public static boolean taskCenterVisited;
    /** Whether today's sign-in is done, as DailyPrefs last read it. */
    public static final ObservableValues.Value dailyFlagState = new ObservableValues.Value();
    /** True while the ad splash screen is shown. */
    public static boolean splashShowing;
    public static boolean adConfigApplied;
    /** Local avatar file and the signature that invalidates its cached image. */
    public static String avatarFile;
    public static long avatarVersion;
    public static boolean flagsLoaded;
    public static String realUrl;
    public static boolean isFirst;
    public static boolean gateChecked;
    /** Set when the avatar changed, so the account tab reloads it once. */
    public static boolean avatarDirty;
    public static boolean userInfoStale;
    public static String customAvatarUrl;
    public static String host;
    public static String customUrl;
    public static boolean customUrlEnabled;
}
