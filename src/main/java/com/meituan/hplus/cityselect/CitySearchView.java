/*
 * Builds a horizontal row in code: a FrameLayout that stacks a hint TextView over the EditText,
 * then a clear ImageView that starts gone. The text watcher passes each edit to the
 * OnSearchTextListener. While an OnCustomSearchEditText is set, it also toggles the hint and the
 * clear button and runs showMatches. showMatches filters the cities and shows the matching names
 * in a ListPopupWindow anchored to this view. Picking a name, tapping clear and pressing the
 * search key each call the custom search. Each callback reads its listener field when it fires, so
 * listeners may be set at any time.
 */
package com.meituan.hplus.cityselect;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.sankuai.meituan.model.dao.City;

import java.util.ArrayList;
import java.util.List;

/**
 * The search box above a city list: a text field with a hint shown while it is empty and a clear
 * button. Typing tells the text listeners; with a custom search set, the typed text is matched
 * against its cities and the matches are offered below the box, and the search key sends the
 * text.
 */
public class CitySearchView extends LinearLayout {

    /**
     * Gets the raw text watcher callbacks for every edit, whether or not a custom search is set.
     */
    public interface OnSearchTextListener {
        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    /**
     * The city search this box drives: it gets the picked city, the clear tap and the text sent
     * with the search key. It supplies the cities to match when setAllData was given null.
     */
    public interface OnCustomSearchEditText {
        void onSelected(City city);

        void onSearchCancel();

        void onSearch(String text);

        List<City> getAllData();
    }

    private final EditText editText;
    private final TextView hintView;
    private final ImageView clearView;
    private OnSearchTextListener searchTextListener;
    private InOperationModel.fragment focusListener;
    private OnCustomSearchEditText customSearch;
    private List<City> allData;
    /**
     * Created for the first non-empty match list and then reused, so its anchor is set once;
     * afterwards it is only dismissed.
     */
    private ListPopupWindow suggestions;

    public CitySearchView(Activity activity) {
        super(activity);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With width 0 and weight 1 the box takes whatever width the clear button leaves, and the
        // frame lets the hint sit over the field.
        FrameLayout box = new FrameLayout(activity);
        this.editText = new EditText(activity);
        this.editText.setSingleLine(true);
        // Gives the keyboard a search key, which the editor action listener below turns into
        // onSearch.
        this.editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        box.addView(this.editText, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.hintView = new TextView(activity);
        this.hintView.setText(R.string.trip_travel__local_category_search_hint);
        box.addView(this.hintView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        this.clearView = new ImageView(activity);
        this.clearView.setImageResource(R.drawable.trip_travel__ic_edit_text_clear_button);
        this.clearView.setVisibility(GONE);
        addView(this.clearView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing also fires the watcher, so with a custom search the hint returns, the
                // button hides and the popup closes before onSearchCancel runs.
                editText.setText("");
                if (customSearch != null) {
                    customSearch.onSearchCancel();
                }
            }
        });
        this.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchTextListener != null) {
                    searchTextListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint, the clear button and the suggestions follow the text only when a
                // custom search is set; without one they are left as they are.
                if (customSearch != null) {
                    hintView.setVisibility(TextUtils.isEmpty(s) ? VISIBLE : GONE);
                    setClearVisible(!TextUtils.isEmpty(s));
                    // The text is trimmed only for matching, so typing "   " hides the hint and
                    // shows the clear button but passes an empty string, which closes the popup.
                    showMatches(s.toString().trim());
                }
                // Runs after the custom search handling, so the listener sees the hint and the
                // popup already updated.
                if (searchTextListener != null) {
                    searchTextListener.afterTextChanged(s);
                }
            }
        });
        this.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (focusListener != null) {
                    focusListener.onSearchFocusChange(v, hasFocus);
                }
            }
        });
        this.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed, and only with a custom search; returning
                // false lets the EditText handle any other action itself.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && customSearch != null) {
                    customSearch.onSearch(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnSearchTextListener(OnSearchTextListener listener) {
        this.searchTextListener = listener;
    }

    public void setSearchFocusChangeListerner(InOperationModel.fragment listener) {
        this.focusListener = listener;
    }

    public void setOnCustomSearchEditText(OnCustomSearchEditText customSearch) {
        this.customSearch = customSearch;
    }

    /**
     * Adds this watcher next to the built-in one instead of replacing it.
     */
    public void setSearchTextWatcher(TextWatcher watcher) {
        this.editText.addTextChangedListener(watcher);
    }

    /** The cities the typed text is matched against; null asks the custom search each time. */
    public void setAllData(List<City> allData) {
        this.allData = allData;
    }

    public void setClearVisible(boolean visible) {
        this.clearView.setVisibility(visible ? VISIBLE : GONE);
    }

    public View getHintView() {
        return this.hintView;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        }
    }

    /**
     * Offers the cities whose name contains the text; a tap on one hands it to the custom search.
     */
    private void showMatches(String text) {
        // A list from setAllData takes precedence; otherwise the custom search is asked, which is
        // safe here because this runs only while customSearch is set.
        List<City> data = this.allData != null ? this.allData : this.customSearch.getAllData();
        final List<City> matches = new ArrayList<>();
        // Matching is a case-sensitive substring test, so "jing" matches "Beijing" but "bei" does
        // not; null cities and cities without a name are skipped.
        if (!TextUtils.isEmpty(text) && data != null) {
            for (City city : data) {
                if (city != null && city.name != null && city.name.contains(text)) {
                    matches.add(city);
                }
            }
        }
        // Empty text or no match closes any open popup but keeps it for reuse.
        if (matches.isEmpty()) {
            if (this.suggestions != null) {
                this.suggestions.dismiss();
            }
            return;
        }
        // Names follow match order, so a row position indexes straight into matches.
        List<String> names = new ArrayList<>();
        for (City city : matches) {
            names.add(city.name);
        }
        if (this.suggestions == null) {
            this.suggestions = new ListPopupWindow(getContext());
            this.suggestions.setAnchorView(this);
        }
        this.suggestions.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // The listener is replaced on every edit so that it captures this edit's matches.
        this.suggestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                suggestions.dismiss();
                customSearch.onSelected(matches.get(position));
            }
        });
        // Showing needs a window; while the view is detached the adapter still updates but the
        // popup stays hidden.
        if (getWindowToken() != null) {
            this.suggestions.show();
        }
    }
}
