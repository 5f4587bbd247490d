/*
 * Bottom-anchored dialog that lists what a price includes, built from a
 * PackageDescriptionViewModel. newInstance stores the model as JSON in the arguments together with
 * the dialog's height, animation and gravity, and onCreate parses it back. onCreateView inflates
 * the content and adds a pre-draw listener that caps the height at 80% of the screen.
 * onViewCreated then wires the close button, resets the description layout's paddings and fills it
 * through initUI. The heightAdjusted flag links the listener's passes, so the cap is set at most
 * once per instance.
 */
package com.meituan.android.travel.buy.hotelx.block.dealinfo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.GsonHolder;
import com.meituan.android.base.ui.AbsoluteDialogFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.packagedetail.block.packagedescription.viewmodel.PackageDescriptionViewModel;
import com.meituan.android.travel.hoteltrip.packagedetail.widget.PackageDescriptionLayout;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HotelXPriceIncludeDialogFragment extends AbsoluteDialogFragment {

    /**
     * Patch hook checked at the top of each method; when a patch is present, the local body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated root, set in onCreateView and read later by onViewCreated and by the pre-draw
     * listener through getRootView.
     */
    private View contentView;
    private PackageDescriptionLayout descriptionLayout;
    private PackageDescriptionViewModel includeBean;
    /**
     * Becomes true once the cap is applied and is never reset, so later draw passes leave the
     * height alone.
     */
    private boolean heightAdjusted;

    public HotelXPriceIncludeDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7a10f7b454c28e8920e4e9d2462818c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7a10f7b454c28e8920e4e9d2462818c", new Class[0], Void.TYPE);
        } else {
            heightAdjusted = false;
        }
    }

    /**
     * Builds the dialog with all its input in the arguments Bundle, so the same values are read
     * again when the fragment is recreated.
     */
    public static HotelXPriceIncludeDialogFragment newInstance(PackageDescriptionViewModel includeBean) {
        if (PatchProxy.isSupport(new Object[]{includeBean}, null, changeQuickRedirect, true, "ce1055772f3a1ab16f85c0673d573cba", 4611686018427387904L, new Class[]{PackageDescriptionViewModel.class}, HotelXPriceIncludeDialogFragment.class)) {
            return (HotelXPriceIncludeDialogFragment) PatchProxy.accessDispatch(new Object[]{includeBean}, null, changeQuickRedirect, true, "ce1055772f3a1ab16f85c0673d573cba", new Class[]{PackageDescriptionViewModel.class}, HotelXPriceIncludeDialogFragment.class);
        }
        Bundle args = new Bundle();
        // Gson writes a null model as the text "null", which fromJson turns back into null, so
        // initUI then draws nothing.
        args.putString("includeBean", GsonHolder.gson.toJson(includeBean));
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog starts at the
        // height of its content.
        args.putInt("height", -2);
        args.putInt("animation", R.style.review_push_bottom);
        args.putInt("gravity", Gravity.BOTTOM);
        HotelXPriceIncludeDialogFragment fragment = new HotelXPriceIncludeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c1658eb826eee6b0265d3655536bf110", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c1658eb826eee6b0265d3655536bf110", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments or without the key, includeBean stays null and initUI skips filling.
        if (getArguments() != null && getArguments().containsKey("includeBean")) {
            includeBean = GsonHolder.gson.fromJson(getArguments().getString("includeBean"), PackageDescriptionViewModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "c574011cb5ebba503497fb2e31732419", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "c574011cb5ebba503497fb2e31732419", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        contentView = inflater.inflate(R.layout.trip_travel__hotel_x_price_include, container, false);
        // Runs before every frame and returns true, so drawing always goes ahead. For example,
        // with a 2000 px screen the limit is 1600 px: a measured height of 1900 becomes 1600 and
        // the flag is set. A measured height of 1500 is left as is and the flag stays false, so
        // later passes check again. The listener is never removed.
        contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onPreDraw() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "073a73754c2e6c8c85763c19161ab3f7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "073a73754c2e6c8c85763c19161ab3f7", new Class[0], Boolean.TYPE)).booleanValue();
                }
                if (!isHeightAdjusted(HotelXPriceIncludeDialogFragment.this) && getRootView(HotelXPriceIncludeDialogFragment.this).getMeasuredHeight() > DimenUtils.getScreenHeight(HotelXPriceIncludeDialogFragment.this.getContext()) * .8f) {
                    markHeightAdjusted(HotelXPriceIncludeDialogFragment.this, true);
                    getRootView(HotelXPriceIncludeDialogFragment.this).getLayoutParams().height = (int) (DimenUtils.getScreenHeight(HotelXPriceIncludeDialogFragment.this.getContext()) * .8f);
                    getRootView(HotelXPriceIncludeDialogFragment.this).requestLayout();
                }


                return true;

            }
        });
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c5c34ca813031b5e82f8136c8e671aa3", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "c5c34ca813031b5e82f8136c8e671aa3", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // dismissAllowingStateLoss closes the dialog even after state is saved, where dismiss
        // would throw.
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6f7a3326b4f5e324e9b02da31b63ae90", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6f7a3326b4f5e324e9b02da31b63ae90", new Class[]{View.class}, Void.TYPE);
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        descriptionLayout = (PackageDescriptionLayout) contentView.findViewById(R.id.content);
        PackageDescriptionLayout layout = descriptionLayout;
        // Adjust the layout's paddings for display inside the dialog
        if (PatchProxy.isSupport(new Object[0], layout, PackageDescriptionLayout.changeQuickRedirect, false, "d915834a21a5e016808c6bfad00f9de3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], layout, PackageDescriptionLayout.changeQuickRedirect, false, "d915834a21a5e016808c6bfad00f9de3", new Class[0], Void.TYPE);
        } else {
            // The guard consults the layout class's own patch hook. Each view is null-checked, and
            // the title gets 20 dp of bottom padding, converted to pixels, plus centred text.
            if (layout.descriptionContainer != null) {
                layout.descriptionContainer.setPadding(0, 0, 0, 0);
            }
            if (layout.titleView != null) {
                layout.titleView.setPadding(0, 0, 0, BaseConfig.dp2px(20));
                layout.titleView.setGravity(Gravity.CENTER);
            }
        }
        // Must run after descriptionLayout is assigned above, since initUI uses it without a null
        // check.
        initUI();
    }

    /**
     * Clears before filling, so repeated calls replace the rows instead of adding duplicates.
     */
    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b78a991c300b1fe052718656398a9e88", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b78a991c300b1fe052718656398a9e88", new Class[0], Void.TYPE);
        } else if (includeBean != null) {
            descriptionLayout.clearDescriptions();
            descriptionLayout.fillDescriptions(includeBean.getValue());
        }
    }

    /**
     * Static accessors that the anonymous pre-draw listener uses to read and set this fragment's
     * state.
     */
    public static boolean isHeightAdjusted(HotelXPriceIncludeDialogFragment arg0) {
        return arg0.heightAdjusted;
    }

    /**
     * Sets heightAdjusted to true and returns true whatever the second argument; the listener only
     * passes true.
     */
    public static boolean markHeightAdjusted(HotelXPriceIncludeDialogFragment arg0, boolean arg1) {
        arg0.heightAdjusted = true;
        return true;
    }

    public static android.view.View getRootView(HotelXPriceIncludeDialogFragment arg0) {
        return arg0.contentView;
    }
}
