/*
 * Paints rounded background cards behind groups of HomeFeedAdapter rows and adds top spacing
 * before some rows. getCardType sorts each item into a kind: 0 for none, 1 for a section start, 2
 * for a section continuation, and 3, which only gets spacing. onDraw walks the visible children in
 * order, finds each child's section start with findSectionStart, and merges consecutive children
 * that share a start into one run. Each run becomes a single rectangle in drawCardRect. A run is
 * stretched past the view edges when its section continues off screen, which hides the rounded
 * corners there.
 */
package com.video.adapter;

import android.DefaultStateHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.ThemeManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

import java.util.List;

/**
 * The Paint and RectF are reused for every card drawn, so a draw pass creates no new objects.
 */
public final class HomeSectionCardDecoration extends RecyclerView.ItemDecoration {
    public final HomeFeedAdapter adapter;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF cardRect = new RectF();

    public HomeSectionCardDecoration(@NonNull HomeFeedAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Rows not bound by this adapter get NO_POSITION, and position 0 is excluded, so neither is
     * ever offset. Kinds 1 and 3 get a top gap from dpToPx of a ConstEncrypt.c value. Every other
     * row leaves outRect untouched.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = getItemPosition(parent, view);
        if (position > 0) {
            int cardType = getCardType(adapter.getItems(), position);
            if (JniBridge.jeq(cardType, 1, 614344906, -1689487953, 1246490552)
                    || JniBridge.jeq(cardType, 3, 1771464071, 772279986, -1308108312)) {
                outRect.top = dpToPx(parent.getContext(), ConstEncrypt.c(1105111258, -184083961));
                return;
            }
        }
    }

    /**
     * The cards are drawn in onDraw, so they sit beneath the item views.
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Native integrity check: a non-zero state runs its handler instead of drawing.
        int guardState = JniBridge.x2(-1844163083);
        if (guardState != 0) {
            if (guardState != 1) {
                if (guardState != 2) {
                    if (guardState != 3) {
                        DefaultStateHandler.handle();
                        return;
                    }
                    StateThreeHandler.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            StateOneHandler.handle();
            return;
        }
        int childCount = parent.getChildCount();
        if (JniBridge.ji(childCount, -1005249171, -1657304060, -1397021772) == 0) {
            return;
        }
        Context context = parent.getContext();
        List<?> items = adapter.getItems();
        float radius = ThemeManager.resolveDimension(context, R.dimen.corner_radius_default);
        // The card spans the padded width, inset by horizontalMargin on both sides. The left edge
        // adds the margin directly, and the right edge is derived through JniBridge.g from the
        // width, the right padding and the same margin.
        int horizontalMargin = dpToPx(context, ConstEncrypt.c(-1778583011, 556091584));
        float left = parent.getPaddingLeft() + horizontalMargin;
        float right = JniBridge.g(JniBridge.g(parent.getWidth(), parent.getPaddingRight()), horizontalMargin);
        paint.setColor(ContextCompat.getColor(context, R.color.mine2_card));
        // runStartPosition is the section start of the open run, or -1 when no run is open.
        // runEndPosition, runTop and runBottom follow the last child added to that run.
        int runStartPosition = -1;
        int runEndPosition = -1;
        float runTop = 0f;
        float runBottom = 0f;
        // Example: visible positions 4, 5, 6 and 7 with kinds 1, 2, 2 and 0. Positions 4 to 6 all
        // resolve to start 4 and form one run, from child 4's top minus its top margin down to
        // child 6's bottom plus its bottom margin. At position 7 the start becomes -1, so the run
        // is drawn and no new run opens.
        for (int i = 0; !JniBridge.jge(i, childCount, 1782962900, 394251013, -2002541812); i++) {
            View child = parent.getChildAt(i);
            int position = getItemPosition(parent, child);
            // A child from another adapter gets position -1. That closes any open run, so cards
            // never bridge across foreign rows.
            int sectionStart = position < 0 ? -1 : findSectionStart(items, position);
            if (!JniBridge.jeq(sectionStart, runStartPosition, 63953418, -853775079, 994706894)) {
                if (runStartPosition >= 0) {
                    drawCardRect(canvas, parent, items, runStartPosition, runEndPosition, left, runTop, right, runBottom, radius);
                }
                runStartPosition = sectionStart;
                if (sectionStart < 0) {
                    continue;
                }
                // translationY is included so the card follows item animations. The margins are
                // subtracted and added so the card also covers the row's margin area.
                runTop = child.getTop() + child.getTranslationY() - getTopMargin(child);
            }
            if (sectionStart >= 0) {
                runEndPosition = position;
                runBottom = child.getBottom() + child.getTranslationY() + getBottomMargin(child);
            }
        }
        // The last open run has no following child to close it, so it is drawn here.
        if (runStartPosition >= 0) {
            drawCardRect(canvas, parent, items, runStartPosition, runEndPosition, left, runTop, right, runBottom, radius);
        }
    }

    /**
     * The top edge is pushed to at least -radius when the first visible position is past the run's
     * start. The bottom edge is pushed to at least the view height plus radius when the item after
     * the run is kind 2. Example: with radius 16, a section cut off at the top gets top -16, so
     * its upper corners fall outside the view and it looks continuous.
     */
    public final void drawCardRect(Canvas canvas, RecyclerView parent, List<?> items, int runStartPosition, int runEndPosition, float left, float runTop, float right, float runBottom, float radius) {
        float top = runTop;
        // The section starts above the first visible child: let the card run off the top edge.
        if (!JniBridge.jle(findFirstItemPosition(parent), runStartPosition, 1216010783, 1989353050, -881822056)) {
            top = Math.min(top, -radius);
        }
        float bottom = runBottom;
        int nextPosition = runEndPosition + 1;
        if (!JniBridge.jge(nextPosition, items.size(), -701610846, -741742600, -260173433)
                && JniBridge.jeq(getCardType(items, nextPosition), 2, 557141895, 1622865735, -1273624035)) {
            bottom = Math.max(bottom, parent.getHeight() + radius);
        }
        // Skips a rectangle with zero or negative height.
        if (bottom <= top) {
            return;
        }
        cardRect.set(left, top, right, bottom);
        canvas.drawRoundRect(cardRect, radius, radius, paint);
    }

    /**
     * Walks backward from position until it finds a kind 1 item. Any kind other than 1 or 2,
     * including 0 and 3, means position is not inside a section. Example: kinds [1, 2, 2] at
     * position 2 give 0, while [0, 2] at position 1 give -1.
     */
    public static int findSectionStart(List<?> items, int position) {
        for (int index = position; index >= 0; index--) {
            int cardType = getCardType(items, index);
            if (JniBridge.jeq(cardType, 1, -1684342982, 701747844, 1204852579)) {
                return index;
            }
            if (!JniBridge.jeq(cardType, 2, 206609657, 243582847, -145888933)) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Returns the adapter position of the first child that has one. When no child qualifies, it
     * returns a fallback from ConstEncrypt.a.
     */
    public final int findFirstItemPosition(RecyclerView parent) {
        for (int index = 0; !JniBridge.jge(index, parent.getChildCount(), -1570569454, -665797250, -1884681039); index++) {
            int position = getItemPosition(parent, parent.getChildAt(index));
            if (position >= 0) {
                return position;
            }
        }
        return ConstEncrypt.a(664049496, -1376593286);
    }

    /**
     * Returns the binding position only when the jo check on the holder and the jac check of its
     * binding adapter against this decoration's adapter both pass. Otherwise it returns
     * NO_POSITION, which the callers treat as outside any section.
     */
    public final int getItemPosition(RecyclerView parent, View child) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        if (JniBridge.jo(holder, -1896429661, -1052216758, -1171847372) != null
                && JniBridge.jac(holder.getBindingAdapter(), adapter, 872761972, 1250760732, -1961762635)) {
            return holder.getBindingAdapterPosition();
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * A non-zero state, an out-of-range position or a null item all give kind 0. Every list
     * element must be a HomeFeedAdapter.FeedItem or the cast fails. Item types map as follows: 1
     * to 1; 2, 3, 4 and 7 to 2; 6 to 3; all other types to 0.
     */
    public static int getCardType(List<?> items, int position) {
        int guardState = JniBridge.x2(-1727100637);
        if (guardState != 0) {
            if (guardState != 1) {
                if (guardState != 2) {
                    if (guardState != 3) {
                        DefaultStateHandler.handle();
                        return 0;
                    }
                    StateThreeHandler.handle();
                    return 0;
                }
                StateTwoHandler.handle();
                return 0;
            }
            StateOneHandler.handle();
            return 0;
        }
        if (position < 0 || !JniBridge.jlt(position, items.size(), 1331598783, -895341358, 1885670320)) {
            return 0;
        }
        HomeFeedAdapter.FeedItem item = (HomeFeedAdapter.FeedItem) items.get(position);
        if (JniBridge.jo(item, -270245782, -417039619, -44455862) == null) {
            return 0;
        }
        switch (item.getItemType()) {
            case 1:
                return 1;
            case 2:
            case 3:
            case 4:
            case 7:
                return 2;
            case 6:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Reads the margin only when the check on the params passes, which guards the cast. Otherwise
     * it returns 0. getBottomMargin works the same way.
     */
    public static int getTopMargin(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return JniBridge.ji(JniBridge.i(params, RecyclerView.LayoutParams.class) ? 1 : 0, -278634482, -143071741,
                -310037296) != 0 ? ((RecyclerView.LayoutParams) params).topMargin : 0;
    }

    public static int getBottomMargin(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return JniBridge.ji(JniBridge.i(params, RecyclerView.LayoutParams.class) ? 1 : 0, -1943213625, -873435221,
                -1304087375) != 0 ? ((RecyclerView.LayoutParams) params).bottomMargin : 0;
    }

    /**
     * Rounds dp times the display density. Example: 12 dp at density 2.75 gives 33 px. A non-zero
     * state gives 0, which turns the spacing and margins that use it into zero.
     */
    public static int dpToPx(Context context, float dp) {
        int guardState = JniBridge.x2(-1415651401);
        if (guardState != 0) {
            if (guardState != 1) {
                if (guardState != 2) {
                    if (guardState != 3) {
                        DefaultStateHandler.handle();
                        return 0;
                    }
                    StateThreeHandler.handle();
                    return 0;
                }
                StateTwoHandler.handle();
                return 0;
            }
            StateOneHandler.handle();
            return 0;
        }
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
