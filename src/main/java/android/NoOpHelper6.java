/*
 * Holds one static method whose body is empty, so calling it has no effect.
 */
package android;

public abstract class NoOpHelper6 {
	public static void doNothing() {
		// 空实现
	}
}
