/*
 * Renders one pay result as an icon, a title and note, a single action button, and one row per
 * package status. createView inflates the layout and caches its child views and the inflater,
 * which onViewReady later needs to inflate package rows, so createView must run first. onViewReady
 * reads the StatusBean from the StatusModel made by createModel. It hides the whole view when
 * there is no bean, and otherwise rebuilds the package list from scratch. Button taps are
 * forwarded to the StatusPresenter as a CombineAction, and the presenter does the navigation.
 */
package com.meituan.android.travel.pay.combine.block.status;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.pay.bean.OrderButton;
import com.meituan.android.travel.pay.bean.OrderPackageStatus;
import com.meituan.android.travel.pay.combine.actioin.CombineAction;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StatusView2 extends BaseRipperView {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView statusIcon;
    private TextView statusTitle;
    private TextView statusSubtitle;
    /**
     * Rebuilt on each onViewReady call and hidden when the bean has no packages.
     */
    private LinearLayout packageContainer;
    private TextView statusButton;
    /**
     * Kept from createView so that onViewReady inflates package rows with the same inflater.
     */
    private LayoutInflater inflater;

    public StatusView2(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "eba91896959f72009f235114164b652d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "eba91896959f72009f235114164b652d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "ea7f79fc9351066984baf6b8d08ad59a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "ea7f79fc9351066984baf6b8d08ad59a", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getContext2());
        // The inflater is passed to Transformer.collectInflater before any layout is inflated with
        // it.
        Transformer.collectInflater("com.meituan.android.travel.pay.combine.block.status.TravelCombinePayResultStatusView", layoutInflater);
        this.inflater = layoutInflater;
        // attachToRoot is false, so the caller attaches the returned view to viewGroup.
        View inflate = this.inflater.inflate(R.layout.trip_travel__combine_pay_result_status_view, viewGroup, false);
        this.statusIcon = (ImageView) inflate.findViewById(R.id.status_icon);
        this.statusTitle = (TextView) inflate.findViewById(R.id.status_title);
        this.statusSubtitle = (TextView) inflate.findViewById(R.id.status_subtitle);
        this.packageContainer = (LinearLayout) inflate.findViewById(R.id.package_container);
        this.statusButton = (TextView) inflate.findViewById(R.id.status_button);
        return inflate;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        // Stays 0 unless the result is 0, 1 or 2, or a patch supplies a value.
        int iconRes = 0;
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "0930e47656dd54143d1eae092357477e", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "0930e47656dd54143d1eae092357477e", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (((StatusModel) getModel()).getValue() == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            StatusBean value = ((StatusModel) getModel()).getValue();
            // Cleared first so that repeated calls do not stack rows from earlier results.
            this.packageContainer.removeAllViews();
            StatusModel model = (StatusModel) getModel();
            // icon for the pay result; 0 leaves the icon unchanged
            if (PatchProxy.isSupport(new Object[0], model, StatusModel.changeQuickRedirect, false, "7bbfa3bd95c82c579b33eff543370af7", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                iconRes = ((Integer) PatchProxy.accessDispatch(new Object[0], model, StatusModel.changeQuickRedirect, false, "7bbfa3bd95c82c579b33eff543370af7", new Class[0], Integer.TYPE)).intValue();
            } else if (model.getValue() != null) {
                switch (model.getValue().result) {
                    case 0:
                        iconRes = R.drawable.trip_travel__pay_result_sucess;
                        break;
                    case 1:
                        iconRes = R.drawable.trip_travel__pay_result_error;
                        break;
                    case 2:
                        iconRes = R.drawable.trip_travel__pay_result_ok;
                        break;
                }
            }
            // Example: result 3 leaves iconRes at 0, so setImageResource is skipped and the icon
            // keeps whatever image it had.
            if (iconRes > 0) {
                this.statusIcon.setImageResource(iconRes);
            }
            // Set straight from the bean; a null text shows as empty.
            this.statusTitle.setText(value.resultText);
            this.statusSubtitle.setText(value.note);
            StatusModel buttonModel = (StatusModel) getModel();
            // text of the first button, or empty
            String buttonText;
            if (PatchProxy.isSupport(new Object[]{0}, buttonModel, StatusModel.changeQuickRedirect, false, "91e54239e6a866b809da85c80c35c553", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
                buttonText = (String) PatchProxy.accessDispatch(new Object[]{0}, buttonModel, StatusModel.changeQuickRedirect, false, "91e54239e6a866b809da85c80c35c553", new Class[]{Integer.TYPE}, String.class);
            } else if (buttonModel.getValue() != null && buttonModel.getValue().buttons != null && buttonModel.getValue().buttons.size() > 0) {
                OrderButton orderButton = buttonModel.getValue().buttons.get(0);
                // A null first button gives empty text, the same as a missing or empty list.
                buttonText = orderButton != null ? orderButton.getContent() : "";
            } else {
                buttonText = "";
            }
            this.statusButton.setText(buttonText);
            // A new listener replaces the old one on each call. The presenter reads the model at
            // tap time, not the values shown here.
            this.statusButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "659f52e0f254b78754b764c62019e893", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "659f52e0f254b78754b764c62019e893", new Class[]{View.class}, Void.TYPE);
                    } else {
                        ((StatusPresenter) StatusView2.this.getPresenter()).onEvent(new CombineAction());
                    }
                }
            });
            // Returns early with only the package rows skipped, since the texts and the button are
            // already set.
            if (CollectionUtils2.isEmpty(value.packageList)) {
                this.packageContainer.setVisibility(View.GONE);
                return;
            }
            this.packageContainer.setVisibility(View.VISIBLE);
            for (OrderPackageStatus orderPackageStatus : value.packageList) {
                // Null entries are skipped and produce no row.
                if (orderPackageStatus != null) {
                    // packageContainer is passed only for layout params; the row is added
                    // explicitly below.
                    View inflate = this.inflater.inflate(R.layout.trip_travel__combine_package_status_item, this.packageContainer, false);
                    ((TextView) inflate.findViewById(R.id.package_title)).setText(orderPackageStatus.getTitle());
                    TextView textView = (TextView) inflate.findViewById(R.id.package_status);
                    textView.setText(orderPackageStatus.getResultText());
                    // A result of 0 colours the status green; any other value uses red4.
                    textView.setTextColor(getContext2().getResources().getColor(orderPackageStatus.getResult() == 0 ? R.color.trip_travel__green : R.color.trip_travel__red4));
                    this.packageContainer.addView(inflate);
                }
            }
        }
    }

    /**
     * Must return a StatusModel, because onViewReady and StatusPresenter cast getModel() to that
     * type.
     */
    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "152507a74e2877466e45a2801fcc0f1a", 4611686018427387904L, new Class[0], StatusModel.class) ? (StatusModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "152507a74e2877466e45a2801fcc0f1a", new Class[0], StatusModel.class) : new StatusModel();
    }
}
