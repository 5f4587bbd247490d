/*
 * Renders a white vertical block with a title header and a one-line recommendation row, both built
 * from a TravelPoiBeeHiveData's header info. Callers set oldPoi first if needed, then call
 * setData. setData either hides the whole view, or clears it and adds the header and then the row,
 * so the row always sits below the title. oldPoi is read only while the header is added, so
 * changing it after setData has no effect until setData runs again.
 */
package com.meituan.android.travel.poidetail.block.beerecommend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.block.bee.bean.HeaderInfo;
import com.meituan.android.travel.poidetail.block.bee.bean.TravelPoiBeeHiveData;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.hotel.android.compat.util.DimenUtils;

public class PoiDetailBeeRecommendView extends LinearLayout {
    private LayoutInflater inflater;
    /**
     * When true, the header's right margin narrows from 15dp to 12dp; only addHeader reads it.
     */
    private boolean oldPoi;

    public PoiDetailBeeRecommendView(Context context) {
        this(context, null);
    }

    public PoiDetailBeeRecommendView(Context context, @Nullable AttributeSet attrs) {
        this(context, null, 0);
    }

    public PoiDetailBeeRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);

        oldPoi = false;

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.trip_travel__white));

        // The inflater is created once here and reused by addHeader and addBlock on every setData
        // call.
        this.inflater = LayoutInflater.from(getContext());

    }

    public void setOldPoi(boolean oldPoi) {
        this.oldPoi = oldPoi;
    }

    public void setData(TravelPoiBeeHiveData data) {
        // The block is shown only when data is non-null, isDataEmpty() returns true, and both
        // headerInfo and its recommendInfo exist; any other case sets GONE so the view takes no
        // space.
        if (data != null && data.isDataEmpty() && data.headerInfo != null && data.headerInfo.recommendInfo != null) {

            setVisibility(View.VISIBLE);
            // Clearing the old children first stops repeated setData calls from stacking duplicate
            // headers and rows.
            removeAllViews();

            setOnClickListener(null);
            // Top padding is 13dp and bottom padding is 10dp, converted to pixels for the current
            // screen density.
            setPadding(0, DimenUtils.dp2px(getContext(), 13), 0, DimenUtils.dp2px(getContext(), 10));

            this.addHeader(data.headerInfo);
            this.addBlock(data.headerInfo);

        } else {
            setVisibility(View.GONE);
        }
    }


    /**
     * 绘制 header
     */
    private void addHeader(final HeaderInfo headerInfo) {
        final View headerView = inflater.inflate(R.layout.trip_travel__poi_detail_bee_block_header, this, false);
        headerView.<TextView>findViewById(R.id.bee_block_title).setText(headerInfo.title);
        // The shared header layout's "more" link is hidden here, so only the title shows.
        headerView.<TextView>findViewById(R.id.bee_header_more).setVisibility(View.GONE);

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin is always 15dp; the right margin is 12dp when oldPoi is true and 15dp
        // otherwise.
        layoutParams.setMargins(DimenUtils.dp2px(getContext(), 15), 0, DimenUtils.dp2px(getContext(), oldPoi ? 12 : 15), 0);

        headerView.setLayoutParams(layoutParams);
        this.addView(headerView);

    }

    private void addBlock(final HeaderInfo noImageHeader) {
        // Returns without adding anything when there is no recommendInfo to read the text and uri
        // from.
        if (noImageHeader == null || noImageHeader.recommendInfo == null) {
            return;
        }
        final RelativeLayout view = (RelativeLayout) this.inflater.inflate(R.layout.trip_travel__poi_detail_bee_block_no_image, this, false);
        final TextView contentView = view.findViewById(R.id.content);
        // The content text is capped at one line, so a long recommendText cannot make the row
        // taller.
        contentView.setMaxLines(1);
        final TextView recommendView = view.findViewById(R.id.recommend);

        contentView.setText(noImageHeader.recommendText);
        recommendView.setText(noImageHeader.recommendInfo.text);


        recommendView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uri is read when the tap happens, from the same HeaderInfo object, not
                // copied when the row is built.
                TravelUtils.openUri(getContext(), noImageHeader.recommendInfo.uri);
            }
        });

        // Inflating with this view as the parent but attachToRoot false gives the root
        // LinearLayout.LayoutParams, which is why this cast holds.
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();

        DimenUtils.dp2px(getContext(), 4);

        layoutParams.setMargins(0, 0, 0, 0);


        view.setLayoutParams(layoutParams);
        addView(view);
    }

}
