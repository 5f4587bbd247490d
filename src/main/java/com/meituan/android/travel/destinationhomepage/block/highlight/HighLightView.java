/*
 * Lays out highlight cells as vertically stacked rows of three, inflating one cell layout per item
 * and filling in its title, subtitle and image. setData rebuilds every row when a different data
 * object arrives, and hides the view for null data or header info that TravelCompatUtils reports
 * as empty. getCellWidth splits the screen width three ways after subtracting side margins and
 * gaps. A tapped cell is passed to the listener from setOnCellClickListener, which is looked up at
 * click time, so a listener set after setData still gets the clicks.
 */
package com.meituan.android.travel.destinationhomepage.block.highlight;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HighLightView extends LinearLayout {

    /**
     * Receives the cell whose view was tapped, which is the same object found in the data's list.
     */
    public interface OnCellClickListener {
        void onClick(HighLightData.HighLightCell mData);
    }

    public static ChangeQuickRedirect changeQuickRedirect; // Robust patch hook
    /**
     * The last data bound. setData compares it by reference and skips the rebuild when the same
     * object is set again.
     */
    private HighLightData data;
    /**
     * The three-argument constructor creates this, and the other two constructors delegate to it,
     * so it is ready before setData runs unless a patch replaces that setup.
     */
    private LayoutInflater inflater;
    private OnCellClickListener cellClickListener;

    /**
     * The anonymous click handlers use this static accessor to read the current listener when a
     * click happens, instead of capturing it when the rows are built.
     */
    public static OnCellClickListener getCellClickListener(HighLightView view) {
        return view.cellClickListener;
    }

    public HighLightView(Context context) {
        this(context, null);
        // Java requires this(...) to come first, so this patch check only runs after the whole
        // constructor chain has already set up the view.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "af4dd4c3e82e739e7c92e7050400bef2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "af4dd4c3e82e739e7c92e7050400bef2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public HighLightView(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "ff8cff1a5104f850d938b4408d637eed", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "ff8cff1a5104f850d938b4408d637eed", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public HighLightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "f115e99e8c5ba0532de2cc9324929ea5", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "f115e99e8c5ba0532de2cc9324929ea5", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A second patch check covers the setup block alone, so a patch can replace just the setup
        // while construction continues.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "19331ec95182c28529cee8d7bb0e02e8", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "19331ec95182c28529cee8d7bb0e02e8", new Class[]{Context.class}, Void.TYPE);
        } else {
            setBackgroundColor(Color.WHITE);
            // Vertical orientation makes each row added in setData stack below the one before it.
            setOrientation(VERTICAL);
            this.inflater = LayoutInflater.from(context);

            Transformer.collectInflater("com.meituan.android.travel.destinationhomepage.block.highlight.HighLightView", this.inflater);
        }
    }

    public void setData(HighLightData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "7237e3ca23feb2da6b74e8521c30d9a3", 4611686018427387904L, new Class[]{HighLightData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "7237e3ca23feb2da6b74e8521c30d9a3", new Class[]{HighLightData.class}, Void.TYPE);
            return;
        }
        // The early return uses reference equality, so changing the list inside an already-bound
        // HighLightData and passing it again does not refresh the view.
        if (this.data == data) {
            return;
        }
        // This is stored before the visibility check, so passing the same object again stays a
        // no-op even when the view was hidden.
        this.data = data;
        // Null data hides the view. Otherwise the header info is wrapped in a one-element array
        // for TravelCompatUtils.isArrayEmpty, and the view is also hidden when that call reports
        // empty.
        if (data == null || TravelCompatUtils.isArrayEmpty(new TravelHeaderInfoData[]{data.getHeaderInfo()})) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Removes the rows of the previous data before new ones are added; without it, rows would
        // pile up on each rebuild.
        this.removeAllViews();
        // This list must not be null here, because size() is called on it directly.
        final List<HighLightData.HighLightCell> mDatas = data.getCells();
        // three cells per row
        double l = Math.ceil(mDatas.size() / 3.0F);
        // The row count is ceil(size / 3). For example, 7 cells give ceil(2.33) = 3 rows, while 0
        // cells give 0 rows and leave the view visible but empty.
        for (int i = 0; i < l; i++) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every row except the last gets a 5dp bottom margin as the gap between rows. With 3
            // rows, i = 0 and 1 get the gap and i = 2 does not, and a single row takes the else
            // branch. Both branches use 12dp side margins.
            if (l > 1 && i != l - 1) {
                layoutParams.setMargins(DisplayUtils.dp2px(getContext(), 12), 0, DisplayUtils.dp2px(getContext(), 12), DisplayUtils.dp2px(getContext(), 5));
            } else {
                layoutParams.setMargins(DisplayUtils.dp2px(getContext(), 12), 0, DisplayUtils.dp2px(getContext(), 12), 0);
            }
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // n covers indices 3i to 3i+2 and stops at the end of the list. With 7 cells, row 1
            // covers 3 to 5 and row 2 covers only 6.
            for (int n = (int) (i * 3.0F); n < i * 3.0F + 3 && n < mDatas.size(); n++) {
                // attachToRoot is false because the cell goes into the row below, not into this
                // view. The parent is given only so the inflated root gets LayoutParams, and
                // cellParams replaces those right away.
                final View view = inflater.inflate(R.layout.trip_travel__destination_highlight_cell, this, false);
                LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(getCellWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
                cellParams.width = getCellWidth();
                // The first two cells of a row get a 5dp right margin and the third, at 3i+2, gets
                // none. Three cells plus two gaps then fit the width worked out in getCellWidth.
                if (n < i * 3.0F + 2) {
                    cellParams.setMargins(0, 0, DisplayUtils.dp2px(getContext(), 5), 0);
                }
                view.setLayoutParams(cellParams);
                // A null entry gets no view, so its row is shorter. The margins of the other cells
                // still follow their index, not their position in the row.
                if (mDatas.get(n) != null) {
                    // Declared final so the anonymous click handler can capture this cell.
                    final HighLightData.HighLightCell mData = mDatas.get(n);
                    ((TextView) view.findViewById(R.id.destination_highlight_cell_title)).setText(mData.getTitle());
                    ((TextView) view.findViewById(R.id.destination_highlight_cell_subtitle)).setText(mData.getSubTitle());
                    // The image load is skipped when the transformed URL is empty, and the
                    // ImageView then keeps whatever the inflated layout gives it.
                    if (!TextUtils.isEmpty(mData.getImageUrl())) {
                        CollectionUtils2.loadImage(getContext(), mData.getImageUrl(), (ImageView) view.findViewById(R.id.destination_highlight_cell_tag));
                    }
                    linearLayout.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect; // Robust patch hook
                        @Override
                        public final void onClick(View v) {
                            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6cee0593886b76321124a9d263d33b03", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6cee0593886b76321124a9d263d33b03", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // The listener is read when the click happens, so with none set, a tap
                            // does nothing.
                            if (getCellClickListener(HighLightView.this) != null) {
                                getCellClickListener(HighLightView.this).onClick(mData);
                            }
                        }
                    });
                }
            }
            // The row is added even when every one of its cells was null, which leaves an empty
            // row with its margins.
            addView(linearLayout);
        }

    }

    /**
     * Width of one cell: the screen width minus 2 × (12dp side margin + 5dp gap), divided by 3,
     * matching a row of two side margins and two gaps. At density 1 on a 360px screen that is (360
     * - 34) / 3 = 108px, and integer division drops the remainder. The width comes from the
     * screen, not from this view's measured width.
     */
    private int getCellWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbe1f4c9c50cac2c5d5a7c2e8a5bf830", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbe1f4c9c50cac2c5d5a7c2e8a5bf830", new Class[0], Integer.TYPE);
        } else {
            return (CollectionUtils2.getScreenWidth() - (DisplayUtils.dp2px(getContext(), 5) + DisplayUtils.dp2px(getContext(), 12)) * 2) / 3;
        }
    }

    /**
     * This can be called before or after setData, because handlers look up the listener on every
     * click. Passing null turns cell clicks off.
     */
    public void setOnCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }
}
