/*
 * Shows a deal's guarantee info as a tappable row. createModel gives an empty ValueHolder that
 * GuaranteeInfoPresenter fills, createView inflates the block and caches its icon, title, tag row
 * and arrow, and onViewReady binds the held GuaranteeInfo to them. The row listens for clicks only
 * while the info has a jumpUrl. A click becomes a GuaranteeClickEvent sent straight to the
 * presenter, which opens the link; createView must run before onViewReady, because binding uses
 * the cached views.
 */
package com.meituan.android.travel.mpplus.guaranteeinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.weak.TagLayout;
import com.meituan.android.travel.mpplus.bean.MpplusDeal;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuaranteeInfoView extends BaseRipperView<ValueHolder<MpplusDeal.GuaranteeInfo>, GuaranteeInfoPresenter> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Root of the inflated block: it is hidden when there is no info, and it is also what the
     * click listener is attached to.
     */
    private View blockView;
    private ImageView iconView;
    private TextView titleView;
    private TagLayout tagLayout;
    private ImageView arrowView;


    public GuaranteeInfoView(final Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "bd7c3b23a9a419f8b2420b94202a49a0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "bd7c3b23a9a419f8b2420b94202a49a0", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder<MpplusDeal.GuaranteeInfo> createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "20b8afa02e0d4af6f3d92cedeb307a8e", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "20b8afa02e0d4af6f3d92cedeb307a8e", new Class[0], ValueHolder.class) : new ValueHolder<MpplusDeal.GuaranteeInfo>();
    }

    @Override
    public final View createView(Bundle savedInstanceState, final ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "767517b35528c46bfaf257fb9bf23834", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "767517b35528c46bfaf257fb9bf23834", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the caller attaches the returned root.
        blockView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__mpplus_guarantee_info_block, container, false);
        iconView = (ImageView) blockView.findViewById(R.id.icon);
        titleView = (TextView) blockView.findViewById(R.id.guarantee_info_title);
        tagLayout = (TagLayout) blockView.findViewById(R.id.guarantee_tags);
        arrowView = (ImageView) blockView.findViewById(R.id.redirect_arrow);
        return blockView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "01531781923b2becdb52252543cdf8fe", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "01531781923b2becdb52252543cdf8fe", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        MpplusDeal.GuaranteeInfo guaranteeInfo = getModel().getValue();
        // No info, for example from a deal without guarantee data, hides the entire block rather
        // than showing empty fields.
        if (guaranteeInfo == null) {
            blockView.setVisibility(View.GONE);
        } else {
            blockView.setVisibility(View.VISIBLE);
            CollectionUtils2.loadImage(getContext2(), guaranteeInfo.imageUrl, 0, iconView);
            titleView.setText(guaranteeInfo.title);
            // A new TagRowRenderer is built on each bind and renders the info's tags into
            // tagLayout.
            new TagLayout.TagRowRenderer(getContext2()).renderTags(guaranteeInfo.tags, tagLayout);

            // The arrow and the listener follow jumpUrl together; clearing the listener when the
            // url is empty stops a rebind from leaving an earlier link clickable.
            if (TextUtils.isEmpty(guaranteeInfo.jumpUrl)) {
                arrowView.setVisibility(View.GONE);
                blockView.setOnClickListener(null);
            } else {
                arrowView.setVisibility(View.VISIBLE);
                blockView.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "27f0918d94a193700ab039ddd1980686", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "27f0918d94a193700ab039ddd1980686", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The model is read at click time, not bind time, so the event reflects the latest stored
        // info; with a null model nothing is sent.
        MpplusDeal.GuaranteeInfo guaranteeInfo = getModel().getValue();
        if (guaranteeInfo != null) {
            // The presenter's onEvent is called directly and synchronously, and it checks jumpUrl
            // again before navigating.
            getPresenter().onEvent(new GuaranteeClickEvent());
        }

    }
}
