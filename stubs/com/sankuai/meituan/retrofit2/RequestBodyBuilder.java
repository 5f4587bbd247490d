// Stand-in for the retrofit2 fork's RequestBodyBuilder: request bodies from bytes or text.
package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class RequestBodyBuilder {

    private RequestBodyBuilder() {
    }

    public static RequestBody build(final byte[] content, final String contentType) {
        if (content == null) throw new NullPointerException("content == null");
        return new RequestBody() {
            @Override
            public String contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return content.length;
            }

            @Override
            public void writeTo(OutputStream out) throws IOException {
                out.write(content);
            }
        };
    }

    public static RequestBody build(String content, String contentType) {
        // Text is always encoded as UTF-8, whatever charset contentType names.
        return build(content.getBytes(StandardCharsets.UTF_8), contentType);
    }
}
