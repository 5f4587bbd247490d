// Stand-in for the web container's KNBWebFragment: a fragment showing the page of its "url"
// argument in a TitansXWebView (the container's bridges are not rebuilt).
package com.sankuai.meituan.android.knb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.meituan.android.knb.listener.OnWebClientListener;

public class KNBWebFragment extends Fragment {
    protected KNBWebCompat knbWebCompat = new KNBWebCompat();
    private TitansXWebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new TitansXWebView(inflater.getContext());
        knbWebCompat.attach(webView);
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url != null) webView.loadUrl(url);
        return webView;
    }

    public void setOnWebClientListener(OnWebClientListener listener) {
        knbWebCompat.setOnWebClientListener(listener);
    }
}
