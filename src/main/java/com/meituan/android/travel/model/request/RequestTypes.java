package com.meituan.android.travel.model.request;

/**
 * Kinds of the place list requests.
 */
public final class RequestTypes {
    private RequestTypes() {
    }

    /** Which end of a trip a place list picks: the place to start from or the place to go to. */
    public enum RequestType {
        FROM,
        TO
    }
}
