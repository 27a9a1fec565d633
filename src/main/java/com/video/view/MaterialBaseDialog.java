/*
 * Base DialogFragment for dialogs that configure themselves in a chained, self-typed style.
 * onCreate sets the material style, and onCreateDialog applies the corner style to the dialog's
 * theme. onViewCreated then runs setupDialogWindow, which attaches the owner activity and picks
 * either a blur overlay or a plain rounded background; onStart sizes the window. Dismiss and
 * cancel both remove the overlay and the fragment, and onDestroy repeats the overlay removal. The
 * cancelable flag is read during both setup and teardown, so the overlay is searched for only on
 * the path that added it.
 */
package com.video.view;

import android.aj8;
import android.app.Activity;
import android.app.Dialog;
import android.bj8;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.DialogViews;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.ThemeManager;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * 对话框基类，提供通用的对话框设置和模糊背景功能
 */
public abstract class MaterialBaseDialog<T extends MaterialBaseDialog<T>> extends DialogFragment {

    /**
     * withCancelable only stores this flag. It selects DialogViews.addBlurBackground over applyDialogBackground in
     * setupDialogWindow and gates dismissBlurOverlay.
     */
    public boolean cancelable = true;

    /**
     * 返回自身类型用于链式调用
     */
    @SuppressWarnings("unchecked")
    public T self() {
        // The unchecked cast holds only when each subclass names itself as T; otherwise a chained
        // call fails with ClassCastException where its result is assigned.
        return (T) this;
    }

    /**
     * 设置是否使用模糊背景
     */
    public T withCancelable(boolean cancelable) {
        // Takes effect only if set before onViewCreated, when setupDialogWindow reads it; a later
        // change also alters whether dismissBlurOverlay searches for an overlay.
        this.cancelable = cancelable;
        return self();
    }

    @Override
    public void dismiss() {
        // 使用 allowingStateLoss 避免状态检查导致的崩溃
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for DialogFragment to
        // apply it.
        setStyle(STYLE_NORMAL, ThemeManager.getMaterialStyle());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A non-zero result from JniBridge.x2 returns null instead of a Dialog.
        switch (JniBridge.x2(-1228632294)) {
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
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // super builds the dialog first, and the corner style is then applied to that dialog's own
        // theme.
        ThemeManager.applyCornerStyle(dialog.getContext().getTheme());
        return dialog;
    }

    @Override
    public void onStart() {
        switch (JniBridge.x1(1163677424)) {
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
        // super.onStart shows the dialog, and the width is applied afterwards so it overrides the
        // window's default size.
        super.onStart();
        applyDialogWidth();
    }

    /**
     * 应用对话框宽度设置
     */
    public void applyDialogWidth() {
        switch (JniBridge.x2(1248727854)) {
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
        // Returns early when there is no dialog or no window to size.
        if (JniBridge.jo(getDialog(), 61507100, 131347616, -236519327) == null
                || JniBridge.jo(getDialog().getWindow(), -1652361237, -198899800, -1673641314) == null) {
            return;
        }

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        if (JniBridge.jo(getActivity(), -915862406, -1947385995, -1222802990) != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The width is the screen width scaled by a factor and truncated. Without an activity
            // it becomes MATCH_PARENT.
            layoutParams.width = (int) (displayMetrics.widthPixels * ConstEncrypt.d(5665905730951887821L, 1644530977523484125L));
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        // These fields take effect only when setAttributes commits them together below; this
        // softInputMode replaces the one set in setupDialogWindow, which runs earlier.
        layoutParams.height = ConstEncrypt.a(-640663784, -743017925);
        layoutParams.gravity = ConstEncrypt.a(1720188516, -1826730840);
        layoutParams.softInputMode = ConstEncrypt.a(-1817788420, 1715408177);
        window.setAttributes(layoutParams);
    }

    /**
     * 显示或隐藏文本视图
     */
    public void setTextOrHide(TextView textView, String text) {
        // A null view is ignored; null or empty text hides the view with the constant visibility,
        // and any other text is shown.
        if (JniBridge.jo(textView, -1623976305, -236224510, -1689902000) == null) {
            return;
        }
        if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, -926229693, -1019387284, -26342414) != 0) {
            textView.setVisibility(ConstEncrypt.a(-1932590993, 2035724986));
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置可选文本
     */
    public void setOptionalText(TextView textView, String text) {
        // Behaves like setTextOrHide once the JniBridge.x check passes.
        switch (JniBridge.x(-1102890348)) {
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
        if (JniBridge.jo(textView, 603214576, -869042821, 442406230) != null) {
            if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, -490721259, 1450302442, 1093163298) != 0) {
                textView.setVisibility(ConstEncrypt.a(2011462613, -2105685760));
            } else {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dismiss and cancel run the same cleanup; dismissSilently's isRemoving check keeps the
        // fragment from being removed twice when both fire.
        super.onDismiss(dialog);
        dismissBlurOverlay();
        dismissSilently();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        dismissBlurOverlay();
        dismissSilently();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the overlay removal for a destroy with no dismiss or cancel; a repeat is
        // harmless because the search just finds nothing.
        dismissBlurOverlay();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        switch (JniBridge.x1(-1159014451)) {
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
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, when the view exists, so the dialog and its window can be configured.
        setupDialogWindow();
    }

    /**
     * 设置对话框窗口属性
     */
    public void setupDialogWindow() {
        // The overlay or background is applied only when both the activity and the dialog exist;
        // softInputMode is set either way.
        if (JniBridge.jo(getDialog(), -162133395, 607304625, 670892801) == null
                || JniBridge.jo(getDialog().getWindow(), -1113628429, -1766096902, -557994540) == null) {
            return;
        }

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        FragmentActivity activity = getActivity();
        if (JniBridge.jo(activity, -169684424, 1120233536, 1119750309) != null
                && JniBridge.jo(getDialog(), 2018724149, -1605753231, 763420057) != null) {
            getDialog().setOwnerActivity(activity);
            if (JniBridge.ji(cancelable ? 1 : 0, -1187100014, -1043277779, -1921572766) != 0) {
                // The overlay added here is what dismissBlurOverlay later looks for, by tag or by
                // the blur_view id.
                DialogViews.addBlurBackground(getDialog());
            } else {
                applyDialogBackground(window);
            }
        }
        layoutParams.softInputMode = ConstEncrypt.a(-1673687772, 1772371945);
        window.setAttributes(layoutParams);
    }

    /**
     * 应用对话框背景
     */
    public final void applyDialogBackground(Window window) {
        switch (JniBridge.x2(478143981)) {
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
        Context context = getContext();
        if (JniBridge.jo(context, -1655483652, 603191674, 1262033243) == null
                || JniBridge.jo(window, 81295873, 980585768, -885832204) == null) {
            return;
        }

        // A rounded rectangle filled with dialog_background, with the default corner radius
        // resolved through ThemeManager.
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setColor(ContextCompat.getColor(context, R.color.dialog_background));
        backgroundDrawable.setCornerRadius(ThemeManager.resolveDimension(context, R.dimen.corner_radius_default));

        window.setBackgroundDrawable(backgroundDrawable);
        // The dim amount applies only on the non-cancelable path. The cancelable path leaves
        // dimming to DialogViews.addBlurBackground.
        window.setDimAmount(ConstEncrypt.c(-1466230042, 1644341307));
    }

    /**
     * 移除模糊背景
     */
    public void dismissBlurOverlay() {
        switch (JniBridge.x(-1502442940)) {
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
        // Nothing to remove on the non-cancelable path, since no overlay was added there.
        if (JniBridge.ji(cancelable ? 1 : 0, 85840779, -2079376205, 1955290597) == 0) {
            return;
        }

        Activity activity = getActivity();
        if (JniBridge.jo(activity, -950795632, -351447774, -641669777) == null) {
            return;
        }

        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The scan runs from the last decor child to the first, so the most recently added match
        // is found first; only that one is removed before returning.
        for (int index = decorView.getChildCount() - 1; index >= 0; index--) {
            View child = decorView.getChildAt(index);
            // 检查tag查找
            if (JniBridge.jo(child.getTag(), -1072548122, -1933231931, -1186022146) != null
                    && JniBridge.ji(StringEncrypt.r(new int[]{38138, 11664, 59070, 45502, 28912, 8416, 56898,
                    38540, 23726, 15334, 64782, 46913, 263, 17339, 37156}, 632797232).equals(child.getTag())
                    ? 1 : 0, 1334745166, -262153958, 1246294921) != 0) {
                // The first test matches a child whose tag equals the StringEncrypt.r string.
                DialogViews.removeViewSafely(decorView, child);
                return;
            }
            // 检查直接子view查找
            if (JniBridge.ji(JniBridge.i(child, ViewGroup.class) ? 1 : 0, 777938935, 1914038151, -1445842259) != 0
                    && JniBridge.jo(child.findViewById(R.id.blur_view), -1028489933, -1624948541,
                    -1475440851) != null) {
                // The second test takes any ViewGroup child that contains R.id.blur_view at any
                // depth as the overlay container.
                DialogViews.removeViewSafely(decorView, child);
                return;
            }
        }
    }

    /**
     * 安静地关闭DialogFragment，不抛出异常
     */
    public final void dismissSilently() {
        switch (JniBridge.x(1477479532)) {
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
        try {
            // getParentFragmentManager throws IllegalStateException when the fragment has no
            // manager; the catch swallows that and any other failure.
            FragmentManager fragmentManager = getParentFragmentManager();
            if (JniBridge.ji(isAdded() ? 1 : 0, 1964415290, -1631022715, 508017250) != 0
                    && JniBridge.ji(isRemoving() ? 1 : 0, 1039727016, -1029113636, 180990889) == 0) {
                fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }

}
