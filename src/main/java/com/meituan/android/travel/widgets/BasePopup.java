/*
 * Builds the shared bottom sheet used by the travel popups. The constructor inflates one layout
 * and pins it to the bottom of the FadePopupWindow with a top margin. It then looks up the title,
 * scrolling body and close views that subclasses fill in, and makes the close view dismiss the
 * window. Subclasses put their own content into scrollView and set titleView. show defers to the
 * superclass and then scrolls the body back to its top, so a reopened popup starts at the first
 * line.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BasePopup<T> extends FadePopupWindow {

    /**
     * PatchProxy consults this holder at the start of each method; when isSupport reports true,
     * accessDispatch handles the call and the method's own body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context kept from construction; subclasses check it for null before they build child views
     * from it.
     */
    protected Context context2;
    protected View contentView2;
    protected TextView titleView;
    protected ScrollView scrollView;
    protected TextView closeView;

    public BasePopup(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ea9e969e7748e8eda4ee913d1bab1499", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ea9e969e7748e8eda4ee913d1bab1499", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context2 = context;
            // Inflated without a parent, so the layout params passed to setContentView alone
            // decide the sheet's size and placement.
            contentView2 = LayoutInflater.from(context).inflate(R.layout.trip_travel__brief_book_info_popupwindow_view_new, null);

            // Full width and full height, but bottom gravity plus a 120 dp top margin (converted
            // by dp2px) leaves a 120 dp strip uncovered at the top of the window.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = CollectionUtils2.dp2px(120);
            layoutParams.gravity = Gravity.BOTTOM;
            setContentView(contentView2, layoutParams);
            // All three ids must exist in the layout: a missing close view would make the
            // setOnClickListener call below fail with a null reference.
            titleView = (TextView) contentView2.findViewById(R.id.title);
            scrollView = (ScrollView) contentView2.findViewById(R.id.content);
            closeView = (TextView) contentView2.findViewById(R.id.close);
            closeView.setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "461ed46e61f28cb93649771917080266", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "461ed46e61f28cb93649771917080266", new Class[]{View.class}, Void.TYPE);
                    } else {
                        dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void show(View anchor, Animation inAnim, Animation outAnim) {
        if (PatchProxy.isSupport(new Object[]{anchor, inAnim, outAnim}, this, changeQuickRedirect, false, "26d8ed71ddbd05b1fa60b21f6553da60", 4611686018427387904L, new Class[]{View.class, Animation.class, Animation.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{anchor, inAnim, outAnim}, this, changeQuickRedirect, false, "26d8ed71ddbd05b1fa60b21f6553da60", new Class[]{View.class, Animation.class, Animation.class}, Void.TYPE);
        } else {
            // The scroll reset runs after the superclass has shown the window; the null check
            // covers a construction that never assigned scrollView.
            super.show(anchor, inAnim, outAnim);
            if (scrollView != null) {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        }
    }

}
