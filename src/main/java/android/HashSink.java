/*
 * Builds the hashing input methods on two abstract primitives: ranged putBytes and putChar.
 * Strings are encoded with the given charset and passed on as bytes. Unencoded chars go one by one
 * to putChar, and objects are handed to their funnel together with this sink.
 */
package android;

import com.google.common.hash.Funnel;

import java.nio.charset.Charset;

public abstract class HashSink implements StreamHasher {
   @Override
   public StreamHasher putString(CharSequence charSequence, Charset charset) {
      byte[] bytes = charSequence.toString().getBytes(charset);
      return this.putBytes(bytes);
   }

   @Override
   public StreamHasher putObject(Object obj, Funnel funnel) {
      funnel.funnel(obj, this);
      return this;
   }

   @Override
   public StreamHasher putUnencodedChars(CharSequence charSequence) {
      int i = 0;

      for(int len = charSequence.length(); i < len; ++i) {
         this.putChar(charSequence.charAt(i));
      }

      return this;
   }

   @Override
   public StreamHasher putBytes(byte[] bytes) {
      return this.putBytes(bytes, 0, bytes.length);
   }

   @Override
   public abstract StreamHasher putBytes(byte[] bytes, int off, int len);

   public abstract StreamHasher putChar(char c);
}
