/*
 * Renders one page of surrounding-area entries: a LinearLayout that inflates a FlowLayout limited
 * to three columns and two lines. setData fills it with one SurroundingAreaImageContentView per
 * entry, and a null or empty list hides the page instead. A click on an entry opens its URL, sends
 * two click tracking events, then passes the click to the listener given through
 * setOnImageContentClickListener. positionId, the static cityId and that listener are all read
 * from fields when the click fires, so later changes to them affect entries already built.
 */
package com.meituan.android.travel.triphomepage.view;

import com.meituan.android.travel.utils.TravelCompatUtils;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dianping.util.DisplayUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaData;
import com.meituan.android.travel.utils.BuriedPoint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.flowlayout.FlowLayout;

import java.util.List;

/**
 * 目的地首页周边城市item容器
 */
public class SurroundingAreaPageItemView extends LinearLayout {

    /**
     * Every PatchProxy.isSupport check in this class consults this field. When a redirect reports
     * support, PatchProxy.accessDispatch runs in place of the code that follows, and that code is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all instances and sent as the "cityId" value of the district click event. It holds
     * "-1" unless other code assigns it.
     */
    public static String cityId;

    /**
     * Page index set by the owner and sent as the "position" value of the title click event.
     */
    int positionId;
    private int pageId;
    private List<SurroundingAreaData.ImageDistrictData> imageDistricts;
    private SurroundingAreaImageContentView.ImageContentClickListener onImageContentClickListener;
    private FlowLayout flowLayout;

    static {
        // The "-1" default is applied only when PatchProxy does not take over this static
        // initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "97180c4561e2fa0c87e7bdc4ac49280a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "97180c4561e2fa0c87e7bdc4ac49280a", new Class[0], Void.TYPE);
        } else {
            cityId = "-1";
        }
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public SurroundingAreaPageItemView(Context context) {
        // Chains to the two-argument constructor with null attributes; all setup happens in the
        // three-argument form.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ab6470d3696c132509fcd4f96ba40b9f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ab6470d3696c132509fcd4f96ba40b9f", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SurroundingAreaPageItemView(Context context, @Nullable AttributeSet attrs) {
        // Passes null and style 0 onward rather than attrs, so attributes given to this
        // constructor do not reach the three-argument constructor.
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "d15b1fe883733b7076ed1fe4dca59b46", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "d15b1fe883733b7076ed1fe4dca59b46", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public SurroundingAreaPageItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Style 0 is passed to LinearLayout whatever defStyleAttr holds.
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "07336f08b62049a6fac19be0e0a9ae69", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, 0}, this, changeQuickRedirect, false, "07336f08b62049a6fac19be0e0a9ae69", new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "fa20abaae4ccaba8afc4c8fe4ae8cccf", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "fa20abaae4ccaba8afc4c8fe4ae8cccf", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Inflates the page layout into this view; the FlowLayout lookup below only works once
        // that layout is present.
        inflate(context, R.layout.trip_travel__surrounding_area_pager_item, this);
        flowLayout = (FlowLayout) findViewById(R.id.fl_surrounding_layout);
        // Three columns by two lines leave room for six entries, which matches the six entries per
        // page that TripSurroundingAreaView slices out in loadPage.
        flowLayout.setColumns(3);
        flowLayout.setMaxLines(2);
        // The 4dp gaps are converted to pixels for the current display density.
        flowLayout.setHorizontalSpacing(DisplayUtils.dpToPx(context, 4f));
        flowLayout.setVerticalSpacing(DisplayUtils.dpToPx(context, 4f));
    }

    public void setOnImageContentClickListener(SurroundingAreaImageContentView.ImageContentClickListener onImageContentClickListener) {
        this.onImageContentClickListener = onImageContentClickListener;
    }

    /**
     * Three outcomes: a null or empty list hides the page; the same list reference as last time
     * keeps the existing children; any other list replaces every child.
     */
    public void setData(List<SurroundingAreaData.ImageDistrictData> imageDistricts) {
        if (PatchProxy.isSupport(new Object[]{imageDistricts}, this, changeQuickRedirect, false, "64d2991a85d86ba74b114aae48fcc3f8", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageDistricts}, this, changeQuickRedirect, false, "64d2991a85d86ba74b114aae48fcc3f8", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (!TravelCompatUtils.isCollectionEmpty(imageDistricts)) {
            // This checks identity, not equality. loadPage in TripSurroundingAreaView passes a new
            // list on each call, so from that caller the children are rebuilt every time.
            if (this.imageDistricts != imageDistricts) {
                this.imageDistricts = imageDistricts;
                int size = imageDistricts.size();
                // Drops the previous entries so the new ones are not appended after them.
                flowLayout.removeAllViews();
                for (int i = 0; i < size; i++) {
                    SurroundingAreaImageContentView surroundingAreaImageContentView = new SurroundingAreaImageContentView(getContext());
                    surroundingAreaImageContentView.setData(imageDistricts.get(i));
                    // Each child gets its own listener, which handles the click here before
                    // passing it outward.
                    surroundingAreaImageContentView.setOnImageContentClickListener(new SurroundingAreaImageContentView.ImageContentClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(String url, String title, String districtId) {
                            if (PatchProxy.isSupport(new Object[]{url, title, districtId}, this, changeQuickRedirect, false, "16d0825e61ff68cf8e0d1230550d132e", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{url, title, districtId}, this, changeQuickRedirect, false, "16d0825e61ff68cf8e0d1230550d132e", new Class[]{String.class, String.class, String.class}, Void.TYPE);
                                return;
                            }
                            // The order is: open the URL, record both click events, then notify
                            // the outer listener if one is set.
                            TravelCompatUtils.openUrl(getContext(), url);
                            sendClickBuriedPointForCn(title);
                            sendClickBuriedPointForDi(districtId);
                            if (onImageContentClickListener != null) {
                                onImageContentClickListener.onClick(url, title, districtId);
                            }
                        }
                    });
                    flowLayout.addView(surroundingAreaImageContentView);
                }
            }
            // Shown both after a rebuild and when the same list was passed again.
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 周边城市点击统计点
     */
    private void sendClickBuriedPointForCn(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "36cb25c507d6f6c9d1c68bb344eb902b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "36cb25c507d6f6c9d1c68bb344eb902b", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The title click event is tagged with category surrounding_city and carries the page
        // index and the tapped entry's title.
        BuriedPoint buriedPoint = new BuriedPoint();
        buriedPoint.bid = "c_y5cn0p9_0630r";
        buriedPoint.action = "click";
        buriedPoint.category = "surrounding_city";
        buriedPoint.addParam("position", positionId)
                .addParam("name", title)
                .send();
    }

    /**
     * 周边城市点击统计点
     */
    private void sendClickBuriedPointForDi(String cityId) {
        if (PatchProxy.isSupport(new Object[]{cityId}, this, changeQuickRedirect, false, "fede896321e0a1be3313994f6a8762ec", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityId}, this, changeQuickRedirect, false, "fede896321e0a1be3313994f6a8762ec", new Class[]{String.class}, Void.TYPE);
            return;
        }
        BuriedPoint buriedPoint = new BuriedPoint();
        buriedPoint.bid = "c_T4Bsg_0726a";
        buriedPoint.action = "click";
        // The static cityId goes under "cityId". The parameter, which the click handler fills with
        // the entry's districtId, goes under "location_city_id". Because the parameter shadows the
        // static field, the class-name qualifier is needed to reach the static value.
        buriedPoint.addParam("cityId", SurroundingAreaPageItemView.cityId)
                .addParam("location_city_id", cityId)
                .send();
    }
}
