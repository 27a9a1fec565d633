package android;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;

public final class EagerSharingStrategy implements SharingStarted {
    @Override
    public String toString() {
        // This text should stay in step with the behaviour of command().
        return "SharingStarted.Eagerly";
    }

    @Override
    public StateFlow command(StateSource subscriptionCount) {
        return FlowsKt.flowOfValue(SharingCommand.START);
    }
}
