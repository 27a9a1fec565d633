/*
 * Feeds a list of MessageItem records into a recycler list, binding each one to the
 * item_message_center row and tracking a read flag on each item. markRead and markAllRead change
 * the read field on the items themselves and then ask the adapter to redraw, while hasUnread only
 * scans the list. onBindViewHolder builds every visible part of a row from the item: title,
 * subtitle line or chip, content, category label, icon and tile colour, a relative time and an
 * optional action. It finishes with updateReadState. The static helpers keep no state, so other
 * code can call them directly.
 */
package com.video.activity;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.ApiResponse2.MessageItem;
import android.content.Context;
import android.content.res.ColorStateList;
import android.NonInstantiable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.StateTwoHandler;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.BoldTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageItem, QuickViewHolder> {
    public MessageCenterAdapter() {
        // Begins with an empty backing list; rows appear only after a list is given to the base
        // adapter.
        super(new ArrayList<>());
    }

    /**
     * Sets one item read and redraws only that row. Nothing changes unless the call on the item
     * yields non-null and the test on its read flag yields zero, so a row that is already read is
     * not redrawn. position must be valid for getItem.
     */
    public void markRead(int position) {
        MessageItem item = getItem(position);
        if (JniBridge.jo(item, 143862355, -321944212, 298130914) != null && JniBridge.ji(item.read ? 1 : 0, 1246874889, -302386237, 1378978839) == 0) {
            item.read = true;
            notifyItemChanged(position);
        }
    }

    /**
     * Applies the same tests as markRead to every item and records whether any item flipped.
     * notifyDataSetChanged then runs once at the end, and only if something changed, so a list
     * that is already all read causes no redraw.
     */
    public void markAllRead() {
        List<MessageItem> list = getItems();
        if (JniBridge.jo(list, 945300443, 838850591, -63026919) != null) {
            boolean changed = false;
            Iterator<MessageItem> iterator = list.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -605908972, -1625883508, -1318199739) != 0) {
                MessageItem item = iterator.next();
                if (JniBridge.jo(item, -860704774, -824354036, -134855125) != null && JniBridge.ji(item.read ? 1 : 0, -199110674, 1718628092, 1741181903) == 0) {
                    item.read = true;
                    changed = true;
                }
            }
            if (JniBridge.ji(changed ? 1 : 0, -1348646479, -5998629, -1516204873) != 0) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns true at the first item that passes the same tests markRead uses before flipping a
     * row. It returns false when the check on the list fails or no item qualifies.
     */
    public boolean hasUnread() {
        // Only state 0 reaches the list scan. States 1, 2 and 3, and any other value, each call
        // their own trigger handler and report false.
        int state = JniBridge.x1(-123419661);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return false;
                    }
                    UnsupportedHelper.trigger();
                    return false;
                }
                StateTwoHandler.trigger();
                return false;
            }
            RuntimeThrower.trigger();
            return false;
        }
        List<MessageItem> list = getItems();
        if (JniBridge.jo(list, -1020321099, 1576966993, 1799883577) == null) return false;

        Iterator<MessageItem> iterator = list.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1886434402, 84500734, 2132777405) != 0) {
            MessageItem item = iterator.next();
            if (JniBridge.jo(item, 656331459, -380797557, 1003101589) != null && JniBridge.ji(item.read ? 1 : 0, 1029204381, 138251301, -1057204379) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        return new QuickViewHolder(R.layout.item_message_center, parent);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position, MessageItem item) {
        // If this check fails, the method returns before touching any view, so a recycled holder
        // keeps whatever the previous item bound into it.
        if (JniBridge.jo(item, -1048469758, 2059654192, 1323039215) == null) return;

        // When the check on the title fails, a fixed string from StringEncrypt is used in its
        // place.
        String title = JniBridge.jo(item.title, -1582897437, 645874614, 1916802952) == null ? StringEncrypt.r(new int[]{}, 806402392) : item.title;
        // For one fixed item type, the title is replaced by a fixed prefix followed by the
        // app_name string resource.
        if (JniBridge.ji(StringEncrypt.r(new int[]{35739, 13037, 63955, 44763, 28596, 16283, 49458}, 806402392).equals(item.type) ? 1 : 0, -209492511, -1729922775, -1627804139) != 0) {
            title = StringEncrypt.r(new int[]{57550, 48454, 43807, 65501}, 806402392) + getContext().getString(R.string.app_name);
        }
        holder.setText(R.id.tv_notice_title, title);
        TextView tvSubtitle = holder.getView(R.id.tv_notice_subtitle);
        TextView tvContent = holder.getView(R.id.tv_notice_content);
        // True only when the category equals one fixed value and the subtitle is non-empty. Such a
        // subtitle is shown in the chip instead of the subtitle line.
        boolean usesSystemSubtitle = JniBridge.ji(StringEncrypt.r(new int[]{35726, 13053, 63955, 44756, 28606, 16258, 49470, 35317}, 806402392).equals(item.category) ? 1 : 0, 825064923, -1774232795, 1384879139) != 0 && JniBridge.ji(TextUtils.isEmpty(item.subtitle) ? 1 : 0, -818901573, 1526546668, 1616150410) == 0;
        // The subtitle line appears only when the chip is not used, the subtitle is non-empty and
        // it differs from the category label. This way a subtitle that just repeats the text in
        // tv_notice_cat is not shown twice.
        if (JniBridge.ji(usesSystemSubtitle ? 1 : 0, 288450694, -1407547160, 1219646131) == 0 && JniBridge.ji(TextUtils.isEmpty(item.subtitle) ? 1 : 0, -1955312165, -157092202, -2008086128) == 0 && JniBridge.ji(getCategoryLabel(item.category).equals(item.subtitle) ? 1 : 0, 1607107680, 333074262, -1182172693) == 0) {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText(item.subtitle);
        } else {
            // Every optional view is set on both branches, either visible with text or given a
            // visibility value from ConstEncrypt. This stops a recycled row from showing the
            // previous item's subtitle, content, chip or action.
            tvSubtitle.setVisibility(ConstEncrypt.a(-1960581624, 2126140637));
        }
        if (JniBridge.ji(TextUtils.isEmpty(item.content) ? 1 : 0, -1355316178, -1786999466, -808272987) != 0) {
            tvContent.setVisibility(ConstEncrypt.a(-1885105750, 2050630527));
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(item.content);
        }
        holder.setText(R.id.tv_notice_cat, getCategoryLabel(item.category));
        TextView tvSubchip = holder.getView(R.id.tv_notice_subchip);
        if (JniBridge.ji(usesSystemSubtitle ? 1 : 0, 1204172663, -924490304, 2059067498) != 0) {
            tvSubchip.setVisibility(View.VISIBLE);
            tvSubchip.setText(item.subtitle);
        } else {
            tvSubchip.setVisibility(ConstEncrypt.a(2087437852, -1980599095));
        }
        ImageView ivIcon = holder.getView(R.id.iv_notice_icon);
        // Icon and tile colour come from two helpers that test type and category in the same
        // order. A new type needs a branch in both to stay matched.
        ivIcon.setImageResource(getIconResource(item.type, item.category));
        View flTile = holder.getView(R.id.fl_msg2_tile);
        flTile.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), getTileColor(item.type, item.category))));
        holder.setText(R.id.tv_notice_time, formatTime(item.time));
        TextView tvAction = holder.getView(R.id.tv_notice_action);
        if (JniBridge.ji(TextUtils.isEmpty(item.action) ? 1 : 0, -1221902410, 1174528605, 78868278) != 0) {
            tvAction.setVisibility(ConstEncrypt.a(-375228384, 473680629));
        } else {
            tvAction.setVisibility(View.VISIBLE);
            // The action text is shown with a fixed suffix from StringEncrypt appended.
            tvAction.setText(item.action + StringEncrypt.r(new int[]{35788, 12982}, 806402392));
        }
        // Runs last and sets the title and content text colours itself, so any colour set on those
        // views earlier in this method would be overwritten.
        updateReadState(holder, item.read);
    }

    /**
     * Can be called on an already bound holder to restyle it after its read flag changes, without
     * a full rebind. Unread rows show the dot and give the title a bold width from ConstEncrypt,
     * while read rows hide the dot and get width 0. The unread bar always gets the same visibility
     * value, and the title and content colours do not depend on read.
     */
    public final void updateReadState(QuickViewHolder holder, boolean read) {
        holder.getView(R.id.view_unread_dot).setVisibility(JniBridge.ji(read ? 1 : 0, 468502441, 434715849, -140752451) != 0 ? ConstEncrypt.a(-926469422, 1029603335) : View.VISIBLE);
        holder.getView(R.id.view_unread_bar).setVisibility(ConstEncrypt.a(-1756080821, 1657661342));
        TextView tvTitle = holder.getView(R.id.tv_notice_title);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.mine2_ink));
        BoldTextView.setBoldWidth(tvTitle, JniBridge.ji(read ? 1 : 0, -928019342, 1159924350, 2014655697) != 0 ? 0f : ConstEncrypt.c(-1883392128, 1168689552));
        TextView tvContent = holder.getView(R.id.tv_notice_content);
        tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.mine2_sub));
    }

    /**
     * Maps a category to one of three fixed labels: two categories have their own label and every
     * other value gets the default. Because equals is called on the constant, a null category also
     * reaches the default.
     */
    public static String getCategoryLabel(String category) {
        if (JniBridge.ji(StringEncrypt.r(new int[]{35717, 13030, 63947, 44765, 28585, 16279, 49460, 35311}, 806402392).equals(category) ? 1 : 0, -411570014, 882803353, 644923622) != 0) {
            return StringEncrypt.r(new int[]{50558, 24608}, 806402392);
        }
        if (JniBridge.ji(StringEncrypt.r(new int[]{35726, 13053, 63955, 44756, 28606, 16258, 49470, 35317}, 806402392).equals(category) ? 1 : 0, -179384157, -709937686, -713533548) != 0) {
            return StringEncrypt.r(new int[]{55936, 26306}, 806402392);
        }
        return StringEncrypt.r(new int[]{63255, 19543}, 806402392);
    }

    /**
     * Tests type first against five fixed values in this order. The notice icon matches on type or
     * category, while the reply icon depends on category alone, and anything else falls to the
     * generic message icon. A type match earlier in the chain wins over a category match later.
     */
    public static int getIconResource(String type, String category) {
        // Only state 0 reaches the lookup. Any other state calls a trigger handler and returns 0
        // instead of a drawable ID.
        int state = JniBridge.x(1712679002);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.trigger();
                        return 0;
                    }
                    UnsupportedHelper.trigger();
                    return 0;
                }
                StateTwoHandler.trigger();
                return 0;
            }
            RuntimeThrower.trigger();
            return 0;
        }
        if (JniBridge.ji(StringEncrypt.r(new int[]{35727, 13031, 63954, 44757, 28606, 16280, 49443, 35268, 17373, 9372, 57955, 43071}, 806402392).equals(type) ? 1 : 0, -674132163, -863992812, -288835084) != 0) {
            return R.drawable.msg2_ic_like;
        }
        if (JniBridge.ji(StringEncrypt.r(new int[]{35742, 13033, 63947, 44753, 28597, 16273}, 806402392).equals(type) ? 1 : 0, 1281762496, 644035838, -1617124637) != 0) {
            return R.drawable.msg2_ic_star;
        }
        if (JniBridge.ji(StringEncrypt.r(new int[]{35722, 13037, 63962, 44764, 28601, 16279, 49460, 35312}, 806402392).equals(type) ? 1 : 0, -1307437849, 1547812621, 466229559) != 0) {
            return R.drawable.ic_mine2_feedback;
        }
        if (JniBridge.ji(StringEncrypt.r(new int[]{35739, 13037, 63955, 44763, 28596, 16283, 49458}, 806402392).equals(type) ? 1 : 0, 1972641309, 85584052, -2062269324) != 0) {
            return R.drawable.msg2_ic_gift;
        }
        if (JniBridge.ji(StringEncrypt.r(new int[]{35726, 13053, 63955, 44756, 28606, 16258, 49470, 35317}, 806402392).equals(type) ? 1 : 0, -1488612633, -559609599, -1938216645) != 0 || JniBridge.ji(StringEncrypt.r(new int[]{35726, 13053, 63955, 44756, 28606, 16258, 49470, 35317}, 806402392).equals(category) ? 1 : 0, 65050574, -1731578787, 1857229134) != 0) {
            return R.drawable.msg2_ic_notice;
        }
        if (JniBridge.ji(StringEncrypt.r(new int[]{35717, 13030, 63947, 44765, 28585, 16279, 49460, 35311}, 806402392).equals(category) ? 1 : 0, 316929360, -312522418, 170200771) != 0) {
            return R.drawable.msg2_ic_reply;
        }
        return R.drawable.ic_mine2_message;
    }

    /**
     * Uses the same test order as getIconResource, so each icon gets a matching tile: two types
     * share pink, then gold, teal, orange by type or category, blue by category alone, and violet
     * for everything else.
     */
    public static int getTileColor(String type, String category) {
        if (JniBridge.ji(StringEncrypt.r(new int[]{35727, 13031, 63954, 44757, 28606, 16280, 49443, 35268, 17373, 9372, 57955, 43071}, 806402392).equals(type) ? 1 : 0, -281395052, -1806474142, -1896835541) != 0 || JniBridge.ji(StringEncrypt.r(new int[]{35739, 13037, 63955, 44763, 28596, 16283, 49458}, 806402392).equals(type) ? 1 : 0, 2038879852, 799355979, -1548070662) != 0) {
            return R.color.mine2_tile_pink;
        }
        if (JniBridge.ji(StringEncrypt.r(new int[]{35742, 13033, 63947, 44753, 28597, 16273}, 806402392).equals(type) ? 1 : 0, 1850566219, -2009738698, 333514400) != 0) {
            return R.color.mine2_tile_gold;
        }
        if (JniBridge.ji(StringEncrypt.r(new int[]{35722, 13037, 63962, 44764, 28601, 16279, 49460, 35312}, 806402392).equals(type) ? 1 : 0, 652153633, -1756315999, 1142300509) != 0) {
            return R.color.mine2_tile_teal;
        }
        if (JniBridge.ji(StringEncrypt.r(new int[]{35726, 13053, 63955, 44756, 28606, 16258, 49470, 35317}, 806402392).equals(type) ? 1 : 0, 1686777102, 397462538, -2036116519) != 0 || JniBridge.ji(StringEncrypt.r(new int[]{35726, 13053, 63955, 44756, 28606, 16258, 49470, 35317}, 806402392).equals(category) ? 1 : 0, -123288249, 798347238, 581613692) != 0) {
            return R.color.mine2_tile_orange;
        }
        if (JniBridge.ji(StringEncrypt.r(new int[]{35717, 13030, 63947, 44765, 28585, 16279, 49460, 35311}, 806402392).equals(category) ? 1 : 0, 1706167840, 1369591234, -1047924417) != 0) {
            return R.color.mine2_tile_blue;
        }
        return R.color.mine2_tile_violet;
    }

    // Turns a message timestamp into a relative label; falls back to the trimmed raw text
    public static String formatTime(String time) {
        // Null or empty input returns a fixed string without any parsing.
        if (JniBridge.ji(TextUtils.isEmpty(time) ? 1 : 0, -1460061120, 210696866, 1374581823) != 0) return StringEncrypt.r(new int[]{}, 806402392);

        // One character is swapped for another before trimming, and text longer than a fixed
        // length is cut to that length. The shortened text is both what gets parsed and what is
        // returned when parsing gives up.
        String display = time.replace((char) ConstEncrypt.a(744369796, -641229811), (char) ConstEncrypt.a(-772025176, 610428501)).trim();
        if (!JniBridge.jle(display.length(), ConstEncrypt.a(50909751, -158244615), 1584948412, 1435705078, -26031977)) {
            display = display.substring(0, ConstEncrypt.a(-1571126186, 1472411288));
        }
        try {
            // Parsing uses the default locale. A parse failure or any other exception is
            // swallowed, and the method returns the shortened text instead.
            SimpleDateFormat format = new SimpleDateFormat(StringEncrypt.r(new int[]{35733, 13041, 63942, 44737, 28662, 16315, 49434, 35254, 17365, 9361, 57896, 43026, 7758, 23707, 36441, 53579, 7020, 21269, 54582}, 806402392), Locale.getDefault());
            Date date = format.parse(display);
            if (JniBridge.jo(date, -985940192, -467719580, -725801063) != null) {
                Calendar target = Calendar.getInstance();
                target.setTime(date);
                Calendar now = Calendar.getInstance();
                // The millisecond difference is divided by a constant, and integer division
                // truncates toward zero. The thresholds below are tested from the smallest upward,
                // so the first label that fits is the one returned.
                long minutes = (now.getTimeInMillis() - target.getTimeInMillis()) / ConstEncrypt.b(-1088580147788283553L, -7531283172369049118L);
                if (minutes < ConstEncrypt.b(5199515428294858897L, 3438344930105502285L)) {
                    return StringEncrypt.r(new int[]{55798, 24722}, 806402392);
                }
                if (minutes < ConstEncrypt.b(-2633970711629510060L, -4833111909860116299L)) {
                    return minutes + StringEncrypt.r(new int[]{55786, 42519, 44018}, 806402392);
                }
                // A date on the same day in another year does not count as same-day.
                boolean sameDay = JniBridge.ji(JniBridge.jeq(now.get(Calendar.YEAR), target.get(Calendar.YEAR), -1621789732, 406992875, 1921971946) && JniBridge.jeq(now.get(ConstEncrypt.a(494096300, -387252873)), target.get(ConstEncrypt.a(1567732585, -1461190222)), -469558259, 1126409914, 1387858026) ? 1 : 0, 255928625, 163492125, -211408143) != 0;
                if (sameDay) {
                    // Matches when both the year and one further field agree. The count is divided
                    // down again and given a suffix.
                    return minutes / ConstEncrypt.b(-1813285059034066095L, -9130206996122181200L) + StringEncrypt.r(new int[]{55267, 22398, 44018}, 806402392);
                }
                // Cloned so that adding -1 to a field changes only the copy and leaves now
                // untouched.
                Calendar yesterday = (Calendar) now.clone();
                yesterday.add(ConstEncrypt.a(830233674, -991564143), -1);
                boolean yesterdayDay = JniBridge.jeq(yesterday.get(Calendar.YEAR), target.get(Calendar.YEAR), -460057908, -951275436, -700379067) && JniBridge.jeq(yesterday.get(ConstEncrypt.a(-1409042091, 1503267726)), target.get(ConstEncrypt.a(-1048239713, 874287940)), 1517408054, -2074904628, 733678119);
                // When display is too short, the time part is empty instead of coming from a
                // substring call that would throw StringIndexOutOfBoundsException.
                String timePart = JniBridge.jlt(display.length(), ConstEncrypt.a(-2048925177, 1883656394), -1869592326, -567387447, -1155030802) ? StringEncrypt.r(new int[]{}, 806402392) : display.substring(ConstEncrypt.a(-2018940530, 1915804504), ConstEncrypt.a(944809625, -842460076));
                if (JniBridge.ji(yesterdayDay ? 1 : 0, -75543544, 159971082, 124651999) != 0) {
                    return StringEncrypt.r(new int[]{60868, 27553, 63903}, 806402392) + timePart;
                }
                // Days come from another truncating division of the count. Anything at or past the
                // day limit leaves the loop below with only a leading slice of the text.
                long days = minutes / ConstEncrypt.b(8312762347550121390L, 1496262200076937939L);
                if (days < ConstEncrypt.b(-2962672519447004683L, -5657243723028427985L)) {
                    return days + StringEncrypt.r(new int[]{53957, 24773, 63903}, 806402392) + timePart;
                }
                display = display.substring(0, ConstEncrypt.a(1608368944, -1438354947));
            }
        } catch (Exception ignored) {
        }
        // Reached after a parse exception, a failed check on the parsed date, or the older-date
        // path. Each of these returns the shortened text.
        return display;
    }
}
