/*
 * A single-line text entry dialog. Chained setters fill its fields, show4 opens it under a fixed
 * tag, and onCreateView applies the fields to the text field and buttons while keeping references
 * to inputEdit and resultView. Submitting trims the text, rejects empty input, passes the value to
 * onSubmit, and dismisses only when dismissOnSubmit is true. Cancelling runs cancelCallback and
 * then dismisses.
 */
package com.video.view;

import android.aj8;
import android.ToastUtils;
import android.bj8;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Objects;

public class MaterialInputDialog extends MaterialBaseDialog<MaterialInputDialog> {

    public interface InputCallback {

        void onSubmit(String value);

    }

    public InputCallback callback;
    public String title;
    public String hint;
    public String initialText;
    /**
     * Left at 0 unless set. onCreateView passes it to setInputType only when the ji check on it is
     * nonzero; otherwise the layout's input type stays.
     */
    public int inputType;
    public boolean singleLine = true;
    /**
     * Checked against 1 with jle before it reaches setMaxLines.
     */
    public int maxLines = 1;
    /**
     * Passed to setMaxEms only when it is greater than 0, so the default of -1 leaves the layout's
     * width setting.
     */
    public int maxEms = -1;
    public String positiveText = StringEncrypt.r(new int[]{27266, 61458}, 1871271005);
    public String negativeText = StringEncrypt.r(new int[]{16698, 50688}, 1871271005);
    /**
     * Has no setter here. When it is false, the dialog stays open after onSubmit.
     */
    public boolean dismissOnSubmit = true;
    public Runnable cancelCallback;
    /**
     * Assigned in onCreateView. onSubmitClick reads its text, so submit relies on the view having
     * been created.
     */
    public TextInputEditText inputEdit;
    public TextView resultView;

    public static MaterialInputDialog newInstance() {
        return new MaterialInputDialog();
    }

    /**
     * Only case 0 stores the title. Other results from JniBridge.x2 call a qx method and return
     * null instead of this, which breaks a chained call.
     */
    public MaterialInputDialog setTitle(String title) {
        switch (JniBridge.x2(-566120737)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return null;
            case 2:
                zq7.qx();
                return null;
            case 3:
                aj8.qx();
                return null;
            default:
                yq7.qx();
                return null;
        }
        this.title = title;
        return this;
    }

    public MaterialInputDialog setHint(String hint) {
        // Same pattern, gated on JniBridge.x1: a nonzero result leaves hint unset and returns
        // null.
        switch (JniBridge.x1(1041915271)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return null;
            case 2:
                zq7.qx();
                return null;
            case 3:
                aj8.qx();
                return null;
            default:
                yq7.qx();
                return null;
        }
        this.hint = hint;
        return this;
    }

    public MaterialInputDialog setInitialText(String initialText) {
        this.initialText = initialText;
        return this;
    }

    public MaterialInputDialog setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public MaterialInputDialog setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        return this;
    }

    public MaterialInputDialog setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public MaterialInputDialog setMaxEms(int maxEms) {
        this.maxEms = maxEms;
        return this;
    }

    public MaterialInputDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public MaterialInputDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public MaterialInputDialog setCallback(InputCallback callback) {
        this.callback = callback;
        return this;
    }

    public MaterialInputDialog setCancelCallback(Runnable callback) {
        this.cancelCallback = callback;
        return this;
    }

    /**
     * A nonzero result from JniBridge.x1 returns without showing. Unlike show3, there is no
     * state-loss fallback, so an IllegalStateException from show reaches the caller.
     */
    public void show4(FragmentManager append) {
        switch (JniBridge.x1(-706704891)) {
            case 0:
                break;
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

        show(append, StringEncrypt.r(new int[]{4769, 44009, 24779, 14301, 63145, 42655, 22582, 4343, 56056, 48539, 31608, 12591, 34674, 50661, 5981, 18503, 33338, 51721, 19490}, 1871271005));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_material_input, container, false);

        TextView tvTitle = root.findViewById(R.id.tv_title);
        TextInputLayout tilInput = root.findViewById(R.id.til_input);
        inputEdit = root.findViewById(R.id.et_input);
        resultView = root.findViewById(R.id.tv_result);

        MaterialButton btnPositive = root.findViewById(R.id.btn_positive);
        MaterialButton btnNegative = root.findViewById(R.id.btn_negative);

        setOptionalText(tvTitle, title);

        // TextUtils.isEmpty is true for null as well, so a null or empty hint keeps whatever hint
        // the layout defines.
        if (JniBridge.ji(TextUtils.isEmpty(hint) ? 1 : 0, -30019030, -427947067, -304985294) == 0) {
            tilInput.setHint(hint);
        }

        if (JniBridge.ji(TextUtils.isEmpty(initialText) ? 1 : 0, 856857786, 510302319, -656296440) == 0) {
            inputEdit.setText(initialText);
            // Places the cursor after the prefilled text: "abc" puts it at position 3, so typing
            // appends to the text.
            inputEdit.setSelection(initialText.length());
        }

        if (JniBridge.ji(inputType, 1625137490, -1991109126, 471205493) != 0) {
            inputEdit.setInputType(inputType);
        }

        // Applied on every build. maxLines and maxEms are applied only when their own checks pass.
        inputEdit.setSingleLine(singleLine);
        if (!JniBridge.jle(maxLines, 1, 2037837110, 1554676465, -800774886)) {
            inputEdit.setMaxLines(maxLines);
        }
        if (maxEms > 0) {
            inputEdit.setMaxEms(maxEms);
        }

        btnPositive.setText(positiveText);
        // Both labels are set unconditionally. Unlike the confirm dialog, this dialog has no path
        // that hides the negative button.
        btnNegative.setText(negativeText);

        btnPositive.setOnClickListener(this::onSubmitClick);
        btnNegative.setOnClickListener(this::onCancelClick);

        return root;
    }

    private void onSubmitClick(View view) {
        switch (JniBridge.x2(-1988647093)) {
            case 0:
                break;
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

        // Input is trimmed first. Blank or whitespace-only text shows a message via ToastUtils.showShortToast and
        // leaves the dialog open without calling back.
        String text = Objects.requireNonNull(inputEdit.getText()).toString().trim();
        if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, -1420763238, 1059208340, 1642811859) != 0) {
            ToastUtils.showShortToast(getContext(), StringEncrypt.r(new int[]{39195, 9243, 12762, 26173, 44386}, 1871271005));
            return;
        }

        // Called before the dismiss decision. With no callback, the trimmed text is dropped, but
        // the dialog still dismisses when dismissOnSubmit is true.
        if (JniBridge.jo(callback, 875114339, -72910502, 974644452) != null) {
            callback.onSubmit(text);
        }
        if (JniBridge.ji(dismissOnSubmit ? 1 : 0, 1855537587, -1908323474, 356628480) != 0) {
            dismiss();
        }
    }

    /**
     * cancelCallback is optional. dismiss runs whether or not it is set.
     */
    private void onCancelClick(View view) {
        if (JniBridge.jo(cancelCallback, -1831178370, -85721822, -1650450303) != null) {
            cancelCallback.run();
        }
        dismiss();
    }

}
