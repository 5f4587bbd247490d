// Stand-in for the review library's SafeGuardSubmitRequest: books a slot for a safeguard claim
// (POST .../safeguard/apply of the review API, a form); the answer's data says whether it worked.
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

public class SafeGuardSubmitRequest extends RequestBase<Boolean> {
    private final List<NameValuePair> form = new ArrayList<>();

    public SafeGuardSubmitRequest(String feedbackId, String date, String startTime, String endTime, String token) {
        form.add(new BasicNameValuePair("feedbackId", feedbackId));
        form.add(new BasicNameValuePair("date", date));
        form.add(new BasicNameValuePair("startTime", startTime));
        form.add(new BasicNameValuePair("endTime", endTime));
        form.add(new BasicNameValuePair("token", token));
    }

    @Override
    public String getUrl() {
        return "http://api.travel.example/review/v1/safeguard/apply";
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
    public void store(Boolean data) {
    }
}
