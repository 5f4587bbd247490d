// Stand-in for the review library's SafeGuardRightSubmitRequest: books the chosen slot for a
// safeguard claim (POST .../safeguard/submit of the review API, a form); the answer's data is the
// message to show.
package com.sankuai.meituan.review.request;

import android.net.Uri;

import com.sankuai.model.RequestBase;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public class SafeGuardRightSubmitRequest extends RequestBase<String> {
    private final List<NameValuePair> form = new ArrayList<>();

    public SafeGuardRightSubmitRequest(String feedbackId, String startDateTime, String endDateTime, String remark,
            String date, String period, String token) {
        form.add(new BasicNameValuePair("feedbackId", feedbackId));
        form.add(new BasicNameValuePair("startTime", startDateTime));
        form.add(new BasicNameValuePair("endTime", endDateTime));
        form.add(new BasicNameValuePair("remark", remark));
        form.add(new BasicNameValuePair("date", date));
        form.add(new BasicNameValuePair("period", period));
        form.add(new BasicNameValuePair("token", token));
    }

    @Override
    public String getUrl() {
        return "http://api.travel.example/review/v1/safeguard/submit";
    }

    @Override
    public HttpUriRequest getHttpUriRequest() {
        HttpPost post = new HttpPost(getUrl());
        try {
            post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return post;
    }

    @Override
    public Uri getDataUri() {
        return null;
    }

    @Override
    public boolean isLocalValid() {
        return false;
    }

    @Override
    public Object local() {
        return null;
    }

    @Override
    public void store(String data) {
    }
}
