/*
 * Shows the signed-in account's profile and lets the user edit it. loadUserInfo fetches account
 * JSON through ApiClient on init, on resume and on pull-to-refresh. It parses the JSON with Gson
 * into userInfo, mirrors it into AppSettings.logLevel and UserSession, and repaints the views
 * through refreshProfileViews. Row taps go through onClick to input, confirm or password dialogs,
 * whose callbacks send asynchronous ApiClient requests; results come back through runOnUiThread
 * before views or userInfo are touched. The avatar path runs from Activity_AvatarFrame (or an
 * intent extra) to the storage permission, the gallery picker, compression, preview and upload. It
 * shares pending-avatar state with the rest of the app through AppSettings statics. Many methods
 * first ask JniBridge for a state and, when it is non-zero, hand it to one of the IntegrityState
 * handlers and return without doing their work.
 */
package com.video.activity;

import android.ApiClient;
import android.AppSettings;
import android.AvatarCache;
import android.AvatarFrameUtils;
import android.AppContext;
import android.ImageFileCache;
import android.IntegrityStateDefault;
import android.IntegrityStateOne;
import android.IntegrityStateThree;
import android.IntegrityStateTwo;
import android.Logger2;
import android.ResponsePopup;
import android.SystemBarsHelper;
import android.ThemeColors2;
import android.ThemeManager;
import android.TimeUtils;
import android.ToastUtils;
import android.UserInfoSource;
import android.UserSession;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.main.login.LoginActivity;
import com.video.main.mine.setting.activity.Activity_Integral_Record;
import com.video.utils.ImageLoader;
import com.video.utils.PermissionUtils;
import com.video.view.MaterialConfirmDialog;
import com.video.view.MaterialInputDialog;
import com.video.view.MaterialPasswordDialog;
import com.video.view.MaterialProgressDialog;
import com.video.view.PullDownRefreshLayout;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so every tappable row and the back and right title views share
 * one onClick dispatcher; long clicks, pull-to-refresh and the copy icon use method references
 * instead.
 */
public class Activity_UserProfile extends BaseActivity implements View.OnClickListener {

    public ImageView avatarImage;
    public ImageView avatarFrameImage;
    public View avatarRing;
    public TextView nicknameText;
    public TextView signatureText;
    public TextView emailText;
    public TextView userIdText;
    public TextView vipInfoText;
    public TextView inviteCodeText;
    public TextView inviteCountText;
    public TextView integralText;
    public TextView heroIntegralText;

    public ActivityResultLauncher<Intent> pickImageLauncher;
    public ActivityResultLauncher<Intent> avatarFrameLauncher;

    /**
     * Current profile model; it is null until the first successful fetch, and most actions check
     * it first and then show a toast or do nothing. Each successful loadUserInfo replaces it and
     * mirrors it into AppSettings.logLevel.
     */
    public UserInfoSource.UserInfo userInfo;
    /**
     * Compressed local file of the picked image, set in onPickImageResult just before
     * uploadAvatar, which refuses to run while this is null. applyUploadedAvatar copies it into
     * AppSettings.cachedChannel when it is non-empty.
     */
    public String avatarPath;
    /**
     * Held in a field rather than a local, and readable through accessProgressDialog, so code that
     * runs after the upload started can reach the dialog that uploadAvatar showed.
     */
    public MaterialProgressDialog progressDialog;
    /**
     * Set once an image is picked or an upload result is applied. While it is true and ImageLoader
     * reports no valid local file, refreshProfileViews leaves avatarImage untouched, so a later
     * fetch does not replace the preview. clearPendingAvatar resets it.
     */
    public boolean avatarChanged;

    // Static accessors
    public static void accessClearPendingAvatar(Activity_UserProfile profile) {
        // Each static wrapper below takes the activity as an explicit argument and forwards to one
        // instance field or method with no extra logic. A change to the target member therefore
        // applies unchanged to every caller that goes through a wrapper.
        profile.clearPendingAvatar();
    }

    public static void accessSubmitAvatarUrl(Activity_UserProfile profile, String avatarUrl) {
        profile.submitAvatarUrl(avatarUrl);
    }

    public static TextView accessSignatureText(Activity_UserProfile profile) {
        return profile.signatureText;
    }

    public static void accessRefreshProfileViews(Activity_UserProfile profile) {
        profile.refreshProfileViews();
    }

    public static UserInfoSource.UserInfo accessUserInfo(Activity_UserProfile profile) {
        return profile.userInfo;
    }

    public static String accessAvatarPath(Activity_UserProfile profile) {
        return profile.avatarPath;
    }

    public static void accessSetUserInfo(Activity_UserProfile profile, UserInfoSource.UserInfo userInfo) {
        profile.userInfo = userInfo;
    }

    public static void accessShowConfirmChangeDialog(Activity_UserProfile profile, String userId) {
        profile.showConfirmChangeDialog(userId);
    }

    public static List accessParseStringList(Activity_UserProfile profile, Object o) {
        return profile.parseStringList(o);
    }

    public static TextView accessEmailText(Activity_UserProfile profile) {
        return profile.emailText;
    }

    public static TextView accessNicknameText(Activity_UserProfile profile) {
        return profile.nicknameText;
    }

    public static void accessLaunchImagePicker(Activity_UserProfile profile) {
        profile.launchImagePicker();
    }

    public static MaterialProgressDialog accessProgressDialog(Activity_UserProfile profile) {
        return profile.progressDialog;
    }

    public static TextView accessInviteCodeText(Activity_UserProfile profile) {
        return profile.inviteCodeText;
    }

    public static void accessApplyUploadedAvatar(Activity_UserProfile profile, String avatarUrl) {
        profile.applyUploadedAvatar(avatarUrl);
    }

    public static void accessSyncUserInfo(Activity_UserProfile profile) {
        profile.syncUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_profile;
    }

    @Override
    public void initData() {
        // The profile fetch starts before any user action, and both result launchers are
        // registered here during creation. The Activity Result API accepts
        // registerForActivityResult only before the activity reaches STARTED, so registering them
        // later from a click would throw.
        loadUserInfo();
        // Register file picker launcher
        registerPickImageLauncher();
        // Avatar frame editor launcher
        avatarFrameLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onAvatarFrameResult
        );

        // Reads a boolean intent extra, defaulting to false, and passes it through the bridge as 1
        // or 0. A set extra means the caller wants the image picker flow started as soon as the
        // screen is up.
        boolean hasPending = JniBridge.ji(getIntent().getBooleanExtra(
                StringEncrypt.r(new int[]{38061,11728,59117,45538,28853,8358,56848,38603,23796,15269,64843}, 321960189), false
        ) ? 1 : 0, -429111147, -354050398, -116366102) != 0;
        // Posting to the decor view defers ensureStoragePermission until after initialisation
        // returns, so a dialog shown from it runs on the main looper once the window exists rather
        // than inside setup.
        if (hasPending) {
            getWindow().getDecorView().post(this::ensureStoragePermission);
        }
    }

    @Override
    public void initView() {
        // The night-mode flag goes through the bridge as 1 or 0, and a zero result selects light
        // status-bar icons. Outside night mode the icons are dark, to stay readable on a light
        // background.
        boolean isLightStatusBarTheme = JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0,
                662586171, 94769923, -683547931) == 0;

        SystemBarsHelper.forActivity(this)
                .resetStatusBarColor()
                .setLightStatusBars(isLightStatusBarTheme)
                .setSoftInputAdjust(true)
                .apply();

        // Back button
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        // Title
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(StringEncrypt.r(new int[]{56055,25347,43375,53734}, 321960189));

        // Right title
        TextView tvRight = findViewById(R.id.tv_right);
        // Visibility comes from a ConstEncrypt value; a tap on this view reaches
        // showUnavailableToast through onClick.
        tvRight.setVisibility(ConstEncrypt.a(-1857515597, 1691434342));
        tvRight.setOnClickListener(this);

        // Avatar (+ avatar frame + ring)
        avatarImage = findViewById(R.id.iv_avatar);
        avatarFrameImage = findViewById(R.id.iv_prof_avatar_frame);
        avatarRing = findViewById(R.id.v_prof_avatar_ring);

        // Text views
        nicknameText = findViewById(R.id.tv_nickname);
        signatureText = findViewById(R.id.tv_signature);
        emailText = findViewById(R.id.tv_email);
        userIdText = findViewById(R.id.tv_user_id);
        vipInfoText = findViewById(R.id.tv_vip_info);
        inviteCodeText = findViewById(R.id.tv_invite_code);
        inviteCountText = findViewById(R.id.tv_invite_count);
        integralText = findViewById(R.id.tv_integral);

        // Rows
        View rlInviteCode = findViewById(R.id.rl_invite_code);
        View rlInviteCount = findViewById(R.id.rl_invite_count);
        View rlInviteFriends = findViewById(R.id.rl_invite_friends);
        TextView tvLogout = findViewById(R.id.tv_logout);

        // Set click listeners
        findViewById(R.id.rl_avatar).setOnClickListener(this);
        findViewById(R.id.rl_nickname).setOnClickListener(this);
        findViewById(R.id.rl_signature).setOnClickListener(this);
        findViewById(R.id.rl_email).setOnClickListener(this);
        findViewById(R.id.rl_password).setOnClickListener(this);

        View rlDevice = findViewById(R.id.rl_device);
        // Each optional row goes through a JniBridge guard on the found view before a listener is
        // attached; findViewById returns null when the layout lacks the id. Only rl_avatar,
        // rl_nickname, rl_signature, rl_email, rl_password and tv_logout are wired without a
        // guard.
        if (JniBridge.jo(rlDevice, -979998993, -1625632780, -1357571130) != null) {
            rlDevice.setOnClickListener(this);
        }

        View rlVip = findViewById(R.id.rl_vip);
        if (JniBridge.jo(rlVip, 1783926039, 1933648144, -326361382) != null) {
            rlVip.setOnClickListener(this);
        }

        View rlIntegral = findViewById(R.id.rl_integral);
        if (JniBridge.jo(rlIntegral, 1454300094, -1107819603, 516909774) != null) {
            rlIntegral.setOnClickListener(this);
        }

        tvLogout.setOnClickListener(this);
        // A long press on the id text copies it, possibly shortened, via copyUserId. The handler
        // returns true, so the press does not also count as a click.
        userIdText.setOnLongClickListener(this::onUserIdLongClick);

        if (JniBridge.jo(rlInviteCode, 1820098497, 634033756, -1137747136) != null) {
            rlInviteCode.setOnClickListener(this);
            rlInviteCode.setOnLongClickListener(this::onInviteCodeLongClick);
        }
        if (JniBridge.jo(rlInviteCount, 937193574, 1977853181, -1213831610) != null) {
            rlInviteCount.setOnClickListener(this);
        }
        if (JniBridge.jo(rlInviteFriends, 737185004, -2442973, 565413650) != null) {
            rlInviteFriends.setOnClickListener(this);
        }

        // Setup pull-down refresh
        PullDownRefreshLayout refreshLayout = findViewById(R.id.smartRefreshLayout);
        if (JniBridge.jo(refreshLayout, 1698298115, 434521191, -1991897159) != null) {
            // Pull-to-refresh reuses loadUserInfo, the same fetch that initData and onResume run.
            refreshLayout.setOnRefreshListener(this::onPullRefresh);
        }

        ScrollView scrollView = findViewById(R.id.scrollView);
        applyBottomInset(scrollView, 0);

        heroIntegralText = findViewById(R.id.tv_prof2_hero_integral);
        View ivCopy = findViewById(R.id.iv_prof2_copy_code);
        if (JniBridge.jo(ivCopy, -1175057964, -2108188569, -835181714) != null) {
            ivCopy.setOnClickListener(this::onCopyCodeClicked);
        }
        // The top wash is tinted after all views are bound; applyGradientBackground returns early
        // when the layout has no such view.
        applyGradientBackground(findViewById(R.id.v_prof2_top_wash));
    }

    /**
     * Builds a three-stop vertical gradient: the theme's primary light background at the top, a
     * mix of that colour and the activity background in the middle, and the plain background at
     * the bottom. The primary colour falls back to the background colour when the theme attribute
     * is missing, which flattens the gradient to a single colour.
     */
    private void applyGradientBackground(View wash) {
        if (JniBridge.jo(wash, 450223158, 800781832, -1057580829) == null) return;
        int base = ContextCompat.getColor(this, R.color.activity_background);
        int primary = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, base);
        // Lighten the top color outside night mode
        if (JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, 273562885, 775460166, -873522530) == 0) {
            // blendARGB mixes each channel linearly by the ratio. With a ratio of 0.5, for
            // example, 0xFF2060A0 mixed with white gives red (32+255)/2 = 143, green (96+255)/2 =
            // 175 and blue (160+255)/2 = 207, that is 0xFF8FAFCF.
            primary = ColorUtils.blendARGB(primary, 0xFFFFFFFF /* white */, ConstEncrypt.c(836988986, -97120726));
        }
        // The middle stop uses its own ConstEncrypt ratio between primary and base, so the fade
        // toward the page colour need not be even across the two halves.
        int[] colors = new int[]{
                primary,
                ColorUtils.blendARGB(primary, base, ConstEncrypt.c(-949286271, 234010716)),
                base
        };
        GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        wash.setBackground(grad);
    }

    private void onCopyCodeClicked(View v) {
        copyInviteCode();
    }

    /**
     * The fetch is asynchronous, so triggerRefreshFeedback runs right away and does not wait for
     * the response; the views update later when handleUserInfo runs.
     */
    private void onPullRefresh(PullDownRefreshLayout layout) {
        // Re-fetch user info from API to refresh all data
        loadUserInfo();
        layout.triggerRefreshFeedback();
    }

    /**
     * Copies the invite code only when userInfo exists and the code is non-empty; otherwise it
     * shows a toast. The copy icon and the long press on the invite row both reach this method.
     */
    private void copyInviteCode() {
        if (JniBridge.jo(userInfo, -1710230612, 1094891267, 785708658) != null
                && JniBridge.ji(TextUtils.isEmpty(userInfo.getInviteCode()) ? 1 : 0, 986515347, -1700145720, 1442668678) == 0) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(
                    StringEncrypt.r(new int[]{38078,11733,59111,45561,28808,8360,56839,38616,23780}, 321960189));
            ClipData clip = ClipData.newPlainText(StringEncrypt.r(new int[]{1117,42574,40591}, 321960189), userInfo.getInviteCode());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{1117,42574,40591,60539,10727,29425,35926,50368,53684,23739}, 321960189));
        } else {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{7978,31985,38455,57458,1525,17111}, 321960189));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume picks up changes made on screens opened from here, such as
        // the integral, invite and avatar frame screens.
        loadUserInfo();
    }

    @Override
    public void onDestroy() {
        // AppSettings.avatarDirty is set before super.onDestroy on every exit, whether or not the
        // avatar changed, so other screens see the flag once this one is gone.
        AppSettings.avatarDirty = true;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The view id is compared against each row id in turn, and the first match wins. Ids that
        // match none of them, such as a view that has no id, do nothing.
        int id = v.getId();
        if (JniBridge.jeq(id, R.id.iv_back, -516926079, -1010056001, -681434141)) {
            finish();
        } else if (JniBridge.jeq(id, R.id.rl_avatar, 651496653, 2082103103, -1353260753)) {
            openAvatarFrame();
        } else if (JniBridge.jeq(id, R.id.rl_nickname, 421585486, 1941507511, -1627366108)) {
            showNicknameInput();
        } else if (JniBridge.jeq(id, R.id.rl_signature, -822653667, -1083733948, -2079754364)) {
            showSignatureDialog();
        } else if (JniBridge.jeq(id, R.id.rl_email, -1570300425, -128586129, -1347731131)) {
            showEmailInput();
        } else if (JniBridge.jeq(id, R.id.rl_password, 1454203598, -1965535807, 703372754)) {
            showPasswordDialog();
        } else if (JniBridge.jeq(id, R.id.rl_device, 828678983, -283792697, 736672605)) {
            showDeviceList();
        } else if (JniBridge.jeq(id, R.id.rl_vip, -1576631354, -2052669218, -767954491)) {
            startActivity(new Intent(this, Activity_Integral.class));
        } else if (JniBridge.jeq(id, R.id.rl_integral, 1882554726, 1971091195, -254786240)) {
            startActivity(new Intent(this, Activity_Integral_Record.class));
        } else if (JniBridge.jeq(id, R.id.rl_invite_count, 1682343110, 1495833915, -923292896)) {
            startActivity(new Intent(this, Activity_InvitedList.class));
        } else if (JniBridge.jeq(id, R.id.rl_invite_friends, -1876415232, 1661740165, 113097560)) {
            startActivity(new Intent(this, Activity_InviteFriends.class));
        } else if (JniBridge.jeq(id, R.id.rl_invite_code, -1212270523, -1002406200, -2040007600)) {
            // The invite row has three outcomes. With no code yet it asks the server to assign
            // one. With an invite code status of 1 it refuses with a toast. Otherwise it opens the
            // code input. submitInviteCode sets that status to 1, so the input can be used only
            // once per loaded profile.
            if (JniBridge.jo(userInfo, 556204966, -423652310, 838935889) != null) {
                if (JniBridge.ji(TextUtils.isEmpty(userInfo.getInviteCode()) ? 1 : 0, 510018716, 1836711408, -2038035535) != 0) {
                    // No invite code yet, request one from the server
                    requestInviteCodeBinding();
                } else {
                    // Invite code exists, check if it's been modified (status 1 means not modifiable)
                    Integer status = userInfo.getInviteCodeStatus();
                    if (JniBridge.jo(status, 365013734, 1247714250, -1442413583) != null
                            && JniBridge.jeq(status, 1, 658949703, -1109150924, 1866254254)) {
                        // Status is 1, cannot be modified
                        ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{1117,42574,40591,57955,61463,28457,47967,55466,14241}, 321960189));
                    } else {
                        // Otherwise, allow user to input invite code
                        showInviteCodeInput();
                    }
                }
            }
        } else if (JniBridge.jeq(id, R.id.tv_right, -1391424539, -846100329, -1793543761)) {
            showUnavailableToast();
        } else if (JniBridge.jeq(id, R.id.tv_logout, 397242739, 1198874283, -1522426619)) {
            showLogoutDialog();
        }
    }

    /**
     * The frame editor needs the profile held in AppSettings.logLevel, so it is blocked with a
     * toast until a fetch has filled that field. The boolean extra goes to the editor; its result
     * arrives in onAvatarFrameResult.
     */
    public final void openAvatarFrame() {
        if (JniBridge.jo(AppSettings.logLevel, -319273421, -1517002111, -1124755857) == null) {
            ToastUtils.showToastDefault(this,
                    StringEncrypt.r(new int[]{65470,31377,46126,16116,1474,17136,37255,63173,41868,45107,34612,58213}, 321960189));
            return;
        }
        Intent intent = new Intent(this, Activity_AvatarFrame.class);
        intent.putExtra(StringEncrypt.r(new int[]{38075,11723,59105,45540,28853,8375,56852,38597,23782,15277,64853,46862}, 321960189), true);
        avatarFrameLauncher.launch(intent);
    }

    /**
     * When the result code equals a ConstEncrypt value, the storage permission and picker flow
     * starts. In every case the frame is redrawn afterwards, because the editor may have changed
     * it.
     */
    public final void onAvatarFrameResult(ActivityResult result) {
        if (JniBridge.jeq(result.getResultCode(), ConstEncrypt.a(1706148423, -1876396213), -2071905658, -1678622778,
                -353716323)) {
            ensureStoragePermission();
        }
        refreshAvatarImage();
    }

    public final void refreshAvatarImage() {
        // Native state check; a non-zero state is handed to its handler
        int state = JniBridge.x(2038688920);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }
        // Falls back to AppSettings.logLevel when userInfo is still null, so a frame can be drawn
        // before this screen's own fetch has finished.
        UserInfoSource.UserInfo subject = JniBridge.jo(userInfo, -1249697007, 512405658, 1586504022) != null
                ? userInfo : AppSettings.logLevel;
        // When both profiles exist and the jac test on the pair fails, the frame stored on
        // AppSettings.logLevel is copied onto subject. This keeps the frame shown here in step
        // with the app-wide profile.
        if (JniBridge.jo(subject, -1757602146, 1601558612, 1037136919) != null
                && JniBridge.jo(AppSettings.logLevel, 851901273, 2143945959, -1198174877) != null
                && !JniBridge.jac(subject, AppSettings.logLevel, 1856750105, -585002259, 1175708201)) {
            subject.setAvatarFrame(AppSettings.logLevel.getAvatarFrame());
        }
        AvatarFrameUtils.applyFrame(avatarFrameImage, avatarRing, AvatarFrameUtils.resolveFrame(subject));
    }

    /**
     * Refuses to open while userInfo is null. changeNickname calls userInfo.getNickname without a
     * null check, so it depends on this guard having passed.
     */
    public final void showNicknameInput() {
        if (JniBridge.jo(userInfo, 1361217833, -881037956, 1875334792) == null) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{57845,20366,43375,53734,7049,30703,36038,6615,41868,45107,34612,58213,37114,51269}, 321960189));
            return;
        }

        MaterialInputDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{56115,18560,32955,51321}, 321960189))
                .setHint(StringEncrypt.r(new int[]{7978,41514,47083,55228,2330}, 321960189))
                .setInitialText(userInfo.getNickname())
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setMaxEms(ConstEncrypt.a(668318290, -766768993))
                .setPositiveText(StringEncrypt.r(new int[]{56064,30433}, 321960189))
                .setCallback(this::changeNickname)
                .show4(getSupportFragmentManager());
    }

    public final void showSignatureDialog() {
        int state = JniBridge.x(-547055541);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }
        String currentSignature = signatureText.getText().toString();
        // When the label still shows the text refreshProfileViews writes for a missing signature
        // (both use the same StringEncrypt input), the dialog starts from the empty-array value.
        // The user then does not edit the placeholder as if it were real text.
        String initialText = JniBridge.ji(StringEncrypt.r(new int[]{62047,18521,40432,58756}, 321960189).equals(currentSignature) ? 1 : 0,
                2056388173, -545104316, 1351226068) != 0 ? StringEncrypt.r(new int[0], 321960189) : currentSignature;

        MaterialInputDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{56115,18560,40432,58756}, 321960189))
                .setHint(StringEncrypt.r(new int[]{7978,41514,47083,51959,9447}, 321960189))
                .setInitialText(initialText)
                .setInputType(ConstEncrypt.a(-1576458177, 1469225699))
                .setSingleLine(false)
                .setMaxLines(2)
                .setMaxEms(ConstEncrypt.a(-1035331628, 936617245))
                .setPositiveText(StringEncrypt.r(new int[]{56064,30433}, 321960189))
                .setCallback(this::changeSignature)
                .show4(getSupportFragmentManager());
    }

    public final void showEmailInput() {
        String currentEmail = emailText.getText().toString();
        // Uses the same placeholder test as the signature dialog, matching the value
        // refreshProfileViews writes when the email is empty.
        String initialText = JniBridge.ji(StringEncrypt.r(new int[]{62455,42503,39392}, 321960189).equals(currentEmail) ? 1 : 0,
                785771271, 896742044, -297833658) != 0 ? StringEncrypt.r(new int[0], 321960189) : currentEmail;

        // Takes the stored email, not the label text, as the value to compare against. changeEmail
        // uses it to reject an unchanged address; when there is no stored email, the empty-array
        // StringEncrypt value is passed instead.
        String statisticsAccount = JniBridge.jo(userInfo, 1890419059, 613996568, -1582502986) != null
                && JniBridge.ji(TextUtils.isEmpty(userInfo.getEmail()) ? 1 : 0, 1953704245, 275330057, -1853640735) == 0
                ? userInfo.getEmail() : StringEncrypt.r(new int[0], 321960189);

        MaterialInputDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{56115,18560,30240,51768}, 321960189))
                .setHint(StringEncrypt.r(new int[]{7978,41514,47083,8487,2907}, 321960189))
                .setInitialText(initialText)
                .setInputType(ConstEncrypt.a(-69818624, 240063997))
                .setPositiveText(StringEncrypt.r(new int[]{56064,30433}, 321960189))
                .setCallback(newEmail -> changeEmail(statisticsAccount, newEmail))
                .show4(getSupportFragmentManager());
    }

    /**
     * The password dialog hands both the old and the new password to changePassword; no checks on
     * them are made in this file.
     */
    public final void showPasswordDialog() {
        MaterialPasswordDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{56115,18560,48456,51592}, 321960189))
                .setCallback(this::changePassword)
                .show5(getSupportFragmentManager());
    }

    /**
     * The number input type limits the keyboard, but pasted or other text can still arrive.
     * checkAndSubmitInviteCode therefore re-checks the trimmed value against a pattern before
     * anything is sent.
     */
    public final void showInviteCodeInput() {
        int state = JniBridge.x(1256755382);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }
        MaterialInputDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{56115,18560,30222,14974,2283,57295,36236,5719,4974,24317,45881,56394,65086}, 321960189))
                .setHint(StringEncrypt.r(new int[]{38123,25332,33790,60126}, 321960189))
                .setInitialText(StringEncrypt.r(new int[0], 321960189))
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .setPositiveText(StringEncrypt.r(new int[]{60595,30243,43360,54448}, 321960189))
                .setCallback(this::checkAndSubmitInviteCode)
                .show4(getSupportFragmentManager());
    }

    /**
     * Logout takes effect only through the confirm callback, so dismissing the dialog leaves the
     * session untouched.
     */
    public final void showLogoutDialog() {
        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{1245,31811,37109,61148}, 321960189))
                .setMessage(StringEncrypt.r(new int[]{60595,30243,28431,8585,8464,22204,33075,49853,41887}, 321960189))
                .setCallback(this::logout)
                .show3(getSupportFragmentManager());
    }

    public final void showUnavailableToast() {
        int state = JniBridge.x(-109613577);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }
        ToastUtils.showToastDefault(this,
                StringEncrypt.r(new int[]{7978,23808,46965,57598,16313,47294,43144,6513,54476,29738,38912}, 321960189));
    }

    /**
     * Needs a loaded profile with a non-empty user id; otherwise it shows the same toast used when
     * the profile is not loaded. The account data is fetched again, and DeviceListCallback
     * receives it.
     */
    public final void showDeviceList() {
        int state = JniBridge.x(135647926);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }
        if (JniBridge.jo(userInfo, 1380779122, -862766330, 1799851433) != null
                && JniBridge.ji(TextUtils.isEmpty(userInfo.getUserId()) ? 1 : 0, 398793289, -2052708362, 1744473954) == 0) {
            ApiClient apiClient = new ApiClient();
            apiClient.fetchAccountAsync(new DeviceListCallback(this));
        } else {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{57845,20366,43375,53734,7049,30703,36038,6615,41868,45107,34612,58213,37114,51269}, 321960189));
        }
    }

    /**
     * Each call creates its own ApiClient and listener, so overlapping calls (resume plus
     * pull-to-refresh) can both finish, and whichever response arrives last wins. Both callbacks
     * move to the UI thread before touching views or toasts.
     */
    private void loadUserInfo() {
        ApiClient apiClient = new ApiClient();

        apiClient.fetchAccountAsync(new ApiClient.ResultListener() {
            @Override
            public void fail(int code, String msg) {
                int state = JniBridge.x1(1067514731);
                if (state != 0) {
                    if (state == 1) {
                        IntegrityStateOne.handle();
                    } else if (state == 2) {
                        IntegrityStateTwo.handle();
                    } else if (state == 3) {
                        IntegrityStateThree.handle();
                    } else {
                        IntegrityStateDefault.handle();
                    }
                    return;
                }
                // On a non-zero state the error toast is not shown.
                runOnUiThread(() -> showError(msg));
            }

            @Override
            public void onSuccess(String msg, String url) {
                runOnUiThread(() -> handleUserInfo(msg));
            }

            private void showError(String error) {
                ToastUtils.showToastDefault(Activity_UserProfile.this, error);
            }

            private void handleUserInfo(String json) {
                try {
                    Gson gson = new Gson();
                    // Gson throws on malformed JSON; the catch below turns that, and any other
                    // exception thrown in the block, into a toast.
                    UserInfoSource userState = gson.fromJson(json, UserInfoSource.class);

                    // A response that parses but has no user object changes nothing, with no
                    // toast, and leaves the previous userInfo in place.
                    if (JniBridge.jo(userState, 325919718, 279540341, -161619122) != null
                            && JniBridge.jo(userState.getUserInfo(), 596675674, 304476163, -1003696508) != null) {
                        userInfo = userState.getUserInfo();
                        // Apply the locally cached value if one is set
                        if (JniBridge.ji(TextUtils.isEmpty(AppSettings.cachedDeviceId) ? 1 : 0, 1900213993, 2088895925, -128368255) == 0) {
                            // A non-empty AppSettings.cachedDeviceId replaces the server's avatar.
                            // applyUploadedAvatar stores the newly uploaded URL there, so it keeps
                            // showing until clearPendingAvatar clears the value, even if the
                            // server still returns the old avatar.
                            userInfo.setAvatar(AppSettings.cachedDeviceId);
                        }
                        // AppSettings.logLevel points at the same object as userInfo, so later
                        // setters on either one are seen through both.
                        AppSettings.logLevel = userInfo;

                        // Sync latest user info to UserSession
                        UserSession.applyUser(userInfo);
                        // The user is applied to the live session first and then saved as a login
                        // result.
                        UserSession.saveLoginResult(userInfo, Activity_UserProfile.this);

                        // Update UI with user information
                        refreshProfileViews();
                    }
                } catch (Exception e) {
                    // Any failure inside the block, including a RuntimeException thrown while
                    // refreshing views, leads to this toast.
                    ToastUtils.showToastDefault(Activity_UserProfile.this,
                            StringEncrypt.r(new int[]{36298,58575,2310,18718,42411,55816,7671,33071}, 543499468));
                }
            }

        });
    }

    /**
     * Returns quietly while userInfo is null, which lets callers such as clearPendingAvatar invoke
     * it at any time. Every text field has a fallback for an empty value, so stale text from an
     * earlier profile is not left behind.
     */
    public final void refreshProfileViews() {
        int state = JniBridge.x1(-1491477402);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }
        if (JniBridge.jo(userInfo, 1080796050, 698685903, -1672017792) == null) {
            return;
        }

        // The avatar source is chosen in order. A valid local file from ImageLoader means loading
        // AppSettings.cachedChannel, the compressed picked image. Otherwise, when no change is
        // pending, the server avatar or the default resource is used. Otherwise the current image,
        // such as the picker preview, is left alone.
        if (JniBridge.jo(ImageLoader.getValidLocalFile(), 658532229, -1378997890, 2132278310) != null) {
            ImageLoader.loadWithSignature(this, AppSettings.cachedChannel, avatarImage, false);
        } else if (JniBridge.ji(avatarChanged ? 1 : 0, -1046838465, -1761981031, -1560707973) == 0) {
            if (JniBridge.ji(TextUtils.isEmpty(userInfo.getAvatar()) ? 1 : 0, -1558496681, 1003250252, 1833888454) == 0) {
                ImageLoader.loadWithSignature(this, userInfo.getAvatar(), avatarImage, false);
            } else {
                avatarImage.setImageResource(AppContext.getDefaultAvatarRes(this));
            }
        }
        // The frame is redrawn on every refresh, because a newly fetched profile can carry a
        // different frame.
        refreshAvatarImage();

        // An empty nickname is replaced by a StringEncrypt label, and signature and email below
        // follow the same pattern. The signature and email fallbacks are the values their dialogs
        // later detect and blank out.
        if (JniBridge.ji(TextUtils.isEmpty(userInfo.getNickname()) ? 1 : 0, -318674529, 341268719, 214926253) == 0) {
            nicknameText.setText(userInfo.getNickname());
        } else {
            nicknameText.setText(StringEncrypt.r(new int[]{6916,25491,43060,55051,6080,43897,41224,61599,9584}, 321960189));
        }

        if (JniBridge.ji(TextUtils.isEmpty(userInfo.getSignature()) ? 1 : 0, -505270127, 1134318740, 1474811608) == 0) {
            signatureText.setText(userInfo.getSignature());
        } else {
            signatureText.setText(StringEncrypt.r(new int[]{62047,18521,40432,58756}, 321960189));
        }

        if (JniBridge.ji(TextUtils.isEmpty(userInfo.getEmail()) ? 1 : 0, 1916000628, -826686748, 1226025293) == 0) {
            emailText.setText(userInfo.getEmail());
        } else {
            emailText.setText(StringEncrypt.r(new int[]{62455,42503,39392}, 321960189));
        }

        String userId = userInfo.getUserId();
        // A null id leaves the empty-array value. Otherwise the id gets a StringEncrypt prefix,
        // which copyUserId does not include because it reads the id from userInfo instead.
        userIdText.setText(JniBridge.jo(userId, -1453502124, -1145832950, -411625085) != null
                ? StringEncrypt.r(new int[]{38036,11773,59054}, 321960189) + userId
                : StringEncrypt.r(new int[0], 321960189));

        refreshVipInfo();

        if (JniBridge.jo(inviteCodeText, 1011269210, -696269936, 530632471) != null) {
            String inviteCode = userInfo.getInviteCode();
            inviteCodeText.setText(JniBridge.ji(TextUtils.isEmpty(inviteCode) ? 1 : 0, -1061582422, 732791552, 512604279) != 0
                    ? StringEncrypt.r(new int[]{58468,31810,37777,54169}, 321960189) : inviteCode);
        }

        if (JniBridge.jo(inviteCountText, 1717779477, -1565136365, 827286747) != null) {
            // A missing invite count is shown as 0 instead of failing on unboxing.
            int inviteCount = JniBridge.jo(userInfo.getInviteCount(), 2061124165, -1612474420, 278947668) != null
                    ? userInfo.getInviteCount().intValue() : 0;
            inviteCountText.setText(String.valueOf(inviteCount));
        }

        if (JniBridge.jo(integralText, 709745780, 1731691616, -1193022775) != null) {
            // getIntegral is used without a null check, so its value is shown in both the row and
            // the hero tile, the latter with its own prefix.
            int integral = userInfo.getIntegral();
            integralText.setText(String.valueOf(integral));
        }

        // Hero integral tile
        if (JniBridge.jo(heroIntegralText, -1486065712, 1231788064, 463357229) != null) {
            heroIntegralText.setText(
                    StringEncrypt.r(new int[]{51410,46022,47247,45481}, 321960189) + userInfo.getIntegral());
        }
    }

    /**
     * A user who is not VIP gets a fixed label. A VIP user gets the TimeUtils value, but only when
     * it is non-empty and equals neither of two StringEncrypt values. Every other case falls
     * through to the second of those values.
     */
    public final void refreshVipInfo() {
        if (JniBridge.ji(UserSession.isVipUser() ? 1 : 0, -1570675831, -889956621, -1660123225) == 0) {
            vipInfoText.setText(StringEncrypt.r(new int[]{62581,16664,33159,61065,57584,28637,35390}, 321960189));
            return;
        }
        String expireTime = TimeUtils.defaultValue();
        if (JniBridge.ji(TextUtils.isEmpty(expireTime) ? 1 : 0, 1243287960, 202603438, -1282287381) == 0) {
            if (JniBridge.ji(StringEncrypt.r(new int[]{56263,31201,33188,50326,5538}, 321960189).equals(expireTime) ? 1 : 0,
                    -1862762375, 2120031912, 456928268) == 0
                    && JniBridge.ji(StringEncrypt.r(new int[]{56263,31201,47996,15950,6133}, 321960189).equals(expireTime) ? 1 : 0,
                    346721641, 1769395518, -2008683894) == 0) {
                vipInfoText.setText(expireTime);
                return;
            }
        }
        vipInfoText.setText(StringEncrypt.r(new int[]{56263,31201,47996,15950,6133}, 321960189));
    }

    /**
     * Returning true consumes the long press, so the view's normal click handling does not also
     * run.
     */
    public final boolean onUserIdLongClick(View v) {
        copyUserId();
        return true;
    }

    public final boolean onInviteCodeLongClick(View v) {
        copyInviteCode();
        return true;
    }

    /**
     * Copies the user id to the clipboard and confirms with a toast. With no profile or an empty
     * id it shows a different toast and copies nothing.
     */
    public final void copyUserId() {
        int state = JniBridge.x(29684970);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }
        if (JniBridge.jo(userInfo, 1970399777, 708361760, -1429149988) != null
                && JniBridge.ji(TextUtils.isEmpty(userInfo.getUserId()) ? 1 : 0, 1272707291, -1856349304, 790106510) == 0) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(
                    StringEncrypt.r(new int[]{38078,11733,59111,45561,28808,8360,56839,38616,23780}, 321960189));
            String deviceId = userInfo.getUserId();
            // When the length test against a ConstEncrypt limit fails, only a tail of the id is
            // copied, starting at the index JniBridge.g gives for the length and a second
            // constant. Ids that pass the test are copied whole.
            String idToCopy = !JniBridge.jle(deviceId.length(), ConstEncrypt.a(1334123768, -1172525524), -405180011,
                    -1750325807, -2048072039)
                    ? deviceId.substring(JniBridge.g(deviceId.length(), ConstEncrypt.a(-791748991, 626486357)))
                    : deviceId;
            ClipData clip = ClipData.newPlainText(StringEncrypt.r(new int[]{57845,20366,59079,45517}, 321960189), idToCopy);
            clipboard.setPrimaryClip(clip);
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{57845,20366,59079,45517,11544,31178,35920,50330,3818,46832,39494}, 321960189));
        } else {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{57845,20366,59079,45517,62301,29457,34647,7055}, 321960189));
        }
    }

    /**
     * The login state is saved as signed out, with -1 and empty-array values in place of the
     * stored credentials. Then the login screen starts with ConstEncrypt intent flags, and this
     * activity finishes so Back does not return to the profile.
     */
    public final void logout() {
        UserSession.saveLoginState(
                this,
                false,
                -1,
                StringEncrypt.r(new int[0], 321960189),
                StringEncrypt.r(new int[0], 321960189),
                StringEncrypt.r(new int[0], 321960189)
        );

        ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{51503,48569,46964,51186,12223}, 321960189));

        Intent intent = new Intent(this, LoginActivity.class);
        // The flags value is an Intent flag combination from ConstEncrypt; it decides how the
        // login screen relates to the existing task.
        intent.setFlags(ConstEncrypt.a(603527676, -966776031));
        startActivity(intent);
        finish();
    }

    /**
     * Validates the dialog's text before any network call. Empty text or a length that fails the
     * ConstEncrypt limit gives one toast, and an unchanged nickname gives another. Only new,
     * non-empty names within the limit reach submitEmailChange, despite that method's name.
     */
    public final void changeNickname(String newNickname) {
        int state = JniBridge.x2(1452385641);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }
        if (JniBridge.ji(newNickname.isEmpty() ? 1 : 0, 464162182, -1741880886, 1981693585) != 0
                || !JniBridge.jle(newNickname.length(), ConstEncrypt.a(-1447445853, 1545603182), 1438168382,
                -2018687019, 663502902)) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{62184,21577,29681,61231,16080,8438,56907,38555,23734,30190,42606,52301}, 321960189));
            return;
        }

        if (JniBridge.ji(newNickname.equals(userInfo.getNickname()) ? 1 : 0, 277345117, -1504007005, 1128590627) != 0) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{63612,19120,43360,54448}, 321960189));
            return;
        }

        submitEmailChange(newNickname);
    }

    /**
     * Sends the text it receives, here the new nickname, as the third argument of
     * submitStatisticsAsync. The local named nickname actually holds userInfo.getAvatar, and goes
     * in the second slot. It returns without a request while userInfo is null.
     */
    public final void submitEmailChange(String newEmail) {
        int state = JniBridge.x2(-252581261);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }
        if (JniBridge.jo(userInfo, 2012398157, -831601335, 1275442649) == null) {
            return;
        }

        String nickname = userInfo.getAvatar();
        ApiClient apiClient = new ApiClient();

        apiClient.submitStatisticsAsync(
                userInfo.getUserId(),
                nickname,
                newEmail,
                null,
                null,
                new ApiClient.ResultListener() {
                    @Override
                    public void fail(int code, String msg) {
                        int state = JniBridge.x(-1163283176);
                        if (state != 0) {
                            if (state == 1) {
                                IntegrityStateOne.handle();
                            } else if (state == 2) {
                                IntegrityStateTwo.handle();
                            } else if (state == 3) {
                                IntegrityStateThree.handle();
                            } else {
                                IntegrityStateDefault.handle();
                            }
                            return;
                        }
                        runOnUiThread(() -> showFailure(msg));
                    }

                    @Override
                    public void onSuccess(String msg, String url) {
                        int state = JniBridge.x2(-767341827);
                        if (state != 0) {
                            if (state == 1) {
                                IntegrityStateOne.handle();
                            } else if (state == 2) {
                                IntegrityStateTwo.handle();
                            } else if (state == 3) {
                                IntegrityStateThree.handle();
                            } else {
                                IntegrityStateDefault.handle();
                            }
                            return;
                        }
                        // The value captured when the dialog closed is passed on, so
                        // handleResponse applies exactly what was sent.
                        runOnUiThread(() -> handleResponse(msg, newEmail));
                    }

                    private void showFailure(String error) {
                        ToastUtils.showToastDefault(Activity_UserProfile.this,
                                StringEncrypt.r(new int[]{52406,24919,43017,11034,38982}, -2113387272) + error);
                    }

                    private void handleResponse(String json, String newEmail) {
                        int state = JniBridge.x1(-1600005690);
                        if (state != 0) {
                            if (state == 1) {
                                IntegrityStateOne.handle();
                            } else if (state == 2) {
                                IntegrityStateTwo.handle();
                            } else if (state == 3) {
                                IntegrityStateThree.handle();
                            } else {
                                IntegrityStateDefault.handle();
                            }
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int code = jsonObject.optInt(StringEncrypt.r(new int[]{33544,14944,61788,42586}, -2113387272), 0);
                            String msg = jsonObject.optString(StringEncrypt.r(new int[]{33542,14972,61791}, -2113387272), StringEncrypt.r(new int[0], -2113387272));

                            // Only the ConstEncrypt success code updates the profile. The sent
                            // text becomes userInfo's nickname, AppSettings.logLevel and the label
                            // follow, and syncUserInfo pushes it to UserSession. Other codes show
                            // the server message, or a fixed text when that is empty.
                            if (JniBridge.jeq(code, ConstEncrypt.a(-503279813, 395918638), 57627801, 1315626037, -1197720975)) {
                                ToastUtils.showToastDefault(Activity_UserProfile.this, StringEncrypt.r(new int[]{52406,24919,37672,62624}, -2113387272));
                                userInfo.setNickname(newEmail);
                                AppSettings.logLevel = userInfo;
                                nicknameText.setText(newEmail);
                                syncUserInfo();
                            } else {
                                ToastUtils.showToastDefault(Activity_UserProfile.this,
                                        JniBridge.ji(TextUtils.isEmpty(msg) ? 1 : 0, 2092161498, 523746249, -1776430898) != 0
                                                ? StringEncrypt.r(new int[]{52406,24919,43017,11034}, -2113387272) : msg);
                            }
                        } catch (JSONException e) {
                            ToastUtils.showToastDefault(Activity_UserProfile.this,
                                    StringEncrypt.r(new int[]{52406,24919,43017,11034,38982}, -2113387272) + e.getMessage());
                        }
                    }

                }
        );
    }

    /**
     * A signature that fails the length test against a ConstEncrypt limit is rejected with a
     * toast. A valid signature is sent only when a profile with a non-empty user id is loaded;
     * otherwise nothing happens and no message is shown. ProfileSaveCallback receives the text so
     * it can apply it once the request returns.
     */
    public final void changeSignature(String newSignature) {
        if (!JniBridge.jle(newSignature.length(), ConstEncrypt.a(-881401171, 1055871076), 936056240, 1240688919,
                -1952330118)) {
            ToastUtils.showToastDefault(this,
                    StringEncrypt.r(new int[]{61347,31156,29681,61231,16103,41018,21475,6509,23730,15348,45843,60476,31249}, 321960189));
            return;
        }

        if (JniBridge.jo(userInfo, -2044547739, -1981967286, -93942798) != null
                && JniBridge.ji(TextUtils.isEmpty(userInfo.getUserId()) ? 1 : 0, -786227018, -1523611019, -2120935394) == 0) {
            ApiClient apiClient = new ApiClient();
            apiClient.submitPairAsync(
                    userInfo.getUserId(),
                    newSignature,
                    new ProfileSaveCallback(this, newSignature)
            );
        }
    }

    /**
     * Requires a loaded profile with a non-empty user id, otherwise it shows a toast. Success is
     * decided from the JSON code field, not from the callback type. Nothing in the local profile
     * changes either way.
     */
    public final void changePassword(String oldPwd, String newPwd) {
        if (JniBridge.jo(userInfo, -722047849, 278440651, 838300801) != null
                && JniBridge.ji(TextUtils.isEmpty(userInfo.getUserId()) ? 1 : 0, -1850101216, -225841350, -1767247929) == 0) {
            ApiClient apiClient = new ApiClient();
            apiClient.submitCredentialsAsync(
                    userInfo.getUserId(),
                    oldPwd,
                    newPwd,
                    new ApiClient.ResultListener() {
                        @Override
                        public void fail(int code, String msg) {
                            runOnUiThread(() -> showFailure(msg));
                        }

                        @Override
                        public void onSuccess(String msg, String url) {
                            int state = JniBridge.x2(-504376536);
                            if (state != 0) {
                                if (state == 1) {
                                    IntegrityStateOne.handle();
                                } else if (state == 2) {
                                    IntegrityStateTwo.handle();
                                } else if (state == 3) {
                                    IntegrityStateThree.handle();
                                } else {
                                    IntegrityStateDefault.handle();
                                }
                                return;
                            }
                            runOnUiThread(() -> handleResponse(msg));
                        }

                        private void showFailure(String error) {
                            ToastUtils.showToastDefault(Activity_UserProfile.this,
                                    StringEncrypt.r(new int[]{45,39566,26198,7046,59117,25300,61002}, -1639541314) + error);
                        }

                        private void handleResponse(String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int code = jsonObject.optInt(StringEncrypt.r(new int[]{23432,58080,10716,32474}, -1639541314), 0);
                                String msg = jsonObject.optString(StringEncrypt.r(new int[]{23430,58108,10719}, -1639541314), StringEncrypt.r(new int[0], -1639541314));

                                if (JniBridge.jeq(code, ConstEncrypt.a(-1773816941, 1675362694), -704851915, -1328263721,
                                        -1867436225)) {
                                    ToastUtils.showToastDefault(Activity_UserProfile.this,
                                            StringEncrypt.r(new int[]{45,39566,26198,7046,56780,48494}, -1639541314));
                                } else {
                                    // A non-success code shows the server message as it is, with
                                    // no fallback for an empty message, unlike the other handlers
                                    // in this file.
                                    ToastUtils.showToastDefault(Activity_UserProfile.this, msg);
                                }
                            } catch (Exception e) {
                                ToastUtils.showToastDefault(Activity_UserProfile.this,
                                        StringEncrypt.r(new int[]{45,39566,26198,7046,59117,25300}, -1639541314));
                            }
                        }

                    }
            );
        } else {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{57845,20366,43375,53734,62301,29457,34647,7055}, 321960189));
        }
    }

    /**
     * Called from initData during creation; the launcher field stays null when the state check
     * returns early.
     */
    public final void registerPickImageLauncher() {
        int state = JniBridge.x1(-716771491);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }
        pickImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onPickImageResult
        );
    }

    /**
     * With storage permission already granted it goes straight to the picker. Otherwise it first
     * explains the request in a confirm dialog, and only the positive button leads to
     * requestStoragePermission.
     */
    public final void ensureStoragePermission() {
        if (JniBridge.ji(PermissionUtils.hasStoragePermission(this) ? 1 : 0, 1052132298, 736824002, -523961387) != 0) {
            launchImagePicker();
        } else {
            MaterialConfirmDialog.newInstance()
                    .setTitle(StringEncrypt.r(new int[]{62366,48105,34142,51379}, 321960189))
                    .setMessage(StringEncrypt.r(new int[]{5994,32367,48598,57633,6057,46743,48171,5719,4746,29924,41997,59300}, 321960189))
                    .setPositiveText(StringEncrypt.r(new int[]{60595,30243}, 321960189))
                    .setNegativeText(StringEncrypt.r(new int[]{50955,16433}, 321960189))
                    .setCallback(this::requestStoragePermission)
                    .show3(getSupportFragmentManager());
        }
    }

    /**
     * The confirm callback can arrive after the user has left. Requesting a permission from a
     * finishing or destroyed activity is skipped, and PermissionResultListener handles the
     * system's answer.
     */
    public final void requestStoragePermission() {
        if (JniBridge.ji(isFinishing() ? 1 : 0, -744242248, -746183573, -172206834) == 0
                && JniBridge.ji(isDestroyed() ? 1 : 0, 1454612857, 915881774, -1782764406) == 0) {
            PermissionUtils.requestPermission(this, PermissionUtils.storagePermission, new PermissionResultListener(this));
        }
    }

    public final void launchImagePicker() {
        int state = JniBridge.x(712704271);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }
        // Builds a pick intent over the external image store. The action string comes from
        // StringEncrypt, and the result goes to onPickImageResult through the launcher.
        Intent pickIntent = new Intent(
                StringEncrypt.r(new int[]{38076,11735,59114,45563,28805,8366,56834,38532,23785,15274,64845,46862,345,17380,37163,52854,1028,19491,51741,3619,18410,36976,54258,1474,49016,29898}, 321960189),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        );
        pickImageLauncher.launch(pickIntent);
    }

    /**
     * Acts only on RESULT_OK with a non-null data intent and URI, so a cancelled picker does
     * nothing. Exceptions from path lookup, compression or decoding are logged and shown as a
     * toast.
     */
    public final void onPickImageResult(ActivityResult result) {
        int state = JniBridge.x1(1802183381);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }
        if (JniBridge.jeq(result.getResultCode(), Activity.RESULT_OK, 762433624, 1505341333, -2125345520)
                && JniBridge.jo(result.getData(), -938219462, 1499182697, 1691479182) != null) {
            Uri imageUri = result.getData().getData();
            if (JniBridge.jo(imageUri, -1743345218, 2055632712, 386493483) != null) {
                try {
                    String selectedPath = getFilePathFromUri(imageUri);

                    if (JniBridge.jo(selectedPath, -416210496, 1751096095, 2063009794) != null) {
                        // The picked file is compressed first, and the compressed copy, not the
                        // original, is previewed, cached and uploaded.
                        String compressedPath = ImageFileCache.compressWithDefaultSize(selectedPath);

                        Logger2.d(StringEncrypt.r(new int[]{51010,29810,45168,50126,64773,32579,56924,38538}, 321960189) + selectedPath);
                        Logger2.d(StringEncrypt.r(new int[]{51030,21136,45696,59255,685,44328,33250,38544,23712}, 321960189) + compressedPath);

                        // Decoding the compressed file confirms it is a readable image before any
                        // state changes. A null bitmap gives a toast and leaves avatarChanged and
                        // the cached path as they were.
                        Bitmap bitmap = BitmapFactory.decodeFile(compressedPath);
                        if (JniBridge.jo(bitmap, 639861332, -82320817, 682480326) != null) {
                            // The pending-avatar state is set before the upload begins. Later
                            // refreshes then keep showing the local preview, and
                            // AppSettings.cachedChannel lets ImageLoader find the file.
                            avatarChanged = true;
                            avatarPath = compressedPath;
                            AppSettings.cachedChannel = compressedPath;
                            AppSettings.syncing = true;
                            avatarImage.setImageBitmap(bitmap);

                            uploadAvatar();
                        } else {
                            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{49699,24574,49034,50575,10715,44514}, 321960189));
                        }
                    } else {
                        ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{5994,32367,45168,50126,64773,32579,34647,7055}, 321960189));
                    }
                } catch (Exception e) {
                    Logger2.d(StringEncrypt.r(new int[]{49699,24574,49034,50575,12264,32511,56924,38538}, 321960189) + e.getMessage());
                    ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{1236,20304,45168,50126,10715,44514}, 321960189));
                }
            }
        }
    }

    /**
     * Resolves a content URI to a file path through the content resolver. A query that throws is
     * logged, and both that case and a null cursor fall back to uri.getPath. An empty cursor or a
     * missing column makes getString throw, which onPickImageResult catches. The finally block
     * closes the cursor on every path out of the read.
     */
    public final String getFilePathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, null, null, null, null);
        } catch (Throwable throwable) {
            Logger2.d(StringEncrypt.r(new int[]{5994,32367,45168,50126,64773,32579,33124,51346,23738,15332}, 321960189) + throwable.getMessage());
        }
        if (JniBridge.jo(cursor, -2121608568, -1600643562, -729055677) == null) {
            return uri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(StringEncrypt.r(new int[]{38018,11741,59119,45565,28811}, 321960189));
                return cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Needs avatarPath from onPickImageResult. It shows a progress dialog, then uploads the file
     * asynchronously; ProfileLoadCallback receives the upload result.
     */
    public final void uploadAvatar() {
        if (JniBridge.jo(avatarPath, -830454909, -474241536, -660449442) == null) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{7978,31985,30343,54112,10718,28680}, 321960189));
            return;
        }

        progressDialog = MaterialProgressDialog.create()
                .setMessage(StringEncrypt.r(new int[]{65470,31377,36430,56514,9748,21120,56904,38532,23726}, 321960189));
        progressDialog.showDialog(getSupportFragmentManager());

        ApiClient apiClient = new ApiClient();
        apiClient.uploadFileAsync(avatarPath, new ProfileLoadCallback(this));
    }

    /**
     * Drops every pending-avatar marker in this activity and AppSettings. With avatarChanged
     * false, the following refresh shows userInfo's avatar, unless ImageLoader still reports a
     * valid local file.
     */
    public final void clearPendingAvatar() {
        avatarChanged = false;
        AppSettings.cachedChannel = null;
        AppSettings.cachedDeviceId = null;
        AppSettings.syncing = false;
        if (JniBridge.jo(userInfo, 1004216874, -667403579, 377137714) != null) {
            refreshProfileViews();
        }
    }

    /**
     * Records a finished upload. The URL goes into userInfo, or into AppSettings.logLevel when
     * userInfo is null, and UserSession is updated with nulls for any field the missing profile
     * cannot supply. The URL is kept in AppSettings.cachedDeviceId, which handleUserInfo later
     * reapplies over the server value.
     */
    public final void applyUploadedAvatar(String avatarUrl) {
        avatarChanged = true;
        if (JniBridge.jo(userInfo, 184137876, 853953817, -846837936) != null) {
            userInfo.setAvatar(avatarUrl);
            AppSettings.logLevel = userInfo;
        } else if (JniBridge.jo(AppSettings.logLevel, 853357389, 397749764, -789467244) != null) {
            AppSettings.logLevel.setAvatar(avatarUrl);
        }
        UserSession.updateAccount(
                JniBridge.jo(userInfo, 342118233, -760878369, 861411163) != null ? userInfo.getNickname() : null,
                avatarUrl,
                JniBridge.jo(userInfo, 389507171, -50842934, 509012084) != null ? userInfo.getUserId() : null,
                JniBridge.jo(userInfo, 653353641, 1813784849, -1082853019) != null ? userInfo.getSignature() : null
        );
        if (JniBridge.ji(TextUtils.isEmpty(avatarPath) ? 1 : 0, -356327267, -164973373, -378411389) == 0) {
            AppSettings.cachedChannel = avatarPath;
        }
        AppSettings.cachedDeviceId = avatarUrl;
        // The time of the change is stored in AppSettings.avatarVersion, so each upload gets a
        // new, increasing marker.
        AppSettings.avatarVersion = System.currentTimeMillis();
        AppSettings.syncing = true;
        AppSettings.avatarDirty = true;
        AvatarCache.setChanged(getApplicationContext(), true);
    }

    /**
     * Saves an uploaded avatar URL to the account. An empty URL is ignored, and the id comes from
     * userInfo or, failing that, from AppSettings.logLevel. When neither gives an id, it shows a
     * toast and sends nothing. The URL is trimmed before sending, and the trimmed form is what
     * gets stored.
     */
    public final void submitAvatarUrl(String avatarUrl) {
        if (JniBridge.ji(TextUtils.isEmpty(avatarUrl) ? 1 : 0, 845464683, 943667113, -4046561) != 0) {
            return;
        }
        String userId = JniBridge.jo(userInfo, 1467575836, -1636714552, 1016163081) != null
                ? userInfo.getUserId() : null;
        // Fall back to the session user when the local user has no id
        String token = JniBridge.ji(TextUtils.isEmpty(userId) ? 1 : 0, 484089729, -424944347, 266924153) != 0
                && JniBridge.jo(AppSettings.logLevel, -1831149926, -1394089281, -878407944) != null
                ? AppSettings.logLevel.getUserId() : userId;
        if (JniBridge.ji(TextUtils.isEmpty(token) ? 1 : 0, 1201233995, 1224402256, -84265018) != 0) {
            ToastUtils.showToastDefault(this,
                    StringEncrypt.r(new int[]{52713,32118,43347,60113,10715,44514,8572,58242,16055,23790,35650,59454}, 321960189));
            return;
        }
        String trimmedUrl = avatarUrl.trim();
        ApiClient apiClient = new ApiClient();
        // The id goes first and the URL second, the same slot submitEmailChange fills with the
        // current avatar; the other fields are null.
        apiClient.submitStatisticsAsync(token, trimmedUrl, null, null, null, new ApiClient.ResultListener() {
            @Override
            public void fail(int code, String msg) {
                runOnUiThread(() -> showFailure(msg));
            }

            @Override
            public void onSuccess(String msg, String url) {
                int state = JniBridge.x2(-1229197157);
                if (state != 0) {
                    if (state == 1) {
                        IntegrityStateOne.handle();
                    } else if (state == 2) {
                        IntegrityStateTwo.handle();
                    } else if (state == 3) {
                        IntegrityStateThree.handle();
                    } else {
                        IntegrityStateDefault.handle();
                    }
                    return;
                }
                runOnUiThread(() -> handleResponse(msg, trimmedUrl));
            }

            private void showFailure(String error) {
                int state = JniBridge.x1(389018489);
                if (state != 0) {
                    if (state == 1) {
                        IntegrityStateOne.handle();
                    } else if (state == 2) {
                        IntegrityStateTwo.handle();
                    } else if (state == 3) {
                        IntegrityStateThree.handle();
                    } else {
                        IntegrityStateDefault.handle();
                    }
                    return;
                }
                ToastUtils.showToastDefault(Activity_UserProfile.this,
                        StringEncrypt.r(new int[]{1469,46370,24839,8837,57743,26038,59688}, -2109293401)
                                + (JniBridge.ji(TextUtils.isEmpty(error) ? 1 : 0, 1473253732, 1093289205, -479991988) != 0
                                ? StringEncrypt.r(new int[]{9176,39729,48067,62002}, -2109293401) : error));
            }

            private void handleResponse(String json, String newAvatar) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt(StringEncrypt.r(new int[]{23786,58754,11966,31160}, -2109293401), 0);
                    String msg = jsonObject.optString(StringEncrypt.r(new int[]{23780,58782,11965}, -2109293401),
                            StringEncrypt.r(new int[0], -2109293401));

                    if (JniBridge.jeq(code, ConstEncrypt.a(1518167319, -1343957246), -228536275, -297941239,
                            -372988423)) {
                        if (JniBridge.jo(userInfo, 123628707, -975928118, 924015284) != null) {
                            userInfo.setAvatar(newAvatar);
                            AppSettings.logLevel = userInfo;
                        } else if (JniBridge.jo(AppSettings.logLevel, 207011349, -2091738761, 2057147839) != null) {
                            AppSettings.logLevel.setAvatar(newAvatar);
                        }
                        syncUserInfo();
                        // On success the avatar is stored, UserSession is synced, and
                        // ResponsePopup may show something built from the raw JSON. The plain
                        // success toast appears only when no popup was shown, so the user never
                        // sees both.
                        if (JniBridge.ji(ResponsePopup.tryShow(Activity_UserProfile.this, json) ? 1 : 0, -494347344,
                                -163088092, -514453431) == 0) {
                            ToastUtils.showToastDefault(Activity_UserProfile.this,
                                    StringEncrypt.r(new int[]{1469,46370,29480,13824,58342}, -2109293401));
                        }
                    } else {
                        ToastUtils.showToastDefault(Activity_UserProfile.this,
                                JniBridge.ji(TextUtils.isEmpty(msg) ? 1 : 0, -1090177965, -2140494931, -889838301) != 0
                                        ? StringEncrypt.r(new int[]{1469,46370,24839,8837,57743,26038}, -2109293401) : msg);
                    }
                } catch (JSONException e) {
                    ToastUtils.showToastDefault(Activity_UserProfile.this,
                            StringEncrypt.r(new int[]{1469,46370,24839,8837,57743,26038,59688}, -2109293401)
                                    + e.getMessage());
                }
            }
        });
    }

    /**
     * Copies nickname, avatar, user id and signature from userInfo into UserSession. While
     * userInfo is null it does nothing.
     */
    public final void syncUserInfo() {
        if (JniBridge.jo(userInfo, -1505384633, -2028329022, -725208488) != null) {
            UserSession.updateAccount(
                    userInfo.getNickname(),
                    userInfo.getAvatar(),
                    userInfo.getUserId(),
                    userInfo.getSignature()
            );
        }
    }

    /**
     * Returns null unless the argument is a Map with a non-null value under a StringEncrypt key.
     * The value's string form is parsed as a JSON array of strings only when it is non-empty and
     * differs from a StringEncrypt sentinel. For example, a value of ["a","b"] gives a two-element
     * list. Parse errors are logged and also return null.
     */
    public final List parseStringList(Object o) {
        if (JniBridge.ji(JniBridge.i(o, Map.class) ? 1 : 0, -1918690220, 374097113, 1853286992) == 0) {
            return null;
        }
        try {
            Object value = ((Map) o).get(StringEncrypt.r(new int[]{38079,11734,59131,45543,28814,8323,56835,38620,23785,15271,64860,46872}, 321960189));
            if (JniBridge.jo(value, -237630346, 1888375593, 1958866306) == null) {
                return null;
            }
            String text = value.toString();
            if (JniBridge.ji(text.isEmpty() ? 1 : 0, -784053003, 734245012, 253644476) == 0
                    && JniBridge.ji(StringEncrypt.r(new int[]{38067,11724,59106,45541}, 321960189).equals(text) ? 1 : 0,
                    -1088154279, 1678855956, 783083664) == 0) {
                return (List) new Gson().fromJson(text, new TypeToken<List<String>>() {}.getType());
            }
            return null;
        } catch (Exception e) {
            Logger2.d(StringEncrypt.r(new int[]{7486,18985,27952,59534,8957,43183,34647,7055,23738,15332}, 321960189) + e.getMessage());
            return null;
        }
    }

    public final void showConfirmChangeDialog(String userId) {
        // A non-null id that fails the length test against a ConstEncrypt limit is cut to its
        // first characters, up to a second ConstEncrypt index. An id that passes is shown whole,
        // and a null id is shown as the empty-array value. Only this display text is shortened;
        // the confirm callback still receives the full id.
        String shortId = JniBridge.jo(userId, -429658472, -134889212, -468738751) != null
                && !JniBridge.jle(userId.length(), ConstEncrypt.a(-1403661275, 1506567920), 571481693, -1102145530, 1774662790)
                ? userId.substring(0, ConstEncrypt.a(1443937126, -1551300173))
                : JniBridge.jo(userId, 1220830511, -7772482, 1121235276) != null ? userId : StringEncrypt.r(new int[0], 321960189);

        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{7486,21352,27952,59534}, 321960189))
                .setMessage(StringEncrypt.r(new int[]{60595,30243,28431,14442,3643,43897,34657,38538}, 321960189) + shortId + StringEncrypt.r(new int[]{38141,31150,6545}, 321960189))
                .setPositiveText(StringEncrypt.r(new int[]{60595,30243}, 321960189))
                .setNegativeText(StringEncrypt.r(new int[]{50955,16433}, 321960189))
                .setCallback(() -> callBindAccount(userId))
                .show3(getSupportFragmentManager());
    }

    /**
     * The bind request runs only from the confirm button of showConfirmChangeDialog, after the
     * state check.
     */
    public final void callBindAccount(String userId) {
        int state = JniBridge.x2(-1813482273);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }
        bindAccount(userId);
    }

    /**
     * Sends the current user's id together with the target id. It needs a loaded profile with a
     * non-empty id, otherwise it shows the profile-not-loaded toast. JsonResponseCallback handles
     * the server's reply.
     */
    public final void bindAccount(String userId) {
        if (JniBridge.jo(userInfo, 1295742955, -408523270, 1594140876) != null
                && JniBridge.ji(TextUtils.isEmpty(userInfo.getUserId()) ? 1 : 0, 574482294, -377156704, 1042374155) == 0) {
            ApiClient apiClient = new ApiClient();
            apiClient.submitLoginAsync(userInfo.getUserId(), userId, StringEncrypt.r(new int[0], 321960189), new JsonResponseCallback(this));
        } else {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{57845,20366,43375,53734,7049,30703,36038,6615,41868,45107,34612,58213,37114,51269}, 321960189));
        }
    }

    /**
     * Used when the profile has no invite code. It fetches the user status, reads a code from the
     * response, and stores it on userInfo, AppSettings.logLevel, UserSession and the label. Unlike
     * submitInviteCode it leaves the invite code status alone, so the code can still be changed
     * afterwards.
     */
    public final void requestInviteCodeBinding() {
        ApiClient apiClient = new ApiClient();

        apiClient.fetchUserStatusAsync(new ApiClient.ResultListener() {
            @Override
            public void fail(int code, String msg) {
                runOnUiThread(() -> showFailure(msg));
            }

            @Override
            public void onSuccess(String msg, String url) {
                runOnUiThread(() -> handleResponse(msg));
            }

            private void showFailure(String error) {
                int state = JniBridge.x1(761177979);
                if (state != 0) {
                    if (state == 1) {
                        IntegrityStateOne.handle();
                    } else if (state == 2) {
                        IntegrityStateTwo.handle();
                    } else if (state == 3) {
                        IntegrityStateThree.handle();
                    } else {
                        IntegrityStateDefault.handle();
                    }
                    return;
                }
                ToastUtils.showToastDefault(Activity_UserProfile.this,
                        JniBridge.ji(TextUtils.isEmpty(error) ? 1 : 0, -749332925, 1094088642, 1744425820) != 0
                                ? StringEncrypt.r(new int[]{54389,31262,35336,2331}, 4175156) : error);
            }

            private void handleResponse(String json) {
                int state = JniBridge.x1(686371432);
                if (state != 0) {
                    if (state == 1) {
                        IntegrityStateOne.handle();
                    } else if (state == 2) {
                        IntegrityStateTwo.handle();
                    } else if (state == 3) {
                        IntegrityStateThree.handle();
                    } else {
                        IntegrityStateDefault.handle();
                    }
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt(StringEncrypt.r(new int[]{41225,6241,54109,33883}, 4175156), 0);
                    String msg = jsonObject.optString(StringEncrypt.r(new int[]{41223,6269,54110}, 4175156), StringEncrypt.r(new int[0], 4175156));

                    if (JniBridge.jeq(code, ConstEncrypt.a(1748007000, -1649817011), 1896232302, -2048867590,
                            25118025)) {
                        String inviteCode = jsonObject.optString(StringEncrypt.r(new int[]{41230,6255,54093,33887}, 4175156), StringEncrypt.r(new int[0], 4175156));

                        // When userInfo or the label is missing, a successful response is dropped
                        // without a toast.
                        if (JniBridge.jo(userInfo, -1875860906, -904097778, -1347059579) != null
                                && JniBridge.jo(inviteCodeText, 589724130, -2097837515, 1414152458) != null) {
                            // Update invite code
                            userInfo.setInviteCode(inviteCode);

                            // Update AppSettings
                            AppSettings.logLevel = userInfo;

                            // Update UserSession
                            UserSession.applyUser(userInfo);

                            // Update UI
                            inviteCodeText.setText(inviteCode);
                            ToastUtils.showToastDefault(Activity_UserProfile.this, StringEncrypt.r(new int[]{12778,37881,43832,61729,10061,30560,47438}, 4175156));
                        }
                    } else {
                        ToastUtils.showToastDefault(Activity_UserProfile.this,
                                JniBridge.ji(TextUtils.isEmpty(msg) ? 1 : 0, -2068195513, -541060549, -1361021023) != 0
                                        ? StringEncrypt.r(new int[]{54389,31262,35336,2331}, 4175156) : msg);
                    }
                } catch (JSONException e) {
                    ToastUtils.showToastDefault(Activity_UserProfile.this, StringEncrypt.r(new int[]{54389,31262,35336,2331}, 4175156));
                }
            }

        });
    }

    /**
     * A null entry becomes the empty-array value, and any other entry is trimmed. The result must
     * fully match a StringEncrypt pattern, because String.matches tests the whole string, before
     * submitInviteCode runs.
     */
    public final void checkAndSubmitInviteCode(String inviteCode) {
        String trimmedInviteCode = JniBridge.jo(inviteCode, -952922134, 644012373, 348709986) != null
                ? inviteCode.trim() : StringEncrypt.r(new int[0], 321960189);

        if (JniBridge.ji(trimmedInviteCode.matches(StringEncrypt.r(new int[]{38017,11741,59125,45503,28823}, 321960189)) ? 1 : 0,
                -1128394420, 1943017319, 989312246) == 0) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{1117,42574,40591,10738,16080,8433,37163,62426,2007}, 321960189));
            return;
        }

        submitInviteCode(trimmedInviteCode);
    }

    /**
     * Sends the checked code. On the ConstEncrypt success code it stores the code returned by the
     * server, falling back to the one typed in, and marks the status as 1. onClick reads that
     * status and refuses further edits. Failures show the server message, or a fixed text when the
     * message is empty.
     */
    public final void submitInviteCode(String inviteCode) {
        int state = JniBridge.x1(-530528133);
        if (state != 0) {
            if (state == 1) {
                IntegrityStateOne.handle();
            } else if (state == 2) {
                IntegrityStateTwo.handle();
            } else if (state == 3) {
                IntegrityStateThree.handle();
            } else {
                IntegrityStateDefault.handle();
            }
            return;
        }

        ApiClient apiClient = new ApiClient();
        apiClient.fetchUserDetailAsync(inviteCode, new ApiClient.ResultListener() {
                   @Override
                   public void fail(int code, String msg) {
                       runOnUiThread(() -> showFailure(msg));
                   }

                   @Override
                   public void onSuccess(String msg, String url) {
                       runOnUiThread(() -> handleResponse(msg, inviteCode));
                   }

                   private void showFailure(String error) {
                       int state = JniBridge.x1(672717394);
                       if (state != 0) {
                           if (state == 1) {
                               IntegrityStateOne.handle();
                           } else if (state == 2) {
                               IntegrityStateTwo.handle();
                           } else if (state == 3) {
                               IntegrityStateThree.handle();
                           } else {
                               IntegrityStateDefault.handle();
                           }
                           return;
                       }
                       ToastUtils.showToastDefault(Activity_UserProfile.this,
                               JniBridge.ji(TextUtils.isEmpty(error) ? 1 : 0, -70494572, -1171353547, -1266977668) != 0
                                       ? StringEncrypt.r(new int[]{29928,59227,4196,37751}, -1838669623) : error);
                   }

                   private void handleResponse(String json, String inviteCode) {
                       try {
                           JSONObject jsonObject = new JSONObject(json);
                           int code = jsonObject.optInt(StringEncrypt.r(new int[]{15205,33293,18737,7735}, -1838669623), 0);
                           String msg = jsonObject.optString(StringEncrypt.r(new int[]{15211,33297,18738}, -1838669623), StringEncrypt.r(new int[0], -1838669623));

                           if (JniBridge.jeq(code, ConstEncrypt.a(-518368757, 344186910), 1632680006, 1755806251, -59871056)) {
                               String realInviteCode = jsonObject.optString(StringEncrypt.r(new int[]{15202,33283,18721,7731}, -1838669623), inviteCode);

                               // The profile, the label, AppSettings.logLevel and UserSession all
                               // receive the same code, and the status is set to 1 in the same
                               // step, so the next tap on the invite row shows the cannot-modify
                               // toast.
                               if (JniBridge.jo(userInfo, 696088091, -659792396, 71866674) != null
                                       && JniBridge.jo(inviteCodeText, 340147529, -1855367179, 1891031137) != null) {
                                   // Update invite code
                                   userInfo.setInviteCode(realInviteCode);

                                   // Mark invite code as modified
                                   userInfo.setInviteCodeStatus(1);

                                   // Update AppSettings
                                   AppSettings.logLevel = userInfo;

                                   // Update UserSession
                                   UserSession.applyUser(userInfo);

                                   // Update UI
                                   inviteCodeText.setText(realInviteCode);
                                   ToastUtils.showToastDefault(Activity_UserProfile.this, StringEncrypt.r(new int[]{43910,2453,12628,20924,47624,60684,8994}, -1838669623));
                               }
                           } else {
                               ToastUtils.showToastDefault(Activity_UserProfile.this,
                                       JniBridge.ji(TextUtils.isEmpty(msg) ? 1 : 0, 65418870, 1134514710, -1243556163) != 0
                                               ? StringEncrypt.r(new int[]{29928,59227,4196,37751}, -1838669623) : msg);
                           }
                       } catch (JSONException e) {
                           ToastUtils.showToastDefault(Activity_UserProfile.this, StringEncrypt.r(new int[]{29928,59227,4196,37751}, -1838669623));
                       }
                   }

               }
        );
    }

    /**
     * Sends an email change. A non-empty address must pass isValidEmail, while an empty one skips
     * the format check and is replaced by the empty-array value. A value equal to the stored email
     * gives a toast and is not sent. Without a loaded profile and user id nothing is sent and no
     * message appears.
     */
    public final void changeEmail(String oldEmail, String newEmail) {
        if (JniBridge.ji(TextUtils.isEmpty(newEmail) ? 1 : 0, -1066514255, 923670158, 49933538) == 0
                && JniBridge.ji(isValidEmail(newEmail) ? 1 : 0, -1353888090, 1592415531, 71215440) == 0) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{7978,41514,47083,54912,5538,22083,20168,60699,2992,27780}, 321960189));
            return;
        }

        String finalNewEmail = JniBridge.ji(TextUtils.isEmpty(newEmail) ? 1 : 0, -97053223, 1266830441, 1143794541) != 0
                ? StringEncrypt.r(new int[0], 321960189) : newEmail.trim();

        // Compares the trimmed input with the stored email captured by showEmailInput, not with
        // the label text, so an address that differs only by surrounding spaces counts as
        // unchanged.
        if (JniBridge.ji(finalNewEmail.equals(oldEmail) ? 1 : 0, 1011978786, -173336748, 1013135275) != 0) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{1139,22024,33188,65127,5587}, 321960189));
            return;
        }

        if (JniBridge.jo(userInfo, 735160046, 1716889342, -1206013235) != null
                && JniBridge.ji(TextUtils.isEmpty(userInfo.getUserId()) ? 1 : 0, 11460065, -1984280745, 2089625707) == 0) {
            ApiClient apiClient = new ApiClient();
            // Only the fourth slot is filled, with the email; ResultMessageCallback receives the
            // new value so it can apply it after a reply.
            apiClient.submitStatisticsAsync(
                    userInfo.getUserId(),
                    null,
                    null,
                    finalNewEmail,
                    null,
                    new ResultMessageCallback(this, finalNewEmail)
            );
        }
    }

    /**
     * An empty or null address is invalid. Otherwise the address must match a StringEncrypt
     * pattern in full, since String.matches anchors both ends.
     */
    public final boolean isValidEmail(String email) {
        if (JniBridge.ji(TextUtils.isEmpty(email) ? 1 : 0, 630327209, -1051411302, 291441134) != 0) {
            return false;
        }
        return email.matches(StringEncrypt.r(new int[]{38022,11736,59043,45555,28843,8426,56892,38554,23725,15357,64791,46900,282,17357,37166,52823,1084,19510,51801,3638,18393,36981,54270,1445,48912,29914,15351,56027,40842,20640,8276}, 321960189));
    }
}
