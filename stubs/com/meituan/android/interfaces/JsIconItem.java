// Stand-in for the web container's title-bar icon set by a page: its text, image url and the
// handler id to answer through.
package com.meituan.android.interfaces;

public class JsIconItem {

    private String text;
    private String url;
    private String handlerId;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(String handlerId) {
        this.handlerId = handlerId;
    }
}
