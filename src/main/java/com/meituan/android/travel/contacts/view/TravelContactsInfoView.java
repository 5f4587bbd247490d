/*
 * Shows a titled block built from a contacts form snapshot and sends that snapshot to a presenter
 * when the block is tapped. The constructor inflates the layout and keeps the label and the row
 * container. updateVisitorInfo fills the label and rebuilds the rows, using TravelContactsUtils to
 * turn the snapshot's contacts into item views. It then installs a click listener that wraps the
 * same snapshot in a ContactsSnapshotHolder for the presenter. The public presenter field has to
 * be assigned before a click arrives.
 */
package com.meituan.android.travel.contacts.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.contacts.action.ContactsSnapshotHolder;
import com.meituan.android.travel.contacts.activity.adapter.ContactsDisplayModel;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelContactsInfoView extends FrameLayout {
    /**
     * Each method passes this field to PatchProxy.isSupport; when that returns true,
     * accessDispatch handles the call and the method's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 游玩人信息布局
     */
    private LinearLayout visitorInfoLayout;
    /**
     * 游玩人标题块
     */
    private TextView visitorLabel;

    /**
     * Read only when the view is clicked, not when it is updated, so it may be set after
     * updateVisitorInfo but must be non-null by the first click.
     */
    public BasePresenter presenter;

    public TravelContactsInfoView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7589292420005ce97d2b458b8af3637c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7589292420005ce97d2b458b8af3637c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * The two field lookups depend on the inflation just before them; without it both fields would
     * stay null and updateVisitorInfo would fail.
     */
    public TravelContactsInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "6a4103e1f6357ec45db017e696841f59", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "6a4103e1f6357ec45db017e696841f59", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // attachToRoot is true, so the inflated children belong to this FrameLayout and
        // findViewById on this view can find them.
        LayoutInflater.from(context).inflate(R.layout.trip_travel__view_buy_ticket_combine_contacts_info, this, true);
        this.visitorInfoLayout = (LinearLayout) findViewById(R.id.visitor_info);
        this.visitorLabel = (TextView) findViewById(R.id.visitor_label);
    }

    /**
     * Only i chooses the label form, and only i2 fills the numbered form: i = 1 gives the plain
     * label, while i = 3 with i2 = 2 formats the numbered string with 2. The snapshot must be
     * non-null because its contacts field is read directly.
     */
    public final void updateVisitorInfo(final TravelContactsFormSnapshot travelContactsFormSnapshot, int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "bf24b19ffd9385c4b0e4ff039bd5bcb9", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "bf24b19ffd9385c4b0e4ff039bd5bcb9", new Class[]{TravelContactsFormSnapshot.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (i == 1) {
            this.visitorLabel.setText(R.string.trip_travel__visitor);
        } else {
            this.visitorLabel.setText(getContext().getString(R.string.trip_travel__visitor_n, Integer.valueOf(i2)));
        }
        // Clearing first means a repeated call replaces the rows from the earlier snapshot instead
        // of adding to them.
        this.visitorInfoLayout.removeAllViews();
        ContactsDisplayModel createDisplayModel = TravelContactsUtils.createDisplayModel(getContext(), travelContactsFormSnapshot.contacts, false);
        // A null model or an empty item list adds no rows, which leaves the child count at zero
        // and leads to the placeholder below.
        if (createDisplayModel != null && !TravelCompatUtils.isCollectionEmpty(createDisplayModel.items)) {
            for (ContactsDisplayModel.DisplayItem next : createDisplayModel.items) {
                this.visitorInfoLayout.addView(TravelContactsUtils.createItemView(getContext(), next));
            }
        }
        // 无游玩人信息时显示补全提示
        if (this.visitorInfoLayout.getChildCount() <= 0) {
            // The placeholder is the only child in this case, a 14sp text view that uses the
            // layout's default parameters.
            TextView textView = new TextView(getContext());
            textView.setTextSize(14.0f);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_travel__black5));
            textView.setText(R.string.trip_travel__click_to_complete_visitor_info);
            this.visitorInfoLayout.addView(textView);
        }
        // Each call replaces the previous listener, so a click always sends the snapshot from the
        // most recent update.
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6f3da445029e596ba05e0a7047d30c93", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6f3da445029e596ba05e0a7047d30c93", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The presenter is fetched at click time through the static accessor and
                    // receives the captured snapshot wrapped in a new holder.
                    TravelContactsInfoView.getPresenter(TravelContactsInfoView.this).onEvent(new ContactsSnapshotHolder(travelContactsFormSnapshot));
                }
            }
        });
    }

    /**
     * Static accessor that the anonymous click listener uses to reach the enclosing view's
     * presenter.
     */
    public static BasePresenter getPresenter(TravelContactsInfoView travelContactsInfoView) {
        return travelContactsInfoView.presenter;
    }
}
