package android;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * Every subclass gets an ft that always returns false, unless overridden again.
 */
public abstract class AbstractLockFreeNode extends LockFreeLinkedListNode {
    @Override
    public boolean ft() {
        return false;
    }
}
