// Stand-in for the retrofit2 fork's RequestBody: the body of a request, written to a stream.
package com.sankuai.meituan.retrofit2;

import java.io.IOException;
import java.io.OutputStream;

public abstract class RequestBody {

    /** The media type, such as "application/json; charset=UTF-8", or null. */
    public abstract String contentType();

    /** The number of bytes writeTo writes, or -1 when not known. */
    public long contentLength() {
        return -1;
    }

    public abstract void writeTo(OutputStream out) throws IOException;
}
