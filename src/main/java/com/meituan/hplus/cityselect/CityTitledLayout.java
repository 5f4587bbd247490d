/*
 * An abstract vertical section made of a title TextView above a CityListContainer, both created in
 * the constructor. Callers and subclasses reach the two parts through getTitleTxt and getLayout to
 * set the title and fill the content.
 */
package com.meituan.hplus.cityselect;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hplus.cityselect.widget.CityListContainer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class CityTitledLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleText;
    private CityListContainer contentLayout;

    public CityTitledLayout(Activity context) {
        // Delegates with null attributes. The redirect check runs only after the chained
        // constructors have already built the section.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "0c714448e3f1e0d2348ec7f1de6f02b4", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "0c714448e3f1e0d2348ec7f1de6f02b4", new Class[]{Activity.class}, Void.TYPE);
        }
    }

    public CityTitledLayout(Activity context, AttributeSet attrs) {
        // Passes null rather than attrs, plus a style of 0, to the three-argument constructor.
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "fa851817261493a81c03d24a6e089f4c", 6917529027641081856L, new Class[]{Activity.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "fa851817261493a81c03d24a6e089f4c", new Class[]{Activity.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public CityTitledLayout(Activity context, AttributeSet attrs, int defStyle) {
        // defStyle is not forwarded; the superclass always receives 0.
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(0)}, this, changeQuickRedirect, false, "c829155f7c7983f37ffd344003330ffa", 6917529027641081856L, new Class[]{Activity.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(0)}, this, changeQuickRedirect, false, "c829155f7c7983f37ffd344003330ffa", new Class[]{Activity.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        // Inflated with a null root, so layout_ attributes on the layout's root element are not
        // applied. The title gets the LinearLayout's default params when it is added.
        this.titleText = (TextView) LayoutInflater.from(context).inflate(R.layout.trip_hplus_citylist_title_item, null);
        // Clears any existing children, so the section holds exactly the title followed by the
        // container.
        removeAllViews();
        addView(this.titleText);
        // Built with the same Activity that was passed to this constructor.
        this.contentLayout = new CityListContainer(context);
        addView(this.contentLayout);
    }

    public CityListContainer getLayout() {
        return this.contentLayout;
    }

    public TextView getTitleTxt() {
        return this.titleText;
    }
}
