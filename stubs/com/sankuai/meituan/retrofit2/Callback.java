// Stand-in for the retrofit2 fork's Callback: the answer of an enqueued Call.
package com.sankuai.meituan.retrofit2;

public interface Callback<T> {

    /** An HTTP response came back, successful or not (see Response.isSuccessful()). */
    void onResponse(Call<T> call, Response<T> response);

    /** The request failed (network error, or the response could not be converted). */
    void onFailure(Call<T> call, Throwable t);
}
