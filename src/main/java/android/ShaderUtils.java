/*
 * Builds a ComposeShader that combines two shaders with the given BlendMode, leaving all argument
 * checks to the platform constructor.
 */
package android;

import android.graphics.BlendMode;
import android.graphics.ComposeShader;
import android.graphics.Shader;

public abstract class ShaderUtils {

    public static ComposeShader create(Shader shader, Shader shader2, BlendMode blendMode) {
        return new ComposeShader(shader, shader2, blendMode);
    }
}
