package android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.video.ad.AdConfigManager;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.MaterialConfirmDialog;

import org.json.JSONObject;

/**
 * Login state lives both in SharedPreferences under AppSettings.spName and in AppSettings fields,
 * and the writers here update both.
 */
public abstract class UserSession {
    public static boolean isExpiredResponse(String response) {
        if (JniBridge.ji(TextUtils.isEmpty(response) ? 1 : 0, -1512208365, 1701965054, 892720688) != 0 || JniBridge.ji(isLoggedIn() ? 1 : 0, 1446537935, -54995620, 1595477326) == 0) {
            return false;
        }
        // Any JSON parse or lookup failure is treated as not expired.
        try {
            JSONObject json = new JSONObject(response);
            if (JniBridge.jeq(json.optInt(StringEncrypt.r(new int[]{47182, 294, 51738, 40220}, -219106445), ConstEncrypt.a(-865091582, 972452375)), ConstEncrypt.a(501226602, -394678493), 1141543044, 223160555, -1126298958)) {
                return true;
            }
            return json.isNull(StringEncrypt.r(new int[]{47177, 296, 51722, 40216}, -219106445));
        } catch (Exception e) {
            return false;
        }
    }

    public static void logoutIfExpired(Activity activity, String response) {
        // Only a 0 from x2 runs the body. The values 1, 2, 3 and any other value each call a
        // separate handler and do nothing else.
        int x2 = JniBridge.x2(1970645150);
        if (x2 == 0) {
            if (JniBridge.ji(isExpiredResponse(response) ? 1 : 0, 36159518, -2071960536, 1933448939) == 0) {
                return;
            }
            logout(activity);
            return;
        }
        if (x2 != 1) {
            if (x2 != 2) {
                if (x2 != 3) {
                    NonInstantiable.throwUnsupported();
                    return;
                }
                UnsupportedHelper.fail();
                return;
            }
            StateTwoHandler.handle();
            return;
        }
        RuntimeThrower.throwRuntime();
    }

    public static boolean isVipUser() {
        return JniBridge.isVip(isLoggedIn(), AppSettings.endpointUrl);
    }

    public static boolean isPremium() {
        if (JniBridge.jo(AppSettings.logLevel, 1290119329, 329135526, -1428017190) != null) {
            return AppSettings.logLevel.isEncryptEnabled();
        }
        return AppSettings.encryptEnabled;
    }

    public static boolean isValidPhone(String phone) {
        if (JniBridge.ji(TextUtils.isEmpty(phone) ? 1 : 0, 1310403477, -129896698, 1136883278) != 0) {
            return false;
        }
        return TimeUtils.isExpired(phone);
    }

    public static boolean isAllowed(int value) {
        return JniBridge.ji(isLoggedIn() ? 1 : 0, 355804201, -816329964, 805002720) != 0 && JniBridge.jeq(value, ConstEncrypt.a(-887686962, 1049578375), 2066515505, -116410175, 2008714285);
    }

    public static boolean isLoggedIn() {
        int x = JniBridge.x(1340805979);
        if (x == 0) {
            // A missing key reads as false. This key array must stay identical to the one
            // saveLoginState writes.
            return PrefsHelper.getPrefs(YcApp.getInstance(), AppSettings.spName).getBoolean(StringEncrypt.r(new int[]{47192, 314, 51739, 40203, 23621, 3163, 62201, 47677, 28697, 5978}, -219106445), false);
        }
        if (x != 1) {
            if (x != 2) {
                if (x != 3) {
                    NonInstantiable.throwUnsupported();
                } else {
                    UnsupportedHelper.fail();
                }
            } else {
                StateTwoHandler.handle();
            }
        } else {
            RuntimeThrower.throwRuntime();
        }
        // Reached only when one of the handlers returns normally.
        return false;
    }

    public static void logout(Activity activity) {
        int x = JniBridge.x2(-216115705);
        if (x == 0) {
            if (JniBridge.ji(isLoggedIn() ? 1 : 0, -777953266, -1661513734, -1194353367) == 0) {
                return;
            }
            // Sets the flag that promptRenewal reads and clears before the state is overwritten.
            markPrompted();
            // Writes the logged-out state with -1 as logVersion.
            saveLoginState(activity, false, -1, StringEncrypt.r(new int[0], -219106445), StringEncrypt.r(new int[0], -219106445), StringEncrypt.r(new int[0], -219106445));
            return;
        }
        if (x != 1) {
            if (x != 2) {
                if (x != 3) {
                    NonInstantiable.throwUnsupported();
                    return;
                }
                UnsupportedHelper.fail();
                return;
            }
            StateTwoHandler.handle();
            return;
        }
        RuntimeThrower.throwRuntime();
    }

    public static void saveAccount(String endpointUrl, Boolean encryptEnabled, Context context) {
        int x1 = JniBridge.x1(1877968794);
        if (x1 == 0) {
            SharedPreferences.Editor editor = PrefsHelper.editPrefs(JniBridge.jo(context, 148334154, -916717578, 873802593) != null ? context.getApplicationContext() : YcApp.getContext(), AppSettings.spName);
            if (JniBridge.ji(TextUtils.isEmpty(endpointUrl) ? 1 : 0, -1964103710, 710465730, 1429163517) != 0) {
                AppSettings.endpointUrl = StringEncrypt.r(new int[0], -219106445);
                // The same key is reset in saveLoginState's logged-out branch, so the two must
                // stay in step.
                editor.putString(StringEncrypt.r(new int[]{47227, 256, 51758, 40230, 23647, 3193, 62162, 47621, 28708, 6013, 53636, 39902}, -219106445), StringEncrypt.r(new int[0], -219106445));
            } else {
                AppSettings.endpointUrl = endpointUrl;
                editor.putString(StringEncrypt.r(new int[]{47227, 256, 51758, 40230, 23647, 3193, 62162, 47621, 28708, 6013, 53636, 39902}, -219106445), endpointUrl);
            }
            if (JniBridge.jo(encryptEnabled, -1642520821, -1316039153, -636584999) != null) {
                AppSettings.encryptEnabled = encryptEnabled.booleanValue();
                editor.putBoolean(StringEncrypt.r(new int[]{47195, 288, 51726, 40230, 23658, 3154, 62180, 47671, 28689, 5978, 53676, 39925, 11699}, -219106445), encryptEnabled.booleanValue());
            }
            // apply() updates the in-memory preferences at once and writes them to disk
            // asynchronously.
            editor.apply();
            return;
        }
        if (x1 != 1) {
            if (x1 != 2) {
                if (x1 != 3) {
                    NonInstantiable.throwUnsupported();
                    return;
                }
                UnsupportedHelper.fail();
                return;
            }
            StateTwoHandler.handle();
            return;
        }
        RuntimeThrower.throwRuntime();
    }

    public static void updateAccount(String userAgent, String channelName, String deviceModel, String osVersion) {
        // Every key here is also written by saveLoginState. userAgent shares the token key, and
        // deviceModel shares the account key.
        SharedPreferences.Editor editor = PrefsHelper.editPrefs(YcApp.getContext(), AppSettings.spName);
        if (JniBridge.jo(userAgent, 33888119, -201658433, 73812501) != null) {
            editor.putString(StringEncrypt.r(new int[]{47192, 314, 51739, 40203, 23668, 3158, 62203, 47679}, -219106445), userAgent);
            AppSettings.userAgent = userAgent;
        }
        if (JniBridge.jo(channelName, 1399467569, -8120570, 1501006826) != null) {
            editor.putString(StringEncrypt.r(new int[]{47179, 288, 51737, 40204, 23656, 3154, 62179, 47656, 28700}, -219106445), channelName);
            AppSettings.channelName = channelName;
        }
        if (JniBridge.jo(deviceModel, -491912561, -918133372, -562965034) != null) {
            editor.putString(StringEncrypt.r(new int[]{47192, 316, 51735, 40221}, -219106445), deviceModel);
            AppSettings.deviceModel = deviceModel;
        }
        if (JniBridge.jo(osVersion, 722579640, -504315491, 1064879096) != null) {
            editor.putString(StringEncrypt.r(new int[]{47198, 288, 51737, 40215, 23675, 3139, 62179, 47656, 28693}, -219106445), osVersion);
            AppSettings.osVersion = osVersion;
        }
        editor.apply();
    }

    public static void applyUser(UserInfoSource.UserInfo userInfo) {
        if (JniBridge.jo(userInfo, -1267413609, 1581379256, 531403250) == null) {
            // A missing userInfo clears the cached process name.
            AppSettings.cachedProcessName = null;
            return;
        }
        String processName = userInfo.getProcessName();
        AppSettings.cachedProcessName = JniBridge.ji(TextUtils.isEmpty(processName) ? 1 : 0, -264980951, -1811748528, -1850741340) != 0 ? null : processName;
    }

    public static void saveToken(String token, Context context) {
        // Passes null for encryptEnabled, unlike saveLoginResult.
        saveAccount(token, null, context);
    }

    public static void saveLoginResult(UserInfoSource.UserInfo userInfo, Context context) {
        if (JniBridge.jo(userInfo, 405017687, 1983387093, -1685736609) == null) {
            // Passes Boolean.FALSE rather than null when there is no userInfo.
            saveAccount(StringEncrypt.r(new int[0], -219106445), Boolean.FALSE, context);
        } else {
            saveAccount(userInfo.getEndpointUrl(), userInfo.isEncryptEnabled(), context);
        }
    }

    public static void promptRenewal(AppCompatActivity appCompatActivity) {
        // This early return leaves the prompt flag untouched.
        if (JniBridge.jo(appCompatActivity, 980967088, -587491218, 320500739) == null || JniBridge.ji(appCompatActivity.isFinishing() ? 1 : 0, 76262635, 238646712, -13931634) != 0) {
            return;
        }
        Context context = YcApp.getContext();
        String spName = AppSettings.spName;
        if (JniBridge.ji(PrefsHelper.getPrefs(context, spName).getBoolean(StringEncrypt.r(new int[]{47180, 298, 51741, 40214, 23663, 3161, 62178, 47621, 28692, 5969, 53669, 39934, 11699, 28421, 48529, 58040, 10483, 24782, 59109, 8912, 27419, 48329, 65293, 10507, 37806, 22559, 5890, 63087, 45934, 31850}, -219106445), false) ? 1 : 0, 1654954471, -342571737, 2091511325) != 0) {
            // Clears the flag that markPrompted sets, using the same key array, before the dialog
            // is shown.
            PrefsHelper.editPrefs(YcApp.getContext(), spName).putBoolean(StringEncrypt.r(new int[]{47180, 298, 51741, 40214, 23663, 3161, 62178, 47621, 28692, 5969, 53669, 39934, 11699, 28421, 48529, 58040, 10483, 24782, 59109, 8912, 27419, 48329, 65293, 10507, 37806, 22559, 5890, 63087, 45934, 31850}, -219106445), false).apply();
            MaterialConfirmDialog.newInstance().setTitle(StringEncrypt.r(new int[]{13579, 21182, 33907, 50721, 2866}, -219106445)).setMessage(StringEncrypt.r(new int[]{13579, 21182, 38268, 49985, 41750, 34752, 25435, 57322, 1547, 18529, 57803}, -219106445)).setPositiveText(StringEncrypt.r(new int[]{53192, 37146, 34040}, -219106445)).setNegativeText(StringEncrypt.r(new int[0], -219106445)).show3(appCompatActivity.getSupportFragmentManager());
        }
    }

    public static void markPrompted() {
        // promptRenewal reads and clears this flag.
        PrefsHelper.editPrefs(YcApp.getContext(), AppSettings.spName).putBoolean(StringEncrypt.r(new int[]{47180, 298, 51741, 40214, 23663, 3161, 62178, 47621, 28692, 5969, 53669, 39934, 11699, 28421, 48529, 58040, 10483, 24782, 59109, 8912, 27419, 48329, 65293, 10507, 37806, 22559, 5890, 63087, 45934, 31850}, -219106445), true).apply();
    }

    public static String trimLeading(String value) {
        // Returns either value unchanged or the tail of it that starts at the computed index.
        return JniBridge.ji(TextUtils.isEmpty(value) ? 1 : 0, -1859464371, 1068366871, 1528733063) == 0 && !JniBridge.jle(value.length(), ConstEncrypt.a(-184664947, 23563865), 233127040, 1997886608, -1888888115) ? value.substring(JniBridge.g(value.length(), ConstEncrypt.a(1920807410, -2015067354))) : value;
    }

    /**
     * The keys written here must match those read in isLoggedIn and written in saveAccount and
     * updateAccount.
     */
    public static void saveLoginState(Activity activity, boolean loggedIn, int logVersion, String token, String channelName, String account) {
        SharedPreferences.Editor editor = PrefsHelper.editPrefs(YcApp.getContext(), AppSettings.spName);
        editor.putBoolean(StringEncrypt.r(new int[]{47192, 314, 51739, 40203, 23621, 3163, 62201, 47677, 28697, 5978}, -219106445), loggedIn);
        editor.putInt(StringEncrypt.r(new int[]{47224, 282, 51771, 40235, 23621, 3195, 62169, 47645, 28729, 6010, 53654, 39887, 11678, 28464, 48560}, -219106445), logVersion);
        editor.putString(StringEncrypt.r(new int[]{47192, 314, 51739, 40203, 23668, 3158, 62203, 47679}, -219106445), token);
        // The trimmed account is stored under this key and in AppSettings.appVersion. The
        // untrimmed account goes under another key and into deviceModel.
        editor.putString(StringEncrypt.r(new int[]{47198, 289, 51729, 40206, 23621, 3166, 62194}, -219106445), trimLeading(account));
        editor.putString(StringEncrypt.r(new int[]{47179, 288, 51737, 40204, 23656, 3154, 62179, 47656, 28700}, -219106445), channelName);
        editor.putString(StringEncrypt.r(new int[]{47192, 316, 51735, 40221}, -219106445), account);
        // This block and the one below hold the resets that apply only to the logged-out state.
        if (JniBridge.ji(loggedIn ? 1 : 0, -1260392350, -2023938965, -971282732) == 0) {
            AppContextUpdater.update(JniBridge.jo(activity, 443778419, -1890891872, 1621192718) != null ? activity.getApplicationContext() : YcApp.getContext());
            editor.putString(StringEncrypt.r(new int[]{47227, 256, 51758, 40230, 23647, 3193, 62162, 47621, 28708, 6013, 53636, 39902}, -219106445), StringEncrypt.r(new int[0], -219106445));
            editor.putBoolean(StringEncrypt.r(new int[]{47195, 288, 51726, 40230, 23658, 3154, 62180, 47671, 28689, 5978, 53676, 39925, 11699}, -219106445), false);
            editor.putString(StringEncrypt.r(new int[]{47198, 288, 51737, 40215, 23675, 3139, 62179, 47656, 28693}, -219106445), StringEncrypt.r(new int[0], -219106445));
            editor.putInt(StringEncrypt.r(new int[]{47192, 314, 51739, 40203, 23621, 3166, 62200, 47662, 28693, 5971, 53691, 39930, 11691}, -219106445), 0);
            AppSettings.endpointUrl = StringEncrypt.r(new int[0], -219106445);
            AppSettings.encryptEnabled = false;
            AppSettings.osVersion = StringEncrypt.r(new int[0], -219106445);
            Context context = YcApp.getContext();
            if (JniBridge.jo(context, -1891859395, -583312791, -1482789751) != null) {
                ChatManager.clearFlags(context);
            }
            if (JniBridge.jo(activity, -991389527, 1530170190, 1782948154) != null) {
                // runOnUiThread runs the fetch at once when already on the UI thread, and
                // otherwise posts it.
                activity.runOnUiThread(AdConfigManager::fetchDefaultConfig);
            }
        }
        // apply() writes asynchronously, so the AppSettings updates below do not wait for the disk
        // write.
        editor.apply();
        AppSettings.appVersion = trimLeading(account);
        AppSettings.userAgent = token;
        AppSettings.eventTracking = loggedIn;
        AppSettings.logVersion = logVersion;
        AppSettings.channelName = channelName;
        AppSettings.deviceModel = account;
        // Cleared on every call, whether logged in or not.
        AppSettings.logLevel = null;
        AppSettings.cachedProcessName = null;
        if (JniBridge.ji(loggedIn ? 1 : 0, -1315920417, -180313621, -1320569111) == 0) {
            AppSettings.osVersion = StringEncrypt.r(new int[0], -219106445);
            AppSettings.cachedDeviceId = null;
            AppSettings.cachedChannel = null;
            AppSettings.syncing = false;
        }
        // The log line includes the raw account value as well as the login flag.
        Logger2.debug(StringEncrypt.r(new int[]{47183, 372}, -219106445) + loggedIn + StringEncrypt.r(new int[]{47117, 316, 51723, 40208, 23678, 3082}, -219106445) + account);
    }
}
