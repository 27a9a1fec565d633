package android;

import com.google.android.material.animation.AnimationUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.BackEventCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Predictive-back shrink for a bottom container. The container scales toward its bottom edge, and
 * children are counter-scaled vertically to keep their proportions.
 */
public class BottomContainerBackAnimator extends android.BackEventHelper<View> {
   public final float containerMaxScaleX;
   public final float containerMaxScaleY;

   public BottomContainerBackAnimator(View view) {
      super(view);
      Resources resources = view.getResources();
      // These are maximum shrink distances in pixels, not scales. applyProgress divides them by
      // the view size.
      this.containerMaxScaleX = resources.getDimension(com.google.android.material.R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
      this.containerMaxScaleY = resources.getDimension(com.google.android.material.R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
   }

   public void applyProgress(float progress) {
      progress = this.interpolate(progress);
      float width = (float)this.view.getWidth();
      float height = (float)this.view.getHeight();
      // Does nothing until both dimensions are positive, which avoids dividing by zero before
      // layout.
      if (width > 0.0F) {
         if (height <= 0.0F) {
            return;
         }

         // For example, a 24px maximum on a 400px-wide view gives 0.06, so full progress sets
         // scaleX to 0.94.
         float scaleXFactor = this.containerMaxScaleX / width;
         float scaleYFactor = this.containerMaxScaleY / height;
         scaleXFactor = AnimationUtils.lerp(0.0F, scaleXFactor, progress);
         // From here on, progress holds the interpolated Y shrink rather than the gesture
         // progress.
         progress = AnimationUtils.lerp(0.0F, scaleYFactor, progress);
         float containerScaleX = 1.0F - scaleXFactor;
         float containerScaleY = 1.0F - progress;
         // Leaves the current scales untouched rather than applying NaN.
         if (Float.isNaN(containerScaleX) || Float.isNaN(containerScaleY)) {
            return;
         }

         this.view.setScaleX(containerScaleX);
         // The pivot sits at the bottom edge, so the container shrinks toward the bottom of the
         // screen.
         this.view.setPivotY((float)this.view.getHeight());
         this.view.setScaleY(containerScaleY);
         View target = this.view;
         if (target instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)target;
            int i = 0;

            while(true) {
               if (i >= group.getChildCount()) {
                  break;
               }

               View child = group.getChildAt(i);
               // The pivot is the container's top in child coordinates, so counter-scaled children
               // stay anchored there.
               child.setPivotY((float)(-child.getTop()));
               scaleYFactor = 1.0F;
               if (containerScaleY != 0.0F) {
                  // A child's net vertical scale ends up equal to the container's X scale. For
                  // example, 0.94 / 0.97 ≈ 0.969, and 0.969 × 0.97 ≈ 0.94.
                  scaleYFactor = containerScaleX / containerScaleY;
               }

               child.setScaleY(scaleYFactor);
               ++i;
            }
         }
      }
   }

   public void onBackStarted(BackEventCompat backEvent) {
      super.setBackEvent(backEvent);
   }

   public void playScaleAnimation() {
      // Does nothing when no back event was taken.
      if (super.takeBackEvent() == null) {
         return;
      }

      Animator animator = this.createScaleAnimator();
      animator.setDuration(super.durationShort2);
      animator.start();
   }

   /**
    * Returns the container's X and Y scale and every current child's Y scale to 1 together. Only
    * children present at creation time are included.
    */
   public final Animator createScaleAnimator() {
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(this.view, View.SCALE_X, new float[]{1.0F}), ObjectAnimator.ofFloat(this.view, View.SCALE_Y, new float[]{1.0F})});
      View target = this.view;
      if (target instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)target;

         for(int i = 0; i < group.getChildCount(); ++i) {
            animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(group.getChildAt(i), View.SCALE_Y, new float[]{1.0F})});
         }
      }

      animatorSet.setInterpolator(new FastOutSlowInInterpolator());
      return animatorSet;
   }

   public void animateDismiss(BackEventCompat backEvent, Animator.AnimatorListener animatorListener) {
      // Slides down by the current scaled height so the shrunken container fully leaves its area.
      float yTranslation = (float)this.view.getHeight() * this.view.getScaleY();
      ObjectAnimator animator = ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Y, new float[]{yTranslation});
      animator.setInterpolator(new FastOutSlowInInterpolator());
      // Duration is interpolated between medium and short values by how far the back gesture had
      // progressed.
      animator.setDuration(AnimationUtils.lerp(durationMedium2, durationShort3, backEvent.getProgress()));
      animator.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            // After the slide, clears the offset and reapplies progress 0 so the view is not left
            // displaced.
            BottomContainerBackAnimator.this.view.setTranslationY(0.0F);
            BottomContainerBackAnimator.this.applyProgress(0.0F);
         }
      });
      if (animatorListener != null) {
         animator.addListener(animatorListener);
      }

      animator.start();
   }

   public void animateCancel(BackEventCompat backEvent, Animator.AnimatorListener animatorListener) {
      Animator animator = this.createScaleAnimator();
      animator.setDuration(AnimationUtils.lerp(durationMedium2, durationShort3, backEvent.getProgress()));
      if (animatorListener != null) {
         animator.addListener(animatorListener);
      }

      animator.start();
   }

   public void updateProgress(BackEventCompat backEvent) {
      // The update is ignored when replaceBackEvent returns null.
      if (super.replaceBackEvent(backEvent) == null) {
         return;
      }

      this.applyProgress(backEvent.getProgress());
   }
}
