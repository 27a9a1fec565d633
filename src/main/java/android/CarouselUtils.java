/*
 * Positions and colors a highlight card that follows the centered item of a horizontal
 * RecyclerView carousel, and blends a white-to-theme background color by a fraction.
 * updateCarouselItem clamps the center index, sizes and colors the card, and measures the
 * on-screen offset of the centered item. When the fraction calls for it, it also measures the
 * offset of the next item. It then places the card through applyCardLayout. When a view holder or
 * an offset is not available yet, it reschedules itself through postWhenAttached with a higher
 * retry count, so the update repeats on later frames until layout settles or the retry check stops
 * it. In each switch, only state 0 does the work; every other state hands off to a handler.
 */
package android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

public abstract class CarouselUtils {
    /**
     * Returns a ConstEncrypt value when the context check yields null. Otherwise it mixes white
     * toward grayish_black by the fraction.
     */
    public static int blendBackgroundColor(Context context, float fraction) {
        // Only case 0 computes a color. Every other state calls its handler and returns 0 if that
        // handler returns.
        switch (JniBridge.x2(1694313182)) {
            case 0:
                if (JniBridge.jo(context, 1323832290, 141231572, -1290099477) == null) {
                    return ConstEncrypt.a(1121881052, 1212627201);
                }
                // One branch of the night-mode check keeps the clamped fraction. The other forces
                // the fraction to 0, and blendARGB then yields plain white.
                if (JniBridge.ji(ThemeManager.isSystemNightMode(context) ? 1 : 0, 384172264, -527642518, 66282079) == 0) {
                    fraction = Math.max(0.0f, Math.min(1.0f, fraction));
                } else {
                    fraction = 0.0f;
                }
                // With fraction clamped to 0..1, for example 1.5 gives full grayish_black.
                return ColorUtils.blendARGB(Color.WHITE, ContextCompat.getColor(context, com.video.R.color.grayish_black), fraction);
            case 1:
                RuntimeThrower.throwRuntime();
                return 0;
            case 2:
                StateTwoHandler.handle();
                return 0;
            case 3:
                UnsupportedHelper.fail();
                return 0;
            default:
                DefaultStateHandler.handle();
                return 0;
        }
    }

    /**
     * Writes the width and the rounded left margin, for example 12.6 becomes 13. It reapplies the
     * params so the change takes effect, and makes the card opaque and visible again. This undoes
     * the alpha of 0 set while the card waits for a holder.
     */
    public static void applyCardLayout(View view, FrameLayout.LayoutParams layoutParams, int width, float left) {
        layoutParams.width = width;
        layoutParams.leftMargin = Math.round(left);
        view.setLayoutParams(layoutParams);
        view.setAlpha(1.0f);
        view.setVisibility(View.VISIBLE);
    }

    // Posts a retry while the retry limit is not reached and the list is attached.
    public static void postWhenAttached(RecyclerView recyclerView, int retryCount, Runnable runnable) {
        // When the check fails nothing is posted, so the pending update is dropped rather than
        // retried.
        if (!JniBridge.jge(retryCount, ConstEncrypt.a(-1093438701, 1263190494), -1728571834, -640984947, -1263862762) && JniBridge.ji(recyclerView.isAttachedToWindow() ? 1 : 0, 1202656809, 1594506436, -314795984) != 0) {
            recyclerView.post(runnable);
        }
    }

    /**
     * Starts a new update chain with a retry count of 0.
     */
    public static void animateItem(View cardInner, View badge, RecyclerView recyclerView, int centerIndex, float fraction, int itemCount, int color) {
        updateCarouselItem(cardInner, badge, recyclerView, centerIndex, fraction, itemCount, color, 0);
    }

    /**
     * Draws one frame of the highlight. fraction is the scroll progress from the centered item
     * toward the next one, and retryCount grows with each rescheduled attempt.
     */
    public static void updateCarouselItem(View cardInner, View badge, RecyclerView recyclerView, int centerIndex, float fraction, int itemCount, int color, int retryCount) {
        // Stays 1 unless the target is known to be outside the visible range. In that case the
        // missing holder is not waited for.
        int retry = 1;
        switch (JniBridge.x1(-14651093)) {
            case 0:
                // Stops on the retry-count check or when any of the three views fails its null
                // check. Later reposts carry the same views, so a chain ends here.
                if (!JniBridge.jle(retryCount, ConstEncrypt.a(-2138649093, 1964998454), 1034944986, -1674184972, 1411139059) || JniBridge.jo(cardInner, -1358105586, 353725670, 1333799477) == null || JniBridge.jo(badge, 2054856799, 356268132, -1696650522) == null || JniBridge.jo(recyclerView, 631924234, -418444580, 926735883) == null) {
                    return;
                }
                // With an empty list there is no item to follow. This also keeps the clamp below
                // from getting an upper bound under 0.
                if (itemCount <= 0) {
                    return;
                }
                // Pulls centerIndex into a range that is bounded below by 0 and above by a value
                // derived from itemCount, before the holder lookup.
                int center = Math.max(0, Math.min(centerIndex, JniBridge.g(itemCount, 1)));
                Context context = recyclerView.getContext();
                if (JniBridge.jo(context, -1523276159, -180427148, -1517030872) != null) {
                    float density = context.getResources().getDisplayMetrics().density;
                    // Width and height are dp values turned into pixels.
                    int baseWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ConstEncrypt.c(187732460, -1077337295), context.getResources().getDisplayMetrics());
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ConstEncrypt.c(-741242019, 1718106496), context.getResources().getDisplayMetrics());
                    // Installs a rounded GradientDrawable, with its corner radius scaled by
                    // density, when the type check on the current background fails. The cast on
                    // the setColor line relies on the background being a GradientDrawable.
                    if (JniBridge.ji(JniBridge.i(cardInner.getBackground(), GradientDrawable.class) ? 1 : 0, 2046417105, 582441009, -1361628611) == 0) {
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(density * ConstEncrypt.c(778241054, -463817021));
                        cardInner.setBackground(gradientDrawable);
                    }
                    ((GradientDrawable) cardInner.getBackground()).setColor(color);
                    ViewGroup.LayoutParams layoutParams = cardInner.getLayoutParams();
                    // Only FrameLayout params are adjusted. Under another parent type the card
                    // keeps its old size and position.
                    if (JniBridge.ji(JniBridge.i(layoutParams, FrameLayout.LayoutParams.class) ? 1 : 0, -587447377, 2083959163, 1431519241) != 0) {
                        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                        frameParams.gravity = ConstEncrypt.a(1372510998, -1529386600);
                        frameParams.height = height;
                        // The holder exists only once the centered item has been laid out on
                        // screen.
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(center);
                        if (JniBridge.jo(holder, 959150346, -2092347101, 1341889268) == null) {
                            // Hides the card while the holder is missing, so it is not seen at a
                            // stale position. applyCardLayout later restores full alpha.
                            cardInner.setAlpha(0.0f);
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            // The visible range can be read only through a LinearLayoutManager.
                            // With any other manager, retry stays 1.
                            if (JniBridge.ji(JniBridge.i(layoutManager, LinearLayoutManager.class) ? 1 : 0, -491275010, -1603054469, -1218618792) != 0) {
                                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                                int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                                int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                                // No retry when the target item is outside the visible range.
                                if (!JniBridge.jeq(firstVisible, -1, -243471575, 646003382, 577004354) && !JniBridge.jeq(lastVisible, -1, 1806131414, 1303782680, -745998573) && (JniBridge.jlt(center, firstVisible, 964142210, 1077364614, -1931914791) || !JniBridge.jle(center, lastVisible, 1290468591, 1837510984, -722108550))) {
                                    retry = 0;
                                }
                            }
                            // Reschedules with the clamped center index and a higher count, so the
                            // next attempt looks up the same item.
                            if (JniBridge.ji(retry, 375184320, -1174766613, 1514083062) != 0) {
                                postWhenAttached(recyclerView, retryCount, () -> updateCarouselItem(cardInner, badge, recyclerView, center, fraction, itemCount, color, JniBridge.f(retryCount, 1)));
                                return;
                            }
                        } else {
                            final int index = center;
                            // A NaN offset means the item cannot be measured yet. That attempt is
                            // repeated with retryCount + 1.
                            float offset = ScrollMath.computeItemOffset(recyclerView, holder);
                            if (JniBridge.ji(Float.isNaN(offset) ? 1 : 0, -303723012, 1752172777, 1879848904) != 0) {
                                postWhenAttached(recyclerView, retryCount, () -> updateCarouselItem(cardInner, badge, recyclerView, index, fraction, itemCount, color, retryCount + 1));
                                return;
                            }
                            int nextIndex = index + 1;
                            // The card interpolates only when the fraction is above a threshold
                            // and a next item exists. Otherwise it sits on the current item.
                            if (!(fraction <= ConstEncrypt.c(1800354916, -1537893162)) && JniBridge.jlt(nextIndex, itemCount, -1260269330, 2072564761, 988853802)) {
                                RecyclerView.ViewHolder nextHolder = recyclerView.findViewHolderForAdapterPosition(nextIndex);
                                // Both neighbours must be measurable before the card is moved. A
                                // missing or NaN next offset triggers a retry, as it does for the
                                // center item.
                                if (JniBridge.jo(nextHolder, -1568426742, 156473502, 1581883209) == null) {
                                    postWhenAttached(recyclerView, retryCount, () -> updateCarouselItem(cardInner, badge, recyclerView, index, fraction, itemCount, color, JniBridge.f(retryCount, 1)));
                                    return;
                                }
                                float nextOffset = ScrollMath.computeItemOffset(recyclerView, nextHolder);
                                if (JniBridge.ji(Float.isNaN(nextOffset) ? 1 : 0, 1607402341, -1977804810, 541828686) != 0) {
                                    postWhenAttached(recyclerView, retryCount, () -> updateCarouselItem(cardInner, badge, recyclerView, index, fraction, itemCount, color, JniBridge.f(retryCount, 1)));
                                    return;
                                }
                                // Interpolate between the two items and widen the card halfway through.
                                float clamped = Math.max(0.0f, Math.min(1.0f, fraction));
                                // The stretch is a tent shape. It is 0 at fractions 0 and 1 and
                                // peaks at 1 when the fraction is 0.5. For example, 0.25 gives 1 -
                                // |0.5 - 1| = 0.5.
                                float stretch = 1.0f - Math.abs(clamped * 2.0f - 1.0f);
                                // The width grows in proportion to the stretch. Math.max on the
                                // next line keeps the card from ever being narrower than
                                // baseWidth.
                                float width = baseWidth * (ConstEncrypt.c(-870197571, 2041446918) * stretch + 1.0f);
                                // The left edge is the interpolated center minus half the
                                // unrounded width. For example, offsets 100 and 300 at fraction
                                // 0.25 give a center of 150, and a width of 200 gives a left of
                                // 50.
                                applyCardLayout(cardInner, frameParams, Math.max(baseWidth, Math.round(width)), offset + (nextOffset - offset) * clamped - width / 2.0f);
                                return;
                            }
                            // The card is centered on the current item at its base width. For
                            // example, offset 100 and baseWidth 80 give a left of 60.
                            applyCardLayout(cardInner, frameParams, baseWidth, offset - baseWidth / 2.0f);
                        }
                    }
                }
                return;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                DefaultStateHandler.handle();
                return;
        }
    }
}
