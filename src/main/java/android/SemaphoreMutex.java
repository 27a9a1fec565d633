package android;

import kotlinx.coroutines.sync.Semaphore;

import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;

public final class SemaphoreMutex extends SemaphoreAndMutexImpl implements Semaphore {
    /**
     * Passes both arguments unchanged to SemaphoreAndMutexImpl.
     */
    public SemaphoreMutex(int i, int i2) {
        super(i, i2);
    }
}
