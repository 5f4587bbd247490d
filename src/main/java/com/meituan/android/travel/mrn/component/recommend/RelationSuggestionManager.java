/*
 * Exposes a native view to React Native under the name RCTRelationSuggestion, showing the
 * related-deal block for a deal id. React Native calls createViewInstance to get an empty
 * ReactHeightChangeLayout per element, then setDealId whenever the dealId prop is set. setDealId
 * parses the id and calls TravelDealDetailActivity.buildRelatedBlocks. It then replaces the
 * layout's children with the returned content view and asks the returned block to load through the
 * activity's support fragment manager. Before each body runs, PatchProxy may take over the call
 * and supply the result.
 */
package com.meituan.android.travel.mrn.component.recommend;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.android.travel.dealdetail.TravelDealDetailActivity;
import com.meituan.android.travel.dealdetail.mpdeal.block.TravelDealRelationsBlock;
import com.meituan.android.travel.mrn.component.ReactContextBaseViewManager;
import com.meituan.android.travel.mrn.component.common.ReactHeightChangeLayout;
import com.meituan.android.travel.mrn.component.common.EventConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import javax.annotation.Nullable;

public class RelationSuggestionManager extends ReactContextBaseViewManager<ReactHeightChangeLayout> {
    /**
     * Passed to every PatchProxy check in this class; it is public and static, so it is assigned
     * from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a fresh, empty layout for every element; nothing is shown until a dealId is set.
     */
    public ReactHeightChangeLayout createViewInstance(ThemedReactContext reactContext) {
        // If PatchProxy reports support, its dispatched layout is returned and no new one is built
        // here.
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "01e7c89c8e599d99aeef7edf36f949e4", 4611686018427387904L, new Class[]{ThemedReactContext.class}, ReactHeightChangeLayout.class)) {
            return (ReactHeightChangeLayout) PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "01e7c89c8e599d99aeef7edf36f949e4", new Class[]{ThemedReactContext.class}, ReactHeightChangeLayout.class);
        }
        return new ReactHeightChangeLayout(reactContext);
    }

    public RelationSuggestionManager(ReactApplicationContext context) {
        super(context);
        // This check follows super(context), as Java requires, so the base class is always set up
        // even when the call is redirected.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "954882268fa4b7b7c4ce4bb9e9e0bb95", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "954882268fa4b7b7c4ce4bb9e9e0bb95", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        }
    }

    public String getName() {
        // The JavaScript side must use this exact string to create the view.
        return "RCTRelationSuggestion";
    }

    @Nullable
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a26bbf4cd4dee781b7c40ad90a87902a", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a26bbf4cd4dee781b7c40ad90a87902a", new Class[0], Map.class);
        }
        // Uses the same EventConstants map as RecommendSuggestionManager, so both views export
        // identical direct event types.
        return EventConstants.getEventConstants();
    }

    /**
     * Runs on every dealId update. Only a parsable id with an available activity changes the view;
     * otherwise the old content stays.
     */
    @ReactProp(name = "dealId")
    public void setDealId(ReactHeightChangeLayout reactHeightChangeLayout, String str) {
        if (PatchProxy.isSupport(new Object[]{reactHeightChangeLayout, str}, this, changeQuickRedirect, false, "03d4fcbbab30ac0b256d16441772c8a1", 4611686018427387904L, new Class[]{ReactHeightChangeLayout.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reactHeightChangeLayout, str}, this, changeQuickRedirect, false, "03d4fcbbab30ac0b256d16441772c8a1", new Class[]{ReactHeightChangeLayout.class, String.class}, Void.TYPE);
            return;
        }
        // A missing activity skips everything, including parsing.
        if (getActivity() != null) {
            // dealId arrives as a string and must parse as a long. For example, "77" becomes 77L.
            // Null or non-numeric input is dropped and the current content stays.
            long parseLong;
            try {
                parseLong = Long.parseLong(str);
            } catch (NumberFormatException e) {
                return;
            }
            // The content view and the relations block come from one call, so the block that loads
            // is the one tied to the view attached below.
            TravelDealDetailActivity.RelatedBlocks buildRelatedBlocks = TravelDealDetailActivity.buildRelatedBlocks(getActivity(), parseLong);
            TravelDealRelationsBlock travelDealRelationsBlock = buildRelatedBlocks.relationsBlock;
            View view = buildRelatedBlocks.contentView;
            // Old children are removed so that repeated dealId updates replace the content rather
            // than stack it.
            reactHeightChangeLayout.removeAllViews();
            // Full width and wrap-content height, so the host layout grows
            // with the block.
            reactHeightChangeLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Without a block, or when the activity is not a FragmentActivity, no support fragment
            // manager can be passed, so the view is attached but this method starts no load.
            if (travelDealRelationsBlock != null && (getActivity() instanceof FragmentActivity)) {
                travelDealRelationsBlock.load(parseLong, ((FragmentActivity) getActivity()).getSupportFragmentManager());
            }
        }
    }
}
