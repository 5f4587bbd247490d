/*
 * Shows a tappable tip strip built from a CalendarTipModel. createView inflates the layout and
 * sets a click handler that shows a book-notes popup and records a click event with the deal id.
 * onViewReady rebuilds the content only while the model's needRefresh flag is set, and it clears
 * that flag first. On each refresh the popup is rebuilt from bookNotesV2, and the strip is hidden
 * when the DealBuyTips value or its tag list is missing. dispText joins the tag items into one
 * styled string with dividers drawn by CenteredImageSpan, and the tip's icon URL and background
 * colour replace the defaults when present.
 */
package com.meituan.android.travel.buy.ticket.block.calendartip;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.ticket.buried.OrderEventTracker;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.LinkTextBuilder;
import com.meituan.android.travel.widgets.BookNotesPopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The view fields are assigned in createView, so onViewReady and dispText depend on createView
 * having run first.
 */
public class CalendarTipView extends BaseRipperView {

    /**
     * When set and PatchProxy reports support, each method hands its arguments to
     * PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout tipsLayout;
    private ImageView tipIcon;
    private TextView tipText;
    /**
     * Null after a refresh that had no bookNotesV2; a click then only records the event.
     */
    private BookNotesPopup popupWindow;

    /**
     * Held weakly and read again on every click, so the popup receives whatever get() returns at
     * that moment, which is null once the activity has been collected.
     */
    private WeakReference<Activity> activityRef;

    public CalendarTipView(final WeakReference<Activity> activityWeakReference) {
        // The activity is read once for the base constructor; activityRef keeps the reference for
        // later clicks.
        super(activityWeakReference.get());
        if (PatchProxy.isSupport(new Object[]{activityWeakReference}, this, changeQuickRedirect, false, "6fe5f8fdb4c97fe30f284d6911c54144", 6917529027641081856L, new Class[]{WeakReference.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activityWeakReference}, this, changeQuickRedirect, false, "6fe5f8fdb4c97fe30f284d6911c54144", new Class[]{WeakReference.class}, Void.TYPE);
        } else {
            this.activityRef = activityWeakReference;
        }
    }

    @Override
    public final ValueHolder createModel() {
        // Supplies the CalendarTipModel that every getModel() cast in this class relies on.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "789f2b9f88660ea4176b7ecbb12d2822", 4611686018427387904L, new Class[0], CalendarTipModel.class) ? (CalendarTipModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "789f2b9f88660ea4176b7ecbb12d2822", new Class[0], CalendarTipModel.class) : new CalendarTipModel();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "db9d2576abc4688404e1b4b468612298", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "db9d2576abc4688404e1b4b468612298", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so parent only supplies layout params and the root is returned
        // unattached.
        final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_travel__buy_ticket_calendar_reminder_tip_view, parent, false);

        tipsLayout = (LinearLayout) root.findViewById(R.id.layout_calendar_tips);
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(final View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bc9cb3794e6e032d89bda841f7133974", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bc9cb3794e6e032d89bda841f7133974", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The popup is anchored at root and uses the top-in and top-out animations.
                if (popupWindow != null) {
                    popupWindow.setActivity(activityRef.get());
                    popupWindow.show(root, AnimationUtils.loadAnimation(getContext2(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_in), AnimationUtils.loadAnimation(getContext2(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_out));
                }
                // Recorded on every tap, whether or not a popup exists; dealId is 0 if it was
                // never set.
                OrderEventTracker.trackDealClick(String.valueOf(((CalendarTipModel) getModel()).dealId));
            }
        });

        tipText = (TextView) root.findViewById(R.id.calendar_tips);
        tipIcon = (ImageView) root.findViewById(R.id.ic_calendar_tips);
        return root;
    }

    @Override
    public final void onViewReady(final View view, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, parent}, this, changeQuickRedirect, false, "b8c9eacdddbef0ee209c29581584533c", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, parent}, this, changeQuickRedirect, false, "b8c9eacdddbef0ee209c29581584533c", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Renders once per model update: the flag is cleared before any other work, so a later
        // call with the same data returns here.
        if (!((CalendarTipModel) getModel()).needRefresh) {
            return;
        }
        ((CalendarTipModel) getModel()).needRefresh = false;
        // Drop the previous popup so old notes never appear when the new data has none.
        popupWindow = null;
        if (!CollectionUtils2.isEmpty(((CalendarTipModel) getModel()).bookNotesV2)) {
            popupWindow = new BookNotesPopup(getContext2());
            popupWindow.setBookNotesV2(((CalendarTipModel) getModel()).bookNotesV2);
        }

        DealBuyTips tip = ((CalendarTipModel) getModel()).getValue();

        // No tip at all: hide this view and leave parent's visibility as it is.
        if (tip == null) {
            view.setVisibility(View.GONE);
            return;
        }
        List<DealBuyTips.DealTagItem> tipsItems = tip.dealTagItemList;
        // A tip with no tag items is hidden the same way.
        if (tipsItems == null || tipsItems.size() == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        // Parent may have been hidden earlier, so both are made visible.
        parent.setVisibility(View.VISIBLE);
        dispText(tipsItems);
        // With no image URL the icon is left unchanged; a failed load falls back to the default
        // calendar icon.
        if (!TextUtils.isEmpty(tip.imgUrl)) {
            Picasso.with(view.getContext()).load(tip.imgUrl).placeholder(R.drawable.trip_travel__ic_buy_ticket_calendar_reminder)
                    .error(R.drawable.trip_travel__ic_buy_ticket_calendar_reminder).into(tipIcon);
        }
        if (!TextUtils.isEmpty(tip.backgroundColor)) {
            // If the background is not a GradientDrawable, or the colour string is not one
            // Color.parseColor accepts, the exception is swallowed and the current background
            // stays.
            try {
                GradientDrawable drawable = (GradientDrawable) tipsLayout.getBackground();
                drawable.setColor(Color.parseColor(tip.backgroundColor));
            } catch (Exception e) {// ignore
            }
        }

    }

    /**
     * Builds one styled string: items A and B give "A  ", a divider, then "  B  ". The first item
     * gets trailing spaces only, later items get spaces on both sides, and a divider follows every
     * item except the last.
     */
    private void dispText(final List<DealBuyTips.DealTagItem> tipsItems) {
        if (PatchProxy.isSupport(new Object[]{tipsItems}, this, changeQuickRedirect, false, "1068a198c06cc061dd3536d8ab9402d5", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tipsItems}, this, changeQuickRedirect, false, "1068a198c06cc061dd3536d8ab9402d5", new Class[]{List.class}, Void.TYPE);
            return;
        }
        final LinkTextBuilder mTextBuilder = new LinkTextBuilder();
        final Drawable divider = getDivider();
        // An ImageSpan draws inside the drawable's bounds, so they are set to its minimum size
        // before use.
        divider.setBounds(0, 0, divider.getMinimumWidth(), divider.getMinimumHeight());
        for (int i = 0; i < tipsItems.size(); i++) {
            DealBuyTips.DealTagItem item = tipsItems.get(i);
            // A null item ends the method before setText, so the text from the previous render
            // stays on screen.
            if (item == null) {
                return;
            }
            try {
                String colorCode;
                // An empty tag colour falls back to a fixed default.
                if (TextUtils.isEmpty(item.tagColor)) {
                    colorCode = "#9D6B4C";
                } else {
                    colorCode = item.tagColor;
                }
                // An unparseable tagColor throws here and that item's text is skipped, but its
                // divider is still appended below.
                int color = Color.parseColor(colorCode);
                if (i == 0) {
                    mTextBuilder.append(item.tagDesc + "  ", new ForegroundColorSpan(color));
                } else {
                    mTextBuilder.append("  " + item.tagDesc + "  ", new ForegroundColorSpan(color));
                }
            } catch (Exception e) {
                // ignore
            }
            if (i != tipsItems.size() - 1) {
                // "d" is only a placeholder character that the image span draws over.
                mTextBuilder.append("d", new CenteredImageSpan(divider));
            }
        }
        tipText.setText(mTextBuilder);
    }

    private Drawable getDivider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be32ce7165a9877792da375479de9e07", 4611686018427387904L, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be32ce7165a9877792da375479de9e07", new Class[0], Drawable.class);
        }
        // Loaded on each call; dispText sets its bounds before it is used.
        return ContextCompat.getDrawable(getContext2(), R.drawable.trip_travel__buy_ticket_calendar_tip_divider);
    }
}
