/*
 * Builds a custom action bar with back, title, subtitle, share, map and search views plus a tab
 * strip, installs it into the given ActionBar, and links it to a TendonListHub in both directions.
 * User actions become TaskSignal events with fixed keys sent through the hub's dispatcher. In the
 * other direction, the hub's titleConfig stream drives applyTitleConfig, which sets the title
 * text, arrow, clickability and button visibility, and pushes the tab list into the
 * TripListTabPresenter. The constructor's order matters: views are inflated first, then click
 * listeners are attached, then the presenter is built, and only then comes the subscription whose
 * callback touches all of them.
 */
package com.meituan.android.travel.trip.newlist.block;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.travel.R;
import com.meituan.android.travel.trip.list.tab.TripListTabBlock;
import com.meituan.android.travel.trip.list.tab.TripListTabPresenter;
import com.meituan.android.travel.trip.newlist.data.TabListState;
import com.meituan.android.travel.trip.template.bean.TripListTab;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.functions.Action1;

public class TripListActionBar extends LinearLayout implements TripListTabPresenter.OnTabSelectedListener {
    /**
     * Every method starts with a PatchProxy.isSupport check; if a redirect is installed, the
     * arguments go to accessDispatch and the rest of the method is skipped, which in the
     * constructor leaves every field null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View backView;
    private TextView titleView, subTitleView;
    private View shareView, mapView, searchView;
    /**
     * Set first in the constructor and used by every click handler and by initObserver; the static
     * handlers reach it through the bar they are given.
     */
    private TendonListHub hub;
    private TripListTabBlock tabBlock;
    /**
     * Created in initPresenter with this bar as its listener, so tab selections come back through
     * onTabSelected.
     */
    private TripListTabPresenter presenter;

    public TripListActionBar(TendonListHub hub, Context context, ActionBar actionBar) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{hub, context, actionBar}, this, changeQuickRedirect, false, "961abda962189a8f97c93e7eba891eb4", 6917529027641081856L, new Class[]{TendonListHub.class, Context.class, ActionBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hub, context, actionBar}, this, changeQuickRedirect, false, "961abda962189a8f97c93e7eba891eb4", new Class[]{TendonListHub.class, Context.class, ActionBar.class}, Void.TYPE);
            return;
        }
        this.hub = hub;
        initView(actionBar);
        initClick();
        initPresenter();
        // initObserver comes last because its callback dereferences titleView, the button views
        // and presenter.
        initObserver();
    }

    private void initView(ActionBar actionBar) {
        if (PatchProxy.isSupport(new Object[]{actionBar}, this, changeQuickRedirect, false, "0a0d0c66dbdaecbbe08594a9090d7e5b", 4611686018427387904L, new Class[]{ActionBar.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionBar}, this, changeQuickRedirect, false, "0a0d0c66dbdaecbbe08594a9090d7e5b", new Class[]{ActionBar.class}, Void.TYPE);
            return;
        }
        // Inflating with this as the root attaches the layout's children directly, so the
        // findViewById calls below resolve against them.
        inflate(getContext(), R.layout.trip_travel__list_actionbar, this);
        setBackgroundColor(getResources().getColor(R.color.trip_travel__white));
        // The tab block is built in code and placed into the tab_bar frame of the inflated layout;
        // initPresenter later binds it to the presenter.
        tabBlock = new TripListTabBlock(getContext());
        ((FrameLayout) findViewById(R.id.tab_bar)).addView(tabBlock);
        backView = findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.actionbar_title);
        subTitleView = (TextView) findViewById(R.id.actionbar_sub_title);
        shareView = findViewById(R.id.share);
        mapView = findViewById(R.id.map);
        searchView = findViewById(R.id.search);

        // The platform title and home/up button are switched off so that only this custom view,
        // stretched to match the bar in both directions, is shown.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setCustomView(this, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "543f80cbfa0802c430b4a7050df07203", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "543f80cbfa0802c430b4a7050df07203", new Class[0], Void.TYPE);
            return;
        }
        // Each listener is made by a factory given this bar; initView must have run first, or
        // these views would be null.
        backView.setOnClickListener(ActionBarItemClickListener.create(this));
        shareView.setOnClickListener(ActionBarSecondClickListener.create(this));
        mapView.setOnClickListener(ActionBarThirdClickListener.create(this));
        searchView.setOnClickListener(ActionBarPrimaryClickListener.create(this));
    }

    private void initObserver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8d5f1b6a060fb9d9ed63dacc3e95f51", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8d5f1b6a060fb9d9ed63dacc3e95f51", new Class[0], Void.TYPE);
            return;
        }
        // Each TabListState emitted under titleConfig is applied in full through applyTitleConfig,
        // which ignores null values.
        hub.getDataHub().getObservable("titleConfig", TabListState.class).subscribe(new Action1<TabListState>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(TabListState data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b92eb16bf6f472c80fc898717fe59a4a", 4611686018427387904L, new Class[]{TabListState.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b92eb16bf6f472c80fc898717fe59a4a", new Class[]{TabListState.class}, Void.TYPE);
                    return;
                }
                applyTitleConfig(TripListActionBar.this, data);
            }
        });
    }

    /**
     * The static click handlers share one pattern: they take the bar explicitly and send a
     * TaskSignal with a fixed actionbar key and no payload through that bar's hub, doing nothing
     * else.
     */
    public static void onBackClicked(TripListActionBar actionBar, View v) {
        if (PatchProxy.isSupport(new Object[]{actionBar, v}, null, changeQuickRedirect, true, "ea9a277027904bde91297ccde1283d8f", 4611686018427387904L, new Class[]{TripListActionBar.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionBar, v}, null, changeQuickRedirect, true, "ea9a277027904bde91297ccde1283d8f", new Class[]{TripListActionBar.class, View.class}, Void.TYPE);
            return;
        }
        TaskSignal taskSignal = new TaskSignal("actionbar/back_clicked");
        actionBar.hub.getDispatcher().sendSignal(taskSignal);
    }

    public static void onTitleClicked(TripListActionBar actionBar, View v) {
        if (PatchProxy.isSupport(new Object[]{actionBar, v}, null, changeQuickRedirect, true, "47028a02e6562f3aea679c85b781507e", 4611686018427387904L, new Class[]{TripListActionBar.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionBar, v}, null, changeQuickRedirect, true, "47028a02e6562f3aea679c85b781507e", new Class[]{TripListActionBar.class, View.class}, Void.TYPE);
            return;
        }
        TaskSignal taskSignal = new TaskSignal("actionbar/title_clicked");
        actionBar.hub.getDispatcher().sendSignal(taskSignal);
    }

    public static void onShareClicked(TripListActionBar actionBar, View v) {
        if (PatchProxy.isSupport(new Object[]{actionBar, v}, null, changeQuickRedirect, true, "8d764834bcb73196972fe1640f63a0ba", 4611686018427387904L, new Class[]{TripListActionBar.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionBar, v}, null, changeQuickRedirect, true, "8d764834bcb73196972fe1640f63a0ba", new Class[]{TripListActionBar.class, View.class}, Void.TYPE);
            return;
        }
        TaskSignal taskSignal = new TaskSignal("actionbar/share_clicked");
        actionBar.hub.getDispatcher().sendSignal(taskSignal);
    }

    public static void onMapClicked(TripListActionBar actionBar, View v) {
        if (PatchProxy.isSupport(new Object[]{actionBar, v}, null, changeQuickRedirect, true, "89da8cd3481072ad6cbdf16d271151f8", 4611686018427387904L, new Class[]{TripListActionBar.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionBar, v}, null, changeQuickRedirect, true, "89da8cd3481072ad6cbdf16d271151f8", new Class[]{TripListActionBar.class, View.class}, Void.TYPE);
            return;
        }
        TaskSignal taskSignal = new TaskSignal("actionbar/map_clicked");
        actionBar.hub.getDispatcher().sendSignal(taskSignal);
    }

    public static void onSearchClicked(TripListActionBar actionBar, View v) {
        if (PatchProxy.isSupport(new Object[]{actionBar, v}, null, changeQuickRedirect, true, "531cffc95db729082eaafc5a7709523e", 4611686018427387904L, new Class[]{TripListActionBar.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionBar, v}, null, changeQuickRedirect, true, "531cffc95db729082eaafc5a7709523e", new Class[]{TripListActionBar.class, View.class}, Void.TYPE);
            return;
        }
        TaskSignal taskSignal = new TaskSignal("actionbar/search_clicked");
        actionBar.hub.getDispatcher().sendSignal(taskSignal);
    }

  @Override
  public void onTabSelected(final TripListTab tab) {
      if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "9e15d717e946df737ad5460bb6c1408f", 4611686018427387904L, new Class[]{TripListTab.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "9e15d717e946df737ad5460bb6c1408f", new Class[]{TripListTab.class}, Void.TYPE);
          return;
      }
      // A null tab is dropped, so only a real selection reaches the hub, carried as the signal's
      // payload.
      if (tab != null) {
      TaskSignal taskSignal = new TaskSignal("actionbar/tab_clicked", tab);
      hub.getDispatcher().sendSignal(taskSignal);
    }

  }

  public void setActionaBarText(TabListState tabListState) {
      if (PatchProxy.isSupport(new Object[]{tabListState}, this, changeQuickRedirect, false, "9d69e104da2d23e0b4108d7cd1ff3e89", 4611686018427387904L, new Class[]{TabListState.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{tabListState}, this, changeQuickRedirect, false, "9d69e104da2d23e0b4108d7cd1ff3e89", new Class[]{TabListState.class}, Void.TYPE);
          return;
      }
      // tabListState must be non-null here because its fields are read without a check;
      // applyTitleConfig returns early on null before calling this.
      if (titleView != null) {
      String title;
      if (tabListState.showMap) {
        // With the map flag on, the tab name is formatted into the trip_travel__fromplace_setoff
        // string resource to form the title.
        title = getContext().getString(R.string.trip_travel__fromplace_setoff, tabListState.defaultTabName);
      } else {
        title = tabListState.defaultTabId;
      }
      titleView.setText(title);
    }

  }

  public void setActionaBarDrawable(boolean showMap) {
      if (PatchProxy.isSupport(new Object[]{new Byte(showMap ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8a6117e8452defc2f5083efab0a89035", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{new Byte(showMap ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8a6117e8452defc2f5083efab0a89035", new Class[]{Boolean.TYPE}, Void.TYPE);
          return;
      }
      if (titleView != null) {
      // The dropdown arrow is drawn to the right of the title only while showMap is true; passing
      // 0 for a side clears that drawable.
      titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, showMap ? R.drawable.ic_dropdown_arrow : 0, 0);
    }

  }

  public void setActionaBarClickable(boolean isclickable) {
      if (PatchProxy.isSupport(new Object[]{new Byte(isclickable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "951aebb6709e12a4c9f9064f2d51c360", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{new Byte(isclickable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "951aebb6709e12a4c9f9064f2d51c360", new Class[]{Boolean.TYPE}, Void.TYPE);
          return;
      }
      if (titleView != null) {
      // Enabling attaches a freshly created listener on every call, replacing the previous one;
      // disabling only clears the clickable flag and leaves the last listener attached.
      if (isclickable){
        titleView.setClickable(true);
        titleView.setOnClickListener(ActionBarSecondaryClickListener.create(this));
      }else {
        titleView.setClickable(false);
      }
    }

  }

    private void initPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0365cc3bec290651b3ea2b7602c104bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0365cc3bec290651b3ea2b7602c104bd", new Class[0], Void.TYPE);
            return;
        }
        // The presenter reports selections to this bar through its listener field and is also
        // handed to the tab block, so the two refer to each other.
        presenter = new TripListTabPresenter();
        presenter.listener = this;
        tabBlock.setPresenter(presenter);
        // 绑定 tab block 并记录 tab 数量
        if (PatchProxy.isSupport(new Object[]{tabBlock}, presenter, TripListTabPresenter.changeQuickRedirect, false, "c54d3674782dc419571dc9d84dc25551", 4611686018427387904L, new Class[]{TripListTabBlock.class}, Void.TYPE)) {
            // When the presenter's own redirect is installed, the bind goes through accessDispatch
            // on the presenter, and neither field in the else branch is set here.
            PatchProxy.accessDispatch(new Object[]{tabBlock}, presenter, TripListTabPresenter.changeQuickRedirect, false, "c54d3674782dc419571dc9d84dc25551", new Class[]{TripListTabBlock.class}, Void.TYPE);
        } else {
            presenter.tabBlock = tabBlock;
            // displayCount is read once here, so it reflects only the tabs the block holds at bind
            // time.
            presenter.displayCount = tabBlock.getTabListSize();
        }
    }

  /**
   * Static so that the subscription can call it with the outer bar; the redirect check uses bar as
   * its target. The text, drawable and clickable setters run in that order, all keyed by the same
   * showMap flag.
   */
  public static void applyTitleConfig(TripListActionBar bar, TabListState titleConfig) {
      if (PatchProxy.isSupport(new Object[]{titleConfig}, bar, changeQuickRedirect, false, "7d884722ba07dfb8ed5e10fbc8894525", 4611686018427387904L, new Class[]{TabListState.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{titleConfig}, bar, changeQuickRedirect, false, "7d884722ba07dfb8ed5e10fbc8894525", new Class[]{TabListState.class}, Void.TYPE);
          return;
      }
      // A null config changes nothing, which also keeps the setters below from reading fields of
      // null.
      if (titleConfig == null) return;

    bar.setActionaBarText(titleConfig);
    bar.setActionaBarDrawable(titleConfig.showMap);
    // For example, showMap true gives the formatted title, a right-hand dropdown arrow and a
    // clickable title; false removes the arrow and makes the title not clickable.
    bar.setActionaBarClickable(titleConfig.showMap);
        // The title is visible only when TravelCompatUtils.isCollectionEmpty reports the tab list
        // empty; with any tabs present it is hidden, so two tabs give GONE.
        bar.titleView.setVisibility(TravelCompatUtils.isCollectionEmpty((Collection) titleConfig.tabs) ? VISIBLE : GONE);
        // Each of the three buttons follows its own boolean from the config, VISIBLE when true and
        // GONE otherwise, so hidden buttons take no space.
        bar.shareView.setVisibility(titleConfig.showSort ? VISIBLE : GONE);
        bar.mapView.setVisibility(titleConfig.showFilter ? VISIBLE : GONE);
        bar.searchView.setVisibility(titleConfig.showStar ? VISIBLE : GONE);
        //更新分类
        TripListTabPresenter tabPresenter = bar.presenter;
        List tabs = titleConfig.tabs;
        if (PatchProxy.isSupport(new Object[]{tabs}, tabPresenter, TripListTabPresenter.changeQuickRedirect, false, "09251be411ffd314e70c7565d84bd93a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabs}, tabPresenter, TripListTabPresenter.changeQuickRedirect, false, "09251be411ffd314e70c7565d84bd93a", new Class[]{List.class}, Void.TYPE);
        } else {
            if (tabs == null) {
                tabPresenter.tabList = null;
            } else {
                // The presenter gets its own copy of the list, so later changes to the config's
                // list do not alter it; a null list stays null.
                tabPresenter.tabList = new ArrayList<>(tabs);
            }
            // updateTabs is called only after tabList has been replaced, including when that
            // replacement is null.
            tabPresenter.updateTabs();
        }

  }

}
