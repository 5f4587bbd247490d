// Stand-in for the model library's BlobRequestBase: a RequestBase whose data is kept locally as
// JSON in the app's cache (one entry per URL, valid for an hour); without a context nothing is kept.
package com.sankuai.model;

import android.content.Context;
import android.net.Uri;

import com.sankuai.model.utils.Strings;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public abstract class BlobRequestBase<T> extends RequestBase<T> {
    private static final long VALID_MILLIS = 60 * 60 * 1000L;

    private final FileCache blobs;

    public BlobRequestBase(Context context) {
        super();
        this.blobs = context == null ? null : new FileCache(new File(context.getCacheDir(), "blobs"), VALID_MILLIS);
    }

    /** The key the data of url is kept under. */
    protected String buildCacheKey(String url) {
        return getClass().getName() + ":" + url;
    }

    @Override
    public Uri getDataUri() {
        return null;
    }

    @Override
    public boolean isLocalValid() {
        if (blobs == null) return false;
        blobs.setKey(buildCacheKey(getUrl()));
        return blobs.isValid();
    }

    @Override
    public Object local() throws IOException {
        if (blobs == null) return null;
        blobs.setKey(buildCacheKey(getUrl()));
        InputStream in = blobs.read();
        if (in == null) return null;
        try {
            return gson.fromJson(Strings.readString(in), getType());
        } finally {
            in.close();
        }
    }

    @Override
    public void store(T data) {
        if (blobs == null || data == null) return;
        blobs.setKey(buildCacheKey(getUrl()));
        try {
            blobs.write(new ByteArrayInputStream(gson.toJson(data, getType()).getBytes(StandardCharsets.UTF_8)));
        } catch (IOException ignored) {
            // a failed write only leaves the data uncached
        }
    }
}
