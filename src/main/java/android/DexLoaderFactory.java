/*
 * Wraps a buffer of dex bytecode in an InMemoryDexClassLoader that delegates to the given parent
 * loader.
 */
package android;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

/**
 * Builds an in-memory dex class loader.
 */
public abstract class DexLoaderFactory {
    public static InMemoryDexClassLoader createInMemoryLoader(ByteBuffer bundle, ClassLoader parentLoader) {
        return new InMemoryDexClassLoader(bundle, parentLoader);
    }
}
