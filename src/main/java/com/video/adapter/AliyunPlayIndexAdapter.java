/*
 * Shows a list of CheckIndexInfo episode entries and marks checked rows with a highlighted
 * background, a special text color and a PlayingIndicatorView whose playing flag follows the
 * adapter's playing field. selectedIndex is set from outside and marks one position to animate on
 * its next bind; binding that checked position resets it to -1, so the animation runs once. The
 * adapter holds the RecyclerView it is attached to, which lets updatePlayingState update visible
 * rows without a rebind. Several entry points first call a JniBridge state method; for a non-zero
 * result they call one of four fail helpers and return a default instead of doing their work. Taps
 * and long presses are forwarded by position to the two listener interfaces.
 */
package com.video.adapter;

import android.UnsupportedHelper;
import android.RuntimeThrower;
import android.content.Context;
import android.EpisodeSelectAnimator;
import android.CheckIndexInfo;
import android.text.TextUtils;
import android.ThemeColors2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.NonInstantiable;
import android.StateTwoHandler;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.view.PlayingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AliyunPlayIndexAdapter extends BaseQuickAdapter<CheckIndexInfo, QuickViewHolder> {
    public final int layoutResId;
    /**
     * Selects the player2 colors for checked rows and is the first choice in getItemBackground, so
     * it wins over useOutlineStyle when both are set.
     */
    public final boolean usePlayer2Style;
    public final boolean useOutlineStyle;
    /**
     * Adapter position to animate on its next bind; -1 means none. A bind of that position while
     * it is checked resets it to -1.
     */
    public int selectedIndex = -1;
    /**
     * Starts true. Each shown indicator reads it, both in updatePlayingState and in showIndicator.
     */
    public boolean playing = true;
    /**
     * Set on attach and cleared on detach. While it is null, updatePlayingState stores the new
     * flag and returns without touching any views.
     */
    public RecyclerView recyclerView;

    public AliyunPlayIndexAdapter(int layoutResId, boolean useOutlineStyle, boolean usePlayer2Style) {
        super(new ArrayList<>());
        this.layoutResId = layoutResId;
        this.useOutlineStyle = useOutlineStyle;
        this.usePlayer2Style = usePlayer2Style;
    }

    public interface IndexClickListener {
        void onIndexClick(int position);
    }

    public interface IndexLongClickListener {
        boolean onIndexLongClick(int position);
    }

    public IndexClickListener indexClickListener;
    public IndexLongClickListener indexLongClickListener;

    /**
     * Returns early when JniBridge.jeq reports the old and new flags as equal. Otherwise it stores
     * the flag first, so rows bound later pick it up through showIndicator even when no
     * RecyclerView is held.
     */
    public void updatePlayingState(boolean isPlaying) {
        if (JniBridge.jeq(this.playing ? 1 : 0, isPlaying ? 1 : 0, -1910227325, 339046557, 1871248579)) return;
        this.playing = isPlaying;
        RecyclerView rv = this.recyclerView;
        if (JniBridge.jo(rv, 1840105395, 1843501092, -170529462) == null) return;

        List<CheckIndexInfo> data = getItems();
        // Walks every item, not only the visible ones, and only updates items whose check flag
        // gives a non-zero JniBridge.ji result.
        for (int i = 0, size = data.size(); !JniBridge.jge(i, size, 1882424406, -1826981733, 380653072); i++) {
            if (JniBridge.ji(data.get(i).getCheck() ? 1 : 0, -461965974, 554444860, 820211595) != 0) {
                // Returns null for positions with no laid-out holder, such as off-screen rows;
                // those are skipped and get the flag on their next bind.
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                if (JniBridge.jo(holder, -839216863, 702993218, 293990590) == null) continue;

                PlayingIndicatorView indicator = holder.itemView.findViewById(R.id.v_playing_indicator);
                if (JniBridge.jo(indicator, -1024080944, 1206207256, 1888039445) != null) {
                    indicator.setPlaying(isPlaying);
                }
            }
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Native state check; any non-zero state aborts.
        int state = JniBridge.x2(2074038084);
        // States 1, 2 and 3 each go to their own fail helper, and every other non-zero value goes
        // to NonInstantiable. The null return is reached only if that helper returns normally.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.fail();
                    } else {
                        UnsupportedHelper.fail();
                    }
                } else {
                    StateTwoHandler.fail();
                }
            } else {
                RuntimeThrower.fail();
            }
            return null;
        }
        // createIndexViewHolder runs its own state check, so a holder is built only when both
        // checks give 0.
        return createIndexViewHolder(context, parent, viewType);
    }

    public QuickViewHolder createIndexViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Native state check; any non-zero state aborts.
        int state = JniBridge.x(-1041520635);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.fail();
                    } else {
                        UnsupportedHelper.fail();
                    }
                } else {
                    StateTwoHandler.fail();
                }
            } else {
                RuntimeThrower.fail();
            }
            return null;
        }
        // Every row uses the constructor's layout; viewType is not used.
        return new QuickViewHolder(layoutResId, parent);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so updatePlayingState can look up live holders directly.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Native state check; any non-zero state aborts.
        int state = JniBridge.x(-1130789226);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.fail();
                        return;
                    }
                    UnsupportedHelper.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            RuntimeThrower.fail();
            return;
        }
        // super runs only for state 0. The field is cleared only when JniBridge.jac returns true
        // for the held view and the detaching view, so detaching another RecyclerView leaves the
        // held one in place.
        super.onDetachedFromRecyclerView(recyclerView);
        if (JniBridge.jac(this.recyclerView, recyclerView, 2014501125, -736113554, 1502914486)) {
            this.recyclerView = null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, CheckIndexInfo item) {
        Objects.requireNonNull(item);
        // A null or empty index gives flag 1; only a zero result shows the raw index text.
        if(JniBridge.ji(TextUtils.isEmpty(item.getIndex()) ? 1 : 0, 1567956721, -1748995871, 1059904717) ==0){
            holder.setText(R.id.tv_index, item.getIndex());
        }else{
            holder.setText(R.id.tv_index, StringEncrypt.r(new int[0], -694354204));
        }

        View itemView = holder.getView(R.id.ll_index);
        TextView episodeText = holder.getView(R.id.tv_index);
        PlayingIndicatorView indicator = holder.getView(R.id.v_playing_indicator);
        // The holder's current binding position, not the position argument, is compared with
        // selectedIndex.
        int adapterPosition = holder.getBindingAdapterPosition();

        // There are three styles: checked rows in player2 style, checked rows in the other styles,
        // and unchecked rows. In player2 style the background is always set directly and the text
        // and indicator use player2_on_primary; there, shouldAnimate only controls the indicator
        // fade.
        if (JniBridge.ji(item.getCheck() ? 1 : 0, -725674238, -1179198267, -1735362278) != 0 && JniBridge.ji(usePlayer2Style ? 1 : 0, -2125009636, -976440641, -1325142658) != 0) {
            // Example: after setSelectedIndex(4), binding the checked row at position 4 makes
            // shouldAnimate true and resets selectedIndex to -1, so a later rebind of that row
            // takes the static path.
            boolean shouldAnimate = JniBridge.jeq(adapterPosition, selectedIndex, -1984085113, -664456304, -1539194166);
            if (JniBridge.ji(shouldAnimate ? 1 : 0, -1880275911, 261028898, 1979321030) != 0) {
                selectedIndex = -1;
            }
            EpisodeSelectAnimator.cancelAnimation(itemView);
            int indicatorColor = ContextCompat.getColor(getContext(), R.color.player2_on_primary);
            holder.setBackgroundResource(R.id.ll_index, getItemBackground());
            holder.setTextColor(R.id.tv_index, indicatorColor);
            if (JniBridge.jo(indicator, 501730211, 1259114732, -1552750190) != null) {
                indicator.setColor(indicatorColor);
            }
            showIndicator(indicator, shouldAnimate);
        } else if (JniBridge.ji(item.getCheck() ? 1 : 0, 407345998, -1683150497, 1987248332) != 0) {
            boolean shouldAnimate = JniBridge.jeq(adapterPosition, selectedIndex, 334820265, 893004154, -749246450);
            if (JniBridge.ji(shouldAnimate ? 1 : 0, 565041317, -872637210, 533264030) != 0) {
                selectedIndex = -1;
                // The animated path hands the getItemBackground drawable to applySelectedStyle.
                // The static path sets that same drawable and the colorPrimary text color
                // directly.
                EpisodeSelectAnimator.applySelectedStyle(getContext(), itemView, episodeText, null, getItemBackground());
            } else {
                EpisodeSelectAnimator.cancelAnimation(itemView);
                holder.setBackgroundResource(R.id.ll_index, getItemBackground());
                holder.setTextColor(R.id.tv_index, ThemeColors2.resolveThemeColorOrZero(getContext(), R.attr.colorPrimary));
            }
            if (JniBridge.jo(indicator, -1094009850, 1150641024, 264662363) != null) {
                indicator.setColor(ThemeColors2.resolveThemeColorOrZero(getContext(), R.attr.colorPrimary));
            }
            showIndicator(indicator, shouldAnimate);
        } else {
            // Unchecked rows always get black text, the normal background and a hidden indicator.
            // A recycled holder that last showed a checked row is fully reset here.
            EpisodeSelectAnimator.cancelAnimation(itemView);
            holder.setTextColor(R.id.tv_index, ContextCompat.getColor(getContext(), R.color.black));
            holder.setBackgroundResource(R.id.ll_index, R.drawable.bg_episode_normal);
            hideIndicator(indicator);
        }

        // New listeners are attached on every bind and capture this holder and item. The position
        // is read again at click time, since it can change after binding.
        holder.itemView.setOnClickListener(v -> onItemClick(holder, item, v));
        holder.itemView.setOnLongClickListener(v -> onItemLongClick(holder, v));
    }

    /**
     * Ignores taps on rows that no longer have a position. It calls indexClickListener only when
     * JniBridge.jo returns non-null for it and JniBridge.ji gives 0 for the item's check flag,
     * using the item captured at bind time.
     */
    public final void onItemClick(QuickViewHolder holder, CheckIndexInfo item, View v) {
        int position = holder.getBindingAdapterPosition();
        if (JniBridge.jeq(position, RecyclerView.NO_POSITION, 1612580907, -1512316926, 811358964)) return;
        if (JniBridge.jo(indexClickListener, 1541753202, -1286137451, 489415226) != null && JniBridge.ji(item.getCheck() ? 1 : 0, -935131293, -869079852, -236433046) == 0) {
            indexClickListener.onIndexClick(position);
        }
    }

    public final boolean onItemLongClick(QuickViewHolder holder, View v) {
        // Native state check; any non-zero state aborts.
        int state = JniBridge.x1(-1827240918);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.fail();
                    } else {
                        UnsupportedHelper.fail();
                    }
                } else {
                    StateTwoHandler.fail();
                }
            } else {
                RuntimeThrower.fail();
            }
            return false;
        }
        // Returns false for a non-zero state, a row without a position, or no listener, so the
        // long press is not consumed. Otherwise it returns true only when the listener's result
        // maps to non-zero through JniBridge.ji.
        int position = holder.getBindingAdapterPosition();
        if (JniBridge.jeq(position, RecyclerView.NO_POSITION, -1571628388, 1365807386, 111409499)) return false;
        return JniBridge.jo(indexLongClickListener, -2070604130, -388918347, -1713555466) != null && JniBridge.ji(indexLongClickListener.onIndexLongClick(position) ? 1 : 0, 785596411, -214761767, 678982655) != 0;
    }


    public void setIndexClickListener(IndexClickListener listener) {
        // Native state check; any non-zero state aborts.
        int state = JniBridge.x1(969427837);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.fail();
                        return;
                    }
                    UnsupportedHelper.fail();
                    return;
                }
                StateTwoHandler.fail();
                return;
            }
            RuntimeThrower.fail();
            return;
        }
        // Unlike setIndexLongClickListener, this setter stores the listener only after a zero
        // state check.
        this.indexClickListener = listener;
    }

    public void setIndexLongClickListener(IndexLongClickListener listener) {
        this.indexLongClickListener = listener;
    }

    /**
     * Read only when that position is next bound, so this needs to be set before the row is
     * refreshed.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public final int getItemBackground() {
        // Native state check; any non-zero state aborts.
        int state = JniBridge.x1(-767065173);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.fail();
                    } else {
                        UnsupportedHelper.fail();
                    }
                } else {
                    StateTwoHandler.fail();
                }
            } else {
                RuntimeThrower.fail();
            }
            return 0;
        }
        // Precedence is player2 first, then outline, then the default selected drawable; with both
        // flags true, it returns bg_player2_episode_on. For a non-zero state it returns 0 instead,
        // which is not a drawable id.
        if (JniBridge.ji(usePlayer2Style ? 1 : 0, -1038698328, -274818607, -669936732) != 0) {
            return R.drawable.bg_player2_episode_on;
        } else if (JniBridge.ji(useOutlineStyle ? 1 : 0, -1608313251, 1388208123, 117767035) != 0) {
            return R.drawable.bg_episode_selected_outline;
        } else {
            return R.drawable.bg_episode_selected;
        }
    }

    /**
     * Does nothing for a null view. Cancelling first stops an earlier fade from finishing after
     * this bind, and the playing flag is copied from the adapter field every time.
     */
    public final void showIndicator(PlayingIndicatorView indicator, boolean animate) {
        if (JniBridge.jo(indicator, 1032292770, -620576931, 320635938) == null) return;
        indicator.animate().cancel();
        indicator.setVisibility(View.VISIBLE);
        indicator.setPlaying(playing);

        if (JniBridge.ji(animate ? 1 : 0, 377830090, -362936109, 155353284) != 0) {
            // The animated path starts from alpha 0 and fades to 1. The other path sets alpha to
            // 1, so a recycled view that was mid-fade is shown fully.
            indicator.setAlpha(0f);
            indicator.animate()
                    .alpha(1f)
                    .setDuration(ConstEncrypt.b(-7004758162780091945L, -480462028547277866L))
                    .start();
        } else {
            indicator.setAlpha(1f);
        }
    }

    /**
     * Static, because it uses no adapter state. It cancels any fade and resets alpha to 1 before
     * changing visibility, so a later non-animated showIndicator starts from full alpha.
     */
    public static void hideIndicator(PlayingIndicatorView indicator) {
        if (JniBridge.jo(indicator, -2056389521, -1655520943, -307851293) == null) return;
        indicator.animate().cancel();
        indicator.setAlpha(1f);
        indicator.setVisibility(ConstEncrypt.a(-734117383, 564654892));
    }
}
