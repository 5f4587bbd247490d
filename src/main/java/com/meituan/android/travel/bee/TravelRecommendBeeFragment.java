/*
 * Hosts the recommendation screen and drives its four screen states. newInstance packs a POI id
 * and preselected tags into the arguments, and onCreateView inflates the root. onViewCreated wires
 * the retry and back buttons and creates the RecommendBeeBlockPage, while onActivityCreated reads
 * the arguments, registers a TravelRecommendBeeModel on the page's whiteboard, subscribes
 * RecommendBeeDataAction and CellSelectAction, seeds the preselected tags and requests data. Every
 * method body first asks PatchProxy whether a replacement is registered and, if so, dispatches to
 * it and skips its own code.
 */
package com.meituan.android.travel.bee;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.bee.block.CellSelectEvent;
import com.meituan.android.travel.bee.block.TravelRecommendBeeData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;

public class TravelRecommendBeeFragment extends TravelBaseRxDetailFragment implements RipperBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated in onCreateView. showStatus and onViewCreated look views up in it, so neither may
     * run before onCreateView.
     */
    private View rootView;
    /**
     * Read from the "poiid" argument in onActivityCreated. It stays null when that key is absent
     * and is passed to the model as is.
     */
    private String poiId;
    /**
     * Created in onViewCreated. The lifecycle forwards below check it for null, while retryLoad
     * and onActivityCreated use it directly.
     */
    private RecommendBeeBlockPage blockHolder;
    /**
     * Tags preselected by the caller; when the list is non-empty it is put on the whiteboard
     * before the first request.
     */
    private ArrayList<String> selectedTags;

    /**
     * The activity hosting this fragment must implement this interface, because CellSelectAction
     * casts getActivity() to it.
     */
    public interface OnRecommendTagsSelectedListener {
        void onTagsSelected(LinkedList<String> selectedTags);
    }

    /**
     * Called by the error view's click listener. It asks the page's whiteboard again for data
     * under the TravelRecommendBeeData key, the key the model was registered with, and needs
     * blockHolder, so it works only after onViewCreated.
     */
    public static void retryLoad(TravelRecommendBeeFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "be3cfd18ba569fef66c8b2e9e54a17a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "be3cfd18ba569fef66c8b2e9e54a17a1", new Class[0], Void.TYPE);
            return;
        }
        // Switching to loading first hides the error view while the retry runs.
        fragment.showStatus(0);
        fragment.blockHolder.getWhiteBoard().requestData(Event.getKey(TravelRecommendBeeData.class));
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; the
     * arguments bundle carries the state instead.
     */
    public TravelRecommendBeeFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "306c4e62a33b4e9131656db29befb02f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "306c4e62a33b4e9131656db29befb02f", new Class[0], Void.TYPE);
        }
    }

    /**
     * The way to build this fragment: onActivityCreated reads getArguments() without a null check,
     * so a fragment made with the bare constructor and no arguments fails there. Each value is
     * stored under its key even when it is null.
     */
    public static TravelRecommendBeeFragment newInstance(String poiId, ArrayList<String> selectedTags) {
        if (PatchProxy.isSupport(new Object[]{poiId, selectedTags}, null, changeQuickRedirect, true, "e89656317c3787dd75856addd8e809c3", 4611686018427387904L, new Class[]{String.class, ArrayList.class}, TravelRecommendBeeFragment.class)) {
            return (TravelRecommendBeeFragment) PatchProxy.accessDispatch(new Object[]{poiId, selectedTags}, null, changeQuickRedirect, true, "e89656317c3787dd75856addd8e809c3", new Class[]{String.class, ArrayList.class}, TravelRecommendBeeFragment.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("poiid", poiId);
        bundle.putStringArrayList("extra_key_selected_tags", selectedTags);
        TravelRecommendBeeFragment fragment = new TravelRecommendBeeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "82826406bfb78c1b56b3a3082be37665", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "82826406bfb78c1b56b3a3082be37665", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "40e7e1610df9c7762b05519ab7833c41", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "40e7e1610df9c7762b05519ab7833c41", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        this.rootView = inflater.inflate(R.layout.trip_travel__recommend_bee_root_view, container, false);
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "7286821bfd295c735db8cc9e5996025b", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "7286821bfd295c735db8cc9e5996025b", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The error view doubles as a retry button: tapping it reloads through retryLoad.
        this.rootView.findViewById(R.id.error).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "7ce22f57dcf2a822c33a811b4aa94c11", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "7ce22f57dcf2a822c33a811b4aa94c11", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TravelRecommendBeeFragment.retryLoad(TravelRecommendBeeFragment.this);
            }
        });
        // The back icon defers to the activity's own back handling.
        this.rootView.findViewById(R.id.icon_back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "ba5e82a41fd4fdf5fb4deb20c474a8d8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "ba5e82a41fd4fdf5fb4deb20c474a8d8", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TravelRecommendBeeFragment.this.getActivity().onBackPressed();
            }
        });
        // This is the content container that the block page fills and that showStatus(1) reveals.
        // The local variable hides the rootView field inside this method.
        LinearLayout rootView = (LinearLayout) view.findViewById(R.id.recommend_bee_root_view);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, rootView}, this, changeQuickRedirect, false, "cc022158368f82bf756394adcd80e32d", 4611686018427387904L, new Class[]{Bundle.class, LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState, rootView}, this, changeQuickRedirect, false, "cc022158368f82bf756394adcd80e32d", new Class[]{Bundle.class, LinearLayout.class}, Void.TYPE);
            return;
        }
        // The page gets the activity as its context, and it receives the content container through
        // onCreate along with the saved state.
        this.blockHolder = new RecommendBeeBlockPage(getActivity());
        this.blockHolder.onCreate(rootView, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "53b3390001eedc7aacfd5bfc86ca8e97", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "53b3390001eedc7aacfd5bfc86ca8e97", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Both arguments are optional here: a missing key leaves the field unchanged, which is
        // null on a fresh fragment.
        if (getArguments().containsKey("poiid")) {
            this.poiId = getArguments().getString("poiid");
        }
        if (getArguments().containsKey("extra_key_selected_tags")) {
            this.selectedTags = getArguments().getStringArrayList("extra_key_selected_tags");
        }
        // Loading is shown before any request is made, so the progress view stays up until
        // RecommendBeeDataAction picks a state.
        showStatus(0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ea7ec1042aa879ea940051f811973ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ea7ec1042aa879ea940051f811973ac", new Class[0], Void.TYPE);
        } else {
            // The model is registered under the same TravelRecommendBeeData key that the first
            // subscription and requestData use below, with this fragment as its block.
            this.blockHolder.getWhiteBoard().putModel(new TravelRecommendBeeModel(getContext(), Event.getKey(TravelRecommendBeeData.class), this, this.poiId));
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "969a8c1e8978e40c8eb75d0d020f49a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "969a8c1e8978e40c8eb75d0d020f49a3", new Class[0], Void.TYPE);
        } else {
            // Results published under the TravelRecommendBeeData key drive the screen state.
            // Selections published as CellSelectEvent go to the host activity.
            this.blockHolder.getWhiteBoard().getObservable(Event.getKey(TravelRecommendBeeData.class), TravelRecommendBeeData.class).subscribe(new RecommendBeeDataAction(this));
            this.blockHolder.getWhiteBoard().getObservable(Event.getKey(CellSelectEvent.class), CellSelectEvent.class).subscribe(new CellSelectAction(this));
        }
        // Preselected tags go on the whiteboard under the RecommendBeeCell key before the request,
        // so they are present when the data arrives. An empty list writes nothing.
        if (!CollectionUtils2.isEmpty(this.selectedTags)) {
            this.blockHolder.getWhiteBoard().putValue(Event.getKey(TravelRecommendBeeData.RecommendBeeCell.class), this.selectedTags);
        }
        // Starts the first load once the model, both subscriptions and any tags are in place.
        this.blockHolder.getWhiteBoard().requestData(Event.getKey(TravelRecommendBeeData.class));
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97391fb4e84cd1e1de8127f90f98e29f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97391fb4e84cd1e1de8127f90f98e29f", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // blockHolder exists only after onViewCreated, so each lifecycle call is forwarded to the
        // page only when the page was created.
        if (this.blockHolder != null) {
            this.blockHolder.onStart();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db1c8947b1d2d502184490891570382e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db1c8947b1d2d502184490891570382e", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (this.blockHolder != null) {
            this.blockHolder.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc601a297cb861bce9ef7b3a44f4d02d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc601a297cb861bce9ef7b3a44f4d02d", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (this.blockHolder != null) {
            this.blockHolder.onPause();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2efe5ec45275c7a12ca11a75a0ed8cf3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2efe5ec45275c7a12ca11a75a0ed8cf3", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        if (this.blockHolder != null) {
            this.blockHolder.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9959d976699022825485dd39e8df499", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9959d976699022825485dd39e8df499", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The page's onDestroy runs after the fragment's own.
        if (this.blockHolder != null) {
            this.blockHolder.onDestroy();
        }
    }

    // 0: loading, 1: content, 2: empty, 3: error
    public final void showStatus(int status) {
        // Each flag controls one of the four views set below, and the switch assigns all four in
        // every case.
        boolean loadingVisible;
        boolean errorVisible;
        boolean blackVisible;
        boolean rootVisible;
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "3a95acc44f0295844d87151c3a525285", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, "3a95acc44f0295844d87151c3a525285", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // For example, showStatus(3) leaves only the error view visible and hides progress, black
        // and the content container. An unknown value such as 4 falls to default and hides all
        // four.
        switch (status) {
            case 0:
                loadingVisible = true;
                errorVisible = false;
                blackVisible = false;
                rootVisible = false;
                break;
            case 1:
                loadingVisible = false;
                errorVisible = false;
                blackVisible = false;
                rootVisible = true;
                break;
            case 2:
                loadingVisible = false;
                errorVisible = false;
                // The empty state reveals the view with id black rather than anything inside the
                // content container.
                blackVisible = true;
                rootVisible = false;
                break;
            case 3:
                loadingVisible = false;
                errorVisible = true;
                blackVisible = false;
                rootVisible = false;
                break;
            default:
                errorVisible = false;
                rootVisible = false;
                loadingVisible = false;
                blackVisible = false;
                break;
        }
        // Hidden views are GONE, so they take no layout space.
        this.rootView.findViewById(R.id.progress).setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
        this.rootView.findViewById(R.id.error).setVisibility(errorVisible ? View.VISIBLE : View.GONE);
        this.rootView.findViewById(R.id.black).setVisibility(blackVisible ? View.VISIBLE : View.GONE);
        // The content container is hidden in every state except 1, so the blocks show only after a
        // non-null result that is not flagged as an error.
        this.rootView.findViewById(R.id.recommend_bee_root_view).setVisibility(rootVisible ? View.VISIBLE : View.GONE);
    }
}
