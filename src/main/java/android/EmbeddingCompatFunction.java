/*
 * Implements the window extensions Function interface and only stores the EmbeddingCompat it was
 * built with.
 */
package android;

import androidx.window.embedding.EmbeddingCompat;
import androidx.window.extensions.core.util.function.Function;

public final class EmbeddingCompatFunction implements Function {
    public final EmbeddingCompat embeddingCompat;

    public EmbeddingCompatFunction(EmbeddingCompat embeddingCompat) {
        this.embeddingCompat = embeddingCompat;
    }
}
