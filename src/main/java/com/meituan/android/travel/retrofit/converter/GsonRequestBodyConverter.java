/*
 * Encodes a value to JSON in memory and wraps the bytes as a request body. The Gson and the
 * adapter come from the constructor. convert writes through a UTF-8 writer into an okio buffer and
 * labels the result with a matching content type.
 */
package com.meituan.android.travel.retrofit.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Serializes a request body as UTF-8 JSON.
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Encoding used by the writer. It must agree with the charset named in the content type at the
     * end of convert.
     */
    private static Charset utf8Charset;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "563818e840b0ebfabcf21332a2ef1626", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "563818e840b0ebfabcf21332a2ef1626", new Class[0], Void.TYPE);
        } else {
            utf8Charset = Charset.forName("UTF-8");
        }
    }

    private Gson gson;
    /**
     * This adapter does the actual serialization. Gson is used only to create the configured
     * JsonWriter.
     */
    private TypeAdapter<T> typeAdapter;

    public GsonRequestBodyConverter(final Gson gson, final TypeAdapter<T> typeAdapter) {
        if (PatchProxy.isSupport(new Object[]{gson, typeAdapter}, this, changeQuickRedirect, false, "a9491774e910c285c34aabc0df3fa1c7", 6917529027641081856L, new Class[]{Gson.class, TypeAdapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gson, typeAdapter}, this, changeQuickRedirect, false, "a9491774e910c285c34aabc0df3fa1c7", new Class[]{Gson.class, TypeAdapter.class}, Void.TYPE);
            return;
        }
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final com.sankuai.meituan.retrofit2.RequestBody convert(T value) throws IOException {
        if(PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "d8766d915953011d2815088f05efe639", 4611686018427387904L, new Class[]{Object.class}, com.sankuai.meituan.retrofit2.RequestBody.class)) {
            return (com.sankuai.meituan.retrofit2.RequestBody) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "d8766d915953011d2815088f05efe639", new Class[]{Object.class}, com.sankuai.meituan.retrofit2.RequestBody.class);
        }
        okio.Buffer buffer = new okio.Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
        // newJsonWriter applies the Gson instance's writer settings, such as pretty printing, HTML
        // escaping and null serialization.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);

        typeAdapter.write(jsonWriter, value);
        // Closing flushes both the JsonWriter and the OutputStreamWriter into the buffer. Reading
        // before this could miss characters still held by the encoder.
        jsonWriter.close();

        // The full encoded JSON is copied out of the buffer into one byte array for the body.
        return RequestBodyBuilder.build(buffer.readByteString().toByteArray(), "application/json; charset=UTF-8");
    }
}
