/*
 * Builds a title bar on a FrameLayout with a gradient background, inflating a layout that holds a
 * back button, a search icon and a title. The constructor wires two click listeners that both
 * forward to the one TitleBarClickListener set through setOnTitleBar2ClickListener. Taps on the
 * back view go to onBackClick, and taps on the bar itself go to onClickWithData along with the
 * latest TitleBarData. setData stores that data and fills the icon and title. The listener and
 * data can be set in any order, because each click reads the fields only when it happens.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelNormalTitleBar2 extends FrameLayout {
    /**
     * Read by the PatchProxy checks in the constructor and setData; when isSupport reports true,
     * accessDispatch runs in place of that method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView backIcon;
    public View backView;
    private TitleBarClickListener clickListener;
    /**
     * Last value passed to setData, possibly null; every tap on the bar passes it to
     * onClickWithData.
     */
    private TitleBarData data;
    public ImageView searchIcon;
    private TextView titleView;

    public TravelNormalTitleBar2(Context context) {
        super(context);
        // Two PatchProxy checks are made in turn; if either one reports support, its
        // accessDispatch runs and none of the view setup below happens, leaving the child view
        // fields null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "aa1cba8a009715481623d5d5916c5770", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "aa1cba8a009715481623d5d5916c5770", new Class[]{Context.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6c247c30959393583e22f0d456990bf8", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6c247c30959393583e22f0d456990bf8", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Sizes are given in dp and converted to pixels for the current display: 3dp left and
            // right, 1dp top, 5dp bottom.
            int horizontalPadding = DisplayUtils.dp2px(context, 3.0f);
            setPadding(horizontalPadding, DisplayUtils.dp2px(context, 1.0f), horizontalPadding, DisplayUtils.dp2px(context, 5.0f));
            // The gradient runs from top-left to bottom-right between two fixed colours given as
            // signed ARGB ints.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{-14671067, 136323877});
            gradientDrawable.setGradientType(1);
            setBackgroundDrawable(gradientDrawable);
            // inflate attaches the layout's children to this bar, so the findViewById lookups
            // below must come after it.
            inflate(context, R.layout.trip_travel__normal_title_bar2, this);
            this.backIcon = (ImageView) findViewById(R.id.back_icon);
            this.backView = findViewById(R.id.back);
            this.searchIcon = (ImageView) findViewById(R.id.search_icon);
            this.titleView = (TextView) findViewById(R.id.title);
            this.backView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2fac048027e347169704f4548264b1f0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2fac048027e347169704f4548264b1f0", new Class[]{View.class}, Void.TYPE);
                    } else if (TravelNormalTitleBar2.this.clickListener != null) {
                        TravelNormalTitleBar2.this.clickListener.onBackClick(view);
                    }
                }
            });
            // This listener sits on the bar itself; a tap on the back view is handled by that
            // child's own listener and does not arrive here.
            setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0e18a0ae09b477377c8f61c065a8807a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0e18a0ae09b477377c8f61c065a8807a", new Class[]{View.class}, Void.TYPE);
                    } else if (TravelNormalTitleBar2.this.clickListener != null) {
                        // data is read at click time, so the callback gets whatever setData stored
                        // last, null included.
                        TravelNormalTitleBar2.this.clickListener.onClickWithData(view, TravelNormalTitleBar2.this.data);
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null makes both click callbacks do nothing.
     */
    public void setOnTitleBar2ClickListener(TitleBarClickListener titleBarClickListener) {
        this.clickListener = titleBarClickListener;
    }

    public void setData(TitleBarData titleBarData) {
        if (PatchProxy.isSupport(new Object[]{titleBarData}, this, changeQuickRedirect, false, "c07a9f67c7e5418ef8b66e8a4f078b0c", 4611686018427387904L, new Class[]{TitleBarData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titleBarData}, this, changeQuickRedirect, false, "c07a9f67c7e5418ef8b66e8a4f078b0c", new Class[]{TitleBarData.class}, Void.TYPE);
            return;
        }
        // data is stored before the null check, so after setData(null) later bar taps report null
        // while the icon and title keep their previous contents.
        this.data = titleBarData;
        if (titleBarData != null) {
            // The icon is loaded from the data's URL into the search icon view by
            // CollectionUtils2.
            CollectionUtils2.loadImage(getContext(), titleBarData.getIconUrl(), this.searchIcon);
            this.titleView.setText(titleBarData.getTitleText());
        }
    }

    /**
     * Callbacks for the bar's two click targets; only onClickWithData receives the bar's current
     * data.
     */
    public interface TitleBarClickListener {
        void onBackClick(View view);

        void onClickWithData(View view, TitleBarData titleBarData);
    }

    /**
     * Supplies the icon URL and the title text that setData puts on the bar.
     */
    public interface TitleBarData {
        String getIconUrl();

        CharSequence getTitleText();
    }
}
