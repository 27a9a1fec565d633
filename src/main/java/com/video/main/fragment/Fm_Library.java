/*
 * Builds the video library screen: a grid of videos under a header of four horizontal filter rows,
 * with a floating summary title and a floating copy of the filters that appear once the header
 * scrolls away. When embedded, onViewReady wires the views, then loadTitleData fetches the type
 * list, populateSubFilters builds the three sub-filter rows from the selected type, and
 * requestFilteredList pages videos into the grid, with onListResponse deciding whether more pages
 * exist. FilterState holds the shared per-row recyclers, adapters and selected positions that the
 * header, the floating panel, the summary text and the request all read. When not embedded, the
 * fragment only hosts Fm_RecentHot in a child container. Network replies hop back through runOnUi,
 * and a request sequence number discards replies from superseded list requests.
 */
package com.video.main.fragment;

import android.RecyclerViewHelpers;
import android.aj8;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.SystemBarsHelper;
import android.bj8;
import android.content.Context;
import android.content.Intent;
import android.LibraryData;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.AppApi;
import android.ListHelpers;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.ThemeColors2;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.ThemeManager;
import android.yq7;
import android.zq7;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.gson.Gson;
import com.video.R;
import com.video.activity.Activity_Video_Search;
import com.video.adapter.AutoTrailingLoadStateAdapter;
import com.video.adapter.LibraryTitle2Adapter;
import com.video.adapter.LibraryTitleAdapter;
import com.video.adapter.LibraryVideoAdapter;
import com.video.adapter.ViewHeaderAdapter;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.base.BaseFragment;
import com.video.bean.LibraryTitle2Bean;
import com.video.bean.LibraryTitleBean;
import com.video.helper.SearchHelper;
import com.video.utils.aes.AesNative;
import com.video.view.PullDownRefreshLayout;
import com.video.view.RubberBandHorizontalRecyclerView;
import com.video.view.TouchScrollHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The fragment holds its view references in public fields, and they are only set on the embedded
 * path of onViewReady, so most methods assume that path has already run.
 */
public class Fm_Library extends BaseFragment {
   /**
    * Argument key for the embedded flag. newInstance writes it and onAttachState reads it back.
    */
   private static final String ARG_EMBEDDED = StringEncrypt.r(new int[]{34943, 12544, 64048, 44335, 27748, 15477, 49887, 35337, 16446, 10104, 57741}, -1272141876);
   /**
    * Set in onViewReady and cleared in onDestroyView. bindTitleBar, findViews, initRecyclerViews
    * and positionUnderTitle look views up through it, so they only work while the view exists.
    */
   public View rootView;
   /**
    * Records the last status-bar choice: the light-bars flag from updateStatusBar, or FALSE from
    * applyStatusBarStyle.
    */
   public Boolean statusBarDark;
   public RecyclerView recyclerView;
   public View headerView;
   /**
    * Type items from the title response, kept in server order. populateSubFilters indexes this
    * list with the selected type position to get that type's class, year and area strings, so it
    * must be set before populateSubFilters runs.
    */
   public List titleList;
   public PullDownRefreshLayout refreshLayout;
   /**
    * Shared filter state for the four rows. It is created at the start of the embedded setup
    * because setupFilterRecyclers, called from initRecyclerViews, writes into it.
    */
   public FilterState filterStates;
   public LibraryVideoAdapter videoAdapter;
   public QuickAdapterHelper concatAdapter;
   /**
    * Page number sent with the next list request. Page 1 replaces the grid contents and later
    * pages append. onListResponse advances it only after a full page, and resetPage puts it back
    * to 1.
    */
   public int page = 1;
   public boolean embedded;
   /**
    * Sequence counter for list requests. Each request captures the value current at send time, and
    * its callbacks act only if that value still matches, so a reply to an older filter choice
    * cannot overwrite a newer list.
    */
   public int requestSeq = 0;
   public TextView filterInfoText;
   public ImageView goTopButton;
   public View emptyView;
   public ProgressBar loadingBar;
   public ImageView emptyStateImage;
   /**
    * Full-size overlay added on top of the root layout. It holds floatingTitleView and, while the
    * panel is open, floatingFilterHeader.
    */
   public FrameLayout floatingContainer;
   public TextView floatingTitleView;
   /**
    * Floating copy of the filter rows. It is inflated once, kept detached and hidden, and rebuilt
    * and attached to floatingContainer each time showFloatingFilter opens it.
    */
   public View floatingFilterHeader;
   public View titleBar;
   /**
    * True while the floating filter panel is open. showFloatingAnimated sets it and
    * hideFloatingFilter clears it, and the show paths do nothing while it is true.
    */
   public boolean floatingShown = false;
   /**
    * Mirrors whether the list is being dragged, and settling mirrors whether it is settling. The
    * scroll listener updates both and uses them to tell a user drag from a fling or programmatic
    * scroll when deciding to close the panel.
    */
   public boolean dragging = false;
   public boolean settling = false;
   /**
    * True until the first non-empty page arrives. Only then does initFirstLoad show the loading
    * state.
    */
   public boolean firstLoad = true;
   /**
    * Only used here to drop its pending callbacks in onDestroyView.
    */
   public final Handler mainHandler = new Handler(Looper.getMainLooper());

   /**
    * Stores the embedded flag in the fragment arguments rather than a field, so the platform
    * restores it when the fragment is recreated and onAttachState can read it again.
    */
   public static Fm_Library newInstance(boolean embedded) {
      switch (JniBridge.x(768847895)) {
         case 0:
            Fm_Library fragment = new Fm_Library();
            Bundle args = new Bundle();
            args.putBoolean(ARG_EMBEDDED, embedded);
            fragment.setArguments(args);
            return fragment;
         case 1:
            bj8.qx();
            break;
         case 2:
            zq7.qx();
            break;
         case 3:
            aj8.qx();
            break;
         default:
            yq7.qx();
      }

      return null;
   }

   @Override
   public void onAttachState() {
      // Missing arguments leave embedded false, which selects the host layout and the
      // child-fragment path.
      Bundle args = this.getArguments();
      this.embedded = JniBridge.jo(args, 1683140148, 418410587, -1992594254) != null && JniBridge.ji(args.getBoolean(ARG_EMBEDDED, false) ? 1 : 0, 1970269832, -1348519014, 795437007) != 0;
   }

   @Override
   public int getLayoutId() {
      // The flag chooses between the full library layout and a plain host layout, so every view id
      // looked up later exists only in the matching mode.
      return JniBridge.ji(this.embedded ? 1 : 0, 1256728591, -1246116390, 180903688) != 0 ? R.layout.fm_library_layout : R.layout.activity_fragment_host;
   }

   @Override
   public void onViewReady(View view) {
      this.rootView = view;
      // The setup order matters. filterStates must exist before initRecyclerViews fills it;
      // findViews, initFloatingContainer and initRecyclerViews create the text views, floating
      // title and video adapter that bindClickListeners attaches to; and initFirstLoad starts the
      // network chain only after every adapter it touches exists.
      if (JniBridge.ji(this.embedded ? 1 : 0, 1093187720, -1952894415, 1059600484) != 0) {
         this.filterStates = new FilterState();
         this.applyTopWash(view.findViewById(R.id.v_cat2_top_wash));
         this.findViews();
         this.bindTitleBar();
         this.initFloatingContainer();
         this.initRecyclerViews();
         this.setupScrollListener();
         this.bindClickListeners();
         this.initFirstLoad();
         this.updateStatusBar();
         this.setHeaderMarginsFor();
      } else if (JniBridge.jo(this.getChildFragmentManager().findFragmentById(R.id.fragment_container), -165995573, 339808839, 398703441) == null) {
         this.getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, Fm_RecentHot.newInstance()).commitNowAllowingStateLoss();
      }
   }

   /**
    * Adapts the title bar to the two modes. One branch resizes it to a fixed dp height, paints it
    * white, gives every child a constant visibility and then sets the back, search and title views
    * individually. The other branch attaches the back and search click handlers.
    */
   public final void bindTitleBar() {
      this.titleBar = this.rootView.findViewById(R.id.ll_title);
      View back = this.rootView.findViewById(R.id.iv_back);
      View search = this.rootView.findViewById(R.id.iv_clear_search);
      View title = this.rootView.findViewById(R.id.tv_library_title);
      if (JniBridge.ji(this.embedded ? 1 : 0, 418972210, 33319409, -325265122) == 0) {
         if (JniBridge.jo(this.titleBar, -193486862, -675403470, -699399139) != null) {
            Context context = this.getContext();
            if (JniBridge.jo(context, 1051011202, -1277028260, 2027848195) == null) {
               return;
            }

            ViewGroup.LayoutParams lp = this.titleBar.getLayoutParams();
            // The dp constant becomes pixels through density and Math.round, for instance 16.5 at
            // density 2.0 gives 33 px.
            lp.height = Math.round(ConstEncrypt.c(-45771035, 1254368312) * context.getResources().getDisplayMetrics().density);
            this.titleBar.setLayoutParams(lp);
            this.titleBar.setBackgroundResource(R.color.white);
            if (JniBridge.ji(JniBridge.i(this.titleBar, ViewGroup.class) ? 1 : 0, 1936151845, -9539478, 2039519122) != 0) {
               ViewGroup group = (ViewGroup)this.titleBar;

               // Every direct child gets the same constant visibility first. The three lookups
               // below then set the back, search and title views on their own.
               for(int i = 0; !JniBridge.jge(i, group.getChildCount(), -181821124, -1506149153, -1500909762); ++i) {
                  group.getChildAt(i).setVisibility(ConstEncrypt.a(-1886390969, 2048280466));
               }
            }
         }

         if (JniBridge.jo(back, -1801425683, -1440256125, -887180877) != null) {
            back.setVisibility(ConstEncrypt.a(2060910163, -1890628474));
         }

         if (JniBridge.jo(search, 337422924, -317905777, 210254878) != null) {
            search.setVisibility(ConstEncrypt.a(-1993360331, 2092306144));
         }

         if (JniBridge.jo(title, 1647847816, 1563047888, -896815995) != null) {
            title.setVisibility(ConstEncrypt.a(-4988258, 170545227));
         }
      } else {
         if (JniBridge.jo(back, 1889749432, 1205394913, -1025366396) != null) {
            // Back finishes the host activity and search opens Activity_Video_Search, as
            // onBackClick and onSearchClick show.
            back.setOnClickListener((v) -> {
               this.onBackClick(v);
            });
         }

         if (JniBridge.jo(search, -1459139657, -1765392784, -900151526) != null) {
            search.setOnClickListener((v) -> {
               this.onSearchClick(v);
            });
         }
      }

   }

   /**
    * A full-size overlay is added to the root after the layout's own
    * children, so it draws above them. It holds the floating title and, while open, the floating
    * filter panel. Only a ViewGroup root receives it.
    */
   public final void initFloatingContainer() {
      Context context = this.getContext();
      if (JniBridge.jo(context, -609579880, -869783880, -501540611) != null) {
         this.floatingContainer = new FrameLayout(context);
         if (JniBridge.ji(JniBridge.i(this.rootView, ViewGroup.class) ? 1 : 0, -1600135286, -1174172097, -284826776) != 0) {
            ((ViewGroup)this.rootView).addView(this.floatingContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
         }

         // The title is created before the header because createFloatingTitle adds its view to
         // floatingContainer, which must already exist.
         this.createFloatingTitle();
         this.initFloatingHeader();
      }
   }

   /**
    * Inflates with a null parent, so the root's own layout params are not applied. Explicit
    * FrameLayout params are set here, and the view stays hidden and detached until
    * showFloatingFilter adds it to floatingContainer.
    */
   public final void initFloatingHeader() {
      Context context = this.getContext();
      if (JniBridge.jo(context, -1674126227, -1461293817, -1052179529) != null) {
         this.floatingFilterHeader = LayoutInflater.from(context).inflate(R.layout.layout_floating_header_filter, (ViewGroup)null);
         this.floatingFilterHeader.setVisibility(ConstEncrypt.a(-2053298827, 1879349152));
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstEncrypt.a(-740019674, -645759227));
         this.floatingFilterHeader.setLayoutParams(params);
      }
   }

   /**
    * Builds the floating summary pill: a bold single-line label ending with ChevronTextDrawable,
    * drawn over a solid page-colour strip with an inset card. It starts transparent and is only
    * added when both a context and floatingContainer exist.
    */
   public final void createFloatingTitle() {
      switch (JniBridge.x2(450579717)) {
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

      float d = this.getResources().getDisplayMetrics().density;
      int insetX = Math.round(ConstEncrypt.c(319012798, -1478881949) * d);
      int insetY = Math.round(ConstEncrypt.c(-216161073, 1174672914) * d);
      // The horizontal padding combines the pill inset with a further dp amount, so the text stays
      // inside the inset card and does not sit on its edge.
      int pad = JniBridge.f(insetX, Math.round(ConstEncrypt.c(898645325, -2125885552) * d));
      int barH = Math.round(ConstEncrypt.c(-2118616787, 907135984) * d);
      Context context = this.getContext();
      if (JniBridge.jo(context, -1646458199, -1426650251, -1028410623) != null && JniBridge.jo(this.floatingContainer, -1414969616, -1268703003, -363735864) != null) {
         this.floatingTitleView = new TextView(context);
         this.floatingTitleView.setPadding(pad, 0, pad, 0);
         this.floatingTitleView.setCompoundDrawablePadding(Math.round(ConstEncrypt.c(449153900, -1367590479) * d));
         // The chevron sits at the end side in relative terms, so it follows right-to-left
         // layouts.
         this.floatingTitleView.setCompoundDrawablesRelative((Drawable)null, (Drawable)null, new ChevronTextDrawable(context), (Drawable)null);
         this.floatingTitleView.setGravity(ConstEncrypt.a(-662787717, 770120630));
         this.floatingTitleView.setMinHeight(barH);
         // The text uses the theme's colorPrimary and falls back to the mine2_ink colour when the
         // attribute cannot be resolved.
         this.floatingTitleView.setTextColor(ThemeColors2.resolveThemeColor(context, R.attr.colorPrimary, ContextCompat.getColor(context, R.color.mine2_ink)));
         this.floatingTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstEncrypt.c(-1307607450, 114216123));
         this.floatingTitleView.setTypeface(Typeface.DEFAULT_BOLD);
         // The background layers are the solid page colour underneath and the card inset by insetX
         // and insetY on top. If the card drawable is missing, only the solid colour is used.
         Drawable pill = ContextCompat.getDrawable(context, R.drawable.bg_mine2_card);
         int bgColor = ContextCompat.getColor(context, R.color.activity_background);
         Drawable background = new ColorDrawable(bgColor);
         if (JniBridge.jo(pill, -1981195801, -1846002451, -309798953) != null) {
            background = new LayerDrawable(new Drawable[]{background, new InsetDrawable(pill, insetX, insetY, insetX, insetY)});
         }

         this.floatingTitleView.setBackground(background);
         this.floatingTitleView.setMaxLines(1);
         this.floatingTitleView.setEllipsize(TextUtils.TruncateAt.END);
         // It starts at alpha 0, so the first fadeView call from showFloatingTitle fades it in
         // from nothing.
         this.floatingTitleView.setVisibility(ConstEncrypt.a(-1073408499, 899458264));
         this.floatingTitleView.setAlpha(0.0F);
         this.floatingContainer.addView(this.floatingTitleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barH));
      }
   }

   /**
    * Creates the main list: pull-to-refresh, a three-column grid, the header with the filter rows,
    * the video adapter with a load-more footer, and posted layout fix-ups.
    */
   public final void initRecyclerViews() {
      this.refreshLayout = (PullDownRefreshLayout)this.rootView.findViewById(R.id.smart_refresh_layout);
      if (JniBridge.jo(this.refreshLayout, 2129855771, -1667540058, 401730656) != null) {
         this.refreshLayout.setPullUpBounceEnabled(true);
         // A pull restarts at page 1 through onRefresh. The refresh feedback ends only when
         // finishRefresh is reached through a response or an error path.
         this.refreshLayout.setOnRefreshListener((layout) -> {
            this.onRefresh(layout);
         });
      }

      this.recyclerView = (RecyclerView)this.rootView.findViewById(R.id.recycler_view_data);
      Context context = this.getContext();
      if (JniBridge.jo(this.recyclerView, -927262192, 1525150599, 1740987210) != null && JniBridge.jo(context, -1643076381, -501051944, -1985242138) != null) {
         // Three columns with RecyclerView's vertical orientation value of 1, not reversed. Video
         // cells take one span each, so they fill rows of three.
         GridLayoutManager glm = new GridLayoutManager(context, 3, 1, false);
         glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
               // The filter header spans the full row
               return JniBridge.ji(position, -1730918237, 1594446354, 843360364) == 0 ? 3 : 1;
            }
         });
         this.recyclerView.setLayoutManager(glm);
         // The header is inflated once without a parent and handed to ViewHeaderAdapter below. Its
         // filter recyclers are registered in filterStates before the adapters are attached.
         this.headerView = LayoutInflater.from(context).inflate(R.layout.layout_header_filter, (ViewGroup)null);
         this.setupFilterRecyclers(this.headerView);
         // Extends the stock cell binding with a meta line built by joinLabelParts from year, area
         // and remarks. The meta block is hidden when that line comes out empty.
         this.videoAdapter = new LibraryVideoAdapter(R.layout.cat2_item_film) {
            @Override
            public void onBindViewHolder(QuickViewHolder holder, int position, LibraryData.VideoItem item) {
               super.onBindViewHolder(holder, position, item);
               String label;
               if (JniBridge.jo(item, -692021251, -399801157, -881679973) != null) {
                  label = Fm_Library.joinLabelParts(item);
               } else {
                  label = StringEncrypt.r(new int[0], 1423856347);
               }

               holder.setText(R.id.tv_total, label);
               holder.setGone(R.id.ll_film_meta, label.isEmpty());
            }
         };
         // onLoad and onFailRetry both ask for the next page. isAllowLoading looks at the pull-to-refresh layout, so a
         // trailing load and a refresh are not requested together.
         AutoTrailingLoadStateAdapter footerAdapter = ListHelpers.newLoadMoreFooter(new TrailingLoadStateAdapter.OnTrailingListener() {
            @Override
            public void onLoad() {
               Fm_Library.this.requestFilteredList();
            }

            @Override
            public boolean isAllowLoading() {
               return JniBridge.jo(Fm_Library.this.refreshLayout, 224928060, 395678318, -278658673) == null || JniBridge.ji(Fm_Library.this.refreshLayout.isRefreshing() ? 1 : 0, 1137279841, 1196577222, -251502470) == 0;
            }

            @Override
            public void onFailRetry() {
               Fm_Library.this.requestFilteredList();
            }
         });
         // Auto load fires when the list nears its end. The preload size is the number of items
         // from the end at which it triggers.
         footerAdapter.setAutoLoadMore(true);
         footerAdapter.setPreloadSize(ConstEncrypt.a(2028914676, -1921551072));
         this.concatAdapter = new QuickAdapterHelper.Builder(this.videoAdapter).setTrailingLoadStateAdapter(footerAdapter).build();
         // The header adapter is placed before the video adapter, so the header is item 0 of the
         // combined adapter. The span lookup and the first-visible-position checks in the scroll
         // listener both depend on this order.
         this.concatAdapter.addBeforeAdapter(new ViewHeaderAdapter(this.headerView));
         this.recyclerView.setAdapter(this.concatAdapter.getAdapter());
         // NotLoading(false) tells the footer that more pages may follow. The code switches to
         // NotLoading(true) once the end of the list is reached or a request fails.
         this.concatAdapter.setTrailingLoadState(new com.chad.library.adapter4.loadState.LoadState.NotLoading(false));
         // Both fix-ups are posted so they run after the header has been attached and laid out.
         // Before that it has no parent chain to walk and no height to measure.
         this.recyclerView.post(() -> {
            this.setHeaderMarginsFor();
         });
         this.recyclerView.post(() -> {
            this.scheduleFloatingOffset();
         });
      }
   }

   /**
    * Registers each of the four header row recyclers in filterStates by index, in filterIds order:
    * type, second type row, year, area. Only row 0 gets an adapter here; rows 1 to 3 get theirs
    * from createSubFilterList once titles arrive.
    */
   public final void setupFilterRecyclers(View headerView) {
      Context context = this.getContext();
      if (JniBridge.jo(context, 243108149, -724645734, 791343986) != null) {
         int[] filterIds = new int[]{R.id.recycler_view_type1, R.id.recycler_view_type2, R.id.recycler_view_year, R.id.recycler_view_area};

         for(int index = 0; !JniBridge.jge(index, 4, 1313031166, -844565916, 1987183431); ++index) {
            RecyclerView recyclerView = (RecyclerView)headerView.findViewById(filterIds[index]);
            // Only rows that are RubberBandHorizontalRecyclerView instances get the rubber-band
            // reset.
            if (JniBridge.ji(JniBridge.i(recyclerView, RubberBandHorizontalRecyclerView.class) ? 1 : 0, 43417172, -535738503, 387877872) != 0) {
               TouchScrollHelper.resetRubberBand((RubberBandHorizontalRecyclerView)recyclerView);
            }

            this.filterStates.setRecyclerView(index, recyclerView);
            if (JniBridge.ji(index, -1971697039, -367282350, -1778888706) == 0) {
               // Row 0 holds LibraryTitleAdapter with the type items. Its click handler is bound
               // right away so it exists before the title data fills the row.
               LibraryTitleAdapter adapter = new LibraryTitleAdapter(R.layout.cat2_item_filter_chip);
               recyclerView.setAdapter(adapter);
               RecyclerViewHelpers.setupHorizontalList(context, recyclerView, adapter);
               this.filterStates.setAdapter(0, adapter);
               this.bindTitleAdapterClicks(0);
            }
         }
      }

   }

   /**
    * Looks up the views that the loading, empty and summary logic use. The go-top button starts at
    * a constant visibility, and tapping it runs onGoTopClick.
    */
   public final void findViews() {
      this.filterInfoText = (TextView)this.rootView.findViewById(R.id.tv_filter_info);
      this.goTopButton = (ImageView)this.rootView.findViewById(R.id.iv_go_top);
      this.emptyView = this.rootView.findViewById(R.id.ll_no_data);
      this.loadingBar = (ProgressBar)this.rootView.findViewById(R.id.progress_loading);
      this.emptyStateImage = (ImageView)this.rootView.findViewById(R.id.iv_empty_state);
      this.goTopButton.setVisibility(ConstEncrypt.a(-859166917, 961779182));
      this.goTopButton.setOnClickListener((v) -> {
         this.onGoTopClick(v);
      });
   }

   /**
    * Connects the inline summary and the floating title to showFloatingFilter, and grid taps to
    * onVideoItemClick. It needs floatingTitleView and videoAdapter to have been created already.
    */
   private void bindClickListeners() {
      switch (JniBridge.x(-1274161233)) {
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

      this.filterInfoText.setOnClickListener((v) -> {
         this.onFilterInfoClick(v);
      });
      this.floatingTitleView.setOnClickListener((v) -> {
         this.onFloatingTitleClick(v);
      });
      this.videoAdapter.setOnItemClickListener((adapter, view, position) -> {
         this.onVideoItemClick(adapter, view, position);
      });
   }

   /**
    * Shows the loading state only while nothing has been loaded yet, then starts the chain:
    * titles, sub-filters, then the first page of videos.
    */
   private void initFirstLoad() {
      if (JniBridge.ji(this.firstLoad ? 1 : 0, -894786990, 1759197437, 1474832498) != 0) {
         this.showLoadingOrEmpty(true, false);
      }

      this.loadTitleData();
   }

   /**
    * Requests the type list. On success the reply is parsed on the UI thread, the type row and
    * sub-filter rows are filled, and the first video page is requested. On failure the empty state
    * is shown.
    */
   public final void loadTitleData() {
      (new AppApi()).fetchLibraryTitles(new AppApi.Callback() {
         private void showEmptyState() {
            Fm_Library.this.showLoadingOrEmpty(false, true);
         }

         // The reply is decrypted if possible. If decryption throws or returns an empty or null
         // string, the raw text is parsed as it is, so an unencrypted JSON body is also accepted.
         private void parseResponse(String raw) {
            try {
               String decrypted = AesNative.decrypt(raw);
               if (JniBridge.jo(decrypted, 1822687659, -1006105072, 1563802982) != null && JniBridge.ji(decrypted.isEmpty() ? 1 : 0, 868631008, 191495754, -852095625) == 0) {
                  raw = decrypted;
               }
            } catch (Exception ignored) {
            }

            try {
               // Parsing into a JSONObject first rejects anything that is not a JSON object, and
               // the re-serialized text is what Gson reads.
               JSONObject data = new JSONObject(raw);
               LibraryTitleBean beanData = (new Gson()).fromJson(data.toString(), LibraryTitleBean.class);
               // The first type is marked checked to match FilterState's starting selection of 0.
               // An empty type list throws here, and the catch below shows the empty state.
               beanData.getList().get(0).setCheck(true);
               LibraryTitleAdapter adapter = (LibraryTitleAdapter)FilterState.getAdapters(Fm_Library.this.filterStates)[0];
               adapter.submitList(beanData.getList());
               // titleList must be set before populateSubFilters, which reads it, and the
               // sub-filter adapters must exist before requestFilteredList reads them.
               Fm_Library.this.titleList = beanData.getList();
               Fm_Library.this.populateSubFilters(0);
               Fm_Library.this.requestFilteredList();
            } catch (Exception e) {
               e.printStackTrace();
               Fm_Library.this.showLoadingOrEmpty(false, true);
            }

         }

         @Override
         public void fail(int code, String message) {
            // runOnUi drops the callback if the fragment has detached, so a late reply does not
            // touch views that no longer exist.
            Fm_Library.this.runOnUi(() -> {
               this.showEmptyState();
            });
         }

         @Override
         public void onSuccess(String encrypted, String responseTime) {
            Fm_Library.this.runOnUi(() -> {
               this.parseResponse(encrypted);
            });
         }
      });
   }

   /**
    * Builds a list request from the current selections. It sends the selected type id plus three
    * sub-filter strings, one per row from 1 to 3, and the current page. It tags the request with a
    * fresh sequence number so only the latest reply is applied. If there are no type items yet, it
    * only ends the refresh.
    */
   public final void requestFilteredList() {
      try {
         LibraryTitleAdapter typeAdapter = (LibraryTitleAdapter)FilterState.getAdapters(this.filterStates)[0];
         if (JniBridge.jo(typeAdapter, 1417649910, 1911420921, -804529198) != null && JniBridge.ji(typeAdapter.getItems().isEmpty() ? 1 : 0, 717150568, 462730194, -994846617) == 0) {
            // The full loading state is shown only for page 1. Later pages rely on the footer's
            // own loading indicator.
            if (JniBridge.jeq(this.page, 1, 1696553826, 1527715618, -880148835)) {
               this.showLoadingOrEmpty(true, false);
            }

            // getSelection(0) indexes the type adapter's items, so a selection beyond the list
            // throws, and the catch at the end of this method resets the list.
            int typeValue = typeAdapter.getItems().get(this.filterStates.getSelection(0)).getTypeId();
            String[] filters = new String[3];

            // filters[0], filters[1] and filters[2] come from rows 1, 2 and 3, which
            // populateSubFilters fills with the class, year and area strings in that order.
            for(int i = 1; !JniBridge.jge(i, 4, 1579458779, -1436646208, 31692486); ++i) {
               BaseQuickAdapter subAdapter = (LibraryTitle2Adapter)FilterState.getAdapters(this.filterStates)[i];
               if (JniBridge.jo(subAdapter, -307483647, 251586055, 382433499) != null && JniBridge.ji(subAdapter.getItems().isEmpty() ? 1 : 0, -802234386, 949570874, 489562121) == 0) {
                  // The selected chip name has the same encoded string removed that
                  // createSubFilterList gives the leading chip, so picking the leading chip sends
                  // the name with that text stripped.
                  String value = ((LibraryTitle2Bean)subAdapter.getItems().get(this.filterStates.getSelection(i))).getName().replace(StringEncrypt.r(new int[]{55652, 41344}, -1272141876), StringEncrypt.r(new int[0], -1272141876));
                  filters[i - 1] = value;
               } else {
                  // A row that has no adapter or no items sends the fallback string instead.
                  filters[JniBridge.g(i, 1)] = StringEncrypt.r(new int[0], -1272141876);
               }
            }

            // Each request gets its own sequence value, and seq captures it for this request's
            // callbacks, which compare it with the field when the reply arrives.
            this.requestSeq = JniBridge.f(this.requestSeq, 1);
            int seq = this.requestSeq;
            (new AppApi()).fetchLibraryVideos(String.valueOf(typeValue), filters[0], filters[1], filters[2], this.page, new AppApi.Callback() {
               // Responses of superseded requests are ignored
               private void handleFailure(int seq) {
                  if (JniBridge.jeq(seq, Fm_Library.this.requestSeq, 86778302, 1962981827, -2051724640)) {
                     Fm_Library.this.resetAndReload();
                  }

               }

               // A failure resets the list only when this request is still the latest one.
               @Override
               public void fail(int code, String message) {
                  switch (JniBridge.x2(321803581)) {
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

                  Fm_Library.this.runOnUi(() -> {
                     this.handleFailure(seq);
                  });
               }

               // A success is applied only when its sequence still matches requestSeq. A reply for
               // a filter the user has already changed is dropped.
               public final void handleResponse(int seq, String encrypted) {
                  if (JniBridge.jeq(seq, Fm_Library.this.requestSeq, -2037763576, 2139638560, 211536885)) {
                     Fm_Library.this.onListResponse(encrypted);
                  }

               }

               @Override
               public void onSuccess(String encrypted, String responseTime) {
                  Fm_Library.this.runOnUi(() -> {
                     this.handleResponse(seq, encrypted);
                  });
               }
            });
         } else {
            this.finishRefresh();
         }
      } catch (Exception e) {
         e.printStackTrace();
         this.resetAndReload();
      }

   }

   /**
    * Applies one page of results. It decrypts the reply when possible and parses LibraryData with
    * Gson. Page 1 replaces the grid and later pages append, and the reply size against a constant
    * page size decides whether the page advances. An empty or missing list goes to resetListState,
    * and any exception goes to resetAndReload.
    */
   public final void onListResponse(String encrypted) {
      switch (JniBridge.x1(2068244933)) {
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

      try {
         String raw = encrypted;

         try {
            String decrypted = AesNative.decrypt(encrypted);
            if (JniBridge.jo(decrypted, -474483969, -218507890, -455633492) != null && JniBridge.ji(decrypted.isEmpty() ? 1 : 0, -1126064312, 55595028, 1244167553) == 0) {
               raw = decrypted;
            }
         } catch (Exception ignored) {
         }

         // A null Gson result throws on getList, and the outer catch sends that case to
         // resetAndReload.
         LibraryData response = (new Gson()).fromJson(raw, LibraryData.class);
         if (JniBridge.jo(response.getList(), 109024620, 680626424, -612913335) != null && JniBridge.ji(response.getList().isEmpty() ? 1 : 0, -1211967704, -157065673, -1258800190) == 0) {
            this.showLoadingOrEmpty(false, false);
            this.firstLoad = false;
            List newList = response.getList();
            // A page counts as full when its size reaches the constant page size. A short page
            // means the server has nothing more for these filters.
            boolean fullPage = JniBridge.jge(newList.size(), ConstEncrypt.a(-1879220582, 2053434451), -413919953, -1645157481, -1891810203);
            int requestedPage = this.page;
            // On a short page, page stays unchanged and the footer is marked finished, so auto
            // load stops asking for more.
            if (!fullPage) {
               if (JniBridge.jeq(requestedPage, 1, 1953990290, -425691664, 1733181887)) {
                  this.videoAdapter.submitList(newList);
               } else {
                  this.videoAdapter.addAll(newList);
               }

               this.concatAdapter.setTrailingLoadState(new com.chad.library.adapter4.loadState.LoadState.NotLoading(true));
            } else {
               if (JniBridge.jeq(requestedPage, 1, -1976457568, 402459541, 1750409192)) {
                  this.videoAdapter.submitList(newList);
               } else {
                  this.videoAdapter.addAll(newList);
               }

               // After a full page, page moves to the next number and the footer is reopened with
               // NotLoading(false). For example, page 1 returning a full page sets page to 2, and
               // the next auto load requests page 2.
               ++this.page;
               this.concatAdapter.setTrailingLoadState(new com.chad.library.adapter4.loadState.LoadState.NotLoading(false));
            }
         } else {
            // An empty list clears the grid and shows the empty art only when this was page 1. On
            // a later page the existing items stay and the footer is just marked finished.
            this.resetListState();
         }

         // Ends the pull-to-refresh feedback on both the data path and the empty path.
         this.finishRefresh();
      } catch (Exception e) {
         e.printStackTrace();
         this.resetAndReload();
      }

   }

   /**
    * Handles an empty reply. On page 1 the grid is cleared and the empty state shown, and the
    * footer is marked finished either way. Unlike resetAndReload it does not end the refresh,
    * because onListResponse does that itself afterwards.
    */
   public final void resetListState() {
      switch (JniBridge.x(1854835531)) {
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

      if (JniBridge.jeq(this.page, 1, -935481567, -43017874, -1060404078)) {
         this.videoAdapter.submitList(new ArrayList());
         this.showLoadingOrEmpty(false, true);
      }

      this.concatAdapter.setTrailingLoadState(new com.chad.library.adapter4.loadState.LoadState.NotLoading(true));
   }

   /**
    * Error path for requests and replies. It clears to the empty state on page 1, marks the footer
    * finished and ends the refresh feedback. It does not send another request.
    */
   public final void resetAndReload() {
      if (JniBridge.jeq(this.page, 1, -695508932, -1091263636, -1645842035)) {
         this.videoAdapter.submitList(new ArrayList());
         this.showLoadingOrEmpty(false, true);
      }

      this.concatAdapter.setTrailingLoadState(new com.chad.library.adapter4.loadState.LoadState.NotLoading(true));
      this.finishRefresh();
   }

   /**
    * Hands the end of a refresh to the custom layout. It does nothing when the layout is missing.
    */
   public final void finishRefresh() {
      if (JniBridge.jo(this.refreshLayout, -96347048, 1336722259, 1081388502) != null) {
         this.refreshLayout.triggerRefreshFeedback();
      }

   }

   /**
    * Drives the state container under the header. It is visible when either flag is set; the
    * spinner shows only for loading; the image, shadow and hint show only for empty. So (true,
    * false) gives a spinner, (false, true) gives the empty art, and (false, false) hides the
    * container.
    */
   public final void showLoadingOrEmpty(boolean loading, boolean empty) {
      if (JniBridge.jo(this.emptyView, 22530812, 1554390984, -1469552663) != null) {
         boolean showEmpty = JniBridge.ji(loading ? 1 : 0, 1009721772, 1519451365, -1826197612) != 0 || JniBridge.ji(empty ? 1 : 0, -433175080, -221950175, -512575452) != 0;
         if (JniBridge.ji(showEmpty ? 1 : 0, -316900080, -1821626734, -1947606689) != 0) {
            // Before the container is shown, its top margin is rescheduled to match the header
            // height, so the spinner or empty art sits below the filter rows.
            this.scheduleFloatingOffset();
         }

         this.emptyView.setVisibility(JniBridge.ji(showEmpty ? 1 : 0, 815589076, 362683052, -795128155) != 0 ? View.VISIBLE : ConstEncrypt.a(709943489, -540454380));
         if (JniBridge.jo(this.loadingBar, 1291764923, -880973110, 1914313900) != null) {
            this.loadingBar.setVisibility(JniBridge.ji(loading ? 1 : 0, -1144633852, -1363593890, -521748089) != 0 ? View.VISIBLE : ConstEncrypt.a(18820111, -192504102));
            if (JniBridge.ji(loading ? 1 : 0, -1952369103, -1661121037, -490354401) != 0) {
               // The spinner starts on a post, after the visibility change has been applied, so an
               // indeterminate drawable that is only now visible actually animates.
               this.loadingBar.post(() -> {
                  this.startLoadingSpinner();
               });
            }
         }

         if (JniBridge.jo(this.emptyStateImage, 1836192683, 1491512686, -1072886760) != null) {
            this.emptyStateImage.setVisibility(JniBridge.ji(empty ? 1 : 0, -452715171, 1421745104, 1143190608) != 0 ? View.VISIBLE : ConstEncrypt.a(-164314086, 61699791));
         }

         View emptyShadow = this.emptyView.findViewById(R.id.v_cat2_empty_shadow);
         if (JniBridge.jo(emptyShadow, -863105357, 1116834177, 2072393199) != null) {
            emptyShadow.setVisibility(JniBridge.ji(empty ? 1 : 0, -978008848, 529563891, 800978654) != 0 ? View.VISIBLE : ConstEncrypt.a(-1506307713, 1403921322));
         }

         View emptyHint = this.emptyView.findViewById(R.id.tv_cat2_empty_hint);
         if (JniBridge.jo(emptyHint, 178689420, 54634885, -58814764) != null) {
            emptyHint.setVisibility(JniBridge.ji(empty ? 1 : 0, 1515579077, 452884138, -1255005518) == 0 ? ConstEncrypt.a(-891509147, 1061491888) : View.VISIBLE);
         }

      }
   }

   /**
    * Starts the indeterminate drawable directly when it is Animatable. A drawable that is not
    * Animatable is left alone.
    */
   public final void startLoadingSpinner() {
      switch (JniBridge.x(667999789)) {
         case 0:
            Drawable progress = this.loadingBar.getIndeterminateDrawable();
            if (JniBridge.ji(JniBridge.i(progress, Animatable.class) ? 1 : 0, 320143380, 24365845, -402687524) != 0) {
               ((Animatable)progress).start();
            }

            return;
         case 1:
            bj8.qx();
            break;
         case 2:
            zq7.qx();
            break;
         case 3:
            aj8.qx();
            break;
         default:
            yq7.qx();
      }

   }

   /**
    * Rebuilds rows 1 to 3 from the type at typeIndex. Its extended fields vodClass, year and area
    * become the three rows in that order. An index outside titleList, or titleList being null,
    * leaves the rows untouched.
    */
   public final void populateSubFilters(int typeIndex) {
      switch (JniBridge.x2(-1595024511)) {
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

      if (JniBridge.jo(this.titleList, -1110372662, 1830498413, 626232442) != null && JniBridge.jlt(typeIndex, this.titleList.size(), -928237569, 443171846, 660586788)) {
         LibraryTitleBean.TypeItem.TypeExtend extend = ((LibraryTitleBean.TypeItem)this.titleList.get(typeIndex)).getTypeExtend();
         String[] extendValues = new String[]{extend.getVodClass(), extend.getYear(), extend.getArea()};

         for(int i = 0; !JniBridge.jge(i, 3, 502087190, 300795628, -107394521); ++i) {
            this.createSubFilterList(i + 1, extendValues[i]);
         }
      }

   }

   /**
    * Turns one delimiter-separated string from the type data into a chip row: a leading chip that
    * starts checked, then one chip per piece. Each call installs a new LibraryTitle2Adapter on the
    * row's recycler and in filterStates and rebinds its clicks, so old chips and their click
    * handlers are replaced.
    */
   public final void createSubFilterList(int position, String rawData) {
      Context context = this.getContext();
      if (JniBridge.jo(context, 814744202, 611249369, -513319794) != null) {
         // String.split drops trailing empty pieces, but an empty rawData still yields one empty
         // piece, which becomes a chip with an empty name.
         String[] array = rawData.split(StringEncrypt.r(new int[]{34848}, -1272141876));
         List<LibraryTitle2Bean> items = new ArrayList();
         LibraryTitle2Bean allItem = new LibraryTitle2Bean();
         // The leading chip starts checked, which matches a row selection of 0. That holds after
         // resetOthers zeroes the sub rows and also on first load.
         allItem.setCheck(true);
         allItem.setName(StringEncrypt.r(new int[]{55652, 41344}, -1272141876));
         items.add(allItem);
         int length = array.length;

         for(int i = 0; !JniBridge.jge(i, length, 695645518, -1420621317, 2008813160); ++i) {
            String s = array[i];
            LibraryTitle2Bean bean = new LibraryTitle2Bean();
            bean.setName(s);
            items.add(bean);
         }

         LibraryTitle2Adapter adapter = new LibraryTitle2Adapter(R.layout.cat2_item_filter_chip);
         RecyclerView recyclerView = FilterState.getRecyclerViews(this.filterStates)[position];
         recyclerView.setAdapter(adapter);
         RecyclerViewHelpers.setupHorizontalList(context, recyclerView, adapter);
         adapter.submitList(items);
         this.filterStates.setAdapter(position, adapter);
         this.bindTitleAdapterClicks(position);
      }
   }

   /**
    * A tap on row 0 changes the type, so the sub-filter rows are reset and rebuilt. A tap on any
    * other row passes false.
    */
   public final void onTitleItemClick(int typeIndex, BaseQuickAdapter adapter, View view, int position) {
      boolean primaryType = JniBridge.ji(typeIndex, -331968004, 1608096501, 1182185940) == 0;
      this.selectFilter(typeIndex, position, primaryType);
   }

   public final void onSubTitleSelected(int typeIndex, BaseQuickAdapter adapter, View view, int position) {
      this.selectFilter(typeIndex, position, false);
   }

   /**
    * Applies a tap on row typeIndex at position. Tapping the chip that is already selected does
    * nothing. Otherwise the selection and checks are updated; for a type change the other rows are
    * zeroed and rebuilt from the new type; then the grid is cleared, the summary refreshed and
    * page 1 requested.
    */
   public final void selectFilter(int typeIndex, int position, boolean resetSubFilters) {
      switch (JniBridge.x2(-841624549)) {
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

      // For example, with selections [0, 2, 1, 0], tapping type 3 stores 3 in row 0, zeroes the
      // rest to [3, 0, 0, 0] and rebuilds rows 1 to 3 from titleList.get(3).
      if (!JniBridge.jeq(position, this.filterStates.getSelection(typeIndex), 1254011172, -1483475537, 414512726)) {
         this.filterStates.select(typeIndex, position);
         if (JniBridge.ji(resetSubFilters ? 1 : 0, 64641638, 137836772, -25898913) != 0) {
            this.filterStates.resetOthers(0);
            // The tapped position is the type index, because row 0's chips are titleList's items
            // in the same order.
            this.populateSubFilters(position);
         }

         // resetPage runs before the request so the new query starts at page 1 and the old results
         // are not shown in the meantime.
         this.resetPage();
         this.updateFilterInfo();
         this.requestFilteredList();
      }
   }

   /**
    * Chooses the click handler by adapter class: type-row taps go to onTitleItemClick and sub-row
    * taps go to onSubTitleSelected, both carrying the row index.
    */
   public final void bindTitleAdapterClicks(int typeIndex) {
      Object adapter = FilterState.getAdapters(this.filterStates)[typeIndex];
      if (JniBridge.ji(JniBridge.i(adapter, LibraryTitleAdapter.class) ? 1 : 0, 25664122, -32667036, 169059011) != 0) {
         ((LibraryTitleAdapter)adapter).setOnItemClickListener((item, view, position) -> {
            this.onTitleItemClick(typeIndex, item, view, position);
         });
      } else if (JniBridge.ji(JniBridge.i(adapter, LibraryTitle2Adapter.class) ? 1 : 0, -1119462953, 562145529, 1767785459) != 0) {
         ((LibraryTitle2Adapter)adapter).setOnItemClickListener((item, view, position) -> {
            this.onSubTitleSelected(typeIndex, item, view, position);
         });
      }

   }

   /**
    * Fills the floating panel's four rows with new adapters over the header rows' current items.
    * Checks are taken from filterStates and clicks are bound to the floating handlers. It runs on
    * every open, so the panel reflects the latest type, rows and selections.
    */
   public final void buildFloatingFilter() {
      switch (JniBridge.x(-2074812629)) {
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

      Context context = this.getContext();
      if (JniBridge.jo(context, 400204822, 1429765490, -1216648263) != null && JniBridge.jo(this.floatingFilterHeader, 194554189, 1304863932, -1278755028) != null) {
         int[] recyclerIds = new int[]{R.id.recycler_view_type1, R.id.recycler_view_type2, R.id.recycler_view_year, R.id.recycler_view_area};

         for(int index = 0; !JniBridge.jge(index, 4, 1433104030, 354632409, -1244553574); ++index) {
            RecyclerView recyclerView = (RecyclerView)this.floatingFilterHeader.findViewById(recyclerIds[index]);
            if (JniBridge.ji(JniBridge.i(recyclerView, RubberBandHorizontalRecyclerView.class) ? 1 : 0, -431497513, 531575428, 208756366) != 0) {
               TouchScrollHelper.resetRubberBand((RubberBandHorizontalRecyclerView)recyclerView);
            }

            // Each row copies the header row's adapter class: the type row becomes a
            // LibraryTitleAdapter, and sub rows become LibraryTitle2Adapter. A row with no adapter
            // yet is left empty.
            Object adapterObject = FilterState.getAdapters(this.filterStates)[index];
            if (JniBridge.ji(JniBridge.i(adapterObject, LibraryTitleAdapter.class) ? 1 : 0, 2023063317, -2091327464, 240397776) != 0) {
               LibraryTitleAdapter originalAdapter = (LibraryTitleAdapter)adapterObject;
               LibraryTitleAdapter adapter = new LibraryTitleAdapter(R.layout.cat2_item_filter_chip);
               recyclerView.setAdapter(adapter);
               RecyclerViewHelpers.setupHorizontalList(context, recyclerView, adapter);
               adapter.submitList(originalAdapter.getItems());
               // Check marks are rewritten from filterStates selections, so the floating chips
               // match the header even where the two lists share items.
               this.syncChecks(adapter.getItems(), index, true);
               this.bindAdapterSelection(adapter, index, true);
            } else if (JniBridge.ji(JniBridge.i(adapterObject, LibraryTitle2Adapter.class) ? 1 : 0, -1463325575, 811292985, 1829078941) != 0) {
               LibraryTitle2Adapter originalAdapter = (LibraryTitle2Adapter)adapterObject;
               LibraryTitle2Adapter adapter = new LibraryTitle2Adapter(R.layout.cat2_item_filter_chip);
               recyclerView.setAdapter(adapter);
               RecyclerViewHelpers.setupHorizontalList(context, recyclerView, adapter);
               adapter.submitList(originalAdapter.getItems());
               this.syncChecks(adapter.getItems(), index, false);
               this.bindAdapterSelection(adapter, index, false);
            }
         }

      }
   }

   /**
    * Marks the item at the row's selected position as checked and all others unchecked. isTypeBean
    * picks the bean type to cast to, and an empty list is left unchanged.
    */
   public final void syncChecks(List source, int typeIndex, boolean isTypeBean) {
      if (JniBridge.ji(source.isEmpty() ? 1 : 0, -200907247, -1853175812, -1877667024) == 0) {
         for(int i = 0; !JniBridge.jge(i, source.size(), 1044203813, 2093826607, -1217807913); ++i) {
            boolean select = JniBridge.jeq(i, this.filterStates.getSelection(typeIndex), -64089886, -1619097342, -1765201091);
            if (JniBridge.ji(isTypeBean ? 1 : 0, 1684068299, -960010410, 1463681600) != 0) {
               ((LibraryTitleBean.TypeItem)source.get(i)).setCheck(select);
            } else {
               ((LibraryTitle2Bean)source.get(i)).setCheck(select);
            }
         }

      }
   }

   /**
    * Binds floating-panel clicks. Type-adapter taps go to onTitleSelected and sub-row taps to
    * onSubFilterSelected, both carrying the row index and the reset flag.
    */
   public final void bindAdapterSelection(Object adapterObject, int typeIndex, boolean resetSubFilters) {
      if (JniBridge.ji(JniBridge.i(adapterObject, LibraryTitleAdapter.class) ? 1 : 0, 111438529, -1380083239, 1585463749) != 0) {
         ((LibraryTitleAdapter)adapterObject).setOnItemClickListener((item, view, position) -> {
            this.onTitleSelected(typeIndex, resetSubFilters, item, view, position);
         });
      } else if (JniBridge.ji(JniBridge.i(adapterObject, LibraryTitle2Adapter.class) ? 1 : 0, -1834127348, 863571417, 1414385416) != 0) {
         ((LibraryTitle2Adapter)adapterObject).setOnItemClickListener((item, view, position) -> {
            this.onSubFilterSelected(typeIndex, resetSubFilters, item, view, position);
         });
      }

   }

   /**
    * Re-tapping the selected type in the floating panel is ignored and the panel stays open. A new
    * type is applied and the panel closes.
    */
   public final void onTitleSelected(int typeIndex, boolean resetSubFilters, BaseQuickAdapter adapter, View view, int position) {
      if (!JniBridge.jeq(position, this.filterStates.getSelection(typeIndex), -2107458315, -1497124358, -784810030)) {
         this.selectFilter(typeIndex, position, resetSubFilters);
         this.hideFloatingFilter();
      }
   }

   /**
    * A sub-row tap closes the panel whether or not the selection changed, and selectFilter itself
    * ignores an unchanged position.
    */
   public final void onSubFilterSelected(int typeIndex, boolean resetSubFilters, BaseQuickAdapter adapter, View view, int position) {
      this.selectFilter(typeIndex, position, resetSubFilters);
      this.hideFloatingFilter();
   }

   /**
    * Watches the list for three things: showing the go-top button past a scroll offset constant,
    * showing or hiding the floating title depending on whether the header is still on screen, and
    * closing the floating panel on a user drag.
    */
   public final void setupScrollListener() {
      this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (JniBridge.ji(JniBridge.i(layoutManager, LinearLayoutManager.class) ? 1 : 0, 996226120, -980188321, 191563210) != 0) {
               int firstVisible = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
               Fm_Library.this.goTopButton.setVisibility(!JniBridge.jle(recyclerView.computeVerticalScrollOffset(), ConstEncrypt.a(813967457, -987916528), -137284715, 1342121421, 1303880837) ? View.VISIBLE : ConstEncrypt.a(-748267023, 654306084));
               // The header is combined item 0, so a first visible position above 0 means it has
               // scrolled off the top and the floating title should take its place.
               if (firstVisible > 0) {
                  Fm_Library.this.showFloatingTitle();
               } else {
                  Fm_Library.this.hideFloatingTitle();
               }

               // A user drag closes the floating filter panel
               if (!JniBridge.jle(dy, ConstEncrypt.a(984960623, -819135304), 28305444, 1412359971, -1608991270) && JniBridge.ji(Fm_Library.this.floatingShown ? 1 : 0, -183265975, 2008373544, 2000649916) != 0 && JniBridge.ji(Fm_Library.this.dragging ? 1 : 0, 764325119, -13994594, 658336700) != 0 && JniBridge.ji(Fm_Library.this.settling ? 1 : 0, -648578802, 603069860, 255645303) == 0) {
                  Fm_Library.this.hideFloatingFilter();
               }

            }
         }

         @Override
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (JniBridge.x(-1224814965)) {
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

            super.onScrollStateChanged(recyclerView, newState);
            // RecyclerView's state values are 1 for dragging and 2 for settling, and idle clears
            // both flags.
            Fm_Library.this.dragging = JniBridge.jeq(newState, 1, 179876075, 1769375381, -1772649309);
            Fm_Library.this.settling = JniBridge.jeq(newState, 2, 1049166500, -959877110, 232374387);
         }
      });
   }

   /**
    * Same header-off-screen test as the scroll listener. hideFloatingFilter uses it to decide
    * whether the floating title should come back.
    */
   public final boolean isListScrolled() {
      RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
      return JniBridge.ji(JniBridge.i(layoutManager, LinearLayoutManager.class) ? 1 : 0, 1467198843, 1001321623, -1723536591) != 0 && ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition() > 0;
   }

   /**
    * Called on every scroll event while the header is off screen. The summary is refreshed each
    * time, but placement, the fade and hiding the inline summary happen only while the panel is
    * closed, so the title does not reappear over an open panel.
    */
   public final void showFloatingTitle() {
      this.updateFilterInfo();
      if (JniBridge.ji(this.floatingShown ? 1 : 0, -1509547213, 700563199, 2052992785) == 0 && JniBridge.jo(this.floatingTitleView, 1179824093, -2046713293, 902479667) != null) {
         this.positionUnderTitle(this.floatingTitleView);
         this.floatingTitleView.setText(this.filterInfoText.getText());
         if (JniBridge.ji(this.floatingTitleView.getVisibility(), 1848094181, -74718375, 1614150753) != 0) {
            this.fadeView(this.floatingTitleView, true, ConstEncrypt.a(-348454097, 513978682));
         }

         // The inline summary is hidden while the floating copy is up, so the summary does not
         // appear twice.
         if (JniBridge.jo(this.filterInfoText, 1421540733, 125750175, -1503820737) != null) {
            this.filterInfoText.setVisibility(ConstEncrypt.a(392789487, -487534790));
         }

      }
   }

   /**
    * Runs whenever the header is visible: it fades the floating title out if it is showing,
    * restores the inline summary and closes any open panel.
    */
   public final void hideFloatingTitle() {
      if (JniBridge.ji(this.floatingTitleView.getVisibility(), 1263942880, -14363630, 1105943087) == 0) {
         this.fadeView(this.floatingTitleView, false, ConstEncrypt.a(868187363, -970535256));
      }

      this.filterInfoText.setVisibility(ConstEncrypt.a(-1792379004, 1622394193));
      this.hideFloatingFilter();
   }

   /**
    * Opens the floating panel. The drag flags are cleared first so stale drag state cannot close
    * it right away. Then the rows are rebuilt, the header is detached from any previous parent and
    * added to the overlay, and it is placed under the title bar. If the floating title is showing
    * it fades out first, and the panel animates in when that fade ends.
    */
   public final void showFloatingFilter() {
      this.settling = false;
      this.dragging = false;
      if (JniBridge.ji(this.floatingShown ? 1 : 0, 488768630, 509854404, -153586577) == 0 && JniBridge.jo(this.floatingFilterHeader, -129362402, -1153343720, -1231881253) != null) {
         this.buildFloatingFilter();
         // The view must be removed from its previous parent before addView, since a view with a
         // parent cannot be added to another one.
         ViewGroup parent = (ViewGroup)this.floatingFilterHeader.getParent();
         if (JniBridge.jo(parent, -746815283, 56622196, 632999524) != null) {
            parent.removeView(this.floatingFilterHeader);
         }

         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstEncrypt.a(1385071567, 1491652332));
         this.floatingContainer.addView(this.floatingFilterHeader, params);
         this.positionUnderTitle(this.floatingFilterHeader);
         if (JniBridge.jo(this.floatingTitleView, 312851914, -483407577, 68404784) != null && JniBridge.ji(this.floatingTitleView.getVisibility(), -984302732, 1566988699, 1839943730) == 0) {
            this.animateFade(this.floatingTitleView, false, ConstEncrypt.a(-1033952824, 935760771), () -> {
               this.showFloatingAnimated();
            });
            return;
         }

         this.showFloatingAnimated();
      }
   }

   /**
    * Grows the panel downward from its top edge, because pivotY is 0, while it fades in, with an
    * overshoot. floatingShown is set before the animation, so taps during it do not start a second
    * open.
    */
   public final void showFloatingAnimated() {
      switch (JniBridge.x2(-200484731)) {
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

      this.floatingFilterHeader.setScaleY(0.0F);
      this.floatingFilterHeader.setAlpha(0.0F);
      this.floatingFilterHeader.setPivotY(0.0F);
      this.floatingFilterHeader.setVisibility(View.VISIBLE);
      this.floatingShown = true;
      this.floatingFilterHeader.animate().scaleY(1.0F).alpha(1.0F).setDuration(ConstEncrypt.b(-5065937916473751508L, -2437226356090602997L)).setInterpolator(new OvershootInterpolator(ConstEncrypt.c(1259362542, -2117785858)));
   }

   /**
    * Closes the panel instantly, without animation, and refreshes the summary. If the header is
    * still off screen, the floating title is placed again and faded back in with the new text.
    */
   public final void hideFloatingFilter() {
      if (JniBridge.ji(this.floatingShown ? 1 : 0, -996405177, 212532297, 1034903251) != 0) {
         this.updateFilterInfo();
         this.floatingFilterHeader.setVisibility(ConstEncrypt.a(1841304574, -1738956501));
         this.floatingShown = false;
         if (JniBridge.ji(this.isListScrolled() ? 1 : 0, 2087445871, -1092838576, 925813986) != 0) {
            this.positionUnderTitle(this.floatingTitleView);
            this.floatingTitleView.setText(this.filterInfoText.getText());
            this.fadeView(this.floatingTitleView, true, ConstEncrypt.a(-1671708857, 1774325074));
         }

      }
   }

   /**
    * Hides the button right away and scrolls smoothly to the header. The scroll listener shows the
    * button again if the list is scrolled past the threshold later.
    */
   public final void onGoTopClick(View v) {
      switch (JniBridge.x2(-774131494)) {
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

      this.goTopButton.setVisibility(ConstEncrypt.a(1819755360, -1712393803));
      this.recyclerView.smoothScrollToPosition(0);
   }

   /**
    * The inline summary and the floating title both open the same floating filter panel.
    */
   private void onFilterInfoClick(View v) {
      this.showFloatingFilter();
   }

   private void onFloatingTitleClick(View v) {
      this.showFloatingFilter();
   }

   /**
    * SearchHelper.openVideo gets the first chance. When it returns false, a search screen opens
    * with item.getTitle() as an extra.
    */
   public final void onVideoItemClick(BaseQuickAdapter adapter, View view, int position) {
      FragmentActivity activity = this.getActivity();
      if (JniBridge.jo(activity, 1953024869, -842512551, 1278820065) != null) {
         // The click position indexes the video adapter's own item list.
         LibraryData.VideoItem item = this.videoAdapter.getItems().get(position);
         if (JniBridge.ji(SearchHelper.openVideo(activity, item.getSource(), item.getId(), item.getTitle(), item.getCover(), item.getRemarks()) ? 1 : 0, 1995357653, -1563494858, 565836094) == 0) {
            Intent intent = new Intent(activity, Activity_Video_Search.class);
            intent.putExtra(StringEncrypt.r(new int[]{34914, 12553, 64050, 44349}, -1272141876), item.getTitle());
            this.startActivity(intent);
         }
      }
   }

   /**
    * A pull-to-refresh clears the grid and asks for page 1 with the current filters. The refresh
    * feedback ends when a response or error path reaches finishRefresh.
    */
   public final void onRefresh(PullDownRefreshLayout layout) {
      this.resetPage();
      this.requestFilteredList();
   }

   /**
    * Paints a three-stop vertical gradient behind the top of the screen: the theme's light primary
    * tint, a blend of that tint and the page background, then the plain background.
    */
   private void applyTopWash(View topWash) {
      switch (JniBridge.x1(-695969515)) {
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

      Context context = this.getContext();
      if (JniBridge.jo(topWash, -608281401, 828909985, 525322171) != null && JniBridge.jo(context, -1015747787, -858803829, -98375581) != null) {
         int baseColor = ContextCompat.getColor(context, R.color.activity_background);
         int topColor = ThemeColors2.resolveThemeColor(context, R.attr.themePrimaryLightBg, baseColor);
         if (JniBridge.ji(ThemeManager.isNightModeOn(context) ? 1 : 0, 1292599032, -1842872366, 716518391) == 0) {
            // Outside night mode the tint is blended toward opaque white, since -1 is the ARGB
            // value 0xFFFFFFFF, by a constant fraction that softens it on light backgrounds.
            topColor = ColorUtils.blendARGB(topColor, -1, ConstEncrypt.c(1254321336, -2129259864));
         }

         // Vertical wash from the theme tint into the page background
         topWash.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{topColor, ColorUtils.blendARGB(topColor, baseColor, ConstEncrypt.c(939434884, -43576999)), baseColor}));
      }
   }

   public final void onBackClick(View v) {
      Activity activity = this.getActivity();
      if (JniBridge.jo(activity, -1362422695, -143892342, -1405172210) != null) {
         activity.finish();
      }
   }

   public final void onSearchClick(View v) {
      FragmentActivity activity = this.getActivity();
      if (JniBridge.jo(activity, 651719979, 1339980582, -1667253040) != null) {
         this.startActivity(new Intent(activity, Activity_Video_Search.class));
      }
   }

   /**
    * Puts the paging back to 1 and empties the grid immediately, so results from the previous
    * filters are not shown while the new request is in flight.
    */
   public final void resetPage() {
      this.page = 1;
      if (JniBridge.jo(this.videoAdapter, 1034914543, 1074996689, -2010833437) != null) {
         this.videoAdapter.submitList(new ArrayList());
      }

   }

   /**
    * Writes the same summary to the inline label and the floating title, so both must already
    * exist.
    */
   public final void updateFilterInfo() {
      String text = this.filterStates.getSummaryText();
      this.filterInfoText.setText(text);
      this.floatingTitleView.setText(text);
   }

   /**
    * Gives the header's list item start and end margins derived from the recycler's horizontal
    * padding, with the end margin set to minus the end padding. It climbs from the header through
    * its parents for at most a constant number of steps, until it reaches the view whose parent is
    * the recycler or a view carrying RecyclerView layout params, and sets the margins there.
    */
   public final void setHeaderMarginsFor() {
      if (JniBridge.jo(this.headerView, -1427773257, 1750565529, 925620467) != null && JniBridge.jo(this.recyclerView, 298028768, -106652844, 503228265) != null) {
         int sidePadding = JniBridge.t(this.recyclerView.getPaddingStart());
         int sideNegative = -this.recyclerView.getPaddingEnd();
         View current = this.headerView;

         // Walk up from the header to the view that is the RecyclerView's direct child
         for(int depth = 0; !JniBridge.jge(depth, ConstEncrypt.a(-750065839, 651384192), 1806254483, -1328795776, 788323534) && JniBridge.jo(current, -1222294053, -172343441, -1224292247) != null; ++depth) {
            ViewParent parent = current.getParent();
            // The view whose parent is the recycler carries the item layout params. It is updated
            // only if those params are RecyclerView.LayoutParams, and then the walk stops.
            if (JniBridge.jac(parent, this.recyclerView, 709164390, -2137907849, 1599034060)) {
               ViewGroup.LayoutParams layoutParams = current.getLayoutParams();
               if (JniBridge.ji(JniBridge.i(layoutParams, RecyclerView.LayoutParams.class) ? 1 : 0, 1362360448, 244255309, -1440399344) != 0) {
                  RecyclerView.LayoutParams pm = (RecyclerView.LayoutParams)layoutParams;
                  pm.setMarginStart(sidePadding);
                  pm.setMarginEnd(sideNegative);
                  current.setLayoutParams(pm);
               }

               return;
            }

            // The walk also stops at a parent that is not a View, such as the view root.
            if (JniBridge.ji(JniBridge.i(parent, View.class) ? 1 : 0, -573055093, -1288592359, -1686124209) == 0) {
               return;
            }

            current = (View)parent;
            ViewGroup.LayoutParams parentParams = current.getLayoutParams();
            if (JniBridge.ji(JniBridge.i(parentParams, RecyclerView.LayoutParams.class) ? 1 : 0, -1550410092, -1661932118, -889208349) != 0) {
               RecyclerView.LayoutParams pm = (RecyclerView.LayoutParams)parentParams;
               pm.setMarginStart(sidePadding);
               pm.setMarginEnd(sideNegative);
               current.setLayoutParams(pm);
               return;
            }
         }

      }
   }

   /**
    * Posts the margin update on the header, so it runs after the pending layout, when the header
    * height is known. Nothing is scheduled unless the empty view, header and recycler all exist.
    */
   public final void scheduleFloatingOffset() {
      if (JniBridge.jo(this.emptyView, 1243259203, -1278018183, 206696167) != null && JniBridge.jo(this.headerView, -420273513, 579250617, 837564915) != null && JniBridge.jo(this.recyclerView, -355035406, 1110513851, 1568554132) != null) {
         this.headerView.post(() -> {
            this.applyFloatingMargin();
         });
      }
   }

   /**
    * The empty view's top margin is set to the header height, so loading and empty states sit
    * under the filters. An unmeasured header is measured with the recycler width, else its
    * measured width, else the screen width, and an unspecified height. Layout params are
    * only set on a change, which avoids an extra layout pass.
    */
   public final void applyFloatingMargin() {
      int headerHeight = this.headerView.getHeight();
      if (headerHeight <= 0) {
         int width = this.recyclerView.getWidth();
         if (width <= 0) {
            width = this.recyclerView.getMeasuredWidth();
         }

         if (width <= 0) {
            width = this.headerView.getResources().getDisplayMetrics().widthPixels;
         }

         int widthSpec = View.MeasureSpec.makeMeasureSpec(width, ConstEncrypt.a(-447429929, 1355640842));
         int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
         this.headerView.measure(widthSpec, heightSpec);
         headerHeight = this.headerView.getMeasuredHeight();
      }

      ViewGroup.LayoutParams layoutParams = this.emptyView.getLayoutParams();
      // Only a RelativeLayout parent is handled. With other layout params the margin is left
      // unchanged.
      if (JniBridge.ji(JniBridge.i(layoutParams, RelativeLayout.LayoutParams.class) ? 1 : 0, -1766169945, 376675331, 1968196729) != 0) {
         RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams)layoutParams;
         if (!JniBridge.jeq(relativeLayoutParams.topMargin, headerHeight, 994963015, -1379056830, 1662590936)) {
            relativeLayoutParams.topMargin = headerHeight;
            this.emptyView.setLayoutParams(relativeLayoutParams);
         }
      }

   }

   /**
    * A hardware layer is used during the fade and dropped when it ends. Fading
    * in sets VISIBLE and alpha 0 first. Fading out hides the view only at the end, and then
    * endAction runs if one was given.
    */
   public final void animateFade(View target, boolean visible, int durationMs, Runnable endAction) {
      switch (JniBridge.x1(-1129355844)) {
         case 0:
            target.setLayerType(View.LAYER_TYPE_HARDWARE, (Paint)null);
            if (JniBridge.ji(visible ? 1 : 0, 1720920064, -126369273, 1803376858) != 0) {
               target.setVisibility(View.VISIBLE);
               target.setAlpha(0.0F);
            }

            // Fading in decelerates and fading out accelerates. The listener is attached to the
            // view's property animator, so the end handler runs when this fade finishes.
            target.animate().alpha(JniBridge.ji(visible ? 1 : 0, -1534405709, 755711164, 2081971666) != 0 ? 1.0F : 0.0F).setDuration((long)durationMs).setInterpolator(JniBridge.ji(visible ? 1 : 0, 1586553194, -1811098158, 1057326693) != 0 ? new DecelerateInterpolator() : new AccelerateInterpolator()).setListener(new AnimatorListenerAdapter() {
               @Override
               public void onAnimationEnd(Animator animation) {
                  target.setLayerType(View.LAYER_TYPE_NONE, (Paint)null);
                  if (JniBridge.ji(visible ? 1 : 0, -526558835, -819119980, -634793020) == 0) {
                     target.setVisibility(ConstEncrypt.a(859871705, -958846196));
                  }

                  if (JniBridge.jo(endAction, -1827422527, -1397416309, -901836137) != null) {
                     endAction.run();
                  }

               }
            });
            return;
         case 1:
            bj8.qx();
            break;
         case 2:
            zq7.qx();
            break;
         case 3:
            aj8.qx();
            break;
         default:
            yq7.qx();
      }

   }

   /**
    * Same fade with no end action, for callers that only need the visibility change.
    */
   public final void fadeView(View target, boolean visible, int durationMs) {
      switch (JniBridge.x2(1667827505)) {
         case 0:
            this.animateFade(target, visible, durationMs, (Runnable)null);
            break;
         case 1:
            bj8.qx();
            break;
         case 2:
            zq7.qx();
            break;
         case 3:
            aj8.qx();
            break;
         default:
            yq7.qx();
      }

   }

   /**
    * Places target just below the title bar inside the overlay, full width. The top margin is
    * derived from the bar's on-screen top and its height. A view without layout params gets new
    * FrameLayout params; non-FrameLayout params are replaced rather than edited.
    */
   public final void positionUnderTitle(View target) {
      View titleLayout = this.rootView.findViewById(R.id.ll_title);
      if (JniBridge.jo(titleLayout, -1364394302, 5414858, 1533531093) != null) {
         int[] location = new int[2];
         titleLayout.getLocationOnScreen(location);
         ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
         if (JniBridge.jo(layoutParams, -942472785, 340069044, 638564806) == null) {
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstEncrypt.a(1051724396, 886458191));
            target.setLayoutParams(layoutParams);
         }

         // FrameLayout params are edited in place and given a constant height. Other param types
         // get a new FrameLayout.LayoutParams with only the margins set.
         if (JniBridge.ji(JniBridge.i(layoutParams, FrameLayout.LayoutParams.class) ? 1 : 0, 148097972, 1089585214, -1111770793) != 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)layoutParams;
            params.topMargin = JniBridge.f(location[1], titleLayout.getHeight());
            params.rightMargin = 0;
            params.leftMargin = 0;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ConstEncrypt.a(2054933643, 1880981928);
            target.setLayoutParams(params);
         } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConstEncrypt.a(1198230298, 1292748345));
            params.topMargin = JniBridge.f(location[1], titleLayout.getHeight());
            params.rightMargin = 0;
            params.leftMargin = 0;
            target.setLayoutParams(params);
         }

      }
   }

   /**
    * Applies the embedded status and navigation bar style. The status bar icons are light-styled
    * unless night mode is on, and the navigation bar gets a constant colour with automatic light
    * icons and soft-input adjust.
    */
   public final void updateStatusBar() {
      Context context = this.getContext();
      if (JniBridge.jo(context, -1764069148, -125201827, -1681239964) != null) {
         // The choice depends on ThemeManager.isNightModeOn(context) and is stored in statusBarDark.
         boolean targetLightBars = JniBridge.ji(ThemeManager.isNightModeOn(context) ? 1 : 0, -1348728978, -1977613604, -802834577) == 0;
         SystemBarsHelper.forFragment(this).resetStatusBarColor().setLightStatusBars(targetLightBars).setNavigationBarColor(ConstEncrypt.a(-73282044, 255753428)).autoLightNavBars(true).setSoftInputAdjust(true).apply();
         this.statusBarDark = targetLightBars;
      }
   }

   /**
    * With schedule set and a view present, the style is applied on the next frame of the root
    * view. Otherwise it is applied at once.
    */
   public final void refreshStatusBarDeferred(boolean schedule) {
      Runnable action = () -> {
         this.applyStatusBarStyle();
      };
      View root = this.getView();
      if (JniBridge.ji(schedule ? 1 : 0, -1356077923, 653385187, 2084801443) != 0 && JniBridge.jo(root, -168466253, -836886256, -831325314) != null) {
         root.post(action);
      } else {
         action.run();
      }

   }

   /**
    * Applied only when the fragment is added, resumed and attached to an activity, so a deferred
    * post that lands after the user has left does not restyle another screen's bars.
    */
   public final void applyStatusBarStyle() {
      if (JniBridge.ji(this.isAdded() ? 1 : 0, 1553824760, -1948491825, 584619754) != 0 && JniBridge.ji(this.isResumed() ? 1 : 0, -1938997380, -301433839, -1745030736) != 0 && JniBridge.jo(this.getActivity(), 1200743181, -176121163, 1200147301) != null) {
         SystemBarsHelper.forFragment(this).resetStatusBarColor().setLightStatusBars(false).setNavigationBarColor(ConstEncrypt.a(153844987, -38482389)).autoLightNavBars(true).setSoftInputAdjust(true).apply();
         this.statusBarDark = Boolean.FALSE;
      }

   }

   /**
    * Network callbacks go through here. The attachment is checked before posting to the UI thread
    * and again when the action runs, because the fragment can detach in between.
    */
   public final void runOnUi(Runnable action) {
      if (JniBridge.ji(this.isAdded() ? 1 : 0, -1761487200, 1378779966, 817293123) != 0 && JniBridge.jo(this.getActivity(), -1219557961, 617125056, 1713251242) != null) {
         this.getActivity().runOnUiThread(() -> {
            this.runIfAttached(action);
         });
      }

   }

   public final void runIfAttached(Runnable action) {
      if (JniBridge.ji(this.isAdded() ? 1 : 0, -208630722, -129461201, -29250868) != 0) {
         action.run();
      }

   }

   /**
    * Each resume reapplies the bar style for the mode, because other screens may have changed the
    * bars.
    */
   @Override
   public void onResume() {
      super.onResume();
      if (JniBridge.ji(this.embedded ? 1 : 0, -1628439538, -1760225134, -60598719) != 0) {
         this.updateStatusBar();
      } else {
         this.refreshStatusBarDeferred(true);
      }

   }

   @Override
   public void onDestroyView() {
      switch (JniBridge.x(1975741768)) {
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

      // Drops anything queued on mainHandler. Runnables posted to views are not on this handler.
      if (JniBridge.jo(this.mainHandler, -723358847, -1062409011, -505989743) != null) {
         this.mainHandler.removeCallbacksAndMessages((Object)null);
      }

      // rootView is cleared before the base teardown. Methods that use it must not run after this
      // point.
      this.rootView = null;
      super.onDestroyView();
   }

   /**
    * Builds a cell's meta line from year, area and remarks in that order, trimmed, with blank or
    * whitespace-only parts skipped and a constant separator between kept parts. For example year "
    * Y ", area "  " and remarks "R" give "Y", then the separator, then "R". All blank gives "",
    * which hides the meta block.
    */
   public static String joinLabelParts(LibraryData.VideoItem item) {
      StringBuilder builder = new StringBuilder();
      String[] parts = new String[]{item.getYear(), item.getArea(), item.getRemarks()};

      for(int i = 0; !JniBridge.jge(i, 3, -1889941194, 1126005058, 970785449); ++i) {
         String value = parts[i];
         if (JniBridge.ji(TextUtils.isEmpty(value) ? 1 : 0, 1335869846, 1416645874, -294240327) == 0 && JniBridge.ji(TextUtils.isEmpty(value.trim()) ? 1 : 0, 824027374, 1747047825, -1398419550) == 0) {
            if (builder.length() > 0) {
               builder.append(StringEncrypt.r(new int[]{34860, 12767, 64127}, -1272141876));
            }

            builder.append(value.trim());
         }
      }

      return builder.toString();
   }

   /**
    * Draws a short fixed label followed by a tinted chevron, used as the end compound drawable of
    * the floating title. Its width is the text, the gap and the icon laid out in a row, and its
    * height is a constant dp value.
    */
   public static final class ChevronTextDrawable extends Drawable {
      public final Paint paint;
      public final Drawable chevronDrawable;
      public final int textWidth;
      public final int iconSize;
      public final int gap;
      public final int height;

      public ChevronTextDrawable(Context context) {
         super();
         this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
         float density = context.getResources().getDisplayMetrics().density;
         int textColor = ContextCompat.getColor(context, R.color.mine2_sub);
         this.paint.setColor(textColor);
         // The label follows the user's font scale.
         this.paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, ConstEncrypt.c(-789234989, 1680640014), context.getResources().getDisplayMetrics()));
         this.textWidth = Math.round(this.paint.measureText(StringEncrypt.r(new int[]{64116, 16453}, -1546309324)));
         this.iconSize = Math.round(ConstEncrypt.c(1484311151, -327059278) * density);
         this.gap = Math.round(2.0F * density);
         this.height = Math.round(ConstEncrypt.c(869402427, -2014595610) * density);
         Drawable source = ContextCompat.getDrawable(context, R.drawable.cat2_ic_chevron_down);
         if (JniBridge.jo(source, -1597033113, 478313733, 1238694591) != null) {
            // mutate gives this instance its own state, so tinting it does not recolour the
            // chevron elsewhere in the app.
            source = source.mutate();
            source.setTint(textColor);
         }

         this.chevronDrawable = source;
      }

      @Override
      public int getIntrinsicWidth() {
         return JniBridge.f(JniBridge.f(this.textWidth, this.gap), this.iconSize);
      }

      @Override
      public int getIntrinsicHeight() {
         return this.height;
      }

      @Override
      public void draw(Canvas canvas) {
         switch (JniBridge.x(981373809)) {
            case 0:
               Rect bounds = this.getBounds();
               Paint.FontMetrics metrics = this.paint.getFontMetrics();
               // The baseline centers the text vertically. For example, with a bounds center of
               // 50, ascent -30 and descent 8, the baseline is 50 - (-22 / 2) = 61.
               float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2.0F;
               canvas.drawText(StringEncrypt.r(new int[]{64116, 16453}, -1546309324), (float)bounds.left, baseline, this.paint);
               if (JniBridge.jo(this.chevronDrawable, -585928878, -1286712519, -1681617226) != null) {
                  // The chevron starts after the text and the gap and is centered vertically. For
                  // example, a center of 50 with a 24 px icon puts its top at 38.
                  int left = bounds.left + this.textWidth + this.gap;
                  int top = Math.round(bounds.exactCenterY() - (float)this.iconSize / 2.0F);
                  this.chevronDrawable.setBounds(left, top, left + this.iconSize, top + this.iconSize);
                  this.chevronDrawable.draw(canvas);
               }

               return;
            case 1:
               bj8.qx();
               break;
            case 2:
               zq7.qx();
               break;
            case 3:
               aj8.qx();
               break;
            default:
               yq7.qx();
         }

      }

      @Override
      public void setAlpha(int alpha) {
         // Alpha goes to both the text paint and the chevron, while the colour filter below only
         // reaches the text paint.
         this.paint.setAlpha(alpha);
         if (JniBridge.jo(this.chevronDrawable, -1020861742, -1888919334, -1177145131) != null) {
            this.chevronDrawable.setAlpha(alpha);
         }

      }

      @Override
      public void setColorFilter(ColorFilter colorFilter) {
         switch (JniBridge.x(-631251123)) {
            case 0:
               this.paint.setColorFilter(colorFilter);
               return;
            case 1:
               bj8.qx();
               break;
            case 2:
               zq7.qx();
               break;
            case 3:
               aj8.qx();
               break;
            default:
               yq7.qx();
         }

      }

      @Override
      public int getOpacity() {
         // The opacity value is a constant.
         switch (JniBridge.x2(1659686663)) {
            case 0:
               return ConstEncrypt.a(-10105385, -184319753);
            case 1:
               bj8.qx();
               break;
            case 2:
               zq7.qx();
               break;
            case 3:
               aj8.qx();
               break;
            default:
               yq7.qx();
         }

         return 0;
      }
   }

   /**
    * Per-row filter state shared by the header, the floating panel, the summary and the list
    * request. Index 0 is the type row and indices 1 to 3 are the rows that populateSubFilters
    * fills with class, year and area. All selections start at 0, the first item of each row.
    */
   public static class FilterState {
      public final RecyclerView[] recyclerViews = new RecyclerView[4];
      public final Object[] adapters = new Object[4];
      public final int[] selections = new int[]{0, 0, 0, 0};

      public void setRecyclerView(int index, RecyclerView recyclerView) {
         this.recyclerViews[index] = recyclerView;
      }

      /**
       * Stores the selection and updates the row's check marks to match.
       */
      public void select(int index, int position) {
         switch (JniBridge.x1(2007842547)) {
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

         this.selections[index] = position;
         this.applyCheckedIndex(index, position);
      }

      /**
       * Zeroes every selection except keepIndex. It does not touch check marks, so callers rebuild
       * or resync those rows afterwards.
       */
      public void resetOthers(int keepIndex) {
         switch (JniBridge.x(1585164485)) {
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

         for(int i = 0; !JniBridge.jge(i, 4, -1524105828, -158505849, -1506595898); ++i) {
            if (!JniBridge.jeq(i, keepIndex, 374334479, 1641704731, -2113127479)) {
               this.selections[i] = 0;
            }
         }

      }

      public int getSelection(int index) {
         switch (JniBridge.x(691580564)) {
            case 0:
               return this.selections[index];
            case 1:
               bj8.qx();
               break;
            case 2:
               zq7.qx();
               break;
            case 3:
               aj8.qx();
               break;
            default:
               yq7.qx();
         }

         return 0;
      }

      /**
       * Builds the summary text: the selected type's name, then for each sub row whose selected
       * name differs from a constant string, a constant separator and that name. If nothing was
       * appended, the constant string itself is returned.
       */
      public String getSummaryText() {
         switch (JniBridge.x(-1624388089)) {
            case 0:
               StringBuilder builder = new StringBuilder();
               Object typeAdapter = this.adapters[0];
               if (JniBridge.ji(JniBridge.i(typeAdapter, LibraryTitleAdapter.class) ? 1 : 0, 442249885, 1524938921, -1256113943) != 0) {
                  LibraryTitleAdapter adapter = (LibraryTitleAdapter)typeAdapter;
                  if (JniBridge.ji(adapter.getItems().isEmpty() ? 1 : 0, -1544713996, -448714002, -1288367929) == 0) {
                     LibraryTitleBean.TypeItem typeItem = adapter.getItems().get(this.selections[0]);
                     builder.append(typeItem.getTypeName());
                  }
               }

               for(int index = 1; !JniBridge.jge(index, 4, 1428078688, 741629124, -1934414215); ++index) {
                  Object subAdapterObject = this.adapters[index];
                  if (JniBridge.ji(JniBridge.i(subAdapterObject, LibraryTitle2Adapter.class) ? 1 : 0, -658459880, -811467777, -486999494) != 0) {
                     LibraryTitle2Adapter subAdapter = (LibraryTitle2Adapter)subAdapterObject;
                     if (JniBridge.ji(subAdapter.getItems().isEmpty() ? 1 : 0, -302109135, -1769985736, -1897417260) == 0) {
                        String name = subAdapter.getItems().get(this.selections[index]).getName();
                        if (JniBridge.ji(StringEncrypt.r(new int[]{58279, 39747}, 129782379).equals(name) ? 1 : 0, 520966681, -490220473, 139670659) == 0) {
                           builder.append(StringEncrypt.r(new int[]{45807, 2844, 49340}, 129782379));
                           builder.append(name);
                        }
                     }
                  }
               }

               return builder.length() > 0 ? builder.toString() : StringEncrypt.r(new int[]{58279, 39747}, 129782379);
            case 1:
               bj8.qx();
               break;
            case 2:
               zq7.qx();
               break;
            case 3:
               aj8.qx();
               break;
            default:
               yq7.qx();
         }

         return null;
      }

      /**
       * Marks only checkedIndex as checked in the row's adapter and rebinds the whole row with
       * notifyDataSetChanged. A row with no adapter is skipped.
       */
      public final void applyCheckedIndex(int typeIndex, int checkedIndex) {
         switch (JniBridge.x(776090820)) {
            case 0:
               Object adapterObject = this.adapters[typeIndex];
               int i = 0;
               if (JniBridge.ji(JniBridge.i(adapterObject, LibraryTitleAdapter.class) ? 1 : 0, -467467990, -1713621166, -2006547291) != 0) {
                  LibraryTitleAdapter adapter = (LibraryTitleAdapter)adapterObject;
                  List items = adapter.getItems();

                  for(; !JniBridge.jge(i, items.size(), 1166507412, 1346505027, -530790902); ++i) {
                     ((LibraryTitleBean.TypeItem)items.get(i)).setCheck(JniBridge.jeq(i, checkedIndex, 1833298103, 495270033, -2057739525));
                  }

                  adapter.notifyDataSetChanged();
               } else if (JniBridge.ji(JniBridge.i(adapterObject, LibraryTitle2Adapter.class) ? 1 : 0, -1151779906, -2028248280, -908334517) != 0) {
                  LibraryTitle2Adapter adapter = (LibraryTitle2Adapter)adapterObject;
                  List items = adapter.getItems();

                  for(; !JniBridge.jge(i, items.size(), 472929197, 757168441, -997681079); ++i) {
                     ((LibraryTitle2Bean)items.get(i)).setCheck(JniBridge.jeq(i, checkedIndex, -1324382305, 533591093, 1532739959));
                  }

                  adapter.notifyDataSetChanged();
               }

               return;
            case 1:
               bj8.qx();
               break;
            case 2:
               zq7.qx();
               break;
            case 3:
               aj8.qx();
               break;
            default:
               yq7.qx();
         }

      }

      public void setAdapter(int index, Object adapter) {
         this.adapters[index] = adapter;
      }

      /**
       * Returns the arrays themselves, so writes through them change the shared state directly.
       */
      public static RecyclerView[] getRecyclerViews(FilterState state) {
         return state.recyclerViews;
      }

      public static Object[] getAdapters(FilterState state) {
         return state.adapters;
      }
   }
}
