/*
 * A node for the lock-free coroutine linked list that carries a fixed integer index, set at
 * construction.
 */
package android;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/** 带有一个整数索引的链表节点 */
public final class IndexedListNode extends LockFreeLinkedListNode {
    public final int index;

    public IndexedListNode(int index) {
        this.index = index;
    }
}
