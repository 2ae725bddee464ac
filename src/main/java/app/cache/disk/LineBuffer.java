/*
 * Collects the bytes of a line that spans more than one buffer fill and decodes them with the
 * owning LineReader's charset.
 */
package app.cache.disk;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {
    public final LineReader owner;

    public LineBuffer(LineReader owner, int initialSize) {
      super(initialSize);
      this.owner = owner;
    }

    @Override public final String toString() {
      // Drops one trailing carriage return, so bytes "ab\r" (count 3) decode as "ab".
      int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
      try {
        return new String(buf, 0, length, owner.charset.name());
      } catch (UnsupportedEncodingException e) {
        throw new AssertionError(e); // Since we control the charset this will never happen.
      }
    }
  }
