/*
 * Sizes and styles a bottom navigation container and its bar around the window's navigation-bar
 * inset, choosing between a floating layout and a full-width reset depending on
 * ThemeManager.isDarkOption. applyInsetsLayout is the entry point: it reads the inset, sizes the
 * gesture and content layouts, and hands the container to applyFloatingLayout or resetBarLayout.
 * During page swipes, applySwipeState sends each update to applySolidBackground or
 * applySwipeColors. These share one lazily created LiquidLensDrawable held in a static field,
 * which applySolidBackground sets back to null. Most methods first call JniBridge and, on a
 * nonzero result, fire a trap class and return 0, false, null or nothing.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.blurview.ShapeBlurView;
import com.video.main.view.AnimatedBottomBar;

import java.util.List;

public final class ScreenInsets {
   /**
    * Shared instance through which the static methods reach the instance methods; every field of
    * the class is static, so the instance carries no state of its own.
    */
   public static final ScreenInsets INSTANCE = new ScreenInsets();
   public static final int floatingMarginBase = ConstEncrypt.a(97972707, -263240906);
   /**
    * Shared by every caller of getLiquidDrawable, so all swipe blends draw with one drawable;
    * applySolidBackground sets it to null, and the next swipe then builds a fresh one.
    */
   public static LiquidLensDrawable cachedLiquidDrawable;

   /**
    * Returns pixels: reads the display density and the current navigation-bar inset, then leaves
    * the whole calculation to computeBottomPadding.
    */
   public static final int computeBottomOffset(Activity activity) {
      // Abort when the native integrity check reports a problem.
      int guard = JniBridge.x(432881680);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return 0;
      }
      float density = activity.getResources().getDisplayMetrics().density;
      return computeBottomPadding(activity, getNavigationBarInset(activity), density);
   }

   /**
    * The result is a height that applyInsetsLayout multiplies by its scale argument. When the
    * JniBridge.jeq check on ThemeManager.getNightModeOption and 1 holds, a fixed ConstEncrypt.a
    * constant is returned whatever the inset is; otherwise the inset-dependent
    * computeFallbackHeight is used.
    */
   public static final int computeBarHeight(Context context, int navigationInset) {
      int guard = JniBridge.x(1550921336);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return 0;
      }
      if (JniBridge.jeq(ThemeManager.getNightModeOption(context), 1, 1515458516, 1181388111, -374919098)) {
         return ConstEncrypt.a(2021838253, -1927577763);
      }
      return computeFallbackHeight(navigationInset);
   }

   // Bottom inset of the navigation bar in pixels, or 0 when it is not known yet.
   public static final int getNavigationBarInset(Activity activity) {
      // Each of the window, decor view, root insets and insets is passed through JniBridge.jo
      // before use. ViewCompat.getRootWindowInsets yields null for a view that is not yet
      // attached, and this case then falls through to the 0 result.
      Window window = activity.getWindow();
      if (JniBridge.jo(window, -1777029614, -1438895388, -911135189) != null) {
         View decorView = window.getDecorView();
         if (JniBridge.jo(decorView, 127066726, -1605294649, 1381660028) != null) {
            WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(decorView);
            if (JniBridge.jo(rootInsets, -1085113062, 803386449, 1697217430) != null) {
               // Only the navigationBars() type is read, so gesture, status-bar or IME insets
               // never change the result.
               Insets insets = rootInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
               if (JniBridge.jo(insets, -464674659, 159617549, 408387661) != null) {
                  return insets.bottom;
               }
            }
         }
      }
      return 0;
   }

   /**
    * Takes the same inputs as computeBottomOffset, but returns the dp-scale value from
    * computeBottomMarginDp instead of pixels.
    */
   public static final int computeBottomInsetDp(Activity activity) {
      int guard = JniBridge.x(-651024113);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return 0;
      }
      return computeBottomMarginDp(activity, getNavigationBarInset(activity));
   }

   /**
    * The state.swiping flag picks the branch. One branch reports FALSE to the callback and paints
    * state.solidColor. The other reports TRUE and blends fromColor into toColor at state.progress
    * through the shared instance.
    */
   public static final void applySwipeState(FrameLayout container, PositionCalculator.NavLayoutState state, AnimatedBottomBar bar,
         BooleanCallback onSwipeChanged) {
      if (JniBridge.ji(state.swiping ? 1 : 0, 725769146, 1278012707, -1829305276) == 0) {
         onSwipeChanged.invoke(Boolean.FALSE);
         applySolidBackground(container, state.solidColor);
      } else {
         onSwipeChanged.invoke(Boolean.TRUE);
         INSTANCE.applySwipeColors(container, state.fromColor, state.toColor, state.progress);
      }
      // Runs after either branch, so the bar's indicator follows position and positionOffset
      // whatever background was chosen.
      bar.updateSwipe(state.position, state.positionOffset);
   }

   /**
    * Returns pixels. The dark-option branch adds the floating height, the inset and the
    * floating-extra dimension, plus another dpToPx(5) when isFloatingNav holds. The other branch
    * scales computeFallbackHeight by density, adds a ConstEncrypt.c term, truncates, and then adds
    * the inset. Example with a fallback of 50, density 2 and inset 40: (int)(100 + c) + 40.
    */
   public static final int computeBottomPadding(Activity activity, int navigationInset, float density) {
      int dark = ThemeManager.isDarkOption(activity) ? 1 : 0;
      Resources res = activity.getResources();
      if (JniBridge.ji(dark, -129250336, 169796868, 130849849) != 0) {
         ScreenInsets insets = INSTANCE;
         return insets.getFloatingHeight(activity) + navigationInset
               + res.getDimensionPixelSize(R.dimen.bottom_nav_floating_bottom_extra)
               + (JniBridge.ji(insets.isFloatingNav(activity) ? 1 : 0, -670029066, -5115378, -768054747) != 0
                     ? insets.dpToPx(activity, 5) : 0);
      }
      // The inset is added after the cast because it is already in pixels; multiplying it by
      // density would count it twice.
      return (int) (computeFallbackHeight(navigationInset) * density + ConstEncrypt.c(-1177417414, 1934343143))
            + navigationInset;
   }

   /**
    * Picks between two ConstEncrypt.a constants: one when navigationInset is positive, the other
    * when it is 0 or negative.
    */
   public static final int computeFallbackHeight(int navigationInset) {
      int guard = JniBridge.x(1666717673);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return 0;
      }
      if (navigationInset > 0) {
         return ConstEncrypt.a(-1517704938, 1343233017);
      }
      return ConstEncrypt.a(1592248104, -1417775671);
   }

   /**
    * A non-null color is shown as a plain ColorDrawable; a null color falls back to the blur
    * background. The cached drawable is dropped and the swipe overlay cleared first, so a blend
    * left over from an earlier swipe does not stay on screen.
    */
   public static final void applySolidBackground(FrameLayout container, Integer color) {
      int guard = JniBridge.x(-1838306230);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return;
      }
      // With the cache cleared, the next call to getLiquidDrawable creates a new
      // LiquidLensDrawable.
      cachedLiquidDrawable = null;
      ScreenInsets insets = INSTANCE;
      insets.clearSwipeOverlay(container);
      ShapeBlurView blurView = insets.findBlurView(container);
      // isLargeScreen only reads ThemeManager.isDarkOption, so this flag follows that option and
      // not the screen size.
      boolean isFloating = insets.isLargeScreen(container);
      if (JniBridge.jo(color, 1093202619, 2133280624, -879360234) != null) {
         // Unboxed only on the branch after the JniBridge.jo check on color.
         int colorValue = color;
         container.setBackground(new ColorDrawable(colorValue));
         // Clears any stroke foreground left by applyBlurBackground or applyFloatingLayout; the
         // blur view's visibility is then set to a ConstEncrypt.a value beneath the solid color.
         container.setForeground(null);
         if (JniBridge.jo(blurView, -869114658, 576203582, 468960573) != null) {
            blurView.setVisibility(ConstEncrypt.a(641982662, -740666861));
         }
         // Returning here keeps applyBlurBackground from replacing the solid color just set.
         return;
      }
      insets.applyBlurBackground(container, blurView, isFloating);
   }

   /**
    * Counterpart of computeBottomPadding in dp. The floating height and the floating-extra
    * dimension are divided by density, then a plain 5 is added when isFloatingNav holds (not
    * dpToPx), plus a ConstEncrypt.c term, and the sum is truncated. Example: 150 px height, 30 px
    * extra, density 3, floating gives (int)(50 + 10 + 5 + c). The other branch returns
    * computeFallbackHeight with no density scaling.
    */
   public static final int computeBottomMarginDp(Activity activity, int navigationInset) {
      if (JniBridge.ji(ThemeManager.isDarkOption(activity) ? 1 : 0, 46344315, -1325226181, 1180188061) != 0) {
         Resources resources = activity.getResources();
         float density = resources.getDisplayMetrics().density;
         ScreenInsets insets = INSTANCE;
         return (int) (insets.getFloatingHeight(activity) / density
               + resources.getDimension(R.dimen.bottom_nav_floating_bottom_extra) / density
               + (JniBridge.ji(insets.isFloatingNav(activity) ? 1 : 0, -159383996, 277282761, 325104464) != 0 ? 5 : 0)
               + ConstEncrypt.c(209868507, -971250682));
      }
      return computeFallbackHeight(navigationInset);
   }

   /**
    * Holds only when the JniBridge.jeq check on the night-mode option and 4 passes.
    * getFloatingHeight, computeBottomPadding, computeBottomMarginDp and the layout methods all
    * branch on it.
    */
   public final boolean isFloatingNav(Context context) {
      int guard = JniBridge.x1(1348075388);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return false;
      }
      return JniBridge.jeq(ThemeManager.getNightModeOption(context), 4, 1919068165, -2075484155, 61979357);
   }

   /**
    * Undoes applyFloatingLayout. The container fills its parent with no margins, elevation,
    * outline, clipping, background or foreground; the liquid lens listener is removed and the blur
    * view's render effect disabled. The bar gets barHeightDp as its height and sits navInset above
    * the bottom edge.
    */
   public final void resetBarLayout(FrameLayout container, AnimatedBottomBar bar, int barHeightDp, int navInset) {
      int guard = JniBridge.x(1432546934);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return;
      }
      // Requires the container to sit in a FrameLayout, since its LayoutParams are cast to
      // FrameLayout.LayoutParams.
      FrameLayout.LayoutParams containerLp = (FrameLayout.LayoutParams) container.getLayoutParams();
      containerLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
      containerLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
      containerLp.gravity = ConstEncrypt.a(1829513304, -1735025963);
      containerLp.bottomMargin = 0;
      containerLp.setMarginStart(0);
      containerLp.setMarginEnd(0);
      container.setLayoutParams(containerLp);
      container.setElevation(0.0F);
      // Stays null unless the bar's params are FrameLayout.LayoutParams; in that case the bar's
      // layout is left untouched.
      FrameLayout.LayoutParams frameLp = null;
      container.setOutlineProvider(null);
      container.setClipToOutline(false);
      container.setBackground(null);
      container.setForeground(null);
      bar.setLiquidLensListener(null);
      ShapeBlurView blurView = this.findBlurView(container);
      if (JniBridge.jo(blurView, 630816462, -1071130500, 270996591) != null) {
         blurView.setForeground(null);
         blurView.disableRenderEffect();
      }

      // A second lookup of the same R.id.view_bg_blur child; its overlay color goes back to
      // slightly_transparent, the color the non-floating layout uses.
      ShapeBlurView tintedBlurView = this.findBlurView(container);
      if (JniBridge.jo(tintedBlurView, -1180279166, -269749262, -1546379347) != null) {
         tintedBlurView.setBlurOverlayColor(ContextCompat.getColor(container.getContext(), R.color.slightly_transparent));
      }

      ViewGroup.LayoutParams barLp = bar.getLayoutParams();
      if (JniBridge.ji(JniBridge.i(barLp, FrameLayout.LayoutParams.class) ? 1 : 0, 1514186984, 1019195211,
            -1821985410) != 0) {
         frameLp = (FrameLayout.LayoutParams) barLp;
      }
      if (JniBridge.jo(frameLp, 1039815205, -472198578, 733557430) != null) {
         // Assigned directly as a pixel height; applyInsetsLayout passes computeBarHeight already
         // multiplied by its scale.
         frameLp.height = barHeightDp;
         frameLp.gravity = ConstEncrypt.a(1949081835, -2118839706);
         // A bottom margin equal to the inset keeps the bar above the system navigation bar.
         frameLp.bottomMargin = navInset;
         frameLp.leftMargin = 0;
         frameLp.rightMargin = 0;
         bar.setLayoutParams(frameLp);
      }
   }

   /**
    * Multiplies dp by the display density, adds a ConstEncrypt.c term and truncates. Example: 5 dp
    * at density 2.75 gives (int)(13.75 + c).
    */
   public final int dpToPx(Context context, int dp) {
      return (int) (dp * context.getResources().getDisplayMetrics().density + ConstEncrypt.c(2077885713, -1320962100));
   }

   /**
    * Reads only ThemeManager.isDarkOption for the container's context; the screen size is never
    * consulted.
    */
   public final boolean isLargeScreen(FrameLayout container) {
      return ThemeManager.isDarkOption(container.getContext());
   }

   /**
    * Configures the container, its parent and grandparent, the blur view, the liquid host and the
    * bar from one flag, isFloatingNav. Each property has one value per flag state. Side margin is
    * 0 or the side-margin dimension. Height comes from dpToPx or the floating-height dimension.
    * The outline provider is null or a RoundRectOutlineProvider with the corner-radius dimension.
    * The foreground is null or the floating stroke drawable.
    */
   public final void applyFloatingLayout(FrameLayout container, AnimatedBottomBar bar, int navInset) {
      int guard = JniBridge.x2(-1759537256);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return;
      }
      Resources res = container.getResources();
      Context context = container.getContext();
      // Read once and reused by every later test, so one call never mixes the two variants.
      int floating = this.isFloatingNav(context) ? 1 : 0;
      float density = res.getDisplayMetrics().density;
      int floatingExtra = res.getDimensionPixelSize(R.dimen.bottom_nav_floating_bottom_extra);
      int sideMargin;
      if (JniBridge.ji(floating, 1769282471, 1586406912, -1033760902) != 0) {
         sideMargin = 0;
      } else {
         sideMargin = res.getDimensionPixelSize(R.dimen.bottom_nav_floating_side_margin);
      }
      int barHeight;
      if (JniBridge.ji(floating, -682230168, -303812916, -819436935) != 0) {
         barHeight = this.dpToPx(container.getContext(), ConstEncrypt.a(428843555, -334098275));
      } else {
         barHeight = res.getDimensionPixelSize(R.dimen.bottom_nav_floating_height);
      }
      float cornerRadius = res.getDimension(R.dimen.bottom_nav_floating_corner_radius);
      int bottomMargin;
      if (JniBridge.ji(floating, 1046016929, -2081629554, 1210948594) != 0) {
         // This variant's margin is the inset plus the floating extra, minus one dpToPx constant,
         // plus 5 dp. Example at density 2 with inset 48, extra 24 and a 10 dp constant: 48 + 24 −
         // 20 + 10 = 62.
         int raisedMargin = navInset + floatingExtra
               - this.dpToPx(container.getContext(), ConstEncrypt.a(-698747929, 599802156));
         bottomMargin = raisedMargin + this.dpToPx(container.getContext(), 5);
      } else {
         // The other variant places the container the inset plus the floating extra above the
         // bottom edge.
         bottomMargin = navInset + floatingExtra;
      }
      FrameLayout.LayoutParams containerLp = (FrameLayout.LayoutParams) container.getLayoutParams();
      containerLp.height = barHeight;
      containerLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
      containerLp.gravity = ConstEncrypt.a(-1358438904, 1520331909);
      containerLp.bottomMargin = bottomMargin;
      containerLp.setMarginStart(sideMargin);
      containerLp.setMarginEnd(sideMargin);
      container.setLayoutParams(containerLp);
      container.setElevation(0.0F);
      FrameLayout.LayoutParams frameLp = null;
      container.setBackground(null);
      // In the state where no outline provider is set, clip-to-outline, clip-children and
      // clip-to-padding are all off, so children can draw past the container's bounds. Parent and
      // grandparent follow the same flag below.
      container.setClipToOutline(JniBridge.ji(floating, 1086175748, 613727874, -1850689957) == 0);
      container.setClipChildren(JniBridge.ji(floating, 2114194506, -449557359, 1856631302) == 0);
      container.setClipToPadding(JniBridge.ji(floating, -1939655135, -673987443, -1373028239) == 0);
      if (JniBridge.ji(floating, -1877394205, 127805399, 1646176745) != 0) {
         container.setOutlineProvider(null);
      } else {
         container.setOutlineProvider(new RoundRectOutlineProvider(cornerRadius));
      }

      // Parent and grandparent are changed only when they are ViewGroups; otherwise the variable
      // stays null and the JniBridge.jo check skips the block.
      ViewParent parentView = container.getParent();
      ViewGroup parent;
      if (JniBridge.ji(JniBridge.i(parentView, ViewGroup.class) ? 1 : 0, -261054184, 2059684040, 2133678861) != 0) {
         parent = (ViewGroup) parentView;
      } else {
         parent = null;
      }
      if (JniBridge.jo(parent, 928259079, -2143817016, 1123703826) != null) {
         parent.setClipChildren(JniBridge.ji(floating, -1380439119, -981365259, -1650453351) == 0);
         parent.setClipToPadding(JniBridge.ji(floating, 1965578136, 1127112449, -1012942268) == 0);
         ViewParent grandParentView = parent.getParent();
         ViewGroup grandParent;
         if (JniBridge.ji(JniBridge.i(grandParentView, ViewGroup.class) ? 1 : 0, 644944954, 1443819932,
               -2048501893) != 0) {
            grandParent = (ViewGroup) grandParentView;
         } else {
            grandParent = null;
         }
         if (JniBridge.jo(grandParent, -386143149, -144058974, -368342228) != null) {
            grandParent.setClipChildren(JniBridge.ji(floating, -255517152, -1930578805, -1984882570) == 0);
            grandParent.setClipToPadding(JniBridge.ji(floating, -1641802765, -1408159851, -944992581) == 0);
         }
      }

      if (JniBridge.ji(floating, 2031135427, 1735458891, -336062379) != 0) {
         container.setForeground(null);
      } else {
         container.setForeground(
            ContextCompat.getDrawable(container.getContext(), R.drawable.bg_nav_floating_stroke)
         );
      }

      // Blur settings pair up with the flag. The overlay color comes from getBlurOverlayColor or
      // nav_floating_overlay, and the downsample factor is 1.0 or a ConstEncrypt.c value. The
      // radius uses a ConstEncrypt.c value, each state with its own seed pair.
      ShapeBlurView blurView = this.findBlurView(container);
      if (JniBridge.jo(blurView, 2139072631, 1425389826, -569138264) != null) {
         int overlayColor;
         if (JniBridge.ji(floating, -1619953748, 152045653, 1677249828) != 0) {
            overlayColor = this.getBlurOverlayColor(container.getContext());
         } else {
            overlayColor = ContextCompat.getColor(container.getContext(), R.color.nav_floating_overlay);
         }
         blurView.setBlurOverlayColor(overlayColor);
      }
      if (JniBridge.jo(blurView, 224320446, 707660056, -756457349) != null) {
         blurView.setDownSampleFactor(JniBridge.ji(floating, -730645307, 138422668, 699049876) != 0 ? 1.0F
               : ConstEncrypt.c(1790450325, -543053752));
      }
      if (JniBridge.jo(blurView, 857935126, 1828487434, -1438236991) != null) {
         int radiusSeed;
         int radiusMask;
         if (JniBridge.ji(floating, -1893009293, -1143228865, -1050084207) != 0) {
            radiusSeed = 1513137813;
            radiusMask = -290909112;
         } else {
            radiusSeed = -11806363;
            radiusMask = 1260022712;
         }
         // The constant is scaled by density here, turning it into the pixel radius that
         // setBlurRadiusPx takes.
         blurView.setBlurRadiusPx(ConstEncrypt.c(radiusSeed, radiusMask) * density);
      }
      if (JniBridge.jo(blurView, -699988262, -1657068922, -1092249983) != null) {
         blurView.disableRenderEffect();
      }

      // Cleared in both variants; the second branch below clears it again.
      bar.setLiquidLensListener(null);
      View liquidHost = container.findViewById(R.id.liquid_nav_compose);
      if (JniBridge.jo(liquidHost, -1033279236, 2137368115, 1217756178) != null) {
         // The liquid host appears only on the floating path.
         liquidHost.setVisibility(JniBridge.ji(floating, 500576433, -271854249, 126113595) != 0 ? View.VISIBLE
               : ConstEncrypt.a(1631833605, -1797620528));
      }

      bar.setVisibility(JniBridge.ji(floating, -2120964605, 593020229, 1465242011) != 0
            ? ConstEncrypt.a(783944356, -618416015) : View.VISIBLE);
      if (JniBridge.ji(floating, 1136923189, -1148821059, 232505685) != 0) {
         if (JniBridge.jo(blurView, 677494551, -1218390998, 1788402144) != null) {
            blurView.setVisibility(ConstEncrypt.a(1729402091, -1836243394));
         }

         if (JniBridge.jo(blurView, -1918479138, -1254264941, -855471728) != null) {
            blurView.setOutlineProvider(null);
         }

         if (JniBridge.jo(blurView, -893291953, -1790950543, -1441233949) != null) {
            blurView.setClipToOutline(false);
         }

         if (JniBridge.jo(blurView, 441777909, 2124756943, -1855423513) != null) {
            blurView.setForeground(null);
         }
      } else {
         if (JniBridge.jo(blurView, -399755065, -932470861, -706865751) != null) {
            blurView.setOutlineProvider(null);
         }

         if (JniBridge.jo(blurView, 1337772071, 228829746, -1215901496) != null) {
            blurView.setClipToOutline(false);
         }

         if (JniBridge.jo(blurView, -1041235842, -1372309180, -1705145369) != null) {
            blurView.setForeground(null);
         }

         if (JniBridge.jo(blurView, -2106474519, 459565847, 1821140515) != null) {
            blurView.disableRenderEffect();
         }

         bar.setLiquidLensListener(null);
      }

      // The bar fills the container with no margins, because the container's own params now carry
      // the height and bottom margin.
      ViewGroup.LayoutParams barLp = bar.getLayoutParams();
      if (JniBridge.ji(JniBridge.i(barLp, FrameLayout.LayoutParams.class) ? 1 : 0, 145099879, -777292390,
            747948832) != 0) {
         frameLp = (FrameLayout.LayoutParams) barLp;
      }
      if (JniBridge.jo(frameLp, -1251942949, -2043308129, -959645543) != null) {
         frameLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
         frameLp.gravity = ConstEncrypt.a(522275370, -356976410);
         frameLp.bottomMargin = 0;
         frameLp.leftMargin = 0;
         frameLp.rightMargin = 0;
         bar.setLayoutParams(frameLp);
      }
   }

   /**
    * Four items in fixed order: home, slice, task and setting. Each has its menu id, icon drawable
    * and a label from StringEncrypt.r.
    */
   public final List<AnimatedBottomBar.NavItem> buildNavItems() {
      int guard = JniBridge.x1(96324490);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return null;
      }
      return kotlin.collections.CollectionsKt.listOf(
         new AnimatedBottomBar.NavItem[]{
            new AnimatedBottomBar.NavItem(
               R.id.nav_home, R.drawable.ic_nav2_home, StringEncrypt.r(new int[]{4185, 32627}, -163841975)
            ),
            new AnimatedBottomBar.NavItem(
               R.id.nav_slice, R.drawable.ic_nav2_hot, StringEncrypt.r(new int[]{11919, 33707}, -163841975)
            ),
            new AnimatedBottomBar.NavItem(
               R.id.nav_task, R.drawable.ic_nav2_vip, StringEncrypt.r(new int[]{4472, 45918}, -163841975)
            ),
            new AnimatedBottomBar.NavItem(
               R.id.nav_setting,
               R.drawable.ic_nav2_mine,
               StringEncrypt.r(new int[]{15475, 37250}, -163841975)
            )
         }
      );
   }

   /**
    * Shows the blur behind the bar. In one isFloatingNav state, the blur view gets a
    * ConstEncrypt.a visibility, the foreground is cleared and the method returns early. Otherwise
    * the blur is made visible and its overlay, downsample factor, radius and foreground are set.
    */
   public final void applyBlurBackground(FrameLayout container, ShapeBlurView blurView, boolean isFloating) {
      int guard = JniBridge.x1(-2139116007);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return;
      }
      // Null, so the final setForeground clears the foreground unless the stroke condition holds.
      Drawable noForeground = null;
      container.setBackground(null);
      int floatingNav = this.isFloatingNav(container.getContext()) ? 1 : 0;
      if (JniBridge.ji(floatingNav, 1640091074, -2084038036, 395339123) != 0) {
         if (JniBridge.jo(blurView, -1276671433, -375984646, -1343695600) != null) {
            blurView.setVisibility(ConstEncrypt.a(1155802489, -1317169236));
         }

         container.setForeground(null);
         return;
      }

      if (JniBridge.jo(blurView, -226111287, -1795856962, -1813444694) != null) {
         // The blur is shown again after an earlier hide.
         blurView.setVisibility(View.VISIBLE);
      }

      float density = container.getResources().getDisplayMetrics().density;
      if (JniBridge.jo(blurView, -675729497, -1632227950, -1130975000) != null) {
         int overlayColor;
         if (JniBridge.ji(floatingNav, -488602280, -495060619, -184234256) != 0) {
            overlayColor = this.getBlurOverlayColor(container.getContext());
         } else {
            // isFloating picks nav_floating_overlay or slightly_transparent; it comes from
            // isLargeScreen, which reflects ThemeManager.isDarkOption.
            overlayColor = ContextCompat.getColor(
               container.getContext(),
               JniBridge.ji(isFloating ? 1 : 0, -900917806, 903493343, 168726992) != 0
                     ? R.color.nav_floating_overlay : R.color.slightly_transparent
            );
         }
         blurView.setBlurOverlayColor(overlayColor);
      }

      if (JniBridge.jo(blurView, -1091538116, 1938452746, 954446059) != null) {
         blurView.setDownSampleFactor(JniBridge.ji(floatingNav, -1631122875, 1396809295, 941565655) != 0 ? 1.0F
               : ConstEncrypt.c(-1253868579, 5949696));
      }

      if (JniBridge.jo(blurView, -1283723702, -701398865, -1865163720) != null) {
         int radiusSeed;
         int radiusMask;
         if (JniBridge.ji(floatingNav, -1738267465, 1439859573, 942609695) != 0) {
            radiusSeed = -1616812621;
            radiusMask = 725145454;
         } else {
            radiusSeed = 39352233;
            radiusMask = -1240873612;
         }
         // The dp constant becomes pixels by multiplying with density.
         blurView.setBlurRadiusPx(ConstEncrypt.c(radiusSeed, radiusMask) * density);
      }

      if (JniBridge.ji(floatingNav, -1230635794, -1410502862, -388947711) != 0
            && JniBridge.jo(blurView, 1814460886, -538367367, 1180098930) != null) {
         blurView.disableRenderEffect();
      }

      if (JniBridge.jo(blurView, -454551151, -1024768998, -744820906) != null) {
         blurView.setForeground(null);
      }

      // The stroke drawable is used only when isFloating passes its check and floatingNav fails
      // its own; every other combination clears the foreground.
      container.setForeground(JniBridge.ji(isFloating ? 1 : 0, -1989947133, 850864554, 1313688180) != 0
            && JniBridge.ji(floatingNav, 1155364565, -518927453, 1347751851) == 0
            ? ContextCompat.getDrawable(container.getContext(), R.drawable.bg_nav_floating_stroke)
            : noForeground);
   }

   /**
    * Blends the nav background during a swipe. With both colors present, the blur view gets a
    * ConstEncrypt.a visibility and the overlay is cleared. The shared drawable, with both weights
    * 1.0 at progress, becomes the container background. With exactly one color, the blur
    * background returns and the overlay view shows the drawable. With neither, only the blur
    * background remains.
    */
   public final void applySwipeColors(FrameLayout container, Integer colorFrom, Integer colorTo, float progress) {
      ShapeBlurView blurView = this.findBlurView(container);
      boolean isFloating = this.isLargeScreen(container);
      Object fromChecked = JniBridge.jo(colorFrom, -1232785426, -183101902, -1240823039);
      int fallbackColor = 0;
      int fromVisible;
      if (fromChecked != null) {
         fromVisible = 1;
      } else {
         fromVisible = 0;
      }
      int toVisible;
      if (JniBridge.jo(colorTo, -183035710, -264558742, -256537227) != null) {
         toVisible = 1;
      } else {
         toVisible = 0;
      }
      // Set when exactly one of the two colors is present.
      int onlyOneColor = 1 ^ (JniBridge.jeq(fromVisible, toVisible, -179558271, 1868142828, 1871446704) ? 1 : 0);
      View swipeOverlay = container.findViewById(R.id.nav_swipe_color_overlay);
      container.setBackground(null);
      if (JniBridge.ji(fromVisible, -1953847842, 317268550, 1828336965) != 0
            && JniBridge.ji(toVisible, -2080241854, 126862543, 1981051216) != 0) {
         if (JniBridge.jo(blurView, -1264490231, 1038381595, 2094836175) != null) {
            blurView.setVisibility(ConstEncrypt.a(-487428224, 392944981));
         }

         container.setForeground(null);
         this.clearSwipeOverlay(container);
         // The drawable is updated before it is attached, so it already holds the new colors and
         // progress when first drawn.
         this.getLiquidDrawable().update(colorFrom, colorTo, 1.0F, 1.0F, progress);
         container.setBackground(this.getLiquidDrawable());
         return;
      }

      this.applyBlurBackground(container, blurView, isFloating);
      if (JniBridge.ji(onlyOneColor, 1015826717, -381880826, 539561414) != 0) {
         if (JniBridge.jo(swipeOverlay, 752185020, 1963562921, -1404744760) != null) {
            swipeOverlay.setVisibility(View.VISIBLE);
         }

         this.getLiquidDrawable()
            .update(
               JniBridge.jo(colorFrom, 111445816, 2056934811, -1985519490) != null ? colorFrom.intValue() : 0,
               JniBridge.jo(colorTo, -489657871, -23829385, -371343525) != null ? colorTo.intValue() : fallbackColor,
               JniBridge.ji(fromVisible, -905747557, 810694856, 264825230) == 0 ? 0.0F : 1.0F,
               JniBridge.ji(toVisible, 20383399, -1123707685, 1235951777) != 0 ? 1.0F : 0.0F,
               progress
            );
         if (JniBridge.jo(swipeOverlay, -2074310039, -1564551776, -746853100) != null) {
            swipeOverlay.setBackground(this.getLiquidDrawable());
         }
         return;
      }

      // Reached when neither color is present: the overlay is hidden and stripped, and only the
      // blur background is left.
      this.clearSwipeOverlay(container);
   }

   /**
    * Chooses between two ConstEncrypt.a colors depending on ThemeManager.isSystemNightMode.
    */
   public final int getBlurOverlayColor(Context context) {
      int guard = JniBridge.x1(-72933101);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return 0;
      }
      if (JniBridge.ji(ThemeManager.isSystemNightMode(context) ? 1 : 0, 25739921, -1182865030, 1299159350) != 0) {
         return ConstEncrypt.a(-1851802801, 34872192);
      }
      return ConstEncrypt.a(1041392561, -1385092202);
   }

   /**
    * Entry point for a fresh WindowInsetsCompat. It sizes the gesture layout, lays out the nav
    * container through applyFloatingLayout or resetBarLayout, then sizes and pads contentLayout.
    * The bottom navigation-bar inset feeds every step.
    */
   public final void applyInsetsLayout(
      Activity activity,
      float scale,
      FrameLayout gestureLayout,
      FrameLayout navContainer,
      AnimatedBottomBar bottomBar,
      FrameLayout contentLayout,
      WindowInsetsCompat navInset
   ) {
      int bottomInset = navInset.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
      // computeBarHeight times scale, plus a ConstEncrypt.c term, truncated; resetBarLayout and
      // the content height both use this value.
      int barHeight = (int) (computeBarHeight(activity, bottomInset) * scale + ConstEncrypt.c(1818147929, -1496904060));
      int dark = ThemeManager.isDarkOption(activity) ? 1 : 0;
      Resources res = gestureLayout.getResources();
      // Three candidates for the gesture height, chosen by the dark option and then isFloatingNav.
      // They are computeFloatingHeight; JniBridge.f of floating height plus inset with the
      // floating-extra dimension; and JniBridge.f of barHeight with the inset.
      int barMinDp = JniBridge.ji(dark, 1022471522, 146204203, -1042351724) != 0
         ? (
            JniBridge.ji(this.isFloatingNav(activity) ? 1 : 0, 258871497, 1050376660, -999498816) != 0
               ? this.computeFloatingHeight(activity, bottomInset)
               : JniBridge.f(this.getFloatingHeight(activity) + bottomInset,
                  res.getDimensionPixelSize(R.dimen.bottom_nav_floating_bottom_extra))
         )
         : JniBridge.f(barHeight, bottomInset);
      ViewGroup.LayoutParams gestureLp = gestureLayout.getLayoutParams();
      gestureLp.height = barMinDp;
      gestureLayout.setLayoutParams(gestureLp);
      // The same dark-option flag that picked the gesture height picks the layout, so the two stay
      // consistent.
      if (JniBridge.ji(dark, 1415702762, 373653954, -1212294155) != 0) {
         this.applyFloatingLayout(navContainer, bottomBar, bottomInset);
      } else {
         this.resetBarLayout(navContainer, bottomBar, barHeight, bottomInset);
      }

      // contentLayout may be null. Its height uses the same JniBridge.f combination of barHeight
      // and inset, and its bottom padding equals the inset, keeping the other three paddings.
      if (JniBridge.jo(contentLayout, 1343409298, 2107816731, -668351148) != null) {
         ViewGroup.LayoutParams contentLp = contentLayout.getLayoutParams();
         contentLp.height = JniBridge.f(barHeight, bottomInset);
         contentLayout.setLayoutParams(contentLp);
         contentLayout.setPadding(
            contentLayout.getPaddingLeft(), contentLayout.getPaddingTop(), contentLayout.getPaddingRight(), bottomInset
         );
      }
   }

   /**
    * Maps a stored style number to a bar style: 1 to 4 give the named styles, and any other value,
    * including 0 or negatives, gives ICON_PILL.
    */
   public final AnimatedBottomBar.Style parseBarStyle(int styleId) {
      switch (styleId) {
         case 1:
            return AnimatedBottomBar.Style.TEXT_ONLY;
         case 2:
            return AnimatedBottomBar.Style.ICON_LABEL_COLUMN;
         case 3:
            return AnimatedBottomBar.Style.FLOATING_BLUR;
         case 4:
            return AnimatedBottomBar.Style.LIQUID_GLASS;
         default:
            return AnimatedBottomBar.Style.ICON_PILL;
      }
   }

   /**
    * Returns pixels. A fixed dp base is added to the inset-dependent part, and that part passes
    * through coerceAtLeast with 0.
    */
   public final int computeFloatingHeight(Context context, int navigationInset) {
      // The floating gap is already in pixels, so it is added to the pixel inset directly before
      // the JniBridge.g step.
      int floatingGap = context.getResources().getDimensionPixelSize(R.dimen.bottom_nav_floating_bottom_extra);
      return this.dpToPx(context, ConstEncrypt.a(-631385668, 801399554))
         + kotlin.ranges.RangesKt.coerceAtLeast(JniBridge.g(navigationInset + floatingGap,
            this.dpToPx(context, ConstEncrypt.a(2086610424, -1983473869))) + this.dpToPx(context, 5), 0);
   }

   /**
    * Returns the R.id.view_bg_blur descendant, or null when there is none; every caller checks it
    * through JniBridge.jo before use.
    */
   public final ShapeBlurView findBlurView(FrameLayout container) {
      int guard = JniBridge.x2(1728811937);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return null;
      }
      return (ShapeBlurView) container.findViewById(R.id.view_bg_blur);
   }

   /**
    * Sets the overlay's visibility to a ConstEncrypt.a value and drops its background, which
    * detaches the shared LiquidLensDrawable from it.
    */
   public final void clearSwipeOverlay(FrameLayout container) {
      int guard = JniBridge.x(-2089094104);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return;
      }
      View overlay = container.findViewById(R.id.nav_swipe_color_overlay);
      if (JniBridge.jo(overlay, -126555648, 946986888, 899450709) != null) {
         overlay.setVisibility(ConstEncrypt.a(-651232689, 750209178));
         overlay.setBackground(null);
      }
   }

   /**
    * Creates the drawable on first use and stores it in the static field, so later calls and all
    * ScreenInsets users get the same object until applySolidBackground clears it.
    */
   public final LiquidLensDrawable getLiquidDrawable() {
      if (JniBridge.jo(cachedLiquidDrawable, 592455776, 761021955, -74064706) == null) {
         cachedLiquidDrawable = new LiquidLensDrawable();
      }

      return cachedLiquidDrawable;
   }

   /**
    * Pixel height of the floating bar: dpToPx of a ConstEncrypt.a constant when isFloatingNav
    * holds, otherwise the floating-height dimension. computeBottomPadding, computeBottomMarginDp
    * and applyInsetsLayout all build on it.
    */
   public final int getFloatingHeight(Context context) {
      int guard = JniBridge.x2(-1801083921);
      if (guard != 0) {
         if (guard == 1) {
            FirstGuardTrap.fire();
         } else if (guard == 2) {
            SecondGuardTrap.fire();
         } else if (guard == 3) {
            ThirdGuardTrap.fire();
         } else {
            DefaultGuardTrap.fire();
         }
         return 0;
      }
      Resources resources = context.getResources();
      if (JniBridge.ji(this.isFloatingNav(context) ? 1 : 0, -1884790603, 1790544879, 277371271) != 0) {
         return this.dpToPx(context, ConstEncrypt.a(-1313398157, 1143902361));
      }
      return resources.getDimensionPixelSize(R.dimen.bottom_nav_floating_height);
   }
}
