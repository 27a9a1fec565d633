package android;

import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.fennovo.video.PlayerActivity;
import com.video.ad.BannerAdLoader;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;

import java.util.function.Consumer;

/**
 * Runs the bottom ad strip and the text compose bar of the portrait player. Any view field is null
 * when the layout lacks that id.
 */
public final class PortraitAdController {

    public final PlayerActivity activity;
    public final View adOuterView;
    public final FrameLayout adContainer;
    public final View brandPlaceholder;
    public final View composeBar;
    public final EditText composeEditText;
    public final TextView sendButton;

    public BannerAdLoader bannerAd;
    public Consumer<String> submitCallback;
    public boolean adLoaded;
    public boolean adAttached;
    public boolean composeActive;
    public boolean composeFocused;
    public boolean hidePending;

    public PortraitAdController(PlayerActivity activity) {
      this.activity = activity;
      this.adOuterView = activity.findViewById(com.video.R.id.portrait_bottom_ad_outer);
      this.adContainer = activity.findViewById(com.video.R.id.portrait_bottom_adview_container);
      this.brandPlaceholder = activity.findViewById(com.video.R.id.portrait_bottom_brand_placeholder);
      this.composeBar = activity.findViewById(com.video.R.id.portrait_wt_compose_bar);
      this.composeEditText = activity.findViewById(com.video.R.id.portrait_wt_compose_et);
      this.sendButton = activity.findViewById(com.video.R.id.portrait_wt_compose_send);
      // Must come after the view lookups, because setupListeners reads composeEditText and
      // sendButton.
      this.setupListeners();
    }

    /**
     * Destroys the banner first, then empties the container and sets new visibility on every ad
     * view.
     */
    public void clearAdViews() {
      this.detachBannerAd();
      if(JniBridge.jo(this.adContainer, 1555409843, -1602514752, 156731822) != null) {
         this.adContainer.removeAllViews();
         this.adContainer.setVisibility(ConstEncrypt.a(232470667, -129856930));
      }

      if(JniBridge.jo(this.brandPlaceholder, 531288969, -760514154, 949491906) != null) {
         this.brandPlaceholder.setVisibility(ConstEncrypt.a(-577247741, 672027862));
      }

      if(JniBridge.jo(this.adOuterView, -1448319721, -1386831856, -245139494) != null) {
         this.adOuterView.setVisibility(ConstEncrypt.a(-1515707143, 1345426988));
      }

   }

   /**
    * Always applies the hidden visibilities. The banner is destroyed and its views removed only
    * when the fullscreen check yields 0.
    */
   public final void resetAdContainer() {
      this.resetAdVisibility();
      if(JniBridge.ji(this.isPortraitFullscreen3()?1:0, 128600234, 944783707, -899433684) == 0) {
         this.detachBannerAd();
         if(JniBridge.jo(this.adContainer, 544794147, -1162551077, 1867887653) != null) {
            this.adContainer.removeAllViews();
         }
      }

   }

   public final void hideKeyboard() {
      if(JniBridge.jo(this.composeEditText, -480312778, -124965293, -297034056) != null) {
         InputMethodManager manager = this.getInputMethodManager();
         if(JniBridge.jo(manager, -976852124, -2100718877, -1298773158) != null) {
            manager.hideSoftInputFromWindow(this.composeEditText.getWindowToken(), 0);
         }
      }

   }

   /**
    * Returns early when the old and new flags compare equal, so refreshLayout runs only on a
    * change.
    */
   public void setComposeFocused(boolean focused) {
      if(JniBridge.jeq(this.composeFocused?1:0, focused?1:0, 391871144, -1974823609, 1753767218)) {
         return;
      }

      this.composeFocused = focused;
      this.refreshLayout();
   }

   public final boolean isPortraitFullscreen3() {
      return JniBridge.jo(this.activity.fullscreenController, -1944154050, 540794193, 1505558450) != null && JniBridge.ji(this.activity.fullscreenController.getScreenMode().isPortraitFullscreen()?1:0, 1285502461, -76181508, 1114835164) != 0;
   }

   /**
    * Only guard result 0 can report content. Content means the attached check is nonzero, or the
    * container passes its visibility check and has a child.
    */
   public final boolean hasAdContent() {
      switch(JniBridge.x1(-333473372)) {
      case 0:
         return JniBridge.ji(this.adAttached?1:0, -29902100, -1112985743, -1241045184) != 0 || (JniBridge.jo(this.adContainer, -1186126568, 266982055, 1128088930) != null && JniBridge.ji(this.adContainer.getVisibility(), 2046535228, -1629119641, 310873990) == 0 && this.adContainer.getChildCount() > 0);
      case 1:
         GuardFallbackFirst.handle();
         return false;
      case 2:
         GuardFallbackSecond.handle();
         return false;
      case 3:
         GuardFallbackThird.handle();
         return false;
      default:
         GuardFallbackDefault.handle();
         return false;
      }
   }

   /**
    * True only when the fullscreen check is nonzero and both the compose-active and
    * compose-focused checks yield 0. refreshAdState uses this to choose between showing and
    * resetting the ad area.
    */
   public boolean canShowCompose() {
      return JniBridge.ji(this.isPortraitFullscreen3()?1:0, -488890521, -493528949, -170855119) != 0 && JniBridge.ji(this.composeActive?1:0, 1510147638, -1933924383, 589304586) == 0 && JniBridge.ji(this.composeFocused?1:0, 391565303, 314429317, -260918609) == 0;
   }

   /**
    * getSystemService may return null, so every caller checks the result before use.
    */
   public final InputMethodManager getInputMethodManager() {
      return (InputMethodManager)this.activity.getSystemService(StringEncrypt.r(new int[]{59451, 20824, 39537, 52595, 3089, 23575, 41604, 59968, 8315, 18211, 33241, 52096}, 791577329));
   }

   /**
    * Only guard result 0 touches views, and with no outer ad view it does nothing.
    */
   public final void refreshAdState() {
      switch(JniBridge.x2(107784091)) {
      case 0:
         if(JniBridge.jo(this.adOuterView, 2147366497, -1816862010, 433284730) == null) {
            return;
         }

         if(JniBridge.ji(this.canShowCompose()?1:0, -1417472630, 1492124883, 116040580) != 0) {
            this.showAdArea();
         } else {
            this.resetAdContainer();
         }
         break;
      case 1:
         GuardFallbackFirst.handle();
         break;
      case 2:
         GuardFallbackSecond.handle();
         break;
      case 3:
         GuardFallbackThird.handle();
         break;
      default:
         GuardFallbackDefault.handle();
      }

   }

   /**
    * Needs both the edit text and the send button. If either is absent, no length filter or
    * listener is installed and compose can never submit.
    */
   public final void setupListeners() {
      if(JniBridge.jo(this.composeEditText, -986785951, 1354029330, 1610857646) != null && JniBridge.jo(this.sendButton, 1026792753, -1840538896, 1524741404) != null) {
         this.composeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ConstEncrypt.a(1685154141, -1847011224))});
         this.composeEditText.setImeOptions(ConstEncrypt.a(1611729432, -2054637375));
         // The IME action goes to onEditorAction, which reuses the send button's click path.
         this.composeEditText.setOnEditorActionListener((android.widget.TextView view, int actionId, android.view.KeyEvent event)->{
              return this.onEditorAction(view, actionId, event);
         });
         this.sendButton.setOnClickListener((android.view.View view)->{
           this.onSendClick(view);
         });
      }

   }

   /**
    * Any previous banner is destroyed first, so at most one loader is held at a time.
    */
   public final void loadBannerAd() {
      this.detachBannerAd();
      this.bannerAd = new BannerAdLoader();
      this.bannerAd.requestBanner(this.activity, AdPlacements.portraitBottom, StringEncrypt.r(new int[]{59426, 20826, 39520, 52607, 3111, 23593, 41607, 59979, 8298, 18233}, 791577329), this.adContainer, new BannerAdLoader.BannerListener() {
         @Override
         public void onBannerLoaded() {
            switch(JniBridge.x(-985666575)) {
            case 0:
               adAttached = true;
               break;
            case 1:
               GuardFallbackFirst.handle();
               break;
            case 2:
               GuardFallbackSecond.handle();
               break;
            case 3:
               GuardFallbackThird.handle();
               break;
            default:
               GuardFallbackDefault.handle();
            }

         }

         @Override
         public void onBannerClosed() {
            switch(JniBridge.x1(1697719012)) {
            case 0:
               adLoaded = true;
               collapseAdContainer(PortraitAdController.this);
               requestAdRefresh(PortraitAdController.this);
               break;
            case 1:
               GuardFallbackFirst.handle();
               break;
            case 2:
               GuardFallbackSecond.handle();
               break;
            case 3:
               GuardFallbackThird.handle();
               break;
            default:
               GuardFallbackDefault.handle();
            }

         }
      });
   }

   /**
    * Assumes adOuterView is non-null; refreshAdState checks it before the call. The layout is
    * applied before a load, so the container already has its banner params when the request
    * starts.
    */
   public final void showAdArea() {
      this.adOuterView.setVisibility(View.VISIBLE);
      if(JniBridge.jo(this.brandPlaceholder, 1990864456, 121631195, -2079560370) != null) {
         this.brandPlaceholder.setVisibility(View.VISIBLE);
      }

      boolean showBanner = JniBridge.ji(this.adLoaded?1:0, 134908555, 1226772394, -1265879044) == 0 && JniBridge.ji(ChatManager.isEnabled(StringEncrypt.r(new int[]{59426, 20826, 39520, 52607, 3111, 23593, 41607, 59979, 8298, 18233}, 791577329))?1:0, -1187547696, 230483224, 1091707413) != 0;
      this.applyComposeLayout(showBanner);
      if(JniBridge.ji(showBanner?1:0, -1086505624, -423489363, -1402560744) == 0) {
         this.hideAdContainer();
      } else if(JniBridge.jo(this.adContainer, -890528607, -1079306561, -2133247805) != null && JniBridge.ji(this.hasAdContent()?1:0, 727184009, 563231008, -10716812) == 0) {
         this.loadBannerAd();
      }

   }

   /**
    * Destroys the banner before removing the container's children.
    */
   public final void hideAdContainer() {
      this.detachBannerAd();
      if(JniBridge.jo(this.adContainer, 426485983, 1817345018, -2136972808) != null) {
         this.adContainer.removeAllViews();
         this.adContainer.setVisibility(ConstEncrypt.a(-1644048420, 1805155593));
      }

   }

   /**
    * Clears adAttached even when no banner exists. Nulling the reference means destroy runs at
    * most once per loader.
    */
   public final void detachBannerAd() {
      this.adAttached = false;
      if(JniBridge.jo(this.bannerAd, -498141414, -681801500, -1064579805) != null) {
         this.bannerAd.destroy();
         this.bannerAd = null;
      }

   }

   /**
    * Changes nothing unless the TextView check passes and adContainer is present. Both params are
    * cast to LinearLayout.LayoutParams, so both views must be direct children of a LinearLayout,
    * or a ClassCastException follows.
    */
   public final void applyComposeLayout(boolean showBanner) {
      if(JniBridge.ji(JniBridge.i(this.brandPlaceholder, TextView.class)?1:0, -1368567619, 611843731, 2139299059) == 0) {
         return;
      } else {
         TextView brandView = (TextView)this.brandPlaceholder;
         if(JniBridge.jo(this.adContainer, 762213535, 241118607, -693572659) == null) {
            return;
         } else {
            DisplayMetrics displayMetrics = brandView.getResources().getDisplayMetrics();
            // The margin scales with density. For example, 10 dp at density 3.0 gives 30 px.
            int marginEnd = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ConstEncrypt.c(-223388400, 1207365581), displayMetrics);
            LinearLayout.LayoutParams brandParams = (LinearLayout.LayoutParams)brandView.getLayoutParams();
            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams)this.adContainer.getLayoutParams();
            if(JniBridge.ji(showBanner?1:0, -864163758, -1911198398, -1208928307) != 0) {
               // The text size follows the user's font scale.
               brandView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstEncrypt.c(-106613150, 1304200383));
               brandView.setLetterSpacing(0.0F);
               brandParams.setMarginStart(0);
               brandParams.setMarginEnd(marginEnd);
               brandParams.width = ConstEncrypt.a(-1681425063, -1851707270);
               brandParams.weight = 0.0F;
               brandView.setGravity(ConstEncrypt.a(-1449248072, 1552386166));
               // Width 0 with weight 1 gives the container the rest of the row.
               containerParams.width = 0;
               containerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
               containerParams.weight = 1.0F;
               this.adContainer.setVisibility(View.VISIBLE);
            } else {
               brandView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstEncrypt.c(1656584372, -693319063));
               brandView.setLetterSpacing(ConstEncrypt.c(-1250709589, 2139199593));
               brandParams.setMarginStart(0);
               brandParams.setMarginEnd(0);
               // The brand text takes the whole row, and the container shrinks to 0 by 0 with no
               // weight.
               brandParams.width = 0;
               brandParams.weight = 1.0F;
               brandView.setGravity(ConstEncrypt.a(1575989585, -1468660835));
               containerParams.width = 0;
               containerParams.height = 0;
               containerParams.weight = 0.0F;
               this.adContainer.setVisibility(ConstEncrypt.a(-1657677886, 1755866391));
            }

            // The changed params are set back so the views lay out again with the new values.
            brandView.setLayoutParams(brandParams);
            this.adContainer.setLayoutParams(containerParams);
         }
      }
   }

   public final void resetAdVisibility() {
      // The native guard returns 0 to proceed; any other result runs its fallback instead.
      switch(JniBridge.x(1398516354)) {
      case 0:
         if(JniBridge.jo(this.adOuterView, -1433157750, -1281391410, -325744231) != null) {
            this.adOuterView.setVisibility(ConstEncrypt.a(-154764022, 56610783));
         }

         if(JniBridge.jo(this.brandPlaceholder, 816347037, -91515351, 1069175657) != null) {
            this.brandPlaceholder.setVisibility(ConstEncrypt.a(1774479779, -1671570570));
         }

         if(JniBridge.jo(this.adContainer, 1386420196, 1662131453, -1003963964) != null) {
            this.adContainer.setVisibility(ConstEncrypt.a(1381784844, -1480200231));
         }
         break;
      case 1:
         GuardFallbackFirst.handle();
         break;
      case 2:
         GuardFallbackSecond.handle();
         break;
      case 3:
         GuardFallbackThird.handle();
         break;
      default:
         GuardFallbackDefault.handle();
      }
   }

   /**
    * Acts only when the composeActive check is nonzero. scheduleFocus's delayed retries depend on
    * this check once compose has closed.
    */
   public final void showKeyboard() {
      if(JniBridge.jo(this.composeEditText, -505005759, 735052090, 1068468902) != null && JniBridge.ji(this.composeActive?1:0, 35748183, -461476915, 331784263) != 0) {
         this.composeEditText.requestFocus();
         Window window = this.activity.getWindow();
         if(JniBridge.jo(window, -1156303705, -1217405589, -102606063) != null) {
            WindowCompat.getInsetsController(window, this.composeEditText).show(WindowInsetsCompat.Type.ime());
            InputMethodManager manager = this.getInputMethodManager();
            if(JniBridge.jo(manager, -954842283, 1700387707, 1473653491) != null) {
               manager.showSoftInput(this.composeEditText, InputMethodManager.SHOW_IMPLICIT);
            }
         }
      }

   }

   /**
    * Calls showKeyboard at once and twice more after delays, so a later attempt can still open the
    * keyboard if an earlier one runs too soon.
    */
   public final void scheduleFocus() {
      if(JniBridge.jo(this.composeEditText, 1936707221, 1994978867, -266433925) == null) {
         ;
      } else {
         Runnable runnable = ()->{
            this.showKeyboard();
         };
         this.composeEditText.removeCallbacks(runnable);
         this.composeEditText.post(runnable);
         this.composeEditText.postDelayed(runnable, ConstEncrypt.b(-292690277894639543L, -7174462377587866940L));
         this.composeEditText.postDelayed(runnable, ConstEncrypt.b(-4353693562458586224L, -6626056185770806907L));
      }
   }

   public void refreshLayout() {
      this.activity.refreshUi();
      this.refreshAdState();
   }

   /**
    * Returns false and changes no state unless the fullscreen check passes and the bar and edit
    * text exist. On success the callback is kept for submitCompose.
    */
   public boolean beginCompose(Consumer<String> callback) {
      if(JniBridge.ji(this.isPortraitFullscreen3()?1:0, 644506267, -655612136, 186644318) != 0 && JniBridge.jo(this.composeBar, 1080842191, 1280296271, -105242531) != null && JniBridge.jo(this.composeEditText, -1943580852, -1576701926, -608465525) != null) {
         this.submitCallback = callback;
         this.composeActive = true;
         this.hidePending = false;
         // Runs while composeActive is already true, so the ad area is re-evaluated for compose
         // before the bar appears.
         this.refreshLayout();
         this.composeBar.setVisibility(View.VISIBLE);
         this.composeEditText.setText(StringEncrypt.r(new int[0], 791577329));
         this.composeEditText.requestFocus();
         this.scheduleFocus();
         return true;
      } else {
         return false;
      }
   }

   /**
    * Gaining focus arms hidePending, and compose closes on a later focus loss only if it was
    * armed. A loss before the first focus therefore does not close it.
    */
   public void onFocusChanged(boolean focused) {
      if(JniBridge.ji(this.composeActive?1:0, 1220314167, -1376833492, 281675462) != 0) {
         if(JniBridge.ji(focused?1:0, -1580472664, -383330908, -1116438063) != 0) {
            this.hidePending = true;
         } else if(JniBridge.ji(this.hidePending?1:0, -646116111, 339756402, 950336350) != 0) {
            this.closeCompose(false);
         }

      }
   }

   /**
    * Does nothing unless the compose-active check passes. The callback is dropped before
    * refreshLayout, so a closed compose cannot deliver text.
    */
   public void closeCompose(boolean hideIme) {
      switch(JniBridge.x(-610007283)) {
      case 0:
         if(JniBridge.ji(this.composeActive?1:0, 1013865202, 741587597, -440118622) != 0) {
            this.composeActive = false;
            this.hidePending = false;
            this.submitCallback = null;
            if(JniBridge.jo(this.composeBar, 476060586, -1748058900, 2117539227) != null) {
               this.composeBar.setVisibility(ConstEncrypt.a(2017312842, -1918602593));
            }

            if(JniBridge.jo(this.composeEditText, -1001159103, 395051894, 642136042) != null) {
               this.composeEditText.setText(StringEncrypt.r(new int[0], 791577329));
               this.composeEditText.clearFocus();
               if(JniBridge.ji(hideIme?1:0, 640281541, 766007438, -31981162) != 0) {
                  this.hideKeyboard();
               }
            }

            this.refreshLayout();
         }
         break;
      case 1:
         GuardFallbackFirst.handle();
         break;
      case 2:
         GuardFallbackSecond.handle();
         break;
      case 3:
         GuardFallbackThird.handle();
         break;
      default:
         GuardFallbackDefault.handle();
      }
   }

   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // 4 is EditorInfo.IME_ACTION_SEND. Other actions return false and keep their default
      // handling.
      if(JniBridge.jeq(actionId, 4, -1144482435, -614239925, -1791863061)) {
         this.sendButton.performClick();
         return true;
      } else {
         return false;
      }
   }

   public final void onSendClick(View view) {
      this.submitCompose();
   }

   /**
    * Text is trimmed first. Empty or whitespace-only input shows a toast and leaves compose open.
    */
   public final void submitCompose() {
      switch(JniBridge.x1(2102102919)) {
      case 0:
         if(JniBridge.jo(this.composeEditText, 1193968148, -1555626281, 301217310) == null) {
            ;
         } else {
            CharSequence text = this.composeEditText.getText();
            String message = JniBridge.jo(text, -1064994857, 1617266942, 1434013172) == null?StringEncrypt.r(new int[0], 791577329):text.toString().trim();
            if(JniBridge.ji(TextUtils.isEmpty(message)?1:0, 862684874, -1392768719, 1779318054) != 0) {
               Toast.makeText(this.activity, StringEncrypt.r(new int[]{25509, 56997, 52068, 41102, 27658, 3533, 63824}, 791577329), Toast.LENGTH_SHORT).show();
            } else {
               // Read before closeCompose, which nulls submitCallback. The callback then runs only
               // after the bar is closed and the keyboard hidden.
               Consumer<String> callback = this.submitCallback;
               this.closeCompose(true);
               if(JniBridge.jo(callback, 1266599509, 1672626720, -581618008) != null) {
                  callback.accept(message);
               }

            }
         }
         break;
      case 1:
         GuardFallbackFirst.handle();
         break;
      case 2:
         GuardFallbackSecond.handle();
         break;
      case 3:
         GuardFallbackThird.handle();
         break;
      default:
         GuardFallbackDefault.handle();
      }
   }

   /**
    * Clearing adLoaded lets showAdArea consider the banner again on the refresh that follows.
    */
   public void onAdHidden() {
      switch(JniBridge.x(1652236314)) {
      case 0:
         this.adLoaded = false;
         this.refreshLayout();
         break;
      case 1:
         GuardFallbackFirst.handle();
         break;
      case 2:
         GuardFallbackSecond.handle();
         break;
      case 3:
         GuardFallbackThird.handle();
         break;
      default:
         GuardFallbackDefault.handle();
      }

   }

   /**
    * These static helpers skip all checks and write state directly; the banner listener reaches
    * the controller through them.
    */
   public static void setAdAttached( final PortraitAdController controller,  final boolean value) {
      controller.adAttached = value;
   }

   public static void setAdLoaded( final PortraitAdController controller,  final boolean value) {
      controller.adLoaded = value;
   }

   public static void collapseAdContainer( final PortraitAdController controller) {
      controller.hideAdContainer();
   }

   public static void requestAdRefresh( final PortraitAdController controller) {
      controller.refreshAdState();
   }
}
