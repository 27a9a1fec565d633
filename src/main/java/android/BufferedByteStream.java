/*
 * ByteArrayOutputStream subclass that adds no members, so it behaves as its superclass.
 */
package android;

import java.io.ByteArrayOutputStream;

public class BufferedByteStream extends ByteArrayOutputStream {
}
