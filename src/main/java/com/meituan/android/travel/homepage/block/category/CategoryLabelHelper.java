/*
 * Decides whether a home-page category shows its label, draws the label's background and routes a
 * category tap. shouldShowLabel and handleClick share one SharedPreferences file and build the
 * same key from category id, city id, label text and label end time. A type-0 label that
 * handleClick records as clicked is therefore hidden by shouldShowLabel from then on, so the two
 * key formats must stay identical. CategoryInfo is the snapshot of TripHomeCate fields that
 * handleClick reads, built by CategoryInfo.from.
 */
package com.meituan.android.travel.homepage.block.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Process;
import android.text.TextUtils;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.time.ServerTime;
import com.meituan.android.time.utils.EditorUtils;
import com.meituan.android.travel.homepage.bean.TripHomeCate;
import com.meituan.android.travel.jumpmonitoring.jumpnative.homepage.CategoryJumpRouter;
import com.meituan.android.travel.trip.category.CategoryLauncher;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryLabelHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Label corner radius in pixels, computed once from 5dp in the static initializer and shared
     * by every drawable that createRoundedBackground builds.
     */
    private static int cornerRadius;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fc6506ea914785eca35f8efb9476b075", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fc6506ea914785eca35f8efb9476b075", new Class[0], Void.TYPE);
        } else {
            cornerRadius = BaseConfig.dp2px(5);
        }
    }

    /**
     * Only static members are used; the constructor does nothing beyond the PatchProxy check.
     */
    public CategoryLabelHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf51ef1fd553bb4dce0876764d184583", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf51ef1fd553bb4dce0876764d184583", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns true only when all three conditions hold: the label text is non-empty, server time
     * lies strictly between the label start and end times, and the label is either not type 0 or
     * is a type-0 label whose clicked flag is not yet stored.
     */
    public static boolean shouldShowLabel(Context context, TripHomeCate category, long cityId) {
        if (PatchProxy.isSupport(new Object[]{context, category, new Long(cityId)}, null, changeQuickRedirect, true, "32fb2f954670cfe711c1a5546cba53bf", 4611686018427387904L, new Class[]{Context.class, TripHomeCate.class, Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context, category, new Long(cityId)}, null, changeQuickRedirect, true, "32fb2f954670cfe711c1a5546cba53bf", new Class[]{Context.class, TripHomeCate.class, Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean hasLabel = !TextUtils.isEmpty(category.getLabel());
        // ServerTime is used instead of the device clock, so the label window follows server time.
        long now = ServerTime.currentTimeMillis();
        // Both bounds are exclusive: with start 100 and end 200, now 100 and now 200 both give
        // false, while now 150 gives true.
        boolean duringLabelTime = now > category.getLabelStartTime() && now < category.getLabelEndTime();
        // Example key: id 12, city 1, label "new" and end time 2000 give "category_tag121new2000".
        // Label text and end time are part of the key, so a changed label or end time makes a
        // fresh key that reads false, and a type-0 label shows again.
        boolean shownBefore = context.getSharedPreferences("cate_adpter", Context.MODE_PRIVATE).getBoolean(PatchProxy.isSupport(new Object[]{category, new Long(cityId)}, null, changeQuickRedirect, true, "4f556ef5c894ef9ada7584f613ddb214", 4611686018427387904L, new Class[]{TripHomeCate.class, Long.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{category, new Long(cityId)}, null, changeQuickRedirect, true, "4f556ef5c894ef9ada7584f613ddb214", new Class[]{TripHomeCate.class, Long.TYPE}, String.class) : "category_tag" + category.getId() + cityId + category.getLabel() + category.getLabelEndTime(), false);
        // a label of type 0 is shown only until it has been clicked once
        boolean isValidLabel = category.getLabelType() != 0 || (category.getLabelType() == 0 && !shownBefore);
        if (!hasLabel || !duringLabelTime || !isValidLabel) {
            return false;
        }
        return true;
    }

    /**
     * Builds a solid-colour background whose top-left, top-right and bottom-right corners are
     * rounded by cornerRadius, while the bottom-left corner stays square.
     */
    public static Drawable createRoundedBackground(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, null, changeQuickRedirect, true, "4a766c33665130621927b7a53310133d", 4611686018427387904L, new Class[]{Integer.TYPE}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{new Integer(color)}, null, changeQuickRedirect, true, "4a766c33665130621927b7a53310133d", new Class[]{Integer.TYPE}, Drawable.class);
        }
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(0);
        gd.setColor(color);
        // Radii come in x,y pairs in the order top-left, top-right, bottom-right, bottom-left, so
        // the final 0,0 pair is the square bottom-left corner.
        gd.setCornerRadii(new float[]{(float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, (float) cornerRadius, 0.0f, 0.0f});
        return gd;
    }

    /**
     * Records a click on a type-0 label, then opens the category.
     * CategoryJumpRouter.openCategoryById runs for every tap. After it, a non-empty refUrl is
     * built into a category URL and opened as a web page (http prefix) or in-app (imeituan
     * prefix); no further step runs for any other prefix. An empty refUrl instead opens the trip
     * list for this category and city.
     */
    @SuppressLint({"CommitPrefEdits"})
    public static void handleClick(Context context, CategoryInfo category, long cityId, String cityName) {
        if (PatchProxy.isSupport(new Object[]{context, category, new Long(cityId), cityName}, null, changeQuickRedirect, true, "04640ad24b41301307c0a25d16417778", 4611686018427387904L, new Class[]{Context.class, CategoryInfo.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, category, new Long(cityId), cityName}, null, changeQuickRedirect, true, "04640ad24b41301307c0a25d16417778", new Class[]{Context.class, CategoryInfo.class, Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        boolean hasLabel = !TextUtils.isEmpty(category.labelText);
        // Only type-0 labels with text are recorded. This is the flag shouldShowLabel reads,
        // stored under the same key format.
        if (category.labelType == 0 && hasLabel) {
            EditorUtils.apply(context.getSharedPreferences("cate_adpter", Context.MODE_PRIVATE).edit().putBoolean(PatchProxy.isSupport(new Object[]{category, new Long(cityId)}, null, changeQuickRedirect, true, "0389f5508d15979664e1f91154105409", 4611686018427387904L, new Class[]{CategoryInfo.class, Long.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{category, new Long(cityId)}, null, changeQuickRedirect, true, "0389f5508d15979664e1f91154105409", new Class[]{CategoryInfo.class, Long.TYPE}, String.class) : "category_tag" + category.catId + cityId + category.labelText + category.labelEndTime, true));
        }
        CategoryJumpRouter.openCategoryById(context, category.catId);
        String refUrl = category.refUrl;
        if (!TextUtils.isEmpty(refUrl)) {
            String refUrl2 = CategoryJumpRouter.buildCategoryUrl(refUrl, category.catId);
            // startsWith("http") also matches https URLs.
            if (refUrl2.startsWith("http")) {
                TravelNavigator.openUrl(context, refUrl2);
            } else if (refUrl2.startsWith("imeituan")) {
                CategoryLauncher.openCategory(context, refUrl2);
            }
        } else {
            TravelNavigator.TripListParams tripListParams = new TravelNavigator.TripListParams();
            tripListParams.context = context;
            tripListParams.setCateId(category.catId);
            tripListParams.cateName = category.catName;
            tripListParams.cateDescription = "trip";
            tripListParams.setCityId(cityId);
            tripListParams.cityName = cityName;
            tripListParams.sourceTag = "_b1";
            tripListParams.isNewCate = true;
            tripListParams.catKey = CategoryJumpRouter.getCategoryKey(category.catId);
            // catPid holds the current process id as a string. CategoryWebActivity compares its
            // cat_pid link parameter with the same process id before it listens for category
            // broadcasts.
            tripListParams.catPid = String.valueOf(Process.myPid());
            TravelNavigator.openTripList(tripListParams);
        }
    }

    /**
     * Holds only the fields handleClick reads. labelStartTime is not copied, because the click key
     * and the routing use only the end time.
     */
    public static class CategoryInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        long catId;
        String catName;
        long labelEndTime;
        String labelText;
        int labelType;
        String refUrl;

        public CategoryInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "160e8baaeadb4288a8fd270414ba1332", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "160e8baaeadb4288a8fd270414ba1332", new Class[0], Void.TYPE);
            }
        }

        /**
         * Copies the six values field by field from the TripHomeCate; no other fields are set.
         */
        public static CategoryInfo from(TripHomeCate category) {
            if (PatchProxy.isSupport(new Object[]{category}, null, changeQuickRedirect, true, "1ebd3f236268dde28b2acf1d28a7deda", 4611686018427387904L, new Class[]{TripHomeCate.class}, CategoryInfo.class)) {
                return (CategoryInfo) PatchProxy.accessDispatch(new Object[]{category}, null, changeQuickRedirect, true, "1ebd3f236268dde28b2acf1d28a7deda", new Class[]{TripHomeCate.class}, CategoryInfo.class);
            }
            CategoryInfo info = new CategoryInfo();
            info.catId = category.getId();
            info.catName = category.getName();
            info.labelText = category.getLabel();
            info.labelType = category.getLabelType();
            info.labelEndTime = category.getLabelEndTime();
            info.refUrl = category.getRefUrl();
            return info;
        }
    }
}
