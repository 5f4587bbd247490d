/*
 * Hosts the SPU aggregation React Native page inside a fragment and hands the user's pick back to
 * the screen that opened it. newInstance packs the caller's ids and choices into the arguments
 * Bundle under SPUBundleHelper keys, and getMrnUri names the component to load. onCreate builds a
 * receiver for the SPU_MRN_CLICK_BACK broadcast. onStart and onStop register and unregister it
 * against the host activity. A received JSON payload is parsed into SPUData, turned by
 * buildResultIntent into an Intent and passed to the target fragment. getReactPackages adds one
 * extra text view manager, exposed to the page as TravelText.
 */
package com.meituan.android.travel.dealdetail.spu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.meituan.android.mrn.container.MRNBaseFragment;
import com.meituan.android.mrn.router.MRNRouterParams;
import com.meituan.android.react.common.viewmanager.RCTTextViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * SPU 聚合页的 MRN 容器，收到点击返回广播后把选择结果回传给 targetFragment。
 */
public class SPUAggregationDetailMRNFragment extends MRNBaseFragment {

    /**
     * Hotfix hook read by each PatchProxy guard in this class; when it supplies a replacement for
     * a method, the call is forwarded to it and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in onCreate and registered only between onStart and onStop, so click-back broadcasts
     * are handled only while the fragment is started.
     */
    private BroadcastReceiver receiver;
    /**
     * Matches only SPUBundleHelper.SPU_MRN_CLICK_BACK; built once in onCreate and reused by every
     * onStart registration.
     */
    private IntentFilter intentFilter;

    /**
     * Creates the fragment and its arguments. The three ids and count are written even when zero,
     * while title, tagList, date and ctPOIObject are written only when non-empty, so the page sees
     * a missing key rather than an empty string; for example date "" leaves no date key, but count
     * 0 is stored as 0.
     */
    public static SPUAggregationDetailMRNFragment newInstance(
            final long poiId,
            final long vSpuID,
            final long spuID,
            final String title,
            final String tagList,
            final String date,
            final int count,
            final String ctPOIObject,
            final String stid,
            final String ctPoi) {

        if (PatchProxy.isSupport(new Object[]{poiId, vSpuID, spuID, title, tagList, date, count, ctPOIObject, stid, null}, null, changeQuickRedirect, true, "e83698870a80042e7246eea93ae47f40", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, String.class, String.class, String.class, Integer.TYPE, String.class, String.class, String.class}, SPUAggregationDetailMRNFragment.class)) {
            return (SPUAggregationDetailMRNFragment) PatchProxy.accessDispatch(new Object[]{poiId, vSpuID, spuID, title, tagList, date, count, ctPOIObject, stid, null}, null, changeQuickRedirect, true, "e83698870a80042e7246eea93ae47f40", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, String.class, String.class, String.class, Integer.TYPE, String.class, String.class, String.class}, SPUAggregationDetailMRNFragment.class);
        }

        SPUAggregationDetailMRNFragment fragment = new SPUAggregationDetailMRNFragment();
        final Bundle argument;
        // The Bundle goes through a second guard tied to SPUBundleHelper's hook, so a patch there
        // can supply the whole Bundle and bypass every put below while the fragment itself is
        // still built here.
        if (PatchProxy.isSupport(new Object[]{poiId, vSpuID, spuID, title, tagList, date, count, ctPOIObject, stid, null}, null, SPUBundleHelper.changeQuickRedirect, true, "33ca02a0dfb71f42a1123545ba68651a", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, String.class, String.class, String.class, Integer.TYPE, String.class, String.class, String.class}, Bundle.class)) {
            argument = (Bundle) PatchProxy.accessDispatch(new Object[]{poiId, vSpuID, spuID, title, tagList, date, count, ctPOIObject, stid, null}, null, SPUBundleHelper.changeQuickRedirect, true, "33ca02a0dfb71f42a1123545ba68651a", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, String.class, String.class, String.class, Integer.TYPE, String.class, String.class, String.class}, Bundle.class);
        } else {
            argument = new Bundle();

            // Ids are stored unconditionally, so a caller passing 0 still produces each key with
            // value 0.
            argument.putLong(SPUBundleHelper.POI_ID, poiId);
            argument.putLong(SPUBundleHelper.V_SPU_ID, vSpuID);
            argument.putLong(SPUBundleHelper.SPU_ID, spuID);

            if (!TextUtils.isEmpty(title)) {
                argument.putString(SPUBundleHelper.TITLE, title);
            }

            if (!TextUtils.isEmpty(tagList)) {
                argument.putString(SPUBundleHelper.TAG_LIST, tagList);
            }

            if (!TextUtils.isEmpty(date)) {
                argument.putString(SPUBundleHelper.DATE, date);
            }

            argument.putInt(SPUBundleHelper.COUNT, count);

            // Unlike the optional strings above, stid is written even when null or empty.
            argument.putString(SPUBundleHelper.STID, stid);

            argument.putString(SPUBundleHelper.CT_POI, null);

            // ctPOIObject is stored under the CLICK_POI key, and only when non-empty.
            if (!TextUtils.isEmpty(ctPOIObject)) {
                argument.putString(SPUBundleHelper.CLICK_POI, ctPOIObject);
            }

            // The component name here and the COMPONENT query parameter in getMrnUri are both
            // "spuMiddle".
            argument.putString(SPUBundleHelper.COMPONENT, "spuMiddle");
        }
        // The arguments are attached before the fragment is returned, so getArgumentsBundle on the
        // new instance yields this Bundle.
        fragment.setArguments(argument);
        return fragment;
    }


    /**
     * Static so the broadcast receiver can call it with the outer fragment, which serves only as
     * the instance passed to the patch guard. It copies SPUData into the extras spuID, tagList,
     * date, count (from amount) and dealId; a null event, as when the JSON failed to parse, yields
     * an Intent with no extras. The date, count and dealId keys are the ones
     * SPUSelectionState.fromIntent reads.
     */
    public static Intent buildResultIntent(
            final SPUAggregationDetailMRNFragment fragment,
            final SPUData mrnEvent) {

        if (PatchProxy.isSupport(new Object[]{mrnEvent}, fragment, changeQuickRedirect, false, "0975b265c3128c41f6e3daee05441752", 4611686018427387904L, new Class[]{SPUData.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{mrnEvent}, fragment, changeQuickRedirect, false, "0975b265c3128c41f6e3daee05441752", new Class[]{SPUData.class}, Intent.class);
        }

        final Intent i = new Intent();
        if (mrnEvent != null) {
            i.putExtra("spuID", mrnEvent.spuId);
            i.putExtra("tagList", mrnEvent.tagList);
            i.putExtra("date", mrnEvent.date);
            i.putExtra("count", mrnEvent.amount);
            i.putExtra("dealId", mrnEvent.dealId);
        }
        return i;
    }

    @Keep
    class SPUData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int amount;
        public String date;
        public long dealId;
        public long spuId;
        public String tagList;

        public SPUData() {
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; all
     * input arrives through setArguments in newInstance.
     */
    public SPUAggregationDetailMRNFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "880c570bfea510a861e46995c3922ed0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "880c570bfea510a861e46995c3922ed0", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * Exposes the Bundle built by newInstance; getArguments returns null when the fragment was
     * created without arguments.
     */
    public final Bundle getArgumentsBundle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0791797165addec6f639f7ba93797e35", 4611686018427387904L, new Class[0], Bundle.class)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0791797165addec6f639f7ba93797e35", new Class[0], Bundle.class);
        }
        return getArguments();
    }

    /**
     * Built fresh on each call from fixed parts: the scheme, a host, one mrn path segment and
     * three query parameters.
     */
    public final Uri getMrnUri() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03baae5fa0e675a4f6169794288e11ea", 4611686018427387904L, new Class[0], Uri.class)) {
            return (Uri) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03baae5fa0e675a4f6169794288e11ea", new Class[0], Uri.class);
        }

        return new Uri.Builder()
                .scheme("imeituan")
                .authority("www.meituan.com")
                .appendPath("mrn")
                .appendQueryParameter(MRNRouterParams.BIZ, "hotel")
                .appendQueryParameter(MRNRouterParams.ENTRY, "travelmrn")
                .appendQueryParameter(MRNRouterParams.COMPONENT, "spuMiddle")
                .build();
    }

    /**
     * Adds nothing beyond the patch guard; the behaviour is the base class's.
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a6aec272ae3745a1567faa18dce8a5dd", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a6aec272ae3745a1567faa18dce8a5dd", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The filter and receiver are created here because onStart registers them, so both must exist
     * before the first onStart.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c8a666cbbe4faf35abe6f8e6e5c5a375", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c8a666cbbe4faf35abe6f8e6e5c5a375", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);

        // intent filter
        intentFilter = new IntentFilter();
        intentFilter.addAction(SPUBundleHelper.SPU_MRN_CLICK_BACK);

        // init this receiver
        receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Runs for each click-back broadcast while registered, and does nothing unless the
            // Intent carries a non-empty "data" extra.
            @Override
            public void onReceive(final Context context, final Intent intent) {

                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "99260f5c366ef923391ad507dde6a740", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "99260f5c366ef923391ad507dde6a740", new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }

                if (intent == null || intent.getExtras() == null) {
                    return;
                }

                // get data
                final String data = (String) intent.getExtras().get("data");

                // check data is empty
                if (TextUtils.isEmpty(data)) {
                    return;
                }

                // parse Json to Entity
                SPUData mrnEntity = null;
                // Any parse failure is swallowed and leaves mrnEntity null; the flow still
                // continues below, delivering a result with no extras.
                try {
                    mrnEntity = new Gson().fromJson(data, SPUData.class);
                } catch (Exception e) {
                }

                // 不存在targetFragment时直接finish
                if (getTargetFragment() == null) {
                    // With no target fragment there is nothing to hand a result to, so the whole
                    // host activity is closed instead.
                    getActivity().finish();
                } else {
                    // Uses the request code given with setTargetFragment, and the result code is
                    // RESULT_OK even when parsing failed.
                    getTargetFragment().onActivityResult(
                            getTargetRequestCode(),
                            Activity.RESULT_OK,
                            buildResultIntent(SPUAggregationDetailMRNFragment.this, mrnEntity));

                    // Removes this page after the result is delivered; skipped when the fragment
                    // is no longer attached to a manager.
                    if (getFragmentManager() != null) {
                        getFragmentManager().popBackStack();
                    }
                }
            }
        };

    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "381d6a0e7be048e5250154e8347fe276", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "381d6a0e7be048e5250154e8347fe276", new Class[0], Void.TYPE);
            return;
        }

        super.onStart();

        // Pairs with the unregister in onStop, so each start adds the receiver again after the
        // previous stop removed it.
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onStop() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c678d31887b1203d4d0f8dd5c6775ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c678d31887b1203d4d0f8dd5c6775ab", new Class[0], Void.TYPE);
            return;
        }

        // Unregisters only while attached to an activity, since the receiver was registered on
        // that activity.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
        }

        super.onStop();
    }


    /**
     * Supplies one package with no native modules and a single view manager, so the page can use
     * the extra TravelText component alongside the container's own packages.
     */
    @Override
    public final List<ReactPackage> getReactPackages() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3a5b061809e99b5669857035a2bc89b", 4611686018427387904L, new Class[0], List.class)) {
            return (List<ReactPackage>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3a5b061809e99b5669857035a2bc89b", new Class[0], List.class);
        }

        // 注入 TravelText view manager
        return ImmutableList.of(new ReactPackage() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public final List<NativeModule> createNativeModules(final ReactApplicationContext reactContext) {

                if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "46f02944c334c17f7afa8ca7d6e658c9", 4611686018427387904L, new Class[]{ReactApplicationContext.class}, List.class)) {
                    return (List<NativeModule>) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "46f02944c334c17f7afa8ca7d6e658c9", new Class[]{ReactApplicationContext.class}, List.class);
                }

                // A fresh empty list: this package adds no native modules.
                return new ArrayList<NativeModule>();
            }

            public final List<ViewManager> createViewManagers(final ReactApplicationContext reactContext) {

                if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "14e2e0c86fd786181cf81b4120e62541", 4611686018427387904L, new Class[]{ReactApplicationContext.class}, List.class)) {
                    return (List<ViewManager>) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "14e2e0c86fd786181cf81b4120e62541", new Class[]{ReactApplicationContext.class}, List.class);
                }

                // The cast widens the anonymous subclass to ViewManager so that ImmutableList.of
                // infers List<ViewManager>.
                return ImmutableList.of((ViewManager)
                        new RCTTextViewManager() {
                            // React Native looks view managers up by getName, so this subclass is
                            // an ordinary text view manager exposed to JavaScript as TravelText.
                            @Override
                            public String getName() {
                                return "TravelText";
                            }
                        }
                );
            }
        });
    }

}
