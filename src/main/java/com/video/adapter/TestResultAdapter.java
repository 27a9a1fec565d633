/*
 * Shows a list of strings, one per row, in the tv_content view of the item_test_result layout.
 * Both view holder creation and binding are gated on JniBridge checks. When a check is non-zero, a
 * handler chosen by its value is called and the work is skipped.
 */
package com.video.adapter;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;

import java.util.ArrayList;

/**
 * 测试结果列表，每项为一行文本。
 */
public class TestResultAdapter extends BaseQuickAdapter<String, QuickViewHolder> {

    /**
     * Fixed row layout used for every view type, so the constructor takes no layout argument.
     */
    public final int itemLayoutRes = R.layout.item_test_result;

    public TestResultAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position, String item) {
        // 两次原生校验，任一返回非 0 时不绑定
        int check = JniBridge.x2(-1612357062);
        if (check != 0) {
            if (check == 1) {
                UnsupportedHelper.fail();
            } else if (check == 2) {
                StateTwoHandler.fail();
            } else if (check == 3) {
                RuntimeThrower.fail();
            } else {
                NonInstantiable.fail();
            }
            return;
        }
        // The second check is requested only after the first returned zero.
        int secondCheck = JniBridge.x2(963673647);
        if (secondCheck != 0) {
            if (secondCheck == 1) {
                UnsupportedHelper.fail();
            } else if (secondCheck == 2) {
                StateTwoHandler.fail();
            } else if (secondCheck == 3) {
                RuntimeThrower.fail();
            } else {
                NonInstantiable.fail();
            }
            return;
        }
        // Listeners on the text view and on the row are removed on each bind, so a recycled row
        // never keeps a click or long-click handler.
        TextView tv = holder.getView(R.id.tv_content);
        tv.setText(item);
        tv.setOnLongClickListener(null);
        tv.setOnClickListener(null);
        holder.itemView.setOnClickListener(null);
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // 原生校验返回非 0 时不创建 ViewHolder
        int check = JniBridge.x1(1086060168);
        if (check != 0) {
            if (check == 1) {
                UnsupportedHelper.fail();
            } else if (check == 2) {
                StateTwoHandler.fail();
            } else if (check == 3) {
                RuntimeThrower.fail();
            } else {
                NonInstantiable.fail();
            }
            return null;
        }
        return new QuickViewHolder(itemLayoutRes, parent);
    }
}
