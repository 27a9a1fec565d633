package android;

public abstract class ThreadLocalFactory {
	/**
	 * Each call returns a new ThreadLocal whose value starts as null on every thread.
	 */
	public static final ThreadLocal createThreadLocal(LocalHolder h) { return new ThreadLocal<>(); }
}
