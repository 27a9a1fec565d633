/*
 * Feeds a RecyclerView with rows describing the participants of a shared viewing session.
 * setMembers replaces the adapter's own list and the allowAction flag, then redraws every row.
 * onBindViewHolder fills each row with the avatar, frame, name, host and self badges, level and
 * state badges, and a subtitle built from the join time. The per-row action button appears only
 * when allowAction is set and the member is neither the current user nor the host. Taps on it
 * reach the OnMemberClickListener given to the constructor.
 */
package com.fennovo.video.player.watchtogether;

import android.AppSettings;
import android.AvatarFrameUtils;
import android.BadgeUtils;
import android.AppContext;
import android.DefaultStateHandler;
import android.LinkTextUtils;
import android.Participant;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.UrlResolver;
import android.UserInfoSource;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 多人同屏成员列表适配器
 */
public class WatchTogetherMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Implemented by the screen that owns the list; it is called only from onActionClick.
     */
    public interface OnMemberClickListener {
        void onMemberClick(Participant member);
    }

    /**
     * A single formatter shared by every adapter instance. SimpleDateFormat is not thread-safe, so
     * it must only be used from the thread that binds rows.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(StringEncrypt.r(new int[]{46732, 4072, 50349, 37885, 21150}, -391822463), Locale.US);

    /**
     * The adapter keeps its own list; changes the caller makes to its list are not seen until
     * setMembers is called again.
     */
    public final List<Participant> members = new ArrayList<>();
    public boolean allowAction;

    public final OnMemberClickListener listener;

    public WatchTogetherMemberAdapter(OnMemberClickListener l) {
        this.listener = l;
    }

    /**
     * data must not be null, because addAll throws NullPointerException on it.
     * notifyDataSetChanged rebinds every visible row, which also applies the new allowAction
     * value.
     */
    public void setMembers(List<Participant> data, boolean action) {
        this.allowAction = action;
        this.members.clear();
        this.members.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch_together_member, parent, false);
        return new MemberViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberViewHolder vh = (MemberViewHolder) holder;
        Participant member = members.get(position);
        // A row counts as the current user when its user ID equals
        // UrlResolver.resolvePlayUrlSafe(); a null getUserId() would throw here.
        boolean self = member.getUserId().equals(UrlResolver.resolvePlayUrlSafe());
        if (JniBridge.jo(vh.avatar, -504696688, 729238001, 1057229756) != null) {
            loadAvatar(vh.avatar, member, self);
        }
        // The frame resource depends on user ID, seat index and the self flag. applyFrame receives
        // null for its second argument.
        int frame = AvatarFrameUtils.computeFrameRes(member.getUserId(), member.getSeatIndex(), self);
        AvatarFrameUtils.applyFrame(vh.frame, null, frame);
        vh.nameText.setText(member.getDisplayName());
        LinkTextUtils.enableMarquee(vh.nameText);
        vh.hostBadge.setVisibility(JniBridge.ji(member.isHost() ? 1 : 0, -1830249502, -1225418527, -779832866) != 0 ? View.VISIBLE : ConstEncrypt.a(-1476721565, 1382201014));
        BadgeUtils.setBadgeVisibleWide(vh.selfBadge, self);
        BadgeUtils.applyBadge(vh.levelText, member.getPosition(), member.getPhotoUrl());
        vh.levelText.setVisibility(View.VISIBLE);
        BadgeUtils.applyBadgeState(vh.vipText, member.getMuted(), member.getJoinOrder());
        // getJoinTime is treated as epoch milliseconds by java.util.Date before formatting.
        String timeText = DATE_FORMAT.format(new Date(member.getJoinTime()));

        // Host rows get an extra prefix before the time; both branches end with the same suffix.
        vh.subtitle.setText(JniBridge.ji(member.isHost() ? 1 : 0, 607331099, 1601156489, -1899682737) != 0
                ? new StringBuilder()
                        .append(StringEncrypt.r(new int[]{56743, 22664, 42800, 49574, 13918, 26592, 64607, 46084, 32441}, -391822463))
                        .append(timeText)
                        .append(StringEncrypt.r(new int[]{46820, 23808, 38386}, -391822463))
                        .toString()
                : new StringBuilder()
                        .append(timeText)
                        .append(StringEncrypt.r(new int[]{46820, 23808, 38386}, -391822463))
                        .toString());
        // All three conditions must hold, so the current user and the host never get an action
        // button.
        boolean showAction = JniBridge.ji(allowAction ? 1 : 0, -1071067191, 651189180, 325133992) != 0
                && JniBridge.ji(self ? 1 : 0, 375851635, -1033750345, 563904537) == 0
                && JniBridge.ji(member.isHost() ? 1 : 0, 210218574, -679506486, 778146137) == 0;
        vh.actionButton.setVisibility(JniBridge.ji(showAction ? 1 : 0, 1015978193, 2027864044, -1312188960) != 0 ? View.VISIBLE : ConstEncrypt.a(-545618621, 719533974));
        // The lambda captures showAction, and onActionClick checks it again, so a row whose button
        // is hidden never reaches the listener.
        vh.actionButton.setOnClickListener(v -> onActionClick(showAction, member, v));
    }

    @Override
    public int getItemCount() {
        // 非零状态交由对应的状态处理器，不再继续
        int state = JniBridge.x2(-1365131534);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return 0;
        }
        return members.size();
    }

    public final void onActionClick(boolean showAction, Participant member, View v) {
        if (JniBridge.ji(showAction ? 1 : 0, -1899016830, -1004836011, -1085434870) != 0) {
            listener.onMemberClick(member);
        }
    }

    /**
     * The member's title is used as the avatar URL by default. For the current user, the avatar
     * URL of AppSettings.logLevel is preferred when present and non-empty; after that
     * AppSettings.channelName is tried. The default avatar resource acts as the placeholder.
     */
    public static void loadAvatar(ImageView avatarView, Participant member, boolean self) {
        int state = JniBridge.x1(-45438832);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                DefaultStateHandler.handle();
            }
            return;
        }
        Context ctx = avatarView.getContext();
        String url = member.getTitle();
        if (JniBridge.ji(self ? 1 : 0, 756633293, 838644580, -377729164) != 0) {
            UserInfoSource.UserInfo ui = AppSettings.logLevel;
            if (JniBridge.jo(ui, 74280375, 2105052304, -1936960518) != null
                    && JniBridge.ji(TextUtils.isEmpty(ui.getAvatarUrl()) ? 1 : 0, -1181301058, 1186622511, 179640396) == 0) {
                url = ui.getAvatarUrl();
            } else if (JniBridge.ji(TextUtils.isEmpty(AppSettings.channelName) ? 1 : 0, 1428695812, -1423203142, 194657635) == 0) {
                url = AppSettings.channelName;
            }
        }
        ImageLoader.loadWithPlaceholder(ctx, url, AppContext.getDefaultAvatarRes(ctx), avatarView);
    }

    /**
     * Looks up every row view once when the row is inflated, so binding does not repeat
     * findViewById.
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final ImageView frame;
        public final TextView nameText;
        public final TextView hostBadge;
        public final TextView selfBadge;
        public final TextView subtitle;
        public final TextView actionButton;
        public final TextView levelText;
        public final TextView vipText;

        public MemberViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_wt_member_avatar);
            frame = itemView.findViewById(R.id.iv_wt_member_frame);
            nameText = itemView.findViewById(R.id.tv_wt_member_name);
            hostBadge = itemView.findViewById(R.id.tv_wt_member_host_badge);
            selfBadge = itemView.findViewById(R.id.tv_wt_member_self_badge);
            subtitle = itemView.findViewById(R.id.tv_wt_member_subtitle);
            actionButton = itemView.findViewById(R.id.tv_wt_member_action);
            levelText = itemView.findViewById(R.id.tv_wt_member_level);
            vipText = itemView.findViewById(R.id.tv_wt_member_vip);
        }
    }
}
