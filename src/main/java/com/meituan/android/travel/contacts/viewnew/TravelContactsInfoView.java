/*
 * Shows one visitor's contact details from a TravelContactsFormSnapshot and sends taps back to a
 * presenter. refreshVisitors rebuilds the card each time: it sets the heading, replaces the rows
 * in infoContainer with views built by TravelContactsUtils, shows a tap-to-complete prompt when no
 * rows result, and shows or hides the clear icon to match. The public presenter field is state
 * shared with the click listeners. It must be set before refreshVisitors runs on an empty card and
 * before any tap. A tap on the card sends a ContactsSnapshotHolder and a tap on the clear icon
 * sends a ContactsSnapshotAction, each wrapping the snapshot from the latest refresh.
 */
package com.meituan.android.travel.contacts.viewnew;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.newvisitor.VisitorBlock;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.NewVisitorViewModel;
import com.meituan.android.travel.buy.common.block.newvisitor.viewmodel.VisitorAttachedModel;
import com.meituan.android.travel.buy.ticket.buried.OrderEventTracker;
import com.meituan.android.travel.contacts.action.ContactsSnapshotAction;
import com.meituan.android.travel.contacts.action.ContactsSnapshotHolder;
import com.meituan.android.travel.contacts.activity.adapter.ContactsDisplayModel;
import com.meituan.android.travel.contacts.bean.TravelContactsFormSnapshot;
import com.meituan.android.travel.contacts.utils.TravelContactsUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;

public class TravelContactsInfoView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned from outside this class. getPresenter and both listeners read it without a null
     * check, so it must be set before a tap reaches them.
     */
    public BasePresenter presenter;
    /**
     * The three child views are looked up once in the constructor, from the inflated layout, and
     * refreshVisitors uses them without null checks.
     */
    private ImageView clearView;
    private LinearLayout infoContainer;
    private TextView labelView;

    /**
     * Delegates to the two-argument constructor, which inflates the layout. Because this() must
     * come first, the dispatch check below runs only after inflation.
     */
    public TravelContactsInfoView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2315fac192f4ca5f6918ae8924895d0d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2315fac192f4ca5f6918ae8924895d0d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelContactsInfoView(Context context, AttributeSet attributeSet) {
        super(context, (AttributeSet) null);
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch runs in its
        // place and the return skips the normal body. The same guard opens the other methods and
        // constructors.
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "d45dcdcfa253d4ad6620f7f7db7234fc", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "d45dcdcfa253d4ad6620f7f7db7234fc", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // attachToRoot is true, so the layout's views become children of this FrameLayout. The
        // findViewById calls below find them only after this line.
        LayoutInflater.from(context).inflate(R.layout.trip_travel__view_buy_ticket_contacts_info_new, this, true);
        this.infoContainer = (LinearLayout) findViewById(R.id.visitor_info);
        this.labelView = (TextView) findViewById(R.id.visitor_label);
        this.clearView = (ImageView) findViewById(R.id.visitor_clear);
    }

    /**
     * Static accessor the anonymous listeners use to reach presenter. It reads the field at click
     * time, so the presenter assigned at that moment receives the event.
     */
    public static BasePresenter getPresenter(TravelContactsInfoView travelContactsInfoView) {
        return travelContactsInfoView.presenter;
    }

    /**
     * Can be called repeatedly. Rows are cleared first and both listeners are replaced, so the
     * views keep only the latest snapshot.
     */
    public final void refreshVisitors(final TravelContactsFormSnapshot travelContactsFormSnapshot, int count, int index) {
        if (PatchProxy.isSupport(new Object[]{travelContactsFormSnapshot, Integer.valueOf(count), Integer.valueOf(index)}, this, changeQuickRedirect, false, "d0c51a7bfb2833021d9301165a6258c4", 4611686018427387904L, new Class[]{TravelContactsFormSnapshot.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelContactsFormSnapshot, Integer.valueOf(count), Integer.valueOf(index)}, this, changeQuickRedirect, false, "d0c51a7bfb2833021d9301165a6258c4", new Class[]{TravelContactsFormSnapshot.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A single visitor gets the plain label and index is ignored. Any other count takes the
        // numbered label: count 3 with index 2 formats it with 2, and count 0 does the same.
        if (count == 1) {
            this.labelView.setText(R.string.trip_travel__visitor);
        } else {
            this.labelView.setText(getContext().getString(R.string.trip_travel__visitor_n, new Object[]{Integer.valueOf(index)}));
        }
        // Old rows must be removed before new ones are added, or each refresh would stack another
        // copy. The child count check below also depends on this.
        this.infoContainer.removeAllViews();
        // A null model, or one with no items, skips row building entirely and leaves the container
        // empty.
        ContactsDisplayModel createDisplayModel = TravelContactsUtils.createDisplayModel(getContext(), travelContactsFormSnapshot.contacts, false);
        if (createDisplayModel != null && !TravelCompatUtils.isCollectionEmpty((Collection) createDisplayModel.items)) {
            // The limit message is appended after the contact rows as a highlighted Error row, so
            // it appears only when there is at least one contact row. On this path
            // visitorEditState must be non-null and the items list must accept add.
            if (!TextUtils.isEmpty(travelContactsFormSnapshot.visitorEditState.visitorLimitVerifyMsg)) {
                ContactsDisplayModel.DisplayItem displayItem = new ContactsDisplayModel.DisplayItem();
                displayItem.text = travelContactsFormSnapshot.visitorEditState.visitorLimitVerifyMsg;
                displayItem.type = ContactsDisplayModel.DisplayItem.ItemType.Error;
                displayItem.highlight = true;
                createDisplayModel.items.add(displayItem);
            }
            for (ContactsDisplayModel.DisplayItem itemView : createDisplayModel.items) {
                this.infoContainer.addView(TravelContactsUtils.createItemView(getContext(), itemView));
            }
        }
        // Zero children here means the model was null or had no items. The card then shows a
        // prompt in place of rows and hides the clear icon. setTextSize(15f) is in sp.
        if (this.infoContainer.getChildCount() <= 0) {
            TextView textView = new TextView(getContext());
            textView.setTextSize(15.0f);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_travel__168ae6));
            textView.setText(R.string.trip_travel__click_to_complete_visitor_info);
            // The prompt gets 6dp margins above and
            // below.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, TravelCompatUtils.convertDpToPx(6), 0, TravelCompatUtils.convertDpToPx(6));
            this.infoContainer.addView(textView, layoutParams);
            // The hidden icon takes no space.
            this.clearView.setVisibility(View.GONE);
            // presenter must be non-null here. The prompt's click is tracked only when the
            // presenter's view is a VisitorBlock, using the dealId from that block's model; other
            // hosts show the prompt without tracking.
            if (this.presenter.getView() instanceof VisitorBlock) {
                OrderEventTracker.trackViewClick(textView, String.valueOf(((VisitorAttachedModel) ((VisitorBlock) this.presenter.getView()).getModel()).getValue().visitorViewModel.dealId));
            }
        } else {
            // Rows are present, so the clear icon is shown and can receive taps.
            this.clearView.setVisibility(View.VISIBLE);
        }
        // Each refresh sets a new listener, which replaces the previous one, so the card reports
        // the snapshot it currently shows.
        setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "63e913d3dbb9232bbb9e0f8b5ee1890c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "63e913d3dbb9232bbb9e0f8b5ee1890c", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A card tap wraps the snapshot in a ContactsSnapshotHolder, and the presenter
                    // decides what that event does.
                    TravelContactsInfoView.getPresenter(TravelContactsInfoView.this).onEvent(new ContactsSnapshotHolder(travelContactsFormSnapshot));
                }
            }
        });
        // The clear icon sends a ContactsSnapshotAction instead, so the presenter can tell the two
        // taps apart by event type. The icon is GONE on an empty card, so this fires only when
        // rows exist.
        this.clearView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f54005db4b628c33077b5f4d16b0940f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f54005db4b628c33077b5f4d16b0940f", new Class[]{View.class}, Void.TYPE);
                } else {
                    TravelContactsInfoView.getPresenter(TravelContactsInfoView.this).onEvent(new ContactsSnapshotAction(travelContactsFormSnapshot));
                }
            }
        });
    }
}
