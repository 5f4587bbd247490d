/*
 * Drives the scenic-map search screen: it inflates the layout, wires a vertical RecyclerView to a
 * ScenicSearchAdapter, and reacts to the search box, its clear button and the return button. Each
 * non-empty edit of the query is passed to the presenter's onEvent, while an empty query or a
 * clear resets the list to an adapter over an empty response. When onViewReady runs with
 * searchResponse set, it shows either the no-result text or a fresh adapter over that response.
 * Item clicks and close requests are written to the presenter's white board under keys built from
 * the event classes.
 */
package com.meituan.android.travel.scenicmap.block.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.android.travel.scenicmap.block.search.event.SearchCloseEvent;
import com.meituan.android.travel.scenicmap.block.search.event.SearchItemClickEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Search block that switches between a result list and a no-result view. Item clicks and closing
 * are posted as events on the presenter's white board.
 */
public class ScenicMapSearchBlock extends com.meituan.android.ripperweaver.view.BaseRipperView implements ScenicSearchAdapter.ItemClickListener {

    ///////////////////////////////////////////////////////////////////////////
    // View binding
    ///////////////////////////////////////////////////////////////////////////
    private RecyclerView recyclerView;
    private ScenicMapSearchBox searchBox;
    private Button returnButton;
    private TextView noResultView;

    ///////////////////////////////////////////////////////////////////////////
    // Member values
    ///////////////////////////////////////////////////////////////////////////
    private ScenicSearchAdapter adapter;
    /**
     * Read in onViewReady. While it is null, that method leaves the current views
     * as they are.
     */
    TravelScenicSearchResponse searchResponse;
    protected ViewGroup rootView;


    public ScenicMapSearchBlock(Context context) {
        super(context);
    }

    @Override
    public final com.meituan.android.ripperweaver.model.ValueHolder createModel() {
        return new ScenicMapSearchModel2();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        // With a null root the inflated view is not attached to any parent here, and the layout
        // root gets no parent-generated layout params; the view is returned from createView.
        rootView = (ViewGroup) LayoutInflater.from(getContext2()).
                inflate(R.layout.trip_travel__scenic_map_search_block, null);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.scenic_map_search_recycle_view);
        searchBox = (ScenicMapSearchBox) rootView.findViewById(R.id.science_map_search_edit_box);
        returnButton = (Button) rootView.findViewById(R.id.scenic_map_search_return);
        noResultView = (TextView) rootView.findViewById(R.id.science_map_search_no_found);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext2());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starting from an empty response keeps the list blank until a search result arrives, and
        // the listener routes row clicks back to onItemClick.
        adapter = new ScenicSearchAdapter(getContext2(), new TravelScenicSearchResponse());
        recyclerView.setAdapter(adapter);
        adapter.itemClickListener = this;

        // Only horizontal padding is set, 15 on the left and 8 on the right, both passed through
        // dp2px; top and bottom stay zero.
        searchBox.setPadding(com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(getContext2(), 15f), 0,
                com.meituan.hotel.android.compat.util.DisplayUtils.dp2px(getContext2(), 8f), 0);
        // Of the watcher's three callbacks, only onAfterTextChanged does anything; the two string
        // arguments are tags handed to TaggedTextWatcher.
        searchBox.addTextChangedListener(new com.meituan.hotel.android.compat.util.TaggedTextWatcher("travel", "TRAVEL_SCENIC_MAP_SEARCH") {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public final void onAfterTextChanged(Editable s) {
                // The whole current text is sent on every edit, so typing "ab" hands "a" and then
                // "ab" to the presenter's onEvent.
                if (!TextUtils.isEmpty(s.toString())) {
                    ScenicMapSearchBlock.this.getPresenter().onEvent(s.toString());
                } else {
                    // Empty query: show an empty result list again
                    showResultList();
                    recyclerView.setAdapter(new ScenicSearchAdapter(ScenicMapSearchBlock.this.getContext2(), new TravelScenicSearchResponse()));
                    adapter.itemClickListener = ScenicMapSearchBlock.this;
                }
            }
        });
        // Inside an activity the button finishes it; otherwise it writes the value 1 under the
        // SearchCloseEvent key.
        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (getContext2() instanceof Activity) {
                    ((Activity) getContext2()).finish();
                } else {
                    // Not hosted by an activity: ask the host to close the search block
                    getPresenter().resolveWhiteBoard().putValue(com.meituan.android.ripperweaver.event.Event.getKey(SearchCloseEvent.class), 1);
                }
            }
        });
        // Clearing the box has the same effect as emptying it by typing: an adapter over an empty
        // response replaces the list, and the list becomes visible instead of the no-result text.
        searchBox.setmClearButtonClickListener(new ScenicMapSearchBox.ClearButtonListener() {
            @Override
            public final void onClear() {
                recyclerView.setAdapter(new ScenicSearchAdapter(getContext2(), new TravelScenicSearchResponse()));
                adapter.itemClickListener = ScenicMapSearchBlock.this;
                showResultList();
            }
        });

        return rootView;

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        super.onViewCreated(view, bundle, viewGroup);
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        super.onViewReady(view, bundle, viewGroup);

        List<TravelScenicResponse.Data.ItemCellVOData> poiItems = new ArrayList<>();

        // A null searchResponse leaves the views as they are. Null data shows the no-result text,
        // zero result items also shows it, and any other count builds a new adapter over the
        // response.
        if(searchResponse != null) {
            if (searchResponse.data == null) {
                showEmptyView();
            } else if (searchResponse.data.resultItems.size() == 0) {
                showEmptyView();
            } else {
                showResultList();
                // The click listener is set before the adapter is attached, so rows of the new
                // list report clicks to onItemClick.
                ScenicSearchAdapter scenicSearchAdapter = new ScenicSearchAdapter(getContext2(), searchResponse);
                scenicSearchAdapter.itemClickListener = this;
                recyclerView.setAdapter(scenicSearchAdapter);

            }
        }
    }

    /**
     * The two views are toggled so that exactly one shows; GONE also frees the hidden view's
     * layout space.
     */
    private void showResultList() {
        recyclerView.setVisibility(View.VISIBLE);
        noResultView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        noResultView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onItemClick(int position, int itemId, String name) {
        // Only the clicked row's position goes on the white board; itemId and name are not
        // published.
        getPresenter().resolveWhiteBoard().putValue(com.meituan.android.ripperweaver.event.Event.getKey(SearchItemClickEvent.class), position);
    }
}
