package android;

import kotlinx.coroutines.ThreadContextElement;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.Symbol;

public abstract class ThreadContextKt {

    /**
     * The fold yields 0 when there are no ThreadContextElement entries, the element itself when
     * there is one, and the count when there are more. For example, three entries give 3.
     */
    public static final Function2 countAll = (old, element) -> countAllElements(old, (kotlin.coroutines.CoroutineContext.Element) element);

    public static Object countAllElements(Object o, kotlin.coroutines.CoroutineContext.Element element) {
        Integer num;
        if (element instanceof ThreadContextElement) {
            if (o instanceof Integer) {
                num = (Integer) o;
            } else {
                num = null;
            }
            int i = num != null ? num.intValue() : 1;
            // After one element is found, the accumulator is that element rather than an Integer,
            // so the next match sees i=1 and returns 2.
            return i == 0 ? element : Integer.valueOf(i + 1);
        }
        return o;
    }

    public static final Symbol noThreadElements = new Symbol("NO_THREAD_ELEMENTS");
    public static final Function2 updateStateFold = (old, element) -> updateState((ThreadContextState) old, (kotlin.coroutines.CoroutineContext.Element) element);

    public static ThreadContextState updateState(ThreadContextState state, kotlin.coroutines.CoroutineContext.Element element) {
        if (element instanceof ThreadContextElement) {
            ThreadContextElement threadElement = (ThreadContextElement) element;
            state.append(threadElement, threadElement.updateThreadContext(state.context));
        }
        return state;
    }

    public static final Object initialCount(kotlin.coroutines.CoroutineContext context) {
        Object fold = context.fold(0, countAll);
        fold.getClass();
        return fold;
    }

    public static final Object updateThreadContext2(kotlin.coroutines.CoroutineContext context, Object obj) {
        if (obj == null) {
            obj = initialCount(context);
        }
        // This is a reference comparison that relies on the boxed 0 from the fold being the cached
        // Integer.valueOf(0) instance.
        if (obj == Integer.valueOf(0)) {
            return noThreadElements;
        }
        if (obj instanceof Integer) {
            // For a count of two or more, every element is updated into one ThreadContextState.
            return context.fold(new ThreadContextState(context, ((Number) obj).intValue()), updateStateFold);
        }
        obj.getClass();
        // Otherwise obj is the single element that initialCount returned.
        return ((ThreadContextElement) obj).updateThreadContext(context);
    }

    public static final void restoreThreadContext2(kotlin.coroutines.CoroutineContext context, Object obj) {
        // noThreadElements means nothing was updated, so there is nothing to restore.
        if (obj == noThreadElements) {
            return;
        }
        if (obj instanceof ThreadContextState) {
            ((ThreadContextState) obj).restore(context);
            return;
        }
        // In the single-element case, the first ThreadContextElement is found again and restored
        // with obj as its saved state.
        Object fold = context.fold(null, findOneOrNullFold);
        fold.getClass();
        ((ThreadContextElement) fold).restoreThreadContext(context, obj);
    }

    public static final Function2 findOneOrNullFold = (old, element) -> findOneOrNull((ThreadContextElement) old, (kotlin.coroutines.CoroutineContext.Element) element);
    /**
     * The first element found wins; later elements are passed over.
     */
    public static ThreadContextElement findOneOrNull(ThreadContextElement found, kotlin.coroutines.CoroutineContext.Element element) {
        if (found != null) {
            return found;
        }
        if (element instanceof ThreadContextElement) {
            return (ThreadContextElement) element;
        }
        return null;
    }
}
