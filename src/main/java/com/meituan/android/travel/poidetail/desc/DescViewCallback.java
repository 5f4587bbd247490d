/*
 * Passes the intro view's callbacks on to the hosting activity. Title and subtitle go to its
 * support action bar. Each of the four display states maps to a code for the activity's showState,
 * which changes the visible view. The codes are 0 loading, 1 content, 2 empty and 3 error, and
 * they must stay in step with that switch.
 */
package com.meituan.android.travel.poidetail.desc;

import com.meituan.android.hplus.travelscenicintro.IntroCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DescViewCallback implements IntroCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDescActivity activity;

    public DescViewCallback(TravelPoiDescActivity travelPoiDescActivity) {
        this.activity = travelPoiDescActivity;
    }

    @Override // com.meituan.android.hplus.travelscenicintro.IntroCallback
    public final void setTitle(String str) {
        // In every method here, a patch redirect that accepts the call takes over and the local
        // body is skipped.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "0942d0ffebdaa4eb42dd46a9e4fc2fb3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "0942d0ffebdaa4eb42dd46a9e4fc2fb3", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Writes to the activity's action bar, not to a view inside the intro layout.
        this.activity.getSupportActionBar().setTitle(str);
    }

    @Override // com.meituan.android.hplus.travelscenicintro.IntroCallback
    public final void setSubtitle(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "370e2f48eaf58a9af1938ff65cc1d3f0", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "370e2f48eaf58a9af1938ff65cc1d3f0", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Same path as setTitle, for the smaller line under the title.
        this.activity.getSupportActionBar().setSubtitle(str);
    }

    @Override // com.meituan.android.hplus.travelscenicintro.IntroCallback
    public final void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6de5d03869ba3964bc5ced35fd0d611", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6de5d03869ba3964bc5ced35fd0d611", new Class[0], Void.TYPE);
        } else {
            // Code 0 makes showState show only the progress view and hide the list.
            this.activity.showState(0);
        }
    }

    @Override // com.meituan.android.hplus.travelscenicintro.IntroCallback
    public final void showError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e909b977c81ad91b604e76bccea8f774", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e909b977c81ad91b604e76bccea8f774", new Class[0], Void.TYPE);
        } else {
            // Code 3 shows only the error view, whose click listener retries by loading again
            // through the presenter.
            this.activity.showState(3);
        }
    }

    @Override // com.meituan.android.hplus.travelscenicintro.IntroCallback
    public final void showEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e3dc8d2ef46348267a3c4e0d453a345", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e3dc8d2ef46348267a3c4e0d453a345", new Class[0], Void.TYPE);
        } else {
            // Code 2 shows only the empty view.
            this.activity.showState(2);
        }
    }

    @Override // com.meituan.android.hplus.travelscenicintro.IntroCallback
    public final void showContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae025d7257a09949589ee297311cf0a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae025d7257a09949589ee297311cf0a1", new Class[0], Void.TYPE);
        } else {
            // Code 1 shows only the list, which is the intro view itself.
            this.activity.showState(1);
        }
    }
}
