/*
 * Bottom bar for deleting items. It inflates trip_travel__seen_delete into itself on a white
 * background and holds a select-all checkbox and a delete button. Clicks on the delete button and
 * on the checkbox row both go to the single listener set with setListener, which receives the
 * clicked view; with no listener set, clicks are ignored. selectAllCheckBox and deleteButton are
 * package-visible so code in this package can update their state.
 */
package com.meituan.android.travel.seen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelSeenDeleteView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    View.OnClickListener clickListener;
    CheckBox selectAllCheckBox;
    Button deleteButton;
    private Context context;
    private LinearLayout checkboxLayout;
    private View rootView;

    /**
     * The inner listeners read the field through this accessor at click time, so a listener set
     * after construction still takes effect.
     */
    public static View.OnClickListener getClickListener(TravelSeenDeleteView travelSeenDeleteView) {
        return travelSeenDeleteView.clickListener;
    }

    public TravelSeenDeleteView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "12534bb756d41436336f32252e8bd90b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "12534bb756d41436336f32252e8bd90b", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "498708c17e4c88354c0d00777b9960e4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "498708c17e4c88354c0d00777b9960e4", new Class[0], Void.TYPE);
            return;
        }
        try {
            // In edit mode (layout preview) nothing is inflated and all view fields stay null.
            if (!isInEditMode()) {
                this.context = getContext();
                setBackgroundColor(getResources().getColor(R.color.white));
                this.rootView = LayoutInflater.from(this.context).inflate(R.layout.trip_travel__seen_delete, this);
                // A null root is turned into an exception, which the catch below only logs.
                if (this.rootView == null) {
                    throw new NullPointerException("TravelSeenDeleteView root can not been null");
                }
                this.selectAllCheckBox = (CheckBox) this.rootView.findViewById(R.id.checkbox_all);
                // Searched on this view rather than rootView. Inflating with a parent attaches the
                // layout and returns that parent, so both search the same tree.
                this.deleteButton = (Button) findViewById(R.id.btn_delete);
                this.checkboxLayout = (LinearLayout) findViewById(R.id.checkbox_layout);
                // Starts disabled, and nothing in this class enables it; callers change it through
                // deleteButton.
                this.deleteButton.setEnabled(false);
                this.deleteButton.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "77b06b1702e8d74fcce41a7a33649637", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "77b06b1702e8d74fcce41a7a33649637", new Class[]{View.class}, Void.TYPE);
                        } else if (TravelSeenDeleteView.getClickListener(TravelSeenDeleteView.this) != null) {
                            TravelSeenDeleteView.getClickListener(TravelSeenDeleteView.this).onClick(view);
                        }
                    }
                });
                // The whole checkbox row forwards its click, and the view passed on is the row
                // itself, not the checkbox.
                this.checkboxLayout.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "26caaddefe1c33101ebc205b59b9f814", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "26caaddefe1c33101ebc205b59b9f814", new Class[]{View.class}, Void.TYPE);
                        } else if (TravelSeenDeleteView.getClickListener(TravelSeenDeleteView.this) != null) {
                            TravelSeenDeleteView.getClickListener(TravelSeenDeleteView.this).onClick(view);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called at any time, and with null to ignore clicks, because the click handlers read
     * this field when a click happens.
     */
    public void setListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
