/*
 * Binds slice rows: a rounded background image, up to three thumbnail icons from the item's image
 * url list, the slice name and text, and a video count label. Each bind first clears or resets
 * every image view to a placeholder colour and then loads what the item supplies, so a recycled
 * row does not keep another item's pictures. Creating a view holder depends on a JniBridge.x1
 * result. The static loadImage, clearImage and placeholderDrawable helpers share one placeholder
 * colour for the icons.
 */
package com.video.adapter;

import android.RuntimeThrower;
import android.UnsupportedHelper;
import android.RadiusBitmapTransformation;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.SliceBean;

import java.util.ArrayList;

public class SliceAdapter extends BaseQuickAdapter<SliceBean.DataBean, QuickViewHolder> {

    /**
     * Background placeholder colour; trackColorRes is the colour shown for empty or loading icons.
     */
    public static final int placeholderColorRes = R.color.dark_gray4;
    public static final int trackColorRes = R.color.mine2_track;

    /**
     * Shared options built once at class load: background loads use the rounded transform, icon
     * loads use centre crop, and both skip Glide's animation.
     */
    public static final RequestOptions roundedOptions = new RequestOptions()
            .transform(new RadiusBitmapTransformation(ConstEncrypt.a(1448620025, -1547592402), ConstEncrypt.c(415304301, -1399801680))).dontAnimate();

    public static final RequestOptions centerCropOptions = new RequestOptions()
            .transform(new CenterCrop()).dontAnimate();

    public final int layoutRes;

    /**
     * @param layoutRes 行布局资源 id，需包含 iv_bg、iv_icon、iv_icon2、iv_icon3、tv_sliceName、tv_sliceText、tv_slice_video_count
     */
    public SliceAdapter(int layoutRes) {
        super(new ArrayList<>());
        this.layoutRes = layoutRes;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // 原生校验返回非 0 时不创建 ViewHolder
        int check = JniBridge.x1(-1034617199);
        // Any non-zero result calls one of four handlers chosen by its value (1, 2, 3, anything
        // else) and returns null instead of a holder.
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
        return new QuickViewHolder(layoutRes, parent);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position, SliceBean.DataBean item) {
        ImageView ivBg = holder.getView(R.id.iv_bg);
        Context context = ivBg.getContext();
        // Cancels any pending load on the recycled view and shows the placeholder colour, so an
        // empty sliceImg leaves a plain background instead of the previous row's image.
        Glide.with(context).clear(ivBg);
        ivBg.setImageDrawable(new ColorDrawable(ContextCompat.getColor(context, placeholderColorRes)));

        String sliceImg = item.getSliceImg();
        // Only a non-empty sliceImg is loaded, and the placeholder colour is attached to the
        // request so it remains while loading.
        if (JniBridge.ji(TextUtils.isEmpty(sliceImg) ? 1 : 0, 1821973666, -1843988914, 186013745) == 0) {
            Glide.with(context)
                    .load(sliceImg)
                    .apply(roundedOptions.placeholder(new ColorDrawable(ContextCompat.getColor(context, placeholderColorRes))))
                    .into(ivBg);
        }

        // Icon slots are filled from the url list. The branches load urls 0 to 2 into iv_icon,
        // iv_icon2 and iv_icon3; or urls 0 and 1 with iv_icon3 cleared; or url 0 alone with the
        // other two cleared. A missing or empty list clears all three. Every slot is set on each
        // bind, which keeps recycled rows from showing stale icons.
        if (JniBridge.jo(item.getImageUrls(), -1770162641, -1249793448, -697995606) != null
                && JniBridge.ji(item.getImageUrls().isEmpty() ? 1 : 0, -427447882, 352857982, 101987349) == 0) {
            if (!JniBridge.jlt(item.getImageUrls().size(), 3, -296990719, 1919020042, 1773410006)) {
                loadImage(context, item.getImageUrls().get(2), holder.getView(R.id.iv_icon3));
                loadImage(context, item.getImageUrls().get(1), holder.getView(R.id.iv_icon2));
                loadImage(context, item.getImageUrls().get(0), holder.getView(R.id.iv_icon));
            } else {
                if (JniBridge.jeq(item.getImageUrls().size(), 2, -1838982232, -2086944890, -463382797)) {
                    loadImage(context, item.getImageUrls().get(1), holder.getView(R.id.iv_icon2));
                    loadImage(context, item.getImageUrls().get(0), holder.getView(R.id.iv_icon));
                    clearImage(context, holder.getView(R.id.iv_icon3));
                } else {
                    loadImage(context, item.getImageUrls().get(0), holder.getView(R.id.iv_icon));
                    clearImage(context, holder.getView(R.id.iv_icon2));
                    clearImage(context, holder.getView(R.id.iv_icon3));
                }
            }
        } else {
            clearImage(context, holder.getView(R.id.iv_icon));
            clearImage(context, holder.getView(R.id.iv_icon2));
            clearImage(context, holder.getView(R.id.iv_icon3));
        }

        // An empty name falls back to a fixed string.
        holder.setText(R.id.tv_sliceName,
                JniBridge.ji(TextUtils.isEmpty(item.getSliceName()) ? 1 : 0, 529735345, -106549025, 330079411) != 0
                ? StringEncrypt.r(new int[0], -365286354)
                : item.getSliceName());

        TextView tvSliceText = holder.getView(R.id.tv_sliceText);
        String sliceText = item.getSliceText();
        // Text is trimmed for display, while visibility follows the same emptiness test on the
        // untrimmed value, so whitespace-only text stays visible but shows as blank.
        tvSliceText.setText(JniBridge.ji(TextUtils.isEmpty(sliceText) ? 1 : 0, 731438315, -23303704, 547162078) != 0
                ? StringEncrypt.r(new int[0], -365286354)
                : sliceText.trim());
        tvSliceText.setVisibility(JniBridge.ji(TextUtils.isEmpty(sliceText) ? 1 : 0, -1623337735, 1732252570, 233076158) != 0
                ? ConstEncrypt.a(-165507239, 62602636) : View.VISIBLE);

        // The count label is shown only for a non-null positive count, as a fixed prefix, the
        // number and a fixed suffix; otherwise its visibility is set from a constant.
        Integer videoCount = item.getVideoCount();
        TextView tvSliceVideoCount = holder.getView(R.id.tv_slice_video_count);
        if (JniBridge.jo(videoCount, 1985665415, 1905018118, -229691812) != null && videoCount > 0) {
            tvSliceVideoCount.setText(StringEncrypt.r(new int[]{6199, 61442}, -365286354)
                    + videoCount
                    + StringEncrypt.r(new int[]{18790, 24778}, -365286354));
            tvSliceVideoCount.setVisibility(View.VISIBLE);
        } else {
            tvSliceVideoCount.setVisibility(ConstEncrypt.a(741342392, -642363795));
        }
    }

    /**
     * Does nothing for a null target. An empty path cancels any load and shows the track colour;
     * any other path loads centre-cropped with that colour as the placeholder.
     */
    public static void loadImage(Context context, String path, ImageView target) {
        if (JniBridge.jo(target, -577009080, 219723007, 622496874) == null) {
            return;
        }
        if (JniBridge.ji(TextUtils.isEmpty(path) ? 1 : 0, 569117463, 67533038, -797720284) != 0) {
            Glide.with(context).clear(target);
            target.setImageDrawable(placeholderDrawable(context));
            return;
        }
        Glide.with(context).load(path).apply(centerCropOptions.placeholder(placeholderDrawable(context))).into(target);
    }

    /**
     * Cancels any pending Glide request on the view and replaces its content with the track
     * colour.
     */
    public static void clearImage(Context context, ImageView target) {
        if (JniBridge.jo(target, 709130623, 1413684821, -1952524809) == null) {
            return;
        }
        Glide.with(context).clear(target);
        target.setImageDrawable(placeholderDrawable(context));
    }

    /**
     * Builds a new drawable on each call, so no drawable instance is shared between views.
     */
    public static Drawable placeholderDrawable(Context context) {
        return new ColorDrawable(ContextCompat.getColor(context, trackColorRes));
    }
}
