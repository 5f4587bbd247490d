/*
 * Stacks notice sections vertically, one NoticeViewItem for each DescBean, in list order.
 * NoticePopup creates a fresh layout on each rebuild and calls setData once, and that call builds
 * all the item views.
 */
package com.meituan.android.travel.buy.grouptour.block.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class NoticeViewLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoticeViewLayout(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "41f13d1d75ebbeac446b244ba5763a2a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "41f13d1d75ebbeac446b244ba5763a2a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public NoticeViewLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "28710aa617ee19ff5c942dbc7eff5a01", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "28710aa617ee19ff5c942dbc7eff5a01", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Every constructor ends here; the only setup is the vertical orientation, so items are placed
     * one below the other.
     */
    public NoticeViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "268adcbc3c5415551d834852c7ae21a7", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "268adcbc3c5415551d834852c7ae21a7", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            setOrientation(LinearLayout.VERTICAL);
        }
    }

    /**
     * Adds one item per entry without removing existing children, so repeated calls append. A list
     * that CollectionUtils2 reports as empty adds nothing.
     */
    public void setData(final List<GroupTourOrderModelBean.DescBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "dca5709ed512573b1c82cc913e854643", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "dca5709ed512573b1c82cc913e854643", new Class[]{List.class}, Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(list)) {
            // A null entry still gets an item, which NoticeViewItem.setData then hides, so list
            // positions still map one to one onto child views.
            for (GroupTourOrderModelBean.DescBean descBean : list) {
                // Each item is created with this layout's context and is filled before it is
                // added.
                NoticeViewItem noticeViewItem = new NoticeViewItem(getContext());
                noticeViewItem.setData(descBean);
                addView(noticeViewItem);
            }
        }
    }
}
