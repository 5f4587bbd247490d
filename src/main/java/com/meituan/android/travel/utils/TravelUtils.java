/*
 * Gathers static helpers for the travel screens: thin calls into CollectionUtils2 for images, URIs
 * and dp sizes; converters that turn TravelPoi, ScenicSearchPoiCell and TravelListDeal into the
 * ShowPoi, Deal, Poi and TravelDealBean models used by lists; and builders for price, distance and
 * POI location text. Many methods first ask PatchProxy, through the shared static
 * changeQuickRedirect, whether another implementation should run; if so, its result is returned
 * and the body below is skipped. Location text goes from getPoiLocationText into a PoiLocationInfo
 * and then into formatLocationText, which chooses distance, area or city labels by comparing three
 * city ids. setFlagshipTag rewrites the global BaseConfig.ctPoi string in place.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.widget.ImageView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.JsonUtils;
import com.meituan.android.base.util.DateTimeUtils;
import com.meituan.android.time.ServerTime;
import com.meituan.android.travel.R;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.block.PoiDetailTour;
import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPoiCell;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DistanceUtils;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.common.utils.PriceFormatUtils;
import com.sankuai.common.utils.Utils;
import com.sankuai.meituan.model.dao.Deal;
import com.sankuai.meituan.model.dao.Poi;
import com.sankuai.meituan.model.datarequest.Query;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only static helpers and no instance state, so the public constructor does nothing beyond
 * its PatchProxy check.
 */
public final class TravelUtils {

    /**
     * Static handle passed to every PatchProxy.isSupport and accessDispatch call in this class;
     * together with each method's string key and argument types, PatchProxy uses it to decide
     * whether a method's own body is bypassed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelUtils() {
        // When PatchProxy reports support for this constructor, the call is dispatched through
        // PatchProxy.accessDispatch; otherwise nothing else happens here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85532d594cb0fc0d64874ff80b36d421", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85532d594cb0fc0d64874ff80b36d421", new Class[0], Void.TYPE);
        }
    }

    /** Images are requested at 70% of the display size on small screens. */
    public static boolean shouldCompressImage() {
        return CollectionUtils2.useSmallImage();
    }

    /** A POI under a block (blackCode 1) shows no front image. */
    public static boolean shouldHideFrontImg(TravelPoi travelPoi) {
        return travelPoi != null && travelPoi.getBlackCode() == 1;
    }

    /** A POI that is missing or has no id is not worth a request. */
    public static boolean isInvalidPoi(TravelPoi travelPoi) {
        return travelPoi == null || travelPoi.getId() <= 0;
    }

    /**
     * Treats null and an empty collection alike, so callers can skip a separate null check before
     * looping.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String getImageUrl(Context context, String url, int width, int height) {
        return CollectionUtils2.getImageUrl(context, url, width, height);
    }

    public static String buildImageSizeParam(Context context, int width, int height) {
        return CollectionUtils2.getImageSize(context, width, height);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        CollectionUtils2.loadImage(context, url, imageView);
    }

    public static void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        CollectionUtils2.loadImage(context, url, placeholder, imageView);
    }

    /**
     * openUri, openUrl and startUri all pass the string unchanged to CollectionUtils2.openUri;
     * they differ only in name.
     */
    public static void openUri(Context context, String uri) {
        CollectionUtils2.openUri(context, uri);
    }

    public static void openUrl(Context context, String url) {
        CollectionUtils2.openUri(context, url);
    }

    /** A closing screen hides the soft keyboard that its search box may still hold open. */
    public static void onActivityDestroyed(android.app.Activity activity) {
        // The activity must be non-null; if no view holds focus, no keyboard is closed and the
        // call returns quietly.
        android.view.View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void startUri(Context context, String uri) {
        CollectionUtils2.openUri(context, uri);
    }

    /** Shows the bitmap in the view, blurred with the radius. */
    public static void applyBitmap(Context context, ImageView imageView, Bitmap bitmap, Object unused, int radius) {
        CollectionUtils2.setBlurImage(context, imageView, bitmap, unused, radius);
    }

    /**
     * Loads the image into the target; the view keeps the target (Picasso holds it only weakly)
     * until the image arrives. A placeholder of 0 shows none.
     */
    public static void loadImageToTarget(Context context, String url, ImageView imageView, Target target, int placeholder) {
        // Nothing is requested when the context, URL or target is missing, and the view's tag is
        // left untouched in that case.
        if (context == null || TextUtils.isEmpty(url) || target == null) {
            return;
        }
        if (imageView != null) {
            imageView.setTag(target);
        }
        // Picasso.with returns the shared instance; the request is built and then started by
        // into(target), which delivers the image to the target rather than directly to the view.
        RequestCreator request = Picasso.with(context).load(url);
        if (placeholder != 0) {
            request.placeholder(placeholder);
        }
        request.into(target);
    }

    /**
     * Delegates to CollectionUtils2.dp2px, so the display density used for the conversion is the
     * one it reads, not one passed in.
     */
    public static int dp2px(int dp) {
        return CollectionUtils2.dp2px(dp);
    }

    public static ShowPoi buildShowPoi(TravelPoi travelPoi, Location location) {
        if (PatchProxy.isSupport(new Object[]{travelPoi, location}, null, changeQuickRedirect, true, "e46edea4416081e412c245d284df5680", 4611686018427387904L, new Class[]{TravelPoi.class, Location.class}, ShowPoi.class)) {
            return (ShowPoi) PatchProxy.accessDispatch(new Object[]{travelPoi, location}, null, changeQuickRedirect, true, "e46edea4416081e412c245d284df5680", new Class[]{TravelPoi.class, Location.class}, ShowPoi.class);
        }
        // travelPoi is read right away with no null check, so it must be non-null;
        // buildShowPoiFromScenic is the variant that tolerates a missing input.
        ShowPoi showPoi = new ShowPoi();
        showPoi.imageUrl = travelPoi.getFrontImg();
        showPoi.name = travelPoi.getName();
        // Prices at or below 1e-7 are shown as "0" instead of being formatted, so 0.0 or a
        // negative price gives "0" while 12.5 goes through PriceFormatUtils.formatPrice.
        if (travelPoi.getLowestPrice() > 1.0E-7d) {
            showPoi.lowestPrice = PriceFormatUtils.formatPrice(travelPoi.getLowestPrice());
        } else {
            showPoi.lowestPrice = "0";
        }
        String tourPlaceStar = "";
        PoiDetailTour detailTour = travelPoi.getTour();
        // The POI's own tourPlaceStar takes precedence; the one from its PoiDetailTour is used
        // only when the first is empty, and an empty string remains if both are missing.
        if (!TextUtils.isEmpty(travelPoi.getTourPlaceStar())) {
            tourPlaceStar = travelPoi.getTourPlaceStar();
        } else if (detailTour != null && !TextUtils.isEmpty(detailTour.getTourPlaceStar())) {
            tourPlaceStar = detailTour.getTourPlaceStar();
        }
        showPoi.tourPlaceStar = tourPlaceStar;
        showPoi.rate = travelPoi.getRate();
        showPoi.cityName = travelPoi.getCityName();
        showPoi.consumers = travelPoi.getConsumers();
        showPoi.newPoiTags = travelPoi.getNewPoiTags();
        showPoi.iconTag = travelPoi.getIconTag();
        showPoi.userSpecificTag = travelPoi.getUserSpecificTag();
        showPoi.recommandBooth = travelPoi.getRecommandBooth();
        showPoi.poiRecommendBoothVO = travelPoi.getPoiRecommendBoothVO();
        showPoi.poiPriceTitle = travelPoi.getPoiPriceTitle();
        showPoi.artificialTag = travelPoi.getArtificialTag();
        showPoi.setCityId(travelPoi.getCityId());
        showPoi.areaName = travelPoi.getAreaName();
        showPoi.recommendReason = travelPoi.getRecommendReason();
        // dataTag keeps the source TravelPoi so that code reading the ShowPoi later can reach the
        // full object.
        showPoi.dataTag = travelPoi;
        // Distance is computed from a "lat,lng" string and formatted with
        // DistanceUtils.formatDistance, not with this class's bucketed formatDistance; without a
        // location the text is empty.
        if (location != null) {
            showPoi.distance = DistanceUtils.formatDistance(DistanceUtils.getDistance(travelPoi.getLat() + "," + travelPoi.getLng(), location));
        } else {
            showPoi.distance = "";
        }
        return showPoi;
    }

    public static ShowPoi buildShowPoiFromScenic(ScenicSearchPoiCell poiCell, Location currentLocation, long sightCount) {
        if (PatchProxy.isSupport(new Object[]{poiCell, currentLocation, new Long(sightCount)}, null, changeQuickRedirect, true, "ae1fb9a916b5acb411ef9c522d35297e", 4611686018427387904L, new Class[]{ScenicSearchPoiCell.class, Location.class, Long.TYPE}, ShowPoi.class)) {
            return (ShowPoi) PatchProxy.accessDispatch(new Object[]{poiCell, currentLocation, new Long(sightCount)}, null, changeQuickRedirect, true, "ae1fb9a916b5acb411ef9c522d35297e", new Class[]{ScenicSearchPoiCell.class, Location.class, Long.TYPE}, ShowPoi.class);
        }
        ShowPoi showPoi = new ShowPoi();
        // A null cell gives an empty ShowPoi rather than null, so callers can always bind the
        // result.
        if (poiCell == null) {
            return showPoi;
        }
        showPoi.imageUrl = poiCell.getFrontImage();
        showPoi.name = poiCell.name;
        // Uses the same 1e-7 threshold as buildShowPoi, so non-positive prices display as "0".
        if (poiCell.lowestPrice > 1.0E-7d) {
            showPoi.lowestPrice = PriceFormatUtils.formatPrice(poiCell.lowestPrice);
        } else {
            showPoi.lowestPrice = "0";
        }
        String tourPlaceStar = "";
        if (!TextUtils.isEmpty(poiCell.tourPlaceStar)) {
            tourPlaceStar = poiCell.tourPlaceStar;
        }
        showPoi.tourPlaceStar = tourPlaceStar;
        showPoi.rate = poiCell.rate;
        showPoi.cityName = poiCell.cityName;
        showPoi.consumers = poiCell.consumers;
        showPoi.newPoiTags = poiCell.newPoiTags;
        showPoi.iconTag = poiCell.iconTag;
        // Only the first entry of recommandBoothVOs is used; an empty or null list leaves
        // poiRecommendBoothVO at its default.
        if (!TravelCompatUtils.isCollectionEmpty((Collection) poiCell.recommandBoothVOs)) {
            showPoi.poiRecommendBoothVO = poiCell.recommandBoothVOs.get(0);
        }
        showPoi.poiPriceTitle = poiCell.poiPriceTitle;
        showPoi.setCityId(poiCell.cityId);
        showPoi.areaName = poiCell.areaName;
        showPoi.dataTag = poiCell;
        showPoi.poiDetailTags = poiCell.poiDetailTags;
        if (currentLocation != null) {
            // Unlike buildShowPoi, this path formats with the local formatDistance, so the text
            // comes out in buckets such as "<0.5km", "<1km" or ">300km".
            showPoi.distance = formatDistance(Float.valueOf(DistanceUtils.getDistance(poiCell.lat + "," + poiCell.lng, currentLocation)));
        } else {
            showPoi.distance = "";
        }
        return showPoi;
    }

    public static Drawable mergeDrawables(Resources r, int margin, List<Integer> resIds) {
        if (PatchProxy.isSupport(new Object[]{r, new Integer(3), resIds}, null, changeQuickRedirect, true, "ea334b54ed718c65d985355aa6bb7b52", 4611686018427387904L, new Class[]{Resources.class, Integer.TYPE, List.class}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{r, new Integer(3), resIds}, null, changeQuickRedirect, true, "ea334b54ed718c65d985355aa6bb7b52", new Class[]{Resources.class, Integer.TYPE, List.class}, Drawable.class);
        }
        // With no ids the result is null; a single id returns the resource's drawable directly,
        // with no bitmap copy and no gap.
        int num = resIds.size();
        if (num == 0) {
            return null;
        }
        if (num == 1) {
            return r.getDrawable(resIds.get(0).intValue());
        }
        // The first drawable sets the height of the combined bitmap, so drawables taller than it
        // are cut off at the bottom.
        Drawable d0 = r.getDrawable(resIds.get(0).intValue());
        int bWidth = 0;
        // Total width is the sum of intrinsic widths plus a 3 px gap between each pair; for widths
        // 20, 30 and 40 that is 90 + 3 × 3 − 3 = 96 px.
        for (Integer id : resIds) {
            bWidth += r.getDrawable(id.intValue()).getIntrinsicWidth();
        }
        // drawables are laid out side by side with a fixed 3px gap
        Bitmap bitmap = Bitmap.createBitmap(((num * 3) + bWidth) - 3, d0.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int left = 0;
        for (Integer idValue : resIds) {
            int resId = idValue.intValue();
            // Every id must resolve to a BitmapDrawable, because the cast fails for any other
            // drawable type.
            BitmapDrawable bd = (BitmapDrawable) r.getDrawable(resId);
            int w = r.getDrawable(resId).getIntrinsicWidth();
            // Each bitmap is drawn at the top edge and at the current left offset, which then
            // moves by its width plus 3, so the pieces sit in one row.
            canvas.drawBitmap(bd.getBitmap(), (float) left, 0.0f, null);
            left += w + 3;
        }
        return new BitmapDrawable(r, bitmap);
    }

    public static String getPriceText(Context context, String price, boolean isRealPrice) {
        if (PatchProxy.isSupport(new Object[]{context, price, new Byte(isRealPrice ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "31564b4fd6d9fed7d93b69b545a21872", 4611686018427387904L, new Class[]{Context.class, String.class, Boolean.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, price, new Byte(isRealPrice ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "31564b4fd6d9fed7d93b69b545a21872", new Class[]{Context.class, String.class, Boolean.TYPE}, String.class);
        } else if (isRealPrice) {
            return context.getString(R.string.trip_travel__price_format, new Object[]{price});
        } else {
            return context.getString(R.string.trip_travel__lowest_price_format, new Object[]{price});
        }
    }

    public static String getPoiLocationText(Context context, ShowPoi poi, long sourceCity, long cityId, String split) {
        if (PatchProxy.isSupport(new Object[]{context, poi, new Long(sourceCity), new Long(cityId), split}, null, changeQuickRedirect, true, "9c48556f5377e2dcebb3fb4ad508f624", 4611686018427387904L, new Class[]{Context.class, ShowPoi.class, Long.TYPE, Long.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, poi, new Long(sourceCity), new Long(cityId), split}, null, changeQuickRedirect, true, "9c48556f5377e2dcebb3fb4ad508f624", new Class[]{Context.class, ShowPoi.class, Long.TYPE, Long.TYPE, String.class}, String.class);
        }
        PoiLocationInfo poiLocationInfo;
        // A second PatchProxy check can supply the PoiLocationInfo itself; otherwise it is built
        // here from the ShowPoi's city ids, names and distance text.
        if (PatchProxy.isSupport(new Object[]{context, poi, new Long(sourceCity), new Long(cityId)}, null, changeQuickRedirect, true, "b44310821dc9443915bff3980e5bc802", 4611686018427387904L, new Class[]{Context.class, ShowPoi.class, Long.TYPE, Long.TYPE}, PoiLocationInfo.class)) {
            poiLocationInfo = (PoiLocationInfo) PatchProxy.accessDispatch(new Object[]{context, poi, new Long(sourceCity), new Long(cityId)}, null, changeQuickRedirect, true, "b44310821dc9443915bff3980e5bc802", new Class[]{Context.class, ShowPoi.class, Long.TYPE, Long.TYPE}, PoiLocationInfo.class);
        } else if (poi == null) {
            poiLocationInfo = null;
        } else {
            poiLocationInfo = new PoiLocationInfo();
            poiLocationInfo.sourceId = sourceCity;
            poiLocationInfo.currentCityId = cityId;
            poiLocationInfo.poiCityId = poi.cityId;
            poiLocationInfo.cityName = poi.cityName;
            poiLocationInfo.areaName = poi.areaName;
            poiLocationInfo.distanceText = poi.distance;
            poiLocationInfo.context = context;
        }
        return formatLocationText(poiLocationInfo, split);
    }

    public static String formatLocationText(PoiLocationInfo locationInfo, String split) {
        if (PatchProxy.isSupport(new Object[]{locationInfo, split}, null, changeQuickRedirect, true, "22dc869bd52b9a6807f8a7ed03ca6bff", 4611686018427387904L, new Class[]{PoiLocationInfo.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{locationInfo, split}, null, changeQuickRedirect, true, "22dc869bd52b9a6807f8a7ed03ca6bff", new Class[]{PoiLocationInfo.class, String.class}, String.class);
        } else if (locationInfo == null) {
            return "";
        } else {
            String text = "";
            // Only a positive sourceId that matches currentCityId can add distance text; every
            // other path shows just area and city labels.
            if (locationInfo.sourceId > 0) {
                if (locationInfo.sourceId == locationInfo.currentCityId) {
                    // When the POI is in the current city, the text is area then distance; for
                    // example, area "Chaoyang", distance "1.2km" and split " | " give "Chaoyang |
                    // 1.2km".
                    if (locationInfo.currentCityId == locationInfo.poiCityId) {
                        if (!TextUtils.isEmpty(locationInfo.distanceText)) {
                            text = locationInfo.distanceText;
                        }
                        if (!TextUtils.isEmpty(locationInfo.areaName)) {
                            if (!TextUtils.isEmpty(text)) {
                                text = joinThreeParts(text, locationInfo.areaName, split);
                            } else {
                                // With no distance text, joinWithSpace("", area) gives the area
                                // followed by a single space.
                                text = joinWithSpace(text, locationInfo.areaName);
                            }
                        }
                    } else {
                        // When the POI is in another city, the city name is formatted through
                        // trip_travel__poi_list_cityname and placed before the distance with the
                        // split between them; the area is not used on this path.
                        if (!TextUtils.isEmpty(locationInfo.distanceText)) {
                            text = locationInfo.distanceText;
                        }
                        if (!TextUtils.isEmpty(locationInfo.cityName)) {
                            if (!TextUtils.isEmpty(text)) {
                                text = joinThreeParts(text, locationInfo.context.getString(R.string.trip_travel__poi_list_cityname, new Object[]{locationInfo.cityName}), split);
                            } else {
                                text = joinWithSpace(text, locationInfo.context.getString(R.string.trip_travel__poi_list_cityname, new Object[]{locationInfo.cityName}));
                            }
                        }
                    }
                } else if (locationInfo.poiCityId == locationInfo.currentCityId) {
                    if (!TextUtils.isEmpty(locationInfo.areaName)) {
                        text = locationInfo.areaName;
                    }
                } else {
                    // For a POI in another city, the city label is built first and joinWithSpace
                    // then places the area in front of it, giving "area cityLabel"; context is
                    // needed only on the paths that format cityName.
                    if (!TextUtils.isEmpty(locationInfo.cityName)) {
                        text = locationInfo.context.getString(R.string.trip_travel__poi_list_cityname, new Object[]{locationInfo.cityName});
                    }
                    if (!TextUtils.isEmpty(locationInfo.areaName)) {
                        text = joinWithSpace(text, locationInfo.areaName);
                    }
                }
            } else if (locationInfo.currentCityId == locationInfo.poiCityId) {
                if (!TextUtils.isEmpty(locationInfo.areaName)) {
                    text = locationInfo.areaName;
                }
            } else {
                if (!TextUtils.isEmpty(locationInfo.cityName)) {
                    text = locationInfo.context.getString(R.string.trip_travel__poi_list_cityname, new Object[]{locationInfo.cityName});
                }
                if (!TextUtils.isEmpty(locationInfo.areaName)) {
                    text = joinWithSpace(text, locationInfo.areaName);
                }
            }
            return text;
        }
    }

    private static String joinWithSpace(String text, String str) {
        if (PatchProxy.isSupport(new Object[]{text, str}, null, changeQuickRedirect, true, "75caadd5b314ab3f001e97ef7f476703", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text, str}, null, changeQuickRedirect, true, "75caadd5b314ab3f001e97ef7f476703", new Class[]{String.class, String.class}, String.class);
        }
        // The second argument comes first: joinWithSpace("A", "B") returns "B A".
        return String.format("%s %s", new Object[]{str, text});
    }

    private static String joinThreeParts(String text, String str, String split) {
        if (PatchProxy.isSupport(new Object[]{text, str, split}, null, changeQuickRedirect, true, "e7bd5daffc47a20463ea934a7ae2f624", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{text, str, split}, null, changeQuickRedirect, true, "e7bd5daffc47a20463ea934a7ae2f624", new Class[]{String.class, String.class, String.class}, String.class);
        }
        // Again the second argument leads: joinThreeParts("1km", "Area", " | ") returns "Area |
        // 1km".
        return String.format("%s%s%s", new Object[]{str, split, text});
    }

    public static Deal toDeal(TravelListDeal travelListDeal) {
        if (PatchProxy.isSupport(new Object[]{travelListDeal}, null, changeQuickRedirect, true, "a7633474829cc5d68ae5679aa2baca2c", 4611686018427387904L, new Class[]{TravelListDeal.class}, Deal.class)) {
            return (Deal) PatchProxy.accessDispatch(new Object[]{travelListDeal}, null, changeQuickRedirect, true, "a7633474829cc5d68ae5679aa2baca2c", new Class[]{TravelListDeal.class}, Deal.class);
        }
        // A null listing deal maps to null, not to an empty Deal.
        if (travelListDeal == null) {
            return null;
        }
        Deal deal = new Deal(travelListDeal.id);
        deal.setCampaignprice(travelListDeal.campaignprice);
        // Campaigns are stored on the Deal as a JSON string produced by the shared Gson instance.
        deal.setCampaigns(JsonUtils.gson.toJson(travelListDeal.campaigns));
        deal.setCate(travelListDeal.cate);
        deal.setRdcount(travelListDeal.rdcount);
        deal.setBookingphone(travelListDeal.bookingphone);
        deal.setCtype(travelListDeal.ctype);
        deal.setTitle(travelListDeal.title);
        deal.setBrandname(travelListDeal.brandname);
        deal.setImgurl(travelListDeal.imgurl);
        deal.setNobooking(travelListDeal.nobooking);
        deal.setOptionalattrs(travelListDeal.optionalattrs);
        deal.setChannel(travelListDeal.channel);
        deal.setStid(travelListDeal.stid);
        deal.setPrice(travelListDeal.price);
        deal.setCoupontitle(travelListDeal.coupontitle);
        return deal;
    }

    public static TravelDealBean toTravelDealItem(TravelListDeal deal, Resources res, Query.Sort sort) {
        if (PatchProxy.isSupport(new Object[]{deal, res, sort}, null, changeQuickRedirect, true, "2b3f43bef15e800066753b80c09dd87b", 4611686018427387904L, new Class[]{TravelListDeal.class, Resources.class, Query.Sort.class}, TravelDealBean.class)) {
            return (TravelDealBean) PatchProxy.accessDispatch(new Object[]{deal, res, sort}, null, changeQuickRedirect, true, "2b3f43bef15e800066753b80c09dd87b", new Class[]{TravelListDeal.class, Resources.class, Query.Sort.class}, TravelDealBean.class);
        } else if (deal == null || res == null) {
            return null;
        } else {
            TravelDealBean bean = new TravelDealBean();
            // updateTime is only assigned when deal.id is non-null, so its default remains for
            // deals that have no id.
            if (deal.id != null) {
                bean.updateTime = deal.id;
            }
            bean.brief = deal.stid;
            bean.deal = deal;
            if (!TextUtils.isEmpty(deal.squareimgurl)) {
                bean.title = deal.squareimgurl;
            } else {
                bean.title = deal.imgurl;
            }
            bean.subtitle = deal.brandname;
            bean.imageUrl = res.getString(R.string.trip_travel__deal_listitem_title_format, new Object[]{deal.range, deal.title});
            bean.price = PriceFormatUtils.formatPrice(deal.price);
            bean.originalPrice = PriceFormatUtils.formatPrice(deal.value);
            bean.picture = deal.productTags;
            // deal.end is in seconds and is compared with server time divided by 1000; the deal
            // has timed out once the difference reaches 0, and it is about to time out when fewer
            // than 259200 s remain, for example 100000 s.
            boolean isTimeout = bean.deal.end - (ServerTime.currentTimeMillis() / 1000) <= 0;
            // 259200 seconds = 3 days
            boolean isAboutToTimeout = !isTimeout && bean.deal.end - (ServerTime.currentTimeMillis() / 1000) < 259200;
            boolean isSoldout = bean.deal.status == 1;
            boolean isTuangou = bean.deal.dtype == 1;
            // start is in seconds, so it is multiplied by 1000 before the today check, which
            // expects milliseconds.
            boolean isTime = DateTimeUtils.isToday(bean.deal.start * 1000);
            bean.sales = 0;
            bean.reviewCount = (isTimeout || isSoldout || isTuangou || !isTime) ? 4 : 0;
            bean.cityId = (isTimeout || isSoldout || !isTuangou) ? 4 : 0;
            bean.rating = (isTimeout || isSoldout || isAboutToTimeout) ? 0 : 4;
            // hasCoupon holds only for a deal that has not timed out, is not sold out and has
            // nobooking equal to 1.
            bean.hasCoupon = !isTimeout && !isSoldout && deal.nobooking == 1;
            bean.ztcLabel = deal.ztcLabel;
            // The status follows a priority: timed out beats sold out, which beats about to time
            // out; only the last also sets the timeout icon, and a deal matching none of them
            // keeps its default status.
            if (isTimeout) {
                bean.status = R.string.trip_travel__msg_collects_end;
            } else if (isSoldout) {
                bean.status = R.string.trip_travel__sold_out;
            } else if (isAboutToTimeout) {
                bean.status = R.string.trip_travel__msg_collects_about_to_end;
                bean.type = R.drawable.trip_travel__ic_timeout;
            }
            // The line under the title shows the today label for deals starting today; otherwise
            // it shows sales when sorting by solds, and otherwise a rating with its count, or the
            // no-rating text when ratecount is 0.
            if (DateTimeUtils.isToday(deal.start * 1000)) {
                bean.url = res.getString(R.string.trip_travel__deal_listitem_today);
            } else if (sort == null || sort != Query.Sort.solds) {
                bean.url = deal.ratecount > 0 ? res.getString(R.string.trip_travel__deal_listitem_rating_format, new Object[]{Double.valueOf(deal.rating), Integer.valueOf(deal.ratecount)}) : res.getString(R.string.trip_travel__rating_no_available);
            } else {
                bean.url = res.getString(R.string.trip_travel__deal_listitem_sales_format, new Object[]{Long.valueOf(deal.solds)});
            }
            // tagText always carries the sales text, whatever the sort order.
            bean.tagText = res.getString(R.string.trip_travel__deal_listitem_sales_format, new Object[]{Long.valueOf(deal.solds)});
            bean.distance = deal.artificialTag;
            bean.phone = deal.departcityname;
            return bean;
        }
    }

    public static Poi toPoi(TravelPoi poi) {
        if (PatchProxy.isSupport(new Object[]{poi}, null, changeQuickRedirect, true, "f90297f3451c1db4e6f1cbf0efaa77c5", 4611686018427387904L, new Class[]{TravelPoi.class}, Poi.class)) {
            return (Poi) PatchProxy.accessDispatch(new Object[]{poi}, null, changeQuickRedirect, true, "f90297f3451c1db4e6f1cbf0efaa77c5", new Class[]{TravelPoi.class}, Poi.class);
        } else if (poi == null) {
            return null;
        } else {
            // The numeric id is boxed to a Long for the Poi constructor.
            Poi p = new Poi(Long.valueOf(poi.getId()));
            p.setName(poi.getName());
            // Lat and lng arrive as strings; text that cannot be parsed becomes -1.0 instead of
            // throwing.
            p.setLat(NumberParser.parseDouble(poi.getLat(), -1.0d));
            p.setLng(NumberParser.parseDouble(poi.getLng(), -1.0d));
            p.setAddr(poi.getAddr());
            p.setFrontImg(poi.getFrontImg());
            p.setPhone(poi.getPhone());
            p.setIsFavorite(poi.getIsFavorite());
            return p;
        }
    }

    public static void setFlagshipTag(String poiId, boolean isFlagship) {
        // The condition is inverted compared with the other methods: the body runs when PatchProxy
        // does not take the call, and the else branch dispatches.
        if (!PatchProxy.isSupport(new Object[]{poiId, new Byte(isFlagship ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9e620dbda62781c8b8fe3b2c97029d63", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            String flagshipTag;
            // The tag is "00flagshipy" plus the id for a flagship POI, "00flagshipynull" when that
            // id is empty, and "00flagshipn" otherwise.
            if (isFlagship) {
                if (!TextUtils.isEmpty(poiId)) {
                    flagshipTag = "00flagshipy" + poiId;
                } else {
                    flagshipTag = "00flagshipynull";
                }
            } else {
                flagshipTag = "00flagshipn";
            }
            // An empty or null ctPoi starts from "0", so the result always has a base segment to
            // attach to.
            String finalCtPoi = TextUtils.isEmpty(BaseConfig.ctPoi) ? "0" : BaseConfig.ctPoi;
            // The pattern finds the first "_y" segment followed by letters or digits, which is
            // where the flag is inserted.
            Matcher m = Pattern.compile("_y[0-9A-Za-z]*").matcher(finalCtPoi);
            if (m.find()) {
                StringBuilder replace = new StringBuilder().append(m.group());
                // The tag goes right after "_y"; for example, ctPoi "abc_yxyz" with tag
                // "00flagshipy12" becomes "abc_y00flagshipy12xyz" after replaceFirst.
                replace.insert(2, flagshipTag);
                finalCtPoi = m.replaceFirst(replace.toString());
            } else {
                // Without a "_y" segment one is appended; an empty ctPoi with a non-flagship call
                // becomes "0_y00flagshipn".
                finalCtPoi = finalCtPoi + "_y" + flagshipTag;
            }
            // The rewritten string replaces the global ctPoi, so every later reader of
            // BaseConfig.ctPoi sees the inserted tag.
            BaseConfig.setCtPoi(finalCtPoi);
        } else {
            PatchProxy.accessDispatch(new Object[]{poiId, new Byte(isFlagship ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9e620dbda62781c8b8fe3b2c97029d63", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        }
    }

    public static String formatDistance(Float distance) {
        if (PatchProxy.isSupport(new Object[]{distance}, null, changeQuickRedirect, true, "63545993ebf1616c88a3869bdc850d97", 4611686018427387904L, new Class[]{Float.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{distance}, null, changeQuickRedirect, true, "63545993ebf1616c88a3869bdc850d97", new Class[]{Float.class}, String.class);
        } else if (distance.floatValue() == Float.MAX_VALUE) {
            return "";
        } else {
            // Distances in metres are grouped into buckets: 300 gives "<0.5km", 800 gives "<1km",
            // and 350000 gives ">300km".
            if (distance.floatValue() < 500.0f) {
                return "<0.5km";
            }
            if (distance.floatValue() < 1000.0f) {
                return "<1km";
            }
            if (distance.floatValue() > 300000.0f) {
                return ">300km";
            }
            // Only distances from 1000 to 300000 m reach Utils.formatDistance, whose second
            // element is placed before its first in the returned text.
            String[] result = Utils.formatDistance((double) distance.floatValue());
            return result[1] + result[0];
        }
    }

    public static final String getPoiDistance(TravelListDeal.PoiInfo poiInfo, Location location) {
        if (PatchProxy.isSupport(new Object[]{poiInfo, location}, null, changeQuickRedirect, true, "8bd1fe8008135ef24d005245a2e18b10", 4611686018427387904L, new Class[]{TravelListDeal.PoiInfo.class, Location.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{poiInfo, location}, null, changeQuickRedirect, true, "8bd1fe8008135ef24d005245a2e18b10", new Class[]{TravelListDeal.PoiInfo.class, Location.class}, String.class);
        }
        // poiInfo is read before the location check, so it must be non-null even when location is
        // null.
        String poiLatlng = poiInfo.getLat() + "," + poiInfo.getLng();
        // Without a location the distance text is empty; otherwise the metres go through the
        // bucketed formatDistance above.
        return location != null ? formatDistance(Float.valueOf(DistanceUtils.getDistance(poiLatlng, location))) : "";
    }

    /**
     * Carries the inputs for formatLocationText: sourceId, currentCityId and poiCityId decide
     * which branch runs, the names and distance fill the text, and context is used only to format
     * the city label.
     */
    public static class PoiLocationInfo {
        public long sourceId;
        public long currentCityId;
        public long poiCityId;
        public String areaName;
        public String cityName;
        public String distanceText;
        public Context context;
    }

    /** The chosen city of the city controller; 0 without one. */
    public static long getCityId(com.meituan.android.base.ICityController cityController) {
        return cityController != null ? cityController.getCityId() : 0L;
    }

    /** The city the user chose in the city controller; 0 without one. */
    public static long getSelectedCityId(com.meituan.android.base.ICityController cityController) {
        return cityController != null ? cityController.getCityId() : 0L;
    }

    /**
     * A missing geo client yields city id 0 instead of throwing.
     */
    public static long getCityId(com.meituan.hotel.android.compat.geo.GeoClient geoClient) {
        return geoClient != null ? geoClient.getCityId() : 0L;
    }

    /**
     * A missing provider yields 0, the same value used when there is no city controller.
     */
    public static long getLocateCityId(com.meituan.hotel.android.compat.geo.GeoProvider geoProvider) {
        return geoProvider != null ? geoProvider.getLocateCityId() : 0L;
    }

    /** The signed-in user's id as text; null when nobody is signed in. */
    public static String getUserId() {
        com.meituan.passport.UserCenter userCenter = com.meituan.android.singleton.PassportSingleton.getInstance();
        // Both a missing UserCenter and a signed-out user give null, never an empty string.
        return userCenter != null && userCenter.isLogin() ? String.valueOf(userCenter.getUserId()) : null;
    }

    /** The current location as "latitude,longitude"; null when it is unknown. */
    public static String getLocationString() {
        // Only the cached location is read, so this method asks for no new position fix;
        // getInstance is assumed to return a non-null singleton.
        Location location = com.meituan.android.singleton.LocationSingleton.getInstance().getCachedLocation();
        return location != null ? location.getLatitude() + "," + location.getLongitude() : null;
    }

}
