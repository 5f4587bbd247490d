/*
 * State for the feed block: the inherited value holds the poi id, and the fields record review
 * data and whether the view must rebuild. Writers set dirty, and FeedBlockView.onViewReady clears
 * it after rebuilding, so dirty means a rebuild is pending.
 */
package com.meituan.android.travel.poidetail.blocks.feed;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewListViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedBlockModel extends ValueHolder<Long> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts true so the first onViewReady that finds a poi id builds the section.
     */
    public boolean dirty;
    public boolean hasNewReview;
    /**
     * The latest review data from the presenter's subscription; the view only reads the first
     * entry of its poiFeedbackList.
     */
    public FatherReviewListViewModel.PoiFatherReviewData reviewData;

    public FeedBlockModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50cba702ef3aeb2bbb40d9e595273f37", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50cba702ef3aeb2bbb40d9e595273f37", new Class[0], Void.TYPE);
            return;
        }
        this.dirty = true;
        this.hasNewReview = false;
    }

    @Override
    public final void setValue(Long value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "677f11b3c2666fb33bb1ede3d16325d5", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "677f11b3c2666fb33bb1ede3d16325d5", new Class[]{Long.class}, Void.TYPE);
            return;
        }
        super.setValue(value);
        // Marks dirty even when the id is unchanged, so setting 42L twice requests a rebuild each
        // time.
        this.dirty = true;
    }
}
