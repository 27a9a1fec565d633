/*
 * Opens a text input dialog when the context passes a helper check against FragmentActivity, and
 * forwards the entered text to an OnInputListener. If the check fails, showInputDialog shows a
 * toast and returns. Otherwise it builds a MaterialInputDialog with a fixed title, hint, input
 * type and button text plus initialText, and routes the dialog's callback through dispatchInput to
 * the listener given at construction.
 */
package com.video.view;

import android.ToastUtils;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/** 输入弹窗帮助类 */
public class InputDialogHelper {
    public final Context context;
    public final OnInputListener callback;
    /** Text the field starts with; null leaves it empty. */
    public String initialText;

    /**
     * Receives text from the dialog and passes it to the listener only when the guard on callback
     * lets it through.
     */
    public final void dispatchInput(String text) {
        if (JniBridge.jo(callback, 475264057, -84087109, 322349151) != null) callback.onInput(text);
    }

    public InputDialogHelper(Context context, OnInputListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Chains to the two-argument constructor and then sets initialText, so both constructors share
     * the same field setup.
     */
    public InputDialogHelper(Context context, String initialText, OnInputListener callback) {
        this(context, callback);
        this.initialText = initialText;
    }

    public void showInputDialog() {
        if (JniBridge.ji(JniBridge.i(context, FragmentActivity.class) ? 1 : 0, 244632953, -293304483, 361363705) == 0) {
            ToastUtils.showToastDefault(context, StringEncrypt.r(new int[]{64089, 17212, 41863, 1054, 56203}, 1527568965));
            return;
        }
        // This cast depends on the context check above having passed.
        FragmentActivity activity = (FragmentActivity) context;
        // setCallback gets this::dispatchInput rather than the listener itself, so the listener is
        // reached only when text arrives. The activity's support FragmentManager is passed to the
        // show call.
        MaterialInputDialog.newInstance().setTitle(StringEncrypt.r(new int[]{15767, 24366, 21246, 62114, 1876, 22281}, 1527568965))
            .setHint(StringEncrypt.r(new int[]{16292, 33444, 38757, 6339, 637, 38071, 40269, 57620, 11086}, 1527568965))
            .setInitialText(initialText)
            .setInputType(ConstEncrypt.a(467047236, -296803959))
            .setPositiveText(StringEncrypt.r(new int[]{55720, 24471}, 1527568965))
            .setCallback(this::dispatchInput)
            .show4(activity.getSupportFragmentManager());
    }

    public interface OnInputListener {
        void onInput(String text);
    }
}
