/*
 * Builds a grid of tag views inside a vertical LinearLayout container, one horizontal row layout
 * per row of cells, and reports taps through OnTagClickListener. populateTagGrid clears the
 * container, walks rows and columns, binds each data cell through
 * LibraryTitleAdapter.bindTitleBean and fills leftover cells with invisible placeholders.
 * setTagMargins gives each cell its horizontal spacing from its column position. Both methods, and
 * each tag's click handler, first run the same native state check and do their work only when it
 * returns 0.
 */
package com.video.main.shortdrama;

import android.aj8;
import android.bj8;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import com.video.R;
import com.video.adapter.LibraryTitleAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.bean.LibraryTitleBean;

import java.util.List;

/**
 * Helper to render tag collections into a grid layout.
 */
public abstract class TagGridLayout {

    /**
     * Callback contract for tag selection.
     */
    public interface OnTagClickListener {
        /**
         * Receives the position in typeList that the tapped cell was bound to, captured when the
         * grid was built.
         */
        void onTagClick(int index);
    }

    /**
     * Builds or rebuilds the tag grid inside the provided container.
     */
    public static void populateTagGrid(LinearLayout container,
                                       LayoutInflater inflater,
                                       List<LibraryTitleBean.TypeItem> typeList,
                                       int columns,
                                       int rowSpacingPx,
                                       int columnSpacingPx,
                                       OnTagClickListener listener) {
        // Native dispatch: any non-zero result is handed off and nothing is built.
        int state = JniBridge.x1(-390795753);
        // State 1 goes to bj8.qx, 2 to zq7.qx, 3 to aj8.qx and any other non-zero value to yq7.qx,
        // and the method then returns without touching the container.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // Clearing first lets the grid be rebuilt by calling this again without stacking old rows,
        // and it also leaves the container empty when the list check below returns early.
        container.removeAllViews();
        if (JniBridge.jo(typeList, 1289972198, 1183195563, -198000) == null
                || JniBridge.ji(typeList.isEmpty() ? 1 : 0, 1084799358, 1474415168, -489635357) != 0) {
            return;
        }

        // total bounds which cells get real tags, maxColumnIndex is handed to setTagMargins for
        // every cell, and totalRows bounds the outer loop.
        int total = typeList.size();
        int maxColumnIndex = JniBridge.g(columns, 1);
        int totalRows = JniBridge.j(JniBridge.g(total + columns, 1), columns);

        for (int row = 0; !JniBridge.jge(row, totalRows, -803593047, 985314877, 523837513); row++) {
            LinearLayout rowLayout = new LinearLayout(container.getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setBaselineAligned(false);

            for (int col = 0; !JniBridge.jge(col, columns, 518707378, -1600793390, 1273413309); col++) {
                // The index is derived from the row and column count, then offset by col, and is
                // the typeList position this cell shows and reports on click.
                int index = JniBridge.h(row, columns) + col;

                // Width 0 with weight 1 makes every cell in a row take an equal share of the row
                // width, and placeholders reuse the same params so a partial row keeps the same
                // cell widths.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0,
                        ConstEncrypt.a(96911756, 262180015),
                        1f);
                setTagMargins(params, col, maxColumnIndex, columnSpacingPx);

                // Cells past the data still get a view: an INVISIBLE view keeps its weighted
                // space, whereas leaving the slot out or using GONE would let the real tags in
                // that row stretch wider.
                if (JniBridge.jge(index, total, -2022191993, -237075336, -2093942238)) {
                    // Placeholder to keep alignment when row is not full.
                    View placeholder = new View(container.getContext());
                    placeholder.setVisibility(View.INVISIBLE);
                    rowLayout.addView(placeholder, params);
                    continue;
                }

                // Passing rowLayout with attachToRoot false lets the item layout's attributes
                // resolve against a LinearLayout parent, while the view is attached explicitly
                // below with params.
                TextView tagView = (TextView) inflater.inflate(
                        R.layout.item_shortdrama_expand_tag,
                        rowLayout,
                        false);
                LibraryTitleAdapter.bindTitleBean(tagView, typeList.get(index));
                tagView.setSelected(true);  // 始终保持选中状态

                // The posted task runs later on the UI thread and sets the selected state again,
                // but only if the view is still attached, so views dropped by a later rebuild are
                // left alone.
                tagView.post(() -> {
                    if (JniBridge.ji(tagView.isAttachedToWindow() ? 1 : 0, 896638562, -458610391, 608306582) != 0) { tagView.setSelected(true); }
                });

                // A tap runs the same four-way native dispatch as the method itself, and only
                // state 0 reaches the listener, with this cell's captured index.
                tagView.setOnClickListener(v -> {
                    int clickState = JniBridge.x1(-1278456437);
                    if (clickState != 0) {
                        if (clickState != 1) {
                            if (clickState != 2) {
                                if (clickState != 3) {
                                    yq7.qx();
                                    return;
                                }
                                aj8.qx();
                                return;
                            }
                            zq7.qx();
                            return;
                        }
                        bj8.qx();
                        return;
                    }
                    listener.onTagClick(index);
                });

                rowLayout.addView(tagView, params);
            }

            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ConstEncrypt.a(1391977478, 1485941029));
            // Only rows after the first get a top margin, so spacing falls between rows and never
            // above the first; for example, 3 rows with rowSpacingPx 12 add 24 pixels in total.
            if (row > 0) {
                rowParams.topMargin = rowSpacingPx;
            }
            container.addView(rowLayout, rowParams);
        }
    }

    /**
     * Sets the horizontal margins based on the column index.
     */
    public static void setTagMargins(LinearLayout.LayoutParams params,
                                     int columnIndex,
                                     int maxColumnIndex,
                                     int columnSpacingPx) {
        // Native dispatch: any non-zero result is handed off and no margins are set.
        int state = JniBridge.x1(1812321937);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        yq7.qx();
                        return;
                    }
                    aj8.qx();
                    return;
                }
                zq7.qx();
                return;
            }
            bj8.qx();
            return;
        }
        // The first branch, chosen from columnIndex alone, gives spacing only on the right; the
        // second, chosen by comparing it with maxColumnIndex, only on the left; every other column
        // gets both sides, so two neighbouring middle cells with columnSpacingPx 8 end up 16
        // pixels apart.
        if (JniBridge.ji(columnIndex, -1623945948, -881035483, -1580119844) == 0) {
            params.setMargins(0, 0, columnSpacingPx, 0);
        } else if (JniBridge.jeq(columnIndex, maxColumnIndex, -157950220, -1103570418, -1120618969)) {
            params.setMargins(columnSpacingPx, 0, 0, 0);
        } else {
            params.setMargins(columnSpacingPx, 0, columnSpacingPx, 0);
        }
    }
}
