/*
 * Defers showing cross recommendations for a pay result fragment. create bundles a fragment and
 * its CrossRecommendParams into a Runnable, and whoever runs it later calls
 * MtpPayResultFragment.showRecommendFragment with that pair. Both create and run consult
 * PatchProxy first and use accessDispatch when it reports support.
 */
package com.meituan.android.travel.pay;

import com.meituan.android.travel.recommand.CrossRecommendParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runnable that holds a fragment and recommendation parameters. When run, it passes both to
 * MtpPayResultFragment.showRecommendFragment.
 */
public final class MtpPayResultRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MtpPayResultFragment fragment;
    /**
     * Captured at construction and passed unchanged to showRecommendFragment, so the run uses
     * whatever params object was given to create.
     */
    private final CrossRecommendParams recommender;

    public MtpPayResultRunnable(MtpPayResultFragment fragment, CrossRecommendParams recommender) {
        this.fragment = fragment;
        this.recommender = recommender;
    }

    public static Runnable create(MtpPayResultFragment fragment, CrossRecommendParams recommender) {
        return !PatchProxy.isSupport(new Object[]{fragment, recommender}, null, changeQuickRedirect, true, "17aacf2764914b35914c4d1c311648fd", 4611686018427387904L, new Class[]{MtpPayResultFragment.class, CrossRecommendParams.class}, Runnable.class) ? new MtpPayResultRunnable(fragment, recommender) : (Runnable) PatchProxy.accessDispatch(new Object[]{fragment, recommender}, null, changeQuickRedirect, true, "17aacf2764914b35914c4d1c311648fd", new Class[]{MtpPayResultFragment.class, CrossRecommendParams.class}, Runnable.class);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Here the local body sits in the first branch and runs when isSupport is false; the
        // dispatch branch is the else.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a120905a0dc3c020f064b9aa7f740e11", 4611686018427387904L, new Class[0], Void.TYPE)) {
            MtpPayResultFragment.showRecommendFragment(this.fragment, this.recommender);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a120905a0dc3c020f064b9aa7f740e11", new Class[0], Void.TYPE);
        }
    }
}
