package android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadUtils {


    public static Handler mainHandler;
    public static volatile ThreadPoolExecutor executor;

    public final static Random random = new Random();


    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void createExecutor() {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
        // One core and one maximum thread with an unbounded queue: tasks run one at a time, in
        // submission order.
        executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, workQueue);
    }


    public static Future<?> submit(Callable<?> task) {
        // The executor is created on first use by either submit or execute.
        if (executor == null) {
            createExecutor();
        }
        return executor.submit(task);
    }

    public static void execute(Runnable task) {
        if (executor == null) {
            createExecutor();
        }
        executor.execute(task);
    }

    public static void postToMain(Runnable task) {
        mainHandler.post(task);
    }

    public static void saveTestTag(String result, Context applicationContext) {
        // stores the tag for about 5% of calls
        if (applicationContext != null && random.nextInt(100) < 5) {
            try {
                SharedPreferences cbTest = applicationContext.getSharedPreferences("cb_test", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = cbTest.edit();
                // apply writes to disk asynchronously, and any failure is printed and then
                // ignored.
                editor.putString("gdt", result).apply();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


}
