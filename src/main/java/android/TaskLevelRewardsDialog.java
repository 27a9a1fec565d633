/*
 * Builds and shows a dialog that lists level rewards, one row each with an avatar, a frame, a
 * name, a description and a state chip. The constructor inflates the layout, styles the window,
 * and wires the close button, the frame button and the dismiss listener. showRewards reads the
 * current user from AppSettings and rebuilds the rows through populateRows, which sorts rewards by
 * level and appends two extra rows. It then shows the dialog if it is hidden and caps the scroll
 * area's height after layout. Badges collected during each rebuild are kept in badgeViews and
 * passed to BadgeAnimator.stop when the dialog is dismissed.
 */
package android;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.video.activity.Activity_AvatarFrame;
import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.app.utils.StringEncrypt;
import com.video.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class TaskLevelRewardsDialog {
   public final Context context;
   public final LayoutInflater inflater;
   public final Dialog dialog;
   /**
    * Holds one row per non-null reward plus the two extra rows, and is emptied at the start of
    * each populateRows.
    */
   public final LinearLayout rowContainer;
   /**
    * Its height is capped by scheduleScrollHeight once the content is laid out.
    */
   public final View scrollView;
   /**
    * Holds the badges from the latest build only. populateRows clears it before adding new ones,
    * and onDialogDismiss walks it.
    */
   public final List<TextView> badgeViews;

   public TaskLevelRewardsDialog(Context context) {
      ArrayList<TextView> badges = new ArrayList<>();
      this.badgeViews = badges;
      this.context = context;
      this.inflater = LayoutInflater.from(context);
      this.dialog = new Dialog(context);
      // Inflated without a parent, so the root's own layout params are not applied. The window
      // layout set below sizes the dialog instead.
      View root = this.inflater.inflate(com.video.R.layout.layout_task_level_rewards, (ViewGroup)null);
      this.dialog.setContentView(root);
      Window window = this.dialog.getWindow();
      // The window is styled only when its check passes. Otherwise the dialog keeps the default
      // window settings.
      if (JniBridge.jo(window, 856186783, 1092810882, -2018306624) != null) {
         // The layout's own background is what shows instead of the default dialog frame.
         window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         window.setGravity(ConstEncrypt.a(526388170, -352732922));
         // The dialog spans the full window width.
         window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ConstEncrypt.a(-700013875, -601821202));
         window.setDimAmount(ConstEncrypt.c(-790628027, 463482366));
      }

      this.rowContainer = (LinearLayout)root.findViewById(com.video.R.id.ll_tlr_rows);
      this.scrollView = root.findViewById(com.video.R.id.scroll_tlr);
      root.findViewById(com.video.R.id.iv_tlr_close).setOnClickListener((view) -> {
         this.onCloseClick(view);
      });
      root.findViewById(com.video.R.id.btn_tlr_frames).setOnClickListener((view) -> {
         this.onFrameButtonClick(context, view);
      });
      // Dialog dismissal through any path, including dismissDialog, runs onDialogDismiss.
      this.dialog.setOnDismissListener((dialogInterface) -> {
         this.onDialogDismiss(dialogInterface);
      });
   }

   public void showRewards(List<TaskCenterData.LevelReward> rewards) {
      switch (JniBridge.x(-1679096714)) {
         case 0:
            // The current user is read from AppSettings.logLevel, and that same field gates the
            // frame button.
            UserInfoSource.UserInfo userInfo = AppSettings.logLevel;
            int userLevel = AvatarFrameUtils.getUserLevel(userInfo);
            // VIP requires both a user and isVip.
            boolean vip = JniBridge.jo(userInfo, -475404392, 1060470107, 688203806) != null && JniBridge.ji(userInfo.isVip() ? 1 : 0, -653610675, -1373538445, -2102233885) != 0;
            // The bonus flag also needs a user, but it comes from
            // AvatarFrameUtils.isSuperAdminHidden rather than from the user object.
            boolean bonusUnlocked = JniBridge.jo(userInfo, 1904605219, -655209580, 1559101802) != null && JniBridge.ji(AvatarFrameUtils.isSuperAdminHidden() ? 1 : 0, -1936008180, 880667587, 1300137234) != 0;
            String avatarUrl;
            if (JniBridge.jo(userInfo, 30642810, 326955484, -415837829) == null) {
               avatarUrl = null;
            } else {
               // When there is a user, AppSettings.cachedDeviceId takes priority over the user's
               // own avatar URL. Without a user the avatar is null.
               avatarUrl = JniBridge.jo(AppSettings.cachedDeviceId, 2064278126, 745304419, -1560305200) != null ? AppSettings.cachedDeviceId : userInfo.getAvatarUrl();
            }

            // Rows are filled before show so the dialog opens with content. Calling this on an
            // open dialog just rebuilds the rows.
            this.populateRows(rewards, userLevel, vip, bonusUnlocked, avatarUrl);
            if (JniBridge.ji(this.dialog.isShowing() ? 1 : 0, -467866751, 2099991854, 1823345778) == 0) {
               this.dialog.show();
            }

            // Runs after show so that the posted height check sees the laid-out list.
            this.scheduleScrollHeight();
            return;
         case 1:
            RuntimeThrower.throwRuntime();
            return;
         case 2:
            StateTwoHandler.handle();
            return;
         case 3:
            UnsupportedHelper.fail();
            return;
         default:
            DefaultStateHandler.handle();
            return;
      }
   }

   public final void onCloseClick(View view) {
      this.dismissDialog();
   }

   /**
    * Always dismisses first. The avatar frame screen opens only when a user is present.
    */
   public final void onFrameButtonClick(Context context, View view) {
      this.dismissDialog();
      if (JniBridge.jo(AppSettings.logLevel, -1683974478, 1163877415, 728135752) == null) {
         return;
      }

      Intent intent = new Intent(context, Activity_AvatarFrame.class);
      context.startActivity(intent);
   }

   /**
    * Only dismisses a dialog that is showing, so repeated calls do nothing.
    */
   public void dismissDialog() {
      switch (JniBridge.x(1669446663)) {
         case 0:
            if (JniBridge.ji(this.dialog.isShowing() ? 1 : 0, -2061978236, 1504234879, 690604582) != 0) {
               this.dialog.dismiss();
            }

            return;
         case 1:
            RuntimeThrower.throwRuntime();
            return;
         case 2:
            StateTwoHandler.handle();
            return;
         case 3:
            UnsupportedHelper.fail();
            return;
         default:
            DefaultStateHandler.handle();
            return;
      }
   }

   // Only shrinks the scroll area when it is taller than the given height.
   public final void setScrollHeight(int height) {
      ViewGroup.LayoutParams layoutParams = this.scrollView.getLayoutParams();
      if (JniBridge.jo(layoutParams, -2143775147, -1221045126, -1030131470) != null) {
         // For example, with a cap of 800 a 900 px area is set to 800, while a 600 px area is left
         // alone.
         if (JniBridge.jle(this.scrollView.getHeight(), height, 1092340386, -671683874, 1668584097)) {
            return;
         }

         layoutParams.height = height;
         this.scrollView.setLayoutParams(layoutParams);
      }

   }

   /**
    * Returns a new list of the non-null rewards sorted by ascending level, and leaves the input
    * list unchanged. A null input gives an empty list. Collections.sort is stable, so rewards with
    * the same level keep their input order.
    */
   public static List<TaskCenterData.LevelReward> filterAndSortRewards(List<TaskCenterData.LevelReward> rewards) {
      ArrayList<TaskCenterData.LevelReward> result = new ArrayList<>();
      if (JniBridge.jo(rewards, 567401408, 1972278597, -1580794792) != null) {
         Iterator<TaskCenterData.LevelReward> iterator = rewards.iterator();

         while(JniBridge.ji(iterator.hasNext() ? 1 : 0, 806786546, 1863187495, -1434264824) != 0) {
            TaskCenterData.LevelReward reward = iterator.next();
            if (JniBridge.jo(reward, -581921814, 1597977558, 2012615393) != null) {
               result.add(reward);
            }
         }

         Collections.sort(result, Comparator.comparingInt((reward) -> {
            switch (JniBridge.x1(1492385914)) {
               case 0:
                  return reward.level;
               case 1:
                  RuntimeThrower.throwRuntime();
                  return 0;
               case 2:
                  StateTwoHandler.handle();
                  return 0;
               case 3:
                  UnsupportedHelper.fail();
                  return 0;
               default:
                  DefaultStateHandler.handle();
                  return 0;
            }
         }));
      }

      return result;
   }

   /**
    * Adds a row for a fixed frame level with the given badge state. The row is never marked
    * current, so its chip shows only unlocked or locked.
    */
   public final void addExtraRow(int frameLevel, int badgeState, String avatarUrl, String description, boolean unlocked) {
      View row = this.inflater.inflate(com.video.R.layout.item_task_level_reward, this.rowContainer, false);
      TextView badge = (TextView)row.findViewById(com.video.R.id.tv_tlr_badge);
      BadgeUtils.applyBadgeState(badge, true, badgeState);
      this.badgeViews.add(badge);
      this.bindRewardRow(row, frameLevel, avatarUrl, AvatarFrameUtils.getFrameName(frameLevel), description, unlocked, false);
      this.rowContainer.addView(row);
   }

   /**
    * Rebuilds every row from scratch in level order, then appends the two fixed extra rows at the
    * end.
    */
   public final void populateRows(List<TaskCenterData.LevelReward> rewards, int userLevel, boolean vip, boolean bonusUnlocked, String avatarUrl) {
      // Clearing both the views and badgeViews keeps repeated calls from piling up rows or holding
      // badges from an earlier build.
      this.rowContainer.removeAllViews();
      this.badgeViews.clear();
      List<TaskCenterData.LevelReward> sorted = filterAndSortRewards(rewards);
      Iterator<TaskCenterData.LevelReward> iterator = sorted.iterator();

      while(JniBridge.ji(iterator.hasNext() ? 1 : 0, -287324023, 106549081, 488617229) != 0) {
         TaskCenterData.LevelReward reward = iterator.next();
         // Levels below 1 are treated as 1, so for example level 0 shows as level 1.
         int rewardLevel = Math.max(1, reward.level);
         View row = this.inflater.inflate(com.video.R.layout.item_task_level_reward, this.rowContainer, false);
         TextView badge = (TextView)row.findViewById(com.video.R.id.tv_tlr_badge);
         String label;
         // A null label is replaced by a fixed string. Any other label is trimmed.
         if (JniBridge.jo(reward.label, -213106281, -1198150785, -1103079371) == null) {
            label = StringEncrypt.r(new int[0], -1547201658);
         } else {
            label = reward.label.trim();
         }

         BadgeUtils.applyBadge(badge, rewardLevel, label);
         // The frame level is capped at a constant, so rewards above that level reuse the top
         // frame.
         int frameLevel = Math.min(rewardLevel, ConstEncrypt.a(1728984122, -1835563288));
         String description;
         // Rewards with a positive amount get a description that includes the amount. Any other
         // reward gets a fixed description.
         if (reward.amount > 0) {
            description = StringEncrypt.r(new int[]{30945, 60517, 163, 23619, 53169}, -1547201658) + reward.amount + StringEncrypt.r(new int[]{11142, 52941, 51082, 20723, 53169, 40855, 24893, 28901, 45876, 60665}, -1547201658);
         } else {
            description = StringEncrypt.r(new int[]{31163, 51977, 8892, 28757, 53169, 40715, 24893, 47568, 47823, 54384, 10756}, -1547201658);
         }

         // The unlocked and current flags both come from comparing rewardLevel with userLevel.
         // bindRewardRow checks current before unlocked.
         this.bindRewardRow(row, frameLevel, avatarUrl, AvatarFrameUtils.getFrameName(frameLevel), description, !JniBridge.jgt(rewardLevel, userLevel, -1981836857, 564437606, 1575125372), JniBridge.jeq(rewardLevel, userLevel, -1004119887, -737393186, -441208910));
         this.rowContainer.addView(row);
      }

      // The first extra row has badge state 0 and is unlocked by either the bonus flag or VIP.
      this.addExtraRow(ConstEncrypt.a(340555260, -506083536), 0, avatarUrl, StringEncrypt.r(new int[]{25788, 50842, 16124, 27578, 43150, 52793, 13042, 26296, 33231, 31671, 11898, 18005, 61782, 43187, 31346, 6491, 59635, 34308, 35334}, -1547201658), JniBridge.ji(bonusUnlocked ? 1 : 0, -1018780126, 591845036, 362398291) != 0 || JniBridge.ji(vip ? 1 : 0, -906080813, -1066745489, -66240927) != 0);
      // The second extra row has badge state 1 and is unlocked by VIP alone.
      this.addExtraRow(ConstEncrypt.a(1792199889, -1622442468), 1, avatarUrl, StringEncrypt.r(new int[]{47910, 6453, 136, 23865, 16431, 63419, 781, 26603, 36803, 51962, 3416, 23624, 60735, 27882}, -1547201658), vip);
   }

   public final void bindRewardRow(View row, int frameLevel, String avatarUrl, String frameName, String description, boolean unlocked, boolean current) {
      ImageLoader.loadWithPlaceholder(this.context, avatarUrl, AppContext.getDefaultAvatarRes(this.context), (ImageView)row.findViewById(com.video.R.id.iv_tlr_avatar));
      ImageView frameView = (ImageView)row.findViewById(com.video.R.id.iv_tlr_frame);
      frameView.setImageResource(AvatarFrameUtils.getFrameDrawable(frameLevel));
      TextView nameView = (TextView)row.findViewById(com.video.R.id.tv_tlr_frame_name);
      nameView.setText(frameName);
      TextView descView = (TextView)row.findViewById(com.video.R.id.tv_tlr_desc);
      descView.setText(description);
      TextView stateView = (TextView)row.findViewById(com.video.R.id.tv_tlr_state);
      int primaryColor = ThemeColors.getColorOrDefault(this.context, com.video.R.attr.colorPrimary, ContextCompat.getColor(this.context, com.video.R.color.mine2_ink));
      int subColor = ContextCompat.getColor(this.context, com.video.R.color.mine2_sub);
      GradientDrawable background = new GradientDrawable();
      background.setCornerRadius(ThemeManager.resolveDimension(this.context, com.video.R.dimen.corner_radius_default));
      // The current state wins over the unlocked state. Current gets a filled primary chip with
      // on-primary text, unlocked gets a translucent primary chip, and locked gets a translucent
      // sub-color chip.
      if (JniBridge.ji(current ? 1 : 0, 289181710, 209090268, -388803569) != 0) {
         stateView.setText(StringEncrypt.r(new int[]{29941, 49295}, -1547201658));
         stateView.setTextColor(ContextCompat.getColor(this.context, com.video.R.color.player2_on_primary));
         background.setColor(primaryColor);
      } else if (JniBridge.ji(unlocked ? 1 : 0, -1520686807, 2090751592, 744213916) != 0) {
         stateView.setText(StringEncrypt.r(new int[]{30292, 4469, 1634}, -1547201658));
         stateView.setTextColor(primaryColor);
         background.setColor(ColorUtils.setAlphaComponent(primaryColor, ConstEncrypt.a(-1142592742, 1316805080)));
      } else {
         stateView.setText(StringEncrypt.r(new int[]{19596, 6945, 52468}, -1547201658));
         stateView.setTextColor(subColor);
         background.setColor(ColorUtils.setAlphaComponent(subColor, ConstEncrypt.a(1784758303, -1611074856)));
      }

      stateView.setBackground(background);
      float alpha;
      // The frame is dimmed whenever the row is locked, whatever its chip state.
      if (JniBridge.ji(unlocked ? 1 : 0, 1344057932, -590703453, 2035258418) != 0) {
         alpha = 1.0F;
      } else {
         alpha = ConstEncrypt.c(1824423970, -1507066318);
      }

      frameView.setAlpha(alpha);
   }

   public final void onDialogDismiss(DialogInterface dialogInterface) {
      // Walks only the badges from the latest build, because populateRows resets the list.
      Iterator<TextView> iterator = this.badgeViews.iterator();

      while(JniBridge.ji(iterator.hasNext() ? 1 : 0, 357137780, -586806494, 1037485195) != 0) {
         TextView badge = iterator.next();
         BadgeAnimator.stop(badge);
      }

   }

   // Limits the scroll area to a fraction of the screen height once laid out.
   public final void scheduleScrollHeight() {
      // The height is not capped when scrollView is null.
      if (JniBridge.jo(this.scrollView, -1824551939, -1902157506, -398895074) == null) {
         return;
      }

      // The cap is the screen height in pixels times a constant factor, truncated to an int.
      int maxHeight = (int)((float)this.context.getResources().getDisplayMetrics().heightPixels * ConstEncrypt.c(-2144994087, 1252537573));
      // Posted so that it runs after the next layout pass, when getHeight reflects the rows just
      // added.
      this.scrollView.post(() -> {
         this.setScrollHeight(maxHeight);
      });
   }
}
