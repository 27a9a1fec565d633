package android;

import com.google.common.hash.PrimitiveSink;

import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * The put methods return a StreamHasher so calls can be chained. hash() gives the final HashCode.
 */
public interface StreamHasher extends PrimitiveSink {
    HashCode hash();

    StreamHasher putBuffer(ByteBuffer byteBuffer);

    StreamHasher putBytes(byte[] bArr, int i, int i2);

    StreamHasher putInt(int i);

    StreamHasher putLong(long j);

    StreamHasher putObject(Object obj, Funnel funnel);

    StreamHasher putString(CharSequence charSequence, Charset charset);

    StreamHasher putUnencodedChars(CharSequence charSequence);
}
