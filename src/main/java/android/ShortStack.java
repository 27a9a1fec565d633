/*
 * Growable stack of shorts backed by an array; top indexes the last pushed element and is -1 when
 * the stack is empty.
 */
package android;

public class ShortStack {
    public short[] elements;
    public int top = -1;

    /**
     * Capacity must be at least 1, because grow doubles the length and a length of 0 stays 0, so
     * the first push would overflow the array.
     */
    public ShortStack(int i) {
        this.elements = new short[i];
    }

    public final void grow() {
        short[] sArr = this.elements;
        short[] sArr2 = new short[sArr.length * 2];
        System.arraycopy(sArr, 0, sArr2, 0, sArr.length);
        this.elements = sArr2;
    }

    public void clear() {
        this.top = -1;
    }

    /**
     * There is no empty check: with top at -1 this reads index -1 and throws.
     */
    public short pop() {
        short[] sArr = this.elements;
        int i = this.top;
        this.top = i - 1;
        return sArr[i];
    }

    public void push(short s) {
        if (this.elements.length == this.top + 1) {
            grow();
        }
        short[] sArr = this.elements;
        int i = this.top + 1;
        this.top = i;
        sArr[i] = s;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ShortStack vector:[");
        // Prints the whole backing array, including slots above top and values left behind by pop
        // or clear, and wraps the top slot in >> and <<.
        for (int i = 0; i < this.elements.length; i++) {
            if (i != 0) {
                sb.append(" ");
            }
            if (i == this.top) {
                sb.append(">>");
            }
            sb.append((int) this.elements[i]);
            if (i == this.top) {
                sb.append("<<");
            }
        }
        sb.append("]>");
        return sb.toString();
    }
}
