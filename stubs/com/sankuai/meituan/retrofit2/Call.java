// Stand-in for the retrofit2 fork's Call: one invocation of a service method, run once with
// execute() (on the calling thread) or enqueue() (in the background, answering on the callback
// executor); clone() gives a fresh call for the same request.
package com.sankuai.meituan.retrofit2;

import java.io.IOException;

public interface Call<T> extends Cloneable {

    Response<T> execute() throws IOException;

    void enqueue(Callback<T> callback);

    boolean isExecuted();

    void cancel();

    boolean isCanceled();

    Call<T> clone();

    /** The request this call sends, as the service method built it. */
    Request request();
}
