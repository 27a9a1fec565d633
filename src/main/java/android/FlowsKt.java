package android;

import java.util.Collection;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowKt__ChannelsKt;
import kotlinx.coroutines.flow.FlowKt__CollectionKt;
import kotlinx.coroutines.flow.FlowKt__CountKt;
import kotlinx.coroutines.flow.FlowKt__DelayKt;
import kotlinx.coroutines.flow.FlowKt__EmittersKt;
import kotlinx.coroutines.flow.FlowKt__ErrorsKt;
import kotlinx.coroutines.flow.FlowKt__LimitKt;
import kotlinx.coroutines.flow.FlowKt__LogicKt;
import kotlinx.coroutines.flow.FlowKt__MergeKt;
import kotlinx.coroutines.flow.FlowKt__ReduceKt;
import kotlinx.coroutines.flow.FlowKt__ShareKt;
import kotlinx.coroutines.flow.FlowKt__TransformKt;
import kotlinx.coroutines.flow.SharingStarted;

// Static entry points that forward to the flow operator implementations.
public abstract class FlowsKt {
    /**
     * Every method here passes its arguments through unchanged and adds no checks, so null or
     * invalid input is left to the target.
     */
    public static final Object toCollection(DataFlow flow, Collection collection, ContinuationHandle continuation) {
        return FlowKt__CollectionKt.toCollection(flow, collection, continuation);
    }

    /**
     * single, singleOrNull, first, firstOrNull, last and lastOrNull each forward to a differently
     * named FlowKt__ReduceKt method; keep each pairing intact.
     */
    public static final Object single(DataFlow flow, ContinuationHandle continuation) {
        return FlowKt__ReduceKt.qt(flow, continuation);
    }

    public static final DataFlow receiveAsFlow(ReceiveChannel channel) {
        return FlowKt__ChannelsKt.du(channel);
    }

    /**
     * This overload takes an equivalence function; the one-argument overload near stateIn takes
     * none.
     */
    public static final DataFlow distinctUntilChanged(DataFlow flow, BlockFunction areEquivalent) {
        return FlowOperators.distinctUntilChanged(flow, areEquivalent);
    }

    public static final ReceiveChannel fixedPeriodTicker(TaskScope scope, long delayMillis) {
        return FlowKt__DelayKt.fixedPeriodTicker(scope, delayMillis);
    }

    public static final DataFlow dropWhile(DataFlow flow, BlockFunction predicate) {
        return FlowKt__LimitKt.mp(flow, predicate);
    }

    /**
     * any, all and none share FlowKt__LogicKt but reach three distinct methods, du, fw and qx.
     */
    public static final Object any(DataFlow flow, BlockFunction predicate, ContinuationHandle continuation) {
        return FlowKt__LogicKt.du(flow, predicate, continuation);
    }

    public static final DataFlow distinctUntilChangedBy(DataFlow flow, KeySelector keySelector) {
        return FlowOperators.distinctUntilChangedBy(flow, keySelector);
    }

    /**
     * Both count overloads, with and without a predicate, reach FlowKt__CountKt.count.
     */
    public static final Object count(DataFlow flow, BlockFunction predicate, ContinuationHandle continuation) {
        return FlowKt__CountKt.count(flow, predicate, continuation);
    }

    public static final JobScope asStateFlow(MutableStateValue stateValue) {
        return FlowKt__ShareKt.asStateFlow(stateValue);
    }

    public static final DataFlow conflate(DataFlow flow) {
        return FlowContextOps.conflate(flow);
    }

    public static final Object singleOrNull(DataFlow flow, ContinuationHandle continuation) {
        return FlowKt__ReduceKt.gh(flow, continuation);
    }

    /**
     * This predicate form and the plain first below forward to different methods, mp and fw.
     */
    public static final Object first(DataFlow flow, BlockFunction predicate, ContinuationHandle continuation) {
        return FlowKt__ReduceKt.mp(flow, predicate, continuation);
    }

    public static final DataFlow filterNotNull(DataFlow flow) {
        return FlowKt__TransformKt.qx(flow);
    }

    /**
     * Unlike the rest, this method is not final; mask and marker are passed on as given.
     */
    public static DataFlow bufferDefault(DataFlow flow, int capacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
        return FlowContextOps.bufferDefault(flow, capacity, onBufferOverflow, mask, marker);
    }

    public static final DataFlow drop(DataFlow flow, int count) {
        return FlowKt__LimitKt.fw(flow, count);
    }

    /**
     * The two emitAll overloads differ by source: a DataFlow goes to FlowCollectors, a
     * ReceiveChannel to FlowKt__ChannelsKt.
     */
    public static final Object emitAll(DataCollector collector, DataFlow flow, ContinuationHandle continuation) {
        return FlowCollectors.emitAll(collector, flow, continuation);
    }

    public static final Object emitAll(DataCollector collector, ReceiveChannel channel, ContinuationHandle continuation) {
        return FlowKt__ChannelsKt.emitAll(collector, channel, continuation);
    }

    public static final Object all(DataFlow flow, BlockFunction predicate, ContinuationHandle continuation) {
        return FlowKt__LogicKt.fw(flow, predicate, continuation);
    }

    public static final DataFlow flow(BlockFunction block) {
        return FlowBuilders.flow(block);
    }

    public static final ReceiveChannel produceIn(DataFlow flow, TaskScope scope) {
        return FlowKt__ChannelsKt.produceIn(flow, scope);
    }

    public static final DataFlow buffer(DataFlow flow, int capacity, BufferOverflow onBufferOverflow) {
        return FlowContextOps.buffer(flow, capacity, onBufferOverflow);
    }

    public static final DataFlow flatMapLatest(DataFlow flow, BlockFunction transform) {
        return FlowKt__MergeKt.qx(flow, transform);
    }

    public static final DataFlow channelFlow(BlockFunction block) {
        return FlowBuilders.channelFlow(block);
    }

    public static final Object first(DataFlow flow, ContinuationHandle continuation) {
        return FlowKt__ReduceKt.fw(flow, continuation);
    }

    public static final Object firstOrNull(DataFlow flow, ContinuationHandle continuation) {
        return FlowKt__ReduceKt.mg(flow, continuation);
    }

    public static final DataFlow take(DataFlow flow, int count) {
        return FlowKt__LimitKt.mg(flow, count);
    }

    public static final DataFlow flowOf(Object value) {
        return FlowBuilders.flowOf(value);
    }

    /**
     * The vararg and Iterable overloads both reach FlowKt__MergeKt.merge.
     */
    public static final DataFlow merge(DataFlow... flows) {
        return FlowKt__MergeKt.merge(flows);
    }

    public static final Object firstOrNull(DataFlow flow, BlockFunction predicate, ContinuationHandle continuation) {
        return FlowKt__ReduceKt.du(flow, predicate, continuation);
    }

    public static final Object catchImpl(DataFlow flow, DataCollector collector, ContinuationHandle continuation) {
        return FlowKt__ErrorsKt.catchImpl(flow, collector, continuation);
    }

    public static final Object none(DataFlow flow, BlockFunction predicate, ContinuationHandle continuation) {
        return FlowKt__LogicKt.qx(flow, predicate, continuation);
    }

    public static final DataFlow distinctUntilChanged(DataFlow flow) {
        return FlowOperators.distinctUntilChanged(flow);
    }

    /**
     * This stateIn takes a start policy and an initial value; the overload below takes a
     * continuation instead.
     */
    public static final JobScope stateIn(DataFlow flow, TaskScope scope, SharingStarted started, Object initialValue) {
        return FlowKt__ShareKt.stateIn(flow, scope, started, initialValue);
    }

    public static final Object collect(DataFlow flow, ContinuationHandle continuation) {
        return FlowCollectors.collect(flow, continuation);
    }

    /**
     * reduce and transformLatest take a TernaryBlockFunction; the other lambda-taking methods use
     * BlockFunction or KeySelector.
     */
    public static final Object reduce(DataFlow flow, TernaryBlockFunction operation, ContinuationHandle continuation) {
        return FlowKt__ReduceKt.reduce(flow, operation, continuation);
    }

    public static final DataFlow flowOn(DataFlow flow, CoroutineContext context) {
        return FlowContextOps.flowOn(flow, context);
    }

    public static final Object collectLatest(DataFlow flow, BlockFunction action, ContinuationHandle continuation) {
        return FlowCollectors.collectLatest(flow, action, continuation);
    }

    public static final Object last(DataFlow flow, ContinuationHandle continuation) {
        return FlowKt__ReduceKt.tk(flow, continuation);
    }

    public static final DataFlow takeWhile(DataFlow flow, BlockFunction predicate) {
        return FlowKt__LimitKt.qt(flow, predicate);
    }

    public static final Object lastOrNull(DataFlow flow, ContinuationHandle continuation) {
        return FlowKt__ReduceKt.qx(flow, continuation);
    }

    public static final Object stateIn(DataFlow flow, TaskScope scope, ContinuationHandle continuation) {
        return FlowKt__ShareKt.stateIn(flow, scope, continuation);
    }

    public static final Object count(DataFlow flow, ContinuationHandle continuation) {
        return FlowKt__CountKt.count(flow, continuation);
    }

    /**
     * The only method here with no result.
     */
    public static final void ensureActive(DataCollector collector) {
        FlowKt__EmittersKt.du(collector);
    }

    public static final DataFlow transformLatest(DataFlow flow, TernaryBlockFunction transform) {
        return FlowKt__MergeKt.transformLatest(flow, transform);
    }

    public static final DataFlow merge(Iterable flows) {
        return FlowKt__MergeKt.merge(flows);
    }
}
