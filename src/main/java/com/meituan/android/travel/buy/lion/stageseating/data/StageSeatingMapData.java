/*
 * Turns a fixed set of polygon outlines, stored as x/y ratios of the view size, into Android paths
 * for a seating map view, and pairs each outline with a selectable area record.
 * getStageSeatingAreaDataList parses the ratio JSON, scales each outline through buildAreaPath,
 * and hands the resulting Path to an OptionDetailData. That record's build step then derives
 * bounds and a hit-test Region from the path. Records reused from optionDetails are changed in
 * place, so each call replaces their path, bounds and region. Colours are fixed constants returned
 * through the view's interface.
 */
package com.meituan.android.travel.buy.lion.stageseating.data;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.StageSeatingMapView;

import java.util.ArrayList;
import java.util.List;

@Keep
public class StageSeatingMapData implements StageSeatingMapView.SeatingMapData {
    /**
     * Each inner array is one closed outline whose points are fractions of the map width and
     * height, not pixels. Point order matters because buildAreaPath reads every third point,
     * starting at index 1, as a curve control point.
     */
    public static final String AREA_POINT_RATIOS_JSON_ARRAY_STR = "[[{\"x\":0.24,\"y\":0.103},{\"x\":0.248,\"y\":0.093},{\"x\":0.269,\"y\":0.093},{\"x\":0.715,\"y\":0.093},{\"x\":0.736,\"y\":0.093},{\"x\":0.744,\"y\":0.103},{\"x\":0.76,\"y\":0.124},{\"x\":0.768,\"y\":0.136},{\"x\":0.747,\"y\":0.139},{\"x\":0.64,\"y\":0.16},{\"x\":0.496,\"y\":0.172},{\"x\":0.352,\"y\":0.16},{\"x\":0.237,\"y\":0.139},{\"x\":0.216,\"y\":0.135},{\"x\":0.224,\"y\":0.124}],[{\"x\":0.621,\"y\":0.196},{\"x\":0.619,\"y\":0.184},{\"x\":0.637,\"y\":0.18},{\"x\":0.76,\"y\":0.156},{\"x\":0.779,\"y\":0.153},{\"x\":0.789,\"y\":0.162},{\"x\":0.893,\"y\":0.286},{\"x\":0.909,\"y\":0.306},{\"x\":0.909,\"y\":0.324},{\"x\":0.909,\"y\":0.4},{\"x\":0.909,\"y\":0.412},{\"x\":0.885,\"y\":0.415},{\"x\":0.723,\"y\":0.433},{\"x\":0.696,\"y\":0.435},{\"x\":0.691,\"y\":0.423}],[{\"x\":0.397,\"y\":0.201},{\"x\":0.4,\"y\":0.186},{\"x\":0.421,\"y\":0.186},{\"x\":0.563,\"y\":0.186},{\"x\":0.587,\"y\":0.186},{\"x\":0.595,\"y\":0.201},{\"x\":0.661,\"y\":0.424},{\"x\":0.664,\"y\":0.436},{\"x\":0.64,\"y\":0.436},{\"x\":0.352,\"y\":0.436},{\"x\":0.331,\"y\":0.436},{\"x\":0.333,\"y\":0.424},{\"x\":0.397,\"y\":0.201}],[{\"x\":0.205,\"y\":0.162},{\"x\":0.216,\"y\":0.153},{\"x\":0.235,\"y\":0.156},{\"x\":0.357,\"y\":0.18},{\"x\":0.376,\"y\":0.184},{\"x\":0.373,\"y\":0.198},{\"x\":0.304,\"y\":0.423},{\"x\":0.299,\"y\":0.435},{\"x\":0.272,\"y\":0.433},{\"x\":0.109,\"y\":0.415},{\"x\":0.085,\"y\":0.414},{\"x\":0.085,\"y\":0.4},{\"x\":0.085,\"y\":0.324},{\"x\":0.085,\"y\":0.304},{\"x\":0.101,\"y\":0.286},{\"x\":0.205,\"y\":0.162}],[{\"x\":0.693,\"y\":0.465},{\"x\":0.693,\"y\":0.453},{\"x\":0.715,\"y\":0.45},{\"x\":0.888,\"y\":0.432},{\"x\":0.909,\"y\":0.43},{\"x\":0.909,\"y\":0.442},{\"x\":0.909,\"y\":0.585},{\"x\":0.909,\"y\":0.6},{\"x\":0.888,\"y\":0.601},{\"x\":0.717,\"y\":0.618},{\"x\":0.693,\"y\":0.621},{\"x\":0.693,\"y\":0.609}],[{\"x\":0.323,\"y\":0.466},{\"x\":0.323,\"y\":0.453},{\"x\":0.344,\"y\":0.453},{\"x\":0.432,\"y\":0.453},{\"x\":0.443,\"y\":0.453},{\"x\":0.443,\"y\":0.46},{\"x\":0.443,\"y\":0.471},{\"x\":0.443,\"y\":0.483},{\"x\":0.464,\"y\":0.483},{\"x\":0.523,\"y\":0.483},{\"x\":0.544,\"y\":0.483},{\"x\":0.544,\"y\":0.471},{\"x\":0.544,\"y\":0.46},{\"x\":0.544,\"y\":0.454},{\"x\":0.555,\"y\":0.454},{\"x\":0.643,\"y\":0.454},{\"x\":0.667,\"y\":0.454},{\"x\":0.664,\"y\":0.466},{\"x\":0.664,\"y\":0.61},{\"x\":0.664,\"y\":0.622},{\"x\":0.64,\"y\":0.622},{\"x\":0.344,\"y\":0.622},{\"x\":0.32,\"y\":0.622},{\"x\":0.32,\"y\":0.61}],[{\"x\":0.085,\"y\":0.442},{\"x\":0.085,\"y\":0.429},{\"x\":0.107,\"y\":0.432},{\"x\":0.272,\"y\":0.45},{\"x\":0.296,\"y\":0.451},{\"x\":0.296,\"y\":0.465},{\"x\":0.296,\"y\":0.609},{\"x\":0.296,\"y\":0.621},{\"x\":0.272,\"y\":0.618},{\"x\":0.112,\"y\":0.603},{\"x\":0.085,\"y\":0.598},{\"x\":0.085,\"y\":0.586}],[{\"x\":0.691,\"y\":0.651},{\"x\":0.691,\"y\":0.639},{\"x\":0.712,\"y\":0.636},{\"x\":0.885,\"y\":0.619},{\"x\":0.909,\"y\":0.618},{\"x\":0.909,\"y\":0.63},{\"x\":0.909,\"y\":0.753},{\"x\":0.909,\"y\":0.766},{\"x\":0.885,\"y\":0.769},{\"x\":0.712,\"y\":0.786},{\"x\":0.691,\"y\":0.789},{\"x\":0.691,\"y\":0.775}],[{\"x\":0.323,\"y\":0.654},{\"x\":0.323,\"y\":0.642},{\"x\":0.347,\"y\":0.642},{\"x\":0.64,\"y\":0.642},{\"x\":0.664,\"y\":0.642},{\"x\":0.664,\"y\":0.655},{\"x\":0.664,\"y\":0.777},{\"x\":0.664,\"y\":0.789},{\"x\":0.64,\"y\":0.789},{\"x\":0.344,\"y\":0.789},{\"x\":0.323,\"y\":0.789},{\"x\":0.323,\"y\":0.777}],[{\"x\":0.085,\"y\":0.628},{\"x\":0.085,\"y\":0.618},{\"x\":0.107,\"y\":0.619},{\"x\":0.267,\"y\":0.636},{\"x\":0.293,\"y\":0.639},{\"x\":0.293,\"y\":0.651},{\"x\":0.291,\"y\":0.777},{\"x\":0.291,\"y\":0.789},{\"x\":0.269,\"y\":0.786},{\"x\":0.109,\"y\":0.769},{\"x\":0.085,\"y\":0.766},{\"x\":0.085,\"y\":0.753}]]";
    public static final int AREA_SELECTED_PRESSED_COLOR = -12616504;
    public static final int AREA_SELECTED_COLOR = -11824146;
    public static final int TEXT_SELECTED_COLOR = -1;
    public static final int AREA_COLOR = -10394504;
    public static final int TEXT_COLOR = -7960162;
    /**
     * Period of the move/curve/line pattern that buildAreaPath applies to point indexes.
     */
    private static final int NUM_THREE = 3;
    public List<OptionDetailData> optionDetails;
    public String subTitle;
    public String title;

    @Override
    public int getAreaSelectedPressedColor() {
        return AREA_SELECTED_PRESSED_COLOR;
    }

    @Override
    public int getAreaSelectedColor() {
        return AREA_SELECTED_COLOR;
    }

    @Override
    public int getTextSelectedColor() {
        return TEXT_SELECTED_COLOR;
    }

    @Override
    public int getAreaColor() {
        return AREA_COLOR;
    }

    @Override
    public int getTextColor() {
        return TEXT_COLOR;
    }

    @Override
    public List<StageSeatingMapView.SeatingArea> getStageSeatingAreaDataList(Context context, int width, int height, int startx, int starty) {
        // Stays null, not an empty list, when there are no option details, so callers must check
        // for null.
        List<StageSeatingMapView.SeatingArea> stageSeatingAreaDataList = null;
        if (!TravelCompatUtils.isCollectionEmpty(optionDetails)) {
            stageSeatingAreaDataList = new ArrayList<>();
            // The JSON is parsed again on every call; Gson fills each PointF's x and y fields from
            // the matching keys.
            List<List<PointF>> pointPercents = new Gson().fromJson(AREA_POINT_RATIOS_JSON_ARRAY_STR,new TypeToken<List<List<PointF>>>() {
            }.getType());
            // The outline count, not the option count, sets how many areas are returned.
            int pointPercentsSize = pointPercents.size();
            int optionDetailsSize = optionDetails.size();

            // The first area is the stage itself, labelled with the subtitle; the rest map to the option details
            for(int i = 0; i < pointPercentsSize; ++i) {
                Path path = buildAreaPath(width,height,startx,starty,pointPercents.get(i));
                OptionDetailData optionDetailData;
                if (i == 0) {
                    optionDetailData = new OptionDetailData();
                    optionDetailData.label = subTitle;
                } else if (i - 1 < optionDetailsSize) {
                    optionDetailData = optionDetails.get(i - 1);
                } else {
                    optionDetailData = new OptionDetailData();
                }

                // This writes the path, bounds and region into the shared option object, so a
                // later call with a different size overwrites the earlier result.
                optionDetailData.build(path);
                stageSeatingAreaDataList.add(optionDetailData);
            }
        }

        return stageSeatingAreaDataList;
    }

    /**
     * Maps each ratio to view coordinates as ratio times size minus the start offset; for example,
     * x 0.24 with width 1000 and startx 20 gives 220. Returns null for an empty list.
     */
    private static Path buildAreaPath(int screenWidth,int screenHeight,int startx,int starty,List<PointF> pointRatios){
        Path path = null;
        if (!TravelCompatUtils.isCollectionEmpty(pointRatios)) {
            path = new Path();

            int size = pointRatios.size();
            for(int i = 0; i < size; ++i) {
                PointF point = pointRatios.get(i);
                float currentx = point.x * screenWidth - startx;
                float currenty = point.y * screenHeight - starty;
                // For a 15-point outline the indexes run: 0 move, 1–2 curve, 3 line, 4–5 curve, 6
                // line, and so on up to a 13–14 curve. This works because the extra increment
                // inside the curve branch skips the end point. A control point with no following
                // point falls through to a straight line.
                if (i == 0) {
                    path.moveTo(currentx, currenty);
                } else if (1 == i % NUM_THREE && i + 1 < size) {
                    // this point is the control point of a quadratic curve ending at the next point
                    ++i;
                    PointF pointF = pointRatios.get(i);
                    path.quadTo(currentx, currenty, pointF.x * screenWidth - startx, pointF.y * screenHeight - starty);
                } else {
                    path.lineTo(currentx, currenty);
                }
            }

            // Closing adds the segment back to the first point, so outlines need not repeat it.
            path.close();
        }

        return path;
    }

    /**
     * Uses the same emptiness test that makes getStageSeatingAreaDataList return null.
     */
    public boolean isEmpty() {
        return TravelCompatUtils.isCollectionEmpty(optionDetails);
    }

    @Keep
    public static class OptionDetailData implements StageSeatingMapView.SeatingArea {

        public String value;
        public boolean canSelect;
        public String label;
        public int stock;
        /**
         * Path, region and bounds stay null until build runs from getStageSeatingAreaDataList.
         */
        private Path areaPath;
        private Region region;
        private RectF bounds;


        private void build(Path areaPath) {
            this.areaPath = areaPath;

            bounds = new RectF();
            // With exact set to false, the bounds may include curve control points, so they can be
            // slightly larger than the drawn shape.
            areaPath.computeBounds(bounds, false);
            region = new Region();
            // The region is the path clipped to its bounds with each edge truncated to int, and it
            // serves as the pixel hit-test for contains.
            this.region.setPath(areaPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        }

        @Override
        public Path getAreaPath() {
            return areaPath;
        }

        @Override
        public boolean canSelected() {
            // An area is pickable only if it is flagged selectable and has stock left; zero or
            // negative stock blocks it.
            return canSelect && stock > 0;
        }

        @Override
        public String getText() {
            String text = label;
            // The fixed second line is added only for areas that are selectable but out of stock,
            // so blank and stage areas never get it.
            if (canSelect && stock <= 0)
                text += "\n已售罄";
            return text;
        }

        @Override
        public String getUri() {
            // The option's value string is what the view receives as the area URI.
            return value;
        }

        @Override
        public RectF getBounds() {
            return bounds;
        }

        @Override
        public boolean contains(int x, int y) {
            // Before build has run there is no region, so every point is reported as outside.
            if (region == null) {
                return false;
            }
            return region.contains(x, y);
        }
    }
}
