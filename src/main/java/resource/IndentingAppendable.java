/*
 * Wraps another Appendable and writes two spaces before the first character of each line. The
 * atLineStart flag carries state between calls: it starts true, is cleared once the indent is
 * written, and is set again when the last character written is a newline.
 */
package resource;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public boolean atLineStart = true;
    public final Appendable delegate;

    public IndentingAppendable(Appendable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Appendable append(char c) throws IOException {
        if (atLineStart) {
            atLineStart = false;
            delegate.append("  ");
        }
        atLineStart = c == '\n';
        delegate.append(c);
        return this;
    }

    @Override
    public final Appendable append(CharSequence csq) throws IOException {
        if (csq == null) {
            // A null sequence becomes empty, so the ranged call sees start == end and writes
            // nothing.
            csq = "";
        }
        append(csq, 0, csq.length());
        return this;
    }

    @Override
    public final Appendable append(CharSequence csq, int start, int end) throws IOException {
        if (csq == null) {
            csq = "";
        }
        // An empty range writes nothing, not even an indent.
        if (start == end) {
            return this;
        }
        if (atLineStart) {
            atLineStart = false;
            delegate.append("  ");
        }
        // Only the range's final character decides the next indent, so text after a newline inside
        // the range is passed through unindented.
        atLineStart = csq.length() > 0 && csq.charAt(end - 1) == '\n';
        delegate.append(csq, start, end);
        return this;
    }
}
