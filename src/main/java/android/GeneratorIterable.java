package android;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

/**
 * Produces initializer's value first, then nextFunction applied to the previous value. The
 * sequence stops at the first null.
 */
public final class GeneratorIterable implements ItemIterable {
    public final Function0 initializer;
    public final BooleanCallback nextFunction;

    public GeneratorIterable(Function0 function0, BooleanCallback function1) {
        function0.getClass();
        function1.getClass();
        this.initializer = function0;
        this.nextFunction = function1;
    }

    public static final Function0 access$getInitializer$p(GeneratorIterable generatorIterable) {
        return generatorIterable.initializer;
    }

    public static final BooleanCallback access$getNextFunction$p(GeneratorIterable generatorIterable) {
        return generatorIterable.nextFunction;
    }

    @Override
    public Iterator iterator() {
        // A new iterator starts at state -2, so every iteration calls initializer again.
        return new GeneratorIterator();
    }

    public final class GeneratorIterator implements Iterator, BaseContract {
        public Object value;
        // -2: not started, -1: value consumed, 0: finished, 1: value ready
        public int state = -2;

        /**
         * The first call uses initializer, and later calls feed the last value to nextFunction. A
         * null result moves to state 0, which is final.
         */
        public final void setNext() {
            int state = this.state;
            GeneratorIterable iterable = GeneratorIterable.this;
            Object nextValue;
            if (state == -2) {
                nextValue = access$getInitializer$p(iterable).invoke();
            } else {
                BooleanCallback function = access$getNextFunction$p(iterable);
                Object value = this.value;
                value.getClass();
                nextValue = function.invoke(value);
            }
            this.value = nextValue;
            this.state = nextValue == null ? 0 : 1;
        }

        @Override
        public boolean hasNext() {
            // Advances only from a not-started or consumed state, so repeated hasNext calls do not
            // skip values.
            if (this.state < 0) {
                setNext();
            }
            return this.state == 1;
        }

        @Override
        public Object next() {
            if (this.state < 0) {
                setNext();
            }
            if (this.state == 0) {
                Errors.noSuchElement();
                return null;
            }
            Object t = this.value;
            t.getClass();
            // Marking the value consumed makes the next call run nextFunction.
            this.state = -1;
            return t;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
