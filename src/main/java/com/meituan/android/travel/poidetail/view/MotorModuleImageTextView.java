/*
 * Shows a white image-and-text block: a title row without an icon, then a clickable content area
 * holding an image, a text panel with a server-supplied background colour, and a "more" label with
 * a right arrow. The constructor inflates the layout, caches the child views and registers view
 * and click tracking. The block starts hidden, and setData fills and shows it. setData also stores
 * the model, which the content click handler reads at click time to report a tracking event and
 * open the model's more-data URI. The poi id is read only inside setData for the tracking extras,
 * so setPoiId must be called before it.
 */
package com.meituan.android.travel.poidetail.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.bean.MotorModuleImageTextData;
import com.meituan.android.travel.utils.NumberParser;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MotorModuleImageTextView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the latest non-null model passed to setData; the click listener reads it, so each tap
     * acts on that model.
     */
    private MotorModuleImageTextData data;
    public boolean initialized;
    private IconTitleArrowView iconTitleArrowView;
    private FrameLayout contentView;
    private ImageView imageView;
    private LinearLayout textLayout;
    private TextView titleView;
    private OnViewBuriedListener onViewBuriedListener;
    private String poiId;
    private TextView textView;
    private TextView moreInfoView;

    public interface OnViewBuriedListener {
        void onBuried(String bid, String value);
    }

    public MotorModuleImageTextView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4492c2dbfa72ad095f3861502928da2d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4492c2dbfa72ad095f3861502928da2d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public MotorModuleImageTextView(Context context, @Nullable AttributeSet attributeSet) {
        // The attribute set is not passed on, and the superclass always receives null.
        super(context, null);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "5390da1efc244cc58e8ab074b7eaba19", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "5390da1efc244cc58e8ab074b7eaba19", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.initialized = true;
        // The padding is applied before the second patch check, so the 15dp top and bottom padding
        // holds even when a patch replaces the setup below.
        int padding = DimenUtils.dp2px(getContext(), 15.0f);
        setPadding(0, padding, 0, padding);
        // If a patch handles this block, the child-view fields are not assigned here, and setData
        // relies on them being set.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b8e12e7e9326cea98a524e2c01bc2fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b8e12e7e9326cea98a524e2c01bc2fe", new Class[0], Void.TYPE);
            return;
        }
        // setData shows the view once it has
        // data.
        setVisibility(View.GONE);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Inflating with this as root attaches the layout's views directly under this
        // LinearLayout, which is why the findViewById calls below find them.
        inflate(getContext(), R.layout.trip_travel__poi_detail_motor_module_img_text_view, this);
        this.iconTitleArrowView = (IconTitleArrowView) findViewById(R.id.strategy_icon_title_arrow_view);
        this.contentView = (FrameLayout) findViewById(R.id.strategy_content);
        this.imageView = (ImageView) findViewById(R.id.strategy_img);
        this.textLayout = (LinearLayout) findViewById(R.id.strategy_text_layout);
        this.titleView = (TextView) findViewById(R.id.strategy_title);
        this.textView = (TextView) findViewById(R.id.strategy_text);
        this.moreInfoView = (TextView) findViewById(R.id.strategy_moreinfo);
        // The arguments are left, top, right and bottom, so the arrow drawable appears after the
        // text.
        this.moreInfoView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.trip_travel__destination_white_right_arrow, 0);
        IcebergTracker.viewEvent(this).bid("b_q2aye5jw").channel("travel");
        // This click bid is the same one reported to OnViewBuriedListener when the content is
        // tapped.
        IcebergTracker.clickEvent(this.contentView).bid("b_ddhfltot").channel("travel");
    }

    public void setData(MotorModuleImageTextData motorModuleImageTextData) {
        if (PatchProxy.isSupport(new Object[]{motorModuleImageTextData}, this, changeQuickRedirect, false, "26447c7be4e71b0cd606a44e014a1e17", 4611686018427387904L, new Class[]{MotorModuleImageTextData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{motorModuleImageTextData}, this, changeQuickRedirect, false, "26447c7be4e71b0cd606a44e014a1e17", new Class[]{MotorModuleImageTextData.class}, Void.TYPE);
        } else if (motorModuleImageTextData == null) {
            setVisibility(View.GONE);
        } else {
            this.data = motorModuleImageTextData;
            setVisibility(View.VISIBLE);
            this.iconTitleArrowView.setData(motorModuleImageTextData.getIconTitleArrowData());
            this.iconTitleArrowView.setIconVisible(false);
            CollectionUtils2.loadImage(getContext(), motorModuleImageTextData.getImageUrl(), R.drawable.trip_travel__destination_block_default_img, this.imageView);
            // Each colour is parsed from the model's string, with a resource colour passed as the
            // default.
            this.textLayout.setBackgroundColor(ToastUtils.parseColor(motorModuleImageTextData.getBgColor(), getContext().getResources().getColor(R.color.trip_travel__destination_block_strategy_bg)));
            this.textView.setText(motorModuleImageTextData.getText());
            this.moreInfoView.setBackgroundColor(ToastUtils.parseColor(motorModuleImageTextData.getMoreDataBgColor(), getContext().getResources().getColor(R.color.trip_travel__destination_block_strategy_more_bg)));
            this.moreInfoView.setText(motorModuleImageTextData.getMoreDataTitle());
            // The listener is replaced on each setData call, so the content area holds only one
            // click listener at a time.
            this.contentView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "68f1597be7bed701d6ab2bbba1bbdcd7", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "68f1597be7bed701d6ab2bbba1bbdcd7", new Class[]{View.class}, Void.TYPE);
                    } else if (MotorModuleImageTextView.this.data == null || TextUtils.isEmpty(MotorModuleImageTextView.this.data.getMoreDataUri())) {
                    } else {
                        // The event is reported before navigation, with the URI as its value.
                        if (MotorModuleImageTextView.this.onViewBuriedListener != null) {
                            MotorModuleImageTextView.this.onViewBuriedListener.onBuried("b_ddhfltot", MotorModuleImageTextView.this.data.getMoreDataUri());
                        }
                        CollectionUtils2.openUri(MotorModuleImageTextView.this.getContext(), MotorModuleImageTextView.this.data.getMoreDataUri());
                    }
                }
            });
            IcebergTracker.bindTag(this, "travel_poi_detail_motor_module_image_text_spTag");
            // -1 is passed as parseLong's fallback for the poi id, and the tracking extras also
            // carry the more-data URI.
            IcebergTracker.extras(this.contentView).setPoiId(NumberParser.parseLong(this.poiId, -1L)).setUri(motorModuleImageTextData.getMoreDataUri());
        }
    }

    /**
     * The poi id is only stored here and takes effect at the next setData call.
     */
    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setOnViewBuriedListener(OnViewBuriedListener onViewBuriedListener) {
        this.onViewBuriedListener = onViewBuriedListener;
    }
}
