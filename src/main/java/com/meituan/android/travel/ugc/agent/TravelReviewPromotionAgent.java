/*
 * Adds a promotion cell to a review-writing page and fills it with a tag and title read from a
 * DPObject payload. onAgentChanged inflates the cell layout once and registers it under the name
 * travel_promotion_module. onAgentDataChanged then copies the payload's tag and title into a
 * ReviewPromotionContent and shows them in the cell's two text views. The agent reports that it
 * can always submit and returns no review data of its own.
 */
package com.meituan.android.travel.ugc.agent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dianping.archive.DPObject;
import com.meituan.android.travel.R;
import com.meituan.android.ugc.review.add.agent.AddReviewAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

@NoProguard
public class TravelReviewPromotionAgent extends AddReviewAgent {
    /**
     * Redirect hook for the PatchProxy checks in this agent; when it routes a method, that
     * method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned by getName and used as the cell key passed to addCell.
     */
    private static final String KEY = "travel_promotion_module";
    private ReviewPromotionContent reviewPromotionContentModel;
    /**
     * Inflated on the first onAgentChanged and then kept, so later calls do not add a second cell.
     */
    private View rootView;

    public TravelReviewPromotionAgent(Object fragment) {
        // The superclass constructor must run first in Java, so it comes before the patch check.
        super(fragment);
        if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "2cf771174bd9a24829f092cd14c187fe", 6917529027641081856L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "2cf771174bd9a24829f092cd14c187fe", new Class[]{Object.class}, Void.TYPE);
        }
    }

    public boolean canSubmit() {
        return true;
    }

    public String getName() {
        return KEY;
    }

    public String getReviewData() {
        return null;
    }

    /**
     * Passed into ReviewPromotionContent together with the draft data and draft version.
     */
    public int getVersion() {
        return 1;
    }

    public void onAgentChanged(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5303d62fc7c1f65e06df7bad8461deed", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5303d62fc7c1f65e06df7bad8461deed", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onAgentChanged(bundle);
        if (this.rootView == null) {
            // Inflated with attachToRoot false so the parent's layout params apply while addCell
            // alone places the view.
            this.rootView = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__ugc_cell_promotion, getParentView(), false);
            addCell(getName(), this.rootView);
        }
    }

    public void onAgentDataChanged(DPObject payload) {
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "3be43cd67604a0ccf60d04df6bfc10a1", 4611686018427387904L, new Class[]{DPObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "3be43cd67604a0ccf60d04df6bfc10a1", new Class[]{DPObject.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "33ff2f8411b787b5972037446049cbfb", 4611686018427387904L, new Class[]{DPObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "33ff2f8411b787b5972037446049cbfb", new Class[]{DPObject.class}, Void.TYPE);
        } else if (payload != null && getContext() != null) {
            this.reviewPromotionContentModel = new ReviewPromotionContent(payload, getVersion(), getAgentDraftData(), getAgentDraftVersion());
            TextView promotionTag = (TextView) this.rootView.findViewById(R.id.promotion_tag);
            TextView promotionTitle = (TextView) this.rootView.findViewById(R.id.promotion_text);
            promotionTag.setText(this.reviewPromotionContentModel.tag);
            promotionTitle.setText(this.reviewPromotionContentModel.title);
        }
    }

    /**
     * Holds the two display strings read from the payload; the version and draft arguments are
     * accepted but only the payload is read.
     */
    public static final class ReviewPromotionContent {
        public String tag;
        public String title;

        public ReviewPromotionContent(DPObject payload, int version, String draftData, int draftVersion) {
            this.tag = payload.getString("tag");
            this.title = payload.getString("title");
        }
    }
}
