/*
 * Keeps reusable objects per thread: acquire pops from the calling thread's deque or falls back to
 * the factory, and release pushes an object back while fewer than 12 are held. Each thread's deque
 * sits behind a SoftReference, so the garbage collector may drop it, and getDeque then starts an
 * empty one. Pooled objects never move between threads.
 */
package android;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.function.Supplier;

public class ObjectPool2<T> {
    public final Supplier<T> factory;
    public final ThreadLocal<SoftReference<ArrayDeque<T>>> localDeque;

    public ObjectPool2(Supplier<T> factory) {
        this.factory = factory;
        this.localDeque = ThreadLocal.withInitial(() -> new SoftReference(new ArrayDeque()));
    }

    public T acquire() {
        ArrayDeque<T> deque = this.getDeque();
        if (!deque.isEmpty()) {
            return deque.pop();
        }
        return this.factory.get();
    }

    public ArrayDeque<T> getDeque() {
        SoftReference<ArrayDeque<T>> ref = this.localDeque.get();
        ArrayDeque<T> deque = ref.get();
        if (deque == null) {
            deque = new ArrayDeque<>();
            // The replacement is stored back in the ThreadLocal so later calls on this thread
            // reuse it.
            this.localDeque.set(new SoftReference(deque));
        }
        return deque;
    }

    public void release(T obj) {
        ArrayDeque<T> deque = this.getDeque();
        // Once 12 objects are held, released objects are not kept and are left to the garbage
        // collector.
        if (deque.size() < 12) {
            deque.push(obj);
        }
    }
}
