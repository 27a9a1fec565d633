/*
 * Screen where a code or link is entered, scanned or received, and a server search is run once the
 * login gate allows it. Codes and links come from the text field, the camera result in
 * cameraLauncher, a deep-link intent in handleIntent, or a JSON payload in parseJsonResult.
 * searchByCode and queueLinkSearch store the value in pendingCode or pendingLink. They then route
 * the search through requireLogin, which either runs it at once or parks it in pendingAction until
 * loginLauncher returns. Code searches call ApiClient.requestAuthCodeAsync; link searches first go
 * through AdHelper.showAdThen and then requestBindCodeAsync. The searching flag marks a request in
 * flight and makes the camera and submit taps do nothing until it clears.
 */
package com.fennovo.video.player.scan;

import android.ApiClient;
import android.ThemeManager;
import android.AppSettings;
import android.Logger2;
import android.AdHelper;
import android.ThemeColors2;
import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseActivity;
import com.video.main.login.LoginActivity;
import com.video.utils.PermissionRequestFragment;
import com.video.utils.PermissionUtils;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class ScanActivity extends BaseActivity {
    /**
     * Set just before each ApiClient call or ad step, and cleared in the listeners built by
     * createCallback or in the failure branch of onCheckComplete; openCameraWithPermission and
     * requireLoginThenSubmit return early while it is set.
     */
    public boolean searching;
    public TextInputEditText codeInput;
    /**
     * Bound in initView and null before then, which is why setStatusText checks it before writing.
     */
    public TextView statusView;

    /**
     * pendingCode and pendingLink are kept mutually exclusive by searchByCode and queueLinkSearch,
     * each of which clears the other; resumePendingSearch checks pendingCode first, so a code wins
     * if both were somehow set.
     */
    public String pendingCode;
    public String pendingLink;
    /**
     * Single slot: a second requireLogin call made before the login screen returns replaces the
     * earlier action, so only the latest one is run.
     */
    public Runnable pendingAction;

    /**
     * Ignores the login screen's result code and decides from the same AppSettings.eventTracking
     * test that requireLogin uses, so a login that did not change that setting drops the parked
     * action without running it.
     */
    public final ActivityResultLauncher<Intent> loginLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (JniBridge.ji(AppSettings.eventTracking ? 1 : 0, -1286198204, 1785473625, 748926144) != 0
                                && JniBridge.jo(pendingAction, -486491854, -533416520, -156385705) != null) {
                            // The field is cleared before the action runs, so an action that calls
                            // requireLogin again can park a new action without it being wiped
                            // afterwards.
                            Runnable action = pendingAction;
                            pendingAction = null;
                            action.run();
                        }
                    });

    /**
     * Handles the scanner's reply; a cancelled scan or one with no data Intent does nothing.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (JniBridge.jeq(result.getResultCode(), RESULT_OK, -1339904469, 1993893521, 862157415)
                                && JniBridge.jo(result.getData(), 1574459838, -5503128, 1475210251) != null) {
                            Intent data = result.getData();
                            // The extra key here is the same encrypted array as the code query
                            // parameter read in handleIntent, so a scanned code and a deep-link
                            // code take the same route.
                            String code = data.getStringExtra(StringEncrypt.decrypt(new int[]{16122, 34691, 19646, 7089, 56028, 35552}, 634024411));
                            // The branch is taken when JniBridge.ji returns 0 for the emptiness
                            // flag; the code search then wins and the bind extras below are never
                            // read.
                            if (JniBridge.ji(TextUtils.isEmpty(code) ? 1 : 0, -1661078786, -1438510112, -1020898365) == 0) {
                                searchByCode(code);
                                return;
                            }

                            String bindCode = data.getStringExtra(StringEncrypt.decrypt(new int[]{16109, 34693, 19641, 7103}, 634024411));
                            String link = data.getStringExtra(StringEncrypt.decrypt(new int[]{16122, 34693, 19638, 7103, 56023}, 634024411));
                            // Both calls return on a null or empty value, so a reply without the
                            // bind-code and link extras changes nothing on screen.
                            fillCodeInput(bindCode);
                            queueLinkSearch(link);
                        }
                    });

    public static void launchScanner(Context context) {
        context.startActivity(new Intent(context, ScanActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initView() {
        // Any nonzero result calls one of four raise helpers and returns before the views are
        // looked up, leaving codeInput and statusView null.
        int check = JniBridge.x2(321628965);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        codeInput = findViewById(R.id.et_scan_code);
        statusView = findViewById(R.id.tv_scan_status);
        TextView title = findViewById(R.id.tv_title);
        ImageView back = findViewById(R.id.iv_back);
        // The submit button goes through the login gate, while the camera button goes through the
        // permission check.
        findViewById(R.id.tv_scan_submit).setOnClickListener(this::onSubmitClick);
        findViewById(R.id.tv_scan_camera).setOnClickListener(this::onCameraClick);

        // The title and back views are looked up by id, and each is touched only if that lookup
        // returned a view.
        if (JniBridge.jo(title, -780204812, -911386847, -313794296) != null) {
            title.setText(StringEncrypt.decrypt(new int[]{23781, 65515}, 634024411));
        }
        if (JniBridge.jo(back, 454853960, 1529751936, -1247076843) != null) {
            back.setOnClickListener(this::onBackClick);
        }
        // handleIntent runs last so that codeInput and statusView are already bound when a deep
        // link fills the field or writes a status.
        applyTopGradient(findViewById(R.id.v_scan_top_wash));
        handleIntent(getIntent());
    }

    @Override
    public void initData() {
        // The check is the only work here; a result of 0 leaves data loading to the other methods.
        int check = JniBridge.x1(-2118156660);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer Intent rather than the one the
        // activity was started with.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Paints a three-stop top-to-bottom wash that goes from a theme tint, through a blend, to the
     * plain activity background.
     */
    private void applyTopGradient(View washView) {
        if (JniBridge.jo(washView, 2013700111, 655632138, -1433717288) == null) {
            return;
        }
        int background = ContextCompat.getColor(this, R.color.activity_background);
        int washStart = ThemeColors2.resolveThemeColor(this, R.attr.themePrimaryLightBg, background);
        // Outside system night mode the tint is blended toward -1, which as an ARGB int is opaque
        // white (0xFFFFFFFF), so day mode gets a paler start colour.
        if (JniBridge.ji(ThemeManager.isSystemNightMode(this) ? 1 : 0, 541938636, -918343121, 479712062) == 0) {
            washStart = ColorUtils.blendARGB(washStart, -1, ConstEncrypt.decryptFloat(-582401052, 379338228));
        }
        // blendARGB with ratio 0 returns the first colour and with ratio 1 the second, so the
        // middle stop lies between the start tint and the background by the decoded fraction.
        int washMiddle = ColorUtils.blendARGB(washStart, background, ConstEncrypt.decryptFloat(827851352, -71192443));
        washView.setBackground(new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{washStart, washMiddle, background}));
    }

    private void onBackClick(View view) {
        int check = JniBridge.x2(860554626);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        // Plain finish; any pendingAction or in-flight request is not cancelled here.
        finish();
    }

    private void onCameraClick(View view) {
        openCameraWithPermission();
    }

    private void onSubmitClick(View view) {
        requireLoginThenSubmit();
    }

    /**
     * Accepts only Intents whose data URI has one expected scheme, then chooses by host: one host
     * starts a code search, another fills the field and queues a link search, and any other host
     * is ignored.
     */
    public final void handleIntent(Intent intent) {
        int check = JniBridge.x2(-94109363);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        // A null Intent gives a null URI, which the next check turns into an early return.
        Uri data = JniBridge.jo(intent, -1373232622, 448631964, 1090651219) != null ? intent.getData() : null;
        if (JniBridge.jo(data, -1751769912, 421761058, 2066497079) == null
                || JniBridge.ji(StringEncrypt.decrypt(new int[]{16125, 34697, 19644, 7092}, 634024411).equals(data.getScheme()) ? 1 : 0, 384043727, -840554438, 781946920) == 0) {
            return;
        }
        // The host compared here is the same encrypted array that parseJsonResult compares against
        // the payload's type field, so both sources share one code-search path.
        if (JniBridge.ji(StringEncrypt.decrypt(new int[]{16098, 34693, 19642, 7091, 56023}, 634024411).equals(data.getHost()) ? 1 : 0, -1933296618, -1325584323, -912212234) != 0) {
            // getQueryParameter returns null when the parameter is absent, and searchByCode then
            // returns without changing state.
            String code = data.getQueryParameter(StringEncrypt.decrypt(new int[]{16122, 34691, 19646, 7089, 56028, 35552}, 634024411));
            searchByCode(code);
            return;
        }
        if (JniBridge.ji(StringEncrypt.decrypt(new int[]{16123, 34692, 19633, 7093, 56026, 35583}, 634024411).equals(data.getHost()) ? 1 : 0, 1377691396, 28167159, -1507221970) != 0) {
            String bindCode = data.getQueryParameter(StringEncrypt.decrypt(new int[]{16109, 34693, 19641, 7103}, 634024411));
            String link = data.getQueryParameter(StringEncrypt.decrypt(new int[]{16122, 34693, 19638, 7103, 56023}, 634024411));
            fillCodeInput(bindCode);
            queueLinkSearch(link);
        }
    }

    public final void openCameraWithPermission() {
        // A tap while a request is running is dropped, so a second scan cannot start mid-search.
        if (JniBridge.ji(searching ? 1 : 0, -1231362442, -275857532, -1399985361) != 0) {
            return;
        }
        Runnable openCamera = this::openCameraScanner;
        // The checkSelfPermission result goes through JniBridge.ji; a zero result opens the
        // scanner straight away, and anything else asks for the permission first.
        if (JniBridge.ji(ContextCompat.checkSelfPermission(this, StringEncrypt.decrypt(new int[]{16111, 34692, 19641, 7080, 56022, 35581, 29777, 15575, 63139, 37362, 22296, 7509, 43789, 59824, 15141, 25645, 44635, 58986, 24585, 42076, 60822, 14912, 31156, 44938, 5417}, 634024411)),
                -1972441911, -1455855809, -691128021) == 0) {
            openCamera.run();
            return;
        }

        PermissionRequestFragment.requestPermissions(this, Collections.singletonList(StringEncrypt.decrypt(new int[]{16111, 34692, 19641, 7080, 56022, 35581, 29777, 15575, 63139, 37362, 22296, 7509, 43789, 59824, 15141, 25645, 44635, 58986, 24585, 42076, 60822, 14912, 31156, 44938, 5417}, 634024411)), new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted(List permissions, boolean allGranted) {
                // The scanner opens only when allGranted holds; a partial grant does nothing and
                // shows no message.
                if (JniBridge.ji(allGranted ? 1 : 0, 2004782352, 576019907, -1598922226) != 0) {
                    openCamera.run();
                }
            }

            @Override
            public void onDenied(List permissions, boolean doNotAskAgain) {
                // A denial only shows a short toast; doNotAskAgain is not read, so later taps ask
                // again.
                showToast(StringEncrypt.decrypt(new int[]{22465, 61476, 50282, 33455, 17333, 57995, 59447, 16971, 27383, 6105}, 1121624749));
            }
        });
    }

    public final void openCameraScanner() {
        // The reply to this launch is handled by the cameraLauncher callback.
        cameraLauncher.launch(ScanCameraActivity.createIntent(this));
    }

    /**
     * Fills the field only for a non-empty code and a bound input view; it never starts a search
     * by itself.
     */
    public final void fillCodeInput(String code) {
        if (JniBridge.ji(TextUtils.isEmpty(code) ? 1 : 0, 2085917812, -420312977, 1866444486) == 0
                && JniBridge.jo(codeInput, 1501699857, -847620534, 1633811334) != null) {
            codeInput.setText(code);
        }
    }

    public final void requireLoginThenSubmit() {
        // Ignored while searching; otherwise submitCodeInput runs immediately or after login.
        if (JniBridge.ji(searching ? 1 : 0, -1738709771, 1552582952, 827219712) != 0) {
            return;
        }
        requireLogin(this::submitCodeInput);
    }

    public final void searchByCode(String code) {
        int check = JniBridge.x(-383391758);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        // A null or empty code leaves pendingCode, pendingLink and the status untouched.
        if (JniBridge.ji(TextUtils.isEmpty(code) ? 1 : 0, 1799814293, -769504933, 1291650835) != 0) {
            return;
        }
        // Recording the code before the login gate lets resumePendingSearch pick it up if the
        // submit path runs later.
        pendingCode = code;
        pendingLink = null;
        setStatusText(StringEncrypt.decrypt(new int[]{25468, 3116, 7926, 21984, 42472, 4833, 590, 25516, 2527, 49233, 3693, 25942, 8384, 51685}, 634024411));
        // The lambda captures code, not the field, so a later change to pendingCode does not alter
        // this search.
        requireLogin(() -> retryCodeSearch(code));
    }

    public final void queueLinkSearch(String link) {
        int check = JniBridge.x(-1273604179);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        // A null or empty link leaves all state unchanged.
        if (JniBridge.ji(TextUtils.isEmpty(link) ? 1 : 0, -741283018, -233735766, -732422079) != 0) {
            return;
        }
        // Mirror of searchByCode: the link becomes the one pending item and the code is cleared.
        pendingLink = link;
        pendingCode = null;
        setStatusText(StringEncrypt.decrypt(new int[]{25468, 3116, 7926, 21984, 48660, 61354, 64982, 43512, 2527, 49233, 3693, 38138, 56431, 34307, 27111, 60802, 13989, 50722}, 634024411));
        requireLogin(() -> searchLinkAfterLogin(link));
    }

    // Runs the action at once when the flag is set, otherwise after LoginActivity returns.
    public final void requireLogin(Runnable action) {
        if (JniBridge.ji(AppSettings.eventTracking ? 1 : 0, -1197366536, 196738234, 1182919839) != 0) {
            action.run();
            return;
        }
        pendingAction = action;
        loginLauncher.launch(new Intent(this, LoginActivity.class));
    }

    public final void submitCodeInput() {
        int check = JniBridge.x2(-2077132690);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        // A stored code or link takes priority over whatever is typed; when resumePendingSearch
        // started one, the field is not read.
        if (JniBridge.ji(resumePendingSearch() ? 1 : 0, 1501884956, 1175380270, -367812113) != 0) {
            return;
        }
        // If the view or its text is null, the empty result of decrypt on an empty array is used,
        // so length() is never called on null; for example "  AB12 " is trimmed to "AB12", length
        // 4.
        String code = JniBridge.jo(codeInput, 432050570, -1994458143, 1699207350) != null
                && JniBridge.jo(codeInput.getText(), -713789808, -2128054543, -1580881220) != null
                ? codeInput.getText().toString().trim() : StringEncrypt.decrypt(new int[0], 634024411);
        // The length is compared against a decoded minimum through JniBridge.jge; when that check
        // fails, a toast is shown and no request is sent.
        if (!JniBridge.jge(code.length(), ConstEncrypt.decryptInt(705214489, -544142654), 1392790708, -1944576251, 713417068)) {
            showToast(StringEncrypt.decrypt(new int[]{46457, 2169, 7608, 7162, 55951, 35508, 15224, 19220, 36562}, 634024411));
            return;
        }
        // searching is set before the async call so that taps during the request are ignored; the
        // listener from createCallback clears it.
        searching = true;
        setStatusText(StringEncrypt.decrypt(new int[]{21997, 53442, 9468, 33110, 44372, 62101, 21523}, 634024411));
        new ApiClient().fetchSignedAsync(code,
                createCallback(this::handleScanPayload, StringEncrypt.decrypt(new int[]{18787, 65515, 10557, 32402}, 634024411)));
    }

    public final boolean resumePendingSearch() {
        // A nonzero check returns false after the raise call, which lets submitCodeInput go on to
        // read the text field.
        int check = JniBridge.x1(293520703);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                    } else {
                        UnsupportedHelper.raise();
                    }
                } else {
                    StateTwoHandler.raise();
                }
            } else {
                RuntimeThrower.raise();
            }
            return false;
        }
        // Returns true only when a search was started, checking the code before the link.
        if (JniBridge.ji(TextUtils.isEmpty(pendingCode) ? 1 : 0, -677312689, 735923012, 166067926) == 0) {
            searchCode(pendingCode);
            return true;
        }
        if (JniBridge.ji(TextUtils.isEmpty(pendingLink) ? 1 : 0, -875984468, 1069116184, 32067689) == 0) {
            searchWithLink(pendingLink);
            return true;
        }
        return false;
    }

    public final void searchCode(String code) {
        int check = JniBridge.x1(521368233);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        // An empty code is ignored without touching searching or the status.
        if (JniBridge.ji(TextUtils.isEmpty(code) ? 1 : 0, 2112403526, 835462326, -1178784211) != 0) {
            return;
        }
        // When the login test fails here, the search goes back through requireLogin via
        // searchCodeFromCallback; that can park it and open the login screen, which re-enters this
        // method on return.
        if (JniBridge.ji(AppSettings.eventTracking ? 1 : 0, -686004059, -1897689579, -1402579859) == 0) {
            requireLogin(() -> searchCodeFromCallback(code));
            return;
        }
        searching = true;
        setStatusText(StringEncrypt.decrypt(new int[]{21997, 53442, 13491, 36990, 42472, 4833, 590, 25516, 55029}, 634024411));
        // The auth value is AppSettings.deviceModel, read through getAuthToken; the success
        // content is handed to onCodeFailed, which clears pendingCode, and a failure shows the
        // server message or the fallback text.
        new ApiClient().requestAuthCodeAsync(code, getAuthToken(),
                createCallback(result -> onCodeFailed(result), StringEncrypt.decrypt(new int[]{18144, 3150, 5612, 38655}, 634024411)));
    }

    public final void searchWithLink(String link) {
        // An empty link is ignored without changing state.
        if (JniBridge.ji(TextUtils.isEmpty(link) ? 1 : 0, 284227028, -936162284, 760875805) != 0) {
            return;
        }
        // As in searchCode, a failed login test sends the search back through requireLogin via
        // retryLinkSearch.
        if (JniBridge.ji(AppSettings.eventTracking ? 1 : 0, 1404839452, 1526777523, -47885710) == 0) {
            requireLogin(() -> retryLinkSearch(link));
            return;
        }
        searching = true;
        setStatusText(StringEncrypt.decrypt(new int[]{46457, 56422, 10665, 37400, 44466, 58708, 9860, 46399, 28226, 45489}, 634024411));
        // The ad callback may arrive off the main thread, so the result is posted with
        // runOnUiThread before any view is touched; the second callback value is not used.
        AdHelper.showAdThen(this, (success, value) -> runOnUiThread(() -> onCheckComplete(success, link)));
    }

    public final void onCheckComplete(boolean success, String link) {
        int check = JniBridge.x2(748049147);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        // On success searching stays true and is cleared later by the bind-request listener; on
        // failure it is cleared here and no request is sent.
        if (JniBridge.ji(success ? 1 : 0, -408124688, -2131561511, -1832401932) != 0) {
            setStatusText(StringEncrypt.decrypt(new int[]{21997, 53442, 12045, 21886, 21338, 8085, 21523}, 634024411));
            new ApiClient().requestBindCodeAsync(link, getAuthToken(),
                    createCallback(result -> onLinkFailed(result), StringEncrypt.decrypt(new int[]{23902, 51534, 5612, 38655}, 634024411)));
        } else {
            searching = false;
            setStatusText(StringEncrypt.decrypt(new int[]{46924, 61665, 11255, 16470, 47273, 30104, 65474, 44340, 32006}, 634024411));
        }
    }

    public final String getAuthToken() {
        // A null deviceModel yields an empty string, so the ApiClient calls never get a null token
        // from here.
        return JniBridge.jo(AppSettings.deviceModel, 1506588616, 118721932, -1421440871) != null
                ? AppSettings.deviceModel : StringEncrypt.decrypt(new int[0], 634024411);
    }

    // Clears the busy flag on the UI thread before handing over the result or the error text.
    public final ApiClient.ResultListener createCallback(Consumer<String> onSuccess, String failMessage) {
        // On a nonzero check the method returns null instead of a listener, and that null is what
        // the calling ApiClient method receives.
        int check = JniBridge.x(1465335768);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                    } else {
                        UnsupportedHelper.raise();
                    }
                } else {
                    StateTwoHandler.raise();
                }
            } else {
                RuntimeThrower.raise();
            }
            return null;
        }
        return new ApiClient.ResultListener() {
            @Override
            public void onSuccess(String content, String source) {
                runOnUiThread(() -> {
                    searching = false;
                    onSuccess.accept(content);
                });
            }

            @Override
            public void fail(int code, String message) {
                // The check runs before the UI post, so on a nonzero result searching is never
                // cleared by this failure and later camera and submit taps keep being ignored.
                int failCheck = JniBridge.x1(-1668600807);
                if (failCheck != 0) {
                    if (failCheck != 1) {
                        if (failCheck != 2) {
                            if (failCheck != 3) {
                                NonInstantiable.raise();
                                return;
                            }
                            UnsupportedHelper.raise();
                            return;
                        }
                        StateTwoHandler.raise();
                        return;
                    }
                    RuntimeThrower.raise();
                    return;
                }
                runOnUiThread(() -> {
                    searching = false;
                    // An empty or null server message falls back to the caller's text; for example
                    // fail(500, "") shows failMessage, while fail(500, "busy") shows "busy".
                    setStatusText(JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, 436888391, -1129828896, 1396440186) != 0 ? failMessage : message);
                });
            }
        };
    }

    public final void searchCodeFromCallback(String code) {
        // Used as the deferred action when searchCode itself finds the login test failing.
        searchCode(code);
    }

    public final void retryCodeSearch(String code) {
        int check = JniBridge.x1(945367102);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        // Runs the entry check and then the actual code search; this is the action queued by
        // searchByCode.
        searchCode(code);
    }

    public final void onCodeFailed(String result) {
        // Clearing pendingCode stops resumePendingSearch from repeating this code on the next
        // submit.
        pendingCode = null;
        setStatusText(StringEncrypt.decrypt(new int[]{18677, 55487, 13491, 36990, 47273, 55307, 35641, 46862, 37174, 59036, 8465, 17005, 55762, 35266}, 634024411));
        // The result argument is not read; the status and a long toast both come from fixed text.
        showLongToast(StringEncrypt.decrypt(new int[]{18677, 55487, 13491, 36990, 47273, 55307}, 634024411));
    }

    public final void retryLinkSearch(String link) {
        // Deferred action used when searchWithLink finds the login test failing.
        searchWithLink(link);
    }

    public final void searchLinkAfterLogin(String link) {
        // Deferred action queued by queueLinkSearch.
        searchWithLink(link);
    }

    public final void onLinkFailed(String result) {
        int check = JniBridge.x(495803964);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.raise();
                        return;
                    }
                    UnsupportedHelper.raise();
                    return;
                }
                StateTwoHandler.raise();
                return;
            }
            RuntimeThrower.raise();
            return;
        }
        // Clearing pendingLink stops resumePendingSearch from replaying this link on the next
        // submit.
        pendingLink = null;
        setStatusText(StringEncrypt.decrypt(new int[]{46957, 4843, 11981, 18757, 9653, 50350, 5277, 16926, 34878, 62778, 12884}, 634024411));
        showLongToast(StringEncrypt.decrypt(new int[]{46957, 4843, 11981, 18757}, 634024411));
    }

    public final void handleScanPayload(String rawJson) {
        // Parsing may start a new code or link search, which sets a pending field; the final
        // status is shown only when neither field holds a value afterwards.
        parseJsonResult(rawJson);
        if (JniBridge.ji(TextUtils.isEmpty(pendingLink) ? 1 : 0, 961096921, -1203686436, 1955704280) != 0
                && JniBridge.ji(TextUtils.isEmpty(pendingCode) ? 1 : 0, 1318617773, -1309826384, 183276224) != 0) {
            setStatusText(StringEncrypt.decrypt(new int[]{18787, 65515, 10557, 32402, 47279, 55142, 64498, 23526}, 634024411));
        }
    }

    public final void parseJsonResult(String rawJson) {
        try {
            // Malformed JSON, a non-object root, or getAsString on a non-primitive value all throw
            // into the catch below, which only logs the message.
            JsonObject json = JsonParser.parseString(rawJson).getAsJsonObject();
            JsonObject dataObj = null;
            if (JniBridge.ji(json.has(StringEncrypt.decrypt(new int[]{16106, 34699, 19625, 7099}, 634024411)) ? 1 : 0, 1681509891, -1365858996, 1060559250) != 0
                    && JniBridge.ji(json.get(StringEncrypt.decrypt(new int[]{16106, 34699, 19625, 7099}, 634024411)).isJsonObject() ? 1 : 0, -465427850, 883126612, 628679167) != 0) {
                dataObj = json.getAsJsonObject(StringEncrypt.decrypt(new int[]{16106, 34699, 19625, 7099}, 634024411));
            }
            if (JniBridge.jo(dataObj, -760407849, -2038334114, -1581918380) == null) {
                return;
            }

            // A missing type field becomes the empty string, so it cannot match the code type
            // below.
            String type = JniBridge.ji(dataObj.has(StringEncrypt.decrypt(new int[]{16101, 34691, 19635, 7102}, 634024411)) ? 1 : 0, -1588197878, 1466299501, 61489338) != 0
                    ? dataObj.get(StringEncrypt.decrypt(new int[]{16101, 34691, 19635, 7102}, 634024411)).getAsString() : StringEncrypt.decrypt(new int[0], 634024411);
            // Takes the code route only when the type matches and a code field exists; a matching
            // type without a code falls through to the link check.
            if (JniBridge.ji(StringEncrypt.decrypt(new int[]{16098, 34693, 19642, 7091, 56023}, 634024411).equals(type) ? 1 : 0, 831845882, -226542509, 913472372) != 0
                    && JniBridge.ji(dataObj.has(StringEncrypt.decrypt(new int[]{16122, 34691, 19646, 7089, 56028, 35552}, 634024411)) ? 1 : 0, 295933300, 1024830170, -651195021) != 0) {
                searchByCode(dataObj.get(StringEncrypt.decrypt(new int[]{16122, 34691, 19646, 7089, 56028, 35552}, 634024411)).getAsString());
                return;
            }

            // The link route does not look at type, so any payload object with the link field
            // queues a link search.
            if (JniBridge.ji(dataObj.has(StringEncrypt.decrypt(new int[]{16122, 34693, 19638, 7103, 56023}, 634024411)) ? 1 : 0, 2120670922, -1501454162, 763284665) != 0) {
                queueLinkSearch(dataObj.get(StringEncrypt.decrypt(new int[]{16122, 34693, 19638, 7103, 56023}, 634024411)).getAsString());
            }
        } catch (Exception e) {
            Logger2.error(StringEncrypt.decrypt(new int[]{16125, 34697, 19644, 7092, 55961, 35558, 29776, 15498, 63164, 37371, 22300, 7517, 43844, 59827, 15159, 25654, 44615, 58977, 24605, 42047}, 634024411) + e.getMessage());
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public final void showLongToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * A missing status view is skipped, and a null text is replaced by an empty string so setText
     * never receives null.
     */
    public final void setStatusText(String text) {
        if (JniBridge.jo(statusView, -1216754060, -1976348249, -925684466) != null) {
            statusView.setText(JniBridge.jo(text, 997476993, 1302380278, -2092087638) != null ? text : StringEncrypt.decrypt(new int[0], 634024411));
        }
    }
}
