// Stand-in for the model library's Strings: joining and reading text.
package com.sankuai.model.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

public final class Strings {

    private Strings() {
    }

    /** The items' String.valueOf joined by separator; empty for null or no items. */
    public static String join(String separator, Collection<?> items) {
        if (items == null) return "";
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object item : items) {
            if (!first) sb.append(separator);
            sb.append(item);
            first = false;
        }
        return sb.toString();
    }

    /** Reads the whole stream as UTF-8 (the stream is left open). */
    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
