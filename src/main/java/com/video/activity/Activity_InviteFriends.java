/*
 * Drives an invite screen whose state is spread over three places: the inviteInfo field, the
 * shared AppSettings.logLevel cache and AppSettings.inviteCode, which resolveInviteCode consults
 * in a fixed order. initData seeds inviteInfo from the cache and may start a silent bind, and
 * every onResume redraws, refetches the invite info and reloads the friend list. AppApi replies
 * are handed to the UI thread before they assign fields or touch views. Tapping share runs
 * ensureInviteBound, which binds a code first when none resolves; bindInviteCode then fetches a
 * share link, fills the code into it and opens a chooser. The static helpers just forward to an
 * instance, and FriendListCallback uses them to reach binding and listLoaded.
 */
package com.video.activity;

import android.aj8;
import android.ToastUtils;
import android.bj8;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.AppApi;
import android.AppSettings;
import android.Logger2;
import android.ShareLinkResponse;
import android.InviteFriendsView;
import android.text.TextUtils;
import android.view.View;
import android.UserSession;
import android.UserInfoSource;
import android.yq7;
import android.zq7;

import com.google.gson.Gson;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Invite screen: shows the user's invite code and counts, binds a code when none resolves, shares
 * the invite link and lists invited friends. It reads the shared cache AppSettings.logLevel as a fallback and
 * overwrites it after each successful fetch or bind.
 */
public class Activity_InviteFriends extends BaseActivity {
    /**
     * Set in initView; refreshViews and fetchFriendList dereference it with no null check, so they
     * rely on initView having run before them.
     */
    public InviteFriendsView binding;
    /**
     * Current invite data for the user. Several paths assign the cache to it, so it is often the
     * same object as AppSettings.logLevel, and a setter called on one shows through the other.
     */
    public UserInfoSource.UserInfo inviteInfo;
    /**
     * Set true only by autoBind just before a silent bind. It is cleared on the bind's failure,
     * rejection, parse-error and empty-code paths, and while it is true autoBind will not start
     * another bind.
     */
    public boolean requesting;
    public boolean listLoaded;

    /**
     * Each static helper from here on takes the activity as an argument and only delegates to its
     * field or method, adding no logic of its own.
     */
    public static void runFetchInviteInfo(Activity_InviteFriends friends) {
        friends.fetchInviteInfo();
    }

    public static void setListLoaded(Activity_InviteFriends friends, boolean listLoaded) {
        friends.listLoaded = listLoaded;
    }

    public static void setRequesting(Activity_InviteFriends friends, boolean requesting) {
        friends.requesting = requesting;
    }

    public static InviteFriendsView getBinding(Activity_InviteFriends friends) {
        return friends.binding;
    }

    public static void runShareText(Activity_InviteFriends friends, String text) {
        friends.shareText(text);
    }

    public static UserInfoSource.UserInfo getInviteInfo(Activity_InviteFriends friends) {
        return friends.inviteInfo;
    }

    public static void runRefreshViews(Activity_InviteFriends friends) {
        friends.refreshViews();
    }

    public static String runResolveInviteCode(Activity_InviteFriends friends) {
        return friends.resolveInviteCode();
    }

    public static void runAutoBind(Activity_InviteFriends friends) {
        friends.autoBind();
    }

    public static String runReplaceInviteTemplate(Activity_InviteFriends friends, String url, String inviteCode) {
        return friends.replaceInviteTemplate(url, inviteCode);
    }

    public static void setInviteInfo(Activity_InviteFriends friends, UserInfoSource.UserInfo inviteInfo) {
        friends.inviteInfo = inviteInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initView() {
        // The back arrow only finishes the activity; it does not cancel requests already in
        // flight.
        findViewById(R.id.iv_back).setOnClickListener(this::onCloseClicked);
        // The binding must exist before the listeners below are attached to its views.
        binding = new InviteFriendsView(this);
        // The copy icon and the code text both end in copyInviteCode. The share button goes
        // through the native state check in onActionClicked first.
        binding.copyButton.setOnClickListener(this::onCopyIconClicked);
        binding.shareButton.setOnClickListener(this::onActionClicked);
        binding.codeText.setOnClickListener(this::onCopyTextClicked);
        applyBottomInset(binding.scrollView, 0);
    }

    @Override
    public void initData() {
        // Seeding from the cache gives refreshViews and autoBind something to read before any
        // request has returned.
        inviteInfo = AppSettings.logLevel;
        refreshViews();
        // autoBind runs after the first redraw, so the screen is drawn with cached data even when
        // a silent bind starts.
        autoBind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume redraws from the current state and then issues two independent requests.
        // Their replies can arrive in either order, and each one updates the views on the UI
        // thread.
        refreshViews();
        fetchInviteInfo();
        fetchFriendList();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onCopyIconClicked(View view) {
        copyInviteCode();
    }

    private void onCopyTextClicked(View view) {
        copyInviteCode();
    }

    private void onActionClicked(View view) {
        // Native state check: only state 0 goes on to the invite flow
        int state = JniBridge.x(-1418292713);
        // Any nonzero state calls exactly one handler and returns, so the invite flow never
        // starts. States other than 1, 2 and 3 all go to yq7.qx.
        if (state != 0) {
            switch (state) {
                case 1:
                    bj8.qx();
                    break;
                case 2:
                    zq7.qx();
                    break;
                case 3:
                    aj8.qx();
                    break;
                default:
                    yq7.qx();
                    break;
            }
            return;
        }
        // Reached only when the state is 0.
        ensureInviteBound();
    }

    public final void refreshViews() {
        // The cache is adopted only when the check on inviteInfo yields null and the check on
        // AppSettings.logLevel does not.
        if (JniBridge.jo(inviteInfo, -1735401359, 263055278, 1656468738) == null
                && JniBridge.jo(AppSettings.logLevel, 1077526918, 2116600182, -880233939) != null) {
            inviteInfo = AppSettings.logLevel;
        }
        // These defaults of 0 and false are what the views get when no invite info is available at
        // all.
        int count = 0;
        boolean permanent = false;
        if (JniBridge.jo(inviteInfo, -589188455, 26173821, 687300921) != null) {
            if (JniBridge.jo(inviteInfo.getInviteCount(), 73857518, -1753074685, 1719500592) != null) {
                // Math.max clamps a negative count to zero, for example -3 is shown as 0.
                count = Math.max(0, inviteInfo.getInviteCount());
            }
            permanent = inviteInfo.isPermanent();
        }
        // Arguments are evaluated left to right, so if resolveInviteCode swaps the cache into
        // inviteInfo, bindInfo receives the swapped object. count and permanent still come from
        // the object read above.
        binding.bindInfo(resolveInviteCode(), inviteInfo, count, permanent);
        // The same count and permanent values feed all three updates, so the tiers and the
        // permanent state agree with the info row.
        binding.updateTiers(count, permanent);
        binding.updatePermanent(count, permanent);
        // binding.updateDetailTitle is gated on listLoaded, which only FriendListCallback sets, after it has
        // shown a list.
        if (JniBridge.ji(listLoaded ? 1 : 0, 1753176975, 461125496, -2036670934) == 0) {
            binding.updateDetailTitle(count);
        }
    }

    public final void fetchInviteInfo() {
        // These are the same AppSettings.loggedIn and AppSettings.token checks that ensureInviteBound reports to the user.
        // This path just returns without a message.
        if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, -1978629993, 1089716621, 1065022407) == 0
                || JniBridge.ji(TextUtils.isEmpty(AppSettings.token) ? 1 : 0, -1643850311, -859771381, -1487042193) != 0) {
            return;
        }
        // fail is empty, so a failed request leaves the screen showing whatever it last drew, with
        // no message.
        new AppApi().fetchInviteInfo(new AppApi.Callback() {
            @Override
            public void onSuccess(String data, String message) {
                // Parsing is moved to the UI thread because it assigns fields, writes the cache
                // and redraws views.
                runOnUiThread(() -> parseInviteInfo(data));
            }

            @Override
            public void fail(int code, String message) {
            }

            private void parseInviteInfo(String json) {
                try {
                    // A malformed reply throws inside fromJson, and the catch below swallows it,
                    // leaving every field and the cache unchanged.
                    UserInfoSource response = new Gson().fromJson(json, UserInfoSource.class);
                    if (JniBridge.jo(response, 925041649, 161944538, -887250186) == null
                            || JniBridge.jo(response.getUserInfo(), -561532815, 1113870782, 1769624338) == null) {
                        return;
                    }
                    // The field and the cache are replaced before refreshViews reads them. The
                    // session is applied and saved with that same object, so all four places hold
                    // the new info.
                    inviteInfo = response.getUserInfo();
                    AppSettings.logLevel = inviteInfo;
                    UserSession.applyUser(inviteInfo);
                    UserSession.saveLoginResult(inviteInfo, Activity_InviteFriends.this);
                    refreshViews();
                    // This may start a silent bind. A reply without a code calls fetchInviteInfo again.
                    autoBind();
                } catch (Exception ignored) {
                }
            }
        });
    }

    public final void autoBind() {
        // All five checks must pass: no bind pending, logged in, token present, no resolvable
        // code, and invite info in either inviteInfo or the cache. Because the code check comes
        // before the info check, resolveInviteCode may swap the cache into inviteInfo even when no
        // bind starts.
        if (JniBridge.ji(requesting ? 1 : 0, 1229164380, 678675484, -1800799843) == 0
                && JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 1576135870, 950458509, -1865513234) != 0
                && JniBridge.ji(TextUtils.isEmpty(AppSettings.token) ? 1 : 0, -2046310262, 200351643, 2020566476) == 0
                && JniBridge.ji(TextUtils.isEmpty(resolveInviteCode()) ? 1 : 0, 705050429, 1528354543,
                -2071506161) != 0
                && (JniBridge.jo(inviteInfo, 871695530, -516671151, 660115238) != null
                || JniBridge.jo(AppSettings.logLevel, -388743346, -1729321678, -2053035871) != null)) {
            // Raising the flag before the call stops the autoBind that runs after a
            // fetchInviteInfo reply from starting a second bind while this one is pending.
            requesting = true;
            // A null follow-up together with silent=true means no toasts are shown and nothing is
            // shared once the bind completes.
            requestBind(null, true);
        }
    }

    public final void ensureInviteBound() {
        // Unlike fetchInviteInfo, this user-started path shows a toast when the user is logged out
        // or has no token.
        if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 1596598079, 272476755, -1165082703) == 0
                || JniBridge.ji(TextUtils.isEmpty(AppSettings.token) ? 1 : 0, -1757642156, -1495691758, -998457701) != 0) {
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{6279, 31580, 38744, 59761}, -620191841));
            return;
        }
        // With no info anywhere, it shows a toast, requests the info and stops. Nothing is shared
        // automatically when the info arrives, so the user has to tap again.
        if (JniBridge.jo(inviteInfo, 50731076, -434005703, 280900512) == null
                && JniBridge.jo(AppSettings.logLevel, 1448349251, -664537920, 2075019358) == null) {
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{58968, 18467, 44738, 54859, 7204, 28738, 35691, 7802}, -620191841));
            fetchInviteInfo();
            return;
        }
        // When a code already resolves, sharing starts at once. Otherwise a visible bind runs
        // first, with bindInviteCode as its follow-up.
        if (JniBridge.ji(TextUtils.isEmpty(resolveInviteCode()) ? 1 : 0, 377154019, 802211029, -869031957) == 0) {
            bindInviteCode();
        } else {
            requestBind(this::bindInviteCode, false);
        }
    }

    /**
     * Every outcome of the bind call is moved to the UI thread. silent suppresses the toasts, and
     * afterSuccess, when given, runs only after an accepted bind that leaves a resolvable code.
     */
    public final void requestBind(Runnable afterSuccess, boolean silent) {
        new AppApi().bindInvite(new AppApi.Callback() {
            @Override
            public void onSuccess(String data, String message) {
                runOnUiThread(() -> handleBindResponse(data, silent, afterSuccess));
            }

            @Override
            public void fail(int code, String message) {
                runOnUiThread(() -> onBindFailed(silent, message));
            }

            // requesting is cleared before the silent check, so a failed silent bind does not stop
            // a later autoBind from trying again.
            public final void onBindFailed(boolean silent, String message) {
                requesting = false;
                if (JniBridge.ji(silent ? 1 : 0, 280312108, -318717493, 137120314) != 0) {
                    return;
                }
                // An empty server message is replaced by a fixed fallback string.
                ToastUtils.showShortToast(Activity_InviteFriends.this,
                        JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, -456014056, 442083958, 185720755) != 0
                        ? StringEncrypt.r(new int[]{53270, 32381, 36459, 3448}, -1642440232) : message);
            }

            public final void handleBindResponse(String data, boolean silent, Runnable afterSuccess) {
                // Native state check: only state 0 goes on to parse the response
                int state = JniBridge.x2(142911058);
                if (state != 0) {
                    switch (state) {
                        case 1:
                            bj8.qx();
                            break;
                        case 2:
                            zq7.qx();
                            break;
                        case 3:
                            aj8.qx();
                            break;
                        default:
                            yq7.qx();
                            break;
                    }
                    return;
                }
                try {
                    JSONObject object = new JSONObject(data);
                    // A reply with no code field reads as 0, and that value goes through the same
                    // comparison below.
                    int code = object.optInt(StringEncrypt.r(new int[]{42346, 7170, 55102, 32824}, -1642440232), 0);
                    String message = object.optString(StringEncrypt.r(new int[]{42340, 7198, 55101}, -1642440232),
                            StringEncrypt.r(new int[0], -1642440232));
                    // jeq compares the reply code with the value from ConstEncrypt.a. Any mismatch
                    // is treated as a rejected bind.
                    if (!JniBridge.jeq(code, ConstEncrypt.a(-1449360256, 1543845525), -638688780, -1052671171,
                            -315207660)) {
                        requesting = false;
                        if (JniBridge.ji(silent ? 1 : 0, 1756195560, -117427404, 1681189633) == 0) {
                            ToastUtils.showShortToast(Activity_InviteFriends.this,
                                    JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, -313732542, -1250365438,
                                    -1381134179) != 0
                                    ? StringEncrypt.r(new int[]{53270, 32381, 36459, 3448}, -1642440232) : message);
                        }
                        // A rejected user-started bind still refetches info, and that reply reruns
                        // refreshViews and autoBind. A rejected silent bind does not refetch.
                        if (!silent) {
                            fetchInviteInfo();
                        }
                        return;
                    }
                    // The returned code is trimmed, so a code made only of whitespace counts as
                    // empty in the check below.
                    String inviteCode = object.optString(StringEncrypt.r(new int[]{42349, 7180, 55086, 32828},
                            -1642440232), StringEncrypt.r(new int[0], -1642440232)).trim();
                    // An accepted reply that carries no code clears requesting and refetches the
                    // info, whatever silent is. When the info arrives, autoBind runs again and may
                    // start another silent bind.
                    if (JniBridge.ji(TextUtils.isEmpty(inviteCode) ? 1 : 0, 1756506821, -344703841, 1985979527) != 0) {
                        requesting = false;
                        fetchInviteInfo();
                        return;
                    }
                    // The code goes into inviteInfo, falling back to the cache. Only when both are
                    // absent is it stored in AppSettings.inviteCode alone.
                    if (JniBridge.jo(inviteInfo, 1362308206, 1527487803, -6225016) == null) {
                        inviteInfo = AppSettings.logLevel;
                    }
                    if (JniBridge.jo(inviteInfo, -1768797446, 1738484282, 76861981) != null) {
                        // When inviteInfo came from AppSettings.logLevel, they are the same object and the cache
                        // changes too.
                        inviteInfo.setInviteCode(inviteCode);
                        AppSettings.logLevel = inviteInfo;
                        UserSession.applyUser(inviteInfo);
                    } else if (JniBridge.ji(TextUtils.isEmpty(inviteCode) ? 1 : 0, -1641226142, -213770109,
                            -1728613828) == 0) {
                        AppSettings.inviteCode = inviteCode.trim();
                    }
                    // By the time of this redraw the new code is reachable through inviteInfo or
                    // AppSettings.inviteCode, so resolveInviteCode in refreshViews finds it.
                    refreshViews();
                    if (JniBridge.ji(silent ? 1 : 0, -294904665, -1921654525, -1769975943) == 0) {
                        ToastUtils.showShortToast(Activity_InviteFriends.this,
                                StringEncrypt.r(new int[]{13705, 38810, 44891, 62786, 9006, 29443, 48429},
                                -1642440232));
                    }
                    // This requires resolveInviteCode to return something. Because AppSettings.inviteCode is
                    // consulted first, a non-empty value there is what bindInviteCode uses, not
                    // the code just bound.
                    if (JniBridge.jo(afterSuccess, 1623254343, 1313484145, -619480341) != null
                            && JniBridge.ji(TextUtils.isEmpty(resolveInviteCode()) ? 1 : 0, -1289887070, 347716944,
                            1379790127) == 0) {
                        afterSuccess.run();
                    } else if (JniBridge.jo(afterSuccess, 1524907234, 251716913, -1602393330) != null) {
                        fetchInviteInfo();
                    }
                } catch (JSONException e) {
                    // Malformed JSON clears requesting and shows the generic failure text, unless
                    // the bind was silent.
                    requesting = false;
                    if (JniBridge.ji(silent ? 1 : 0, -826888369, 1386637812, 1770615910) == 0) {
                        ToastUtils.showShortToast(Activity_InviteFriends.this,
                                StringEncrypt.r(new int[]{53270, 32381, 36459, 3448}, -1642440232));
                    }
                }
            }
        });
    }

    public final void bindInviteCode() {
        // The code is captured here and passed into the callback, so the link is filled with this
        // value even if the stored code changes before the reply arrives.
        String inviteCode = resolveInviteCode();
        if (JniBridge.ji(TextUtils.isEmpty(inviteCode) ? 1 : 0, 992677126, -1841340397, 1552801736) != 0) {
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{6279, 31580, 37948, 54324, 59335, 44189, 41418}, -620191841));
            return;
        }
        // The request sends no code. The code is written into the returned URL locally in
        // handleCodeResponse.
        new AppApi().fetchShareLink(new AppApi.Callback() {
            @Override
            public void onSuccess(String data, String message) {
                runOnUiThread(() -> handleCodeResponse(data, inviteCode));
            }

            @Override
            public void fail(int code, String message) {
                runOnUiThread(() -> showFetchError(message));
            }

            private void handleCodeResponse(String data, String inviteCode) {
                try {
                    ShareLinkResponse response = new Gson().fromJson(data, ShareLinkResponse.class);
                    // The reply is accepted only if it is non-null, its status equals a fixed
                    // string, and it carries a non-empty URL. Any other reply shows one error
                    // message.
                    if (JniBridge.jo(response, -1913260958, -1644072166, -429050459) == null
                            || JniBridge.ji(StringEncrypt.r(new int[]{59144, 24170, 38219, 49740, 809, 21266, 44467},
                            -1813971086).equals(response.getStatus()) ? 1 : 0, -452108838, -933404606, -657879227) == 0
                            || JniBridge.jo(response.getData(), -126211946, -1707154707, -1747093338) == null
                            || JniBridge.ji(TextUtils.isEmpty(response.getData().getUrl()) ? 1 : 0, 2011594079, -308072779,
                            1876746551) != 0) {
                        ToastUtils.showShortToast(Activity_InviteFriends.this,
                                StringEncrypt.r(new int[]{25804, 3529, 50990, 35972, 38834, 12484, 62705, 26665},
                                -1813971086));
                        return;
                    }
                    String inviteUrl = response.getData().getUrl();
                    // Substitution runs only when the URL contains one of two fixed markers; any
                    // other URL is shared exactly as returned.
                    if (JniBridge.ji(inviteUrl.contains(StringEncrypt.r(new int[]{59136, 24188, 38215, 49739, 809,
                            21276}, -1813971086)) ? 1 : 0, -592944602, -1654560651, -1269778290) != 0
                            || JniBridge.ji(inviteUrl.contains(StringEncrypt.r(new int[]{59136, 24188, 38215, 49739,
                            809, 21269, 44472, 58744, 12123}, -1813971086)) ? 1 : 0, -368595441, -1570748626,
                            -1107403780) != 0) {
                        inviteUrl = replaceInviteTemplate(inviteUrl, inviteCode);
                    }
                    shareText(inviteUrl);
                } catch (Exception e) {
                    Logger2.d(StringEncrypt.r(new int[]{59165, 24186, 38236, 49740, 804, 21298, 44456, 58733, 12116, 18439,
                            36563, 50340, 29439, 12381, 58082, 48607, 30629, 16290, 47546, 32139, 13392, 58269, 40996,
                            30301, 52476, 1877, 18499, 43317, 60524, 9083}, -1813971086) + e.getMessage());
                    ToastUtils.showShortToast(Activity_InviteFriends.this,
                            StringEncrypt.r(new int[]{28312, 14735, 50990, 35972, 38834, 12484, 62705, 26665},
                            -1813971086));
                }
            }

            // A network failure shows the server's message, or the same fixed fallback as a bad
            // reply when that message is empty.
            private void showFetchError(String message) {
                ToastUtils.showShortToast(Activity_InviteFriends.this,
                        JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, -1561124209, -142010768, -1595701726) != 0
                        ? StringEncrypt.r(new int[]{25804, 3529, 50990, 35972, 38834, 12484, 62705, 26665}, -1813971086)
                        : message);
            }
        });
    }

    /**
     * Lookup order is AppSettings.inviteCode, then inviteInfo.getInviteCode(), then the cache. It returns null when none is
     * non-empty. A cache hit also replaces inviteInfo with AppSettings.logLevel.
     */
    public final String resolveInviteCode() {
        // A value in AppSettings.inviteCode, such as one saved by handleBindResponse when no info
        // object existed, takes priority over any user info.
        String shareUrl = AppSettings.inviteCode;
        if (JniBridge.ji(TextUtils.isEmpty(shareUrl) ? 1 : 0, -1021986992, 741170083, 446783022) == 0) {
            return shareUrl;
        }
        if (JniBridge.jo(inviteInfo, -1724035894, 1745095810, 77656725) != null
                && JniBridge.ji(TextUtils.isEmpty(inviteInfo.getInviteCode()) ? 1 : 0, -132688795, 227423025, 54665) == 0) {
            return inviteInfo.getInviteCode();
        }
        if (JniBridge.jo(AppSettings.logLevel, 144987290, -664839885, 627228532) != null
                && JniBridge.ji(TextUtils.isEmpty(AppSettings.logLevel.getInviteCode()) ? 1 : 0, 514886878, 844331353, -646297766) == 0) {
            // Side effect: after a cache hit, callers such as refreshViews and handleBindResponse
            // see inviteInfo pointing at the cache object.
            inviteInfo = AppSettings.logLevel;
            return inviteInfo.getInviteCode();
        }
        return null;
    }

    public final String replaceInviteTemplate(String url, String inviteCode) {
        // An empty URL or an empty code returns the URL unchanged, so a null URL stays null.
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -2072598369, 146980242, 2033035216) != 0
                || JniBridge.ji(TextUtils.isEmpty(inviteCode) ? 1 : 0, 1507156411, 184186787, -1497979707) != 0) {
            return url;
        }
        String replaced = url;
        // The longer marker is replaced first, and the check for the shorter marker below runs on
        // that result.
        if (JniBridge.ji(replaced.contains(StringEncrypt.r(new int[]{37643, 10871, 57676, 46656, 30498, 10014, 55731,
                37235, 23376}, -620191841)) ? 1 : 0, 539374758, -1535418842, 1908725853) != 0) {
            replaced = replaced.replace(StringEncrypt.r(new int[]{37643, 10871, 57676, 46656, 30498, 10014, 55731,
                    37235, 23376}, -620191841), inviteCode);
        }
        if (JniBridge.ji(replaced.contains(StringEncrypt.r(new int[]{37643, 10871, 57676, 46656, 30498, 10007},
                -620191841)) ? 1 : 0, 137375645, 568023700, -596457516) != 0) {
            // The text placed in front of the code is one of two fixed prefixes, chosen by whether
            // the URL already contains a particular one-character string.
            if (JniBridge.ji(replaced.contains(StringEncrypt.r(new int[]{37711}, -620191841)) ? 1 : 0, 416195307,
                    796071447, -1037826527) != 0) {
                return replaced.replace(StringEncrypt.r(new int[]{37643, 10871, 57676, 46656, 30498, 10007},
                        -620191841), StringEncrypt.r(new int[]{37718, 10871, 57676, 46656, 30498, 10071}, -620191841)
                        + inviteCode);
            }
            return replaced.replace(StringEncrypt.r(new int[]{37643, 10871, 57676, 46656, 30498, 10007}, -620191841),
                    StringEncrypt.r(new int[]{37711, 10871, 57676, 46656, 30498, 10071}, -620191841) + inviteCode);
        }
        // When the shorter marker is absent, the result of the first replacement, or the original
        // URL, is returned.
        return replaced;
    }

    public final void shareText(String text) {
        // Empty text starts nothing and shows no message.
        if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, -1804943355, 1503933511, 945243807) != 0) {
            return;
        }
        try {
            // The intent action, the MIME type, the two extras and the chooser title are all fixed
            // strings produced by StringEncrypt.r.
            Intent shareIntent = new Intent(StringEncrypt.r(new int[]{37649, 10874, 57671, 46678, 30504, 9987, 55727,
                    37161, 23364, 15367, 64224, 45219, 1780, 17481, 38534, 51675, 937, 19342, 52656, 2446, 16455, 38877,
                    54364, 611, 47320, 29544}, -620191841));
            shareIntent.setType(StringEncrypt.r(new int[]{37636, 10865, 57691, 46672, 30568, 10010, 55719, 37222,
                    23364, 15367}, -620191841));
            shareIntent.putExtra(StringEncrypt.r(new int[]{37649, 10874, 57671, 46678, 30504, 9987, 55727, 37161,
                    23364, 15367, 64224, 45219, 1780, 17481, 38534, 51679, 946, 19342, 52651, 2432, 16391, 38823, 54346,
                    638, 47298}, -620191841), text);
            shareIntent.putExtra(StringEncrypt.r(new int[]{37649, 10874, 57671, 46678, 30504, 9987, 55727, 37161,
                    23364, 15367, 64224, 45219, 1780, 17481, 38534, 51679, 946, 19342, 52651, 2432, 16391, 38816, 54362,
                    612, 47324, 29545, 15480, 56591}, -620191841),
                    StringEncrypt.r(new int[]{49526, 25791, 30173, 54657}, -620191841));
            // A chooser lets the user pick the target app on every share. If startActivity throws,
            // the catch logs the error and shows a toast.
            startActivity(Intent.createChooser(shareIntent, StringEncrypt.r(new int[]{49526, 25791, 45843},
                    -620191841)));
        } catch (Exception e) {
            Logger2.d(StringEncrypt.r(new int[]{37632, 10865, 57681, 46658, 30504, 10008, 55718, 37204, 23365, 15368,
                    64230, 45219, 1696, 17437}, -620191841) + e.getMessage());
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{49526, 25791, 47122, 15105}, -620191841));
        }
    }

    public final void copyInviteCode() {
        // It uses the same lookup that refreshViews passes to bindInfo, so the copied code is the
        // one the screen shows.
        String inviteCode = resolveInviteCode();
        if (JniBridge.ji(TextUtils.isEmpty(inviteCode) ? 1 : 0, 104355915, 2094331259, -1888149523) != 0) {
            ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{1008, 41443, 39202, 49979, 5463, 26951, 9927, 6896, 8480, 27760},
                    -620191841));
            return;
        }
        // The system service is looked up by a fixed name. If no manager comes back, the method
        // returns without a toast.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(StringEncrypt.r(new int[]{37651, 10872,
                57674, 46676, 30501, 9989, 55722, 37237, 23369}, -620191841));
        if (JniBridge.jo(clipboard, -1425152388, 185826285, 1434922828) == null) return;
        // The clip holds the plain code under a fixed label, and it replaces whatever primary clip
        // was there before.
        ClipData clip = ClipData.newPlainText(StringEncrypt.r(new int[]{1008, 41443, 39202}, -620191841), inviteCode);
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShortToast(this, StringEncrypt.r(new int[]{1008, 41443, 39202, 60374, 11850, 30044, 35835, 50029, 54809, 23318},
                -620191841));
    }

    public final void fetchFriendList() {
        // Without AppSettings.token, the list shows a message and no request is made. listLoaded keeps its
        // value.
        if (JniBridge.ji(TextUtils.isEmpty(AppSettings.token) ? 1 : 0, 1211593149, -2086764693, 1043381259) != 0) {
            binding.showEmptyState(StringEncrypt.r(new int[]{6279, 31580, 38744, 59761}, -620191841));
            return;
        }
        // Each call creates a new FriendListCallback that holds this activity, so its reply can
        // reach binding and listLoaded.
        new AppApi().fetchFriendList(new FriendListCallback(this));
    }
}
