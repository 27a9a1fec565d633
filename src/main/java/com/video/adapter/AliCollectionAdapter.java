/*
 * Binds ResponseData.Item rows in a list that can switch into a multi-select edit mode, where the
 * chosen rows are kept as adapter positions in selectedPositions. startEditMode seeds the
 * selection, toggleSelection, selectAll and clearSelection change it and refresh rows, and
 * getSelectedItems maps the stored positions back to items. convert reads editMode and
 * selectedPositions to draw the check controls and mask, so both must be updated before any notify
 * call. Several entry points first ask JniBridge for a state and, when it is nonzero, call a trap
 * helper and return early instead of doing their work.
 */
package com.video.adapter;

import android.NonInstantiable;
import android.ResponseData;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class AliCollectionAdapter extends BaseQuickAdapter<ResponseData.Item, QuickViewHolder> {

    /**
     * Layout inflated by onCreateViewHolder for every row; the adapter has a single view type.
     */
    public final int layoutResId;
    /**
     * Changed only by startEditMode and exitEditMode, which both refresh every row because the
     * check frame, chevron, divider margin and mask all depend on it.
     */
    public boolean editMode = false;
    /**
     * Stores adapter positions, not items, so entries are not shifted when the list changes;
     * getSelectedItems checks each against the current size.
     */
    public final List<Integer> selectedPositions = new ArrayList<>();

    public AliCollectionAdapter(int layoutResId) {
        super(new ArrayList<>());
        this.layoutResId = layoutResId;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // 由 JniBridge 返回的状态决定是否继续，非 0 时触发对应处理并返回
        int state = JniBridge.x2(-1257997628);
        // State 0 creates the holder; 1 calls NonInstantiable.trap, 2 StateTwoHandler.trap, 3
        // UnsupportedHelper.trap, any other value RuntimeThrower.trap, and then null is returned.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.trap();
                    } else {
                        UnsupportedHelper.trap();
                    }
                } else {
                    StateTwoHandler.trap();
                }
            } else {
                NonInstantiable.trap();
            }
            return null;
        }
        return new QuickViewHolder(layoutResId, parent);
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Drops any earlier selection so only the given position starts selected, then refreshes
     * everything because every row must show its check control.
     */
    public void startEditMode(int position) {
        editMode = true;
        selectedPositions.clear();
        selectedPositions.add(position);
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        // Same state dispatch as onCreateViewHolder; only state 0 leaves edit mode and empties the
        // selection.
        int state = JniBridge.x1(-1306828411);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.trap();
                        return;
                    }
                    UnsupportedHelper.trap();
                    return;
                }
                StateTwoHandler.trap();
                return;
            }
            NonInstantiable.trap();
            return;
        }
        editMode = false;
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        int state = JniBridge.x1(473929781);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.trap();
                        return;
                    }
                    UnsupportedHelper.trap();
                    return;
                }
                StateTwoHandler.trap();
                return;
            }
            NonInstantiable.trap();
            return;
        }
        // A nonzero result removes the position and zero adds it; only that row is refreshed,
        // since its mask depends only on its own membership.
        int contained = JniBridge.ji(selectedPositions.contains(position) ? 1 : 0, -832043164, -571859540, -434395115);
        if (contained != 0) {
            // Integer.valueOf selects List.remove(Object); remove(int) would treat the position as
            // an index, so removing position 5 from [2, 5] would throw instead of removing the
            // value 5.
            selectedPositions.remove(Integer.valueOf(position));
        } else {
            selectedPositions.add(position);
        }
        notifyItemChanged(position);
    }

    public void selectAll() {
        selectedPositions.clear();
        // Clearing first keeps each index in the list at most once; indexes are added from 0
        // upward until JniBridge.jge returns true for i and getItemCount.
        for (int i = 0; !JniBridge.jge(i, getItemCount(), -2084947576, 1337480750, 966516091); i++) {
            selectedPositions.add(i);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * Returns a copy, so callers can change the result without touching the adapter's own
     * selection.
     */
    public List<Integer> getSelectedPositions() {
        return new ArrayList<>(selectedPositions);
    }

    public List<ResponseData.Item> getSelectedItems() {
        // Same state dispatch as onCreateViewHolder; on state 0 the items come back in the order
        // their positions were selected, so toggling 4 and then 1 yields item 4 before item 1.
        int state = JniBridge.x2(906770770);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.trap();
                        return null;
                    }
                    UnsupportedHelper.trap();
                    return null;
                }
                StateTwoHandler.trap();
                return null;
            }
            NonInstantiable.trap();
            return null;
        }
        List<ResponseData.Item> items = new ArrayList<>();
        Iterator<Integer> iterator = selectedPositions.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 609918161, 1385757745, -2091134403) != 0) {
            Integer position = iterator.next();
            // Each stored position is checked with JniBridge.jge against the current item count
            // and only used when that returns false.
            if (!JniBridge.jge(position, getItems().size(), -1198246940, -908874913, -2065814938)) {
                items.add(getItems().get(position.intValue()));
            }
        }
        return items;
    }

    public static String formatTimestamp(String timestamp) {
        // Same state dispatch as onCreateViewHolder, returning null on a nonzero state. After it,
        // a null timestamp, an empty trimmed string and two encoded constants all yield the same
        // encoded fallback string.
        int state = JniBridge.x2(1687163386);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.trap();
                        return null;
                    }
                    UnsupportedHelper.trap();
                    return null;
                }
                StateTwoHandler.trap();
                return null;
            }
            NonInstantiable.trap();
            return null;
        }
        if (JniBridge.jo(timestamp, 703406008, -715067866, 152322883) == null) {
            return StringEncrypt.decodeString(new int[0], -1393846624);
        }
        String t = timestamp.trim();
        if (JniBridge.ji(t.isEmpty() ? 1 : 0, 1894760970, -2132800707, 93748202) == 0
                && JniBridge.ji(StringEncrypt.decodeString(new int[]{55569, 24686, 43840, 64583}, -1393846624).equals(t) ? 1 : 0,
                941633270, -73698817, 908258772) == 0
                && JniBridge.ji(StringEncrypt.decodeString(new int[]{55631}, -1393846624).equals(t) ? 1 : 0,
                593540645, -104656271, 792336009) == 0) {
            try {
                // A value too large for a long, such as 99999999999999999999, also throws
                // NumberFormatException and goes to the catch branch.
                long millis = Long.parseLong(t);
                // Values at or below the decoded threshold give the fallback string instead of a
                // formatted date.
                if (millis <= ConstEncrypt.decodeLong(-1929127042418239027L, -9032731108947121392L)) {
                    return StringEncrypt.decodeString(new int[0], -1393846624);
                }
                // SimpleDateFormat built from a pattern string uses the default locale and time
                // zone, so the same value can read differently on different devices.
                SimpleDateFormat format = new SimpleDateFormat(StringEncrypt.decodeString(new int[]{55558, 24674, 43861,
                        64594, 15717, 27944, 37769, 56101, 4422, 30210}, -1393846624));
                return format.format(new Date(millis));
            } catch (NumberFormatException ignored) {
                // 非纯数字且长度足够时返回截断的原串
                if (!JniBridge.jlt(t.length(), ConstEncrypt.decodeInt(-1326353935, 1164493606), -673874933, 907287543,
                        341366049)) {
                    // The prefix length comes from ConstEncrypt.decodeInt and is reached only when
                    // JniBridge.jlt returns false for the trimmed length and the other decoded
                    // value.
                    return t.substring(0, ConstEncrypt.decodeInt(1413391133, -1582886454));
                }
                return StringEncrypt.decodeString(new int[0], -1393846624);
            }
        }
        return StringEncrypt.decodeString(new int[0], -1393846624);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder h, int position, ResponseData.Item item) {
        // Same state dispatch as onCreateViewHolder; only state 0 reaches convert.
        int state = JniBridge.x1(-735808935);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        RuntimeThrower.trap();
                        return;
                    }
                    UnsupportedHelper.trap();
                    return;
                }
                StateTwoHandler.trap();
                return;
            }
            NonInstantiable.trap();
            return;
        }
        convert(h, position, item);
    }

    public void convert(QuickViewHolder h, int position, ResponseData.Item item) {
        // A null item throws here, before any view of the holder is changed.
        Objects.requireNonNull(item);
        if (JniBridge.ji(TextUtils.isEmpty(item.getVideoName()) ? 1 : 0, 1460923216, 440626119, -1194773942) == 0) {
            h.setText(R.id.tv_drama_title, item.getVideoName());
        } else {
            h.setText(R.id.tv_drama_title, StringEncrypt.decodeString(new int[]{55569, 24698, 43841, 64590}, -1393846624));
        }

        ImageView imageView = h.getView(R.id.image_view);
        // With no picture, any pending load is cleared first so a recycled holder cannot later
        // receive the previous row's image; a dark gray fill then takes its place.
        if (JniBridge.ji(TextUtils.isEmpty(item.getPicture()) ? 1 : 0, 1480343640, 641533860, -1952910047) == 0) {
            ImageLoader.loadDefault(imageView, item.getPicture());
        } else {
            ImageLoader.clearImage(imageView);
            imageView.setImageDrawable(new ColorDrawable(ContextCompat.getColor(imageView.getContext(), R.color.dark_gray4)));
        }

        // 时间展示
        String timeStr = formatTimestamp(item.getTime());
        // The label is the encoded prefix plus the formatted time, and it is hidden whenever
        // formatTimestamp returns an empty string.
        h.setText(R.id.tv_his2_time, StringEncrypt.decodeString(new int[]{48201, 58836, 58786, 64523}, -1393846624) + timeStr);
        h.setGone(R.id.tv_his2_time, TextUtils.isEmpty(timeStr));

        int isFirst = JniBridge.ji(position, -2069749787, -109932834, -2008472602) == 0 ? 1 : 0;
        int isLast = JniBridge.jeq(position, JniBridge.g(getItems().size(), 1), 1456506345, 492746546, -1105756154) ? 1 : 0;

        // 行背景与分组
        View row = h.getView(R.id.fl_his2_row);
        // The two flags pick the row background: a row that is both first and last gets the
        // standalone card, a first row the group top, a last row the group bottom, and any other
        // row the middle.
        if (JniBridge.ji(isFirst, -1916116504, -962732958, -1093791913) != 0
                && JniBridge.ji(isLast, 531400935, -1493912026, 1287752732) != 0) {
            row.setBackgroundResource(R.drawable.bg_mine2_card);
        } else if (JniBridge.ji(isFirst, -230206480, 1675476287, 1677941778) != 0) {
            row.setBackgroundResource(R.drawable.his2_bg_group_top);
        } else if (JniBridge.ji(isLast, -233687144, 1021510853, 996704640) != 0) {
            row.setBackgroundResource(R.drawable.his2_bg_group_bottom);
        } else {
            row.setBackgroundResource(R.drawable.his2_bg_group_middle);
        }

        // 底部分割线与左侧留白
        View divider = h.getView(R.id.v_his2_divider);
        // The last row takes a decoded visibility value; every other row shows its divider.
        divider.setVisibility(JniBridge.ji(isLast, -894250303, 185680045, 876224689) != 0
                ? ConstEncrypt.decodeInt(333420356, -431610479) : View.VISIBLE);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
        // The start margin is a decoded value for edit mode or another outside it, multiplied by
        // the screen density and rounded to whole pixels.
        float d = divider.getResources().getDisplayMetrics().density;
        lp.setMarginStart(Math.round((JniBridge.ji(editMode ? 1 : 0, -1446071898, -212570849, -1358729628) != 0
                ? ConstEncrypt.decodeInt(-1824967476, 1721796195) : ConstEncrypt.decodeInt(-115794736, 209759837)) * d));
        divider.setLayoutParams(lp);

        // 选择控件与选中态
        h.setGone(R.id.fl_his2_check, JniBridge.ji(editMode ? 1 : 0, -1043266583, 1491644936, 1822425916) == 0);
        h.setGone(R.id.iv_his2_chevron, editMode);

        FrameLayout mask = h.getView(R.id.fl_selected_mask);
        if (JniBridge.ji(editMode ? 1 : 0, 1866786928, -1536171537, 1051900738) != 0) {
            // getLayoutPosition is compared with the stored positions, which were recorded as
            // adapter positions by the selection methods.
            mask.setVisibility(JniBridge.ji(selectedPositions.contains(h.getLayoutPosition()) ? 1 : 0,
                    -685730115, -811984579, -316457635) == 0
                    ? ConstEncrypt.decodeInt(743984662, -641598269)
                    : View.VISIBLE);
        } else {
            // Outside edit mode the mask always takes the decoded visibility value, whatever is
            // selected.
            mask.setVisibility(ConstEncrypt.decodeInt(588296197, -695663920));
        }
    }
}
