/*
 * Forwards PreferenceWriter calls to uniforms of one RuntimeShader, using each key as the uniform
 * name.
 */
package android;

import android.graphics.RuntimeShader;

import androidx.compose.ui.graphics.ColorKt;

public final class RuntimeShaderUniforms implements PreferenceWriter {
    public final RuntimeShader shader;

    public RuntimeShaderUniforms(RuntimeShader shader) {
        this.shader = shader;
    }

    @Override
    public void putFloat(String key, float value) {
        this.shader.setFloatUniform(key, value);
    }

    /**
     * The long is read as a Compose packed Color value. ColorKt.toArgb_8_81llA converts it to an
     * ARGB int, which is then set with setColorUniform rather than as plain numbers.
     */
    @Override
    public void putLong(String key, long value) {
        this.shader.setColorUniform(key, ColorKt.toArgb_8_81llA(value));
    }

    public final RuntimeShader getShader() {
        return this.shader;
    }

    @Override
    public void putFloatArray(String key, float[] value) {
        // This overload sets the uniform from the whole float array, while putFloatPair sets a
        // two-float uniform from value1 and value2.
        this.shader.setFloatUniform(key, value);
    }

    @Override
    public void putFloatPair(String key, float value1, float value2) {
        this.shader.setFloatUniform(key, value1, value2);
    }
}
