/*
 * Renders the guarantee banner: a single image, shown only while the model holds a GuaranteeInfo,
 * sized to the screen width by 154 dp, and clickable only when the info carries a jump URL.
 * GuaranteeInfoPresenter fills the ValueHolder model. createView inflates the layout and caches
 * the image view, and onViewReady reads the model to bind it. A click wraps the jump URL in a
 * LevelSpec and hands it back to the presenter's onEvent.
 */
package com.meituan.android.travel.dealdetail.weak.block.guaranteeInfov2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.level.LevelSpec;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public class GuaranteeInfoView extends BaseRipperView<ValueHolder<WeakDealV2.GuaranteeInfo>, GuaranteeInfoPresenter> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * createView sets rootView and imageView, and onViewReady uses them, so createView must run
     * first.
     */
    private View rootView;
    private ImageView imageView;

    public GuaranteeInfoView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "eadd3b93fa4d4d3593916821d6ed29dd", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "eadd3b93fa4d4d3593916821d6ed29dd", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder<WeakDealV2.GuaranteeInfo> createModel() {
        // The holder starts empty, so onViewReady hides the view until the presenter sets a value.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23f9a79568c8fc7fd8784efb42c2cf42", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23f9a79568c8fc7fd8784efb42c2cf42", new Class[0], ValueHolder.class) : new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, viewGroup}, this, changeQuickRedirect, false, "583f9812cac7768b6cecc192976b67c1", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, viewGroup}, this, changeQuickRedirect, false, "583f9812cac7768b6cecc192976b67c1", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // With attachToRoot false, the inflated view is returned without being added to viewGroup
        // here.
        rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__weak_deal_detail_guarantee_info_view_v2, viewGroup, false);
        imageView = (ImageView) rootView.findViewById(R.id.image);
        return rootView;
    }


    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8ef12edfc6c446152b32f5c98ca9f4d", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8ef12edfc6c446152b32f5c98ca9f4d", new Class[0], Integer.TYPE)).intValue();
        }
        return null == rootView ? View.GONE : rootView.getVisibility();
    }


    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, viewGroup}, this, changeQuickRedirect, false, "03b551702e03c969b2da33e3ac32cecc", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, viewGroup}, this, changeQuickRedirect, false, "03b551702e03c969b2da33e3ac32cecc", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        WeakDealV2.GuaranteeInfo guaranteeInfo = getModel().getValue();
        // An empty model hides the whole block and skips both image loading and listener setup.
        if (guaranteeInfo == null) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        Picasso picasso = Picasso.with(getContext2());
        // The request URL carries a pixel size: the width is the screen width in dp converted to
        // px, and the height is 154 dp converted to px. If getScreenWidthDp returns 360 and dp2px
        // scales by a density of 2, the request asks for 720 by 308.
        ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(guaranteeInfo.imageUrl);
        urlBuilder.width = DisplayUtils.dp2px(getContext2(), CollectionUtils2.getScreenWidthDp());
        urlBuilder.height = DisplayUtils.dp2px(getContext2(), 154.0F);
        // Picasso loads the image asynchronously into the cached imageView.
        picasso.load(urlBuilder.buildUrl()).into(imageView);
        // Clearing the listener when jumpUrl is empty stops a rebind from keeping an older
        // clickable state on the view.
        if (TextUtils.isEmpty(guaranteeInfo.jumpUrl)) {
            view.setOnClickListener(null);
        } else {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "116841e60d1b22295f1be48852bd355d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "116841e60d1b22295f1be48852bd355d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The model is read again at click time, so the URL sent is whatever the presenter last
        // stored. A null model does nothing.
        WeakDealV2.GuaranteeInfo guaranteeInfo = getModel().getValue();
        if (guaranteeInfo != null) {
            // The jump URL reaches the presenter wrapped in a LevelSpec, and
            // GuaranteeInfoPresenter.onEvent turns it into a GuaranteeInfoItem event.
            getPresenter().onEvent(new LevelSpec(guaranteeInfo.jumpUrl));
        }
    }
}
