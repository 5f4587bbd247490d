/*
 * Converts a Retrofit response body straight into T with a Gson TypeAdapter, reading the stream as
 * UTF-8.
 */
package com.meituan.android.travel.retrofit.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads a whole response body as the type of its adapter, with no unwrapping.
 */
public final class InOperationView<T> implements Converter<ResponseBody, T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public InOperationView(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The charset is fixed to UTF-8 here; the content type the body declares is not consulted.
        JsonReader reader = gson.newJsonReader(new InputStreamReader(value.source(), Charset.forName("UTF-8")));
        try {
            return adapter.read(reader);
        } finally {
            // The body is closed in finally, so it is released after a good read and also when the
            // adapter throws on malformed JSON.
            value.close();
        }
    }
}
