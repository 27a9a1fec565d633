/*
 * Always throws an EOFException whose message holds a literal backslash-n text, the limit and the
 * content, and ends with an ellipsis.
 */
package android;

public final class EofThrower {
    public static void throwNotFound(long limit, Object content) throws java.io.EOFException {
        StringBuilder _sb = new StringBuilder();
        _sb.append("\\n not found: limit=");
        _sb.append(limit);
        _sb.append(" content=");
        _sb.append(content);
        _sb.append('\u2026');
        throw new java.io.EOFException(_sb.toString());
    }
}
