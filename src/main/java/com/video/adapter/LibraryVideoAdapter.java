/*
 * Binds library video items into a list. Holders are inflated from the layout id given to the
 * constructor. Each bind hides the film meta block, sets a title, loads the cover image and wires
 * two interactions. A long press opens an image preview of the cover over the hosting Activity,
 * and ItemClickBinder receives the item's id, source and link for the row view. Holder creation,
 * binding and the long press each read a JniBridge state value first, and go no further unless it
 * is zero.
 */
package com.video.adapter;

import android.ImagePreviewOverlay;
import android.ItemClickBinder;
import android.LibraryData;
import android.NonInstantiable;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Objects;

public class LibraryVideoAdapter extends BaseQuickAdapter<LibraryData.VideoItem, QuickViewHolder> {

    /**
     * Layout resource inflated for every row, fixed at construction.
     */
    public final int layoutId;

    public LibraryVideoAdapter(int layoutResId) {
        super(new ArrayList<>());
        this.layoutId = layoutResId;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Native state check; any non-zero state is handed to its handler and no holder is created
        int state = JniBridge.x1(1894283467);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.fail();
                    } else {
                        NonInstantiable.fail();
                    }
                } else {
                    StateTwoHandler.fail();
                }
            } else {
                UnsupportedHelper.fail();
            }
            return null;
        }
        return new QuickViewHolder(layoutId, parent);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int i, LibraryData.VideoItem item) {
        // Native state check; any non-zero state is handed to its handler and nothing is bound
        int state = JniBridge.x(-425417033);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.fail();
                        return;
                    }
                    NonInstantiable.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            UnsupportedHelper.fail();
            return;
        }
        // This runs before the null check below, so a null item still hides the meta block before
        // the NullPointerException is thrown.
        holder.setGone(R.id.ll_film_meta, true);
        Objects.requireNonNull(item);
        // When JniBridge.ji returns non-zero for the empty-title flag, a fixed StringEncrypt
        // string is shown instead of the item's title.
        holder.setText(R.id.tv_drama_title,
                JniBridge.ji(TextUtils.isEmpty(item.getTitle()) ? 1 : 0, 20599926, -1528397326, 1346725721) != 0
                        ? StringEncrypt.r(new int[]{538, 47132}, -2095658269)
                        : item.getTitle());
        // The view and the cover URL are held in final locals so the long-press lambda can use
        // them.
        final ImageView imageView = holder.getView(R.id.image_view);
        final String url = item.getCover();
        ImageLoader.loadDefault(imageView, url);
        // The listener repeats the state check at press time; a non-zero state returns false, so
        // the press is not reported as handled.
        holder.itemView.setOnLongClickListener(view -> {
            int clickState = JniBridge.x2(1450362687);
            if (clickState != 0) {
                if (clickState != 1) {
                    if (clickState != 2) {
                        if (clickState != 3) {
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
            // The cast below needs the view's context to be an Activity. When this JniBridge
            // result is zero no preview opens, but the press is still reported handled.
            if (JniBridge.ji(JniBridge.i(view.getContext(), Activity.class) ? 1 : 0, -834771534, -1586196607,
                    -1697425170) != 0) {
                ImagePreviewOverlay.openImage((Activity) view.getContext(), imageView, url);
            }
            return true;
        });

        // Called on every bind, so a recycled row carries the current item's id, source and link.
        ItemClickBinder.bind(holder.itemView, item.getId(), item.getSource(), item.getLink());
    }
}
