/*
 * Item decoration that adds vertical gaps between the rows of a grid whose items fill rows of
 * spanCount in adapter order. For each child it derives the row from the adapter position and a
 * row count from the state's item count. It then splits spacing into a top half and a bottom
 * remainder, so two adjacent rows end up exactly spacing apart.
 */
package com.video.view;

import android.aj8;
import android.bj8;
import android.graphics.Rect;
import android.view.View;
import android.yq7;
import android.zq7;

import androidx.recyclerview.widget.RecyclerView;

import com.video.app.utils.JniBridge;

public final class GridVerticalSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public final int spanCount;

    /**
     * spanCount is clamped to at least 1, which keeps the row division from dividing by zero.
     * Negative spacing becomes 0.
     */
    public GridVerticalSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = Math.max(1, spanCount);
        this.spacing = Math.max(0, spacing);
    }

    // Spacing is applied only between rows, not above the first or below the last.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only result 0 from JniBridge.x2 lets any offset be set.
        switch (JniBridge.x2(416273778)) {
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
        int position = parent.getChildAdapterPosition(view);
        // -1 is RecyclerView.NO_POSITION, as reported for views without an adapter position. Such
        // views get no offsets.
        if (JniBridge.jeq(position, -1, 1649808774, -1210613991, 538499138)) {
            return;
        }
        int itemCount = state.getItemCount();
        if (itemCount <= 0) {
            return;
        }
        // Integer division. For example, spanCount 3 and position 7 give row 2.
        int row = position / spanCount;
        int rowCount = JniBridge.j(JniBridge.g(itemCount, 1), spanCount);
        if (row > 0) {
            // Example with spacing 9: top gets 4 and bottom gets 9 - 4 = 5. Neighbouring rows
            // therefore sum to exactly 9 even for odd spacing.
            outRect.top = spacing / 2;
        }
        if (!JniBridge.jge(row, rowCount, -1652142262, 586485488, 1256911719)) {
            outRect.bottom = spacing - spacing / 2;
        }
    }

}
