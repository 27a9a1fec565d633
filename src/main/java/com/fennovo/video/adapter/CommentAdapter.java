/*
 * Binds comment rows for a list, drawing each comment's avatar, nickname, content, date, badges,
 * like state, delete and reply actions and a preview of up to two replies. A full bind fills the
 * whole row, while a bind whose first payload is a Boolean only refreshes the like icon and count.
 * Rows are split into placeholder and normal rows by a value computed from the comment id;
 * placeholder rows lose their actions and reply previews. Row creation, the full bind and count
 * formatting each first run a native state check and stop early when it is non-zero. Child clicks
 * on the ids in commentViewIds all go through one stored listener that is read when the click
 * happens.
 */
package com.fennovo.video.adapter;

import android.AppSettings;
import android.AvatarFrameUtils;
import android.BadgeUtils;
import android.AppContext;
import android.CommentReply;
import android.LinkTextUtils;
import android.StateDefaultHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.ThemeColors2;
import android.UserSession;
import android.ViewAnimations;
import android.Comment;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

    /**
     * Each row is built from the layout id passed to the constructor, and the data list starts
     * empty, so items arrive through the base adapter's list methods.
     */
    public class CommentAdapter extends BaseQuickAdapter<Comment, QuickViewHolder> {
        /**
         * These are the child view ids that setOnChildClickListener wires to dispatchItemClick:
         * like icon, like count, delete, reply and the reply-preview block.
         */
        public static final int[] commentViewIds = {R.id.iv_comment_like, R.id.tv_comment_like_count, R.id.iv_comment_delete, R.id.tv_comment_reply, R.id.ll_reply_preview};
        public final int layoutResId;
        public BaseQuickAdapter.OnItemChildClickListener onItemClickListener;
        /**
         * A value of -1 or any other negative number means no row gets the highlight start pose,
         * because the bind only checks it when it is zero or above.
         */
        public int highlightPosition = -1;

        public CommentAdapter(int layoutResId) {
            super(new ArrayList<>());
            this.layoutResId = layoutResId;
        }

        /**
         * The holder is inflated from layoutResId only when the native state is zero. Any other
         * state runs its handler and returns null instead of a holder.
         */
        @Override
        public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            // Native state check; any non-zero state is handed to its handler.
            int state = JniBridge.x2(-1245580772);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            StateDefaultHandler.handle();
                        } else {
                            StateThreeHandler.handle();
                        }
                    } else {
                        StateTwoHandler.handle();
                    }
                } else {
                    StateOneHandler.handle();
                }
                return null;
            }
            return new QuickViewHolder(layoutResId, parent);
        }

        @Override
        public void onBindViewHolder(QuickViewHolder holder, int position, Comment item, List payloads) {
            // The branch depends on a native result computed from whether payloads is empty. When
            // it is not taken, or the payload turns out not to be Boolean, the method falls
            // through to the full bind below.
            if (JniBridge.ji(payloads.isEmpty() ? 1 : 0, -1164174720, 130662162, 1221334863) == 0) {
                // Only the first payload is looked at, and any others in the list are ignored.
                Object payload = payloads.get(0);
                if (JniBridge.ji(JniBridge.i(payload, Boolean.class) ? 1 : 0, 2016019683, -468635323, 1772259195) != 0) {
                    if (JniBridge.jo(item, 1021422508, 2080934695, -1250913706) != null) {
                        // The cast requires the payload sent for a like change to be a Boolean,
                        // carrying the new liked state.
                        final int liked = ((Boolean) payload).booleanValue() ? 1 : 0;
                        // The count is read from the item itself, so the item's like count must
                        // already be updated before the payload notification is sent.
                        holder.setText(R.id.tv_comment_like_count, formatCount(item.getLikeCount()));
                        updateLikeView((ImageView) holder.getView(R.id.iv_comment_like), (TextView) holder.getView(R.id.tv_comment_like_count), liked != 0);

                        // The bounce depends on a result computed from the new liked flag. A later
                        // full bind cancels any running animation and resets the icon scale to 1.
                        if (JniBridge.ji(liked, -1740117771, 1406325419, 1041008771) != 0) {
                            ViewAnimations.bounceScale(holder.getView(R.id.iv_comment_like));
                        }
                    }
                    // Returning here skips the full bind, so a Boolean payload never touches the
                    // avatar, text or reply preview.
                    return;
                }
            }
            super.onBindViewHolder(holder, position, item, payloads);
        }

        @Override
        public void onBindViewHolder(QuickViewHolder holder, int position, Comment item) {
            // Native state check; any non-zero state is handed to its handler.
            int state = JniBridge.x2(1514338719);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            StateDefaultHandler.handle();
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
            // Visibility is reset on every full bind, so a recycled holder never keeps a
            // visibility set elsewhere.
            holder.itemView.setVisibility(View.VISIBLE);
            // The start pose uses the holder's current adapter position, not the position
            // argument, and it is applied only when that position equals highlightPosition. Rows
            // that do not match are not reset here.
            if (highlightPosition >= 0 && JniBridge.jeq(holder.getBindingAdapterPosition(), highlightPosition, 1159200874, -1799975156, 607600059)) {
                final View view = holder.itemView;
                view.setScaleX(ConstEncrypt.c(-799528905, 458752880));
                view.setScaleY(ConstEncrypt.c(524191544, -734090113));
                view.setAlpha(0f);
                view.setRotation(ConstEncrypt.c(1793718025, -567261740));
                // The pivot is set in a posted runnable because the view's width and height are
                // only known after layout. Setting it right away would multiply by zero.
                view.post(() -> {
                    view.setPivotX(view.getWidth() * ConstEncrypt.c(741813490, -424763857));
                    view.setPivotY(view.getHeight() * ConstEncrypt.c(1865215498, -1514840873));
                });
            }
            // A null item fails here with NullPointerException before any field is read.
            Objects.requireNonNull(item);
            String avatarUrl = item.getAvatar();
            String nickname = item.getNickname();
            // For the owner's own comment, the avatar and nickname from AppSettings.logLevel
            // replace the item's values, but only where those values are non-empty. Otherwise the
            // item's values stay.
            if (JniBridge.ji(item.isOwner() ? 1 : 0, 1249366309, 968617244, -2041213212) != 0
                    && JniBridge.jo(AppSettings.logLevel, 604352572, -1444854410, 2021476247) != null) {
                if (JniBridge.ji(TextUtils.isEmpty(AppSettings.logLevel.getAvatar()) ? 1 : 0, 344926519, 403697935, -115774747) == 0) {
                    avatarUrl = AppSettings.logLevel.getAvatar();
                }
                if (JniBridge.ji(TextUtils.isEmpty(AppSettings.logLevel.getDisplayName()) ? 1 : 0, -1742783235, -1382280216, -1071997496) == 0) {
                    nickname = AppSettings.logLevel.getDisplayName();
                }
            }
            // A non-empty URL is loaded with the default avatar as its placeholder. An empty one
            // sets the default resource directly, with no load.
            if (JniBridge.ji(TextUtils.isEmpty(avatarUrl) ? 1 : 0, -2038081379, 680272034, 1536215778) == 0) {
                ImageLoader.loadWithPlaceholder(
                        getContext(),
                        avatarUrl,
                        AppContext.getDefaultAvatarRes(getContext()),
                        (ImageView) holder.getView(R.id.iv_comment_avatar)
                );
            } else {
                holder.setImageResource(R.id.iv_comment_avatar, AppContext.getDefaultAvatarRes(getContext()));
            }
            AvatarFrameUtils.apply(
                    (ImageView) holder.getView(R.id.iv_comment_avatar_frame),
                    item.getUid(),
                    item.getAvatarFrameEffective(),
                    item.isOwner()
            );
            // The result colours the nickname and decides the VIP badge state further down.
            boolean valid = isVerified(item.getVipExpireDate());
            TextView tvNickname = (TextView) holder.getView(R.id.tv_comment_nickname);
            // An empty nickname is swapped for a fixed fallback label.
            tvNickname.setText(JniBridge.ji(TextUtils.isEmpty(nickname) ? 1 : 0, 1000853119, 225214530, -1017971488) != 0
                    ? StringEncrypt.r(new int[]{3024, 46470, 24468, 8076}, 1044820281) : nickname);

            LinkTextUtils.setTextColorByState(tvNickname, valid);
            LinkTextUtils.enableMarquee(tvNickname);

            String content = JniBridge.ji(TextUtils.isEmpty(item.getContent()) ? 1 : 0, -1631306331, 210867941, 1741429149) != 0
                    ? StringEncrypt.r(new int[]{15981, 33899, 41336, 62977, 48376, 41726, 28829, 2223, 62722}, 1044820281)
                    : item.getContent();
            // The comment id goes along with the text, so link handling in the content can refer
            // to this comment.
            LinkTextUtils.setTextWithLinks((TextView) holder.getView(R.id.tv_comment_content), content, item.getCommentId());
            holder.setText(R.id.tv_comment_date, JniBridge.ji(TextUtils.isEmpty(item.getDate()) ? 1 : 0, -1167306573, 1567499669, 312199163) != 0
                    ? StringEncrypt.r(new int[0], 1044820281) : item.getDate());
            // The placeholder flag comes from the comment id and gates the level badge, the action
            // row, the VIP permanence and the reply data below.
            final boolean placeholder = JniBridge.ji(item.getCommentId(), 143116743, 381560011, -341811247) == 0;
            final TextView tvMine = (TextView) holder.getView(R.id.tv_comment_my);
            final TextView tvVip = (TextView) holder.getView(R.id.tv_comment_vip);
            final TextView tvOfficial = (TextView) holder.getView(R.id.tv_comment_official);
            final TextView tvTop = (TextView) holder.getView(R.id.tv_comment_top);
            final TextView tvLevel = (TextView) holder.getView(R.id.tv_comment_level);
            // The level badge first gets a fixed visibility and is made VISIBLE only for
            // non-placeholder rows, so a recycled row never shows the previous item's level.
            tvLevel.setVisibility(ConstEncrypt.a(1015066689, -921107820));
            BadgeUtils.setBadgeVisibleDefault(tvOfficial, placeholder);
            BadgeUtils.setBadgeVisibleCompact(tvTop, placeholder);
            if (JniBridge.ji(placeholder ? 1 : 0, 361024642, 1564287932, -1121952285) == 0) {
                BadgeUtils.applyBadge(tvLevel, item.getUserLevel(), item.getLevelName());
                tvLevel.setVisibility(View.VISIBLE);
            }
            BadgeUtils.setBadgeVisibleWide(tvMine, item.isOwner());
            // The permanent-VIP flag can only be set for a non-placeholder row whose vipPermanent
            // equals 1. It is then passed to the VIP badge as 0 or 1.
            final int permanentVip = JniBridge.ji(JniBridge.ji(placeholder ? 1 : 0, 1773636795, -304450978, 1911835704) == 0
                    && JniBridge.jeq(item.getVipPermanent(), 1, 978604767, 392091205, -661440953) ? 1 : 0, -917926068, 1650758056,
                    1588898873) != 0 ? 1 : 0;
            BadgeUtils.applyBadgeState(tvVip, valid, permanentVip);

            View metaRow = holder.getView(R.id.cmt3_meta_row);
            View ivLike = holder.getView(R.id.iv_comment_like);
            View tvLikeCount = holder.getView(R.id.tv_comment_like_count);
            View ivDelete = holder.getView(R.id.iv_comment_delete);
            View llActions = holder.getView(R.id.ll_comment_actions);
            TextView tvReply = (TextView) holder.getView(R.id.tv_comment_reply);
            // Placeholder rows get fixed visibilities for the action row, like, count, delete and
            // reply. Their meta row depends on whether a date is present.
            if (JniBridge.ji(placeholder ? 1 : 0, -94814667, 614940690, 728222970) != 0) {
                llActions.setVisibility(ConstEncrypt.a(-1415721140, 1577352601));
                metaRow.setVisibility(JniBridge.ji(TextUtils.isEmpty(item.getDate()) ? 1 : 0, 1843984848, -1490491129, 1062838794) != 0
                        ? ConstEncrypt.a(1595153273, -1433556564) : View.VISIBLE);
                ivLike.setVisibility(ConstEncrypt.a(34469504, -141278123));
                tvLikeCount.setVisibility(ConstEncrypt.a(-1341084536, 1166614109));
                ivDelete.setVisibility(ConstEncrypt.a(1073174945, -898700428));
                tvReply.setVisibility(ConstEncrypt.a(-1618808436, 1780171609));
            } else {
                metaRow.setVisibility(View.VISIBLE);
                llActions.setVisibility(View.VISIBLE);
                tvReply.setVisibility(View.VISIBLE);
                ivLike.setVisibility(View.VISIBLE);
                tvLikeCount.setVisibility(View.VISIBLE);
                // Normal rows refresh the count and then the icon, using the same helpers as the
                // payload path.
                holder.setText(R.id.tv_comment_like_count, formatCount(item.getLikeCount()));
                final View likeView = holder.getView(R.id.iv_comment_like);
                // Cancelling and resetting the scale removes any bounce left on a recycled holder
                // from a like payload.
                likeView.animate().cancel();
                likeView.setScaleX(1f);
                likeView.setScaleY(1f);
                updateLikeView(
                        (ImageView) holder.getView(R.id.iv_comment_like),
                        (TextView) holder.getView(R.id.tv_comment_like_count),
                        item.isLiked()
                );
                // The delete icon is shown for the owner's comments, or when AppSettings.userAgent
                // equals a fixed string. Otherwise it gets a fixed visibility.
                boolean matchesUserAgent = StringEncrypt.r(new int[]{22658,57834,10964,32218,48305,60556,4661,23286,37077}, 1044820281).equals(AppSettings.userAgent);
                ivDelete.setVisibility(JniBridge.ji(item.isOwner() ? 1 : 0, 1770580704, -1162561465, 648405114) == 0
                        && JniBridge.ji(matchesUserAgent ? 1 : 0, 1040261667, 722798052, -527592166) == 0
                        ? ConstEncrypt.a(-570238779, 731605520) : View.VISIBLE);
            }

            LinearLayout llReplyPreview = (LinearLayout) holder.getView(R.id.ll_reply_preview);
            TextView tvPreview1 = (TextView) holder.getView(R.id.tv_reply_preview_1);
            TextView tvPreview2 = (TextView) holder.getView(R.id.tv_reply_preview_2);
            TextView tvViewAll = (TextView) holder.getView(R.id.tv_reply_view_all);

            // Placeholder rows are treated as having no replies and a selectedIndex of 0, so their
            // preview block is hidden.
            List<CommentReply> replies = JniBridge.ji(placeholder ? 1 : 0, -963975261, 201613545, 1058485655) != 0 ? null : item.getReplies();
            int selectedIndex = JniBridge.ji(placeholder ? 1 : 0, -864372604, -845084947, -196997964) != 0 ? 0 : item.getSelectedIndex();
            boolean hasReplies = JniBridge.jo(replies, -1851811922, -795680895, -1265304846) != null
                    && JniBridge.ji(replies.isEmpty() ? 1 : 0, -1976486796, -22965977, -2130110578) == 0;
            // The block is hidden only when there are no replies and selectedIndex is 0 or less. A
            // positive selectedIndex keeps it visible even with an empty reply list.
            if (JniBridge.ji(hasReplies ? 1 : 0, 1825432472, -663682396, 1092965345) == 0 && selectedIndex <= 0) {
                llReplyPreview.setVisibility(ConstEncrypt.a(-1536168338, 1375100091));
            } else {
                llReplyPreview.setVisibility(View.VISIBLE);
                // The first reply fills line one. The second line is used only when the list holds
                // more than one reply, and a null reply hides that line.
                setReplyPreview(tvPreview1, JniBridge.ji(hasReplies ? 1 : 0, -1528480153, -1355059095, -28836653) != 0 ? replies.get(0) : null);
                setReplyPreview(tvPreview2, JniBridge.ji(hasReplies ? 1 : 0, 185733827, -1871460662, 1861773012) != 0
                        && !JniBridge.jle(replies.size(), 1, 1651007012, -189749366, 1665223539) ? replies.get(1) : null);
                // The "view all" text wraps selectedIndex between two fixed strings. For example,
                // 5 gives prefix + "5" + suffix.
                if (selectedIndex > 0) {
                    tvViewAll.setVisibility(View.VISIBLE);
                    tvViewAll.setText(StringEncrypt.r(new int[]{2462, 57771}, 1044820281) + selectedIndex
                            + StringEncrypt.r(new int[]{22735, 34538, 31842, 9398, 48376, 52431}, 1044820281));
                } else {
                    tvViewAll.setVisibility(ConstEncrypt.a(-1700198526, 1865463127));
                }
            }
        }

        /**
         * The result reads as author, separator, content, or as author, suffix, reply-to nickname,
         * separator, content when a reply-to nickname exists. Empty nicknames and empty content
         * are replaced by fixed fallbacks first.
         */
        public final CharSequence buildPreviewText(CommentReply reply) {
            String replyAuthor = JniBridge.ji(TextUtils.isEmpty(reply.getNickname()) ? 1 : 0, 1082389614, -86742598, 1338912521) != 0
                    ? StringEncrypt.r(new int[]{3024, 46470, 24468, 8076}, 1044820281) : reply.getNickname();
            String replyContent = JniBridge.ji(TextUtils.isEmpty(reply.getContent()) ? 1 : 0, 1346896869, -1527076697, 19601823) != 0
                    ? StringEncrypt.r(new int[0], 1044820281) : reply.getContent();
            String replyToNickname = reply.getReplyToNickname();
            // A reply counts as a sub-reply when replyToNickname is non-empty, and that decides
            // both the text shape and the extra spans.
            final boolean isSubReply = JniBridge.ji(TextUtils.isEmpty(replyToNickname) ? 1 : 0, 1007438151, -366781401, 599173053) == 0;

            String replySuffix = StringEncrypt.r(new int[]{22735, 46933, 29617, 32155}, 1044820281);
            String preview =
                    JniBridge.ji(isSubReply ? 1 : 0, -681229673, -1714021521, -1154815195) != 0
                            ? replyAuthor + replySuffix + replyToNickname + StringEncrypt.r(new int[]{42997}, 1044820281) + replyContent
                            : replyAuthor + StringEncrypt.r(new int[]{42997}, 1044820281) + replyContent;
            SpannableString spannable = new SpannableString(preview);
            // The author is always bolded from index 0. For an author "Ann", characters 0 to 3 are
            // bold.
            spannable.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0,
                    replyAuthor.length(),
                    ConstEncrypt.a(-1517225590, 1342786422)
            );

            // The suffix is coloured from the end of the author to replyEnd, and the reply-to
            // nickname is bolded for its own length from replyEnd. These offsets assume the suffix
            // sits right after the author in the preview string.
            if (JniBridge.ji(isSubReply ? 1 : 0, -2018937674, 129540808, 1971872931) != 0) {
                int replyStart = replyAuthor.length();
                int replyEnd = JniBridge.f(replyStart, replySuffix.length());

                spannable.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.mine2_sub)),
                        replyStart,
                        replyEnd,
                        ConstEncrypt.a(-1877869939, 1703430257)
                );
                spannable.setSpan(
                        new StyleSpan(Typeface.BOLD),
                        replyEnd,
                        replyToNickname.length() + replyEnd,
                        ConstEncrypt.a(-1251803600, 1090211020)
                );
            }

            return spannable;
        }

        /**
         * The check is delegated entirely to UserSession.isValidPhone. Here it is given the VIP
         * expiry date from the bind, and its result drives the nickname colour and VIP badge.
         */
        public final boolean isVerified(String phone) {
            return UserSession.isValidPhone(phone);
        }

        /**
         * A positive count is returned as its decimal string, so 42 gives "42". Zero or a negative
         * count returns a fixed string. A non-zero native state returns null after running its
         * handler.
         */
        public static String formatCount(int count) {
            // Native state check; any non-zero state is handed to its handler.
            int state = JniBridge.x(-1102412113);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            StateDefaultHandler.handle();
                            return null;
                        }
                        StateThreeHandler.handle();
                        return null;
                    }
                    StateTwoHandler.handle();
                    return null;
                }
                StateOneHandler.handle();
                return null;
            }
            if (count > 0) {
                return String.valueOf(count);
            }
            return StringEncrypt.r(new int[]{}, 1044820281);
        }

        /**
         * A liked state takes the theme's colorPrimary and uses the filled heart. Otherwise the
         * row uses the mine2_sub colour and the outline heart. Icon tint and count text share one
         * colour, and each view is checked separately before use.
         */
        public final void updateLikeView(ImageView ivLike, TextView tvLikeCount, boolean liked) {
            Context context = getContext();
            int likedColor = JniBridge.ji(liked ? 1 : 0, -1922176618, 1854280434, 376588729) != 0
                    ? ThemeColors2.resolveThemeColorOrZero(context, R.attr.colorPrimary)
                    : ContextCompat.getColor(context, R.color.mine2_sub);
            if (JniBridge.jo(ivLike, 498661792, 675414018, -1067234433) != null) {
                ivLike.setImageResource(JniBridge.ji(liked ? 1 : 0, -2047416784, -561613461, -1360453242) != 0
                        ? R.drawable.ic_player2_heart_filled : R.drawable.ic_player2_heart);
                ImageViewCompat.setImageTintList(ivLike, ColorStateList.valueOf(likedColor));
            }
            if (JniBridge.jo(tvLikeCount, 371868252, 777295628, -840472691) != null) {
                tvLikeCount.setTextColor(likedColor);
            }
        }

        /**
         * A null reply hides the line, and a non-null reply shows it with the text from
         * buildPreviewText.
         */
        public final void setReplyPreview(TextView textView, CommentReply reply) {
            if (JniBridge.jo(reply, -1013994792, -1176319060, -1879780439) == null) {
                textView.setVisibility(ConstEncrypt.a(-563158060, 737628417));
                return;
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(buildPreviewText(reply));
        }

        /**
         * Only the field is stored here. Nothing is notified, so the pose is applied at the next
         * full bind of that position.
         */
        public void setHighlightPosition(int position) {
            highlightPosition = position;
        }

        /**
         * The listener field is read at click time, so a later setOnChildClickListener takes effect
         * without rebinding. A null listener ignores the click.
         */
        public final void dispatchItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (JniBridge.jo(onItemClickListener, 352839828, 898101842, -719738853) != null) {
                onItemClickListener.onItemClick(adapter, view, position);
            }
        }

        /**
         * The listener is stored first, and then dispatchItemClick is registered once for each id
         * in commentViewIds.
         */
        public void setOnChildClickListener(BaseQuickAdapter.OnItemChildClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            int[] viewIds = commentViewIds;
            int length = viewIds.length;
            for (int i = 0; !JniBridge.jge(i, length, 1049471293, -1453210534, 1651892154); i++) {
                bindChildClick(viewIds[i]);
            }
        }

        /**
         * The registration points at dispatchItemClick rather than at the listener, which is why a
         * listener changed later still receives the clicks.
         */
        public final void bindChildClick(int viewId) {
            addOnItemChildClickListener(viewId, this::dispatchItemClick);
        }
    }
