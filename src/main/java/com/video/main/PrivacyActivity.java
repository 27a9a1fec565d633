/*
 * Shows a privacy-consent screen and records the user's choice before the main screen is allowed
 * to open. initView registers a back-press callback, finds the views, paints a themed gradient and
 * wires the two buttons; initData then builds the consent text, with coloured clickable spans over
 * the two policy titles and bold spans over two passages. Agreeing stores a flag in shared
 * preferences, initialises analytics and ad configuration, starts MainActivity and closes this
 * screen. Disagreeing only closes it. Each PolicySpan opens Activity_WebView on the URL chosen by
 * its linkType.
 */
package com.video.main;

import android.aj8;
import android.ToastUtils;
import android.bj8;
import android.content.Intent;
import android.content.SharedPreferences;
import android.PrefsHelper;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.AppSettings;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.ThemeColors2;
import android.view.View;
import android.widget.TextView;
import android.ThemeManager;
import android.yq7;
import android.zq7;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.video.R;
import com.video.activity.Activity_WebView;
import com.video.ad.AdConfigManager;
import com.video.app.UrlCenter;
import com.video.app.YcApp;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;

public class PrivacyActivity extends BaseActivity {
    /**
     * Assigned only in bindViews; until then all three views are null.
     */
    public TextView tv_privacy_msg;
    public TextView tv_agree;
    public TextView tv_disagree;


    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initView() {

        // The callback is created enabled, so it takes every system back press from this activity.
        // The callback never calls finish itself, so back does not close the screen on its own.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // State 0 swallows the back press; any other state goes to its handler
                switch (JniBridge.x(280377885)) {
                    case 0:
                        return;
                    case 1:
                        bj8.qx();
                        return;
                    case 2:
                        zq7.qx();
                        return;
                    case 3:
                        aj8.qx();
                        return;
                    default:
                        yq7.qx();
                        return;
                }
            }
        });

        bindViews();
        bindClickListeners();
    }

    /**
     * Handles the agree button, and also receives the clicked view from the lambda in
     * bindClickListeners.
     */
    public final void onAgreeClicked(View view) {
        // Opens an editor on the preferences file named by AppSettings.spName, the same file other
        // code must read to find the stored consent flag.
        SharedPreferences.Editor mEdit = PrefsHelper.editPrefs(getApplicationContext(), AppSettings.spName);
        mEdit.putBoolean(StringEncrypt.r(
                new int[]{30748, 49529, 2686, 23872, 39980, 52250, 12986, 31345, 45168, 55044, 4582, 23457, 60918, 44813, 32159, 8840, 59632, 41160, 9966},
                -957608775), true);
        // commit() writes synchronously, so the flag is stored before analytics and ads are
        // initialised and MainActivity starts. If the process dies right after the click, the
        // choice is still saved.
        mEdit.commit();
        YcApp.getInstance().initUmeng();
        AdConfigManager.initAdConfig();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        // Removes this screen from the back stack, so back from MainActivity does not return to
        // the consent text.
        finish();
    }

    /**
     * Declining stores nothing, so the consent flag stays unset.
     */
    public final void onDisagreeClicked(View view) {

        finish();
    }


    @Override
    public void initData() {
        showPrivacyText();
    }

    private void bindViews() {
        // Only state 0 binds the views; any other state goes to its handler
        int state = JniBridge.x2(1227850211);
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

        // These lookups must succeed before bindClickListeners and showPrivacyText run, since both
        // use the fields without null checks.
        tv_privacy_msg = findViewById(R.id.tv_privacy_msg);
        tv_agree = findViewById(R.id.tv_agree);
        tv_disagree = findViewById(R.id.tv_disagree);
        applyGradientBackground(findViewById(R.id.v_auth2_privacy_wash));
    }

    /**
     * Relies on bindViews having assigned tv_agree and tv_disagree first, which is why initView
     * calls it second.
     */
    public final void bindClickListeners() {
        tv_agree.setOnClickListener(v -> onAgreeClicked(v));
        tv_disagree.setOnClickListener(v -> onDisagreeClicked(v));
    }

    /**
     * Builds a three-stop vertical gradient from a theme colour down to the activity background,
     * so the top of the washed view blends into the page.
     */
    private void applyGradientBackground(View view) {
        // A null result from JniBridge.jo leaves the view with its layout background.
        if (JniBridge.jo(view, -1450627231, -956717387, -1695991031) == null) {
            return;
        }
        int background = ContextCompat.getColor(this, R.color.activity_background);
        // Falls back to the plain background colour when the theme does not define
        // themePrimaryLightBg, in which case the gradient is nearly flat.
        int expected = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, background);
        // The night-mode flag is passed as 1 or 0, and only a zero result lightens the top colour
        // toward white.
        if (JniBridge.ji(ThemeManager.isNightModeOn(this) ? 1 : 0, 914835407, 806096724, -216860090) == 0) {
            expected = ColorUtils.blendARGB(expected, Color.WHITE, ConstEncrypt.c(-1871509244, 1537636116));
        }
        // blendARGB mixes each channel as a*(1-r)+b*r. For example, with r of 0.5, a red channel
        // of 100 blended with 200 gives 150. The middle stop therefore lies between the top colour
        // and the background.
        int middle = ColorUtils.blendARGB(expected, background, ConstEncrypt.c(1767104009, -1547014956));
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{expected, middle, background});
        view.setBackground(gradient);
    }

    public final void showPrivacyText() {
        // The full consent text. The four substrings looked up below must occur in it exactly, or
        // indexOf returns -1 and setSpan rejects the negative start.
        String wholeStr = StringEncrypt.r(
                new int[]{
                        62341, 41406, 17653, 9184, 2624, 18323, 707, 11080, 15628, 36763, 30616, 27599, 47380, 40757, 60218, 23417, 36343, 56238, 5840, 58089, 43809, 7133, 45154, 42962, 7598, 54788, 39299, 26969, 8334, 15447,
                        44624, 27086, 13388, 2965, 37913, 22237, 15037, 52690, 14443, 20688, 36727, 6154, 64679, 48427, 50707, 6790, 5407, 21280, 31825, 57786, 60244, 46426, 27073, 5395, 40730, 26065, 2978, 55419, 34601,
                        23824, 16430, 35926, 27502, 65425, 16848, 44815, 54068, 3601, 21957, 35642, 57895, 10330, 34834, 10457, 59463, 35574, 37489, 1508, 49204, 3006, 27250, 453, 6605, 40563, 58090, 28966, 46094, 61446,
                        2131, 31381, 23961, 9867, 29140, 26167, 57611, 56194, 39102, 18973, 5517, 50692, 47067, 31403, 10352, 52355, 41184, 14092, 17972, 64338, 3650, 30252, 18767, 63339, 57205, 17335, 33017, 65294,
                        58557, 8543, 37004, 2539, 39922, 48521, 29870, 1201, 49831, 48521, 40531, 44672, 45786, 18126, 62748, 22005, 51915, 966, 33003, 45059, 55636, 15270, 21215, 40404, 54343, 51594, 19511, 24044,
                        56531, 33756, 27030, 51733, 191, 2254, 14428, 11445, 13767, 35054, 7249, 11035, 57863, 42938, 15562, 19491, 46070, 49694, 29361, 48982, 11763, 65025, 26254, 17021, 14457, 62912, 40273, 26443,
                        48630, 50480, 40490, 18567, 13507, 59817, 61974, 2361, 64814, 37482, 22740, 20461, 42183, 12810, 7205, 30626, 25755, 58829, 62167, 45865, 20933, 401, 65196, 56557, 18699, 12812, 35234, 48358,
                        61856, 60427, 7016, 3936, 31522, 12615, 49217, 14214, 35752, 39590, 55142, 5158, 24515, 47929, 2347, 59992, 26701, 24827, 49685, 48083, 21518, 19442, 57249, 34860, 28754, 49, 44154, 59617, 2486,
                        45049, 34831, 51596, 12900, 27564, 51642, 160, 51294, 47828, 7630, 4756, 32880, 23508, 49408, 57796, 20178, 21778, 7794, 62860, 34755, 20276, 30700, 34779, 49442, 18397, 11192, 56246, 4514,
                        23419, 25315, 59245, 21047, 58875, 27518, 4925, 15003, 34085, 24521, 51092, 3128, 40290, 63076, 58401, 50723, 1060, 26018, 47745, 59800, 10512, 25409, 38772, 4497, 14098, 58533, 36848, 56584,
                        13257, 45573, 46562, 7912, 46159, 29582, 38768, 65397, 41030, 32482, 60634, 49385, 63310, 39415, 8356, 63660, 63331, 15505, 28370, 33387, 52823, 31117, 44498, 8422, 29959, 36152, 40054, 12345,
                        56407, 38306, 34658, 5582, 1637, 9478, 16513, 636, 42125, 15675, 29490, 36687, 51740, 53868, 41002, 45424, 36298, 27536, 8490, 38788, 5403, 52707, 27956, 29202, 37745, 65260, 21065, 24468,
                        49299, 38707, 29860, 33441, 21708, 2388, 7211, 24444, 41432, 58731, 9195, 23243, 19660, 44913, 19972
                },
                -957608775);
        SpannableStringBuilder privacySS = new SpannableStringBuilder(wholeStr);

        // Uses the theme's colorPrimary for the link text, falling back to the app's colorPrimary
        // resource.
        int color = ThemeColors2.resolveThemeColor(this, R.attr.colorPrimary, ContextCompat.getColor(this, R.color.colorPrimary));

        String privacyTitle = StringEncrypt.r(
                new int[]{18552, 36955, 34562, 1494, 64075, 64611},
                -957608775);
        // indexOf finds only the first occurrence, so a repeated title gets its span only the
        // first time it appears.
        int privacyStart = wholeStr.indexOf(privacyTitle);
        int privacyEnd = privacyStart + privacyTitle.length();

        privacySS.setSpan(new ForegroundColorSpan(color), privacyStart, privacyEnd, ConstEncrypt.a(-1176701011, 1279608145));
        // linkType 1 marks the span over the privacy title. PolicySpan.onClick uses it to pick the
        // URL and page title.
        privacySS.setSpan(new PolicySpan(1), privacyStart, privacyEnd, ConstEncrypt.a(-1552310549, 1457531927));
        String termsTitle = StringEncrypt.r(
                new int[]{18552, 22406, 29664, 14361, 59155, 64611},
                -957608775);
        int termsStart = wholeStr.indexOf(termsTitle);
        int termsEnd = termsStart + termsTitle.length();

        privacySS.setSpan(new ForegroundColorSpan(color), termsStart, termsEnd, ConstEncrypt.a(1480689435, -1378339353));
        // linkType 2 marks the span over the terms title. It takes the other branch in onClick.
        privacySS.setSpan(new PolicySpan(2), termsStart, termsEnd, ConstEncrypt.a(1201069567, -1307611389));

        String boldStr1 = StringEncrypt.r(
                new int[]{10167, 22893, 23817, 23814, 40055, 52316, 13033, 9738, 54745, 34542, 20205, 1361, 49080, 14683, 62149, 27726, 47874, 49848, 16850, 45926, 61586, 33789, 28928, 46771, 7241, 60791, 46383, 31014, 1655, 35920},
                -957608775);
        int boldStart1 = wholeStr.indexOf(boldStr1);
        // The end is computed through JniBridge.f, unlike the other three spans, which add the
        // length to the start directly.
        int boldEnd1 = JniBridge.f(boldStart1, boldStr1.length());

        privacySS.setSpan(new ForegroundColorSpan(ConstEncrypt.a(397638670, 500551379)), boldStart1, boldEnd1, ConstEncrypt.a(-2019880618, 1912775594));
        privacySS.setSpan(new StyleSpan(Typeface.BOLD), boldStart1, boldEnd1, ConstEncrypt.a(1620973387, -1794660937));

        String boldStr2 = StringEncrypt.r(
                new int[]{13951, 36853, 33353, 550, 53140, 19565, 26928, 61920, 57770, 36050, 26386, 5439, 41677, 57408, 2178, 43264, 47911, 24564, 26838, 32924, 51694, 61906, 29174, 55590},
                -957608775);
        int boldStart2 = wholeStr.indexOf(boldStr2);
        int boldEnd2 = boldStart2 + boldStr2.length();

        privacySS.setSpan(new ForegroundColorSpan(ConstEncrypt.a(-979370275, -805745664)), boldStart2, boldEnd2, ConstEncrypt.a(-357726818, 523515746));
        privacySS.setSpan(new StyleSpan(Typeface.BOLD), boldStart2, boldEnd2, ConstEncrypt.a(1681017190, -1850999910));

        tv_privacy_msg.setText(privacySS);
        // Without LinkMovementMethod the TextView does not send taps to ClickableSpan, and neither
        // PolicySpan would open.
        tv_privacy_msg.setMovementMethod(LinkMovementMethod.getInstance());
        // Zero is fully transparent, so tapping a link shows no background highlight.
        tv_privacy_msg.setHighlightColor(0);
    }

    /**
     * Inner (non-static) class so onClick can use the enclosing activity as the Context for toasts
     * and intents.
     */
    public class PolicySpan extends ClickableSpan {
        /**
         * Set once at construction; 1 and 2 are the only values showPrivacyText passes.
         */
        public final int linkType;

        public PolicySpan(int linkType) {
            this.linkType = linkType;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Only state 0 removes the underline; any other state goes to its handler
            int state = JniBridge.x2(-1377331382);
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
            // Because super is not called, ClickableSpan's default link colour and underline are
            // never applied. The colour comes only from the ForegroundColorSpan set over the same
            // range.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            String url;
            String title;
            // When JniBridge.jeq returns true for linkType and 1, the span opens feedbackUrl. Any
            // other result opens pushKey.
            if (JniBridge.jeq(linkType, 1, -1447339411, -748198987, -1891267835)) {
                url = UrlCenter.feedbackUrl;
                title = StringEncrypt.r(
                        new int[]{15826, 22744, 17980, 12229},
                        -963914891);
            } else {
                url = UrlCenter.pushKey;
                title = StringEncrypt.r(
                        new int[]{64015, 44090, 31731, 12957},
                        -963914891);
            }
            // TextUtils.isEmpty is true for both null and "", so an unset URL shows a toast ending
            // in the page title, and no web view is opened.
            if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, -493403262, -568442886, -921645403) != 0) {
                ToastUtils.showShortToast(PrivacyActivity.this, StringEncrypt.r(new int[]{2589, 45777, 36737, 13989}, -963914891) + title);
                return;
            }
            Intent intent = new Intent(PrivacyActivity.this, Activity_WebView.class);
            // The extra keys must match the names Activity_WebView reads. Renaming any of them
            // here without changing that activity silently drops the value.
            intent.putExtra(StringEncrypt.r(new int[]{27883, 54658, 7868, 18862}, -963914891), StringEncrypt.r(
                    new int[]{27901, 54665, 7843, 18876, 35035, 55520, 9814},
                    -963914891));
            intent.putExtra(StringEncrypt.r(new int[]{27884, 54692, 7865, 18873, 35012}, -963914891), url);
            intent.putExtra(StringEncrypt.r(new int[]{27883, 54674, 7864, 18855, 35021}, -963914891), title);
            // The last extra is a boolean fixed at false for both links.
            intent.putExtra(StringEncrypt.r(
                    new int[]{27884, 54675, 7843, 18876, 35063, 55520, 9820, 28316, 42151, 50164, 1301, 20296, 63769, 48013, 26917, 13863, 64586, 46178, 12869, 63083, 49076},
                    -963914891), false);
            startActivity(intent);
        }
    }
}
