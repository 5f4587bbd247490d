/*
 * A sub-rating block that keeps its own stash key: setStashKey appends "_poi_subrating" to the
 * given key and stores the result in stashKey2, and getStashKey returns that stored value instead
 * of any key the parent class holds.
 */
package com.meituan.android.travel.review;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelReviewSubRatingBlock extends ReviewSubRatingBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setStashKey runs, so getStashKey returns null before then.
     */
    private String stashKey2;

    public TravelReviewSubRatingBlock(Context context) {
        // A constructor must call super first, so the patch check runs only after the parent is
        // built. With nothing left below it, it needs no return.
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1ba8b99e293ca3173942eedf736ea595", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1ba8b99e293ca3173942eedf736ea595", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelReviewSubRatingBlock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "efdac9b3f9e786f6508277f3582119a9", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "efdac9b3f9e786f6508277f3582119a9", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public void setStashKey(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "07035bf8d2c1b91b6b6ab392d78f651e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "07035bf8d2c1b91b6b6ab392d78f651e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // For example, "review_42" becomes "review_42_poi_subrating", and a null argument gives
        // "null_poi_subrating" through string concatenation. The parent's setStashKey is not
        // called.
        this.stashKey2 = str + "_poi_subrating";
    }

    @Override
    public String getStashKey() {
        // Has no patch guard and returns the field directly.
        return this.stashKey2;
    }
}
