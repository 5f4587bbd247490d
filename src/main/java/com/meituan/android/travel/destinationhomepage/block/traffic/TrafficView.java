/*
 * Lays out a horizontal row of route cards from TrafficData and reports taps on them. setData
 * rebuilds the row only when handed a different TrafficData instance, inflating one card per cell
 * through createCellView; a single cell fills the width with a 76dp background image, while two or
 * more share the width by equal weight. Each card's tag labels are built in a Runnable posted to
 * the card, so the price area's width is read later rather than right after inflation, when it is
 * still zero. Taps go to the OnTrafficCellClickListener with the cell's uri and index, looked up
 * at tap time.
 */
package com.meituan.android.travel.destinationhomepage.block.traffic;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrafficView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May stay null; taps are then ignored.
     */
    private OnTrafficCellClickListener clickListener;
    /**
     * Last instance passed to setData, compared by identity to skip repeated calls.
     */
    private TrafficData data;
    private LayoutInflater inflater;
    /**
     * 2dp in pixels, used both as the tag text's side padding and as the label row's left margin.
     */
    private int padding;

    public interface OnTrafficCellClickListener {
        /**
         * Receives the tapped cell's uri and its index in the cell list.
         */
        void onClick(String str, int i);
    }

    public TrafficView(Context context) {
        // All three constructors end in the three-argument one, which does the view setup.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ae55bdde5a832ba184b05cb146ba42b2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ae55bdde5a832ba184b05cb146ba42b2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TrafficView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "4214106bf05c33e0f46e4e7880294dd1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "4214106bf05c33e0f46e4e7880294dd1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TrafficView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "127476d0976b7ce04d7a7286fe101e98", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "127476d0976b7ce04d7a7286fe101e98", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A second redirect check covers the setup steps separately from the constructor itself.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c648b49cc0a3a8cd8bb484334a7a0e03", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c648b49cc0a3a8cd8bb484334a7a0e03", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Transformer.collectInflater("com.meituan.android.travel.destinationhomepage.block.traffic.TrafficView", layoutInflater);
        this.inflater = layoutInflater;
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // For example, at density 3 this is 6px.
        this.padding = DisplayUtils.dp2px(getContext(), 2.0f);
        // 12dp margin on each side, e.g. 36px at density 3, with height wrapping the cards.
        int b = DisplayUtils.dp2px(getContext(), 12.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(b, 0, b, 0);
        setLayoutParams(layoutParams);
    }

    public void setData(TrafficData trafficData) {
        if (PatchProxy.isSupport(new Object[]{trafficData}, this, changeQuickRedirect, false, "27607ae5ff3b61108e3d67256ad9d618", 4611686018427387904L, new Class[]{TrafficData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{trafficData}, this, changeQuickRedirect, false, "27607ae5ff3b61108e3d67256ad9d618", new Class[]{TrafficData.class}, Void.TYPE);
        } else if (this.data != trafficData) {
            this.data = trafficData;
            // The data is stored before this check, so a later call with the same null or empty
            // data is skipped too; existing cards are hidden along with the row, not removed.
            if (trafficData == null || CollectionUtils2.isEmpty(trafficData.getCells())) {
                setVisibility(View.GONE);
                return;
            }
            setVisibility(View.VISIBLE);
            // Clears the previous cards so a new data set does not add to the old row.
            removeAllViews();
            if (trafficData.getCells().size() > 1) {
                for (int i = 0; i < trafficData.getCells().size(); i++) {
                    View createCellView = createCellView(trafficData.getCells().get(i), i, false);
                    // Every card gets weight 1, so two cards split the width left after margins
                    // roughly in half.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    // Only the first card gets the 5dp right margin, which for two cards is the
                    // gap between them.
                    if (i == 0) {
                        layoutParams.setMargins(0, 0, DisplayUtils.dp2px(getContext(), 5.0f), 0);
                    }
                    createCellView.setLayoutParams(layoutParams);
                    addView(createCellView);
                }
                return;
            }
            // Exactly one cell: no weight, full width, and singleCell true for the taller image.
            View createCellView = createCellView(trafficData.getCells().get(0), 0, true);
            createCellView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(createCellView);
        }
    }

    /**
     * Inflates one card, fills its images and texts from the cell, builds the price area and tags
     * if a price exists, and wires the tap to the listener with position.
     */
    private View createCellView(final TrafficData.TrafficCell trafficCell, final int position, boolean singleCell) {
        if (PatchProxy.isSupport(new Object[]{trafficCell, position, new Byte(singleCell ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7f0cfb79fb9e1334f88d790ab7042dd0", 4611686018427387904L, new Class[]{TrafficData.TrafficCell.class, Integer.TYPE, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{trafficCell, position, new Byte(singleCell ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7f0cfb79fb9e1334f88d790ab7042dd0", new Class[]{TrafficData.TrafficCell.class, Integer.TYPE, Boolean.TYPE}, View.class);
        }
        // Inflated against this view for layout params but not attached; setData adds it after
        // setting its own params.
        final View inflate = this.inflater.inflate(R.layout.trip_travel__destination_traffic_cell, this, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.destination_traffic_schedule_bgimage);
        // Only a lone card changes the background image height, to 76dp.
        if (singleCell) {
            imageView.getLayoutParams().height = DisplayUtils.dp2px(getContext(), 76.0f);
        }
        CollectionUtils2.loadImage(getContext(), trafficCell.getBgImageUrl(), imageView);
        CollectionUtils2.loadImage(getContext(), trafficCell.getIcon(), (ImageView) inflate.findViewById(R.id.destination_traffic_schedule_vehicle));
        ((TextView) inflate.findViewById(R.id.destination_traffic_start_city)).setText(trafficCell.getFromCity());
        ((TextView) inflate.findViewById(R.id.destination_traffic_end_city)).setText(trafficCell.getDestCity());
        CollectionUtils2.loadImage(getContext(), trafficCell.getArrow(), (ImageView) inflate.findViewById(R.id.destination_traffic_arrow));
        ((TextView) inflate.findViewById(R.id.destination_traffic_time)).setText(trafficCell.getDuration());
        final RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.destination_traffic_info);
        // With no price, the price area stays GONE and no label Runnable is posted for this card.
        if (TextUtils.isEmpty(trafficCell.getPrice())) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            ((TextView) inflate.findViewById(R.id.destination_traffic_info_price)).setText(trafficCell.getPrice());
            ((TextView) inflate.findViewById(R.id.destination_traffic_info_price_post)).setText(trafficCell.getSuffix());
            // Posting defers the label build until the card has been laid out, so getWidth() below
            // returns real sizes.
            inflate.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96ca01d0d0b22d52e6ce7a8d7a6f14f3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96ca01d0d0b22d52e6ce7a8d7a6f14f3", new Class[0], Void.TYPE);
                        return;
                    }
                    // Labels get the width left over beside the price views once laid out
                    int width = relativeLayout.getWidth();
                    // Subtracts every child but the last; e.g. an area 300px wide with children of
                    // 80px and 40px before the last leaves 180px for the labels.
                    for (int i2 = 0; i2 < relativeLayout.getChildCount() - 1; i2++) {
                        width -= relativeLayout.getChildAt(i2).getWidth();
                    }
                    LabelLinearLayout labelLinearLayout = (LabelLinearLayout) inflate.findViewById(R.id.destination_traffic_info_labels);
                    // The width is computed before this check, but with no tags the row is simply
                    // hidden.
                    if (CollectionUtils2.isEmpty(trafficCell.getTags())) {
                        labelLinearLayout.setVisibility(View.GONE);
                        return;
                    }
                    labelLinearLayout.setVisibility(View.VISIBLE);
                    labelLinearLayout.removeAllViews();
                    labelLinearLayout.setMarginLeft(TrafficView.getPadding(TrafficView.this));
                    // The labels container is limited to the leftover width computed above.
                    labelLinearLayout.setWidth(width);
                    labelLinearLayout.setAutofix(true);
                    for (TrafficData.TrafficTag trafficTag : trafficCell.getTags()) {
                        TextView textView = new TextView(TrafficView.this.getContext());
                        // Each tag stays on one line and is cut with an ellipsis at the end when
                        // too long.
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setPadding(TrafficView.getPadding(TrafficView.this), 0, TrafficView.getPadding(TrafficView.this), 0);
                        textView.setIncludeFontPadding(false);
                        textView.setTextColor(TrafficView.this.getContext().getResources().getColor(R.color.trip_travel__red11));
                        // The unit matches the pixel size returned
                        // by getDimensionPixelSize.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, TrafficView.this.getContext().getResources().getDimensionPixelSize(R.dimen.trip_travel__travel_text_size_h10));
                        textView.setBackground(TrafficView.this.getContext().getResources().getDrawable(R.drawable.trip_travel__destination_traffic_cell_tag));
                        textView.setText(trafficTag.getText());
                        labelLinearLayout.addView(textView);
                    }
                }
            });
        }
        // Every card gets a tap handler, whether or not it shows a price.
        inflate.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c1bcdcf39596d58036b1e01693f4bf5c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c1bcdcf39596d58036b1e01693f4bf5c", new Class[]{View.class}, Void.TYPE);
                } else if (TrafficView.getClickListener(TrafficView.this) != null) {
                    TrafficView.getClickListener(TrafficView.this).onClick(trafficCell.getUri(), position);
                }
            }
        });
        return inflate;
    }

    public void setOnTrafficCellClickListener(OnTrafficCellClickListener onTrafficCellClickListener) {
        this.clickListener = onTrafficCellClickListener;
    }

    /**
     * Static accessor used by the anonymous Runnable to read padding.
     */
    public static int getPadding(TrafficView trafficView) {
        return trafficView.padding;
    }

    /**
     * Static accessor used by each card's click handler to fetch the current listener.
     */
    public static OnTrafficCellClickListener getClickListener(TrafficView trafficView) {
        return trafficView.clickListener;
    }
}
