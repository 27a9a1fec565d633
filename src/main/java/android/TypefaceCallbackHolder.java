package android;

import com.google.android.material.resources.TextAppearanceFontCallback;

import android.graphics.Typeface;

public final class TypefaceCallbackHolder extends TextAppearanceFontCallback {
    public final Typeface fallbackTypeface;
    public final TypefaceCallback callback;
    /**
     * Once set, it is never cleared; later results are dropped.
     */
    public boolean cancelled;

    public interface TypefaceCallback {
        void onTypefaceLoaded(Typeface typeface);
    }

    public TypefaceCallbackHolder(TypefaceCallback callback, Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResultFromCache) {
        applyTypeface(typeface);
    }

    public void cancel() {
        this.cancelled = true;
    }

    public final void applyTypeface(Typeface typeface) {
        // Delivery is skipped after cancel(), whether the result is the font or the fallback.
        if (!this.cancelled) {
            this.callback.onTypefaceLoaded(typeface);
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // On failure the fallback passed at construction is delivered, null included.
        applyTypeface(this.fallbackTypeface);
    }
}
