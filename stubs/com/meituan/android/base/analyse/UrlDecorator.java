// Stand-in for the larger app's web url decorator: adds the app's common params (uuid, version)
// that a url does not have yet.
package com.meituan.android.base.analyse;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;

public class UrlDecorator {

    public String decorate(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return url;
        }
        Uri.Builder builder = uri.buildUpon();
        if (uri.getQueryParameter("uuid") == null && !TextUtils.isEmpty(BaseConfig.uuid)) {
            builder.appendQueryParameter("uuid", BaseConfig.uuid);
        }
        if (uri.getQueryParameter("version_name") == null && !TextUtils.isEmpty(BaseConfig.versionName)) {
            builder.appendQueryParameter("version_name", BaseConfig.versionName);
        }
        return builder.build().toString();
    }
}
