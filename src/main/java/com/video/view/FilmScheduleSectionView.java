/*
 * Builds a home-feed section with a horizontal strip of date chips above a vertical list of
 * schedule rows for one chosen day. setDays copies the accepted days and picks today's entry, or
 * falls back to a day with items. It then refreshes the header, the chip width and the scroll
 * position. Tapping a chip goes through selectDay, which repeats the header refresh and the scroll
 * for the new index. Both inner adapters read the enclosing view's days, selectedIndex, itemWidth
 * and color fields, so those must be updated before the matching notify call. Row taps and
 * rubber-band overscroll changes are forwarded to the FeedListener given to setDays.
 */
package com.video.view;

import android.aj8;
import android.bj8;
import android.content.Context;
import android.graphics.Rect;
import android.ListHelpers;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.yq7;
import android.zq7;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.R;
import com.video.adapter.HomeFeedAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.FilmHomeCategoriesBean;
import com.video.utils.HomePosterSize;
import com.video.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class FilmScheduleSectionView extends LinearLayout {

    /**
     * Label table indexed by weekday number; weekdayLabel returns the slot for a weekday that
     * passes its range checks, and slot 0 otherwise.
     */
    public static final String[] WEEKDAY_LABELS;

    static {
        // The array length and the last two indexes come from ConstEncrypt values, so the table's
        // size is not fixed in this code; slots 0 to 5 use literal indexes.
        String[] labels = new String[ConstEncrypt.a(327043077, -421004592)];
        labels[0] = StringEncrypt.r(new int[]{11400}, 2059504765);
        labels[1] = StringEncrypt.r(new int[]{22772, 64504}, 2059504765);
        labels[2] = StringEncrypt.r(new int[]{22772, 64372}, 2059504765);
        labels[3] = StringEncrypt.r(new int[]{22772, 64497}, 2059504765);
        labels[4] = StringEncrypt.r(new int[]{22772, 58147}, 2059504765);
        labels[5] = StringEncrypt.r(new int[]{22772, 64364}, 2059504765);
        labels[ConstEncrypt.a(1766350994, -1663970743)] = StringEncrypt.r(new int[]{22772, 58517}, 2059504765);
        labels[ConstEncrypt.a(-1043790019, 877704679)] = StringEncrypt.r(new int[]{22772, 53277}, 2059504765);
        WEEKDAY_LABELS = labels;
    }

    /**
     * Holds only the entries setDays accepted, in source order, and is cleared on every setDays
     * call; the chip count, the header and the selection lookups all read this list.
     */
    public final List<FilmHomeCategoriesBean.FilmScheduleDay> days = new ArrayList<>();
    public final DateAdapter dateAdapter = new DateAdapter();
    public final FilmAdapter2 filmAdapter = new FilmAdapter2();
    /**
     * Header text built by refreshHeader from the selected day's label and item count, with
     * different text when that day has no items.
     */
    public final TextView countHint;
    public final RubberBandHorizontalRecyclerView dateRecycler;
    public final RecyclerView filmRecycler;
    /**
     * Resolved once in the constructor; used for both texts of the selected chip and for today's
     * weekday label when today is not selected.
     */
    public final int selectedColor;
    public final int normalColor;

    public HomeFeedAdapter.FeedListener listener;
    /**
     * Index into days of the highlighted chip; only setDays and selectDay assign it, and
     * DateAdapter compares each bound position against it.
     */
    public int selectedIndex;
    /**
     * Shared chip width in pixels, set by updateItemWidth; 0 means onBindViewHolder falls back to
     * a ConstEncrypt default width.
     */
    public int itemWidth;

    public FilmScheduleSectionView(@NonNull Context context) {
        this(context, null);
    }

    public FilmScheduleSectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Lets child views draw past this layout's bounds.
        setClipChildren(false);
        // Inflates the merged layout straight into this LinearLayout; the three views looked up
        // below must exist in it, or findViewById returns null and the setup that follows fails.
        LayoutInflater.from(context).inflate(R.layout.merge_film_schedule_inner, this, true);

        countHint = findViewById(R.id.tv_schedule_count_hint);
        dateRecycler = findViewById(R.id.rv_schedule_dates);
        filmRecycler = findViewById(R.id.rv_schedule_films);

        dateRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        filmRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        dateRecycler.setAdapter(dateAdapter);
        filmRecycler.setAdapter(filmAdapter);
        // Tells RecyclerView that adapter changes don't change the strip's own size, so item
        // updates don't relayout the recycler itself.
        dateRecycler.setHasFixedSize(true);
        // Keeps a ConstEncrypt number of off-screen film rows bound, so scrolling back to them
        // needs no rebind.
        filmRecycler.setItemViewCacheSize(ConstEncrypt.a(-1791419931, 1621142334));

        // Rubber-band state changes go to onOverscrollChanged, which forwards them only once
        // setDays has stored a listener.
        TouchScrollHelper.bindRubberBand(dateRecycler, this::onOverscrollChanged);
        // Converts a ConstEncrypt dp value to pixels for the gap SpaceItemDecoration adds beside
        // the chips.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ConstEncrypt.c(1916955179, -954476298), getResources().getDisplayMetrics());
        dateRecycler.addItemDecoration(new SpaceItemDecoration(spacing));

        // Falls back to theme_black_primary when resolveColor cannot use colorPrimary from the
        // theme.
        selectedColor = resolveColor(context, R.attr.colorPrimary, ContextCompat.getColor(context, R.color.theme_black_primary));
        normalColor = ContextCompat.getColor(context, R.color.mine2_sub);
        // Width changes of the strip reach onLayoutChanged, so the shared chip width follows any
        // resize after the first layout.
        dateRecycler.addOnLayoutChangeListener(this::onLayoutChanged);
    }

    /**
     * Replaces the day list and resets the selection, so an earlier selection is not kept across
     * calls. Each day, and the source list itself, must pass a JniBridge.jo check to be copied.
     */
    public void setDays(List<FilmHomeCategoriesBean.FilmScheduleDay> source, HomeFeedAdapter.FeedListener feedListener) {
        // Native integrity check: any state but 0 runs its handler and bails out.
        switch (JniBridge.x1(108266719)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        listener = feedListener;
        // Cleared even when the source is rejected, which leaves the strip empty.
        days.clear();
        if (JniBridge.jo(source, -1928167079, -1444128428, -781751600) != null) {
            Iterator<FilmHomeCategoriesBean.FilmScheduleDay> iterator = source.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1527097018, -202349598, 1567389573) != 0) {
                FilmHomeCategoriesBean.FilmScheduleDay day = iterator.next();
                if (JniBridge.jo(day, -426575886, 1731060270, 1948690177) != null) {
                    days.add(day);
                }
            }
        }
        // Prefers the day whose date equals today's formatted date. For days dated yesterday,
        // today and tomorrow this gives 1. A result of -1, or one failing the bound check, falls
        // back to findFirstPlayableDay.
        selectedIndex = findTodayIndex();
        if (selectedIndex < 0 || !JniBridge.jlt(selectedIndex, days.size(), 1655325887, -1055863715, 1445149247)) {
            selectedIndex = findFirstPlayableDay();
        }
        // Full rebind, because the count and the selected chip may both have changed.
        dateAdapter.notifyDataSetChanged();
        refreshHeader();
        updateItemWidth();
        // Posted so the scroll runs after the recycler lays out the new data; scrollToSelected
        // re-posts itself while the width is still 0.
        dateRecycler.post(this::scrollToSelected);
    }

    public final void onOverscrollChanged(boolean rebounding) {
        if (JniBridge.jo(listener, -98222170, 1281891646, 1138004037) != null) {
            listener.onStateChanged(rebounding);
        }
    }

    /**
     * Linear scan comparing today's string with each day's getDate using equals. The first match
     * wins, so duplicate dates resolve to the earliest index. Returns -1 when nothing matches,
     * including for an empty list.
     */
    public final int findTodayIndex() {
        String today = formatToday();
        for (int i = 0; !JniBridge.jge(i, days.size(), 732604721, -1513186824, 2080211476); i++) {
            FilmHomeCategoriesBean.FilmScheduleDay day = days.get(i);
            if (JniBridge.jo(day, -153251456, -436345688, -424032267) != null
                    && JniBridge.ji(today.equals(day.getDate()) ? 1 : 0, -685344633, -975900211, -412402793) != 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first index whose day and item list pass their checks and whose list is not
     * empty. Returns 0 when none qualify, even for an empty list, so callers still bound-check
     * before indexing.
     */
    public final int findFirstPlayableDay() {
        for (int i = 0; !JniBridge.jge(i, days.size(), -2054745657, -491694544, -1833962198); i++) {
            FilmHomeCategoriesBean.FilmScheduleDay day = days.get(i);
            if (JniBridge.jo(day, 666205895, 1280986549, -1636400721) != null
                    && JniBridge.jo(day.getItems(), -2063927506, -1974622144, -80810573) != null
                    && JniBridge.ji(day.getItems().isEmpty() ? 1 : 0, 1311906331, -1901457998, 889300340) == 0) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Recomputes the chip width only when the strip's width, right minus left, differs from the
     * old one, so moves and height-only changes do nothing.
     */
    public final void onLayoutChanged(View view, int left, int top, int right, int bottom,
                                      int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (JniBridge.x1(-883884008)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        if (!JniBridge.jeq(right - left, oldRight - oldLeft, 1078256576, 1719890597, -748805192)) {
            updateItemWidth();
        }
    }

    /**
     * Computes one shared chip width so the days fill the strip, or resets itemWidth to 0 when the
     * screen-width or day-count check fails. Every path that changes itemWidth rebinds all chips,
     * because onBindViewHolder is where the width is applied.
     */
    public final void updateItemWidth() {
        switch (JniBridge.x1(-1097071282)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        // Chips only get a fixed, evenly shared width on smaller screens with few enough days.
        if (!JniBridge.jlt(getResources().getConfiguration().smallestScreenWidthDp, ConstEncrypt.a(1746327011, -1651546778), -1256393708, -586176480, -1651839255)) {
            // Rebinds only when a fixed width was in effect, so repeated resets don't trigger
            // needless full refreshes.
            if (JniBridge.ji(itemWidth, -1220869819, -2034915294, -1005118534) != 0) {
                itemWidth = 0;
                dateAdapter.notifyDataSetChanged();
            }
            return;
        }
        if (!JniBridge.jle(days.size(), ConstEncrypt.a(-1270103749, 1104311265), -298736719, 1548503451, 1206147319)) {
            if (JniBridge.ji(itemWidth, 349984333, -1137965294, 1567220610) != 0) {
                itemWidth = 0;
                dateAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Before the first layout the width is 0, so the display width is used until
        // onLayoutChanged calls again with the real width.
        int recyclerWidth = dateRecycler.getWidth();
        if (recyclerWidth <= 0) {
            recyclerWidth = getResources().getDisplayMetrics().widthPixels;
        }
        // Combines the width minus the start padding with the end padding through JniBridge.g; a
        // result of 0 or less leaves itemWidth unchanged.
        int available = JniBridge.g(recyclerWidth - dateRecycler.getPaddingStart(), dateRecycler.getPaddingEnd());
        if (available <= 0) {
            return;
        }
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ConstEncrypt.c(327392699, -1495650458), getResources().getDisplayMetrics());
        // The available width and a ConstEncrypt multiple of the gap go through JniBridge.g, and
        // the result is divided by another ConstEncrypt count to give each chip's share.
        int width = JniBridge.g(available, ConstEncrypt.a(-1026333061, 927650976) * spacing) / ConstEncrypt.a(-1875264629, 1704986961);
        // Skips the full rebind when the width is unusable or equals the current one.
        if (width <= 0 || JniBridge.jeq(width, itemWidth, -1090017845, 340190399, 1591276457)) {
            return;
        }
        itemWidth = width;
        dateAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps re-posting itself until the strip has a non-zero width. When chips have a fixed shared
     * width they all fit, so the strip only returns to the start. Otherwise the selected index is
     * passed to ListHelpers.centerItem.
     */
    public final void scrollToSelected() {
        // Nothing to scroll to when the index is out of range, as after setDays with an empty
        // list, where selectedIndex is 0 but days.size() is 0.
        if (selectedIndex < 0 || !JniBridge.jlt(selectedIndex, days.size(), 985205892, -1839934995, 1567911860)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) dateRecycler.getLayoutManager();
        if (JniBridge.jo(manager, 1956788349, -1522459516, 612013604) == null) {
            return;
        }
        int width = dateRecycler.getWidth();
        if (width <= 0) {
            post(this::scrollToSelected);
            return;
        }
        // A strip whose padding takes up its whole width is left where it is.
        int available = width - dateRecycler.getPaddingStart() - dateRecycler.getPaddingEnd();
        if (available <= 0) {
            return;
        }
        if (itemWidth > 0) {
            manager.scrollToPositionWithOffset(0, 0);
            return;
        }
        ListHelpers.centerItem(dateRecycler, selectedIndex);
    }

    /**
     * Ignores out-of-range indexes and taps on the chip that is already selected, so no redundant
     * refresh runs.
     */
    public final void selectDay(int index) {
        if (index < 0 || JniBridge.jge(index, days.size(), -789528821, -1990535706, -1405888464)
                || JniBridge.jeq(index, selectedIndex, -499090906, -1356879250, -1194958187)) {
            return;
        }
        // The old index is saved before it is overwritten so its chip can be redrawn unselected;
        // moving from 2 to 4 rebinds only positions 2 and 4.
        int previous = selectedIndex;
        selectedIndex = index;
        dateAdapter.notifyItemChanged(previous);
        dateAdapter.notifyItemChanged(index);
        refreshHeader();
        scrollToSelected();
    }

    /**
     * Derives both the film list and the header text from the selected day. An out-of-range index,
     * or a day whose item list fails its check, gives an empty list and so takes the empty branch.
     */
    public final void refreshHeader() {
        switch (JniBridge.x1(-765440210)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return;
            case 2:
                zq7.qx();
                return;
            case 3:
                aj8.qx();
                return;
            default:
                yq7.qx();
                return;
        }
        FilmHomeCategoriesBean.FilmScheduleDay selectedDay = selectedIndex >= 0
                && !JniBridge.jge(selectedIndex, days.size(), 2033705338, 1443630896, -626893673)
                ? days.get(selectedIndex) : null;
        List<FilmHomeCategoriesBean.FilmScheduleItem> items = JniBridge.jo(selectedDay, -1029461097, 1041450180, 153705870) != null
                && JniBridge.jo(selectedDay.getItems(), 473771376, 92747998, -333207693) != null
                ? selectedDay.getItems() : Collections.<FilmHomeCategoriesBean.FilmScheduleItem>emptyList();
        String dayName = dayLabel(selectedDay);
        // With no day label the hint gets a fixed StringEncrypt text, otherwise the label plus a
        // suffix; the film list then gets a ConstEncrypt visibility value.
        if (JniBridge.ji(items.isEmpty() ? 1 : 0, 660401890, -1781522252, 1192590475) != 0) {
            countHint.setText(JniBridge.ji(TextUtils.isEmpty(dayName) ? 1 : 0, -1614628986, 917054857, 1559371986) != 0
                    ? StringEncrypt.r(new int[0], 2059504765)
                    : dayName + StringEncrypt.r(new int[]{27166, 53272, 7517, 20183}, 2059504765));
            filmRecycler.setVisibility(ConstEncrypt.a(-2137644939, 1963954848));
        } else {
            // The label, a separator text, the item count and a suffix are joined, so three items
            // put 3 between the two fixed texts.
            countHint.setText(dayName + StringEncrypt.r(new int[]{27240, 53320}, 2059504765) + items.size()
                    + StringEncrypt.r(new int[]{40052}, 2059504765));
            filmRecycler.setVisibility(View.VISIBLE);
        }
        // Passed even when empty, so the film adapter drops the rows of the previously selected
        // day.
        filmAdapter.setItems(items);
    }

    public static String getToday() {
        return formatToday();
    }

    /**
     * Formats the device's local date with Locale.US so the digits don't vary with the user's
     * locale. Calendar.MONTH is zero-based, hence the +1: March gives 3. The result must equal
     * getDate strings exactly, because findTodayIndex, dayLabel and the chip binding compare with
     * equals.
     */
    public static String formatToday() {
        switch (JniBridge.x2(-1422775225)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return null;
            case 2:
                zq7.qx();
                return null;
            case 3:
                aj8.qx();
                return null;
            default:
                yq7.qx();
                return null;
        }
        Calendar cal = Calendar.getInstance();
        return String.format(Locale.US, StringEncrypt.r(new int[]{3257, 46536, 32507, 10668, 59526, 47267, 17943, 3801, 50341, 41896, 25949, 12058, 39236, 56245}, 2059504765),
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Chips show the same text stripLeadingZero derives from the date.
     */
    public static String formatDayNumber(String date) {
        return stripLeadingZero(date);
    }

    /**
     * Keeps the characters from index 5 on. A rejected date, or one failing the ConstEncrypt
     * length check, gets a fixed StringEncrypt text.
     */
    public static String stripYear(String date) {
        return JniBridge.jo(date, -565957153, -1694048234, -1327792364) == null
                || JniBridge.jlt(date.length(), ConstEncrypt.a(418484588, -311942213), -1885578261, -1451652591, -746822873)
                ? StringEncrypt.r(new int[]{3249, 46549}, 2059504765) : date.substring(5);
    }

    /**
     * Cuts out the part between two ConstEncrypt bounds and drops its first character when it
     * starts with a fixed StringEncrypt prefix. Rejected or too-short input gets the same fixed
     * text as stripYear.
     */
    public static String stripLeadingZero(String text) {
        if (JniBridge.jo(text, 1758149937, 58187912, -1641713820) == null
                || !JniBridge.jge(text.length(), ConstEncrypt.a(-1065668808, 904044015), -1439850097, -1814631579, -865929161)) {
            return StringEncrypt.r(new int[]{3249, 46549}, 2059504765);
        }
        String month = text.substring(ConstEncrypt.a(-874070108, 1048513905), ConstEncrypt.a(-985486716, 819664979));
        return JniBridge.ji(month.startsWith(StringEncrypt.r(new int[]{3244}, 2059504765)) ? 1 : 0, -1252722700, -1027489532, -2113108947) != 0
                ? month.substring(1) : month;
    }

    /**
     * Null or empty text, per TextUtils.isEmpty, becomes a fixed StringEncrypt text, so a title is
     * never bound as null.
     */
    public static String defaultIfEmpty(String text) {
        return JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, 172509459, 1586945730, -1589172980) != 0
                ? StringEncrypt.r(new int[0], 2059504765) : text;
    }

    /**
     * Resolves a theme attribute with references followed. A resource id wins and is loaded
     * through ContextCompat. Otherwise the inline data is used when its type passes two
     * ConstEncrypt bounds. Anything else, including an attribute that doesn't resolve, yields
     * defaultColor.
     */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        switch (JniBridge.x1(-1620920585)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return 0;
            case 2:
                zq7.qx();
                return 0;
            case 3:
                aj8.qx();
                return 0;
            default:
                yq7.qx();
                return 0;
        }
        TypedValue typedValue = new TypedValue();
        if (JniBridge.ji(context.getTheme().resolveAttribute(attr, typedValue, true) ? 1 : 0, -1037592169, 1400034117, 1691154447) != 0) {
            if (JniBridge.ji(typedValue.resourceId, 1789080469, 703569024, -1227547192) != 0) {
                return ContextCompat.getColor(context, typedValue.resourceId);
            }
            if (!JniBridge.jlt(typedValue.type, ConstEncrypt.a(-1589730195, 1420236460), 1308523607, -1961426129, 863030693)
                    && !JniBridge.jgt(typedValue.type, ConstEncrypt.a(-1656368530, 1759273132), -453152546, 60426131, 318686608)) {
                return typedValue.data;
            }
        }
        return defaultColor;
    }

    /**
     * Has no list of its own: it binds one chip per entry in days and reads selectedIndex,
     * itemWidth and both colors from the enclosing view.
     */
    public final class DateAdapter extends RecyclerView.Adapter<DateChipHolder> {
        /**
         * Refreshed only in onAttachedToRecyclerView, so chips compare against the date taken when
         * the adapter was attached.
         */
        public String today = StringEncrypt.r(new int[0], 1879849657);

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            switch (JniBridge.x1(-728691576)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return;
                case 2:
                    zq7.qx();
                    return;
                case 3:
                    aj8.qx();
                    return;
                default:
                    yq7.qx();
                    return;
            }
            super.onAttachedToRecyclerView(recyclerView);
            today = getToday();
        }

        @NonNull
        @Override
        public DateChipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_film_schedule_date_chip, parent, false);
            return new DateChipHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DateChipHolder holder, int position) {
            // Applies itemWidth, or the ConstEncrypt fallback when it is 0, and calls
            // setLayoutParams only on a change to avoid a relayout on every bind.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (JniBridge.jo(params, 475200545, 1123459641, -1422005051) != null) {
                int width = itemWidth > 0 ? itemWidth : ConstEncrypt.a(2147407221, 1972934742);
                if (!JniBridge.jeq(params.width, width, -789688713, 1961711606, 1369090908)) {
                    params.width = width;
                    holder.itemView.setLayoutParams(params);
                }
            }
            FilmHomeCategoriesBean.FilmScheduleDay day = days.get(position);
            // A day failing its check is bound with a fixed StringEncrypt date text.
            String date = JniBridge.jo(day, 898236814, 104499956, -970376793) != null ? day.getDate() : StringEncrypt.r(new int[0], 1879849657);
            // A day counts as today only when the cached date is non-empty and equals its date.
            boolean isToday = JniBridge.ji(TextUtils.isEmpty(today) ? 1 : 0, 970764220, 1612708705, -1403329024) == 0
                    && JniBridge.ji(today.equals(date) ? 1 : 0, -729469725, 789117651, 236217581) != 0;
            boolean selected = JniBridge.jeq(position, selectedIndex, 1128595215, 375457150, -1598273364);
            // Today's chip shows a fixed text in place of its weekday label.
            holder.weekLabel.setText(JniBridge.ji(isToday ? 1 : 0, -1305374744, -1650083594, -636647997) != 0
                    ? StringEncrypt.r(new int[]{22202, 63549}, 1879849657)
                    : weekdayLabel(JniBridge.jo(day, 270058075, 1127767466, -1497813716) != null ? day.getWeekday() : 0));
            holder.monthDay.setText(formatDayNumber(date));

            // Selected chips get the badge background and selectedColor on both texts. Other chips
            // clear the background, and only today's weekday label keeps selectedColor.
            if (JniBridge.ji(selected ? 1 : 0, -163305593, 1775106094, 1779461492) != 0) {
                holder.root.setBackgroundResource(R.drawable.bg_task_level_badge);
                holder.weekLabel.setTextColor(selectedColor);
                holder.monthDay.setTextColor(selectedColor);
            } else {
                holder.root.setBackground(null);
                holder.weekLabel.setTextColor(JniBridge.ji(isToday ? 1 : 0, -1911092376, -1404232157, -675043434) != 0 ? selectedColor : normalColor);
                holder.monthDay.setTextColor(normalColor);
            }
            // Both texts get a ConstEncrypt bold width when selected and 0 otherwise, so a
            // recycled chip loses the emphasis.
            BoldTextView.setBoldWidth(holder.weekLabel, JniBridge.ji(selected ? 1 : 0, -342619283, 879140626, 711665314) != 0
                    ? ConstEncrypt.c(-1195158363, 1925414882) : 0f);
            BoldTextView.setBoldWidth(holder.monthDay, JniBridge.ji(selected ? 1 : 0, 1436764779, -736448103, 1948272943) != 0
                    ? ConstEncrypt.c(-1943538843, 1177016354) : 0f);

            // Captures the bound position; selectDay rebinds the old and new chips, and setDays
            // rebinds all, so the captured positions match the list.
            holder.itemView.setOnClickListener(v -> selectDay(position));
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }

    /**
     * Returns WEEKDAY_LABELS[weekday] when weekday passes the checks against 1 and a ConstEncrypt
     * bound, else slot 0. The 0 that onBindViewHolder passes for a rejected day lands on slot 0
     * either way.
     */
    public static String weekdayLabel(int weekday) {
        switch (JniBridge.x1(-106239726)) {
            case 0:
                break;
            case 1:
                bj8.qx();
                return null;
            case 2:
                zq7.qx();
                return null;
            case 3:
                aj8.qx();
                return null;
            default:
                yq7.qx();
                return null;
        }
        return !JniBridge.jlt(weekday, 1, -1405973627, 1308221763, 340973595)
                && !JniBridge.jgt(weekday, ConstEncrypt.a(1214687478, -1107355092), -649023471, 451557198, 908277122)
                ? WEEKDAY_LABELS[weekday] : WEEKDAY_LABELS[0];
    }

    /**
     * A rejected or dateless day gets a fixed StringEncrypt text, and a day dated today gets
     * another. Every other day gets its date through stripYear. getToday is computed again on each
     * call.
     */
    public static String dayLabel(FilmHomeCategoriesBean.FilmScheduleDay day) {
        if (JniBridge.jo(day, -907053211, -1871835842, -1407661946) == null
                || JniBridge.ji(TextUtils.isEmpty(day.getDate()) ? 1 : 0, 1873255912, 1682252513, -25489964) != 0) {
            return StringEncrypt.r(new int[0], 2059504765);
        }
        String today = getToday();
        if (JniBridge.ji(today.equals(day.getDate()) ? 1 : 0, -970610860, -535423833, -743833298) != 0) {
            return StringEncrypt.r(new int[]{16982, 53277}, 2059504765);
        }
        return stripYear(day.getDate());
    }

    /**
     * Holds the current day's rows; refreshHeader replaces them through setItems on every
     * selection change.
     */
    public final class FilmAdapter2 extends RecyclerView.Adapter<ScheduleRowHolder> {
        public List<FilmHomeCategoriesBean.FilmScheduleItem> items = Collections.emptyList();

        @NonNull
        @Override
        public ScheduleRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (JniBridge.x2(1255901360)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return null;
                case 2:
                    zq7.qx();
                    return null;
                case 3:
                    aj8.qx();
                    return null;
                default:
                    yq7.qx();
                    return null;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home2_item_schedule_row, parent, false);
            return new ScheduleRowHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ScheduleRowHolder holder, int position) {
            switch (JniBridge.x2(661323441)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return;
                case 2:
                    zq7.qx();
                    return;
                case 3:
                    aj8.qx();
                    return;
                default:
                    yq7.qx();
                    return;
            }
            switch (JniBridge.x1(1268818972)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return;
                case 2:
                    zq7.qx();
                    return;
                case 3:
                    aj8.qx();
                    return;
                default:
                    yq7.qx();
                    return;
            }
            FilmHomeCategoriesBean.FilmScheduleItem item = items.get(position);
            // Loads the cover at the STRIP_VERTICAL poster size slot.
            ImageLoader.loadPoster(holder.poster, item.getCover(), HomePosterSize.Slot.STRIP_VERTICAL);

            String updateTime = item.getUpdateTime();
            // Each of the three optional texts is shown only when non-empty. Otherwise it gets a
            // ConstEncrypt visibility and a fixed text, so a recycled row doesn't show the
            // previous item's value.
            boolean hasUpdateTime = JniBridge.ji(TextUtils.isEmpty(updateTime) ? 1 : 0, -1232203649, 101415904, 1159518530) == 0;
            holder.airTime.setVisibility(JniBridge.ji(hasUpdateTime ? 1 : 0, 2025183537, 1719110518, -346300262) != 0
                    ? View.VISIBLE : ConstEncrypt.a(1042414731, -877113762));
            holder.airTime.setText(JniBridge.ji(hasUpdateTime ? 1 : 0, -430646256, -994159642, -680313557) == 0
                    ? StringEncrypt.r(new int[0], 416408874) : updateTime);

            String deltaEpisode = item.getDeltaEpisode();
            boolean hasDeltaEpisode = JniBridge.ji(TextUtils.isEmpty(deltaEpisode) ? 1 : 0, 667834919, -17870956, 750298990) == 0;
            holder.deltaEpisode.setVisibility(JniBridge.ji(hasDeltaEpisode ? 1 : 0, -694745145, 2072094588, 1485771366) != 0
                    ? View.VISIBLE : ConstEncrypt.a(1015403061, -920887072));
            holder.deltaEpisode.setText(JniBridge.ji(hasDeltaEpisode ? 1 : 0, 733610032, 1323166668, -1862379231) == 0
                    ? StringEncrypt.r(new int[0], 416408874) : deltaEpisode);

            String episodeStatus = item.getEpisodeStatus();
            boolean hasEpisodeStatus = JniBridge.ji(TextUtils.isEmpty(episodeStatus) ? 1 : 0, 1256564870, -94612723, 1159743830) == 0;
            holder.episodeStatus.setVisibility(JniBridge.ji(hasEpisodeStatus ? 1 : 0, -1374761029, 1221232999, 324924417) != 0
                    ? View.VISIBLE : ConstEncrypt.a(-71914749, 237967830));
            holder.episodeStatus.setText(JniBridge.ji(hasEpisodeStatus ? 1 : 0, -735841886, 1651937355, 1137496884) == 0
                    ? StringEncrypt.r(new int[0], 416408874) : episodeStatus);

            holder.title.setText(displayTitle(item.getTitle()));
            // The position is checked against JniBridge.g of the item count and 1; rows that pass
            // get an INVISIBLE divider, which still takes up space so row heights stay equal.
            holder.divider.setVisibility(JniBridge.jge(position, JniBridge.g(items.size(), 1), -300423781, 168130784, 294334374)
                    ? View.INVISIBLE : View.VISIBLE);
            // Captures the item rather than the position, and reads listener at click time, so a
            // listener stored later by setDays is still used.
            holder.itemView.setOnClickListener(v -> {
                if (JniBridge.jo(listener, -1065885146, -1009717201, -163667756) != null) {
                    listener.onScheduleClick(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            switch (JniBridge.x2(-1339783283)) {
                case 0:
                    break;
                case 1:
                    bj8.qx();
                    return 0;
                case 2:
                    zq7.qx();
                    return 0;
                case 3:
                    aj8.qx();
                    return 0;
                default:
                    yq7.qx();
                    return 0;
            }
            return items.size();
        }

        /**
         * A rejected source becomes an empty list. A given list is kept by reference, so later
         * changes to it appear only after the next notify.
         */
        public void setItems(List<FilmHomeCategoriesBean.FilmScheduleItem> source) {
            items = JniBridge.jo(source, 655895441, -779936988, 50496104) == null
                    ? Collections.<FilmHomeCategoriesBean.FilmScheduleItem>emptyList() : source;
            notifyDataSetChanged();
        }
    }

    public static String displayTitle(String title) {
        return defaultIfEmpty(title);
    }

    /**
     * Looks up the row's views once per inflation so binds skip findViewById; the ids must exist
     * in home2_item_schedule_row.
     */
    public static final class ScheduleRowHolder extends RecyclerView.ViewHolder {
        public final ImageView poster;
        public final TextView airTime;
        public final TextView deltaEpisode;
        public final TextView episodeStatus;
        public final TextView title;
        public final View divider;

        public ScheduleRowHolder(@NonNull View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.iv_poster);
            airTime = itemView.findViewById(R.id.tv_air_time);
            deltaEpisode = itemView.findViewById(R.id.tv_delta_ep);
            episodeStatus = itemView.findViewById(R.id.tv_episode_status);
            title = itemView.findViewById(R.id.tv_title);
            divider = itemView.findViewById(R.id.v_schedule_divider);
        }
    }

    /**
     * Looks up the chip's views once per inflation; DateAdapter changes root's background and the
     * two texts' color and weight on every bind.
     */
    public static final class DateChipHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final TextView weekLabel;
        public final TextView monthDay;

        public DateChipHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.chip_root);
            weekLabel = itemView.findViewById(R.id.tv_week_label);
            monthDay = itemView.findViewById(R.id.tv_month_day);
        }
    }

    /**
     * Adds a gap beside a chip that passes the position, count and orientation checks: on the left
     * under RTL and on the right otherwise, so it follows reading direction.
     * LinearLayoutManager.HORIZONTAL is 0, which the orientation check tests against.
     */
    public static final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public final int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // NO_POSITION comes up for views being removed or not yet bound to data; they get no
            // offset.
            int position = parent.getChildAdapterPosition(view);
            if (JniBridge.jeq(position, RecyclerView.NO_POSITION, -1039024435, 1915469217, 1168355761)) {
                return;
            }
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            if (JniBridge.jo(adapter, -476433540, -1738307448, -1906308823) == null
                    || !JniBridge.jlt(position, adapter.getItemCount() - 1, -1133899542, 1658688175, 724447384)) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (JniBridge.ji(JniBridge.i(layoutManager, LinearLayoutManager.class) ? 1 : 0, -1709859813, 1473740500, 945508370) == 0
                    || JniBridge.ji(((LinearLayoutManager) layoutManager).getOrientation(), 328581994, 121922210, -515370219) != 0) {
                return;
            }
            if (JniBridge.jeq(parent.getLayoutDirection(), View.LAYOUT_DIRECTION_RTL, 1913220175, -1393775977, 729576453)) {
                outRect.left = spacing;
            } else {
                outRect.right = spacing;
            }
        }
    }
}
