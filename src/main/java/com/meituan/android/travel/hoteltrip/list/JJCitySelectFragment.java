/*
 * A city picker fragment: it loads nearby-place tag groups and the full city list together, shows
 * the tags as list header blocks above an alphabetical city list with a letter bar and an overlay
 * letter, and hands the chosen city back to the host activity as its result. onCreate reads the
 * arguments, onActivityCreated adds the current/selected city header and calls onRetry, and
 * onRetry zips two requests into a SelectionResult that bindTagsAndCities turns into header
 * blocks, list rows and bar letters on the main thread. Every pick path ends in returnSelectedCity
 * with a source code from 1 to 4. The scroll listener, the letter listener and the delayed
 * hideOverlayTask on the shared handler coordinate through the scrolling, letterTouching and
 * suppressScrollSync flags.
 */
package com.meituan.android.travel.hoteltrip.list;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ui.widget.QuickAlphabeticBar;
import com.meituan.android.travel.R;
import com.meituan.android.travel.city.BaseCitySelectFragment;
import com.meituan.android.travel.city.block.TravelHeaderBlock;
import com.meituan.android.travel.hoteltrip.list.retrofit.JJBeans;
import com.meituan.android.travel.hoteltrip.list.retrofit.TripListApi;
import com.meituan.hplus.cityselect.CitySearchView;
import com.meituan.hplus.cityselect.callback.SearchBoxDecorator;
import com.meituan.hplus.cityselect.widget.MtEditTextWithClearButton;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberParser;
import com.sankuai.meituan.model.dao.City;
import com.sankuai.model.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * Most method bodies here open with the same PatchProxy check: when isSupport returns true, the
 * call goes to accessDispatch and the normal body is skipped, so any field that body would set
 * stays unset. The inherited indexTitles, sectionPositions, positionOffset, adapter and cities are
 * read by the listeners below, which are attached or fed letters only after bindTagsAndCities has
 * set up the city list.
 */
public class JJCitySelectFragment extends BaseCitySelectFragment {
    /**
     * Passed to the PatchProxy checks of this class's own methods; each nested class holds its own
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied from the fragment arguments in onCreate only when the key is present, otherwise null;
     * sessionId also keys the nearby-place request and is parsed into the id returned when the
     * current city is tapped.
     */
    private String sessionId;
    private String sessionName;
    /**
     * The selectId/selectName pair drives the second header entry, which is hidden when selectName
     * is empty or the pair equals the session pair.
     */
    private String selectId;
    private String selectName;
    /**
     * Put into the result only on the selected-city header path, and only when non-empty there.
     */
    private String districtId;
    /**
     * Created in createHeaderView; the listeners null-check it in onScroll only, so the letter
     * listener and the text watcher assume it already exists.
     */
    protected CitySearchView searchView;

    /**
     * Both views are created in createFloatView; the bar's letters are filled later from
     * indexTitles in bindTagsAndCities.
     */
    protected QuickAlphabeticBar alphaBar;
    protected TextView overlayText;
    /**
     * Created in onCreate and used only to post and cancel hideOverlayTask; pending posts are
     * removed in onDestroy.
     */
    private Handler handler;
    /**
     * Holds the current/selected city header inflated in onActivityCreated; setHeadersCollapsed
     * removes and re-adds it together with the tag blocks.
     */
    private View headerView;
    /**
     * Value from the last setHeadersCollapsed call; toggleHeaderView removes headers only while
     * this is still false, so collapsing twice does not try to remove them twice.
     */
    private boolean headersCollapsed;
    /**
     * Set by onRetry and unsubscribed in onDestroy when still active.
     */
    private Subscription subscription;
    /**
     * Rebuilt empty on each bind and filled only with blocks whose tag has places, which are the
     * same blocks added as list headers.
     */
    private List<TravelHeaderBlock> headerBlocks;
    /**
     * When false, both listeners hide the overlay instead of showing the current letter.
     */
    private boolean letterIndexEnabled;
    /**
     * While true, the scroll listener neither schedules the overlay hide nor updates the overlay
     * text.
     */
    private boolean suppressScrollSync;
    /**
     * True from the first letter change until the finger lifts off the bar, so list scrolling
     * caused by the letter jump cannot overwrite the overlay text.
     */
    private boolean letterTouching;
    /**
     * True whenever the list's scroll state is anything other than idle (0).
     */
    private boolean scrolling;
    private LayoutInflater inflater;
    protected boolean alphaEnabled;
    /**
     * Attached to the alphabet bar in createFloatView; the index it receives must line up with
     * both indexTitles and sectionPositions.
     */
    public QuickAlphabeticBar.OnTouchingLetterChangedListener letterChangeListener;
    /**
     * Hides the overlay letter; always scheduled 500 ms ahead through the handler after removing
     * any earlier post.
     */
    private Runnable hideOverlayTask;
    /**
     * Attached to the list in bindTagsAndCities only after the city list exists.
     */
    public AbsListView.OnScrollListener scrollListener;

    /**
     * Only sets defaults and builds the three listeners; they read fields such as handler (made in
     * onCreate) and overlayText (made in createFloatView), so they must not fire before those
     * lifecycle steps.
     */
    public JJCitySelectFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "228818e86569bfdfa776765b97edcae3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "228818e86569bfdfa776765b97edcae3", new Class[0], Void.TYPE);
        } else {
            this.letterIndexEnabled = true;
            this.letterTouching = false;
            this.scrolling = false;
            this.alphaEnabled = true;
            // On each letter change, shows indexTitles[i] in the overlay and jumps the list to
            // sectionPositions[i]; for example, with sectionPositions [3, 10, 25] and i = 1, the
            // list selects row 10.
            this.letterChangeListener = new QuickAlphabeticBar.OnTouchingLetterChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onTouchingLetterChanged(int i) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "381436cd3db90c009fc6a54efc70a76d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "381436cd3db90c009fc6a54efc70a76d", new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    JJCitySelectFragment.this.searchView.hideSoftInput();
                    // Set before setSelection below, so the onScroll calls caused by the jump skip
                    // their own overlay update.
                    JJCitySelectFragment.this.letterTouching = true;
                    JJCitySelectFragment.this.overlayText.setText((CharSequence) JJCitySelectFragment.this.indexTitles.get(i));
                    // With the letter index off, the overlay is hidden even though its text was
                    // just set; otherwise it is made visible if it was gone.
                    if (!JJCitySelectFragment.this.letterIndexEnabled) {
                        JJCitySelectFragment.this.overlayText.setVisibility(View.GONE);
                    } else if (JJCitySelectFragment.this.overlayText.getVisibility() == View.GONE) {
                        JJCitySelectFragment.this.overlayText.setVisibility(View.VISIBLE);
                    }
                    JJCitySelectFragment.this.getListView().setSelection(JJCitySelectFragment.this.sectionPositions.get(i).intValue());
                }

                // Runs when the finger leaves the bar: clears the drag flag and restarts the 500
                // ms hide timer, removing any earlier post first so only one hide is pending and a
                // late touch gets the full delay.
                public final void onActionUp() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be24b653bd25c5e115f3994baea1d257", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be24b653bd25c5e115f3994baea1d257", new Class[0], Void.TYPE);
                        return;
                    }
                    JJCitySelectFragment.this.letterTouching = false;
                    JJCitySelectFragment.this.handler.removeCallbacks(JJCitySelectFragment.this.hideOverlayTask);
                    JJCitySelectFragment.this.handler.postDelayed(JJCitySelectFragment.this.hideOverlayTask, 500);
                }
            };
            this.hideOverlayTask = new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50ee3a403c5616fdda8fcfcc54305aeb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50ee3a403c5616fdda8fcfcc54305aeb", new Class[0], Void.TYPE);
                    } else if (JJCitySelectFragment.this.overlayText != null) {
                        JJCitySelectFragment.this.overlayText.setVisibility(View.GONE);
                    }
                }
            };
            this.scrollListener = new AbsListView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onScrollStateChanged(AbsListView absListView, int i) {
                    boolean z = false;
                    if (PatchProxy.isSupport(new Object[]{absListView, new Integer(i)}, this, changeQuickRedirect, false, "f64ca7fcf0a244c8ae9cc07517cd18ab", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{absListView, new Integer(i)}, this, changeQuickRedirect, false, "f64ca7fcf0a244c8ae9cc07517cd18ab", new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // State 0 is the idle state; for example, state 1 gives z = false and so
                    // scrolling = true.
                    if (i == 0) {
                        z = true;
                    }
                    JJCitySelectFragment.this.scrolling = true ^ z;
                    if (!JJCitySelectFragment.this.suppressScrollSync && !JJCitySelectFragment.this.letterTouching && i == 0) {
                        JJCitySelectFragment.this.handler.removeCallbacks(JJCitySelectFragment.this.hideOverlayTask);
                        JJCitySelectFragment.this.handler.postDelayed(JJCitySelectFragment.this.hideOverlayTask, 500);
                    }
                }

                @Override
                public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
                    if (PatchProxy.isSupport(new Object[]{absListView, new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, "0e970152307732cb998fe1d0725c0041", 4611686018427387904L, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{absListView, new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, "0e970152307732cb998fe1d0725c0041", new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Any scroll callback while the list is not idle dismisses the soft keyboard,
                    // so dragging the list also closes the search input.
                    if (JJCitySelectFragment.this.scrolling && JJCitySelectFragment.this.searchView != null) {
                        JJCitySelectFragment.this.searchView.hideSoftInput();
                    }
                    if (!JJCitySelectFragment.this.suppressScrollSync && !JJCitySelectFragment.this.letterTouching && JJCitySelectFragment.this.adapter != null && JJCitySelectFragment.this.scrolling && JJCitySelectFragment.this.overlayText != null) {
                        if (JJCitySelectFragment.this.letterIndexEnabled) {
                            // Shows indexTitles[i4 - 1] for the section i4 whose start is past the
                            // first visible row plus positionOffset, while the previous section
                            // starts at or before that row. For example, with sectionPositions [0,
                            // 5, 12], positionOffset 2 and first visible row 6: i4 = 1 fails (5 >
                            // 8 is false) and i4 = 2 passes (12 > 8 and 6 >= 5), so indexTitles[1]
                            // is shown.
                            for (int i4 = 0; i4 < JJCitySelectFragment.this.sectionPositions.size(); i4++) {
                                if (JJCitySelectFragment.this.sectionPositions.get(i4).intValue() > i + JJCitySelectFragment.this.positionOffset && i4 > 0 && i >= JJCitySelectFragment.this.sectionPositions.get(i4 - 1).intValue()) {
                                    JJCitySelectFragment.this.overlayText.setText((CharSequence) JJCitySelectFragment.this.indexTitles.get(i4 - 1));
                                    if (JJCitySelectFragment.this.overlayText.getVisibility() == View.GONE) {
                                        JJCitySelectFragment.this.overlayText.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // Returns so the hide below is reached only when the letter index is
                            // disabled.
                            return;
                        }
                        JJCitySelectFragment.this.overlayText.setVisibility(View.GONE);
                    }
                }
            };
        }
    }

    /**
     * Arguments are read in onCreate under the string keys sessionId, sessionName, selectId,
     * selectName and districtId.
     */
    public static JJCitySelectFragment newInstance(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "6238451441029501081e45e408ed7f9c", 4611686018427387904L, new Class[]{Bundle.class}, JJCitySelectFragment.class)) {
            return (JJCitySelectFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "6238451441029501081e45e408ed7f9c", new Class[]{Bundle.class}, JJCitySelectFragment.class);
        }
        JJCitySelectFragment juJinCitySelectFragment = new JJCitySelectFragment();
        juJinCitySelectFragment.setArguments(bundle);
        return juJinCitySelectFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "ad780c2894fc10172b56ab9a71e576a3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "ad780c2894fc10172b56ab9a71e576a3", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Each key is copied only when present, so a missing key leaves its field null, and later
        // TextUtils checks treat that null as empty.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            if (arguments.containsKey("sessionId")) {
                this.sessionId = arguments.getString("sessionId");
            }
            if (arguments.containsKey("sessionName")) {
                this.sessionName = arguments.getString("sessionName");
            }
            if (getArguments().containsKey("selectId")) {
                this.selectId = arguments.getString("selectId");
            }
            if (getArguments().containsKey("selectName")) {
                this.selectName = arguments.getString("selectName");
            }
            if (getArguments().containsKey("districtId")) {
                this.districtId = arguments.getString("districtId");
            }
        }
        // The inflater is registered with Transformer and then kept for inflating the city header,
        // the alphabet bar and the overlay.
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        Transformer.collectInflater("com.meituan.android.travel.hoteltrip.list.JJCitySelectFragment", layoutInflater);
        this.inflater = layoutInflater;
        // A no-argument Handler binds to the looper of the calling thread, here the one running
        // onCreate, which is where hideOverlayTask then runs.
        this.handler = new Handler();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9b3794c390dd94f7b6667a7e190ad395", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9b3794c390dd94f7b6667a7e190ad395", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        // This second check guards only the header-building block; onRetry below runs on either
        // branch.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4eb5238a88f71a6d5409b028836d097b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4eb5238a88f71a6d5409b028836d097b", new Class[0], Void.TYPE);
        } else {
            this.headerView = this.inflater.inflate(R.layout.trip_travel__jj_city_headview, null);
            TextView textView = (TextView) this.headerView.findViewById(R.id.current_city_name);
            textView.setText(this.sessionName);
            textView.setSelected(true);
            // Tapping the current city returns it with source 1.
            textView.setOnClickListener(view -> onCurrentCityClick(this, view));
            TextView textView2 = (TextView) this.headerView.findViewById(R.id.select_city);
            TextView textView3 = (TextView) this.headerView.findViewById(R.id.select_city_name);
            // Both id and name must match for the selected city to count as the current one;
            // TextUtils.equals treats two nulls as equal. For example, sessionId "10" with
            // selectId "10" and equal names hides the second entry.
            boolean z = TextUtils.equals(this.sessionId, this.selectId) && TextUtils.equals(this.sessionName, this.selectName);
            if (TextUtils.isEmpty(this.selectName) || z) {
                textView2.setVisibility(View.GONE);
                textView3.setSelected(false);
                textView3.setVisibility(View.GONE);
            } else {
                textView2.setVisibility(View.VISIBLE);
                textView3.setVisibility(View.VISIBLE);
                textView3.setText(this.selectName);
                textView3.setSelected(true);
                // Tapping the selected city returns it with source 2, the path that can carry
                // districtId.
                textView3.setOnClickListener(view -> onSelectCityClick(this, view));
            }
            getListView().addHeaderView(this.headerView);
        }
        onRetry();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6546a12f97bb989e29bcbb060fd4d8b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6546a12f97bb989e29bcbb060fd4d8b2", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.hideOverlayTask);
        }
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public final void sortCities(List<City> list) {
    }

    @Override
    public final View createFloatView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a669e1d60987e924737686524cf80fff", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a669e1d60987e924737686524cf80fff", new Class[0], View.class);
        }
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated with the frame as parent so layout params resolve against it, but not attached
        // until addView below.
        this.alphaBar = (QuickAlphabeticBar) this.inflater.inflate(R.layout.citylist_alphabar, (ViewGroup) frameLayout, false);
        this.alphaBar.setTextSizeAndColor(getResources().getColor(R.color.city_alpha_text_color), 30);
        this.alphaBar.setOnTouchingLetterChangedListener(this.letterChangeListener);
        this.overlayText = (TextView) this.inflater.inflate(R.layout.alpha_overlay, (ViewGroup) frameLayout, false);
        frameLayout.addView(this.alphaBar);
        frameLayout.addView(this.overlayText);
        return frameLayout;
    }

    @Override
    public final View createHeaderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36a8dcd923feec813f2b41294dfcf54e", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36a8dcd923feec813f2b41294dfcf54e", new Class[0], View.class);
        }
        this.searchView = new CitySearchView(getActivity());
        // This inner check guards only the callback wiring; the search view is still returned on
        // either branch.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "86cf4cac65dd56918c09f76ee010e4bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "86cf4cac65dd56918c09f76ee010e4bc", new Class[0], Void.TYPE);
        } else {
            this.searchView.setOnCustomSearchEditText(new CitySearchView.OnCustomSearchEditText() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Orders places by English name, names not starting with a latin letter first
                class PlaceNameComparator implements Comparator {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    PlaceNameComparator() {
                    }

                    @Override
                    public final int compare(Object obj, Object obj2) {
                        JJBeans.JJAroudPlace jJAroudPlace = (JJBeans.JJAroudPlace) obj;
                        JJBeans.JJAroudPlace jJAroudPlace2 = (JJBeans.JJAroudPlace) obj2;
                        if (PatchProxy.isSupport(new Object[]{jJAroudPlace, jJAroudPlace2}, this, changeQuickRedirect, false, "5ecf32d6f0749af2b24d1ed6b737c41f", 4611686018427387904L, new Class[]{Comparable.class, Comparable.class}, Integer.TYPE)) {
                            return ((Integer) PatchProxy.accessDispatch(new Object[]{jJAroudPlace, jJAroudPlace2}, this, changeQuickRedirect, false, "5ecf32d6f0749af2b24d1ed6b737c41f", new Class[]{Comparable.class, Comparable.class}, Integer.TYPE)).intValue();
                        }
                        // When both pinyin strings exist, a first string whose lowercased first
                        // character is outside a–z sorts first, and otherwise a second such string
                        // sorts first.
                        if (!(jJAroudPlace.pinyin == null || jJAroudPlace2.pinyin == null)) {
                            char charAt = jJAroudPlace.pinyin.toLowerCase().charAt(0);
                            char charAt2 = jJAroudPlace2.pinyin.toLowerCase().charAt(0);
                            if (!(charAt >= 'a' && charAt <= 'z')) {
                                return -1;
                            }
                            if (!(charAt2 >= 'a' && charAt2 <= 'z')) {
                                return 1;
                            }
                        }
                        // If either pinyin is null, nulls sort before non-null values and two
                        // nulls compare equal; otherwise the case-sensitive String.compareTo
                        // decides, for example "beijing" before "shanghai".
                        if (jJAroudPlace.pinyin == null || jJAroudPlace2.pinyin == null) {
                            return jJAroudPlace.pinyin == null ? (jJAroudPlace2.pinyin == null ? 0 : -1) : 1;
                        }
                        return jJAroudPlace.pinyin.compareTo(jJAroudPlace2.pinyin);
                    }
                }

                @Override
                public final void onSelected(City city) {
                    if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, "b0216016520b062be52b13ed57db9d7b", 4611686018427387904L, new Class[]{City.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, "b0216016520b062be52b13ed57db9d7b", new Class[]{City.class}, Void.TYPE);
                    } else {
                        JJCitySelectFragment.this.returnSelectedCity(city, 4);
                    }
                }

                @Override
                public final void onSearchCancel() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d40695ae0982908535372ac626cfc878", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d40695ae0982908535372ac626cfc878", new Class[0], Void.TYPE);
                    }
                }

                @Override
                public final void onSearch(String str) {
                    if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "a2d07b66a0321ef1480a6ebbf38b5dc1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "a2d07b66a0321ef1480a6ebbf38b5dc1", new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // Before the city list has loaded, cities is null and a search does nothing.
                    if (JJCitySelectFragment.this.cities == null) {
                        return;
                    }
                    for (City city : JJCitySelectFragment.this.cities) {
                        if (city != null && TextUtils.equals(city.name, str) && city.id > 0) {
                            JJCitySelectFragment.this.returnSelectedCity(city, 4);
                            return;
                        }
                    }
                }

                @Override
                public final List<City> getAllData() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "888f31f928ab1b36c2a71646b29c3b8c", 4611686018427387904L, new Class[0], List.class)) {
                        return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "888f31f928ab1b36c2a71646b29c3b8c", new Class[0], List.class);
                    }
                    List<City> copyOnWriteArrayList = new CopyOnWriteArrayList<>();
                    if (JJCitySelectFragment.this.cities == null) {
                        return copyOnWriteArrayList;
                    }
                    for (City city : JJCitySelectFragment.this.cities) {
                        JJBeans.JJAroudPlace jJAroudPlace = new JJBeans.JJAroudPlace();
                        jJAroudPlace.name = city.name;
                        jJAroudPlace.displayName = city.name;
                        jJAroudPlace.id = city.id;
                        jJAroudPlace.cityId = city.id;
                        copyOnWriteArrayList.add(jJAroudPlace);
                    }
                    Collections.sort(copyOnWriteArrayList, new PlaceNameComparator());
                    return copyOnWriteArrayList;
                }
            });
            this.searchView.setSearchTextWatcher(new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void afterTextChanged(Editable editable) {
                }

                @Override
                public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    if (PatchProxy.isSupport(new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, "a7c1be1d1354499aac9ec0488f4a8a62", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, "a7c1be1d1354499aac9ec0488f4a8a62", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    }
                }

                // Non-empty search text makes any touch on the list close the keyboard; clearing
                // the text removes that listener only when selectName is non-empty, and otherwise
                // the listener stays.
                @Override
                public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    if (PatchProxy.isSupport(new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, "1aa56030c88511c0fef45e1268fb606e", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{charSequence, new Integer(i), new Integer(i2), new Integer(i3)}, this, changeQuickRedirect, false, "1aa56030c88511c0fef45e1268fb606e", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    } else if (!TextUtils.isEmpty(charSequence)) {
                        JJCitySelectFragment.this.getListView().setOnTouchListener(new View.OnTouchListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final boolean onTouch(View view, MotionEvent motionEvent) {
                                if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "f48e5ef14975093093a8f6e15d47d62a", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "f48e5ef14975093093a8f6e15d47d62a", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                                }
                                JJCitySelectFragment.this.searchView.hideSoftInput();
                                // Returning false lets the touch carry on to the list, so
                                // scrolling and row clicks still work.
                                return false;
                            }
                        });
                    } else if (!TextUtils.isEmpty(JJCitySelectFragment.this.selectName)) {
                        JJCitySelectFragment.this.getListView().setOnTouchListener(null);
                    }
                }
            });
        }
        return this.searchView;
    }

    /**
     * Builds a City from the session arguments and returns it with source 1; sessionId is parsed
     * with -1 as the fallback value, which returnSelectedCity then rejects, so the tap has no
     * effect.
     */
    public static void onCurrentCityClick(JJCitySelectFragment juJinCitySelectFragment, View view) {
        if (PatchProxy.isSupport(new Object[]{juJinCitySelectFragment, view}, null, changeQuickRedirect, true, "dd86b7d15bb811a039da1dfc9e8e1cbf", 4611686018427387904L, new Class[]{JJCitySelectFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{juJinCitySelectFragment, view}, null, changeQuickRedirect, true, "dd86b7d15bb811a039da1dfc9e8e1cbf", new Class[]{JJCitySelectFragment.class, View.class}, Void.TYPE);
            return;
        }
        City city = new City();
        city.id = NumberParser.parseLong(juJinCitySelectFragment.sessionId, -1L);
        city.name = juJinCitySelectFragment.sessionName;
        juJinCitySelectFragment.returnSelectedCity(city, 1);
    }

    /**
     * Uses a JJAroudPlace instead of a plain City so districtId can travel with the result; source
     * 2 is one of the two sources for which returnSelectedCity copies districtId into the bundle.
     */
    public static void onSelectCityClick(JJCitySelectFragment juJinCitySelectFragment, View view) {
        if (PatchProxy.isSupport(new Object[]{juJinCitySelectFragment, view}, null, changeQuickRedirect, true, "0a701dc85a9828f67f0b1bc9d84f7ce3", 4611686018427387904L, new Class[]{JJCitySelectFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{juJinCitySelectFragment, view}, null, changeQuickRedirect, true, "0a701dc85a9828f67f0b1bc9d84f7ce3", new Class[]{JJCitySelectFragment.class, View.class}, Void.TYPE);
            return;
        }
        JJBeans.JJAroudPlace jJAroudPlace = new JJBeans.JJAroudPlace();
        ((City) jJAroudPlace).id = NumberParser.parseLong(juJinCitySelectFragment.selectId, -1L);
        // An empty districtId is left unset on the place, and whatever value the field already
        // holds is what reaches the bundle.
        if (!TextUtils.isEmpty(juJinCitySelectFragment.districtId)) {
            jJAroudPlace.districtId = juJinCitySelectFragment.districtId;
        }
        ((City) jJAroudPlace).name = juJinCitySelectFragment.selectName;
        juJinCitySelectFragment.returnSelectedCity(jJAroudPlace, 2);
    }

    @Override
    public final void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55805a6d80601d293de0f482d3bcd235", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55805a6d80601d293de0f482d3bcd235", new Class[0], Void.TYPE);
            return;
        }
        showState(1);
        this.subscription = Observable.zip(TripListApi.getAroundPlaces2(this.sessionId).onErrorReturn(JJCitySelectFragment::defaultTagsOnError), TripListApi.getCities().onErrorReturn(JJCitySelectFragment::defaultCitiesOnError), new Func2<List<JJBeans.JJAroudTags>, List<City>, SelectionResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SelectionResult call(List<JJBeans.JJAroudTags> list, List<City> list2) {
                if (PatchProxy.isSupport(new Object[]{list, list2}, this, changeQuickRedirect, false, "59bef841cbe4d5f6f214a71128f40439", 4611686018427387904L, new Class[]{List.class, List.class}, SelectionResult.class)) {
                    return (SelectionResult) PatchProxy.accessDispatch(new Object[]{list, list2}, this, changeQuickRedirect, false, "59bef841cbe4d5f6f214a71128f40439", new Class[]{List.class, List.class}, SelectionResult.class);
                }
                SelectionResult selectionResult = new SelectionResult();
                selectionResult.tags = list;
                selectionResult.cities = list2;
                return selectionResult;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<SelectionResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(SelectionResult selectionResult) {
                if (PatchProxy.isSupport(new Object[]{selectionResult}, this, changeQuickRedirect, false, "8059331265edd814a01383e4b0dce5db", 4611686018427387904L, new Class[]{SelectionResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{selectionResult}, this, changeQuickRedirect, false, "8059331265edd814a01383e4b0dce5db", new Class[]{SelectionResult.class}, Void.TYPE);
                } else if (JJCitySelectFragment.this.isAdded()) {
                    JJCitySelectFragment.this.bindTagsAndCities(selectionResult.tags, selectionResult.cities);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable throwable) {
            }
        });
    }

    /**
     * Error fallback for the tags request; the null it returns reaches bindTagsAndCities as the
     * tag list.
     */
    public static List defaultTagsOnError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "328d479d9f910d0dd715c88e15d76e3f", 4611686018427387904L, new Class[]{Throwable.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "328d479d9f910d0dd715c88e15d76e3f", new Class[]{Throwable.class}, List.class);
        }
        return null;
    }

    /**
     * Error fallback for the city request; the null it returns reaches bindTagsAndCities as the
     * city list.
     */
    public static List defaultCitiesOnError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "627e70d028c32515f20a7b02f336879e", 4611686018427387904L, new Class[]{Throwable.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "627e70d028c32515f20a7b02f336879e", new Class[]{Throwable.class}, List.class);
        }
        return null;
    }

    /**
     * Adds one header block per tag with places, records the header count, then stores the cities,
     * builds the city list, attaches the scroll listener, keeps the search data in step with the
     * adapter and feeds the bar its letters. Shows state 3 when cities are missing or both lists
     * are empty.
     */
    private void bindTagsAndCities(List<JJBeans.JJAroudTags> list, List<City> list2) {
        if (PatchProxy.isSupport(new Object[]{list, list2}, this, changeQuickRedirect, false, "210e4687755257de0d22b3b97f2e77ef", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, list2}, this, changeQuickRedirect, false, "210e4687755257de0d22b3b97f2e77ef", new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }
        this.headerBlocks = new ArrayList();
        if (!CollectionUtils.isEmpty(list)) {
            showState(0);
            // Computed once over all tags, so every block uses the same title rule: shortened
            // titles for all or full titles for all.
            boolean hasLongTitle = hasLongTitle(list);
            for (JJBeans.JJAroudTags juJinCitySelectFragment_JJAroudTags : list) {
                // Each tag gets its own new TravelHeaderBlock; addTagBlock drops tags without
                // places, so fewer blocks than tags can be added.
                addTagBlock(true, hasLongTitle, new TravelHeaderBlock(getActivity()), juJinCitySelectFragment_JJAroudTags);
            }
            getListView().setAdapter(null);
            getListView().setVisibility(View.VISIBLE);
        }
        // Read after the tag blocks are added, so it counts the city header plus every tag block;
        // for example, one city header and three blocks give 4, the offset the scroll listener
        // adds to the first visible row.
        this.positionOffset = getListView().getHeaderViewsCount();
        if (!CollectionUtils.isEmpty(list2)) {
            if (PatchProxy.isSupport(new Object[]{list2}, this, changeQuickRedirect, false, "f5f9486d8bc47c47e2f325e0a55cad97", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list2}, this, changeQuickRedirect, false, "f5f9486d8bc47c47e2f325e0a55cad97", new Class[]{List.class}, Void.TYPE);
            } else {
                if (list2 != null) {
                    this.cities = list2;
                } else {
                    this.cities = new ArrayList();
                }
                if (CollectionUtils.isEmpty(this.cities)) {
                    showState(3);
                } else {
                    setupCityList(list2);
                    // The scroll listener is attached only after setupCityList, so onScroll always
                    // reads the section positions of the current list.
                    getListView().setOnScrollListener(this.scrollListener);
                    if (!(this.searchView == null || this.adapter == null)) {
                        // Whenever the adapter reports a change or invalidation, the search view's
                        // data is reset to the current cities, which keeps search results in step
                        // with the list.
                        this.adapter.registerDataSetObserver(new DataSetObserver() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onChanged() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a80c842c441a0088e7bcc5400c024293", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a80c842c441a0088e7bcc5400c024293", new Class[0], Void.TYPE);
                                    return;
                                }
                                JJCitySelectFragment.this.searchView.setAllData(JJCitySelectFragment.this.cities);
                            }

                            @Override
                            public final void onInvalidated() {
                                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8945d457530101f316a5d1468506c8e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8945d457530101f316a5d1468506c8e7", new Class[0], Void.TYPE);
                                    return;
                                }
                                JJCitySelectFragment.this.searchView.setAllData(JJCitySelectFragment.this.cities);
                            }
                        });
                    }
                    if (this.alphaBar != null) {
                        // The bar's letters come from indexTitles, so bar index i lines up with
                        // indexTitles[i] and sectionPositions[i] in the letter listener.
                        this.alphaBar.setAlphas(this.indexTitles.toArray(new String[this.indexTitles.size()]));
                    }
                }
            }
        }
        // Neither tags nor cities means nothing to show, so state 3 is set.
        if (CollectionUtils.isEmpty(list) && CollectionUtils.isEmpty(list2)) {
            showState(3);
        }
    }

    /**
     * Static helper that collapses (true) or restores (false) the city header and every tag block.
     * The flag is stored last, because toggleHeaderView reads the old value: collapsing twice
     * removes the headers only on the first call.
     */
    public static void setHeadersCollapsed(JJCitySelectFragment juJinCitySelectFragment, boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, juJinCitySelectFragment, changeQuickRedirect, false, "e62d445fa3014a1cf2d377d186e6b0f9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, juJinCitySelectFragment, changeQuickRedirect, false, "e62d445fa3014a1cf2d377d186e6b0f9", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        juJinCitySelectFragment.toggleHeaderView(z, juJinCitySelectFragment.headerView);
        if (!CollectionUtils.isEmpty(juJinCitySelectFragment.headerBlocks)) {
            for (TravelHeaderBlock headerBlock : juJinCitySelectFragment.headerBlocks) {
                juJinCitySelectFragment.toggleHeaderView(z, headerBlock);
            }
        }
        juJinCitySelectFragment.headersCollapsed = z;
    }

    /**
     * Measures each non-empty title with the title paint of a throwaway TravelHeaderBlock against
     * BaseConfig.width minus 40 dp. For example, if the width is 1080 and dp2px(40) gives 120, any
     * title wider than 960 px makes this return true; empty or null input returns false.
     */
    private boolean hasLongTitle(List<JJBeans.JJAroudTags> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "570ea415ca9ea843b4bf724757033480", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "570ea415ca9ea843b4bf724757033480", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        if (!CollectionUtils.isEmpty(list)) {
            TextPaint paint = new TravelHeaderBlock(getActivity()).getTitleTxt().getPaint();
            float width = (float) (BaseConfig.width - BaseConfig.dp2px(40));
            for (JJBeans.JJAroudTags juJinCitySelectFragment_JJAroudTags : list) {
                if (!TextUtils.isEmpty(juJinCitySelectFragment_JJAroudTags.title) && paint.measureText(juJinCitySelectFragment_JJAroudTags.title, 0, juJinCitySelectFragment_JJAroudTags.title.length()) > width) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Turns one tag into a header block: each place gets its City id and name overwritten in place
     * from cityId and displayName. The block is added to headerBlocks and to the list only when
     * the tag is non-null and has places.
     */
    public final void addTagBlock(boolean z, boolean z2, TravelHeaderBlock travelHeaderBlock, JJBeans.JJAroudTags juJinCitySelectFragment_JJAroudTags) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0), travelHeaderBlock, juJinCitySelectFragment_JJAroudTags}, this, changeQuickRedirect, false, "1d3c3714ba78b16653b7f0f167af39aa", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE, TravelHeaderBlock.class, JJBeans.JJAroudTags.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), new Byte(z2 ? (byte) 1 : (byte) 0), travelHeaderBlock, juJinCitySelectFragment_JJAroudTags}, this, changeQuickRedirect, false, "1d3c3714ba78b16653b7f0f167af39aa", new Class[]{Boolean.TYPE, Boolean.TYPE, TravelHeaderBlock.class, JJBeans.JJAroudTags.class}, Void.TYPE);
        } else if (juJinCitySelectFragment_JJAroudTags != null && !CollectionUtils.isEmpty(juJinCitySelectFragment_JJAroudTags.places)) {
            this.headerBlocks.add(travelHeaderBlock);
            travelHeaderBlock.setTitleAndGridTextSize(14);
            travelHeaderBlock.setBackgroundColor(getResources().getColor(R.color.white));
            List<City> arrayList = new ArrayList<>();
            for (JJBeans.JJAroudPlace jJAroudPlace : juJinCitySelectFragment_JJAroudTags.places) {
                // When the place-level check reports support, the id/name copy is skipped for that
                // place, but the place is still added to the block.
                if (PatchProxy.isSupport(new Object[0], jJAroudPlace, JJBeans.JJAroudPlace.changeQuickRedirect, false, "121d607267f01dbdfe4173e02903079a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], jJAroudPlace, JJBeans.JJAroudPlace.changeQuickRedirect, false, "121d607267f01dbdfe4173e02903079a", new Class[0], Void.TYPE);
                } else {
                    ((City) jJAroudPlace).id = jJAroudPlace.cityId;
                    ((City) jJAroudPlace).name = jJAroudPlace.displayName;
                }
                arrayList.add(jJAroudPlace);
            }
            if (!CollectionUtils.isEmpty(arrayList)) {
                // With z2 set, the title is cut at the first of either comma character in the
                // pattern, for example "A,B" becomes "A"; an empty title leaves the block's title
                // unset.
                if (!TextUtils.isEmpty(juJinCitySelectFragment_JJAroudTags.title)) {
                    // Long titles only keep the part before the first comma
                    travelHeaderBlock.setTitle(z2 ? juJinCitySelectFragment_JJAroudTags.title.split("[\uff0c,]")[0] : juJinCitySelectFragment_JJAroudTags.title);
                }
                travelHeaderBlock.setOnClickHeaderCityListener(new TravelHeaderBlock.OnCityClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onCityClicked(City city) {
                        if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, "24073cb41c0c6bda14b8c95daa09bdc0", 4611686018427387904L, new Class[]{City.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, "24073cb41c0c6bda14b8c95daa09bdc0", new Class[]{City.class}, Void.TYPE);
                        } else {
                            // Picks from a tag block return with source 3, which lets a
                            // JJAroudPlace's districtId reach the result.
                            JJCitySelectFragment.this.returnSelectedCity(city, 3);
                        }
                    }
                });
                travelHeaderBlock.setCities(arrayList);
                // Passing false as isSelectable makes ListView treat the block as non-selectable;
                // picks come only through the block's own city listener.
                getListView().addHeaderView(travelHeaderBlock, null, false);
            }
        }
    }

    /**
     * Finishes the host activity with RESULT_OK, carrying the city id as a string under selectedId
     * and the name under selectedName. Cities with an id of 0 or less are ignored and the screen
     * stays open. Source codes: 1 current city, 2 selected header, 3 tag block, 4 search or list
     * row; districtId is added only for 2 or 3 with a JJAroudPlace. For example, id 42 with source
     * 4 gives selectedId "42".
     */
    private void returnSelectedCity(City city, int i) {
        if (PatchProxy.isSupport(new Object[]{city, new Integer(i)}, this, changeQuickRedirect, false, "56a4bf8524f1e8acc82de6570f920105", 4611686018427387904L, new Class[]{City.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city, new Integer(i)}, this, changeQuickRedirect, false, "56a4bf8524f1e8acc82de6570f920105", new Class[]{City.class, Integer.TYPE}, Void.TYPE);
        } else if (city.id > 0) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("selectedId", String.valueOf(city.id));
            bundle.putString("selectedName", city.name);
            if ((i == 2 || i == 3) && (city instanceof JJBeans.JJAroudPlace)) {
                bundle.putString("districtId", ((JJBeans.JJAroudPlace) city).districtId);
            }
            intent.putExtras(bundle);
            // The activity is closed straight after the result is set.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Expanding always calls addHeaderView, while collapsing removes a header only when
     * headersCollapsed is still false; a null view or missing list makes this a no-op.
     */
    private void toggleHeaderView(boolean z, View view) {
        if (!PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, "c715a1a40fd14beba1ff2c43bc519813", 4611686018427387904L, new Class[]{Boolean.TYPE, View.class}, Void.TYPE)) {
            if (!(view == null || getListView() == null)) {
                if (!z) {
                    getListView().addHeaderView(view);
                } else if (!this.headersCollapsed) {
                    getListView().removeHeaderView(view);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, "c715a1a40fd14beba1ff2c43bc519813", new Class[]{Boolean.TYPE, View.class}, Void.TYPE);
        }
    }

    @Override
    public final void onCitySelected(City city) {
        if (PatchProxy.isSupport(new Object[]{city}, this, changeQuickRedirect, false, "189abec613ac0d5563500272b88a78a4", 4611686018427387904L, new Class[]{City.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city}, this, changeQuickRedirect, false, "189abec613ac0d5563500272b88a78a4", new Class[]{City.class}, Void.TYPE);
        } else {
            returnSelectedCity(city, 4);
        }
    }

    /**
     * Pairs the two zipped responses so the subscriber receives both lists in one object; the
     * outer class reads its private fields directly.
     */
    private static final class SelectionResult {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<JJBeans.JJAroudTags> tags;
        private List<City> cities;

        public SelectionResult() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09b38cfea17c3845cb3d0bcae53531ee", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09b38cfea17c3845cb3d0bcae53531ee", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * Gives the search box the trip background drawable, using the fragment's resources, so
     * decorate must only be called while that fragment is attached.
     */
    public static final class SearchBoxBackgroundDecorator implements SearchBoxDecorator {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final JJCitySelectFragment fragment;

        public SearchBoxBackgroundDecorator(JJCitySelectFragment this$0) {
            this.fragment = this$0;
        }

        @Override // com.meituan.hplus.cityselect.callback.SearchBoxDecorator
        public final void decorate(MtEditTextWithClearButton mtEditTextWithClearButton) {
            if (PatchProxy.isSupport(new Object[]{mtEditTextWithClearButton}, this, changeQuickRedirect, false, "ad36b979944ff0a78c7295618e606d10", 4611686018427387904L, new Class[]{MtEditTextWithClearButton.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{mtEditTextWithClearButton}, this, changeQuickRedirect, false, "ad36b979944ff0a78c7295618e606d10", new Class[]{MtEditTextWithClearButton.class}, Void.TYPE);
            } else {
                mtEditTextWithClearButton.setBackground(this.fragment.getResources().getDrawable(R.drawable.trip_travel__jj_city_search_box_bg));
            }
        }
    }
}
