/*
 * Shows a web page from the intent in a popup that slides in from the bottom, and closes on a tap
 * on the space view or when the page fragment reports onShow or onHide. onCreate needs a non-empty
 * "url" extra, builds a CampaignWebFragment from the "title" and "url" extras, registers this
 * activity as the fragment's callback, starts the slide-in animation and attaches
 * FinishClickListener. The finish override plays the slide-out animation on each of these closing
 * paths. Methods other than onSelect first let PatchProxy hand the call to a patch, and all of
 * them except the constructor then skip their own body.
 */
package com.meituan.android.travel.widgets.guarantee;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.weak.WeakDealStateListener;
import com.meituan.android.travel.poidetail.CampaignWebFragment;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

public class TravelWeakGuaranteeActivity extends BaseActivity implements WeakDealStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelWeakGuaranteeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b259342b1dbb386f5c33ce892304dabd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b259342b1dbb386f5c33ce892304dabd", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1e7241858a84b9af44096ab5ef5c402d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1e7241858a84b9af44096ab5ef5c402d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set first, because the fragment transaction and both findViewById
        // calls below need the content and space views to exist.
        setContentView(R.layout.trip_travel__activity_weak_deal_detail);
        // Without a URL there is nothing to load, so the activity closes at once; the overridden
        // finish still plays the exit animation.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            finish();
            return;
        }
        CampaignWebFragment newInstance = CampaignWebFragment.newInstance(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"));
        // Assigned before the commit so that the fragment already holds this WeakDealStateListener
        // when it starts.
        newInstance.callback = this;
        // replace rather than add, so that when the activity is recreated, the restored fragment
        // in content is swapped out and not stacked under the new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, newInstance).commit();
        findViewById(R.id.content).startAnimation(AnimationUtils.loadAnimation(this, R.anim.trip_travel__popup_window_bottom_in));
        findViewById(R.id.space).setOnClickListener(FinishClickListener.createClickListener(this));
    }

    @Override
    public final void onSelect(String str, String str2) {
    }

    @Override
    public final void onShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f31e0810cf46f3b7da6d9743925946e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f31e0810cf46f3b7da6d9743925946e", new Class[0], Void.TYPE);
        } else {
            finish();
        }
    }

    /**
     * Static entry point used by FinishClickListener; the view argument is only passed on to
     * PatchProxy.
     */
    public static void closeActivity(TravelWeakGuaranteeActivity travelWeakGuaranteeActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{travelWeakGuaranteeActivity, view}, null, changeQuickRedirect, true, "1f04ba4a5d54aa19d0b3da93c9cc05aa", 4611686018427387904L, new Class[]{TravelWeakGuaranteeActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelWeakGuaranteeActivity, view}, null, changeQuickRedirect, true, "1f04ba4a5d54aa19d0b3da93c9cc05aa", new Class[]{TravelWeakGuaranteeActivity.class, View.class}, Void.TYPE);
        } else {
            travelWeakGuaranteeActivity.finish();
        }
    }

    @Override
    public final void onHide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecb93f25141c2b58a41b3638d5507d2a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecb93f25141c2b58a41b3638d5507d2a", new Class[0], Void.TYPE);
        } else {
            finish();
        }
    }

    /**
     * Every closing path here (missing URL, tap on space, onShow, onHide) ends in this method, so
     * the slide-out runs unless a patch takes over.
     */
    @Override
    public void finish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e10c79c794e0ce1c1d399335a7efa06", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e10c79c794e0ce1c1d399335a7efa06", new Class[0], Void.TYPE);
            return;
        }
        super.finish();
        // Must come after super.finish(), because overridePendingTransition applies to the
        // transition that finish has just started.
        Transformer.activity_overridePendingTransition(this, -1, R.anim.trip_travel__popup_window_bottom_out);
    }
}
