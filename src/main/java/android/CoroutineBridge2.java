/*
 * Runs a coroutine block to completion while blocking the calling thread, and returns the block's
 * result. runBlockingDefault applies a default context, then forwards to
 * CoroutineRunner2.runBlocking. runBlocking chooses an event loop from the context's interceptor
 * or from EventLoopHolder. It then builds the coroutine context over the global dispatchers and
 * joins a BlockingCoroutine.
 */
package android;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

public abstract class CoroutineBridge2 {
    public static Object runBlockingDefault(CoroutineContext context, Function2 block, int i, Object obj) {
        // Bit 0 of the mask marks the context as omitted; for example, i = 1 replaces it with the
        // empty context, and i = 0 keeps the caller's context.
        if ((i & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return CoroutineRunner2.runBlocking(context, block);
    }

    public static final Object runBlocking(CoroutineContext context, Function2 block) {
        Thread currentThread = Thread.currentThread();
        ContinuationInterceptor contextInterceptor = (ContinuationInterceptor) context.get(ContinuationInterceptor.Key);
        EventLoop eventLoop;
        CoroutineContext newContext;
        // With no interceptor, a thread event loop from the holder is added to the context so the
        // coroutine is dispatched on it.
        if (contextInterceptor == null) {
            eventLoop = EventLoopHolder.INSTANCE.getEventLoop();
            CoroutineContext plus = context.plus(eventLoop);
            newContext = CoroutineScopes.newCoroutineContext(CoroutineDispatchers.GLOBAL, plus);
        } else {
            EventLoop eventLoop2 = (contextInterceptor instanceof EventLoop ? (EventLoop) contextInterceptor : null);
            if (eventLoop2 != null) {
                // An EventLoop interceptor is reused only when it is usable from this context;
                // otherwise the holder's loop is peeked instead.
                eventLoop = eventLoop2.isUsableFromContext() ? eventLoop2 : null;
                if (eventLoop == null) {
                    eventLoop = EventLoopHolder.INSTANCE.peekEventLoop();
                }
            } else {
                eventLoop = EventLoopHolder.INSTANCE.peekEventLoop();
            }
            newContext = CoroutineScopes.newCoroutineContext(CoroutineDispatchers.GLOBAL, context);
        }
        // joinBlocking waits on the current thread for the block to finish, and runBlocking
        // returns what it yields.
        BlockingCoroutine blockingCoroutine = new BlockingCoroutine(newContext, currentThread, eventLoop);
        blockingCoroutine.start(CoroutineStart.DEFAULT, blockingCoroutine, block);
        return blockingCoroutine.joinBlocking();
    }
}
