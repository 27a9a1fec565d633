/*
 * Builds a new android.graphics.RuntimeShader from shader source text on each call.
 */
package android;

import android.graphics.RuntimeShader;

public abstract class ShaderFactory {

	public static RuntimeShader createShader(String source) {
		return new RuntimeShader(source);
	}
}
