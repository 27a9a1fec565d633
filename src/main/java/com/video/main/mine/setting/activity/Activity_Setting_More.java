/*
 * Runs a settings screen with rows for clearing the cache, checking for updates, player settings,
 * crash records, theme, font size, app style, the user profile and logout, and fills in labels for
 * each. initView binds every view and routes all row clicks to one id-based dispatcher, onClick.
 * initData then refreshes the cache size, theme name, font name and version summary from fields
 * that initView assigned, so it has to run after initView. Theme and font pages are opened through
 * launchers registered in onCreate, and a RESULT_OK coming back refreshes only the matching label.
 * Most methods first pass a constant to JniBridge; a nonzero result runs one of four trigger
 * helpers and returns early.
 */
package com.video.main.mine.setting.activity;

import android.UnsupportedHelper;
import android.ToastUtils;
import android.SystemBarsHelper;
import android.RuntimeThrower;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.PrefsHelper;
import android.graphics.drawable.GradientDrawable;
import android.AppSettings;
import android.AppUpdateHelper;
import android.os.Build;
import android.os.Bundle;
import android.AppUtils;
import android.ImageFileCache;
import android.text.TextUtils;
import android.ThemeColors2;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.UserSession;
import android.ThemeManager;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.video.R;
import com.video.activity.Activity_App_Style;
import com.video.activity.Activity_Font_Scale;
import com.video.activity.Activity_Theme_Mode;
import com.video.activity.Activity_UserProfile;
import com.video.app.UrlCenter;
import com.video.app.YcApp;
import com.video.app.crash.CrashRecordListActivity;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.utils.DeviceHelper;
import com.video.view.MaterialConfirmDialog;

import java.io.File;

/**
 * 设置2界面
 * 包含：清理缓存、版本更新、视频播放设置、主题、字体、退出登录
 */
public class Activity_Setting_More extends BaseActivity {

    /**
     * Written only by updateCacheSize with the formatted sum of the app cache and the matching
     * image files.
     */
    public TextView cacheSizeText;
    public TextView themeModeValue;
    public TextView fontScaleValue;
    /**
     * Shown or hidden by login state in both initView and initData, so a login change between the
     * two calls is picked up by initData.
     */
    public LinearLayout accountSection;
    /**
     * Starts out holding the version name and is the view handed to
     * AppUpdateHelper.checkForUpdateWithView when the update row is tapped.
     */
    public TextView newVersionText;
    /**
     * Holds the summary built by updateVersionInfo; copyVersionInfo copies back whatever this view
     * currently shows, the fallback text included.
     */
    public TextView versionInfoText;

    public ImageView backButton;
    public TextView titleText;

    /**
     * 注册：主题页回传
     */
    public ActivityResultLauncher themeLauncher;

    /**
     * 注册：字体页回传
     */
    public ActivityResultLauncher fontLauncher;

    /**
     * 恢复：记录状态
     */
    public Bundle savedState = null;

    /**
     * When JniBridge.x returns a nonzero state, the helper chosen by that state runs (1, 2, 3, or
     * any other value) and 0 is returned in place of the layout id; only a zero state yields the
     * real layout.
     */
    @Override
    public int getLayoutId() {
        int state = com.video.app.utils.JniBridge.x(1503625923);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                UnsupportedHelper.trigger();
            } else {
                NonInstantiable.trigger();
            }
            return 0;
        }
        return R.layout.activity_setting_more_layout;
    }

    @Override
    public void initView() {
        // The system night flag is passed through JniBridge.ji, and light status bars are
        // requested only when that result is zero, so a nonzero result keeps them off.
        boolean _sn = com.video.app.utils.JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, -211841733, -2104406557, -2074643963) != 0;
        SystemBarsHelper.forActivity(this).resetStatusBarColor().setLightStatusBars(!_sn).apply();

        // 初始化控件
        backButton = (ImageView) findViewById(R.id.iv_back);
        // Every clickable row shares this one handler, which picks a branch by view id; a new row
        // needs both a listener here and a matching branch in onClick.
        backButton.setOnClickListener(this::onClick);

        titleText = (TextView) findViewById(R.id.tv_title);
        // Every string in this class comes from StringEncrypt.r with the same second argument,
        // -498898862.
        titleText.setText(StringEncrypt.r(new int[]{16933, 3985}, -498898862));

        // 清理缓存
        LinearLayout clearCacheLayout = (LinearLayout) findViewById(R.id.ll_clear_cache);
        clearCacheLayout.setOnClickListener(this::onClick);

        // 版本更新
        LinearLayout versionUpdateLayout = (LinearLayout) findViewById(R.id.ll_version_update);
        versionUpdateLayout.setOnClickListener(this::onClick);

        // 视频播放设置
        LinearLayout playerSettingsLayout = (LinearLayout) findViewById(R.id.ll_player_settings);
        playerSettingsLayout.setOnClickListener(this::onClick);

        // 崩溃记录
        LinearLayout crashRecordLayout = (LinearLayout) findViewById(R.id.ll_crash_record);
        crashRecordLayout.setOnClickListener(this::onClick);

        // 主题模式设置
        LinearLayout themeSettingsLayout = (LinearLayout) findViewById(R.id.ll_theme_settings);
        themeSettingsLayout.setOnClickListener(this::onClick);
        themeModeValue = (TextView) findViewById(R.id.tv_theme_mode_value);

        // 字体大小
        LinearLayout fontSizeLayout = (LinearLayout) findViewById(R.id.ll_font_size);
        fontSizeLayout.setOnClickListener(this::onClick);
        fontScaleValue = (TextView) findViewById(R.id.tv_font_scale_value);

        // APP风格设置
        LinearLayout appStyleLayout = (LinearLayout) findViewById(R.id.ll_app_style);
        appStyleLayout.setOnClickListener(this::onClick);

        // 退出登录
        LinearLayout cancelLayout = (LinearLayout) findViewById(R.id.ll_cancel);
        cancelLayout.setOnClickListener(this::onClick);
        accountSection = (LinearLayout) findViewById(R.id.ll_section_account);

        cacheSizeText = (TextView) findViewById(R.id.tv_length);

        // 新版本提示
        newVersionText = (TextView) findViewById(R.id.tv_new_version);

        // 版本信息（长按复制）
        versionInfoText = (TextView) findViewById(R.id.tv_version_info);
        // The listener returns onVersionLongClick's boolean; true consumes the long press and
        // false lets it pass on.
        versionInfoText.setOnLongClickListener(this::onVersionLongClick);

        // This text view and the ll_cancel row both reach showLogoutDialog, so tapping either one
        // opens the same confirmation.
        TextView cancelButton = (TextView) findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this::onClick);

        // 个人信息
        LinearLayout personalInfoLayout = (LinearLayout) findViewById(R.id.ll_personal_info);
        personalInfoLayout.setOnClickListener(this::onClick);

        // A zero result from JniBridge.ji for the login flag sets the section to the visibility
        // value from ConstEncrypt.a; any other result shows it.
        if (com.video.app.utils.JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, -1483485070, 1694523438, 923402881) == 0) {
            accountSection.setVisibility(ConstEncrypt.a(-1703742410, 1877690083));
        } else {
            accountSection.setVisibility(View.VISIBLE);
        }

        newVersionText.setText(AppUtils.getVersionName(this));

        // applyTopWash returns at once for a null view, so a layout without this view still loads.
        applyTopWash(findViewById(R.id.v_set2_top_wash));
        initFooter();

        if (com.video.app.utils.JniBridge.jo(savedState, -2029958031, 2131118686, 228504818) != null) {
            savedState = null;
        }
    }

    /**
     * 初始化底部信息（APP 名称、版本、地址）
     */
    public final void initFooter() {
        // A nonzero state returns before either footer view is touched, leaving them as the layout
        // set them.
        int state = com.video.app.utils.JniBridge.x1(-1949913185);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                UnsupportedHelper.trigger();
            } else {
                NonInstantiable.trigger();
            }
            return;
        }
        TextView appInfoText = (TextView) findViewById(R.id.tv_set2_footer_app);
        TextView domainText = (TextView) findViewById(R.id.tv_set2_footer_domain);

        // App 名称 + 版本
        String appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        String versionName = AppUtils.getVersionName(this);
        // The app label and the version name are joined by a separator string, for example a
        // label, the separator, then a version name such as 2.1.
        appInfoText.setText(appName + StringEncrypt.r(new int[]{51643, 28809}, -498898862) + versionName);

        // 地址
        String currentUrl = UrlCenter.getPrivacyUrl();
        // The privacy URL is normalized first; TextUtils.isEmpty counts both null and an empty
        // string as empty, and in that case the domain line gets the visibility from
        // ConstEncrypt.a instead of showing text.
        currentUrl = UrlCenter.normalizeUrl(currentUrl);
        if (com.video.app.utils.JniBridge.ji(TextUtils.isEmpty(currentUrl) ? 1 : 0, -558641999, 2003421548, 1547941632) != 0) {
            domainText.setVisibility(ConstEncrypt.a(1392646745, -1499748212));
        } else {
            domainText.setText(currentUrl);
            domainText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新缓存大小显示
     */
    public final void updateCacheSize() {
        // A nonzero state returns before the label is written, so the previous cache size stays on
        // screen.
        int state = com.video.app.utils.JniBridge.x1(-86707063);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                UnsupportedHelper.trigger();
            } else {
                NonInstantiable.trigger();
            }
            return;
        }
        // The total is the app cache plus the byte length of each file in the image directory
        // whose name passes both the prefix and the suffix test.
        long appCacheSize = AppUtils.getCacheSize(this);

        long imageCacheSize = 0;
        File imageDir = new File(ImageFileCache.getAppStorageDir(getApplicationContext()));
        // File.listFiles returns null when the path is not a directory or cannot be read, so both
        // this check and the null test below keep the loop from failing.
        if (com.video.app.utils.JniBridge.ji(imageDir.exists() ? 1 : 0, -606617712, -2034420520, -1460455019) != 0 && com.video.app.utils.JniBridge.ji(imageDir.isDirectory() ? 1 : 0, -447394538, -1164385473, -1437328140) != 0) {
            File[] prefixFiles = imageDir.listFiles((dir, name) -> com.video.app.utils.JniBridge.ji(name.startsWith(StringEncrypt.r(new int[]{51706, 28815, 48056, 60560, 11737, 32241, 33604, 52109, 434, 26343, 40992}, -498898862)) ? 1 : 0, -1446038956, -1721989153, -989198506) != 0 && com.video.app.utils.JniBridge.ji(name.endsWith(StringEncrypt.r(new int[]{51637, 28830, 48056, 60580}, -498898862)) ? 1 : 0, -937951160, 2122522667, 1124242110) != 0);
            if (com.video.app.utils.JniBridge.jo(prefixFiles, -913359719, -993018223, -119983915) != null) {
                // The index starts at 0 and the loop ends once JniBridge.jge returns true for the
                // index and the array length.
                for (int _fi = 0; !com.video.app.utils.JniBridge.jge(_fi, prefixFiles.length, 195291946, 903878593, -874885578); _fi++) {
                    File file = prefixFiles[_fi];
                    // File.length returns 0 for a file that vanished after listing, so a racing
                    // delete only lowers the sum.
                    imageCacheSize += file.length();
                }
            }
        }

        // For example, 2,000,000 bytes of app cache plus matching files of 300,000 and 700,000
        // bytes gives 3,000,000 before formatting.
        long totalCacheSize = appCacheSize + imageCacheSize;
        String cacheSize = AppUtils.formatFileSize(totalCacheSize);
        cacheSizeText.setText(cacheSize);
    }

    @Override
    public void initData() {
        // Login state is read again here rather than reused from initView, and accountSection is
        // touched only when JniBridge.jo of it is non-null.
        boolean _id = com.video.app.utils.JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, -427085907, -1135198168, -1354441384) != 0;
        if (!_id) {
            if (com.video.app.utils.JniBridge.jo(accountSection, 52473892, 1921106257, -2076654680) != null) {
                accountSection.setVisibility(ConstEncrypt.a(233257967, -125925062));
            }
        } else {
            if (com.video.app.utils.JniBridge.jo(accountSection, 1078743197, -772273752, 1680731112) != null) {
                accountSection.setVisibility(View.VISIBLE);
            }
        }
        // The four refreshes are independent; each writes its own label and each may return early
        // on its own guard.
        updateCacheSize();
        refreshThemeMode();
        refreshFontScale();
        updateVersionInfo();
    }

    /**
     * 注册主题页、字体页回传，并记录恢复状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerForActivityResult has to be called before the activity reaches STARTED, so both
        // launchers are registered ahead of super.onCreate.
        themeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onThemeResult);
        fontLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onFontResult);
        super.onCreate(savedInstanceState);
        // The bundle is kept only when JniBridge.jo of it is non-null; otherwise savedState keeps
        // its null default.
        if (com.video.app.utils.JniBridge.jo(savedInstanceState, 2146518898, -1555458791, 690053302) != null) {
            savedState = savedInstanceState;
        }
    }

    /**
     * 长按版本号：复制版本信息到剪贴板
     */
    private boolean onVersionLongClick(View v) {
        // A nonzero state returns false, so the long press is not consumed and nothing is copied.
        int state = com.video.app.utils.JniBridge.x2(313763822);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                UnsupportedHelper.trigger();
            } else {
                NonInstantiable.trigger();
            }
            return false;
        }
        copyVersionInfo();
        return true;
    }

    /**
     * 顶部洗色：跟随当前主题
     */
    private void applyTopWash(View view) {
        // bg is the plain activity background, and bgTop is the themePrimaryLightBg attribute,
        // which falls back to bg when the theme does not define it.
        if (com.video.app.utils.JniBridge.jo(view, 96393292, -1650731132, 1841085717) == null) {
            return;
        }
        int bg = ContextCompat.getColor(this, R.color.activity_background);
        int bgTop = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, bg);

        // 非深色模式时混合一点白色让顶部提亮
        if (com.video.app.utils.JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, 744058073, 1028039092, -460947536) == 0) {
            // blendARGB with ratio 0 keeps bgTop and with ratio 1 gives pure white, so the ratio
            // from ConstEncrypt.c sets how far toward white the top moves; this applies only
            // outside night mode.
            bgTop = ColorUtils.blendARGB(bgTop, 0xFFFFFFFF, ConstEncrypt.c(236151337, -976872391));
        }

        // The gradient runs top to bottom through three stops: bgTop, a blend of bgTop and bg, and
        // plain bg, so the bottom edge meets the page background.
        android.graphics.drawable.GradientDrawable washDrawable = new android.graphics.drawable.GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{bgTop, ColorUtils.blendARGB(bgTop, bg, ConstEncrypt.c(-727671443, 507064240)), bg}
        );
        view.setBackground(washDrawable);
    }

    public void onClick(View view) {
        // Branches are tried in order through JniBridge.jeq and the first match wins; an id with
        // no branch does nothing.
        int viewId = view.getId();

        if (com.video.app.utils.JniBridge.jeq(viewId, R.id.iv_back, 481778809, 1242248107, -1557799665)) {
            finish();
        } else if (com.video.app.utils.JniBridge.jeq(viewId, R.id.ll_clear_cache, 2136642966, 977935923, -1333184136)) {
            clearCache();
        } else if (com.video.app.utils.JniBridge.jeq(viewId, R.id.ll_version_update, 1124413418, 2097372405, -878722622)) {
            // The update check gets newVersionText so it can work with the same label that
            // initView filled with the version name.
            AppUpdateHelper.checkForUpdateWithView(this, newVersionText);
        } else if (com.video.app.utils.JniBridge.jeq(viewId, R.id.tv_cancel, -263790165, 25600390, 73003760) || com.video.app.utils.JniBridge.jeq(viewId, R.id.ll_cancel, -23661454, -77974283, -262835622)) {
            // 退出登录（确认弹窗）
            showLogoutDialog();
        } else if (com.video.app.utils.JniBridge.jeq(viewId, R.id.ll_player_settings, 48473751, 451682853, -308922769)) {
            // 视频播放设置
            Intent intent = new Intent(this, Activity_Player_Settings.class);
            // Player settings, crash records, profile and app style are opened with plain
            // startActivity, so nothing on this screen is refreshed when they close.
            startActivity(intent);
        } else if (com.video.app.utils.JniBridge.jeq(viewId, R.id.ll_crash_record, -2043001970, -1903441265, -47694884)) {
            // 崩溃记录
            startActivity(new Intent(this, CrashRecordListActivity.class));
        } else if (com.video.app.utils.JniBridge.jeq(viewId, R.id.ll_theme_settings, -931487720, -1046036272, -62533099)) {
            // 主题模式设置
            Intent themeIntent = new Intent(this, Activity_Theme_Mode.class);
            // Opening the theme page through themeLauncher sends its result to onThemeResult.
            themeLauncher.launch(themeIntent);
        } else if (com.video.app.utils.JniBridge.jeq(viewId, R.id.ll_font_size, -1941214773, 1631339772, 418291690)) {
            // 字体大小
            fontLauncher.launch(new Intent(this, Activity_Font_Scale.class));
        } else if (com.video.app.utils.JniBridge.jeq(viewId, R.id.ll_personal_info, -1435783955, -73287877, -1538021109)) {
            // 个人信息
            Intent profileIntent = new Intent(this, Activity_UserProfile.class);
            startActivity(profileIntent);
        } else if (com.video.app.utils.JniBridge.jeq(viewId, R.id.ll_app_style, -202185624, 2019000587, 2117916606)) {
            // APP风格设置
            startActivity(new Intent(this, Activity_App_Style.class));
        }
    }

    /**
     * 清理缓存，全部删除成功与否给出不同提示
     */
    public final void clearCache() {
        // The app cache is cleared first, then the matching image files are deleted one by one;
        // allDeleted starts at 1 and drops to 0 after any failed delete.
        AppUtils.clearCache(this);
        File imageDir = new File(ImageFileCache.getAppStorageDir(getApplicationContext()));
        int allDeleted = 1;
        if (com.video.app.utils.JniBridge.ji(imageDir.exists() ? 1 : 0, 1985319607, -768216853, 1375326337) != 0 && com.video.app.utils.JniBridge.ji(imageDir.isDirectory() ? 1 : 0, -924200663, -1710688421, -1485269841) != 0) {
            File[] prefixFiles = imageDir.listFiles((dir, name) -> {
                // This guard runs once for each directory entry, and a nonzero state rejects that
                // entry, so it is neither deleted nor counted as a failure.
                int state = com.video.app.utils.JniBridge.x1(-1258832938);
                if (state != 0) {
                    if (state == 1) {
                        RuntimeThrower.trigger();
                    } else if (state == 2) {
                        StateTwoHandler.trigger();
                    } else if (state == 3) {
                        UnsupportedHelper.trigger();
                    } else {
                        NonInstantiable.trigger();
                    }
                    return false;
                }
                return com.video.app.utils.JniBridge.ji(name.startsWith(StringEncrypt.r(new int[]{51706, 28815, 48056, 60560, 11737, 32241, 33604, 52109, 434, 26343, 40992}, -498898862)) ? 1 : 0, 2118849031, 723320844, -1597005610) != 0 && com.video.app.utils.JniBridge.ji(name.endsWith(StringEncrypt.r(new int[]{51637, 28830, 48056, 60580}, -498898862)) ? 1 : 0, -1914683936, 1809186292, 330068681) != 0;
            });
            // A missing directory or a null listing leaves allDeleted at 1, so that case still
            // shows the first toast.
            if (com.video.app.utils.JniBridge.jo(prefixFiles, -684078359, 877197242, 384339854) != null) {
                for (int _ci = 0; !com.video.app.utils.JniBridge.jge(_ci, prefixFiles.length, 1889748972, 1769069900, -330618755); _ci++) {
                    File file = prefixFiles[_ci];
                    if (com.video.app.utils.JniBridge.ji(file.delete() ? 1 : 0, -1618956224, 1950054028, 505574417) == 0) {
                        allDeleted = 0;
                    }
                }
            }
        }

        // The size is recomputed after the deletions, so the label shows what is left, including
        // any files that failed to delete.
        updateCacheSize();
        // The first toast is shown when JniBridge.ji returns nonzero for allDeleted, the second
        // when any delete failed.
        if (com.video.app.utils.JniBridge.ji(allDeleted, 1152195992, -895491878, 2074824607) != 0) {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{46728, 11175, 54733, 39113, 20412, 12062}, -498898862));
        } else {
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{22899, 8953, 50395, 46999, 17321, 2439, 55825, 18121}, -498898862));
        }
    }

    /**
     * 主题回传
     */
    public final void onThemeResult(ActivityResult result) {
        // A nonzero state returns before the result code is read, so the theme label is not
        // refreshed.
        int state = com.video.app.utils.JniBridge.x1(300470524);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                UnsupportedHelper.trigger();
            } else {
                NonInstantiable.trigger();
            }
            return;
        }
        // -1 is Activity.RESULT_OK; RESULT_CANCELED (0) or any other code leaves the label as it
        // was.
        if (!com.video.app.utils.JniBridge.jeq(result.getResultCode(), -1, 37090459, 847154612, -976040974)) {
            return;
        }
        refreshThemeMode();
    }

    /**
     * 字体回传
     */
    public final void onFontResult(ActivityResult result) {
        // The same RESULT_OK rule applies as for the theme page, but here no guard runs before it.
        if (!com.video.app.utils.JniBridge.jeq(result.getResultCode(), -1, 1880498078, -710621090, 1345021213)) {
            return;
        }
        refreshFontScale();
    }

    /**
     * 更新字体大小显示
     */
    public final void refreshFontScale() {
        int state = com.video.app.utils.JniBridge.x2(23269292);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                UnsupportedHelper.trigger();
            } else {
                NonInstantiable.trigger();
            }
            return;
        }
        // The stored scale is snapped to the nearest supported scale first, so a stored value
        // between two steps still maps to a name.
        int current = ThemeManager.findNearestFontScale(ThemeManager.getFontScale(this));
        fontScaleValue.setText(ThemeManager.getFontSizeName(current));
    }

    /**
     * 刷新主题模式显示
     */
    public final void refreshThemeMode() {
        int skin = ThemeManager.getSkinIndex();
        // The index is checked against both ends of skinNames; any out-of-range skin index shows a
        // fixed fallback string instead of throwing.
        String modeName = (skin >= 0 && !com.video.app.utils.JniBridge.jge(skin, ThemeManager.skinNames.length, -1049664602, -1021233003, -136844818)) ? ThemeManager.skinNames[skin] : StringEncrypt.r(new int[]{}, -498898862);
        themeModeValue.setText(modeName);
    }

    /**
     * 版本信息：展示版本 / 渠道 / 日志 / 设备标识。
     */
    public final void updateVersionInfo() {
        // A nonzero state returns before the try block, leaving versionInfoText with its previous
        // content.
        int state = com.video.app.utils.JniBridge.x(-2047992757);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                UnsupportedHelper.trigger();
            } else {
                NonInstantiable.trigger();
            }
            return;
        }
        // The whole summary is built inside one try, so an exception from any step replaces the
        // text with a single fallback string.
        try {
            String versionName = AppUtils.getVersionCode(this);
            String channel = YcApp.getChannel();

            // pendingErrorCode is read from preferences only while it is null and only when the
            // key exists, so a value already in memory is never overwritten here.
            if (com.video.app.utils.JniBridge.jo(AppSettings.pendingErrorCode, 1397241537, 1389565694, -201157918) == null) {
                SharedPreferences prefs = PrefsHelper.getPrefs(getApplicationContext(), AppSettings.spName);
                if (com.video.app.utils.JniBridge.ji(prefs.contains(StringEncrypt.r(new int[]{51662, 28844, 48013, 60573, 11763, 32210, 33652, 52141, 402, 26311}, -498898862)) ? 1 : 0, 1390080578, -1043278236, 1720948475) != 0) {
                    // The default 0 is never used, because the contains check above has already
                    // found the key.
                    AppSettings.pendingErrorCode = prefs.getInt(StringEncrypt.r(new int[]{51662, 28844, 48013, 60573, 11763, 32210, 33652, 52141, 402, 26311}, -498898862), 0);
                }
            }

            // The log text keeps this default while the code is null; otherwise it is one of two
            // strings, chosen by whether the code equals 1.
            String logText = StringEncrypt.r(new int[]{51662, 28817, 48035, 60577, 11715, 32246, 33614}, -498898862);
            if (com.video.app.utils.JniBridge.jo(AppSettings.pendingErrorCode, 193804331, -1864911800, 1858289342) != null) {
                logText = com.video.app.utils.JniBridge.jeq(AppSettings.pendingErrorCode.intValue(), 1, -2088832587, 2103432056, 196644880) ? StringEncrypt.r(new int[]{51669, 28826, 48063}, -498898862) : StringEncrypt.r(new int[]{51668, 28819, 48044}, -498898862);
            }

            String deviceId = DeviceHelper.getUniqueDeviceId(this);
            String deviceSource = DeviceHelper.getDeviceIdSource(this);
            // Build.BRAND and Build.PRODUCT are joined by a one-character separator string.
            String deviceBrand = Build.BRAND + StringEncrypt.r(new int[]{51643}, -498898862) + Build.PRODUCT;

            // Segments are appended in a fixed order: version, channel, log state, device id
            // source and id, then brand and product, with short separator strings between them.
            StringBuilder sb = new StringBuilder();
            sb.append(StringEncrypt.r(new int[]{51661, 28826, 48058, 60604, 11717, 32238, 33614, 52182, 486}, -498898862)).append(versionName);
            sb.append(StringEncrypt.r(new int[]{51643, 28895, 48011, 60583, 11725, 32239, 33614, 52105, 426, 26296, 41055}, -498898862)).append(channel);
            sb.append(StringEncrypt.r(new int[]{51643, 28895, 48027, 60603, 11725, 32245, 33621, 52127, 508, 26274}, -498898862)).append(logText).append(StringEncrypt.r(new int[]{51601}, -498898862));
            sb.append(deviceSource).append(StringEncrypt.r(new int[]{51617, 28895}, -498898862)).append(deviceId).append(StringEncrypt.r(new int[]{51601}, -498898862));
            sb.append(StringEncrypt.r(new int[]{51679, 28826, 48062, 60582, 11727, 32228, 33536, 52129, 425, 26342, 40986, 59969, 23627, 7926}, -498898862)).append(deviceBrand);

            // 登录后附加设备型号
            if (com.video.app.utils.JniBridge.ji(UserSession.isLoggedIn() ? 1 : 0, 1574268454, 852209162, -1702399247) != 0) {
                // The model comes from logLevel.getDeviceModel when logLevel is non-null and that
                // value is non-empty; otherwise AppSettings.deviceModel is used.
                String reportedModel = (com.video.app.utils.JniBridge.jo(AppSettings.logLevel, 119955683, 940592516, -894459974) != null && com.video.app.utils.JniBridge.ji(TextUtils.isEmpty(AppSettings.logLevel.getDeviceModel()) ? 1 : 0, 938788761, 852057883, -257676705) == 0)
                        ? AppSettings.logLevel.getDeviceModel()
                        : AppSettings.deviceModel;
                // The model line and its separator are appended only when the chosen model is
                // non-empty, so a logged-in user without a model gets the same text as a
                // logged-out one.
                if (com.video.app.utils.JniBridge.ji(TextUtils.isEmpty(reportedModel) ? 1 : 0, -1265694425, 917669512, 2007252338) == 0) {
                    sb.append(StringEncrypt.r(new int[]{51601}, -498898862));
                    sb.append(StringEncrypt.r(new int[]{51674, 28828, 48043, 60576, 11737, 32239, 33620, 52172, 399, 26310, 41029, 59917}, -498898862));
                    sb.append(reportedModel);
                }
            }

            versionInfoText.setText(sb.toString());
        } catch (Exception e) {
            // This fallback replaces the whole summary, so a later copy puts this text on the
            // clipboard.
            versionInfoText.setText(StringEncrypt.r(new int[]{51661, 28826, 48058, 60604, 11717, 32238, 33614, 52172, 431, 26348,
                    40985, 59970, 23633, 7856, 52258, 37688, 22861, 4468, 38742, 21290,
                    6838, 52599, 36548, 22689, 57874, 10662, 26292}, -498898862));
        }
    }

    /**
     * 复制版本信息到剪贴板
     */
    public final void copyVersionInfo() {
        // A nonzero state returns before the clipboard is touched, so a long press copies nothing.
        int state = com.video.app.utils.JniBridge.x1(-770165861);
        if (state != 0) {
            if (state == 1) {
                RuntimeThrower.trigger();
            } else if (state == 2) {
                StateTwoHandler.trigger();
            } else if (state == 3) {
                UnsupportedHelper.trigger();
            } else {
                NonInstantiable.trigger();
            }
            return;
        }
        try {
            // The service name comes from StringEncrypt.r, and the result is cast to
            // ClipboardManager.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(StringEncrypt.r(new int[]{51704, 28819, 48033, 60607, 11726, 32238, 33601, 52126, 418}, -498898862));
            // Copying happens only when both JniBridge.jo results are non-null; otherwise the
            // method ends without a toast.
            if (com.video.app.utils.JniBridge.jo(clipboard, -30845490, -1724182902, -1836324455) != null && com.video.app.utils.JniBridge.jo(versionInfoText, 759409989, -1083812984, 1740393488) != null) {
                String versionInfo = versionInfoText.getText().toString();
                clipboard.setPrimaryClip(ClipData.newPlainText(StringEncrypt.r(new int[]{48083, 6099, 62505, 36000}, -498898862), versionInfo));
            }
        } catch (Exception e) {
            // Any exception during lookup or copy shows this toast; a successful copy shows none
            // here.
            ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{37014, 8905, 58105, 25066}, -498898862));
        }
    }

    /**
     * 退出登录确认弹窗
     */
    private void showLogoutDialog() {
        // Only the confirm callback is set, so dismissing the dialog leaves the screen unchanged.
        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.r(new int[]{22939, 8453, 55320, 38389}, -498898862))
                .setMessage(StringEncrypt.r(new int[]{22939, 8453, 52659, 45978, 53939}, -498898862))
                .setCallback(this::logoutAndFinish)
                .show3(getSupportFragmentManager());
    }

    /**
     * 确认后：提示并返回结果
     */
    public final void logoutAndFinish() {
        ToastUtils.showToastDefault(this, StringEncrypt.r(new int[]{22939, 8453, 55768, 48720}, -498898862));
        // setResult has to be called before finish for the caller to receive it; the caller gets
        // RESULT_OK with an empty Intent.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
