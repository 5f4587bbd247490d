package com.meituan.android.travel.retrofit.response;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * An answer of the travel API: its status, message and data. Status 0 is success.
 */
public class DataResponse<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int status;
    public String message;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return status == 0;
    }
}
