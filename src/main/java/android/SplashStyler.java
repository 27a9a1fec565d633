/*
 * Styles a splash-screen activity's window and views. applySplashLayout runs through the Runnable
 * from createSplashRunnable when the native state is 0. It hides the splash image and paints the
 * window, the first child of a looked-up container and the logo area with the splash background
 * color, then colors the brand text. applyLogoLayout sets the brand text, changes the logo area's
 * visibility and applies the same background. enableImmersiveMode hides the system bars and
 * chooses the bar appearance from night mode, and blockBackPress swallows back presses.
 */
package android;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public abstract class SplashStyler {

    public static void applySplashLayout(Activity activity) {
        // Nothing changes when the native check on the activity returns null or the activity is
        // finishing, so views are not touched during teardown.
        if (JniBridge.jo(activity, 1614518436, 1260995752, -561287471) != null
                && JniBridge.ji(activity.isFinishing() ? 1 : 0, 184897024, 717654277, -732269096) == 0) {
            View vt = activity.findViewById(com.video.R.id.splash_vertical_titles);
            if (JniBridge.jo(vt, -1651378054, -1332047877, -661469860) != null) {
                vt.setVisibility(ConstEncrypt.a(1096693009, -1261991996));
            }
            ImageView iv = activity.findViewById(com.video.R.id.iv_splash);
            if (JniBridge.jo(iv, 625198030, 2046385655, -1457312540) != null) {
                // The drawable is cleared before the visibility change, so the view no longer
                // holds the splash image.
                iv.setImageDrawable(null);
                iv.setVisibility(ConstEncrypt.a(-692759256, 590145533));
            }

            int animBgColor = ContextCompat.getColor(activity, com.video.R.color.splash_anim_bg);
            int textColor = ContextCompat.getColor(activity, com.video.R.color.splash_text_primary);

            // The window, the container's first child and the logo area all get animBgColor, so
            // one color shows behind and within the layout.
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(animBgColor));

            // The view id comes from a ConstEncrypt call, and the cast below happens only after
            // the native check confirms a ViewGroup.
            View decorView = activity.findViewById(ConstEncrypt.a(190191811, -3298788));
            if (JniBridge.ji(JniBridge.i(decorView, ViewGroup.class) ? 1 : 0, 1275930471, 1960854525, -847980985) != 0) {
                // Only the first child is recolored. A ViewGroup with no children returns null
                // here, which the next check guards.
                View firstChild = ((ViewGroup) decorView).getChildAt(0);
                if (JniBridge.jo(firstChild, 1879923610, 18588871, -2070983296) != null) {
                    firstChild.setBackgroundColor(animBgColor);
                }
            }

            View logoArea = activity.findViewById(com.video.R.id.logo_area);
            if (JniBridge.jo(logoArea, -741334870, -1856499258, -1223588943) != null) {
                // The logo area is forced visible here, while applyLogoLayout sets a
                // ConstEncrypt-derived visibility instead.
                logoArea.setVisibility(View.VISIBLE);
                logoArea.setBackgroundColor(animBgColor);
            }

            TextView tvHello = activity.findViewById(com.video.R.id.tv_splash_hello_brand);
            if (JniBridge.jo(tvHello, -2100641343, 468257771, 1824159991) != null) {
                tvHello.setTextColor(textColor);
            }
        }
    }

    /**
     * 应用 Logo Layout
     */
    public static void applyLogoLayout(Activity activity) {
        AppContext.setSplashBrandText(activity);
        View logoArea = activity.findViewById(com.video.R.id.logo_area);
        if (JniBridge.jo(logoArea, 920866252, -1975392528, 1228610017) != null) {
            logoArea.setVisibility(ConstEncrypt.a(231715047, -128581070));
        }

        int animBgColor = ContextCompat.getColor(activity, com.video.R.color.splash_anim_bg);
        View decorView = activity.findViewById(ConstEncrypt.a(1220688232, -1134982217));
        if (JniBridge.ji(JniBridge.i(decorView, ViewGroup.class) ? 1 : 0, -309050534, -1188991795, -1590911670) != 0) {
            View firstChild = ((ViewGroup) decorView).getChildAt(0);
            if (JniBridge.jo(firstChild, 1110019917, -1809950571, 598631685) != null) {
                firstChild.setBackgroundColor(animBgColor);
            }
        }
        // Unlike applySplashLayout, this method runs with no finishing check and no native check
        // on the activity.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(animBgColor));
    }

    /**
     * 创建 Splash 执行 Runnable
     */
    public static Runnable createSplashRunnable(Activity activity) {
        // The returned Runnable captures the activity and does nothing until it is run, so the
        // caller decides when the styling happens.
        return () -> {
            // The native state selects which branch runs.
            int state = JniBridge.x1(-470210463);
            // Only state 0 styles the layout; the other states call helpers, and the lambda then
            // just returns.
            switch (state) {
                case 0:
                    applySplashLayout(activity);
                    break;
                case 1:
                    RuntimeThrower.throwRuntime();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    UnsupportedHelper.fail();
                    break;
                default:
                    NonInstantiable.throwUnsupported();
                    break;
            }
        };
    }

    /**
     * 设置沉浸式
     */
    public static void enableImmersiveMode(Activity activity) {
        Window window = activity.getWindow();
        boolean darkStatusBar = false;

        // Content draws edge to edge behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        // A swipe from the edge shows the bars temporarily, and they hide again on their own.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        // true is later passed to the setAppearanceLight calls, which give dark icons on light
        // bars. It is set only when night mode is off.
        if (JniBridge.ji(ThemeManager.isNightModeOn(activity) ? 1 : 0, 1573060166, -199751292, 1547912479) == 0) {
            darkStatusBar = true;
        }

        controller.setAppearanceLightStatusBars(darkStatusBar);
        controller.setAppearanceLightNavigationBars(darkStatusBar);

        // The SDK threshold comes from ConstEncrypt. When jlt reports false, cutout mode 1 is
        // applied to the window attributes.
        if (!JniBridge.jlt(Build.VERSION.SDK_INT, ConstEncrypt.a(327899842, -434968573), 618081854, 897373680, -466466541)) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            WindowCutoutHelper.setCutoutMode(attributes, 1);
            // The modified attributes are written back to the window to apply them.
            window.setAttributes(attributes);
        }
    }

    /**
     * 禁用返回键
     */
    public static void blockBackPress(ComponentActivity activity) {
        // The activity is registered as the lifecycle owner, so the callback goes away when the
        // activity is destroyed. Enabled from the start, it consumes every back press with an
        // empty handler.
        activity.getOnBackPressedDispatcher().addCallback(activity, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Block
            }
        });
    }
}
