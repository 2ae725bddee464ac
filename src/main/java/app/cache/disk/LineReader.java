package app.cache.disk;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads {@code \r\n} or {@code \n} terminated lines from a stream.
 */
public final class LineReader implements Closeable {
    public final InputStream stream;
    public final Charset charset;

    public byte[] buf;
    public int pos;
    public int end;

    /**
     * Creates a new {@code LineReader} with a default capacity of 8KB.
     *
     * @param stream the {@link InputStream} to read data from.
     * @param charset the charset used to decode data. Only {@code Util.UTF_8} is supported.
     * @throws NullPointerException if {@code charset} is null.
     * @throws IllegalArgumentException if the specified charset is not supported.
     */
    public LineReader(FileInputStream stream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        // Only UTF-8 is accepted; scanning raw bytes for '\n' works because UTF-8 never uses that
        // byte inside a multibyte character.
        if (!charset.equals(StandardCharsets.UTF_8)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        // Lines longer than this 8192-byte buffer spill into a LineBuffer below.
        this.buf = new byte[8192];
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException for underlying {@code InputStream} errors.
     * @throws EOFException for the end of source stream.
     */
    public final String readLine() throws IOException {
        // Locks the stream, the same object close() locks, so a read and a close never overlap.
        synchronized (stream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if we are at the end of the buffered data.
            if (pos >= end) {
                int result = stream.read(buf, 0, buf.length);
                if (result == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = result;
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // A \r right before the \n is dropped, but only when it lies inside this
                    // line's bytes.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            LineBuffer out = new LineBuffer(this, end - pos + 80);

            // The line crosses the buffer edge: copy what is buffered, refill, and repeat until a
            // \n appears.
            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case the read below throws EOFException or IOException.
                end = -1;
                // With end at -1 a later call sees pos >= end and reads fresh data, so a partial
                // line left by an exception is never returned.
                int result = stream.read(buf, 0, buf.length);
                if (result == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = result;
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        // Only bytes before the \n are appended; a trailing \r is stripped later
                        // by LineBuffer.toString().
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        /*
         * Synchronize on the same object as readLine().
         */
        synchronized (stream) {
            if (buf != null) {
                // A null buf marks the reader closed for readLine and makes a second close do
                // nothing.
                buf = null;
                stream.close();
            }
        }
    }
}
