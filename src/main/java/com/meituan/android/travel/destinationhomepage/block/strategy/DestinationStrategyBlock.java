/*
 * Builds and fills a destination-page card that shows an image, a text area and a "more" label
 * from the StrategyInfo held in a StrategyModel. createContentView inflates the card once, wraps
 * it in a StrategyViewHolder and leaves both the card and the outer layout hidden; later calls
 * reuse that holder and only reset the model. onViewReady then acts only when the model reports a
 * change: it shows or hides the outer layout using the same test as isCacheable and copies the
 * info's fields onto the holder's views. Most methods first ask PatchProxy whether a redirect is
 * registered and, if so, dispatch there instead of running their own body.
 */
package com.meituan.android.travel.destinationhomepage.block.strategy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.block.DestinationBlockView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DestinationStrategyBlock extends DestinationBlockView {
    /**
     * Static patch hook that the PatchProxy.isSupport checks at the top of the methods below
     * consult.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first createContentView call and then kept for the block's life, so
     * createContentView must run before onViewReady, which dereferences it.
     */
    private StrategyViewHolder holder;

    public DestinationStrategyBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8818b246267e759952b9919722621402", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8818b246267e759952b9919722621402", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createContentView(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "e86e2771382d103723f4bb63afe7aadb", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "e86e2771382d103723f4bb63afe7aadb", new Class[]{ViewGroup.class}, View.class);
        }
        // The first call inflates the card and attaches tracking; any later call returns the same
        // view and only resets the model, so the card and its tracking tags are set up once.
        if (this.holder == null) {
            // The parent is passed only so the inflated root gets matching layout params; with
            // attachToRoot false the caller is the one that adds the returned view.
            View inflate = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__destination_strategy_block, viewGroup, false);
            // The card starts GONE, and so does the outer layout. onViewReady is what makes
            // the block visible once usable data is present.
            inflate.setVisibility(View.GONE);
            // Registers the card's click for tracking under this bid, and the next line tags the
            // same view for the tracker.
            IcebergTracker.clickEvent(inflate).bid("b_s5ncsj4n");
            IcebergTracker.bindTag(inflate, "travel_destination_strategy_spTag");
            this.holder = new StrategyViewHolder(inflate);
            // layout is the outer container held by the superclass; hiding it here keeps the whole
            // block out of sight until onViewReady finds a usable value.
            this.layout.setVisibility(View.GONE);
        } else {
            ((StrategyModel) getModel()).reset();
        }
        return this.holder.itemView;
    }

    @Override
    public final ValueHolder createModel() {
        // Each call makes a fresh, empty StrategyModel, and every cast of getModel() to
        // StrategyModel in this class depends on this being the model type.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9049dc4dff8fb9dcf21821e9adf9cb65", 4611686018427387904L, new Class[0], StrategyModel.class) ? (StrategyModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9049dc4dff8fb9dcf21821e9adf9cb65", new Class[0], StrategyModel.class) : new StrategyModel();
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "3323ecf0b08ce750ba3f2c208af35083", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "3323ecf0b08ce750ba3f2c208af35083", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The superclass runs first so its own setup is done before the change check below.
        super.onViewReady(view, bundle, viewGroup);
        // Nothing below runs unless the model's consumeChanged() returns true, so an unchanged
        // model leaves every view as it was.
        if (((StrategyModel) getModel()).consumeChanged()) {
            // Shows the block (0) for a usable value and hides it (8) otherwise.
            this.layout.setVisibility(isCacheable() ? View.VISIBLE : View.GONE);
            // Returning here means getValue() is only read once isCacheable has confirmed it is
            // non-null.
            if (!isCacheable()) {
                return;
            }
            final StrategyInfo strategyInfo = ((StrategyModel) getModel()).getValue();
            Context context = getContext2();
            StrategyViewHolder strategyViewHolder = this.holder;
            final StrategyBlock strategyBlock = (StrategyBlock) getPresenter();
            // Binds the strategy info to the holder's views
            if (PatchProxy.isSupport(new Object[]{context, strategyViewHolder, strategyBlock}, strategyInfo, StrategyInfo.changeQuickRedirect, false, "2d0bd923a1e37de85b9ecc36f34d6abb", 4611686018427387904L, new Class[]{Context.class, StrategyViewHolder.class, StrategyBlock.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, strategyViewHolder, strategyBlock}, strategyInfo, StrategyInfo.changeQuickRedirect, false, "2d0bd923a1e37de85b9ecc36f34d6abb", new Class[]{Context.class, StrategyViewHolder.class, StrategyBlock.class}, Void.TYPE);
            } else {
                // Passing isCacheable means arrowVisibility is 0 at this point, so the card itself
                // turns VISIBLE, undoing the GONE it was given at creation.
                strategyViewHolder.itemView.setVisibility(strategyInfo.arrowVisibility);
                // Each click builds a new MoreClickListener from the info and presenter captured
                // here, so it uses the info bound in this pass.
                strategyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new StrategyInfo.MoreClickListener(strategyInfo, strategyBlock).onClick(v);
                    }
                });
                // While the image loads, or if the URL gives nothing, the default block drawable
                // is shown.
                CollectionUtils2.loadImage(context, strategyInfo.imageUrl, R.drawable.trip_travel__destination_block_default_img, strategyViewHolder.image);
                strategyViewHolder.text.setVisibility(strategyInfo.textVisibility);
                strategyViewHolder.text.setText(strategyInfo.text);
                // maxLines and ellipsize together decide where long strategy text is cut off and
                // how the cut is marked.
                strategyViewHolder.text.setMaxLines(strategyInfo.maxLines);
                strategyViewHolder.text.setEllipsize(strategyInfo.ellipsize);
                strategyViewHolder.moreInfo.setVisibility(strategyInfo.moreVisibility);
                strategyViewHolder.moreInfo.setText(strategyInfo.moreTitle);
                strategyViewHolder.moreInfo.setBackgroundColor(strategyInfo.moreBgColor);
                strategyViewHolder.textLayout.setBackgroundColor(strategyInfo.bgColor);
            }
            // Passes the model's lastBlockId to the tracker for the card; StrategyModel starts it
            // at -1.
            IcebergTracker.extras(this.holder.itemView).setBlockId(((StrategyModel) getModel()).lastBlockId);
        }
    }

    /**
     * Does nothing: this block binds none of the arrow data it is given.
     */
    @Override
    public final void bindArrowItem(IconTitleArrowView.ArrowViewData arrowViewData) {
    }

    @Override
    public final String getIcebergTag() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d55f0e808a5b0afa56ba07247c4023a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d55f0e808a5b0afa56ba07247c4023a", new Class[0], String.class);
        }
        // Every call registers the layout's click under this bid again before returning the tag;
        // when layout is still null only the tag is returned.
        if (this.layout != null) {
            IcebergTracker.clickEvent(this.layout).bid("b_h4og6i3e");
        }
        return "travel_destination_strategy_module_spTag";
    }

    @Override
    public final boolean isCacheable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6ee4a27c5de73d469ddb1a957247672", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6ee4a27c5de73d469ddb1a957247672", new Class[0], Boolean.TYPE)).booleanValue();
        }
        StrategyInfo strategyInfo = ((StrategyModel) getModel()).getValue();
        // The test is a non-null value whose arrowVisibility equals 0 (View.VISIBLE); for example
        // a value with arrowVisibility 8 returns false, and onViewReady then hides the block.
        return strategyInfo != null && strategyInfo.arrowVisibility == 0;
    }

    /**
     * An inner, non-static class, because it needs the enclosing block's getContext2() to size the
     * card.
     */
    public class StrategyViewHolder {
        public View itemView;
        public TextView moreInfo;
        public ImageView image;
        public LinearLayout textLayout;
        public TextView text;
        public int width;
        public int height;

        public StrategyViewHolder(View view) {
            this.itemView = view;
            // Width is the screen width less 27dp; on a 1080px screen at density 3 that is 1080 -
            // 81 = 999px, and the next line makes the height (int)(999 * 0.31) = 309px.
            this.width = DisplayUtils.getScreenWidth(DestinationStrategyBlock.this.getContext2()) - DisplayUtils.dp2px(DestinationStrategyBlock.this.getContext2(), 27.0f);
            this.height = (int) (this.width * 0.31f);
            View findViewById = this.itemView.findViewById(R.id.strategy_block_content);
            this.image = (ImageView) this.itemView.findViewById(R.id.strategy_img);
            this.textLayout = (LinearLayout) this.itemView.findViewById(R.id.strategy_text_layout);
            this.text = (TextView) this.itemView.findViewById(R.id.strategy_text);
            this.moreInfo = (TextView) this.itemView.findViewById(R.id.strategy_moreinfo);
            // The params are LinearLayout.LayoutParams, so the content view is expected to sit
            // directly inside a LinearLayout in the card layout.
            findViewById.setLayoutParams(new LinearLayout.LayoutParams(this.width, this.height));
        }
    }
}
