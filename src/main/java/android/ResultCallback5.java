/*
 * Callback contract with two methods, each taking a payload and continuation.
 */
package android;

import kotlin.jvm.functions.Function2;

public interface ResultCallback5 {
    void onPrimary(PrimaryPayload payload, BooleanCallback callback);

    void onSecondary(SecondaryPayload payload, Function2 block);
}
