/*
 * Every method makes one call to the FlowKt function of the same name and passes its arguments
 * unchanged. There are two exceptions: bufferDefault resolves a mask of defaults before it calls
 * FlowKt.buffer, and asStateFlow casts its argument to MutableStateFlow. Suspending operators take
 * an explicit Continuation and return Object, which under the Kotlin convention is either the
 * result or the suspension marker. No fields or shared state exist, so calls need no particular
 * order.
 */
package android;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.Collection;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Static entry points that forward to the flow operator implementations.
public abstract class FlowsKt {
    /**
     * Suspends until the flow completes, adds each element to collection in emission order, then
     * resumes with that same collection.
     */
    public static final Object toCollection(Flow flow, Collection collection, Continuation continuation) {
        return FlowKt.toCollection(flow, collection, continuation);
    }

    /**
     * single, singleOrNull, first, firstOrNull, last and lastOrNull each forward to the FlowKt function
     * of the same name; keep each pairing intact.
     */
    public static final Object single(Flow flow, Continuation continuation) {
        // Throws NoSuchElementException on an empty flow and IllegalArgumentException once a
        // second element arrives.
        return FlowKt.single(flow, continuation);
    }

    /**
     * Several collectors may share the channel; each element sent reaches only one of them.
     */
    public static final Flow receiveAsFlow(ReceiveChannel channel) {
        return FlowKt.receiveAsFlow(channel);
    }

    /**
     * An element is dropped when areEquivalent(previous, current) returns true, where previous is
     * the last element let through.
     */
    public static final Flow distinctUntilChanged(Flow flow, Function2 areEquivalent) {
        return FlowKt.distinctUntilChanged(flow, areEquivalent);
    }

    /**
     * The ticker's channel is produced in scope, so cancelling scope also stops it.
     */
    public static final ReceiveChannel fixedPeriodTicker(CoroutineScope scope, long delayMillis) {
        return FlowKt.fixedPeriodTicker(scope, delayMillis);
    }

    /**
     * Skips only the leading run of matches; from the first element that fails predicate, every
     * element passes, even later matches.
     */
    public static final Flow dropWhile(Flow flow, Function2 predicate) {
        return FlowKt.dropWhile(flow, predicate);
    }

    /**
     * any, all and none reach the three FlowKt functions of the same names.
     */
    public static final Object any(Flow flow, Function2 predicate, Continuation continuation) {
        return FlowKt.any(flow, predicate, continuation);
    }

    /**
     * Compares the keySelector results of consecutive elements with equals, not the elements
     * themselves.
     */
    public static final Flow distinctUntilChangedBy(Flow flow, Function1 keySelector) {
        return FlowKt.distinctUntilChangedBy(flow, keySelector);
    }

    /**
     * Both count overloads, with and without a predicate, reach FlowKt.count.
     */
    public static final Object count(Flow flow, Function2 predicate, Continuation continuation) {
        // Counts only the elements for which predicate returns true; an empty flow gives 0.
        return FlowKt.count(flow, predicate, continuation);
    }

    public static final StateFlow asStateFlow(MutableStateValue stateValue) {
        // Throws ClassCastException unless stateValue is also a MutableStateFlow; the result is a
        // read-only view of it.
        return FlowKt.asStateFlow((MutableStateFlow) stateValue);
    }

    public static final Flow conflate(Flow flow) {
        // A slow collector gets only the latest element; elements emitted while it is busy are
        // dropped.
        return FlowKt.conflate(flow);
    }

    public static final Object singleOrNull(Flow flow, Continuation continuation) {
        // Yields null for an empty flow and for one with more than one element, where single would
        // throw.
        return FlowKt.singleOrNull(flow, continuation);
    }

    /**
     * This predicate form and the plain first below forward to the two FlowKt.first overloads.
     */
    public static final Object first(Flow flow, Function2 predicate, Continuation continuation) {
        // Cancels collection at the first match; throws NoSuchElementException if no element
        // matches.
        return FlowKt.first(flow, predicate, continuation);
    }

    public static final Flow filterNotNull(Flow flow) {
        return FlowKt.filterNotNull(flow);
    }

    /**
     * For example, mask 1 with capacity 10 and DROP_OLDEST calls buffer(flow, -2, DROP_OLDEST);
     * mask 3 ignores both and uses -2 with SUSPEND.
     */
    public static Flow bufferDefault(Flow flow, int capacity, BufferOverflow onBufferOverflow, int mask, Object marker) {
        // Bit 1 of mask leaves capacity at its default (BUFFERED, -2), bit 2 the overflow policy (SUSPEND).
        return FlowKt.buffer(flow, (mask & 1) != 0 ? -2 : capacity, (mask & 2) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    public static final Flow drop(Flow flow, int count) {
        // count must not be negative, or FlowKt.drop throws IllegalArgumentException.
        return FlowKt.drop(flow, count);
    }

    /**
     * The two emitAll overloads differ by source, a Flow or a ReceiveChannel; both reach FlowKt.emitAll.
     */
    public static final Object emitAll(FlowCollector collector, Flow flow, Continuation continuation) {
        // Emits every element of flow into collector within the caller's coroutine, then resumes.
        return FlowKt.emitAll(collector, flow, continuation);
    }

    public static final Object emitAll(FlowCollector collector, ReceiveChannel channel, Continuation continuation) {
        // The channel is consumed: it is cancelled when emitting stops, including on failure.
        return FlowKt.emitAll(collector, channel, continuation);
    }

    public static final Object all(Flow flow, Function2 predicate, Continuation continuation) {
        return FlowKt.all(flow, predicate, continuation);
    }

    public static final Flow flow(Function2 block) {
        // block runs anew for each collection, so the flow is cold and every collector sees its
        // own run.
        return FlowKt.flow(block);
    }

    public static final ReceiveChannel produceIn(Flow flow, CoroutineScope scope) {
        // Collection starts at once in scope and feeds the returned channel; cancelling that
        // channel cancels the collection.
        return FlowKt.produceIn(flow, scope);
    }

    public static final Flow buffer(Flow flow, int capacity, BufferOverflow onBufferOverflow) {
        // capacity must be non-negative, BUFFERED (-2) or CONFLATED (-1), and CONFLATED with any
        // policy but SUSPEND throws IllegalArgumentException.
        return FlowKt.buffer(flow, capacity, onBufferOverflow);
    }

    public static final Flow flatMapLatest(Flow flow, Function2 transform) {
        // When a new element arrives, the flow from the previous transform is cancelled before the
        // new one starts.
        return FlowKt.flatMapLatest(flow, transform);
    }

    public static final Flow channelFlow(Function2 block) {
        // Unlike flow, block may send from coroutines it launches; the flow completes only after
        // those children finish.
        return FlowKt.channelFlow(block);
    }

    public static final Object first(Flow flow, Continuation continuation) {
        return FlowKt.first(flow, continuation);
    }

    /**
     * Returns null on an empty flow, where first throws NoSuchElementException.
     */
    public static final Object firstOrNull(Flow flow, Continuation continuation) {
        return FlowKt.firstOrNull(flow, continuation);
    }

    public static final Flow take(Flow flow, int count) {
        // count must be positive; collection is cancelled once count elements have passed.
        return FlowKt.take(flow, count);
    }

    public static final Flow flowOf(Object value) {
        return FlowKt.flowOf(value);
    }

    /**
     * The vararg and Iterable overloads both reach FlowKt.merge.
     */
    public static final Flow merge(Flow... flows) {
        // Collects all sources at once, so elements are interleaved as they arrive, with no order
        // kept between sources.
        return FlowKt.merge(flows);
    }

    public static final Object firstOrNull(Flow flow, Function2 predicate, Continuation continuation) {
        // Yields null when no element matches, including for an empty flow.
        return FlowKt.firstOrNull(flow, predicate, continuation);
    }

    public static final Object catchImpl(Flow flow, FlowCollector collector, Continuation continuation) {
        return FlowKt.catchImpl(flow, collector, continuation);
    }

    public static final Object none(Flow flow, Function2 predicate, Continuation continuation) {
        return FlowKt.none(flow, predicate, continuation);
    }

    public static final Flow distinctUntilChanged(Flow flow) {
        // Consecutive elements are compared with equals, so 1, 1, 2, 1 becomes 1, 2, 1.
        return FlowKt.distinctUntilChanged(flow);
    }

    public static final StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        // initialValue is the StateFlow's value until upstream emits; started decides when
        // collection in scope begins and ends.
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    public static final Object collect(Flow flow, Continuation continuation) {
        // Runs the flow to completion and ignores its elements.
        return FlowKt.collect(flow, continuation);
    }

    /**
     * reduce and transformLatest take a Function3; the other lambda-taking methods use
     * Function2 or Function1.
     */
    public static final Object reduce(Flow flow, Function3 operation, Continuation continuation) {
        // The first element seeds the accumulator; an empty flow throws NoSuchElementException.
        return FlowKt.reduce(flow, operation, continuation);
    }

    public static final Flow flowOn(Flow flow, CoroutineContext context) {
        // Changes the context only for operators upstream of this call; context must not contain a
        // Job, or IllegalArgumentException is thrown.
        return FlowKt.flowOn(flow, context);
    }

    public static final Object collectLatest(Flow flow, Function2 action, Continuation continuation) {
        // A new element cancels the action still running for the previous one, so only the latest
        // is sure to finish.
        return FlowKt.collectLatest(flow, action, continuation);
    }

    public static final Object last(Flow flow, Continuation continuation) {
        // Suspends until the flow completes; an empty flow throws NoSuchElementException.
        return FlowKt.last(flow, continuation);
    }

    public static final Flow takeWhile(Flow flow, Function2 predicate) {
        // The first element that fails predicate ends the flow and is not emitted.
        return FlowKt.takeWhile(flow, predicate);
    }

    public static final Object lastOrNull(Flow flow, Continuation continuation) {
        return FlowKt.lastOrNull(flow, continuation);
    }

    public static final Object stateIn(Flow flow, CoroutineScope scope, Continuation continuation) {
        // Suspends until upstream emits its first element, which becomes the initial value;
        // sharing starts eagerly in scope.
        return FlowKt.stateIn(flow, scope, continuation);
    }

    public static final Object count(Flow flow, Continuation continuation) {
        return FlowKt.count(flow, continuation);
    }

    public static final void ensureActive(FlowCollector collector) {
        FlowKt.ensureActive(collector);
    }

    public static final Flow transformLatest(Flow flow, Function3 transform) {
        // A new element cancels the transform block still running for the previous one.
        return FlowKt.transformLatest(flow, transform);
    }

    public static final Flow merge(Iterable flows) {
        return FlowKt.merge(flows);
    }
}
