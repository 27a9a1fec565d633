/*
 * Binds LibraryTitle2Bean names into tv_type by reusing LibraryTitleAdapter's static helpers, so
 * both title lists share one look. Binding runs only when the JniBridge state is 0. It sets the
 * text and activated state first and then, for the filter chip layout only, applies the bold or
 * regular weight.
 */
package com.video.adapter;

import android.DefaultStateHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.LibraryTitle2Bean;

import java.util.ArrayList;

public class LibraryTitle2Adapter extends BaseQuickAdapter<LibraryTitle2Bean, QuickViewHolder> {
    /**
     * The layout is passed on to applyBoldStyle, so only the filter chip layout gets the bold
     * switch.
     */
    public LibraryTitle2Adapter(int layoutResId) {
        super(new ArrayList<>());
        this.layoutResId = layoutResId;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(layoutResId, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable LibraryTitle2Bean item) {
        // Native integrity check: a non-zero state runs its handler instead of binding.
        int state = JniBridge.x2(139659759);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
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
        // bindItem is reached only after the state check passes.
        bindItem(holder, position, item);
    }

    /**
     * The call order matters: bindTitle always resets the typeface, so applyBoldStyle has to run
     * after it or the bold weight would be lost. An empty name shows the StringEncrypt.r fallback.
     */
    public void bindItem(@NonNull QuickViewHolder holder, int position, @Nullable LibraryTitle2Bean item) {
        TextView textView = (TextView) holder.getView(R.id.tv_type);
        String displayName = JniBridge.ji(TextUtils.isEmpty(item.getName()) ? 1 : 0, 1437144948, 1570167525, -39420084) != 0
                ? StringEncrypt.r(new int[]{13605, 36643}, 2040905992) : item.getName();
        LibraryTitleAdapter.bindTitle(textView, displayName, item.isCheck());
        LibraryTitleAdapter.applyBoldStyle(textView, layoutResId, item.isCheck());
    }

    public final int layoutResId;
}
