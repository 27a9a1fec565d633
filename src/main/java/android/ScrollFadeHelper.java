/*
 * Reports fade fractions for the item at selectedPosition and, while scrolling, the item after it,
 * leaving all view changes to a FadeCallback. applyFadeToPair validates its inputs and decides
 * whether the second position is involved. It then calls the callback once for each involved item
 * that currently has a view holder.
 */
package android;

import androidx.recyclerview.widget.RecyclerView;

import com.video.app.utils.ConstEncrypt;
import com.video.app.utils.JniBridge;

/**
 * 滚动渐隐效果帮助类
 * 
 * 用于处理两个项目同时在屏幕上（一个是 selectedPosition，另一个是 selectedPosition + 1）
 * 的渐隐效果。该类通过回调接口通知调用方更新，而不是直接操作视图。
 */
public abstract class ScrollFadeHelper {
    /**
     * 渐隐效果回调接口
     */
    public interface FadeCallback {
        /**
         * 当位置的渐隐比例改变时调用
         * @param recyclerView RecyclerView 实例
         * @param pos 位置索引
         * @param fraction 渐隐比例
         */
        void onFadeChanged(RecyclerView recyclerView, int pos, float fraction);
    }
    
    /**
     * 处理两个项目的渐隐效果（静态方法，自动查找可见项目）
     * 
     * 该方法会自动查找 selectedPosition 和 selectedPosition + 1 的项目（如果可见），
     * 根据滚动偏移量计算两个项目的渐隐比例。不会影响其他项目。
     * 
     * @param recyclerView RecyclerView 实例
     * @param selectedPosition 当前选中的位置
     * @param scrollOffset 滚动偏移量，表示当前滚动到两个项目之间的位置
     * @param itemCount 项目总数
     * @param callback 渐隐效果回调接口，用于通知调用方更新
     */
    public static void applyFadeToPair(RecyclerView recyclerView, int selectedPosition, 
                                       float scrollOffset, int itemCount,
                                       FadeCallback callback) {
        if (JniBridge.jo(recyclerView, 1300056932, 2017372405, -1059434164) == null) {
            return;
        }
        
        // Invalid counts or positions end the call before any callback fires.
        if (itemCount <= 0) {
            return;
        }
        
        if (selectedPosition < 0
                || !JniBridge.jlt(selectedPosition, itemCount, -444218754, 807086288, 537352307)) {
            return;
        }
        
        // 计算需要渐隐的两个位置
        int firstPos = selectedPosition;
        int secondPos = selectedPosition + 1;
        
        // The second item joins only when scrollOffset exceeds the ConstEncrypt.c threshold and
        // the JniBridge.jge check of secondPos against itemCount is false.
        boolean hasSecondPos = JniBridge.ji(scrollOffset > ConstEncrypt.c(-1384184460, 1650828742)
                && !JniBridge.jge(secondPos, itemCount, -2001074999, 889254394, 1210271726) ? 1 : 0,
                919560170, -1682147647, 1491770358) != 0;
        
        if (!hasSecondPos) {
            // 只有当前项目需要渐隐
            RecyclerView.ViewHolder firstViewHolder = recyclerView.findViewHolderForAdapterPosition(firstPos);
            // findViewHolderForAdapterPosition gives null for items that are not currently laid
            // out, and those items get no callback.
            if (JniBridge.jo(firstViewHolder, -207618017, 1044628524, 947549934) != null) {
                float fraction = 1.0f - scrollOffset;
                callback.onFadeChanged(recyclerView, firstPos, fraction);
            }
            return;
        }
        
        // 处理两个项目的渐隐
        RecyclerView.ViewHolder firstViewHolder = recyclerView.findViewHolderForAdapterPosition(firstPos);
        RecyclerView.ViewHolder secondViewHolder = recyclerView.findViewHolderForAdapterPosition(secondPos);
        
        // 如果第一个项目可见，通知回调
        if (JniBridge.jo(firstViewHolder, 382333748, 241324396, -315486075) != null) {
            // The two fractions add up to one: a scrollOffset of 0.25 gives 0.75 to the first item
            // and 0.25 to the second.
            float fraction = 1.0f - scrollOffset;
            callback.onFadeChanged(recyclerView, firstPos, fraction);
        }
        
        // 如果第二个项目可见，通知回调
        if (JniBridge.jo(secondViewHolder, -1318031093, 1573341117, 422478955) != null) {
            callback.onFadeChanged(recyclerView, secondPos, scrollOffset);
        }
    }
}
