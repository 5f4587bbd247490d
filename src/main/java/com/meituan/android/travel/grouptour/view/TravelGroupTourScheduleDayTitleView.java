/*
 * Header row for one schedule day, made of a day-offset label and an outline label. buildOutline
 * builds the outline text from itinerary items, mixing plain text with remote images. The
 * constructor inflates the layout, and init attaches it and looks up the two labels, which are
 * public so callers can fill them. buildOutline returns the text instead of setting it, and it
 * hands the TextView passed in to each RemoteImageSpan.
 */
package com.meituan.android.travel.grouptour.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.bean.GroupTourScheduleBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.RemoteImageSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelGroupTourScheduleDayTitleView extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView dayOffsetView;
    public TextView dayOutlineView;
    private FrameLayout rootLayout;

    public TravelGroupTourScheduleDayTitleView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ff3f11905c62693addde53b4300c86d8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ff3f11905c62693addde53b4300c86d8", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Inflated with attachToRoot false so the root's layout params are generated against
            // this view; init attaches it afterwards.
            this.rootLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__group_tour_schedule_day_title, this, false);
            init();
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8df96abd86e35c1b34f691d26fc01e80", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8df96abd86e35c1b34f691d26fc01e80", new Class[0], Void.TYPE);
            return;
        }
        addView(this.rootLayout);
        // These lookups run on this view and reach into the attached child, so they must come
        // after addView.
        this.dayOffsetView = (TextView) findViewById(R.id.day_offset);
        this.dayOutlineView = (TextView) findViewById(R.id.day_outline);
    }

    public CharSequence buildOutline(TextView textView, List<GroupTourScheduleBean.ItineraryBean> itineraryList) {
        if (PatchProxy.isSupport(new Object[]{textView, itineraryList}, this, changeQuickRedirect, false, "3e6783160e37ed834d8f6f7d53cd4a6e", 4611686018427387904L, new Class[]{TextView.class, List.class}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{textView, itineraryList}, this, changeQuickRedirect, false, "3e6783160e37ed834d8f6f7d53cd4a6e", new Class[]{TextView.class, List.class}, CharSequence.class);
        } else if (textView == null || CollectionUtils2.isEmpty(itineraryList)) {
            // A null textView or an empty list yields null, not empty text.
            return null;
        } else {
            // Each "img" item appends five spaces and records where they start, and each "text"
            // item appends its content. Null items, empty types and other types are skipped.
            StringBuilder lastBuilder = new StringBuilder();
            HashMap<Integer, String> imageMap = new HashMap<>();
            for (GroupTourScheduleBean.ItineraryBean bean : itineraryList) {
                if (!(bean == null || TextUtils.isEmpty(bean.type))) {
                    if (bean.type.equals("img")) {
                        // Blank placeholder that an image span is later set on
                        lastBuilder.append("     ");
                        // lastIndexOf finds the run just appended at the end. Example: after the
                        // text "Go", the placeholder starts at index 2.
                        imageMap.put(Integer.valueOf(lastBuilder.lastIndexOf("     ")), bean.content);
                    } else if (bean.type.equals("text")) {
                        lastBuilder.append(bean.content);
                    }
                }
            }
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(lastBuilder);
            for (Map.Entry<Integer, String> entry : imageMap.entrySet()) {
                if (entry != null) {
                    // The image covers only the middle of the five spaces, key+2 to key+3, leaving
                    // two blanks on each side; with key 2 that is character 4. Flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and map order does not matter because the
                    // spans never overlap.
                    spannableBuilder.setSpan(new RemoteImageSpan(getContext(), textView, entry.getValue(), R.drawable.trip_travel__tour_deal_schedule_traffic_type_place_hold, BaseConfig.dp2px(12), BaseConfig.dp2px(12)), entry.getKey().intValue() + 2, entry.getKey().intValue() + 3, 33);
                }
            }
            return spannableBuilder;
        }
    }
}
