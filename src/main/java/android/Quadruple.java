/*
 * Immutable holder of one Object and three Element values, exposed as a DataSource2.
 */
package android;

/**
 * 四元组数据结构
 */
public final class Quadruple implements DataSource2 {
    public final Object fifth;
    public final Element sixth;
    public final Element seventh;
    public final Element eighth;

    public Quadruple(Object fifth, Element sixth, Element seventh, Element eighth) {
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Reports the sixth field as the secondary element.
     */
    @Override
    public Element getSecondary() {
        return this.sixth;
    }
}
