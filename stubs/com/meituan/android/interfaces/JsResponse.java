// Stand-in for the web container's answer to a page: a code, the handler id and data.
package com.meituan.android.interfaces;

public class JsResponse {

    private int code;
    private String handlerId;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(String handlerId) {
        this.handlerId = handlerId;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
