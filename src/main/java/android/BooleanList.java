/*
 * Keeps booleans in an array that grows on demand; size counts the filled slots, getCapacity
 * reports that count, and add writes at that index.
 */
package android;

import java.util.Arrays;

public final class BooleanList
	extends GrowableBuffer {

	public boolean[] values;
	public int size;

	public BooleanList(boolean[] values) {
		super();
		var values2 = values;
		// getClass makes a null array fail here with NullPointerException.
		values2.getClass();
		this.values = values2;
		this.size = values2.length;
		// size already equals the array length, so this grows only arrays shorter than ten.
		setCapacity(10);
	}

	public final void add(boolean value) {
		GrowableBuffer.ensureCapacity$default(BooleanList.this, 0, 1, null);
		BooleanList.this.values[this.getCapacity()] = value;
		BooleanList.this.size = this.getCapacity() + 1;
	}

	@Override
	public void setCapacity(int capacity) {
		var values2 = BooleanList.this.values;
		if (values2.length < capacity) {
			// The new length comes from atLeastInt applied to the request and double the current
			// length.
			BooleanList.this.values = Arrays.copyOf(values2, RangeCoercions.atLeastInt(capacity, values2.length * 2));
		}
	}

	@Override
	public boolean[] getStorage() {
		return Arrays.copyOf(values, getCapacity());
	}

	@Override
	public int getCapacity() {
		return size;
	}
}
