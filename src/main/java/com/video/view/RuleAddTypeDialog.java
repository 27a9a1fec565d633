/*
 * Bottom sheet that asks how to add a rule and reports the choice as an int: 0 for tv_url, 1 for
 * tv_qr and 2 for the close button. Each handler requests dismiss first and then calls the
 * TypeSelectListener, if the check on the listener passes. The constructor inflates and wires the
 * layout, and makes the sheet draggable and cancelable by back press but not by an outside touch.
 * It also sizes the window to the screen width and adds a blur overlay to the host Activity, which
 * is removed when the sheet is dismissed.
 */
package com.video.view;

import android.DialogViews;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

public class RuleAddTypeDialog extends AppBottomSheetDialog {

    /**
     * Receives 0, 1 or 2, as chosen in the click handlers below.
     */
    public interface TypeSelectListener {
        void onTypeSelected(int type);
    }

    /**
     * This may be left unset; the handlers check it before calling.
     */
    public TypeSelectListener listener;

    public RuleAddTypeDialog(Context context) {
        super(context);

        // The layout is inflated with attachToRoot false, so the view takes layout params from
        // that parent but is attached only by setContentView.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_rule_add_type_layout,
                        findViewById(ConstEncrypt.a(1315837293, -1158305870)), false);

        setContentView(view);

        TextView tvUrl = view.findViewById(R.id.tv_url);
        TextView tvQr = view.findViewById(R.id.tv_qr);
        View ivClose = view.findViewById(R.id.dialog_close);

        tvUrl.setOnClickListener(this::onUrlClick);
        tvQr.setOnClickListener(this::onQrClick);
        ivClose.setOnClickListener(this::onCloseClick);

        // A back press cancels the sheet without calling any listener method; a touch outside does
        // nothing.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getBehavior().setDraggable(true);
        adjustWindowSize();
        applyBlurBackground(context);
    }

    public void setListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * dismiss() is requested before the callback, so removal of the overlay is already under way
     * when the listener runs.
     */
    public final void onUrlClick(View v) {
        dismiss();
        if (!JniBridge.jac(null, listener, 1634868252, 1424803744, -1073256095)) {
            listener.onTypeSelected(0);
        }
    }

    public final void onQrClick(View v) {
        dismiss();
        if (!JniBridge.jac(null, listener, -485816151, -651356382, -809521834)) {
            listener.onTypeSelected(1);
        }
    }

    /**
     * 给弹窗添加背景暗化与模糊覆盖层。
     * <p>
     * 设置 Window 的暗化程度，并向 Activity 的 DecorView 插入 {@code blur_background}
     * 覆盖层；弹窗消失时移除该覆盖层。
     *
     * @param context 用于获取 Activity 根视图以注入模糊覆盖层。
     */
    public final void applyBlurBackground(Context context) {
        // 原生层返回的分派状态，仅为 0 时继续处理
        switch (JniBridge.x(-1647368742)) {
            case 0:
                break;
            case 1:
                NonInstantiable.run();
                return;
            case 2:
                StateTwoHandler.run();
                return;
            case 3:
                UnsupportedHelper.run();
                return;
            default:
                RuntimeThrower.run();
                return;
        }

        Window window = getWindow();
        if (JniBridge.jo(window, 980459450, 882854457, -76126370) == null) {
            return;
        }

        // Window 级暗化
        window.setDimAmount(ConstEncrypt.c(-2141157267, 1256235818));

        // 插入模糊覆盖层，弹窗消失时移除。
        try {
            // The cast throws for a context that is not an Activity; the catch below then skips
            // the overlay and leaves only the window dim.
            Activity activity = (Activity) context;
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View blurOverlay = LayoutInflater.from(context)
                    .inflate(R.layout.blur_background, decor, false);
            // The overlay is added on top of the Activity's decor view, so it covers the whole
            // screen beneath the dialog's own window.
            decor.addView(blurOverlay);
            // This replaces any earlier dismiss listener on the dialog; the overlay is removed
            // from decor when the sheet goes away, including after a back-press cancel.
            setOnDismissListener(dialog -> DialogViews.removeViewSafely(decor, blurOverlay));
        } catch (Exception e) {
            // context 不是 Activity 等情况下忽略。
            StringEncrypt.r(new int[]{51788, 29455, 47137, 61231, 11880, 32352, 32961, 51261, 570, 25975, 41887, 59884, 24477, 7474, 53162, 37051, 23235}, 880666752);
            StringEncrypt.r(new int[]{51800, 29467, 47140, 61222, 11852, 32352, 32901, 51229, 556, 25895, 41865, 59853, 24448, 7539, 53156, 37048, 23249, 4838, 38039, 20717, 6438, 52990, 36106, 23343, 57738, 10797, 25888, 33883, 49495, 3588, 32412}, 880666752);
            e.getMessage();
        }
    }

    /**
     * Unlike a back press, this path informs the listener.
     */
    public final void onCloseClick(View v) {
        dismiss();
        // 关闭按钮同样回调，类型为 2
        if (!JniBridge.jac(null, listener, 997513298, 1988978962, -1201667171)) {
            listener.onTypeSelected(2);
        }
    }

    /**
     * 设置窗口宽度为屏幕宽度，并设置高度与位置参数。
     */
    public void adjustWindowSize() {
        Window window = getWindow();
        if (JniBridge.jo(window, 1049884527, 709402379, -515712327) == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager windowManager =
                (WindowManager) getContext().getSystemService(StringEncrypt.r(new int[]{51817, 29459, 47139, 61230, 11846, 32371}, 880666752));
        if (JniBridge.jo(windowManager, -883123574, 388126379, 703037180) == null) {
            return;
        }

        DisplayMetrics dm = new DisplayMetrics();
        // The default display's metrics supply the full screen width in pixels used below.
        windowManager.getDefaultDisplay().getMetrics(dm);

        // Example: on a 1080 px wide screen the sheet's window becomes 1080 px wide, while height
        // and gravity come from constants.
        lp.width = dm.widthPixels;
        lp.height = ConstEncrypt.a(-1474743212, -1568704137);
        lp.gravity = ConstEncrypt.a(687004726, -580161861);
        window.setAttributes(lp);
    }
}
