// Stand-in for the retrofit2 fork's ResponseBody: the body of a response, read once as a stream.
package com.sankuai.meituan.retrofit2;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ResponseBody implements Closeable {
    private static final Pattern CHARSET = Pattern.compile(";\\s*charset=\"?([^\";\\s]+)\"?", Pattern.CASE_INSENSITIVE);

    /** The media type of the body, such as "application/json; charset=utf-8", or null. */
    public abstract String contentType();

    /** The length in bytes, or -1 when not known. */
    public abstract long contentLength();

    public abstract InputStream source();

    @Override
    public abstract void close();

    /** Reads the whole body and closes it. */
    public final byte[] bytes() {
        try (InputStream in = source()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            close();
        }
    }

    /** Reads the whole body as text in the charset of its content type (UTF-8 when none) and closes it. */
    public final String string() {
        return new String(bytes(), charset());
    }

    private Charset charset() {
        String type = contentType();
        if (type != null) {
            Matcher m = CHARSET.matcher(type);
            if (m.find()) {
                try {
                    return Charset.forName(m.group(1));
                } catch (IllegalArgumentException ignored) {
                    // an unknown charset name is read as UTF-8
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    /** A body over bytes already in memory. */
    public static ResponseBody create(final byte[] content, final String contentType) {
        return new ResponseBody() {
            private final InputStream in = new java.io.ByteArrayInputStream(content);

            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return content.length;
            }

            @Override
            public InputStream source() {
                return in;
            }

            @Override
            public void close() {
            }
        };
    }
}
