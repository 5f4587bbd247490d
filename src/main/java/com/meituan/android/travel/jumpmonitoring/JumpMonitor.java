/*
 * Tracks in-app navigation jumps in one shared, click-ordered list of records. A click appends a
 * record, the start-activity hook stores the target uri on it, and creation of the activity that
 * opens stores that activity's page name on it. For web-view activities it also attaches a
 * listener that writes page-load errors into the record. handleActivityMonitor later takes out
 * every record started from a given activity and reports those that failed. Updates only ever
 * touch the most recent record, so the calls must come in the order click, startActivity, activity
 * creation.
 */
package com.meituan.android.travel.jumpmonitoring;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;

import com.meituan.android.base.knb.KNBFragment;
import com.meituan.android.base.knb.KNBWebViewActivity;
import com.meituan.android.hplus.blinker.WebViewInspector;
import com.meituan.android.travel.hybrid.TravelWebViewActivity;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.sankuai.meituan.android.knb.listener.OnWebClientListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The static methods all work on the list of the eagerly built instance from getInstance, never on
 * one made through the public constructor.
 */
@SuppressWarnings("ALL")
public final class JumpMonitor {
    /**
     * Read once when the class loads.
     */
    public static final boolean isDebug = CollectionUtils2.isDebugEnabled();
    private static JumpMonitor instance = new JumpMonitor();
    /**
     * New records are appended, updates go only to the last one, and handleActivityMonitor removes
     * the ones it collects.
     */
    private LinkedList<JumpMonitorData> monitorDataList;

    public JumpMonitor() {
        this.monitorDataList = new LinkedList<>();
    }

    public static JumpMonitor getInstance() {
        return instance;
    }

    /**
     * Record the JumpMonitor info when jump click.
     */
    public static synchronized void setClickJumpMonitor(JumpMonitorHelper.JumpInfo jumpInfo, Object... info) {
        // Several arguments are joined by their string values with ", " and the trailing separator
        // is cut off, so ("list", 3) gives "list, 3"; a single argument is turned into a string on
        // its own, so null gives "null".
        String additionalInfo;
        if (info.length > 1) {
            StringBuilder sb = new StringBuilder();
            for (Object obj : info) {
                sb.append(String.valueOf(obj)).append(", ");
            }
            additionalInfo = sb.substring(0, sb.length() - 2);
        } else {
            additionalInfo = String.valueOf(info[0]);
        }
        if (isDebug)
            new StringBuilder("setClickJumpMonitor: modelType=").append(jumpInfo).append(", additionalInfo=").append(additionalInfo);
        // A null jumpInfo adds no record, although the joined text has already been built.
        if (jumpInfo != null)
            JumpMonitor.getInstance().monitorDataList.add(new JumpMonitorData(jumpInfo, additionalInfo));
    }

    /**
     * Record the uri when startActivity.
     */
    public static synchronized void handleStartActivity(String uri) {
        if (isDebug)
            new StringBuilder("handleStartActivity: uri=").append(uri);
        LinkedList<JumpMonitorData> monitorDataList = JumpMonitor.getInstance().monitorDataList;
        // With no recorded click the uri is dropped.
        if (!monitorDataList.isEmpty()) {
            JumpMonitorData jumpMonitorData = monitorDataList.getLast();
            boolean valid = jumpMonitorData.isFresh();
            // The uri is stored only when the last record's isFresh() returns true; otherwise the
            // record keeps its earlier uri.
            if (valid)
                jumpMonitorData.uri = uri;
            if (isDebug)
                new StringBuilder("handleStartActivity: valid=").append(valid).append(", jumpMonitorData=").append(jumpMonitorData);
        }
    }

    /**
     * Whether the uri matches the last recorded jump.
     */
    public static synchronized boolean isMonitorUri(String Uri) {
        boolean isSameValidUri = false;
        if (isDebug)
            new StringBuilder("isMonitorUri: uri=").append(Uri);
        LinkedList<JumpMonitorData> monitorDataList = JumpMonitor.getInstance().monitorDataList;
        // An empty list gives false; otherwise the answer comes only from matchesUri on the last
        // record, so older records are never matched.
        if (!monitorDataList.isEmpty()) {
            JumpMonitorData jumpMonitorData = monitorDataList.getLast();
            isSameValidUri = jumpMonitorData.matchesUri(Uri);
            if (isDebug)
                new StringBuilder("isMonitorUri: isSameValidUri=").append(isSameValidUri);
        }
        return isSameValidUri;
    }

    public static synchronized void modifyMonitorDataToActivity(String uri, String toActivity) {
        // Passes null as the error, so a match also clears any error stored earlier on that
        // record.
        modifyMonitorData(uri, toActivity, null);
    }

    public static synchronized void modifyMonitorData(String uri, String toActivity, String errorMsg) {
        if (isDebug)
            new StringBuilder("modifyMonitorData: uri=").append(uri).append(", toActivity=").append(toActivity).append(", errorMsg=").append(errorMsg);
        LinkedList<JumpMonitorData> monitorDataList = JumpMonitor.getInstance().monitorDataList;
        if (!monitorDataList.isEmpty()) {
            JumpMonitorData jumpMonitorData = monitorDataList.getLast();
            boolean isSameValidUri = jumpMonitorData.matchesUri(uri);
            // Both fields are overwritten together, which is why the error callbacks below pass
            // the same toActivity again.
            if (isSameValidUri) {
                jumpMonitorData.toActivity = toActivity;
                jumpMonitorData.errorMsg = errorMsg;
            }
            if (isDebug)
                new StringBuilder("modifyMonitorData: isSameValidUri=").append(isSameValidUri).append(", jumpMonitorData=").append(jumpMonitorData);
        }
    }

    /**
     * ActivityLifecycleCallbacks#onActivityCreated
     */
    public static void handleEnterActivity(Activity activity) {
        Intent intent = activity.getIntent();
        // getDataString gives null when the intent carries no data uri.
        String uri = intent != null ? intent.getDataString() : null;
        if (isDebug)
            new StringBuilder("handleEnterActivity: activity=").append(activity).append(", uri=").append(uri);
        if (isMonitorUri(uri)) {
            // This page name becomes toActivity, which handleActivityMonitor later checks with
            // matchesTarget.
            String toActivity = JumpMonitorHelper.getPageName(activity.getClass());
            modifyMonitorDataToActivity(uri, toActivity);

            // 对于KNB内的网页，需要设置相应的OnWebClientListener监听网络请求的结果信息
            // post一次，等待KnbFragment的intent数据设置完成，不能立即操作
            if ((activity instanceof TravelWebViewActivity) || (activity instanceof KNBWebViewActivity)) {
                final Activity finalActivity = activity;
                final String finalUri = uri;
                final String finalToActivity = toActivity;
                // The Handler binds to the looper of the calling thread, so the runnable runs on a
                // later pass of that thread's message loop.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        KNBFragment knbFragment = findKnbFragment(finalActivity);
                        Context context = finalActivity;
                        // If no KNBFragment exists yet, no listener is attached and load errors
                        // for this page are never recorded.
                        if (knbFragment == null) {
                            return;
                        }
                        knbFragment.setOnWebClientListener(new OnWebClientListener() {
                            @Override
                            public boolean shouldOverrideUrlLoading(String url) {
                                return false;
                            }

                            @Override
                            public void onPageStarted(String url, Bitmap bitmap) {
                                // Page start and finish are forwarded to WebViewInspector with the
                                // fragment's view and do not change the record.
                                WebViewInspector.getInstance(context).onPageStarted(knbFragment.getView(), url);
                            }

                            @Override
                            public void onPageFinished(String url) {
                                WebViewInspector.getInstance(context).onPageFinished(knbFragment.getView(), url);
                            }

                            @Override
                            public void onReceivedError(int errorCode, String description, String failingUrl) {
                                // Error code -2 with description "net" gives "errorCode=-2,
                                // description=net, failingUrl=" followed by the url.
                                String errorMsg = "errorCode=" + errorCode
                                        + ", description=" + description
                                        + ", failingUrl=" + failingUrl;
                                if (isDebug)
                                    new StringBuilder("handleEnterActivity#onReceivedError: errorMsg=").append(errorMsg);
                                // This goes through matchesUri on the last record, so once a newer
                                // jump has been recorded the error is no longer written.
                                modifyMonitorData(finalUri, finalToActivity, errorMsg);
                            }

                            @Override
                            public void onReceivedSslError(SslErrorHandler handler, SslError error) {
                                String errorMsg = String.valueOf(error);
                                if (isDebug)
                                    new StringBuilder("handleEnterActivity#onReceivedSslError: errorMsg=").append(errorMsg);
                                // The SslError text is stored as the error message, which is
                                // enough for handleActivityMonitor to report the jump.
                                modifyMonitorData(finalUri, finalToActivity, errorMsg);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Report the failed jumps that started from the given activity.
     */
    public static synchronized void handleActivityMonitor(Activity activity) {
        String fromActivity = JumpMonitorHelper.getPageName(activity.getClass());
        List<JumpMonitorData> targetJumpMonitorDataList = new ArrayList<>();
        LinkedList<JumpMonitorData> monitorDataList = JumpMonitor.getInstance().monitorDataList;
        // Matches are gathered into a separate list first, so the shared list is not changed while
        // it is being walked.
        for (int i = 0, size = monitorDataList.size(); i < size; i++) {
            JumpMonitorData jumpMonitorData = monitorDataList.get(i);
            boolean isFromSame = jumpMonitorData.jumpInfo.matchesSource(fromActivity);
            if (isFromSame) {
                targetJumpMonitorDataList.add(jumpMonitorData);
            }
        }
        if (isDebug)
            new StringBuilder("handleActivityMonitor: fromActivity=").append(fromActivity).append(", targetJumpMonitorDataList.size=").append(targetJumpMonitorDataList.size());
        if (!TravelCompatUtils.isCollectionEmpty(targetJumpMonitorDataList)) {
            // All matching records are removed whether or not they get reported, so each record is
            // looked at only once.
            monitorDataList.removeAll(targetJumpMonitorDataList);
            for (JumpMonitorData jumpMonitorData : targetJumpMonitorDataList) {
                // A jump counts as failed when it carries an error message or when the page that
                // opened does not match the expected target; no error and a matching target means
                // nothing is reported.
                boolean isError = !TextUtils.isEmpty(jumpMonitorData.errorMsg)
                        || !jumpMonitorData.jumpInfo.matchesTarget(jumpMonitorData.toActivity);
                // 统计上报跳转错误信息
                if (isError) {
                    // The full record text goes into the report beside the source and target
                    // names.
                    TravelMonitor.reportActivityJump(jumpMonitorData.jumpInfo.getSourceName(), jumpMonitorData.jumpInfo.getTargetName(), jumpMonitorData.toString());
                }
                if (isDebug)
                    new StringBuilder("handleActivityMonitor: jumpMonitorData=").append(jumpMonitorData).append(", isError=").append(isError);
            }
        }
    }

    /**
     * Find {@link KNBFragment} from an activity.
     */
    public static KNBFragment findKnbFragment(Activity activity) {
        // Any other kind of activity gives null; otherwise the first KNBFragment in the support
        // fragment manager's list wins.
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof KNBFragment)
                    return ((KNBFragment) fragment);
            }
        }
        return null;
    }
}
