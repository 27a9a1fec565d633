/*
 * Turns a list of TaskBean records into RecyclerView rows for a task screen. Each row shows an
 * icon tile, a title, a reward subtitle, either a count bar or an online-time bar with milestone
 * chips, and an action button. submitList swaps the backing list and applies a DiffUtil result
 * built from before and after snapshots, while updateTask replaces one entry in place.
 * onBindViewHolder reads the bean at a position, picks its style through resolveStyle and sends
 * clicks through the handle methods to the OnTaskActionListener. Several methods first read a
 * native check code and return early with a default value when the code is not 0.
 */
package com.video.activity;

import android.TaskBean;
import android.RuntimeThrower;
import android.UnsupportedHelper;
import android.NonInstantiable;
import android.StateTwoHandler;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class TaskCenterAdapter extends RecyclerView.Adapter<TaskCenterAdapter.TaskViewHolder> {
    /**
     * Shared by every adapter instance. hasSameContents uses it to serialize both beans, so any
     * field Gson writes takes part in the content comparison.
     */
    public static final Gson GSON = new Gson();
    /**
     * Item identity is decided by taskKey alone and content equality by hasSameContents. The
     * anonymous Callback inside submitList calls this object for each pair of positions.
     */
    public static final DiffUtil.ItemCallback<TaskBean> DIFF_CALLBACK = new DiffUtil.ItemCallback<TaskBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull TaskBean oldItem, @NonNull TaskBean newItem) {
            // native check; any non-zero result is handled and aborts the call
            int check = JniBridge.x1(737130345);
            // Codes are routed as follows: 1 goes to UnsupportedHelper, 2 to StateTwoHandler, 3 to
            // RuntimeThrower and any other non-zero value to NonInstantiable. Every branch returns
            // false, so DiffUtil then treats the pair as different items, which means a removal
            // plus an insertion.
            if (check != 0) {
                if (check != 1) {
                    if (check != 2) {
                        if (check != 3) {
                            NonInstantiable.handle();
                            return false;
                        }
                        RuntimeThrower.handle();
                        return false;
                    }
                    StateTwoHandler.handle();
                    return false;
                }
                UnsupportedHelper.handle();
                return false;
            }
            return isSameTask(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull TaskBean oldItem, @NonNull TaskBean newItem) {
            // Uses the same code routing as areItemsTheSame. Here a false result only forces the
            // row to be rebound.
            int check = JniBridge.x(-860182462);
            if (check != 0) {
                if (check != 1) {
                    if (check != 2) {
                        if (check != 3) {
                            NonInstantiable.handle();
                            return false;
                        }
                        RuntimeThrower.handle();
                        return false;
                    }
                    StateTwoHandler.handle();
                    return false;
                }
                UnsupportedHelper.handle();
                return false;
            }
            return hasSameContents(oldItem, newItem);
        }

        // Objects.equals makes two null taskKeys compare equal, so beans without a key all count
        // as the same item.
        public boolean isSameTask(TaskBean oldItem, TaskBean newItem) {
            return Objects.equals(oldItem.taskKey, newItem.taskKey);
        }

        // The Gson comparison runs only when the jac call returns false. Identical JSON output
        // then counts as unchanged. A change in any serialized field, even one that
        // onBindViewHolder never shows, makes the row rebind.
        public boolean hasSameContents(TaskBean oldItem, TaskBean newItem) {
            return JniBridge.jac(oldItem, newItem, 1047874463, 1066448058, -193180168)
                    || JniBridge.ji(GSON.toJson(oldItem).equals(GSON.toJson(newItem)) ? 1 : 0, -1135931112,
                    -1703517002, -744175757) != 0;
        }
    };

    /**
     * The positions used by binding index into this list. In the code shown, only submitList and
     * updateTask change it, and both notify the adapter afterwards.
     */
    public final List<TaskBean> items = new ArrayList<>();
    /**
     * Can be null. Each handle method compares JniBridge.jo's result for it with null and skips
     * the callback in that case.
     */
    public final OnTaskActionListener listener;

    /**
     * onTaskClick serves both the gold action button and the pill button. onMilestoneClick also
     * receives the value of the tapped milestone.
     */
    public interface OnTaskActionListener {
        void onTaskClick(@NonNull TaskBean task, @NonNull View anchor);
        void onMilestoneClick(@NonNull TaskBean task, int milestoneValue, @NonNull View anchor);
    }

    public TaskCenterAdapter(OnTaskActionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the same static instance that the diff comparison uses, not a new Gson.
     */
    public static Gson getGson() {
        return GSON;
    }

    /**
     * Replaces the whole list and animates only the differences. When the native check fails, the
     * list and the displayed rows stay exactly as they were.
     */
    public void submitList(List<TaskBean> tasks) {
        int check = JniBridge.x2(-956975585);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.handle();
                        return;
                    }
                    RuntimeThrower.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            UnsupportedHelper.handle();
            return;
        }
        // The old contents are copied before items is cleared below, because the diff must read
        // the old list after the new one is already in place.
        List<TaskBean> oldSnapshot = new ArrayList<>(items);
        // Copying tasks keeps later changes to the caller's list out of the adapter. When
        // JniBridge.jo returns null for tasks, an empty list is used, so every current row is
        // removed.
        List<TaskBean> newSnapshot = JniBridge.jo(tasks, 1910370133, -1578008747, 632627933) == null
                ? new ArrayList<>() : new ArrayList<>(tasks);
        // calculateDiff runs synchronously on the calling thread and, through this overload, also
        // detects moves. Both snapshots must stay unchanged until it returns.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldSnapshot.size();
            }

            @Override
            public int getNewListSize() {
                return newSnapshot.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // A non-zero code makes every pair unmatched. The update then becomes a full
                // removal and reinsertion of the rows.
                int check = JniBridge.x(-955740980);
                if (check != 0) {
                    if (check != 1) {
                        if (check != 2) {
                            if (check != 3) {
                                NonInstantiable.handle();
                                return false;
                            }
                            RuntimeThrower.handle();
                            return false;
                        }
                        StateTwoHandler.handle();
                        return false;
                    }
                    UnsupportedHelper.handle();
                    return false;
                }
                return DIFF_CALLBACK.areItemsTheSame(oldSnapshot.get(oldItemPosition), newSnapshot.get(newItemPosition));
            }

            // Example: appending one task to a 3-item list. Old position 2 was last, but new
            // position 2 is not, so that row rebinds and its divider comes back even though its
            // bean did not change.
            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // the last row also differs in its divider, so "is last" must match too
                return JniBridge.jeq(
                        JniBridge.jeq(oldItemPosition, oldSnapshot.size() - 1, 2120862914, 901695597, -1102137742) ? 1 : 0,
                        JniBridge.jeq(newItemPosition, newSnapshot.size() - 1, -232277568, -103889139, -26162160) ? 1 : 0,
                        1832051433, -485980026, 2074335410)
                        && JniBridge.ji(DIFF_CALLBACK.areContentsTheSame(oldSnapshot.get(oldItemPosition),
                        newSnapshot.get(newItemPosition)) ? 1 : 0, -772914208, 498880369, 969653836) != 0;
            }
        });
        // items is swapped only after the diff is computed. dispatchUpdatesTo must come next so
        // the adapter's notifications match the new getItemCount.
        items.clear();
        items.addAll(newSnapshot);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Linear search that returns the first match, so with duplicate keys only the earliest index
     * is found. A null key gives -1, and items whose taskKey is null never match.
     */
    public int indexOfTask(String taskKey) {
        if (JniBridge.jo(taskKey, 1321846896, -2070561278, 1069925551) == null) return -1;
        for (int i = 0; !JniBridge.jge(i, items.size(), -1509195280, 1708833121, 910723660); i++) {
            if (JniBridge.ji(taskKey.equals(items.get(i).taskKey) ? 1 : 0, -1591448985, -204637729, -1485790875) != 0) return i;
        }
        return -1;
    }

    /**
     * Replaces a task without moving it, and notifyItemChanged rebinds only that row. A null task
     * or an unknown key returns false and adds nothing. The new bean is not compared with the old
     * one.
     */
    public boolean updateTask(TaskBean task) {
        if (JniBridge.jo(task, 1980852391, -1182000715, 973390799) == null) return false;
        int index = indexOfTask(task.taskKey);
        if (index < 0) return false;
        items.set(index, task);
        notifyItemChanged(index);
        return true;
    }

    /**
     * Counts tasks whose status is not 2, which is the status that onBindViewHolder shows with a
     * disabled button. A failed check returns 0, the same result as an empty list.
     */
    public int countIncomplete() {
        int check = JniBridge.x(1159749916);
        int count = 0;
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.handle();
                        return 0;
                    }
                    RuntimeThrower.handle();
                    return 0;
                }
                StateTwoHandler.handle();
                return 0;
            }
            UnsupportedHelper.handle();
            return 0;
        }
        Iterator<TaskBean> iterator = items.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 63650364, 761220721, -619854192) != 0) {
            if (!JniBridge.jeq(iterator.next().status, 2, 885841526, 877785198, -184247099)) {
                count++;
            }
        }
        return count;
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params of the row's root are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_task_center_task, parent, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
        int check = JniBridge.x(106033458);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.handle();
                        return;
                    }
                    RuntimeThrower.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            UnsupportedHelper.handle();
            return;
        }
        // The context is taken from the row itself, so color and resource lookups use that view's
        // theme.
        Context context = holder.itemView.getContext();
        TaskBean task = items.get(position);

        // The array holds a drawable id, a color id and a third int. Only the first two are read
        // here.
        int[] vector = resolveStyle(task);
        holder.icon.setImageResource(vector[0]);
        // The icon tint is cleared so the drawable keeps its own colors, and the tile color goes
        // on the background tint instead. Without this a recycled holder could keep a tint set
        // elsewhere.
        holder.icon.setImageTintList(null);
        holder.iconBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, vector[1])));

        // An empty or null title falls back to a fixed string. The subtitle is trimmed, so a
        // whitespace-only subtitle such as "  " becomes empty and the row shows only the fixed
        // reward prefix followed by rewardExp.
        holder.titleText.setText(JniBridge.ji(TextUtils.isEmpty(task.title) ? 1 : 0, 181968726, 1863758265, -1873306574) != 0
                ? StringEncrypt.r(new int[0], 1431986662) : task.title);
        String subtitle = JniBridge.ji(TextUtils.isEmpty(task.subtitle) ? 1 : 0, 1945115085, 2062104133, -58679979) != 0
                ? StringEncrypt.r(new int[0], 1431986662) : task.subtitle.trim();
        holder.subtitleText.setText(JniBridge.ji(subtitle.isEmpty() ? 1 : 0, 834539578, -1032222584, 106834543) != 0
                ? StringEncrypt.r(new int[] { 47122, 58677, 58546, 58281, 8897 }, 1431986662) + task.rewardExp
                : subtitle + StringEncrypt.r(new int[] { 50941, 32526, 46254, 40262, 47206, 8955, 35910, 50305 }, 1431986662) + task.rewardExp);

        // target is at least 1, so ProgressBar max is never 0; for example targetCount 0 gives 1.
        // Without jump, progress is capped at target (7 with target 5 shows 5). With jump,
        // claimedCount is only floored at 0, so claimedCount 8 shows 8 and 5 in the text while the
        // bar stops at 5.
        int target = Math.max(1, task.targetCount);
        boolean jump = task.isTriggerKeyMatched();
        int progress = JniBridge.ji(jump ? 1 : 0, 482942426, 146760154, -504377635) != 0
                ? task.claimedCount : Math.min(task.progress, target);
        progress = Math.max(0, progress);
        holder.countText.setText(progress + StringEncrypt.r(new int[] { 50930 }, 1431986662) + target);
        holder.countProgress.setMax(target);
        holder.countProgress.setProgress(Math.min(progress, target));
        // The count row is shown only when jump is false.
        holder.countContainer.setVisibility(JniBridge.ji(jump ? 1 : 0, 525684230, 323449930, -108296047) != 0
                ? ConstEncrypt.a(-91716570, 252786419) : View.VISIBLE);

        // Holders are recycled, so the old listener is cleared first. Otherwise a row now shown as
        // disabled would keep a lambda bound to a different task.
        holder.actionButton.setOnClickListener(null);
        // The checks run in order: status 2 gets a disabled label, status 1 a clickable gold
        // button, a custom jump target without jump a pill button, and everything else a disabled
        // label showing progress and target. A jump task with any other status therefore ends in
        // the last branch.
        if (JniBridge.jeq(task.status, 2, -1715197923, -1904569273, -500756857)) {
            styleDisabledButton(context, holder.actionButton, StringEncrypt.r(new int[] { 39727, 9269, 54942 }, 1431986662));
        } else if (JniBridge.jeq(task.status, 1, -139119320, 1215145147, 1245782862)) {
            styleGoldButton(context, holder.actionButton, StringEncrypt.r(new int[] { 24155, 11375 }, 1431986662));
            holder.actionButton.setOnClickListener(view -> handleTaskClick(task, view));
        } else if (JniBridge.ji(task.hasCustomJumpTarget() ? 1 : 0, 901513801, -945703647, 126092725) != 0
                && JniBridge.ji(jump ? 1 : 0, 2037263784, -1556710481, 801236186) == 0) {
            stylePillButton(context, holder.actionButton, StringEncrypt.r(new int[] { 38246, 9269, 54942 }, 1431986662));
            holder.actionButton.setOnClickListener(view -> handleOnlineClick(task, view));
        } else {
            styleDisabledButton(context, holder.actionButton, StringEncrypt.r(new int[] { 40273, 7593, 46254 }, 1431986662)
                    + Math.max(0, progress) + StringEncrypt.r(new int[] { 50930 }, 1431986662) + target);
        }

        // The online block's visibility follows jump. When it is hidden, the milestone chips are
        // removed so a recycled row does not show another task's chips.
        boolean showOnline = JniBridge.ji(jump ? 1 : 0, -860653296, 300115731, 684305630) != 0;
        holder.onlineText.setVisibility(showOnline ? View.VISIBLE : ConstEncrypt.a(-124034261, 218288638));
        holder.onlineContainer.setVisibility(showOnline ? View.VISIBLE : ConstEncrypt.a(1967381250, -2133169705));
        if (showOnline) {
            bindOnlineProgress(holder, task);
            bindMilestones(context, holder, task);
        } else {
            holder.milestonesContainer.removeAllViews();
        }

        // Only the row at the position computed from items.size() and 1 by JniBridge.g gets the
        // non-VISIBLE constant. This dependence on being the last row is why submitList also
        // compares the "is last" state.
        holder.divider.setVisibility(JniBridge.jeq(position, JniBridge.g(items.size(), 1), -1735108114, 1435097685, 948187494)
                ? ConstEncrypt.a(52702195, -155346650) : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * minutes is the floored-at-0 progress divided by a constant. The bar target is the largest
     * milestone value from getTargetCount, and both the bar and its text cap minutes at that
     * target. A failed check leaves the online views as they were last bound.
     */
    public final void bindOnlineProgress(@NonNull TaskViewHolder holder, @NonNull TaskBean task) {
        int check = JniBridge.x1(1210145142);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.handle();
                        return;
                    }
                    RuntimeThrower.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            UnsupportedHelper.handle();
            return;
        }
        // Integer division truncates, so progress below the divisor shows 0 minutes.
        int minutes = Math.max(0, task.progress) / ConstEncrypt.a(-264601040, 94580945);
        int target = getTargetCount(task);
        holder.onlineText.setText(StringEncrypt.r(new int[] { 34839, 6748, 59772, 27211, 21985 }, 1431986662) + minutes
                + StringEncrypt.r(new int[] { 38107, 60198 }, 1431986662));
        holder.onlineProgress.setMax(Math.max(1, target));
        holder.onlineProgress.setProgress(Math.min(minutes, target));
        holder.onlineProgressText.setText(Math.min(minutes, target) + StringEncrypt.r(new int[] { 50930 }, 1431986662) + target);
    }

    /**
     * Rebuilds the chip row on every bind. The old chips are removed first, before the null and
     * empty checks, so a task without milestones leaves the container empty.
     */
    public final void bindMilestones(@NonNull Context context, @NonNull TaskViewHolder holder, @NonNull TaskBean task) {
        holder.milestonesContainer.removeAllViews();
        if (JniBridge.jo(task.milestones, 116794353, 1669444015, -1863442301) == null
                || JniBridge.ji(task.milestones.isEmpty() ? 1 : 0, -809608750, 1345203332, 1779025803) != 0) return;

        float density = context.getResources().getDisplayMetrics().density;
        // The gap and chip height are dp constants multiplied by screen density and rounded to
        // whole pixels.
        int gap = Math.round(ConstEncrypt.c(-2114914495, 883508636) * density);
        for (int i = 0; !JniBridge.jge(i, task.milestones.size(), 601698705, 1043735060, -395140776); i++) {
            TaskBean.Milestone milestone = task.milestones.get(i);
            TextView view = new TextView(context);
            view.setGravity(ConstEncrypt.a(739942968, -645721868));
            view.setTextSize(ConstEncrypt.c(18730902, -1247511221));
            view.setSingleLine(true);
            view.setIncludeFontPadding(false);
            // Width 0 with weight 1 makes all chips share the row width equally, whatever the
            // length of their text.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, Math.round(ConstEncrypt.c(483435588, -1464265063) * density), 1.0f);
            // Only chips after the first get a start margin, so n chips have n-1 gaps and no
            // leading gap.
            if (i > 0) {
                params.setMarginStart(gap);
            }
            view.setLayoutParams(params);

            // claimed is checked before reached, so a chip that is both shows the disabled claimed
            // label. Only reached and unclaimed chips get a click listener.
            if (JniBridge.ji(milestone.claimed ? 1 : 0, -1016210507, 1862272989, 1509191349) != 0) {
                styleDisabledButton(context, view, StringEncrypt.r(new int[] { 39727, 59199, 59224 }, 1431986662));
            } else if (JniBridge.ji(milestone.reached ? 1 : 0, -3831181, -174697922, -3511664) != 0) {
                styleGoldButton(context, view, StringEncrypt.r(new int[] { 24155, 11375 }, 1431986662) + milestone.value
                        + StringEncrypt.r(new int[] { 38107, 60198, 60888, 45368 }, 1431986662));
                // The value is copied into a local so the lambda captures it, not the milestone
                // object.
                int value = milestone.value;
                view.setOnClickListener(v -> handleMilestoneClick(task, value, v));
            } else {
                styleDisabledButton(context, view, StringEncrypt.r(new int[] { 41463, 61447 }, 1431986662) + milestone.value
                        + StringEncrypt.r(new int[] { 38107, 60198, 60888, 45368 }, 1431986662));
            }
            holder.milestonesContainer.addView(view);
        }
    }

    /**
     * Used only by the gold action button. It runs its own native check before notifying the
     * listener.
     */
    public final void handleTaskClick(@NonNull TaskBean task, @NonNull View view) {
        int check = JniBridge.x1(534287170);
        if (check != 0) {
            if (check != 1) {
                if (check != 2) {
                    if (check != 3) {
                        NonInstantiable.handle();
                        return;
                    }
                    RuntimeThrower.handle();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            UnsupportedHelper.handle();
            return;
        }
        if (JniBridge.jo(listener, -772839704, -1984111872, -1379266763) != null) listener.onTaskClick(task, view);
    }

    /**
     * The pill button goes to the same onTaskClick as the gold button, without the native check
     * that handleTaskClick performs.
     */
    public final void handleOnlineClick(@NonNull TaskBean task, @NonNull View view) {
        if (JniBridge.jo(listener, 1242203833, 912618711, -1980350285) != null) listener.onTaskClick(task, view);
    }

    public final void handleMilestoneClick(@NonNull TaskBean task, int value, @NonNull View view) {
        if (JniBridge.jo(listener, -166640564, 177533910, 152831303) != null) listener.onMilestoneClick(task, value, view);
    }

    /**
     * Returns the largest milestone value, so values 30, 60 and 120 give 120. When there are no
     * milestones, or when no value is above 0, the ConstEncrypt constant is returned instead.
     */
    public static int getTargetCount(@NonNull TaskBean task) {
        int target = 0;
        if (JniBridge.jo(task.milestones, 1022275709, 2031186300, -1335462948) != null) {
            Iterator<TaskBean.Milestone> iterator = task.milestones.iterator();
            while (JniBridge.ji(iterator.hasNext() ? 1 : 0, 1471192408, 184201094, -1462534141) != 0) {
                target = Math.max(target, iterator.next().value);
            }
        }
        return target > 0 ? target : ConstEncrypt.a(737218744, -563568039);
    }

    /**
     * A style found through the icon key always wins. Only when getStyleForKey returns null does
     * the triggerKey-based default apply, which means the result is never null.
     */
    public static int[] resolveStyle(@NonNull TaskBean task) {
        int[] style = getStyleForKey(task.icon);
        return JniBridge.jo(style, 1535910411, 900328407, -1682146559) != null ? style : getDefaultStyle(task.triggerKey);
    }

    /**
     * The first switch narrows the key by hashCode, and the equals call inside each case rules out
     * hash collisions. Each match gives an index from 0 to 8, some of them from ConstEncrypt. A
     * null or unknown key, or a collision that fails equals, gives -1 and so null.
     */
    public static int[] getStyleForKey(String key) {
        if (JniBridge.jo(key, -1722753833, -1906433137, -493400699) == null) return null;
        int index;
        switch (key.hashCode()) {
            case -1405959847:
                index = JniBridge.ji(key.equals(StringEncrypt.r(new int[] { 50876, 32719, 46319, 58365, 8843, 29365 }, 1431986662)) ? 1 : 0,
                        2115139124, 2092011514, -147174637) != 0 ? ConstEncrypt.a(927604470, -1026315220) : -1;
                break;
            case 3108362:
                index = JniBridge.ji(key.equals(StringEncrypt.r(new int[] { 50872, 32733, 46311, 58365 }, 1431986662)) ? 1 : 0,
                        1450569426, 2093630899, -551151172) != 0 ? 1 : -1;
                break;
            case 3321751:
                index = JniBridge.ji(key.equals(StringEncrypt.r(new int[] { 50865, 32720, 46309, 58348 }, 1431986662)) ? 1 : 0,
                        -617846547, 1845438577, 1128985153) != 0 ? 4 : -1;
                break;
            case 3540562:
                index = JniBridge.ji(key.equals(StringEncrypt.r(new int[] { 50862, 32717, 46319, 58363 }, 1431986662)) ? 1 : 0,
                        335544599, 1362752645, -1331673265) != 0 ? 2 : -1;
                break;
            case 94627080:
                index = JniBridge.ji(key.equals(StringEncrypt.r(new int[] { 50878, 32721, 46315, 58346, 8833 }, 1431986662)) ? 1 : 0,
                        -472800474, -1050414735, -684990326) != 0 ? 3 : -1;
                break;
            case 94755854:
                index = JniBridge.ji(key.equals(StringEncrypt.r(new int[] { 50878, 32725, 46305, 58346, 8833 }, 1431986662)) ? 1 : 0,
                        130265366, -469152736, 374558699) != 0 ? ConstEncrypt.a(-1315967287, 1142316050) : -1;
                break;
            case 99151942:
                index = JniBridge.ji(key.equals(StringEncrypt.r(new int[] { 50869, 32732, 46319, 58363, 8862 }, 1431986662)) ? 1 : 0,
                        257182921, -906178770, 858861882) != 0 ? 5 : -1;
                break;
            case 950398559:
                index = JniBridge.ji(key.equals(StringEncrypt.r(new int[] { 50878, 32726, 46307, 58340, 8847, 29353, 35858 }, 1431986662)) ? 1 : 0,
                        1269461878, -944898081, 2040413812) != 0 ? 0 : -1;
                break;
            case 2005378358:
                index = JniBridge.ji(key.equals(StringEncrypt.r(new int[] { 50879, 32726, 46305, 58338, 8839, 29350, 35860, 50369 }, 1431986662)) ? 1 : 0,
                        900005838, 1027370357, -50257818) != 0 ? ConstEncrypt.a(-815225016, 988878237) : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Each array holds a drawable, a tile color and a third int, in the same order that
        // onBindViewHolder reads.
        switch (index) {
            case 0:
                return new int[] { R.drawable.ic_task2_comment, R.color.mine2_tile_mint, ConstEncrypt.a(1448231964, 1558791868) };
            case 1:
                return new int[] { R.drawable.ic_task2_edit, R.color.mine2_tile_blue, ConstEncrypt.a(1448999709, 1552466998) };
            case 2:
                return new int[] { R.drawable.ic_task2_star, R.color.mine2_tile_gold, ConstEncrypt.a(518574083, 344048366) };
            case 3:
                return new int[] { R.drawable.ic_task2_task_check, R.color.mine2_tile_mint, ConstEncrypt.a(-43264669, -137308221) };
            case 4:
                return new int[] { R.drawable.ic_task2_like, R.color.mine2_tile_blue, ConstEncrypt.a(1694483948, 1848310471) };
            case 5:
                return new int[] { R.drawable.ic_task2_heart, R.color.mine2_tile_pink, ConstEncrypt.a(663607829, 769919556) };
            case 6:
                return new int[] { R.drawable.ic_task2_clock, R.color.mine2_tile_violet, ConstEncrypt.a(347965620, 514348697) };
            case 7:
                return new int[] { R.drawable.ic_task2_avatar, R.color.mine2_tile_blue, ConstEncrypt.a(-1846061146, -1692243827) };
            case 8:
                return new int[] { R.drawable.ic_task2_bookmark, R.color.mine2_tile_orange, ConstEncrypt.a(946627399, 839539670) };
            default:
                return null;
        }
    }

    /**
     * The literal is always the receiver of equals, so a null triggerKey simply fails each test.
     * Three keys have their own styles, and every other key, null included, gets the list icon.
     */
    public static int[] getDefaultStyle(String triggerKey) {
        if (JniBridge.ji(StringEncrypt.r(new int[] { 50858, 32728, 46330, 58346, 8834, 29336, 35858, 50371, 3821, 27041 }, 1431986662)
                .equals(triggerKey) ? 1 : 0, -210425358, 1474250398, 1362353585) != 0) {
            return new int[] { R.drawable.ic_task2_video, R.color.mine2_tile_mint, ConstEncrypt.a(2136570536, 1977776136) };
        }
        if (JniBridge.ji(StringEncrypt.r(new int[] { 50862, 32720, 46313, 58343, 8885, 29358, 35848 }, 1431986662)
                .equals(triggerKey) ? 1 : 0, -1060601764, 725901928, 504713449) != 0) {
            return new int[] { R.drawable.ic_task2_task_check, R.color.mine2_tile_mint, ConstEncrypt.a(-741241079, -647328343) };
        }
        if (JniBridge.ji(StringEncrypt.r(new int[] { 50863, 32732, 46329, 58344, 8856, 29347, 35897, 50379, 3812 }, 1431986662)
                .equals(triggerKey) ? 1 : 0, -1789838339, -1553559246, -1012000750) != 0) {
            return new int[] { R.drawable.ic_task2_gift, R.color.mine2_tile_gold, ConstEncrypt.a(-1585819030, -1424801657) };
        }
        return new int[] { R.drawable.ic_task2_list, R.color.mine2_tile_slate, ConstEncrypt.a(-1178252726, -1291353295) };
    }

    /**
     * Enabled and clickable-looking, using the gold background and its matching text color.
     */
    public static void styleGoldButton(@NonNull Context context, @NonNull TextView view, @NonNull String text) {
        view.setText(text);
        view.setEnabled(true);
        view.setBackgroundResource(R.drawable.bg_task2_btn_gold);
        view.setTextColor(ContextCompat.getColor(context, R.color.task2_on_gold));
    }

    /**
     * Enabled, with the pill background. onBindViewHolder uses it for the button that leads to
     * handleOnlineClick.
     */
    public static void stylePillButton(@NonNull Context context, @NonNull TextView view, @NonNull String text) {
        view.setText(text);
        view.setEnabled(true);
        view.setBackgroundResource(R.drawable.bg_mine2_pill);
        view.setTextColor(ContextCompat.getColor(context, R.color.player2_on_primary));
    }

    /**
     * setEnabled(false) stops the view from handling clicks. The chip background and the muted
     * color mark it as inactive.
     */
    public static void styleDisabledButton(@NonNull Context context, @NonNull TextView view, @NonNull String text) {
        view.setText(text);
        view.setEnabled(false);
        view.setBackgroundResource(R.drawable.bg_task2_chip);
        view.setTextColor(ContextCompat.getColor(context, R.color.mine2_sub));
    }

    /**
     * Looks up each child view once per inflated row, so binding never calls findViewById. Every
     * id must exist in item_task_center_task, otherwise the field is null and binding fails on it.
     */
    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout iconBackground;
        public final ImageView icon;
        public final TextView titleText;
        public final TextView subtitleText;
        public final TextView onlineText;
        public final TextView actionButton;
        public final TextView countText;
        public final View countContainer;
        public final ProgressBar countProgress;
        public final LinearLayout onlineContainer;
        public final ProgressBar onlineProgress;
        public final TextView onlineProgressText;
        public final LinearLayout milestonesContainer;
        public final View divider;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            iconBackground = itemView.findViewById(R.id.fl_task_icon_bg);
            icon = itemView.findViewById(R.id.iv_task_icon);
            titleText = itemView.findViewById(R.id.tv_task_title);
            subtitleText = itemView.findViewById(R.id.tv_task_subtitle);
            onlineText = itemView.findViewById(R.id.tv_task_online_text);
            actionButton = itemView.findViewById(R.id.btn_task_action);
            countText = itemView.findViewById(R.id.tv_task_count);
            countContainer = itemView.findViewById(R.id.ll_task_count);
            countProgress = itemView.findViewById(R.id.pb_task_count);
            onlineContainer = itemView.findViewById(R.id.ll_task_online);
            onlineProgress = itemView.findViewById(R.id.pb_task_online);
            onlineProgressText = itemView.findViewById(R.id.tv_task_online_progress);
            milestonesContainer = itemView.findViewById(R.id.ll_task_milestones);
            divider = itemView.findViewById(R.id.v_task_divider);
        }
    }
}
