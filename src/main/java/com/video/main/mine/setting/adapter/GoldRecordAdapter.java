/*
 * Lists gold records. Each row takes its layout from the caller, and a signed day count sets its
 * delta text, its colors and its tile. onCreateViewHolder inflates through inflateHolder, and
 * onBindViewHolder hands off to bindItem, each after a native state check that aborts on any value
 * other than 0. bindItem sets the divider, the title and a date produced by formatDate, hides the
 * price, then builds a delta label and tints it from the sign of days.
 */
package com.video.main.mine.setting.adapter;

import android.NonInstantiable;
import android.RecordData;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.ThemeColors2;
import android.UnsupportedHelper;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;

public class GoldRecordAdapter extends BaseQuickAdapter<RecordData.RecordItem, QuickViewHolder> {

    /**
     * The row layout supplied by the caller, used for every row.
     */
    public final int layoutRes;

    public GoldRecordAdapter(int layoutRes) {
        super(new ArrayList<>());
        this.layoutRes = layoutRes;
    }

    /**
     * Every view type inflates the same layoutRes.
     */
    public QuickViewHolder inflateHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(layoutRes, parent);
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Native state check: any value other than 0 is handled and aborts.
        switch (JniBridge.x1(-1120915602)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.handle();
                return null;
            case 2:
                StateTwoHandler.handle();
                return null;
            case 3:
                UnsupportedHelper.handle();
                return null;
            default:
                NonInstantiable.handle();
                return null;
        }
        return inflateHolder(context, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable RecordData.RecordItem item) {
        // Any value other than 0 runs its handler and leaves the holder unbound.
        switch (JniBridge.x(-1196528232)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.handle();
                return;
            default:
                NonInstantiable.handle();
                return;
        }
        bindItem(holder, position, item);
    }

    public void bindItem(QuickViewHolder holder, int position, RecordData.RecordItem item) {
        switch (JniBridge.x(-1568081465)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.handle();
                return;
            case 2:
                StateTwoHandler.handle();
                return;
            case 3:
                UnsupportedHelper.handle();
                return;
            default:
                NonInstantiable.handle();
                return;
        }
        // The divider's visibility is taken from a JniBridge check on the position compared with
        // zero.
        holder.setGone(R.id.v_rec2_divider, JniBridge.ji(
                position,
                1892193809,
                -56317836,
                2046135480) == 0);

        String typeName = item.getType();
        // An empty or null type falls back to a one-character encrypted placeholder, the same one
        // used for the date.
        if (JniBridge.ji(TextUtils.isEmpty(typeName) ? 1 : 0, -963299307, 521865496, 739738576)
                == 0) {
            holder.setText(R.id.tv_title, typeName);
        } else {
            holder.setText(
                    R.id.tv_title,
                    StringEncrypt.r(new int[]{40223}, 1569180526));
        }

        String formattedDate = formatDate(item.getDate());
        // formatDate returns an empty result for a missing or placeholder date, so the row shows
        // the fallback instead of blank text.
        if (JniBridge.ji(TextUtils.isEmpty(formattedDate) ? 1 : 0, 388502852, -916922068, 736708277)
                == 0) {
            holder.setText(R.id.tv_date, formattedDate);
        } else {
            holder.setText(
                    R.id.tv_date,
                    StringEncrypt.r(new int[]{40223}, 1569180526));
        }

        // Points records carry no price, so the price view is hidden on every bind.
        holder.setGone(R.id.tv_price, true);

        int days = item.getDays();
        String deltaText;
        int deltaTextColor;
        int tileColor;
        // The sign of days picks one of three styles. For example, 5 gives an encrypted prefix,
        // then "5", then a suffix, in the theme's colorPrimary (R.color.colorPrimary if the
        // attribute is missing) on the mint tile. -3 gives "-3" plus the suffix, the minus coming
        // from the int itself, in the expense color on the orange tile. 0 gives fixed text in the
        // sub color on the slate tile.
        if (days > 0) {
            deltaText = StringEncrypt.r(new int[]{48416}, 1569180526)
                    + days
                    + StringEncrypt.r(new int[]{48427, 22624, 20775, 50782}, 1569180526);
            deltaTextColor = ThemeColors2.resolveThemeColor(
                    getContext(),
                    R.attr.colorPrimary,
                    ContextCompat.getColor(getContext(), R.color.colorPrimary));
            tileColor = ContextCompat.getColor(getContext(), R.color.mine2_tile_mint);
        } else if (days < 0) {
            deltaText = days
                    + StringEncrypt.r(new int[]{48427, 22624, 20775, 50782}, 1569180526);
            deltaTextColor = ContextCompat.getColor(getContext(), R.color.rec2_expense);
            tileColor = ContextCompat.getColor(getContext(), R.color.mine2_tile_orange);
        } else {
            deltaText = StringEncrypt.r(new int[]{48443, 1103, 37719, 1568, 1853}, 1569180526);
            deltaTextColor = ContextCompat.getColor(getContext(), R.color.mine2_sub);
            tileColor = ContextCompat.getColor(getContext(), R.color.mine2_tile_slate);
        }

        holder.setText(R.id.tv_add_days, deltaText);
        holder.setTextColor(R.id.tv_add_days, deltaTextColor);
        ViewCompat.setBackgroundTintList(
                holder.getView(R.id.fl_rec2_tile),
                ColorStateList.valueOf(tileColor));
        ImageView iconView = (ImageView) holder.getView(R.id.iv_rec2_icon);
        iconView.setImageResource(R.drawable.rec2_ic_coin);
        // The coin icon is tinted with the sub color or with the delta color, depending on a
        // JniBridge check of days compared with zero.
        ImageViewCompat.setImageTintList(
                iconView,
                ColorStateList.valueOf(JniBridge.ji(
                        days,
                        -90585928,
                        477440457,
                        326459308) == 0
                        ? ContextCompat.getColor(getContext(), R.color.mine2_sub)
                        : deltaTextColor));
    }

    /**
     * Returns an empty result for a null or empty input, or for one encrypted placeholder literal.
     * Otherwise it replaces one encrypted substring with another, cuts the result to at most a
     * ConstEncrypt length, and trims it. Math.min keeps substring from throwing when the input is
     * shorter than that length.
     */
    public final String formatDate(String dateTime) {
        switch (JniBridge.x(-1634329585)) {
            case 0:
                break;
            case 1:
                RuntimeThrower.handle();
                return null;
            case 2:
                StateTwoHandler.handle();
                return null;
            case 3:
                UnsupportedHelper.handle();
                return null;
            default:
                NonInstantiable.handle();
                return null;
        }
        if (JniBridge.ji(TextUtils.isEmpty(dateTime) ? 1 : 0, 95037479, -1043193934, 836863304)
                == 0
                && JniBridge.ji(StringEncrypt.r(new int[]{48485, 1050, 53044, 38963}, 1569180526)
                        .equals(dateTime) ? 1 : 0, 553502357, 1018353582, -371809306) == 0) {
            String normalized = dateTime.replace(
                    StringEncrypt.r(new int[]{48479}, 1569180526),
                    StringEncrypt.r(new int[]{48427}, 1569180526));
            return normalized.substring(
                            0,
                            Math.min(ConstEncrypt.a(-1003106385, 833387874), normalized.length()))
                    .trim();
        }
        return StringEncrypt.r(new int[0], 1569180526);
    }
}
