/*
 * Turns a Retrofit response body into T. It decodes the body with the charset from its
 * Content-Type, parses it into a JSON tree, and deserializes only the payload member with Gson.
 * The public convert reads and closes the body. The private convert checks that the root is an
 * object and decides between the payload and an error, and parseData does the Gson mapping. All
 * key names come from the DataConvert given at construction.
 */
package com.meituan.android.travel.retrofit.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.meituan.android.travel.retrofit.annotation.DataConvert;
import com.meituan.android.travel.retrofit.exception.RequestErrorException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a JSON response and converts the element named by {@link DataConvert#dataKey()}.
 * When that element is missing but a status element is present, a {@link RequestErrorException}
 * carrying the status and message is thrown.
 */
public final class DataResponseConverter<T> implements Converter<ResponseBody, T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Matches the leading type/subtype pair of a Content-Type, and lookingAt needs only a prefix
     * match.
     */
    private static Pattern contentTypePattern;
    /**
     * Matches one ';' parameter: group 1 is the name, group 2 a bare token value, and group 3 a
     * quoted value without its quotes. The name=value part is optional, so a lone ';' also
     * matches.
     */
    private static Pattern parameterPattern;
    /**
     * This is the fallback charset for an absent, empty or unparseable Content-Type.
     */
    private static Charset utf8Charset;
    private Gson gson;
    private DataConvert dataConvert;

    /**
     * Target type given to Gson for the payload element only, not for the whole body.
     */
    private Type type;

    static {
        // The statics are assigned only in the else branch, so when the initializer is dispatched
        // they stay null unless the dispatched code sets them.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "88a4c79e7224585c7ffe7e69cba103a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "88a4c79e7224585c7ffe7e69cba103a3", new Class[0], Void.TYPE);
        } else {
            contentTypePattern = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
            parameterPattern = Pattern.compile(";\\s*(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)=(?:([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?");
            utf8Charset = Charset.forName("UTF-8");
        }
    }

    public DataResponseConverter(final Gson gson, final Type type, final DataConvert dataConvert) {
        if (PatchProxy.isSupport(new Object[]{gson, type, dataConvert}, this, changeQuickRedirect, false, "dd4385ca11619eb74b4eeb2228e250fe", 6917529027641081856L, new Class[]{Gson.class, Type.class, DataConvert.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{gson, type, dataConvert}, this, changeQuickRedirect, false, "dd4385ca11619eb74b4eeb2228e250fe", new Class[]{Gson.class, Type.class, DataConvert.class}, Void.TYPE);
            return;
        }
        this.gson = gson;
        this.type = type;
        this.dataConvert = dataConvert;
    }

    @Override
    public final T convert(final ResponseBody value) throws IOException {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "df3de6903dcdf7348a60d5a373c5045d", 4611686018427387904L, new Class[]{ResponseBody.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "df3de6903dcdf7348a60d5a373c5045d", new Class[]{ResponseBody.class}, Object.class);
        }
        final InputStream stream = value.source();
        // The charset is resolved before any reading, so a bad charset parameter throws here,
        // before parsing starts.
        final InputStreamReader in = new InputStreamReader(stream, parseCharset(value.contentType()));
        final JsonReader reader = gson.newJsonReader(in);
        JsonElement elem;
        try {
            elem = new JsonParser().parse(reader);
        } finally {
            try {
                stream.close();
            } catch (final Throwable ignored) {
            }
            value.close();
        }
        if (elem == null) throw new IOException("Failed parsing JSON source");
        return convert(elem);
    }

    private Charset parseCharset(final String contentType) {
        if (PatchProxy.isSupport(new Object[]{contentType}, this, changeQuickRedirect, false, "1cc1815f5a5f902c9f519ca04a8d892e", 4611686018427387904L, new Class[]{String.class}, Charset.class)) {
            return (Charset) PatchProxy.accessDispatch(new Object[]{contentType}, this, changeQuickRedirect, false, "1cc1815f5a5f902c9f519ca04a8d892e", new Class[]{String.class}, Charset.class);
        }
        // Example: for "application/json; charset=utf-8" the type match ends at index 16, one
        // parameter match covers the rest, and the result is Charset.forName("utf-8").
        if (contentType == null || contentType.isEmpty()) return utf8Charset;
        Matcher m = contentTypePattern.matcher(contentType);
        if (m.lookingAt()) {
            String charset = null;
            Matcher params = parameterPattern.matcher(contentType);
            // Each pass consumes one parameter, starting where the previous match ended, until the
            // end of the header.
            for (int s = m.end(); s < contentType.length(); s = params.end()) {
                params.region(s, contentType.length());
                // Any segment that is not a well-formed parameter makes the whole header fall back
                // to UTF-8, even if a charset was already found.
                if (!params.lookingAt()) return utf8Charset;

                String name = params.group(1);
                if (name != null && "charset".equalsIgnoreCase(name)) {
                    String charval = params.group(2);
                    if (charval != null) {
                        charval = params.group(2);
                    } else {
                        charval = params.group(3);
                    }

                    // A repeated charset is tolerated only when it equals the earlier value
                    // ignoring case. For example, "charset=utf-8; charset=GBK" throws.
                    if (charset != null && !charval.equalsIgnoreCase(charset)) {
                        throw new IllegalArgumentException("Multiple different charsets: " + contentType);
                    }

                    charset = charval;
                }
            }
            // An empty quoted value such as charset="" falls back to UTF-8. An unknown charset
            // name makes Charset.forName throw.
            return TextUtils.isEmpty(charset) ? utf8Charset : Charset.forName(charset);
        } else {
            return utf8Charset;
        }
    }

    private T convert(final JsonElement elem) throws IOException {
        if (PatchProxy.isSupport(new Object[]{elem}, this, changeQuickRedirect, false, "76aa42475721bf85ca097746c84743d1", 4611686018427387904L, new Class[]{JsonElement.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{elem}, this, changeQuickRedirect, false, "76aa42475721bf85ca097746c84743d1", new Class[]{JsonElement.class}, Object.class);
        }
        // A non-object root, such as a top-level array, is rejected before any key lookup.
        if (!elem.isJsonObject()) throw new IOException("Can't convert root to JSONObject");
        final JsonObject root = elem.getAsJsonObject();
        final String key = dataKey();
        // The payload key wins: a body that has it is treated as a success even if it also carries
        // a status.
        if (!root.has(key)) {
            if (root.has(dataConvert.statusKey())) {

                // Example: {"status":401,"message":"login"} with no payload throws
                // RequestErrorException(401, "login"), and without a message the text is empty.
                int code = root.get(dataConvert.statusKey()).getAsInt();
                String msgKey = dataConvert.messageKey();
                String msg = root.has(msgKey) ? root.get(msgKey).getAsString() : "";

                throw new RequestErrorException(code, msg);
            }

            // A body with neither a payload nor a status is reported as an IOException.
            throw new IOException("No data element");
        }

        return parseData(root.get(key));
    }

    private T parseData(final JsonElement data) {
        return PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "e31c151f498bcc016b0a4d2ea291b6d6", 4611686018427387904L, new Class[]{JsonElement.class}, Object.class) ? (T) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "e31c151f498bcc016b0a4d2ea291b6d6", new Class[]{JsonElement.class}, Object.class) : gson.fromJson(data, type);
    }

    private String dataKey() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62401613539122fc573593fca02f6459", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62401613539122fc573593fca02f6459", new Class[0], String.class) : dataConvert.dataKey();
    }
}
