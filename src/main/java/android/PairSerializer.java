/*
 * Serializes kotlin.Pair through two element handlers. The descriptor names the class kotlin.Pair
 * and holds the elements "first" and "second", in that order. The overridden hooks split a Pair
 * into its parts: qx returns the first value and fw the second. ir joins two values into a new
 * Pair.
 */
package android;

import kotlin.Pair;
import kotlin.Unit;

public final class PairSerializer extends AbstractSerializer {
    public final SerialDescriptor descriptor;

    public PairSerializer(KHandler first, KHandler second) {
        super(first, second, null);
        // Calling getClass makes a null handler fail at once with a NullPointerException.
        first.getClass();
        second.getClass();
        // The descriptor is built once per serializer, and the builder lambda delegates to mg.
        this.descriptor = SerialDescriptors.buildClassSerialDescriptor("kotlin.Pair", new SerialDescriptor[0], builder -> {
            return PairSerializer.mg(first, second, (ClassSerialBuilder) builder);
        });
    }

    public static Unit mg(KHandler first, KHandler second, ClassSerialBuilder builder) {
        builder.getClass();
        // The order of these two calls sets the element order, first before second.
        ClassSerialBuilder.element$default(builder, "first", first.getDescriptor(), null, false, 12, null);
        ClassSerialBuilder.element$default(builder, "second", second.getDescriptor(), null, false, 12, null);
        return Unit.INSTANCE;
    }

    @Override
    public Object fw(Object obj) {
        // Anything that is not a Pair fails the cast with a ClassCastException.
        return se((Pair) obj);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    public Object qt(Pair pair) {
        pair.getClass();
        return pair.getFirst();
    }

    @Override
    public Object qx(Object obj) {
        return qt((Pair) obj);
    }

    public Object se(Pair pair) {
        pair.getClass();
        return pair.getSecond();
    }

    @Override
    public Pair ir(Object obj, Object obj2) {
        return new Pair(obj, obj2);
    }
}
