/*
 * Logs selected network calls through LoganTracer and keeps the last captured exchange for each
 * monitored endpoint. A static table maps URL path fragments to MonitorRule objects; it is filled
 * in the static initializer and can be extended through registerRule. For each request, intercept
 * first lets the chain send it, then picks a rule whose fragment occurs in the URL. It logs the
 * method and URL, optionally the headers and decoded request body, and optionally the response
 * text. Reading the response body consumes it, so the response is returned wrapped around an
 * in-memory copy, and the texts are stored in the rule for build to turn into a report string.
 */
package com.meituan.android.travel.monitor;

import android.support.annotation.Nullable;

import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Header;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own: every instance consults the same static rule table, so all
 * interceptors share the rules and their captures.
 */
public final class TravelNetLogInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by a path fragment rather than a full URL; intercept matches keys by substring,
     * findRule by exact key, and registerRule writes under the class lock.
     */
    private static Map<String, MonitorRule> monitorRules;

    /**
     * 用于保存请求-响应日志的结构体
     */
    public static class MonitorRule {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean enabled;
        /**
         * Chosen per rule: logRequest adds headers and body to the log, logResponse reads and logs
         * the response text.
         */
        private boolean logRequest, logResponse;
        /**
         * url, requestBody and responseBody hold the last exchange captured by intercept; title
         * tags every log line written for the rule.
         */
        private String title, url, requestBody, responseBody;
        /**
         * Extra key/value pairs that build passes to the report builder alongside the capture.
         */
        private Map<String, String> params;

        // The third flag is not passed on: responses are always logged.
        public MonitorRule(String title, boolean logRequest, boolean logResponse) {
            // The delegation also leaves enabled false, and the patch dispatch below runs only
            // after that constructor has already set the fields.
            this(title, logRequest, true, false);
            if (PatchProxy.isSupport(new Object[]{title, new Byte(logRequest ? (byte) 1 : (byte) 0), new Byte((byte) 1)}, this, changeQuickRedirect, false, "3710cf4be17ac3a22c92466a18ae4c82", 6917529027641081856L, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title, new Byte(logRequest ? (byte) 1 : (byte) 0), new Byte((byte) 1)}, this, changeQuickRedirect, false, "3710cf4be17ac3a22c92466a18ae4c82", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            }
        }

        /**
         * This constructor is the only one that sets enabled from an argument, and it is used that
         * way only by the category entry in the static table.
         */
        public MonitorRule(String title, boolean logRequest, boolean logResponse, boolean enabled) {
            // When PatchProxy reports a replacement, the arguments go to it with booleans boxed as
            // bytes 1 or 0, and the field setup below is skipped.
            if (PatchProxy.isSupport(new Object[]{title, new Byte(logRequest ? (byte) 1 : (byte) 0), new Byte(logResponse ? (byte) 1 : (byte) 0), new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3a46435341bbfdad1cf3558965b2a39e", 6917529027641081856L, new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title, new Byte(logRequest ? (byte) 1 : (byte) 0), new Byte(logResponse ? (byte) 1 : (byte) 0), new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "3a46435341bbfdad1cf3558965b2a39e", new Class[]{String.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
                return;
            }
            this.enabled = false;
            // params starts empty, so addParam and build can use it without null checks.
            this.params = new HashMap<String, String>();
            this.title = title;
            this.logRequest = logRequest;
            this.logResponse = logResponse;
            this.enabled = enabled;
        }

        /**
         * Overwrites all three fields together, so a rule holds only the latest matching exchange.
         * A null body means that side was not logged or had no body. The lock is shared with the
         * getters, so readers on other threads see what the network thread wrote.
         */
        public final synchronized void setCapture(String url, String requestBody, String responseBody) {
            this.url = url;
            this.requestBody = requestBody;
            this.responseBody = responseBody;
        }

        /**
         * Returns the rule itself for chaining, e.g. rule.addParam("a", "1").addParam("b", "2"); a
         * repeated key replaces its earlier value.
         */
        public final synchronized MonitorRule addParam(String param, String value) {
            if (PatchProxy.isSupport(new Object[]{param, value}, this, changeQuickRedirect, false, "3521d79257775895967282ec586f79d3", 4611686018427387904L, new Class[]{String.class, String.class}, MonitorRule.class)) {
                return (MonitorRule) PatchProxy.accessDispatch(new Object[]{param, value}, this, changeQuickRedirect, false, "3521d79257775895967282ec586f79d3", new Class[]{String.class, String.class}, MonitorRule.class);
            }
            params.put(param, value);
            return this;
        }

        public final synchronized String getUrl() {
            return this.url;
        }

        public final synchronized String getResponseBody() {
            return this.responseBody;
        }

        /**
         * True when no response text is held: no matching request has completed yet, the last one
         * had no response body, or response logging is off for the rule.
         */
        public final synchronized boolean isResponseMissing() {
            return this.responseBody == null;
        }

        /**
         * Combines the latest capture with params through MonitorTypes.Builder; fields that are
         * still null because nothing matched yet are passed on as null.
         */
        public final synchronized String build() {

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a4651e733e5a29b677e9bea59b74281", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a4651e733e5a29b677e9bea59b74281", new Class[0], String.class);
            }
            MonitorTypes.Builder builder = new MonitorTypes.Builder();

            builder.url = url;
            builder.request = requestBody;
            builder.response = responseBody;
            return builder.params(params).build();
        }

        /**
         * Static accessors for the private flags dereference the rule, so callers must pass a
         * non-null one, as intercept does after its null check.
         */
        public static boolean shouldLogRequest(MonitorRule rule) {
            return rule.logRequest;
        }

        public static boolean shouldLogResponse(MonitorRule rule) {
            return rule.logResponse;
        }

        public static String getTitle(MonitorRule rule) {
            return rule.title;
        }

    }

    static {
        // The table is filled here only when no patch replaces the initializer; otherwise the body
        // below does not run.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "919370afe501534354992dc17bab361f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "919370afe501534354992dc17bab361f", new Class[0], Void.TYPE);
        } else {
            // Eighteen fixed endpoints. Each logs its response, only the two ticket trade
            // endpoints also log headers and request body, and only the category entry is created
            // with enabled true.
            monitorRules = new HashMap<String, MonitorRule>() {
                {
                    this.put("api/v1/trip/home/modules", new MonitorRule("周边游首页模块列表", false, true));
                    this.put("v3/trip/cate/home", new MonitorRule("周边游首页品类区模块", false, true, true));
                    this.put("v3/trip/home/recommend", new MonitorRule("周边游首页猜你喜欢模块", false, true));
                    this.put("v2/trip/home/banner", new MonitorRule("周边游首页广告位模块", false, true));
                    this.put("v1/trip/commonAds", new MonitorRule("周边游首页悬浮和弹窗广告", false, true));
                    this.put("v2/trip/home/topics", new MonitorRule("周边游首页运营广告", false, true));
                    this.put("v1/destination/home/titlebar", new MonitorRule("周边游首页/目的地搜索框信息", false, true));
                    this.put("v4/destination/modules", new MonitorRule("目的地页/馆模块顺序", false, true));
                    this.put("api/v1/destination/cate", new MonitorRule("目的地页品类区模块顺序", false, true));
                    this.put("v1/destination/scenic/rank", new MonitorRule("目的地馆景点排行榜模块", false, true));
                    this.put("v1/destination/map/search/home", new MonitorRule("目的地页/馆地图模块", false, true));
                    this.put("v1/dest/popularRankList", new MonitorRule("目的地页本周人气榜模块", false, true));
                    this.put("v5/trip/poi/photo", new MonitorRule("Poi详情页头图模块", false, true));
                    this.put("v1/scenic/poi/detail/info", new MonitorRule("Poi详情页基础信息模块", false, true));
                    this.put("v2/scenic/shelf/recommend", new MonitorRule("Poi详情页Acme推荐模块", false, true));
                    this.put("v3/scenic/shelf/full", new MonitorRule("Poi详情页货架模块", false, true));
                    this.put("trade/ticket/api/book_require/query/v5", new MonitorRule("门票填单页BookRequire", true, true));
                    this.put("trade/ticket/api/price_stock/query/v6", new MonitorRule("门票填单页PriceStock", true, true));
                }
            };
        }
    }

    /**
     * All configuration lives in the static table, so construction only passes through the patch
     * hook.
     */
    public TravelNetLogInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f888be468b7a8a0c022347692e0f373a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f888be468b7a8a0c022347692e0f373a", new Class[0], Void.TYPE);
        }
    }

    /**
     * A URL that is already present gets the new rule, and the old rule and its capture drop out
     * of the table.
     */
    public static synchronized void registerRule(String url, MonitorRule rule) {
        if (PatchProxy.isSupport(new Object[]{url, rule}, null, changeQuickRedirect, true, "57591abc03b38facea1ccf6ed386ee27", 4611686018427387904L, new Class[]{String.class, MonitorRule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, rule}, null, changeQuickRedirect, true, "57591abc03b38facea1ccf6ed386ee27", new Class[]{String.class, MonitorRule.class}, Void.TYPE);
        } else {
            monitorRules.put(url, rule);
        }
    }

    /**
     * Exact key lookup, so pass the fragment used at registration: findRule("v3/trip/cate/home")
     * finds the rule, while a full request URL returns null.
     */
    public static synchronized MonitorRule findRule(String url) {
        return PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "7f8ef49326ef4985fa6d9e4bfdf04d56", 4611686018427387904L, new Class[]{String.class}, MonitorRule.class) ? (MonitorRule) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "7f8ef49326ef4985fa6d9e4bfdf04d56", new Class[]{String.class}, MonitorRule.class) : monitorRules.get(url);
    }

    /**
     * Does nothing beyond the patch hook, but calling any static method forces class
     * initialization, so this runs the static block and builds the table before the first request.
     */
    public static synchronized void warmUp() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d93fd4f08b5b24cf6b4d5a2fb236684f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d93fd4f08b5b24cf6b4d5a2fb236684f", new Class[0], Void.TYPE);
        }
    }

    /**
     * Sends the request first and inspects it afterwards, so logging never alters the outgoing
     * request, and an IOException from proceed propagates with nothing logged.
     */
    public final RawResponse intercept(Interceptor.Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "6f9617ae0de87922b869b2c91f228dbb", 4611686018427387904L, new Class[]{Interceptor.Chain.class}, RawResponse.class)) {
            return (RawResponse) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "6f9617ae0de87922b869b2c91f228dbb", new Class[]{Interceptor.Chain.class}, RawResponse.class);
        }
        String requestStr = null;
        String responseStr = null;
        RawResponse response = null;
        Request request = chain.request();
        final RawResponse networkResponse = chain.proceed(request);
        String url = request.url();
        MonitorRule rule = null;
        // The rule lookup itself can be replaced by a patch; otherwise the table is scanned below.
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "bc959b79f21526092c1674315aa86706", 4611686018427387904L, new Class[]{String.class}, MonitorRule.class)) {
            rule = (MonitorRule) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "bc959b79f21526092c1674315aa86706", new Class[]{String.class}, MonitorRule.class);
        } else {
            // The first registered path contained in the request URL selects the rule
            Iterator<String> it = monitorRules.keySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String targetUrl = it.next();
                if (url.contains(targetUrl)) {
                    rule = monitorRules.get(targetUrl);
                    break;
                }
            }
        }
        // Unmatched URLs pass through untouched, with no logging and no capture.
        if (rule != null) {
            LoganTracer.writeLog("TravelMonitorNetLogInterceptor", MonitorRule.getTitle(rule), new StringBuilder().append(request.method()).append(" ").append(url).toString());
            if (MonitorRule.shouldLogRequest(rule)) {
                StringBuilder header = new StringBuilder();
                // Request text layout: headers# followed by one name:value line per header, then
                // RequestBody#<contentLength>, the decoded body and a newline.
                header.append("headers#");
                List<Header> headers = request.headers();
                int i = 0;
                // Headers are kept in list order, so a repeated header name gives one line per
                // value.
                while (i < headers.size()) {
                    Header h = headers.get(i);
                    header.append(h.getName()).append(":").append(h.getValue()).append("\n");
                    i++;
                }
                RequestBody body = request.body();
                // A request without a body, as GET usually is, records only its headers.
                if (body != null) {
                    header.append("RequestBody#" + body.contentLength() + ",");
                    okio.Buffer buffer = new okio.Buffer();
                    // Copies the body into an in-memory buffer; readUtf8 then drains it as UTF-8
                    // text.
                    body.writeTo(buffer.outputStream());
                    String rawBody = buffer.readUtf8();
                    try {
                        // Form bodies are URL-decoded for readability: a=1%2C2&b=x+y becomes
                        // a=1,2&b=x y. A malformed escape such as a trailing % makes decode throw
                        // IllegalArgumentException, and the raw text is logged instead.
                        header.append(URLDecoder.decode(rawBody, "UTF-8"));
                    } catch (IllegalArgumentException e) {
                        header.append(rawBody);
                    }
                    header.append("\n");
                }
                // The same text is logged and later stored as the rule's requestBody.
                requestStr = header.toString();
                LoganTracer.writeLog("TravelMonitorNetLogInterceptor", MonitorRule.getTitle(rule), requestStr);
            }
            // string() consumes the body, so from here the original stream cannot be handed on. A
            // null body skips this branch and returns the network response as is.
            if (MonitorRule.shouldLogResponse(rule) && networkResponse.body() != null) {
                final ResponseBody responseBody = networkResponse.body();
                if (responseBody != null) {
                    responseStr = responseBody.string();
                }
                LoganTracer.writeLog("TravelMonitorNetLogInterceptor", MonitorRule.getTitle(rule), responseStr);
                // The original body has been consumed, so the response is rebuilt around the read copy
                final InputStream source = new ByteArrayInputStream(responseStr.getBytes());
                final ResponseBody wrappedBody = new ResponseBody() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override // com.sankuai.meituan.retrofit2.ResponseBody
                    public final String contentType() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "940d9830f1527056bca797a0442df10c", 4611686018427387904L, new Class[0], String.class)) {
                            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "940d9830f1527056bca797a0442df10c", new Class[0], String.class);
                        }
                        // Type and length are reported from the original body, not recomputed from
                        // the copied bytes.
                        return responseBody.contentType();
                    }

                    @Override
                    public final long contentLength() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87ba74aa61728dc44469b8a2c1015306", 4611686018427387904L, new Class[0], Long.TYPE)) {
                            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87ba74aa61728dc44469b8a2c1015306", new Class[0], Long.TYPE)).longValue();
                        }
                        return responseBody.contentLength();
                    }

                    @Override
                    public final InputStream source() {
                        return source;
                    }

                    @Override
                    public final void close() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c8ec0d7ad3b5649ef28eabde802e8cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c8ec0d7ad3b5649ef28eabde802e8cf", new Class[0], Void.TYPE);
                        } else {
                            // Closing the wrapper releases the original network body.
                            responseBody.close();
                        }
                    }
                };
                // Mirrors the network response except for its body, so status, reason, URL and
                // headers reach the caller unchanged.
                response = new RawResponse() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final String url() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bed72b8c94f34619b9122a2bed5f8a0", 4611686018427387904L, new Class[0], String.class)) {
                            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bed72b8c94f34619b9122a2bed5f8a0", new Class[0], String.class);
                        }
                        return networkResponse.url();
                    }

                    @Override
                    public final int code() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3375bf1085ee63f086016b1873500d6", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3375bf1085ee63f086016b1873500d6", new Class[0], Integer.TYPE)).intValue();
                        }
                        return networkResponse.code();
                    }

                    @Override
                    public final String reason() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9264632739fed70f8e29328aa010c59f", 4611686018427387904L, new Class[0], String.class)) {
                            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9264632739fed70f8e29328aa010c59f", new Class[0], String.class);
                        }
                        return networkResponse.reason();
                    }

                    @Override
                    @Nullable
                    public final List<Header> headers() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "39df5b0a0b38ab77fd4bc1329481f321", 4611686018427387904L, new Class[0], List.class)) {
                            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "39df5b0a0b38ab77fd4bc1329481f321", new Class[0], List.class);
                        }
                        return networkResponse.headers();
                    }

                    @Override
                    public final ResponseBody body() {
                        return wrappedBody;
                    }
                };
            } else {
                // Response logging is off or there is no body, so nothing was consumed and the
                // original can be returned.
                response = networkResponse;
            }
            // Stored after logging, so requestStr is null when request logging is off and
            // responseStr is null when the response was not read.
            rule.setCapture(url, requestStr, responseStr);
        } else {
            response = networkResponse;
        }
        // Either the untouched network response or the wrapper around the copied body.
        return response;
    }
}
