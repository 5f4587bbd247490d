/*
 * A single tab cell: a vertical layout inflated with an image above a text label, filled from a
 * TabContentBean and reporting taps to a TabItemClickListener. setData stores the bean, loads its
 * image and text, and shows the cell, or hides it with GONE when the bean is null. The click
 * handler set up in initViews reads the listener and the stored bean through the two static
 * accessors at tap time. It therefore always reports the bean from the most recent setData call.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.traveltakepage.bean.TravelTakePageDataBean;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TakePageTabItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Receives the bean of the tapped cell; TakePageTabView implements this to open the bean's
     * uri.
     */
    public interface TabItemClickListener {
        void onItemClick(TravelTakePageDataBean.TabContentBean tabContentBean);
    }

    /**
     * Last value passed to setData; when it is null the cell is GONE.
     */
    private TravelTakePageDataBean.TabContentBean tabContent;

    private TabItemClickListener listener;
    private ImageView imageView;
    private TextView textView;

    /**
     * Both shorter constructors chain down to the three-argument one, which alone builds the child
     * views.
     */
    public TakePageTabItemView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6b2df65838fbf64f6a1ab4aa8af99c5d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6b2df65838fbf64f6a1ab4aa8af99c5d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TakePageTabItemView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "4767f933b75382e82eab95e3c8b44a67", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "4767f933b75382e82eab95e3c8b44a67", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TakePageTabItemView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "b3d24e18fc18fae5051fadac310bae82", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "b3d24e18fc18fae5051fadac310bae82", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Stacks the inflated children vertically. initViews must run here because setData relies
        // on imageView and textView already being assigned.
        setOrientation(VERTICAL);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afb6280a148709c79f3c039753645623", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afb6280a148709c79f3c039753645623", new Class[0], Void.TYPE);
            return;
        }
        // Inflates the layout into this view, then looks up its image and text children; setData
        // requires both ids to exist in that layout.
        inflate(getContext(), R.layout.trip_travel__take_page_scence_item, this);
        this.imageView = (ImageView) findViewById(R.id.travel__take_page_scence_item_imageview);
        this.textView = (TextView) findViewById(R.id.travel__take_page_scence_item_textview);
        // The whole cell is the click target; with no listener set, taps do nothing.
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "00e96518952bff2f91e7573f8afea0ac", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "00e96518952bff2f91e7573f8afea0ac", new Class[]{View.class}, Void.TYPE);
                } else if (TakePageTabItemView.getListener(TakePageTabItemView.this) != null) {
                    TakePageTabItemView.getListener(TakePageTabItemView.this).onItemClick(TakePageTabItemView.getTabContent(TakePageTabItemView.this));
                }
            }
        });
    }

    public void setData(TravelTakePageDataBean.TabContentBean tabContentBean) {
        if (PatchProxy.isSupport(new Object[]{tabContentBean}, this, changeQuickRedirect, false, "85e6b341704672bd7ab7cb75a4e08ffa", 4611686018427387904L, new Class[]{TravelTakePageDataBean.TabContentBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabContentBean}, this, changeQuickRedirect, false, "85e6b341704672bd7ab7cb75a4e08ffa", new Class[]{TravelTakePageDataBean.TabContentBean.class}, Void.TYPE);
            return;
        }
        this.tabContent = tabContentBean;
        // A null bean hides the cell with GONE, giving up its space in the parent row, and leaves
        // the previous image and text in place.
        if (tabContentBean != null) {
            setVisibility(View.VISIBLE);
            TravelUtils.loadImage(getContext(), tabContentBean.getImageUrl(), this.imageView);
            this.textView.setText(tabContentBean.text);
            return;
        }
        setVisibility(View.GONE);
    }

    /**
     * Only one listener is kept: a later call replaces it, and null stops click reporting.
     */
    public void setOnTabItemClickListener(TabItemClickListener tabItemClickListener) {
        this.listener = tabItemClickListener;
    }

    /**
     * Static accessor the click handler uses to read the owning cell's private fields at tap time.
     */
    public static TabItemClickListener getListener(TakePageTabItemView takePageTabItemView) {
        return takePageTabItemView.listener;
    }

    public static TravelTakePageDataBean.TabContentBean getTabContent(TakePageTabItemView takePageTabItemView) {
        return takePageTabItemView.tabContent;
    }
}
