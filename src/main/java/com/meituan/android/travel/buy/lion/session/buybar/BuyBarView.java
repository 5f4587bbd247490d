/*
 * Renders the buy bar, a price line in three parts plus a buy button, from a BuyBarModel held in a
 * ValueHolder. createView inflates the layout and caches the four text views that onViewReady
 * later fills, so createView must run first or those fields are still null. Whether the button
 * responds to clicks is decided per model by priceVisible. A click on an enabled button sends the
 * presenter a LevelSpec built from the button's tag.
 */
package com.meituan.android.travel.buy.lion.session.buybar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.level.LevelSpec;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BuyBarView extends BaseRipperView<ValueHolder<BuyBarModel>, BuyBarPresenter> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView buyButton;
    private TextView postPriceView;
    private TextView prePriceView;
    private TextView priceView;

    public BuyBarView(Context context) {
        super(context);
        // The super call has already run and nothing follows the check, so a redirected
        // constructor only adds work and skips none of the setup.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1ff83740c785ea6eab3c4658c999ce30", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1ff83740c785ea6eab3c4658c999ce30", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder<BuyBarModel> createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e86ba4e0b23d0ea5bb14b5c123bf4d19", 4611686018427387904L, new Class[0], ValueHolder.class)) {
            return (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e86ba4e0b23d0ea5bb14b5c123bf4d19", new Class[0], ValueHolder.class);
        }
        // Starts with an empty holder, and onViewReady skips all binding while its value is still
        // null.
        return new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "9620d845d66ed02029bdfa9ce4d7971c", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "9620d845d66ed02029bdfa9ce4d7971c", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        View view = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__session_buy_bar_block, container, false);
        this.prePriceView = (TextView) view.findViewById(R.id.pricePre);
        this.priceView = (TextView) view.findViewById(R.id.price);
        this.postPriceView = (TextView) view.findViewById(R.id.pricePost);
        this.buyButton = (TextView) view.findViewById(R.id.buy);
        // The button is tagged and registered for click tracking once per inflated view, whatever
        // model is bound to it later.
        IcebergTracker.bindTag(this.buyButton, "lion_buy_button");
        IcebergTracker.clickEvent(this.buyButton).bid("b_P0ein").channel("travel");
        return view;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "2f868daa5acd2f863a9c452d6212413b", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "2f868daa5acd2f863a9c452d6212413b", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // A null model leaves every view exactly as inflated, with no text and no click listener
        // set here.
        BuyBarModel model = getModel().getValue();
        if (model != null) {
            this.prePriceView.setText(model.ticketPrefix);
            this.priceView.setText(model.price);
            this.postPriceView.setText(model.title);
            if (model.priceVisible) {
                // The button key is stored as the tag so onClick can read it back, and onClick
                // acts only when that tag is a String.
                this.buyButton.setTag(model.buttonKey);
                this.buyButton.setOnClickListener(this);
                this.buyButton.setBackgroundResource(R.color.trip_travel__red4);
            } else {
                // Removing the listener makes clicks do nothing, even though a tag from an earlier
                // enabled binding may still be on the button.
                this.buyButton.setOnClickListener(null);
                this.buyButton.setBackgroundResource(R.color.trip_travel__red9);
            }
            this.buyButton.setText(model.buttonContent);
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "45d7bc0d6f2ce3029828ecf8e6c24917", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "45d7bc0d6f2ce3029828ecf8e6c24917", new Class[]{View.class}, Void.TYPE);
        } else if (v.getTag() != null && (v.getTag() instanceof String)) {
            getPresenter().onEvent(new LevelSpec((String) v.getTag()));
        }
    }
}
