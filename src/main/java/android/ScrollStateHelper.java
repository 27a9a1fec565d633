package android;

import androidx.recyclerview.widget.RecyclerView;

import com.video.app.utils.JniBridge;

/**
 * 滚动状态工具类
 * 管理滚动状态，提供滚动相关的回调功能
 */
public final class ScrollStateHelper {

    /**
     * 当前页面位置
     */
    public int position;

    /**
     * 页面内偏移量 (0-1)
     */
    public float offset;

    /**
     * 当前滚动状态
     * 对应RecyclerView.SCROLL_STATE_*常量
     */
    public int state = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * 检查是否处于空闲状态
     *
     * @return 如果处于空闲状态返回true，否则返回false
     */
    public boolean isIdle() {
        // 使用JNI调用进行状态检查
        return JniBridge.ji(state, -1093171251, -1593734787, -363873171) == 0;
    }

    /**
     * 运行或通知回调
     * 根据是否空闲状态执行相应的回调
     *
     * @param runnable 在空闲状态下执行的任务
     * @param callback 在滚动状态下执行的回调
     */
    public final void runOrNotify(Runnable runnable, PageScrollListener callback) {
        // 检查JNI返回值
        switch (JniBridge.x2(-1830080112)) {
            // Only a result of 0 goes on to the callbacks; every other value hands off to a helper
            // and returns without running the runnable or notifying the callback.
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return;
            case 2:
                StateTwoHandler.throwStateTwo();
                return;
            case 3:
                UnsupportedHelper.fail();
                return;
            default:
                NonInstantiable.throwUnsupported();
                return;
        }
        // 根据JNI返回值执行相应操作
        if (JniBridge.ji(isIdle() ? 1 : 0, -1166778818, -1503311176, -376920485) != 0) {
            // 空闲状态，执行任务
            runnable.run();
        } else {
            // 滚动状态，通知回调
            callback.onPageScrolled(position, offset);
        }
    }

    /**
     * 滚动到指定位置
     *
     * @param recyclerView RecyclerView实例
     * @param position 目标位置索引
     * @param positionOffset 位置内偏移量（0-1）
     * @param scrollExtent 滚动范围
     */
    public void smoothScrollToPosition(
            RecyclerView recyclerView,
            int position,
            float positionOffset,
            int scrollExtent
    ) {
        // 检查位置有效性：scrollExtent > 0，position >= 0，再由JNI校验
        if (scrollExtent > 0 && position >= 0 && JniBridge.jlt(position, scrollExtent, -1706846077, 1212356353, 664354143)) {
            // position and offset are stored only when all three checks pass; otherwise the call
            // changes nothing and does not scroll.
            this.position = position;
            // Clamps the offset to [0, 1], e.g. 1.3 becomes 1.0 and -0.2 becomes 0.0; NaN passes
            // through unchanged.
            final float f = Math.max(0.0f, Math.min(1.0f, positionOffset));
            offset = f;
            // Receives the clamped offset, not the raw positionOffset argument.
            HorizontalScrollHelper.flingScroll(recyclerView, position, f, scrollExtent);
        }
    }

    /**
     * 绑定Runnable到对应的Listener
     * 创建绑定了特定上下文的Runnable
     *
     * @param runnable 要绑定的任务
     * @param callback 滚动回调
     * @return 绑定后的Runnable
     */
    public Runnable bindRunnable(Runnable runnable, PageScrollListener callback) {
        // 创建lambda表达式绑定上下文
        return () -> runOrNotify(runnable, callback);
    }

    /**
     * 设置滚动状态
     * 更新当前的滚动状态
     *
     * @param state 新的滚动状态
     */
    public void setState(int state) {
        // Any int is stored without a check; isIdle, runOrNotify and both listener methods read it
        // at their next call, so a Runnable from bindRunnable sees the value current when it runs.
        this.state = state;
    }

    /**
     * 创建滚动监听器
     * 创建适用于RecyclerView的滚动监听器
     *
     * @param runnable 在滚动时执行的任务
     * @return 创建的滚动监听器
     */
    public RecyclerView.OnScrollListener createScrollListener(final Runnable runnable) {
        // 检查JNI返回值
        switch (JniBridge.x2(-159906653)) {
            // Only a result of 0 builds the listener; any other value hands off to a helper and
            // then returns null, so callers must allow for a null listener.
            case 0:
                break;
            case 1:
                RuntimeThrower.throwRuntime();
                return null;
            case 2:
                StateTwoHandler.throwStateTwo();
                return null;
            case 3:
                UnsupportedHelper.fail();
                return null;
            default:
                NonInstantiable.throwUnsupported();
                return null;
        }
        // 创建匿名内部类作为滚动监听器
        return new RecyclerView.OnScrollListener() {
            /**
             * 滚动状态变化回调
             * 当滚动状态变化时触发
             *
             * @param recyclerView RecyclerView实例
             * @param newState 新的滚动状态
             */
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                // 检查JNI返回值
                switch (JniBridge.x(-1548386498)) {
                    // This check runs again on every state change, not just once when the listener
                    // is created.
                    case 0:
                        break;
                    case 1:
                        RuntimeThrower.throwRuntime();
                        return;
                    case 2:
                        StateTwoHandler.throwStateTwo();
                        return;
                    case 3:
                        UnsupportedHelper.fail();
                        return;
                    default:
                        NonInstantiable.throwUnsupported();
                        return;
                }
                // 根据JNI返回值执行相应操作
                if (JniBridge.ji(isIdle() ? 1 : 0, -113277798, 959086158, 898385929) != 0
                        && JniBridge.ji(newState, -1340503249, 1592581160, 460121562) == 0) {
                    // 执行任务
                    runnable.run();
                }
            }

            /**
             * 滚动回调
             * 当滚动发生时触发
             *
             * @param recyclerView RecyclerView实例
             * @param dx 水平滚动距离
             * @param dy 垂直滚动距离
             */
            @Override
            public void onScrolled(
                    final RecyclerView recyclerView,
                    final int dx,
                    final int dy
            ) {
                // 检查状态和是否应该执行任务
                if (JniBridge.ji(isIdle() ? 1 : 0, -1632857662, -983348418, -1370068959) == 0) {
                    // onScrolled fires on every scroll step, so runnable can run many times during
                    // a single gesture.
                    return;
                }
                // 执行任务
                runnable.run();
            }
        };
    }

    /**
     * 页面滚动监听器接口
     * 定义页面滚动时的回调方法
     */
    public interface PageScrollListener {
        /**
         * 页面滚动回调方法
         * 当页面滚动时被调用
         *
         * @param position 当前页面位置
         * @param offset 页面内偏移量
         */
        void onPageScrolled(int position, float offset);
    }
}
