/*
 * Classifies an ad jump URL, reports the outcome to a TravelMonitor and writes a Logan trace line.
 * handleAdJump checks the URL in two stages, first its scheme and then its cityId query parameter,
 * and picks one of three ErrorType codes. Only a failing code adds a descriptive message, tied to
 * the network-log rule of the API path that serves that ad source. Nothing is reported or logged
 * when no monitor is passed.
 */
package com.meituan.android.travel.homepage.action;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.monitor.errortype.ErrorType;
import com.meituan.android.travel.utils.UrlUtils;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdJumpHandler {
    /**
     * Robust hot-patch hook. While it is null, each PatchProxy.isSupport check in this class falls
     * through to the original body. When a patch is installed, accessDispatch runs the patch
     * instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AdJumpHandler() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8db3f531ca99cf5aab26032bc70e9d7f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8db3f531ca99cf5aab26032bc70e9d7f", new Class[0], Void.TYPE);
        }
    }

    /**
     * sdkUrl is not a URL but a source tag such as "topBanner" or "popupAd". It picks the failure
     * message and serves as the Logan log tag, while url is the jump target being checked.
     */
    public static void handleAdJump(String sdkUrl, String url, TravelMonitor monitor) {

        if (PatchProxy.isSupport(new Object[]{sdkUrl, url, monitor}, (Object) null, changeQuickRedirect, true, "59e5542d7cddac35b843f6d716f86b64", 4611686018427387904L, new Class[]{String.class, String.class, TravelMonitor.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sdkUrl, url, monitor}, (Object) null, changeQuickRedirect, true, "59e5542d7cddac35b843f6d716f86b64", new Class[]{String.class, String.class, TravelMonitor.class}, Void.TYPE);
        } else {
            // A null monitor skips everything, including the Logan log at the end.
            if (null != monitor) {
                ErrorType.ErrorCode pageEndCode;
                if (PatchProxy.isSupport(new Object[]{url}, (Object) null, UrlUtils.changeQuickRedirect, true, "d62c013e6b348d2fbb7f4a9933275334", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? !((Boolean) PatchProxy.accessDispatch(new Object[]{url}, (Object) null, UrlUtils.changeQuickRedirect, true, "d62c013e6b348d2fbb7f4a9933275334", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : !UrlUtils.isHttpsUrl(url) && !UrlUtils.isHttpUrl(url) && !(PatchProxy.isSupport(new Object[]{url}, (Object) null, UrlUtils.changeQuickRedirect, true, "851385d7732ee2846340ddc2d4dd0bdc", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{url}, (Object) null, UrlUtils.changeQuickRedirect, true, "851385d7732ee2846340ddc2d4dd0bdc", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : !TextUtils.isEmpty(url) && !url.contains(" ") && url.length() > 10 && url.substring(0, 11).equalsIgnoreCase("imeituan://"))) {
                    pageEndCode = ErrorType.ErrorCode.ERROR_ILLEGAL_URL;
                    monitor.reportAdJump(false, pageEndCode);
                } else if (PatchProxy.isSupport(new Object[]{url, "cityId"}, (Object) null, UrlUtils.changeQuickRedirect, true, "37a8192e99750a26929b2616289f7eb7", 4611686018427387904L, new Class[]{String.class, String.class}, Boolean.TYPE) ? !((Boolean) PatchProxy.accessDispatch(new Object[]{url, "cityId"}, (Object) null, UrlUtils.changeQuickRedirect, true, "37a8192e99750a26929b2616289f7eb7", new Class[]{String.class, String.class}, Boolean.TYPE)).booleanValue() : TextUtils.isEmpty(url) || TextUtils.isEmpty(Uri.parse(url).getQueryParameter("cityId"))) {
                    pageEndCode = ErrorType.ErrorCode.ERROR_MISSING_PARAM;
                    monitor.reportAdJump(false, pageEndCode);
                } else {
                    pageEndCode = ErrorType.ErrorCode.SUCCESS;
                    monitor.reportAdJump(true, pageEndCode);
                }

                // Successful jumps get no message; only failures are routed by source tag.
                if (pageEndCode != ErrorType.ErrorCode.SUCCESS) {
                    // Topic and limit operation slots use the topics rule, banners use the banner
                    // rule, and float or popup ads use the commonAds rule; any other tag gets no
                    // message. The parameter key is the tag plus "_uri", so "topBanner" logs url
                    // under "topBanner_uri".
                    if (!"operationLimit".equals(sdkUrl) && !"operationTopic".equals(sdkUrl)) {
                        if ("middleBanner".equals(sdkUrl) || "topBanner".equals(sdkUrl)) {
                            monitor.reportAdJumpMessage("Banner跳转错误", TravelNetLogInterceptor.findRule("v2/trip/home/banner").addParam(sdkUrl + "_uri", url).build());
                        }

                        if ("floatAd".equals(sdkUrl) || "popupAd".equals(sdkUrl)) {
                            monitor.reportAdJumpMessage("悬浮或弹窗跳转错误", TravelNetLogInterceptor.findRule("v1/trip/commonAds").addParam(sdkUrl + "_uri", url).build());
                        }
                    } else {
                        monitor.reportAdJumpMessage("运营位跳转错误", TravelNetLogInterceptor.findRule("v2/trip/home/topics").addParam(sdkUrl + "_uri", url).build());
                    }
                }

                // Written for every jump that has a monitor, whether or not it failed.
                LoganTracer.writeLog(sdkUrl, "AdJumpClick", "url:" + url);
            }
        }
    }
}
