/*
 * Hosts a web page in a fragment and lets page scripts reach native features through two script
 * bridges. onActivityCreated configures the WebView, installs its clients and download listener,
 * registers bridge handlers and loads the target, and every load passes through loadUrl, which
 * adds login, location and analytics parameters for trusted hosts. Script prompts are routed in
 * onJsPrompt to JsBridge or WebViewJavascriptBridge, which call back into the listener methods
 * here for titles, menu icons, dialogs, city, user and subscription data. Lifecycle callbacks
 * become named page events sent to subscribed script callbacks, and load timing goes to the travel
 * monitor in test group b only.
 */
package com.meituan.android.travel.ui;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.base.ICityController;
import com.meituan.android.base.abtestsupport.AbTestManager;
import com.meituan.android.base.common.util.net.UuidProvider;
import com.meituan.android.base.search.SearchShowData;
import com.meituan.android.base.ui.OnFragmentKeyDownListener;
import com.meituan.android.base.ui.WebViewJavascriptBridge;
import com.meituan.android.base.util.PageHelper;
import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.android.interfaces.JsIconItem;
import com.meituan.android.interfaces.JsMessage;
import com.meituan.android.interfaces.JsResponse;
import com.meituan.android.interfaces.JsViewListener;
import com.meituan.android.mtnb.JsBridge;
import com.meituan.android.mtnb.JsMessageParserImpl;
import com.meituan.android.mtnb.MTNB;
import com.meituan.android.mtnb.account.OnGetUserInfoListener;
import com.meituan.android.mtnb.basicBusiness.webview.OnWebviewChangedListener;
import com.meituan.android.mtnb.basicBusiness.webview.SetIconCommand;
import com.meituan.android.mtnb.basicBusiness.webview.SetIconCommandResponseHandler;
import com.meituan.android.mtnb.fingerprint.OnGetFingerprintListener;
import com.meituan.android.mtnb.geo.OnCityChangedListener;
import com.meituan.android.mtnb.geo.OnGetCityListener;
import com.meituan.android.mtnb.message.OnPublishMessageListener;
import com.meituan.android.mtnb.message.OnSubscribeMessageListener;
import com.meituan.android.mtnb.message.OnUnsubscribeMessageListener;
import com.meituan.android.mtnb.system.AlertMessage;
import com.meituan.android.mtnb.system.ConfirmMessage;
import com.meituan.android.mtnb.system.OnAlertListener;
import com.meituan.android.mtnb.system.OnConfirmListener;
import com.meituan.android.mtnb.system.OnPromptListener;
import com.meituan.android.mtnb.system.PromptMessage;
import com.meituan.android.singleton.AnalyseProvider;
import com.meituan.android.singleton.CallFactoryProvider;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.FingerprintManagerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.UserCenterProvider;
import com.meituan.android.singleton.UuidProviderFactory;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hybrid.HybridUrlRules;
import com.meituan.android.travel.utils.TravelMonitor;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.sankuai.meituan.model.dao.City;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class BaseWebFragment extends BaseFragment implements OnFragmentKeyDownListener, JsViewListener, OnGetUserInfoListener, OnWebviewChangedListener, SetIconCommand.SetIconListener, OnGetFingerprintListener, OnCityChangedListener, OnGetCityListener, OnPublishMessageListener, OnSubscribeMessageListener, OnUnsubscribeMessageListener, OnAlertListener, OnConfirmListener, OnPromptListener {
    /**
     * Shared by the guard at the top of each method: the arguments go to PatchProxy.isSupport with
     * this field, and when that returns true the call is handed to PatchProxy.accessDispatch and
     * its result is returned without running the body below. Inner classes declare their own field
     * of the same name and follow the same pattern.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Strategy read from the A/B test manager in onCreate, defaulting to a when empty; load times
     * and errors reach travelHelper only when it equals b.
     */
    private String abGroup;
    /**
     * Input field of the latest onPrompt dialog; onGetPromptMessage reads its current text, and
     * each new prompt replaces it.
     */
    private EditText promptEditText;
    private View promptView;
    /**
     * Maps a page event name to the string handed back to the page through jsBridge when that
     * event fires. Created lazily on the first subscribe or publish, so null means nothing has
     * subscribed yet.
     */
    private Map<String, String> messageSubscriptions;
    protected ProgressBar progressBar;
    protected WebView webView;
    protected View errorLayout;
    /**
     * Target page, set before onActivityCreated runs; there it is rewritten by parseTargetUrl and
     * loaded. When empty, the url stored in the saved-state bundle is loaded instead.
     */
    protected String url;
    protected String title;
    protected String redirectUrl;
    /**
     * Filled by the callNativeMethod handler when the page sends a search payload; while it is
     * null, onReceivedTitle removes the title view's width cap.
     */
    protected SearchShowData searchData;
    /**
     * Close button inside the custom action bar view built by initToolBar; updateBackButton shows
     * it only while the WebView has history to go back through.
     */
    protected Button closeButton;
    /**
     * Login event subscription opened in onCreate and closed in onDestroy, so a logout finishes
     * the host activity only while this fragment is alive.
     */
    private Subscription userSubscription;
    private PageHelper pageHelper;
    /**
     * Replaced by a new bridge each time registerJsHandlers runs: once in onActivityCreated and
     * again after every finished page.
     */
    private WebViewJavascriptBridge webViewBridge;
    private SharedPreferences devPrefs;
    /**
     * Carries structured script messages and their responses; created in onActivityCreated after
     * registerJsHandlers, so it is null before that point.
     */
    private JsBridge jsBridge;
    /**
     * Menu icons requested by the current page; cleared at every page start so one page's icons do
     * not carry over to the next.
     */
    private List<SetIconCommand.IconItem> iconItems;
    /**
     * Created lazily by onScrollEnableChanged to hold the scroll state the page asked for.
     */
    private ScrollTouchListener touchListener;
    private TravelMonitor travelHelper;
    /**
     * Set by the error callbacks during a load and read once in onPageFinished, which then resets
     * it so the next load starts clean.
     */
    private boolean loadFailed;
    protected UserCenter userCenter;
    protected LocationProvider locator;
    private FingerprintManager fingerprintManager;
    private UuidProvider uuidProvider;
    /**
     * When false, neither the caller's title nor titles received from the page are written to the
     * action bar.
     */
    private boolean showTitle;
    /**
     * When true, the back key goes to the page's jsGoBackHandler instead of WebView history; reset
     * to false at every page start.
     */
    private boolean canGoBackInJs;
    private ICityController cityController;
    /**
     * Wall-clock millis of the latest onPageStarted; reported load times are measured from it at
     * finish or on error.
     */
    private long loadStartTime;
    /**
     * Whether the app was still in front at the last onStop; it starts true so the very first
     * onStart sends no foreground event.
     */
    private boolean foreground;

    /**
     * Fetches the shared user, location, fingerprint, uuid and city singletons once, so later
     * calls all read the same instances.
     */
    public BaseWebFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f6a96f6cebae9e30284bcb33c057464", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f6a96f6cebae9e30284bcb33c057464", new Class[0], Void.TYPE);
            return;
        }
        this.userCenter = UserCenterProvider.getInstance();
        this.locator = LocationHolder.getInstance();
        this.fingerprintManager = FingerprintManagerProvider.getInstance();
        this.uuidProvider = UuidProviderFactory.getInstance();
        this.showTitle = true;
        this.canGoBackInJs = false;
        this.cityController = CityControllerProvider.getInstance();
        this.loadStartTime = 0L;
        this.foreground = true;
    }

    /**
     * Reads the test group and the dev-mode preferences, then subscribes to login events so that a
     * logout closes the screen before any bridge work begins.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9e1237e459eecf0d7bcb02b387bed789", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9e1237e459eecf0d7bcb02b387bed789", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        if (getActivity() != null) {
            this.travelHelper = TravelMonitor.getInstance(getActivity().getApplication());
            this.abGroup = AbTestManager.getInstance(getActivity().getApplication()).getStrategy("ab_a_7_0_cat");
            // An empty strategy falls back to group a, which never reports to travelHelper.
            if (TextUtils.isEmpty(this.abGroup)) {
                this.abGroup = "a";
            }
        }
        // These dev-mode preferences gate WebView remote debugging and force parameter appending
        // in shouldAppendParams.
        this.devPrefs = getContext().getSharedPreferences("devmode", Context.MODE_PRIVATE);
        this.userSubscription = this.userCenter.loginEventObservable().subscribe(new Action1<UserCenter.LoginEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(UserCenter.LoginEvent loginEvent) {
                if (PatchProxy.isSupport(new Object[]{loginEvent}, this, changeQuickRedirect, false, "8552c6224f6058f9b903b9f5e75600d3", 4611686018427387904L, new Class[]{UserCenter.LoginEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{loginEvent}, this, changeQuickRedirect, false, "8552c6224f6058f9b903b9f5e75600d3", new Class[]{UserCenter.LoginEvent.class}, Void.TYPE);
                } else if (loginEvent.type == UserCenter.LoginEventType.LOGOUT) {
                    BaseWebFragment.this.onUserLoggedOut();
                }
            }
        });
        // The bridge library is configured with the shared okhttp call factory and the app's Gson
        // converter; registering this fragment as city listener is what routes city switches to
        // onCityChanged and from there to the switchCity page event.
        MTNB.Builder builder = new MTNB.Builder();
        builder.rawCallFactory(CallFactoryProvider.getInstance("okhttp"));
        builder.convertFactory(GsonConverterFactory.create(com.meituan.android.base.BaseConfig.gson));
        builder.setCityChangedListener(this);
        builder.build();
    }

    /**
     * Closes the host activity through finishActivity, which does nothing once the fragment is
     * detached.
     */
    private void onUserLoggedOut() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eaf42c8092e82f1e7b2655848c08654a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eaf42c8092e82f1e7b2655848c08654a", new Class[0], Void.TYPE);
            return;
        }
        finishActivity();
    }

    /**
     * Unsubscribing before super.onDestroy stops logout events from reaching a destroyed fragment;
     * the subscription itself is created in onCreate.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46233f41c454edc795ba00e4fcc89afe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46233f41c454edc795ba00e4fcc89afe", new Class[0], Void.TYPE);
            return;
        }
        this.userSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Inflates with a null parent, so the root's layout attributes are not resolved against the
     * container; onViewCreated then looks up the child views by id.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "a405b7a33f7ed656c66cfcc241757585", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "a405b7a33f7ed656c66cfcc241757585", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : layoutInflater.inflate(R.layout.fragment_base_webview, (ViewGroup) null);
    }

    /**
     * Caches the progress bar, WebView and error layout; onActivityCreated uses webView and
     * errorLayout without null checks, so these ids must exist in the layout.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "e7ab65e0cbced727598ec52824168bee", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "e7ab65e0cbced727598ec52824168bee", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.progressBar = (ProgressBar) view.findViewById(R.id.top_progress);
        this.webView = (WebView) view.findViewById(R.id.webview);
        this.errorLayout = view.findViewById(R.id.error_layout);
    }

    /**
     * Must run after onViewCreated because it configures the cached views. Order matters here:
     * clients are installed before any load, handlers and the JsBridge are ready before loadUrl
     * posts the first load, and the url field wins over the saved-state url.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "dada19f541150269c2a139331303caf1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "dada19f541150269c2a139331303caf1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // The retry button reloads the current page; if the reload succeeds, onPageFinished hides
        // the error layout again.
        this.errorLayout.findViewById(R.id.error).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "513051b1ae9dbec1c8e65452ce28fdd7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "513051b1ae9dbec1c8e65452ce28fdd7", new Class[]{View.class}, Void.TYPE);
                } else {
                    BaseWebFragment.this.webView.reload();
                }
            }
        });
        this.webView.setHorizontalScrollBarEnabled(false);
        // Scripts must be enabled for either bridge to work, since both talk to the page through
        // injected script and prompt calls.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setGeolocationEnabled(true);
        this.webView.setWebChromeClient(new WebChromeClientImpl());
        this.webView.setWebViewClient(new WebViewClientImpl());
        this.webView.setDownloadListener(new DownloadListenerImpl());
        // Remote debugging needs API 19 or later and is switched on only when the devmode
        // preference is set; the call is static and applies to every WebView in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && this.devPrefs.getBoolean("devmode", false)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        initToolBar();
        registerJsHandlers();
        this.jsBridge = new JsBridge();
        this.jsBridge.setActivity(getActivity());
        this.jsBridge.setWebView(this.webView);
        this.jsBridge.setJsViewListener(this);
        // A malformed url, for example one with no scheme, throws inside parseTargetUrl; the
        // exception is printed and the raw url is loaded unchanged.
        if (!TextUtils.isEmpty(this.url)) {
            try {
                this.url = parseTargetUrl(Uri.parse(this.url));
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadUrl(this.url);
        } else if (bundle != null) {
            loadUrl(bundle.getString("url"));
        }
        // A title passed in by the caller is shown at once; the page's own title may replace it
        // later in onReceivedTitle.
        if (!TextUtils.isEmpty(this.title) && this.showTitle) {
            getActionBar().setTitle(this.title);
        }
    }

    /**
     * Builds a fresh WebViewJavascriptBridge over the current activity and WebView and registers
     * three named handlers on it. onPageFinished calls this again after reinjecting the bridge
     * script, so each page gets a new bridge with the same handlers.
     */
    private void registerJsHandlers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96a7d50f6c7b02d1ff79581155048046", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96a7d50f6c7b02d1ff79581155048046", new Class[0], Void.TYPE);
            return;
        }
        this.webViewBridge = new WebViewJavascriptBridge(getActivity(), this.webView, new JsBridgeHandler());
        this.webViewBridge.registerHandler("conveyFingerPrintInfoHandler", new WebViewJavascriptBridge.WVJBHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void handle(String str, WebViewJavascriptBridge.WVJBResponseCallback responseCallback) {
                if (PatchProxy.isSupport(new Object[]{str, responseCallback}, this, changeQuickRedirect, false, "e579a383c9ebcfc5a48c794dd009f4af", 4611686018427387904L, new Class[]{String.class, WebViewJavascriptBridge.WVJBResponseCallback.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, responseCallback}, this, changeQuickRedirect, false, "e579a383c9ebcfc5a48c794dd009f4af", new Class[]{String.class, WebViewJavascriptBridge.WVJBResponseCallback.class}, Void.TYPE);
                } else if (responseCallback != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        // The fingerprint is URL-encoded as UTF-8 before it goes into the JSON
                        // reply under the key fingerprint; a JSON failure sends no reply, and a
                        // null callback means nothing is computed at all.
                        jSONObject.put("fingerprint", URLEncoder.encode(BaseWebFragment.this.fingerprintManager.fingerprint(), "utf-8"));
                        responseCallback.callback(jSONObject.toString());
                    } catch (JSONException e) {
                    } catch (UnsupportedEncodingException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
        this.webViewBridge.registerHandler("closeWebViewHandler", new WebViewJavascriptBridge.WVJBHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void handle(String str, WebViewJavascriptBridge.WVJBResponseCallback responseCallback) {
                if (PatchProxy.isSupport(new Object[]{str, responseCallback}, this, changeQuickRedirect, false, "056e5b312e5dac7e57105098e14e1a05", 4611686018427387904L, new Class[]{String.class, WebViewJavascriptBridge.WVJBResponseCallback.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, responseCallback}, this, changeQuickRedirect, false, "056e5b312e5dac7e57105098e14e1a05", new Class[]{String.class, WebViewJavascriptBridge.WVJBResponseCallback.class}, Void.TYPE);
                } else {
                    // Lets the page close the screen; finishActivity ignores the request once the
                    // fragment is detached.
                    BaseWebFragment.this.finishActivity();
                }
            }
        });
        this.webViewBridge.registerHandler("callNativeMethod", new WebViewJavascriptBridge.WVJBHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void handle(String str, WebViewJavascriptBridge.WVJBResponseCallback responseCallback) {
                if (PatchProxy.isSupport(new Object[]{str, responseCallback}, this, changeQuickRedirect, false, "59e53c6586fd49b98a486f1032e9e53b", 4611686018427387904L, new Class[]{String.class, WebViewJavascriptBridge.WVJBResponseCallback.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, responseCallback}, this, changeQuickRedirect, false, "59e53c6586fd49b98a486f1032e9e53b", new Class[]{String.class, WebViewJavascriptBridge.WVJBResponseCallback.class}, Void.TYPE);
                } else if (!TextUtils.isEmpty(str) && str.contains("search")) {
                    try {
                        BaseWebFragment.this.searchData = new Gson().fromJson(new JSONObject(str).getString("data"), SearchShowData.class);
                        BaseWebFragment.this.invalidateOptionsMenu();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        invalidateOptionsMenu();
    }

    /**
     * Decides whether a URL gets the common parameters. The dev preference forces true for every
     * URL; otherwise the host must pass isTrustedHost, and a URL with no host returns false.
     */
    public final boolean shouldAppendParams(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "e53062ca1ee4845b40f703cb815c9e08", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "e53062ca1ee4845b40f703cb815c9e08", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        if (this.devPrefs.getBoolean("enable_webview_append_params", false)) {
            return true;
        }
        Uri parse = Uri.parse(str);
        String host = parse.getHost();
        if (host != null && isTrustedHost(host)) {
            // package downloads never get the common parameters
            String lastPathSegment = parse.getLastPathSegment();
            // The segment is lowercased first, so app.APK is caught too; a URL with no path has a
            // null last segment and still gets the parameters.
            if (lastPathSegment == null || !lastPathSegment.toLowerCase().endsWith(".apk")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the host case-insensitively against HybridUrlRules.allowedHosts, skipping empty
     * entries. An entry with a leading dot such as .example.com matches example.com and any
     * subdomain; an entry without one such as example.com matches itself and a.example.com but not
     * badexample.com, because the suffix test prepends the dot.
     */
    private boolean isTrustedHost(String host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "d53c9e2688b930bf5857b871d5f2c296", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "d53c9e2688b930bf5857b871d5f2c296", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        if (!TextUtils.isEmpty(host)) {
            String lowerHost = host.toLowerCase();
            for (String hostSuffix : HybridUrlRules.allowedHosts) {
                if (TextUtils.isEmpty(hostSuffix)) {
                    continue;
                }
                String suffix = hostSuffix.toLowerCase();
                if (suffix.startsWith(".")) {
                    if (lowerHost.endsWith(suffix) || lowerHost.equals(suffix.substring(1))) {
                        return true;
                    }
                } else if (lowerHost.equals(suffix) || lowerHost.endsWith("." + suffix)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the input untouched when shouldAppendParams says no, and the reparsed URI with
     * nothing added when its scheme is not in webSchemes. Otherwise it adds f, then token and
     * userid when logged in, then lat and lng when a location is known, each only if the URL lacks
     * it, and finally lets the analytics provider add its own parameters.
     */
    public final String appendCommonParams(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "9e2202d3188f20727da7503fd9f305f5", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "9e2202d3188f20727da7503fd9f305f5", new Class[]{String.class}, String.class);
        } else if (shouldAppendParams(str)) {
            Uri parse = Uri.parse(str);
            Uri.Builder buildUpon = parse.buildUpon();
            if (parse.getScheme() == null || !HybridUrlRules.webSchemes.contains(parse.getScheme().toLowerCase())) {
                return buildUpon.toString();
            }
            // Only an existing f equal to android stops this append.
            if (!"android".equals(parse.getQueryParameter("f"))) {
                buildUpon.appendQueryParameter("f", "android");
            }
            if (this.userCenter.isLogin()) {
                if (TextUtils.isEmpty(parse.getQueryParameter("token"))) {
                    buildUpon.appendQueryParameter("token", this.userCenter.getUser().token);
                }
                if (TextUtils.isEmpty(parse.getQueryParameter("userid"))) {
                    buildUpon.appendQueryParameter("userid", String.valueOf(this.userCenter.getUser().id));
                }
            }
            // Coordinates come from the location holder at call time; with no location yet, lat
            // and lng are left out.
            Location location = this.locator.getLocation();
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                if (TextUtils.isEmpty(parse.getQueryParameter("lat"))) {
                    buildUpon.appendQueryParameter("lat", String.valueOf(latitude));
                }
                if (TextUtils.isEmpty(parse.getQueryParameter("lng"))) {
                    buildUpon.appendQueryParameter("lng", String.valueOf(longitude));
                }
            }
            return (AnalyseProvider.getInstance()).appendParams(buildUpon.toString());
        } else {
            return str;
        }
    }

    /**
     * Empty strings are ignored. The load is posted to the WebView's queue, so webView must exist
     * when this is called, and parameters are appended when the runnable runs, reading login and
     * location state at that moment. The runnable drops the load if the fragment has been detached
     * meanwhile.
     */
    public final void loadUrl(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "71d12bc5d150f0547e72b948d60433e4", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "71d12bc5d150f0547e72b948d60433e4", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            this.webView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1362ee00611e12d2582ed4393cad9423", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1362ee00611e12d2582ed4393cad9423", new Class[0], Void.TYPE);
                    } else if (BaseWebFragment.this.isAdded() && BaseWebFragment.this.webView != null) {
                        BaseWebFragment.this.webView.loadUrl(BaseWebFragment.this.appendCommonParams(str));
                    }
                }
            });
        }
    }

    /**
     * Called from onPageFinished after the shared WebViewUtils hook; the close button is visible
     * only while the WebView has history to go back through.
     */
    public final void updateBackButton(WebView webView, String str) {
        if (PatchProxy.isSupport(new Object[]{webView, str}, this, changeQuickRedirect, false, "644670f98b8e3f89290cb3753ce427dc", 4611686018427387904L, new Class[]{WebView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{webView, str}, this, changeQuickRedirect, false, "644670f98b8e3f89290cb3753ce427dc", new Class[]{WebView.class, String.class}, Void.TYPE);
            return;
        }
        com.meituan.android.base.util.WebViewUtils.onPageFinished(webView, str);
        if (this.closeButton != null) {
            this.closeButton.setVisibility(canGoBack() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns false before the WebView is bound, so callers can use it at any stage.
     */
    protected boolean canGoBack() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a243a8c9ec5a57cfabaafd0dfba0810e", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a243a8c9ec5a57cfabaafd0dfba0810e", new Class[0], Boolean.TYPE)).booleanValue() : this.webView != null && this.webView.canGoBack();
    }

    public final void hideProgressBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36b32b923efabf061e2c0a54e13f43cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36b32b923efabf061e2c0a54e13f43cb", new Class[0], Void.TYPE);
        } else if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches a link with an allowed app scheme by its path, accepting each path with or
     * without a trailing slash. /signin starts the view intent for request 1, /share saves
     * redirectURL and starts it for request 2, /back closes the screen, and anything else starts
     * as a plain view intent with no result; onActivityResult handles requests 1 and 2.
     */
    public final void handleUri(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "45a1945aebc2d15e5f43f3a551a2a1b3", 4611686018427387904L, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "45a1945aebc2d15e5f43f3a551a2a1b3", new Class[]{Uri.class}, Void.TYPE);
        } else if ("/signin".equals(uri.getPath()) || "/signin/".equals(uri.getPath())) {
            startActivityForResult(new Intent("android.intent.action.VIEW", uri), 1);
        } else if ("/share".equals(uri.getPath()) || "/share/".equals(uri.getPath())) {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            this.redirectUrl = uri.getQueryParameter("redirectURL");
            startActivityForResult(intent, 2);
        } else if ("/back".equals(uri.getPath()) || "/back/".equals(uri.getPath())) {
            finishActivity();
        } else {
            startActivity(new Intent("android.intent.action.VIEW", uri));
        }
    }

    /**
     * Adds one menu item per icon the page asked for through onSetIcon; the item title is the icon
     * text, or image when the text is empty.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (PatchProxy.isSupport(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "8701c531bb20503ef1dcc061cd32d70d", 4611686018427387904L, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, menuInflater}, this, changeQuickRedirect, false, "8701c531bb20503ef1dcc061cd32d70d", new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils2.isEmpty(this.iconItems)) {
            for (final SetIconCommand.IconItem iconItem : this.iconItems) {
                MenuItem add = menu.add(!TextUtils.isEmpty(iconItem.getText()) ? iconItem.getText() : "image");
                try {
                    if (!TextUtils.isEmpty(iconItem.getUrl())) {
                        String url = iconItem.getUrl();
                        // A data URI such as data:image/png;base64,AAAA is cut to the text after
                        // the marker, which starts 7 characters past its index; a bare base64
                        // string is decoded as it is.
                        if (url.indexOf("base64,") > 0) {
                            url = iconItem.getUrl().substring(iconItem.getUrl().indexOf("base64,") + 7);
                        }
                        byte[] decode = Base64.decode(url, 0);
                        add.setIcon(new BitmapDrawable(getResources(), BitmapFactory.decodeByteArray(decode, 0, decode.length)));
                    }
                    // setShowAsAction(1) is SHOW_AS_ACTION_IF_ROOM. A base64 decode error skips
                    // it, so an item with a bad image stays in the overflow menu with only its
                    // title.
                    add.setShowAsAction(1);
                } catch (Exception e) {
                }
                // Items without a handler id do nothing when tapped. A tap sends a response with
                // code 10 and the item's handler id through jsBridge, so the page can tell which
                // icon was chosen.
                if (!TextUtils.isEmpty(iconItem.getHandlerId())) {
                    add.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final boolean onMenuItemClick(MenuItem menuItem) {
                            if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "ebdd1254d488700cc60ca44168c9232e", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
                                return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "ebdd1254d488700cc60ca44168c9232e", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
                            }
                            JsResponse jsResponse = new JsResponse();
                            jsResponse.setCode(10);
                            jsResponse.setHandlerId(iconItem.getHandlerId());
                            BaseWebFragment.this.jsBridge.jsResponseCallback(SetIconCommandResponseHandler.getDataString(jsResponse));
                            return true;
                        }
                    });
                }
            }
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        String queryParameter;
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "e26fa6923ca75c2d35bce4572e126e3c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "e26fa6923ca75c2d35bce4572e126e3c", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        roboguice.util.Ln.w("onActivityResult," + i2, new Object[0]);
        super.onActivityResult(i, i2, intent);
        if (i == 1 && i2 == -1) {
            if (intent != null && intent.getData() != null && !TextUtils.isEmpty(intent.getData().getQueryParameter("redirectURL"))) {
                loadUrl(intent.getData().getQueryParameter("redirectURL"));
            }
        } else if (i == 2 && intent != null && intent.getData() != null && !TextUtils.isEmpty(intent.getData().getQueryParameter("redirectURL"))) {
            Uri.Builder buildUpon = Uri.parse(intent.getData().getQueryParameter("redirectURL")).buildUpon();
            if (i2 == -1) {
                queryParameter = "1";
            } else {
                queryParameter = "0";
            }
            buildUpon.appendQueryParameter("shareSuccessfully", queryParameter);
            loadUrl(buildUpon.toString());
        }
    }

    /**
     * Only key code 4, KEYCODE_BACK, is handled. The page's own back handler has priority while
     * canGoBackInJs is set, then WebView history; with neither, the activity is finished and false
     * is returned, leaving the key event unconsumed.
     */
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, "8a0af0ed91d679ac1a4a63a689bdefb1", 4611686018427387904L, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), keyEvent}, this, changeQuickRedirect, false, "8a0af0ed91d679ac1a4a63a689bdefb1", new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        } else if (i != 4) {
            return false;
        } else {
            if (this.canGoBackInJs) {
                this.webViewBridge.callHandler("jsGoBackHandler", "", null);
                return true;
            } else if (this.webView != null && this.webView.canGoBack()) {
                this.webView.goBack();
                return true;
            } else {
                finishActivity();
                return false;
            }
        }
    }

    /**
     * Unlike onKeyDown it ignores canGoBackInJs, and both branches report the press as handled by
     * returning true.
     */
    public boolean onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4751714be9074d5c75212c1e6a458e1", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4751714be9074d5c75212c1e6a458e1", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (this.webView == null || !this.webView.canGoBack()) {
            finishActivity();
        } else {
            this.webView.goBack();
        }
        return true;
    }

    /**
     * Each close path funnels through here; the isAdded check turns late calls, such as a bridge
     * handler firing after detach, into no-ops instead of touching a null activity.
     */
    void finishActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a890deb21cddc0ce8952f222b1d29ca9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a890deb21cddc0ce8952f222b1d29ca9", new Class[0], Void.TYPE);
        } else if (isAdded()) {
            getActivity().finish();
        }
    }

    /**
     * Opens str in a new web screen by passing it as the url query parameter of the app's web
     * route. slideLeft, slideRight, slideUp, slideDown and fadeIn select bridge enter animations;
     * an empty or unknown name uses the platform slide-in-left, and the exit animation is 0.
     */
    public void onOpen(String str, String str2) {
        int i;
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "92b7843b60348fe8f469bf545fa42495", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "92b7843b60348fe8f469bf545fa42495", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        int i2 = android.R.anim.slide_in_left;
        if (!TextUtils.isEmpty(str2)) {
            switch (str2) {
                case "slideLeft":
                    i = R.anim.bridge_slide_in_left;
                    break;
                case "slideRight":
                    i = R.anim.bridge_slide_in_right;
                    break;
                case "slideUp":
                    i = R.anim.bridge_slide_in_up;
                    break;
                case "slideDown":
                    i = R.anim.bridge_slide_in_down;
                    break;
                case "fadeIn":
                    i = R.anim.bridge_grow_fade_in;
                    break;
                default:
                    i = android.R.anim.slide_in_left;
                    break;
            }
            i2 = i;
        }
        Uri parse = Uri.parse("imeituan://www.app.example/web");
        startActivity(new Intent("android.intent.action.VIEW", parse.buildUpon().appendQueryParameter("url", str).build()));
        // The transition override has to follow startActivity directly to apply to this launch.
        Transformer.activity_overridePendingTransition(getActivity(), i2, 0);
    }

    /**
     * Mirrors onOpen for closing: slideLeft, slideRight, slideUp, slideDown and fadeOut select
     * bridge exit animations, and any other name uses the platform slide-out-right. The activity
     * is finished first and the override applied right after, as the platform expects for finish
     * transitions.
     */
    public void onClose(String str) {
        int i;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "ab70baa5a6fb657bec00d660f4f39625", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "ab70baa5a6fb657bec00d660f4f39625", new Class[]{String.class}, Void.TYPE);
            return;
        }
        int i2 = android.R.anim.slide_out_right;
        if (!TextUtils.isEmpty(str)) {
            switch (str) {
                case "slideLeft":
                    i = R.anim.bridge_slide_out_left;
                    break;
                case "slideRight":
                    i = R.anim.bridge_slide_out_right;
                    break;
                case "slideUp":
                    i = R.anim.bridge_slide_out_up;
                    break;
                case "slideDown":
                    i = R.anim.bridge_slide_out_down;
                    break;
                case "fadeOut":
                    i = R.anim.bridge_shrink_fade_out;
                    break;
                default:
                    i = android.R.anim.slide_out_right;
                    break;
            }
            i2 = i;
        }
        finishActivity();
        Transformer.activity_overridePendingTransition(getActivity(), 0, i2);
    }

    /**
     * Makes the custom title view send str back to the page through jsBridge when tapped. An empty
     * str adds no listener and leaves any earlier one in place.
     */
    private void setTitleClickHandler(final String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "17741fe1c52f1dcad78a54af543c2af9", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "17741fe1c52f1dcad78a54af543c2af9", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            ((TextView) getActionBar().getCustomView().findViewById(R.id.title)).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f7b7b6b6240a411e0523ad2a66384bf2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f7b7b6b6240a411e0523ad2a66384bf2", new Class[]{View.class}, Void.TYPE);
                    } else if (BaseWebFragment.this.jsBridge != null) {
                        BaseWebFragment.this.jsBridge.jsResponseCallback(str);
                    }
                }
            });
        }
    }

    /**
     * Renders str as HTML through Html.fromHtml into the custom title view; an empty str leaves
     * both title and click handler untouched.
     */
    public void onSetHtmlTitle(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "7d8eb8112c267d67af1e01932d756f1f", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "7d8eb8112c267d67af1e01932d756f1f", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            setTitleClickHandler(str2);
            ((TextView) getActionBar().getCustomView().findViewById(R.id.title)).setText(Html.fromHtml(str));
        }
    }

    /**
     * Same as onSetHtmlTitle, except the text is shown literally with no HTML parsing.
     */
    public void onSetTitle(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "39cb9eb551e76742e2cc54cd85448a2e", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "39cb9eb551e76742e2cc54cd85448a2e", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str)) {
            setTitleClickHandler(str2);
            ((TextView) getActionBar().getCustomView().findViewById(R.id.title)).setText(str);
        }
    }

    public void onSetIcon(List<JsIconItem> list) {
    }

    /**
     * Stores the page's icon list and rebuilds the menu through onCreateOptionsMenu; a null list
     * is ignored, so earlier icons stay until the next page start clears them.
     */
    public void onSetIcon(SetIconCommand.IconList iconList) {
        if (PatchProxy.isSupport(new Object[]{iconList}, this, changeQuickRedirect, false, "3fdb3639d966acde6bfa9ed3777791eb", 4611686018427387904L, new Class[]{SetIconCommand.IconList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iconList}, this, changeQuickRedirect, false, "3fdb3639d966acde6bfa9ed3777791eb", new Class[]{SetIconCommand.IconList.class}, Void.TYPE);
        } else if (iconList != null) {
            this.iconItems = iconList.getData();
            invalidateOptionsMenu();
        }
    }

    /**
     * 0 shows the action bar and any other value hides it.
     */
    public void onNavigationBarHidden(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "11903e617a0b504ad1cf3f7038a2d7ec", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "11903e617a0b504ad1cf3f7038a2d7ec", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i == 0) {
            getActionBar().show();
        } else {
            getActionBar().hide();
        }
    }

    public void onBackgroundColorChange(int i) {
    }

    /**
     * Stores the state in the touch listener, creating it on first use; ScrollTouchListener lets
     * move events through only when the state is 1.
     */
    public void onScrollEnableChanged(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d6ab2dbe4c04337432b055d74ac594a2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d6ab2dbe4c04337432b055d74ac594a2", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.touchListener == null) {
            this.touchListener = new ScrollTouchListener();
        }
        this.touchListener.scrollState = i;
    }

    public void onBouncesEnableChanged(int i) {
    }

    public void onStatusBarStyleChanged(int i) {
    }

    /**
     * The controller's long id is narrowed with an int cast, which keeps only the low 32 bits.
     */
    public int getCurCityId() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42318b533f83e4ac43eae746e4b14a3d", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42318b533f83e4ac43eae746e4b14a3d", new Class[0], Integer.TYPE)).intValue() : (int) this.cityController.getCityId();
    }

    public int getLocCityId() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10609bff4fd9ca88319d94df9245fbf8", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10609bff4fd9ca88319d94df9245fbf8", new Class[0], Integer.TYPE)).intValue() : (int) this.cityController.getLocateCityId();
    }

    public String getCurCityName() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0331da4c20a0778af6078aeefe9fa8a1", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0331da4c20a0778af6078aeefe9fa8a1", new Class[0], String.class) : this.cityController.getCityName();
    }

    /**
     * Looks up the located city by id and returns an empty string instead of null when the
     * controller has no such city.
     */
    public String getLocCityName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63ad49ba121691a51d083f7a152d16ab", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63ad49ba121691a51d083f7a152d16ab", new Class[0], String.class);
        }
        City city = this.cityController.getCity(this.cityController.getLocateCityId());
        return city != null ? city.name : "";
    }

    /**
     * -1 stands for no signed-in user, both when the user center is missing and when it has no
     * user.
     */
    public String getMUserId() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0487f307c4a72d63ea1c588d42745830", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0487f307c4a72d63ea1c588d42745830", new Class[0], String.class) : (this.userCenter == null || this.userCenter.getUser() == null) ? "-1" : String.valueOf(this.userCenter.getUser().id);
    }

    /**
     * Returns an empty string when no uuid provider was obtained.
     */
    public String getUuid() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e84c97c831e78691cc9645f13ab24207", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e84c97c831e78691cc9645f13ab24207", new Class[0], String.class) : this.uuidProvider != null ? this.uuidProvider.getUuid() : "";
    }

    /**
     * Returns an empty string when no fingerprint manager was obtained.
     */
    public String onGetFingerprint() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0bae52a72bde21e30b41e7d3d4a1e29", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0bae52a72bde21e30b41e7d3d4a1e29", new Class[0], String.class) : this.fingerprintManager != null ? this.fingerprintManager.fingerprint() : "";
    }

    public void onPublishMessage(String str, Object obj) {
        if (PatchProxy.isSupport(new Object[]{str, obj}, this, changeQuickRedirect, false, "85fbecd60aced443f11a53e753255a69", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, obj}, this, changeQuickRedirect, false, "85fbecd60aced443f11a53e753255a69", new Class[]{String.class, Object.class}, Void.TYPE);
        } else if (this.messageSubscriptions == null) {
            this.messageSubscriptions = new HashMap<>();
        }
    }

    /**
     * Records which string to send back when event str fires. Subscribing the same event again
     * replaces the earlier value, so each event has at most one subscriber.
     */
    public void onSubscribeMessage(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "b340bac2e3487ab5288096c299dd7409", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "b340bac2e3487ab5288096c299dd7409", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        if (this.messageSubscriptions == null) {
            this.messageSubscriptions = new HashMap<>();
        }
        this.messageSubscriptions.put(str, str2);
    }

    /**
     * Returns false at once when nothing is subscribed. It first treats str2 as an event name and
     * removes it, returning true if that removed a non-empty value; otherwise it looks for the
     * first event whose value equals str, removes it and returns true. With subscriptions appear
     * to cb1, a call with cb1 and x misses on x, then finds cb1 under appear and removes it.
     */
    public boolean onUnsubscribeMessage(String str, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, str2}, this, changeQuickRedirect, false, "b1e9be5a7152b303a97bbfdda3a0a3f2", 4611686018427387904L, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{str, str2}, this, changeQuickRedirect, false, "b1e9be5a7152b303a97bbfdda3a0a3f2", new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue();
        }
        if (this.messageSubscriptions == null || this.messageSubscriptions.size() <= 0) {
            return false;
        }
        if (!TextUtils.isEmpty(this.messageSubscriptions.remove(str2))) {
            return true;
        }
        for (String str3 : this.messageSubscriptions.keySet()) {
            if (TextUtils.equals(this.messageSubscriptions.get(str3), str)) {
                // Returning right after the removal stops the keySet loop from continuing over a
                // modified map, which would throw ConcurrentModificationException.
                this.messageSubscriptions.remove(str3);
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a one-button dialog with the page's title, message and button label. It is skipped for
     * a null message, a detached fragment or a finishing activity, so no dialog is built for a
     * window that is going away.
     */
    public void onAlert(AlertMessage alertMessage, DialogInterface.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{alertMessage, onClickListener}, this, changeQuickRedirect, false, "dd7e2511ecfbc3fb1e927d6ac088d6d2", 4611686018427387904L, new Class[]{AlertMessage.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{alertMessage, onClickListener}, this, changeQuickRedirect, false, "dd7e2511ecfbc3fb1e927d6ac088d6d2", new Class[]{AlertMessage.class, DialogInterface.OnClickListener.class}, Void.TYPE);
        } else if (alertMessage != null && isAdded() && !getActivity().isFinishing()) {
            createAlertBuilder(alertMessage.title, alertMessage.message, alertMessage.button, null, onClickListener, null).create().show();
        }
    }

    /**
     * Passes a null listener, so tapping the button only dismisses the dialog.
     */
    public void onAlert(AlertMessage alertMessage) {
        if (PatchProxy.isSupport(new Object[]{alertMessage}, this, changeQuickRedirect, false, "b55bda55f07d6f6beb3d329e018111bb", 4611686018427387904L, new Class[]{AlertMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{alertMessage}, this, changeQuickRedirect, false, "b55bda55f07d6f6beb3d329e018111bb", new Class[]{AlertMessage.class}, Void.TYPE);
        } else {
            onAlert(alertMessage, null);
        }
    }

    /**
     * Two-button form of onAlert: the ok label gets the first listener and the cancel label the
     * second, and a button with an empty label is left out.
     */
    public void onConfirm(ConfirmMessage confirmMessage, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        if (PatchProxy.isSupport(new Object[]{confirmMessage, onClickListener, onClickListener2}, this, changeQuickRedirect, false, "7d7751eacf80243e950e632bf3c660af", 4611686018427387904L, new Class[]{ConfirmMessage.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{confirmMessage, onClickListener, onClickListener2}, this, changeQuickRedirect, false, "7d7751eacf80243e950e632bf3c660af", new Class[]{ConfirmMessage.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE);
        } else if (confirmMessage != null && isAdded() && !getActivity().isFinishing()) {
            createAlertBuilder(confirmMessage.title, confirmMessage.message, confirmMessage.okButton, confirmMessage.cancelButton, onClickListener, onClickListener2).create().show();
        }
    }

    /**
     * Reads what is currently typed in the latest prompt dialog; before any prompt has been shown
     * it returns an empty string.
     */
    public String onGetPromptMessage() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2093d89538913a7edbb509d11a25e28c", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2093d89538913a7edbb509d11a25e28c", new Class[0], String.class) : this.promptEditText == null ? "" : this.promptEditText.getText().toString();
    }

    /**
     * Inflates a fresh editor view for each prompt and replaces promptView and promptEditText, so
     * onGetPromptMessage reads the newest one. The field starts empty with the message's
     * placeHolder as hint, and touches outside do not cancel the dialog.
     */
    public void onPrompt(PromptMessage promptMessage, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        if (PatchProxy.isSupport(new Object[]{promptMessage, onClickListener, onClickListener2}, this, changeQuickRedirect, false, "9312417fcdd3f8e6f239a37ff231e119", 4611686018427387904L, new Class[]{PromptMessage.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{promptMessage, onClickListener, onClickListener2}, this, changeQuickRedirect, false, "9312417fcdd3f8e6f239a37ff231e119", new Class[]{PromptMessage.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, Void.TYPE);
        } else if (promptMessage != null && isAdded() && !getActivity().isFinishing()) {
            this.promptView = LayoutInflater.from(getActivity()).inflate(R.layout.webview_editor_layout, (ViewGroup) null);
            this.promptEditText = (EditText) this.promptView.findViewById(R.id.webview_editor);
            this.promptEditText.setText("");
            this.promptEditText.setHint(promptMessage.placeHolder);
            AlertDialog.Builder createAlertBuilder = createAlertBuilder(promptMessage.title, promptMessage.message, promptMessage.okButton, promptMessage.cancelButton, onClickListener, onClickListener2);
            createAlertBuilder.setView(this.promptView);
            AlertDialog create = createAlertBuilder.create();
            create.setCanceledOnTouchOutside(false);
            create.show();
        }
    }

    /**
     * Shared builder for the bridge dialogs. An empty title falls back to the tip string, each
     * button is added only when its label is non-empty, and back-press cancellation is off so the
     * page learns the user's choice only through the button listeners.
     */
    private AlertDialog.Builder createAlertBuilder(String str, String str2, String str3, String str4, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onClickListener2) {
        if (PatchProxy.isSupport(new Object[]{str, str2, str3, str4, onClickListener, onClickListener2}, this, changeQuickRedirect, false, "0a32303873facbc510a6a9297d540ea2", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, AlertDialog.Builder.class)) {
            return (AlertDialog.Builder) PatchProxy.accessDispatch(new Object[]{str, str2, str3, str4, onClickListener, onClickListener2}, this, changeQuickRedirect, false, "0a32303873facbc510a6a9297d540ea2", new Class[]{String.class, String.class, String.class, String.class, DialogInterface.OnClickListener.class, DialogInterface.OnClickListener.class}, AlertDialog.Builder.class);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(TextUtils.isEmpty(str) ? getString(R.string.tip) : str);
        builder.setMessage(str2);
        if (!TextUtils.isEmpty(str3)) {
            builder.setPositiveButton(str3, onClickListener);
        }
        if (!TextUtils.isEmpty(str4)) {
            builder.setNegativeButton(str4, onClickListener2);
        }
        builder.setCancelable(false);
        return builder;
    }

    /**
     * Each resume tells subscribed pages the screen appeared.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9c6e5510d6b109f38288dba9968aaff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9c6e5510d6b109f38288dba9968aaff", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        notifyPageEvent("appear");
    }

    /**
     * foreground is false only when the last onStop found another app's activity on top, so this
     * sends foreground only when returning from outside the app.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29ec5accdefb030c3dff19441bed8986", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29ec5accdefb030c3dff19441bed8986", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        if (!this.foreground) {
            notifyPageEvent("foreground");
        }
    }

    /**
     * Checks whether the app is still on top before sending events: with another app's activity on
     * top the page gets background then disappear, while opening another screen of this app sends
     * disappear only. The stored flag lets the next onStart send the matching foreground event.
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a23bbc71a13856d1820822ff3c2d0a80", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a23bbc71a13856d1820822ff3c2d0a80", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        this.foreground = isAppOnForeground();
        if (!this.foreground) {
            notifyPageEvent("background");
        }
        notifyPageEvent("disappear");
    }

    // The app counts as foreground while the top task's activity belongs to this package.
    private boolean isAppOnForeground() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "595dd590f8a39b299d4e127a94b756e7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "595dd590f8a39b299d4e127a94b756e7", new Class[0], Boolean.TYPE)).booleanValue();
        }
        String packageName = getActivity().getPackageName();
        String topActivity = getTopActivityClassName();
        // A top class com.x.app.ui.Main counts as foreground for package com.x.app; an empty
        // package name or a null top activity counts as background.
        return !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(topActivity) && topActivity.startsWith(packageName);
    }

    private String getTopActivityClassName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a3c14248c45b342e01681bb0c960208", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a3c14248c45b342e01681bb0c960208", new Class[0], String.class);
        }
        // Asks for only the most recent task; the string activity is the value of
        // Context.ACTIVITY_SERVICE, and an empty list yields null.
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) getActivity().getSystemService("activity")).getRunningTasks(1);
        if (runningTasks != null && runningTasks.size() > 0) {
            return runningTasks.get(0).topActivity.getClassName();
        }
        return null;
    }

    /**
     * The new city id is not passed on; pages learn of the change only through the switchCity
     * event.
     */
    public void onCityChanged(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "55868390bb43682e06324701a8cbd18d", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "55868390bb43682e06324701a8cbd18d", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            notifyPageEvent("switchCity");
        }
    }

    /**
     * Sends the subscribed string for the event through jsBridge.jsResponseCallback. Nothing is
     * sent when there are no subscriptions, when the event has no or an empty value, or when the
     * name is not one of the six listed, so other names stored in the map are never fired from
     * here.
     */
    public final void notifyPageEvent(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "b2a7582ffa5219cb6b2744e67381a001", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "b2a7582ffa5219cb6b2744e67381a001", new Class[]{String.class}, Void.TYPE);
        } else if (this.messageSubscriptions != null && this.messageSubscriptions.size() > 0) {
            String str2 = this.messageSubscriptions.get(str);
            if (!TextUtils.isEmpty(str2)) {
                switch (str) {
                    case "appear":
                    case "foreground":
                    case "background":
                    case "disappear":
                    case "loginSuccess":
                    case "switchCity":
                        this.jsBridge.jsResponseCallback(str2);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Drops the page's icons and rebuilds the menu; onPageStarted calls it so icons belong to a
     * single page.
     */
    private void clearIconItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72e7fca973663a7e3e9b3e39cc0e5aaf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72e7fca973663a7e3e9b3e39cc0e5aaf", new Class[0], Void.TYPE);
            return;
        }
        this.iconItems = null;
        invalidateOptionsMenu();
    }

    /**
     * Installs a custom action bar view holding the close button, positioned with layout gravity
     * 5, which is Gravity.RIGHT. Tapping the button stops any load in progress and then finishes
     * the activity.
     */
    protected void initToolBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bab6e852428294137d9af946f2d4e617", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bab6e852428294137d9af946f2d4e617", new Class[0], Void.TYPE);
            return;
        }
        getActionBar().setDisplayShowCustomEnabled(true);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.actionbar_button, (ViewGroup) null);
        this.closeButton = (Button) inflate.findViewById(R.id.text);
        this.closeButton.setText(getString(R.string.close));
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(5);
        getActionBar().setCustomView(inflate, layoutParams);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (BaseWebFragment.this.webView != null) {
                    BaseWebFragment.this.webView.stopLoading();
                }
                BaseWebFragment.this.finishActivity();
            }
        });
    }

    protected String parseTargetUrl(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "9d7fcb7e69ffbd435679d9b8bbdac59c", 4611686018427387904L, new Class[]{Uri.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "9d7fcb7e69ffbd435679d9b8bbdac59c", new Class[]{Uri.class}, String.class);
        } else if (uri == null) {
            return "";
        } else {
            if (TextUtils.equals("imeituan", uri.getScheme().toLowerCase())) {
                if (TextUtils.isEmpty(uri.getQueryParameter("url"))) {
                    return "";
                }
                Uri.Builder buildUpon = Uri.parse(uri.getQueryParameter("url")).buildUpon();
                if (!TextUtils.isEmpty(uri.getQueryParameter("ieic"))) {
                    buildUpon.appendQueryParameter("ieic", uri.getQueryParameter("ieic"));
                }
                if (!TextUtils.isEmpty(uri.getQueryParameter("msid"))) {
                    buildUpon.appendQueryParameter("msid", uri.getQueryParameter("msid"));
                }
                return buildUpon.toString();
            }
            return uri.buildUpon().toString();
        }
    }

    /**
     * Passed as the fallback handler to each WebViewJavascriptBridge built in registerJsHandlers;
     * its handle method takes no action and sends no reply.
     */
    final class JsBridgeHandler implements WebViewJavascriptBridge.WVJBHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public JsBridgeHandler() {
            if (PatchProxy.isSupport(new Object[]{BaseWebFragment.this}, this, changeQuickRedirect, false, "bde246c9a3e860e1c06d61a8fed84221", 6917529027641081856L, new Class[]{BaseWebFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BaseWebFragment.this}, this, changeQuickRedirect, false, "bde246c9a3e860e1c06d61a8fed84221", new Class[]{BaseWebFragment.class}, Void.TYPE);
            }
        }

        public final void handle(String str, WebViewJavascriptBridge.WVJBResponseCallback responseCallback) {
        }
    }

    /**
     * Consumes move events, which stops the WebView scrolling, unless the page set scroll state 1.
     * Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; down, up and every other
     * action pass through.
     */
    private final class ScrollTouchListener implements View.OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Last value from onScrollEnableChanged; it starts at 0, which blocks moves.
         */
        int scrollState;

        public ScrollTouchListener() {
            if (PatchProxy.isSupport(new Object[]{BaseWebFragment.this}, this, changeQuickRedirect, false, "1eb85872b39c94ef9ae770c5d4ac00cd", 6917529027641081856L, new Class[]{BaseWebFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BaseWebFragment.this}, this, changeQuickRedirect, false, "1eb85872b39c94ef9ae770c5d4ac00cd", new Class[]{BaseWebFragment.class}, Void.TYPE);
            }
        }

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "70be3c51d11d3417e9e89f247c4d6a5a", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "70be3c51d11d3417e9e89f247c4d6a5a", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
            }
            switch (motionEvent.getAction()) {
                case 0:
                default:
                    return false;
                case 1:
                    return false;
                case 2:
                    if (1 != this.scrollState) {
                        return true;
                    }
                    return false;
            }
        }
    }

    /**
     * Steers in-page navigation, shows and hides the progress and error views, reinjects the
     * bridge after each page and reports load timing for group b.
     */
    private final class WebViewClientImpl extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WebViewClientImpl() {
            if (PatchProxy.isSupport(new Object[]{BaseWebFragment.this}, this, changeQuickRedirect, false, "07d6572da72f52c719ec70edb2f946ef", 6917529027641081856L, new Class[]{BaseWebFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BaseWebFragment.this}, this, changeQuickRedirect, false, "07d6572da72f52c719ec70edb2f946ef", new Class[]{BaseWebFragment.class}, Void.TYPE);
            }
        }

        /**
         * Links with an allowed app scheme go to handleUri instead of the WebView. Web links that
         * qualify for common parameters are cancelled and reissued through loadUrl so the new page
         * carries them too. Everything else, including URLs that throw while parsing, returns
         * false and the WebView loads it as it is.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
            if (PatchProxy.isSupport(new Object[]{webView, str}, this, changeQuickRedirect, false, "87f5dada9eb280b3bfd8e807da165c3d", 4611686018427387904L, new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{webView, str}, this, changeQuickRedirect, false, "87f5dada9eb280b3bfd8e807da165c3d", new Class[]{WebView.class, String.class}, Boolean.TYPE)).booleanValue();
            }
            super.shouldOverrideUrlLoading(webView, str);
            roboguice.util.Ln.v("shouldOverrideUrlLoading:" + str, new Object[0]);
            try {
                Uri parse = Uri.parse(str);
                if (!TextUtils.isEmpty(parse.getScheme())) {
                    if (HybridUrlRules.allowedSchemes.contains(parse.getScheme().toLowerCase())) {
                        BaseWebFragment.this.handleUri(parse);
                        return true;
                    } else if (HybridUrlRules.webSchemes.contains(parse.getScheme().toLowerCase()) && BaseWebFragment.this.shouldAppendParams(str)) {
                        BaseWebFragment.this.loadUrl(str);
                        return true;
                    }
                }
            } catch (Exception e) {
            }
            return false;
        }

        /**
         * Resets per-page state before the new page can talk to native code: the script back flag,
         * the progress bar, the menu icons and the timing start.
         */
        @Override
        public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            if (PatchProxy.isSupport(new Object[]{webView, str, bitmap}, this, changeQuickRedirect, false, "186013a625b83dbc60b65342f136f30c", 4611686018427387904L, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{webView, str, bitmap}, this, changeQuickRedirect, false, "186013a625b83dbc60b65342f136f30c", new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
                return;
            }
            super.onPageStarted(webView, str, bitmap);
            roboguice.util.Ln.v("onPageStarted:" + str, new Object[0]);
            BaseWebFragment.this.canGoBackInJs = false;
            if (BaseWebFragment.this.progressBar != null) {
                BaseWebFragment.this.progressBar.setVisibility(View.VISIBLE);
            }
            BaseWebFragment.this.clearIconItems();
            BaseWebFragment.this.loadStartTime = System.currentTimeMillis();
        }

        /**
         * Hides the progress bar, updates the close button, shows the error layout only if an
         * error was recorded during this load, and reports the success time for group b.
         * loadFailed is read before it is reset at the end, so an error earlier in the same load
         * suppresses the success report.
         */
        @Override
        public final void onPageFinished(WebView webView, String str) {
            if (PatchProxy.isSupport(new Object[]{webView, str}, this, changeQuickRedirect, false, "b8fcb672d9a167ee7db586c787c2c4a6", 4611686018427387904L, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{webView, str}, this, changeQuickRedirect, false, "b8fcb672d9a167ee7db586c787c2c4a6", new Class[]{WebView.class, String.class}, Void.TYPE);
                return;
            }
            super.onPageFinished(webView, str);
            roboguice.util.Ln.v("onPageFinished:" + str, new Object[0]);
            BaseWebFragment.this.hideProgressBar();
            BaseWebFragment.this.updateBackButton(webView, str);
            // inject the bridge script once the page has settled, then re-register the handlers
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6f94890d4c4d5860f9193d2e7654953", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6f94890d4c4d5860f9193d2e7654953", new Class[0], Void.TYPE);
                    } else if (BaseWebFragment.this.getActivity() != null && !BaseWebFragment.this.getActivity().isFinishing() && BaseWebFragment.this.webView != null) {
                        // Runs 300 ms later and only while the activity is alive and the WebView
                        // still exists, since the screen may have closed meanwhile.
                        String bridgeScript = HybridUrlRules.readStreamToString(BaseWebFragment.this.getResources().openRawResource(R.raw.webview_javascript_bridge));
                        BaseWebFragment.this.webView.loadUrl("javascript:" + bridgeScript);
                        BaseWebFragment.this.registerJsHandlers();
                    }
                }
            }, 300L);
            // A string URLUtil does not accept as a URL leaves the error layout as it was.
            if (URLUtil.isValidUrl(str)) {
                BaseWebFragment.this.errorLayout.setVisibility(BaseWebFragment.this.loadFailed ? View.VISIBLE : View.GONE);
            }
            if (!(BaseWebFragment.this.travelHelper == null || TextUtils.isEmpty(BaseWebFragment.this.abGroup))) {
                if ("b".equals(BaseWebFragment.this.abGroup)) {
                    if (!BaseWebFragment.this.loadFailed) {
                        // A page started at 1000 ms and finished at 1450 ms reports status 200
                        // with 450 ms.
                        BaseWebFragment.this.travelHelper.reportUrlVisit(str, 200, (int) (System.currentTimeMillis() - BaseWebFragment.this.loadStartTime));
                    }
                }
            }
            BaseWebFragment.this.loadFailed = false;
        }

        /**
         * Shows the error layout and marks the load failed, so onPageFinished keeps it visible and
         * skips the success report. In group b the failing URL is reported with the WebView error
         * code minus 600, so ERROR_HOST_LOOKUP, which is -2, becomes -602.
         */
        @Override
        public final void onReceivedError(WebView webView, int i, String str, String str2) {
            if (PatchProxy.isSupport(new Object[]{webView, new Integer(i), str, str2}, this, changeQuickRedirect, false, "9bfe959dba79e5454eff2d739918a4bf", 4611686018427387904L, new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{webView, new Integer(i), str, str2}, this, changeQuickRedirect, false, "9bfe959dba79e5454eff2d739918a4bf", new Class[]{WebView.class, Integer.TYPE, String.class, String.class}, Void.TYPE);
                return;
            }
            super.onReceivedError(webView, i, str, str2);
            BaseWebFragment.this.errorLayout.setVisibility(View.VISIBLE);
            BaseWebFragment.this.loadFailed = true;
            if (!(BaseWebFragment.this.travelHelper == null || TextUtils.isEmpty(BaseWebFragment.this.abGroup))) {
                if ("b".equals(BaseWebFragment.this.abGroup)) {
                    BaseWebFragment.this.travelHelper.reportUrlVisit(str2, i - 600, (int) (System.currentTimeMillis() - BaseWebFragment.this.loadStartTime));
                    BaseWebFragment.this.loadFailed = true;
                }
            }
        }

        /**
         * Handled like a load error: error layout, failed flag and, in group b, a report with the
         * primary SSL error minus 699, so SSL_UNTRUSTED, which is 3, becomes -696.
         */
        @Override
        public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (PatchProxy.isSupport(new Object[]{webView, sslErrorHandler, sslError}, this, changeQuickRedirect, false, "80765fde7559585e193fc621ee3b29db", 4611686018427387904L, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{webView, sslErrorHandler, sslError}, this, changeQuickRedirect, false, "80765fde7559585e193fc621ee3b29db", new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE);
                return;
            }
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            BaseWebFragment.this.errorLayout.setVisibility(View.VISIBLE);
            BaseWebFragment.this.loadFailed = true;
            if (!(BaseWebFragment.this.travelHelper == null || TextUtils.isEmpty(BaseWebFragment.this.abGroup))) {
                if ("b".equals(BaseWebFragment.this.abGroup)) {
                    BaseWebFragment.this.travelHelper.reportUrlVisit(sslError.getUrl(), sslError.getPrimaryError() - 699, (int) (System.currentTimeMillis() - BaseWebFragment.this.loadStartTime));
                    BaseWebFragment.this.loadFailed = true;
                }
            }
        }
    }

    /**
     * Drives the progress bar, puts page titles in the action bar and turns script alert, confirm
     * and prompt calls into native dialogs, with prompts first offered to the two bridges as
     * message carriers.
     */
    private final class WebChromeClientImpl extends WebChromeClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        public WebChromeClientImpl() {
            if (PatchProxy.isSupport(new Object[]{BaseWebFragment.this}, this, changeQuickRedirect, false, "dabfdd273ea6746bd5e57c6a226b3435", 6917529027641081856L, new Class[]{BaseWebFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BaseWebFragment.this}, this, changeQuickRedirect, false, "dabfdd273ea6746bd5e57c6a226b3435", new Class[]{BaseWebFragment.class}, Void.TYPE);
            }
        }

        /**
         * At 100 the bar is hidden instead of filled; below that it tracks the percentage.
         */
        @Override
        public final void onProgressChanged(WebView webView, int i) {
            if (PatchProxy.isSupport(new Object[]{webView, new Integer(i)}, this, changeQuickRedirect, false, "673de9e210bc3900ea3e2010d51ae4aa", 4611686018427387904L, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{webView, new Integer(i)}, this, changeQuickRedirect, false, "673de9e210bc3900ea3e2010d51ae4aa", new Class[]{WebView.class, Integer.TYPE}, Void.TYPE);
            } else if (i == 100) {
                BaseWebFragment.this.hideProgressBar();
            } else if (BaseWebFragment.this.progressBar != null) {
                BaseWebFragment.this.progressBar.setProgress(i);
            }
        }

        /**
         * Posts to the UI thread and writes the title only while showTitle is set and the fragment
         * is added and visible. Without a usable custom title view, or when that view is gone and
         * a block_view exists, the plain action bar title is set; otherwise the custom title view
         * shows it, with no width cap while searchData is null.
         */
        @Override
        public final void onReceivedTitle(WebView webView, final String str) {
            if (PatchProxy.isSupport(new Object[]{webView, str}, this, changeQuickRedirect, false, "0a90e6f2414f0a0a3f1fb6d59725cd6a", 4611686018427387904L, new Class[]{WebView.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{webView, str}, this, changeQuickRedirect, false, "0a90e6f2414f0a0a3f1fb6d59725cd6a", new Class[]{WebView.class, String.class}, Void.TYPE);
                return;
            }
            super.onReceivedTitle(webView, str);
            if (!TextUtils.isEmpty(str) && BaseWebFragment.this.getActivity() != null) {
                BaseWebFragment.this.getActivity().runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd1fa24db7d7db832302a0660ea2012a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd1fa24db7d7db832302a0660ea2012a", new Class[0], Void.TYPE);
                        } else if (!BaseWebFragment.this.showTitle || !BaseWebFragment.this.isAdded() || BaseWebFragment.this.getActionBar() == null || !BaseWebFragment.this.isVisible()) {
                        } else {
                            View customView = BaseWebFragment.this.getActionBar().getCustomView();
                            if (customView == null || customView.findViewById(R.id.title) == null || (customView.findViewById(R.id.title).getVisibility() == View.GONE && customView.findViewById(R.id.block_view) != null)) {
                                BaseWebFragment.this.getActionBar().setTitle(str);
                                return;
                            }
                            TextView titleView = (TextView) customView.findViewById(R.id.title);
                            if (BaseWebFragment.this.searchData == null) {
                                titleView.setMaxWidth(Integer.MAX_VALUE);
                            }
                            if (!TextUtils.isEmpty(str)) {
                                titleView.setText(str);
                                titleView.setVisibility(View.VISIBLE);
                            } else {
                                titleView.setText("");
                                titleView.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }
        }

        /**
         * Replaces the script alert with a native one-button dialog that cannot be cancelled, so
         * the script stays paused until OK confirms the JsResult. A failure to show is logged and
         * true is still returned.
         */
        @Override
        public final boolean onJsAlert(WebView webView, String str, String str2, final JsResult jsResult) {
            if (PatchProxy.isSupport(new Object[]{webView, str, str2, jsResult}, this, changeQuickRedirect, false, "d35d8ddc2ae619ffa7a2ce9fedffd150", 4611686018427387904L, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{webView, str, str2, jsResult}, this, changeQuickRedirect, false, "d35d8ddc2ae619ffa7a2ce9fedffd150", new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE)).booleanValue();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            builder.setTitle(R.string.dialog_title_tips);
            builder.setMessage(str2);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "0774d82ee4bca482adf82685312b8967", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "0774d82ee4bca482adf82685312b8967", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        jsResult.confirm();
                    }
                }
            });
            builder.setCancelable(false);
            builder.create();
            try {
                builder.show();
            } catch (Exception e) {
                roboguice.util.Ln.v(e);
            }
            return true;
        }

        /**
         * Same as onJsAlert with an extra cancel action in the neutral slot; it cancels the
         * JsResult, which makes the script's confirm return false.
         */
        @Override
        public final boolean onJsConfirm(WebView webView, String str, String str2, final JsResult jsResult) {
            if (PatchProxy.isSupport(new Object[]{webView, str, str2, jsResult}, this, changeQuickRedirect, false, "67aa7ba19bfec005830ffdec440d1cfe", 4611686018427387904L, new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{webView, str, str2, jsResult}, this, changeQuickRedirect, false, "67aa7ba19bfec005830ffdec440d1cfe", new Class[]{WebView.class, String.class, String.class, JsResult.class}, Boolean.TYPE)).booleanValue();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
            builder.setTitle(R.string.dialog_title_tips);
            builder.setMessage(str2);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "4f3a4d8b58bbc6c39b3f6ec6cb81da9a", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "4f3a4d8b58bbc6c39b3f6ec6cb81da9a", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        jsResult.confirm();
                    }
                }
            });
            builder.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "c9f84b65cb871b8676e4feefc806d938", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "c9f84b65cb871b8676e4feefc806d938", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        jsResult.cancel();
                    }
                }
            });
            builder.setCancelable(false);
            builder.create();
            try {
                builder.show();
            } catch (Exception e) {
                roboguice.util.Ln.v(e);
            }
            return true;
        }

        /**
         * Prompt calls double as the message channel for both bridges. A message the JsBridge
         * parser reads with module, method and callback id goes to jsBridge; failing that, the
         * WebViewJavascriptBridge may claim it; either way the prompt is confirmed without a
         * dialog. Only unclaimed prompts show a real input dialog seeded with the default value
         * str3.
         */
        @Override
        public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, final JsPromptResult jsPromptResult) {
            if (PatchProxy.isSupport(new Object[]{webView, str, str2, str3, jsPromptResult}, this, changeQuickRedirect, false, "4e0149d3031b93f3b9a83830dc56b600", 4611686018427387904L, new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{webView, str, str2, str3, jsPromptResult}, this, changeQuickRedirect, false, "4e0149d3031b93f3b9a83830dc56b600", new Class[]{WebView.class, String.class, String.class, String.class, JsPromptResult.class}, Boolean.TYPE)).booleanValue();
            }
            JsMessage jsMessage = new JsMessageParserImpl().get(str2);
            if (jsMessage != null && BaseWebFragment.this.jsBridge != null && !TextUtils.isEmpty(jsMessage.getModule()) && !TextUtils.isEmpty(jsMessage.getMethod()) && !TextUtils.isEmpty(jsMessage.getCallbackId())) {
                BaseWebFragment.this.jsBridge.handleMessageFromJs(str2);
                jsPromptResult.confirm();
                return true;
            } else if (BaseWebFragment.this.webViewBridge != null && BaseWebFragment.this.webViewBridge._handleMessageFromJs(str2)) {
                jsPromptResult.confirm();
                return true;
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
                builder.setTitle(R.string.dialog_title_tips);
                builder.setMessage(str2);
                final EditText editText = new EditText(webView.getContext());
                editText.setText(str3);
                builder.setView(editText);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "517c4b5087f1466183e1e334708ae2e3", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "517c4b5087f1466183e1e334708ae2e3", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        } else {
                            // OK returns the typed text as the prompt's value, while cancel makes
                            // the script's prompt return null.
                            jsPromptResult.confirm(editText.getText().toString());
                        }
                    }
                });
                builder.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "557eaf864b51fb3022f316053dff0061", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "557eaf864b51fb3022f316053dff0061", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                        } else {
                            jsPromptResult.cancel();
                        }
                    }
                });
                builder.setCancelable(false);
                builder.create();
                try {
                    builder.show();
                } catch (Exception e) {
                    roboguice.util.Ln.v(e);
                }
                return true;
            }
        }

        /**
         * Console output that the shared WebViewUtils hook claims for the current page URL is
         * consumed; the rest goes to default console handling.
         */
        @Override
        public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (PatchProxy.isSupport(new Object[]{consoleMessage}, this, changeQuickRedirect, false, "d3dfdc488880293f4ebdce7213d8a144", 4611686018427387904L, new Class[]{ConsoleMessage.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{consoleMessage}, this, changeQuickRedirect, false, "d3dfdc488880293f4ebdce7213d8a144", new Class[]{ConsoleMessage.class}, Boolean.TYPE)).booleanValue();
            }
            if (com.meituan.android.base.util.WebViewUtils.interceptConsoleMessage(BaseWebFragment.this.webView.getUrl(), consoleMessage.message())) {
                return true;
            }
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * Hands a download link to the system as a view intent instead of downloading inside the
     * WebView; user agent, content disposition, type and length are not used.
     */
    private final class DownloadListenerImpl implements DownloadListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DownloadListenerImpl() {
            if (PatchProxy.isSupport(new Object[]{BaseWebFragment.this}, this, changeQuickRedirect, false, "f4d910b6c5e67192f2c1a40e8460b2b9", 6917529027641081856L, new Class[]{BaseWebFragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BaseWebFragment.this}, this, changeQuickRedirect, false, "f4d910b6c5e67192f2c1a40e8460b2b9", new Class[]{BaseWebFragment.class}, Void.TYPE);
            }
        }

        @Override
        public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
            if (PatchProxy.isSupport(new Object[]{str, str2, str3, str4, new Long(j)}, this, changeQuickRedirect, false, "b4f95bac3b7ddd49b828373ab3a93d7b", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, str2, str3, str4, new Long(j)}, this, changeQuickRedirect, false, "b4f95bac3b7ddd49b828373ab3a93d7b", new Class[]{String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE);
                return;
            }
            Uri parse = Uri.parse(str);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            BaseWebFragment.this.startActivity(intent);
        }
    }
}
