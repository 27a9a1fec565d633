/*
 * Runs a screen with a login panel and a registration panel, switched by switchTab together with
 * showLoginForm and showRegisterForm, and sends checked form input to a LoginManager presenter.
 * initView wires the views through bindViews, and initData creates the presenter and picks the
 * starting panel from a boolean Intent extra. The presenter reports back through a listener whose
 * callbacks use runOnUiThread, which leads to navigation on success, a confirm dialog on progress,
 * and a dialog or toast on error. Several entry points first switch on a JniBridge result and
 * carry on only when it is 0; any other value is passed to a state handler and the method returns.
 */
package com.video.main.login;

import android.NetworkChecker;
import android.StateDefaultHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.ThemeColors2;
import android.ThemeManager;
import android.ToastUtils;
import android.ViewAnimations;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.ImageViewCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.video.R;
import com.video.activity.Activity_Integral;
import com.video.activity.Activity_UserProfile;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.view.BoldTextView;
import com.video.view.MaterialConfirmDialog;

public class LoginActivity extends BaseActivity {

    /**
     * Null until initPresenter runs, so every submit path checks it before calling login,
     * loginAccount or requestLogin.
     */
    public LoginManager presenter;
    /**
     * Assigned in bindViews and read by submitLogin and submitLoginWithPassword, which fall back
     * to a decoded constant while these are null.
     */
    public TextInputEditText usernameInput;
    public TextInputEditText passwordInput;
    /**
     * The show*Form methods toggle these two panels: one is made VISIBLE and the other gets a
     * decoded visibility value, and each null check skips a panel the layout lacks.
     */
    public LinearLayout loginLayout;
    public LinearLayout registerLayout;

    /** Fades the button in once every given (non-null) input has text. */
    public static void bindButtonEnableState(View button, EditText... inputs) {
        // Only alpha changes here; the button stays clickable, so the submit methods must still
        // check every field themselves.
        float disabledAlpha = ConstEncrypt.decodeFloat(1397025153, -1740948166);
        // The alpha is kept in a one-element array so the lambda below can update the last applied
        // target.
        final float[] currentAlpha = {disabledAlpha};
        // All the inputs share this single checker through one watcher, so a change in any field
        // re-evaluates every field. Null inputs are skipped and so never keep the button faded.
        Runnable checker = () -> {
            boolean valid = true;
            for (EditText input : inputs) {
                if (input != null && TextUtils.isEmpty(input.getText())) {
                    valid = false;
                    break;
                }
            }
            float target = valid ? 1.0f : ConstEncrypt.decodeFloat(-962896640, 233081275);
            // The animation runs only when the target changes, so typing more characters into an
            // already valid form does not restart the fade on every keystroke.
            if (currentAlpha[0] != target) {
                currentAlpha[0] = target;
                button.animate().alpha(target)
                        .setDuration(ConstEncrypt.decodeLong(5330711455428488298L, 3343194948520517153L)).start();
            }
        };
        TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { checker.run(); }
        };
        for (EditText input : inputs) {
            if (input != null) {
                input.addTextChangedListener(watcher);
            }
        }
        // The starting alpha is set directly without animation. The checker then runs once, so
        // fields that already hold text animate the button to 1.0 at once.
        button.setAlpha(ConstEncrypt.decodeFloat(-649085540, 305162535));
        checker.run();
    }

    /**
     * The eye's activated flag records whether plain text is showing. Each click flips it, updates
     * the content description, and sets the transformation to null (plain text) or to password
     * masking.
     */
    public static void bindPasswordToggle(ImageView eye, EditText passwordInput) {
        if (eye == null || passwordInput == null) return;
        eye.setOnClickListener(v -> {
            boolean visible = !v.isActivated();
            v.setActivated(visible);
            v.setContentDescription(visible
                    ? StringEncrypt.decrypt(new int[]{59779, 17336, 22150, 8774}, 32669969)
                    : StringEncrypt.decrypt(new int[]{6445, 48973, 22150, 8774}, 32669969));
            // The cursor position is read before the transformation swap and restored after it, so
            // the caret stays where the user was typing. getSelectionEnd returns -1 when there is
            // no selection, and the check below skips that case.
            int selectionEnd = passwordInput.getSelectionEnd();
            passwordInput.setTransformationMethod(visible
                    ? null
                    : PasswordTransformationMethod.getInstance());
            if (selectionEnd >= 0) {
                passwordInput.setSelection(selectionEnd);
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * These static wrappers let the presenter listener in initPresenter call instance methods on a
     * given activity.
     */
    public static void showLoginRequiredDialog(LoginActivity activity) {
        activity.showLoginPrompt();
    }

    public static void openConfirmDialog(LoginActivity activity, String account, int days, int count) {
        activity.showConfirmDialog(account, days, count);
    }

    /**
     * Fills the registration invite field from the first clipboard item, but only when the text
     * contains a decoded marker. The text is split on that marker and the second piece is trimmed;
     * for example "A<marker> XYZ " gives "XYZ", and in "A<m>B<m>C" only "B" is used. String.split
     * treats the marker as a regular expression. Any exception is swallowed, so on failure the
     * field is left as it was.
     */
    public final void pasteInviteCode() {
        // Native state check; any non-zero state is handled and aborts
        switch (JniBridge.x(-657136599)) {
            case 0:
                break;
            case 1:
                StateOneHandler.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                StateThreeHandler.handle();
                return;
            default:
                StateDefaultHandler.handle();
                return;
        }
        try {
            // getSystemService is called with a decoded service name and the cast result can be
            // null, which the check below handles.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(StringEncrypt.decrypt(new int[]{32624,
                    50715, 3369, 23095, 39750, 52070, 13769, 32022, 46890}, 32669969));
            if (clipboard != null && clipboard.hasPrimaryClip()) {
                ClipData data = clipboard.getPrimaryClip();
                if (data != null && data.getItemCount() != 0) {
                    CharSequence text = data.getItemAt(0).getText();
                    if (!TextUtils.isEmpty(text)) {
                        String copiedText = text.toString();
                        if (copiedText.contains(StringEncrypt.decrypt(new int[]{32639, 50717, 3379, 23095, 39687,
                                52074, 13767, 32000, 46891, 53289}, 32669969))) {
                            String[] parts = copiedText.split(StringEncrypt.decrypt(new int[]{32639, 50717, 3379,
                                    23095, 39687, 52074, 13767, 32000, 46891, 53289}, 32669969));
                            if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                                String code = parts[1].trim();
                                if (!TextUtils.isEmpty(code)) {
                                    TextInputEditText etInviteCode = findViewById(R.id.et_register_invite_code);
                                    if (etInviteCode != null) {
                                        etInviteCode.setText(code);
                                        // After a paste the field is disabled and made
                                        // unfocusable, so the user cannot edit the pasted code.
                                        etInviteCode.setEnabled(false);
                                        etInviteCode.setFocusable(false);
                                        etInviteCode.setFocusableInTouchMode(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Called from initView. The input fields must be assigned before the eye toggles and the
     * enable-state bindings below, because both read them.
     */
    private void bindViews() {
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        ImageViewCompat.setImageTintList(
                (ImageView) findViewById(R.id.iv_back),
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.mine2_ink)));
        TextView title = findViewById(R.id.tv_title);
        if (title != null) {
            // Hides or shows the shared title using a decoded visibility constant.
            title.setVisibility(ConstEncrypt.decodeInt(-1937158451, 2031156248));
        }
        applyGradientBackground(findViewById(R.id.v_auth2_top_wash));
        setupDeerShadow();
        showInviteReward();

        loginLayout = findViewById(R.id.ll_login_layout);
        registerLayout = findViewById(R.id.ll_register_layout);
        usernameInput = findViewById(R.id.et_login_username);
        passwordInput = findViewById(R.id.et_login_password);
        // There are three independent eye toggles, one for each password field, and each keeps its
        // own activated state.
        bindPasswordToggle(findViewById(R.id.iv_auth3_login_eye), passwordInput);
        bindPasswordToggle(findViewById(R.id.iv_auth3_register_eye), findViewById(R.id.et_register_password));
        bindPasswordToggle(findViewById(R.id.iv_auth3_register_repeat_eye), findViewById(R.id.et_register_repeat_password));

        TextView btnLogin = findViewById(R.id.btn_login);
        if (btnLogin != null) {
            btnLogin.setOnClickListener(this::onLoginClick);
            bindButtonEnableState(btnLogin, usernameInput, passwordInput);
        }
        TextView tvRegisterLink = findViewById(R.id.tv_register_link);
        if (tvRegisterLink != null) {
            tvRegisterLink.setOnClickListener(this::onRegisterLinkClick);
        }
        TextView tvLoginLink = findViewById(R.id.tv_login_link);
        if (tvLoginLink != null) {
            tvLoginLink.setOnClickListener(this::onLoginLinkClick);
        }
        TextView btnRegister = findViewById(R.id.btn_register);
        if (btnRegister != null) {
            btnRegister.setOnClickListener(this::onRegisterClick);
            // The invite-code field is left out of this enable check, so registration does not
            // need an invite code to un-fade the button.
            bindButtonEnableState(btnRegister,
                    (EditText) findViewById(R.id.et_register_username),
                    (EditText) findViewById(R.id.et_register_password),
                    (EditText) findViewById(R.id.et_register_repeat_password));
        }
    }

    public final void onLoginClick(View v) {
        submitLogin();
    }

    public final void onRegisterClick(View v) {
        submitRegister();
    }

    /**
     * Builds a message from days and count, which come from onProgress's confirm and expire values
     * through showConfirm and openConfirmDialog. Confirming calls submitLoginWithPassword with the
     * account, and that method re-reads the password currently typed in the login field.
     */
    public final void showConfirmDialog(String account, int days, int count) {
        String message = StringEncrypt.decrypt(new int[]{8256, 37946, 29585, 477, 65108, 23238, 13704}, 32669969)
                + days + StringEncrypt.decrypt(new int[]{32572}, 32669969) + count;
        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.decrypt(new int[]{62637, 40816, 27242, 9366, 49342}, 32669969))
                .setMessage(StringEncrypt.decrypt(new int[]{62710, 19913, 21575, 15725, 58869, 37011, 26520, 5632,
                        14952, 33789, 59899, 55122, 32535, 51446, 60875, 44120, 37240, 64515, 30125, 6813, 44096},
                        32669969) + message)
                .setPositiveText(StringEncrypt.decrypt(new int[]{450, 40429, 34558, 832}, 32669969))
                .setNegativeText(StringEncrypt.decrypt(new int[]{11461, 44031}, 32669969))
                .setCallback(() -> submitLoginWithPassword(account))
                .show3(getSupportFragmentManager());
    }

    /**
     * This link goes through showRegisterForm, which is the method that makes loginLayout visible
     * and calls switchTab(false).
     */
    public final void onLoginLinkClick(View v) {
        switch (JniBridge.x2(-1338066810)) {
            case 0:
                break;
            case 1:
                StateOneHandler.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                StateThreeHandler.handle();
                return;
            default:
                StateDefaultHandler.handle();
                return;
        }
        showRegisterForm();
    }

    /**
     * This link goes through showLoginForm, which makes registerLayout visible and also tries to
     * paste an invite code from the clipboard.
     */
    public final void onRegisterLinkClick(View v) {
        switch (JniBridge.x2(1225671201)) {
            case 0:
                break;
            case 1:
                StateOneHandler.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                StateThreeHandler.handle();
                return;
            default:
                StateDefaultHandler.handle();
                return;
        }
        showLoginForm();
    }

    /**
     * Both values are trimmed, so leading and trailing spaces are never sent. The username is
     * checked before the password, and the first empty one shows a toast and stops the call.
     */
    public final void submitLogin() {
        String username = usernameInput != null
                ? usernameInput.getText().toString().trim() : StringEncrypt.decrypt(new int[0], 32669969);
        String password = passwordInput != null
                ? passwordInput.getText().toString().trim() : StringEncrypt.decrypt(new int[0], 32669969);

        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, StringEncrypt.decrypt(new int[]{62692, 18916, 23589, 55137, 51411, 43295, 42246,
                    1749}, 32669969), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, StringEncrypt.decrypt(new int[]{62692, 18916, 23589, 385, 58149}, 32669969),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (presenter != null) presenter.login(username, password);
    }

    /**
     * Used only as the confirm-dialog callback. If the password is empty or the presenter is not
     * yet created, a toast is shown instead of loginAccount being called.
     */
    public final void submitLoginWithPassword(String account) {
        String password = passwordInput != null
                ? passwordInput.getText().toString().trim() : StringEncrypt.decrypt(new int[0], 32669969);

        if (!TextUtils.isEmpty(password) && presenter != null) {
            presenter.loginAccount(account, password);
            return;
        }

        Toast.makeText(this, StringEncrypt.decrypt(new int[]{62692, 18916, 23589, 385, 58149, 40711, 42085, 63153},
                32669969), Toast.LENGTH_SHORT).show();
    }

    /**
     * Paints a three-stop top-to-bottom gradient: the theme colour (blended toward white outside
     * night mode), a mix of that colour with the page background, and then the page background
     * itself, so the wash ends in the page colour. blendARGB with fraction f gives each channel as
     * top*(1-f) + other*f; for example, with f = 0.5, top 200 and other 100 give 150.
     */
    private void applyGradientBackground(View topWash) {
        if (topWash == null) return;
        int fallback = ContextCompat.getColor(this, R.color.activity_background);
        int topColor = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, fallback);
        if (!ThemeManager.isSystemNightMode(this)) {
            topColor = ColorUtils.blendARGB(
                    topColor, android.graphics.Color.WHITE, ConstEncrypt.decodeFloat(1745767164, -1545915156));
        }
        int middleColor = ColorUtils.blendARGB(topColor, fallback, ConstEncrypt.decodeFloat(-884746770, 31090483));
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{topColor, middleColor, fallback}
        );
        topWash.setBackground(gradient);
    }

    /**
     * Starts a scale-in animation on the shadow view with a decoded duration each time the views
     * are bound.
     */
    public final void setupDeerShadow() {
        View shadow = findViewById(R.id.v_auth3_deer_shadow);
        ViewAnimations.scaleIn(shadow, ConstEncrypt.decodeLong(775462803395636126L, 7880710608032980127L));
    }

    /**
     * Checks are made in a fixed order: empty username, empty password, empty repeat, mismatch,
     * username length, then password length. The first failure shows a toast and returns. The
     * email sent is always the decoded fallback constant, and an empty invite code becomes null,
     * so the presenter receives null whenever no code was entered.
     */
    public final void submitRegister() {
        switch (JniBridge.x(-321184266)) {
            case 0:
                break;
            case 1:
                StateOneHandler.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                StateThreeHandler.handle();
                return;
            default:
                StateDefaultHandler.handle();
                return;
        }
        TextInputEditText etUsername = findViewById(R.id.et_register_username);
        TextInputEditText etPassword = findViewById(R.id.et_register_password);
        TextInputEditText etRepassword = findViewById(R.id.et_register_repeat_password);
        TextInputEditText etInviteCode = findViewById(R.id.et_register_invite_code);

        String username = etUsername != null
                ? etUsername.getText().toString().trim() : StringEncrypt.decrypt(new int[0], 32669969);
        String password = etPassword != null
                ? etPassword.getText().toString().trim() : StringEncrypt.decrypt(new int[0], 32669969);
        String repassword = etRepassword != null
                ? etRepassword.getText().toString().trim() : StringEncrypt.decrypt(new int[0], 32669969);
        String inviteCode = etInviteCode != null ? etInviteCode.getText().toString().trim() : null;
        if (inviteCode != null && inviteCode.isEmpty()) {
            inviteCode = null;
        }
        String email = StringEncrypt.decrypt(new int[0], 32669969);

        if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, StringEncrypt.decrypt(new int[]{62692, 18916, 23589, 55137, 51411}, 32669969),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, StringEncrypt.decrypt(new int[]{62692, 18916, 23589, 385, 58149}, 32669969),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(repassword)) {
            Toast.makeText(this, StringEncrypt.decrypt(new int[]{62692, 22458, 21581, 54740, 51777, 37071, 19881},
                    32669969), Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison uses the trimmed values, so "abc " and "abc" count as equal.
        if (!password.equals(repassword)) {
            Toast.makeText(this, StringEncrypt.decrypt(new int[]{12599, 44374, 33491, 2850, 60832, 37071, 19881,
                    13161, 63822, 20990}, 32669969), Toast.LENGTH_SHORT).show();
            return;
        }
        // Both bounds are inclusive: only lengths below the decoded minimum or above the decoded
        // maximum are rejected.
        if (username.length() < ConstEncrypt.decodeInt(1135371317, -1237985554)
                || username.length() > ConstEncrypt.decodeInt(1594097041, -1432727724)) {
            Toast.makeText(this, StringEncrypt.decrypt(new int[]{62005, 38272, 38975, 1249, 50401, 21362, 25216,
                    32082, 46947, 53304, 5827, 4751, 45486, 54136, 13440, 45101}, 32669969), Toast.LENGTH_SHORT).show();
            return;
        }
        if (password.length() < ConstEncrypt.decodeInt(646696707, -753762856)
                || password.length() > ConstEncrypt.decodeInt(1588641371, -1423373154)) {
            Toast.makeText(this, StringEncrypt.decrypt(new int[]{9429, 48758, 38975, 1249, 50401, 21362, 25216,
                    32082, 46947, 53304, 5827, 4751, 45486, 54136, 13440, 45101}, 32669969), Toast.LENGTH_SHORT).show();
            return;
        }

        if (presenter != null) presenter.requestLogin(username, password, email, inviteCode);
    }

    /**
     * When showing is true, the register link is selected and bolded, the register title becomes
     * VISIBLE and registerLayout fades in. When it is false, the login side gets the same
     * treatment. The two calls mirror each other, so together they keep exactly one tab
     * highlighted.
     */
    public final void switchTab(boolean showing) {
        switch (JniBridge.x(754278103)) {
            case 0:
                break;
            case 1:
                StateOneHandler.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                StateThreeHandler.handle();
                return;
            default:
                StateDefaultHandler.handle();
                return;
        }
        LinearLayout slider = findViewById(R.id.ll_auth3_tab_slider);
        if (slider == null) return;
        int targetGravity = showing
                ? ConstEncrypt.decodeInt(995266002, -833929462) : ConstEncrypt.decodeInt(1564097014, -1474065624);
        // The animation runs only when the masked gravity actually changes and the slider has been
        // laid out, so the first call, made before layout, snaps into place with no transition and
        // no fade.
        boolean needsAnimation = (slider.getGravity() & ConstEncrypt.decodeInt(-1395057211, 1505799967)) != targetGravity
                && slider.isLaidOut();
        if (needsAnimation) {
            ChangeBounds transition = new ChangeBounds();
            transition.setDuration(ConstEncrypt.decodeLong(-1538873741660461706L, -8269798893185706121L));
            transition.setInterpolator(new DecelerateInterpolator());
            // beginDelayedTransition must come before setGravity so that ChangeBounds records the
            // old position and animates to the new one.
            TransitionManager.beginDelayedTransition(slider, transition);
        }
        slider.setGravity(targetGravity | ConstEncrypt.decodeInt(1874255188, -1708167271));

        TextView loginLink = findViewById(R.id.tv_login_link);
        TextView registerLink = findViewById(R.id.tv_register_link);
        if (loginLink != null) {
            loginLink.setSelected(!showing);
            // The selected link gets a non-zero decoded bold width and the other link gets 0.
            BoldTextView.setBoldWidth(loginLink, showing ? 0f : ConstEncrypt.decodeFloat(-806373555, 99589130));
        }
        if (registerLink != null) {
            registerLink.setSelected(showing);
            BoldTextView.setBoldWidth(registerLink, showing ? ConstEncrypt.decodeFloat(921079721, -51993362) : 0f);
        }

        View loginTitle = findViewById(R.id.tv_login_title);
        View registerTitle = findViewById(R.id.tv_register_title);
        if (loginTitle != null) {
            loginTitle.setVisibility(showing ? ConstEncrypt.decodeInt(-1564631967, 1461989044) : View.VISIBLE);
        }
        if (registerTitle != null) {
            registerTitle.setVisibility(showing ? View.VISIBLE : ConstEncrypt.decodeInt(-1155247082, 1321068227));
        }
        if (needsAnimation) {
            // The fade is tied to needsAnimation, so a call that changes no gravity, or an initial
            // call made before layout, never replays the fade.
            ViewAnimations.fadeInStaggered(showing ? registerLayout : loginLayout);
        }
    }

    /**
     * Called from initData when the extra is true, from the register link, and from the positive
     * button of the login-required dialog. Each time, it also runs pasteInviteCode, so the invite
     * field may be refilled from the clipboard.
     */
    public final void showLoginForm() {
        switchTab(true);
        if (loginLayout != null) loginLayout.setVisibility(ConstEncrypt.decodeInt(-5035546, 170564403));
        if (registerLayout != null) registerLayout.setVisibility(View.VISIBLE);
        pasteInviteCode();
    }

    /**
     * The state check comes before any view change, so a non-zero result leaves both panels as
     * they were. Unlike showLoginForm, this method never reads the clipboard.
     */
    public final void showRegisterForm() {
        switch (JniBridge.x(1155475742)) {
            case 0:
                break;
            case 1:
                StateOneHandler.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                StateThreeHandler.handle();
                return;
            default:
                StateDefaultHandler.handle();
                return;
        }
        switchTab(false);
        if (loginLayout != null) loginLayout.setVisibility(View.VISIBLE);
        if (registerLayout != null) registerLayout.setVisibility(ConstEncrypt.decodeInt(-31328696, 196625565));
    }

    /**
     * A positive value from NetworkChecker.getStartIndex is shown between a decoded prefix and
     * suffix; for example, 5 gives prefix + "5" + suffix. Zero or a negative value hides the view
     * using a decoded visibility constant.
     */
    public final void showInviteReward() {
        TextView rewardView = findViewById(R.id.tv_auth2_invite_reward);
        if (rewardView == null) {
            return;
        }
        int startIndex = NetworkChecker.getStartIndex();
        if (startIndex > 0) {
            rewardView.setText(StringEncrypt.decrypt(new int[]{10104, 38894, 40384, 53680, 58149, 13317, 22848, 11496,
                    59609, 53290}, 32669969)
                    + startIndex
                    + StringEncrypt.decrypt(new int[]{32563, 39544, 37695, 1094}, 32669969));
            rewardView.setVisibility(View.VISIBLE);
        } else {
            rewardView.setVisibility(ConstEncrypt.decodeInt(1558495865, -1451396948));
        }
    }

    @Override
    public void initData() {
        initPresenter();
        // If getIntent() is null or the extra is absent, the default false leads to
        // showRegisterForm.
        boolean showRegister = getIntent() != null && getIntent().getBooleanExtra(StringEncrypt.decrypt(new int[]{
                32634, 50692, 3346, 23074, 39747, 52064, 13787, 32016, 46891, 53368}, 32669969), false);
        if (showRegister) {
            showLoginForm();
        } else {
            showRegisterForm();
        }
    }

    /**
     * Every UI-facing callback posts its work with runOnUiThread, so the views are touched on the
     * main thread whichever thread the presenter reports from.
     */
    public final void initPresenter() {
        presenter = new LoginManager(this);
        presenter.setListener(new LoginManager.LoginListener() {
            @Override
            public void onSuccess(String userInfo, String versionInfo, String expireTime, String vipInfo, String referralInfo) {
                // All five success arguments are ignored; only the navigation below uses Intent
                // extras.
                runOnUiThread(this::onLoginSucceeded);
            }

            public final void onLoginSucceeded() {
                boolean fromIntegrationApp = getIntent().getBooleanExtra(StringEncrypt.decrypt(new int[]{65215, 18396,
                        36089, 56303, 6811, 19080, 46090, 64718, 14058, 20905, 38781, 56583, 27488, 10748, 64335, 42106,
                        28176, 9777, 40976, 25661, 11750, 64049}, 822815357), false);
                boolean fromPersonalPage = getIntent().getBooleanExtra(StringEncrypt.decrypt(new int[]{65215, 18396,
                        36089, 56303, 6811, 19080, 46090, 64718, 14058, 20905, 38781, 56583, 27488, 10748, 64339, 42087,
                        28161, 9766, 40999, 25661, 11752, 64059, 47560, 28644, 54621}, 822815357), false);
                // The integration-app extra is checked first, so if both extras are set it wins.
                // Each branch starts the target screen with decoded flags and finishes this one.
                // The fallback sets RESULT_OK so that a caller which started this screen for a
                // result sees success.
                if (fromIntegrationApp) {
                    Intent intent = new Intent(LoginActivity.this, Activity_Integral.class);
                    intent.setFlags(ConstEncrypt.decodeInt(1733640278, -2033388917));
                    startActivity(intent);
                    finish();
                } else if (fromPersonalPage) {
                    Intent intent = new Intent(LoginActivity.this, Activity_UserProfile.class);
                    intent.setFlags(ConstEncrypt.decodeInt(2091473774, -1657738829));
                    startActivity(intent);
                    finish();
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onProgress(String accountInfo, String currentVer, int confirm, int expire) {
                // This state check runs on the calling thread before anything is posted. The
                // currentVer argument is not passed on.
                switch (JniBridge.x1(-1545074725)) {
                    case 0:
                        break;
                    case 1:
                        StateOneHandler.handle();
                        return;
                    case 2:
                        StateTwoHandler.handle();
                        return;
                    case 3:
                        StateThreeHandler.handle();
                        return;
                    default:
                        StateDefaultHandler.handle();
                        return;
                }
                runOnUiThread(() -> showConfirm(accountInfo, confirm, expire));
            }

            public final void showConfirm(String accountInfo, int confirm, int expire) {
                LoginActivity.openConfirmDialog(LoginActivity.this, accountInfo, confirm, expire);
            }

            @Override
            public void onError(String error) {
                runOnUiThread(() -> handleAuthResult(error));
            }

            // A non-null error that contains any of four decoded markers opens the login-required
            // dialog instead of a toast. A null error skips the marker test and goes straight to
            // the toast.
            private void handleAuthResult(String error) {
                if (error != null
                        && (error.contains(StringEncrypt.decrypt(new int[]{29688, 5197, 49792, 32978, 19905}, 822815357))
                        || error.contains(StringEncrypt.decrypt(new int[]{35830, 9613, 49792, 32978, 19905}, 822815357))
                        || error.contains(StringEncrypt.decrypt(new int[]{29688, 5197, 61083, 32844, 25320, 57309,
                        16266}, 822815357))
                        || error.contains(StringEncrypt.decrypt(new int[]{34981, 6383, 54716, 22191}, 822815357)))) {
                    LoginActivity.showLoginRequiredDialog(LoginActivity.this);
                    return;
                }
                ToastUtils.showToastDefault(LoginActivity.this, error);
            }
        });
    }

    /**
     * The positive button calls showLoginForm, which makes registerLayout visible and attempts the
     * invite-code paste.
     */
    public final void showLoginPrompt() {
        switch (JniBridge.x1(1671744753)) {
            case 0:
                break;
            case 1:
                StateOneHandler.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                StateThreeHandler.handle();
                return;
            default:
                StateDefaultHandler.handle();
                return;
        }
        MaterialConfirmDialog.newInstance()
                .setTitle(StringEncrypt.decrypt(new int[]{62005, 38272, 17229, 287, 52236}, 32669969))
                .setMessage(StringEncrypt.decrypt(new int[]{62710, 19281, 24247, 1629, 64526, 42977, 25636, 33384,
                        53601, 33836, 17594, 805, 34321, 63954, 34260}, 32669969))
                .setPositiveText(StringEncrypt.decrypt(new int[]{11432, 43679, 23756}, 32669969))
                .setNegativeText(StringEncrypt.decrypt(new int[]{11461, 44031}, 32669969))
                .setCallback(this::showLoginForm)
                .show3(getSupportFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_register;
    }

    @Override
    public void initView() {
        bindViews();
    }
}
