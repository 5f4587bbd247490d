/*
 * Shows the father review list for one POI, added by FatherReviewListActivity, by hosting a
 * FatherReviewBlock. newInstance stores referid and refertype in the arguments, and onCreate reads
 * them back. onViewCreated builds the block in the ripper container and registers a
 * FatherReviewModel on the block's whiteboard, with a poiId parsed from referId. It then asks the
 * whiteboard for the data under the same key. onStop and onDestroy forward to the block, so they
 * rely on onViewCreated having run first.
 */
package com.meituan.android.travel.poidetail.fatherreview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewBlock;
import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewListViewModel;
import com.meituan.android.travel.poidetail.fatherreview.ripper.FatherReviewModel;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;

import java.lang.ref.WeakReference;

public class FatherTabPagerFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onViewCreated and used by onStop and onDestroy, which expect it to be set by
     * then.
     */
    private FatherReviewBlock ripper;
    /**
     * POI reference from the arguments; it is parsed to a long for the model's poiId.
     */
    private String referId;
    private int referType;
    /**
     * Reset to 0 in each onCreate and passed unchanged to the FatherReviewBlock constructor.
     */
    private int tabIndex;

    /**
     * The arguments use the same referid and refertype keys as the activity's query parameters.
     * Storing them in the Bundle lets them survive fragment re-creation, which goes through the
     * no-argument constructor.
     */
    public static FatherTabPagerFragment newInstance(String str, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, "668101261eb9ab7d9dbbf924cb0e0373", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, FatherTabPagerFragment.class)) {
            return (FatherTabPagerFragment) PatchProxy.accessDispatch(new Object[]{str, new Integer(i)}, null, changeQuickRedirect, true, "668101261eb9ab7d9dbbf924cb0e0373", new Class[]{String.class, Integer.TYPE}, FatherTabPagerFragment.class);
        }
        FatherTabPagerFragment fatherTabPagerFragment = new FatherTabPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("referid", str);
        bundle.putInt("refertype", i);
        fatherTabPagerFragment.setArguments(bundle);
        return fatherTabPagerFragment;
    }

    public FatherTabPagerFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43240e4b1830c44e79017418454765ef", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43240e4b1830c44e79017418454765ef", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "19f998b3224d9317442f54e9871ae249", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "19f998b3224d9317442f54e9871ae249", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // getArguments returns null unless setArguments ran, as it does in newInstance, so this
        // line needs the fragment to have been built there.
        this.referId = getArguments().getString("referid");
        this.referType = getArguments().getInt("refertype");
        this.tabIndex = 0;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "9062cc75c6b8c8053b93c1ed5104c9ba", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "9062cc75c6b8c8053b93c1ed5104c9ba", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : layoutInflater.inflate(R.layout.trip_travel__fragment_father_tab_pager, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "6729bdcc12f602cd4b8a4517832ee317", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "6729bdcc12f602cd4b8a4517832ee317", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "be2ff024fc65f18854efae3122625928", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "be2ff024fc65f18854efae3122625928", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            // The block must exist before the two whiteboard steps below, which both call
            // getWhiteBoard on it.
            this.ripper = new FatherReviewBlock(new WeakReference<>(getContext()), getChildFragmentManager(), this.referId, this.referType, this.tabIndex);
            // The block is attached to the LinearLayout father_review_list_ripper_container from
            // the inflated layout, and it receives the saved-state bundle.
            this.ripper.onCreate((LinearLayout) view.findViewById(R.id.father_review_list_ripper_container), bundle);
        }
        // Register the data model for the review list, keyed by the POI id parsed from referId
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "008a15eadf8fd3fd7a5829c14b2bd10b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "008a15eadf8fd3fd7a5829c14b2bd10b", new Class[0], Void.TYPE);
        } else {
            // The key comes from PoiFatherReviewData.class, the same type FatherReviewListRetrofit
            // parses the response into; the third argument is null.
            FatherReviewModel fatherReviewModel = new FatherReviewModel(getContext(), Event.getKey(FatherReviewListViewModel.PoiFatherReviewData.class), null);
            // -1L is passed as the default value for the parse of referId.
            long poiId = PriceUtils.parseLongOrDefault(this.referId, -1L);
            // Same redirect check, made on FatherReviewModel's changeQuickRedirect, for the step
            // that sets the model's poiId.
            if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, fatherReviewModel, FatherReviewModel.changeQuickRedirect, false, "515444cf280d596c1961411ab51d00ba", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, fatherReviewModel, FatherReviewModel.changeQuickRedirect, false, "515444cf280d596c1961411ab51d00ba", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                fatherReviewModel.poiId = poiId;
            }
            // The model is put on the whiteboard before the request below, so it is already
            // present when data for its key is requested.
            this.ripper.getWhiteBoard().putModel(fatherReviewModel);
        }
        // Trigger loading of the review list data
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b4254031be0702abc28eaeafde01c585", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b4254031be0702abc28eaeafde01c585", new Class[0], Void.TYPE);
        } else {
            // Uses the same key as the model registered above.
            this.ripper.getWhiteBoard().requestData(Event.getKey(FatherReviewListViewModel.PoiFatherReviewData.class));
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc1c071b9fea15c7db2ee564143930d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc1c071b9fea15c7db2ee564143930d0", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Forwarded after super, so the block stops after the fragment; ripper must already have
        // been set by onViewCreated.
        this.ripper.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a71badc0e730c0d61574c5e8c47ea90", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a71badc0e730c0d61574c5e8c47ea90", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Same order as onStop: the fragment is torn down first, then the block.
        this.ripper.onDestroy();
    }
}
