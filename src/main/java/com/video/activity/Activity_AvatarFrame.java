/*
 * Lets the logged-in user preview avatar frames from a grid, pick one and wear it. initView binds
 * the views and paints the top gradient. initData reads the user from AppSettings, loads the
 * avatar, builds the AvatarFramePicker with refreshFrame as its selection callback, then shows the
 * worn frame. refreshFrame is the one place that redraws the preview, the texts and the wear
 * button from selectedFrame, wornFrame, level and wearing, so each state change ends by calling
 * it. wearFrame posts the selection through ApiClient, and onWearResponse updates wornFrame and
 * the user object only after it accepts the response body.
 */
package com.video.activity;

import android.ApiClient;
import android.AppSettings;
import android.AvatarFrameUtils;
import android.ThemeColors2;
import android.ThemeManager;
import android.ToastUtils;
import android.UserInfoSource;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.utils.ImageLoader;

/**
 * 头像框选择页：预览选中的头像框、在网格中选择并佩戴。
 */
public class Activity_AvatarFrame extends BaseActivity {

    /**
     * Created in initData; refreshFrame dereferences it, so refreshFrame must not run before the
     * picker exists.
     */
    public AvatarFramePicker frameGrid;
    public ImageView frameImage;
    public TextView nameText;
    public TextView hintText;
    public TextView wearButton;

    /**
     * Together with hideSuperAdmin, set once in initData and passed both to the picker and to
     * AvatarFrameUtils.buildFrameInfo.
     */
    public boolean superAdmin;       // 是否超管
    public boolean hideSuperAdmin;   // 是否隐藏超管
    /**
     * Stays 1 until initData reads the real level; refreshFrame hands it to
     * AvatarFrameUtils.getDefaultFrame.
     */
    public int level = 1;            // 用户等级，初始 1
    /**
     * Starts at -1, is loaded from the user in initData, and changes again only after a wear
     * response is accepted.
     */
    public int wornFrame = -1;       // 已佩戴的头像框
    /**
     * wearFrame reads this at click time, so it must always match what the preview shows.
     */
    public int selectedFrame = -1;   // 当前选中的头像框
    /**
     * Set before the request and cleared in both callbacks; it blocks a second request and helps
     * decide the button's enabled state.
     */
    public boolean wearing = false;  // 正在佩戴请求中

    /** 选中头像框并刷新预览、说明和佩戴按钮。 */
    public final void refreshFrame(int index) {
        // Stored first so a later wearFrame sends the same index the preview is drawn for.
        selectedFrame = index;
        // The preview id is either AvatarFrameUtils.getDefaultFrame(level) or the index itself,
        // chosen by a JniBridge check against -1.
        int frameId = JniBridge.jeq(index, -1, -831108292, 652883497, 486920136)
                ? AvatarFrameUtils.getDefaultFrame(level) : index;
        // 预览图叠加选中的头像框图层
        AvatarFrameUtils.applyFrame(frameImage, null, frameId);
        // Unlock state is asked for the raw index, not the resolved frameId, and is reused for
        // both the hint and the button.
        boolean unlocked = frameGrid.isUnlocked(index);
        // Three text cases: the first two set fixed name and hint texts, the first one with the
        // resolved frame's name inside the hint; the last case names the frame by index.
        if (JniBridge.jeq(index, -1, -1465018560, 662554398, 2051662467)) {
            nameText.setText(StringEncrypt.r(new int[]{33200, 9092, 1397, 22428}, -788841973));
            hintText.setText(StringEncrypt.r(new int[]{36229, 59299, 12629, 19215, 46859, 59960, 15773, 28863, 45750,
                    52016, 39555, 23657, 55231}, -788841973) + AvatarFrameUtils.getFrameName(frameId)
                    + StringEncrypt.r(new int[]{62310, 18951, 11643, 22428, 48214, 14751, 5244, 28026, 41346},
                    -788841973));
        } else if (JniBridge.ji(index, -582328660, 383719477, 1041036356) == 0) {
            nameText.setText(StringEncrypt.r(new int[]{16994, 64098, 7176, 28687, 47255, 53299}, -788841973));
            hintText.setText(StringEncrypt.r(new int[]{24453, 54069, 1798, 28687, 47255}, -788841973));
        } else {
            nameText.setText(AvatarFrameUtils.getFrameName(index));
            // The unlock text is either one of two fixed strings or a string built around the
            // index number, picked by checks against ConstEncrypt constants.
            String unlock = JniBridge.jeq(index, ConstEncrypt.a(-952879141, 850232598), 1013667991, -640450849,
                    270636181)
                    ? StringEncrypt.r(new int[]{24663, 64334, 12582, 32099, 42571, 58411}, -788841973)
                    : JniBridge.jeq(index, ConstEncrypt.a(1051259210, -885963898), -504805434, -1922935724,
                    -1726832305)
                    ? StringEncrypt.r(new int[]{17269, 57683, 12335, 30053, 59512, 47298, 18164, 16642, 36970,
                    61766, 660, 31703, 6255, 35210, 27349, 123, 59292, 43586, 14976}, -788841973)
                    : StringEncrypt.r(new int[]{3107, 46429}, -788841973) + index + StringEncrypt.r(new int[]{3151,
                    52802, 155, 28781, 47849, 47189, 18019, 3640, 39360, 8385, 14876}, -788841973);
            // Depending on the unlocked flag, the hint is either
            // AvatarFrameUtils.getFrameHint(index) or the unlock text built above.
            hintText.setText(JniBridge.ji(unlocked ? 1 : 0, 105309982, 1379281097, -1578533622) == 0
                    ? AvatarFrameUtils.getFrameHint(index) : unlock);
        }

        // 按钮：已佩戴 / 已解锁可佩戴 / 未解锁
        boolean worn = JniBridge.jeq(index, wornFrame, 1523469752, -1492194258, 140055371);
        // The worn flag is tested first, then unlocked; inside the unlocked case a further check
        // on the index picks one of two labels.
        wearButton.setText(JniBridge.ji(worn ? 1 : 0, -297446154, 2001677632, 1821625195) != 0
                ? StringEncrypt.r(new int[]{17158, 55103, 12305}, -788841973)
                : JniBridge.ji(unlocked ? 1 : 0, -125163719, 1827778453, 1642216049) != 0
                ? JniBridge.ji(index, -1331057555, -1426807457, -272319505) == 0
                ? StringEncrypt.r(new int[]{24505, 64256, 9992, 31220, 32798}, -788841973)
                : StringEncrypt.r(new int[]{17158, 55103}, -788841973)
                : StringEncrypt.r(new int[]{27461, 14012, 8619}, -788841973));
        // Needs all three flags, so a pending request disables the button; this is why wearFrame
        // sets wearing before it redraws.
        wearButton.setEnabled(JniBridge.ji(unlocked ? 1 : 0, -253827085, 1868617742, 1780976928) != 0
                && JniBridge.ji(worn ? 1 : 0, 1750477935, -1753453421, 179565089) == 0
                && JniBridge.ji(wearing ? 1 : 0, 1167236406, 1427516331, -451083200) == 0);
        // Full opacity when enabled, otherwise a dimmed value from ConstEncrypt.c.
        wearButton.setAlpha(JniBridge.ji(wearButton.isEnabled() ? 1 : 0, 841980517, 984376295, -48608417) != 0
                ? 1.0f : ConstEncrypt.c(-2077512770, 1330937605));

        // 反馈给网格：高亮选中格、标记当前佩戴格
        frameGrid.refreshTileStates(selectedFrame, wornFrame);
    }

    /** 佩戴当前选中的头像框：上报服务端，成功后更新本地用户信息。 */
    public final void wearFrame() {
        // Same static user source that initData checks.
        UserInfoSource.UserInfo user = AppSettings.logLevel;
        // Returns silently when the user check fails or a request is already pending, so double
        // taps send one request.
        if (JniBridge.jo(user, 1487139034, -2005011864, 625455215) == null
                || JniBridge.ji(wearing ? 1 : 0, -171657874, 707621347, 712013392) != 0) return;
        // Copied into a final local so both callbacks use the clicked frame even if the user picks
        // another tile while waiting.
        final int frameId = selectedFrame;
        wearing = true;
        refreshFrame(frameId); // 置按钮为禁用态
        // Both callbacks move to the UI thread with runOnUiThread before touching fields or views.
        new ApiClient().postReportAsync(user.getUserId(), frameId, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String responseJson, String rawBody) {
                runOnUiThread(() -> onWearResponse(responseJson, frameId, user));
            }

            @Override
            public void fail(int code, String msg) {
                // On failure the code and message are ignored: wearing is cleared, a fixed toast
                // is shown, and the redraw enables the button again while wornFrame stays
                // unchanged.
                runOnUiThread(() -> {
                    wearing = false;
                    ToastUtils.showToastDefault(Activity_AvatarFrame.this,
                            StringEncrypt.r(new int[]{19041, 62088, 6241, 20060, 11787, 2781, 1414, 25417, 27808, 4604},
                                    -1327841787));
                    refreshFrame(frameId);
                });
            }
        });
    }

    /**
     * Parses the body as JSON and compares an integer field with a constant; a mismatch takes the
     * message field (with fallback text), and a parse exception gives the same fallback text.
     */
    private void onWearResponse(String body, int frameId, UserInfoSource.UserInfo user) {
        // Cleared before parsing so that both the failure and the success path redraw with a
        // usable button.
        wearing = false;
        String fail = null; // null = 上报成功
        try {
            org.json.JSONObject json = new org.json.JSONObject(body);
            // JSONObject.optInt returns 0 when the key is missing or not a number, so such bodies
            // go down the comparison path.
            int rsCode = json.optInt(StringEncrypt.r(new int[]{13651, 35899, 18183, 4097}, -1327841787));
            if (!JniBridge.jeq(rsCode, ConstEncrypt.a(-1352685731, 1522931016), -1854112763, -910984857,
                    -1386825793)) {
                fail = json.optString(StringEncrypt.r(new int[]{13661, 35879, 18180}, -1327841787),
                        StringEncrypt.r(new int[]{31469, 55052, 7762, 40257}, -1327841787));
            }
        } catch (Exception e) {
            fail = StringEncrypt.r(new int[]{31469, 55052, 7762, 40257}, -1327841787);
        }
        // The early return leaves wornFrame, the user object and the activity result untouched.
        if (JniBridge.jo(fail, 1223473503, -1724490003, 608392559) != null) {
            ToastUtils.showToastDefault(this, fail);
            refreshFrame(frameId); // 复位按钮，不改动本地佩戴状态
            return;
        }
        // Commits in order: local worn frame, the user's frame id and frame info, the static
        // AppSettings.reporting flag, then RESULT_OK for the caller.
        wornFrame = frameId;             // 本地佩戴 = 服务端已确认
        user.setAvatarFrame(frameId);
        user.setFrameInfo(AvatarFrameUtils.buildFrameInfo(frameId, level, superAdmin, hideSuperAdmin));
        AppSettings.reporting = true;
        setResult(RESULT_OK);
        // The success toast text depends on a check on frameId.
        if (JniBridge.ji(frameId, 1365518678, -1978631390, 787341481) == 0) {
            ToastUtils.showToastDefault(this,
                    StringEncrypt.r(new int[]{26818, 57218, 2408, 18768, 33224, 59756}, -1327841787));
        } else {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{26818, 49981, 9559}, -1327841787));
        }
        // Redraws with the new wornFrame so the label, the enabled state and the grid marks follow
        // it.
        refreshFrame(frameId);
    }


    @Override
    public void initData() {
        UserInfoSource.UserInfo user = AppSettings.logLevel;
        // Depending on checks on the user and on an empty user id, shows a toast and finishes
        // before any field or the grid is set up, so refreshFrame is never reached.
        if (JniBridge.jo(user, 27010936, 1969720037, -2124275904) == null
                || JniBridge.ji(TextUtils.isEmpty(user.getUserId()) ? 1 : 0, -367240228, -1762013873,
                -1988352946) != 0) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{34712, 58435, 2119, 30318}, -788841973));
            finish();
            return;
        }
        // Profile values are read once here; later changes to the user are not picked up by this
        // page.
        level = AvatarFrameUtils.getUserLevel(user);
        superAdmin = user.isSuperAdmin();
        hideSuperAdmin = AvatarFrameUtils.isSuperAdminHidden();
        wornFrame = AvatarFrameUtils.getWornFrame(user); // 已佩戴的头像框

        // Uses AppSettings.cachedDeviceId or user.getAvatarUrl, chosen by a check on whether
        // cachedDeviceId is empty; the same URL is passed to the grid so the tiles preview the
        // same picture.
        String avatarUrl = JniBridge.ji(TextUtils.isEmpty(AppSettings.cachedDeviceId) ? 1 : 0, 1485070694,
                -1283930591, 509941146) == 0
                ? AppSettings.cachedDeviceId : user.getAvatarUrl();
        ImageLoader.loadWithSignature(this, avatarUrl, (ImageView) findViewById(R.id.iv_af_avatar), false);

        // 构建头像框网格，逻辑封装在 AvatarFramePicker。
        frameGrid = new AvatarFramePicker(
                (LinearLayout) findViewById(R.id.ll_af_grid), avatarUrl, level, superAdmin, hideSuperAdmin,
                this::refreshFrame);

        // 头像框解锁进度
        ((TextView) findViewById(R.id.tv_af_progress)).setText(
                StringEncrypt.r(new int[]{20893, 14012, 8619, 10523}, -788841973) + frameGrid.countUnlocked()
                        + StringEncrypt.r(new int[]{3136}, -788841973) + ConstEncrypt.a(1080494838, -1241597894));
        // 入场默认展示已佩戴的头像框
        refreshFrame(wornFrame);
    }

    @Override
    public void initView() {
        // The title is set only when the check on the found view passes.
        android.widget.TextView title = (android.widget.TextView) findViewById(R.id.tv_title);
        if (JniBridge.jo(title, -157136884, -1385834427, -1369562476) != null) {
            title.setText(StringEncrypt.r(new int[]{21851, 58820, 5754}, -788841973));
        }
        // 返回按钮：结束本页
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));

        // 顶部渐变铺底：主题浅色 → 过渡色 → 页面背景色；非夜间模式下起点再向白色混合
        android.view.View topWash = findViewById(R.id.v_af_top_wash);
        // The page background color is both the gradient's last stop and the fallback if the theme
        // attribute does not resolve.
        int pageGreyColor = androidx.core.content.ContextCompat.getColor(this, R.color.activity_background);
        int topWashPrimary = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, pageGreyColor);
        // In night mode the theme color is used as is; otherwise it is blended toward white by a
        // fraction from ConstEncrypt.c.
        int topWashColor = JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, 1692475818, 1944744836,
                -493690637) != 0
                ? topWashPrimary
                : ColorUtils.blendARGB(topWashPrimary, Color.WHITE, ConstEncrypt.c(2092962675, -1223332509));
        // The middle stop lies between the top color and the page color, so the gradient fades
        // into the background.
        int midWashColor = ColorUtils.blendARGB(topWashColor, pageGreyColor, ConstEncrypt.c(-47259793, 934768050));
        topWash.setBackground(new android.graphics.drawable.GradientDrawable(
                android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{topWashColor, midWashColor, pageGreyColor}));

        // 头像框预览 + 说明 + 佩戴按钮
        frameImage = findViewById(R.id.iv_af_frame);
        // These views must be bound before initData, because refreshFrame writes to them.
        nameText = findViewById(R.id.tv_af_name);
        hintText = findViewById(R.id.tv_af_hint);
        wearButton = findViewById(R.id.btn_af_wear);
        wearButton.setOnClickListener(v -> onWearClick(v));
        // 更换头像按钮
        findViewById(R.id.btn_af_change_avatar).setOnClickListener(v -> onChangeAvatarClick(v));
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that holds every view id looked up in initView and initData.
        return R.layout.activity_avatar_frame;
    }

    private void onBackClick(View v) {
        // Finishes without calling setResult here.
        finish();
    }

    /** 点击「更换头像」：走结束流程。 */
    private void onChangeAvatarClick(View v) {
        openProfileOrFinish();
    }

    /** 按启动参数决定：直接带结果码返回，或打开 Activity_UserProfile；随后关闭本页。 */
    public final void openProfileOrFinish() {
        // The launch flag defaults to false when the extra is missing.
        boolean returnResult = getIntent().getBooleanExtra(StringEncrypt.r(new int[]{3081, 46457, 32339, 10582,
                59399, 47109, 18086, 3703, 50260, 41759, 26087, 12220}, -788841973), false);
        // When the flag is set, only a ConstEncrypt result code is returned; otherwise
        // Activity_UserProfile is started with a boolean extra set to true.
        if (JniBridge.ji(returnResult ? 1 : 0, -1367325332, 1204780525, 483822172) != 0) {
            setResult(ConstEncrypt.a(-773019686, 611652310));
        } else {
            startActivity(new Intent(this, Activity_UserProfile.class)
                    .putExtra(StringEncrypt.r(new int[]{3103, 46434, 32351, 10576, 59399, 47124, 18082, 3705, 50246,
                            41751, 26105}, -788841973), true));
        }
        // Runs in both branches, so this page always closes.
        finish();
    }

    /** 底部佩戴按钮。 */
    private void onWearClick(View v) {
        // All guards against a missing user or a pending request are inside wearFrame.
        wearFrame();
    }

}
