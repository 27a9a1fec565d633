/*
 * Scrolls a RecyclerView that has a horizontal LinearLayoutManager so that a chosen item's anchor
 * point lands on a start offset cached per view. It moves either in one scrollBy jump, through a
 * ValueAnimator, or by following a position plus fractional offset in flingScroll. Two
 * WeakHashMaps keyed by the RecyclerView hold the shared state: a ScrollState with the offset
 * cached for the current width, and a weak reference to the running animator so that a later
 * request can cancel it. Position requests are posted to the view. They re-post themselves with a
 * growing attempt count while the layout manager, the width or the item view is not ready, and
 * stop once the count fails a bound. Jump and fling moves end in applyScroll, whose fromFling flag
 * decides whether the rubber band is reset; the animator instead calls recyclerView.scrollBy
 * directly on each frame.
 */
package android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.view.RubberBandHorizontalRecyclerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Several methods first ask a native check; a non-zero result is passed to the
 * matching response and the method stops there.
 */
public abstract class HorizontalScrollHelper {
    /**
     * Weak keys let a ScrollState go away together with its view, and getScrollState creates
     * entries lazily. WeakHashMap is not synchronized, so access from more than one thread would
     * need outside locking.
     */
    public static final Map scrollStates = new WeakHashMap();
    /**
     * Holds at most one animator per view, since put replaces any older entry. The WeakReference
     * lets a finished animator be collected even while its entry remains. Entries are removed by
     * cancelAnimation and by the animator's end and cancel listeners.
     */
    public static final Map activeAnimators = new WeakHashMap();

    /** Start offset cached per view, recomputed when the view width changes. */
    public static final class ScrollState {
        /**
         * Valid only while cachedWidth equals the view's current width.
         */
        public float cachedOffset;
        public int cachedWidth;

        public ScrollState() {
            // getWidth never returns a negative width, so -1 can never match it and the first
            // getCachedOffset call for a view always computes the offset.
            this.cachedWidth = -1;
        }
    }

    /**
     * Yields false when the native check fails. Otherwise the && short-circuits, so getItemCount
     * is read only after the adapter test passes, and the second operand compares position with
     * the item count. Negative positions are not checked here; smoothScrollToPosition and
     * postAnimateToPosition drop them before posting.
     */
    public static boolean isValidPosition(RecyclerView recyclerView, int position) {
        int check = JniBridge.x1(-225281392);
        if (check != 0) {
            if (check == 1) {
                CodeOneResponse.handle();
            } else if (check == 2) {
                CodeTwoResponse.handle();
            } else if (check == 3) {
                CodeThreeResponse.handle();
            } else {
                FallbackCodeResponse.handle();
            }
            return false;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return JniBridge.jo(adapter, -1248563934, -2452713, -1076409112) != null && !JniBridge.jlt(position, adapter.getItemCount(), 114706341, 960401120, -898532456);
    }

    /**
     * Recomputes through ScrollMath.computeStartOffset only when the width has changed. With width
     * 1080, the first call computes the offset and stores it along with 1080, and later calls at
     * 1080 return the stored float. A change to 2340 recomputes once. Changes other than width,
     * such as new adapter content, leave the cached value in place.
     */
    public static float getCachedOffset(RecyclerView recyclerView) {
        int check = JniBridge.x1(-1634636372);
        if (check != 0) {
            if (check == 1) {
                CodeOneResponse.handle();
            } else if (check == 2) {
                CodeTwoResponse.handle();
            } else if (check == 3) {
                CodeThreeResponse.handle();
            } else {
                FallbackCodeResponse.handle();
            }
            // A failed native check returns 0 and leaves the cache untouched.
            return 0.0F;
        }
        ScrollState scrollState = getScrollState(recyclerView);
        int width = recyclerView.getWidth();
        if (JniBridge.jeq(width, scrollState.cachedWidth, -325387800, -888781954, -771422133)) {
            return scrollState.cachedOffset;
        }
        scrollState.cachedWidth = width;
        scrollState.cachedOffset = ScrollMath.computeStartOffset(recyclerView);
        return scrollState.cachedOffset;
    }

    /**
     * Returns 0 when the native check fails or when the test on delta gives 0. Any other delta is
     * bounded on the positive side: a delta that fails the jle test against limit becomes limit
     * itself.
     */
    public static int clampDelta(int delta) {
        int check = JniBridge.x1(-1787465926);
        if (check != 0) {
            if (check == 1) {
                CodeOneResponse.handle();
            } else if (check == 2) {
                CodeTwoResponse.handle();
            } else if (check == 3) {
                CodeThreeResponse.handle();
            } else {
                FallbackCodeResponse.handle();
            }
            return 0;
        }
        if (JniBridge.ji(delta, -2135190391, -1182610261, -861869313) == 0) {
            return 0;
        }
        // Math.max(delta, -limit) keeps a negative delta no lower than -limit; for a limit L, a delta
        // of -L-50 comes back as -L.
        int limit = ConstEncrypt.a(928744712, -1027459127);
        return !JniBridge.jle(delta, limit, -1233420639, 495131845, 1583468729) ? limit : Math.max(delta, -limit);
    }

    /**
     * The entry is removed before cancel, so the cancel and end listeners in animateToPosition
     * find nothing left to remove. The referent may already have been collected; then get returns
     * null and nothing is cancelled.
     */
    public static void cancelAnimation(RecyclerView recyclerView) {
        int check = JniBridge.x1(192314120);
        if (check != 0) {
            if (check == 1) {
                CodeOneResponse.handle();
            } else if (check == 2) {
                CodeTwoResponse.handle();
            } else if (check == 3) {
                CodeThreeResponse.handle();
            } else {
                FallbackCodeResponse.handle();
            }
            return;
        }
        Reference reference = (WeakReference) activeAnimators.remove(recyclerView);
        if (JniBridge.jo(reference, 1087387244, 847042820, -2026545739) != null) {
            ValueAnimator valueAnimator = (ValueAnimator) reference.get();
            if (JniBridge.jo(valueAnimator, -812733067, -84240610, -1058174794) != null) {
                valueAnimator.cancel();
            }
        }
    }

    /**
     * Yields the layout manager only when it passes the test against LinearLayoutManager.class and
     * the test on canScrollHorizontally, and null otherwise. The position methods treat null as
     * not ready and retry through postWhenReady.
     */
    public static LinearLayoutManager getLinearLayoutManager(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (JniBridge.ji(JniBridge.i(layoutManager, LinearLayoutManager.class) ? 1 : 0, 1366606880, -2016357030, 591242151) != 0) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (JniBridge.ji(linearLayoutManager.canScrollHorizontally() ? 1 : 0, -876169893, -544535615, -506196921) != 0) {
                return linearLayoutManager;
            }
        }
        return null;
    }

    /**
     * Views of any other class are left as they are.
     */
    public static void resetRubberBand(RecyclerView recyclerView) {
        if (JniBridge.ji(JniBridge.i(recyclerView, RubberBandHorizontalRecyclerView.class) ? 1 : 0, 952650370, -442282476, 686995019) != 0) {
            RubberBandHorizontalRecyclerView rubberBandHorizontalRecyclerView = (RubberBandHorizontalRecyclerView) recyclerView;
            rubberBandHorizontalRecyclerView.resetRubberBand();
        }
    }

    /**
     * Moves whose magnitude fails the jgt test against 1 are dropped, so tiny deltas never reach
     * scrollBy. scrollBy passes fromFling false, while flingScroll and scrollTowardEdge pass true;
     * the branch on that flag decides whether resetRubberBand runs before the scroll.
     */
    public static void applyScroll(RecyclerView recyclerView, int dx, boolean fromFling) {
        if (!JniBridge.jgt(Math.abs(dx), 1, -611491209, -1170008212, -1806186554)) {
            return;
        }
        if (JniBridge.ji(fromFling ? 1 : 0, 798654688, 1365586886, -1956249093) == 0) {
            resetRubberBand(recyclerView);
        }
        recyclerView.scrollBy(dx, 0);
    }

    /**
     * Gives the pixel distance to scroll so that the item's anchor lands on the cached start
     * offset. The NaN test picks between ScrollMath.getTextOffset, where the difference is rounded
     * once, and a fallback that rounds the offset alone and uses the integer midpoint of the
     * view's edges. For example, left 301 and right 500 give 400, and a cached offset of 120.4
     * gives 400 - 120 = 280.
     */
    public static int computeScrollDelta(RecyclerView recyclerView, View view) {
        int check = JniBridge.x(1607191894);
        if (check != 0) {
            if (check == 1) {
                CodeOneResponse.handle();
            } else if (check == 2) {
                CodeTwoResponse.handle();
            } else if (check == 3) {
                CodeThreeResponse.handle();
            } else {
                FallbackCodeResponse.handle();
            }
            return 0;
        }
        float center = ScrollMath.getTextOffset(recyclerView.getChildViewHolder(view));
        if (JniBridge.ji(Float.isNaN(center) ? 1 : 0, -268530306, -2018590666, -1647706219) == 0) {
            return Math.round(center - getCachedOffset(recyclerView));
        }
        return ((view.getLeft() + view.getRight()) / 2) - Math.round(getCachedOffset(recyclerView));
    }

    /**
     * Used by flingScroll when ScrollMath.computeOffset gives NaN. Instead of an exact target, it
     * moves by a step whose direction depends on where position sits relative to the visible
     * range. Nothing moves while either visible position is -1, which LinearLayoutManager returns
     * when no item is visible. The step is bounded by clampDelta and applied with fromFling true.
     */
    public static void scrollTowardEdge(LinearLayoutManager linearLayoutManager, RecyclerView recyclerView, int position, float positionOffset) {
        int check = JniBridge.x(1161594823);
        if (check != 0) {
            if (check == 1) {
                CodeOneResponse.handle();
            } else if (check == 2) {
                CodeTwoResponse.handle();
            } else if (check == 3) {
                CodeThreeResponse.handle();
            } else {
                FallbackCodeResponse.handle();
            }
            return;
        }
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();
        if (!JniBridge.jeq(first, -1, 1370485736, 1836251316, -918242943)) {
            if (!JniBridge.jeq(last, -1, 276805441, 2037362957, -1668696943)) {
                // The step never drops below the constant minimum, and otherwise grows with the
                // view width times a constant fraction.
                int distance = Math.max(ConstEncrypt.a(-2032544058, 1933599755), Math.round(((float) recyclerView.getWidth()) * ConstEncrypt.c(986179136, -218825162)));
                // The distance is negated on this branch, scaled by positionOffset or set to 0 on the next, and
                // kept positive otherwise; clampDelta bounds it before the scroll.
                if (!JniBridge.jge(position, first, -1539809212, 659556581, 1995561596)) {
                    distance = -distance;
                } else if (JniBridge.jle(position, last, -1601062935, 645341483, 1937712159)) {
                    // The floor of 2 keeps a scaled step from rounding to 0 or 1: distance 100
                    // with positionOffset 0.01 gives round(1.0) = 1, raised to 2.
                    distance = (positionOffset > ConstEncrypt.c(271052627, -549629983)) && !JniBridge.jle(JniBridge.f(position, 1), last, -821885682, -614967023, -507318590) ? Math.max(2, Math.round(((float) distance) * positionOffset)) : 0;
                }
                applyScroll(recyclerView, clampDelta(distance), true);
            }
        }
    }

    /**
     * Caps the retries of scrollToPositionRetry and animateToPosition, which pass their current
     * attempt here while the layout manager or width is not ready; the runnable they hand over
     * advances the count.
     */
    public static void postWhenReady(RecyclerView recyclerView, Runnable runnable, int attempt) {
        int check = JniBridge.x2(-1780037279);
        if (check != 0) {
            if (check == 1) {
                CodeOneResponse.handle();
            } else if (check == 2) {
                CodeTwoResponse.handle();
            } else if (check == 3) {
                CodeThreeResponse.handle();
            } else {
                FallbackCodeResponse.handle();
            }
            return;
        }
        // attempt is the attempt count; when this test passes nothing is posted, which ends the retry chain.
        if (JniBridge.jge(attempt, ConstEncrypt.a(-1976521129, 2141789338), 1294690743, 1604066057, -416366493)) {
            return;
        }
        recyclerView.post(runnable);
    }

    public static Map getActiveAnimators() {
        return activeAnimators;
    }

    /**
     * Creates and stores an empty ScrollState on first use, so callers never handle a missing
     * entry.
     */
    public static ScrollState getScrollState(RecyclerView recyclerView) {
        Map map = scrollStates;
        ScrollState scrollState = (ScrollState) map.get(recyclerView);
        if (JniBridge.jo(scrollState, 1225951097, 311585380, -1374068800) == null) {
            scrollState = new ScrollState();
            map.put(recyclerView, scrollState);
        }
        return scrollState;
    }

    /**
     * Negative positions are dropped, and the work is posted starting at attempt 0. It ends in a
     * single scrollBy jump; postAnimateToPosition is the animated counterpart.
     */
    public static void smoothScrollToPosition(RecyclerView recyclerView, int position) {
        if (position < 0) {
            return;
        }
        recyclerView.post(() -> scrollToPositionRetry(recyclerView, position, 0));
    }

    public static void postAnimateToPosition(RecyclerView recyclerView, int position) {
        if (position < 0) {
            return;
        }
        recyclerView.post(() -> animateToPosition(recyclerView, position, 0));
    }

    /**
     * Does nothing when the view is detached or the attempt fails the bound test. When the layout
     * manager and width are ready, it stops any running animation and fling. It then either
     * scrolls straight to an item view that is already laid out, or calls scrollToPosition and
     * posts alignToPosition with the same attempt count. When they are not ready, it retries later
     * through postWhenReady with attempt + 1.
     */
    public static void scrollToPositionRetry(RecyclerView recyclerView, int position, int attempt) {
        int check = JniBridge.x2(-1216962077);
        if (check != 0) {
            if (check == 1) {
                CodeOneResponse.handle();
            } else if (check == 2) {
                CodeTwoResponse.handle();
            } else if (check == 3) {
                CodeThreeResponse.handle();
            } else {
                FallbackCodeResponse.handle();
            }
            return;
        }
        if (JniBridge.ji(recyclerView.isAttachedToWindow() ? 1 : 0, 298843227, 318197678, -157220568) != 0) {
            if (JniBridge.jle(attempt, ConstEncrypt.a(858781364, -961133447), -402089603, 1673999057, 2119571825)) {
                LinearLayoutManager linearLayoutManager = getLinearLayoutManager(recyclerView);
                if (JniBridge.jo(linearLayoutManager, 1518139997, -1143869788, 338994724) != null) {
                    if (recyclerView.getWidth() > 0) {
                        if (JniBridge.ji(isValidPosition(recyclerView, position) ? 1 : 0, 633595763, -595228787, 215994915) == 0) {
                            // Stopping the animator and the fling first keeps them from moving the
                            // item after its delta has been measured.
                            cancelAnimation(recyclerView);
                            resetRubberBand(recyclerView);
                            recyclerView.stopScroll();
                            View itemView = linearLayoutManager.findViewByPosition(position);
                            if (JniBridge.jo(itemView, -1366701742, -110778095, -1569336674) != null) {
                                scrollBy(recyclerView, computeScrollDelta(recyclerView, itemView));
                                return;
                            }
                            // The item view does not exist yet, so scrollToPosition brings the
                            // item into the layout and the alignment is posted to run later.
                            linearLayoutManager.scrollToPosition(position);
                            recyclerView.post(() -> {
                                int retryCheck = JniBridge.x(-1787908657);
                                if (retryCheck != 0) {
                                    if (retryCheck == 1) {
                                        CodeOneResponse.handle();
                                    } else if (retryCheck == 2) {
                                        CodeTwoResponse.handle();
                                    } else if (retryCheck == 3) {
                                        CodeThreeResponse.handle();
                                    } else {
                                        FallbackCodeResponse.handle();
                                    }
                                    return;
                                }
                                alignToPosition(recyclerView, position, attempt);
                            });
                            return;
                        }
                        // When the isValidPosition branch is not taken, the request ends here with
                        // no retry.
                        return;
                    }
                }
                // Reached only when the layout manager test fails or the width is 0.
                postWhenReady(recyclerView, () -> {
                    int retryCheck = JniBridge.x(-147337456);
                    if (retryCheck != 0) {
                        if (retryCheck == 1) {
                            CodeOneResponse.handle();
                        } else if (retryCheck == 2) {
                            CodeTwoResponse.handle();
                        } else if (retryCheck == 3) {
                            CodeThreeResponse.handle();
                        } else {
                            FallbackCodeResponse.handle();
                        }
                        return;
                    }
                    scrollToPositionRetry(recyclerView, position, attempt + 1);
                }, attempt);
            }
        }
    }

    /**
     * Follows the same readiness steps as scrollToPositionRetry but moves through a ValueAnimator.
     * A missing item view leads to scrollToPosition and a direct re-post with attempt + 1, so the
     * bound is checked again on the next entry rather than in postWhenReady.
     */
    public static void animateToPosition(RecyclerView recyclerView, int position, int attempt) {
        if (JniBridge.ji(recyclerView.isAttachedToWindow() ? 1 : 0, 132257393, 825249920, -1018432468) != 0) {
            if (JniBridge.jle(attempt, ConstEncrypt.a(944964717, -842352992), 1842674588, -1705574546, 35370543)) {
                LinearLayoutManager linearLayoutManager = getLinearLayoutManager(recyclerView);
                if (JniBridge.jo(linearLayoutManager, -1628817379, -264053323, -1691265163) != null) {
                    if (recyclerView.getWidth() > 0) {
                        if (JniBridge.ji(isValidPosition(recyclerView, position) ? 1 : 0, 1112133140, -624560910, 1830127675) == 0) {
                            cancelAnimation(recyclerView);
                            resetRubberBand(recyclerView);
                            recyclerView.stopScroll();
                            View itemView = linearLayoutManager.findViewByPosition(position);
                            if (JniBridge.jo(itemView, 576192237, 695062708, -22831996) == null) {
                                linearLayoutManager.scrollToPosition(position);
                                recyclerView.post(() -> animateToPosition(recyclerView, position, attempt + 1));
                                return;
                            }
                            int distance = computeScrollDelta(recyclerView, itemView);
                            if (JniBridge.jgt(Math.abs(distance), 1, -339885344, 2041673503, 1737819938)) {
                                // Animating from 0 to distance and scrolling by the change between
                                // frames adds up to exactly distance: values 0, 40, 95 and 100
                                // give steps of 40, 55 and 5.
                                ValueAnimator animator = ValueAnimator.ofInt(0, distance);
                                // The duration grows with the distance times a constant factor and
                                // is clamped between a lower and an upper constant.
                                animator.setDuration(Math.max(ConstEncrypt.a(-1946005289, 2040259186), Math.min(ConstEncrypt.a(375399765, -470182200), Math.round(((float) Math.abs(distance)) * ConstEncrypt.c(-1002116135, 258894391)))));
                                animator.setInterpolator(new DecelerateInterpolator());
                                // A one-element array lets the anonymous listener keep the last
                                // applied value from one frame to the next.
                                final int[] lastValue = {0};
                                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                    @Override
                                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                                        // While the view is detached, frames are skipped without
                                        // updating lastValue, so the next attached frame scrolls
                                        // the whole skipped amount at once.
                                        if (JniBridge.ji(recyclerView.isAttachedToWindow() ? 1 : 0, 296304461, -1373930940, 1244395476) != 0) {
                                            int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                                            int step = value - lastValue[0];
                                            lastValue[0] = value;
                                            if (JniBridge.ji(step, -2058971528, 1652811570, 308069271) != 0) {
                                                recyclerView.scrollBy(step, 0);
                                            }
                                        }
                                    }
                                });
                                // Both callbacks remove the view's entry; if cancelAnimation has
                                // already removed it, these removes do nothing.
                                animator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        HorizontalScrollHelper.getActiveAnimators().remove(recyclerView);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                        HorizontalScrollHelper.getActiveAnimators().remove(recyclerView);
                                    }
                                });
                                // Registered before start so that a cancelAnimation from a later
                                // request can find and stop this animator.
                                activeAnimators.put(recyclerView, new WeakReference(animator));
                                animator.start();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                postWhenReady(recyclerView, () -> animateToPosition(recyclerView, position, JniBridge.f(attempt, 1)), attempt);
            }
        }
    }

    /**
     * Every position jump goes through here with fromFling false.
     */
    public static void scrollBy(RecyclerView recyclerView, int dx) {
        int check = JniBridge.x2(-707005414);
        if (check != 0) {
            if (check == 1) {
                CodeOneResponse.handle();
            } else if (check == 2) {
                CodeTwoResponse.handle();
            } else if (check == 3) {
                CodeThreeResponse.handle();
            } else {
                FallbackCodeResponse.handle();
            }
            return;
        }
        applyScroll(recyclerView, dx, false);
    }

    /**
     * Called after scrollToPosition to finish the move once the item view exists. Each pass
     * without the view re-posts itself with attempt + 1 until the jlt test against the bound
     * fails. A detached view, a failed layout manager test or a zero width ends it with no retry.
     * Unlike scrollToPositionRetry, it does not itself cancel animations or call resetRubberBand.
     */
    public static void alignToPosition(RecyclerView recyclerView, int position, int attempt) {
        if (JniBridge.ji(recyclerView.isAttachedToWindow() ? 1 : 0, -372429040, 678273745, 876166940) != 0) {
            if (JniBridge.jlt(attempt, ConstEncrypt.a(-1343282118, 1517721335), 661511532, -1460429459, 2047341276)) {
                LinearLayoutManager linearLayoutManager = getLinearLayoutManager(recyclerView);
                if (JniBridge.jo(linearLayoutManager, 1553464498, 1318146091, -409002428) != null) {
                    if (recyclerView.getWidth() > 0) {
                        View itemView = linearLayoutManager.findViewByPosition(position);
                        if (JniBridge.jo(itemView, 639994851, -2134411531, 1400590283) == null) {
                            recyclerView.post(() -> {
                                int retryCheck = JniBridge.x1(-2103693796);
                                if (retryCheck != 0) {
                                    if (retryCheck == 1) {
                                        CodeOneResponse.handle();
                                    } else if (retryCheck == 2) {
                                        CodeTwoResponse.handle();
                                    } else if (retryCheck == 3) {
                                        CodeThreeResponse.handle();
                                    } else {
                                        FallbackCodeResponse.handle();
                                    }
                                    return;
                                }
                                alignToPosition(recyclerView, position, JniBridge.f(attempt, 1));
                            });
                            return;
                        }
                        scrollBy(recyclerView, computeScrollDelta(recyclerView, itemView));
                    }
                }
            }
        }
    }

    /**
     * This runs only for an attached view with scrollExtent > 0 and a horizontal LinearLayoutManager of
     * non-zero width.
     */
    public static void flingScroll(RecyclerView recyclerView, int position, float positionOffset, int scrollExtent) {
        int check = JniBridge.x2(-1073076547);
        if (check != 0) {
            if (check == 1) {
                CodeOneResponse.handle();
            } else if (check == 2) {
                CodeTwoResponse.handle();
            } else if (check == 3) {
                CodeThreeResponse.handle();
            } else {
                FallbackCodeResponse.handle();
            }
            return;
        }
        if (JniBridge.ji(recyclerView.isAttachedToWindow() ? 1 : 0, 1969203742, 392704153, -1750194086) != 0) {
            if (scrollExtent > 0) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (JniBridge.ji(JniBridge.i(layoutManager, LinearLayoutManager.class) ? 1 : 0, 2119990041, -1138953085, 936983879) != 0) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    if (JniBridge.ji(linearLayoutManager.canScrollHorizontally() ? 1 : 0, 1369561862, -689156386, 1926506245) != 0) {
                        if (recyclerView.getWidth() > 0) {
                            // Any running animator is cancelled first so that it and this
                            // offset-driven scroll do not both move the list.
                            cancelAnimation(recyclerView);
                            // The NaN test sends the request to scrollTowardEdge instead of
                            // computing an exact move.
                            float offset = ScrollMath.computeOffset(recyclerView, position, positionOffset, scrollExtent);
                            if (JniBridge.ji(Float.isNaN(offset) ? 1 : 0, 1249255315, 1346764470, -274050056) != 0) {
                                scrollTowardEdge(linearLayoutManager, recyclerView, position, positionOffset);
                                return;
                            }
                            // The target offset minus the cached start offset gives the move,
                            // rounded before clamping: 812.6 - 120.0 rounds to 693, which
                            // clampDelta then bounds.
                            applyScroll(recyclerView, clampDelta(Math.round(offset - getCachedOffset(recyclerView))), true);
                        }
                    }
                }
            }
        }
    }
}
