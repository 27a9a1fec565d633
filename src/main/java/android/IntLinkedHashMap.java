/*
 * Keeps a doubly linked order over slot indices next to the base class's storage. Each long in
 * entries packs the slot's predecessor index into its high 32 bits and its successor index into
 * its low 32 bits. The index -2 marks either end of the chain, and unused slots are filled with
 * -1. The overrides append a slot to the tail in cr, unlink a slot in ft, and walk the chain from
 * firstEntry in ir and ji.
 */
package android;

import java.util.Arrays;

public class IntLinkedHashMap extends com.google.common.collect.rl {
    public transient long[] entries;
    public transient int firstEntry;
    public transient int lastEntry;

    public IntLinkedHashMap(int size) {
        this(size, 1.0f);
    }

    public IntLinkedHashMap(int size, float loadFactor) {
        super(size, loadFactor);
    }

    /**
     * When either side is -2, firstEntry or lastEntry is updated instead of a slot. For example,
     * linkEntries(-2, 5) makes slot 5 the head.
     */
    public final void linkEntries(int predecessor, int successor) {
        if (predecessor == -2) {
            this.firstEntry = successor;
        } else {
            setSuccessor(predecessor, successor);
        }
        if (successor != -2) {
            setPredecessor(successor, predecessor);
        } else {
            this.lastEntry = predecessor;
        }
    }

    public final int getPredecessor(int i) {
        return (int) (this.entries[i] >>> 32);
    }

    public final int getSuccessor(int i) {
        return (int) this.entries[i];
    }

    public final void setPredecessor(int i, int predecessor) {
        long[] links = this.entries;
        links[i] = ((long) predecessor << 32) | (links[i] & 4294967295L);
    }

    public final void setSuccessor(int i, int successor) {
        long[] links = this.entries;
        // Masking keeps a negative successor such as -2 from sign-extending into the predecessor
        // half.
        links[i] = (links[i] & (-4294967296L)) | (successor & 4294967295L);
    }

    @Override
    public void cr(int i, Object element, int hash, int mask) {
        super.cr(i, element, hash, mask);
        linkEntries(this.lastEntry, i);
        linkEntries(i, -2);
    }

    @Override
    public void ft(int i) {
        int lastIndex = pt() - 1;
        linkEntries(getPredecessor(i), getSuccessor(i));
        // When i is not the last occupied slot, the chain position of lastIndex is transferred to
        // i, so that neighbours which pointed at lastIndex now point at i.
        if (i < lastIndex) {
            linkEntries(getPredecessor(lastIndex), i);
            linkEntries(i, getSuccessor(lastIndex));
        }
        super.ft(i);
    }

    @Override
    public int ir() {
        int i = this.firstEntry;
        if (i == -2) {
            i = -1;
        }
        return i;
    }

    @Override
    public int ji(int i) {
        int successor = getSuccessor(i);
        if (successor == -2) {
            return -1;
        }
        return successor;
    }

    @Override
    public int kj(int i, int removedIndex) {
        return i == pt() ? removedIndex : i;
    }

    @Override
    public void op(int newCapacity) {
        super.op(newCapacity);
        long[] links = this.entries;
        int length = links.length;
        this.entries = Arrays.copyOf(links, newCapacity);
        // Only the newly added tail is filled with -1; the copied prefix keeps its existing links.
        Arrays.fill(this.entries, length, newCapacity, -1L);
    }

    @Override
    public void qx() {
        super.qx();
        this.firstEntry = -2;
        this.lastEntry = -2;
    }

    @Override
    public void rl(int size, float loadFactor) {
        super.rl(size, loadFactor);
        this.firstEntry = -2;
        this.lastEntry = -2;
        long[] links = new long[size];
        Arrays.fill(links, -1L);
        this.entries = links;
    }
}
