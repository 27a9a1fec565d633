/*
 * Wraps a LockFreeLinkedListNode and prints it as Removed[node], holding no other state.
 */
package android;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * 被删除的节点
 *
 */
public final class RemovedMarker {
	public final LockFreeLinkedListNode node;

	public RemovedMarker(LockFreeLinkedListNode node) {
		this.node = node;
	}

	@Override
	public String toString() {
		return "Removed[" + this.node + "]";
	}
}
