/*
 * Renders a destination-homepage block that shows two or three operation entries from a
 * HotRecommendModel, either as two tiles side by side or as a large left tile beside two stacked
 * tiles. createView builds an empty root row and a right column, and attaches a VisibilityTracker
 * to the row. When the model's needsRefresh flag is set, onViewReady clears both containers, sizes
 * the row and calls bind2Holders or bind3Holders. Those methods lazily inflate item holders and
 * pass each entry to bindItem. isCacheable controls both whether the block is shown and whether a
 * view is reported: fewer than two entries hide it. Clicks and exposures are sent to
 * HotRecommendTracker together with the block's sourceId.
 */
package com.meituan.android.travel.destinationhomepage.block.hotrecommendblock;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.fragment.TravelPullToRefreshScrollRipperFragment;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.base.util.ColorParser;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.travelskeleton.util.DensityUtils;

/**
 * Implements the pull-to-refresh fragment's ScrollFilter, so scroll events are passed to accept
 * below.
 */
public class HotRecommendBlock2 extends BaseRipperView implements TravelPullToRefreshScrollRipperFragment.ScrollFilter {

    /**
     * Horizontal row returned by createView. It holds either the two side-by-side tiles or the big
     * tile plus rightColumn.
     */
    private LinearLayout rootLayout;
    /**
     * Vertical container for the two stacked tiles, used only in the three-entry layout. Its
     * weight of 1 gives it the width left over after the big tile.
     */
    private LinearLayout rightColumn;
    private TravelDestinationHomepageBaseFragment.BlockEventListener scrollCallback;
    /**
     * Each holder is created on the first bind of its layout and reused on every later refresh, so
     * its views are detached and re-added rather than inflated again.
     */
    private PairHolder stackedHolder;
    private ItemHolder bigLeftHolder;
    private ItemHolder leftHolder;
    private ItemHolder rightHolder;
    private String sourceId;

    /**
     * Watches rootLayout and forwards its visibility changes through HotRecommendStateListener to
     * handleState.
     */
    VisibilityTracker stateController;

    /**
     * Static accessor that lets the anonymous click listener in bindItem read sourceId through the
     * outer instance.
     */
    public static String getSourceId(HotRecommendBlock2 block) {
        return block.sourceId;
    }

    @Override
    public final ValueHolder createModel() {
        return new HotRecommendModel();
    }

    public HotRecommendBlock2(Context context, String sourceId) {
        super(context);
        this.sourceId = sourceId;
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup rootView) {

        // Create all Layouts to display this block.
        rootLayout = new LinearLayout(getContext2());
        // The row starts at the three-entry height of 181dp, and onViewReady overwrites that
        // height on each refresh.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(getContext2(), 181));
        params.leftMargin = DensityUtils.dipToPx(getContext2(), 12);
        params.rightMargin = DensityUtils.dipToPx(getContext2(), 12);
        rootLayout.setLayoutParams(params);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);

        rightColumn = new LinearLayout(getContext2());
        rightColumn.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params2 =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        rightColumn.setLayoutParams(params2);

        stateController = new VisibilityTracker(rootLayout,
                HotRecommendStateListener.createListener(this));
        return rootLayout;
    }

    /**
     * Reports an exposure only when the block becomes shown and holds at least two entries. Any
     * exception from reporting is printed and swallowed, so the visibility callback still returns
     * normally.
     */
    public static void handleState(HotRecommendBlock2 block,
                                   VisibilityTracker.VisibilityState state) {
        if (state == VisibilityTracker.VisibilityState.Show && block.isCacheable()) {
            try {
                HotRecommendTracker.reportView(((HotRecommendModel) block.getModel()).getValue(), block.sourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup rootView) {
        super.onViewReady(view, savedInstanceState, rootView);
        // The flag is cleared before binding, so later onViewReady calls skip the rebuild until
        // the flag is set to true again.
        if (((HotRecommendModel) getModel()).needsRefresh) {
            ((HotRecommendModel) getModel()).needsRefresh = false;

            // isCacheable is false for null data or fewer than two entries, which hides the whole
            // row and skips binding.
            if (isCacheable()) {
                rootLayout.setVisibility(View.VISIBLE);
            } else {
                rootLayout.setVisibility(View.GONE);
                return;
            }

            TripHomepageHotRecommendData data = ((HotRecommendModel) getModel()).getValue();
            int size = data.getOperationInfo().size();

            // Both containers are emptied first because the reused holder views would otherwise
            // still have a parent, and addView throws IllegalStateException for a view that
            // already has one.
            rootLayout.removeAllViews();
            rightColumn.removeAllViews();

            // When size == 1, this block is not visible. It's handled by isCacheable().
            // So we only need to handle size = 2 & 3.
            final int one_part_height = 88, two_part_height = 181;
            // Example: three entries set the row to 181dp and use the big-left layout, while two
            // entries set it to 88dp. A list longer than three matches neither branch, so the row
            // stays empty at its previous height.
            if (size >= 2) {
                if (size == 2) {
                    rootLayout.getLayoutParams().height = DensityUtils.dipToPx(getContext2(), one_part_height);

                    bind2Holders(data);
                } else if (size == 3) {
                    rootLayout.getLayoutParams().height = DensityUtils.dipToPx(getContext2(), two_part_height);
                    // Display 3 parts, ensure all the parts are initialized.
                    bind3Holders(data);
                }
            }

        }
    }

    // Main part of this class. Getting data, find respective views and display.
    // Position marks the position of current view, which is reported on click.
    private void bindItem(TripHomepageHotRecommendData.OperationInfoEntity item,
                          ItemHolder holder,
                          String size,
                          int position) {
        // A null entry leaves the holder showing whatever it was last bound to. The size string is
        // passed to buildImageUrl for the main image, while the sub-image always uses the same
        // fixed string.
        if (item != null) {

            ImageUrlUtils.loadImage(getContext2(), PicassoHolder.getInstance(),
                    ImageUrlUtils.buildImageUrl(item.getImageUrl(), size),
                    R.color.poi_image_default,
                    holder.image);

            ImageUrlUtils.loadImage(getContext2(), PicassoHolder.getInstance(),
                    ImageUrlUtils.buildImageUrl(item.getSubImageUrl(), "346.362"),
                    R.color.poi_image_default,
                    holder.colorImage);

            // Title and subtitle are updated only when present. The second argument to parseColor
            // is 0, fully transparent, for the title and white for the subtitle.
            if (item.getTitle() != null) {
                holder.title.setText(item.getTitle().getText());
                holder.title.setBackgroundColor(ColorParser.parseColor(item.getTitle().getBgColor(), 0));
            }

            if (item.getSubTitle() != null) {
                holder.subtitle.setText(item.getSubTitle().getText());
                holder.subtitle.setBackgroundColor(ColorParser.parseColor(item.getSubTitle().getBgColor(), Color.WHITE));
            }

            // The listener is replaced on every bind and captures this entry and its position, so
            // a click reports the current slot and then opens the entry's uri. A tracking
            // exception is printed and does not stop the navigation.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        HotRecommendTracker.onClick(item, position,
                                HotRecommendBlock2.getSourceId(HotRecommendBlock2.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CollectionUtils2.openUrl(getContext2(), item.getUri());
                }
            });
        }
    }

    @Override
    public final boolean accept(ScrollView s, int direction) {

        // Exposure is reported for the whole block with index 0, and only when a callback is set
        // and the row is visible; any other case returns false.
        if (scrollCallback != null && TravelCompatUtils.isViewVisible(rootLayout)) {
            scrollCallback.onItemExposed(((HotRecommendModel) getModel()).getValue(), 0);
            return true;
        }

        return false;
    }

    @Override
    public final boolean isCacheable() {
        TripHomepageHotRecommendData data = ((HotRecommendModel) getModel()).getValue();
        // Worked cases: null data or an empty list give false, a single entry gives false, and two
        // or more entries give true.
        if (data == null || CollectionUtils2.isCollectionEmpty(data.getOperationInfo())) {
            return false;
        }
        if(data.getOperationInfo().size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * Views found in one inflated trip_travel__hotrecommendleftpart layout. Every tile in both
     * arrangements uses this same layout.
     */
    private class ItemHolder {
        public View rootView;
        public ImageView image;
        public ImageView colorImage;
        public TextView title;
        public TextView subtitle;
    }

    /**
     * The two tiles stacked inside rightColumn in the three-entry layout.
     */
    private final class PairHolder {
        public ItemHolder first;
        public ItemHolder second;
    }

    // The following 2 functions build the two-item and the three-item appearance.
    private void bind2Holders(TripHomepageHotRecommendData data) {
        // Inflating with rootLayout as the parent but without attaching gives the view
        // LinearLayout.LayoutParams, which the margin cast below relies on.
        if (leftHolder == null) {
            leftHolder = new ItemHolder();
            leftHolder.rootView = LayoutInflater.from(getContext2()).inflate(
                    R.layout.trip_travel__hotrecommendleftpart, rootLayout, false);
            leftHolder.image = (ImageView) leftHolder.rootView.findViewById(R.id.image);
            leftHolder.colorImage = (ImageView) leftHolder.rootView.findViewById(R.id.color_image);
            leftHolder.title = (TextView) leftHolder.rootView.findViewById(R.id.text);
            leftHolder.subtitle = (TextView) leftHolder.rootView.findViewById(R.id.count);
        }
        // The colour image is fixed at 106dp wide and the full tile height. New params are set on
        // every bind rather than edited in place.
        leftHolder.colorImage.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.dipToPx(getContext2(), 106), ViewGroup.LayoutParams.MATCH_PARENT));
        bindItem(data.getOperationInfo().get(0), leftHolder, "346.176", 0);

        if (rightHolder == null) {
            rightHolder = new ItemHolder();
            rightHolder.rootView = LayoutInflater.from(getContext2()).inflate(
                    R.layout.trip_travel__hotrecommendleftpart, rootLayout, false);
            rightHolder.image = (ImageView) rightHolder.rootView.findViewById(R.id.image);
            rightHolder.colorImage = (ImageView) rightHolder.rootView.findViewById(R.id.color_image);
            rightHolder.title = (TextView) rightHolder.rootView.findViewById(R.id.text);
            rightHolder.subtitle = (TextView) rightHolder.rootView.findViewById(R.id.count);
        }
        ((LinearLayout.LayoutParams) leftHolder.rootView.getLayoutParams()).rightMargin =
                DensityUtils.dipToPx(getContext2(), 5);
        rightHolder.colorImage.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.dipToPx(getContext2(), 106), ViewGroup.LayoutParams.MATCH_PARENT));
        bindItem(data.getOperationInfo().get(1), rightHolder, "346.176", 1);

        {
            // The left tile is added first, so the entry at index 0 appears on the left.
            rootLayout.addView(leftHolder.rootView);
            rootLayout.addView(rightHolder.rootView);
        }
    }

    private void bind3Holders(TripHomepageHotRecommendData data) {
        // These holders are separate from the two-entry holders, so switching between the two
        // layouts keeps both sets inflated.
        if (bigLeftHolder == null) {
            bigLeftHolder = new ItemHolder();
            bigLeftHolder.rootView = LayoutInflater.from(getContext2()).inflate(
                    R.layout.trip_travel__hotrecommendleftpart, rootLayout, false);
            bigLeftHolder.image = (ImageView) bigLeftHolder.rootView.findViewById(R.id.image);
            bigLeftHolder.colorImage = (ImageView) bigLeftHolder.rootView.findViewById(R.id.color_image);
            bigLeftHolder.title = (TextView) bigLeftHolder.rootView.findViewById(R.id.text);
            bigLeftHolder.subtitle = (TextView) bigLeftHolder.rootView.findViewById(R.id.count);
        }

        if (stackedHolder == null) {
            stackedHolder = new PairHolder();

            stackedHolder.first = new ItemHolder();
            // The stacked tiles are inflated against the vertical rightColumn, so their params are
            // LinearLayout ones and accept the top and bottom margins set below.
            stackedHolder.first.rootView = LayoutInflater.from(getContext2()).inflate(
                    R.layout.trip_travel__hotrecommendleftpart, rightColumn, false);
            stackedHolder.first.image = (ImageView) stackedHolder.first.rootView.findViewById(R.id.image);
            stackedHolder.first.colorImage = (ImageView) stackedHolder.first.rootView.findViewById(R.id.color_image);
            stackedHolder.first.title = (TextView) stackedHolder.first.rootView.findViewById(R.id.text);
            stackedHolder.first.subtitle = (TextView) stackedHolder.first.rootView.findViewById(R.id.count);


            stackedHolder.second = new ItemHolder();
            stackedHolder.second.rootView = LayoutInflater.from(getContext2()).inflate(
                    R.layout.trip_travel__hotrecommendleftpart, rightColumn, false);
            stackedHolder.second.image = (ImageView) stackedHolder.second.rootView.findViewById(R.id.image);
            stackedHolder.second.colorImage = (ImageView) stackedHolder.second.rootView.findViewById(R.id.color_image);
            stackedHolder.second.title = (TextView) stackedHolder.second.rootView.findViewById(R.id.text);
            stackedHolder.second.subtitle = (TextView) stackedHolder.second.rootView.findViewById(R.id.count);
        }

        ((LinearLayout.LayoutParams) bigLeftHolder.rootView.getLayoutParams()).rightMargin =
                DensityUtils.dipToPx(getContext2(), 5);
        ((LinearLayout.LayoutParams) stackedHolder.first.rootView.getLayoutParams()).bottomMargin =
                DensityUtils.dipToPx(getContext2(), 2.5f);
        ((LinearLayout.LayoutParams) stackedHolder.second.rootView.getLayoutParams()).topMargin =
                DensityUtils.dipToPx(getContext2(), 2.5f);

        // The margins above give 5dp between the big tile and the column, and 2.5dp on each side
        // of the split between the stacked tiles, 5dp in total. Only the stacked tiles get the
        // fixed-width colour image here, so the big tile keeps the size from its layout.
        stackedHolder.first.colorImage.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.dipToPx(getContext2(), 106), ViewGroup.LayoutParams.MATCH_PARENT));
        stackedHolder.second.colorImage.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.dipToPx(getContext2(), 106), ViewGroup.LayoutParams.MATCH_PARENT));

        TripHomepageHotRecommendData.OperationInfoEntity leftItem = data.getOperationInfo().get(0);
        TripHomepageHotRecommendData.OperationInfoEntity firstItem = data.getOperationInfo().get(1);
        TripHomepageHotRecommendData.OperationInfoEntity secondItem = data.getOperationInfo().get(2);
        // Index 0 goes to the big tile with the taller image size string, and indices 1 and 2 go
        // to the top and bottom stacked tiles. Positions match list indices for click reporting.
        bindItem(leftItem, bigLeftHolder, "346.362", 0);
        bindItem(firstItem, stackedHolder.first, "346.176", 1);
        bindItem(secondItem, stackedHolder.second, "346.176", 2);

        {
            // The stacked tiles are added to rightColumn before the column joins rootLayout after
            // the big tile.
            rightColumn.addView(stackedHolder.first.rootView);
            rightColumn.addView(stackedHolder.second.rootView);

            rootLayout.addView(bigLeftHolder.rootView);
            rootLayout.addView(rightColumn);
        }

    }
}
