/*
 * Drives a RecyclerView home feed from a flat list of FeedItem rows. Each row's itemType picks one
 * of the layout-and-binder pairs registered in the constructor: category or section headers, film
 * and rank grid rows, a mixed body, a bottom hint, a schedule section and a hot strip. Binders
 * forward to bindHeader, bindCells and bindRankCells, which fill cells inflated once per holder
 * and send every click to the FeedListener given at construction. Header binding depends on the
 * adapter's other rows as well as its own, because shouldShowOfficialSite scans the whole item
 * list each time a header is bound.
 */
package com.video.adapter;

import android.OverlayBinder;
import android.FilmCardBinder;
import android.ItemDescriber;
import android.ImagePreviewOverlay;
import android.NonInstantiable;
import android.CellBinder;
import android.RuntimeThrower;
import android.StateTwoHandler;
import android.UnsupportedHelper;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.video.R;
import com.video.app.UrlCenter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.bean.FilmBean;
import com.video.bean.FilmHomeCategoriesBean;
import com.video.bean.SearchRankBean;
import com.video.utils.HomePosterSize;
import com.video.utils.ImageLoader;
import com.video.view.FilmScheduleSectionView;
import com.video.view.RecentHotStripRowView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HomeFeedAdapter extends BaseMultiItemAdapter<HomeFeedAdapter.FeedItem> {

    /**
     * The value 1 is shared by ofHeader and ofCategoryHeader. Collapsible section headers and
     * plain category headers therefore use one layout and one binder, and bindHeader tells them
     * apart by the collapsible flag.
     */
    public static final int TYPE_HEADER = 1;

    /**
     * Callbacks the host supplies. Every click in the feed ends here, and bindHint gives the host
     * the bottom hint's TextView to fill itself.
     */
    public interface FeedListener {
        void onFilmClick(FilmBean.DataBean film, boolean rankStyle);

        void onRankClick(SearchRankBean.SearchRankItem item);

        void onCategoryMore(FilmHomeCategoriesBean.CategoryBean category);

        void onMoreClick();

        void bindHint(TextView textView);

        void onStateChanged(boolean isRefresh);

        void onScheduleClick(FilmHomeCategoriesBean.FilmScheduleItem item);
    }

    /**
     * One feed row. Only the fields its factory passes are set; the others stay null. The text
     * field is the only one that can change after construction.
     */
    public static final class FeedItem {

        public final int itemType;

        public final FilmHomeCategoriesBean.CategoryBean category;

        public final List<FilmBean.DataBean> films;

        public final List<SearchRankBean.SearchRankItem> ranks;

        public final List<FilmHomeCategoriesBean.FilmScheduleDay> schedules;

        /**
         * Column count handed to CellBinder.bindGridItem for rank cards. It is 1 for every factory
         * except ofFilmStrip, ofRankList and ofFilmRow, which take it from the caller.
         */
        public final int columns;

        /**
         * Only ofHeader sets this to true. Both bindHeader and shouldShowOfficialSite branch on it
         * to separate section headers from category headers.
         */
        public final boolean collapsible;

        public final boolean showMore;

        /**
         * Set only by ofHeader and read by bindHeader as the section title. Every other factory
         * leaves it null.
         */
        public String text;

        public FeedItem(int itemType, FilmHomeCategoriesBean.CategoryBean category,
                         List<FilmBean.DataBean> films, List<SearchRankBean.SearchRankItem> ranks,
                         int columns, boolean collapsible, boolean showMore,
                         List<FilmHomeCategoriesBean.FilmScheduleDay> schedules) {
            this.itemType = itemType;
            this.category = category;
            this.films = films;
            this.ranks = ranks;
            this.columns = columns;
            this.collapsible = collapsible;
            this.showMore = showMore;
            this.schedules = schedules;
        }

        /**
         * Builds a type-1 row with collapsible true, no category, columns 1 and the title stored
         * in text. In bindHeader this row takes the bindTitleRow path, not the category path.
         */
        public static FeedItem ofHeader(boolean showMore, String title) {
            FeedItem item = new FeedItem(TYPE_HEADER, null, null, null, 1, true, showMore, null);
            item.text = title;
            return item;
        }

        /**
         * Returns the category only when JniBridge.x2 yields 0. For 1, 2, 3 or any other value it
         * calls the matching handler and returns null, so callers must not assume a non-null
         * result even when a category was stored.
         */
        public FilmHomeCategoriesBean.CategoryBean getCategory() {
            int state = JniBridge.x2(1774894636);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            NonInstantiable.throwUnsupported();
                        } else {
                            UnsupportedHelper.fail();
                        }
                    } else {
                        StateTwoHandler.handle();
                    }
                } else {
                    RuntimeThrower.throwRuntime();
                }
                return null;
            }
            return category;
        }

        public String getText() {
            return text;
        }

        public int getItemType() {
            return itemType;
        }

        /**
         * Returns a shared empty list in place of films when JniBridge.jo on films gives null, and
         * otherwise returns the stored list itself. bindCells calls size() on the result, and
         * FilmCardBinder.bindMixedRow receives it directly.
         */
        public List<FilmBean.DataBean> getFilms() {
            return JniBridge.jo(films, 2030977865, 1253265934, -970677350) == null
                    ? Collections.<FilmBean.DataBean>emptyList() : films;
        }

        /**
         * Same substitution as getFilms. bindCells checks isEmpty() on this result to choose
         * between the rank path and the film path.
         */
        public List<SearchRankBean.SearchRankItem> getRanks() {
            return JniBridge.jo(ranks, 734169245, 1616036717, -1106642643) == null
                    ? Collections.<SearchRankBean.SearchRankItem>emptyList() : ranks;
        }

        public int getColumns() {
            return columns;
        }

        /**
         * Gated like getCategory, using JniBridge.x. A nonzero value runs one handler and returns
         * null instead of the stored schedule days.
         */
        public List<FilmHomeCategoriesBean.FilmScheduleDay> getSchedules() {
            int state = JniBridge.x(563329653);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            NonInstantiable.throwUnsupported();
                        } else {
                            UnsupportedHelper.fail();
                        }
                    } else {
                        StateTwoHandler.handle();
                    }
                } else {
                    RuntimeThrower.throwRuntime();
                }
                return null;
            }
            return schedules;
        }

        public boolean isShowMore() {
            return showMore;
        }

        public boolean isCollapsible() {
            return collapsible;
        }

        /**
         * Builds a type-4 row whose film list is rendered by FilmCardBinder.bindMixedRow. A
         * nonzero value from JniBridge.x runs a handler and returns null instead of a row.
         */
        public static FeedItem ofMixedBody(FilmHomeCategoriesBean.CategoryBean cat,
                List<FilmBean.DataBean> items) {
            int state = JniBridge.x(218454704);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            NonInstantiable.throwUnsupported();
                        } else {
                            UnsupportedHelper.fail();
                        }
                    } else {
                        StateTwoHandler.handle();
                    }
                } else {
                    RuntimeThrower.throwRuntime();
                }
                return null;
            }
            return new FeedItem(4, cat, items, null, 1, false, false, null);
        }

        /**
         * Builds a type-5 row that carries no data. Its binder only passes the hint TextView to
         * listener.bindHint.
         */
        public static FeedItem ofBottomHint() {
            int state = JniBridge.x2(-314778053);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            NonInstantiable.throwUnsupported();
                        } else {
                            UnsupportedHelper.fail();
                        }
                    } else {
                        StateTwoHandler.handle();
                    }
                } else {
                    RuntimeThrower.throwRuntime();
                }
                return null;
            }
            return new FeedItem(5, null, null, null, 1, false, false, null);
        }

        /**
         * The view type comes from ConstEncrypt.decode, not a literal. Dispatch follows whatever
         * value that call returns for this row.
         */
        public static FeedItem ofSchedules(List<FilmHomeCategoriesBean.FilmScheduleDay> items) {
            return new FeedItem(ConstEncrypt.decode(989138849, -814957190), null, null, null, 1, false, false, items);
        }

        /**
         * Type 2 with films and no ranks. bindCells therefore takes the film path with rankStyle
         * false, filling three vertical cells through bindFilmCell.
         */
        public static FeedItem ofCategoryRanks(FilmHomeCategoriesBean.CategoryBean cat,
                List<FilmBean.DataBean> items) {
            return new FeedItem(2, cat, items, null, 1, false, false, null);
        }

        /**
         * Carries ranks and a caller-given column count. Its view type, like ofSchedules, is
         * whatever ConstEncrypt.decode returns.
         */
        public static FeedItem ofFilmStrip(List<SearchRankBean.SearchRankItem> items, int cols) {
            return new FeedItem(ConstEncrypt.decode(-1645612929, 1752187557), null, null, items, cols, false, false, null);
        }

        /**
         * Type 2 with ranks. The type-2 binder passes count 3 and rankStyle false, so
         * bindRankCells fills up to three cells with CellBinder.bindFilmItem.
         */
        public static FeedItem ofRankList(List<SearchRankBean.SearchRankItem> items, int cols) {
            return new FeedItem(2, null, null, items, cols, false, false, null);
        }

        /**
         * Type 3 with ranks. The type-3 binder passes count 2 and rankStyle true, so bindRankCells
         * uses CellBinder.bindGridItem with this row's column count.
         */
        public static FeedItem ofFilmRow(List<SearchRankBean.SearchRankItem> items, int cols) {
            return new FeedItem(3, null, null, items, cols, false, false, null);
        }

        /**
         * A non-collapsible type-1 row. bindHeader reads the title from the category, and showMore
         * decides whether the "more" control appears.
         */
        public static FeedItem ofCategoryHeader(FilmHomeCategoriesBean.CategoryBean cat, boolean showMore) {
            return new FeedItem(1, cat, null, null, 1, false, showMore, null);
        }

        /**
         * Type 3 with films. The two cells get horizontal posters through bindFilmRankCell, and
         * clicks report rankStyle true.
         */
        public static FeedItem ofCategoryFilms(FilmHomeCategoriesBean.CategoryBean cat,
                List<FilmBean.DataBean> items) {
            return new FeedItem(3, cat, items, null, 1, false, false, null);
        }
    }

    /**
     * Used by every click handler and by the bottom-hint binder, with no null check anywhere in
     * this class.
     */
    public final FeedListener listener;

    public HomeFeedAdapter(FeedListener listener) {
        // Starts with an empty list. Rows arrive later through the base adapter's item list, which
        // getItems() reads during header binding.
        super(new ArrayList<FeedItem>());
        this.listener = listener;

        // Header binder. onBind runs the same JniBridge.x2 gate as the getters and returns early,
        // leaving the holder unbound, on any nonzero value.
        addItemType(TYPE_HEADER, new BaseMultiItemAdapter.OnMultiItemAdapterListener() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_home_category_header, parent);
            }

            @Override
            public void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
                int state = JniBridge.x2(1727633487);
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                NonInstantiable.throwUnsupported();
                                return;
                            }
                            UnsupportedHelper.fail();
                            return;
                        }
                        StateTwoHandler.handle();
                        return;
                    }
                    RuntimeThrower.throwRuntime();
                    return;
                }
                bindCell((QuickViewHolder) holder, position, (FeedItem) item);
            }

            public void bindCell(QuickViewHolder holder, int position, FeedItem model) {
                // The header is bound only when the JniBridge.jo check on the model is non-null.
                // Otherwise the recycled holder keeps whatever it showed before.
                if (JniBridge.jo(model, 578733829, 1628286409, -1226123247) != null) {
                    HomeFeedAdapter.bindHeaderRow(HomeFeedAdapter.this, holder, model);
                }
            }
        });

        // Row type 2 inflates a horizontal row and adds three vertical cells once, at creation.
        // Binding later only shows, hides and fills those same children.
        addItemType(2, new BaseMultiItemAdapter.OnMultiItemAdapterListener() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                QuickViewHolder holder = new QuickViewHolder(R.layout.item_home_category_grid_row, parent);
                // Cells are added here, not in onBind, so each recycled holder keeps exactly three
                // children. bindCells and bindRankCells reach them by index through getChildAt.
                HomeFeedAdapter.addCells((LinearLayout) holder.itemView, R.layout.item_recent_hot_vertical_cell, 3);
                return holder;
            }

            @Override
            public void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
                bindCell((QuickViewHolder) holder, position, (FeedItem) item);
            }

            public void bindCell(QuickViewHolder holder, int position, FeedItem model) {
                if (JniBridge.jo(model, -78933847, 1749728042, 1721276766) != null) {
                    HomeFeedAdapter.bindCellRow(HomeFeedAdapter.this, holder, model, 3, false);
                }
            }
        });

        // Row type 3 uses the same row layout with two search-rank cells. Both film and rank
        // content are then bound in the rank style.
        addItemType(3, new BaseMultiItemAdapter.OnMultiItemAdapterListener() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                QuickViewHolder holder = new QuickViewHolder(R.layout.item_home_category_grid_row, parent);
                HomeFeedAdapter.addCells((LinearLayout) holder.itemView, R.layout.item_search_rank_layout, 2);
                return holder;
            }

            @Override
            public void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
                bindCell((QuickViewHolder) holder, position, (FeedItem) item);
            }

            public void bindCell(QuickViewHolder holder, int position, FeedItem model) {
                if (JniBridge.jo(model, 149368750, 1579276411, -1554037496) != null) {
                    HomeFeedAdapter.bindCellRow(HomeFeedAdapter.this, holder, model, 2, true);
                }
            }
        });

        // Mixed body: the whole item view and the film list are passed to
        // FilmCardBinder.bindMixedRow.
        addItemType(4, new BaseMultiItemAdapter.OnMultiItemAdapterListener() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.layout_home_category_mixed_body, parent);
            }

            @Override
            public void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
                bindCell((QuickViewHolder) holder, position, (FeedItem) item);
            }

            public void bindCell(QuickViewHolder holder, int position, FeedItem model) {
                if (JniBridge.jo(model, 81907428, -1286735106, 1110804167) != null) {
                    FilmCardBinder.bindMixedRow(holder.itemView.getContext(), holder.itemView,
                            model.getFilms());
                }
            }
        });

        // The bottom hint binds without any check on the model. The host fills the text through
        // FeedListener.bindHint.
        addItemType(5, new BaseMultiItemAdapter.OnMultiItemAdapterListener() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_home_bottom_hint, parent);
            }

            @Override
            public void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
                bindCell((QuickViewHolder) holder, position, (FeedItem) item);
            }

            public void bindCell(QuickViewHolder holder, int position, FeedItem model) {
                listener.bindHint((TextView) holder.getView(R.id.tv_home_bottom_hint));
            }
        });

        // Schedule section. The registered type key comes from ConstEncrypt.decode.
        addItemType(ConstEncrypt.decode(-855588931, 949554534), new BaseMultiItemAdapter.OnMultiItemAdapterListener() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_home_film_schedule, parent);
            }

            @Override
            public void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
                bindCell((QuickViewHolder) holder, position, (FeedItem) item);
            }

            public void bindCell(QuickViewHolder holder, int position, FeedItem model) {
                if (JniBridge.jo(model, -1304823524, 776038802, 1776362067) == null) {
                    return;
                }
                View view = holder.itemView;
                // The item view is cast to FilmScheduleSectionView only when the JniBridge.ji
                // result over JniBridge.i on the view is nonzero. The view then receives the
                // schedule days and the listener so it can report schedule clicks.
                if (JniBridge.ji(JniBridge.i(view, FilmScheduleSectionView.class) ? 1 : 0, -72776124, 1007747320, 841036897) != 0) {
                    FilmScheduleSectionView v = (FilmScheduleSectionView) view;
                    v.setDays(model.getSchedules(), listener);
                }
            }
        });

        // Hot strip section. Its onBind is gated by JniBridge.x2 before the model is checked.
        addItemType(ConstEncrypt.decode(-471864563, 373709271), new BaseMultiItemAdapter.OnMultiItemAdapterListener() {
            @Override
            public QuickViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                return new QuickViewHolder(R.layout.item_home_recent_hot_strip, parent);
            }

            @Override
            public void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
                int state = JniBridge.x2(-1723457778);
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                NonInstantiable.throwUnsupported();
                                return;
                            }
                            UnsupportedHelper.fail();
                            return;
                        }
                        StateTwoHandler.handle();
                        return;
                    }
                    RuntimeThrower.throwRuntime();
                    return;
                }
                bindCell((QuickViewHolder) holder, position, (FeedItem) item);
            }

            public void bindCell(QuickViewHolder holder, int position, FeedItem model) {
                if (JniBridge.jo(model, -1965575971, 1219107293, 937696221) == null) {
                    return;
                }
                View view = holder.itemView;
                // Cast only when the same pair of JniBridge checks passes for
                // RecentHotStripRowView. The strip then gets the rank list and the listener.
                if (JniBridge.ji(JniBridge.i(view, RecentHotStripRowView.class) ? 1 : 0, 163203731, 1791687982, -1763113632) != 0) {
                    RecentHotStripRowView v = (RecentHotStripRowView) view;
                    v.setItems(model.getRanks(), listener);
                }
            }
        });


        // Picks each row's binder. Unless JniBridge.x1 yields nonzero, in which case a handler
        // runs and 0 is returned, the row's own itemType is used, so every FeedItem must carry one
        // of the types registered above.
        onItemViewType((position, list) -> {
            int state = JniBridge.x1(-623967423);
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            NonInstantiable.throwUnsupported();
                            return 0;
                        }
                        UnsupportedHelper.fail();
                        return 0;
                    }
                    StateTwoHandler.handle();
                    return 0;
                }
                RuntimeThrower.throwRuntime();
                return 0;
            }
            return list.get(position).getItemType();
        });
    }

    /**
     * Binds both header kinds. Collapsible rows use their text through bindTitleRow, and plain
     * rows use their category. Both paths end in bindOfficialSite, whose result depends on every
     * row in the adapter.
     */
    public final void bindHeader(QuickViewHolder holder, FeedItem model) {
        int state = JniBridge.x(2005439979);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.throwUnsupported();
                        return;
                    }
                    UnsupportedHelper.fail();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            RuntimeThrower.throwRuntime();
            return;
        }
        TextView title = (TextView) holder.getView(R.id.tv_category_title);
        View more = holder.getView(R.id.ll_category_more);
        TextView official = (TextView) holder.getView(R.id.tv_official_site);

        if (JniBridge.ji(model.isCollapsible() ? 1 : 0, 241001842, 1979077781, -1909292230) != 0) {
            bindTitleRow(title, more, model.isShowMore(), model.getText());
            bindOfficialSite(official, model);
        } else {
            // getCategory can return null, so hasTitle requires both a category that passes the jo
            // check and a non-empty title. For example, a category titled "" leaves hasTitle
            // false.
            FilmHomeCategoriesBean.CategoryBean cat = model.getCategory();
            boolean hasTitle = JniBridge.jo(cat, -884430899, -378400641, -677182097) != null
                    && JniBridge.ji(TextUtils.isEmpty(cat.getTitle()) ? 1 : 0, -648561417, -1033989681, -292511771) == 0;
            title.setText(JniBridge.ji(hasTitle ? 1 : 0, -144302765, 1178694921, 1153358471) != 0
                    ? cat.getTitle()
                    : StringEncrypt.decrypt(new int[0], -1420815908));
            // INVISIBLE, not removed, so an untitled header keeps its height and layout.
            title.setVisibility(JniBridge.ji(hasTitle ? 1 : 0, 1735939422, -475475796, 1900623663) != 0
                    ? View.VISIBLE : View.INVISIBLE);
            // "More" appears only when the header has a title and showMore is set. The click
            // lambda captures this row's category, so it reports the right one after recycling.
            if (JniBridge.ji(hasTitle ? 1 : 0, 1411452591, 1863695093, -827521401) != 0
                    && JniBridge.ji(model.isShowMore() ? 1 : 0, -1123213532, -129632676, -1328456795) != 0) {
                more.setVisibility(View.VISIBLE);
                more.setOnClickListener(v -> onCategoryMoreClick(cat, v));
            } else {
                // Hidden with a decoded visibility constant, and the listener is cleared so a
                // recycled holder cannot fire the previous row's category callback.
                more.setVisibility(ConstEncrypt.decode(1889441675, -2063129250));
                more.setOnClickListener(null);
            }
            bindOfficialSite(official, model);
        }
    }

    /**
     * Runs the same JniBridge.x2 gate. Only value 0 reaches listener.onCategoryMore.
     */
    public final void onCategoryMoreClick(FilmHomeCategoriesBean.CategoryBean category, View view) {
        int state = JniBridge.x2(2030000990);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.throwUnsupported();
                        return;
                    }
                    UnsupportedHelper.fail();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            RuntimeThrower.throwRuntime();
            return;
        }
        listener.onCategoryMore(category);
    }

    /**
     * A null title becomes the decrypted default string; any other title is trimmed. For example,
     * "  Hot  " is shown as "Hot", and a title that is empty after trimming is replaced by a fixed
     * decrypted text.
     */
    public final void bindTitleRow(TextView title, View actionView, boolean showMore, String titleText) {
        int state = JniBridge.x(1288157674);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.throwUnsupported();
                        return;
                    }
                    UnsupportedHelper.fail();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            RuntimeThrower.throwRuntime();
            return;
        }
        String safeTitle = JniBridge.jo(titleText, -228576843, -1001116185, -1012027761) == null
                ? StringEncrypt.decrypt(new int[0], -1420815908) : titleText.trim();
        title.setText(JniBridge.ji(safeTitle.isEmpty() ? 1 : 0, -681237725, 873878586, 384484804) != 0
                ? StringEncrypt.decrypt(new int[]{2095, 22917, 34112, 50695}, -1420815908)
                : safeTitle);
        // The title's visibility is tied to showMore, so a section header without "more" keeps its
        // space but shows no title.
        title.setVisibility(JniBridge.ji(showMore ? 1 : 0, 1465033432, -1124900045, 507015990) != 0
                ? View.VISIBLE : View.INVISIBLE);
        // The action view is hidden with a decoded constant, and its click listener is set to null
        // when showMore is off, so stale handlers never survive recycling.
        actionView.setVisibility(JniBridge.ji(showMore ? 1 : 0, 531795415, 744741487, -968301211) != 0
                ? View.VISIBLE : ConstEncrypt.decode(26769691, -201208882));
        actionView.setOnClickListener(JniBridge.ji(showMore ? 1 : 0, -1367176517, -776202599, -1968754945) != 0
                ? v -> onMoreClick(v) : null);
    }

    public final void onMoreClick(View view) {
        listener.onMoreClick();
    }

    /**
     * Returns at once when the JniBridge.jo check on siteText gives null. Otherwise it shows or
     * clears the official-site line according to shouldShowOfficialSite.
     */
    public final void bindOfficialSite(TextView siteText, FeedItem model) {
        int state = JniBridge.x2(-1123311745);
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        NonInstantiable.throwUnsupported();
                        return;
                    }
                    UnsupportedHelper.fail();
                    return;
                }
                StateTwoHandler.handle();
                return;
            }
            RuntimeThrower.throwRuntime();
            return;
        }
        if (JniBridge.jo(siteText, -1977950592, -65490299, -2086936872) == null) {
            return;
        }
        boolean show = shouldShowOfficialSite(model);
        siteText.setVisibility(JniBridge.ji(show ? 1 : 0, -1210398856, -1241656230, -138501633) != 0
                ? View.VISIBLE
                : ConstEncrypt.decode(819931367, -985228750));
        if (JniBridge.ji(show ? 1 : 0, -1642096323, -502361587, -1987528211) != 0) {
            // The text is a decrypted prefix followed by the normalized privacy URL from
            // UrlCenter. A click opens it through UrlCenter.openInBrowser using the view's
            // context.
            siteText.setText(StringEncrypt.decrypt(new int[]{56422, 16843, 62871}, -1420815908)
                    + UrlCenter.normalizeUrl(UrlCenter.getPrivacyUrl()));
            siteText.setOnClickListener(v -> UrlCenter.openInBrowser(v.getContext()));
        } else {
            // The text and the listener are both reset so a recycled header does not keep a link
            // from an earlier binding.
            siteText.setText(StringEncrypt.decrypt(new int[0], -1420815908));
            siteText.setOnClickListener(null);
        }
    }

    // When collapsible headers exist, only a collapsible header shows the link, and only if one of
    // them has "more"; otherwise the first plain category header shows it.
    public final boolean shouldShowOfficialSite(FeedItem model) {
        // With no privacy URL configured, no header shows the site line.
        if (JniBridge.ji(TextUtils.isEmpty(UrlCenter.getPrivacyUrl()) ? 1 : 0, 761743099, -690685457, 237637065) != 0) {
            return false;
        }
        // First pass over all rows: hasPrevious records that any collapsible row exists, and
        // hasShowMore records that at least one of them has showMore set.
        boolean hasPrevious = false;
        boolean hasShowMore = false;
        Iterator<FeedItem> iterator = getItems().iterator();
        while (JniBridge.ji(iterator.hasNext() ? 1 : 0, -1397690593, 1226741749, 272091703) != 0) {
            FeedItem item = iterator.next();
            if (JniBridge.jo(item, -1254856071, -334827697, -1398327317) != null
                    && JniBridge.ji(item.isCollapsible() ? 1 : 0, 1698845230, 132024215, -1761253532) != 0) {
                if (JniBridge.ji(item.isShowMore() ? 1 : 0, -1333924589, -550236584, -1697623658) != 0) {
                    hasPrevious = true;
                    hasShowMore = true;
                    continue;
                }
                hasPrevious = true;
            }
        }
        // Once a collapsible row exists, plain category headers never show the link. For example,
        // with two section headers both lacking "more", no header shows it at all.
        if (JniBridge.ji(hasPrevious ? 1 : 0, -581387250, -2120027510, -1453065127) != 0) {
            return JniBridge.ji(model.isCollapsible() ? 1 : 0, 634273225, 2012824403, -1481716665) != 0 && JniBridge.ji(hasShowMore ? 1 : 0, 1076951953, -1133755956, 163907712) != 0;
        }
        // Only a plain type-1 header reaches this search. The loop stops at the first plain type-1
        // row, and the JniBridge.jac result for that row and the model is the answer, so later
        // plain headers are never compared.
        if (JniBridge.ji(model.isCollapsible() ? 1 : 0, -517613964, -460112645, -265332654) == 0
                && JniBridge.jeq(model.getItemType(), 1, -1016727835, -907549381, -14966525)) {
            Iterator<FeedItem> list = getItems().iterator();
            while (JniBridge.ji(list.hasNext() ? 1 : 0, -765381041, -271426020, -936715634) != 0) {
                FeedItem item = list.next();
                if (JniBridge.jo(item, 1090320934, -1881888057, 984736316) != null
                        && JniBridge.jeq(item.getItemType(), 1, 715059900, 1866778977, -1337751296)
                        && JniBridge.ji(item.isCollapsible() ? 1 : 0, 1665213838, -1471363928, 1049908219) == 0) {
                    return JniBridge.jac(item, model, -920027805, 1433607332, 1774441242);
                }
            }
        }
        return false;
    }

    /**
     * Non-empty ranks win: the row is bound by bindRankCells even if films were also set.
     * Otherwise each of the count cells is shown and filled from films, or hidden, according to
     * the JniBridge.jge test on its index against films.size().
     */
    public final void bindCells(QuickViewHolder holder, FeedItem model, int count, boolean rankStyle) {
        if (JniBridge.ji(model.getRanks().isEmpty() ? 1 : 0, 228680687, 1325212000, -1228541870) == 0) {
            bindRankCells(holder, model, count, rankStyle);
            return;
        }

        LinearLayout row = (LinearLayout) holder.itemView;
        List<FilmBean.DataBean> films = model.getFilms();
        for (int i = 0; !JniBridge.jge(i, count, 1243351450, -719173897, 1789394352); i++) {
            View cell = row.getChildAt(i);
            // The JniBridge.jo check on the child skips the slot without touching it, so the loop
            // tolerates a row with fewer children than count.
            if (JniBridge.jo(cell, 790470488, -1321254691, 1807445336) == null) {
                continue;
            }
            if (!JniBridge.jge(i, films.size(), -565913083, 418403866, 858603202)) {
                cell.setVisibility(View.VISIBLE);
                FilmBean.DataBean film = films.get(i);
                if (JniBridge.ji(rankStyle ? 1 : 0, 464701088, 660704662, -917833237) != 0) {
                    bindFilmRankCell(cell, film);
                } else {
                    bindFilmCell(cell, film);
                }
                // The lambda captures this cell's film and the row's rankStyle. The long-click
                // handler is set inside bindFilmRankCell or bindFilmCell.
                cell.setOnClickListener(v -> onFilmClick(film, rankStyle, v));
            } else {
                // Unused cells stay INVISIBLE, not removed, so the filled cells keep their equal
                // widths. Both listeners are cleared, and the image view is passed to
                // ImageLoader.loadDefault with null.
                cell.setVisibility(View.INVISIBLE);
                cell.setOnClickListener(null);
                cell.setOnLongClickListener(null);
                ImageLoader.loadDefault((ImageView) cell.findViewById(R.id.image_view), null);
            }
        }
    }

    /**
     * Wraps each child in a fresh QuickViewHolder so CellBinder can bind it like a list cell.
     * rankCard selects grid-card binding, which uses the row's column count, or plain film
     * binding.
     */
    public final void bindRankCells(QuickViewHolder holder, FeedItem model, int count, boolean rankCard) {
        LinearLayout row = (LinearLayout) holder.itemView;
        List<SearchRankBean.SearchRankItem> items = model.getRanks();
        int columns = model.getColumns();
        for (int i = 0; !JniBridge.jge(i, count, 813921515, 1386542164, -1749142942); i++) {
            View cell = row.getChildAt(i);
            if (JniBridge.jo(cell, -203245862, 1566822139, 1528351484) == null) {
                continue;
            }
            if (!JniBridge.jge(i, items.size(), -1188560649, -1076251117, -211286983)) {
                cell.setVisibility(View.VISIBLE);
                SearchRankBean.SearchRankItem item = items.get(i);
                QuickViewHolder vh = new QuickViewHolder(cell);
                if (JniBridge.ji(rankCard ? 1 : 0, -461531473, -174685682, -462248324) != 0) {
                    CellBinder.bindGridItem(vh, item, true, columns);
                } else {
                    CellBinder.bindFilmItem(vh, item, true);
                }
                // Overlays are laid out after either CellBinder call, once the cell's content is
                // set.
                OverlayBinder.layoutOverlays(cell);
                cell.setOnClickListener(v -> onRankClick(item, v));
            } else {
                cell.setVisibility(View.INVISIBLE);
                cell.setOnClickListener(null);
                cell.setOnLongClickListener(null);
                ImageLoader.loadDefault((ImageView) cell.findViewById(R.id.image_view), null);
            }
        }
    }

    public final void onRankClick(SearchRankBean.SearchRankItem item, View view) {
        listener.onRankClick(item);
    }

    public final void onFilmClick(FilmBean.DataBean item, boolean rankStyle, View view) {
        listener.onFilmClick(item, rankStyle);
    }

    /**
     * Forwards to fillRow. The anonymous binders call it from onCreate.
     */
    public static void addCells(LinearLayout row, int res, int count) {
        fillRow(row, res, count);
    }

    /**
     * Inflating with the row as parent but not attaching gives the cell LinearLayout.LayoutParams,
     * which makes the cast valid. Width 0 with weight 1 then splits the row evenly; for example,
     * count 3 gives each cell a third of the width.
     */
    public static void fillRow(LinearLayout row, int res, int count) {
        LayoutInflater inflater = LayoutInflater.from(row.getContext());
        int i = 0;
        while (!JniBridge.jge(i, count, 591243893, 1738207885, -1321276891)) {
            View cell = inflater.inflate(res, row, false);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cell.getLayoutParams();
            params.width = 0;
            params.weight = 1f;
            row.addView(cell);
            i++;
        }
    }

    /**
     * Static forwarder used by the type-2 and type-3 binders to reach the adapter instance's
     * bindCells.
     */
    public static void bindCellRow(HomeFeedAdapter adapter, QuickViewHolder holder, FeedItem model, int count,
            boolean rankStyle) {
        adapter.bindCells(holder, model, count, rankStyle);
    }

    /**
     * Static forwarder used by the header binder to reach bindHeader.
     */
    public static void bindHeaderRow(HomeFeedAdapter adapter, QuickViewHolder holder, FeedItem model) {
        adapter.bindHeader(holder, model);
    }

    /**
     * Fills a two-column cell with a horizontal poster sized for the HORIZONTAL_GRID_2 slot. A
     * long press opens a preview of the same cover only when the JniBridge checks on the context
     * pass, and it consumes the event (returns true) either way.
     */
    public static void bindFilmRankCell(View cell, FilmBean.DataBean item) {
        ImageView image = cell.findViewById(R.id.image_view);
        String cover = ItemDescriber.horizontalPoster(item);
        ImageLoader.loadPoster(image, cover, HomePosterSize.Slot.HORIZONTAL_GRID_2);
        cell.setOnLongClickListener(v -> {
            Context ctx = v.getContext();
            if (JniBridge.ji(JniBridge.i(ctx, Activity.class) ? 1 : 0, 1148049850, -634424717, 1809520916) != 0) {
                ImagePreviewOverlay.openImage((Activity) ctx, image, cover);
            }
            return true;
        });
        TextView name = cell.findViewById(R.id.tv_name);
        TextView desc = cell.findViewById(R.id.tv_explain);
        // The name and description views are null-checked before use, so a cell layout without
        // them still binds its poster and overlays. An empty name or blurb is replaced by the
        // decrypted default string.
        if (JniBridge.jo(name, -281709990, -2042326214, -1662495811) != null) {
            name.setText(JniBridge.ji(TextUtils.isEmpty(item.getVod_name()) ? 1 : 0, -1931499937, -603276571, -1521701273) != 0
                    ? StringEncrypt.decrypt(new int[0], -1420815908)
                    : item.getVod_name());
        }
        if (JniBridge.jo(desc, -123860611, -345461153, -428927489) != null) {
            desc.setText(JniBridge.ji(TextUtils.isEmpty(item.getVod_blurb()) ? 1 : 0, -1345471061, -1255435856, -276848954) != 0
                    ? StringEncrypt.decrypt(new int[0], -1420815908)
                    : item.getVod_blurb());
        }
        OverlayBinder.bindOverlays(cell, item.getOverlay1(), item.getOverlay2(), item.getOverlay3());
        OverlayBinder.layoutOverlays(cell);
    }

    /**
     * Fills a three-column cell with a vertical poster sized for the VERTICAL_GRID_3 slot. Unlike
     * bindFilmRankCell, it uses the title view without a null check, and it sets the meta block's
     * visibility to a decoded constant whenever that block exists.
     */
    public static void bindFilmCell(View cell, FilmBean.DataBean item) {
        ImageView image = cell.findViewById(R.id.image_view);
        String cover = ItemDescriber.verticalPoster(item);
        ImageLoader.loadPoster(image, cover, HomePosterSize.Slot.VERTICAL_GRID_3);
        cell.setOnLongClickListener(v -> {
            Context ctx = v.getContext();
            if (JniBridge.ji(JniBridge.i(ctx, Activity.class) ? 1 : 0, 232861352, 803865562, -678256721) != 0) {
                ImagePreviewOverlay.openImage((Activity) ctx, image, cover);
            }
            return true;
        });
        TextView title = cell.findViewById(R.id.tv_drama_title);
        title.setText(JniBridge.ji(TextUtils.isEmpty(item.getVod_name()) ? 1 : 0, -574154872, 606913221, 208824208) != 0
                ? StringEncrypt.decrypt(new int[0], -1420815908)
                : item.getVod_name());
        OverlayBinder.bindOverlays(cell, item.getOverlay1(), item.getOverlay2(), item.getOverlay3());
        OverlayBinder.layoutOverlays(cell);
        View meta = cell.findViewById(R.id.ll_film_meta);
        if (JniBridge.jo(meta, -1994557089, 1164596662, 971939380) != null) {
            meta.setVisibility(ConstEncrypt.decode(-183400676, 8926665));
        }
    }
}
