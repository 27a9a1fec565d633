/*
 * Shows a list of ContentSpec entries as two row kinds: type 1 rows show a section title, and type
 * 2 rows show a watched film with poster, episode and progress text, platform label, time label
 * and a grouped card background. onItemViewType maps each entry to its type, and the film listener
 * passes the entry's source through the static bindFilm into bindFilmItem, which also uses
 * bindProgress, buildTotalText and formatHistoryTime. Two fields, selectionMode and
 * selectedPositions, are shared between binding and the selection methods. Each selection method
 * changes them and then asks for a rebind so the check, play and mask views follow, and
 * getSelectedFilms maps stored adapter positions back to films.
 */
package com.video.adapter;

import android.BannerLayoutHelper;
import android.ContentSpec;
import android.FallbackStateHandler;
import android.PlaybackModels;
import android.StateOneHandler;
import android.StateThreeHandler;
import android.StateTwoHandler;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CorrlationDetail2Adapter extends BaseMultiItemAdapter<ContentSpec> {
    /**
     * Read by bindFilmItem on every bind to swap play and check controls, show the mask and set
     * the divider margin. Assigning it directly does not rebind, so the selection methods below
     * pair each change with a notify call.
     */
    public boolean selectionMode = false;
    /**
     * Adapter positions of selected film rows, kept in insertion order. This class never shifts
     * them when items are inserted or removed, so they can go stale against a changed list.
     */
    public final List<Integer> selectedPositions = new ArrayList<>();

    public CorrlationDetail2Adapter() {
        super(new ArrayList<>());
        // Type 1 rows use the section header layout and only set a title.
        addItemType(
                1,
                new BaseMultiItemAdapter.OnMultiItemAdapterListener() {
                    @Override
                    public QuickViewHolder onCreate(
                            Context context,
                            ViewGroup parent,
                            int viewType
                    ) {
                        return new QuickViewHolder(
                                R.layout.item_history_section_header,
                                parent
                        );
                    }

                    @Override
                    public void onBind(
                            RecyclerView.ViewHolder holder,
                            int position,
                            Object item
                    ) {
                        // Integrity check: any non-zero state aborts binding
                        int state = JniBridge.x1(921714234);
                        // Non-zero values pick one of three numbered handlers or the fallback
                        // handler, and the row is left unbound in every case.
                        if (state != 0) {
                            if (state == 1) {
                                StateOneHandler.handle();
                            } else if (state == 2) {
                                StateTwoHandler.handle();
                            } else if (state == 3) {
                                StateThreeHandler.handle();
                            } else {
                                FallbackStateHandler.handle();
                            }
                            return;
                        }
                        // The casts hold because this listener serves only type 1, and the
                        // adapter's items are ContentSpec.
                        bindSectionHeader(
                                (QuickViewHolder) holder,
                                position,
                                (ContentSpec) item
                        );
                    }

                    public void bindSectionHeader(
                            QuickViewHolder holder,
                            int position,
                            ContentSpec item
                    ) {
                        // When the entry fails this check nothing is set, so the title view keeps
                        // whatever text the holder already had.
                        if (JniBridge.jo(item, 1208996341, 618020173, -1723834779) == null) {
                            return;
                        }
                        // The title comes from getValue(), with a fixed fallback string when the
                        // value fails the check.
                        holder.setText(
                                R.id.tv_section_title,
                                JniBridge.jo(item.getValue(), -1943504680, -2049598958, -60534761) == null
                                        ? StringEncrypt.r(new int[0], 599074431)
                                        : item.getValue()
                        );
                    }
                }
        );
        // Type 2 rows use the film history layout, and the data they bind is the entry's source, a
        // RankItem.
        addItemType(
                2,
                new BaseMultiItemAdapter.OnMultiItemAdapterListener() {
                    @Override
                    public QuickViewHolder onCreate(
                            Context context,
                            ViewGroup parent,
                            int viewType
                    ) {
                        return new QuickViewHolder(
                                R.layout.item_film_history,
                                parent
                        );
                    }

                    @Override
                    public void onBind(
                            RecyclerView.ViewHolder holder,
                            int position,
                            Object item
                    ) {
                        // This bind runs no state check of its own; bindFilmItem does that after
                        // the source checks pass.
                        bindFilmHistory(
                                (QuickViewHolder) holder,
                                position,
                                (ContentSpec) item
                        );
                    }

                    public void bindFilmHistory(
                            QuickViewHolder holder,
                            int position,
                            ContentSpec item
                    ) {
                        // Both the entry and its source must pass; otherwise the row is not bound
                        // at all on this pass.
                        if (JniBridge.jo(item, -1070485960, -523205372, -713516575) != null
                                && JniBridge.jo(item.getSource(), 88538806, -1190654425, 1238843980) != null) {
                            // The outer instance is passed explicitly because inside the anonymous
                            // listener `this` is the listener, not the adapter.
                            CorrlationDetail2Adapter.bindFilm(
                                    CorrlationDetail2Adapter.this,
                                    holder,
                                    position,
                                    item.getSource()
                            );
                        }
                    }
                }
        );
        // Only types 1 and 2 have listeners registered here, so every entry's getType() must match
        // one of them.
        onItemViewType((gridPosition, list) -> list.get(gridPosition).getType());
    }

    /**
     * Static forwarder into bindFilmItem on the given adapter; it adds no logic of its own.
     */
    public static void bindFilm(
            CorrlationDetail2Adapter adapter,
            QuickViewHolder holder,
            int position,
            PlaybackModels.RankItem film
    ) {
        adapter.bindFilmItem(
                holder,
                position,
                film
        );
    }

    /**
     * Turns a timestamp string of epoch milliseconds into display text. Blank, unparsable and
     * too-small values all give one fixed string. Otherwise the value is compared with a cutoff
     * built from the current time, then with a second, earlier boundary derived from it, and the
     * oldest band picks one of two full patterns by comparing its year with the current year. A
     * non-zero state check gives null, which bindFilmItem treats as empty and hides the label.
     */
    public static String formatHistoryTime(String timestamp) {
        // Integrity check: any non-zero state aborts formatting
        int state = JniBridge.x(1993864091);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                FallbackStateHandler.handle();
            }
            return null;
        }
        if (JniBridge.jo(timestamp, -1232985505, -1029461528, -2118633110) == null) {
            return StringEncrypt.r(new int[0], -1264958045);
        }
        long timeMillis;
        try {
            // trim() lets surrounding spaces through. Any other non-digit text, or a number beyond
            // the long range, throws and takes the fallback.
            timeMillis = Long.parseLong(timestamp.trim());
        } catch (NumberFormatException e) {
            return StringEncrypt.r(new int[0], -1264958045);
        }
        // Values at or below this constant count as missing and are not formatted.
        if (timeMillis <= ConstEncrypt.b(
                7064310091280524157L, 402631663804354976L
        )) {
            return StringEncrypt.r(new int[0], -1264958045);
        }

        // Calendar.getInstance() starts from the current time in the default time zone, and the
        // four set calls zero fields to form the first cutoff.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(
                ConstEncrypt.a(-2105992973, 2011212325),
                0
        );
        todayStart.set(
                ConstEncrypt.a(1074199837, -1247850548),
                0
        );
        todayStart.set(
                ConstEncrypt.a(1219528029, -1121372275),
                0
        );
        todayStart.set(
                ConstEncrypt.a(180417791, -10926548),
                0
        );
        long todayStartMillis = todayStart.getTimeInMillis();

        Date date = new Date(timeMillis);
        String timePattern = StringEncrypt.r(new int[]{64579, 17703, 36450, 55602, 6225}, -1264958045);
        // SimpleDateFormat without a Locale formats with the device's default locale, so the
        // output follows the system language.
        SimpleDateFormat timeFormat = new SimpleDateFormat(timePattern);
        String timeStr = timeFormat.format(date);

        // Bands are tested newest first: at or after the first cutoff, then at or after the
        // earlier boundary, then everything older. Each of the two recent bands puts its own fixed
        // prefix before the short time.
        if (timeMillis >= todayStartMillis) {
            return StringEncrypt.r(new int[]{45761, 7238, 36472}, -1264958045) + timeStr;
        }
        // Derived from the first cutoff and a constant by v. It is only reached for timestamps
        // before the first cutoff.
        long yesterdayStartMillis = JniBridge.v(
                todayStartMillis,
                ConstEncrypt.b(-8281574238918034745L, -1545042674812431334L)
        );
        if (timeMillis >= yesterdayStartMillis) {
            return StringEncrypt.r(new int[]{39459, 7238, 36472}, -1264958045) + timeStr;
        }

        // Both years are read in the default time zone, one from the input and one from the
        // current time.
        Calendar inputCal = Calendar.getInstance();
        inputCal.setTimeInMillis(timeMillis);
        int inputYear = inputCal.get(Calendar.YEAR);
        Calendar nowCal = Calendar.getInstance();
        int nowYear = nowCal.get(Calendar.YEAR);
        boolean sameYear = JniBridge.ji(
                JniBridge.jeq(inputYear, nowYear, 1157792647, 2144584958, -817302108) ? 1 : 0,
                1750138579, 1654458437, -11254709
        ) != 0;
        // The year comparison changes only which pattern formats the date; the Date itself is the
        // same either way.
        String fullPattern = sameYear
                ? StringEncrypt.r(new int[]{64582, 8807, 36412, 48314, 6172, 18521, 46840, 65094, 13371, 21375},
                -1264958045)
                : StringEncrypt.r(new int[]{64626, 17686, 36385, 55590, 6161, 18524, 46845, 65105, 13362, 21366},
                -1264958045);
        SimpleDateFormat fullFormat = new SimpleDateFormat(fullPattern);
        return fullFormat.format(date);
    }

    /**
     * Fills one film row. The top and bottom neighbour flags must be worked out before the
     * background and divider are chosen. Each view is set on both sides of its branch, so a
     * recycled holder carries nothing over from the row it showed before.
     */
    public final void bindFilmItem(
            QuickViewHolder holder,
            int position,
            PlaybackModels.RankItem film
    ) {
        // Integrity check: any non-zero state aborts binding
        int state = JniBridge.x1(-1638028460);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                FallbackStateHandler.handle();
            }
            return;
        }
        // Shown for history rows; FilmAdapter hides the same view id.
        holder.setGone(
                R.id.ll_film_meta,
                false
        );

        String title = film.getVideoName();
        // A null or empty title shows a fixed fallback, because TextUtils.isEmpty treats null as
        // empty.
        if (JniBridge.ji(TextUtils.isEmpty(title) ? 1 : 0, 159496432, 1031682892, -1050267295) == 0) {
            holder.setText(
                    R.id.tv_drama_title,
                    title
            );
        } else {
            holder.setText(
                    R.id.tv_drama_title,
                    StringEncrypt.r(new int[]{64613, 17678, 36405, 55610}, -1264958045)
            );
        }

        String totalContent = buildTotalText(film);
        holder.setText(
                R.id.tv_total,
                totalContent
        );

        String platformName = film.getPlatform();
        // Trimming first makes a platform made only of spaces count as empty, which hides the
        // label.
        if (JniBridge.jo(platformName, 1050244406, 466195412, -792112065) != null) {
            platformName = platformName.trim();
        }
        if (JniBridge.ji(TextUtils.isEmpty(platformName) ? 1 : 0, -2036891856, 930718071, 1148677274) == 0) {
            holder.setText(
                    R.id.tv_overlay_3,
                    platformName
            );
            holder.setGone(
                    R.id.tv_overlay_3,
                    false
            );
            // The scrim follows the label: visible with it, and set to another visibility constant
            // without it.
            holder.getView(
                    R.id.view_bottom_scrim
            ).setVisibility(
                    View.VISIBLE
            );
        } else {
            holder.setGone(
                    R.id.tv_overlay_3,
                    true
            );
            holder.getView(
                    R.id.view_bottom_scrim
            ).setVisibility(
                    ConstEncrypt.a(527366075, -352893586)
            );
        }

        ImageView posterView = (ImageView) holder.getView(
                R.id.image_view
        );
        String posterUrl = film.getPicture();
        boolean hasPoster = JniBridge.ji(TextUtils.isEmpty(posterUrl) ? 1 : 0,
                394179168, 1330730753, -1380558916) == 0;
        if (hasPoster) {
            ImageLoader.loadDefault(
                    posterView,
                    posterUrl
            );
        } else {
            // Clearing the loader and nulling the drawable keep a recycled row from still showing
            // the previous film's poster.
            ImageLoader.clearImage(posterView);
            posterView.setImageDrawable(
                    null
            );
        }

        bindProgress(
                holder,
                film
        );

        String timeText = formatHistoryTime(
                film.getUpdateTime()
        );
        holder.setText(
                R.id.tv_his2_time,
                timeText
        );
        // A null or empty time hides the label instead of leaving a blank gap.
        holder.setGone(
                R.id.tv_his2_time,
                TextUtils.isEmpty(timeText)
        );

        // 1 when the neighbour is not a film row, so this row starts or ends its group
        int top = JniBridge.ji(isFilmItem(position - 1) ? 1 : 0,
                -1508937754, -1877022744, -1014482221) == 0 ? 1 : 0;
        // position - 1 and position + 1 can fall outside the list. isFilmItem returns false there,
        // so the first and last film rows close their groups.
        int bottom = JniBridge.ji(isFilmItem(position + 1) ? 1 : 0,
                -1877660722, 1106011243, 610336120) == 0 ? 1 : 0;
        int contentBgRes;
        // Checked in this order: both flags give a standalone card, top alone the group top,
        // bottom alone the group bottom, and neither the middle piece. Example: for header, A, B,
        // C, header, A gets the top, B the middle and C the bottom, while a single film between
        // headers gets the card.
        if (JniBridge.ji(top, -512268710, -304840320, -113617657) != 0
                && JniBridge.ji(bottom, 1622814440, -556836006, 1273808751) != 0) {
            contentBgRes = R.drawable.bg_mine2_card;
        } else if (JniBridge.ji(top, 1639485948, 785033564, -1158968707) != 0) {
            contentBgRes = R.drawable.his2_bg_group_top;
        } else if (JniBridge.ji(bottom, -1708505406, -197707247, -1685795314) != 0) {
            contentBgRes = R.drawable.his2_bg_group_bottom;
        } else {
            contentBgRes = R.drawable.his2_bg_group_middle;
        }
        holder.getView(
                R.id.fl_his2_row
        ).setBackgroundResource(contentBgRes);
        View divider = holder.getView(
                R.id.v_his2_divider
        );
        // The divider is hidden on a group's last row, where the bottom flag is set, and shown
        // between rows inside the group.
        divider.setVisibility(
                JniBridge.ji(bottom, -1469631379, 1280620483, 296366451) != 0
                        ? ConstEncrypt.a(-1447250597, 1545930638)
                        : View.VISIBLE
        );
        // The margin is chosen in dp and converted to pixels: with density 3, a 16 dp value
        // becomes 48 px. setLayoutParams is called again so the changed margin takes effect.
        ViewGroup.MarginLayoutParams dividerLp = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
        float density = divider.getResources().getDisplayMetrics().density;
        // Selection mode uses a different start margin from normal mode.
        int dividerStartMarginDp = JniBridge.ji(selectionMode ? 1 : 0, -1119932638, -355136031, -1569484770) != 0
                ? ConstEncrypt.a(-1539998999, 1370277962)
                : ConstEncrypt.a(-1362732708, 1533012957);
        int dividerStartMargin = Math.round(dividerStartMarginDp * density);
        dividerLp.setMarginStart(dividerStartMargin);
        divider.setLayoutParams(dividerLp);

        // Check and play controls swap: the check frame shows in selection mode and the play frame
        // shows outside it.
        holder.setGone(
                R.id.fl_his2_check,
                JniBridge.ji(selectionMode ? 1 : 0, 224527134, 206541398, -189521003) == 0
        );
        holder.setGone(
                R.id.fl_his2_play,
                selectionMode
        );
        FrameLayout selectedMask = (FrameLayout) holder.getView(
                R.id.fl_selected_mask
        );
        if (JniBridge.ji(selectionMode ? 1 : 0, 1181099450, -1749152831, 608279718) != 0) {
            // The bound position is tested because stored positions are adapter
            // positions. toggleSelection rebinds the row through notifyItemChanged.
            boolean selected = JniBridge.ji(
                    selectedPositions.contains(position) ? 1 : 0,
                    -517819123, -751338128, -947094880
            ) != 0;
            selectedMask.setVisibility(
                    selected ? View.VISIBLE : ConstEncrypt.a(
                            1697474339, -1867196938
                    )
            );
        } else {
            // Outside selection mode the mask gets a fixed visibility, whatever selectedPositions
            // still holds.
            selectedMask.setVisibility(
                    ConstEncrypt.a(-953896414, 851247351)
            );
        }

    }

    /**
     * Passes the progress container, its foreground view and the film to
     * BannerLayoutHelper.updateProgress. It is static, so any holder with these view ids can use
     * it.
     */
    public static void bindProgress(
            QuickViewHolder holder,
            PlaybackModels.RankItem film
    ) {
        // Integrity check: any non-zero state aborts binding
        int state = JniBridge.x2(1889499433);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                FallbackStateHandler.handle();
            }
            return;
        }
        FrameLayout progressContainer = (FrameLayout) holder.getView(
                R.id.fl_progress_bar
        );
        View progressFg = holder.getView(
                R.id.view_progress_fg
        );
        BannerLayoutHelper.updateProgress(
                progressContainer,
                progressFg,
                film
        );
    }

    /**
     * Builds the episode and progress line from a fixed prefix, the episode count and a separator.
     * When both duration and watched seconds exceed their thresholds, it adds either a completion
     * text or a remaining-time text. Null Long values are swapped for constants before unboxing,
     * so a missing value does not throw NullPointerException.
     */
    public static String buildTotalText(PlaybackModels.RankItem film) {
        Long durationObj = film.getDuration();
        Long watchedSecondsObj = film.getSeconds();
        long duration = JniBridge.jo(durationObj, -1586064951, 346732464, 1078301860) == null
                ? ConstEncrypt.b(
                6310364928773780028L, 3462701577116926177L
        )
                : durationObj;
        long watchedSeconds = JniBridge.jo(watchedSecondsObj, 981412158, 1397139420, -1667220417) == null
                ? ConstEncrypt.b(
                -7887589190461661236L, -786246818763903727L
        )
                : watchedSecondsObj;
        StringBuilder totalBuilder = new StringBuilder(
                StringEncrypt.r(new int[]{35584, 5983, 62836, 55679}, -1264958045)
        )
                .append(
                        JniBridge.f(
                                film.getEpisodes(),
                                1
                        )
                )
                .append(
                        StringEncrypt.r(new int[]{64555, 54185}, -1264958045)
                );
        if (duration > ConstEncrypt.b(
                -4818717499933503051L, -2684305691558485144L
        ) && watchedSeconds > ConstEncrypt.b(
                179054368514479536L, 7341772544813311853L
        )) {
            // Casting before the divide makes this float division. With longs, 300 / 1200 would
            // give 0 instead of 0.25.
            float ratio = (float) watchedSeconds / duration;
            if (ratio >= ConstEncrypt.c(
                    1355076571, -1708687282
            )) {
                totalBuilder.append(
                        StringEncrypt.r(new int[]{64555, 17880, 36472, 33965, 28471, 5021}, -1264958045)
                );
            } else {
                // The unwatched seconds are divided by a constant and rounded. Math.max then
                // raises the result to a floor value, so the number shown never goes below it.
                long remainingMinutes = Math.max(
                        ConstEncrypt.b(
                                680881298872806522L, 7993306785930583718L
                        ), Math.round((duration - watchedSeconds) / ConstEncrypt.d(
                                8356935443461507533L, 6092129250871917328L
                        ))
                );
                totalBuilder.append(
                        StringEncrypt.r(new int[]{64555, 17880, 36472, 22151, 19029, 18481}, -1264958045)
                )
                        .append(
                                remainingMinutes
                        )
                        .append(
                                StringEncrypt.r(new int[]{64555, 5993, 6855}, -1264958045)
                        );
            }
        }
        return totalBuilder.toString();
    }

    /**
     * Rebuilds the selection to hold the film rows found by walking positions from 0, bounded by
     * getItemCount(); header rows are never added. Then every row is rebound.
     */
    public void refreshSelection() {
        // Integrity check: any non-zero state aborts the update
        int state = JniBridge.x(2079667922);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                FallbackStateHandler.handle();
            }
            return;
        }
        // Clearing first keeps a position from being stored twice.
        selectedPositions.clear();
        for (int i = 0; !JniBridge.jge(i, getItemCount(), -48290400, 537432145, 680396588); i++) {
            if (JniBridge.ji(isFilmItem(i) ? 1 : 0, 623522383, 1992918966, -1501952220) != 0) {
                selectedPositions.add(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Reports how many positions are stored. Each method that adds a position first checks it with
     * isFilmItem.
     */
    public int getSelectedCount() {
        // Integrity check: any non-zero state reports nothing selected
        int state = JniBridge.x2(1647577029);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                FallbackStateHandler.handle();
            }
            return 0;
        }
        return selectedPositions.size();
    }

    /**
     * Maps stored positions back to films in selection order. Each position is rechecked against
     * the current item count and type, because the list can change after it was stored. Stale
     * positions are skipped instead of throwing.
     */
    public List<PlaybackModels.RankItem> getSelectedFilms() {
        // Integrity check: any non-zero state returns null
        int state = JniBridge.x2(42458812);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                FallbackStateHandler.handle();
            }
            return null;
        }
        List<PlaybackModels.RankItem> result = new ArrayList<>();
        Iterator<Integer> iterator = selectedPositions.iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -206699599, -1723802249, -1619563493) != 0) {
            Integer position = iterator.next();
            if (!JniBridge.jge(position, getItems().size(), 825519112, -1927537772, 1236387137)) {
                ContentSpec item = getItems().get(position);
                if (JniBridge.jeq(item.getType(), 2, 1009231594, 2085732764, -1242573397)
                        && JniBridge.jo(item.getSource(), 1564354077, -1940695974, 620019866) != null) {
                    result.add(item.getSource());
                }
            }
        }
        return result;
    }

    /**
     * Flips one film row in or out of the selection and rebinds only that row; header and
     * out-of-range positions are ignored. It does not turn selectionMode on by itself.
     */
    public void toggleSelection(int position) {
        if (JniBridge.ji(isFilmItem(position) ? 1 : 0, -679246110, 2100848052, 1596084619) == 0) {
            return;
        }
        if (JniBridge.ji(selectedPositions.contains(position) ? 1 : 0, 56047778, 1938849020, -2057374077) != 0) {
            // Integer.valueOf makes this remove the element equal to position, whereas remove(int)
            // would remove by index.
            selectedPositions.remove(
                    Integer.valueOf(position)
            );
        } else {
            selectedPositions.add(position);
        }
        notifyItemChanged(
                position
        );
    }

    /**
     * Leaves selection mode and drops every stored position. The full rebind brings back play
     * controls and hides masks on every row.
     */
    public void exitSelectionMode() {
        selectionMode = false;
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Drops the selection but keeps selectionMode, so rows rebind with check frames still shown
     * and masks cleared.
     */
    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Tests whether a position holds a type 2 entry. Negative or too-large positions return false
     * instead of throwing, which the neighbour lookups in bindFilmItem rely on.
     */
    public final boolean isFilmItem(int position) {
        // Integrity check: any non-zero state treats the row as no film
        int state = JniBridge.x(1768007905);
        if (state != 0) {
            if (state == 1) {
                StateOneHandler.handle();
            } else if (state == 2) {
                StateTwoHandler.handle();
            } else if (state == 3) {
                StateThreeHandler.handle();
            } else {
                FallbackStateHandler.handle();
            }
            return false;
        }
        if (position >= 0 && JniBridge.jlt(position, getItems().size(), 1530047490, 1301455389, -482755390)) {
            return JniBridge.jeq(getItems().get(position).getType(), 2, 1165596786, 1151991203, -196487412);
        }
        return false;
    }

    public List<Integer> getSelectedPositions() {
        // Returns a copy, so callers can edit it without changing the adapter's selection.
        return new ArrayList<>(selectedPositions);
    }

    /**
     * Enters selection mode with at most the given row selected. The old selection is cleared, the
     * position is added only if it is a film row, and every row is rebound to show the check
     * controls.
     */
    public void startSelection(int position) {
        selectionMode = true;
        selectedPositions.clear();
        if (JniBridge.ji(isFilmItem(position) ? 1 : 0, 791074001, -1875425654, 1250435206) != 0) {
            selectedPositions.add(position);
        }
        notifyDataSetChanged();
    }
}
