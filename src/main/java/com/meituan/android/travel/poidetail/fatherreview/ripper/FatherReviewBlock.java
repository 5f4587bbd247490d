/*
 * Builds the review section's child blocks from the poi values given to the constructor.
 * createBlocks resolves the Context through a weak reference, creates a FatherReviewListViewLayer,
 * and copies the poi id (parsed from text), category and subcategory into that layer's view model.
 * It then wraps a FatherReviewPresenter for the layer in a WeaverBlock that shares this block's
 * white board.
 */
package com.meituan.android.travel.poidetail.fatherreview.ripper;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BlockWeaver;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class FatherReviewBlock extends BlockWeaver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so the block does not keep a Context alive; createBlocks returns null once the Context
     * is gone.
     */
    private WeakReference<Context> contextRef;
    private FragmentManager fragmentManager;
    private int poiCategoryId;
    /**
     * Kept as text and parsed only when blocks are created.
     */
    private String poiIdText;
    private int subCategoryId;

    /**
     * i is stored as the poi category id and i2 as the subcategory id, both unchanged.
     */
    public FatherReviewBlock(WeakReference<Context> weakReference, FragmentManager mVar, String str, int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{weakReference, mVar, str, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "a74b5a5f6d16fc42cad9ecd3f9f65dbb", 6917529027641081856L, new Class[]{WeakReference.class, FragmentManager.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakReference, mVar, str, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "a74b5a5f6d16fc42cad9ecd3f9f65dbb", new Class[]{WeakReference.class, FragmentManager.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.contextRef = weakReference;
        this.fragmentManager = mVar;
        this.poiIdText = str;
        this.poiCategoryId = i;
        this.subCategoryId = i2;
    }

    @Override
    public final ViewGroup getContainerView() {
        return this.containerView;
    }

    @Override
    public final List<RipperBlock2> createBlocks() {
        Context context;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4503cd9796f9f775a3cb059c73ccd0a5", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4503cd9796f9f775a3cb059c73ccd0a5", new Class[0], List.class);
        }
        // A null reference and a collected Context both lead to a null result rather than an empty
        // list, so callers must handle null.
        if (this.contextRef != null) {
            context = this.contextRef.get();
        } else {
            context = null;
        }
        if (context == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // The ids go into the layer's view model; -1L is the default that parseLongOrDefault
        // receives for poiIdText.
        FatherReviewListViewLayer fatherReviewListViewLayer = new FatherReviewListViewLayer(context, this.fragmentManager);
        ((FatherReviewListViewModel) fatherReviewListViewLayer.getModel()).poiId = PriceUtils.parseLongOrDefault(this.poiIdText, -1L);
        ((FatherReviewListViewModel) fatherReviewListViewLayer.getModel()).categoryId = this.poiCategoryId;
        ((FatherReviewListViewModel) fatherReviewListViewLayer.getModel()).subCategoryId = this.subCategoryId;
        // Only one child block: the presenter gets the same context and layer, and getWhiteBoard()
        // gives it this block's white board for its subscriptions and data requests.
        arrayList.add(new WeaverBlock(new FatherReviewPresenter(context, fatherReviewListViewLayer), getWhiteBoard()));
        return arrayList;
    }
}
