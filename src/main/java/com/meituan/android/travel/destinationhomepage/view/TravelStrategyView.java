/*
 * Builds a vertical block in code: a title row with an 18dp icon and 16sp text, then a frame
 * holding a TravelCommonViewSwitcher whose factory makes CellView children. Nothing here fills the
 * title or the cells; the public views and the fields strategyData and hasMultipleCells are left
 * for outside code to set. start, pause and the two scroll hooks only drive the switcher. Resuming
 * depends on hasMultipleCells, but stopping does not, so a single cell stays still. Each CellView
 * holds its own CellItem, set through setData, and opens that item's uri when tapped.
 */
package com.meituan.android.travel.destinationhomepage.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.destinationhomepage.data.TravelStrategyData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCommonViewSwitcher;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The destination's strategy module: a title (icon and text) over a switcher that turns through
 * the strategy cells one at a time. A tap on the shown cell opens its link.
 */
public class TravelStrategyView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView titleIconView;
    public TextView titleTextView;
    public FrameLayout contentLayout;
    public TravelCommonViewSwitcher cellListView;
    /** The data last bound, kept by StrategyBlock to skip binding the same data twice. */
    public TravelStrategyData strategyData;
    /** Only with more than one cell is there anything to turn through. */
    public boolean hasMultipleCells;
    private String destinationCityId;

    public TravelStrategyView(Context context) {
        super(context);
        // With a patch the constructor returns before any child is built, so every view field
        // stays null; start and pause check cellListView for null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8d2f4b6a0c1e3a5d7f9b2c4e6a8d0f1b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8d2f4b6a0c1e3a5d7f9b2c4e6a8d0f1b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        // 12dp on all four sides, converted for the screen density: at density 3.0 that is 36 px.
        int padding = DisplayUtils.dp2px(context, 12.0f);
        setPadding(padding, padding, padding, padding);
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        this.titleIconView = new ImageView(context);
        int iconSize = DisplayUtils.dp2px(context, 18.0f);
        titleLayout.addView(this.titleIconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        this.titleTextView = new TextView(context);
        this.titleTextView.setTextSize(16.0f);
        this.titleTextView.setTextColor(0xFF222222);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 6dp gap separates the text from the 18dp icon.
        titleParams.leftMargin = DisplayUtils.dp2px(context, 6.0f);
        titleLayout.addView(this.titleTextView, titleParams);
        addView(titleLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.contentLayout = new FrameLayout(context);
        this.cellListView = new TravelCommonViewSwitcher(context);
        // Each call of the factory makes a fresh CellView from this view's context, and the
        // switcher fills it through DataView.setData.
        this.cellListView.setFactory(() -> new CellView(getContext()));
        this.contentLayout.addView(this.cellListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 10dp between the title row and the switcher.
        contentParams.topMargin = DisplayUtils.dp2px(context, 10.0f);
        addView(this.contentLayout, contentParams);
    }

    public void setDestinationCityId(String destinationCityId) {
        this.destinationCityId = destinationCityId;
    }

    /** Turns through the cells again (after a pause), when there are several. */
    public final void start() {
        // While hasMultipleCells is false (zero or one cell), start does nothing. This holds for
        // onScrollIdle too, so a lone cell never turns.
        if (this.hasMultipleCells && this.cellListView != null) {
            this.cellListView.resume();
        }
    }

    /** Stops turning; the shown cell stays. */
    public final void pause() {
        // Unlike start, this ignores hasMultipleCells and sends stop whatever the cell count.
        if (this.cellListView != null) {
            this.cellListView.stop();
        }
    }

    /** The list holding this view came to rest: turning goes on. */
    public final void onScrollIdle() {
        // Goes through start, so the hasMultipleCells rule applies after scrolling too.
        start();
    }

    /** The list holding this view scrolls: turning waits. */
    public final void onScrollActive() {
        pause();
    }

    /** One strategy cell: its picture and text; a tap opens its link. */
    static final class CellView extends LinearLayout implements TravelCommonViewSwitcher.DataView {
        private final ImageView imageView;
        private final TextView textView;
        private TravelStrategyData.CellItem cell;

        CellView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            this.imageView = new ImageView(context);
            this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cell picture is a 60dp square.
            int size = DisplayUtils.dp2px(context, 60.0f);
            addView(this.imageView, new LinearLayout.LayoutParams(size, size));
            this.textView = new TextView(context);
            this.textView.setTextSize(14.0f);
            this.textView.setMaxLines(2);
            // Width 0 with weight 1 gives the text all the row width left after the 60dp picture
            // and the 10dp margin. The text is cut at two lines.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            textParams.leftMargin = DisplayUtils.dp2px(context, 10.0f);
            addView(this.textView, textParams);
            setOnClickListener(v -> {
                // A tap before any item is bound, or on an item without a uri, opens nothing.
                if (this.cell != null && !TextUtils.isEmpty(this.cell.uri)) {
                    CollectionUtils2.openUrl(getContext(), this.cell.uri);
                }
            });
        }

        @Override
        public void setData(Object data) {
            // Any object that is not a CellItem, null included, clears cell. The early return then
            // leaves the old text and picture on screen, while taps stop opening anything.
            this.cell = data instanceof TravelStrategyData.CellItem ? (TravelStrategyData.CellItem) data : null;
            if (this.cell == null) {
                return;
            }
            this.textView.setText(this.cell.text);
            // Without an imageUrl the picture is not reset, so the one from an earlier item stays.
            if (!TextUtils.isEmpty(this.cell.imageUrl)) {
                CollectionUtils2.loadImage(getContext(), this.cell.imageUrl, this.imageView);
            }
        }
    }
}
