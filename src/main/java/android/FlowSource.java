package android;

public abstract class FlowSource {

	/**
	 * Always throws a NullPointerException, because throwing a null reference does that; it never
	 * returns.
	 */
	public static final Object collect(FlowSource source, FlowEmitter emitter, FlowArgument argument, ResumeCallback callback) {
		throw null;
	}
}
