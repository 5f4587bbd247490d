/*
 * Shows a web page inside a LinearLayout whose height comes from a size that the page reports.
 * setData collapses the web view to height 0 and removes this view's bottom margin. It then
 * registers a broadcast receiver and a JS handler under the action travel:resizeWebview, and loads
 * the item's url. When a matching broadcast arrives, its JSON data is read into
 * TravelWebViewH5Data, checked against this view's url and turned into a height-to-width ratio by
 * setAspectRatio. onMeasure then sets the web view height to its measured width times that ratio,
 * restores the saved margins and measures again.
 */
package com.meituan.android.travel.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dianping.titans.js.JsHandlerFactory;
import com.dianping.titans.js.jshandler.PublishJsHandler;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.travel.destinationhomepage.data.TripWebViewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.TitansXWebView;

public class TravelWebLineView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Item currently shown; setData compares it by reference, so passing the same object again
     * does not reload the page.
     */
    private TripWebViewData.WebViewItem webViewItem;
    private TitansXWebView webView;
    private String url;
    /**
     * Receiver for the resize broadcast; null when none is registered, which lets
     * registerResizeReceiver create a new one.
     */
    private BroadcastReceiver resizeReceiver;
    /**
     * This view's bottom margin, set aside while the view is collapsed and put back once the page
     * height is known.
     */
    private int savedBottomMargin;
    /**
     * Page height divided by width; -1 means no size has arrived yet, which keeps onMeasure from
     * resizing.
     */
    double aspectRatio;

    protected TravelWebLineView() {
        super(null);
    }

    public static String getUrl(TravelWebLineView webLineView) {
        return webLineView.url;
    }

    /**
     * Unregisters from the context and clears the field, so a second call does nothing and the
     * next registerResizeReceiver builds a fresh receiver.
     */
    public static void unregisterResizeReceiver(TravelWebLineView webLineView) {
        if (PatchProxy.isSupport(new Object[0], webLineView, changeQuickRedirect, false, "66030cc3711e0856446ee1f6ecd5c312", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], webLineView, changeQuickRedirect, false, "66030cc3711e0856446ee1f6ecd5c312", new Class[0], void.class);
            return;
        }
        if (webLineView.resizeReceiver != null) {
            webLineView.getContext().unregisterReceiver(webLineView.resizeReceiver);
            webLineView.resizeReceiver = null;
        }
    }

    public void setData(TripWebViewData.WebViewItem webViewItem) {
        if (PatchProxy.isSupport(new Object[]{webViewItem}, this, changeQuickRedirect, false, "b5d91428d25806b61fd6b7ba71639331", 4611686018427387904L, new Class[]{TripWebViewData.WebViewItem.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{webViewItem}, this, changeQuickRedirect, false, "b5d91428d25806b61fd6b7ba71639331", new Class[]{TripWebViewData.WebViewItem.class}, void.class);
            return;
        }
        // Everything below runs only when a different item arrives: aspectRatio goes back to -1
        // and the web view height to 0, so onMeasure waits for the new page's size.
        if (this.webViewItem != webViewItem) {
            this.webViewItem = webViewItem;
            this.url = webViewItem.getUrl();
            this.aspectRatio = -1;

            // 先把webview的高度置为0
            ViewGroup.LayoutParams webParams = this.webView.getLayoutParams();
            if (webParams != null) {
                webParams.height = 0;
                this.webView.requestLayout();
            }
            // 隐藏本view
            ViewGroup.MarginLayoutParams thisParams = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
            // The margin is stored before it is zeroed so onMeasure can restore it; with a zero
            // margin and a zero height, the view leaves no gap while the page loads.
            this.savedBottomMargin = thisParams.bottomMargin;
            thisParams.bottomMargin = 0;
            this.requestLayout();
            // 接受回调，设置高度
            registerResizeReceiver();
            // 本view内部 设置监听
            JsHandlerFactory.registerJsHandler("travel:resizeWebview", PublishJsHandler.class);
            // The receiver and the JS handler are set up before loadUrl, so they are already in
            // place when the page starts running.
            this.webView.loadUrl(url);
        }
    }

    private void registerResizeReceiver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99811764edd060e5ae57ce17b27a8cf6", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99811764edd060e5ae57ce17b27a8cf6", new Class[0], void.class);
            return;
        }
        // Creates and registers a receiver only if none exists; a second setData before any
        // broadcast keeps the earlier receiver.
        if (resizeReceiver == null) {
            resizeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "ae732da99cbc1d3c9c11bc86342ea774", 4611686018427387904L, new Class[]{Context.class, Intent.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "ae732da99cbc1d3c9c11bc86342ea774", new Class[]{Context.class, Intent.class}, void.class);
                        return;
                    }
                    if (TextUtils.equals(intent.getAction(), "travel:resizeWebview")) {
                        // 设置webview的高度，然后本view显示出来
                        if (intent.hasExtra("data")) {
                            String data = intent.getStringExtra("data");
                            if (data != null) {
                                // 解析json
                                JsonParser jsonParser = new JsonParser();
                                JsonElement jsonElement = jsonParser.parse(data);

                                if (jsonElement != null) {
                                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                                    Gson gson = new Gson();
                                    TravelWebViewH5Data h5Data = gson.fromJson(jsonObject, TravelWebViewH5Data.class);
                                    // A message without a url is dropped by this early return,
                                    // which also skips the unregister call at the end, so the
                                    // receiver stays registered for a later message.
                                    if (h5Data == null || TextUtils.isEmpty(h5Data.getUrl())) {
                                        return;
                                    }

                                    // 判断url是否属于本view
                                    String url = h5Data.getUrl();
                                    // The query string is cut before matching: an incoming url
                                    // page?id=1 becomes page, which is accepted if this view's url
                                    // contains page; a ? at index 0 leaves the url whole.
                                    int index = url != null ? url.indexOf("?") : -1;
                                    url = index > 0 ? url.substring(0, index) : url;
                                    if (!TravelWebLineView.getUrl(TravelWebLineView.this).contains(url)) {
                                        return;
                                    }
                                    // Both values must be non-zero, which also rules out dividing
                                    // by zero; for example, height 300 and width 600 give a ratio
                                    // of 0.5.
                                    if (h5Data.getHeight() != 0 && h5Data.getWidth() != 0) {
                                        int height = h5Data.getHeight();
                                        int width = h5Data.getWidth();
                                        if (height != 0 && width != 0) {
                                            double aspectRatio = (double) height / (double) width;
                                            TravelWebLineView.this.setAspectRatio(aspectRatio);
                                        }
                                    }
                                }
                            }
                        }
                        // 接收一次后注销
                        TravelWebLineView.unregisterResizeReceiver(TravelWebLineView.this);
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter("travel:resizeWebview");
            getContext().registerReceiver(resizeReceiver, intentFilter);
        }
    }

    /**
     * Stores the ratio, lets this view wrap its content, then requests a layout so onMeasure runs
     * again with the new ratio.
     */
    private void setAspectRatio(double aspectRatio) {
        if (PatchProxy.isSupport(new Object[]{aspectRatio}, this, changeQuickRedirect, false, "6c877fc6bf76e1790c4d9ab7affb3579", 4611686018427387904L, new Class[]{double.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{aspectRatio}, this, changeQuickRedirect, false, "6c877fc6bf76e1790c4d9ab7affb3579", new Class[]{double.class}, void.class);
            return;
        }
        this.aspectRatio = aspectRatio;
        this.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        this.requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "fb9c4d0493b1756bfa3d73b4575413aa", 4611686018427387904L, new Class[]{int.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "fb9c4d0493b1756bfa3d73b4575413aa", new Class[]{int.class, int.class}, void.class);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.webView.getLayoutParams();
        int measuredWidth = this.webView.getMeasuredWidth();
        // The web view height is applied once per item: this needs the height still at 0 from
        // setData, a known ratio and a measured width.
        if (layoutParams.height == 0 && this.aspectRatio >= 0 && measuredWidth > 0) {
            // For example, a measured width of 1080 and a ratio of 0.5 give a web view height of
            // 540.
            layoutParams.height = (int) (measuredWidth * this.aspectRatio);
            // 显示出本view
            layoutParams.bottomMargin = this.savedBottomMargin;
            webView.requestLayout();
            ((MarginLayoutParams) this.getLayoutParams()).bottomMargin = savedBottomMargin;
            this.requestLayout();
            // 再调一次onMeasure
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
