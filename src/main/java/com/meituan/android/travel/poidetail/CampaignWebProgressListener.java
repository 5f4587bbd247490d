/*
 * Forwards each progress value from the web container's progress callback to the campaign
 * fragment's static updateProgress, using the fragment the listener was created with.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.android.knb.listener.OnProgressChangeListener;

/**
 * Hands the web page's load progress to the campaign fragment's progress bar.
 */
final class CampaignWebProgressListener implements OnProgressChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CampaignWebFragment fragment;

    private CampaignWebProgressListener(CampaignWebFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so instances come only from here, typed as the listener
     * interface.
     */
    static OnProgressChangeListener create(CampaignWebFragment fragment) {
        return new CampaignWebProgressListener(fragment);
    }

    @Override
    public final void onProgressChanged(int progress) {
        CampaignWebFragment.updateProgress(this.fragment, progress);
    }
}
