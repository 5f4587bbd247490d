/*
 * Renders one notice section: a title line above a vertical block of text lines, one line for each
 * string in a DescBean's content list. The three-argument constructor inflates the item layout,
 * binds the title and content views and sets 12dp of horizontal padding; the shorter constructors
 * chain into it. NoticeViewLayout creates one item per section and calls setData once on it.
 */
package com.meituan.android.travel.buy.grouptour.block.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.grouptour.network.bean.GroupTourOrderModelBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.travelskeleton.util.DensityUtils;

import java.util.List;

public class NoticeViewItem extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both are bound from the inflated layout; contentLayout holds the text lines that setData
     * adds.
     */
    private TextView titleView;
    private LinearLayout contentLayout;

    public NoticeViewItem(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "30a98402e428584188bc48b6b237a55f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "30a98402e428584188bc48b6b237a55f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public NoticeViewItem(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "c9395634ce4aeaf46529ec296c4010ef", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "c9395634ce4aeaf46529ec296c4010ef", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Every constructor ends here; vertical orientation makes the inflated title and content
     * children stack top to bottom.
     */
    public NoticeViewItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "3fc424fd01086178062befdc7ae374e6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "3fc424fd01086178062befdc7ae374e6", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A second redirect check guards the inflate-and-bind step; when it dispatches, titleView
        // and contentLayout stay null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9573fb8eb0a461474625f2e48cc99813", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9573fb8eb0a461474625f2e48cc99813", new Class[0], Void.TYPE);
            return;
        }
        inflate(getContext(), R.layout.trip_travel__notice_popip_window_item, this);
        this.titleView = (TextView) findViewById(R.id.pop_up_window_title);
        this.contentLayout = (LinearLayout) findViewById(R.id.pop_up_window_content);
        setPadding(DensityUtils.dipToPx(getContext(), 12.0f), 0, DensityUtils.dipToPx(getContext(), 12.0f), 0);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * A null section hides the whole item. A section whose content list CollectionUtils2 reports
     * as empty shows only its title, with the content block hidden.
     */
    public void setData(GroupTourOrderModelBean.DescBean descBean) {
        if (PatchProxy.isSupport(new Object[]{descBean}, this, changeQuickRedirect, false, "2ae9e618aa97537c479e1c3280bc8040", 4611686018427387904L, new Class[]{GroupTourOrderModelBean.DescBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{descBean}, this, changeQuickRedirect, false, "2ae9e618aa97537c479e1c3280bc8040", new Class[]{GroupTourOrderModelBean.DescBean.class}, Void.TYPE);
        } else if (descBean == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.titleView.setText(descBean.title);
            List<String> list = descBean.content;
            if (CollectionUtils2.isEmpty(list)) {
                this.contentLayout.setVisibility(GONE);
                return;
            }
            this.contentLayout.setVisibility(VISIBLE);
            // One text line per content entry
            for (String str : list) {
                // Lines are appended to whatever contentLayout already holds; NoticeViewLayout
                // gives each section a new item, so each item is filled once.
                TextView textView = new TextView(getContext());
                textView.setTextColor(-7368302);
                // Padding is 13dp left, 2dp top, 12dp right and 0 bottom, each converted to pixels
                // for the screen by DensityUtils.dipToPx.
                textView.setPadding(DensityUtils.dipToPx(getContext(), 13.0f), DensityUtils.dipToPx(getContext(), 2.0f), DensityUtils.dipToPx(getContext(), 12.0f), 0);
                // No extra spacing is added and the line height is multiplied by 1.4, so wrapped
                // lines within one entry sit further apart.
                textView.setLineSpacing(0.0f, 1.4f);
                // The size is in pixels, because getDimensionPixelSize already
                // returns pixels.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_15));
                textView.setText(str);
                this.contentLayout.addView(textView);
            }
        }
    }
}
