/*
 * Contract for a request that gives a URL, an HTTP request object and a target Type, and turns
 * parsed JSON into DATA.
 */
package com.meituan.android.travel.model;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.lang.reflect.Type;

import org.apache.http.client.methods.HttpUriRequest;

public interface ApiRequest<DATA> {

    DATA convert(JsonElement jsonElement) throws IOException;

    HttpUriRequest getHttpUriRequest();

    Type getType();

    String getUrl();
}
