/*
 * Maps travel category ids to category keys and uses that mapping to start and end jump monitoring
 * for category pages. openCategoryById starts a timed watch in JumpMonitor for the id's key, and
 * buildCategoryUrl tags the outgoing link with catkey and cat_pid. When a list activity opens,
 * routeFromActivity reads those tags back and calls openCategoryByKey only if cat_pid matches this
 * process, so that JumpMonitor reports the arrival. The static categoryNames table, filled once
 * when the class loads, is the only shared state, and ids without an entry are never monitored.
 */
package com.meituan.android.travel.jumpmonitoring.jumpnative.homepage;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.hoteltrip.list.JJListActivity;
import com.meituan.android.travel.trip.TripDealListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberParser;

import java.util.Set;

public final class CategoryJumpRouter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed id-to-key table: lookups by id use get, and lookups by key scan the values. Keep -1
     * out of it, since getCategoryId returns -1 for an unknown key.
     */
    private static LongSparseArray<String> categoryNames;

    static {
        // When a PatchProxy patch is installed for this initializer, the patch runs instead and
        // the table below is not built; every method here follows the same pattern.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4dc5c888e09200d66fb810b757cc2b24", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4dc5c888e09200d66fb810b757cc2b24", new Class[0], Void.TYPE);
        } else {
            categoryNames = new LongSparseArray<String>() {
                {
                    put(1L, "trip.category.viewspot");
                    put(5L, "trip.category.park");
                    put(25L, "trip.category.hotspring");
                    put(27L, "trip.category.skiing");
                    put(20126L, "trip.category.packagetour");
                    put(20175L, "trip.category.hotelx");
                    put(2L, "trip.category.nature");
                    put(3L, "trip.category.history");
                    put(-7L, "trip.category.family");
                    put(-8L, "trip.category.carx");
                }
            };
        }
    }

    public CategoryJumpRouter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fcb9c003fbaaaddf8475160a352eab4d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fcb9c003fbaaaddf8475160a352eab4d", new Class[0], Void.TYPE);
        }
    }

    public static void openCategoryById(Context context, long categoryId) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(categoryId)}, null, changeQuickRedirect, true, "194d435936e1d0c4020afc77a43bd153", 4611686018427387904L, new Class[]{Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(categoryId)}, null, changeQuickRedirect, true, "194d435936e1d0c4020afc77a43bd153", new Class[]{Context.class, Long.TYPE}, Void.TYPE);
        } else if (context != null) {
            // Does nothing for a null context. An id with no table entry gives a null key, which
            // scheduleMonitor ignores: 25 starts a watch for trip.category.hotspring, while 4
            // starts nothing.
            JumpMonitor.scheduleMonitor(context, categoryId, getCategoryKey(categoryId));
        }
    }

    public static void openCategoryByKey(Context context, String catKey) {
        if (PatchProxy.isSupport(new Object[]{context, catKey}, null, changeQuickRedirect, true, "351d28994a1359579e9f5135e6a61ea1", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, catKey}, null, changeQuickRedirect, true, "351d28994a1359579e9f5135e6a61ea1", new Class[]{Context.class, String.class}, Void.TYPE);
        } else if (context != null && !TextUtils.isEmpty(catKey)) {
            // The id is recovered from the key only so JumpMonitor can cancel the timeout posted
            // under that id. An unknown key yields -1, which cancels nothing, but the report still
            // happens if the key is pending.
            JumpMonitor.reportImmediately(context, getCategoryId(catKey), catKey);
        }
    }

    /**
     * Linear, case-insensitive search over the values. For example, TRIP.CATEGORY.PARK gives 5,
     * and an unknown or empty key gives -1. If a value were repeated, the first in index order,
     * which is ascending id, would win.
     */
    private static long getCategoryId(String catKey) {
        if (PatchProxy.isSupport(new Object[]{catKey}, null, changeQuickRedirect, true, "701a6198ba88494b9c242166dc80acde", 4611686018427387904L, new Class[]{String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{catKey}, null, changeQuickRedirect, true, "701a6198ba88494b9c242166dc80acde", new Class[]{String.class}, Long.TYPE)).longValue();
        }
        if (!TextUtils.isEmpty(catKey)) {
            int size = categoryNames.size();
            for (int i = 0; i < size; i++) {
                if (categoryNames.valueAt(i).equalsIgnoreCase(catKey)) {
                    return categoryNames.keyAt(i);
                }
            }
        }
        return -1L;
    }

    /**
     * Returns null for an id with no entry, such as 4, and callers treat that as a category that
     * is not monitored.
     */
    public static String getCategoryKey(long categoryId) {
        return (PatchProxy.isSupport(new Object[]{new Long(categoryId)}, null, changeQuickRedirect, true, "615ff6c02ae5315cff89ece21dcb0da3", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) ? (String) PatchProxy.accessDispatch(new Object[]{new Long(categoryId)}, null, changeQuickRedirect, true, "615ff6c02ae5315cff89ece21dcb0da3", new Class[]{Long.TYPE}, String.class) : categoryNames.get(categoryId);
    }

    public static String buildCategoryUrl(String url, long categoryId) {
        String result;
        if (PatchProxy.isSupport(new Object[]{url, new Long(categoryId)}, null, changeQuickRedirect, true, "4354fc4f10826722a48b48049437068d", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, new Long(categoryId)}, null, changeQuickRedirect, true, "4354fc4f10826722a48b48049437068d", new Class[]{String.class, Long.TYPE}, String.class);
        }
        // With no key the url is returned unchanged. Otherwise catkey is added, web links are
        // reshaped to the category_web path, and cat_pid is appended last for routeFromActivity to
        // compare with the running process.
        String categoryKey = getCategoryKey(categoryId);
        if (!TextUtils.isEmpty(categoryKey)) {
            Uri uri = Uri.parse(url);
            if ("imeituan".equalsIgnoreCase(uri.getScheme()) && "/web".equalsIgnoreCase(uri.getPath())) {
                String appendCatKey = appendCatKey(uri.getQueryParameter("url"), categoryKey);
                Set<String> queryParameterNames = uri.getQueryParameterNames();
                // The query is rebuilt name by name so only url is replaced and other parameters
                // are kept. A name repeated in the original query is written back once, with its
                // first value.
                Uri.Builder builder = uri.buildUpon().clearQuery();
                for (String name : queryParameterNames) {
                    builder.appendQueryParameter(name, "url".equals(name) ? appendCatKey : uri.getQueryParameter(name));
                }
                // path() replaces the whole path, so /web becomes category_web.
                builder.path("category_web");
                result = builder.toString();
            } else {
                result = appendCatKey(url, categoryKey);
            }
            // A result that does not start with imeituan (a case-sensitive check) is first wrapped
            // as the url parameter of a category_web link from UriUtils.Builder, so cat_pid is
            // added to the outer link.
            return addCategoryReferer(result.startsWith("imeituan") ? result : new UriUtils.Builder("category_web").appendParam("url", result).toString());
        }
        return url;
    }

    private static String appendCatKey(String url, String catKey) {
        if (PatchProxy.isSupport(new Object[]{url, catKey}, null, changeQuickRedirect, true, "e1696018896113151586beefb138988d", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url, catKey}, null, changeQuickRedirect, true, "e1696018896113151586beefb138988d", new Class[]{String.class, String.class}, String.class);
        }
        // A null or empty url passes through unchanged, as happens with an imeituan web link whose
        // url parameter is missing.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("catkey", catKey);
        return builder.build().toString();
    }

    // Tags the url with the current process id so the target page can tell the jump came from this process.
    private static String addCategoryReferer(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "889da98cf32a66ade9329c6e3cd4beb7", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "889da98cf32a66ade9329c6e3cd4beb7", new Class[]{String.class}, String.class);
        }
        if (!TextUtils.isEmpty(url)) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("cat_pid", String.valueOf(android.os.Process.myPid()));
            return builder.build().toString();
        }
        return url;
    }

    public static void routeFromActivity(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "de5c090cfa15f7a478fe238adbb9e39d", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "de5c090cfa15f7a478fe238adbb9e39d", new Class[]{Activity.class}, Void.TYPE);
        } else if ((activity instanceof TripDealListActivity) || (activity instanceof JJListActivity)) {
            UriUtils.Parser parser = new UriUtils.Parser(activity.getIntent());
            String param = parser.getParam("catkey");
            // No catkey means the page was not opened through buildCategoryUrl, so there is
            // nothing to report.
            if (TextUtils.isEmpty(param)) {
                return;
            }
            String cateIdParam = parser.getParam("cateId");
            // The cateId query parameter takes priority over the intent extra, and 195 is the
            // default in both branches.
            long categoryId = TextUtils.isEmpty(cateIdParam) ? activity.getIntent().getLongExtra("cateId", 195L) : NumberParser.parseLong(cateIdParam, 195L);
            // 20175 is the id tagged trip.category.hotelx. A TripDealListActivity opened with it
            // skips the report, while a JJListActivity with the same id still reports. The id
            // serves only this check, since the report itself goes by catkey.
            if ((activity instanceof TripDealListActivity) && categoryId == 20175) {
                return;
            }
            // A missing cat_pid, or one left from an earlier process, fails this check, so a link
            // not built in this process never ends a watch.
            if (String.valueOf(android.os.Process.myPid()).equals(parser.getParam("cat_pid"))) {
                openCategoryByKey(activity, param);
            }
        }
    }
}
