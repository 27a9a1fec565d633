/*
 * Binds an invite-friends screen that already lives in the given activity. The constructor looks
 * up its widgets by resource id and keeps them in final fields. Callers then push data in through
 * bindInfo, updateTiers, updatePermanent, bindInviteList and, on failure, showEmptyState. Tier and
 * permanent-reward text comes from the reward rules that NetworkChecker exposes, and list rows
 * come from InviteFriendsAdapter, stacked by hand into a plain LinearLayout with dividers between
 * them. The only mutable state is qrContent, which remembers the last string rendered into the QR
 * image so later binds can skip re-encoding.
 */
package android;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.Iterator;
import java.util.List;

public final class InviteFriendsView {
    /**
     * Kept so that dividers, the tier rows and the permanent section can be built outside the
     * constructor.
     */
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * The theme's primary color, resolved once. It tints the current tier row, colours the text of
     * the other rows and colours the permanent badge while the top tier is not reached.
     */
    public final int accentColor;

    public final NestedScrollView scrollView;
    public final View codeCard;
    public final TextView codeText;
    public final View copyButton;
    public final View shareButton;
    public final TextView vipBadge;
    public final TextView levelBadge;

    /**
     * The four hero chips: the invite count, the next reward, the inviter's reward and the invited
     * friend's reward.
     */
    public final TextView chipCount, chipNext, chipYouGet, chipFriendGet;

    public final View qrCard;
    public final ImageView qrImage;
    /**
     * The string last rendered into qrImage. It is set only after setImageBitmap succeeds and is
     * reset to null whenever the QR card is hidden, so an equal value means the bitmap on screen
     * matches it.
     */
    public String qrContent;

    public final TextView tierTag;
    public final TextView tierSub;
    /**
     * Emptied and refilled with one inflated card per reward rule on each updateTiers call.
     */
    public final LinearLayout tiersContainer;

    public final LinearLayout permanentContainer;
    public final TextView permanentTitle;
    public final TextView permanentBadge;
    public final TextView permanentText;
    public final ProgressBar permanentProgress;
    public final TextView permanentCount;
    public final TextView permanentTarget;

    public final TextView detailTitle;
    public final TextView detailSummary;
    public final View emptyView;
    /**
     * Filled with rows that the adapter builds, because the rows are not shown through an
     * AdapterView.
     */
    public final LinearLayout detailList;

    /**
     * Used only as a row factory: setItems loads the data, and getView is called with a null
     * convertView, so every row is a fresh view.
     */
    public final InviteFriendsAdapter adapter;

    /**
     * findViewById returns null when an id is missing from the activity's content view, so any of
     * these fields may hold null on layouts that leave a section out.
     */
    public InviteFriendsView(Activity activity) {
        this.context = activity;
        this.inflater = LayoutInflater.from(activity);
        // colorPrimary is resolved once here so every later bind uses the same accent, with the
        // colorPrimary color resource passed to the resolver as its fallback argument.
        accentColor = ThemeColors2.resolveThemeColor(activity, com.video.R.attr.colorPrimary,
                ContextCompat.getColor(activity, com.video.R.color.colorPrimary));

        TextView title = activity.findViewById(com.video.R.id.tv_title);
        if (JniBridge.jo(title, 932592978, -1687456114, 1499789569) != null) {
            title.setText(StringEncrypt.r(new int[]{9254, 34357, 40840, 49721}, -1759686761));
        }

        scrollView = activity.findViewById(com.video.R.id.scroll_invite_friends);

        codeCard = activity.findViewById(com.video.R.id.invite_friends_code_card);
        codeText = activity.findViewById(com.video.R.id.tv_invite_friends_code);
        copyButton = activity.findViewById(com.video.R.id.btn_invite_friends_copy);
        shareButton = activity.findViewById(com.video.R.id.btn_invite_friends_share);
        vipBadge = activity.findViewById(com.video.R.id.tv_invite_hero_vip_badge);
        levelBadge = activity.findViewById(com.video.R.id.tv_invite_hero_level_badge);

        chipCount = activity.findViewById(com.video.R.id.tv_invite_hero_chip_count);
        chipNext = activity.findViewById(com.video.R.id.tv_invite_hero_chip_next);
        chipYouGet = activity.findViewById(com.video.R.id.tv_invite_hero_you_get);
        chipFriendGet = activity.findViewById(com.video.R.id.tv_invite_hero_friend_get);

        qrCard = activity.findViewById(com.video.R.id.ll_invite_qr);
        qrImage = activity.findViewById(com.video.R.id.iv_invite_qr);

        tierTag = activity.findViewById(com.video.R.id.tv_invite_tier_tag);
        tierSub = activity.findViewById(com.video.R.id.tv_invite_tier_sub);
        tiersContainer = activity.findViewById(com.video.R.id.ll_invite_tiers);

        permanentContainer = activity.findViewById(com.video.R.id.ll_invite_permanent);
        permanentTitle = activity.findViewById(com.video.R.id.tv_invite_permanent_title);
        permanentBadge = activity.findViewById(com.video.R.id.tv_invite_permanent_badge);
        permanentText = activity.findViewById(com.video.R.id.tv_invite_permanent_text);
        permanentProgress = activity.findViewById(com.video.R.id.pb_invite_permanent);
        permanentCount = activity.findViewById(com.video.R.id.tv_invite_permanent_count);
        permanentTarget = activity.findViewById(com.video.R.id.tv_invite_permanent_target);
        detailTitle = activity.findViewById(com.video.R.id.tv_invite_detail_title);
        detailSummary = activity.findViewById(com.video.R.id.tv_invite_detail_summary);
        emptyView = activity.findViewById(com.video.R.id.tv_invite_detail_empty);
        if (JniBridge.jo(emptyView, 708041228, 1392094078, -1923890257) != null) {
            // The top and bottom padding are given in dp and multiplied by the screen density.
            // Left and right padding keep their layout values.
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            emptyView.setPadding(emptyView.getPaddingLeft(),
                    Math.round(ConstEncrypt.c(2144111314, -876267505) * dm.density),
                    emptyView.getPaddingRight(),
                    Math.round(ConstEncrypt.c(-2099607027, 910375120) * dm.density));
            // Puts the empty view into its loading state at construction. bindInviteList and
            // showEmptyState later call EmptyStateHelper.show again on the same view with their
            // own drawable and text.
            EmptyStateHelper.show(emptyView, com.video.R.drawable.deer_face_loading,
                    StringEncrypt.r(new int[]{57285, 23274, 37973, 7823, 49169, 35659, 30125, 59780, 23773},
                            -1759686761), null, null, null);
        }
        detailList = activity.findViewById(com.video.R.id.ll_invite_detail_list);
        // The adapter is given the activity, so row views inflate with its theme.
        adapter = new InviteFriendsAdapter(activity);

        // The wash is painted once here. Its colours depend on the theme and night mode at
        // construction time, not at later binds.
        applyTopWash(activity.findViewById(com.video.R.id.v_invite_top_wash));
    }

    /**
     * Builds the hairline placed between two list rows in bindInviteList. Its height and top
     * margin go through dpToPx, so each is at least one pixel.
     */
    public final View createDivider() {
        int state = JniBridge.x1(1648577357);
        if (state != 0) {
            // Non-zero native state fires a trap and aborts.
            if (state == 1) {
                PrimaryTrap.fire();
            } else if (state == 2) {
                SecondaryTrap.fire();
            } else if (state == 3) {
                TertiaryTrap.fire();
            } else {
                FallbackTrap.fire();
            }
            return null;
        }
        View divider = new View(context);
        // MATCH_PARENT width makes the divider span the full width of detailList.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(ConstEncrypt.c(2052301692, -1328934495)));
        params.topMargin = dpToPx(ConstEncrypt.c(2106770806, -917801045));
        divider.setLayoutParams(params);
        // The colour is a fixed ARGB value and does not follow accentColor.
        divider.setBackgroundColor(ConstEncrypt.a(710356552, -984736747));
        return divider;
    }

    /**
     * Paints a vertical gradient behind the top of the screen that fades from a theme tint into
     * the activity background.
     */
    public final void applyTopWash(View wash) {
        if (JniBridge.jo(wash, -1825406017, -494755500, -2077650890) == null) {
            return;
        }
        // The page background is both the fallback for the tint attribute and the bottom stop of
        // the gradient, so the wash ends on the page colour.
        int background = ContextCompat.getColor(context, com.video.R.color.activity_background);
        int tint = ThemeColors2.resolveThemeColor(context, com.video.R.attr.themePrimaryLightBg, background);
        if (JniBridge.ji(ThemeManager.isSystemNightMode(context) ? 1 : 0, 2008792193, 377662842, -1801411802) == 0) {
            // blendARGB takes its third argument as a ratio: 0 keeps the tint and 1 gives pure
            // white. This step lightens the tint only on the branch that the night-mode check
            // leads to.
            tint = ColorUtils.blendARGB(tint, Color.WHITE, ConstEncrypt.c(1831185684, -1494166780));
        }
        // There are three stops: the tint at the top, a blend of tint and background in the
        // middle, and the plain background at the bottom, so the wash has no visible edge where it
        // meets the page.
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] { tint, ColorUtils.blendARGB(tint, background, ConstEncrypt.c(-600561311, 380476348)), background });
        wash.setBackground(gradient);
    }

    /**
     * Fills the hero card. Both chips take the same totalInvite and reachedMaxTier, so callers
     * must pass the same values they later pass to updateTiers and updatePermanent for the screen
     * to agree with itself.
     */
    public void bindInfo(String inviteCode, UserInfoSource.UserInfo user, int totalInvite, boolean reachedMaxTier) {
        if (JniBridge.jo(codeText, 613025646, 1780395806, -1156769107) != null) {
            // When the invite code is empty, the code text gets a fixed placeholder instead of an
            // empty string.
            codeText.setText(JniBridge.ji(TextUtils.isEmpty(inviteCode) ? 1 : 0, -675166556, 2083945099, 1584271090) != 0
                    ? StringEncrypt.r(new int[]{46219, 3567, 50904, 37343, 20668, 145}, -1759686761)
                    : inviteCode);
        }
        // loadQrCode checks the raw inviteCode for emptiness itself and hides the QR card, rather
        // than rendering the placeholder.
        loadQrCode(inviteCode);
        updateBadge(user);
        updateChipNext(totalInvite, reachedMaxTier);
        updateChipYouGet(totalInvite, reachedMaxTier);
    }

    /**
     * Renders the tier subtitle, the tier tag and one card for each reward rule from
     * NetworkChecker.getItems. The card at currentIdx is highlighted.
     */
    public void updateTiers(int totalInvite, boolean reachedMaxTier) {
        List<DateRange> tiers = NetworkChecker.getItems();
        int maxCount = maxTierCount();
        // currentIdx is -1 on the reached-max branch, so no card matches it below. Otherwise it
        // comes from NetworkChecker.findIndex applied to a value computed from totalInvite.
        int currentIdx = JniBridge.ji(reachedMaxTier ? 1 : 0, 868565620, 482112741, -622820276) != 0
                ? -1
                : JniBridge.g(NetworkChecker.findIndex(JniBridge.f(totalInvite, 1)), 1);

        if (JniBridge.jo(tierSub, -760847990, -108921989, -557963220) != null) {
            // The subtitle picks one of two fixed texts, depending only on whether maxTierCount is
            // positive.
            tierSub.setText(maxCount > 0
                    ? StringEncrypt.r(new int[]{57193, 28626, 37994, 370, 56166, 156, 65068, 46833, 13238, 17090, 36489,
                    50275, 45389, 11505, 58662, 46917, 16748, 8738, 38080, 46267, 39155, 8357, 30766, 43130, 50778,
                    50427, 17530, 30471, 59025}, -1759686761)
                    : StringEncrypt.r(new int[]{57193, 28626, 37994, 370, 56166, 156, 65068, 46833, 13238, 17090, 36489,
                    50275, 45389, 11505, 58662, 46917, 16748, 37664, 31375, 42432, 60021, 59711, 25560, 31335, 4810,
                    3552}, -1759686761));
        }
        if (JniBridge.jo(tierTag, -2125624960, -1271155389, -1058042338) != null) {
            // The tag has three cases: the top-tier text, which appends maxCount only when it is
            // positive; the current tier's reward; and a fallback that quotes totalInvite.
            if (JniBridge.ji(reachedMaxTier ? 1 : 0, 1185437097, 572531601, -1861106459) != 0) {
                tierTag.setText(maxCount > 0
                        ? StringEncrypt.r(new int[]{55454, 17287, 35311, 50602, 20657, 11, 65085, 63706, 13051, 21746,
                        56674, 38715}, -1759686761) + maxCount
                        + StringEncrypt.r(new int[]{46214, 29453, 23673}, -1759686761)
                        : StringEncrypt.r(new int[]{59732, 27629, 43725, 57271, 8075, 21732}, -1759686761));
            } else if (currentIdx >= 0
                    && !JniBridge.jge(currentIdx, tiers.size(), -1699363790, -1809150171, -83428918)) {
                String daysPart = StringEncrypt.r(new int[]{46221}, -1759686761) + tiers.get(currentIdx).getDays()
                        + StringEncrypt.r(new int[]{46214, 21739}, -1759686761);
                // hasFirst is true, so the days part is always kept. The maxCount part is added
                // only when maxCount is above 0; with maxCount 0, part is just daysPart.
                String part = joinLabels(daysPart, true,
                        StringEncrypt.r(new int[]{46221}, -1759686761) + maxCount
                                + StringEncrypt.r(new int[]{46214, 29453, 23673}, -1759686761), maxCount > 0);
                tierTag.setText(StringEncrypt.r(new int[]{64173, 17346, 35256, 51343, 858, 156}, -1759686761) + part);
            } else {
                tierTag.setText(StringEncrypt.r(new int[]{59732, 40258, 19714, 37330}, -1759686761) + totalInvite
                        + StringEncrypt.r(new int[]{46214, 17272}, -1759686761));
            }
        }

        if (JniBridge.jo(tiersContainer, 10593669, -1030125695, 933335257) == null) {
            return;
        }
        // The container is cleared first, so repeated calls replace the cards instead of stacking
        // a second set.
        tiersContainer.removeAllViews();
        for (int i = 0; !JniBridge.jge(i, tiers.size(), -341910253, -292704792, -259341786); i++) {
            DateRange tier = tiers.get(i);
            // attachToRoot is false, so the card gets layout params from tiersContainer but is
            // added only once, by the addView at the end of the loop.
            View card = inflater.inflate(com.video.R.layout.item_invite_tier, tiersContainer, false);
            TextView indexView = card.findViewById(com.video.R.id.tv_invite_tier_index);
            TextView rangeView = card.findViewById(com.video.R.id.tv_invite_tier_range);
            TextView descView = card.findViewById(com.video.R.id.tv_invite_tier_desc);
            TextView badgeView = card.findViewById(com.video.R.id.tv_invite_tier_badge);
            indexView.setText(String.valueOf(JniBridge.f(i, 1)));
            // The range label comes from NetworkChecker.describeRange for this rule, not from the
            // index.
            rangeView.setText(NetworkChecker.describeRange(tier));
            descView.setText(joinLabels(StringEncrypt.r(new int[]{57193, 17272, 50901, 37337}, -1759686761)
                            + tier.getDays() + StringEncrypt.r(new int[]{46214, 21739, 35311, 50602}, -1759686761), true,
                    StringEncrypt.r(new int[]{46221}, -1759686761) + maxCount
                            + StringEncrypt.r(new int[]{46214, 29453, 23673}, -1759686761), maxCount > 0));
            badgeView.setText(StringEncrypt.r(new int[]{46221}, -1759686761) + tier.getDays()
                    + StringEncrypt.r(new int[]{46214, 21739}, -1759686761));

            // Only the row whose index equals currentIdx is styled as current. Every other row
            // gets the outline style.
            boolean current = JniBridge.jeq(i, currentIdx, 1953871436, 553774465, -1595021040);
            // The tinted circle is the parent of the index text, so the tint is set on the parent
            // while the text colour is set on indexView.
            View index = (View) indexView.getParent();
            if (JniBridge.ji(current ? 1 : 0, -1758426799, -264652696, -1836022812) != 0) {
                card.setBackgroundResource(com.video.R.drawable.bg_invite2_row_on);
                index.setBackgroundTintList(ColorStateList.valueOf(accentColor));
                indexView.setTextColor(Color.WHITE);
                badgeView.setBackgroundResource(com.video.R.drawable.bg_task_pill_primary);
                badgeView.setTextColor(Color.WHITE);
            } else {
                // Non-current rows set every styled property explicitly: the background is cleared
                // and the tint list is reset to null, so no row keeps the highlight styling.
                card.setBackground(null);
                index.setBackgroundTintList(null);
                indexView.setTextColor(accentColor);
                badgeView.setBackgroundResource(com.video.R.drawable.bg_task_pill_outline);
                badgeView.setTextColor(accentColor);
            }
            tiersContainer.addView(card);
        }
    }

    /**
     * Shows progress toward the permanent reward. The target comes from NetworkChecker.getMinSize.
     * The view has two visual states: an animated, shadowed badge and a plain accent badge with a
     * progress ratio.
     */
    public void updatePermanent(int totalInvite, boolean reachedMaxTier) {
        int state = JniBridge.x1(-928942242);
        if (state != 0) {
            // Non-zero native state fires a trap and aborts.
            if (state == 1) {
                PrimaryTrap.fire();
            } else if (state == 2) {
                SecondaryTrap.fire();
            } else if (state == 3) {
                TertiaryTrap.fire();
            } else {
                FallbackTrap.fire();
            }
            return;
        }
        if (JniBridge.jo(permanentContainer, -1742155048, -1213764408, -636089139) == null) {
            return;
        }
        int maxCount = NetworkChecker.getMinSize();
        // The section is hidden only when the reachedMaxTier check gives 0 and there is no
        // positive target. In that case there is nothing to count toward and no reward to
        // celebrate.
        if (JniBridge.ji(reachedMaxTier ? 1 : 0, -602488881, -2118327027, -1472993249) == 0 && maxCount <= 0) {
            permanentContainer.setVisibility(ConstEncrypt.a(1295284768, -1196570379));
            return;
        }
        permanentContainer.setVisibility(View.VISIBLE);
        // Negative invite counts are clamped to 0, so neither the count label nor the progress can
        // go below zero.
        int total = Math.max(0, totalInvite);
        if (JniBridge.jo(permanentCount, 756025507, 464497712, -1020914098) != null) {
            permanentCount.setText(String.valueOf(total));
        }

        if (JniBridge.ji(reachedMaxTier ? 1 : 0, -1212057616, 23450357, 1128077272) != 0) {
            if (JniBridge.jo(permanentTarget, -155250966, -2077859370, -2029986335) != null) {
                permanentTarget.setText(StringEncrypt.r(new int[]{64028}, -1759686761));
            }
            permanentBadge.setText(StringEncrypt.r(new int[]{59732, 33825, 21492, 64970, 7892, 20390, 43589},
                    -1759686761));
            permanentBadge.setTextColor(Color.WHITE);
            // The shadow radius and y offset are given in dp and scaled by density, so the glow
            // looks the same across screens.
            float permanentDensity = context.getResources().getDisplayMetrics().density;
            permanentBadge.setShadowLayer(ConstEncrypt.c(42498746, -925039446) * permanentDensity,
                    0f,
                    ConstEncrypt.c(-1183451039, 1944025487) * permanentDensity,
                    ConstEncrypt.a(-660470710, -1388595561));
            // The animation started here is stopped in the other branch. A later call with a
            // different state therefore leaves no animation running.
            BadgeAnimator.start(permanentBadge);
            permanentText.setText(StringEncrypt.r(new int[]{59732, 24562, 19411, 28414, 50670, 26531, 39188, 54169},
                    -1759686761));
            // The progress is set to a fixed value instead of a computed ratio once the top tier
            // is reached.
            permanentProgress.setProgress(ConstEncrypt.a(798163115, -636833262));
        } else {
            // remaining is clamped at 0, so a total above the target shows the completion text
            // instead of a negative number.
            int remaining = Math.max(0, maxCount - total);
            BadgeAnimator.stop(permanentBadge);
            if (JniBridge.jo(permanentTarget, -1601976453, 1850415706, 995192828) != null) {
                permanentTarget.setText(StringEncrypt.r(new int[]{46217, 3554}, -1759686761) + maxCount
                        + StringEncrypt.r(new int[]{46214, 17272}, -1759686761));
            }
            permanentBadge.setText(StringEncrypt.r(new int[]{55879, 3554}, -1759686761) + maxCount
                    + StringEncrypt.r(new int[]{46214, 17272, 20246, 1267}, -1759686761));
            permanentBadge.setTextColor(accentColor);
            // A radius of 0 removes the shadow layer that the reached branch may have added to
            // this same badge.
            permanentBadge.setShadowLayer(0f, 0f, 0f, 0);
            // The badge background is set only in this branch. The reached branch keeps whatever
            // background the badge already had.
            permanentBadge.setBackgroundResource(com.video.R.drawable.bg_task_level_badge);
            // The message quotes the number still needed while it is positive. For example, a
            // target of 10 with 7 invites quotes 3. At 0 it switches to a fixed text.
            permanentText.setText(remaining > 0
                    ? StringEncrypt.r(new int[]{58667, 40258, 50901}, -1759686761) + remaining
                    + StringEncrypt.r(new int[]{46214, 17272, 20246, 1267}, -1759686761)
                    : StringEncrypt.r(new int[]{59349, 20932, 38085, 7380}, -1759686761));
            // The progress is total divided by maxCount and scaled by the value from
            // ConstEncrypt.b, then truncated by the int cast and capped by Math.min. For example,
            // 3 of 10 gives three tenths of that scale.
            permanentProgress.setProgress(Math.min(ConstEncrypt.a(-1414971801, 1580240094),
                    (int) (total * ConstEncrypt.b(5920261868674336630L, 3870818631994996175L) / maxCount)));
        }
    }

    /**
     * Loads the adapter and then rebuilds the visible list. The row count, and therefore the title
     * and the rows, comes from adapter.getCount(), while the summary reads the raw list.
     */
    public void bindInviteList(List<UserProfile> list) {
        adapter.setItems(list);
        int listCount = adapter.getCount();
        updateDetailTitle(listCount);
        updateDetailSummary(list);
        if (JniBridge.jo(detailList, 1031228861, 876298701, -53100883) != null) {
            detailList.removeAllViews();
            // A divider is added before every row except the first, so n rows produce n - 1
            // dividers.
            for (int i = 0; !JniBridge.jge(i, listCount, 909482227, 2080952394, -1079707036); i++) {
                if (i > 0) {
                    detailList.addView(createDivider());
                }
                // A null convertView makes the adapter inflate a new row for each position, and
                // detailList becomes the parent for its layout params.
                View view = adapter.getView(i, null, detailList);
                // Start, end and bottom padding are zeroed, while the row's own top padding is
                // kept, so rows line up with the dividers.
                view.setPaddingRelative(0, view.getPaddingTop(), 0, 0);
                detailList.addView(view);
            }
        }
        if (JniBridge.jo(emptyView, -39672919, 885292759, 1023373219) != null) {
            // The empty view is given its no-invites drawable and text on every call, including
            // when rows exist, and is then shown or hidden by the visibility line below.
            EmptyStateHelper.show(emptyView, com.video.R.drawable.deer_face_pout,
                    StringEncrypt.r(new int[]{15230, 24931, 41468, 370, 56166, 35596, 41288}, -1759686761),
                    StringEncrypt.r(new int[]{60237, 24185, 22133, 6661, 2540, 21367, 43578}, -1759686761), null, null);
            // When the check on listCount gives 0, the empty view becomes VISIBLE. Otherwise it
            // takes the visibility value from ConstEncrypt.a.
            emptyView.setVisibility(JniBridge.ji(listCount, -999010933, 41571174, 865578032) != 0
                    ? ConstEncrypt.a(1874850546, -1708769241) : View.VISIBLE);
        }
    }

    /**
     * The count is clamped at 0 and placed between a fixed prefix and suffix.
     */
    public void updateDetailTitle(int count) {
        if (JniBridge.jo(detailTitle, 2056389520, 760651456, -1570951283) == null) {
            return;
        }
        detailTitle.setText(StringEncrypt.r(new int[]{59732, 40258, 19714, 51343, 858, 65460}, -1759686761)
                + Math.max(0, count) + StringEncrypt.r(new int[]{19375}, -1759686761));
    }

    /**
     * Shows an error or empty state in the detail section. It clears the rows and hides the
     * summary, but leaves detailTitle and the adapter's items as they were.
     */
    public void showEmptyState(String message) {
        int state = JniBridge.x(64692576);
        if (state != 0) {
            // Non-zero native state fires a trap and aborts.
            if (state == 1) {
                PrimaryTrap.fire();
            } else if (state == 2) {
                SecondaryTrap.fire();
            } else if (state == 3) {
                TertiaryTrap.fire();
            } else {
                FallbackTrap.fire();
            }
            return;
        }
        if (JniBridge.jo(detailList, 1026114883, 408158858, -790301420) != null) {
            detailList.removeAllViews();
        }
        if (JniBridge.jo(detailSummary, 1591692938, -1709710421, 827400188) != null) {
            detailSummary.setVisibility(ConstEncrypt.a(-1144296061, 1314053974));
        }
        if (JniBridge.jo(emptyView, -1015149729, -1028366305, -195831395) != null) {
            // An empty message is replaced with a fixed default text, so the empty view never
            // shows a blank line.
            EmptyStateHelper.show(emptyView, com.video.R.drawable.deer_face_sweat_smile,
                    JniBridge.ji(TextUtils.isEmpty(message) ? 1 : 0, -1397400380, 2005562212, 782671229) != 0
                            ? StringEncrypt.r(new int[]{9254, 34357, 19781, 52903, 561, 36801, 42796, 15348}, -1759686761)
                            : message,
                    null, null, null);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the count chip and the next-reward chip. chipNext is hidden when none of its reward
     * parts apply.
     */
    public final void updateChipNext(int count, boolean reachedMax) {
        int state = JniBridge.x1(233637591);
        if (state != 0) {
            // Non-zero native state fires a trap and aborts.
            if (state == 1) {
                PrimaryTrap.fire();
            } else if (state == 2) {
                SecondaryTrap.fire();
            } else if (state == 3) {
                TertiaryTrap.fire();
            } else {
                FallbackTrap.fire();
            }
            return;
        }
        if (JniBridge.jo(chipCount, 1830893338, 633991712, -1116637209) != null) {
            // The count is clamped at 0 before it is wrapped in the chip's prefix and suffix.
            chipCount.setText(StringEncrypt.r(new int[]{59732, 40258, 19714, 37330}, -1759686761) + Math.max(0, count)
                    + StringEncrypt.r(new int[]{46214, 17272}, -1759686761));
        }
        if (JniBridge.jo(chipNext, -45779165, 1089736014, 1210632368) != null) {
            // tierReward returns 0 on the top tier, so the days part then drops out of the label.
            int nextDays = tierReward(count, reachedMax);
            int nextVipDays = maxTierCount();
            // Each part is kept only when its number is positive. With both at 0, joinLabels
            // returns its fallback, and the emptiness check below decides the chip's visibility.
            String nextDaysPart = joinLabels(StringEncrypt.r(new int[]{46221}, -1759686761) + nextDays
                            + StringEncrypt.r(new int[]{60815}, -1759686761),
                    nextDays > 0,
                    StringEncrypt.r(new int[]{46221}, -1759686761) + nextVipDays
                            + StringEncrypt.r(new int[]{51817, 38734}, -1759686761),
                    nextVipDays > 0);
            if (JniBridge.ji(TextUtils.isEmpty(nextDaysPart) ? 1 : 0, -1668784553, 118908127, 1845987413) != 0) {
                chipNext.setVisibility(ConstEncrypt.a(-1370886669, 1540382502));
            } else {
                chipNext.setVisibility(View.VISIBLE);
                // The prefix is added only on the visible branch, so a hidden chip never holds a
                // half-built label.
                chipNext.setText(StringEncrypt.r(new int[]{64173, 17346, 35256, 37330}, -1759686761)
                        + nextDaysPart);
            }
        }
    }

    /**
     * Fills the inviter's reward chip and the invited friend's chip. Both fall back to a fixed
     * text when there is nothing to show.
     */
    public final void updateChipYouGet(int count, boolean reachedMax) {
        if (JniBridge.jo(chipYouGet, -378545286, 1264417757, 1470829178) != null) {
            int yourDays = tierReward(count, reachedMax);
            int yourVipDays = maxTierCount();
            // On the reached-max branch the first part is a fixed text and is always included.
            // Otherwise it quotes yourDays and is included only when yourDays is positive.
            String yourRewards = joinLabels(JniBridge.ji(reachedMax ? 1 : 0, -1822183648, 499653070, 2066875443) != 0
                            ? StringEncrypt.r(new int[]{55454, 17287, 35311, 50602}, -1759686761)
                            : StringEncrypt.r(new int[]{64444, 22938, 50901, 37337}, -1759686761) + yourDays
                            + StringEncrypt.r(new int[]{46214, 21739}, -1759686761),
                    JniBridge.ji(reachedMax ? 1 : 0, -1598318759, -544352535, -1968180371) != 0 || yourDays > 0,
                    StringEncrypt.r(new int[]{51817, 38734, 50901, 37337}, -1759686761) + yourVipDays,
                    yourVipDays > 0);
            chipYouGet.setText(JniBridge.ji(TextUtils.isEmpty(yourRewards) ? 1 : 0, 599850597, 994541106, -316788086) != 0
                    ? StringEncrypt.r(new int[]{53796, 26658, 40867, 49987}, -1759686761)
                    : yourRewards);
        }
        if (JniBridge.jo(chipFriendGet, 740443549, -262988729, 703130375) != null) {
            // The friend's reward is quoted only when NetworkChecker.getStartIndex is positive.
            // Zero or a negative value shows the fallback text.
            int startIndex = NetworkChecker.getStartIndex();
            chipFriendGet.setText(startIndex > 0
                    ? StringEncrypt.r(new int[]{59561, 37821, 39156, 37330, 20666}, -1759686761) + startIndex
                    : StringEncrypt.r(new int[]{53796, 26658, 40867, 49987}, -1759686761));
        }
    }

    /**
     * Totals the VIP days and experience earned from the listed invites and shows them as one
     * line, or hides the line when both totals are zero.
     */
    public final void updateDetailSummary(List<UserProfile> list) {
        if (JniBridge.jo(detailSummary, -335277792, 1456069932, 1330937553) == null) {
            return;
        }
        int totalAddVipDays = 0;
        int totalAddExp = 0;
        if (JniBridge.jo(list, 1327484102, -376751644, 1393379327) != null) {
            Iterator<UserProfile> iterator = list.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 329458539, 938769003, -774968355) != 0) {
                UserProfile profile = iterator.next();
                if (JniBridge.jo(profile, 481674367, 1402051593, -1161958741) == null) {
                    continue;
                }
                // Each entry is clamped at 0 before it is added, so a negative value cannot cancel
                // others. For example, entries with days 3 and -5 and experience 2 and 10 give 3
                // days and 12 experience.
                totalAddVipDays += Math.max(0, profile.addVipDays);
                totalAddExp += Math.max(0, profile.addExp);
            }
        }
        // Both sums are clamped to be non-negative, so this hides the summary only when both are
        // exactly 0.
        if (totalAddVipDays <= 0 && totalAddExp <= 0) {
            detailSummary.setVisibility(ConstEncrypt.a(1803169943, -1629257150));
            return;
        }
        detailSummary.setVisibility(View.VISIBLE);
        // Both labels are built before their flags are checked. joinLabels then drops the one
        // whose total is 0; for example, 5 days and 0 experience keeps only the days text.
        String vipDaysText = totalAddVipDays + StringEncrypt.r(new int[]{60815}, -1759686761);
        String expText = totalAddExp + StringEncrypt.r(new int[]{51817, 38734}, -1759686761);
        String combined = joinLabels(vipDaysText, totalAddVipDays > 0, expText, totalAddExp > 0);
        detailSummary.setText(StringEncrypt.r(new int[]{51593, 34403, 39687, 52837, 20657}, -1759686761) + combined);
    }

    /**
     * Joins two labels with a fixed separator. The boolean flags, not the strings' contents,
     * decide which labels survive: both, only the first, only the second, or a fallback when
     * neither flag holds.
     */
    public static String joinLabels(String first, boolean hasFirst, String second, boolean hasSecond) {
        if (JniBridge.ji(hasFirst ? 1 : 0, 1301379058, 1287181219, -189786484) != 0
                && JniBridge.ji(hasSecond ? 1 : 0, 1941363277, -97935895, 2080830841) != 0) {
            return first + StringEncrypt.r(new int[]{46214, 3445, 50901}, -1759686761) + second;
        }
        if (JniBridge.ji(hasFirst ? 1 : 0, 2002227652, -76023768, 2042223409) != 0) {
            return first;
        }
        if (JniBridge.ji(hasSecond ? 1 : 0, -1320607799, -161574574, -1299301306) != 0) {
            return second;
        }
        return StringEncrypt.r(new int[0], -1759686761);
    }

    /**
     * Returns the VIP days of the rule that applies to totalInvite, or 0 on the top tier or when
     * no rule matches.
     */
    public static int tierReward(int totalInvite, boolean reachedTopTier) {
        if (JniBridge.ji(reachedTopTier ? 1 : 0, 1164331540, -1792194088, 634564881) != 0) {
            return 0;
        }
        List<DateRange> rules = NetworkChecker.getItems();
        // One is subtracted from findIndex's result, so a result of 0 gives -1. The bounds test
        // below then rejects it, and the reward is 0.
        int tierIdx = NetworkChecker.findIndex(JniBridge.f(totalInvite, 1)) - 1;
        // tiers.get is reached only for a non-negative index that passes the size test, and a
        // rule's negative days are clamped to 0.
        return tierIdx >= 0 && JniBridge.jlt(tierIdx, rules.size(), 597047954, 2138492712, -1451669657)
                ? Math.max(0, rules.get(tierIdx).getDays()) : 0;
    }

    /**
     * Clamped at 0, so callers can use a simple > 0 test to decide whether to mention the maximum.
     */
    public static int maxTierCount() {
        return Math.max(0, NetworkChecker.getMaxSize());
    }

    /**
     * Shows the VIP badge and the level badge for the given user. A null user leads to a non-VIP
     * state and a hidden level badge.
     */
    public final void updateBadge(UserInfoSource.UserInfo user) {
        // vip reads the user's own isVip. The second argument to applyBadgeState reads the
        // session-wide UserSession.isVipUser instead, and it is only consulted when a user is
        // present.
        boolean vip = JniBridge.jo(user, -250648899, -1952316448, -1892362368) != null
                && JniBridge.ji(user.isVip() ? 1 : 0, 1576197531, -1252014771, 489990667) != 0;
        BadgeUtils.applyBadgeState(
                vipBadge,
                JniBridge.jo(user, 802087943, 2049882114, -1602621736) != null
                        && JniBridge.ji(UserSession.isVipUser() ? 1 : 0, 1401060225, -245008944, 1467923596) != 0,
                JniBridge.ji(vip ? 1 : 0, -592693300, 184117136, 600629889) != 0 ? 1 : 0);
        if (JniBridge.jo(levelBadge, -379415918, 675828325, 884175402) == null) {
            return;
        }
        // The level is boxed as an Integer, so it can stay null when there is no user. It then
        // fails the check below.
        Integer level = JniBridge.jo(user, -1593931802, -1115200175, -387952534) != null ? user.getLevel() : null;
        // Only positive levels are shown. Zero, a negative level or a missing level hides the
        // badge.
        if (JniBridge.jo(level, 1850571174, -371165370, 1916058685) != null && level > 0) {
            levelBadge.setVisibility(View.VISIBLE);
            BadgeUtils.applyBadge(levelBadge, level, user.getLevelIcon());
        } else {
            levelBadge.setVisibility(ConstEncrypt.a(1682822998, -1848351357));
        }
    }

    /**
     * Renders the share URL for the invite code as a QR bitmap. It hides the card and clears
     * qrContent whenever there is nothing valid to show.
     */
    public final void loadQrCode(String inviteCode) {
        if (JniBridge.jo(qrCard, -1462543744, 1104170197, 479896712) == null
                || JniBridge.jo(qrImage, -2146661985, -1242815074, -1065804068) == null) {
            return;
        }
        if (JniBridge.ji(TextUtils.isEmpty(inviteCode) ? 1 : 0, 1952801673, 526406394, -1633909842) != 0) {
            qrCard.setVisibility(ConstEncrypt.a(-177321166, 16251367));
            qrContent = null;
            return;
        }
        // The QR encodes the full share URL built from ShareUrlProvider's base and the code, not
        // the bare code.
        String content = ShareUrlProvider.buildShareUrl(ShareUrlProvider.getShareBase(), inviteCode);
        if (JniBridge.ji(TextUtils.isEmpty(content) ? 1 : 0, 1203481828, -1943395638, 1040727283) != 0) {
            qrCard.setVisibility(ConstEncrypt.a(-2094309780, 1991437497));
            qrContent = null;
            return;
        }
        // Skip re-rendering when the cached content matches and the bitmap is still bound.
        if (JniBridge.ji(content.equals(qrContent) ? 1 : 0, -1310703032, -1923164638, -920181065) != 0
                && JniBridge.jo(qrImage.getDrawable(), 481012835, 557805245, -938643453) != null) {
            qrCard.setVisibility(View.VISIBLE);
            return;
        }
        try {
            // The image is replaced before qrContent is updated, so the cache names only content
            // that actually reached the ImageView.
            qrImage.setImageBitmap(QrCodeEncoder.encode(content, ConstEncrypt.a(1171559861, -1337121432)));
            qrContent = content;
            qrCard.setVisibility(View.VISIBLE);
        } catch (Exception unused) {
            qrCard.setVisibility(ConstEncrypt.a(161670423, -63219774));
            qrContent = null;
        }
    }

    /**
     * Converts dp to whole pixels with the current density and rounds to the nearest pixel, with a
     * floor of 1. For example, 0.5 dp at density 1.5 gives 0.75, which rounds to 1, and 0.2 dp at
     * density 1 rounds to 0 and is raised to 1.
     */
    public final int dpToPx(float dp) {
        int state = JniBridge.x1(387418628);
        if (state != 0) {
            // Non-zero native state fires a trap and aborts.
            if (state == 1) {
                PrimaryTrap.fire();
            } else if (state == 2) {
                SecondaryTrap.fire();
            } else if (state == 3) {
                TertiaryTrap.fire();
            } else {
                FallbackTrap.fire();
            }
            return 0;
        }
        // Because of Math.max(1, …), zero or negative input still yields one pixel, so dividers
        // never collapse to zero height.
        return Math.max(1, Math.round(dp * context.getResources().getDisplayMetrics().density));
    }
}
