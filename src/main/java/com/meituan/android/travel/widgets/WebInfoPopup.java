/*
 * Shows a title above a WebView loading a URL, in a bottom popup. The constructor inflates its own
 * layout, not the BasePopup one, and anchors it to the bottom at its content height. It also
 * configures the WebView through TravelCompatUtils and makes the close view dismiss the window.
 * setInfo applies a new WebInfo's title and URL, or hides the content for null. Callers supply
 * data through the WebInfo interface.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WebInfoPopup extends FadePopupWindow {

    /**
     * PatchProxy checks this holder at the start of each method; when isSupport is true,
     * accessDispatch takes the call and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View containerView;

    private TextView titleView;

    private WebView webView;

    private View closeView;

    /**
     * Last WebInfo applied, compared by reference in setInfo.
     */
    private WebInfo info;
    public WebInfoPopup(Context context) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "14850e3fc4ac6532dad1c4a5452c2ce1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "14850e3fc4ac6532dad1c4a5452c2ce1", new Class[]{Context.class}, Void.TYPE);
        } else {
            containerView = LayoutInflater.from(context).inflate(R.layout.trip_travel__brief_web_info_popupwindow_view, null);
            // Width fills the window but height wraps the content, unlike BasePopup's full-height
            // sheet with a top margin; bottom gravity keeps it against the lower edge.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            setContentView(containerView, layoutParams);
            titleView = (TextView) containerView.findViewById(R.id.title);
            webView = (WebView) containerView.findViewById(R.id.web_view);
            closeView = containerView.findViewById(R.id.close);
            // Configured once here, before setInfo can call loadUrl.
            TravelCompatUtils.configureWebView(webView);
            closeView.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "8140f9212bf26aaa29c8212e4bc7f903", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "8140f9212bf26aaa29c8212e4bc7f903", new Class[]{View.class}, Void.TYPE);
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }

    public final void setInfo(WebInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, "54abb2bd39f51d400efaa725b84e755d", 4611686018427387904L, new Class[]{WebInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, "54abb2bd39f51d400efaa725b84e755d", new Class[]{WebInfo.class}, Void.TYPE);
        } else if (this.info != info) {
            this.info = info;
            if (info != null) {
                titleView.setText(info.getTitle());
                // Loading starts immediately, whether or not the popup is currently showing.
                webView.loadUrl(info.getUrl());
                containerView.setVisibility(View.VISIBLE);
            } else {
                // Null info only hides the container; the WebView keeps the page it last loaded.
                containerView.setVisibility(View.GONE);
            }
        }
    }

    public interface WebInfo {

        String getTitle();

        String getUrl();
    }
}
