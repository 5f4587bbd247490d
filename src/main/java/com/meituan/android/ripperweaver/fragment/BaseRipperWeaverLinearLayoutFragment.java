/*
 * Hosts a ripper container that stacks the views of keyed content blocks in one linear layout, and
 * turns load-state changes into setState calls. onCreate reads a city id and page key from the
 * arguments. onActivityCreated then builds a LinearLayoutContainer over the FrameLayout from
 * inflateContainerView and keeps the container's block helper as whiteBoard. That helper is also
 * given to a LoadStateTracker, whose callbacks reach onStateChanged. The container walks
 * contentGroups, reading views and blocks by key from two caches owned by the fragment. Start,
 * resume, pause, stop and destroy reach the container only once it exists.
 */
package com.meituan.android.ripperweaver.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.base.BaseRipper;
import com.meituan.android.ripperweaver.bean.LoadStateData;
import com.meituan.android.ripperweaver.utils.CollectionUtils2;
import com.meituan.android.ripperweaver.utils.LoadStateTracker;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseRipperWeaverLinearLayoutFragment extends TravelBaseRxDetailFragment implements RipperBlock, LoadStateTracker.StateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected String selectedCityId;
    protected String pageKey;
    /**
     * Ordered groups of content keys; each non-empty key is looked up in both viewCache and
     * blockCache, while null or empty keys are skipped.
     */
    protected List<ArrayList<String>> contentGroups;
    /**
     * The container's getBlockHelper result; the tracker is built on the same helper, so fragment,
     * container and tracker share one model.
     */
    protected RipperModel whiteBoard;
    /**
     * Null until onActivityCreated builds it, which is why each lifecycle forwarder checks it
     * first.
     */
    protected BaseRipper ripperBlock;
    private LoadStateTracker blockManager;
    /**
     * Keyed by content key. A key looked up with no view is stored with a null value, so
     * containsKey alone does not prove a view exists.
     */
    private HashMap<String, ViewGroup> viewCache;
    private HashMap<String, RipperBlock2> blockCache;
    /**
     * Assigned only in inflateContainerView and passed to the container's onCreate.
     */
    private FrameLayout containerLayout;

    public BaseRipperWeaverLinearLayoutFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "22b70bedb30e2d5d9520d4e8a1bd985b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "22b70bedb30e2d5d9520d4e8a1bd985b", new Class[0], Void.TYPE);
        } else {
            this.viewCache = new HashMap<>();
            this.blockCache = new HashMap<>();
        }
    }

    /**
     * Static accessor the nested LinearLayoutContainer uses to reach this fragment's private view
     * cache; it returns the live map, not a copy.
     */
    public static HashMap getViewCache(BaseRipperWeaverLinearLayoutFragment baseRipperWeaverLinearLayoutFragment) {
        return baseRipperWeaverLinearLayoutFragment.viewCache;
    }

    /**
     * Same as getViewCache but for the block cache; writes through the returned map change the
     * fragment's own cache.
     */
    public static HashMap getBlockCache(BaseRipperWeaverLinearLayoutFragment baseRipperWeaverLinearLayoutFragment) {
        return baseRipperWeaverLinearLayoutFragment.blockCache;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ec517f55f01b831d19c13f9786228166", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ec517f55f01b831d19c13f9786228166", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both fields stay null, and a key missing from the
        // bundle also gives null from getString.
        if (getArguments() != null) {
            this.selectedCityId = getArguments().getString("selectedCityId");
            this.pageKey = getArguments().getString("pageKey");
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35fad0b5547ef75479d2a71d22a695db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35fad0b5547ef75479d2a71d22a695db", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // The check covers the case where onActivityCreated returned early through its guard and
        // never built the container.
        if (this.ripperBlock != null) {
            this.ripperBlock.onStart();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9117938b46923225a4f5ae5215201d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9117938b46923225a4f5ae5215201d6", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (this.ripperBlock != null) {
            this.ripperBlock.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8b167c33afcf1ac587ee051e3714b1a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8b167c33afcf1ac587ee051e3714b1a", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (this.ripperBlock != null) {
            this.ripperBlock.onPause();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a57b7d1f08607517829d98bc36ff737", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a57b7d1f08607517829d98bc36ff737", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        if (this.ripperBlock != null) {
            this.ripperBlock.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e41141775b5e1ad30f2e9adf77156b8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e41141775b5e1ad30f2e9adf77156b8e", new Class[0], Void.TYPE);
            return;
        }
        // super.onDestroy runs before the container's onDestroy, as in the other forwarders, so
        // the base fragment tears down first.
        super.onDestroy();
        if (this.ripperBlock != null) {
            this.ripperBlock.onDestroy();
        }
    }

    /**
     * The layout is inflated with no parent, so the root's layout parameters do not apply until a
     * caller attaches the view. This must run before onActivityCreated, since containerLayout is
     * set only here and is then passed to the container's onCreate.
     */
    public final View inflateContainerView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1f3d642ae7f3cfe2b88f010dc5e11a8", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1f3d642ae7f3cfe2b88f010dc5e11a8", new Class[0], View.class);
        }
        View containerView = LayoutInflater.from(getContext()).inflate(R.layout.ripper_weaver_linearlayout_container_fragment, null);
        this.containerLayout = (FrameLayout) containerView.findViewById(R.id.layout_container);
        return containerView;
    }

    /**
     * Final, and it only delegates to the superclass, so subclasses cannot change the refresh;
     * onActivityCreated calls it after setting the first state.
     */
    @Override
    public final void refreshLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89cacea62faf56938e5560c7550ba4f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89cacea62faf56938e5560c7550ba4f2", new Class[0], Void.TYPE);
        } else {
            super.refreshLayout();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cd27bec261e9a0d0f99f1a741fd875c0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "cd27bec261e9a0d0f99f1a741fd875c0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // The initViews hook runs before the container is created, so whatever a subclass sets
        // there, such as contentGroups or cache entries, is already in place when the container
        // starts.
        initViews();
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2a293f5a89d5df3ec62e0b9d491bf34d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2a293f5a89d5df3ec62e0b9d491bf34d", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // The order matters: whiteBoard is taken from the container before its onCreate, and
            // the tracker below takes the same helper.
            this.ripperBlock = new LinearLayoutContainer(this);
            this.whiteBoard = this.ripperBlock.getBlockHelper();
            this.ripperBlock.onCreate(this.containerLayout, savedInstanceState);
        }
        this.blockManager = new LoadStateTracker(this.ripperBlock.getBlockHelper());
        // The listener is attached after the tracker is built, so changes reported before this
        // line do not reach onStateChanged.
        this.blockManager.listener = this;
        // State 0 is set before refreshLayout and stays until the tracker first calls
        // onStateChanged.
        setState(0);
        refreshLayout();
    }

    /**
     * Empty hook called from onActivityCreated before the container is built; subclasses override
     * it.
     */
    public void initViews() {
    }

    @Override
    public final void onStateChanged(LoadStateData loadStateData) {
        if (PatchProxy.isSupport(new Object[]{loadStateData}, this, changeQuickRedirect, false, "4bc7c488cd38aba294add1bc87ea1fa2", 4611686018427387904L, new Class[]{LoadStateData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{loadStateData}, this, changeQuickRedirect, false, "4bc7c488cd38aba294add1bc87ea1fa2", new Class[]{LoadStateData.class}, Void.TYPE);
        } else {
            setState(loadStateData == null || loadStateData == LoadStateData.STATE_OK ? 1 : loadStateData == LoadStateData.STATE_ERROR ? 3 : 2);
        }
    }

    /**
     * Lays out the cached views and blocks of the fragment's content groups in a linear layout.
     */
    public static final class LinearLayoutContainer extends BaseRipper {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Back-reference used to read contentGroups and both caches; their contents are read on
         * each call, not copied.
         */
        public final BaseRipperWeaverLinearLayoutFragment fragment;

        public LinearLayoutContainer(BaseRipperWeaverLinearLayoutFragment fragment) {
            super();
            this.fragment = fragment;
        }

        /**
         * Returns null when rootView is unset or contentGroups is empty. Otherwise it appends
         * cached views, in group order, to the layout_container_content LinearLayout and returns a
         * one-element list holding that layout. Example: with groups [["a",""],["b"]] and
         * viewCache {a: V}, V is added, "" is skipped, "b" is stored as null and adds nothing, and
         * the result is [layout].
         */
        @Override
        public final List<ViewGroup> getViewGroups() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "114f424bf6527a765da44dc137be3f5b", 4611686018427387904L, new Class[0], List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "114f424bf6527a765da44dc137be3f5b", new Class[0], List.class);
            }
            if (rootView == null) {
                return null;
            }
            if (CollectionUtils2.isCollectionEmpty(fragment.contentGroups)) {
                return null;
            }
            List<ViewGroup> viewGroups = new ArrayList<>();
            // The cast assumes the view with this id is a LinearLayout; any other view type throws
            // ClassCastException.
            LinearLayout containerLayout = (LinearLayout) rootView.findViewById(R.id.layout_container_content);
            for (List<String> contentGroup : fragment.contentGroups) {
                for (int i = 0; i < contentGroup.size(); i++) {
                    if (!TextUtils.isEmpty(contentGroup.get(i))) {
                        ViewGroup viewGroup = (ViewGroup) BaseRipperWeaverLinearLayoutFragment.getViewCache(fragment).get(contentGroup.get(i));
                        if (viewGroup == null) {
                            // no view is built for an uncached key; the miss is cached as null
                            BaseRipperWeaverLinearLayoutFragment.getViewCache(fragment).put(contentGroup.get(i), null);
                        }
                        if (viewGroup != null) {
                            containerLayout.addView(viewGroup);
                        }
                    }
                }
            }
            viewGroups.add(containerLayout);
            return viewGroups;
        }

        /**
         * Walks the groups the same way over blockCache, but it does not check rootView, and the
         * result does not depend on which view group is passed. It returns null only for an empty
         * contentGroups; otherwise it returns a list, which is empty when no key has a cached
         * block. A key that appears in several groups adds its block once per occurrence.
         */
        @Override
        public final List<RipperBlock2> getBlocks(ViewGroup viewGroup) {
            if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "011461cbae1efe9e9109497c437e460c", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
                return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "011461cbae1efe9e9109497c437e460c", new Class[]{ViewGroup.class}, List.class);
            }
            if (CollectionUtils2.isCollectionEmpty(fragment.contentGroups)) {
                return null;
            }
            List<RipperBlock2> blocks = new ArrayList<>();
            for (List<String> contentGroup : fragment.contentGroups) {
                for (int i = 0; i < contentGroup.size(); i++) {
                    if (!TextUtils.isEmpty(contentGroup.get(i))) {
                        RipperBlock2 block = (RipperBlock2) BaseRipperWeaverLinearLayoutFragment.getBlockCache(fragment).get(contentGroup.get(i));
                        if (block == null) {
                            // no block is built for an uncached key; the miss is cached as null
                            BaseRipperWeaverLinearLayoutFragment.getBlockCache(fragment).put(contentGroup.get(i), null);
                        }
                        if (block != null) {
                            blocks.add(block);
                        }
                    }
                }
            }
            return blocks;
        }
    }
}
