/*
 * Builds a bottom sheet with six option rows and a close button, shows the rows whose codes appear
 * in the rules array, and reports the tapped row to a RuleActionListener. The constructor inflates
 * the layout, wires each row to its click handler and gives it a starting visibility from
 * ConstEncrypt.a, then switches matching rows to VISIBLE. After that it sizes the window to the
 * full display width and adds a blur view to the host Activity's decor view. Rows two to six
 * dismiss the sheet and then send an action code to the listener, while row one shows a toast. The
 * blur view is removed through the dialog's dismiss listener.
 */
package com.video.view;

import android.aj8;
import android.ToastUtils;
import android.app.Activity;
import android.bj8;
import android.content.Context;
import android.DialogViews;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

/**
 * The listener field is read only when a row is tapped, so it can be set after construction as
 * long as that happens before the tap.
 */
public class RuleLongClickDialog extends AppBottomSheetDialog {
    public RuleActionListener listener;

    /**
     * rules lists the row codes to reveal: a null array throws NullPointerException at
     * rules.length, an empty one reveals no row, and a duplicate code just sets VISIBLE again. uid
     * is appended to the first row's label.
     */
    public RuleLongClickDialog(Context context, int[] rules, long uid) {
        super(context);
        // The layout is inflated with attachToRoot false, so the looked-up parent only supplies
        // layout params and setContentView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rule_long_click_layout, (ViewGroup) findViewById(ConstEncrypt.a(-215236211, 129004370)), false);
        setContentView(view);

        View tv1 = view.findViewById(R.id.tv_1);
        View tv2 = view.findViewById(R.id.tv_2);
        View tv3 = view.findViewById(R.id.tv_3);
        View tv4 = view.findViewById(R.id.tv_4);
        View tv5 = view.findViewById(R.id.tv_5);
        View mButton = view.findViewById(R.id.dialog_close);

        // Each row is wired only when its JniBridge.jo guard returns non-null. Its starting
        // visibility comes from ConstEncrypt.a, and the rules loop below may override it.
        if (JniBridge.jo(tv1, -1759294677, -610418741, -1188608451) != null) {
            tv1.setVisibility(ConstEncrypt.a(-607870633, 777851778));
            // The TextView cast below only runs when the ji check built from the instanceof result
            // is nonzero.
            if (JniBridge.ji(JniBridge.i(tv1, TextView.class) ? 1 : 0, 1700430169, -92283742, 1790766886) != 0) {
                ((TextView) (tv1)).setText(StringEncrypt.r(new int[]{17259, 61291, 48234, 5207}, -1226048455) + uid);
            }
            // Row one has no action code; its handler shows a toast instead of calling the
            // listener.
            tv1.setOnClickListener(v -> this.onTipClick(v));
        }


        if (JniBridge.jo(tv2, 294477316, 870462881, -671688328) != null) {
            tv2.setOnClickListener(v -> this.onOption2Click(v));
            tv2.setVisibility(ConstEncrypt.a(778727919, -604781766));
        }

        if (JniBridge.jo(tv3, 694462097, 1843584005, -1323317175) != null) {
            tv3.setOnClickListener(v -> this.onOption3Click(v));
            tv3.setVisibility(ConstEncrypt.a(-890120133, 1063807726));
        }

        if (JniBridge.jo(tv4, -1558615504, -995143313, -1842378366) != null) {
            tv4.setOnClickListener(v -> this.onOption4Click(v));
            tv4.setVisibility(ConstEncrypt.a(-1176567883, 1279741280));
        }

        View tv6 = view.findViewById(R.id.tv_6);
        if (JniBridge.jo(tv6, 337409730, 665712279, -970444152) != null) {
            tv6.setOnClickListener(v -> this.onOption6Click(v));
            tv6.setVisibility(ConstEncrypt.a(-192626946, 18680875));
        }

        if (JniBridge.jo(tv5, 1539145744, -1586596126, 256525359) != null) {
            tv5.setOnClickListener(v -> this.onOption5Click(v));
            tv5.setVisibility(ConstEncrypt.a(-314105307, 417239280));
        }

        // 点击 X 关闭 Dialog
        if (JniBridge.jo(mButton, -1349594497, -707777852, -1882764698) != null) {
            mButton.setOnClickListener(v -> this.onCloseClick(v));
        }


        // The loop runs until JniBridge.jge reports that i has reached size. Each code goes
        // through one else-if chain, so it reveals at most one row. For example, rules {2, 4}
        // makes tv2 and tv4 VISIBLE and leaves the other rows at their starting visibility.
        for (int i = 0, size = rules.length; !JniBridge.jge(i, size, 345606896, 1686633788, -2054699759); ++i) {
            int rule = rules[i];
            if (JniBridge.jeq(rule, 1, 932031499, 2292159, -1036589207) && JniBridge.jo(tv1, -1322491226, -623234921, -1636835092) != null) {
                tv1.setVisibility(View.VISIBLE);
            } else if (JniBridge.jeq(rule, 2, -2057620911, -1360032635, -567473143) && JniBridge.jo(tv2, 269115264, 1945545804, -1771749103) != null) {
                tv2.setVisibility(View.VISIBLE);
            } else if (JniBridge.jeq(rule, 3, -690730560, 1001771777, 418916380) && JniBridge.jo(tv3, 604218809, -1304041746, 1675620746) != null) {
                tv3.setVisibility(View.VISIBLE);
            } else if (JniBridge.jeq(rule, 4, -2145984678, -1404945811, -640854038) && JniBridge.jo(tv4, -193342693, 1590991286, 1597306992) != null) {
                tv4.setVisibility(View.VISIBLE);
            } else if (JniBridge.jeq(rule, 5, 2034003336, -1646792113, 292695322) && JniBridge.jo(tv5, -1954826599, 1680324482, 449164230) != null) {
                tv5.setVisibility(View.VISIBLE);
            } else if (JniBridge.jeq(rule, ConstEncrypt.a(433434303, -330556316), -1004300669, -1838963921, -1546025103) && JniBridge.jo(tv6, 1135953631, 1338967723, -102501719) != null) {
                tv6.setVisibility(View.VISIBLE);
            }
        }
        // 点击背景不会关闭 Dialog
        setCanceledOnTouchOutside(false);
        // The back key can still cancel the sheet even though outside touches cannot.
        setCancelable(true);
        getBehavior().setDraggable(true);

        updateWindowSize();
        // This needs context to be an Activity; with any other Context the cast inside its try
        // fails and only the dim amount is applied.
        applyBlurBackground(context);
    }

    private void onTipClick(View view) {
        // Only a zero result passes the message to ToastUtils.showShortToast; anything else goes to a qx call.
        int i = JniBridge.x1(1207383333);
        if (i != 0) {
            if (i == 1) {
                bj8.qx();
                return;
            } else if (i == 2) {
                zq7.qx();
                return;
            } else if (i != 3) {
                yq7.qx();
                return;
            } else {
                aj8.qx();
                return;
            }
        }
        // The toast text comes from StringEncrypt.r and is shown with the dialog's own context.
        // The sheet is not dismissed here.
        ToastUtils.showShortToast(getContext(), StringEncrypt.r(new int[]{27359, 55741, 29553, 23165, 39476, 57551, 64114, 25084, 35937, 64554}, -1226048455));
    }

    /**
     * When JniBridge.x returns nonzero, one qx call runs and the method returns before touching
     * the window. Otherwise it sets the dim and inflates blur_background into the Activity's decor
     * view, which sits beneath the dialog's own window.
     */
    private void applyBlurBackground(Context context) {
        int i = JniBridge.x(-837982000);
        if (i != 0) {
            if (i == 1) {
                bj8.qx();
                return;
            } else if (i == 2) {
                zq7.qx();
                return;
            } else if (i != 3) {
                yq7.qx();
                return;
            } else {
                aj8.qx();
                return;
            }
        }
        Window window = getWindow();
        if (JniBridge.jo(window, 281546761, -1687872712, 2117384684) != null) {
            // The dim amount is set before the try, so it stays in place even when the blur view
            // cannot be added.
            window.setDimAmount(ConstEncrypt.c(-1220246755, 2110040154));
            try {
                // A Context that is not an Activity throws ClassCastException here, which the
                // catch below absorbs.
                ViewGroup rootView = (ViewGroup) ((Activity) context).getWindow().getDecorView();
                View blurView = LayoutInflater.from(context).inflate(R.layout.blur_background, rootView, false);
                // The overlay joins the Activity's view tree, so it outlives the dialog unless the
                // dismiss listener below removes it.
                rootView.addView(blurView);
                // A Dialog holds a single dismiss listener, so setting another one later would
                // stop rootView and blurView from reaching DialogViews.removeViewSafely.
                this.setOnDismissListener(dialog -> DialogViews.removeViewSafely(rootView, blurView));
            } catch (Exception e) {
                StringEncrypt.r(new int[]{12657, 34866, 17180, 5138, 54616, 34134, 31734, 13107, 63805, 40534, 22702, 4854, 42146, 58922, 13458, 27528, 41461, 59846, 28653}, -1226048455);
                StringEncrypt.r(new int[]{12645, 34854, 17177, 5147, 54641, 34141, 31672, 13088, 63761, 40474, 22708, 4848, 42173, 58958, 13465, 27525, 41452, 59867, 28586, 43984, 57883, 13763, 30263, 40978, 6839, 53520, 40477, 32614, 14954, 62777, 34209}, -1226048455);
                e.getMessage();
            }
        }
    }

    /**
     * Dismisses first, then sends code 2 when JniBridge.jac returns false. Unlike options 4 and 5,
     * no JniBridge gate runs before this.
     */
    private void onOption2Click(View view) {
        dismiss();
        if (!JniBridge.jac(null, this.listener, 1594278177, 305088491, -1196411881)) {
            listener.onAction(2);
        }
    }

    /**
     * Same sequence as onOption2Click, with code 3.
     */
    private void onOption3Click(View view) {
        dismiss();
        if (!JniBridge.jac(null, this.listener, 660122670, 2103137130, -1348842087)) {
            listener.onAction(3);
        }
    }

    /**
     * Closes the sheet only when JniBridge.x1 returns 0. Any other result makes one qx call and
     * returns without calling dismiss.
     */
    public final void onCloseClick(View view) {
        int i = JniBridge.x1(-961458375);
        if (i != 0) {
            if (i == 1) {
                bj8.qx();
                return;
            } else if (i == 2) {
                zq7.qx();
                return;
            } else if (i != 3) {
                yq7.qx();
                return;
            } else {
                aj8.qx();
                return;
            }
        }

        dismiss();
    }

    /**
     * Stretches the window to the display's full pixel width, with height and gravity taken from
     * ConstEncrypt.a. If either guard returns null, the window is left unchanged.
     */
    public void updateWindowSize() {
        Window window = this.getWindow();
        if (JniBridge.jo(window, -233741415, 1331815686, 1223242818) != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The service name from StringEncrypt.r must resolve to a WindowManager, or this cast
            // throws ClassCastException.
            WindowManager wm = (WindowManager) getContext().getSystemService(StringEncrypt.r(new int[]{12628, 34862, 17182, 5139, 54651, 34126}, -1226048455));
            if (JniBridge.jo(wm, 1199584055, -1068526022, 1918244816) != null) {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                // Metrics are read from the default display into a fresh DisplayMetrics. For
                // example, a display 1080 pixels wide gives params.width 1080.
                wm.getDefaultDisplay().getMetrics(displaymetrics);
                params.width = displaymetrics.widthPixels;
                params.height = ConstEncrypt.a(867846600, 970720491);
                params.gravity = ConstEncrypt.a(-1273520881, 1099837314);
                // The edited params take effect only once they are written back to the window
                // here.
                window.setAttributes(params);
            }
        }
    }

    /**
     * Only a zero JniBridge.x result goes on to dismiss and send code 5. A nonzero result makes
     * one qx call and returns without notifying the listener.
     */
    public final void onOption5Click(View view) {
        int i = JniBridge.x(1971773378);
        if (i != 0) {
            if (i == 1) {
                bj8.qx();
                return;
            } else if (i == 2) {
                zq7.qx();
                return;
            } else if (i != 3) {
                yq7.qx();
                return;
            } else {
                aj8.qx();
                return;
            }
        }
        this.dismiss();
        if (!JniBridge.jac(null, this.listener, -1276869386, 778067751, 1746757900)) {
            listener.onAction(5);
        }
    }

    /**
     * Same gate as onOption5Click but using JniBridge.x1; a zero result dismisses the sheet and
     * sends code 4.
     */
    public final void onOption4Click(View view) {
        int i = JniBridge.x1(1264726594);
        if (i != 0) {
            if (i == 1) {
                bj8.qx();
                return;
            } else if (i == 2) {
                zq7.qx();
                return;
            } else if (i != 3) {
                yq7.qx();
                return;
            } else {
                aj8.qx();
                return;
            }
        }
        dismiss();
        if (!JniBridge.jac(null, this.listener, -1280409611, 1681468705, 571400201)) {
            listener.onAction(4);
        }
    }

    /**
     * Like options 2 and 3 it has no gate, but the code it sends is computed by ConstEncrypt.a
     * instead of being a literal.
     */
    public final void onOption6Click(View view) {
        dismiss();
        if (!JniBridge.jac(null, this.listener, -1703655297, 214902410, 1663228968)) {
            listener.onAction(ConstEncrypt.a(493795732, -386462897));
        }
    }


    /**
     * Replaces any earlier listener; the value is stored as given.
     */
    public void setListener(RuleActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the action code of the tapped row: 2 to 5 as literals, or the ConstEncrypt.a value
     * for the tv6 row.
     */
    public interface RuleActionListener {
        void onAction(int act);
    }
}
