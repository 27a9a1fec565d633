package android;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

/**
 * 调度器代理类 - 将功能委托给内部调度器实例
 */
public abstract class SchedulerDispatcher extends ExecutorCoroutineDispatcher {
    /**
     * 核心线程池大小
     */
   public final int pts;
    /**
     * 最大线程池大小
     */
    public final int pts2;
    /**
     * 空闲线程存活时间（纳秒）
     */
  public final  long idleTimeNanos;
    /**
     * 调度器名称
     */
    public final String schedulerName;

    /**
     * 创建调度器代理实例
     */
    public SchedulerDispatcher(int pts, int pts2, long idleTimeNanos, String schedulerName) {
        // All four fields must be set before createScheduler, because it reads them.
        this.pts = pts;
        this.pts2 = pts2;
        this.idleTimeNanos = idleTimeNanos;
        this.schedulerName = schedulerName;
        this.scheduler = createScheduler();
    }

    /**
     * 内部调度器实例 - 实际执行任务的工作线程池
     */
    public CoroutineScheduler scheduler;
    /**
     * 将任务添加到调度器队列
     *
     * @param command    要执行的任务
     */
    public final void enqueueTask(Runnable command, boolean flag, boolean yielding) {
        // Passes the task and both flags straight through to the scheduler.
        scheduler.dispatch(command, flag, yielding);
    }

  

    /**
     * 调度协程任务执行
     * <p> 实现协程调度器接口的核心方法
     */
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // dispatch and dispatchYield differ only in the last argument, fair scheduling for a
        // yield.
        scheduler.dispatch(block, false, false);
    }

    /**
     * 调度让出执行的协程任务
     */
    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        scheduler.dispatch(block, false, true);
    }

    /**
     * 创建新的调度器实例
     * <p> 每次调用都会创建一个全新的调度器实例
     * @return 新创建的 [CoroutineScheduler] 实例
     */
    
    public final CoroutineScheduler createScheduler() {
        // Each call builds a new scheduler; only the one made in the constructor is stored.
        return new CoroutineScheduler(pts, pts2, idleTimeNanos, schedulerName);
    }

    /**
     * 获取Java执行器接口
     */
    @Override
    public Executor getExecutor() {
        // The scheduler itself serves as the Executor, so tasks share its workers.
        return scheduler;
    }

}
