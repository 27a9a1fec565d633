/*
 * Reads the EGL version string once a TextureView surface becomes available, and stores it in slot
 * 0 of an array the caller supplies. The default display is initialized, queried and terminated
 * inside the callback. The caller must therefore read the array only after the surface has
 * appeared.
 */
package android;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public final class EglVersionListener
    implements TextureView.SurfaceTextureListener {

    /**
     * Shared with the caller, who reads the result from index 0; the array needs at least one
     * element or the write throws.
     */
    public final String[] eglVersions;

    public EglVersionListener(String[] result) {
        eglVersions = result;
    }

    @Override
    public final void onSurfaceTextureAvailable(
        SurfaceTexture surface,
        int width,
        int height
    ) {

        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display =
            egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        egl.eglInitialize(display, null);

        int EGL_VERSION = 0x3054;
        eglVersions[0] =
            egl.eglQueryString(display, EGL_VERSION);

        egl.eglTerminate(display);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(
        SurfaceTexture surface,
        int width,
        int height
    ) {}

    /**
     * Returning true lets the TextureView release the surface texture itself after this callback.
     */
    @Override public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
