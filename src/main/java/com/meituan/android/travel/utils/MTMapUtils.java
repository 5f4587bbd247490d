/*
 * Opens a place in an external map app chosen from the apps that answer a geo: VIEW intent.
 * showLocation stores address and title in static fields, stops with a toast when no usable app
 * remains, then either opens a geo URI directly or first asks the user to confirm a search by
 * title. openMap goes through launchMapApp, which uses a package saved under pref_key_map_choice
 * if that app still handles geo intents, and otherwise offers the candidates in a dialog backed by
 * MapListAdapter. For the isBaiduMap package the launch URI is rebuilt from the static address and
 * title, so showLocation must have set them first.
 */
package com.meituan.android.travel.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MTMapUtils {
    /**
     * Passed to each PatchProxy.isSupport call in MTMapUtils' own methods; when a replacement is
     * dispatched, that method's body is skipped. MapListAdapter has its own field of the same
     * name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Last address passed to showLocation; launchBaiduMap parses coordinates from it, so it is
     * state shared between a showLocation call and any later launch.
     */
    private static String address;
    /**
     * Last title passed to showLocation, appended to the marker and geo URIs built in
     * launchBaiduMap.
     */
    private static String title;

    static {
        // Both fields start as empty strings unless a patched dispatch replaces this initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0fe562e5297c1fc95f76d69d66dc0618", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0fe562e5297c1fc95f76d69d66dc0618", new Class[0], Void.TYPE);
        } else {
            address = "";
            title = "";
        }
    }

    /**
     * Entry point with no package: defers to the three-argument launchMapApp, which picks a saved
     * or user-chosen map app.
     */
    public static void openMap(Activity activity, Context context, String urlStr) {
        launchMapApp(activity, context, urlStr);
    }

    /**
     * Launches urlStr in the given package without consulting the saved choice;
     * MapChoiceClickListener calls it after the user picks an app.
     */
    public static void openMapWithPackage(Activity activity, Context context, String urlStr, String packageName) {
        launchMapApp(activity, context, urlStr, packageName);
    }

    public MTMapUtils() {
        // The constructor does nothing beyond the patch check; all the work is in static members.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10584a3fb74d8e9ada9e79010d1a7a58", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10584a3fb74d8e9ada9e79010d1a7a58", new Class[0], Void.TYPE);
        }
    }

    /**
     * Checks that some map app remains after filtering, then opens the address directly if it is a
     * valid coordinate pair, or else asks before searching by title.
     */
    public static void showLocation(Activity activity, Context context, String address, String title, String width) {
        if (PatchProxy.isSupport(new Object[]{activity, context, address, title, width}, null, changeQuickRedirect, true, "fcd450fcff281b61ae269f0fddcfbf46", 4611686018427387904L, new Class[]{Activity.class, Context.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, context, address, title, width}, null, changeQuickRedirect, true, "fcd450fcff281b61ae269f0fddcfbf46", new Class[]{Activity.class, Context.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Stored statically because launchBaiduMap later reads these instead of the URI it is
        // handed.
        MTMapUtils.address = address;
        MTMapUtils.title = title;

        // Installed apps answering a bare geo: VIEW intent, minus the packages filterMapApps
        // drops; a patched dispatch may supply the list instead.
        List<ResolveInfo> resolveInfos = PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "a630d558f7a28c98351b9f2e31c40617", 4611686018427387904L, new Class[]{Context.class}, List.class)
                ? (List<ResolveInfo>) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "a630d558f7a28c98351b9f2e31c40617", new Class[]{Context.class}, List.class)
                : filterMapApps(activity.getPackageManager().queryIntentActivities(createMapIntent(), 0));

        // With no candidate left, a toast is shown and nothing is launched.
        if (resolveInfos.isEmpty()) {
            TravelCompatUtils.showToast(activity, "没有检测到其他地图", true);
            return;
        }

        // Valid coordinates give a URI that both centres on and labels the point: for address A
        // and title T it is geo:A?q=A(T).
        if (com.sankuai.common.utils.LatLngUtils.isValidLatLng(address)) {
            MTMapUtils.openMap(activity, context, "geo:" + address + "?q=" + address + "(" + title + ")");
        } else {
            // Without coordinates, 0,0 is used and the title becomes the search query, e.g. title
            // T gives geo:0,0?q=T; the dialog below makes the user confirm this search first.
            String uri = "geo:0,0?q=" + title;
            if (PatchProxy.isSupport(new Object[]{activity, context, uri}, null, changeQuickRedirect, true, "f40f34e84f8876ed67b7d845a781a9f5", 4611686018427387904L, new Class[]{Activity.class, Context.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{activity, context, uri}, null, changeQuickRedirect, true, "f40f34e84f8876ed67b7d845a781a9f5", new Class[]{Activity.class, Context.class, String.class}, Void.TYPE);
            } else {
                // Confirm launches through GeoConfirmListener, which calls openMap with this URI;
                // cancel only dismisses the dialog.
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("该商户没有地理位置信息，将启动第三方地图为您搜索，搜索结果可能不准确。确定启动？")
                        .setPositiveButton("确定", new GeoConfirmListener(activity, context, uri))
                        .setNegativeButton("取消", new DialogDismissListener()).show();
            }
        }
    }

    /**
     * True only for a non-null empty collection, so null counts as not empty; filterMapApps checks
     * for null separately.
     */
    private static <T extends Collection> boolean isEmpty2(T collection) {
        if (PatchProxy.isSupport(new Object[]{collection}, null, changeQuickRedirect, true, "24fa1161195aa89f9e7c256f3b8ac0fe", 4611686018427387904L, new Class[]{Collection.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{collection}, null, changeQuickRedirect, true, "24fa1161195aa89f9e7c256f3b8ac0fe", new Class[]{Collection.class}, Boolean.TYPE)).booleanValue();
        }
        return collection != null && collection.isEmpty();
    }

    /**
     * Launches urlStr restricted to packageName and diverts to launchBaiduMap when isBaiduMap
     * matches. On the plain path, any exception from startActivity is swallowed, so a missing or
     * failing app leaves the user where they were.
     */
    private static void launchMapApp(final Activity activity, final Context context, final String urlStr, String packageName) {
        if (PatchProxy.isSupport(new Object[]{activity, context, urlStr, packageName}, null, changeQuickRedirect, true, "3143df6b0b9505e5c2fc44d2eacae97b", 4611686018427387904L, new Class[]{Activity.class, Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, context, urlStr, packageName}, null, changeQuickRedirect, true, "3143df6b0b9505e5c2fc44d2eacae97b", new Class[]{Activity.class, Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // createMapIntent supplies the action and category; setData replaces its placeholder geo
        // URI and setPackage pins the target app.
        Uri uri = Uri.parse(urlStr);
        Intent intent = createMapIntent();
        intent.setData(uri);
        intent.setPackage(packageName);

        // That package gets its own marker URI instead of urlStr.
        if (isBaiduMap(packageName)) {
            launchBaiduMap(activity, intent);
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // launch failures are ignored
        }
    }

    /**
     * Rebuilds the intent's data from the static address and title rather than the caller's URI.
     * It tries a bdapp marker URI first and, if the package resolves no activity for it, falls
     * back to a geo URI with the same coordinates.
     */
    private static void launchBaiduMap(final Activity activity, final Intent intent) {
        if (PatchProxy.isSupport(new Object[]{activity, intent}, null, changeQuickRedirect, true, "0895f25a3197e314dad519e6cf7b398a", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, intent}, null, changeQuickRedirect, true, "0895f25a3197e314dad519e6cf7b398a", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        // The first two values from parseLatLng are joined with a comma; e.g. a result of {39.9,
        // 116.4} gives param 39.9,116.4.
        double[] latlon = com.sankuai.common.utils.LatLngUtils.parseLatLng(address);
        String param = latlon[0] + "," + latlon[1];

        // The location is tagged as gcj02 coordinates via coord_type, and the stored title is
        // appended as-is.
        String bdMapURI = "bdapp://map/marker?coord_type=gcj02&location=" + param + "&title=" + title;
        intent.setData(Uri.parse(bdMapURI));
        // The intent still carries the package set in launchMapApp, so this asks whether that one
        // app handles the marker URI.
        List<ResolveInfo> bdIntentList = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (isEmpty2(bdIntentList)) {
            // 仍然没有百度地图
            String bm = "geo:" + param + "?q=" + param + "(" + title + ")";
            intent.setData(Uri.parse(bm));
        }
        // Launches with whichever URI survived the check above.
        activity.startActivity(intent);
    }

    /**
     * Uses the saved package when localMapChoice returns one; an empty result hands over to
     * remoteMapChoice, which may show a picker.
     */
    private static void launchMapApp(final Activity activity, final Context context, final String urlStr) {
        if (PatchProxy.isSupport(new Object[]{activity, context, urlStr}, null, changeQuickRedirect, true, "57b274cff7e3bee0f7546406f9e271ac", 4611686018427387904L, new Class[]{Activity.class, Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, context, urlStr}, null, changeQuickRedirect, true, "57b274cff7e3bee0f7546406f9e271ac", new Class[]{Activity.class, Context.class, String.class}, Void.TYPE);
            return;
        }

        String defaultPkgName = localMapChoice(activity);
        if (TextUtils.isEmpty(defaultPkgName)) {
            remoteMapChoice(activity, context, urlStr);
        } else {
            launchMapApp(activity, context, urlStr, defaultPkgName);
        }
    }

    /**
     * Removes three hard-coded packages in place through the iterator and returns the same list
     * object; null or empty input is returned untouched.
     */
    private static List<ResolveInfo> filterMapApps(List<ResolveInfo> resolveInfos) {
        if (PatchProxy.isSupport(new Object[]{resolveInfos}, null, changeQuickRedirect, true, "ab994af685e2a2265b9153535e9092c5", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{resolveInfos}, null, changeQuickRedirect, true, "ab994af685e2a2265b9153535e9092c5", new Class[]{List.class}, List.class);
        }
        if (resolveInfos != null && !isEmpty2(resolveInfos)) {
            Iterator it = resolveInfos.iterator();
            while (it.hasNext()) {
                ResolveInfo ri = ((ResolveInfo) it.next());
                // These apps are removed from the list of map apps.
                if ("com.google.earth".equals(ri.activityInfo.packageName) || "com.tigerknows".equals(ri.activityInfo.packageName) || "com.autonavi.xmgd.navigator.toc".equals(ri.activityInfo.packageName)) {
                    it.remove();
                }
            }
        }
        return resolveInfos;
    }

    /**
     * True only when pkgName equals index 1 of BaseConstants.MAP_PACKAGE_NAMES; a null pkgName
     * gives false.
     */
    private static boolean isBaiduMap(String pkgName) {
        if (PatchProxy.isSupport(new Object[]{pkgName}, null, changeQuickRedirect, true, "43c992fcd83e72e47358b701b7584baa", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{pkgName}, null, changeQuickRedirect, true, "43c992fcd83e72e47358b701b7584baa", new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }
        return com.meituan.android.base.BaseConstants.MAP_PACKAGE_NAMES[1].equals(pkgName);
    }

    /**
     * Builds a fresh VIEW intent with a bare geo: URI and the default category. This form is used
     * both to ask which apps handle map URIs and as the base of launch intents.
     */
    private static Intent createMapIntent() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c3cda5057e62b8ba4a365c9432a6ad0c", 4611686018427387904L, new Class[0], Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c3cda5057e62b8ba4a365c9432a6ad0c", new Class[0], Intent.class);
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(new Uri.Builder().scheme("geo").build());
        // Adding CATEGORY_DEFAULT limits query results to activities that declare it, which
        // implicit startActivity calls also require.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * Returns the package saved under pref_key_map_choice in the setting preferences. It returns
     * an empty string when nothing is saved or the saved app no longer answers a geo: intent.
     */
    private static String localMapChoice(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "8f824431af3aa23546aee4854ea60f22", 4611686018427387904L, new Class[]{Activity.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "8f824431af3aa23546aee4854ea60f22", new Class[]{Activity.class}, String.class);
        }
        String defaultPkgName = "";
        SharedPreferences sp = activity.getSharedPreferences("setting", Context.MODE_PRIVATE);
        String localDef = sp.getString("pref_key_map_choice", defaultPkgName);
        if (!TextUtils.isEmpty(localDef)) {
            Intent intent = createMapIntent();
            // Restricting the query to the saved package checks that it is still installed and
            // still handles map URIs.
            intent.setPackage(localDef);
            List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
            if (!isEmpty2(list)) {// 保存的应用仍能打开地图时才使用
                defaultPkgName = localDef;
            }
        }
        return defaultPkgName;
    }

    /**
     * Finds apps that can open this exact URI, launches the only one directly, or lets the user
     * pick from several; when there are none, nothing happens.
     */
    private static void remoteMapChoice(final Activity activity, final Context context, final String urlStr) {
        if (PatchProxy.isSupport(new Object[]{activity, context, urlStr}, null, changeQuickRedirect, true, "189b76b8f8bde2dc7ed22d16bd690cd5", 4611686018427387904L, new Class[]{Activity.class, Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, context, urlStr}, null, changeQuickRedirect, true, "189b76b8f8bde2dc7ed22d16bd690cd5", new Class[]{Activity.class, Context.class, String.class}, Void.TYPE);
            return;
        }
        Uri uri = Uri.parse(urlStr);
        Intent intent = createMapIntent();
        intent.setData(uri);
        // Queried with the real URI rather than the bare geo: one, so only apps able to handle it
        // are offered.
        List<ResolveInfo> resolveInfos = filterMapApps(activity.getPackageManager().queryIntentActivities(intent, 0));

        if (!isEmpty2(resolveInfos)) {
            /*
             * Display a dialog for the user to select between possible intent
             * forwarders
             */
            int size = resolveInfos.size();
            // A single candidate is launched without asking, and no choice is saved.
            if (size == 1) {
                launchMapApp(activity, context, urlStr, resolveInfos.get(0).activityInfo.packageName);
            } else {
                // The adapter adds a trailing checkbox row, and MapChoiceClickListener reads its
                // checked flag to decide whether to save the pick; size lets the listener tell app
                // rows from that row.
                MapListAdapter adapter = new MapListAdapter(context, resolveInfos);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("请选择");
                builder.setAdapter(adapter, new MapChoiceClickListener(size, resolveInfos, adapter, activity, context, urlStr));
                AlertDialog alert = builder.create();
                // Touching outside closes the dialog without launching anything.
                alert.setCanceledOnTouchOutside(true);
                alert.show();
            }
        }
    }

    /**
     * Dialog list of map apps followed by one extra checkbox row; the checkbox state is kept in
     * checked for MapChoiceClickListener.
     */
    static class MapListAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Written by checkListener whenever the checkbox toggles; read by MapChoiceClickListener
         * at click time to decide whether to save the chosen package.
         */
        boolean checked;
        private LayoutInflater inflater;
        private PackageManager pm;
        private List<ResolveInfo> resolveInfos;
        private CompoundButton.OnCheckedChangeListener checkListener;

        public MapListAdapter(Context context, List<ResolveInfo> resolveInfos) {
            // If a patched dispatch takes over, none of the fields below are set.
            if (PatchProxy.isSupport(new Object[]{context, resolveInfos}, this, changeQuickRedirect, false, "867b6f85a8c1fc5dfd405d61129a9015", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, resolveInfos}, this, changeQuickRedirect, false, "867b6f85a8c1fc5dfd405d61129a9015", new Class[]{Context.class, List.class}, Void.TYPE);
                return;
            }
            // One listener instance is shared by every checkbox view that getView binds.
            checkListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (PatchProxy.isSupport(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d3f4d712d071eb30a29c4b900b29db7b", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d3f4d712d071eb30a29c4b900b29db7b", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    checked = isChecked;
                }
            };
            this.resolveInfos = resolveInfos;
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
            // The inflater is handed to Transformer.collectInflater with this class's name before
            // being kept.
            Transformer.collectInflater("com.meituan.android.travel.utils.MTMapUtils$MapListAdapter", layoutInflater);
            inflater = layoutInflater;
            // Kept to load each app's label and icon in getView.
            pm = context.getPackageManager();
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1d51cfe6c2ae09dbdca452734b9c940", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1d51cfe6c2ae09dbdca452734b9c940", new Class[0], Integer.TYPE)).intValue();
            }
            // One row per app plus the checkbox row; e.g. 3 apps give a count of 4.
            return resolveInfos.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "b0dfbab638fed156163f4a7701a65c07", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "b0dfbab638fed156163f4a7701a65c07", new Class[]{Integer.TYPE}, Object.class);
            }
            // App rows return the ResolveInfo at the same index; the checkbox row has no item and
            // returns null.
            if (getItemViewType(position) == 0) {
                return resolveInfos.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            // Two layouts, app rows (type 0) and the checkbox row (type 1), so recycled views are
            // only reused for rows of the same kind.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "d1ab113f39912de3f84a5da319f6da08", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "d1ab113f39912de3f84a5da319f6da08", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            // Only the last position is type 1; with 3 apps getCount is 4, so positions 0 to 2 are
            // apps and position 3 is the checkbox.
            return position != getCount() - 1 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "d218ec5b8825c602443db6f92f7cf7bd", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "d218ec5b8825c602443db6f92f7cf7bd", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // The view type decides both which layout to inflate and which holder class the
            // recycled view's tag carries.
            int viewType = getItemViewType(position);
            if (viewType == 0) {
                //MapItem 项
                ItemHolder holder;
                ResolveInfo ri = ((ResolveInfo) getItem(position));
                // Holders cache the child views, so a recycled row skips findViewById.
                if (convertView == null) {
                    holder = new ItemHolder();
                    convertView = inflater.inflate(R.layout.trip_travel__map_list_item, parent, false);
                    holder.icon = ((ImageView) convertView.findViewById(R.id.icon));
                    holder.label = ((TextView) convertView.findViewById(R.id.label));
                    convertView.setTag(holder);
                } else {
                    holder = ((ItemHolder) convertView.getTag());
                }

                // Label and icon are loaded through the PackageManager on every bind, whether the
                // view is recycled or not.
                String label = ri.loadLabel(pm).toString();
                Drawable icon = ri.loadIcon(pm);
                holder.label.setText(label);
                holder.icon.setImageDrawable(icon);
            } else {
                //"始终选择"项
                CheckHolder holder1;
                if (convertView == null) {
                    holder1 = new CheckHolder();
                    convertView = inflater.inflate(R.layout.map_check_layout, parent, false);
                    holder1.checkBox = (CheckBox) (convertView.findViewById(R.id.check));
                    convertView.setTag(holder1);
                } else {
                    holder1 = (CheckHolder) convertView.getTag();
                }
                // The listener is set on every bind, so a recycled checkbox still reports to this
                // adapter's checked field.
                holder1.checkBox.setOnCheckedChangeListener(checkListener);
            }
            return convertView;
        }

        /**
         * Caches the checkbox of the trailing row.
         */
        static final class CheckHolder {
            public CheckBox checkBox;
        }

        /**
         * Caches the icon and label views of an app row.
         */
        static final class ItemHolder {
            public ImageView icon;
            public TextView label;
        }
    }
}
