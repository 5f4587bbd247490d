/*
 * Shows one web page inside a fragment, with a progress bar over it. onCreate reads the URL from
 * the "url" argument, and onViewCreated sets up the WebView and its two clients. onActivityCreated
 * then hands the URL to loadUrl, which posts loadDecoratedUrl to the WebView. For http and https
 * URLs, loadDecoratedUrl adds f=android and passes the result through the shared UrlDecorator
 * before loading it. Apart from the two plain getters, each method and initializer first asks
 * PatchProxy.isSupport; when that returns true, it hands the call to PatchProxy.accessDispatch and
 * skips its own body.
 */
package com.meituan.android.travel.poidetail;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.meituan.SafeWebView;
import com.meituan.android.base.analyse.UrlDecorator;
import com.meituan.android.common.performance.WebViewClientAnalyser;
import com.meituan.android.singleton.UrlDecoratorSingleton;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimpleWebFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lower-case schemes that get the f parameter and decoration; both loadDecoratedUrl and the
     * view client match a lower-cased URI scheme against this one shared list.
     */
    private static List<String> schemes;
    private ProgressBar progressBar;
    private int progressLimit;
    private SafeWebView webView;
    private String url;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a8f6f762e9100b1c9d93694e2c63d89a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a8f6f762e9100b1c9d93694e2c63d89a", new Class[0], Void.TYPE);
        } else {
            schemes = new ArrayList<>(Arrays.asList(new String[]{"http", "https"}));
        }
    }

    public SimpleWebFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8f31a8df297c8db272eaa87a2384a50", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8f31a8df297c8db272eaa87a2384a50", new Class[0], Void.TYPE);
            return;
        }
        // Set only when the call is not dispatched; if it is dispatched, the field keeps its
        // default of 0.
        this.progressLimit = 100;
    }

    /**
     * Returns the static list itself rather than a copy, so anything added to it changes which
     * URLs are decorated.
     */
    public static List getSchemes() {
        return schemes;
    }

    public static void hideProgress(SimpleWebFragment simpleWebFragment) {
        if (PatchProxy.isSupport(new Object[0], simpleWebFragment, changeQuickRedirect, false, "535aa8ddb7c4adca6f1d480b9069141d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], simpleWebFragment, changeQuickRedirect, false, "535aa8ddb7c4adca6f1d480b9069141d", new Class[0], Void.TYPE);
        } else {
            // progressBar is assigned in onViewCreated, so calling this earlier
            // fails.
            simpleWebFragment.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the inner chrome client reach the bar. It returns null until onViewCreated has assigned
     * it.
     */
    public static ProgressBar getProgressBar(SimpleWebFragment simpleWebFragment) {
        return simpleWebFragment.progressBar;
    }

    public static void showProgress(SimpleWebFragment simpleWebFragment) {
        if (PatchProxy.isSupport(new Object[0], simpleWebFragment, changeQuickRedirect, false, "918b882bd8e8f4d649710c7a7dde17e3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], simpleWebFragment, changeQuickRedirect, false, "918b882bd8e8f4d649710c7a7dde17e3", new Class[0], Void.TYPE);
        } else {
            // Like hideProgress, this needs onViewCreated to have run first.
            simpleWebFragment.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "7a9d4ab1eab0d80f4ca7e78ace591573", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "7a9d4ab1eab0d80f4ca7e78ace591573", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // If there is no "url" key, url stays null and the later loadUrl call does nothing.
        Bundle arguments = getArguments();
        if (arguments.containsKey("url")) {
            this.url = arguments.getString("url");
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "dd9cd388b12d6ed731c26945d59999d2", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "dd9cd388b12d6ed731c26945d59999d2", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with attachToRoot false; the fragment's view is returned to the caller rather
        // than added to the container here.
        View inflate = layoutInflater.inflate(R.layout.trip_travel__fragment_simple_web, viewGroup, false);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "d31be861316ffce9dca43508a32245c8", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "d31be861316ffce9dca43508a32245c8", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Both views must exist in the layout under these ids; the show, hide and load paths all
        // rely on these fields being set here.
        this.progressBar = (ProgressBar) view.findViewById(R.id.progress);
        this.webView = (SafeWebView) view.findViewById(R.id.webview);
        this.webView.setHorizontalScrollBarEnabled(false);
        // JavaScript, database and DOM storage are switched on so that pages relying on script and
        // web storage can run.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setGeolocationEnabled(true);
        // Wide viewport together with overview mode makes the page lay out at its declared width
        // and start zoomed out to fit the screen.
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        // The clients are installed here, before onActivityCreated starts the first load, so the
        // very first page already drives the progress bar and the analyser.
        this.webView.setWebChromeClient(new SimpleWebChromeClient());
        this.webView.setWebViewClient(new SimpleWebViewClient());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "a411ef8d8bde3cdffb744f523249d519", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "a411ef8d8bde3cdffb744f523249d519", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // In the fragment lifecycle this runs after onViewCreated, so webView is already set when
        // loadUrl checks it.
        loadUrl(this.url);
    }

    /**
     * The load can be requested again later, from outside or from the view client for links it
     * reroutes.
     */
    public final void loadUrl(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "090e9ce0461cd822f575de5a4028c0d0", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "090e9ce0461cd822f575de5a4028c0d0", new Class[]{String.class}, Void.TYPE);
        } else if (this.webView != null && !TextUtils.isEmpty(str)) {
            // Posted rather than run directly, so the load happens on the view's thread after
            // messages already queued; a null webView or a null or empty string is dropped
            // silently.
            this.webView.post(() -> loadDecoratedUrl(this, str));
        }
    }

    // Adds the platform parameter to http(s) URLs and decorates them before loading.
    public static void loadDecoratedUrl(SimpleWebFragment simpleWebFragment, String str) {
        if (PatchProxy.isSupport(new Object[]{simpleWebFragment, str}, null, changeQuickRedirect, true, "2fc5c2acb15fd3dc62da4aa96ad71ea5", 4611686018427387904L, new Class[]{SimpleWebFragment.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{simpleWebFragment, str}, null, changeQuickRedirect, true, "2fc5c2acb15fd3dc62da4aa96ad71ea5", new Class[]{SimpleWebFragment.class, String.class}, Void.TYPE);
            return;
        }
        // The view is read from the fragment when the posted task runs, not when loadUrl was
        // called.
        SafeWebView safeWebView = simpleWebFragment.webView;
        String decoratedUrl;
        if (PatchProxy.isSupport(new Object[]{str}, simpleWebFragment, changeQuickRedirect, false, "a599f231bf0fda90825af3210e2024bf", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            decoratedUrl = (String) PatchProxy.accessDispatch(new Object[]{str}, simpleWebFragment, changeQuickRedirect, false, "a599f231bf0fda90825af3210e2024bf", new Class[]{String.class}, String.class);
        } else {
            Uri uri = Uri.parse(str);
            android.net.Uri.Builder builder = uri.buildUpon();
            if (uri.getScheme() == null || !schemes.contains(uri.getScheme().toLowerCase())) {
                decoratedUrl = builder.build().toString();
            } else {
                UrlDecorator decorator = UrlDecoratorSingleton.getInstance();
                if (!"android".equals(uri.getQueryParameter("f"))) {
                    builder.appendQueryParameter("f", "android");
                }
                // The decorator gets the builder's string form; what it adds is up to the
                // UrlDecoratorSingleton instance.
                decoratedUrl = decorator.decorate(builder.toString());
            }
        }
        safeWebView.loadUrl(decoratedUrl);
    }

    /**
     * Tracks page loads for the progress bar and the analyser, reroutes matching links through the
     * fragment's own load path, and cancels loads that hit SSL errors.
     */
    private final class SimpleWebViewClient extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * One analyser shared by all instances of this client, created once in the static block
         * below.
         */
        private static WebViewClientAnalyser analyser;

        static {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6dcf2adc48103ecf219bd410281683bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6dcf2adc48103ecf219bd410281683bc", new Class[0], Void.TYPE);
            } else {
                analyser = new WebViewClientAnalyser();
            }
        }

        public SimpleWebViewClient() {
            if (PatchProxy.isSupport(new Object[]{SimpleWebFragment.this}, this, changeQuickRedirect, false, "adff22242bba49da78b2f5fe7164c753", 6917529027641081856L, new Class[]{SimpleWebFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SimpleWebFragment.this}, this, changeQuickRedirect, false, "adff22242bba49da78b2f5fe7164c753", new Class[]{SimpleWebFragment.class}, Void.TYPE);
            }
        }

        @Override
        public final void onPageStarted(WebView view, String str, Bitmap bitmap) {
            if (PatchProxy.isSupport(new Object[]{view, str, bitmap}, this, changeQuickRedirect, false, "dc8d1e8bddbdf49fe65b9bd0bd13299d", 4611686018427387904L, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, str, bitmap}, this, changeQuickRedirect, false, "dc8d1e8bddbdf49fe65b9bd0bd13299d", new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
            } else {
                // The analyser is told before the default handling runs; the bar is then made
                // visible for the new page.
                analyser.onPageStarted(str);
                super.onPageStarted(view, str, bitmap);
                SimpleWebFragment.showProgress(SimpleWebFragment.this);
            }
        }

        @Override
        public final void onPageFinished(WebView view, String str) {
            if (PatchProxy.isSupport(new Object[]{view, str}, this, changeQuickRedirect, false, "27699c0c8817c4458ce7266be4ef9169", 4611686018427387904L, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, str}, this, changeQuickRedirect, false, "27699c0c8817c4458ce7266be4ef9169", new Class[]{WebView.class, String.class}, Void.TYPE);
            } else {
                analyser.onPageFinished(str);
                super.onPageFinished(view, str);
                // Hides the bar once the page finishes, even if the chrome client has already
                // hidden it when progress reached 100.
                SimpleWebFragment.hideProgress(SimpleWebFragment.this);
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String str) {
            // Stays true when the link is rerouted, which tells the WebView not to load the raw
            // link itself, because loadUrl has already posted the decorated load.
            boolean result = true;
            if (PatchProxy.isSupport(new Object[]{view, str}, this, changeQuickRedirect, false, "a59d0e0ef08fa9d7c29711728a33443b", 4611686018427387904L, new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
                result = (Boolean) PatchProxy.accessDispatch(new Object[]{view, str}, this, changeQuickRedirect, false, "a59d0e0ef08fa9d7c29711728a33443b", new Class[]{WebView.class, String.class}, Boolean.TYPE);
            } else {
                // The analyser counts every link the WebView offers here as a page start, whether
                // or not it is rerouted.
                analyser.onPageStarted(str);
                Uri uri = Uri.parse(str);
                // Links to the own mobile site are loaded again with the decorated URL.
                if (SimpleWebFragment.getSchemes().contains(uri.getScheme().toLowerCase()) && !TextUtils.isEmpty(uri.getHost())
                        && "i.shop.example".equals(uri.getHost().toLowerCase())) {
                    // The URL then goes through loadDecoratedUrl and gets f=android and
                    // decoration, just like the first page.
                    SimpleWebFragment.this.loadUrl(str);
                } else {
                    // Any other link follows the default WebViewClient behavior, whose result is
                    // returned as is.
                    result = super.shouldOverrideUrlLoading(view, str);
                }
            }
            return result;
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (PatchProxy.isSupport(new Object[]{view, handler, error}, this, changeQuickRedirect, false, "2d14bb4890f1a73b5336575704e1f878", 4611686018427387904L, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, handler, error}, this, changeQuickRedirect, false, "2d14bb4890f1a73b5336575704e1f878", new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE);
            } else {
                // Every SSL error cancels the request, so the page is not shown and no prompt is
                // offered.
                handler.cancel();
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, "3d9631a5530cfe5c3a14e60d22c83b11", 4611686018427387904L, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, "3d9631a5530cfe5c3a14e60d22c83b11", new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE);
            } else {
                // The failure is recorded with its URL and error code before the default handling
                // runs; the bar is not changed here.
                analyser.onReceivedError(failingUrl, errorCode);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }
    }

    /**
     * Feeds the WebView's load progress into the fragment's progress bar.
     */
    private final class SimpleWebChromeClient extends WebChromeClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SimpleWebChromeClient() {
            if (PatchProxy.isSupport(new Object[]{SimpleWebFragment.this}, this, changeQuickRedirect, false, "e7c7961c183262f0122696939c78bf5e", 6917529027641081856L, new Class[]{SimpleWebFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SimpleWebFragment.this}, this, changeQuickRedirect, false, "e7c7961c183262f0122696939c78bf5e", new Class[]{SimpleWebFragment.class}, Void.TYPE);
            }
        }

        @Override
        public final void onProgressChanged(WebView view, int progress) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(progress)}, this, changeQuickRedirect, false, "2543d4a73ed2303d5e26f5b1921b9197", 4611686018427387904L, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(progress)}, this, changeQuickRedirect, false, "2543d4a73ed2303d5e26f5b1921b9197", new Class[]{WebView.class, Integer.TYPE}, Void.TYPE);
            } else {
                // At 100 or above the bar is hidden; below that, its visibility is left to
                // onPageStarted and onPageFinished.
                if (progress >= 100) {
                    SimpleWebFragment.hideProgress(SimpleWebFragment.this);
                }
                // The value is still written after hiding. For example, 40 sets the bar to 40 and
                // leaves it visible, while 100 hides it and sets it to 100.
                if (SimpleWebFragment.getProgressBar(SimpleWebFragment.this) != null) {
                    SimpleWebFragment.getProgressBar(SimpleWebFragment.this).setProgress(progress);
                }
            }
        }
    }
}
