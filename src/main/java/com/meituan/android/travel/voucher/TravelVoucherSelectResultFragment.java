/*
 * Shows a tip with the number of usable vouchers, plus the number selected once any are selected,
 * and a button that asks the host activity to use the vouchers. The counts come from the
 * "usableCount" and "selectCount" arguments in onCreate and default to 0. updateTips hides the
 * whole view when there are no usable vouchers and picks the text format from selectCount.
 * onAttach rejects any host that does not implement OnNotifyUseVoucherListener, which the button
 * click then calls.
 */
package com.meituan.android.travel.voucher;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;

public class TravelVoucherSelectResultFragment extends BaseFragment implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onViewCreated, so updateTips checks it before use.
     */
    private TextView tipsView;
    /**
     * Package-visible together with selectCount, so code in the package can change the counts and
     * call updateTips again to redraw.
     */
    int usableCount;
    int selectCount;

    public interface OnNotifyUseVoucherListener {
        void onUseVoucher();
    }

    public TravelVoucherSelectResultFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47403a6eb06afd7a4ec572eac238d4f1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47403a6eb06afd7a4ec572eac238d4f1", new Class[0], Void.TYPE);
        } else {
            // Zero counts mean the view is hidden until arguments or a later update set
            // usableCount.
            this.usableCount = 0;
            this.selectCount = 0;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "18ae0075ac0a2deb4496e043f26bc2d3", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "18ae0075ac0a2deb4496e043f26bc2d3", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        super.onAttach(activity);
        // Failing fast here means the cast in onClick matches the host type whenever an activity
        // is present.
        if (!(getActivity() instanceof OnNotifyUseVoucherListener)) {
            throw new IllegalStateException("activity must implement OnNotifyUseVoucherListener");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "378c213fbd58d4cf042da38cb58304e0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "378c213fbd58d4cf042da38cb58304e0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key keeps the count at 0.
            this.usableCount = arguments.getInt("usableCount", 0);
            this.selectCount = arguments.getInt("selectCount", 0);
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated view is not attached to the container (false), because the fragment manager
        // adds the returned view itself.
        return PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "09722577ae0bb9d2f2c00686347db59e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "09722577ae0bb9d2f2c00686347db59e", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : layoutInflater.inflate(R.layout.trip_travel__fragment_voucher_select_result, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "b47a7c0dd0b6c3a7fc75c19f9d3f0279", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "b47a7c0dd0b6c3a7fc75c19f9d3f0279", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Both ids are looked up in the layout inflated in onCreateView.
        this.tipsView = (TextView) view.findViewById(R.id.text);
        view.findViewById(R.id.btn).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "350ccf08bcd0b680f85a3cf024409dc5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "350ccf08bcd0b680f85a3cf024409dc5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // By this point the root view and tipsView exist, so the first updateTips call can set
        // both visibility and text.
        updateTips();
    }

    void updateTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6785ac876839e171b1e48c2b65fa0d05", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6785ac876839e171b1e48c2b65fa0d05", new Class[0], Void.TYPE);
            return;
        }
        View view = getView();
        if (view != null) {
            // Zero or a negative count hides the whole fragment view; any positive count shows it.
            if (this.usableCount <= 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
        if (this.tipsView != null) {
            // With nothing selected, only the usable count is formatted; otherwise both counts
            // are. For example, usable 3 and selected 1 fill the selected-count string with 3 and
            // 1.
            if (this.selectCount <= 0) {
                this.tipsView.setText(getString(R.string.trip_travel__tips_usable_voucher_count, new Object[]{Integer.valueOf(this.usableCount)}));
            } else {
                this.tipsView.setText(getString(R.string.trip_travel__tips_selected_voucher_count, new Object[]{Integer.valueOf(this.usableCount), Integer.valueOf(this.selectCount)}));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0f24c97aff5ca9a6a877b428de85354e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0f24c97aff5ca9a6a877b428de85354e", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // getActivity returns null once the fragment is detached, hence the null check.
        OnNotifyUseVoucherListener onNotifyUseVoucherListener = (OnNotifyUseVoucherListener) getActivity();
        if (onNotifyUseVoucherListener != null) {
            onNotifyUseVoucherListener.onUseVoucher();
        }
    }
}
