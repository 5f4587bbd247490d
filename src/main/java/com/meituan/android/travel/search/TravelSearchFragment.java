package com.meituan.android.travel.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.meituan.android.travel.search.search.TravelSearchActivity;

/**
 * The search panel that the travel homepage adds over its content when its search box is tapped.
 * Searching itself is the search screen's work: the panel opens it for the travel category and
 * takes itself off again, so that back returns to the homepage as it was.
 */
public class TravelSearchFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivity(TravelSearchActivity.SearchUriBuilder.create().setCateId(195L).setSearchFrom(0).toIntent());
        }
        getFragmentManager().beginTransaction().remove(this).commit();
    }
}
