/*
 * A dialog fragment that shows one text field and a send button, raises the soft keyboard, and
 * hands the typed text to one of two listeners. Which listener is used depends on an int argument:
 * newInstanceShown stores 1 and newInstanceHidden stores 0, and isHintMode reads it back. The base
 * class calls bindContentView, which finds the views and runs setupInput. onStart then widens the
 * dialog window, pads the root view above the keyboard through an insets listener, switches the
 * activity's soft input mode and schedules the keyboard. onDismiss puts the activity's mode back
 * using savedSoftInputMode, which is shared with adjustSoftInputMode. Both onStart and onDismiss
 * also report the keyboard state to a hosting PlayerActivity.
 */
package com.fennovo.video.player.softinput;

import android.DefaultStateHandler;
import android.DialogViews;
import android.Logger2;
import android.PortraitAdController;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.TextInputValidator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.fennovo.video.PlayerActivity;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * Nearly every entry point starts with the same switch on a JniBridge result. Only case 0 runs the
 * body. Cases 1, 2, 3 and any other value call a handler and leave early, with null, false or
 * nothing, depending on the method's return type.
 */
public class SoftInputDialogFragment extends BaseDialogFragment {

    public interface OnTextConfirmListener {
        void onConfirm(String text);
    }

    public interface OnDanmakuSendListener {
        void onSend(String text);
    }

    /**
     * These view fields are set only in bindContentView and stay null if its switch exits early.
     * For that reason clearInput, scheduleShowKeyboard, showKeyboard and installInsetsListener
     * test them before use.
     */
    public EditText inputField;
    public TextView sendButton;
    public OnTextConfirmListener confirmListener;
    public OnDanmakuSendListener sendListener;
    public View rootView;
    /**
     * -1 means no activity mode is saved. adjustSoftInputMode records the mode only while the
     * field is -1, so calling onStart again keeps the first value. restoreSoftInputMode writes the
     * saved value back and resets the field to -1.
     */
    public int savedSoftInputMode = -1;

    /**
     * Callers can receive null instead of a fragment, so the result must be checked before it is
     * shown.
     */
    public static SoftInputDialogFragment newInstanceShown() {
        // Native integrity check; any non-zero state aborts creation
        switch (JniBridge.x1(-1575934648)) {
            case 0:
                break;
            case 1:
                StateOneHandler.handle();
                return null;
            case 2:
                StateTwoHandler.handle();
                return null;
            case 3:
                StateThreeHandler.handle();
                return null;
            default:
                DefaultStateHandler.handle();
                return null;
        }
        SoftInputDialogFragment fragment = new SoftInputDialogFragment();
        Bundle args = new Bundle();
        // This key is shared with newInstanceHidden and isHintMode. The value 1 here is what
        // isHintMode compares against.
        args.putInt(StringEncrypt.r(new int[]{25927, 56358, 5910, 16403, 33135, 53598, 12265}, 1326016129), 1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Unlike newInstanceShown, this factory has no guard switch and always returns a fragment. It
     * stores 0 under the same key.
     */
    public static SoftInputDialogFragment newInstanceHidden() {
        SoftInputDialogFragment fragment = new SoftInputDialogFragment();
        Bundle args = new Bundle();
        args.putInt(StringEncrypt.r(new int[]{25927, 56358, 5910, 16403, 33135, 53598, 12265}, 1326016129), 0);
        fragment.setArguments(args);
        Logger2.debug(StringEncrypt.r(new int[]{14862, 36265, 38542, 7161, 53065, 17411, 22868}, 1326016129));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, so it is called here in onCreate and not
        // later in onStart.
        setStyle(STYLE_NORMAL, R.style.SoftInputBottomDialog);
    }

    @Override
    public int getLayoutId() {
        Logger2.debug(StringEncrypt.r(new int[]{25936, 56374, 5904, 16431, 33121, 53588, 12259, 26421, 44318, 51836, 3254,
                18162}, 1326016129));
        return R.layout.alivc_softinput_send_danmaku;
    }

    @Override
    public float getDimAmount() {
        // This is a zero dim for the base class. onStart sets params.dimAmount to 0 as well,
        // directly on the window.
        return 0f;
    }

    @Override
    public void bindContentView(View rootView) {
        // The views must be found before setupInput runs, because setupInput uses inputField and
        // sendButton without checking them.
        switch (JniBridge.x1(732249640)) {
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
                DefaultStateHandler.handle();
                return;
        }
        Logger2.debug(StringEncrypt.r(new int[]{25941, 56378, 5898, 16391, 33110, 53572, 12265, 26423}, 1326016129));
        this.rootView = rootView;
        sendButton = rootView.findViewById(R.id.alivc_tv_input_send);
        inputField = rootView.findViewById(R.id.alivc_et_input_danmu);
        setupInput();
    }

    private void setupInput() {
        // The flag is read once and captured by the click lambda below. Changing the arguments
        // after binding therefore does not change what the button does.
        boolean isSendDanmaku = isHintMode();
        // When this test passes, the hint, a length cap from ConstEncrypt and the button text
        // replace the layout's defaults. Otherwise the layout's own values stay.
        if (JniBridge.ji(isSendDanmaku ? 1 : 0, -1613471595, -1532453110, -823833278) != 0) {
            inputField.setHint(StringEncrypt.r(new int[]{61123, 44266, 22948, 3627, 41254}, 1326016129));
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ConstEncrypt.a(1816670659, -1714323210))});
            sendButton.setText(StringEncrypt.r(new int[]{14054, 19538}, 1326016129));
        }
        inputField.setFocusable(true);
        inputField.setFocusableInTouchMode(true);
        inputField.setGravity(ConstEncrypt.a(-1465266469, 1571847189));
        inputField.setImeOptions(ConstEncrypt.a(-1589155238, 1155455107));
        inputField.setSingleLine(true);
        // The length watcher is added when this ji call returns 0, whereas the block above runs on
        // a non-zero result from a separate ji call.
        if (JniBridge.ji(isSendDanmaku ? 1 : 0, 1073046465, -2114206308, 1268192384) == 0) {
            inputField.addTextChangedListener(TextInputValidator.createLengthWatcher(inputField));
        }
        // The keyboard's action key and a tap on the button both end in onSendClicked:
        // onEditorAction triggers the button's click for the matching action.
        inputField.setOnEditorActionListener(this::onEditorAction);
        sendButton.setOnClickListener(view -> onSendClicked(isSendDanmaku, view));
    }

    /**
     * When the jeq test on actionId and 4 passes, it fires the send button's click and returns
     * true to mark the action handled. Any other action returns false, so the default editor
     * handling still runs.
     */
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (JniBridge.x2(-1780959619)) {
            case 0:
                break;
            case 1:
                StateOneHandler.handle();
                return false;
            case 2:
                StateTwoHandler.handle();
                return false;
            case 3:
                StateThreeHandler.handle();
                return false;
            default:
                DefaultStateHandler.handle();
                return false;
        }
        if (JniBridge.jeq(actionId, 4, 1560795342, -627788502, 1913315129)) {
            sendButton.performClick();
            return true;
        }
        return false;
    }

    /**
     * The text is trimmed, so a field holding only spaces counts as empty in the TextUtils.isEmpty
     * tests below. For example, "  hi " becomes "hi".
     */
    public final void onSendClicked(boolean isSendDanmaku, View view) {
        String text = (JniBridge.jo(inputField.getText(), -1535595630, 753273273, 2097615094) == null)
                ? StringEncrypt.r(new int[0], 1326016129)
                : inputField.getText().toString().trim();
        // In send mode, empty text with a context present shows a toast and stops. Non-empty text
        // goes to sendListener, then the dialog is dismissed and the field cleared. clearInput
        // only touches inputField, so it still works after dismiss().
        if (JniBridge.ji(isSendDanmaku ? 1 : 0, -1889478019, -120699790, -2110313262) != 0) {
            Context context = getContext();
            if (JniBridge.jo(context, 313209865, 150576030, -271901366) != null
                    && JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, -1020398557, -810233718, -117401996) != 0) {
                Toast.makeText(context,
                        StringEncrypt.r(new int[]{61120, 21440, 17921, 11755, 57711, 32936, 29749}, 1326016129),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, 1246883619, -1897605668, 825002018) == 0) {
                if (JniBridge.jo(sendListener, 1708182075, -790138267, 1085147779) != null) {
                    sendListener.onSend(text);
                }
                dismiss();
                clearInput();
            }
        } else if (JniBridge.jo(confirmListener, -1727880391, -1803829169, -119483989) != null) {
            confirmListener.onConfirm(text);
        }
    }

    /**
     * The int is read with a default of 0, so missing arguments or a missing key compare the same
     * as the value newInstanceHidden stores.
     */
    public final boolean isHintMode() {
        BaseBundle args = getArguments();
        return JniBridge.jo(args, -1005589761, 907504879, 125908173) != null
                && JniBridge.jeq(args.getInt(StringEncrypt.r(new int[]{25927, 56358, 5910, 16403, 33135, 53598,
                12265}, 1326016129), 0), 1, -2126555225, -1050662333, -1245262023);
    }

    public void clearInput() {
        if (JniBridge.jo(inputField, 1679813886, -1680025988, 173705311) != null) {
            inputField.setText(StringEncrypt.r(new int[0], 1326016129));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is fetched only when the dialog passes its check. If it fails, the sizing,
        // keyboard setup and mode change below are all skipped.
        Window window = (JniBridge.jo(dialog, -120736609, -767028583, -551807781) != null) ? dialog.getWindow() : null;
        if (JniBridge.jo(window, -1902729706, 213696968, 2008274179) != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            Context context = getContext();
            if (JniBridge.jo(context, 1882634972, 1760482653, -314450596) != null) {
                WindowManager wm = (WindowManager) context.getSystemService(StringEncrypt.r(new int[]{25920,
                        56378, 5898, 16391, 33135, 53594}, 1326016129));
                if (JniBridge.jo(wm, 1971535178, 1006013280, -1142160137) != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    // getRealMetrics reports the full physical display size without subtracting
                    // system decorations. The dialog therefore spans the whole screen width, not
                    // just the app's area.
                    wm.getDefaultDisplay().getRealMetrics(metrics);
                    params.width = metrics.widthPixels;
                } else {
                    // MATCH_PARENT is the fallback when no WindowManager is available.
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                }
                params.gravity = ConstEncrypt.a(-1999687367, 2102821812);
                params.dimAmount = 0f;
                // The flags are first ORed with one constant and then ANDed with another, which
                // sets some bits and clears others in one assignment.
                params.flags = (params.flags | ConstEncrypt.a(-1914910975, 2017818332))
                        & ConstEncrypt.a(-2075364424, -1909965158);
                // setAttributes can throw IllegalArgumentException; depending on
                // DialogViews.isIgnoredDismissError(e) it is either rethrown or dropped, and when dropped
                // onStart carries on to install the insets listener.
                try {
                    window.setAttributes(params);
                    WindowCompat.setDecorFitsSystemWindows(window, false);
                    window.setSoftInputMode(ConstEncrypt.a(-940669629, 846673835));
                } catch (IllegalArgumentException e) {
                    if (JniBridge.ji(DialogViews.isIgnoredDismissError(e) ? 1 : 0, 787029823, -1111382430, 1722878848) == 0) {
                        throw e;
                    }
                }
                // setDecorFitsSystemWindows(false) above leaves the insets to the app. The
                // listener installed here is what keeps the input row clear of the keyboard.
                installInsetsListener(window);
            }
            // These two run whenever the window passes its check, even if the context check above
            // failed.
            adjustSoftInputMode();
            scheduleShowKeyboard();
        }
        // This runs even when no window was found, so the player is told the input is visible in
        // every case that reaches this line.
        setPlayerSoftInputVisible(true);
    }

    public final void adjustSoftInputMode() {
        Activity activity = getActivity();
        if (JniBridge.jo(activity, 2075105453, -654361477, 1456018955) != null
                && JniBridge.jo(activity.getWindow(), 473085801, -1155231056, 1385142020) != null) {
            if (savedSoftInputMode == -1) {
                savedSoftInputMode = activity.getWindow().getAttributes().softInputMode;
            }
            // The activity's mode is replaced on every call, but only the first value is kept for
            // restoring.
            activity.getWindow().setSoftInputMode(ConstEncrypt.a(1283443555, -1176077938));
        }
    }

    /**
     * onApplyInsets pads rootView, so nothing is installed without it. requestApplyInsets asks for
     * an immediate dispatch, so the padding is set without waiting for the keyboard to change.
     */
    public final void installInsetsListener(Window window) {
        if (JniBridge.jo(rootView, -445304104, -1625519573, -1880094162) == null) return;
        View decorView = window.getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, this::onApplyInsets);
        ViewCompat.requestApplyInsets(decorView);
    }

    public final WindowInsetsCompat onApplyInsets(View v, WindowInsetsCompat insets) {
        switch (JniBridge.x1(-1025882195)) {
            case 0:
                break;
            case 1:
                StateOneHandler.handle();
                return null;
            case 2:
                StateTwoHandler.handle();
                return null;
            case 3:
                StateThreeHandler.handle();
                return null;
            default:
                DefaultStateHandler.handle();
                return null;
        }
        // Only the keyboard's bottom inset is applied; the existing left, top and right padding
        // are kept. For example, a keyboard 800 px tall gives a bottom padding of 800, and a
        // hidden keyboard gives 0. The insets are returned so child views still receive them.
        int bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), bottomInset);
        return insets;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onStart and onResume both schedule the keyboard, so coming back to the fragment asks for
        // it again.
        scheduleShowKeyboard();
    }

    /**
     * showKeyboard is queued three times: once at once and twice after delays from ConstEncrypt.b.
     * Each run re-checks the field, the fragment and the dialog before acting.
     */
    public final void scheduleShowKeyboard() {
        if (JniBridge.jo(inputField, 1808368277, 776848975, -1340213753) == null) return;
        Runnable showTask = this::showKeyboard;
        inputField.removeCallbacks(showTask);
        inputField.post(showTask);
        inputField.postDelayed(showTask, ConstEncrypt.b(3579410396686432044L, 6211459006348395937L));
        inputField.postDelayed(showTask, ConstEncrypt.b(-3849308025229513596L, -5977519728502251887L));
    }

    /**
     * Focus is requested first because InputMethodManager.showSoftInput acts on the focused view.
     * The insets controller call and the manager call are both made on each run.
     */
    public final void showKeyboard() {
        switch (JniBridge.x1(-1705398158)) {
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
                DefaultStateHandler.handle();
                return;
        }
        if (JniBridge.jo(inputField, -1839826125, -1689093364, -56773918) == null
                || JniBridge.ji(isAdded() ? 1 : 0, -1681777038, -417401539, -1991943790) == 0
                || JniBridge.ji(isDetached() ? 1 : 0, -167950301, 1246580127, 1244247905) != 0) return;
        Dialog dialog = getDialog();
        if (JniBridge.jo(dialog, 525695218, 1587354668, -1269705213) == null) return;
        Window window = dialog.getWindow();
        if (JniBridge.jo(window, -1700134759, -940491439, -1463644395) == null) return;
        inputField.requestFocus();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, inputField);
        if (JniBridge.jo(controller, -1477113261, -470955746, -1316916848) != null) {
            controller.show(WindowInsetsCompat.Type.ime());
        }
        // Also try the InputMethodManager approach as a secondary measure
        Context context = getContext();
        if (JniBridge.jo(context, 1120430307, -2101379513, 904832121) != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(StringEncrypt.r(new int[]{25950,
                    56381, 5908, 16406, 33140, 53618, 12257, 26405, 44318, 51782, 3260, 18149}, 1326016129));
            if (JniBridge.jo(imm, 665697421, 1146823023, -1771098305) != null) {
                imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The activity mode is restored and the player notified before super.onDismiss runs.
        restoreSoftInputMode();
        setPlayerSoftInputVisible(false);
        super.onDismiss(dialog);
    }

    /**
     * A saved mode is restored and then cleared. Without one, the code picks one of two constants
     * depending on whether the jeq test on orientation and 2 passes; 2 is the value of
     * Configuration.ORIENTATION_LANDSCAPE.
     */
    public final void restoreSoftInputMode() {
        switch (JniBridge.x(-493459393)) {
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
                DefaultStateHandler.handle();
                return;
        }
        Activity activity = getActivity();
        if (JniBridge.jo(activity, -64394889, -1968098055, -2097025197) != null
                && JniBridge.jo(activity.getWindow(), -1547843652, -1002775172, -1843484643) != null) {
            if (!JniBridge.jeq(savedSoftInputMode, -1, -1251193143, -387228133, -1474387441)) {
                activity.getWindow().setSoftInputMode(savedSoftInputMode);
                savedSoftInputMode = -1;
                return;
            }
            if (JniBridge.jeq(activity.getResources().getConfiguration().orientation, 2, -1003671382, 1464261174,
                    1727158337)) {
                activity.getWindow().setSoftInputMode(ConstEncrypt.a(-1724493648, 1823466077));
            } else {
                activity.getWindow().setSoftInputMode(ConstEncrypt.a(297265316, -466724247));
            }
        }
    }

    /**
     * Only one listener of each kind is held, and a later call replaces the earlier one. Which
     * listener is used depends on isHintMode.
     */
    public void setConfirmListener(OnTextConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void setSendListener(OnDanmakuSendListener listener) {
        this.sendListener = listener;
    }

    /**
     * This only acts for hint-mode fragments hosted in PlayerActivity. Showing sets compose focus
     * only while the fullscreen controller reports its controls shown. Hiding clears the focus
     * whatever the controls' state.
     */
    public final void setPlayerSoftInputVisible(boolean visible) {
        switch (JniBridge.x(623065343)) {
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
                DefaultStateHandler.handle();
                return;
        }
        if (JniBridge.ji(isHintMode() ? 1 : 0, 1822199586, 758919380, -1271329493) != 0) {
            Activity activity = getActivity();
            // The casts to PlayerActivity below rely on this test having passed.
            if (JniBridge.ji(JniBridge.i(activity, PlayerActivity.class) ? 1 : 0, -806483827, 1143117865, 2119508601) != 0) {
                PortraitAdController helper = ((PlayerActivity) activity).getPlaybackHelper();
                if (JniBridge.jo(helper, -1296355628, 1736282421, 543100220) != null) {
                    if (JniBridge.ji(visible ? 1 : 0, -1192665071, 2109968418, 817054446) != 0) {
                        if (JniBridge.jo(((PlayerActivity) activity).fullscreenController, 1097290706, -1799417497, 541192296) != null &&
                            JniBridge.ji(((PlayerActivity) activity).fullscreenController.getControlsShown() ? 1 : 0, 1901071887, 1452391761, -765984381) != 0) {
                            helper.setComposeFocused(true);
                        }
                    } else {
                        helper.setComposeFocused(false);
                    }
                }
            }
        }
    }
}
