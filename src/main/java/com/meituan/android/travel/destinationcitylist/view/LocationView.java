/*
 * Renders the location row of the destination city list: a location button plus up to two city
 * buttons, all driven by a CellListItem. setData picks one of three states: a located city shown
 * by name, locating in progress, or a failure prompt. Tapping the failure prompt checks location
 * permission, then either starts locating through OnRequestLocationListener or shows the
 * permission dialog. City taps go to the external CityClickListener with an index from 0 to 2
 * naming the pressed button. The bound item's selected flag is shared state: a permitted tap sets
 * it, so the next setData without a located cell keeps showing the locating state.
 */
package com.meituan.android.travel.destinationcitylist.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationcitylist.ListReactionWithAnchorGroup;
import com.meituan.android.travel.destinationcitylist.data.TripDestinationCityListBean;
import com.meituan.android.travel.destinationcitylist.item.CellListItem;
import com.meituan.android.travel.utils.LocationPermissionUtils;

import java.util.List;

public class LocationView extends LinearLayout {
    /**
     * "未定位"时点击定位按钮的事件处理
     */
    public interface OnRequestLocationListener {
        void onLocationRequested();
    }

    private TextView locationText;
    private FrameLayout locationButton;
    private ImageView locationIcon;
    private ImageView refreshIcon;
    private TextView firstCityButton;
    private TextView secondCityButton;
    /**
     * The last item passed to setData; handleLocationClick writes its selected flag, and setData
     * reads that flag to choose between the locating and failure states.
     */
    private CellListItem data;

    @Nullable
    private OnRequestLocationListener onRequestLocationListener;

    /**
     * 外部的事件处理
     */
    @Nullable
    private ListReactionWithAnchorGroup.CityClickListener rightItemClickListener;

    public LocationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        inflate(getContext(), R.layout.trip_travel__destination_city_list_location_view, this);

        locationButton = (FrameLayout) findViewById(R.id.frameButtonCity1);
        locationText = (TextView) findViewById(R.id.textLocation);
        locationIcon = (ImageView) findViewById(R.id.imageLocation);
        refreshIcon = (ImageView) findViewById(R.id.imageLocationRefresh);
        firstCityButton = (TextView) findViewById(R.id.buttonCity2);
        secondCityButton = (TextView) findViewById(R.id.buttonCity3);
    }

    public LocationView(Context context) {
        this(context, null);
    }

    public LocationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 绑定数据。会更新界面状态
     *
     * @param cell 当前位置的信息。为null时不做处理。
     */
    public void setData(CellListItem cell) {
        if (cell == null)
            return;
        this.data = cell;
        TripDestinationCityListBean.ItemsBean.DestinationCellsBean locationCell = cell.cell;
        // A null cell means no city has been located; selected then chooses between the locating
        // message and the failure prompt, which has a refresh icon and a tappable button.
        if (locationCell == null) {
            if(cell.selected){
                showLocatingState();
            } else {
                locationButton.setVisibility(VISIBLE);
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) locationButton.getLayoutParams();
                // Weight 2 here, against 1 in the located state, gives the location button a
                // larger share of the row, because the second city button is hidden in this
                // branch.
                param.weight=2;
                locationButton.setLayoutParams(param);
                locationButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleLocationClick(LocationView.this);
                    }
                });
                locationIcon.setVisibility(GONE);
                refreshIcon.setVisibility(VISIBLE);
                locationText.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_travel__blue7));
                setLocation(getResources().getString(R.string.trip_travel__destination_city_list_location_fail_tips));
            }
            // Without a location only one city button is bound; the second is GONE, so its space
            // goes to the wider location button.
            bindCityButton(firstCityButton, getItem(cell.cells, 0));
            secondCityButton.setVisibility(GONE);
        } else {
            // With a location, the button shows the city name and reports it as index 0; the first
            // two entries of cells fill the city buttons, and missing entries leave them
            // invisible.
            setLocationSuccess(locationCell);
            List<TripDestinationCityListBean.ItemsBean.DestinationCellsBean> cells = cell.cells;
            bindCityButton(firstCityButton, getItem(cells, 0));
            bindCityButton(secondCityButton, getItem(cells, 1));
        }
    }

    /**
     * Static, with the view passed in, so it reaches the view's fields explicitly. With permission
     * it marks the item selected, shows the locating state and asks the listener to locate.
     * Without permission it shows the dialog only when the context is an Activity; with any other
     * context the tap does nothing.
     */
    private static void handleLocationClick(LocationView view) {
        Context context = view.getContext();
        if (LocationPermissionUtils.hasLocationPermission(context)) {
            if(view.data!=null) {
                CellListItem data = view.data;
                // 打印调用栈后标记为正在定位
                try {
                    throw new Exception("Dovesk");
                } catch (Exception e) {
                    e.printStackTrace();
                    data.selected = true;
                }
            }
            view.showLocatingState();
            if (view.onRequestLocationListener != null) {
                view.onRequestLocationListener.onLocationRequested();
            }
        } else {
            if (context instanceof Activity) {
                // Request code 0 is used, and cancelling goes to the no-op cancelListener, so a
                // dismissed dialog leaves the failure prompt unchanged.
                LocationPermissionUtils.showLocationPermissionDialog((Activity) context, 0, view.cancelListener);
            }
        }
    }

    private void setLocationSuccess(TripDestinationCityListBean.ItemsBean.DestinationCellsBean locationCell) {
        locationButton.setVisibility(VISIBLE);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) locationButton.getLayoutParams();
        param.weight=1;
        locationButton.setLayoutParams(param);
        locationText.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_travel__black5));
        // This listener replaces the one that starts locating, so tapping a located button opens
        // that city instead.
        locationButton.setOnClickListener(createClickListener(locationCell));
        locationIcon.setVisibility(VISIBLE);
        refreshIcon.setVisibility(GONE);
        setLocation(locationCell.name);
    }


    private void showLocatingState() {
        locationButton.setVisibility(VISIBLE);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) locationButton.getLayoutParams();
        param.weight=2;
        locationButton.setLayoutParams(param);
        locationIcon.setVisibility(GONE);
        refreshIcon.setVisibility(GONE);
        setLocation(getResources().getString(R.string.trip_travel__destination_city_list_location_starting));
    }

    private void setLocation(CharSequence location) {
        locationText.setText(location);
    }

    private void bindCityButton(TextView textView, TripDestinationCityListBean.ItemsBean.DestinationCellsBean cell) {
        // An absent entry hides the button with INVISIBLE, which keeps its space, and clears its
        // listener so a city from an earlier bind cannot be tapped.
        if (cell == null) {
            textView.setVisibility(INVISIBLE);
            textView.setOnClickListener(null);
        } else {
            textView.setText(cell.name);
            textView.setVisibility(VISIBLE);
            textView.setOnClickListener(createClickListener(cell));
        }
    }

    @NonNull
    private OnClickListener createClickListener(final TripDestinationCityListBean.ItemsBean.DestinationCellsBean cell) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightItemClickListener != null) {
                    if (v == locationButton) {
                        rightItemClickListener.onCityClicked(cell.uri, cell.tabName, cell.destinationId, 0);
                    } else if (v == firstCityButton) {
                        rightItemClickListener.onCityClicked(cell.uri, cell.tabName, cell.destinationId, 1);
                    } else if (v == secondCityButton) {
                        rightItemClickListener.onCityClicked(cell.uri, cell.tabName, cell.destinationId, 2);
                    }
                }
            }
        };
    }

    @Nullable
    private static <E> E getItem(List<E> data, int position) {
        return data != null && data.size() > position && position >= 0 ? data.get(position) : null;
    }

    /**
     * Passed to the permission dialog from handleLocationClick; as a field, the static method
     * reaches it through the view.
     */
    private final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            // dialog取消之后，啥都不做
        }
    };

    /**
     * Called after a permitted tap on the failure prompt; when null, the view still shows the
     * locating state, but nothing is asked to locate.
     */
    public void setOnRequestLocationListener(@Nullable OnRequestLocationListener onRequestLocationListener) {
        this.onRequestLocationListener = onRequestLocationListener;
    }

    public void setOnRightItemClickListener(@Nullable ListReactionWithAnchorGroup.CityClickListener rightItemClickListener) {
        this.rightItemClickListener = rightItemClickListener;
    }
}
