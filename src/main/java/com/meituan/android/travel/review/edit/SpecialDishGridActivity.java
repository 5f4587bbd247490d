/*
 * A review screen where the user picks the special dishes of a place: a grid built from
 * DishManager highlights the names held in selectedTypes, and typing in the search box swaps the
 * grid for a result list fed by a network loader, with a local search and an add row as fallback.
 * The "image_task" extra selects one of two modes. With an image task, picking a dish writes its
 * name into the task's selected category and finishes with the task as the "task" result. Without
 * one, picks toggle entries of selectedTypes, rebuild the grid and clear the search, and the
 * action-bar confirm button returns the list as "result". Every path reads the views bound by
 * initViews, the shared selectedTypes list and the DishManager instance, so onCreate must set
 * these up before any listener can fire.
 */
package com.meituan.android.travel.review.edit;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.singleton.PreferencesSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.review.bean.ReviewCategory;
import com.meituan.android.travel.review.upload.ImageTask;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.android.spawn.task.RequestLoader;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.android.spawn.utils.TaskUtils;
import com.sankuai.meituan.aspect.AspectHelper2;
import com.sankuai.meituan.review.Dish.Dish;
import com.sankuai.meituan.review.Dish.DishManager;
import com.sankuai.meituan.review.Dish.DishSearchAdapter;
import com.sankuai.meituan.review.Dish.DishSearchRequest;
import com.sankuai.meituan.review.Dish.LocalDishAdapter;
import com.sankuai.meituan.review.Dish.OrderReviewSpecialDish;
import com.sankuai.meituan.review.widget.GridAdapter;
import com.sankuai.meituan.review.widget.GridLayoutView;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.Request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SpecialDishGridActivity extends BaseActivity {
    /**
     * Every PatchProxy.isSupport guard in this class passes this field; when a guard reports
     * support, accessDispatch runs in place of the method body and its value, if any, is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EditText searchEditText;
    private LinearLayout searchContainer;
    private LinearLayout dishContainer;
    private RelativeLayout addContainer;
    private TextView dishText;
    private TextView addText;
    private ListView dishList;

    private DishManager dishManager;
    /**
     * Names of the chosen dishes; stays null until addToSelected, removeFromSelected or
     * initIntentData creates it, so readers such as the confirm button and the adapters must
     * accept null.
     */
    private List<String> selectedTypes;
    private ImageTask imageTask;
    /**
     * Set once in onCreate from the presence of the "image_task" extra; selectDish and the
     * confirm-button setup branch on it.
     */
    private boolean hasImageTask;

    /**
     * Grid geometry handed to GridLayoutView in makeGridView each time the grid is rebuilt.
     */
    private int columnCount = 3;
    private int columnSpace = 10;
    private int rowSpace = 5;

    /**
     * Read only by onCreateLoader for "city_id" through the static getPreferences accessor.
     */
    private SharedPreferences preferences = PreferencesSingleton.getPreferences("setting");

    /**
     * The same id is used by restartLoader and destroyLoader, so each keystroke replaces the
     * previous search and clearing the text can stop it.
     */
    public static final int DISH_LOADER_ID = 1001;

    /**
     * Public so the text watcher can pass it to restartLoader; creates the dish search request and
     * routes its result into one of two list adapters.
     */
    public LoaderManager.LoaderCallbacks<List<Dish>> loaderCallbacks = new LoaderManager.LoaderCallbacks<List<Dish>>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final Loader<List<Dish>> onCreateLoader(int id, Bundle args) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(id), args}, this, changeQuickRedirect, false, "12a9e4dcdbe8ce90998ddabfa0125c4f", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
                return (Loader) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(id), args}, this, changeQuickRedirect, false, "12a9e4dcdbe8ce90998ddabfa0125c4f", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
            }
            // A city id that was never stored arrives as -1 and is passed to the request
            // unchanged.
            long cityId = SpecialDishGridActivity.getPreferences(SpecialDishGridActivity.this).getLong("city_id", -1);
            // The bundle built by the text watcher holds the trimmed search text under "keyword".
            String keyword = args.getString("keyword");
            String dealId = null;
            if (SpecialDishGridActivity.this.getIntent() != null) {
                // The deal id stays null when the launching intent is missing or carries no
                // "dealID" extra.
                dealId = SpecialDishGridActivity.this.getIntent().getStringExtra("dealID");
            }
            // Request.Origin.NET makes the loader fetch from the network rather than a cache.
            return new RequestLoader(SpecialDishGridActivity.this, new DishSearchRequest(cityId, keyword, dealId), Request.Origin.NET, TaskUtils.fromContext(SpecialDishGridActivity.this));
        }

        public final void onLoadFinished(Loader<List<Dish>> loader, List<Dish> data) {
            if (PatchProxy.isSupport(new Object[]{loader, data}, this, changeQuickRedirect, false, "97178a90481978feb49631cacbd6fdcf", 4611686018427387904L, new Class[]{Loader.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{loader, data}, this, changeQuickRedirect, false, "97178a90481978feb49631cacbd6fdcf", new Class[]{Loader.class, List.class}, Void.TYPE);
                return;
            }
            List<Dish> dishes = data;
            SpecialDishGridActivity.getDishList(SpecialDishGridActivity.this).setVisibility(View.VISIBLE);
            // The current box text is read here, not the keyword the loader was started with, so
            // the highlight follows what the user now sees.
            String str = SpecialDishGridActivity.getSearchText(SpecialDishGridActivity.this);
            ListAdapter adapter = SpecialDishGridActivity.getDishList(SpecialDishGridActivity.this).getAdapter();
            // A non-empty server result hides the add row and shows the results through a
            // DishSearchAdapter; the instanceof test replaces a LocalDishAdapter left from an
            // earlier empty result.
            if (!CollectionUtils.isEmpty(dishes)) {
                SpecialDishGridActivity.getAddContainer(SpecialDishGridActivity.this).setVisibility(View.GONE);
                if (adapter == null || !(adapter instanceof DishSearchAdapter)) {
                    DishSearchAdapter dishListAdapter = new DishSearchAdapter(SpecialDishGridActivity.this, dishes);
                    dishListAdapter.setKeyword(str);
                    SpecialDishGridActivity.getDishList(SpecialDishGridActivity.this).setAdapter(dishListAdapter);
                    return;
                }
                ((DishSearchAdapter) adapter).setKeyword(str);
                ((DishSearchAdapter) adapter).setData(dishes);
                return;
            }
            // No search result: offer adding the typed dish unless it is already known
            SpecialDishGridActivity.getAddContainer(SpecialDishGridActivity.this).setVisibility(SpecialDishGridActivity.getDishManager(SpecialDishGridActivity.this).contains(SpecialDishGridActivity.getSearchEditText(SpecialDishGridActivity.this).getText().toString().trim()) ? View.GONE : View.VISIBLE);
            // The fallback lists local matches from DishManager.search with the current selection,
            // reusing the LocalDishAdapter when one is already set.
            if (adapter == null || !(adapter instanceof LocalDishAdapter)) {
                LocalDishAdapter dishGridAdapter = new LocalDishAdapter(SpecialDishGridActivity.this);
                dishGridAdapter.setKeyword(str);
                dishGridAdapter.setSelectedDishes(SpecialDishGridActivity.getSelectedDishes(SpecialDishGridActivity.this));
                dishGridAdapter.setData(SpecialDishGridActivity.getDishManager(SpecialDishGridActivity.this).search(str));
                SpecialDishGridActivity.getDishList(SpecialDishGridActivity.this).setAdapter(dishGridAdapter);
                return;
            }
            ((LocalDishAdapter) adapter).setKeyword(str);
            ((LocalDishAdapter) adapter).setSelectedDishes(SpecialDishGridActivity.getSelectedDishes(SpecialDishGridActivity.this));
            ((LocalDishAdapter) adapter).setData(SpecialDishGridActivity.getDishManager(SpecialDishGridActivity.this).search(str));
        }

        // Left empty; the adapters keep whatever data they last received.
        public final void onLoaderReset(Loader<List<Dish>> loader) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d33279dd9f2d3e75d6f1e71ede148543", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d33279dd9f2d3e75d6f1e71ede148543", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById looks in it.
        setContentView(R.layout.review_activity_special_dish_grid);
        initViews();
        // Taken before populateGrid, since makeGridView reads its dishes.
        this.dishManager = DishManager.getInstance();
        if (getIntent().hasExtra("image_task")) {
            this.hasImageTask = true;
            // The task is read back from the intent as a Serializable, and selectDish later
            // returns this instance under "task".
            this.imageTask = (ImageTask) getIntent().getSerializableExtra("image_task");
            // May call finish() when no matching category exists; onCreate still runs to the end,
            // so the grid and listeners are set up anyway.
            initIntentData();
        } else {
            this.hasImageTask = false;
        }
        // Runs after initIntentData so a category name put into selectedTypes is already
        // highlighted in the first grid.
        populateGrid();
        // Only afterTextChanged does work; it switches between grid and search views on every
        // edit, including the clear done by selectDish.
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public final void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "28b91f9534fb224bd5ec82aa20420d00", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "28b91f9534fb224bd5ec82aa20420d00", new Class[]{Editable.class}, Void.TYPE);
                    return;
                }
                // Empty text returns to the grid, and the list and the add row are hidden.
                if (TextUtils.isEmpty(s)) {
                    SpecialDishGridActivity.getAddContainer(SpecialDishGridActivity.this).setVisibility(View.GONE);
                    SpecialDishGridActivity.getDishList(SpecialDishGridActivity.this).setVisibility(View.GONE);
                    SpecialDishGridActivity.showDishContainer(SpecialDishGridActivity.this);
                    // An existing search loader is destroyed so its callbacks stop and a late
                    // result does not refill the hidden list.
                    if (SpecialDishGridActivity.this.getSupportLoaderManager().getLoader(SpecialDishGridActivity.DISH_LOADER_ID) != null) {
                        SpecialDishGridActivity.this.getSupportLoaderManager().destroyLoader(SpecialDishGridActivity.DISH_LOADER_ID);
                    }
                } else {
                    SpecialDishGridActivity.showSearchContainer(SpecialDishGridActivity.this);
                    // The label shows the raw text, while the loader keyword below is trimmed.
                    SpecialDishGridActivity.getDishText(SpecialDishGridActivity.this).setText(s.toString());
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", s.toString().trim());
                    // restartLoader drops any running load with this id, so only the latest
                    // keyword's result reaches onLoadFinished.
                    SpecialDishGridActivity.this.getSupportLoaderManager().restartLoader(SpecialDishGridActivity.DISH_LOADER_ID, bundle, SpecialDishGridActivity.this.loaderCallbacks);
                }
                // On empty text the list was just hidden, so this refresh only happens for
                // non-empty text while a LocalDishAdapter is showing; it updates local matches at
                // once instead of waiting for the network result.
                if (SpecialDishGridActivity.getDishList(SpecialDishGridActivity.this).getVisibility() == View.VISIBLE && SpecialDishGridActivity.getDishList(SpecialDishGridActivity.this).getAdapter() != null && (SpecialDishGridActivity.getDishList(SpecialDishGridActivity.this).getAdapter() instanceof LocalDishAdapter)) {
                    LocalDishAdapter adapter = (LocalDishAdapter) SpecialDishGridActivity.getDishList(SpecialDishGridActivity.this).getAdapter();
                    adapter.setKeyword(s.toString().trim());
                    adapter.setSelectedDishes((List<String>) SpecialDishGridActivity.getSelectedDishes(SpecialDishGridActivity.this));
                    adapter.setData(SpecialDishGridActivity.getDishManager(SpecialDishGridActivity.this).search(s.toString().trim()));
                }
            }
        });
        // The row's dish name is taken according to the adapter type: Dish objects for server
        // results, plain strings for local matches; with no adapter, null is passed and selectDish
        // ignores it.
        this.dishList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, "438074cff7ac7298a7710f3962900386", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, "438074cff7ac7298a7710f3962900386", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                } else if (parent.getAdapter() == null) {
                    SpecialDishGridActivity.selectDish(SpecialDishGridActivity.this, null);
                } else if (parent.getAdapter() instanceof DishSearchAdapter) {
                    SpecialDishGridActivity.selectDish(SpecialDishGridActivity.this, ((Dish) parent.getAdapter().getItem(position)).getName());
                } else if (parent.getAdapter() instanceof LocalDishAdapter) {
                    SpecialDishGridActivity.selectDish(SpecialDishGridActivity.this, (String) parent.getAdapter().getItem(position));
                }
            }
        });
        this.addText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                // Opens the free-text add dialog; the typed name ends up in selectDish.
                SpecialDishGridActivity.showAddDishDialog(SpecialDishGridActivity.this);
            }
        });
        // Only the multi-select mode gets a confirm button, because the image-task mode finishes
        // inside selectDish on the first pick.
        if (!this.hasImageTask) {
            addActionBarRightButton(R.string.review_confirm, new View.OnClickListener() {
                public final void onClick(View v) {
                    // The launching intent is reused as the result, so its extras go back to the
                    // caller together with "result".
                    Intent data = SpecialDishGridActivity.this.getIntent();
                    List localSelectedDishes = SpecialDishGridActivity.getSelectedDishes(SpecialDishGridActivity.this);
                    // A list never created is sent as an empty list, so the caller always receives
                    // a non-null "result".
                    if (localSelectedDishes == null) {
                        localSelectedDishes = new ArrayList<>();
                    }
                    data.putStringArrayListExtra("result", (ArrayList) localSelectedDishes);
                    SpecialDishGridActivity.this.setResult(Activity.RESULT_OK, data);
                    SpecialDishGridActivity.this.finish();
                }
            });
        }
    }

    // Selects the dish category of the image task; without one the page is closed
    private void initIntentData() {
        ReviewCategory category;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a33fd0ea60bc9736415a093742ee647", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a33fd0ea60bc9736415a093742ee647", new Class[0], Void.TYPE);
            return;
        }
        // Scans the task's categories and keeps the first whose typeName contains the given text;
        // the loop breaks on the first match and leaves category null when none matches.
        Iterator<ReviewCategory> it = this.imageTask.reviewCategories.iterator();
        while (true) {
            if (!it.hasNext()) {
                category = null;
                break;
            }
            ReviewCategory category2 = it.next();
            if (category2.typeName.contains("菜品")) {
                category = category2;
                break;
            }
        }
        if (category != null) {
            // Marking the category selected lets the task report it through getSelectedCategory
            // when selectDish runs later.
            category.selected = true;
            this.selectedTypes = new ArrayList();
            // The selection starts as a one-element list, e.g. a category whose typeDesc is
            // "Noodles" makes selectedTypes ["Noodles"], which the grid then highlights.
            this.selectedTypes.add(category.typeDesc);
        } else {
            finish();
        }
    }

    /**
     * Binds the widgets of review_activity_special_dish_grid; it has to run after setContentView
     * and before anything reads these fields.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "195ba9edd69bc2cb7191fc9604c3fca2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "195ba9edd69bc2cb7191fc9604c3fca2", new Class[0], Void.TYPE);
            return;
        }
        this.searchEditText = (EditText) findViewById(R.id.search_edit_text);
        this.searchContainer = (LinearLayout) findViewById(R.id.search_container);
        this.dishContainer = (LinearLayout) findViewById(R.id.dish_container);
        this.addContainer = (RelativeLayout) findViewById(R.id.add_container);
        this.dishText = (TextView) findViewById(R.id.dish_text);
        this.addText = (TextView) findViewById(R.id.add_text);
        this.dishList = (ListView) findViewById(R.id.dish_list);
    }

    /**
     * Shows the grid and hides the search area; showSearchContainer does the reverse, so exactly
     * one of the two is visible after either call.
     */
    public static void showDishContainer(SpecialDishGridActivity activity) {
        if (PatchProxy.isSupport(new Object[0], activity, changeQuickRedirect, false, "cdb084fd436bae78793b01ea095059ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], activity, changeQuickRedirect, false, "cdb084fd436bae78793b01ea095059ac", new Class[0], Void.TYPE);
            return;
        }
        activity.searchContainer.setVisibility(View.GONE);
        activity.dishContainer.setVisibility(View.VISIBLE);
    }

    public static void showSearchContainer(SpecialDishGridActivity activity) {
        if (PatchProxy.isSupport(new Object[0], activity, changeQuickRedirect, false, "2c8cb0f732361dc1ca4c2643a0129c19", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], activity, changeQuickRedirect, false, "2c8cb0f732361dc1ca4c2643a0129c19", new Class[0], Void.TYPE);
            return;
        }
        activity.searchContainer.setVisibility(View.VISIBLE);
        activity.dishContainer.setVisibility(View.GONE);
    }

    private void populateGrid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c638ae8e7c889c05a35388272e0391ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c638ae8e7c889c05a35388272e0391ac", new Class[0], Void.TYPE);
            return;
        }
        // The grid is rebuilt from scratch rather than updated, so each call builds a new adapter
        // from the current dishes and selection.
        this.dishContainer.removeAllViews();
        this.dishContainer.addView(makeGridView());
    }

    private GridLayoutView makeGridView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c24c27bb383408eee8412cd3a4759e26", 4611686018427387904L, new Class[0], GridLayoutView.class)) {
            return (GridLayoutView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c24c27bb383408eee8412cd3a4759e26", new Class[0], GridLayoutView.class);
        }
        GridLayoutView gridView = new GridLayoutView(this);
        // Full width, with the height wrapping the rows.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 12dp bottom margin is converted to pixels with the screen density, e.g. density 2.0
        // gives a 24 pixel margin.
        layoutParams.setMargins(0, 0, 0, (int) (12.0f * getResources().getDisplayMetrics().density));
        gridView.setLayoutParams(layoutParams);
        gridView.setOrientation(1);
        gridView.setColumnCount(this.columnCount);
        gridView.setColumnSpace(this.columnSpace);
        gridView.setRowSpace(this.rowSpace);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last grid item is the "add" entry
                if (position == parent.getAdapter().getCount() - 1) {
                    SpecialDishGridActivity.showSearchContainer(SpecialDishGridActivity.this);
                    // Focus moves to the box so the user can type right away.
                    SpecialDishGridActivity.this.searchEditText.requestFocus();
                    return;
                }
                // Every other cell is an OrderReviewSpecialDish, and its name goes through the
                // same selectDish path as list clicks.
                SpecialDishGridActivity.selectDish(SpecialDishGridActivity.this, ((OrderReviewSpecialDish) parent.getAdapter().getItem(position)).getName());
            }
        });
        // The adapter gets the current selectedTypes, which may be null, and DishManager's dish
        // list, whose last entry is drawn as the add cell.
        gridView.setAdapter(new DishGridAdapter(this, this.dishManager.getDishes(), this.selectedTypes));
        gridView.setClickable(true);
        return gridView;
    }

    /**
     * Central pick handler for grid, list, dialog and listener classes; a null or empty name does
     * nothing.
     */
    public static void selectDish(SpecialDishGridActivity activity, String type) {
        if (PatchProxy.isSupport(new Object[]{type}, activity, changeQuickRedirect, false, "a1ddb9c64d165a360a4e63129c89e85d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, activity, changeQuickRedirect, false, "a1ddb9c64d165a360a4e63129c89e85d", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(type)) {
            if (activity.hasImageTask) {
                // In image-task mode the name replaces the description of the task's selected
                // category and is recorded in DishManager; with no selected category the task is
                // returned unchanged.
                ReviewCategory reviewCategory = activity.imageTask.getSelectedCategory();
                if (reviewCategory != null) {
                    reviewCategory.typeDesc = type;
                    activity.dishManager.addDish(type);
                }
                Intent resultData = new Intent();
                resultData.putExtra("task", activity.imageTask);
                // The result carries only the task under "task", and the page closes after one
                // pick.
                activity.setResult(RESULT_OK, resultData);
                activity.finish();
            } else {
                // Outside image-task mode a pick toggles: a name already selected is removed,
                // anything else is added.
                if (activity.selectedTypes != null && activity.selectedTypes.contains(type)) {
                    activity.removeFromSelected(type);
                } else {
                    activity.addToSelected(type);
                }
                // Rebuilding the grid shows the new highlight state.
                activity.populateGrid();
                // Clearing the box fires afterTextChanged with empty text, which hides the list
                // and add row, shows the grid again and destroys the search loader.
                activity.searchEditText.setText(null);
            }
        }
    }

    /**
     * Logs the pick, records the name in DishManager and adds it to selectedTypes without
     * duplicates; an empty name is ignored.
     */
    private void addToSelected(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "d2c0c72e86702c0674e839da054ba158", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "d2c0c72e86702c0674e839da054ba158", new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(type)) {
            // The event carries the grid category id string and the picked dish name.
            AnalyseUtils.mge(new String[]{getString(R.string.review_mge_recomment_dish_grid_cid), type});
            if (this.selectedTypes == null) {
                this.selectedTypes = new ArrayList();
            }
            // The name reaches DishManager even when it came from a server result or the add
            // dialog, so later local searches and contains checks know it.
            this.dishManager.addDish(type);
            if (!this.selectedTypes.contains(type)) {
                this.selectedTypes.add(type);
            }
        }
    }

    /**
     * Removes one equal entry from selectedTypes; nothing happens while DishManager has no dishes
     * or the name is empty.
     */
    private void removeFromSelected(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "796413c5351d3d74fdf478d5758c3120", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "796413c5351d3d74fdf478d5758c3120", new Class[]{String.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(this.dishManager.getDishes()) && !TextUtils.isEmpty(type)) {
            if (this.selectedTypes == null) {
                this.selectedTypes = new ArrayList();
            }
            this.selectedTypes.remove(type);
        }
    }

    public static String getSearchText(SpecialDishGridActivity activity) {
        if (PatchProxy.isSupport(new Object[0], activity, changeQuickRedirect, false, "332922063d8ac6a55fafaa11b0e0ee3b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], activity, changeQuickRedirect, false, "332922063d8ac6a55fafaa11b0e0ee3b", new Class[0], String.class);
        }
        // Trimmed, so the adapters highlight "rice" when the box holds " rice ".
        return activity.searchEditText.getText().toString().trim();
    }

    /**
     * Builds a fresh dialog on each call; its three listeners close over this dialog and activity.
     */
    public static void showAddDishDialog(SpecialDishGridActivity activity) {
        if (PatchProxy.isSupport(new Object[0], activity, changeQuickRedirect, false, "a3ecc0e08ad462138f095968ad18cd90", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], activity, changeQuickRedirect, false, "a3ecc0e08ad462138f095968ad18cd90", new Class[0], Void.TYPE);
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.review_layout_add_dish);
        dialog.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public final void onShow(DialogInterface dialogInterface) {
                // Focus goes to the dish field before the keyboard is requested, so typing lands
                // there.
                EditText editText = (EditText) ((Dialog) dialogInterface).findViewById(R.id.et_dish);
                editText.requestFocus();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
            }
        });
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                EditText editText = (EditText) dialog.findViewById(R.id.et_dish);
                // An empty field keeps the dialog open; otherwise the untrimmed text goes to
                // selectDish and the dialog closes.
                if (!TextUtils.isEmpty(editText.getText())) {
                    SpecialDishGridActivity.selectDish(activity, editText.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Renders the dish grid: the last data entry becomes the add cell and selected names get the
     * highlighted style.
     */
    private static final class DishGridAdapter extends GridAdapter<OrderReviewSpecialDish> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private LayoutInflater inflater;
        private List<String> selectedTypes;

        public DishGridAdapter(Context context, List<OrderReviewSpecialDish> dataArrayList, List<String> selectedTypes2) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{context, dataArrayList, selectedTypes2}, this, changeQuickRedirect, false, "a27dfe594a67683a755e72daf0fc0572", 6917529027641081856L, new Class[]{Context.class, List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, dataArrayList, selectedTypes2}, this, changeQuickRedirect, false, "a27dfe594a67683a755e72daf0fc0572", new Class[]{Context.class, List.class, List.class}, Void.TYPE);
                return;
            }
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            Transformer.collectInflater("com.meituan.android.travel.review.edit.SpecialDishGridActivity$DishGridAdapter", layoutInflater);
            this.inflater = layoutInflater;
            // dataList is the superclass field that createItemView indexes.
            this.dataList = dataArrayList;
            // The selection list is kept as given, so a grid built while it is null shows no
            // highlights.
            this.selectedTypes = selectedTypes2;
        }

        public final View createItemView(int position) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "f9b832ac58fc7f72d4c0dad35124f0ae", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "f9b832ac58fc7f72d4c0dad35124f0ae", new Class[]{Integer.TYPE}, View.class);
            } else if (position == this.dataList.size() - 1) {
                return this.inflater.inflate(R.layout.review_add_dish_item, null);
            } else {
                View convertView = this.inflater.inflate(R.layout.review_dish_item, null);
                TextView textView = (TextView) convertView.findViewById(R.id.text);
                // An entry without a name keeps the layout's default text.
                if (!TextUtils.isEmpty(this.dataList.get(position).getName())) {
                    textView.setText(this.dataList.get(position).getName());
                }
                // A null or empty selection, or a name not in it, returns the plain cell; a
                // selected name gets green text and the current-choice background.
                if (CollectionUtils.isEmpty(this.selectedTypes) || !this.selectedTypes.contains(this.dataList.get(position).getName())) {
                    return convertView;
                }
                textView.setTextColor(this.inflater.getContext().getResources().getColor(R.color.green));
                textView.setBackgroundResource(R.drawable.review_bg_ugc_choice_lable_current);
                return convertView;
            }
        }
    }

    /**
     * Static accessors through which the anonymous and nested classes read the activity's private
     * fields; getSelectedDishes can return null.
     */
    public static SharedPreferences getPreferences(SpecialDishGridActivity activity) {
        return activity.preferences;
    }

    public static EditText getSearchEditText(SpecialDishGridActivity activity) {
        return activity.searchEditText;
    }

    public static TextView getDishText(SpecialDishGridActivity activity) {
        return activity.dishText;
    }

    public static ListView getDishList(SpecialDishGridActivity activity) {
        return activity.dishList;
    }

    public static RelativeLayout getAddContainer(SpecialDishGridActivity activity) {
        return activity.addContainer;
    }

    public static List getSelectedDishes(SpecialDishGridActivity activity) {
        return activity.selectedTypes;
    }

    public static DishManager getDishManager(SpecialDishGridActivity activity) {
        return activity.dishManager;
    }

    /**
     * Logs an add event and picks the raw, untrimmed search text through selectDish, which ignores
     * empty text.
     */
    public static final class AddTypedDishClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpecialDishGridActivity activity;

        public AddTypedDishClickListener(SpecialDishGridActivity specialDishGridActivity) {
            this.activity = specialDishGridActivity;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "38855efb37ec84f8e2ada66012af5c28", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "38855efb37ec84f8e2ada66012af5c28", new Class[]{View.class}, Void.TYPE);
                return;
            }
            AnalyseUtils.mge(new String[]{this.activity.getString(R.string.review_ga_cid_recommend_dish), this.activity.getString(R.string.review_ga_action_add_recomment_dish), "", ""});
            SpecialDishGridActivity.selectDish(this.activity, SpecialDishGridActivity.getSearchEditText(this.activity).getText().toString());
        }
    }

    /**
     * Returns the selection under "dish", logs a commit event and then closes the page.
     */
    public static final class CommitClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpecialDishGridActivity activity;

        public CommitClickListener(SpecialDishGridActivity specialDishGridActivity) {
            this.activity = specialDishGridActivity;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6499f65a0e74461b97c74de34ae4de62", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6499f65a0e74461b97c74de34ae4de62", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The receiver must read the list with
            // getStringArrayListExtra("dish"). The cast throws ClassCastException unless
            // getSelectedDishes returns an ArrayList at runtime.
            this.activity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("dish", (ArrayList) SpecialDishGridActivity.getSelectedDishes(this.activity)));
            AnalyseUtils.mge(new String[]{this.activity.getString(R.string.review_ga_cid_recommend_dish), this.activity.getString(R.string.review_ga_action_commit_recomment_dish), "", ""});
            this.activity.finish();
        }
    }

    /**
     * Click handler for cells tagged with their index into DishManager's dish list; views without
     * an Integer tag are ignored.
     */
    public static final class DishCellClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpecialDishGridActivity activity;

        public DishCellClickListener(SpecialDishGridActivity specialDishGridActivity) {
            this.activity = specialDishGridActivity;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1997267e623866973d62f520c4871dca", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1997267e623866973d62f520c4871dca", new Class[]{View.class}, Void.TYPE);
            } else if (view.getTag() instanceof Integer) {
                // The tag is read as a position into getDishes(), so it must be a valid index of
                // that list.
                OrderReviewSpecialDish orderReviewSpecialDish = SpecialDishGridActivity.getDishManager(this.activity).getDishes().get((Integer) view.getTag());
                // An entry without id and name is the "add dish" cell
                if (orderReviewSpecialDish.getId() == 0 && TextUtils.isEmpty(orderReviewSpecialDish.getName())) {
                    SpecialDishGridActivity.showAddDishDialog(this.activity);
                } else {
                    SpecialDishGridActivity.selectDish(this.activity, orderReviewSpecialDish.getName());
                }
            }
        }
    }

    /**
     * Closes the given dialog.
     */
    public static final class DialogCancelClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpecialDishGridActivity activity;
        public final Dialog dialog;

        public DialogCancelClickListener(SpecialDishGridActivity specialDishGridActivity, Dialog dialog) {
            this.activity = specialDishGridActivity;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8d6b1b22c06bac28b62336cd5e10aa0f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8d6b1b22c06bac28b62336cd5e10aa0f", new Class[]{View.class}, Void.TYPE);
            } else {
                this.dialog.dismiss();
            }
        }
    }

    /**
     * On dialog show it fetches the input method service through the aspect advice below and
     * toggles the soft keyboard.
     */
    public static class KeyboardShowListener implements DialogInterface.OnShowListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static JoinPoint.StaticPart getSystemServiceJoinPoint = null;
        public final SpecialDishGridActivity activity;

        static {
            // The static part of the getSystemService join point is built once when the class
            // loads, unless a redirect handles it.
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5764190652f67ad950ef3c67c7a23e33", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5764190652f67ad950ef3c67c7a23e33", new Class[0], Void.TYPE);
            } else {
                preClinit();
            }
        }

        private static void preClinit() {
            Factory factory = new Factory("SpecialDishGridActivity.java", KeyboardShowListener.class);
            // Describes the getSystemService call on SpecialDishGridActivity that onShow routes
            // through getSystemServiceAdvice.
            getSystemServiceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "com.meituan.android.travel.review.edit.SpecialDishGridActivity", "java.lang.String", "name", "", "java.lang.Object"), 371);
        }

        // Connectivity and wifi services are fetched from the application context; all others go to the original call
        private static final Object getSystemServiceAdvice(KeyboardShowListener keyboardShowListener, SpecialDishGridActivity specialDishGridActivity, String str, JoinPoint joinPoint, AspectHelper2 aspectHelper2, ProceedingJoinPoint proceedingJoinPoint) {
            Object obj = null;
            // No rerouting happens when there is no join point or its target is an Application;
            // those calls go straight to the body below.
            if (!(proceedingJoinPoint == null || (proceedingJoinPoint.getTarget() instanceof Application))) {
                Object[] args = proceedingJoinPoint.getArgs();
                if (args != null && args.length > 0 && (args[0] instanceof String)) {
                    String str2 = (String) args[0];
                    if (TextUtils.equals(str2, "connectivity") || TextUtils.equals(str2, "wifi")) {
                        try {
                            Context context = (Context) proceedingJoinPoint.getTarget();
                            if (!(context == null || context.getApplicationContext() == null)) {
                                // When the context or its application context is null, control
                                // falls through to the unchanged call below.
                                return context.getApplicationContext().getSystemService(str2);
                            }
                        } catch (Exception e) {
                            // A failure while resolving the context returns null instead of the
                            // service.
                            return obj;
                        }
                    }
                }
            }
            // Any Throwable from the actual getSystemService call is swallowed and turned into
            // null.
            try {
                return getSystemServiceBody(keyboardShowListener, specialDishGridActivity, str, proceedingJoinPoint);
            } catch (Throwable e2) {
                return null;
            }
        }

        public KeyboardShowListener(SpecialDishGridActivity specialDishGridActivity) {
            this.activity = specialDishGridActivity;
        }

        private static final Object getSystemServiceBody(KeyboardShowListener keyboardShowListener, SpecialDishGridActivity specialDishGridActivity, String str, JoinPoint joinPoint) {
            // The unrerouted call: the activity's own getSystemService with the same name.
            return specialDishGridActivity.getSystemService(str);
        }

        @Override
        public void onShow(DialogInterface dialogInterface) {
            if (PatchProxy.isSupport(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "263fbde9e1215f86ded16b11ffc821b7", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialogInterface}, this, changeQuickRedirect, false, "263fbde9e1215f86ded16b11ffc821b7", new Class[]{DialogInterface.class}, Void.TYPE);
                return;
            }
            SpecialDishGridActivity specialDishGridActivity = this.activity;
            // "input_method" is neither of the rerouted names, so the advice falls through to the
            // activity's own getSystemService.
            JoinPoint makeJP = Factory.makeJP(getSystemServiceJoinPoint, (Object) this, specialDishGridActivity, "input_method");
            ((InputMethodManager) getSystemServiceAdvice(this, specialDishGridActivity, "input_method", makeJP, AspectHelper2.aspectOf(), (ProceedingJoinPoint) makeJP)).toggleSoftInput(2, 0);
        }
    }

    public static final class AddDishConfirmClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SpecialDishGridActivity activity;
        public final Dialog dialog;

        public AddDishConfirmClickListener(SpecialDishGridActivity specialDishGridActivity, Dialog dialog) {
            this.activity = specialDishGridActivity;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b1e70da380a11d684242db01d353c3c1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b1e70da380a11d684242db01d353c3c1", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The name is trimmed before both checks, so spaces alone count as empty.
            String dishName = ((EditText) this.dialog.findViewById(R.id.content)).getText().toString().trim();
            if (TextUtils.isEmpty(dishName)) {
                // Empty input shows a toast and leaves the dialog open.
                ToastUtils.showToast(this.activity, "请输入推荐菜", true);
            } else if (SpecialDishGridActivity.getDishManager(this.activity).contains(dishName)) {
                ToastUtils.showToast(this.activity, "已经存在该特色菜", true);
            } else {
                AnalyseUtils.mge(new String[]{this.activity.getString(R.string.review_ga_cid_recommend_dish), this.activity.getString(R.string.review_ga_action_add_recomment_dish), "", ""});
                // Only a new, non-empty name is logged, picked through selectDish and followed by
                // closing the dialog.
                SpecialDishGridActivity.selectDish(this.activity, dishName);
                this.dialog.dismiss();
            }
        }
    }
}
