/*
 * Builds the two blocks of the review list page from the deal id, tab key, selected tab and
 * fragment manager given at construction. createBlocks returns the header block followed by the
 * review content block, each wrapped in a WeaverBlock with its presenter and given the same white
 * board from getWhiteBoard, which is how the two can share state and actions. The context is held
 * through a WeakReference, so the weaver does not keep it alive; once it has been collected,
 * createBlocks returns null instead of a list.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.weaver;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BlockWeaver;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.content.ReviewContentView;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.content.ReviewListPresenter;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.header.HeaderBlock;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.header.HeaderPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ReviewListWeaver extends BlockWeaver {
    private FragmentManager fragmentManager;
    private int selectedTab;
    private WeakReference<Context> contextRef;
    private long dealId;
    private String tabKey;
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReviewListWeaver(Context context, FragmentManager mVar, String str, long j, int i) {
        if (PatchProxy.isSupport(new Object[]{context, mVar, str, new Long(j), Integer.valueOf(i)}, this, changeQuickRedirect, false, "63377f81c368047004fb003bc4d26879", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mVar, str, new Long(j), Integer.valueOf(i)}, this, changeQuickRedirect, false, "63377f81c368047004fb003bc4d26879", new Class[]{Context.class, FragmentManager.class, String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.tabKey = "";
        this.dealId = 0;
        this.selectedTab = 0;
        // Only a weak reference to the context is kept; the fragment manager is held strongly.
        this.contextRef = new WeakReference<>(context);
        this.fragmentManager = mVar;
        this.tabKey = str;
        this.dealId = j;
        this.selectedTab = i;
    }

    @Override
    public final ViewGroup getContainerView() {
        return this.containerView;
    }

    @Override
    public final List<RipperBlock2> createBlocks() {
        Context context;
        List<RipperBlock2> list = null;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5956564af785bcd7b5dbdfa9de95d9fa", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5956564af785bcd7b5dbdfa9de95d9fa", new Class[0], List.class);
        }
        // contextRef is set in the constructor, so the null check matters only when the patched
        // constructor path skipped that assignment.
        if (this.contextRef != null) {
            context = this.contextRef.get();
        } else {
            context = null;
        }
        if (context != null) {
            List<RipperBlock2> arrayList = new ArrayList<>();
            // The header block gets only the deal id, while the content block also needs the
            // fragment manager, tab key and initial tab; the list order is header first, then
            // content.
            arrayList.add(new WeaverBlock(new HeaderPresenter(context, new HeaderBlock(context, this.dealId)), getWhiteBoard()));
            list = arrayList;
            arrayList.add(new WeaverBlock(new ReviewListPresenter(context, new ReviewContentView(context, this.fragmentManager, this.tabKey, this.dealId, this.selectedTab)), getWhiteBoard()));
        }
        // Callers must handle a null result, which happens when the context has been collected.
        return list;
    }
}
