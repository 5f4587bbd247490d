// Stand-in for the review library's SafeGuardRightAvailableDateRequest: the dates and slots open
// for a safeguard claim (GET .../safeguard/availabledate of the review API).
package com.sankuai.meituan.review.request;

import android.net.Uri;

import com.sankuai.model.RequestBase;

public class SafeGuardRightAvailableDateRequest extends RequestBase<SafeGuardRightAvailableDate> {
    private final String feedbackId;
    private final String token;

    public SafeGuardRightAvailableDateRequest(String feedbackId, String token) {
        this.feedbackId = feedbackId;
        this.token = token;
    }

    @Override
    public String getUrl() {
        return Uri.parse("http://api.travel.example/review/v1/safeguard/availabledate").buildUpon()
                .appendQueryParameter("feedbackId", feedbackId).appendQueryParameter("token", token)
                .build().toString();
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
    public void store(SafeGuardRightAvailableDate data) {
    }
}
