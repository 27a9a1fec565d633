package android;

import android.graphics.RuntimeShader;

/**
 * Creates [RuntimeShader] wrappers and returns the [RuntimeShader] contained in a [PreferenceWriter]
 */
public abstract class RuntimeShaders {
    /**
     * A null prefWriter throws at getClass; a writer that is not a RuntimeShaderUniforms fails the
     * cast.
     */
    public final static RuntimeShader unwrapShader(PreferenceWriter prefWriter) {
        prefWriter.getClass();
        return ((RuntimeShaderUniforms) prefWriter).getShader();
    }

    public final static PreferenceWriter createShader (String sksl) {
        // A null sksl throws here, before ShaderFactory is called.
        sksl.getClass();
        RuntimeShader runtimeShader = ShaderFactory.createShader(sksl);
        return new RuntimeShaderUniforms(runtimeShader);
    }
}
