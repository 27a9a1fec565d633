/*
 * Shows a loading indicator in a square, non-cancellable dialog window. Each constructor call
 * stores the new dialog in the static instance field. ensureInstance builds one only when a
 * JniBridge.jo result for instance is null, checked again under the class lock. onCreate first
 * takes a status from JniBridge.x1. Zero lets it run super.onCreate and then initView, which
 * inflates the layout, starts the progress bar's frame animation and sizes the window; any other
 * status goes to a handler and leaves the view unbuilt.
 */
package android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Objects;

public class LoadingDialog extends Dialog {
    /**
     * Overwritten by every constructor call, so it holds the most recently constructed dialog;
     * volatile lets the unlocked read in ensureInstance see writes made by other threads.
     */
    public static volatile LoadingDialog instance;
    public final Context context;
    public final LayoutInflater inflater;

    public LoadingDialog(Context context) {
        super(context, com.video.R.style.CustomDialog);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        instance = this;
    }

    // 双重检查；构造函数会把新实例登记到 instance
    public static void ensureInstance(Context context) {
        if (JniBridge.jo(instance, -326315345, -104807983, -522870365) == null) {
            synchronized (LoadingDialog.class) {
                if (JniBridge.jo(instance, -1603496279, 306629831, 1202972851) == null) {
                    try {
                        new LoadingDialog(context);
                    } catch (Exception e) {
                        // If construction throws, instance is not reassigned; the results of these
                        // calls and of getMessage are discarded, so the exception is swallowed and
                        // ensureInstance returns normally.
                        StringEncrypt.r(new int[]{23109, 58114, 10299, 32569, 48727, 61053, 4309, 22586, 37437, 62833, 13185, 31184, 53124}, 90676883);
                        StringEncrypt.r(new int[]{2066, 48535, 10262, 32562, 48735, 61047, 4315, 22544, 37427, 62804, 13188, 31198, 53135, 36139, 24502, 23389, 34104, 56242, 35205, 49314, 35184}, 90676883);
                        e.getMessage();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Statuses 1, 2 and 3 each have their own handler, and every other non-zero value shares
        // one; afterwards onCreate returns without super.onCreate or initView, so no content view
        // is set.
        int status = JniBridge.x1(-1034631282);
        if (status != 0) {
            switch (status) {
                case 1:
                    CheckCodeOneHandler.handle();
                    break;
                case 2:
                    CheckCodeTwoHandler.handle();
                    break;
                case 3:
                    CheckCodeThreeHandler.handle();
                    break;
                default:
                    CheckCodeOtherHandler.handle();
                    break;
            }
            return;
        }
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void dismiss() {
        // Any exception from the framework's dismiss is printed and not rethrown, so callers never
        // see a dismiss failure.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Computes (int)(a * density + b), where a and b are the two ConstEncrypt.c results: a is
     * scaled by screen density, b is added unscaled, and the cast drops the fractional part.
     */
    public final int getDialogSize(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (ConstEncrypt.c(-1419589448, 470514277) * density + ConstEncrypt.c(-525362431, 708192732));
    }

    public final void initView() {
        View inflate = this.inflater.inflate(com.video.R.layout.layout_dialog_loading, null);
        setContentView(inflate);
        ProgressBar progressBar = (ProgressBar) inflate.findViewById(com.video.R.id.loading_progressbar);
        if (JniBridge.jo(progressBar, -1390661838, 965471129, 1628337782) != null) {
            Drawable background = progressBar.getBackground();
            // 背景是帧动画时启动它
            if (JniBridge.ji(JniBridge.i(background, AnimationDrawable.class) ? 1 : 0, 750750524, 1843762009, -1262245192) != 0) {
                ((AnimationDrawable) background).start();
            }
        }
        Window window = getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width and height get the same value, so the dialog window is square.
        attributes.width = getDialogSize(this.context);
        attributes.height = getDialogSize(this.context);
        window.setAttributes(attributes);
        // With both set to false, neither an outside touch nor the back key closes the dialog;
        // only an explicit dismiss call does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
