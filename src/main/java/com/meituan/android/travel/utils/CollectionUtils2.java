package com.meituan.android.travel.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LongSparseArray;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.base.ICityController;
import com.meituan.android.singleton.CityControllerSingleton;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.monitor.BaseMonitor;
import com.meituan.hotel.android.compat.geo.GeoHelper;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.model.dao.City;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.LifecycleProvider;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import rx.Observable;

/**
 * Shared helpers of the travel pages: empty checks, sizes, colors and numbers, the current city
 * and location, image loading, opening links, page ids (stid) and the checks of contact forms.
 */
public final class CollectionUtils2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String PREFS = "travel_common";
    private static final long NO_CITY = -1L;

    /**
     * How a name is checked: NORMAL takes Chinese or English letters, CHINESE only Chinese
     * characters, ENGLISH only Latin letters (pinyin) with spaces and slashes.
     */
    public enum NameMode {
        NORMAL("^[\\u4e00-\\u9fa5a-zA-Z·/ ]+$"),
        CHINESE("^[\\u4e00-\\u9fa5·]+$"),
        ENGLISH("^[a-zA-Z/ ]+$");

        final Pattern pattern;

        NameMode(String regex) {
            this.pattern = Pattern.compile(regex);
        }
    }

    /**
     * The mode a credential holder's name is checked in; see NameMode.
     */
    public enum NameCheckMode {
        NORMAL(NameMode.NORMAL),
        CHINESE(NameMode.CHINESE),
        ENGLISH(NameMode.ENGLISH);

        final NameMode mode;

        NameCheckMode(NameMode mode) {
            this.mode = mode;
        }
    }

    private CollectionUtils2() {
    }

    // ---- empty checks ----

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isListEmpty(List<?> list) {
        return isEmpty(list);
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return isEmpty(map);
    }

    public static String joinMapKeys(Map<String, ?> map) {
        if (isEmpty(map)) {
            return "";
        }
        return TextUtils.join(",", map.keySet());
    }

    public static String toDebugString(List<?> list) {
        return list == null ? "null" : list.toString();
    }

    // ---- sizes ----

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(int dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }

    public static int toPx(int dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenWidthDp() {
        return (int) (metrics().widthPixels / metrics().density);
    }

    /**
     * Height of the action bar of the context's theme; 0 when the theme has none.
     */
    public static int getActionBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        try {
            return array.getDimensionPixelSize(0, 0);
        } finally {
            array.recycle();
        }
    }

    /**
     * Whether the screen is narrow enough to load the small images.
     */
    public static boolean useSmallImage() {
        return getScreenWidth() < 720;
    }

    /**
     * Whether the screen is dense enough to load the high quality images.
     */
    public static boolean useHighQualityImage(Context context) {
        DisplayMetrics dm = context != null ? context.getResources().getDisplayMetrics() : metrics();
        return dm.densityDpi >= DisplayMetrics.DENSITY_XHIGH;
    }

    public static long getAvailableMemory(Activity activity) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        return info.availMem;
    }

    // ---- numbers, colors, text ----

    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * Compares two numbers, taking values closer than 1e-6 as equal.
     */
    public static int compare(double a, double b) {
        double diff = a - b;
        return (diff > -1.0E-6d && diff < 1.0E-6d) ? 0 : Double.compare(a, b);
    }

    public static int parseColor(String color, int defaultColor) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                // not a color: the default below
            }
        }
        return defaultColor;
    }

    /**
     * The number in the text; 0 for an empty or malformed text.
     */
    public static long parseLong(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return Long.parseLong(text.trim());
            } catch (NumberFormatException e) {
                // malformed: 0 below
            }
        }
        return 0L;
    }

    public static long toLong(String text) {
        return parseLong(text);
    }

    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && text.matches("\\d+");
    }

    public static String formatValue(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * A price without trailing zeros: 12.50 gives "12.5", 12.00 gives "12".
     */
    public static String formatPrice(double price) {
        return new BigDecimal(Double.toString(price)).stripTrailingZeros().toPlainString();
    }

    /**
     * A price rounded to cents.
     */
    public static double roundPrice(double price) {
        return new BigDecimal(Double.toString(price)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static void setTextViewEnabled(TextView textView, boolean enabled) {
        if (textView != null) {
            textView.setEnabled(enabled);
            textView.setClickable(enabled);
        }
    }

    public static void showToast(Activity activity, String text, boolean longDuration) {
        if (activity != null && !activity.isFinishing() && !TextUtils.isEmpty(text)) {
            Toast.makeText(activity, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    // ---- checks of contact forms ----

    public static boolean isValidName(String name, NameMode mode) {
        return matches(name, mode);
    }

    public static boolean isValidName(String name, NameCheckMode mode) {
        return mode != null && matches(name, mode.mode);
    }

    public static boolean matches(String text, NameMode mode) {
        return !TextUtils.isEmpty(text) && mode != null && mode.pattern.matcher(text).matches();
    }

    public static boolean matchesMode(String text, NameMode mode) {
        return matches(text, mode);
    }

    /**
     * An address has at least 5 characters and at most 100.
     */
    public static boolean isValidAddress(String address) {
        return address != null && address.trim().length() >= 5 && address.trim().length() <= 100;
    }

    /**
     * A postal code: six digits.
     */
    public static boolean isValidCode(String code) {
        return code != null && code.matches("\\d{6}");
    }

    /**
     * A credential number: letters and digits, 5 to 30 of them.
     */
    public static boolean isValidCredential(String number) {
        return number != null && number.matches("[a-zA-Z0-9]{5,30}");
    }

    /**
     * A gender is "0" (male) or "1" (female).
     */
    public static boolean isValidGender(String gender) {
        return "0".equals(gender) || "1".equals(gender);
    }

    /**
     * A passport number: a letter or two then 7 or 8 digits.
     */
    public static boolean isValidPassport(String number) {
        return number != null && number.matches("[a-zA-Z]{1,2}\\d{7,8}");
    }

    // ---- city and location ----

    private static ICityController cityController() {
        return CityControllerSingleton.getInstance();
    }

    public static long getCityId(Context context) {
        return cityController().getCityId();
    }

    public static long getCityId(GeoHelper geo) {
        return geo != null ? geo.getCityId() : cityController().getCityId();
    }

    public static long getCurrentCityId(Context context) {
        return cityController().getCityId();
    }

    public static long getSelectedCityId(Context context) {
        return cityController().getCityId();
    }

    public static long getGeoCityId(GeoHelper geo) {
        return getCityId(geo);
    }

    public static long cityIdFromLocator(GeoLocator locator) {
        return getCityId(locator);
    }

    public static String cityNameFromLocator(GeoLocator locator) {
        return locator != null ? locator.getCityName() : cityController().getCityName();
    }

    public static String getCityName(Context context) {
        return cityController().getCityName();
    }

    /**
     * The chosen city id as text, empty when none is chosen.
     */
    public static String getDefaultCityId(Context context) {
        long cityId = cityController().getCityId();
        return cityId > 0 ? String.valueOf(cityId) : "";
    }

    public static long getLocalCityId(Context context) {
        return cityController().getLocateCityId();
    }

    public static long getLocateCityId(Context context) {
        return cityController().getLocateCityId();
    }

    public static long getLocatedCityId(GeoHelper geo) {
        return geo != null ? geo.getLocateCityId() : cityController().getLocateCityId();
    }

    public static long getLocatedCityId(Context context) {
        return cityController().getLocateCityId();
    }

    public static long getCityUpdateTime(ICityController controller) {
        return preferences(null).getLong("city_update_" + (controller != null ? controller.getCityId() : NO_CITY), 0L);
    }

    /**
     * The chosen city; null when none is chosen.
     */
    public static City getCurrentCity() {
        ICityController controller = cityController();
        if (controller.getCityId() <= 0) {
            return null;
        }
        City city = new City();
        city.setId(controller.getCityId());
        city.setName(controller.getCityName());
        return city;
    }

    /**
     * The city this page last showed; null when none is kept.
     */
    public static City getCachedCity(Context context) {
        long cityId = getCachedCityId(context);
        if (cityId <= 0) {
            return null;
        }
        City city = new City();
        city.setId(cityId);
        city.setName(getCachedCityName(context));
        return city;
    }

    /**
     * The city this page last showed, kept across launches.
     */
    public static long getCachedCityId(Context context) {
        return preferences(context).getLong("cached_city_id", NO_CITY);
    }

    public static String getCachedCityName(Context context) {
        return preferences(context).getString("cached_city_name", "");
    }

    /**
     * Opens the page of the chosen destination: its callers hand over the tapped city's uri.
     */
    public static void selectCity(Context context, String uri) {
        TravelCompatUtils.openUrl(context, uri);
    }

    /**
     * Opens the page of the chosen search suggestion: its caller hands over the suggestion's uri.
     */
    public static void saveSelectedCity(Context context, String uri) {
        TravelCompatUtils.openUrl(context, uri);
    }

    /**
     * With no city chosen, the located city becomes the chosen one.
     */
    public static void ensureCity(Context context) {
        ICityController controller = cityController();
        if (controller.getCityId() <= 0 && controller.getLocateCityId() > 0) {
            controller.setCityId(controller.getLocateCityId());
        }
    }

    public static Location getLocation(GeoHelper geo) {
        return geo != null ? geo.getLocation() : LocationHolder.getInstance().getLocation();
    }

    /**
     * The current position as "latitude,longitude"; empty when the location is unknown.
     */
    public static String getMyPos() {
        return convert(LocationHolder.getInstance().getLocation());
    }

    public static String getMyPosition() {
        return getMyPos();
    }

    public static String getCurrentPosition() {
        return getMyPos();
    }

    public static String getPosition() {
        return getMyPos();
    }

    public static String convert(Location location) {
        if (location == null) {
            return "";
        }
        return location.getLatitude() + "," + location.getLongitude();
    }

    /**
     * Distance from the location to the point, in m under 1 km and in km above; empty when either
     * end is unknown.
     */
    public static String getDistanceText(String latitude, String longitude, Location location) {
        if (location == null || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return "";
        }
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(latitude);
            lng = Double.parseDouble(longitude);
        } catch (NumberFormatException e) {
            return "";
        }
        if (lat == 0 && lng == 0) {
            return "";
        }
        float[] result = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), lat, lng, result);
        float meters = result[0];
        if (meters < 1000) {
            return ((int) meters) + "m";
        }
        return String.format(Locale.US, "%.1fkm", meters / 1000f);
    }

    // ---- images ----

    /**
     * Image URLs carry the size they are served at as "/w.h/"; this puts the given size there.
     */
    public static String getImageUrl(Context context, String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url.replace("/w.h/", "/" + getImageSize(context, width, height) + "/");
    }

    public static String getResizedImageUrl(Context context, String url, int width, int height) {
        return getImageUrl(context, url, width, height);
    }

    /**
     * The "width.height" part of an image URL.
     */
    public static String getImageSize(Context context, int width, int height) {
        return width + "." + height;
    }

    private static RequestCreator request(Context context, String url) {
        return Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        request(context, url).into(imageView);
    }

    /**
     * The int is a drawable shown until the image arrives when it is a resource id, otherwise the
     * radius of the corners in dp.
     */
    public static void loadImage(Context context, String url, int placeholderOrRadius, ImageView imageView) {
        if (isResourceId(placeholderOrRadius)) {
            loadImageWithPlaceholder(context, url, placeholderOrRadius, imageView);
        } else {
            loadRoundedImage(context, url, placeholderOrRadius, imageView);
        }
    }

    public static void loadImage(Context context, String url, int radius, ImageView imageView, int placeholder) {
        loadImageWithPlaceholder(context, url, radius, imageView, placeholder);
    }

    /** As above, rounding only the corners of the given kind. */
    public static void loadImage(Context context, String url, int radius, ImageView imageView, int placeholder,
            com.meituan.android.base.transformation.RoundedCornerTransformation.CornerType cornerType) {
        if (context == null || imageView == null) {
            return;
        }
        RequestCreator creator = request(context, url);
        if (placeholder != 0) {
            creator.placeholder(placeholder).error(placeholder);
        }
        if (radius > 0) {
            creator.transform(new CornerTransformation(context, dp2px(radius), 0, CornerTransformation.CornerType.valueOf(cornerType.name())));
        }
        creator.into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, int placeholder, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        RequestCreator creator = request(context, url);
        if (placeholder != 0) {
            creator.placeholder(placeholder).error(placeholder);
        }
        creator.into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, int radius, ImageView imageView, int placeholder) {
        if (context == null || imageView == null) {
            return;
        }
        RequestCreator creator = request(context, url);
        if (placeholder != 0) {
            creator.placeholder(placeholder).error(placeholder);
        }
        if (radius > 0) {
            creator.transform(new CornerTransformation(context, dp2px(radius), 0, CornerTransformation.CornerType.ALL));
        }
        creator.into(imageView);
    }

    public static void loadRoundedImage(Context context, String url, int radius, ImageView imageView) {
        loadImageWithPlaceholder(context, url, radius, imageView, 0);
    }

    public static void loadSimpleImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    private static boolean isResourceId(int value) {
        return (value >>> 24) != 0;
    }

    /**
     * Shows the bitmap blurred with the given radius in the image view.
     */
    public static void setBlurImage(Context context, ImageView imageView, Bitmap bitmap, Object unused, int radius) {
        if (imageView == null || bitmap == null) {
            return;
        }
        imageView.setImageBitmap(blur(bitmap, radius));
    }

    private static Bitmap blur(Bitmap source, int radius) {
        // Scales the image down and up again: cheap blur that needs no RenderScript.
        int factor = Math.max(2, radius / 5);
        int width = Math.max(1, source.getWidth() / factor);
        int height = Math.max(1, source.getHeight() / factor);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true), 0, 0, paint);
        return result;
    }

    // ---- opening pages ----

    /**
     * Opens the link in the page that handles it; http links open in the web page of the app.
     * An empty link or one no page handles does nothing.
     */
    public static void openUri(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return;
        }
        Uri target = Uri.parse(uri);
        if ("http".equalsIgnoreCase(target.getScheme()) || "https".equalsIgnoreCase(target.getScheme())) {
            target = new Uri.Builder().scheme("imeituan").authority("www.meituan.com").path("web")
                    .appendQueryParameter("url", uri).build();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, target);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("CollectionUtils2", "no page for " + uri);
        }
    }

    public static void openUrl(Context context, String url) {
        openUri(context, url);
    }

    public static void openLink(Context context, String url) {
        openUri(context, url);
    }

    public static void openSchema(Context context, String url) {
        openUri(context, url);
    }

    public static void jumpToUrl(Context context, String url) {
        openUri(context, url);
    }

    public static void startPage(Context context, String url) {
        openUri(context, url);
    }

    public static void startUri(Context context, String url) {
        openUri(context, url);
    }

    public static void gotoContentDetailPhotos(Context context, String url) {
        openUri(context, url);
    }

    /**
     * Opens the deal page at the link a deal cell gives (the deal's uri, with its stid).
     */
    public static void openDealDetail(Context context, String dealUri) {
        openUri(context, dealUri);
    }

    /**
     * Opens the dialer with the number.
     */
    public static void dial(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("CollectionUtils2", "no dialer");
        }
    }

    // ---- page ids (stid) ----

    private static SharedPreferences preferences(Context context) {
        Context app = context != null ? context.getApplicationContext() : AppHolder.getInstance().getApplication();
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setStid(Context context, String stid) {
        if (context != null && !TextUtils.isEmpty(stid)) {
            preferences(context).edit().putString("stid", stid).apply();
        }
    }

    public static void recordStid(Context context, String stid) {
        setStid(context, stid);
    }

    public static void saveStid(Context context, String stid) {
        setStid(context, stid);
    }

    public static void handleStid(Context context, String stid) {
        setStid(context, stid);
    }

    public static void initPageParams(Context context, String stid) {
        setStid(context, stid);
    }

    /**
     * A page opened without an stid forgets the one of the page before.
     */
    public static void onStidMissing(Context context) {
        if (context != null) {
            preferences(context).edit().remove("stid").apply();
        }
    }

    /**
     * The stid that answers of a list carry for all their items.
     */
    public static String getStid(JsonElement json) {
        return stringOf(json, "stid");
    }

    /**
     * The stid of each item of a list, by the item's id, from the "stids" entries.
     */
    public static LongSparseArray<String> getStidArray(JsonElement json) {
        return idMap(json, "stids", "dealid", "stid");
    }

    public static String parseDefaultDealStid(JsonElement json) {
        return stringOf(json, "stid");
    }

    public static LongSparseArray<String> parseDealStidMap(JsonElement json) {
        return idMap(json, "stids", "dealid", "stid");
    }

    public static String parseDefaultPoiStid(JsonElement json) {
        return stringOf(json, "ct_poi");
    }

    public static LongSparseArray<String> parsePoiStidMap(JsonElement json) {
        return idMap(json, "ct_pois", "poiid", "ct_poi");
    }

    private static String stringOf(JsonElement json, String key) {
        if (json != null && json.isJsonObject()) {
            JsonElement value = json.getAsJsonObject().get(key);
            if (value != null && value.isJsonPrimitive()) {
                return value.getAsString();
            }
        }
        return "";
    }

    private static LongSparseArray<String> idMap(JsonElement json, String listKey, String idKey, String valueKey) {
        LongSparseArray<String> result = new LongSparseArray<>();
        if (json == null || !json.isJsonObject()) {
            return result;
        }
        JsonElement list = json.getAsJsonObject().get(listKey);
        if (list == null || !list.isJsonArray()) {
            return result;
        }
        JsonArray array = list.getAsJsonArray();
        for (Iterator<JsonElement> it = array.iterator(); it.hasNext(); ) {
            JsonElement item = it.next();
            if (!item.isJsonObject()) {
                continue;
            }
            JsonObject object = item.getAsJsonObject();
            JsonElement id = object.get(idKey);
            JsonElement value = object.get(valueKey);
            if (id != null && id.isJsonPrimitive() && value != null && value.isJsonPrimitive()) {
                try {
                    result.put(id.getAsLong(), value.getAsString());
                } catch (NumberFormatException e) {
                    // an id that is no number is left out
                }
            }
        }
        return result;
    }

    // ---- monitoring and debugging ----

    /**
     * Debug checks are on when the system property travel.debug is true.
     */
    public static boolean isDebug() {
        return Boolean.getBoolean("travel.debug");
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    /**
     * When the current page started, kept per process: the first call starts the clock.
     */
    public static long getStartTime(Context context) {
        synchronized (CollectionUtils2.class) {
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            }
            return startTime;
        }
    }

    private static long startTime;

    public static long getTimestamp(Context context) {
        return getStartTime(context);
    }

    public static long getPageSource(Context context) {
        return getStartTime(context);
    }

    public static long getMonitorExtra(Context context) {
        return getStartTime(context);
    }

    /**
     * How long the current page has been open, in ms.
     */
    public static long getMonitorDuration(Context context) {
        return System.currentTimeMillis() - getStartTime(context);
    }

    public static String buildCacheKey(Context context, String key) {
        return (context != null ? context.getClass().getSimpleName() : "") + "_" + key;
    }

    public static void report(BaseMonitor.EventType type, String target, String message, String tag) {
        Log.w("TravelMonitor", (type != null ? type.key : "") + " " + target + " " + message + " " + tag);
    }

    public static void reportException(Class<?> source, Throwable throwable) {
        Log.w("TravelMonitor", source != null ? source.getName() : "", throwable);
    }

    public static void reportException(Throwable throwable) {
        reportException(null, throwable);
    }

    // ---- links of web pages ----

    /**
     * Web links of the travel pages get the chosen city as cityId.
     */
    public static boolean isUrlProcessEnabled() {
        return true;
    }

    public static boolean isUrlProcessingEnabled() {
        return isUrlProcessEnabled();
    }

    public static boolean isUrlRewriteEnabled() {
        return isUrlProcessEnabled();
    }

    public static boolean shouldRewriteUrl() {
        return isUrlProcessEnabled();
    }

    /**
     * Adds the chosen city to an http link that names none; other links are kept as they are.
     */
    public static String processUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return url;
        }
        long cityId = cityController().getCityId();
        if (cityId <= 0 || uri.isOpaque() || uri.getQueryParameter("cityId") != null) {
            return url;
        }
        return uri.buildUpon().appendQueryParameter("cityId", String.valueOf(cityId)).build().toString();
    }

    public static String rewriteUrl(Context context, String url) {
        return processUrl(context, url);
    }

    /**
     * Whether the experiments of the travel pages are read; off when the system property
     * travel.abtest is false.
     */
    public static boolean isAbTestEnabled() {
        return !"false".equals(System.getProperty("travel.abtest"));
    }

    /**
     * A page whose data lacks what the next step needs reports it.
     */
    public static void handleMissingData(Context context) {
        Log.w("TravelMonitor", "missing data on " + (context != null ? context.getClass().getSimpleName() : "unknown page"));
    }

    // ---- request parameters ----

    /**
     * The id this install queues with, made on first use and kept.
     */
    public static String getUserLineUpId() {
        SharedPreferences prefs = preferences(null);
        String id = prefs.getString("user_line_up_id", null);
        if (TextUtils.isEmpty(id)) {
            id = java.util.UUID.randomUUID().toString();
            prefs.edit().putString("user_line_up_id", id).apply();
        }
        return id;
    }

    /**
     * The source parameter of a search opened from the given entry.
     */
    public static String getSourceParam(int source) {
        return "source=" + source;
    }

    /**
     * The keyword last searched for, empty when none.
     */
    public static String getKeyword(Context context) {
        return preferences(context).getString("search_keyword", "");
    }

    /**
     * Contacts kept for the city, as JSON; null when there are none.
     */
    public static String getContactListJson(Context context, String cityId) {
        return preferences(context).getString("contact_list_" + cityId, null);
    }

    // ---- lifecycle ----

    /**
     * Ends a subscription when the fragment is destroyed.
     */
    public static <T> Observable.Transformer<T, T> bindLifecycle(Fragment fragment) {
        if (fragment instanceof LifecycleProvider) {
            return ((LifecycleProvider<FragmentEvent>) fragment).<T>bindUntilEvent(FragmentEvent.DESTROY);
        }
        return observable -> observable;
    }
}
