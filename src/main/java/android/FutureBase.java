/*
 * Abstract base that declares java.util.concurrent.Future and leaves every method to subclasses.
 */
package android;

import java.util.concurrent.Future;

public abstract class FutureBase implements Future {
}
