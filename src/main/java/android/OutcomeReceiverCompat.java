/*
 * Casts any object to OutcomeReceiver, throwing ClassCastException when it is not one.
 */
package android;

import android.os.OutcomeReceiver;

public abstract class OutcomeReceiverCompat {

    public static OutcomeReceiver asOutcomeReceiver(Object o) {
        return (OutcomeReceiver) o;
    }
}
