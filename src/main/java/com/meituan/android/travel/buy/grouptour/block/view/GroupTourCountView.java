/*
 * Shows a count row. setData fills a label whose price part is colored with trip_travel__red15, an
 * optional hint icon that opens a NoticePopup, an optional explanation line and an optional limit
 * line, and it configures a HotelNumCountView stepper. The stepper reports to this class as its
 * listener, which forwards changes and min/max taps to the NumChangeListener set through
 * setOnNumChangeListener. needsInitialCount makes only the first bind set the stepper's count;
 * later counts come from setCurrentCount. Register the listener before the stepper can fire,
 * because forwarding calls it with no null check.
 */
package com.meituan.android.travel.buy.grouptour.block.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.grouptour.block.count.CountModel;
import com.meituan.android.travel.widgets.HotelNumCountView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GroupTourCountView extends RelativeLayout implements HotelNumCountView.OnHotelNumChangedListener {
    /**
     * Redirect handle checked by PatchProxy.isSupport at the top of most methods here; when it
     * reports a redirect, accessDispatch runs instead of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private TextView explanView;
    private HotelNumCountView hotelNumView;
    private TextView labelView;
    private TextView limitExplanView;
    private NumChangeListener listener;
    // The model's current count is applied only on the first bind
    private boolean needsInitialCount;

    public interface NumChangeListener {
        void onChangeRequested(int i);

        void onDecrease(int i);

        void onIncrease(int i);
    }

    /**
     * Chains to the two-argument and then the three-argument constructor, which does all the
     * setup; the redirect check here runs only after that setup is done.
     */
    public GroupTourCountView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ead0318e816bfa6334797f783eca302b", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ead0318e816bfa6334797f783eca302b", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public GroupTourCountView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "39534da3d19c7ff7ff5469217985b301", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "39534da3d19c7ff7ff5469217985b301", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public GroupTourCountView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        // A redirect returns before any setup, which leaves the child views, needsInitialCount and
        // context unset.
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "2aaceb430ee01a06b06d21b550f4b371", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, 0}, this, changeQuickRedirect, false, "2aaceb430ee01a06b06d21b550f4b371", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.needsInitialCount = true;
        setBackgroundColor(Color.WHITE);
        // Inflation and child lookups go through a second redirect check, so a patch can replace
        // just this part; without one, the four views setData uses come from ids in this inflated
        // layout.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2abeeabda791e410cb745626e1f20e78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__grouptour_human_count_view, this);
            this.hotelNumView = (HotelNumCountView) findViewById(R.id.count);
            this.labelView = (TextView) findViewById(R.id.label);
            this.explanView = (TextView) findViewById(R.id.explan);
            this.limitExplanView = (TextView) findViewById(R.id.limit_explan);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2abeeabda791e410cb745626e1f20e78", new Class[0], Void.TYPE);
        }
        // Stored after inflation; setData reads its string resources through it.
        this.context = context;
    }

    /**
     * countModel must be non-null, since it is dereferenced at once.
     */
    public void setData(final CountModel countModel) {
        if (PatchProxy.isSupport(new Object[]{countModel}, this, changeQuickRedirect, false, "5a652a477a951d6c3490aa5228878218", 4611686018427387904L, new Class[]{CountModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{countModel}, this, changeQuickRedirect, false, "5a652a477a951d6c3490aa5228878218", new Class[]{CountModel.class}, Void.TYPE);
            return;
        }
        // When the model is not selected, the row is hidden and the method returns early, so
        // texts, stepper range and listeners keep whatever the previous bind set.
        if (!countModel.selected) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The label text is built in order: label, a space, a price prefix string,
        // formatYuan(centsToYuan(selectedCount)), then a suffix string.
        spannableStringBuilder.append(countModel.label + " ").append(this.context.getResources().getString(R.string.trip_travel__package_price_prefix)).append(PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(countModel.selectedCount))).append(this.context.getResources().getString(R.string.trip_travel__group_tour_count_price));
        // The span runs from label.length() to the end, so it covers the space and everything
        // after the label; with the label "Adult" (5 chars) it starts at index 5. 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not take the
        // color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.trip_travel__red15)), countModel.label.length(), spannableStringBuilder.toString().length(), 33);
        this.labelView.setText(spannableStringBuilder);
        // The question icon appears only for a non-null hint that is not empty; otherwise all four
        // compound drawables are cleared.
        if (countModel.hint == null || countModel.hint.isHintEmpty()) {
            this.labelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            this.labelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__question_icon_selector, 0);
            this.labelView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a2dc3ef5a1c40f608c6ddaa7f1c1fe31", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        // Reads hint from the countModel captured by this bind, fills the popup
                        // with its title and description list, and shows it anchored to this view
                        // with the top in and out animations.
                        if (countModel.hint != null) {
                            NoticePopup noticePopup = new NoticePopup(GroupTourCountView.this.getContext());
                            noticePopup.setTitleAndDescList(countModel.hint.getTitle(), countModel.hint.getDesc());
                            noticePopup.show(GroupTourCountView.this, AnimationUtils.loadAnimation(GroupTourCountView.this.getContext(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_in), AnimationUtils.loadAnimation(GroupTourCountView.this.getContext(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_out));
                            return;
                        }
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a2dc3ef5a1c40f608c6ddaa7f1c1fe31", new Class[]{View.class}, Void.TYPE);
                }
            });
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the explanation line.
        if (!TextUtils.isEmpty(countModel.hintText)) {
            this.explanView.setVisibility(View.VISIBLE);
            this.explanView.setText(countModel.hintText);
        } else {
            this.explanView.setVisibility(View.GONE);
        }
        // The stepper listener is detached while the range and count are set, so change callbacks
        // the stepper may raise during binding do not reach the NumChangeListener; it is
        // reattached below.
        this.hotelNumView.setOnHotelNumChangedListener(null);
        // The range bounds come from childCount and priceIndex, in that order.
        this.hotelNumView.setRange(countModel.childCount, countModel.priceIndex);
        // After the first bind the flag is false, so a later setData never applies adultCount; to
        // change the shown count afterwards, use setCurrentCount.
        if (this.needsInitialCount) {
            this.hotelNumView.setCurrentCount(countModel.adultCount);
            this.needsInitialCount = false;
        }
        this.hotelNumView.setOnHotelNumChangedListener(this);
        // Required rows show a limit line made of a fixed prefix, priceIndex and a fixed suffix,
        // then return; for example, priceIndex 3 puts "3" between them. Other rows hide the line.
        if (countModel.required) {
            this.limitExplanView.setVisibility(View.VISIBLE);
            this.limitExplanView.setText("限购" + countModel.priceIndex + "人");
            return;
        }
        this.limitExplanView.setVisibility(View.GONE);
    }

    @Override
    public final void onNumChanged(int i) {
        // Each stepper change is forwarded as onChangeRequested with the new count; the listener
        // must already be set or this throws NullPointerException.
        if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "943cc40383bf2d0f4a40a38126a5b142", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            this.listener.onChangeRequested(i);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "943cc40383bf2d0f4a40a38126a5b142", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    // A typed count above the maximum is clamped by the stepper; nothing more happens here.
    @Override
    public final void onMaxExceeded(int max, int current) {
    }

    /**
     * Without a redirect this returns at once and does no work of its own.
     */
    public final void onNumChanged(int i, int i2, boolean z) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "88693a68e764cc8c550ab12d34cd338f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "88693a68e764cc8c550ab12d34cd338f", new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
    }

    public final void onNumChangedFinished(int i, int i2, boolean z) {
    }

    @Override
    public final void onMaxClick(int i) {
        // A tap on the stepper's max control is forwarded as onIncrease(i).
        if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1942379b83b38b7f5e0d2e9cf1e6a46e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            this.listener.onIncrease(i);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1942379b83b38b7f5e0d2e9cf1e6a46e", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public final void onMinClick(int i) {
        // A tap on the stepper's min control is forwarded as onDecrease(i).
        if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "26cc84a21d3aa14258e29c65f4cf0067", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            this.listener.onDecrease(i);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "26cc84a21d3aa14258e29c65f4cf0067", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Holds a single listener; a later call replaces it.
     */
    public void setOnNumChangeListener(NumChangeListener numChangeListener) {
        this.listener = numChangeListener;
    }

    /**
     * Sets the stepper count directly, outside the first-bind rule in setData; the stepper
     * listener is not detached here, unlike in setData.
     */
    public void setCurrentCount(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e9611872c08d7ae86a3bb4caf14a16cd", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e9611872c08d7ae86a3bb4caf14a16cd", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.hotelNumView.setCurrentCount(i);
        }
    }
}
