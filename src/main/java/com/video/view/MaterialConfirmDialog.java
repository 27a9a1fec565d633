/*
 * A confirmation dialog that callers configure through chained setters and then open with show3.
 * The setters store the title, message, button labels and callbacks in fields, and onCreateView
 * reads those fields once to fill the inflated layout. Changing a field after the view is built
 * does not update what is on screen. When hasBlockedKeyword finds one of the static
 * blockedKeywords in the title plus the positive label, the positive button is recolored with
 * dlg2_danger colors. The button clicks call onConfirm or onCancel and then dismiss the dialog.
 * onDismiss runs dismissCallback once and then clears it.
 */
package com.video.view;

import android.aj8;
import android.bj8;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public class MaterialConfirmDialog extends MaterialBaseDialog<MaterialConfirmDialog>{

    /**
     * Filled once by the static block below. hasBlockedKeyword checks each entry as a substring of
     * the title and positive label.
     */
    public static final String[] blockedKeywords;

    static {
        // Entries are written by index 0 through 5, so the length returned by ConstEncrypt.a must
        // be at least six or the block throws ArrayIndexOutOfBoundsException during class
        // initialization.
        String[] keywords = new String[ConstEncrypt.a(1159646240, -1333297413)];
        keywords[0] = StringEncrypt.r(new int[]{12881, 20337}, 819233886);
        keywords[1] = StringEncrypt.r(new int[]{3700, 41839}, 819233886);
        keywords[2] = StringEncrypt.r(new int[]{3700, 20337}, 819233886);
        keywords[3] = StringEncrypt.r(new int[]{59794, 42948}, 819233886);
        keywords[4] = StringEncrypt.r(new int[]{3225, 19477}, 819233886);
        keywords[5] = StringEncrypt.r(new int[]{6538, 20337}, 819233886);
        blockedKeywords = keywords;
    }

    public interface ConfirmCallback {

        void onConfirm();

        default void onCancel() {
        }

    }

    /**
     * Optional. Both click handlers run the jo check on it before calling, so without a callback a
     * click only dismisses.
     */
    public ConfirmCallback callback;
    public String title;
    public String message;
    /**
     * Set as a default when the object is constructed. The setters replace these labels, but a new
     * label only reaches the buttons if it is set before onCreateView runs.
     */
    public String positiveText = StringEncrypt.r(new int[]{6175, 33423}, 819233886);
    public String negativeText = StringEncrypt.r(new int[]{13223, 46237}, 819233886);
    /**
     * Run by onDismiss and then set to null, so a second dismissal does not run it again.
     */
    public Runnable dismissCallback;

    public static MaterialConfirmDialog newInstance() {
        return new MaterialConfirmDialog();
    }

    /**
     * Only case 0 stores the title. Any other result from JniBridge.x2 calls one of the four qx
     * methods and returns null instead of this, so a call chained onto the result would throw
     * NullPointerException.
     */
    public MaterialConfirmDialog setTitle(String title) {
        switch (JniBridge.x2(-1049009489)) {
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

    /**
     * This setter and the next three have no switch: they store the value and return this for
     * chaining.
     */
    public MaterialConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MaterialConfirmDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public MaterialConfirmDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public MaterialConfirmDialog setCallback(ConfirmCallback callback) {
        this.callback = callback;
        return this;
    }
    /**
     * 对话框关闭时调用。
     */
    public MaterialConfirmDialog setDismissCallback(Runnable callback) {
        // Follows the same pattern as setTitle, but the switch is on JniBridge.x. On a nonzero
        // result the Runnable is not stored and null is returned.
        switch (JniBridge.x(891742668)) {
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
        this.dismissCallback = callback;
        return this;
    }

    /**
     * Uses the same tag on every path, so a later lookup by tag finds the dialog whichever way it
     * was added. FragmentManager's ordinary commit throws IllegalStateException once state is
     * saved. commitAllowingStateLoss accepts the commit, but the transaction may be lost on a
     * later restore.
     */
    public void show3(FragmentManager fragmentManager) {
        // When the ji check on isStateSaved is nonzero, the dialog is added directly and show is
        // never attempted.
        if (JniBridge.ji(fragmentManager.isStateSaved() ? 1 : 0, 337819739, -289517214, 252009444) != 0) {
            fragmentManager.beginTransaction()
                    .add(this, StringEncrypt.r(new int[]{24636, 55668, 4694, 17728, 33844, 54274, 10923, 25194, 43119, 52999, 2555, 17313, 62962, 46926, 26052, 15103, 61602, 47258, 16052, 64143, 45903}, 819233886))
                    .commitAllowingStateLoss();
            return;
        }

        try {
            show(fragmentManager, StringEncrypt.r(new int[]{24636, 55668, 4694, 17728, 33844, 54274, 10923, 25194, 43119, 52999, 2555, 17313, 62962, 46926, 26052, 15103, 61602, 47258, 16052, 64143, 45903}, 819233886));
        } catch (IllegalStateException ignored) {
            // Fallback for when show throws despite the check above: the same state-loss-tolerant
            // add is used, so the exception does not reach the caller.
            fragmentManager.beginTransaction()
                    .add(this, StringEncrypt.r(new int[]{24636, 55668, 4694, 17728, 33844, 54274, 10923, 25194, 43119, 52999, 2555, 17313, 62962, 46926, 26052, 15103, 61602, 47258, 16052, 64143, 45903}, 819233886))
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment attaches the returned view
        // itself.
        View root = inflater.inflate(R.layout.dialog_material_confirm, container, false);

        TextView tvTitle = root.findViewById(R.id.tv_title);
        TextView tvMessage = root.findViewById(R.id.tv_message);
        MaterialButton btnPositive = root.findViewById(R.id.btn_positive);
        MaterialButton btnNegative = root.findViewById(R.id.btn_negative);

        // The title and message go through different helpers from MaterialBaseDialog.
        setOptionalText(tvTitle, title);
        setTextOrHide(tvMessage, message);

        btnPositive.setText(positiveText);
        // Only the positive button is recolored, with both its background tint and its text color.
        // When the check is zero, the layout's own colors stay.
        if (JniBridge.ji(hasBlockedKeyword() ? 1 : 0, -1564079814, 930197529, 1613630462) != 0) {
            btnPositive.setBackgroundTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(root.getContext(), R.color.dlg2_danger)
            ));
            btnPositive.setTextColor(ContextCompat.getColor(root.getContext(), R.color.dlg2_on_danger));
        }
        // The negative label is applied only when the jo check on negativeText is non-null and the
        // ji check on isEmpty returns 0. Otherwise the button gets the visibility value from
        // ConstEncrypt.a and its label is not set.
        if (JniBridge.jo(negativeText, -1477043673, -605869538, -1987280156) != null
                && JniBridge.ji(negativeText.isEmpty() ? 1 : 0, -1427413439, 1681312739, 994320255) == 0) {
            btnNegative.setText(negativeText);
            btnNegative.setVisibility(View.VISIBLE);
        } else {
            btnNegative.setVisibility(ConstEncrypt.a(-1942253096, 2040668941));
        }

        btnPositive.setOnClickListener(this::onPositiveClick);
        btnNegative.setOnClickListener(this::onNegativeClick);

        return root;
    }

    /**
     * When the gate is nonzero it returns false early, so the danger styling is not applied.
     */
    public final boolean hasBlockedKeyword() {
        switch (JniBridge.x2(-694984762)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return false;
            case 2:
                zq7.qx();
                return false;
            case 3:
                aj8.qx();
                return false;
            default:
                yq7.qx();
                return false;
        }
        // When both jo checks are non-null, the title is followed directly by the label with no
        // separator: title "Clear" and label "OK" give "ClearOK", so a keyword can also match
        // across the join.
        String text = (JniBridge.jo(title, 1720119493, 1346942853, -1017645667) == null ? StringEncrypt.r(new int[0], 819233886) : title)
                + (JniBridge.jo(positiveText, 1736693339, -796252413, 1116750725) == null ? StringEncrypt.r(new int[0], 819233886) : positiveText);
        String[] keywords = blockedKeywords;
        int length = keywords.length;
        // Stops at the first keyword contained in text and returns true. If none match, the loop
        // ends when the jge check on i and length holds, and the method returns false.
        for (int i = 0; !JniBridge.jge(i, length, 905286368, 1554909860, -1664996711); i++) {
            if (JniBridge.ji(text.contains(keywords[i]) ? 1 : 0, 1748556179, -2123207172, 483591858) != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * onConfirm runs before dismiss, so the callback sees the dialog while it is still attached. A
     * null callback still dismisses.
     */
    public final void onPositiveClick(View view) {
        if (JniBridge.jo(callback, 1944630506, 686942511, -1367281896) != null) {
            callback.onConfirm();
        }
        dismiss();
    }

    /**
     * When the gate is nonzero, the click does nothing: neither onCancel nor dismiss runs.
     */
    private void onNegativeClick(View view) {
        switch (JniBridge.x(-1068109416)) {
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
        if (JniBridge.jo(callback, 191186540, -2063490690, 2080200143) != null) {
            callback.onCancel();
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A nonzero gate skips both super.onDismiss and dismissCallback.
        switch (JniBridge.x1(-517439994)) {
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
        super.onDismiss(dialog);
        if (JniBridge.jo(dismissCallback, 146710823, 322591162, -300070336) != null) {
            dismissCallback.run();
            // Cleared so that the Runnable runs at most once for each time it is set.
            dismissCallback = null;
        }
    }

}
