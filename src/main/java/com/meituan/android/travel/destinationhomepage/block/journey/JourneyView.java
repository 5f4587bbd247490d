/*
 * Vertical white list that renders one inflated cell per DestinationJourneyData cell, filling in
 * title, overview, image, an optional tag and an optional pageview count. setData rebuilds all
 * children only when a different data instance arrives, and hides the view when there is nothing
 * to show. Taps are not handled here: each cell hands its URI to the listener set through
 * setOnJourneyCellClickListener, and nothing happens if none is set.
 */
package com.meituan.android.travel.destinationhomepage.block.journey;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;

public class JourneyView extends LinearLayout {

    private LayoutInflater inflater;
    /**
     * Last instance passed to setData; used only for the identity check that skips rebuilding.
     */
    private DestinationJourneyData journeyData;
    private OnJourneyCellClickListener cellClickListener;

    public JourneyView(Context context) {
        this(context, null);
    }

    public JourneyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JourneyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);

        setBackgroundColor(Color.WHITE);
        setOrientation(VERTICAL);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Registers the inflater with Transformer under this class's name before keeping it for
        // cell inflation.
        Transformer.collectInflater("com.meituan.android.travel.destinationhomepage.block.journey.JourneyView",
                layoutInflater);
        inflater = layoutInflater;
    }

    public void setData(DestinationJourneyData data) {
        // Reference comparison: passing the same object again, even after its list has changed,
        // leaves the children untouched.
        if (journeyData != data) {
            journeyData = data;
            // Null data or an empty cell list hides the whole view; old children are kept but not
            // shown.
            if (journeyData == null || CollectionUtils2.isEmpty(journeyData.getCells())) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
                // Clears cells from a previous data set so the list is rebuilt from scratch.
                removeAllViews();

                final int itemCount = journeyData.getCells().size();
                for (int index = 0; index < itemCount; index++) {
                    // Inflated with attachToRoot false so the cell is added only at the end, after
                    // it is filled in.
                    View journeyCellView = inflater.inflate(R.layout.trip_travel__destination_journey_cell, this, false);
                    final DestinationJourneyData.JourneyCellData cell = journeyData.getCells().get(index);

                    // Null or untitled cells are dropped; their inflated view is discarded and
                    // never added.
                    if (cell == null || TextUtils.isEmpty(cell.getTitle())) {
                        continue;
                    }

                    // title
                    TextView titleView = (TextView) journeyCellView.findViewById(R.id.destination_journey_info_title);
                    titleView.setText(cell.getTitle());

                    // desc
                    TextView descView = (TextView) journeyCellView.findViewById(R.id.destination_journey_info_desc);
                    descView.setText(cell.getOverview());

                    // Spacing depends on the position in the cell list, not on how many views were
                    // added: for 3 cells, indices 0 and 1 get a 28dp bottom margin and index 2
                    // keeps the layout's own params.
                    if (index < itemCount - 1) {
                        // margin bottom
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(0, 0, 0, DisplayUtils.dp2px(getContext(), 28.0f));
                        journeyCellView.setLayoutParams(lp);
                    }

                    // pic
                    ImageView picView = (ImageView) journeyCellView.findViewById(R.id.destination_journey_image);
                    CollectionUtils2.loadImage(getContext(), cell.getImageUrl(), picView);

                    // image tag
                    final TextView tagView = (TextView) journeyCellView.findViewById(R.id.destination_journey_image_tag);

                    final ImageView tagBgView = (ImageView) journeyCellView.findViewById(R.id.destination_journey_image_tag_bg);

                    if (cell.getImageTag() == null) {
                        tagView.setVisibility(View.GONE);
                        tagBgView.setVisibility(View.GONE);

                    } else {
                        // tag
                        tagView.setVisibility(View.VISIBLE);
                        tagView.setText(cell.getImageTag().getText());

                        // icon
                        tagBgView.setVisibility(View.VISIBLE);
                        // Before layout the text view usually reports a width of 0, so this first
                        // assignment is provisional.
                        tagBgView.getLayoutParams().width = tagView.getWidth();
                        CollectionUtils2.loadImage(getContext(), cell.getImageTag().getIcon(), tagBgView);

                        // Runs after the pending layout pass, when the tag text has a measured
                        // width, so the background image can match it.
                        tagBgView.post(new Runnable() {
                            @Override
                            public final void run() {
                                tagBgView.getLayoutParams().width = tagView.getWidth();
                            }
                        });
                    }

                    // count
                    TextView countView = (TextView) journeyCellView.findViewById(R.id.destination_journey_info_count);
                    ImageView countIconView = (ImageView) journeyCellView.findViewById(R.id.destination_journey_info_count_img);

                    // The count text and its icon are shown or hidden together, keyed on the
                    // pageview text alone.
                    if (!TextUtils.isEmpty(cell.getPageView())) {
                        countView.setText(cell.getPageView());
                        CollectionUtils2.loadImage(getContext(), cell.getPageViewIcon(), countIconView);

                        // show pv
                        countView.setVisibility(View.VISIBLE);
                        countIconView.setVisibility(View.VISIBLE);
                    } else {
                        // hide pv
                        countView.setVisibility(View.GONE);
                        countIconView.setVisibility(View.GONE);
                    }

                    // on click
                    journeyCellView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // The listener is read at click time, so one set after setData still
                            // receives clicks.
                            if (cellClickListener != null) {
                                cellClickListener.onClick(cell.getUri());
                            }
                        }
                    });

                    addView(journeyCellView);
                }
            }
        }
    }

    public void setOnJourneyCellClickListener(OnJourneyCellClickListener listener) {
        cellClickListener = listener;
    }

    public interface OnJourneyCellClickListener {
        void onClick(String uri);
    }

}
