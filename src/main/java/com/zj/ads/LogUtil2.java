/*
 * Static front over the TimberImpl singleton. plant registers extra LogCenter trees, and the error
 * helpers pass errors to them after setting the flag with withFlag(true).
 */
package com.zj.ads;


import com.zj.ada.core.logging.TimberImpl;
import com.zj.ada.stu.log.LogCenter;

public class LogUtil2 {

    public static void plant(final LogCenter.Tree tree) {
        TimberImpl impl = TimberImpl.Holder.INSTANCE;
        if (tree != impl) {
            synchronized (impl.trees) {
                impl.trees.add(tree);
                // The array snapshot is rebuilt under the lock on every plant. logError and
                // getTagged then loop over that array without taking the lock.
                impl.treeArray = impl.trees.toArray(new LogCenter.Tree[0]);
            }
            return;
        }
        throw new IllegalArgumentException("Cannot plant Timber into itself.");
    }

    public static void warn(final Throwable error) {
        TimberImpl.Holder.INSTANCE.w(error);
    }

    /**
     * Hands the throwable straight to each planted tree instead of going through the singleton's
     * own e method.
     */
    public static void logError(Throwable th) {
        for (LogCenter.Tree timber : TimberImpl.Holder.INSTANCE.withFlag(true).treeArray) {
            timber.e(th);
        }
    }

    public static void logErrorMessage(Throwable ex, String message, Object... objectArr) {
        TimberImpl.Holder.INSTANCE.withFlag(true).e(ex, message, objectArr);
    }

    /**
     * Sets the tag "only_us" on every planted tree before returning the singleton.
     */
    public static TimberImpl getTagged() {
        for (LogCenter.Tree timber : TimberImpl.Holder.INSTANCE.treeArray) {
            timber.setTag("only_us");
        }
        return TimberImpl.Holder.INSTANCE;
    }

    public static void logErrorFormat(String message, Object... objectArr) {
        TimberImpl.Holder.INSTANCE.withFlag(true).e(message, objectArr);
    }
}
