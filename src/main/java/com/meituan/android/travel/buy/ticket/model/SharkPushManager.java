/*
 * Connects one topic subscription of the SharkPush client to an Rx stream. register subscribes to
 * a topic and forwards every pushed byte payload, and any push or registration error, to a
 * BehaviorSubject that observers read. Each instance tracks a single registration id: register
 * unregisters the previous one first, and unregister releases it, whether called directly, through
 * unregisterInstance or through UnregisterAction. ensureUnionId is static and separate; it fills
 * the process-wide unionId from the network config and passes it to SharkPush once a value is
 * available.
 */
package com.meituan.android.travel.buy.ticket.model;

import android.text.TextUtils;

import com.dianping.nvnetwork.NvNetworkConfig;
import com.dianping.sharkpush.SharkPush;
import com.dianping.sharkpush.callback.PushCallback;
import com.meituan.android.travel.retrofit.exception.RequestErrorException;
import com.meituan.android.travel.utils.TravelLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SharkPushManager {
    // Robust hotfix hook: when a patch supports a call, it is dispatched to the patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Process-wide cached union id; null until ensureUnionId finds a non-empty value.
     */
    public static String unionId;
    /**
     * Id returned by the last successful SharkPush.register call. It is 0, the int default, before
     * the first registration and is not reset by unregister, so unregister on a fresh instance
     * passes 0.
     */
    private int registrationId;
    /**
     * BehaviorSubject replays the latest payload to each new subscriber. Once it receives onError
     * it is terminated, so after a push or registration error, later payloads on this instance are
     * not delivered.
     */
    rx.subjects.BehaviorSubject<byte[]> messageSubject;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "056b6d22def9df7fd342c08e9f76c3fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "056b6d22def9df7fd342c08e9f76c3fe", new Class[0], Void.TYPE);
        } else {
            unionId = null;
        }
    }

    /**
     * Static accessor that the anonymous PushCallback in register uses to reach the captured
     * instance's subject.
     */
    public static rx.subjects.BehaviorSubject getMessageSubject(SharkPushManager sharkPushManager) {
        return sharkPushManager.messageSubject;
    }

    public SharkPushManager() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01d59af8863a43659eb445bccf1a4a17", 6917529027641081856L, new Class[0], Void.TYPE)) {
            this.messageSubject = rx.subjects.BehaviorSubject.create();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01d59af8863a43659eb445bccf1a4a17", new Class[0], Void.TYPE);
        }
    }

    /**
     * Does nothing when unionId is already non-empty. Otherwise it reads the value from
     * NvNetworkConfig and hands it to SharkPush only if that value is non-empty; an empty result
     * leaves unionId empty, so the next call tries again.
     */
    public static void ensureUnionId() {
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "981bb0d7a1c2b62f6eaf4aab3446844a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (TextUtils.isEmpty(unionId)) {
                TravelLog.logIfDebug("TravelSharkPush", "UnionId is empty");
                unionId = NvNetworkConfig.getUnionId();
                if (!TextUtils.isEmpty(unionId)) {
                    TravelLog.logIfDebug("TravelSharkPush", "update unionId to", unionId);
                    SharkPush.setUnionId(unionId);
                    return;
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "981bb0d7a1c2b62f6eaf4aab3446844a", new Class[0], Void.TYPE);
    }

    public static void register(SharkPushManager sharkPushManager, String str) {
        if (!PatchProxy.isSupport(new Object[]{sharkPushManager, str}, null, changeQuickRedirect, true, "1104eb50834c0741947c557f2a38c6a2", 4611686018427387904L, new Class[]{SharkPushManager.class, String.class}, Void.TYPE)) {
            try {
                // The old registration must be released before the new id overwrites
                // registrationId; in the other order the old id would be lost and could no longer
                // be unregistered through this instance.
                sharkPushManager.unregister();
                // Pushed messages and push errors are forwarded to the message subject.
                sharkPushManager.registrationId = SharkPush.register(str, false, true, new PushCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void onReceive(String str, byte[] bArr) {
                        if (!PatchProxy.isSupport(new Object[]{str, bArr}, this, changeQuickRedirect, false, "3b6799f0996891110bc3cfa42382a10a", 4611686018427387904L, new Class[]{String.class, byte[].class}, Void.TYPE)) {
                            TravelLog.logIfDebug("TravelSharkPush", str, "onReceive", bArr);
                            SharkPushManager.getMessageSubject(sharkPushManager).onNext(bArr);
                            return;
                        }
                        PatchProxy.accessDispatch(new Object[]{str, bArr}, this, changeQuickRedirect, false, "3b6799f0996891110bc3cfa42382a10a", new Class[]{String.class, byte[].class}, Void.TYPE);
                    }

                    public final void onError(String str, int i, String str2) {
                        if (!PatchProxy.isSupport(new Object[]{str, new Integer(i), str2}, this, changeQuickRedirect, false, "02f3ea63c7e7bbe5246daee342851f33", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE)) {
                            // Push errors arrive as a code and a message; wrapping them in
                            // RequestErrorException gives subscribers a single Throwable carrying
                            // both.
                            RequestErrorException requestErrorException = new RequestErrorException(i, str2);
                            TravelLog.logError("TravelSharkPush", requestErrorException, new Object[]{str, "onError"});
                            SharkPushManager.getMessageSubject(sharkPushManager).onError(requestErrorException);
                            return;
                        }
                        PatchProxy.accessDispatch(new Object[]{str, new Integer(i), str2}, this, changeQuickRedirect, false, "02f3ea63c7e7bbe5246daee342851f33", new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE);
                    }
                });
                TravelLog.logIfDebug("TravelSharkPush", "register as", Integer.valueOf(sharkPushManager.registrationId));
            } catch (Exception e) {
                // A throw from unregister or SharkPush.register ends here, so registrationId keeps
                // its earlier value and the subject is terminated with the exception.
                TravelLog.logError("TravelSharkPush", e, new Object[]{"register failed"});
                sharkPushManager.messageSubject.onError(e);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{sharkPushManager, str}, null, changeQuickRedirect, true, "1104eb50834c0741947c557f2a38c6a2", new Class[]{SharkPushManager.class, String.class}, Void.TYPE);
        }
    }

    /**
     * Static form of unregister, called by UnregisterAction.
     */
    public static void unregisterInstance(SharkPushManager sharkPushManager) {
        if (!PatchProxy.isSupport(new Object[]{sharkPushManager}, null, changeQuickRedirect, true, "ae00808227650998ff16f83d16ffcc15", 4611686018427387904L, new Class[]{SharkPushManager.class}, Void.TYPE)) {
            sharkPushManager.unregister();
        } else {
            PatchProxy.accessDispatch(new Object[]{sharkPushManager}, null, changeQuickRedirect, true, "ae00808227650998ff16f83d16ffcc15", new Class[]{SharkPushManager.class}, Void.TYPE);
        }
    }

    /**
     * Passes the stored id to SharkPush.unregister without resetting it, so a repeated call sends
     * the same id again; the message subject is left open.
     */
    public final void unregister() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0c6476c6d6a000c77a0a01eba66692d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            TravelLog.logIfDebug("TravelSharkPush", "unregister", Integer.valueOf(this.registrationId));
            SharkPush.unregister(this.registrationId);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0c6476c6d6a000c77a0a01eba66692d8", new Class[0], Void.TYPE);
    }
}
