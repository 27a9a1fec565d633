/*
 * A Future that also accepts a Runnable listener together with the Executor to run it on.
 */
package android;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableTask extends Future {

    void addListener(Runnable runnable, Executor executor);

}
