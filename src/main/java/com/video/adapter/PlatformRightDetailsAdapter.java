/*
 * Shows search results with a title, a secondary line, a description and a cover image, and can
 * open an image preview on long press. The longClickEnabled flag is read on each bind to decide
 * whether that listener is attached. Entries without a cover URL get a plain colour placeholder
 * and no listener. The selectEnabled flag is only stored here and reported through
 * isSelectEnabled, which returns false unless the JniBridge state value is zero.
 */
package com.video.adapter;

import android.ImagePreviewOverlay;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.SearchContentBean;
import com.video.utils.ImageLoader;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlatformRightDetailsAdapter extends BaseQuickAdapter<SearchContentBean.DataBean, QuickViewHolder> {

    public final int layoutId;
    /**
     * AtomicBoolean holding the select switch; it starts false and binding never reads it.
     */
    public final AtomicBoolean selectEnabled = new AtomicBoolean(false);
    /**
     * Read only during binding, so a change affects rows bound afterwards, not rows already on
     * screen.
     */
    public boolean longClickEnabled = true;

    public PlatformRightDetailsAdapter(int layoutResId) {
        super(new ArrayList<>());
        this.layoutId = layoutResId;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(layoutId, parent);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int i, SearchContentBean.DataBean item) {
        // When JniBridge.jo returns null for the item, nothing is updated and the holder keeps
        // whatever it last showed.
        if (JniBridge.jo(item, 2122610420, 958061580, -1308157915) == null) return;

        if (JniBridge.ji(TextUtils.isEmpty(item.getTitle()) ? 1 : 0, 644642645, 239569115, -575517357) != 0) {
            holder.setText(R.id.tv_title, StringEncrypt.r(new int[]{}, 1065045715));
        } else {
            // The title and the description are trimmed; the secondary line is shown as given.
            holder.setText(R.id.tv_title, item.getTitle().trim());
        }

        String text2 = item.getText2();
        TextView textView = holder.getView(R.id.tv_content);
        textView.setText(JniBridge.ji(TextUtils.isEmpty(text2) ? 1 : 0, -666781099, 999207798, 374782974) != 0
                ? StringEncrypt.r(new int[]{41970, 6799, 22575, 54517}, 1065045715) : text2);
        // Forced visible on every bind, so a reused row cannot stay hidden.
        textView.setVisibility(View.VISIBLE);

        if (JniBridge.ji(TextUtils.isEmpty(item.getText()) ? 1 : 0, 1185112074, -1814357461, 551667964) != 0) {
            holder.setText(R.id.tv_desc, StringEncrypt.r(new int[]{}, 1065045715));
        } else {
            holder.setText(R.id.tv_desc, item.getText().trim());
        }
        final ImageView imageView = holder.getView(R.id.image_view);
        final String url = item.getDataOriginal();
        if (JniBridge.ji(TextUtils.isEmpty(url) ? 1 : 0, 1954803498, 1351256624, -779036729) != 0) {
            // With no cover, the listener is removed, ImageLoader.clearImage is called and a
            // dark_gray4 ColorDrawable fills the slot, so a recycled row neither shows nor
            // previews a previous URL.
            holder.itemView.setOnLongClickListener(null);
            ImageLoader.clearImage(imageView);
            imageView.setImageDrawable(new ColorDrawable(ContextCompat.getColor(imageView.getContext(), R.color.dark_gray4)));
        } else {
            ImageLoader.loadDefault(imageView, url);
            if (JniBridge.ji(longClickEnabled ? 1 : 0, 759697550, 405760723, -1057044352) != 0) {
                holder.itemView.setOnLongClickListener(view -> {
                    if (JniBridge.ji(JniBridge.i(view.getContext(), Activity.class) ? 1 : 0, 1356601423, 873077301,
                            -1857048409) != 0) {
                        ImagePreviewOverlay.openImage((Activity) view.getContext(), imageView, url);
                    }
                    return true;
                });
            } else {
                // Cleared explicitly because a recycled holder may still carry a listener from an
                // earlier bind.
                holder.itemView.setOnLongClickListener(null);
            }
        }

    }

    /**
     * Same effect as setSelectEnabled(false).
     */
    public void disableSelect() {
        selectEnabled.set(false);
    }

    public void setSelectEnabled(boolean enabled) {
        selectEnabled.set(enabled);
    }

    public boolean isSelectEnabled() {
        // Native state check; any non-zero state is handed to its handler and reports false
        int state = JniBridge.x2(-1536356131);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.fail();
                        return false;
                    }
                    NonInstantiable.fail();
                    return false;
                }
                StateTwoHandler.fail();
                return false;
            }
            UnsupportedHelper.fail();
            return false;
        }
        return selectEnabled.get();
    }

    /** 是否允许长按预览 */
    public void setLongClickEnabled(boolean enabled) {
        // Only stores the flag; rows already bound keep their current listener until they are
        // bound again.
        this.longClickEnabled = enabled;
    }
}
