/*
 * Mutable message header holding a type byte, a sequence id and a name, compared field by field.
 */
package android;

public final class MessageHeader {
    public byte type;
    public int seqId;
    public String name;

    /**
     * Requires a non-null name on this header and a non-null argument, otherwise
     * NullPointerException is thrown.
     */
    public boolean sameAs(MessageHeader messageHeader) {
        return this.name.equals(messageHeader.name) && this.type == messageHeader.type && this.seqId == messageHeader.seqId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof MessageHeader) {
            return sameAs((MessageHeader) obj);
        }
        return false;
    }

    public String toString() {
        return "<TMessage name:'" + this.name + "' type: " + ((int) this.type) + " seqid:" + this.seqId + ">";
    }
}
