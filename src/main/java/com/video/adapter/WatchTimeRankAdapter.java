/*
 * Binds ranking rows that each show a rank number, avatar with frame, nickname, level badge and
 * formatted duration from a RankResponse.RankEntry. Rank numbers come from startRank and each
 * holder's adapter position, so setStartRank lets a later page continue the count.
 * onCreateViewHolder, onBindViewHolder and formatDuration each pass a native state gate first and
 * return early when it is nonzero. The bind step then uses the static helpers applyRankStyle and
 * formatDuration.
 */
package com.video.adapter;

import android.aj8;
import android.AppContext;
import android.bj8;
import android.content.Context;
import android.AvatarFrameUtils;
import android.LinkTextUtils;
import android.BadgeUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.RankResponse;
import android.yq7;
import android.zq7;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.ImageLoader;

import java.util.ArrayList;

public class WatchTimeRankAdapter extends BaseQuickAdapter<RankResponse.RankEntry, QuickViewHolder> {

    /**
     * First rank number the list shows; setStartRank keeps it at 1 or above.
     */
    public int startRank = 1;

    public final int itemLayoutId = R.layout.item_watch_time_rank;

    // 金银铜：只给前三名着色，其余排名用默认文字颜色、无背景。
    public static void applyRankStyle(TextView tvRank, int rank) {
        Context ctx = tvRank.getContext();
        // A value of 0 means no medal color; only the three checks below replace it with a color
        // resource.
        int bgRes = 0;
        if (JniBridge.jeq(rank, 1, -106141238, 1279123508, 1074281251)) bgRes = R.color.prof2_gold;
        else if (JniBridge.jeq(rank, 2, 255804984, 1294235242, -1216183665)) bgRes = R.color.prof2_silver;
        else if (JniBridge.jeq(rank, 3, -268316110, 1098284829, 1156456434)) bgRes = R.color.prof2_bronze;

        if (JniBridge.ji(bgRes, -687454938, 1321256165, 1818178334) != 0) {
            tvRank.setBackgroundResource(R.drawable.prof2_bg_rank_tag);
            tvRank.setBackgroundTintList(android.content.res.ColorStateList.valueOf(
                    ContextCompat.getColor(ctx, bgRes)));
            tvRank.setTextColor(0xFFFFFFFF);
        } else {
            // Both branches set background and text color because rows are recycled. Without
            // clearing here, a row reused from a top-three entry would keep its tinted tag.
            tvRank.setBackground(null);
            tvRank.setTextColor(ContextCompat.getColor(ctx, R.color.mine2_sub));
        }

    }

    public WatchTimeRankAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        int state = JniBridge.x(-1268875828);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return null;
        }
        return createItemViewHolder(context, parent, viewType);
    }

    public QuickViewHolder createItemViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(itemLayoutId, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, RankResponse.RankEntry item) {
        int state = JniBridge.x1(571616494);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return;
        }
        if (JniBridge.jo(item, 1927208800, 2042163342, -16802509) == null) {
            return;
        }
        int adapterPosition = holder.getBindingAdapterPosition();
        // The rank is built from startRank and getBindingAdapterPosition rather than the position
        // argument, and the two are combined through JniBridge.f.
        int rank = JniBridge.f(startRank, adapterPosition);
        TextView tvRank = holder.getView(R.id.tv_rank);
        tvRank.setText(String.valueOf(rank));
        applyRankStyle(tvRank, rank);
        // 分隔线：除最后一项外显示，最后一项 INVISIBLE
        boolean showDivider = JniBridge.jlt(adapterPosition, getItems().size() - 1, 1164730962, 857377566, -2081465455);
        // INVISIBLE rather than GONE keeps the divider's space, so the last row lays out at the
        // same height as the others.
        holder.getView(R.id.v_prof2_rank_divider)
                .setVisibility(showDivider ? View.VISIBLE : View.INVISIBLE);

        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        ImageLoader.loadImage(ivAvatar, item.head, AppContext.getDefaultAvatarRes(ivAvatar.getContext()));
        ImageView ivAvatarFrame = holder.getView(R.id.iv_avatar_frame);
        AvatarFrameUtils.apply(ivAvatarFrame, item.uid, item.avatarFrameEffective, false);
        TextView tvNick = holder.getView(R.id.tv_nickname);
        // The TextUtils.isEmpty result, as 1 or 0, goes through JniBridge.ji. A nonzero result
        // shows a fixed encoded text in place of item.nickname.
        tvNick.setText(JniBridge.ji(android.text.TextUtils.isEmpty(item.nickname) ? 1 : 0, 2001424846, 1706860840, -412204485) != 0 ? StringEncrypt.r(new int[]{61785, 18619, 36732, 53092}, -309787521) : item.nickname);
        // The color is set on every bind, gold for members and ink otherwise, so a recycled row
        // never keeps the previous entry's color.
        tvNick.setTextColor(ContextCompat.getColor(getContext(),
                JniBridge.ji(item.isMember ? 1 : 0, -1439654965, 768683865, 1920468559) != 0 ? R.color.mine2_gold : R.color.mine2_ink));
        LinkTextUtils.enableMarquee(tvNick);

        BadgeUtils.applyBadge(holder.getView(R.id.tv_level), item.userLevel, item.levelName);

        holder.setText(R.id.tv_duration, formatDuration(item.seconds));
    }

    /**
     * Turns a second count into text in three tiers. At or below a first threshold it returns one
     * fixed string. Otherwise it gets minutes by dividing the JniBridge.u result by a constant,
     * and returns a second fixed string when that is at or below another threshold. Failing both,
     * it returns the number with a suffix.
     */
    public static String formatDuration(long seconds) {
        int state = JniBridge.x1(-2027058805);
        if (state != 0) {
            if (state == 1) {
                bj8.qx();
            } else if (state == 2) {
                zq7.qx();
            } else if (state == 3) {
                aj8.qx();
            } else {
                yq7.qx();
            }
            return null;
        }
        if (seconds <= ConstEncrypt.b(6699279107029294204L, 4280540734730596001L)) return StringEncrypt.r(new int[]{34871, 12611, 43090, 14796}, -309787521);
        long minutes = JniBridge.u(seconds, ConstEncrypt.b(-3571318549747463385L, -6201677174755051036L)) / ConstEncrypt.b(3238372962647473688L, 5435304656979709177L);
        if (minutes <= ConstEncrypt.b(4654458879438462137L, 2812746956060634724L)) return StringEncrypt.r(new int[]{34875, 12626, 64116, 65365, 63663}, -309787521);
        return minutes + StringEncrypt.r(new int[]{34855, 25445, 28363}, -309787521);
    }

    public void setStartRank(int startRank) {
        // Clamps to at least 1, so 0 or -5 becomes 1 and 11 stays 11. Rows already bound are not
        // rebound by this call.
        this.startRank = Math.max(1, startRank);
    }
}
