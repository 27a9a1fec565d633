/*
 * Binds each VIP record to a row built from one fixed layout, filling a divider, a title, a date,
 * a price and an added-days text, with decoded strings used as labels and placeholders. Before
 * binding, a state value is read from JniBridge.x1, and only state 0 fills the row; shortenText
 * prepares the date text for that path. Each visibility change is set in both directions, so a
 * recycled holder never keeps an earlier row's hidden or shown price or divider.
 */
package com.video.main.mine.setting.adapter;

import android.FallbackStateHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.VipRecordBean;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;

public class VipRecordAdapter extends BaseQuickAdapter<VipRecordBean.Record, QuickViewHolder> {
    /**
     * Layout resource used for every holder; onCreateViewHolder ignores viewType, so all rows
     * share this one layout.
     */
    public final int layoutId;

    public VipRecordAdapter(int layoutId) {
        // Starts with an empty backing list; items are supplied later through the base adapter.
        super(new ArrayList<>());
        this.layoutId = layoutId;
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new QuickViewHolder(layoutId, parent);
    }

    /**
     * Returns the fallback string when either the empty test or the equality test gives a nonzero
     * JniBridge.ji result; otherwise it swaps one decoded single-unit string for another, cuts the
     * text to the decoded length limit and trims it.
     */
    public final String shortenText(String text) {
        if (JniBridge.ji(TextUtils.isEmpty(text) ? 1 : 0, 581584776, 842883306, -452028993) == 0
                && JniBridge.ji(StringEncrypt.decrypt(new int[]{3910, 46649, 32023, 10768}, -1647467816).equals(text) ? 1 : 0,
                -1100188207, -1080994291, -194735871) == 0) {
            String result = text.replace(StringEncrypt.decrypt(new int[]{3964}, -1647467816),
                    StringEncrypt.decrypt(new int[]{3848}, -1647467816));
            // The cut happens before the trim. With a limit of 10, a 25-char text keeps chars 0 to
            // 9 and may end up shorter once trailing spaces are removed; a text shorter than the
            // limit is kept whole.
            result = result.substring(0, Math.min(ConstEncrypt.decrypt(-1992558862, 2091009087), result.length())).trim();
            return result;
        }
        // The fallback is decoded from an empty array with the key used throughout this file.
        return StringEncrypt.decrypt(new int[0], -1647467816);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position, VipRecordBean.Record mData) {
        // any state other than 0 is handed off instead of binding the item
        int state = JniBridge.x1(-848799361);
        switch (state) {
            case 0:
                // The divider is hidden when JniBridge.ji on the position returns 0 and shown
                // otherwise; it is set on every bind because holders are reused.
                holder.setGone(R.id.v_rec2_divider, JniBridge.ji(position, 1757209751, -949883982, 1514454520) == 0);
                holder.setText(R.id.tv_title,
                        JniBridge.ji(TextUtils.isEmpty(mData.getType()) ? 1 : 0, 263017938, -900213119, 811807118) != 0
                        ? StringEncrypt.decrypt(new int[]{12092}, -1647467816) : mData.getType());
                // The date passes through shortenText first. The four-value string is shown when
                // the result tests empty; otherwise the three-value label is shown followed by the
                // date.
                String date = shortenText(mData.getDate());
                holder.setText(R.id.tv_date,
                        JniBridge.ji(TextUtils.isEmpty(date) ? 1 : 0, -1860966431, 1356432894, 877908162) != 0
                        ? StringEncrypt.decrypt(new int[]{20520, 9814, 32091, 2664}, -1647467816)
                        : StringEncrypt.decrypt(new int[]{20520, 9814, 32091}, -1647467816) + date);
                String price = mData.getPrice();
                // The price shows only when the outer JniBridge.ji call is nonzero. Its input is 1
                // only when every inner result is 0: the empty test and the three equality tests
                // against decoded strings.
                if (JniBridge.ji(JniBridge.ji(TextUtils.isEmpty(price) ? 1 : 0, -761612951, 918981962, 298158846) == 0
                        && JniBridge.ji(StringEncrypt.decrypt(new int[]{3864}, -1647467816).equals(price) ? 1 : 0, 124121873,
                        1533463822, -1449489214) == 0
                        && JniBridge.ji(StringEncrypt.decrypt(new int[]{3864, 46690, 32075}, -1647467816).equals(price) ? 1 : 0,
                        -1571760449, 226821290, 1514954952) == 0
                        && JniBridge.ji(StringEncrypt.decrypt(new int[]{3864, 46690, 32075, 10828}, -1647467816).equals(price)
                        ? 1 : 0, -423033560, -264932466, -479869829) == 0 ? 1 : 0,
                        863004210, 524586445, -642950878) != 0) {
                    // The price is unhidden before its text is set, so a holder that hid the price
                    // for an earlier item shows it again.
                    holder.setGone(R.id.tv_price, false);
                    holder.setText(R.id.tv_price, StringEncrypt.decrypt(new int[]{3981}, -1647467816) + price
                            + StringEncrypt.decrypt(new int[]{24171}, -1647467816));
                } else {
                    holder.setGone(R.id.tv_price, true);
                }
                String days = mData.getAddDays();
                // Added days take priority over free days. They are used only when both tests give
                // 0, and the second test compares against the same placeholder the title uses.
                if (JniBridge.ji(TextUtils.isEmpty(days) ? 1 : 0, 2119078357, 1119722425, -915752783) == 0
                        && JniBridge.ji(StringEncrypt.decrypt(new int[]{12092}, -1647467816).equals(days) ? 1 : 0, -1136594596,
                        -2142859990, -912273749) == 0) {
                    // The single-unit prefix is added only when days does not already start with
                    // it, so the prefix is never doubled.
                    holder.setText(R.id.tv_add_days,
                            JniBridge.ji(days.startsWith(StringEncrypt.decrypt(new int[]{3843}, -1647467816)) ? 1 : 0, 1399539739,
                            -1216774478, 294356084) == 0 ? StringEncrypt.decrypt(new int[]{3843}, -1647467816) + days : days);
                } else {
                    String free = mData.getFreeDays();
                    // Free days are tested against empty, against a one-value string, and against
                    // the same four-value string that shortenText excludes. A value that passes is
                    // wrapped in the days prefix and a one-value suffix.
                    if (JniBridge.ji(TextUtils.isEmpty(free) ? 1 : 0, -795088370, -644247292, -56899113) == 0
                            && JniBridge.ji(StringEncrypt.decrypt(new int[]{3864}, -1647467816).equals(free) ? 1 : 0, -359106149,
                            -1226034609, -1444022007) == 0
                            && JniBridge.ji(StringEncrypt.decrypt(new int[]{3910, 46649, 32023, 10768}, -1647467816).equals(free)
                            ? 1 : 0, 475271482, -1988965952, 1623157287) == 0) {
                        holder.setText(R.id.tv_add_days, StringEncrypt.decrypt(new int[]{3843}, -1647467816) + free
                                + StringEncrypt.decrypt(new int[]{22017}, -1647467816));
                    } else {
                        // When neither count is usable, the field shows the title's placeholder.
                        holder.setText(R.id.tv_add_days, StringEncrypt.decrypt(new int[]{12092}, -1647467816));
                    }
                }
                break;
            case 1:
                // States 1 to 3 and any other value call their handler and set none of this
                // holder's views, so it keeps what its last bind left.
                StateOneHandler.handle();
                break;
            case 2:
                StateTwoHandler.handle();
                break;
            case 3:
                StateThreeHandler.handle();
                break;
            default:
                FallbackStateHandler.handle();
                break;
        }
    }
}
