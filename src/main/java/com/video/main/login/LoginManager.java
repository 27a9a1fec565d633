/*
 * Runs three login flows against ApiClient: loginAccount submits a device code and then logs in,
 * requestLogin binds a registration, and login sends stored credentials. Each ApiClient reply is
 * parsed with Gson into a Map and checked for its code and message. On success the flow saves the
 * login state and calls startSession, which fetches the account profile and then posts the result
 * to the listener on the main thread. Failures go through reportError, which posts
 * finishWithError. The loading flag is shared by all three entry points, so a second call is
 * ignored while one is running; it is cleared only when a flow finishes.
 */
package com.video.main.login;

import android.ApiClient;
import android.AppContextUpdater;
import android.AppSettings;
import android.BlurBackgroundCache;
import android.Logger2;
import android.RuntimeThrower;
import android.SessionNotifier;
import android.StateTwoHandler;
import android.ToastUtils;
import android.UnsupportedHelper;
import android.UserInfoSource;
import android.UserSession;
import android.NonInstantiable;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.lang.reflect.Type;
import java.util.Map;

public class LoginManager {
    /**
     * Kept as a TypeToken because a generic Map<String, Object> has no class literal. One Type
     * instance is shared by every fromJson call in the class.
     */
    private static final Type mapType = new TypeToken<Map<String, Object>>() {}.getType();
    /**
     * Used for toasts, for saving the login state and as the context passed to the session
     * helpers, so it must outlive any request that is still in flight.
     */
    private final Activity activity;
    /**
     * Bound to the main looper so that listener callbacks and toasts posted from ApiClient's
     * callbacks run on the UI thread.
     */
    private final Handler mainHandler;
    private LoginListener listener;
    /**
     * Set before each request starts and cleared only by finishWithError, deliverResult, progress
     * or the success branch of loginAccount. While it is true, loginAccount, requestLogin and
     * login log a warning and return.
     */
    private boolean loading = false;
    /**
     * Filled in, together with accountKey, only when loginWithCredentials runs. loginAccount's
     * success branch reuses the pair in place of the typed account and password once both are set.
     */
    private String accountId;
    private String accountKey;

    /**
     * Receives the outcome of a login. Calls are posted through mainHandler, so implementations
     * run on the main thread.
     */
    public interface LoginListener {
        void onSuccess(String account, String pwd, String accountId, String accountKey, String extra);
        void onError(String message);
        /**
         * Has an empty default, so listeners that never handle the member-limit path need not
         * override it.
         */
        default void onProgress(String title, String message, int current, int total) {}
    }

    public LoginManager(Activity activity) {
        this.activity = activity;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Entry point for account and password login. A success reply does not finish the login here;
     * it starts a second request through login.
     */
    public void loginAccount(String account, String password) {
        // Rejects overlapping calls while another flow still holds loading.
        if(JniBridge.ji(loading?1:0,16488588,1623811208,-1783935271)!=0){ Logger2.w(StringEncrypt.r(new int[]{24969,62332,63692,43100,44894,20050,50184,32062,39191,15248,59253},-1305416243)); return; }
        // Set before the asynchronous call so that a repeated tap during the request is rejected
        // by the check above.
        loading = true;

        ApiClient apiClient = new ApiClient();
        // Both ApiClient callbacks below must end in reportError or login, because anything else
        // would leave loading stuck at true.
        apiClient.submitDeviceCodeAsync(account, password, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String message, String tip) {
                try {
                    Logger2.d(StringEncrypt.r(new int[]{7814,30043,39354,60406,65243,30716,47859,62497,23903,14849},784725996) + message);

                    Gson gson = new Gson();
                    // With a Map<String, Object> target, Gson turns JSON numbers into Double. That
                    // is why the code value below is read as a Number and not as an Integer.
                    Map<String, Object> result = gson.fromJson(
                            message, mapType);

                    // Gson yields null for an empty body or the literal null, so a missing body is
                    // reported as an error and not parsed further.
                    if (JniBridge.jo(result,2145617569,981118570,-1342137834)==null) {
                        reportError(StringEncrypt.r(new int[]{60393,30662,48730,15689,36373,17967,36130,49447,53937,27903,39340,54752,20200,14351},784725996));
                        return;
                    }

                    // Only Number values are accepted here; a code sent as a string leaves resCode
                    // at 0 and falls through to the error branches. For example, 200.0 becomes 200
                    // through intValue.
                    int resCode = 0;
                    Object code = result.get(StringEncrypt.r(new int[]{38235,11315,59151,45065},784725996));
                    if (JniBridge.ji(JniBridge.i(code,Number.class)?1:0,-896609892,489297927,574454598)!=0) {
                        resCode = ((Number) code).intValue();
                    }

                    // Defaults to the value built from an empty array, so the isEmpty tests below
                    // choose the fallback text when the reply has no message.
                    String resMsg = StringEncrypt.r(new int[0],784725996);
                    Object msgObj = result.get(StringEncrypt.r(new int[]{38229,11311,59148},784725996));
                    if (JniBridge.jo(msgObj,-187442299,616772696,629759232)!=null) {
                        resMsg = msgObj.toString();
                    }

                    // Success branch: it shows a toast and then moves straight on to the
                    // credential login.
                    if (JniBridge.jeq(resCode,ConstEncrypt.a(1539086170,-1373297329),1398343994,-2035805928,543730431)) { // 成功
                        ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{7814,30043,39354,60406,4895,29629},784725996));
                        // Must be cleared before calling login, because login would otherwise see
                        // loading as true and return without doing anything.
                        loading = false;
                        // The pair stored by an earlier loginWithCredentials run takes priority.
                        // On a first run both fields are null, so account and password are sent
                        // instead.
                        if (JniBridge.jo(accountId,-459151576,-405757622,-152505153)!=null && JniBridge.jo(accountKey,1733583049,1448700815,-996886117)!=null) {
                            login(accountId, accountKey);
                        } else {
                            login(account, password);
                        }
                    } else if (JniBridge.jeq(resCode,ConstEncrypt.a(-1762476534,1667960135),677979708,1941469895,-1370952154)){
                        // For this second recognised code, a message that contains a certain
                        // substring gets an extra suffix; any other message is reported as it
                        // stands, or replaced by the fallback text when it is empty.
                        if (JniBridge.ji(resMsg.contains(StringEncrypt.r(new int[]{51402,41954,43361,9788},784725996))?1:0,-794195428,-395706141,-849725406)!=0) {
                            reportError(resMsg + StringEncrypt.r(new int[]{27188,42923,46627,14735,4062,28756,37205,7409,1122},784725996));
                        } else {
                            reportError(JniBridge.ji(resMsg.isEmpty()?1:0,-1463076188,-218769483,-1347985460)!=0?StringEncrypt.r(new int[]{60393,30662,48730,15689},784725996):resMsg);
                        }
                    } else {
                        // Every other code reports the server message, or the fallback text when
                        // the message is empty, and clears loading through finishWithError.
                        reportError(JniBridge.ji(resMsg.isEmpty()?1:0,-1463076188,-218769483,-1347985460)!=0?StringEncrypt.r(new int[]{60393,30662,48730,15689},784725996):resMsg);
                    }

                } catch (Exception e) {
                    // A parse failure, such as a body that is not a JSON object, lands here and is
                    // reported with the exception text appended.
                    Logger2.d(StringEncrypt.r(new int[]{7814,30043,39354,60406,5247,16972,22112,61663,1108,46852,64742,46766},784725996) + e.getMessage());
                    reportError(StringEncrypt.r(new int[]{60393,30662,48730,15689,36373},784725996) + e.getMessage());
                }
            }

            @Override
            public void fail(int code, String message) {
                // 原生检查返回非0时交给对应的处理类
                int check = JniBridge.x(2140306644);
                // A result of 0 from JniBridge.x falls through to the normal error report. A
                // result of 1 calls NonInstantiable, 2 calls StateTwoHandler, 3 calls
                // UnsupportedHelper and any other value calls RuntimeThrower, each followed by an
                // immediate return.
                if (check != 0) {
                    if (check != 1) {
                        if (check != 2) {
                            if (check != 3) {
                                RuntimeThrower.trigger();
                                return;
                            }
                            UnsupportedHelper.trigger();
                            return;
                        }
                        StateTwoHandler.trigger();
                        return;
                    }
                    NonInstantiable.trigger();
                    return;
                }
                // Uses the fallback text when message is null or empty; otherwise it shows the
                // server's own message.
                reportError(JniBridge.jo(message,-735751159,-1308407734,-1816154466)==null||JniBridge.ji(message.isEmpty()?1:0,-538918065,2024889528,1388850474)!=0 ? StringEncrypt.r(new int[]{60393,30662,48730,15689,36355,43733,46915,61610,8756,17661,29442,54571},784725996) : message);
            }
        });
    }

    /**
     * Can be set or replaced at any time. Each callback reads the field when it runs, so a
     * listener set during a request still receives the result.
     */
    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    //////////////////////////////////////////////////////////////////////////////
    // 登录逻辑
    //////////////////////////////////////////////////////////////////////////////
    public void requestLogin(String mail, String remember, String pkg, String qq) {
        // 原生检查返回非0时交给对应的处理类
        int check = JniBridge.x1(-1389848097);
        // Same 0-to-3 dispatch as in loginAccount's failure handler. Any non-zero result returns
        // before loading is touched.
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        RuntimeThrower.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            NonInstantiable.trigger();
            return;
        }
        // The check runs before this guard, so a non-zero result returns without ever setting
        // loading.
        if(JniBridge.ji(loading?1:0,341741308,128757051,-429158118)!=0){ Logger2.w(StringEncrypt.r(new int[]{27052,60844,63692,43100,44894,20050,50184,32062,39191,15248,59253},-1305416243)); return; }
        loading = true;
        // The four arguments are passed to loginWithCode in the same order.
        loginWithCode(mail, remember, pkg, qq);
    }

    /**
     * Sends the stored id and key and interprets the reply. It has three outcomes: a member-limit
     * report, an error, or a saved session followed by startSession.
     */
    private void loginWithCredentials(String id, String k) {
        // Stored before the request so that a later loginAccount success can reuse this pair.
        accountId = id; accountKey = k;
        ApiClient apiClient = new ApiClient();
        apiClient.reportDeviceAsync(id, k, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String message, String tip) {
                try {
                    Logger2.d(StringEncrypt.r(new int[]{13811,21062,48381,49876,54070,23057,38686,55756,28850,6124},-1210119901) + message);

                    Gson gson = new Gson();
                    // Gson yields null here for an empty or null body.
                    Map<String, Object> result = gson.fromJson(message, mapType);
                    if (JniBridge.jo(result,430772399,-1402242454,1080023064)==null) {
                        reportError(StringEncrypt.r(new int[]{52910,24292,37815,4260,41976,27586,41167,60618,65372,16658,46145,63501,25349,5602},-1210119901));
                        return;
                    }

                    int resCode = 0;
                    Object code = result.get(StringEncrypt.r(new int[]{47286,478,51938,40420},-1210119901));
                    // Unlike loginAccount, this also accepts a code sent as a string. For example,
                    // "200" parses to 200, while "abc" throws and resets resCode to 0.
                    if (JniBridge.ji(JniBridge.i(code,Number.class)?1:0,-1005168913,943093549,163156767)!=0) {
                        resCode = ((Number) code).intValue();
                    } else {
                        if (JniBridge.ji(JniBridge.i(code,String.class)?1:0,-1019645568,1389332728,1685015461)!=0) {
                            try {
                                resCode = Integer.parseInt((String) code);
                            } catch (Exception e) {
                                resCode = 0;
                            }
                        }
                    }

                    String resMsg = StringEncrypt.r(new int[0],-1210119901);
                    Object msgObj = result.get(StringEncrypt.r(new int[]{47288,450,51937},-1210119901));
                    if (JniBridge.jo(msgObj,-1751360375,-704584216,-1274737732)!=null) {
                        resMsg = msgObj.toString();
                    }

                    // A matching code with the limit flag set leaves the flow at this point; the
                    // data and session steps below are skipped.
                    if (JniBridge.jeq(resCode,ConstEncrypt.a(-830237075,991569187),-203404361,-1162932342,-1126762784)) {
                        // 标记为true时检查成员数量
                        Object limitFlag = result.get(StringEncrypt.r(new int[]{47291,468,51939,40421,23712,3238,61952,47814},-1210119901));
                        // The flag value is cast to Boolean. A flag of any other type throws
                        // ClassCastException, which the catch below turns into an error report.
                        if (JniBridge.ji(JniBridge.jo(limitFlag,-669218498,28068076,740913935)!=null && JniBridge.ji(((Boolean) limitFlag).booleanValue()?1:0,-1823241108,-481266642,-2053485921)!=0 ? 1 : 0,-685188810,-1405527862,-1903676639)!=0) {
                            // The name falls back to the id that was sent. The group count
                            // defaults to 0 and the limit defaults to 3, for example when the
                            // reply omits them.
                            String accountName = readString(result,StringEncrypt.r(new int[]{47264,450,51939,40435,23723,3243},-1210119901), id);
                            int memberGroup = readInt(result,StringEncrypt.r(new int[]{47286,452,51956,40435,23687,3233,61978,47840,28897,6050,53589,39712,11600,28653,48483,57963},-1210119901), 0);
                            int memberLimit = readInt(result,StringEncrypt.r(new int[]{47288,464,51966,40387,23691,3233,61962,47841,28903,6073,53599,39703},-1210119901), 3);

                            // When JniBridge.jlt holds for memberGroup and memberLimit, progress
                            // is reported to the listener. Otherwise an error is built around
                            // memberLimit, for example the text with 3 between its two parts when
                            // the limit is missing.
                            if (JniBridge.jlt(memberGroup,memberLimit,1480666522,-1179728738,343301081)) {
                                // Copied into a local so the lambda captures a variable that is
                                // never reassigned.
                                String finalMsg = resMsg;
                                // Posted so that onProgress and the reset of loading happen on the
                                // main thread.
                                mainHandler.post(() -> progress(accountName, finalMsg, memberGroup, memberLimit));
                            } else {
                                String errorMsg = StringEncrypt.r(new int[]{50692,23083,16696,50310,14738,40192,44956,13596,16002,33180,11833,64611,29733},-1210119901) + memberLimit + StringEncrypt.r(new int[]{63231,65208,13706,5750,3498,34092,36031,60372,15966,40050,34870},-1210119901);
                                reportError(errorMsg);
                            }
                            // Both sub-branches end the flow here. progress or finishWithError
                            // clears loading.
                            return;
                        }
                    }

                    // The code is compared again with a separate constant, so a reply that matched
                    // above without the flag still has to pass this test.
                    if (!JniBridge.jeq(resCode,ConstEncrypt.a(1248161183,-1073946742),-887359575,-1137388026,-2101963918)) {
                        String errorMsg = JniBridge.ji(resMsg.isEmpty()?1:0,-1367431996,204911648,1473356345)!=0 ? StringEncrypt.r(new int[]{52910,24292,37815,4260},-1210119901) : resMsg;
                        reportError(errorMsg);
                        return;
                    }

                    // The payload must be present; without it no token or name can be saved.
                    Object dataObj = result.get(StringEncrypt.r(new int[]{47281,464,51954,40416},-1210119901));
                    if (JniBridge.jo(dataObj,2034914348,-455912889,1744876726)==null) {
                        reportError(StringEncrypt.r(new int[]{52910,24292,37815,4260,41976,27586,41167,60618,65372,16658,46145,63501,29245,12704},-1210119901));
                        return;
                    }

                    Map<String, Object> resultMap;
                    // Gson usually delivers nested objects as a Map already. Any other value is
                    // serialised and parsed again, and a value that is not a JSON object makes
                    // fromJson throw, which leads to the catch below.
                    if (JniBridge.ji(JniBridge.i(dataObj,Map.class)?1:0,176565887,-1332624482,1334730556)!=0) {
                        resultMap = (Map<String, Object>) dataObj;
                    } else {
                        resultMap = gson.fromJson(gson.toJson(dataObj), mapType);
                    }

                    // The result of JniBridge.jo for resultMap decides whether parsing continues;
                    // a null result is reported as an error.
                    Object data = JniBridge.jo(resultMap,1530299918,2024319755,-704143400);
                    if (data == null) {
                        reportError(StringEncrypt.r(new int[]{52910,24292,37815,4260,41976,26927,40635,13121,5912,25316,45830,65043,20049},-1210119901));
                        return;
                    }

                    // Name and token fall back to the id that was sent, while the refresh token
                    // falls back to the value built from an empty array.
                    String userName = readString(resultMap, StringEncrypt.r(new int[]{47292,469},-1210119901), id);
                    String userToken = readString(resultMap, StringEncrypt.r(new int[]{47291,472,51941,40426,23692,3246,61955,47815},-1210119901), id);
                    String refreshToken = readString(resultMap, StringEncrypt.r(new int[]{47293,468,51943,40421},-1210119901), StringEncrypt.r(new int[]{},-1210119901));

                    String userRank;
                    // A numeric rank is converted through intValue, so 2.0 becomes "2" and not
                    // "2.0". Any other type is passed through toString, and a missing rank takes a
                    // fixed default.
                    Object userRankObj = resultMap.get(StringEncrypt.r(new int[]{47292,479,51954,40420,23685,3261,61967,47822},-1210119901));
                    if (JniBridge.jo(userRankObj,-1753891415,-190628009,-1773195229)!=null) {
                        if (JniBridge.ji(JniBridge.i(userRankObj,Number.class)?1:0,311685982,-665700055,1062762666)!=0) {
                            userRank = String.valueOf(((Number) userRankObj).intValue());
                        } else {
                            userRank = userRankObj.toString();
                        }
                    } else {
                        userRank = StringEncrypt.r(new int[]{47333},-1210119901);
                    }

                    // The state is saved before startSession, so it is already stored even if the
                    // later profile fetch fails.
                    UserSession.saveLoginState(activity, true, 3, userToken, refreshToken, userName);

                    ToastUtils.showToastDefault(activity, StringEncrypt.r(new int[]{52910,24292,43158,53022},-1210119901));

                    // The user name is passed twice, filling both the pwd and the extra positions
                    // of startSession.
                    startSession(userToken, refreshToken, userName, userName, userRank);

                } catch (Exception e) {
                    // The raw message is logged along with the exception text, so a malformed
                    // reply can be inspected.
                    Logger2.d(StringEncrypt.r(new int[]{13811,21062,48381,49876,14738,28577,31629,56626,10681,39657,53515,39747},-1210119901) + e.getMessage());
                    Logger2.d(StringEncrypt.r(new int[]{60234,22650,45046,65263,23768,3311},-1210119901) + message);
                    e.printStackTrace();
                    reportError(StringEncrypt.r(new int[]{52910,24292,37815,4260,41976},-1210119901) + e.getMessage());
                }
             }
            // Runs on the main thread through mainHandler. It forwards the member counts to the
            // listener and ends the flow by clearing loading.
            private void progress(String title, String message, int current, int max) {
                // 原生检查返回非0时交给对应的处理类
                int check = JniBridge.x1(-546758938);
                if (check != 0) {
                    if (check != 1) {
                        if (check != 2) {
                            if (check != 3) {
                                RuntimeThrower.trigger();
                                return;
                            }
                            UnsupportedHelper.trigger();
                            return;
                        }
                        StateTwoHandler.trigger();
                        return;
                    }
                    NonInstantiable.trigger();
                    return;
                }
                if (JniBridge.jo(listener,1116013990,-917183607,2118669554)!=null) {
                    listener.onProgress(title, message, current, max);
                }
                // Cleared even when no listener is set, so a new login can start afterwards.
                loading = false;
            }

            @Override
            public void fail(int code, String message) {
                // An empty or null message is replaced by the fallback text before it is reported.
                String err = JniBridge.jo(message,-1735895631,-1537405885,-917705937)==null||JniBridge.ji(message.isEmpty()?1:0,1350491841,1307490313,-402009067)!=0 ? StringEncrypt.r(new int[]{52910,24292,37815,4260,41966,34616,39598,56647,4057,26896,24303,63686,20265,58046,61178,47577,20590},-1210119901) : message;
                reportError(err);
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////
    // 账号登录逻辑
    //////////////////////////////////////////////////////////////////////////////
    public void login(String idCode, String bindKey) {
        // Guarded like the other entry points. loginAccount clears loading just before calling
        // this, so its hand-off is not rejected.
        if(JniBridge.ji(loading?1:0,563100724,-1795491265,1089696982)!=0){ Logger2.w(StringEncrypt.r(new int[]{29503,58229,63692,43100,44894,20050,50184,32062,39191,15248,59253},-1305416243)); return; }
        loading = true;
        loginWithCredentials(idCode, bindKey);
    }

    /**
     * Binds a registration. On success it saves the state, fires a device-code submission and
     * starts the session.
     */
    private void loginWithCode(String qq, String authCode, String idCode, String bindKey) {
        // 原生检查返回非0时交给对应的处理类
        int check = JniBridge.x(-1353916231);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        RuntimeThrower.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            NonInstantiable.trigger();
            return;
        }
        ApiClient apiClient = new ApiClient();
        apiClient.bindRegistrationAsync(qq, authCode, idCode, bindKey, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String message, String tip) {
                // 原生检查返回非0时交给对应的处理类
                int check = JniBridge.x2(1977260957);
                if (check != 0) {
                    if (check != 1) {
                        if (check != 2) {
                            if (check != 3) {
                                RuntimeThrower.trigger();
                                return;
                            }
                            UnsupportedHelper.trigger();
                            return;
                        }
                        StateTwoHandler.trigger();
                        return;
                    }
                    NonInstantiable.trigger();
                    return;
                }
                try {
                    Logger2.d(StringEncrypt.r(new int[]{27605,3168,63560,37419,36112,1079,51512,34794,11924,18890},109323239) + message);

                    Gson gson = new Gson();
                    Map<String, Object> result = gson.fromJson(message, mapType);

                    if (JniBridge.jo(result,-1089442889,420403723,1401357153)==null) {
                        reportError(StringEncrypt.r(new int[]{35355,3611,52625,20098,64990,13796,65257,45804,41338,7988,60007,42539,15651,19396},109323239));
                        return;
                    }

                    int resCode = 0;
                    Object code = result.get(StringEncrypt.r(new int[]{59024,24568,38084,50114},109323239));
                    // Accepts both numeric and string codes, in the same way as
                    // loginWithCredentials; an unparsable string gives 0.
                    if (JniBridge.ji(JniBridge.i(code,Number.class)?1:0,-2066812397,-1148318050,-891728304)!=0) {
                        resCode = ((Number) code).intValue();
                    } else {
                        if (JniBridge.ji(JniBridge.i(code,String.class)?1:0,704618797,492403419,-1052808917)!=0) {
                            try {
                                resCode = Integer.parseInt((String) code);
                            } catch (Exception e) {
                                resCode = 0;
                            }
                        }
                    }

                    String resMsg = StringEncrypt.r(new int[0],109323239);
                    Object msgObj = result.get(StringEncrypt.r(new int[]{59038,24548,38087},109323239));
                    if (JniBridge.jo(msgObj,1703685225,-1719469949,160917047)!=null) {
                        resMsg = msgObj.toString();
                    }

                    // Any code other than the success constant ends the flow with the server
                    // message, or with the fallback text when the message is empty.
                    if (!JniBridge.jeq(resCode,ConstEncrypt.a(1205249950,-1303439989),1467280033,-1839667495,817217189)) {
                        reportError(JniBridge.ji(resMsg.isEmpty()?1:0,-188509569,-1241869054,-1264536160)!=0 ? StringEncrypt.r(new int[]{35355,3611,52625,20098},109323239) : resMsg);
                        return;
                    }

                    Object dataObj = result.get(StringEncrypt.r(new int[]{59031,24566,38100,50118},109323239));
                    if (JniBridge.jo(dataObj,1865286744,-1679258510,23018231)==null) {
                        reportError(StringEncrypt.r(new int[]{35355,3611,52625,20098,64990,13796,65257,45804,41338,7988,60007,42539,11291,28550},109323239));
                        return;
                    }

                    Map<String, Object> resultMap;
                    // Uses the Map directly when it is one; otherwise it converts the value
                    // through a JSON round-trip, and a non-object payload throws into the catch.
                    if (JniBridge.ji(JniBridge.i(dataObj,Map.class)?1:0,-727004899,1482048965,2036678149)!=0) {
                        resultMap = (Map<String, Object>) dataObj;
                    } else {
                        // 使用Gson将Object转换为Map
                        String dataJson = gson.toJson(dataObj);
                        resultMap = gson.fromJson(dataJson, mapType);
                    }
                    // A null result from JniBridge.jo for the payload map is reported as an error.
                    Object data = JniBridge.jo(resultMap,-898242497,-1772033060,-1450397378);
                    if (data == null) {
                        reportError(StringEncrypt.r(new int[]{35355,3611,52625,20098,64990,14089,49309,28007,18750,15554,60704,41013,4215},109323239));
                        return;
                    }
                    // Both the key and the name default to the first argument, qq; the refresh
                    // token defaults to the value built from an empty array.
                    String userKey = readString(resultMap, StringEncrypt.r(new int[]{59034,24563},109323239), qq);
                    String userName = readString(resultMap, StringEncrypt.r(new int[]{59037,24574,38083,50124,682,21128,44069,58593},109323239), qq);
                    String refreshToken = readString(resultMap, StringEncrypt.r(new int[]{59035,24562,38081,50115},109323239), StringEncrypt.r(new int[]{},109323239));
                    String userRank;
                    Object userRankObj = resultMap.get(StringEncrypt.r(new int[]{59034,24569,38100,50114,675,21147,44073,58600},109323239));
                    if (JniBridge.jo(userRankObj,-528349946,-1893003419,-1708083010)!=null) {
                        if (JniBridge.ji(JniBridge.i(userRankObj,Number.class)?1:0,-1176256197,1744766438,730166784)!=0) {
                            // A Double such as 1.0 is shown as "1" because intValue drops the
                            // fraction.
                            userRank = String.valueOf(((Number) userRankObj).intValue());
                        } else {
                            userRank = userRankObj.toString();
                        }
                    } else {
                        userRank = StringEncrypt.r(new int[]{59075},109323239);
                    }

                    // Saved before the toast, the follow-up submission and startSession, so later
                    // steps find the state already stored.
                    UserSession.saveLoginState(activity, true, 3, userName, refreshToken, userKey);
                    // Shows the server message when there is one, and a fixed text otherwise.
                    String finalMsg = JniBridge.ji(resMsg.isEmpty()?1:0,-580631473,1951619366,1554952116)!=0 ? StringEncrypt.r(new int[]{35355,3611,63152,37176},109323239) : resMsg;
                    ToastUtils.showToastDefault(activity,finalMsg);

                    ApiClient apiClient = new ApiClient();
                    // The callbacks of this request only run the check dispatch and never report
                    // to the listener. startSession is called right after it without waiting, so
                    // the two requests overlap.
                    apiClient.submitDeviceCodeAsync(userKey, authCode, new ApiClient.ResultListener() {
                        @Override
                        public void onSuccess(String message, String tip) {
                            // 原生检查返回非0时交给对应的处理类
                            int check = JniBridge.x(1311389105);
                            if (check != 0) {
                                if (check != 1) {
                                    if (check != 2) {
                                        if (check != 3) {
                                            RuntimeThrower.trigger();
                                            return;
                                        }
                                        UnsupportedHelper.trigger();
                                        return;
                                    }
                                    StateTwoHandler.trigger();
                                    return;
                                }
                                NonInstantiable.trigger();
                            }
                        }
                        @Override
                        public void fail(int code, String message) {
                            // 原生检查返回非0时交给对应的处理类
                            int check = JniBridge.x1(702648474);
                            if (check != 0) {
                                if (check != 1) {
                                    if (check != 2) {
                                        if (check != 3) {
                                            RuntimeThrower.trigger();
                                            return;
                                        }
                                        UnsupportedHelper.trigger();
                                        return;
                                    }
                                    StateTwoHandler.trigger();
                                    return;
                                }
                                NonInstantiable.trigger();
                            }
                        }
                    });

                    // The session starts with userName in the first position and userKey in both
                    // the extra and accountId positions.
                    startSession(userName, refreshToken, userKey, userKey, userRank);

                } catch (Exception e) {
                    // The raw message is logged next to the exception text to help diagnose parse
                    // failures.
                    Logger2.d(StringEncrypt.r(new int[]{27605,3168,63560,37419,26548,12679,9643,33556,30623,50383,36653,50533},109323239) + e.getMessage());
                    Logger2.d(StringEncrypt.r(new int[]{46444,1628,61904,41161,766,21193},109323239) + message);
                    e.printStackTrace();
                    reportError(StringEncrypt.r(new int[]{35355,3611,52625,20098,64990},109323239) + e.getMessage());
                }
            }
            @Override
            public void fail(int code, String message) {
                // A missing or empty message is replaced by the fallback text.
                String err = JniBridge.jo(message,-1509716452,1283811179,522148778)==null||JniBridge.ji(message.isEmpty()?1:0,-913823026,-449545941,-651828936)!=0 ? StringEncrypt.r(new int[]{35355,3611,52625,20098,64968,55582,50312,33633,20991,14134,201,42720},109323239) : message;
                reportError(err);
            }
        });
    }

    /**
     * 安全地从Map中获取String值
     */
    private String readString(Map<String, Object> map, String key, String defaultValue) {
        // 原生检查返回非0时交给对应的处理类
        int check = JniBridge.x2(1112165612);
        // When the check is non-zero this returns null and not defaultValue, so callers can
        // receive null here.
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        RuntimeThrower.trigger();
                    } else {
                        UnsupportedHelper.trigger();
                    }
                } else {
                    StateTwoHandler.trigger();
                }
            } else {
                NonInstantiable.trigger();
            }
            return null;
        }
        // Returns the value's string form. For example, a Gson number 5 comes back as "5.0", since
        // it is stored as a Double.
        if (JniBridge.jo(map,-832202392,259269440,881330421)!=null) {
            Object value = map.get(key);
            if (JniBridge.jo(value,-1900007864,-2003182719,-205502700)!=null) {
                return value.toString();
            }
        }
        return defaultValue;
    }

    /**
     * 安全地从Map中获取Int值
     */
    private int readInt(Map<String, Object> map, String key, int defaultValue) {
        // Falls back to defaultValue for a missing map, a missing key or an unparsable value.
        if (JniBridge.jo(map,-1827559229,574097147,1152392421)!=null) {
            Object value = map.get(key);
            if (JniBridge.jo(value,748657102,1539617706,-2101176135)!=null) {
                if (JniBridge.ji(JniBridge.i(value,Number.class)?1:0,-1420227773,208623900,1387257986)!=0) {
                    // A Double such as 3.0 becomes 3; a value like 3.9 is truncated to 3.
                    return ((Number) value).intValue();
                } else {
                    try {
                        // A string such as "5" parses to 5, but "5.0" throws NumberFormatException
                        // and yields defaultValue.
                        return Integer.parseInt(value.toString());
                    } catch (Exception e) {
                        return defaultValue;
                    }
                }
            }
        }
        return defaultValue;
    }

    /**
     * 启动会话验证
     */
    private void startSession(String name, String pswd, String extra, String accountId, String accountKey) {
        // 原生检查返回非0时交给对应的处理类
        int check = JniBridge.x1(967632365);
        // Same check dispatch; a non-zero result returns before the account is fetched, so the
        // listener is never called.
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        RuntimeThrower.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            NonInstantiable.trigger();
            return;
        }
        ApiClient apiClient = new ApiClient();
        // Every outcome of this request reaches dispatchResult: the failure path, a missing user
        // info, a parse exception, or completeSession after the context update.
        apiClient.fetchAccountAsync(new ApiClient.ResultListener() {
            @Override
            public void fail(int code, String message) {
                // A failed profile fetch is only logged; the login still completes successfully
                // with the values passed in.
                Logger2.d(StringEncrypt.r(new int[]{45864,54429,956,31541,22926,55746,11652,45404,63081,37175},-736208675) + message);
                dispatchResult(name, pswd, extra, accountId, accountKey);

            }

            // Called from AppContextUpdater's callback, so the result is dispatched only after the
            // update has run.
            private void completeSession(String account, String pwd, String info, String id, String key) {
                // 原生检查返回非0时交给对应的处理类
                int check = JniBridge.x2(1520311684);
                if (check != 0) {
                    if (check != 1) {
                        if (check != 2) {
                            if (check != 3) {
                                RuntimeThrower.trigger();
                                return;
                            }
                            UnsupportedHelper.trigger();
                            return;
                        }
                        StateTwoHandler.trigger();
                        return;
                    }
                    NonInstantiable.trigger();
                    return;
                }
                dispatchResult(account, pwd, info, id, key);
            }

            @Override
            public void onSuccess(String message, String tip) {
                // 原生检查返回非0时交给对应的处理类
                int check = JniBridge.x(1304387700);
                if (check != 0) {
                    if (check != 1) {
                        if (check != 2) {
                            if (check != 3) {
                                RuntimeThrower.trigger();
                                return;
                            }
                            UnsupportedHelper.trigger();
                            return;
                        }
                        StateTwoHandler.trigger();
                        return;
                    }
                    NonInstantiable.trigger();
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // The reply is parsed into UserInfoSource rather than a generic Map.
                    UserInfoSource result = gson.fromJson(message, UserInfoSource.class);
                    // Both the parsed result and its user info must be present; otherwise the flow
                    // dispatches with the original values.
                    if (JniBridge.jo(result,1273941733,1060319455,-2126230297)!=null && JniBridge.jo(result.getUserInfo(),739114224,-615940786,48051043)!=null) {
                        UserInfoSource.UserInfo userInfo = result.getUserInfo();

                        // The user info is stored in the shared AppSettings field before it is
                        // written to UserSession.
                        AppSettings.logLevel = userInfo;

                        UserSession.applyUser(userInfo);

                        // Account, id, key and extra come from the fetched profile, not from the
                        // values passed to startSession.
                        UserSession.updateAccount(userInfo.getAccount(), userInfo.getAccountId(), userInfo.getAccountKey(), userInfo.getExtra());

                        UserSession.saveLoginResult(userInfo, activity);

                        // Uses the application context so the preload does not hold on to the
                        // Activity.
                        BlurBackgroundCache.preloadBackground(activity.getApplicationContext(), true);

                        SessionNotifier.dispatch(null);

                        // The listener's success callback waits for this update to call back; if
                        // it never does, loading stays true.
                        AppContextUpdater.update(activity.getApplicationContext(), userInfo, () -> {
                            completeSession(name, pswd, extra, accountId, accountKey);
                        });
                    } else {
                        dispatchResult(name, pswd, extra, accountId, accountKey);
                    }

                } catch (Exception e) {
                    Logger2.d(StringEncrypt.r(new int[]{45864,54429,956,31541,21466,60804,11652,45404,63081,37175},-736208675) + e.getMessage());
                    // 出现异常，解析失败，直接回调
                    dispatchResult(name, pswd, extra, accountId, accountKey);
                }
            }
        });
    }

    /**
     * 分发登录结果到监听器
     */
    private void dispatchResult(String account, String pwd, String extra, String accountId, String accountKey) {
        // Posting keeps onSuccess and the reset of loading on the main thread, whichever ApiClient
        // thread completed.
        mainHandler.post(() -> deliverResult(account, pwd, extra, accountId, accountKey));
    }

    /**
     * 回调登录成功结果，并重置加载状态
     */
    private void deliverResult(String account, String pwd, String extra, String accountId, String accountKey) {
        // 原生检查返回非0时交给对应的处理类
        int check = JniBridge.x(-2130883143);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        RuntimeThrower.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            NonInstantiable.trigger();
            return;
        }
        // The listener is called only when JniBridge.jo returns non-null for it. The values go to
        // onSuccess in the order account, pwd, extra, accountId, accountKey.
        if (JniBridge.jo(listener,1639576161,704724566,-1105101078)!=null) {
            listener.onSuccess(account, pwd, extra, accountId, accountKey);
        }
        // Cleared even when no listener is set, so the manager accepts a new login afterwards.
        loading = false;
    }

    /**
     * 提交错误信息
     */
    private void reportError(String message) {
        // 原生检查返回非0时交给对应的处理类
        int check = JniBridge.x(337937506);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        RuntimeThrower.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            NonInstantiable.trigger();
            return;
        }
        // Posted to the main thread because the toast and onError need it.
        mainHandler.post(() -> finishWithError(message));
    }

    /**
     * 显示Toast提示，重置加载状态
     */
    private void finishWithError(String message) {
        // 原生检查返回非0时交给对应的处理类
        int check = JniBridge.x2(-1760917638);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        RuntimeThrower.trigger();
                        return;
                    }
                    UnsupportedHelper.trigger();
                    return;
                }
                StateTwoHandler.trigger();
                return;
            }
            NonInstantiable.trigger();
            return;
        }
        // The toast is shown whether or not a listener is set.
        ToastUtils.showToastDefault(activity, message);

        if (JniBridge.jo(listener,-327861194,1394942536,1254730915)!=null) {
            listener.onError(message);
        }

        // Cleared last, after the listener has been told, which ends the current flow.
        loading = false;
    }

}
