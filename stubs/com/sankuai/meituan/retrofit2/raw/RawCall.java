// Stand-in for the retrofit2 fork's RawCall: one request sent over the network by a call factory.
package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

import java.io.IOException;

public interface RawCall {

    RawResponse execute() throws IOException;

    void cancel();

    /** Makes the network calls of a Retrofit. */
    interface Factory {
        RawCall get(Request request);
    }
}
