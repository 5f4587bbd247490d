/*
 * Web page fragment that puts a custom action bar with a title, a search box and a close button
 * over the page, and routes page navigations to the inherited handleUri. newInstance stores the
 * arguments, and onCreate reads url and title from them, registers with its own otto Bus and turns
 * on the options menu. initToolBar inflates the bar and wires the search box to startSearch and
 * the close button to onCloseClick. onCreateOptionsMenu then reveals the search box through
 * showSearchBox when searchData asks for it. searchData, url, title and closeButton are inherited
 * fields that these methods share.
 */
package com.meituan.android.travel.widgets;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hybrid.HybridUrlRules;
import com.meituan.android.travel.ui.BaseWebFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.common.utils.ColorUtils;
import com.sankuai.common.utils.IntentUtils;
import com.sankuai.common.utils.NumberUtils;
import com.squareup.otto.Bus;

public class CommonWebFragment extends BaseWebFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The Bundle becomes the fragment arguments, from which onCreate later reads the "url" and
     * "title" keys.
     */
    public static CommonWebFragment newInstance(Bundle args) {
        if (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, "cb20003d9332832348595d6664ca64fc", 4611686018427387904L, new Class[]{Bundle.class}, CommonWebFragment.class)) {
            return (CommonWebFragment) PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, "cb20003d9332832348595d6664ca64fc", new Class[]{Bundle.class}, CommonWebFragment.class);
        } else {
            CommonWebFragment fragment = new CommonWebFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Created and registered in onCreate and unregistered in onDestroy, so onDestroy depends on
     * onCreate having run first.
     */
    private Bus bus;

    /**
     * Null until initToolBar inflates the bar, which is why showSearchBox checks it before use.
     */
    protected View searchLayout;

    public CommonWebFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a046b405a5d560e01ed4d385cfac324e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a046b405a5d560e01ed4d385cfac324e", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ad85fadf341c679cd21d79066af9efd8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "ad85fadf341c679cd21d79066af9efd8", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            bus = new Bus();
            bus.register(this);

            if (getArguments() != null) {
                // Replaces the inherited url; Bundle.getString gives null when the key is missing.
                url = getArguments().getString("url");
                if (TextUtils.isEmpty(url)) {
                }

                title = getArguments().getString("title");
                // The title text is only applied if a custom action bar view already exists at
                // this point; otherwise the value is just kept in the title field.
                if (!TextUtils.isEmpty(title) && getActionBar() != null && getActionBar().getCustomView() != null) {
                    TextView titleView = (TextView) getActionBar().getCustomView().findViewById(R.id.title);
                    if (titleView != null) {
                        titleView.setText(title);
                        titleView.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Without this, onCreateOptionsMenu is not called, and that is where the search box
            // gets shown.
            setHasOptionsMenu(true);
        }
    }

    /**
     * Runs only when an action bar exists, and swaps the default title for an inflated custom
     * view.
     */
    @Override
    public final void initToolBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23a769e8d2546b4a42cf92d7927409a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23a769e8d2546b4a42cf92d7927409a0", new Class[0], Void.TYPE);
        } else if (getActionBar() != null) {
            getActionBar().setDisplayShowCustomEnabled(true);
            getActionBar().setDisplayShowTitleEnabled(false);

            View actionBarView = LayoutInflater.from(getContext()).inflate(R.layout.search_box_static_layout, null);
            View titleView = actionBarView.findViewById(R.id.title);
            // setPadding takes pixels, so this is a 20 px left inset.
            titleView.setPadding(20, 0, 0, 0);

            searchLayout = actionBarView.findViewById(R.id.search_layout);
            // INVISIBLE rather than GONE keeps the search box's space in the bar until
            // showSearchBox makes it visible.
            searchLayout.setVisibility(View.INVISIBLE);
            // The lambda passes this fragment to the static startSearch, which reads searchData
            // and url from it.
            searchLayout.setOnClickListener(v -> startSearch(this, v));

            closeButton = (Button) actionBarView.findViewById(R.id.text);
            closeButton.setText(getString(R.string.close));
            // The close button starts hidden; a click finishes the host activity through
            // onCloseClick.
            closeButton.setVisibility(View.GONE);
            closeButton.setOnClickListener(v -> onCloseClick(this, v));

            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL);
            getActionBar().setCustomView(actionBarView, params);
        }
    }

    /**
     * Logs a search click, then opens the app's search screen, adding source and category extras
     * from searchData when present. A second PatchProxy check, made against the fragment instance,
     * can also take over the call.
     */
    public static void startSearch(CommonWebFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[]{fragment, view}, null, changeQuickRedirect, true, "4728e504aeb16950d03cc22e27d8b2d9", 4611686018427387904L, new Class[]{CommonWebFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, view}, null, changeQuickRedirect, true, "4728e504aeb16950d03cc22e27d8b2d9", new Class[]{CommonWebFragment.class, View.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "0c9e0fd53151026fb832f3763f666c5a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "0c9e0fd53151026fb832f3763f666c5a", new Class[0], Void.TYPE);
        } else {
            // The log fields are the search cid and click-action strings, the search text or ""
            // when searchData is null, and the page url.
            AnalyseUtils.mge(new String[]{fragment.getString(R.string.mge_webview_search_cid), fragment.getString(R.string.mge_webview_search_act_click), fragment.searchData == null ? "" : fragment.searchData.searchText, fragment.url});

            // Intent for the "search" path appended to the URI from UriUtils.uriBuilder, sent with
            // the standard search action.
            Intent searchIntent = IntentUtils.createIntent(UriUtils.uriBuilder()
                    .appendPath("search")
                    .build());
            searchIntent.setAction("android.intent.action.SEARCH");
            if (fragment.searchData != null) {
                if (!TextUtils.isEmpty(fragment.searchData.searchFrom)) {
                    searchIntent.putExtra("search_from", fragment.searchData.searchFrom);
                }
                // Only all-digit ids become a category extra: "123" puts 123L under "search_cate",
                // while "abc" fails the pattern and adds nothing; a parse result of -1, the
                // default passed in, also adds nothing.
                if (!TextUtils.isEmpty(fragment.searchData.searchCateId) && fragment.searchData.searchCateId.matches("[0-9]*")) {
                    long searchCateId = NumberUtils.parseLong(fragment.searchData.searchCateId, -1L);
                    if (searchCateId != -1) {
                        searchIntent.putExtra("search_cate", searchCateId);
                    }
                }
            }
            fragment.startActivity(searchIntent);
        }
    }

    /**
     * Finishes the host activity only while the fragment is added, since getActivity is null once
     * it is detached.
     */
    public static void onCloseClick(CommonWebFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[]{fragment, view}, null, changeQuickRedirect, true, "561bdee3648218da1a3f312cafda929e", 4611686018427387904L, new Class[]{CommonWebFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, view}, null, changeQuickRedirect, true, "561bdee3648218da1a3f312cafda929e", new Class[]{CommonWebFragment.class, View.class}, Void.TYPE);
        } else if (fragment.isAdded()) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cef2e98e263c16d76b648dc4e6e946a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5cef2e98e263c16d76b648dc4e6e946a", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            bus.unregister(this);
        }
    }

    /**
     * Every URL, whatever its scheme, goes to handleUri, and true is returned to report the load
     * as handled.
     */
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (PatchProxy.isSupport(new Object[]{view, url}, this, changeQuickRedirect, false, "130cd7b5bc91ce940c83687df13a6dbe", 4611686018427387904L, new Class[]{WebView.class, String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, url}, this, changeQuickRedirect, false, "130cd7b5bc91ce940c83687df13a6dbe", new Class[]{WebView.class, String.class}, Boolean.TYPE)).booleanValue();
        } else {
            handleUri(Uri.parse(url));
            return true;
        }
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (PatchProxy.isSupport(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, "a06ac1d83ab24b1d9cccbf9526771435", 4611686018427387904L, new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, url, favicon}, this, changeQuickRedirect, false, "a06ac1d83ab24b1d9cccbf9526771435", new Class[]{WebView.class, String.class, Bitmap.class}, Void.TYPE);
        } else {
            Uri uri = Uri.parse(url);
            // Intercepts only URLs whose lowercased scheme is in HybridUrlRules.allowedSchemes,
            // that are hierarchical and that have no "f" query value: "HTTPS" lowercases to
            // "https", and a URL carrying f=1 is left to load. String.valueOf turns a null scheme
            // into "null" so toLowerCase cannot throw, and isHierarchical is tested first because
            // getQueryParameter throws on opaque URIs such as "mailto:x".
            if (uri != null && HybridUrlRules.allowedSchemes.contains(String.valueOf(uri.getScheme()).toLowerCase()) && uri.isHierarchical() && TextUtils.isEmpty(uri.getQueryParameter("f"))) {
                // Loading stops before handleUri takes the URL, so the WebView does not keep
                // loading it in parallel.
                view.stopLoading();
                handleUri(Uri.parse(url));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{menu, inflater}, this, changeQuickRedirect, false, "cc600ec42f6d272e83bc23d5b81461e2", 4611686018427387904L, new Class[]{Menu.class, MenuInflater.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menu, inflater}, this, changeQuickRedirect, false, "cc600ec42f6d272e83bc23d5b81461e2", new Class[]{Menu.class, MenuInflater.class}, Void.TYPE);
        } else {
            // isShowSearch is an int flag: any nonzero value shows the search box.
            if (searchData != null && searchData.isShowSearch != 0) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f881667c974c2dbd09ddd049117cf935", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f881667c974c2dbd09ddd049117cf935", new Class[0], Void.TYPE);
                } else if (getActivity() != null) {
                    // The box is shown through runOnUiThread and only while an activity is
                    // attached; a nested PatchProxy check can replace this step.
                    getActivity().runOnUiThread(() -> showSearchBox(this));
                }
            }
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Logs a search-box show event, then makes the search box visible, caps the title width and
     * copies searchData's text and color into the box's text view; nothing after the log happens
     * if initToolBar has not created the search box.
     */
    public static void showSearchBox(CommonWebFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "1c76db47eaedc5710e281b6ddfd2c5b6", 4611686018427387904L, new Class[]{CommonWebFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "1c76db47eaedc5710e281b6ddfd2c5b6", new Class[]{CommonWebFragment.class}, Void.TYPE);
        } else {
            AnalyseUtils.mge(new String[]{fragment.getString(R.string.mge_webview_search_cid), fragment.getString(R.string.mge_webview_search_act_show), fragment.searchData == null ? "" : fragment.searchData.searchText, fragment.url});
            if (fragment.searchLayout != null) {
                fragment.searchLayout.setVisibility(View.VISIBLE);
                if (fragment.getActionBar() != null && fragment.getActionBar().getCustomView() != null) {
                    ((TextView) fragment.getActionBar().getCustomView().findViewById(R.id.title)).setMaxWidth(BaseConfig.dp2px(86));
                }
                TextView searchText = (TextView) fragment.searchLayout.findViewById(R.id.search_layout_text);
                // searchData must be non-null here; the call in onCreateOptionsMenu checks it
                // first.
                if (!TextUtils.isEmpty(fragment.searchData.searchText)) {
                    searchText.setText(fragment.searchData.searchText);
                }
                // The color applies only when it is "#" followed by exactly six hex digits:
                // "#FF6600" is used, while "#F60" or "#80FF6600" leave the current color.
                if (!TextUtils.isEmpty(fragment.searchData.searchTextColor) && fragment.searchData.searchTextColor.matches("^#[0-9a-fA-F]{6}$")) {
                    searchText.setTextColor(ColorUtils.parseColor(fragment.searchData.searchTextColor, R.color.trip_travel__black5));
                }
            }
        }
    }

}
