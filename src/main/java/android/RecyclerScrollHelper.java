package android;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.app.utils.JniBridge;

/**
 * 描述：RecyclerView 选中项与可见项透明度的辅助工具类
 */
public abstract class RecyclerScrollHelper {
    
    /**
     * 选中目标位置，执行传入的操作并通知可见项更新透明度
     * 
     * @param totalCount 项目总数
     * @param targetPosition 目标位置
     * @param positionCallback 位置回调
     * @param smoothScrollAction 选中后执行的操作
     * @param recyclerView RecyclerView 实例
     * @param alphaListener 透明度监听器
     */
    public static void scrollAndNotify(int totalCount, int targetPosition, 
                                       PositionCallback positionCallback,
                                       Runnable smoothScrollAction,
                                       RecyclerView recyclerView, 
                                       AlphaListener alphaListener) {
        // Negative targets return before any callback runs; the JniBridge check against totalCount
        // can also end the call here with nothing selected.
        if (targetPosition < 0 || !JniBridge.jlt(targetPosition, totalCount, -994715176, -468491150, -717287561)) {
            return;
        }
        
        // 更新位置状态
        positionCallback.onTargetSelected(targetPosition);
        
        // 更新所有项目的选中状态
        for (int i = 0; !JniBridge.jge(i, totalCount, -214300305, 1511941226, 1555947480); i++) {
            // Exactly one index, the target, is flagged selected; every other index in
            // 0..totalCount-1 is told it is not.
            boolean isTarget = JniBridge.jeq(i, targetPosition, -1361731118, 6182719, 1527923760);
            positionCallback.onItemSelected(i, isTarget);
        }
        
        // The selection flags are all updated before the scroll action runs.
        smoothScrollAction.run();
        
        // 立即通知一次状态更新
        notifyVisibleItems(recyclerView, targetPosition, alphaListener);
        
        // 布局完成后再通知一次
        if (JniBridge.jo(recyclerView, 753225187, -1135057589, 1696897653) != null) {
            // The first pass may still see the visible items from before the scroll; the posted
            // pass runs once the new layout is in place.
            recyclerView.post(() -> notifyVisibleItems(recyclerView, targetPosition, alphaListener));
        }
    }
    
    /**
     * 通知所有可见项的透明度状态
     * 
     * @param recyclerView RecyclerView 实例
     * @param targetPosition 目标位置(选中状态)
     * @param alphaListener 透明度监听器
     */
    public static void notifyVisibleItems(RecyclerView recyclerView, int targetPosition,
                                          AlphaListener alphaListener) {
        if (JniBridge.jo(recyclerView, 865053073, -2006572977, 1315977987) == null) {
            return;
        }
        
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        
        if (JniBridge.ji(JniBridge.i(layoutManager, LinearLayoutManager.class) ? 1 : 0, -1795531765, -179713015,
                -1809177889) != 0) {
            // LinearLayoutManager：按可见位置范围遍历
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
            
            // findFirstVisibleItemPosition returns NO_POSITION (-1) when nothing is visible, and
            // then no alpha is sent at all.
            if (!JniBridge.jeq(firstVisible, -1, -987922642, -1731188394, -1470831451)) {
                // The range includes lastVisible; the target gets alpha 1.0 and every other
                // visible item gets 0.0.
                for (int i = firstVisible; !JniBridge.jgt(i, lastVisible, 2103784243, -1164352238, 845538556); i++) {
                    boolean isVisible = JniBridge.jeq(i, targetPosition, 953266330, 1804052271, -1496341144);
                    alphaListener.onItemAlpha(recyclerView, i, isVisible ? 1.0f : 0.0f);
                }
            }
        } else {
            // 通用实现：遍历子视图
            int childCount = recyclerView.getChildCount();
            for (int i = 0; !JniBridge.jge(i, childCount, 328020242, 1432625513, -1284463962); i++) {
                View childView = recyclerView.getChildAt(i);
                int position = recyclerView.getChildAdapterPosition(childView);
                // getChildAdapterPosition gives -1 for views not bound to an adapter position, and
                // those views are skipped.
                if (position >= 0) {
                    boolean isVisible = JniBridge.jeq(position, targetPosition, 1118868095, 1246382454, -43816492);
                    alphaListener.onItemAlpha(recyclerView, position, isVisible ? 1.0f : 0.0f);
                }
            }
        }
    }
    
    /**
     * 位置回调接口
     */
    public interface PositionCallback {
        void onItemSelected(int position, boolean isSelected);

        void onTargetSelected(int position);
    }
    
    /**
     * 透明度监听器接口
     */
    public interface AlphaListener {
        void onItemAlpha(RecyclerView recyclerView, int position, float alpha);
    }
}
