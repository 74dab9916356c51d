/*
 * Counts the bytes written to it without storing any, so an encoder can learn a message's length
 * before it writes the message.
 */
package encoding;

import java.io.OutputStream;

/** An output stream counting bytes which are written to it. */
public final class CountingOutputStream extends OutputStream {
  public long count = 0;

  @Override
  public void write(int b) {
    this.count++;
  }

  @Override
  public void write(byte[] b) {
    this.count += b.length;
  }

  @Override
  public void write(byte[] b, int off, int len) {
    // The last check catches int overflow: off 1 with len Integer.MAX_VALUE gives a negative sum.
    if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
      throw new IndexOutOfBoundsException();
    }
    this.count += len;
  }
}
