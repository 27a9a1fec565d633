/*
 * Implements a SharingStarted policy that ignores the subscription count and returns a flow
 * emitting a single START command, so sharing begins at once and no STOP is ever sent.
 */
package android;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;

public final class EagerSharingStrategy implements SharingStarted {
    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }

    @Override
    public Flow command(StateFlow subscriptionCount) {
        return FlowKt.flowOf(SharingCommand.START);
    }
}
