/*
 * Turns a JjDataBean plus caller extras into a launch intent for the triphotel/jj page, and
 * supplies small predicates and key builders for category ids, list types and page styles.
 * openHotelTripList copies the bean and the catkey, type and cat_pid params of the incoming intent
 * into a TripListItemBuilder. It then builds a TripListItem and reads that item back to fill the
 * URI query and a Bundle before starting the activity. The other methods depend only on their
 * arguments and share no state; buildCateCacheKey relies on isNormalType to pick its prefix. Every
 * method first offers the call to PatchProxy and uses the redirect's result when one is present.
 */
package com.meituan.android.travel.trip.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.hoteltrip.list.utils.TripListItemHolder.TripListItem;
import com.meituan.android.travel.hoteltrip.list.utils.TripListItemHolder.TripListItem.TripListItemBuilder;
import com.meituan.android.travel.hoteltrip.list.utils.TripListItemHolder;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.trip.list.jjdata.JjDataBean;
import com.meituan.android.travel.trip.list.jjdata.SourcePoi;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListArea;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.template.bean.TripListStyle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ParseUtils;

public final class TripListHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TripListHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "236fbe784633a7c897d24ec8e319a236", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "236fbe784633a7c897d24ec8e319a236", new Class[0], Void.TYPE);
        }
    }

    /**
     * Needs both a context and a bean; if either is null, nothing happens. i and str become the
     * area count and url, and they reach the bundle only when i is positive and str is non-empty.
     */
    public static void openHotelTripList(Context context, Intent intent, JjDataBean jjDataBean, int i, String str) {
        if (PatchProxy.isSupport(new Object[]{context, intent, jjDataBean, new Integer(i), str}, null, changeQuickRedirect, true, "6e4d9cd1ab258ab3b51c9049e9b39230", 4611686018427387904L, new Class[]{Context.class, Intent.class, JjDataBean.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent, jjDataBean, new Integer(i), str}, null, changeQuickRedirect, true, "6e4d9cd1ab258ab3b51c9049e9b39230", new Class[]{Context.class, Intent.class, JjDataBean.class, Integer.TYPE, String.class}, Void.TYPE);
        } else if (context != null && jjDataBean != null) {
            TripListItemBuilder tripListItemBuilder = new TripListItemBuilder();
            // The category id is stored as the builder's title in decimal text, for example 20175
            // becomes "20175", and is later sent as the cateId extra.
            long j = jjDataBean.cateId;
            if (PatchProxy.isSupport(new Object[]{new Long(j)}, tripListItemBuilder, TripListItemBuilder.changeQuickRedirect, false, "49ba96fd0652212e434cab2222cd8d5e", 4611686018427387904L, new Class[]{Long.TYPE}, TripListItemBuilder.class)) {
                tripListItemBuilder = (TripListItemBuilder) PatchProxy.accessDispatch(new Object[]{new Long(j)}, tripListItemBuilder, TripListItemBuilder.changeQuickRedirect, false, "49ba96fd0652212e434cab2222cd8d5e", new Class[]{Long.TYPE}, TripListItemBuilder.class);
            } else {
                tripListItemBuilder.title = String.valueOf(j);
            }
            tripListItemBuilder.place = new Place(jjDataBean.cityId, jjDataBean.cityName);
            String str2 = jjDataBean.sourcePoiId;
            // Source POI fields are copied only when sourcePoiId is non-empty. The bean's
            // startDate and siftTags are carried in the builder's poiId and tabId slots, and are
            // read back from those slots when the bundle is filled.
            if (PatchProxy.isSupport(new Object[]{str2}, null, changeQuickRedirect, true, "9cfffc7aa1ff3943ed5de9ce5175d9f7", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{str2}, null, changeQuickRedirect, true, "9cfffc7aa1ff3943ed5de9ce5175d9f7", new Class[]{String.class}, Boolean.TYPE)).booleanValue() : !TextUtils.isEmpty(str2)) {
                tripListItemBuilder.poi = new SourcePoi(jjDataBean.sourcePoiId, jjDataBean.sourcePoiName, jjDataBean.sourcePoiCity);
                tripListItemBuilder.poiId = jjDataBean.startDate;
                tripListItemBuilder.tabId = jjDataBean.siftTags;
            }
            tripListItemBuilder.count = i;
            tripListItemBuilder.url = str;
            // Without an incoming intent, the three fields derived from it are not set here.
            if (intent != null) {
                UriUtils.Parser parser = new UriUtils.Parser(intent);
                // catkey and cat_pid are passed through unchanged and later become URI params with
                // the same names. type is parsed into the position that is sent back as the type
                // extra.
                String param = parser.getParam("catkey");
                String param2 = parser.getParam("type");
                // An empty or missing type param gives 0; any other value is handed to ParseUtils
                // with 0 as its fallback.
                tripListItemBuilder.position = !TextUtils.isEmpty(param2) ? ParseUtils.parseInt(param2, 0) : 0;
                tripListItemBuilder.content = param;
                tripListItemBuilder.subtitle = parser.getParam("cat_pid");
            }
            // Copy the builder's values into a new list item
            TripListItem build;
            if (PatchProxy.isSupport(new Object[0], tripListItemBuilder, TripListItemBuilder.changeQuickRedirect, false, "93d6cdf75d8d2e2a068a88a88e00f89c", 4611686018427387904L, new Class[0], TripListItem.class)) {
                build = (TripListItem) PatchProxy.accessDispatch(new Object[0], tripListItemBuilder, TripListItemBuilder.changeQuickRedirect, false, "93d6cdf75d8d2e2a068a88a88e00f89c", new Class[0], TripListItem.class);
            } else {
                build = new TripListItem();
                TripListItem.setTitle(build, tripListItemBuilder.title);
                TripListItem.setPlace(build, tripListItemBuilder.place);
                TripListItem.setPoi(build, tripListItemBuilder.poi);
                TripListItem.setPoiId(build, tripListItemBuilder.poiId);
                TripListItem.setTabId(build, tripListItemBuilder.tabId);
                TripListItem.setContent(build, tripListItemBuilder.content);
                TripListItem.setPosition(build, tripListItemBuilder.position);
                TripListItem.setSubtitle(build, tripListItemBuilder.subtitle);
                TripListItem.setCount(build, tripListItemBuilder.count);
                TripListItem.setUrl(build, tripListItemBuilder.url);
            }
            // In the unpatched path, the place was built with new from the bean above, so these
            // null checks only matter when a patch supplied the item.
            if (PatchProxy.isSupport(new Object[]{context, build}, null, TripListItemHolder.changeQuickRedirect, true, "4be2f6de35843004de851e1e7f80ffe6", 4611686018427387904L, new Class[]{Context.class, TripListItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, build}, null, TripListItemHolder.changeQuickRedirect, true, "4be2f6de35843004de851e1e7f80ffe6", new Class[]{Context.class, TripListItem.class}, Void.TYPE);
            } else if (context != null && build != null && TripListItem.getPlace(build) != null) {
                // Only non-empty catkey and cat_pid become query params; every other value travels
                // as a bundle extra.
                UriUtils.Builder builder = new UriUtils.Builder("triphotel/jj");
                if (!TextUtils.isEmpty(TripListItem.getContent(build))) {
                    builder.appendParam("catkey", TripListItem.getContent(build));
                }
                if (!TextUtils.isEmpty(TripListItem.getSubtitle(build))) {
                    builder.appendParam("cat_pid", TripListItem.getSubtitle(build));
                }
                Intent intent2 = builder.toIntent();
                Bundle bundle = new Bundle();
                bundle.putInt("type", TripListItem.getPosition(build));
                bundle.putString("cateId", TripListItem.getTitle(build));
                // cateName is the same fixed text on every launch, whatever the bean's category.
                bundle.putString("cateName", "景+酒");
                bundle.putSerializable("sessionCity", TripListItem.getPlace(build));
                // startDate and siftTags are sent only alongside a source POI, matching the
                // builder step that set them only for a non-empty source POI id.
                if (TripListItem.getPoi(build) != null) {
                    bundle.putSerializable("sourcePoi", TripListItem.getPoi(build));
                    if (!TextUtils.isEmpty(TripListItem.getPoiId(build))) {
                        bundle.putString("startDate", TripListItem.getPoiId(build));
                    }
                    if (!TextUtils.isEmpty(TripListItem.getTabId(build))) {
                        bundle.putString("siftTags", TripListItem.getTabId(build));
                    }
                }
                // The area extra needs both a positive count and a non-empty url; for example, a
                // count of 0 adds nothing whatever the url.
                if (TripListItem.getCount(build) > 0 && !TextUtils.isEmpty(TripListItem.getUrl(build))) {
                    bundle.putSerializable("area", new TripListArea(TripListItem.getCount(build), TripListItem.getUrl(build)));
                }
                intent2.putExtras(bundle);
                context.startActivity(intent2);
            }
        }
    }

    /**
     * True only for category ids 20175 and 38; z and z2 just carry that test through to the
     * return.
     */
    public static boolean isSpecialCateId(long j) {
        boolean z;
        boolean z2 = true;
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "f2fbc51e5a31e389dd1dadf347ffd0f7", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "f2fbc51e5a31e389dd1dadf347ffd0f7", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (j == 20175 || j == 38) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            z2 = false;
        }
        return z2;
    }

    /**
     * True only for ids 20126, 20168, 87 and 37; every other id, including 0, gives false.
     */
    public static boolean isRecommendCateId(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "5954d62bdac801aee44b7660548947d2", 4611686018427387904L, new Class[]{Long.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "5954d62bdac801aee44b7660548947d2", new Class[]{Long.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return j == 20126 || j == 20168 || j == 87 || j == 37;
    }

    /**
     * A null category gives 0 instead of throwing; otherwise the category's own id is returned.
     */
    public static long getCategoryId(TripListCategory tripListCategory) {
        return (!PatchProxy.isSupport(new Object[]{tripListCategory}, null, changeQuickRedirect, true, "cd699b5adcceb1d15be522c57420dc1d", 4611686018427387904L, new Class[]{TripListCategory.class}, Long.TYPE)) ? tripListCategory != null ? tripListCategory.id : 0 : ((Long) PatchProxy.accessDispatch(new Object[]{tripListCategory}, null, changeQuickRedirect, true, "cd699b5adcceb1d15be522c57420dc1d", new Class[]{TripListCategory.class}, Long.TYPE)).longValue();
    }

    /**
     * Only type 2 counts as not normal; any other value, including 0 and negatives, is normal.
     */
    public static boolean isNormalType(int i) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "7c6eb3cd4a8cf39146fd95c4402c91a7", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "7c6eb3cd4a8cf39146fd95c4402c91a7", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (i == 2) {
            z = false;
        }
        return z;
    }

    /**
     * False when the type is 2, or when a style is given whose pageType is not exactly "poi". For
     * example, (1, null) gives true, while (1, a style with pageType "city") gives false.
     */
    public static boolean isPoiStyleEnabled(int i, TripListStyle tripListStyle) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{new Integer(i), tripListStyle}, null, changeQuickRedirect, true, "3a54523b0b3e97fff6b061d353b2463e", 4611686018427387904L, new Class[]{Integer.TYPE, TripListStyle.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), tripListStyle}, null, changeQuickRedirect, true, "3a54523b0b3e97fff6b061d353b2463e", new Class[]{Integer.TYPE, TripListStyle.class}, Boolean.TYPE)).booleanValue();
        }
        if (i == 2 || (tripListStyle != null && !TextUtils.equals("poi", tripListStyle.pageType))) {
            z = false;
        }
        return z;
    }

    public static boolean isPoiPage(TripListStyle tripListStyle) {
        if (PatchProxy.isSupport(new Object[]{tripListStyle}, null, changeQuickRedirect, true, "657e684e0336120df7af30e8ce7870a4", 4611686018427387904L, new Class[]{TripListStyle.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{tripListStyle}, null, changeQuickRedirect, true, "657e684e0336120df7af30e8ce7870a4", new Class[]{TripListStyle.class}, Boolean.TYPE)).booleanValue();
        }
        // A missing style counts as a POI page; otherwise pageType must equal "poi" exactly.
        return tripListStyle == null || TextUtils.equals(tripListStyle.pageType, "poi");
    }

    public static boolean isToCityPage(TripListStyle tripListStyle) {
        if (PatchProxy.isSupport(new Object[]{tripListStyle}, null, changeQuickRedirect, true, "156b3a30ecc849e6b65e5e0641493344", 4611686018427387904L, new Class[]{TripListStyle.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{tripListStyle}, null, changeQuickRedirect, true, "156b3a30ecc849e6b65e5e0641493344", new Class[]{TripListStyle.class}, Boolean.TYPE)).booleanValue();
        }
        // Needs a non-null style whose citys is non-null and contains "to"; a null at either level
        // gives false.
        return tripListStyle != null && tripListStyle.citys != null && tripListStyle.citys.contains("to");
    }

    /**
     * The prefix comes from isNormalType and the id is appended in decimal, so (1, 5) gives
     * "tdc_cate_list_5" and (2, 5) gives "jungle_cate_list_5".
     */
    public static String buildCateCacheKey(int i, long j) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Long(j)}, null, changeQuickRedirect, true, "bb0996dc3fa7b95616b156ed0ce2721b", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Long(j)}, null, changeQuickRedirect, true, "bb0996dc3fa7b95616b156ed0ce2721b", new Class[]{Integer.TYPE, Long.TYPE}, String.class);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(isNormalType(i) ? "tdc_cate_list_" : "jungle_cate_list_");
        sb.append(j);
        return sb.toString();
    }

    /**
     * Each call builds a new category with id -1 and a fixed name, so no instance is shared
     * between callers.
     */
    public static TripListCategory defaultCategory() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0aa4f9c92df9cc6340faf136da992941", 4611686018427387904L, new Class[0], TripListCategory.class)) {
            return (TripListCategory) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0aa4f9c92df9cc6340faf136da992941", new Class[0], TripListCategory.class);
        }
        return new TripListCategory(-1L, "全部");
    }
}
