/*
 * Offers a static collect call that ends by throwing a NullPointerException.
 */
package android;

import kotlin.coroutines.Continuation;

public abstract class FlowSource {

	public static final Object collect(FlowSource source, FlowEmitter emitter, FlowArgument argument, Continuation callback) {
		throw null;
	}
}
