package android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;
import com.video.drawable.ShatterAnimationView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Helpers that animate RecyclerView items in place, or replace them with a single shatter overlay.
 */
public abstract class ItemAnimations {
    /**
     * Plays a decelerating scale, fade and rotate entrance on child. The child's pivot, scale,
     * alpha and rotation are overwritten, so earlier values are lost.
     */
    public static void scaleIn(View child) {
        // Native guard: any state other than 0 is handed to its handler instead of animating.
        int guardState = JniBridge.x2(-1484050841);
        if (guardState != 0) {
            if (guardState != 1) {
                if (guardState != 2) {
                    if (guardState != 3) {
                        GuardStateDefault.handle();
                        return;
                    }
                    GuardStateThree.handle();
                    return;
                }
                GuardStateTwo.handle();
                return;
            }
            GuardStateOne.handle();
            return;
        }
        if (JniBridge.jo(child, -1193141176, -29388177, -1287373574) == null) return;
        
        // Pivot is a fraction of the current size, so the view must already be measured. A view
        // with width and height 0 pivots at its top-left corner.
        child.setPivotX(ConstEncrypt.c(834327900, -81565823) * child.getWidth());
        child.setPivotY(ConstEncrypt.c(-916522627, 63392672) * child.getHeight());
        child.setScaleX(ConstEncrypt.c(-560417770, 362323793));
        child.setScaleY(ConstEncrypt.c(-1360742325, 1709478668));
        // Alpha is 0 from here until the first frame, matching the alpha animator's start value,
        // so the view never flashes fully visible.
        child.setAlpha(0.0F);
        child.setRotation(ConstEncrypt.c(580796126, -1773695997));
        // A hardware layer keeps per-frame alpha and transform changes cheap. The end listener
        // below drops it again.
        child.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(child, View.SCALE_X, ConstEncrypt.c(1581624921, -1790606050), 1.0F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(child, View.SCALE_Y, ConstEncrypt.c(1917773956, -1186020413), 1.0F);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(child, View.ALPHA, 0.0F, 1.0F);
        ObjectAnimator rotation = ObjectAnimator.ofFloat(child, View.ROTATION, ConstEncrypt.c(603655301, -1759330728), 0.0F);
        
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha, rotation);
        animatorSet.setDuration(ConstEncrypt.b(5435264426624188918L, 3238906126130557547L));
        animatorSet.setInterpolator(new DecelerateInterpolator());
        // onAnimationEnd also fires after cancel, so the layer is released in both cases.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                child.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        });
        animatorSet.start();
    }
    
    /**
     * Single-position form of animateItems, behind the same kind of native guard as scaleIn.
     */
    public static void animatePosition(Activity activity, RecyclerView recyclerView, int position, Runnable beforeRun, Runnable afterRun) {
        // Native guard: any state other than 0 is handed to its handler instead of animating.
        int guardState = JniBridge.x2(1437195057);
        if (guardState != 0) {
            if (guardState != 1) {
                if (guardState != 2) {
                    if (guardState != 3) {
                        GuardStateDefault.handle();
                        return;
                    }
                    GuardStateThree.handle();
                    return;
                }
                GuardStateTwo.handle();
                return;
            }
            GuardStateOne.handle();
            return;
        }
        List<Integer> positions = new ArrayList<>();
        positions.add(position);
        animateItems(activity, recyclerView, positions, beforeRun, afterRun);
    }
    
    /**
     * Single-position form of animateItemsInGroup. It has no guard of its own; shatterItems
     * applies one.
     */
    public static void animatePositionInGroup(Activity activity, RecyclerView recyclerView, ViewGroup container, int position, Runnable beforeRun, Runnable afterRun) {
        List<Integer> positions = new ArrayList<>();
        positions.add(position);
        animateItemsInGroup(activity, recyclerView, container, positions, beforeRun, afterRun);
    }
    
    /**
     * Only a holder currently bound at position is animated. Positions with no holder, such as
     * off-screen ones, do nothing.
     */
    public static void scaleInPosition(RecyclerView recyclerView, int position) {
        if (JniBridge.jo(recyclerView, 674377806, -399130313, 899564452) != null) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (JniBridge.jo(holder, 503307408, -1685510713, 1945062282) != null) {
                scaleIn(holder.itemView);
            }
        }
    }
    
    /**
     * Shatters the items into the given container. When the inputs are rejected, including an
     * empty position list, both callbacks still run in order, so callers see the same before/after
     * sequence.
     */
    public static void animateItemsInGroup(Activity activity, RecyclerView recyclerView, ViewGroup container, List<Integer> positions, Runnable beforeRun, Runnable afterRun) {
        if (JniBridge.jo(activity, -999974814, -656797149, -383371108) == null
                || JniBridge.jo(recyclerView, -581025238, -1237139212, -1635438589) == null
                || JniBridge.jo(container, -625623872, 1158144191, 1781264034) == null
                || JniBridge.jo(positions, -1892211466, -508942001, -1694187676) == null
                || JniBridge.ji(positions.isEmpty() ? 1 : 0, -936975534, -1476000704, -1783015985) != 0) {
            if (JniBridge.jo(beforeRun, -2074007360, -1453048313, -660823014) != null) beforeRun.run();
            if (JniBridge.jo(afterRun, -1549841117, -1515946278, -207453916) != null) afterRun.run();
            return;
        }
        shatterItems(activity, recyclerView, container, positions, beforeRun, afterRun);
    }
    
    /**
     * Like animateItemsInGroup, but picks the container itself: the view found by id in the
     * activity, or else the RecyclerView's parent.
     */
    public static void animateItems(Activity activity, RecyclerView recyclerView, List<Integer> positions, Runnable beforeRun, Runnable afterRun) {
        if (JniBridge.jo(activity, 1970749486, -2050727775, 86676050) == null
                || JniBridge.jo(recyclerView, 2095139978, 1735857577, -300946434) == null
                || JniBridge.jo(positions, 2143823093, 1895076580, -89848628) == null
                || JniBridge.ji(positions.isEmpty() ? 1 : 0, -46815940, -324311261, -469274430) != 0) {
            if (JniBridge.jo(beforeRun, -1011674928, 1286287298, 2055310799) != null) beforeRun.run();
            if (JniBridge.jo(afterRun, 194318757, -28434769, 4373975) != null) afterRun.run();
            return;
        }
        
        ViewGroup decorView = activity.findViewById(ConstEncrypt.a(1304804842, -1185018059));
        // getParent returns a ViewParent. The cast throws ClassCastException if that parent is not
        // a ViewGroup.
        ViewGroup rootContainer = JniBridge.jo(decorView, -358114048, -88324970, -444437685) == null ? (ViewGroup) recyclerView.getParent() : decorView;
        shatterItems(activity, recyclerView, rootContainer, positions, beforeRun, afterRun);
    }
    
    /**
     * Replaces the items at the given positions with one bitmap that ShatterAnimationView animates
     * while beforeRun changes the list underneath. beforeRun runs before any overlay exists;
     * afterRun runs from the completion callback, after the overlay is removed.
     */
    public static void shatterItems(Activity activity, RecyclerView recyclerView, ViewGroup container, List<Integer> positions, Runnable beforeRun, Runnable afterRun) {
        // Native guard: any state other than 0 is handed to its handler instead of animating.
        int guardState = JniBridge.x1(972667529);
        if (guardState != 0) {
            if (guardState != 1) {
                if (guardState != 2) {
                    if (guardState != 3) {
                        GuardStateDefault.handle();
                        return;
                    }
                    GuardStateThree.handle();
                    return;
                }
                GuardStateTwo.handle();
                return;
            }
            GuardStateOne.handle();
            return;
        }
        // A rejected container still runs both callbacks, so the caller's data change is not
        // skipped.
        if (JniBridge.jo(container, 1900189184, -739712034, 1463011075) == null) {
            if (JniBridge.jo(beforeRun, -1490127757, 235540575, 1555945201) != null) beforeRun.run();
            if (JniBridge.jo(afterRun, -1256905661, 1018214610, 2084318796) != null) afterRun.run();
            return;
        }
        
        // Works on a copy, so positions is left untouched, sorted in descending order. Snapshots
        // are drawn in this order, so where items overlap, lower positions end up on top.
        List<Integer> sortedPositions = new ArrayList<>(positions);
        sortedPositions.sort((a, b) -> Integer.compare(b, a));
        
        List<ItemSnapshot> snapshots = new ArrayList<>();
        int[] containerLoc = new int[2];
        // Snapshot offsets are relative to the container's window position, matching where the
        // overlay is added.
        container.getLocationInWindow(containerLoc);
        
        Iterator<Integer> positionIterator = sortedPositions.iterator();
        while (JniBridge.ji(positionIterator.hasNext() ? 1 : 0, 1219581159, 2075347779, -962876039) != 0) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(positionIterator.next());
            // Positions with no bound holder are skipped rather than failing the whole call.
            if (JniBridge.jo(holder, 1626882830, 1039760929, -1466396686) == null) continue;
            
            View itemView = holder.itemView;
            int w = itemView.getWidth();
            int h = itemView.getHeight();
            // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so
            // unmeasured items are skipped.
            if (w <= 0 || h <= 0) continue;
            
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            itemView.draw(new Canvas(bmp));
            
            int[] loc = new int[2];
            itemView.getLocationInWindow(loc);
            
            // top is window y minus container y. For example, an item at window y 500 in a
            // container at y 120 gets top 380.
            snapshots.add(new ItemSnapshot(bmp, JniBridge.g(loc[0], containerLoc[0]), loc[1] - containerLoc[1]));
        }
        
        // Item animations are off while beforeRun changes the adapter, so default change
        // animations don't run under the overlay. Both exits below restore the original animator.
        RecyclerView.ItemAnimator originalAnimator = recyclerView.getItemAnimator();
        recyclerView.setItemAnimator(null);
        
        // The snapshots were taken before this call, so they show the items as they were before
        // the change.
        if (JniBridge.jo(beforeRun, 1445734462, 1282658641, -272217166) != null) beforeRun.run();
        
        // Nothing was captured, so no overlay is built. The animator is restored and afterRun runs
        // immediately.
        if (JniBridge.ji(snapshots.isEmpty() ? 1 : 0, -1892296841, 896462699, 1338149569) != 0) {
            recyclerView.setItemAnimator(originalAnimator);
            if (JniBridge.jo(afterRun, -841802700, -1558143662, -1687538757) != null) afterRun.run();
            return;
        }
        
        int minX = ConstEncrypt.a(325821720, -1727141830);
        int minY = ConstEncrypt.a(1318621018, -989937032);
        int maxXRange = ConstEncrypt.a(-502727347, -1752084592);
        int maxYRange = ConstEncrypt.a(552588872, 1433822357);
        // Computes the bounding box of all snapshots in container coordinates; the cluster bitmap
        // covers exactly this box.
        Iterator<ItemSnapshot> boundsIterator = snapshots.iterator();
        while (JniBridge.ji(boundsIterator.hasNext() ? 1 : 0, 1014483255, 1700632211, -1397494407) != 0) {
            ItemSnapshot s = boundsIterator.next();
            minX = Math.min(minX, s.left);
            minY = Math.min(minY, s.top);
            maxXRange = Math.max(maxXRange, JniBridge.f(s.left, s.bitmap.getWidth()));
            maxYRange = Math.max(maxYRange, JniBridge.f(s.top, s.bitmap.getHeight()));
        }
        
        // Each side is clamped to at least 1 because createBitmap rejects zero sizes.
        Bitmap clusterBmp = Bitmap.createBitmap(Math.max(1, maxXRange - minX), Math.max(1, JniBridge.g(maxYRange, minY)), Bitmap.Config.ARGB_8888);
        Canvas cvs = new Canvas(clusterBmp);
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        
        Iterator<ItemSnapshot> drawIterator = snapshots.iterator();
        while (JniBridge.ji(drawIterator.hasNext() ? 1 : 0, 65742111, 1938941849, -2048692133) != 0) {
            ItemSnapshot s = drawIterator.next();
            // Offsets are shifted by the box origin. For example, a snapshot at left 40 with minX
            // 16 is drawn at x 24.
            cvs.drawBitmap(s.bitmap, s.left - minX, s.top - minY, p);
            // Per-item bitmaps are freed as soon as they are copied into the cluster; only
            // clusterBmp outlives this loop.
            if (JniBridge.ji(s.bitmap.isRecycled() ? 1 : 0, 1884190934, -830663221, 1269489600) == 0) s.bitmap.recycle();
        }
        
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The clickable overlay consumes touches, so the list underneath can't be tapped while the
        // animation plays.
        overlay.setClickable(true);
        overlay.setBackgroundColor(0x00000000);
        container.addView(overlay);
        // Brought to front so the overlay draws above children added before it.
        overlay.bringToFront();
        
        ShatterAnimationView drawer = new ShatterAnimationView(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The translation puts the cluster's top-left corner at the box origin, over where the
        // items were captured.
        drawer.setTranslationX(minX);
        drawer.setTranslationY(minY);
        overlay.addView(drawer, lp);
        
        // The completion callback owns cleanup: it recycles clusterBmp, removes the overlay,
        // restores the item animator, then runs afterRun.
        drawer.start(clusterBmp, () -> {
            if (JniBridge.ji(clusterBmp.isRecycled() ? 1 : 0, -143113070, -2136824777, -2109517192) == 0) clusterBmp.recycle();
            container.removeView(overlay);
            recyclerView.setItemAnimator(originalAnimator);
            if (JniBridge.jo(afterRun, 1547964338, 122497559, -1366255752) != null) afterRun.run();
        });
    }

    /**
     * Immutable capture of one item: its bitmap and its offset within the container.
     */
    public static final class ItemSnapshot extends AbstractCallback2 {
        public final Bitmap bitmap;
        public final int left;
        public final int top;

        public ItemSnapshot(Bitmap bitmap, int left, int top) {
            this.bitmap = bitmap;
            this.left = left;
            this.top = top;
        }

        /**
         * Equality uses all three fields; hashCode must keep using the same set.
         */
        private boolean isEqualTo(Object o) {
            if (o instanceof ItemSnapshot) {
                ItemSnapshot other = (ItemSnapshot) o;
                if (left == other.left && top == other.top && Objects.equals(bitmap, other.bitmap)) {
                    return true;
                }
            }
            return false;
        }

        private Object[] fieldValues() {
            return new Object[]{bitmap, left, top};
        }

        public static int getTop(ItemSnapshot snapshot) {
            return snapshot.top;
        }

        public static Bitmap getBitmap(ItemSnapshot snapshot) {
            return snapshot.bitmap;
        }

        public static int getLeft(ItemSnapshot snapshot) {
            return snapshot.left;
        }

        @Override
        public final boolean equals(Object o) {
            return isEqualTo(o);
        }

        @Override
        public final int hashCode() {
            return java.util.Objects.hash(left, top, bitmap);
        }

        @Override
        public final String toString() {
            return ArgsDescriber.describe(fieldValues(), ItemSnapshot.class, "du;mp;qt");
        }
    }
}
