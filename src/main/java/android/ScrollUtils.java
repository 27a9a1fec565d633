package android;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

/**
 * Vertical scroll checks that look through containers, pagers and web views. Several of them
 * return a fixed default when a JniBridge guard value is nonzero.
 */
public abstract class ScrollUtils {
    
    /**
     * Direction 1 means down. The result is true if the view, or any visible descendant, can still
     * scroll that way.
     */
    public static boolean canScrollForward(View view) {
        // JNI 状态值非 0 时调用对应处理并返回默认值
        int guard = JniBridge.x1(-1825902614);
        if (guard != 0) {
            switch (guard) {
                case 1:
                    StateOneHandler.handle();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    StateThreeHandler.handle();
                    break;
                default:
                    StateFallbackHandler.handle();
                    break;
            }
            // A guarded call returns false, which callers cannot tell apart from a view that
            // cannot scroll.
            return false;
        }

        // 检查 NestedScrollView
        if (JniBridge.ji(JniBridge.i(view, NestedScrollView.class) ? 1 : 0, -171921360, -1441166516, -1438611039) != 0) {
            // NestedScrollView is handled before classification, so it never reaches the ViewGroup
            // branch below.
            return ((NestedScrollView) view).canScrollVertically(1);
        }

        // The classifyView codes are -1, 0, 1 and 2. Any other code falls back to the view's own
        // check.
        switch (ViewTypeClassifier.classifyView(view, 0)) {
            case -1:
                // 无法判断的视图：不能滚动
                return false;
            case 0:
                // ViewPager2：检查内部真实页面
                return canPageForward((ViewPager2) view);
            case 1:
                // WebView：检查网页是否能向下滚动
                return canWebViewScroll((WebView) view, 1);
            case 2:
                // ViewGroup：递归检查所有可见子视图
                ViewGroup group = (ViewGroup) view;
                // Children are visited in index order.
                for (int i = 0; !JniBridge.jge(i, group.getChildCount(), 1199718302, 1824921797, -555903610); i++) {
                    View child = group.getChildAt(i);
                    // Hidden children are skipped, and the first child that can scroll ends the
                    // search.
                    if (JniBridge.ji(isInvisible(child) ? 1 : 0, 1711349405, 1927497119, -511972897) == 0
                            && JniBridge.ji(canScrollForward(child) ? 1 : 0, -1522901630, -1054309833, -1853133464) != 0) {
                        return true;
                    }
                }
                // 兜底：父类滚动能力
                return view.canScrollVertically(1);
            default:
                // 其他类型：使用视图自身的滚动能力
                return view.canScrollVertically(1);
        }
    }

    /**
     * This is not simply the negation of canScrollForward, because a null result from jo gives
     * false.
     */
    public static boolean cannotScrollForward(View view) {
        // A null result from jo gives false here.
        if (JniBridge.jo(view, 318904012, -1447066742, 1327769499) == null) return false;
        return JniBridge.ji(canScrollForward(view) ? 1 : 0, 1859227861, -1777060315, 224138285) == 0;
    }

    /**
     * Mirrors cannotScrollForward for direction -1, and also gives false when jo returns null.
     */
    public static boolean cannotScrollBackward(View view) {
        if (JniBridge.jo(view, 1204845344, 1623118778, -755557817) == null) return false;
        return JniBridge.ji(canScrollBackward(view) ? 1 : 0, 387596558, -1731052208, 2052181635) == 0;
    }

    /**
     * Unlike canScrollForward, this method has no guard and checks ViewPager2 before
     * NestedScrollView.
     */
    public static boolean canScrollBackward(View view) {
        // ViewPager2：不可见时不能滚动，否则检查内部真实页面
        if (JniBridge.ji(JniBridge.i(view, ViewPager2.class) ? 1 : 0, 495901595, -936534668, 540734514) != 0) {
            ViewPager2 pager = (ViewPager2) view;
            // A hidden pager returns false before any page lookup takes place.
            if (JniBridge.ji(isInvisible(pager) ? 1 : 0, 697139345, -1778718010, 1240389770) != 0) {
                return false;
            }
            return canPageBackward(pager);
        }

        // 检查 NestedScrollView
        if (JniBridge.ji(JniBridge.i(view, NestedScrollView.class) ? 1 : 0, 160940544, -743022934, 800599671) != 0) {
            return ((NestedScrollView) view).canScrollVertically(-1);
        }

        // The ViewClassifier codes differ from classifyView. Here 0 means RecyclerView and 3 means
        // ViewGroup.
        switch (ViewClassifier.classify(view, 0)) {
            case -1:
                // 无法判断的视图：不能滚动
                return false;
            case 0:
                // RecyclerView：检查向上滚动能力
                return ((RecyclerView) view).canScrollVertically(-1);
            case 1:
                // WebView：检查网页是否能向上滚动
                return canWebViewScroll((WebView) view, -1);
            // Code 2 relies on scrollY alone and never calls canScrollVertically.
            case 2:
                // scrollY > 0 表示能向上滚动
                return view.getScrollY() > 0;
            case 3:
                // ViewGroup：递归检查所有可见子视图
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; !JniBridge.jge(i, group.getChildCount(), -1181464155, 1522007441, 381290217); i++) {
                    View child = group.getChildAt(i);
                    // Hidden children are skipped, and the first child that can scroll up ends the
                    // search.
                    if (JniBridge.ji(isInvisible(child) ? 1 : 0, 2029862777, 159608247, -2065178605) == 0
                            && JniBridge.ji(canScrollBackward(child) ? 1 : 0, -1688106583, 145273795, 1716553911) != 0) {
                        return true;
                    }
                }
                // 兜底：父类滚动能力
                return view.canScrollVertically(-1);
            default:
                // 其他类型：使用视图自身的滚动能力
                return view.canScrollVertically(-1);
        }
    }

    /**
     * When the guard is nonzero this returns false, so the view counts as visible.
     */
    public static boolean isInvisible(View view) {
        // JNI 状态值非 0 时调用对应处理并返回默认值
        int guard = JniBridge.x2(-1249811140);
        if (guard != 0) {
            switch (guard) {
                case 1:
                    StateOneHandler.handle();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    StateThreeHandler.handle();
                    break;
                default:
                    StateFallbackHandler.handle();
                    break;
            }
            // The guarded default is false, which means visible.
            return false;
        }

        // The view is invisible when jo gives null, when it is not shown, or when either size is 0
        // or less. For example, a 0x100 view is invisible.
        return JniBridge.jo(view, 183586197, 276724246, -283736738) == null
                || JniBridge.ji(view.isShown() ? 1 : 0, 517011729, -1094092117, 1434464615) == 0
                || view.getWidth() <= 0
                || view.getHeight() <= 0;
    }

    /**
     * Has no guard. A missing current page gives false.
     */
    public static boolean canPageForward(ViewPager2 pager) {
        View realPage = findCurrentPageView(pager);
        return JniBridge.jo(realPage, 592880455, -2030758224, 1345980202) != null
                && JniBridge.ji(canScrollForward(realPage) ? 1 : 0, 502924213, 1867956078, -2026566138) != 0;
    }

    public static boolean canPageBackward(ViewPager2 pager) {
        // JNI 状态值非 0 时调用对应处理并返回默认值
        int guard = JniBridge.x2(373450363);
        if (guard != 0) {
            switch (guard) {
                case 1:
                    StateOneHandler.handle();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    StateThreeHandler.handle();
                    break;
                default:
                    StateFallbackHandler.handle();
                    break;
            }
            // The guarded default is false, the same as having no page to scroll.
            return false;
        }

        // Only the current page is checked, never the pager itself.
        View realPage = findCurrentPageView(pager);
        return JniBridge.jo(realPage, 377568153, -1576881314, 1092237850) != null
                && JniBridge.ji(canScrollBackward(realPage) ? 1 : 0, 1672214749, 1274878352, -573615216) != 0;
    }

    /**
     * Clamps current into the range 0 to scrollRange, and can then raise the result to
     * basePadding. current 150, range 100 and padding 20 give 100. current -5 with clampToScroll
     * gives 20.
     */
    public static int clampOffset(int current, int scrollRange, int basePadding, boolean clampToScroll) {
        // JNI 状态值非 0 时调用对应处理并返回默认值
        int guard = JniBridge.x1(52239208);
        if (guard != 0) {
            switch (guard) {
                case 1:
                    StateOneHandler.handle();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    StateThreeHandler.handle();
                    break;
                default:
                    StateFallbackHandler.handle();
                    break;
            }
            // The guarded default is 0, whatever the inputs.
            return 0;
        }

        // A negative scrollRange always gives 0 at this step.
        int result = Math.max(0, Math.min(current, scrollRange));
        return JniBridge.ji(clampToScroll ? 1 : 0, 2037594940, -305525328, 1629520977) != 0 ? Math.max(basePadding, result) : result;
    }

    /**
     * The result is distance times (1 minus a base raised to -v / deceleration2), capped at v and
     * truncated to an int.
     */
    public static int computeDecay(float velocity, int distance, int deceleration) {
        // JNI 状态值非 0 时调用对应处理并返回默认值
        int guard = JniBridge.x1(-1722845364);
        if (guard != 0) {
            switch (guard) {
                case 1:
                    StateOneHandler.handle();
                    break;
                case 2:
                    StateTwoHandler.handle();
                    break;
                case 3:
                    StateThreeHandler.handle();
                    break;
                default:
                    StateFallbackHandler.handle();
                    break;
            }
            // The guarded default is 0, the same as having no velocity.
            return 0;
        }

        // Zero or negative velocity means there is no travel.
        if (velocity <= 0) return 0;
        // The scaled deceleration is never below the fixed lower bound from ConstEncrypt.
        double deceleration2 = Math.max(deceleration * ConstEncrypt.d(-3332297396108693092L, -8521273489785437375L), ConstEncrypt.d(-3894193954316380309L, -1296160382185495114L));
        double v = Math.max(0, velocity * ConstEncrypt.c(2017378534, -1297649093));
        // The result never exceeds v, and the int cast truncates toward zero.
        return (int) Math.min(distance * (1.0 - Math.pow(ConstEncrypt.d(-948833323864668255L, -3093120983311583876L), -v / deceleration2)), v);
    }

    /**
     * Same curve as computeDecay, but with no guard. The divisor is never below floor, so a floor
     * above 0 keeps it positive.
     */
    public static int computeDecayDistance(float velocity, int distance, int deceleration, int floor) {
        if (velocity <= 0) return 0;
        double deceleration2 = Math.max(deceleration / ConstEncrypt.d(7366114849324071832L, 4730650605698763077L), floor);
        double v = Math.max(0, velocity * ConstEncrypt.c(10104749, -905732752));
        // The result is capped at v and truncated.
        return (int) Math.min(distance * (1.0 - Math.pow(ConstEncrypt.d(2298784390987273398L, 4044509531934025323L), -v / deceleration2)), v);
    }

    /**
     * Direction -1 checks up and 1 checks down. A direction of 0, or a hidden WebView, gives
     * false.
     */
    public static boolean canWebViewScroll(WebView webView, int direction) {
        if (JniBridge.ji(isInvisible(webView) ? 1 : 0, 1963424883, -1552755669, 602675845) != 0) return false;

        int scrollY = webView.getScrollY();
        if (direction < 0) {
            // 向上滚动：scrollY > 0 表示能向上滚动
            return scrollY > 0;
        } else if (direction > 0) {
            // 向下滚动：判断是否到达底部
            float scale = webView.getScale();
            // A non-positive scale is treated as 1, so the content height is never zeroed or
            // negated.
            if (scale <= 0) scale = 1.0f;
            // Content of 1000 at scale 1.5 gives a height of 1500 pixels.
            int contentHeight = (int) (webView.getContentHeight() * scale);
            int height = webView.getHeight();
            if (!JniBridge.jgt(contentHeight, height, 1704507384, -1777070679, 102041740)) return false;
            // With contentHeight 1500 and height 800, the two values compared are scrollY + 800
            // and 1498.
            return !JniBridge.jge(scrollY + height, contentHeight - 2, 1844330445, 1538061931, -1009026181); // 容差 2px
        }
        // Reached only when direction is 0.
        return false;
    }

    /**
     * Returns the view of the pager's current page, or null when none is laid out.
     */
    public static View findCurrentPageView(ViewPager2 pager) {
        // A pager with no children has no page, and null makes callers treat it as not scrollable.
        if (pager.getChildCount() <= 0) return null;
        View recyclerView = pager.getChildAt(0);
        // ViewPager2内部用RecyclerView存储页面
        if (JniBridge.ji(JniBridge.i(recyclerView, RecyclerView.class) ? 1 : 0, -64923288, -484942897, -358567814) != 0) {
            RecyclerView rv = (RecyclerView) recyclerView;
            // 获取RecyclerView当前可见的ViewHolder
            RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(pager.getCurrentItem());
            if (JniBridge.jo(vh, -425524782, -908957677, -622273764) != null) {
                return vh.itemView; // 真正的页面视图
            }
        }
        return null;
    }

}
