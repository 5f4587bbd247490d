/*
 * Screen that reads a destination city and a location from its launch URI, falls back to the
 * located city when none is given, and hosts a TravelTakePageFragment in R.id.content. The
 * fragment reports loaded page data back through onResult. onResult makes the header and title bar
 * visible, colours them and the status bar with the page's background colour, and titles the bar
 * with the district name. onCreate must have bound the header and title bar before any result
 * arrives, and the status bar tint manager is created on the first result and reused after that.
 */
package com.meituan.android.travel.traveltakepage;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.base.util.UriUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.activity.RxLifecycleActivity;
import com.meituan.android.travel.traveltakepage.bean.TravelTakePageDataBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.TravelNormalTitleBar;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class TravelTakePageActivity extends RxLifecycleActivity implements TravelTakePageFragment.Listener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView headerView;
    private TravelNormalTitleBar titleBar;
    private SystemBarTintManager statusBarTint;

    public TravelTakePageActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "", new Class[0], Void.TYPE);
        }
    }

    /**
     * Order matters here: super.onCreate runs first, then the theme is set before setContentView
     * so the layout is inflated with it, then the views are bound and the fragment is added.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect,
                false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this,
                    changeQuickRedirect, false, "",
                    new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setTheme(R.style.App_NoTitleBar);
            setContentView(R.layout.trip_travel__activity_take_page);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "", new Class[0], Void.TYPE);
            } else {
                // The header and title bar are kept in fields because onResult later shows and
                // recolours them.
                headerView = (TextView) findViewById(R.id.take_page_title_bar_header);
                titleBar = (TravelNormalTitleBar) findViewById(R.id.take_page_title_bar);
                // Tapping the title bar acts like the back key.
                titleBar.setOnTitleBarClickListener(new TravelNormalTitleBar.TitleBarClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "",
                                4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this,
                                    changeQuickRedirect, false, "",
                                    new Class[]{View.class}, Void.TYPE);
                        } else {
                            onBackPressed();
                        }
                    }
                });
                // cityId falls back to the geo locator's city when the URI lacks destinationcityid
                // or gives it empty. For example, no parameter and a located city of 10 gives
                // "10". locationId stays empty when locationid is absent.
                Uri data = getIntent().getData();
                UriUtils.Parser parser = new UriUtils.Parser(data);
                String cityId = "";
                String locationId = "";
                if (parser.containsKey("destinationcityid")) {
                    cityId = parser.getParam("destinationcityid");
                }
                if (TextUtils.isEmpty(cityId)) {
                    cityId = String.valueOf(GeoLocatorFactory.getLocator(this).getCityId());
                }
                if (parser.containsKey("locationid")) {
                    locationId = parser.getParam("locationid");
                }
                // The activity passes itself as the fragment's listener so the fragment can report
                // back through onResult. replace swaps out any fragment already in R.id.content.
                TravelTakePageFragment travelTakePageFragment = TravelTakePageFragment.newInstance(cityId, locationId, this);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, travelTakePageFragment).commit();
            }
        }
    }

    /**
     * Sets the statistics channel and page name for this page's key before handing on to
     * super.onResume.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "", new Class[0], Void.TYPE);
        } else {
            Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(this), "travel");
            Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "");
            super.onResume();
        }
    }

    /**
     * A null result changes nothing. Otherwise the header strip and title bar are shown and given
     * one shared colour derived from bgColor, and the bar shows districtName.
     */
    @Override
    public final void onResult(TravelTakePageDataBean pageData) {
        if (PatchProxy.isSupport(new Object[]{pageData}, this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[]{TravelTakePageDataBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageData}, this,
                    changeQuickRedirect, false, "",
                    new Class[]{TravelTakePageDataBean.class}, Void.TYPE);
        } else if (pageData != null) {
            int color = TravelCompatUtils.getColor(pageData.bgColor);
            headerView.setVisibility(View.VISIBLE);
            headerView.setBackgroundColor(color);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setTitle(pageData.districtName);
            titleBar.setTitleBarBackground(color);
            // A second guard, keyed on the colour alone, can replace the status bar tint step.
            if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "",
                    4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{color}, this,
                        changeQuickRedirect, false, "",
                        new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                // Tint the translucent status bar with the page colour
                try {
                    // Translucent status bars need API 19 (KITKAT), so older devices skip tinting
                    // entirely.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // The translucent flag and tint manager are set up once, on the first
                        // result. Later results only change the tint colour.
                        if (statusBarTint == null) {
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            statusBarTint = new SystemBarTintManager(this);
                            statusBarTint.setStatusBarTintEnabled(true);
                        }
                        // Failures anywhere in this block are caught and ignored, so the header
                        // and title bar changes made above still stand.
                        statusBarTint.setStatusBarTintColor(color);
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
