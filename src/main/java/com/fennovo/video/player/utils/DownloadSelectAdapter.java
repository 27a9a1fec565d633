/*
 * RecyclerView adapter that shows download entries as rows, each with a name, a selection
 * highlight and a status label, and lets the user toggle selection by tapping a row. Rows come
 * from the public items list. replaceItems swaps the whole list and redraws it, while selectAll,
 * deselectAll and the tap handler change selected flags and then report getSelectedCount to an
 * optional listener. Several entry points first read a state code from JniBridge. When that code
 * is non-zero, they route to one of four handlers and skip their normal work.
 */
package com.fennovo.video.player.utils;

import android.StateDefaultHandler;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.ThemeColors2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadSelectAdapter extends RecyclerView.Adapter<DownloadSelectAdapter.EpisodeViewHolder> {

    /**
     * One row's data. The three names are fixed at construction, while selected, status, enabled
     * and the remaining fields can be changed and are read when binding and selecting.
     */
    public static class DownloadItem {
        public final String name;
        public final String fileName;
        public final String displayName;
        public boolean selected;
        public String path;
        public String token;
        /**
         * The default status of 0 goes straight into isSelectable's first status test. bindStatus
         * compares it against 1 to 5 and several ConstEncrypt codes, and an unmatched value falls
         * to its last branch.
         */
        public int status = 0;
        public boolean enabled = true;
        public boolean locked;

        public DownloadItem(String episodeName, String fileName, String customName) {
            this.name = episodeName;
            this.fileName = fileName;
            // displayName is customName when JniBridge.jo returns non-null for it, and fileName
            // otherwise.
            this.displayName = JniBridge.jo(customName, -2043299, 866294007, 970717303) != null ? customName : fileName;
        }
    }

    /**
     * This list is returned as is by getItems, so callers can edit it. Such edits need their own
     * notify call, because only replaceItems, the selection methods and the tap handler notify the
     * adapter.
     */
    public final List<DownloadItem> items = new ArrayList<>();
    /**
     * Optional. Each place that reports a count passes it through JniBridge.jo first and calls it
     * only on a non-null result.
     */
    public OnSelectionChangedListener listener;

    /**
     * Receives the value of getSelectedCount after selectAll, deselectAll or a tap that toggles a
     * row.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int count);
    }

    /**
     * Holds the background layout, name label and status label, looked up once per inflated row
     * and reused on every bind.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView statusView;
        public final LinearLayout itemBackground;

        public EpisodeViewHolder(View v) {
            super(v);
            itemBackground = v.findViewById(R.id.ll_item_bg);
            nameView = v.findViewById(R.id.tv_episode_name);
            statusView = v.findViewById(R.id.tv_status);
        }
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Native state check; any non-zero state is routed to its handler instead of creating a holder.
        int state = JniBridge.x(2086236966);
        // State 1, 2 and 3 each have their own handler, and any other non-zero value goes to the
        // default handler. No row is inflated in these cases.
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
        // Only state 0 reaches real inflation.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder episodeViewHolder, int i, @NonNull List<Object> list) {
        // Uses the same four-way routing as onCreateViewHolder, but here a non-zero state just
        // returns without touching the row.
        int state = JniBridge.x1(-364840827);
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
        // The payload flag is 1 when the payload list is empty. When JniBridge.ji returns zero for
        // it, only the status label is refreshed through bindStatus. Any other result runs the
        // full two-argument bind below.
        if (JniBridge.ji(list.isEmpty() ? 1 : 0, 366105762, -1124423673, 1555123832) == 0) {
            bindStatus(episodeViewHolder, items.get(i));
            return;
        }
        onBindViewHolder(episodeViewHolder, i);
    }

    /**
     * On a non-zero state the previous listener stays in place.
     */
    public void setListener(OnSelectionChangedListener listener) {
        int state = JniBridge.x1(-589646931);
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
        this.listener = listener;
    }

    /**
     * Clears the list and copies the entries in, so later changes to the newItems list object do
     * not reach the adapter. notifyDataSetChanged then rebinds every visible row.
     */
    public void replaceItems(@NonNull List<DownloadItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public @NonNull List<DownloadItem> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Every non-zero state returns 0, so a listener called from selectAll, deselectAll or a tap
     * would receive 0 in that case.
     */
    public int getSelectedCount() {
        int state = JniBridge.x2(97497043);
        int count = 0;
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        StateDefaultHandler.handle();
                        return 0;
                    }
                    StateThreeHandler.handle();
                    return 0;
                }
                StateTwoHandler.handle();
                return 0;
            }
            StateOneHandler.handle();
            return 0;
        }
        Iterator<DownloadItem> iterator = items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1912225400, -1314928651, 905726800) != 0) {
            DownloadItem item = iterator.next();
            // An item counts only when both its selected flag and its enabled flag pass
            // JniBridge.ji. getSelectedItems applies the same two tests, so its size matches this
            // count.
            if (JniBridge.ji(item.selected ? 1 : 0, 395239494, -1682284695, 2041384434) != 0
                    && JniBridge.ji(item.enabled ? 1 : 0, -1931120858, 1940822945, 181552730) != 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Stops at the first selectable item whose selected check gives zero. Items that are not
     * selectable are ignored, and an empty list returns true.
     */
    public boolean areAllSelected() {
        Iterator<DownloadItem> iterator = items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 677326331, 949927559, -447209055) != 0) {
            DownloadItem item = iterator.next();
            if (JniBridge.ji(isSelectable(item) ? 1 : 0, -579442319, 1063937390, 394641090) != 0
                    && JniBridge.ji(item.selected ? 1 : 0, -1074124061, 887360651, 2122814645) == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only items that pass isSelectable are marked, so disabled items and items with other status
     * codes keep their current flag.
     */
    public void selectAll() {
        int state = JniBridge.x(486999469);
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
        Iterator<DownloadItem> iterator = items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 122696309, 1913740572, -2133271116) != 0) {
            DownloadItem item = iterator.next();
            if (JniBridge.ji(isSelectable(item) ? 1 : 0, 159647319, 1257091668, -1225783586) != 0) {
                item.selected = true;
            }
        }
        // Rows are redrawn before the listener hears the new count.
        notifyDataSetChanged();
        if (JniBridge.jo(listener, 2051332283, 1976617646, -99770168) != null) {
            listener.onSelectionChanged(getSelectedCount());
        }
    }

    /**
     * Has no state guard, unlike selectAll. Only selectable items are cleared, so an item whose
     * status has moved outside the selectable set keeps its flag and still counts when enabled.
     */
    public void deselectAll() {
        Iterator<DownloadItem> iterator = items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1457493208, 1819823612, 817992713) != 0) {
            DownloadItem item = iterator.next();
            if (JniBridge.ji(isSelectable(item) ? 1 : 0, -1831500994, -41675586, -1698159267) != 0) {
                item.selected = false;
            }
        }
        notifyDataSetChanged();
        if (JniBridge.jo(listener, -850669566, -889865558, -232269707) != null) {
            listener.onSelectionChanged(getSelectedCount());
        }
    }

    /**
     * Builds a new list each call, so removing entries from the result does not change the
     * adapter.
     */
    public @NonNull List<DownloadItem> getSelectedItems() {
        List<DownloadItem> selected = new ArrayList<>();
        Iterator<DownloadItem> iterator = items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1746912050, -617748939, -1185650650) != 0) {
            DownloadItem item = iterator.next();
            if (JniBridge.ji(item.selected ? 1 : 0, -503281645, -1693183468, -1936906022) != 0
                    && JniBridge.ji(item.enabled ? 1 : 0, 1128306362, 446280472, -1405053057) != 0) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * The enabled flag must pass first. After that the status must give zero from JniBridge.ji or
     * match one of two ConstEncrypt.a codes. areAllSelected, selectAll and deselectAll use this
     * test, while onItemClicked checks its own list of excluded statuses.
     */
    public final boolean isSelectable(DownloadItem item) {
        return JniBridge.ji(item.enabled ? 1 : 0, 2130389454, 802220293, -1531809258) != 0
                && (JniBridge.ji(item.status, -705494136, 1112234341, 1646389296) == 0
                || JniBridge.jeq(item.status, ConstEncrypt.a(1778307576, -1670946014), -1336171774, 866027225, 1985779462)
                || JniBridge.jeq(item.status, ConstEncrypt.a(1961300476, -2122407128), 1327481239, 352055335, -1367506067));
    }

    /**
     * The full bind sets the name, the selection styling, the alpha, the status label and the
     * click listener. The lambda captures this position's item, so it is reattached on every bind
     * to stay in step with recycled rows.
     */
    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        DownloadItem item = items.get(position);
        holder.nameView.setText(item.name);

        // Selected rows get the selected drawable and the theme's colorPrimary. Other rows get the
        // normal drawable and black text.
        if (JniBridge.ji(item.selected ? 1 : 0, 642436714, 750741574, -9693967) != 0) {
            holder.itemBackground.setBackgroundResource(R.drawable.bg_episode_selected);
            holder.nameView.setTextColor(ThemeColors2.resolveThemeColorOrZero(holder.itemView.getContext(), R.attr.colorPrimary));
        } else {
            holder.itemBackground.setBackgroundResource(R.drawable.bg_episode_normal);
            holder.nameView.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
        }

        // Enabled rows draw at full opacity of 1.0, and disabled rows use the ConstEncrypt.c
        // value.
        holder.itemView.setAlpha(JniBridge.ji(item.enabled ? 1 : 0, -741777869, 683303078, 250252360) != 0 ? 1.0F
                : ConstEncrypt.c(276800453, -622456552));
        bindStatus(holder, item);
        holder.itemView.setOnClickListener(view -> onItemClicked(item, holder, view));
    }

    /**
     * Checks the status in order and the first match wins, giving nine possible label and colour
     * pairs. Labels come from StringEncrypt.r. Colours come from ConstEncrypt.a, except for the
     * last two branches, which read colour resources. Both bind paths call this method.
     */
    public final void bindStatus(@NonNull EpisodeViewHolder holder, @NonNull DownloadItem item) {
        int status = item.status;
        if (JniBridge.jeq(status, 1, -1619704828, 712642306, 1083636187)) {
            holder.statusView.setText(StringEncrypt.r(new int[]{54236, 40757, 35888}, -866676284));
            holder.statusView.setTextColor(ConstEncrypt.a(962613322, 869823588));
        } else if (JniBridge.jeq(status, 2, -935791348, 1275550495, 1906711758)) {
            holder.statusView.setText(StringEncrypt.r(new int[]{14765, 28346, 35888}, -866676284));
            holder.statusView.setTextColor(ConstEncrypt.a(-2045269879, -1930920910));
        } else if (JniBridge.jeq(status, 3, -1879106167, -825651283, -1263591175)) {
            holder.statusView.setText(StringEncrypt.r(new int[]{58763, 27272, 35888}, -866676284));
            holder.statusView.setTextColor(ConstEncrypt.a(-1119754054, -1212269567));
        } else if (JniBridge.jeq(status, 4, 154083306, -8716355, 63722122)) {
            holder.statusView.setText(StringEncrypt.r(new int[]{59722, 32044, 35888}, -866676284));
            holder.statusView.setTextColor(ConstEncrypt.a(253964823, 88414410));
        } else if (JniBridge.jeq(status, 5, 1371853605, 1143960656, -529394264)) {
            holder.statusView.setText(StringEncrypt.r(new int[]{57815, 22607, 35888}, -866676284));
            holder.statusView.setTextColor(ConstEncrypt.a(-305511071, -411934385));
        } else if (JniBridge.jeq(status, ConstEncrypt.a(1823085913, -1724668030), -1513905592, 1614576257, 812018196)) {
            holder.statusView.setText(StringEncrypt.r(new int[]{60860, 21158, 40973}, -866676284));
            holder.statusView.setTextColor(ConstEncrypt.a(2084761181, 1989669840));
        } else if (JniBridge.jeq(status, ConstEncrypt.a(-1850116792, 1679869842), 1737368297, 290361651, -2091319033)) {
            holder.statusView.setText(StringEncrypt.r(new int[]{59775, 33807}, -866676284));
            holder.statusView.setTextColor(ConstEncrypt.a(22432159, 188463220));
        } else if (JniBridge.jeq(status, ConstEncrypt.a(1216284786, -1108952410), 2066773814, -1627234478, 296458937)) {
            holder.statusView.setText(StringEncrypt.r(new int[]{55140, 22707, 37752}, -866676284));
            holder.statusView.setTextColor(ConstEncrypt.a(-553695950, -728141841));
        } else if (JniBridge.jeq(status, ConstEncrypt.a(70180248, -239636659), 1931535099, 987110761, -1133556401)) {
            holder.statusView.setText(StringEncrypt.r(new int[]{60860, 18209, 19808}, -866676284));
            holder.statusView.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.download_select_status_downloaded));
        } else {
            holder.statusView.setText(StringEncrypt.r(new int[]{55140, 18209, 19808}, -866676284));
            holder.statusView.setTextColor(androidx.core.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.download_select_status_not_downloaded));
        }

        // Set on every path, so a status label is always shown after binding.
        holder.statusView.setVisibility(View.VISIBLE);
    }

    public final void onItemClicked(DownloadItem item, @NonNull EpisodeViewHolder holder, View view) {
        // A click on a disabled item does nothing at all: no toggle, no redraw, no listener call.
        if (JniBridge.ji(item.enabled ? 1 : 0, 1441447301, 1982881749, -700231539) == 0) {
            return;
        }

        int status = item.status;
        // Items in any of these states cannot be toggled.
        if (!JniBridge.jeq(status, 1, -1266563955, 1751954946, 695517266)
                && !JniBridge.jeq(status, 2, 1251486845, -1555538996, 474596716)
                && !JniBridge.jeq(status, 3, -1269547726, -967813337, -2019698488)
                && !JniBridge.jeq(status, 4, -1165548181, -383055921, -1506439047)
                && !JniBridge.jeq(status, 5, -195381690, -801789772, -772363217)
                && !JniBridge.jeq(status, ConstEncrypt.a(1050390729, -889060846), 335237577, -404997714, 29285050)
                && !JniBridge.jeq(status, ConstEncrypt.a(-706753493, 541490942), -1226234734, 1992685688, 901082679)) {
            // selected becomes true when JniBridge.ji returns zero for the current flag, and false
            // otherwise.
            item.selected = JniBridge.ji(item.selected ? 1 : 0, -1413769388, 2144076706, 569255467) == 0;
            // Uses the holder's binding position at click time rather than the position from bind
            // time, so the right row is redrawn even after items have moved.
            notifyItemChanged(holder.getBindingAdapterPosition());
            // The count is reported only when a toggle actually happened. Clicks on excluded
            // statuses never reach this point.
            if (JniBridge.jo(listener, -1775485267, 2065024295, 413157719) != null) {
                listener.onSelectionChanged(getSelectedCount());
            }
        }
    }

    public @NonNull EpisodeViewHolder inflateViewHolder(@NonNull ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_select, parent, false);
        return new EpisodeViewHolder(view);
    }
}
