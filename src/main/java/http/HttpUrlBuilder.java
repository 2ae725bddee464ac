/*
 * Holds URL components in mutable fields and renders them back to text, and separately puts a host
 * string into canonical form. canonicalHost percent-decodes the host, then either parses it as an
 * IPv6 literal and writes it as compressed lowercase hex, or converts it through IDN to lowercase
 * ASCII and rejects forbidden characters. toString joins scheme, credentials, host, a non-default
 * port, path segments, query pairs and fragment. A new builder holds one empty path segment, so an
 * untouched builder renders its path as a single slash.
 */
package http;

import java.net.IDN;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import buffers.ByteSegment;
import hosts.HostUtils;

/**
 * Assembles an HTTP URL from its components.
 */
public final class HttpUrlBuilder {
    public String scheme;
    /**
     * Both must stay non-null, because toString calls isEmpty on them.
     */
    public String username ="";
    public String password ="";
    /**
     * Decoded host name. IPv6 addresses are kept without brackets.
     */
    public String host;
    /**
     * The explicitly set port, or -1 to use the scheme's default port.
     */
    public int port;
    /**
     * Encoded path segments.
     */
    public final ArrayList pathSegments;
    /**
     * Alternating query names and values, or null for no query.
     * A null value means the name has no '=' part.
     */
    public ArrayList queryNamesAndValues;
    /**
     * The fragment without its '#' or null if this URL has no fragment.
     */
    public String fragment;

    /**
     * Port starts at -1, meaning the scheme default, and the one empty segment makes toString emit
     * "/" as the path.
     */
    public HttpUrlBuilder() {
        port = -1;
        pathSegments = new ArrayList();
        this.pathSegments.add("");
    }

    /**
     * Percent-decodes the host in {@code input} between {@code pos} and {@code limit} and returns its
     * canonical form, or null if it is not a valid host.
     */
    static public String canonicalHost(int pos, int limit, String input) {
        // i serves the IPv6 writing loop or the ASCII character scan; only one branch runs.
        int i = 0;
        String percentDecoded = UrlCodec.percentDecode(false, input, pos, limit);
        String result = null;
        if (percentDecoded.contains(":")) {
            // IPv6 literal, optionally wrapped in brackets.
            InetAddress address;
            if (percentDecoded.startsWith("[") && percentDecoded.endsWith("]")) {
                address = HostUtils.decodeIpv6(1, percentDecoded.length() - 1, percentDecoded);
            } else {
                address = HostUtils.decodeIpv6(0, percentDecoded.length(), percentDecoded);
            }
            if (address != null) {
                byte[] addressBytes = address.getAddress();
                // The writer below walks exactly eight two-byte groups, so any other address
                // length is an internal error.
                if (addressBytes.length != 16) {
                    throw new AssertionError(androidx.activity.e_2.l("Invalid IPv6 address: '", percentDecoded, "'"));
                }
                // Find the longest run of zero groups to compress as "::".
                int bestCompressStart = -1;
                int bestCompressLength = 0;
                int nextColonIndex;
                // Each pass starts on a group boundary, the inner loop runs past consecutive zero
                // groups, and the next pass resumes after the nonzero group that ended the run.
                for (int compressStart = 0; compressStart < addressBytes.length; compressStart = nextColonIndex + 2) {
                    for (nextColonIndex = compressStart; nextColonIndex < 16 && addressBytes[nextColonIndex] == 0 && addressBytes[nextColonIndex + 1] == 0; nextColonIndex += 2) {
                    }

                    int compressLength = nextColonIndex - compressStart;
                    // A run needs at least two groups (4 bytes), and strict > keeps the earliest
                    // of equal runs: for 2001:db8:0:0:1:0:0:1 both runs are 4 bytes, so the first
                    // wins, giving 2001:db8::1:0:0:1.
                    if (compressLength > bestCompressLength && compressLength >= 4) {
                        bestCompressStart = compressStart;
                        bestCompressLength = compressLength;
                    }
                }

                okio.a_2 buffer = new okio.a_2();
                while (i < addressBytes.length) {
                    // The run is skipped in one jump; the next group's own separator completes
                    // "::", but when the run reaches byte 16 nothing follows, so the separator
                    // call is repeated.
                    if (i == bestCompressStart) {
                        buffer.N(58);
                        i += bestCompressLength;
                        if (i == 16) {
                            buffer.N(58);
                        }
                        continue;
                    }
                    if (i > 0) {
                        buffer.N(58);
                    }
                    // Each byte is masked with 0xff to undo sign extension; bytes 0x0d and 0xb8
                    // give 0x0db8.
                    long word = (addressBytes[i] & 0xff) << 8 | addressBytes[i + 1] & 0xff;
                    // Zero needs its own path: highestOneBit(0) is 0, whose 64 trailing zeros
                    // would give a count of 17 digits.
                    if (word == 0L) {
                        buffer.N(48);
                    } else {
                        // Write the group as lowercase hex without leading zeros.
                        int hexDigitCount = Long.numberOfTrailingZeros(Long.highestOneBit(word)) / 4 + 1;
                        ByteSegment segment = buffer.K(hexDigitCount);
                        int segmentStart = segment.limit;
                        // Digits are filled from the last position backwards, taking the low four
                        // bits of word each time and shifting them out.
                        for (int digitPos = segmentStart + hexDigitCount - 1; digitPos >= segmentStart; digitPos--) {
                            byte hexDigit = okio.a_2.j[(int) (word & 0xfL)];
                            segment.data[digitPos] = hexDigit;
                            word >>>= 4;
                        }

                        segment.limit += hexDigitCount;
                        buffer.i += (long) hexDigitCount;
                    }
                    i += 2;
                }
                result = buffer.H();
            }
        } else {
            try {
                // IDN.toASCII converts internationalized labels and throws
                // IllegalArgumentException on invalid input; Locale.US keeps lowercasing
                // independent of the device locale.
                String ascii = IDN.toASCII(percentDecoded).toLowerCase(Locale.US);
                // An empty name falls through and yields null.
                if (!ascii.isEmpty()) {
                    for (; i < ascii.length(); i++) {
                        char c = ascii.charAt(i);
                        // Rejects control characters, DEL and above, and characters that delimit
                        // URL parts.
                        if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                            return null;
                        }
                    }
                    result = ascii;
                }
            } catch (IllegalArgumentException e) {
                // Not a valid internationalized domain name.
            }
        }
        return result;
    }

        /**
         * Renders the fields as they stand, without checking or encoding them.
         */
        @Override
        public String toString()
    {
            StringBuilder result = new StringBuilder();

            if (scheme != null) {
                result.append(scheme);
                result.append("://");
            } else {
               // With no scheme the URL starts with "//", making it scheme-relative.
               result.append("//");
            }

            // The '@' appears when either credential is set, so an empty username with password p
            // renders as ":p@".
            if (!username.isEmpty() || !password.isEmpty()) {
                 result.append(username);
                if (!password.isEmpty()) {
                     result.append(':');
                     result.append(password);
               }
                 result.append('@');
            }

            if (host != null) {
                 // A colon marks an IPv6 host, which is stored without brackets and needs them
                 // added here.
                 if (host.indexOf(':') != -1) {
                    // Host is an IPv6 address.
                     result.append('[');
                     result.append(this.host);
                     result.append(']');
                 }
                 else
                 {
                     result.append(this.host);
                }
            }

            // With no scheme an explicit port is always printed; with a scheme it is printed only
            // when it differs from that scheme's default, and -1 resolves to the default, so it is
            // omitted.
            if (port != -1 || scheme != null) {
                int effectivePort = (port != -1) ? port : UrlCodec.defaultPort(scheme);
                if (scheme == null || effectivePort != UrlCodec.defaultPort(scheme)) {
                     result.append(':');
                     result.append(effectivePort);
                }
            }

            int segmentCount = pathSegments.size();
            // Every segment gets a leading '/' and is appended as already encoded.
            for (int i = 0; i < segmentCount; i++) {
                result.append('/');
                result.append((String) pathSegments.get(i));
            }

            if (queryNamesAndValues != null) {
                 result.append('?');
                List query = queryNamesAndValues;
                int index = 0; // start index
                int len = query.size();

                // Steps two at a time, so the list needs an even size; '&' goes before every pair
                // but the first, and a null value writes the name alone.
                for(int i = index; i < len; i+=2)  {
                    String name = (String) query.get(i);
                    String value = (String) query.get(i + 1);
                    if (i > 0) {
                         result.append('&');
                    }

                    result.append(name);
                    if (value != null) {
                         result.append('=');
                         result.append(value);
                    }
                }
            }

            if (fragment != null) {
                 // An empty fragment still leaves a trailing '#'.
                 result.append('#').append(fragment);
            }

            return result.toString();
        }
}
