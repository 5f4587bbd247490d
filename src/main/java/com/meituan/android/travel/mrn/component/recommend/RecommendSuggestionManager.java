/*
 * Exposes a native view to React Native under the name RCTRecommendSuggestion. The framework first
 * calls createViewInstance to get an empty ReactHeightChangeLayout for each element, then calls
 * setDealId when the dealId prop arrives. setDealId parses the id and asks
 * TravelDealDetailActivity.buildRecommendBlocks for a content view and its block. It then swaps
 * that view into the layout and starts the block's load with the current activity's support
 * fragment manager. Each method first asks PatchProxy whether to hand the call off; if so, the
 * dispatched result is used instead of the body.
 */
package com.meituan.android.travel.mrn.component.recommend;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.android.travel.dealdetail.TravelDealDetailActivity;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealRecommendsBlock;
import com.meituan.android.travel.mrn.component.ReactContextBaseViewManager;
import com.meituan.android.travel.mrn.component.common.ReactHeightChangeLayout;
import com.meituan.android.travel.mrn.component.common.EventConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import javax.annotation.Nullable;

public class RecommendSuggestionManager extends ReactContextBaseViewManager<ReactHeightChangeLayout> {
    /**
     * Handed to every PatchProxy.isSupport and accessDispatch call in this class; it is public and
     * static, so it is set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each React element gets its own empty layout; content is added only later, by setDealId.
     */
    public ReactHeightChangeLayout createViewInstance(ThemedReactContext reactContext) {
        // When PatchProxy reports support, the dispatched result is returned in place of a new
        // layout.
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "719de630cedf0414a72271577e1315db", 4611686018427387904L, new Class[]{ThemedReactContext.class}, ReactHeightChangeLayout.class)) {
            return (ReactHeightChangeLayout) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "719de630cedf0414a72271577e1315db", new Class[]{ThemedReactContext.class}, ReactHeightChangeLayout.class);
        }
        return new ReactHeightChangeLayout(reactContext);
    }

    public RecommendSuggestionManager(ReactApplicationContext context) {
        super(context);
        // The check can only run after super(context), because Java requires the super call first,
        // so base setup always happens.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c840d663e855a20ce9938d5fbde15e7a", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c840d663e855a20ce9938d5fbde15e7a", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        }
    }

    public String getName() {
        // JavaScript refers to this view by this exact name, so it must match the name used on the
        // JS side.
        return "RCTRecommendSuggestion";
    }

    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64ba6fdd2358862ce78e0af2016dabc2", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64ba6fdd2358862ce78e0af2016dabc2", new Class[0], Map.class);
        }
        // The map comes from EventConstants and is the same one RelationSuggestionManager returns.
        return EventConstants.getEventConstants();
    }

    /**
     * React Native calls this whenever the dealId prop is set. A valid id rebuilds the whole
     * content, and any early return leaves the previous content in place.
     */
    @ReactProp(name = "dealId")
    public void setDealId(ReactHeightChangeLayout reactHeightChangeLayout, String str) {
        if (PatchProxy.isSupport(new Object[]{reactHeightChangeLayout, str}, this, changeQuickRedirect, false, "10bf7dd99e24b3133f10a1f7f2192a46", 4611686018427387904L, new Class[]{ReactHeightChangeLayout.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reactHeightChangeLayout, str}, this, changeQuickRedirect, false, "10bf7dd99e24b3133f10a1f7f2192a46", new Class[]{ReactHeightChangeLayout.class, String.class}, Void.TYPE);
            return;
        }
        // With no activity nothing is built, so the view keeps whatever it showed before.
        if (getActivity() != null) {
            // A null, empty or non-numeric dealId is ignored, like a missing activity. For example,
            // "1024" becomes 1024L.
            long parseLong;
            try {
                parseLong = Long.parseLong(str);
            } catch (NumberFormatException e) {
                return;
            }
            // One call returns both the view to show and the block that fills it, so the block
            // that loads is the one attached to this view.
            TravelDealDetailActivity.RecommendBlocks buildRecommendBlocks = TravelDealDetailActivity.buildRecommendBlocks(getActivity(), parseLong);
            TravelDealRecommendsBlock travelDealRecommendsBlock = buildRecommendBlocks.recommendsBlock;
            View view = buildRecommendBlocks.contentView;
            // Clearing first stops a later dealId from adding a second content view under the
            // first.
            reactHeightChangeLayout.removeAllViews();
            // The height comes from the
            // content.
            reactHeightChangeLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Loading needs a support fragment manager. If the block is null or the activity is
            // not a FragmentActivity, the view stays attached but this method starts no load.
            if (travelDealRecommendsBlock != null && (getActivity() instanceof FragmentActivity)) {
                travelDealRecommendsBlock.load(parseLong, ((FragmentActivity) getActivity()).getSupportFragmentManager());
            }
        }
    }
}
