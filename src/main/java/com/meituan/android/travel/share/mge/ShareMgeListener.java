/*
 * Runs a share through the share library and records a statistics point for how it ended before
 * passing the result on. The constructor keeps the context and the bean. handleShareEvent stores
 * the caller's listener and starts ShareUtils.share with this object as the callback, so it must
 * be called before results arrive if the listener is to hear them. onShareResult then calls
 * trackShareEvent, which picks by channel and outcome, sends the success or failure params from
 * the bean's ShareMgeParams to AnalyseUtils.mge, and for a WeChat success can clear a flag in the
 * "setting" preferences. Only after that is the stored listener told.
 */
package com.meituan.android.travel.share.mge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.singleton.SharedPreferencesSingleton;
import com.meituan.android.time.utils.EditorUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.bean.ShareMgeParams;
import com.sankuai.android.share.ShareUtils;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.ShareCallback;
import com.sankuai.android.spawn.utils.AnalyseUtils;

/**
 * 分享Mge打点的实现
 */
@SuppressLint("CommitPrefEdits")
public final class ShareMgeListener implements ShareCallback.ShareListener
{
    /**
     * Once a patch sets this hook, the PatchProxy checks below hand calls to it, and methods that
     * return after the dispatch then skip their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 分享对象
     */
    private ShareBaseBean shareBean;
    /**
     * Context
     */
    private Context context;

    /**
     * How a share ended, as the share library reports it.
     */
    enum ShareEvent {
        SUCCESS,
        FAIL
    }

    /**
     * Told how the share ended, after the statistics point is recorded.
     */
    private ShareCallback.ShareListener shareListener;

    /**
     * 构造.
     *
     * @param context   context
     * @param shareBean shareBean
     */
    public ShareMgeListener(Context context, ShareBaseBean shareBean)
    {
        // A patched constructor returns early and leaves context and shareBean unset.
        if (PatchProxy.isSupport(new Object[]{context, shareBean}, this, changeQuickRedirect, false, "1cf8d1b341d0bfac052896137df5ae72", 6917529027641081856L, new Class[]{Context.class, ShareBaseBean.class}, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[]{context, shareBean}, this, changeQuickRedirect, false, "1cf8d1b341d0bfac052896137df5ae72", new Class[]{Context.class, ShareBaseBean.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.shareBean = shareBean;
    }

    /**
     * Shares the bean to the channel; its end is recorded as a statistics point, then told to the
     * listener.
     */
    public final void handleShareEvent(IShareBase.ShareType shareType, ShareCallback.ShareListener listener)
    {
        // The listener is replaced on each call, so only the one from the latest call hears later
        // results; a null listener means results are only tracked.
        this.shareListener = listener;
        ShareUtils.share(context, shareType, shareBean, this);
    }

    @Override
    public final void onShareResult(IShareBase.ShareType shareType, boolean success)
    {
        // Success maps to SUCCESS and failure to FAIL. Because tracking comes first, the
        // statistics point is already sent even when the listener is null or throws.
        trackShareEvent(shareType, success ? ShareEvent.SUCCESS : ShareEvent.FAIL);
        if (shareListener != null)
        {
            shareListener.onShareResult(shareType, success);
        }
    }

    /**
     * 分享动作的监听
     *
     * @param shareType shareType
     * @param eventType eventType
     */
    private void trackShareEvent(IShareBase.ShareType shareType, ShareEvent eventType)
    {

        // Two checks in a row give a patch two places to take over the whole method; whichever
        // returns true ends it after dispatch.
        if (PatchProxy.isSupport(new Object[]{shareType, eventType}, this, changeQuickRedirect, false, "fd3c1bd5eb2acc2d5240d7819aecce92", 4611686018427387904L, new Class[]{IShareBase.ShareType.class, ShareEvent.class}, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[]{shareType, eventType}, this, changeQuickRedirect, false, "fd3c1bd5eb2acc2d5240d7819aecce92", new Class[]{IShareBase.ShareType.class, ShareEvent.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{shareType, eventType}, this, changeQuickRedirect, false, "887c1e6aa349638421dffba1451fc11a", 4611686018427387904L, new Class[]{IShareBase.ShareType.class, ShareEvent.class}, Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[]{shareType, eventType}, this, changeQuickRedirect, false, "887c1e6aa349638421dffba1451fc11a", new Class[]{IShareBase.ShareType.class, ShareEvent.class}, Void.TYPE);
            return;
        }
        // A null shareType throws here. Any type not listed records nothing, and each listed type
        // sends the primary point on success and the secondary point on failure.
        switch (shareType)
        {
            // WeChat friend and circle are the only types that that may clear the preference flag below.
            case WEIXIN_CIRCLE:
            case WEIXIN_FRIEND:
                // A patch taking this branch ends the whole method, so neither tracking nor the
                // preference write happens.
                if (PatchProxy.isSupport(new Object[]{eventType}, this, changeQuickRedirect, false, "6db306ef3ee845881ef71af682cd0868", 4611686018427387904L, new Class[]{ShareEvent.class}, Void.TYPE))
                {
                    PatchProxy.accessDispatch(new Object[]{eventType}, this, changeQuickRedirect, false, "6db306ef3ee845881ef71af682cd0868", new Class[]{ShareEvent.class}, Void.TYPE);
                    return;
                }
                switch (eventType)
                {
                    case SUCCESS:
                        trackPrimaryMge();
                        // The preference write comes after the success point and needs non-null
                        // mge params; shareBean itself must be non-null by this point.
                        if (shareBean.getMgeParams() != null)
                        {
                            ShareMgeParams shareMgeParams = shareBean.getMgeParams();
                            // "weixin_5.1" in the "setting" preferences is set to false only when
                            // getType() returns exactly 1.
                            if (1 == shareMgeParams.getType())
                            {
                                // Example: a WeChat friend share that succeeds with type 1 stores
                                // false under "weixin_5.1", while type 2 leaves the stored value
                                // as it was.
                                SharedPreferences sharedPreferences = SharedPreferencesSingleton.getSharedPreferences("setting");
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                EditorUtils.apply(editor.putBoolean("weixin_5.1", false));
                            }
                        }
                        break;
                    // A failed WeChat share only sends the failure point and never writes
                    // preferences.
                    case FAIL:
                        trackSecondaryMge();
                        break;
                }
                break;
            // QQ and QZone track the same two events as Weibo but never touch preferences.
            case QQ:
            case QZONE:
                // As with WeChat, a patch taking this branch skips all tracking for the event.
                if (PatchProxy.isSupport(new Object[]{eventType}, this, changeQuickRedirect, false, "f1835202954c06a8c191088fe3449cdb", 4611686018427387904L, new Class[]{ShareEvent.class}, Void.TYPE))
                {
                    PatchProxy.accessDispatch(new Object[]{eventType}, this, changeQuickRedirect, false, "f1835202954c06a8c191088fe3449cdb", new Class[]{ShareEvent.class}, Void.TYPE);
                    return;
                }
                switch (eventType)
                {
                    case SUCCESS:
                        trackPrimaryMge();
                        break;
                    case FAIL:
                        trackSecondaryMge();
                        break;
                }
                break;

            case SINA_WEIBO:
                // Weibo has its own patch check, separate from the QQ one, so a patch can change
                // one channel without the other.
                if (PatchProxy.isSupport(new Object[]{eventType}, this, changeQuickRedirect, false, "24d141479075dab38f12804f3010ebd6", 4611686018427387904L, new Class[]{ShareEvent.class}, Void.TYPE))
                {
                    PatchProxy.accessDispatch(new Object[]{eventType}, this, changeQuickRedirect, false, "24d141479075dab38f12804f3010ebd6", new Class[]{ShareEvent.class}, Void.TYPE);
                    return;
                }
                switch (eventType)
                {
                    case SUCCESS:
                        trackPrimaryMge();
                        break;
                    case FAIL:
                        trackSecondaryMge();
                        break;
                }
                break;
        }
    }

    /**
     * mge 一级打点
     */
    private void trackPrimaryMge()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60e9248069243e7913d5548ed36319b3", 4611686018427387904L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60e9248069243e7913d5548ed36319b3", new Class[0], Void.TYPE);
            return;
        }
        // Nothing is sent when the bean has no mge params or no success params.
        ShareMgeParams shareMgeParams = shareBean.getMgeParams();
        if (shareMgeParams != null)
        {
            ShareMgeParams.Params params = shareMgeParams.getSuccessParams();
            // The four fields go to AnalyseUtils.mge in the order cid, act, lab, val.
            if (params != null)
            {
                //一级打点
                AnalyseUtils.mge(new String[]{params.cid, params.act, params.lab, params.val});
            }
        }
    }

    /**
     * mge 二级打点
     */
    private void trackSecondaryMge()
    {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53e9d149c176fa80d747ef3e729006fe", 4611686018427387904L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53e9d149c176fa80d747ef3e729006fe", new Class[0], Void.TYPE);
            return;
        }
        // Follows the same rules as the primary point but reads the failure params.
        ShareMgeParams shareMgeParams = shareBean.getMgeParams();
        if (shareMgeParams != null)
        {
            // Example: a QQ share that fails with fail params set sends their cid, act, lab and
            // val. With fail params null nothing is sent, and the success params are never read
            // here.
            ShareMgeParams.Params params = shareMgeParams.getFailParams();
            if (params != null)
            {
                //二级打点
                AnalyseUtils.mge(new String[]{params.cid, params.act, params.lab, params.val});
            }
        }
    }
}
