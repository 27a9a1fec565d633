/*
 * Binds CommentReply items into item_comment_reply rows for a BaseQuickAdapter list. Each row
 * shows an avatar with its frame, a nickname coloured by VIP state, badges, reply text with a
 * coloured prefix, an optional quote with a bold name, a date and a delete icon. onBindViewHolder
 * reads AppSettings login fields at bind time to decide the "my" badge and the delete icon. A
 * caller can set highlightPosition so that one row starts scaled, rotated and transparent.
 * setOnChildClickListener stores an outer listener and routes delete-icon clicks to it through
 * dispatchChildClick.
 */
package com.fennovo.video.adapter;

import android.AppSettings;
import android.AvatarFrameUtils;
import android.BadgeUtils;
import android.AppContext;
import android.CommentReply;
import android.DefaultStateHandler;
import android.LinkTextUtils;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.ThemeColors2;
import android.UserSession;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.ImageLoader;

import java.util.ArrayList;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentReply, QuickViewHolder> {
    /**
     * Ids of the row views whose clicks setOnChildClickListener routes to childClickListener.
     */
    public static final int[] childClickViewIds = {R.id.iv_reply_delete};

    /**
     * Read by dispatchChildClick when each click happens, so replacing this field changes the
     * target without registering again.
     */
    public BaseQuickAdapter.OnItemChildClickListener childClickListener;
    /**
     * A value of -1, or any negative value, means no row is highlighted, because onBindViewHolder
     * checks highlightPosition >= 0 before comparing positions.
     */
    public int highlightPosition = -1;
    public final int itemLayoutRes;

    /**
     * The adapter starts with an empty ArrayList, so no rows show until data is supplied through
     * the BaseQuickAdapter API.
     */
    public CommentReplyAdapter() {
        super(new ArrayList<>());
        itemLayoutRes = R.layout.item_comment_reply;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context,
                                              ViewGroup parent,
                                              int viewType) {
        // Every view type inflates the same itemLayoutRes, so all rows share one layout.
        return new QuickViewHolder(itemLayoutRes, parent);
    }

    public void setHighlightPosition(int position) {
        // Only the field is stored, with no notify call, so the new value applies when a row is
        // next bound.
        this.highlightPosition = position;
    }

    public void setOnChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        // The listener is stored and bound only when JniBridge.x2 returns 0. Any other value runs
        // one of the state handlers and returns, so the listener is dropped.
        int state = JniBridge.x2(96379389);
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
        this.childClickListener = listener;

        int[] viewIds = childClickViewIds;
        int length = viewIds.length;
        // The loop bound is tested through JniBridge.jge on the index and
        // childClickViewIds.length.
        for (int i = 0; !JniBridge.jge(i, length, 1419511576, -867479821, 1833892662); i++) {
            bindChildClick(viewIds[i]);
        }
    }

    private void bindChildClick(int viewId) {
        // Registers dispatchChildClick for the view id, not the listener itself, so the listener
        // stored in the field can change later.
        addOnItemChildClickListener(viewId, this::dispatchChildClick);
    }

    private void dispatchChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (JniBridge.jo(childClickListener, 2089547793, 2065650140, -234022128) != null) {
            childClickListener.onItemClick(adapter, view, position);
        }
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position, CommentReply item) {
        // The highlight setup below changes scale, alpha and rotation on the recycled itemView
        // itself.
        View itemView = holder.itemView;

        // Prepare the highlighted reply for its entry animation; the pivot needs the laid-out size.
        if (highlightPosition >= 0
                && JniBridge.jeq(holder.getBindingAdapterPosition(), highlightPosition, 611741093, 252991641, -553941023)) {
            // Scale, alpha 0 and rotation are set at once, before layout. Only the pivot waits for
            // the posted runnable.
            itemView.setScaleX(ConstEncrypt.c(-387742203, 602123586));
            itemView.setScaleY(ConstEncrypt.c(-456474243, 801827386));
            itemView.setAlpha(0f);
            itemView.setRotation(ConstEncrypt.c(1866115472, -605873331));
            itemView.post(() -> {
                // The same JniBridge state gate used in the public setters guards the pivot
                // update, so on a nonzero state the pivot keeps its old value.
                int state = JniBridge.x1(-821912379);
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
                itemView.setPivotX(itemView.getWidth() * ConstEncrypt.c(-1771328986, 1559369979));
                itemView.setPivotY(itemView.getHeight() * ConstEncrypt.c(1832639329, -1482528324));
            });
        }

        String avatarUrl = item.getAvatar();
        // TextUtils.isEmpty on the avatar URL chooses between loading it, with the default avatar
        // as placeholder, and setting the default avatar resource directly.
        if (JniBridge.ji(TextUtils.isEmpty(avatarUrl) ? 1 : 0, -1599577167, 1277872271, 421206499) == 0) {
            ImageLoader.loadWithPlaceholder(getContext(), avatarUrl,
                    AppContext.getDefaultAvatarRes(getContext()),
                    (ImageView) holder.getView(R.id.iv_reply_avatar));
        } else {
            holder.setImageResource(R.id.iv_reply_avatar, AppContext.getDefaultAvatarRes(getContext()));
        }

        ImageView replyAvatarFrame = holder.getView(R.id.iv_reply_avatar_frame);
        AvatarFrameUtils.apply(replyAvatarFrame, item.getUid(), item.getAvatarFrameEffective(), false);

        // An empty nickname is replaced by a fixed string built by StringEncrypt.r.
        String nickname = JniBridge.ji(TextUtils.isEmpty(item.getNickname()) ? 1 : 0, -2026041552, -108364901, -1959868810) != 0
                ? StringEncrypt.r(new int[]{38326, 11232, 49650, 33258}, 672258358) : item.getNickname();

        // VIP state comes from isValidPhone applied to the VIP expiry date, and it drives both the
        // nickname colour and the VIP badge below.
        boolean isVip = isValidPhone(item.getVipExpireDate());

        TextView nicknameTv = holder.getView(R.id.tv_reply_nickname);
        nicknameTv.setText(nickname);
        LinkTextUtils.setTextColorByState(nicknameTv, isVip);
        LinkTextUtils.enableMarquee(nicknameTv);

        String existingUserId;
        // existingUserId stays null unless the logged-in flag and a non-empty AppSettings.userId
        // both pass. A logged-out viewer therefore never sees the "my" badge from the uid match.
        if (JniBridge.ji(AppSettings.loggedIn ? 1 : 0, 949258174, 2034541914, -1270247367) != 0
                && JniBridge.ji(TextUtils.isEmpty(AppSettings.userId) ? 1 : 0, -1219424018, 1045936499, 2090801984) == 0) {
            existingUserId = AppSettings.userId;
        } else {
            existingUserId = null;
        }
        boolean isMine = JniBridge.jo(existingUserId, -1521458216, -1706987860, -897007703) != null
                && JniBridge.ji(existingUserId.equals(item.getUid()) ? 1 : 0, 1355593528, 1932998176, -698207291) != 0;
        TextView myBadgeTv = holder.getView(R.id.tv_reply_my);
        BadgeUtils.setBadgeVisibleWide(myBadgeTv, isMine);

        JniBridge.jeq(item.getVipPermanent(), 1, -202790265, -1329760208, -1228054422);
        TextView vipBadgeTv = holder.getView(R.id.tv_reply_vip);
        BadgeUtils.applyBadgeState(vipBadgeTv, isVip, item.getVipPermanent());

        TextView levelTv = holder.getView(R.id.tv_reply_level);
        BadgeUtils.applyBadge(levelTv, item.getUserLevel(), item.getLevelName());
        // Set after applyBadge, so the level view ends up visible whatever visibility applyBadge
        // chose.
        levelTv.setVisibility(View.VISIBLE);

        TextView contentTv = holder.getView(R.id.tv_reply_content);
        String content = JniBridge.ji(TextUtils.isEmpty(item.getContent()) ? 1 : 0, -1615612994, -1893281125, -452144136) != 0
                ? StringEncrypt.r(new int[0], 672258358) : item.getContent();

        boolean isReplyToOther = JniBridge.ji(TextUtils.isEmpty(item.getReplyToNickname()) ? 1 : 0,
                -1030522512, -1567347621, -1784748042) == 0;
        if (isReplyToOther) {
            // The prefix is built from two fixed StringEncrypt.r pieces around the reply-to
            // nickname and then placed in front of the content.
            String replyPrefix = StringEncrypt.r(new int[]{36951, 9952, 46330, 58269}, 672258358) + item.getReplyToNickname()
                    + StringEncrypt.r(new int[]{14739}, 672258358);
            SpannableString span = new SpannableString(replyPrefix + content);
            // The colour span covers indices 0 to replyPrefix.length(), so only the prefix takes
            // colorPrimary and the content after it keeps the view's own colour.
            span.setSpan(new ForegroundColorSpan(
                            ThemeColors2.resolveThemeColorOrZero(getContext(), R.attr.colorPrimary)),
                    0, replyPrefix.length(), ConstEncrypt.a(1842682591, -1739806685));
            contentTv.setText(span);
        } else {
            contentTv.setText(content);
        }

        TextView quoteTv = holder.getView(R.id.tv_reply_quote);
        // The quote shows only when both the reply-to nickname and the reply-to content pass the
        // emptiness checks; otherwise the view gets the visibility value from ConstEncrypt.a.
        if (JniBridge.ji(TextUtils.isEmpty(item.getReplyToNickname()) ? 1 : 0, -1962555498, -450990516, -1685972217) == 0
                && JniBridge.ji(TextUtils.isEmpty(item.getReplyToContent()) ? 1 : 0, 816188938, 554337705, -466273922) == 0) {
            quoteTv.setVisibility(View.VISIBLE);
            String quotePrefix = item.getReplyToNickname() + StringEncrypt.r(new int[]{14739}, 672258358)
                    + item.getReplyToContent();
            SpannableString quoteSpan = new SpannableString(quotePrefix);
            // The bold span runs from 0 to the nickname's length, which matches because
            // quotePrefix starts with the nickname.
            quoteSpan.setSpan(new StyleSpan(Typeface.BOLD), 0,
                    item.getReplyToNickname().length(), ConstEncrypt.a(483448276, -381065432));
            quoteTv.setText(quoteSpan);
        } else {
            quoteTv.setVisibility(ConstEncrypt.a(1270355638, -1105091485));
        }

        String date = JniBridge.ji(TextUtils.isEmpty(item.getDate()) ? 1 : 0, 157723688, -1776302932, 1793120857) != 0
                ? StringEncrypt.r(new int[0], 672258358) : item.getDate();
        holder.setText(R.id.tv_reply_date, date);

        View deleteIcon = holder.getView(R.id.iv_reply_delete);
        // isCurrentUser compares AppSettings.userAgent with a fixed StringEncrypt.r string; it
        // does not use the user id.
        boolean isCurrentUser = StringEncrypt.r(new int[]{50916, 32652, 46258, 58300, 8919, 29418, 35923, 50320, 3763}, 672258358)
                .equals(AppSettings.userAgent);
        // The icon gets View.VISIBLE unless both the isMine check and the isCurrentUser check come
        // out at 0, in which case it takes the ConstEncrypt.a value.
        int deleteVisibility = JniBridge.ji(isMine ? 1 : 0, 60478331, -396785932, 509273938) == 0
                && JniBridge.ji(isCurrentUser ? 1 : 0, -567962104, 993508802, 277584151) == 0
                ? ConstEncrypt.a(1573171951, -1470300102) : View.VISIBLE;
        deleteIcon.setVisibility(deleteVisibility);
    }

    private boolean isValidPhone(String phone) {
        // Delegates to UserSession.isValidPhone; here it receives the VIP expiry date, not a phone
        // number.
        return UserSession.isValidPhone(phone);
    }
}
