/*
 * Runs a screen where the user types a redemption code, sends it with the device model through
 * ApiClient, and shows the server's answer in a status line. A TextWatcher cleans, uppercases,
 * truncates and regroups the code on every edit. The isUpdatingText flag stops the watcher's own
 * edit from reformatting the text again. submitRedeemCode checks the input locally, then sets
 * isSubmitting and disables the button before the async call. The callbacks are posted to
 * mainHandler, and parseRedeemResponse either returns RESULT_OK or clears the busy state. Most
 * entry points first run a JniBridge check whose result picks a switch case, and only case 0 goes
 * on to the method's real work.
 */
package com.video.activity;

import android.ApiClient;
import android.AppSettings;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.ThemeBackgrounds;
import android.ToastUtils;
import android.UnsupportedHelper;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.video.R;
import com.video.app.UrlCenter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;

import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listeners installed in initView lead to every other method here, and the fields isSubmitting,
 * isUpdatingText and previousLength carry state between those listeners.
 */
public class Activity_CardRedeem extends BaseActivity {
    /**
     * Compiled once when the class loads. Only isValidCode uses it, and matches() there requires
     * the whole trimmed code to fit the pattern, not just a substring.
     */
    public static final Pattern CODE_PATTERN = Pattern.compile(StringEncrypt.decrypt(new int[]{53591, 26678, 41755, 62576, 13668, 25970, 39839, 54020, 6500, 32317, 47316, 62178, 17560, 1648, 54444, 35822, 16872, 2498, 36749, 19394, 561, 54695, 38412, 16495, 64194, 12652, 32287, 40793, 55824, 5460, 25990, 42945, 61501, 10518, 24797, 44720, 27879, 10774, 58376, 46856, 30640, 8644, 55716, 40881, 24343, 15551, 62153, 46135, 34536, 51302, 4427, 18471, 36725, 52983, 19808, 33434, 51005, 5688, 22700, 33426, 47348}, 653131448));
    /**
     * Stays true from a passed local validation until a failure path resets it. The success branch
     * of parseRedeemResponse never clears it, so later taps and IME actions are ignored on this
     * screen. It also stops afterTextChanged from hiding the status line while a request is in
     * flight.
     */
    public boolean isSubmitting = false;
    /**
     * True only while afterTextChanged is running. Calling s.replace inside a TextWatcher calls
     * the watcher again, and this flag makes that nested call return at once.
     */
    public boolean isUpdatingText = false;
    /**
     * Length of the cleaned input without separators, from the previous watcher pass. It starts at
     * 0 and is compared with the new cleaned length to set isDeleting.
     */
    public int previousLength = 0;

    /**
     * These three views are assigned in initView, and the listeners and submit methods dereference
     * them without a null check, so initView must run first.
     */
    public TextInputEditText codeInput;
    public TextView submitButton;
    public TextView statusText;

    /**
     * Bound to the main looper so ApiClient callbacks can update views no matter which thread they
     * arrive on.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        // Case 0 breaks out of the switch to return the layout id. Every other case calls its
        // trigger helper and returns 0 instead.
        switch (JniBridge.x2(1742229111)) {
            case 0:
                break;
            case 1:
                NonInstantiable.trigger();
                return 0;
            case 2:
                StateTwoHandler.trigger();
                return 0;
            case 3:
                UnsupportedHelper.trigger();
                return 0;
            default:
                RuntimeThrower.trigger();
                return 0;
        }
        return R.layout.activity_card_redeem;
    }

    @Override
    public void initData() {
        // The check is all this method does, and every case, the non-zero ones included, falls
        // through to the end.
        switch (JniBridge.x(805289684)) {
            case 0:
                break;
            case 1:
                NonInstantiable.trigger();
                break;
            case 2:
                StateTwoHandler.trigger();
                break;
            case 3:
                UnsupportedHelper.trigger();
                break;
            default:
                RuntimeThrower.trigger();
                break;
        }
    }

    @Override
    public void initView() {
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        codeInput = findViewById(R.id.et_card_redeem_code);
        submitButton = findViewById(R.id.tv_card_redeem_submit);
        statusText = findViewById(R.id.tv_card_redeem_status);
        TextView footerBuy = findViewById(R.id.tv_card_redeem_footer_buy);

        // The title text is set only when the JniBridge.jo call on tvTitle returns non-null. The
        // back listener below is installed under the same kind of guard.
        if (JniBridge.jo(tvTitle, -2049217957, -468690232, -1806532018) != null) {
            tvTitle.setText(StringEncrypt.decrypt(new int[]{33384, 13227, 61963, 38719}, 653131448));
        }
        if (JniBridge.jo(ivBack, -848137874, -338094278, -751643511) != null) ivBack.setOnClickListener(this::onBackClick);

        ThemeBackgrounds.applyThemeBackground(findViewById(R.id.v_rec2_top_wash));
        // Unlike the title and back views, these three listeners are installed without a guard.
        // addCodeTextWatcher runs last because it dereferences codeInput, which is bound above.
        submitButton.setOnClickListener(this::onSubmitClick);
        codeInput.setOnEditorActionListener(this::onEditorAction);
        footerBuy.setOnClickListener(this::onFooterBuyClick);
        addCodeTextWatcher();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSubmitClick(View v) {
        // Only case 0 reaches submitRedeemCode. The isSubmitting guard inside that method also
        // covers the editor-action path.
        switch (JniBridge.x1(1149501448)) {
            case 0:
                break;
            case 1:
                NonInstantiable.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                RuntimeThrower.trigger();
                return;
        }
        submitRedeemCode();
    }

    /**
     * Returning true tells the framework the IME action was consumed. That happens only when the
     * jeq check of actionId against a decrypted action constant passes and a submit was attempted.
     * Otherwise false lets the default editor handling run.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (JniBridge.x2(1024162135)) {
            case 0:
                break;
            case 1:
                NonInstantiable.trigger();
                return false;
            case 2:
                StateTwoHandler.trigger();
                return false;
            case 3:
                UnsupportedHelper.trigger();
                return false;
            default:
                RuntimeThrower.trigger();
                return false;
        }
        if (JniBridge.jeq(actionId, ConstEncrypt.decrypt(1395261456, -1498172725), -2104480184, 967668740, 1319430289)) {
            submitRedeemCode();
            return true;
        }
        return false;
    }

    public final void addCodeTextWatcher() {
        switch (JniBridge.x(34619626)) {
            case 0:
                break;
            case 1:
                NonInstantiable.trigger();
                return;
            case 2:
                StateTwoHandler.trigger();
                return;
            case 3:
                UnsupportedHelper.trigger();
                return;
            default:
                RuntimeThrower.trigger();
                return;
        }
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the check runs here; the formatting work is left to afterTextChanged.
                switch (JniBridge.x2(-1543692193)) {
                    case 0:
                        break;
                    case 1:
                        NonInstantiable.trigger();
                        break;
                    case 2:
                        StateTwoHandler.trigger();
                        break;
                    case 3:
                        UnsupportedHelper.trigger();
                        break;
                    default:
                        RuntimeThrower.trigger();
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                switch (JniBridge.x(-736767624)) {
                    case 0:
                        break;
                    case 1:
                        NonInstantiable.trigger();
                        return;
                    case 2:
                        StateTwoHandler.trigger();
                        return;
                    case 3:
                        UnsupportedHelper.trigger();
                        return;
                    default:
                        RuntimeThrower.trigger();
                        return;
                }
                // Returning here ends the nested call caused by s.replace below, which would
                // otherwise format already formatted text again.
                if (JniBridge.ji(isUpdatingText ? 1 : 0, -393944520, -345816946, -159510421) != 0) return;
                isUpdatingText = true;
                try {
                    // Typing hides an old status message. INVISIBLE keeps the line's space so the
                    // layout does not shift, and the "in progress" message stays visible while
                    // submitting.
                    if (JniBridge.ji(isSubmitting ? 1 : 0, -397281649, 1634691223, 2091330757) == 0) {
                        statusText.setVisibility(View.INVISIBLE);
                    }

                    // Characters matching the decrypted pattern are replaced, then the rest are
                    // uppercased with Locale.ROOT so the case mapping does not depend on the
                    // device locale.
                    String rawInput = s.toString().replaceAll(StringEncrypt.decrypt(new int[]{47885, 620, 51524, 40495, 24379, 3885, 61888, 47451, 29499, 5218, 53899, 39101}, 1153966357), StringEncrypt.decrypt(new int[0], 1153966357)).toUpperCase(Locale.ROOT);
                    // The cleaned input is capped before formatting, so extra characters are
                    // dropped from the end.
                    if (!JniBridge.jle(rawInput.length(), ConstEncrypt.decrypt(-1329647205, 1160151894), 1127745681, 134306964, -1096751400)) {
                        rawInput = rawInput.substring(0, ConstEncrypt.decrypt(1788469375, -1627368782));
                    }

                    // 检测是否在删除操作
                    boolean isDeleting = JniBridge.jle(rawInput.length(), previousLength, 902392606, -1022678432, 56357795);

                    // 格式化输入
                    String formatted = formatCardCode(rawInput, !isDeleting);

                    // The Editable is rewritten only when the formatted text differs. The rewrite
                    // calls the watcher again, and the isUpdatingText flag absorbs that call.
                    if (JniBridge.ji(formatted.contentEquals(s) ? 1 : 0, 962273614, 1196410684, -1953672017) == 0) {
                        s.replace(0, s.length(), formatted);
                    }

                    // 更新前一个长度记录
                    previousLength = rawInput.length();

                    // 设置光标位置
                    int selectionPosition = JniBridge.jo(codeInput.getText(), -2005775856, -623282913, -1489859118) != null ? codeInput.getText().length() : 0;
                    codeInput.setSelection(selectionPosition);
                } finally {
                    isUpdatingText = false;
                }
            }
        });
    }

    private void onFooterBuyClick(View v) {
        openPurchasePage();
    }

    public final void submitRedeemCode() {
        // Drops repeat submits from the button or the IME while a request is pending or after
        // success.
        if (JniBridge.ji(isSubmitting ? 1 : 0, -2134197598, -59094905, -1993785096) != 0) return;

        // The request sends AppSettings.deviceModel, so an empty value stops here with a toast
        // instead of a status line.
        if (JniBridge.ji(TextUtils.isEmpty(AppSettings.deviceModel) ? 1 : 0, -1832891730, -499351599, -2056943710) != 0) {
            ToastUtils.showToastDefault(Activity_CardRedeem.this, StringEncrypt.decrypt(new int[]{23294, 14629, 54561, 43784}, 653131448));
            return;
        }

        // A null Editable falls back to a decrypted value. Otherwise the text is trimmed, which
        // keeps spaces at the ends out of the empty check and the pattern check.
        String code = JniBridge.jo(codeInput.getText(), -1243297646, -2051981407, -976468498) == null ? StringEncrypt.decrypt(new int[0], 653131448) : codeInput.getText().toString().trim();
        if (JniBridge.ji(TextUtils.isEmpty(code) ? 1 : 0, -405012703, 379988468, 82076680) != 0) {
            showStatus(StringEncrypt.decrypt(new int[]{23294, 59390, 62015, 42812, 28408}, 653131448), true);
            return;
        }

        if (JniBridge.ji(isValidCode(code) ? 1 : 0, -1237510583, 742482019, 1877329143) == 0) {
            showStatus(StringEncrypt.decrypt(new int[]{33384, 13227, 52070, 43858, 31539, 3696, 58332}, 653131448), true);
            return;
        }

        // Busy state is set before the network call, so a second tap or IME action returns at the
        // first guard.
        isSubmitting = true;
        submitButton.setEnabled(false);
        showStatus(StringEncrypt.decrypt(new int[]{32856, 2831, 60791, 54395}, 653131448), false);

        new ApiClient().checkStatusAsync(code, AppSettings.deviceModel, new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String response, String checkCode) {
                // Only the raw response is passed on; checkCode is not used.
                mainHandler.post(() -> handleSuccess(response));
            }

            @Override
            public void fail(int statusCode, String message) {
                // Any failure resets the busy state and shows one fixed message; statusCode and
                // message are not shown to the user.
                mainHandler.post(() -> {
                    isSubmitting = false;
                    submitButton.setEnabled(true);
                    showStatus(StringEncrypt.decrypt(new int[]{59014, 47191, 17939, 50432}, 1930723958), true);
                });
            }

            private void handleSuccess(String response) {
                parseRedeemResponse(response);
            }
        });
    }

    /**
     * A missing status field defaults to 0 and takes the failure branch, as does any value that
     * fails the jeq check against 1. A malformed body throws JSONException and is handled in the
     * catch block below.
     */
    public final void parseRedeemResponse(String response) {
        try {
            JSONObject root = new JSONObject(response);
            int statusCode = root.optInt(StringEncrypt.decrypt(new int[]{53610, 26626, 41790, 62520}, 653131448), 0);
            String msg = root.optString(StringEncrypt.decrypt(new int[]{53604, 26654, 41789}, 653131448), StringEncrypt.decrypt(new int[0], 653131448));

            if (JniBridge.jeq(statusCode, 1, -2113991298, -311845143, -1727061686)) {
                String resultMsg;
                JSONObject data = root.optJSONObject(StringEncrypt.decrypt(new int[]{53613, 26636, 41774, 62524}, 653131448));
                if (JniBridge.jo(data, -1863124543, -1865431182, -173765522) != null) {
                    // A missing duration reads as 0. A value of 30 produces the decrypted prefix,
                    // then "30", then the one-character suffix.
                    int duration = data.optInt(StringEncrypt.decrypt(new int[]{53613, 26636, 41763, 62510}, 653131448), 0);
                    resultMsg = StringEncrypt.decrypt(new int[]{40467, 15413, 64115, 37165, 28064, 14259}, 653131448) + duration + StringEncrypt.decrypt(new int[]{34848}, 653131448);
                } else {
                    resultMsg = StringEncrypt.decrypt(new int[]{40467, 15413, 64115, 37165, 28064, 14259, 63906, 33249}, 653131448);
                }

                showStatus(resultMsg, false);
                // The activity is not finished here, so the success message stays visible, and the
                // caller receives RESULT_OK when the user leaves.
                AppSettings.reporting = true;
                setResult(RESULT_OK);
            } else {
                // Failure paths re-enable submission, unlike the success branch.
                isSubmitting = false;
                submitButton.setEnabled(true);

                // A message containing the first fragment is shown as is. A message containing the
                // second fragment is replaced by that fragment alone. Anything else is shown as
                // is, or as a generic text when empty.
                if (JniBridge.ji(msg.contains(StringEncrypt.decrypt(new int[]{33384, 13227, 65192, 47906, 16406}, 653131448)) ? 1 : 0, -1644501732, 583652061, 1252689180) != 0) {
                    showStatus(msg, true);
                } else if (JniBridge.ji(msg.contains(StringEncrypt.decrypt(new int[]{33384, 13227, 60759, 44805, 25110}, 653131448)) ? 1 : 0, 2075169017, 2037269072, -146317196) != 0) {
                    showStatus(StringEncrypt.decrypt(new int[]{33384, 13227, 60759, 44805, 25110}, 653131448), true);
                } else {
                    if (JniBridge.ji(TextUtils.isEmpty(msg) ? 1 : 0, 5792025, 884149319, -1049436285) != 0) {
                        msg = StringEncrypt.decrypt(new int[]{23294, 1071, 64107, 31096}, 653131448);
                    }
                    showStatus(msg, true);
                }
            }
        } catch (JSONException e) {
            // Unparseable JSON is treated like a server failure, with the same generic text shown
            // for an empty message.
            isSubmitting = false;
            submitButton.setEnabled(true);
            showStatus(StringEncrypt.decrypt(new int[]{23294, 1071, 64107, 31096}, 653131448), true);
        }
    }

    private void showStatus(String message, boolean isError) {
        // When the jo check on statusText returns null, the method does nothing.
        if (JniBridge.jo(statusText, 841668279, -1097989673, 2034066877) == null) return;
        statusText.setText(message);
        // Error messages take a color resource id from ConstEncrypt, and other messages use
        // R.color.mine2_sub. The line is always made visible at the end.
        statusText.setTextColor(JniBridge.ji(isError ? 1 : 0, -2085341720, -160740280, -2142844035) != 0 ? ContextCompat.getColor(this, ConstEncrypt.decrypt(631576220, -784685994)) : ContextCompat.getColor(this, R.color.mine2_sub));
        statusText.setVisibility(View.VISIBLE);
    }

    public final void openPurchasePage() {
        // A null purchaseUrl becomes a decrypted fallback, and any other value is trimmed before
        // the empty check.
        String url = JniBridge.jo(UrlCenter.purchaseUrl, 1190888547, -284873095, 1550260423) == null ? StringEncrypt.decrypt(new int[0], 653131448) : UrlCenter.purchaseUrl.trim();
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 1810381772, -257727784, 1859316681) != 0) {
            ToastUtils.showToastDefault(this, StringEncrypt.decrypt(new int[]{46987, 3911, 12823, 35635, 47123, 11107, 52354, 33854}, 653131448));
            return;
        }

        // Any exception from building the intent or from startActivity, such as no matching
        // activity, turns into a toast instead of a crash.
        try {
            Intent intent = new Intent(this, Activity_WebView.class);
            intent.putExtra(StringEncrypt.decrypt(new int[]{53629, 26644, 41770, 62520}, 653131448), StringEncrypt.decrypt(new int[]{53611, 26655, 41781, 62506, 13645, 25974, 39872}, 653131448));
            intent.putExtra(StringEncrypt.decrypt(new int[]{53626, 26674, 41775, 62511, 13650}, 653131448), url);
            intent.putExtra(StringEncrypt.decrypt(new int[]{53629, 26628, 41774, 62513, 13659}, 653131448), StringEncrypt.decrypt(new int[0], 653131448));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToastDefault(this, StringEncrypt.decrypt(new int[]{46313, 1208, 49417, 43869, 41408, 1718}, 653131448));
        }
    }

    public final boolean isValidCode(String code) {
        // A non-zero case returns false, which submitRedeemCode reports as an invalid code.
        switch (JniBridge.x(-1448045686)) {
            case 0:
                break;
            case 1:
                NonInstantiable.trigger();
                return false;
            case 2:
                StateTwoHandler.trigger();
                return false;
            case 3:
                UnsupportedHelper.trigger();
                return false;
            default:
                RuntimeThrower.trigger();
                return false;
        }
        return CODE_PATTERN.matcher(code.trim()).matches();
    }

    /**
     * A static method with no side effects. Each character is appended, and a separator may follow
     * it when the group condition holds. The watcher passes isTyping as the negation of
     * isDeleting, so the branch that needs isTyping applies only while the input grows, not while
     * it shrinks.
     */
    public static String formatCardCode(String code, boolean isTyping) {
        // The argument is an int from ConstEncrypt, used as the builder's initial capacity.
        StringBuilder builder = new StringBuilder(ConstEncrypt.decrypt(-2077405934, 1907687388));

        for (int i = 0; !JniBridge.jge(i, code.length(), -1379201477, 1265363316, 322524562); i++) {
            builder.append(code.charAt(i));

            // 分组末尾：后面还有字符，或正在输入且已到末尾时，插入分隔符
            if (JniBridge.ji(JniBridge.k(JniBridge.f(i, 1), 4), 1134454066, -1142027798, 233430533) == 0
                    && JniBridge.jlt(JniBridge.f(i, 1), ConstEncrypt.decrypt(-1569986764, 1475499513), 423584190, -1306594054, 1589127065)
                    && (JniBridge.jlt(i + 1, code.length(), 516896730, 1921444604, -1714393093)
                    || JniBridge.ji(isTyping ? 1 : 0, -1019500181, 1325621812, 2040625538) != 0
                    && JniBridge.jeq(JniBridge.f(i, 1), code.length(), 1130641829, -1174018944, 217608184))) {
                // The separator is a decrypted int constant cast to char.
                builder.append((char) ConstEncrypt.decrypt(1150217077, -1323869819));
            }
        }

        return builder.toString();
    }
}
