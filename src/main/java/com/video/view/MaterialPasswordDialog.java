/*
 * A change-password dialog with fields for the old, new and confirmed password, each paired with
 * an eye icon that shows or masks its text. onCreateView stores the three field references, binds
 * the toggles and wires the buttons. onSaveClick trims and validates the three values and passes
 * the old and new password to onSubmit before dismissing. Cancel calls onCancel, which does
 * nothing by default, and then dismisses. Only the title and callback can be configured.
 */
package com.video.view;

import android.aj8;
import android.ToastUtils;
import android.bj8;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Objects;

public class MaterialPasswordDialog extends MaterialBaseDialog<MaterialPasswordDialog> {

    public interface PasswordCallback {

        void onSubmit(String oldPassword, String newPassword);

        default void onCancel() {
        }

    }

    public PasswordCallback callback;
    public String title;

    /**
     * Assigned in onCreateView and read by onSaveClick. They stay null if the view is never built.
     */
    public TextInputEditText oldEdit;
    public TextInputEditText newEdit;
    public TextInputEditText confirmEdit;

    public static MaterialPasswordDialog newInstance() {
        return new MaterialPasswordDialog();
    }

    /**
     * Only case 0 stores the title. Other results from JniBridge.x1 call a qx method and return
     * null.
     */
    public MaterialPasswordDialog setTitle(String title) {
        switch (JniBridge.x1(1679949046)) {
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

    public MaterialPasswordDialog setCallback(PasswordCallback callback) {
        // A nonzero result from JniBridge.x2 leaves the callback unset, so a later save would
        // validate and dismiss without notifying anyone.
        switch (JniBridge.x2(-821601846)) {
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
        this.callback = callback;
        return this;
    }

    /**
     * No gate and no state-loss fallback here, so an IllegalStateException from show propagates to
     * the caller.
     */
    public void show5(FragmentManager fragmentManager) {
        show(fragmentManager, StringEncrypt.r(new int[]{31128, 49360, 3058, 23780, 40336, 52646, 13071, 31694, 45528, 54957, 4162, 23056, 60488, 44791, 31871, 9083, 59691, 41270, 10013, 58152, 43747, 32049}, -1197966928));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A nonzero result returns null before inflation, which leaves oldEdit, newEdit and
        // confirmEdit unassigned.
        switch (JniBridge.x(899131116)) {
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
        View root = inflater.inflate(R.layout.dialog_material_password, container, false);

        TextView tvTitle = root.findViewById(R.id.tv_title);
        oldEdit = root.findViewById(R.id.et_old_password);
        newEdit = root.findViewById(R.id.et_new_password);
        confirmEdit = root.findViewById(R.id.et_confirm_password);
        // findViewById returns null for an id that is absent from the inflated layout.
        // bindEyeToggle attaches a listener only when the jo checks on both arguments are
        // non-null.
        bindEyeToggle(root.findViewById(R.id.iv_auth3_old_eye), oldEdit);
        bindEyeToggle(root.findViewById(R.id.iv_auth3_new_eye), newEdit);
        bindEyeToggle(root.findViewById(R.id.iv_auth3_confirm_eye), confirmEdit);
        MaterialButton btnPositive = root.findViewById(R.id.btn_positive);
        MaterialButton btnNegative = root.findViewById(R.id.btn_negative);

        setOptionalText(tvTitle, title);

        btnPositive.setOnClickListener(this::onSaveClick);
        btnNegative.setOnClickListener(this::onCancelClick);

        return root;
    }

    /**
     * The icon's activated state doubles as the stored visibility flag. Each tap derives visible
     * from the ji check on isActivated, writes it back with setActivated, and picks the content
     * description and transformation from that value.
     */
    private static void bindEyeToggle(ImageView eyeView, final EditText editText) {
        if (JniBridge.jo(eyeView, 1604458420, 1873252516, -979618355) != null && JniBridge.jo(editText, 1374806399, 928158494, -1824866116) != null) {
            eyeView.setOnClickListener(view -> {
                switch (JniBridge.x1(-638431147)) {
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
                boolean visible = JniBridge.ji(view.isActivated() ? 1 : 0, 322038568, 487986553, -71414644) == 0;
                view.setActivated(visible);
                view.setContentDescription(JniBridge.ji(visible ? 1 : 0, 1233268649, 869929230, -1883140998) != 0 ? StringEncrypt.r(new int[]{61253, 17790, 20544, 9344}, -1197966928) : StringEncrypt.r(new int[]{8171, 47499, 20544, 9344}, -1197966928));
                // Changing the transformation method re-sets the text and moves the cursor. The
                // selection end is saved first and restored afterwards, and is skipped when it is
                // -1 because there is no selection.
                int selection = editText.getSelectionEnd();
                // A null transformation shows plain text. PasswordTransformationMethod masks each
                // character.
                editText.setTransformationMethod(JniBridge.ji(visible ? 1 : 0, 1322595123, 1225371229, -230346829) != 0 ? null : PasswordTransformationMethod.getInstance());
                if (selection >= 0) {
                    editText.setSelection(selection);
                }
            });
        }
    }

    /**
     * onCancel has an empty default, so callers that do not override it only see the dialog close.
     */
    private void onCancelClick(View view) {
        if (JniBridge.jo(callback, 1323234615, -212884248, 1208541954) != null) {
            callback.onCancel();
        }
        dismiss();
    }

    private void onSaveClick(View view) {
        switch (JniBridge.x1(-1191719597)) {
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
        // Values are trimmed, so " abc " becomes "abc" both in the checks and in what onSubmit
        // receives. requireNonNull throws if getText returns null.
        String oldPassword = Objects.requireNonNull(oldEdit.getText()).toString().trim();
        String newPassword = Objects.requireNonNull(newEdit.getText()).toString().trim();
        String confirmPassword = Objects.requireNonNull(confirmEdit.getText()).toString().trim();

        // Checks run in this order and stop at the first failure. Each failure shows a message via
        // ToastUtils.showShortToast, focuses the matching field and keeps the dialog open.
        if (JniBridge.ji(TextUtils.isEmpty(oldPassword) ? 1 : 0, -215809424, 678981449, 784523236) != 0) {
            ToastUtils.showShortToast(getContext(), StringEncrypt.r(new int[]{10826, 39799, 29575, 4748, 7455, 33781, 18708}, -1197966928));
            oldEdit.requestFocus();
            return;
        }
        if (JniBridge.ji(TextUtils.isEmpty(newPassword) ? 1 : 0, -972389548, 1790740975, 1496299622) != 0) {
            ToastUtils.showShortToast(getContext(), StringEncrypt.r(new int[]{7269, 39799, 29575, 4748, 7455, 33781, 18708}, -1197966928));
            newEdit.requestFocus();
            return;
        }
        // The trimmed length of the new password is checked against two bounds from
        // ConstEncrypt.a, with jlt for the lower bound and jle for the upper bound.
        if (JniBridge.jlt(newPassword.length(), ConstEncrypt.a(293125226, -455012687), -552951889, 374811489, 1019479571) || !JniBridge.jle(newPassword.length(), ConstEncrypt.a(100785238, -208114029), -1972510016, 407929283, 1738854878)) {
            ToastUtils.showShortToast(getContext(), StringEncrypt.r(new int[]{8723, 47280, 40697, 551, 49703, 21940, 25670, 31636, 45477, 55038, 4101, 5193, 46952, 54718, 12870, 46827}, -1197966928));
            newEdit.requestFocus();
            return;
        }
        // The comparison runs after trimming, so "abc " and "abc" count as matching.
        if (JniBridge.ji(newPassword.equals(confirmPassword) ? 1 : 0, -1076018003, -1370053632, -468561296) == 0) {
            ToastUtils.showShortToast(getContext(), StringEncrypt.r(new int[]{14321, 43920, 33813, 3556, 60262, 38409, 19311, 13743, 65416, 22328}, -1197966928));
            confirmEdit.requestFocus();
            return;
        }
        // A new password equal to the old one is rejected. This runs only after the length and
        // confirmation checks have passed.
        if (JniBridge.ji(oldPassword.equals(newPassword) ? 1 : 0, -438336598, 1500323841, 1227559286) != 0) {
            ToastUtils.showShortToast(getContext(), StringEncrypt.r(new int[]{7269, 39799, 29575, 4748, 7455, 33729, 24817, 8292, 51593, 41012, 17469}, -1197966928));
            newEdit.requestFocus();
            return;
        }
        // The confirmation value is not passed on. dismiss follows whether or not a callback is
        // set.
        if (JniBridge.jo(callback, -1143500300, -388184185, -1500322642) != null) {
            callback.onSubmit(oldPassword, newPassword);
        }
        dismiss();
    }
}
