/*
 * Title bar that inflates a layout holding a container, a back button and a title text, and passes
 * back-button clicks on to a listener. Each constructor ends in initView unless a patch handles
 * it, so the child references are set up the same way whichever constructor built the view. The
 * click handler reads the listener at click time, so setOnTitleBarClickListener can be called
 * before or after the bar is shown. The setters write straight into the child views found during
 * initView.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelNormalTitleBar extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView backButton;
    private TitleBarClickListener clickListener;
    private TextView titleView;
    /**
     * Inner frame whose background setTitleBarBackground changes; the background of this layout
     * itself is left alone.
     */
    private FrameLayout titleBarContainer;

    /**
     * The argument it receives is the back button view itself.
     */
    public interface TitleBarClickListener {
        void onClick(View view);
    }

    public TravelNormalTitleBar(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "42cb28f23f790ca57a58d0e3df47b4a2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "42cb28f23f790ca57a58d0e3df47b4a2", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView(context);
        }
    }

    public TravelNormalTitleBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "5eea437c4f5f1cffbb7676facc99966a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "5eea437c4f5f1cffbb7676facc99966a", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initView(context);
        }
    }

    public TravelNormalTitleBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "14289985c384abdca3b82505ede5867c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "14289985c384abdca3b82505ede5867c", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView(context);
        }
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "52d132dbe41b75e487790bb656258c9f", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "52d132dbe41b75e487790bb656258c9f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        // Full width and the titlebar_height dimension. A parent that adds
        // this view with its own params, as XML inflation does, replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.titlebar_height)));
        // Inflation has to come before the findViewById calls below, which would otherwise return
        // null.
        inflate(context, R.layout.trip_travel__normal_title_bar, this);
        this.titleBarContainer = (FrameLayout) findViewById(R.id.travel_title_bar);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.titleView = (TextView) findViewById(R.id.title);
        // Reaches the outer title bar and checks clickListener on every click, so while no
        // listener is set, the back button does nothing.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "788d3425055073035178d938f2d0a447", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "788d3425055073035178d938f2d0a447", new Class[]{View.class}, Void.TYPE);
                } else if (TravelNormalTitleBar.this.clickListener != null) {
                    TravelNormalTitleBar.this.clickListener.onClick(view);
                }
            }
        });
    }

    public void setTitleBarBackground(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "86183b2cd167f99092782303a9163dee", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "86183b2cd167f99092782303a9163dee", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The argument is a colour value, not a resource id, because setBackgroundColor takes
            // an ARGB int.
            this.titleBarContainer.setBackgroundColor(i);
        }
    }

    public void setTitle(CharSequence charSequence) {
        if (PatchProxy.isSupport(new Object[]{charSequence}, this, changeQuickRedirect, false, "22e32211f10b0b62c0ded6c0abd88eda", 4611686018427387904L, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{charSequence}, this, changeQuickRedirect, false, "22e32211f10b0b62c0ded6c0abd88eda", new Class[]{CharSequence.class}, Void.TYPE);
        } else {
            // Null clears the title, and a styled CharSequence keeps its spans because TextView
            // accepts any CharSequence.
            this.titleView.setText(charSequence);
        }
    }

    public void setOnTitleBarClickListener(TitleBarClickListener titleBarClickListener) {
        // Replaces any earlier listener; passing null makes the back button a no-op.
        this.clickListener = titleBarClickListener;
    }
}
