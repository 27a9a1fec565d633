/*
 * Holds a field's name, type byte and short id in final fields; toString renders all three inside
 * one angle-bracketed string.
 */
package android;

public class TFieldInfo {
    public final String name;
    public final byte type;
    public final short id;

    public TFieldInfo(String name, byte type, short id) {
        this.name = name;
        this.type = type;
        this.id = id;
    }

    @Override
    public String toString() {
        return "<TField name:'" + this.name + "' type:" + this.type + " field-id:" + this.id + ">";
    }
}
