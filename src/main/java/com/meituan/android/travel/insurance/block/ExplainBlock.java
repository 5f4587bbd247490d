/*
 * Fills the insurance-explanation text view inside a caller-supplied container and makes it open
 * an explanation page when tapped. The constructor stores the activity and container and
 * immediately calls buildView. buildView finds the text view, sets the text built by
 * buildExplainText and attaches an ExplainClickListener, which reads explainUrl and activity from
 * this block at click time. So explainUrl can be set at any time. A value given to explainText
 * after construction only shows once buildExplainText is called again and its result is set on
 * explainView.
 */
package com.meituan.android.travel.insurance.block;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExplainBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so ExplainClickListener can read it when launching the explanation screen.
     */
    Activity activity;
    public String explainUrl;// 保险说明的跳转url
    public String explainText;

    private ViewGroup container;
    public TextView explainView;//保险说明

    private long productId;

    public ExplainBlock(Context context, Activity activity, ViewGroup container, long productId) {
        // When PatchProxy takes over the constructor, no field is assigned and buildView never
        // runs, so explainView stays null.
        if (PatchProxy.isSupport(new Object[]{context, activity, container, new Long(productId)}, this, changeQuickRedirect, false, "299e2e9d86e60f9ddac3a69d8965671f", 6917529027641081856L, new Class[]{Context.class, Activity.class, ViewGroup.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, activity, container, new Long(productId)}, this, changeQuickRedirect, false, "299e2e9d86e60f9ddac3a69d8965671f", new Class[]{Context.class, Activity.class, ViewGroup.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.activity = activity;
        this.container = container;
        this.productId = productId;

        // Must come after the assignments: buildView searches container and buildExplainText reads
        // activity.
        buildView();
    }

    public final void setVisible(boolean show) {
        if (PatchProxy.isSupport(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f5db729733d45ec18e7ac1bbc568801e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f5db729733d45ec18e7ac1bbc568801e", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Hides with GONE rather than INVISIBLE, so the hidden container takes no layout space.
        if (show) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    private void buildView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "701e321118e3fbb5debd6b5236d98b10", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "701e321118e3fbb5debd6b5236d98b10", new Class[0], Void.TYPE);
            return;
        }
        // The container must already hold a view with id insurance_explain; otherwise findViewById
        // returns null and the next line throws a NullPointerException.
        explainView = (TextView) container.findViewById(R.id.insurance_explain);
        explainView.setText(buildExplainText());
        // Lets the joined explanation wrap over several lines instead of being cut to one.
        explainView.setSingleLine(false);
        explainView.setOnClickListener(new ExplainClickListener(this));
        IcebergTracker.bindTag(explainView, "insurancelist_explain");
    }

    public String buildExplainText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63870b7b086373f7366de9ea10760bc8", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63870b7b086373f7366de9ea10760bc8", new Class[0], String.class);
        }
        // Without an activity there are no resources to read strings from, so null is returned and
        // setText shows an empty view.
        if (activity == null) {
            return null;
        }

        // Fills in the default middle text only when none was supplied, so a caller-set
        // explainText is kept across repeated calls.
        if (explainText == null) {
            explainText = activity.getString(R.string.trip_travel__buy_insurance_explain_text);
        }

        String text1 = activity.getString(R.string.trip_travel__buy_insurance_explain_text1);
        String text2 = activity.getString(R.string.trip_travel__buy_insurance_explain_text2);

        // Joins the three parts in order with no separator, e.g. prefix + middle + suffix.
        return text1 + explainText + text2;
    }

}
