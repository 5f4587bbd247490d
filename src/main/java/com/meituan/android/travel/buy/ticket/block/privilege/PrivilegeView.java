/*
 * Builds a padded vertical card holding one ExpandableTextView and shows the privilege description
 * string held in its ValueHolder model. createView creates both views and keeps them in fields.
 * onViewReady later reads the model and either hides the card or sets the text, so createView must
 * have run first. PrivilegePresenter fills the model from the response data.
 */
package com.meituan.android.travel.buy.ticket.block.privilege;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.ExpandableTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrivilegeView extends BaseRipperView<ValueHolder<String>, PrivilegePresenter> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Outer card, created in createView and returned as this block's root view; onViewReady
     * toggles its visibility.
     */
    private LinearLayout container;

    /**
     * Only child of container; it receives the description text.
     */
    private ExpandableTextView descriptionView;

    @Override
    public final ValueHolder<String> createModel() {
        // Returns a new ValueHolder on each call unless patched; the presenter writes the
        // description into it through getModel().
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3234770f15c1530106e0d72a7fa43f38", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3234770f15c1530106e0d72a7fa43f38", new Class[0], ValueHolder.class) : new ValueHolder<>();
    }

    public PrivilegeView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cca1aba5a23da9b6ed9d2745a32f882f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cca1aba5a23da9b6ed9d2745a32f882f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "445c5f39d4cd9a739055ef31d21c9c59", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "445c5f39d4cd9a739055ef31d21c9c59", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.container = new LinearLayout(viewGroup.getContext());
        this.container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are 20dp left and right, 10dp on top and none at the bottom, each converted to
        // pixels before use.
        layoutParams.setMargins(CollectionUtils2.dpToPx(20), CollectionUtils2.dpToPx(10), CollectionUtils2.dpToPx(20), 0);
        this.container.setLayoutParams(layoutParams);
        this.container.setBackground(getContext2().getResources().getDrawable(R.drawable.trip_travel__buy_ticket_privilege_bg));
        // Inner padding of 10dp horizontally and 6dp vertically keeps the text off the edges of
        // the background drawable.
        this.container.setPadding(CollectionUtils2.dpToPx(10), CollectionUtils2.dpToPx(6), CollectionUtils2.dpToPx(10), CollectionUtils2.dpToPx(6));
        this.container.removeAllViews();
        this.descriptionView = new ExpandableTextView(getContext2());
        // Adds 1dp of extra space between lines with a multiplier of 1.0, so each line's spacing
        // is its normal height plus 1dp.
        this.descriptionView.setLineSpacing(TravelCompatUtils.convertDpToPx(1), 1.0f);
        this.descriptionView.setTextSize(12.0f);
        // The icon size is given as 11sp and converted to pixels with this context.
        this.descriptionView.setIconSize(TravelCompatUtils.spToPx(getContext2(), 11.0f));
        this.descriptionView.setTextColor(ContextCompat.getColor(getContext2(), R.color.trip_travel__buy_ticket_placeholder));
        this.container.addView(this.descriptionView);
        return this.container;
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "cc0cd78b0c7ba9e2d5024805a432148e", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "cc0cd78b0c7ba9e2d5024805a432148e", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // A null or empty value hides the whole card with GONE so it takes no layout space.
        // The text view keeps its previous text.
        String str = getModel().getValue();
        if (TextUtils.isEmpty(str)) {
            this.container.setVisibility(View.GONE);
            return;
        }
        // VISIBLE is set again on every non-empty value because an earlier empty value may have
        // left the card GONE.
        this.container.setVisibility(View.VISIBLE);
        this.descriptionView.setText(str);
    }
}
