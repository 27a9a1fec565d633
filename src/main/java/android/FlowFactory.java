/*
 * Builds KHandler serializers through static factories. Factories for composite shapes such as
 * lists, maps, pairs, triples, either and nullable check each element handler with
 * Objects.requireNonNull and wrap them in a new handler on every call. Factories for primitives,
 * arrays and fixed types return a shared INSTANCE or instance field, so repeated calls give the
 * same object. Arguments such as companions, codecs or singletons are only null-checked and take
 * no part in the result.
 */
package android;

import java.util.Objects;

import kotlin.Unit;
import kotlin.reflect.KClass;
import kotlin.uuid.Uuid;

public abstract class FlowFactory {

	/**
	 * A null kClass or element handler throws NullPointerException before construction; otherwise
	 * each call gives a fresh ArrayListSerializer tied to kClass.
	 */
	public static final KHandler arrayListSerializer(KClass kClass, KHandler elementSerializer) {
		Objects.requireNonNull(kClass);
		Objects.requireNonNull(elementSerializer);
		return new ArrayListSerializer(kClass, elementSerializer);
	}

	/**
	 * Unlike arrayListSerializer, no class argument is needed; only the element handler is passed
	 * on.
	 */
	public static final KHandler arrayListConverter(KHandler elementSerializer) {
		Objects.requireNonNull(elementSerializer);
		return new ArrayListConverter(elementSerializer);
	}

	/**
	 * The key handler is checked before the value handler, so with both null the exception comes
	 * from the key check.
	 */
	public static final KHandler mapSerializer(KHandler keySerializer, KHandler valueSerializer) {
		Objects.requireNonNull(keySerializer);
		Objects.requireNonNull(valueSerializer);
		return new MapSerializer(keySerializer, valueSerializer);
	}

	/**
	 * Same checks and order as mapSerializer, but the two handlers go into a new PairSerializer.
	 */
	public static final KHandler pairSerializer(KHandler keySerializer, KHandler valueSerializer) {
		Objects.requireNonNull(keySerializer);
		Objects.requireNonNull(valueSerializer);
		return new PairSerializer(keySerializer, valueSerializer);
	}

	/**
	 * Handlers are checked and passed on in a, b, c order.
	 */
	public static final KHandler tripleSerializer(KHandler aSerializer, KHandler bSerializer, KHandler cSerializer) {
		Objects.requireNonNull(aSerializer);
		Objects.requireNonNull(bSerializer);
		Objects.requireNonNull(cSerializer);
		return new TripleSerializer(aSerializer, bSerializer, cSerializer);
	}

	/**
	 * Array factories take no arguments and return the single shared handler held by each class.
	 */
	public static final KHandler byteArraySerializer() {
		return ByteArraySerializer.INSTANCE;
	}

	public static final KHandler charArraySerializer() {
		return CharArraySerializer.instance;
	}

	public static final KHandler doubleArraySerializer() {
		return DoubleArraySerializer.INSTANCE;
	}

	public static final KHandler floatArraySerializer() {
		return FloatArraySerializer.INSTANCE;
	}

	public static final KHandler intArraySerializer() {
		return IntArraySerializer.INSTANCE;
	}

	public static final KHandler longArraySerializer() {
		return LongArraySerializer.INSTANCE;
	}

	public static final KHandler shortArraySerializer() {
		return ShortArraySerializer.INSTANCE;
	}

	public static final KHandler stringSerializer() {
		return StringSerializer.INSTANCE;
	}

	/**
	 * Builds a new EitherSerializer from the two branch handlers, checked a first, then b.
	 */
	public static final KHandler eitherSerializer(KHandler aSerializer, KHandler bSerializer) {
		Objects.requireNonNull(aSerializer);
		Objects.requireNonNull(bSerializer);
		return new EitherSerializer(aSerializer, bSerializer);
	}

	public final static KHandler uByteArraySerializer() {
		return UByteArraySerializer.instance;
	}

	public final static KHandler uIntArraySerializer() {
		return UIntArraySerializer.INSTANCE;
	}

	public final static KHandler uLongArraySerializer() {
		return ULongArraySerializer.INSTANCE;
	}

	public final static KHandler uShortArraySerializer() {
		return UShortArraySerializer.INSTANCE;
	}

	// Returns the serializer itself when its descriptor is already nullable.
	public static final KHandler nullable(KHandler serializer) {
		Objects.requireNonNull(serializer);
		// Otherwise a fresh NullableSerializer wraps it on every call; passing that wrapper back
		// in skips wrapping only if its descriptor reports nullable.
		return serializer.getDescriptor().isNullable() ? serializer : new NullableSerializer(serializer);
	}

	/**
	 * The unit argument only selects this overload; after the null check the shared UnitSerializer
	 * is returned.
	 */
	public static final KHandler unitSerializer(Unit unit) {
		Objects.requireNonNull(unit);
		return UnitSerializer.INSTANCE;
	}

	public static final KHandler booleanSerializer(BooleanCodec booleanCodec) {
		Objects.requireNonNull(booleanCodec);
		return BooleanSerializer.instance;
	}

	public static final KHandler uByteSerializer(UByteDescriptor.Companion companion) {
		Objects.requireNonNull(companion);
		return UByteSerializer.INSTANCE;
	}

	public static final KHandler inlineIntSerializer(InlineIntCodec.Companion companion) {
		Objects.requireNonNull(companion);
		return InlineIntSerializer.INSTANCE;
	}

	public static final KHandler uShortSerializer(UShortDescriptor.Companion companion) {
		Objects.requireNonNull(companion);
		return UShortSerializer.INSTANCE;
	}

	/**
	 * The descriptor argument is only null-checked; the shared FloatSerializer is returned
	 * regardless of it.
	 */
	public static final KHandler floatSerializer(FloatSerialDescriptor floatSerialDescriptor) {
		Objects.requireNonNull(floatSerialDescriptor);
		return FloatSerializer.INSTANCE;
	}

	public static final KHandler uIntSerializer(UIntCodec uIntCodec) {
		Objects.requireNonNull(uIntCodec);
		return UIntSerializer.INSTANCE;
	}

	public static final KHandler charSerializer(CharCodec charCodec) {
		Objects.requireNonNull(charCodec);
		return CharSerializer.INSTANCE;
	}

	/**
	 * Takes no argument, unlike floatSerializer, and returns the shared DoubleSerializer directly.
	 */
	public static final KHandler doubleSerializer() {
		return DoubleSerializer.INSTANCE;
	}

	public static final KHandler uLongSerializer(ULongDescriptor.Companion companion) {
		Objects.requireNonNull(companion);
		return ULongSerializer.INSTANCE;
	}

	/**
	 * The argument is only null-checked; the shared DurationSerializer is the result.
	 */
	public static final KHandler durationSerializer(kotlin.time.du.qx companion) {
		Objects.requireNonNull(companion);
		return DurationSerializer.INSTANCE;
	}

	public static final KHandler sharedInstanceSerializer(SharedInstanceHolder sharedInstanceHolder) {
		Objects.requireNonNull(sharedInstanceHolder);
		return SharedInstanceSerializer.INSTANCE;
	}

	/**
	 * The argument is only null-checked, then the shared UuidSerializer is returned.
	 */
	public static final KHandler uuidSerializer(Uuid.qx companion) {
		Objects.requireNonNull(companion);
		return UuidSerializer.INSTANCE;
	}

	public static final KHandler singletonsSerializer(Singletons singletons) {
		Objects.requireNonNull(singletons);
		return SingletonsSerializer.INSTANCE;
	}

	public static final KHandler defaultsSerializer(Defaults2 defaults2) {
		Objects.requireNonNull(defaults2);
		return DefaultsSerializer.INSTANCE;
	}

	public static final KHandler singletonSerializer(Singleton singleton) {
		Objects.requireNonNull(singleton);
		return SingletonSerializer.INSTANCE;
	}

	public static final KHandler intArrayDescriptorSerializer(IntArrayDescriptors intArrayDescriptors) {
		Objects.requireNonNull(intArrayDescriptors);
		return IntArrayDescriptorSerializer.INSTANCE;
	}
}
