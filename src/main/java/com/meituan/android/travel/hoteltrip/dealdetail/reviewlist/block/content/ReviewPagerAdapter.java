/*
 * Gives a pager one review list fragment per target. The count and each page come from the target
 * list given at construction. Each page is a ReviewAllListFragment for that target's id and type,
 * with a fixed filter. Only the page whose id and type equal the given highlight id and type gets
 * the highlight tag preselected.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.content;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.meituan.android.ugc.review.list.ui.ReviewAllListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ListUtils;

import java.util.List;

public final class ReviewPagerAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Empty by default; an empty tag turns highlighting off on every page.
     */
    private String highlightTag;
    private long highlightId;
    private int highlightType;
    /**
     * The list handed in is kept as is, not copied; getCount treats null as zero pages.
     */
    private List<ReviewTarget> targets;

    public ReviewPagerAdapter(FragmentManager fragmentManager, List<ReviewTarget> targets, String tag, long id, int type) {
        super(fragmentManager);
        if (PatchProxy.isSupport(new Object[]{fragmentManager, targets, tag, new Long(id), new Integer(type)}, this, changeQuickRedirect, false, "a760a99cf6fedc76e342e18fb6b0dd71", 6917529027641081856L, new Class[]{FragmentManager.class, List.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, targets, tag, new Long(id), new Integer(type)}, this, changeQuickRedirect, false, "a760a99cf6fedc76e342e18fb6b0dd71", new Class[]{FragmentManager.class, List.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.highlightTag = "";
        this.highlightId = 0L;
        this.highlightType = 0;
        this.targets = targets;
        this.highlightTag = tag;
        this.highlightId = id;
        this.highlightType = type;
    }

    public final Fragment getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7563f5bea3d563e15bcbcd3c57ebd1a2", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "7563f5bea3d563e15bcbcd3c57ebd1a2", new Class[]{Integer.TYPE}, Fragment.class);
        }
        // A position outside the list gives a null id, and then no fragment is made.
        Long id = PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "47929d17fca1a03b14c92182e50dc1d8", 4611686018427387904L, new Class[]{Integer.TYPE}, Long.class) ? (Long) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "47929d17fca1a03b14c92182e50dc1d8", new Class[]{Integer.TYPE}, Long.class) : (ListUtils.isEmpty(this.targets) || position < 0 || position >= this.targets.size()) ? null : Long.valueOf(this.targets.get(position).id);
        // Out-of-range positions get type 0, but that value is never used because the null id
        // returns first.
        int type = PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "00a5c80172289e249943ec5cc7d07dc6", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "00a5c80172289e249943ec5cc7d07dc6", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : (ListUtils.isEmpty(this.targets) || position < 0 || position >= this.targets.size()) ? 0 : this.targets.get(position).type;
        if (id == null) {
            return null;
        }
        ReviewAllListFragment fragment = new ReviewAllListFragment();
        // The target id is passed as a decimal string, together with its type.
        fragment.setReviewTarget(String.valueOf(id), type, 0);
        // Every page uses the same filter id and name.
        fragment.setFilterId("800");
        fragment.setFilterName("全部");
        // Needs both id and type to match, plus a non-empty tag; e.g. with id 42 and type 1,
        // target (42, 1) gets the tag but (42, 0) does not.
        if (this.highlightId == id.longValue() && this.highlightType == type && !TextUtils.isEmpty(this.highlightTag)) {
            fragment.setSelectedTag(this.highlightTag, "700");
            return fragment;
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ccc30442eb40fba24c4a488cff9350b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ccc30442eb40fba24c4a488cff9350b", new Class[0], Integer.TYPE)).intValue();
        }
        // The count follows the list's current size.
        if (this.targets != null) {
            return this.targets.size();
        }
        return 0;
    }
}
