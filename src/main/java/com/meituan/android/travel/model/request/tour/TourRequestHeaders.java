package com.meituan.android.travel.model.request.tour;

import android.util.Base64;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The headers the tour (group travel and ticket) services ask of each request: the date of the
 * request and the digest of its method, path and date.
 */
public final class TourRequestHeaders {
    private TourRequestHeaders() {
    }

    public static Header[] buildHeaders(String method, String path) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        return new Header[]{
                new BasicHeader("Date", date),
                new BasicHeader("Authorization", "MWS android:" + digest(method + " " + path + "\n" + date))
        };
    }

    private static String digest(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
