/*
 * Renders the header row of a scenic area: an official tag image, the name, an optional
 * description, the weather temperature and type, a divider between the description and the
 * weather, and a photo count link. The three-argument constructor inflates the layout and wires up
 * the photo click once. setData then fills the views and stores the data in headData, which the
 * click handler reads when a click happens, through getHeadData. A click on the photo count first
 * notifies the OnClickBuriedListener, if one is set, and then opens the photo URI. setPoiId should
 * come before setData, because the POI id is copied into the tracking extras inside setData.
 */
package com.meituan.android.travel.poidetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.bean.ScenicAreaHeadData;
import com.meituan.android.travel.utils.NumberParser;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScenicAreaHeadInfoView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnClickBuriedListener clickListener;
    /**
     * Holds the data last passed to setData. setData compares against it to skip a repeat of the
     * same object, and the photo click handler reads it.
     */
    private ScenicAreaHeadData headData;
    private TextView photoNumView;
    private ImageView officialTag;
    private String poiId;
    private TextView titleView;
    private TextView descView;
    private TextView weatherView;
    private TextView weatherTypeView;
    private View dividerLine;

    public interface OnClickBuriedListener {
        void onPhotoClicked();
    }

    /**
     * Static accessor the anonymous click handler uses to reach the current data.
     */
    public static ScenicAreaHeadData getHeadData(ScenicAreaHeadInfoView view) {
        return view.headData;
    }

    public ScenicAreaHeadInfoView(Context context) {
        // Delegates down to the three-argument constructor, which does all the setup; this
        // constructor's PatchProxy check runs only afterwards.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "978a29e5b3a4e2e958de290755c5cc43", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "978a29e5b3a4e2e958de290755c5cc43", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ScenicAreaHeadInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "54964465179badcc81cb791398178e44", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "54964465179badcc81cb791398178e44", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ScenicAreaHeadInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "4f684e66f338619a8c3095b0027b032c", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, "4f684e66f338619a8c3095b0027b032c", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "013b0c8b59d9a7fb6b228610fc0df16b", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            setOrientation(HORIZONTAL);
            inflate(context, R.layout.trip_travel__scenic_area_head_info_view, this);
            this.officialTag = (ImageView) findViewById(R.id.official_tag);
            this.titleView = (TextView) findViewById(R.id.title);
            this.descView = (TextView) findViewById(R.id.desc);
            this.weatherView = (TextView) findViewById(R.id.weather);
            this.weatherTypeView = (TextView) findViewById(R.id.weather_type);
            this.dividerLine = findViewById(R.id.divider_line);
            this.photoNumView = (TextView) findViewById(R.id.photo_num);
            // The click event id is registered once, here; the POI-specific tag and extras are
            // attached later in setData.
            IcebergTracker.clickEvent(this.photoNumView).bid("b_x6evoo04").channel("travel");
            this.photoNumView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7045e484ca483becb15650fe752f9eb1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        // Clicks do nothing until setData has supplied data that includes photo
                        // info.
                        if (ScenicAreaHeadInfoView.getHeadData(ScenicAreaHeadInfoView.this) != null && ScenicAreaHeadInfoView.getHeadData(ScenicAreaHeadInfoView.this).getPhotoInfo() != null) {
                            String photoUrl = ScenicAreaHeadInfoView.getHeadData(ScenicAreaHeadInfoView.this).getPhotoInfo().getUri();
                            // The listener is notified before navigation starts, so it runs even
                            // if opening the URI fails.
                            if (ScenicAreaHeadInfoView.getClickListener(ScenicAreaHeadInfoView.this) != null) {
                                ScenicAreaHeadInfoView.getClickListener(ScenicAreaHeadInfoView.this).onPhotoClicked();
                            }
                            // Uses the Context passed to the constructor, which the inner class
                            // captures.
                            TravelUtils.startUri(context, photoUrl);
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7045e484ca483becb15650fe752f9eb1", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "013b0c8b59d9a7fb6b228610fc0df16b", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public static OnClickBuriedListener getClickListener(ScenicAreaHeadInfoView view) {
        return view.clickListener;
    }

    public void setData(ScenicAreaHeadData headData2) {
        if (PatchProxy.isSupport(new Object[]{headData2}, this, changeQuickRedirect, false, "7f234d09ec8e21eba7f1509d3338bd24", 4611686018427387904L, new Class[]{ScenicAreaHeadData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{headData2}, this, changeQuickRedirect, false, "7f234d09ec8e21eba7f1509d3338bd24", new Class[]{ScenicAreaHeadData.class}, Void.TYPE);
        } else if (this.headData != headData2 || headData2 == null) {
            this.headData = headData2;
            if (headData2 == null) {
                setVisibility(View.GONE);
                return;
            }
            CollectionUtils2.loadImage(getContext(), headData2.getIcon(), this.officialTag);
            this.titleView.setText(headData2.getName());
            // A null or empty description hides its TextView, so it leaves no empty line.
            if (TextUtils.isEmpty(headData2.getDesc())) {
                this.descView.setVisibility(View.GONE);
            } else {
                this.descView.setText(headData2.getDesc());
                this.descView.setVisibility(View.VISIBLE);
            }
            ScenicAreaHeadData.HeadWeather weatherInfo = headData2.getWeather();
            if (weatherInfo != null) {
                this.weatherView.setText(weatherInfo.getTemperature());
                this.weatherTypeView.setText(weatherInfo.getType());
                this.weatherView.setVisibility(View.VISIBLE);
                this.weatherTypeView.setVisibility(View.VISIBLE);
            } else {
                this.weatherView.setVisibility(View.GONE);
                this.weatherTypeView.setVisibility(View.GONE);
            }
            // The divider shows only when the description is non-empty, the weather is present,
            // and at least one of temperature or type is non-empty. Example: description "Lake",
            // temperature "" and type "Sunny" shows the divider, while the same description with
            // both weather strings empty hides it.
            if (TextUtils.isEmpty(headData2.getDesc()) || weatherInfo == null) {
                this.dividerLine.setVisibility(View.GONE);
            } else if (weatherInfo == null || (!TextUtils.isEmpty(weatherInfo.getTemperature())) || !TextUtils.isEmpty(weatherInfo.getType())) {
                this.dividerLine.setVisibility(View.VISIBLE);
            } else {
                this.dividerLine.setVisibility(View.GONE);
            }
            // Without photo info the link is hidden, and the click handler's own null check also
            // stops any navigation.
            ScenicAreaHeadData.HeadPhotoInfo photoInfo = headData2.getPhotoInfo();
            if (photoInfo != null) {
                this.photoNumView.setText(photoInfo.getText());
                this.photoNumView.setVisibility(View.VISIBLE);
            } else {
                this.photoNumView.setVisibility(View.GONE);
            }
            // The tag and extras are bound again on every refresh so that the tracker carries the
            // current POI id, with -1 passed as the fallback for an unparsable id.
            IcebergTracker.bindTag(this.photoNumView, "travel_poi_detail_header_view_photo_number_text_view_spTag");
            IcebergTracker.extras(this.photoNumView).setPoiId(NumberParser.parseLong(this.poiId, -1L));
            // The row is made visible only after every child has been filled.
            setVisibility(View.VISIBLE);
        }
    }

    public void setPoiId(String poiId2) {
        this.poiId = poiId2;
    }

    public void setOnClickBuriedListener(OnClickBuriedListener clickListener2) {
        this.clickListener = clickListener2;
    }
}
