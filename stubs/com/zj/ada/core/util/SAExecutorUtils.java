/*
 * Stand-in for the Stars ad SDK core (com.zj.ada.core), which can't be had: only the members the
 * bundled ad code calls.
 */
package com.zj.ada.core.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's thread pools: one for I/O, one for short tasks. */
public class SAExecutorUtils {
    private final ExecutorService ioExecutor = Executors.newCachedThreadPool();
    private final ExecutorService taskExecutor = Executors.newSingleThreadExecutor();

    public static class Holder {
        public static final SAExecutorUtils instance = new SAExecutorUtils();
    }

    public ExecutorService getIoExecutor() {
        return ioExecutor;
    }

    public ExecutorService getTaskExecutor() {
        return taskExecutor;
    }
}
