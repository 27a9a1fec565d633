package android;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * Every subclass gets an isRemoved that always returns false, unless overridden again.
 */
public abstract class AbstractLockFreeNode extends LockFreeLinkedListNode {
    @Override
    public boolean isRemoved() {
        return false;
    }
}
