/*
 * Tests each travel view manager by creating its view on a ThemedReactContext over a plain
 * Robolectric activity, applying props through updateProperties as JS would send them, and reading
 * the view back. Events a view sends are read from the catalyst instance's recorded JS calls,
 * filtered to the RCTEventEmitter module. Each event carries the view's id first and the event
 * name second, which is why tests set an id before acting. The review-list test also serves
 * fixture responses from a local API server and polls the main looper until the view has loaded.
 */
package com.meituan.android.travel.mrn;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.android.travel.R;
import com.meituan.android.travel.Shown;
import com.meituan.android.travel.hoteltrip.packagedetail.block.serviceguarantee.ServiceGuaranteeView;
import com.meituan.android.travel.mrn.component.comment.CommentManager;
import com.meituan.android.travel.mrn.component.comment.CommentView;
import com.meituan.android.travel.mrn.component.menu.CommonMenuViewManager;
import com.meituan.android.travel.mrn.component.guarantee.GuaranteeView;
import com.meituan.android.travel.mrn.component.guarantee.ServiceGuaranteeViewManager;
import com.meituan.android.travel.mrn.component.menu.TravelCommonMenuItemView;
import com.meituan.android.travel.mrn.component.mppluscomment.MpPlusCommentManager;
import com.meituan.android.travel.mrn.component.mppluscomment.MpPlusCommentView;
import com.meituan.android.travel.mrn.component.ptr.PullToRefreshScrollView;
import com.meituan.android.travel.mrn.component.ptr.PullToRefreshScrollViewManager;
import com.meituan.android.ugc.sectionreview.SectionReview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The view managers as the JS host uses them: the manager makes its view, JS sets props on it,
 * and the view's events reach JS.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelMrnViewManagersTest {
    private Activity activity;
    private ThemedReactContext context;

    @Before
    public void setUp() {
        this.activity = Robolectric.buildActivity(Activity.class).setup().get();
        this.context = new ThemedReactContext(new ReactApplicationContext(this.activity), this.activity);
    }

    /**
     * Reads all recorded JS calls and keeps only those to RCTEventEmitter, so a test sees view
     * events alone.
     */
    private List<CatalystInstance.JSCall> viewEvents() {
        List<CatalystInstance.JSCall> calls = this.context.getCatalystInstance().getJSCalls();
        calls.removeIf(call -> call.module != RCTEventEmitter.class);
        return calls;
    }

    @Test
    public void commentManagerLoadsTheReviewsOfTheDealJsNames() {
        CommentManager manager = new CommentManager();
        CommentView view = manager.createView(this.context);
        // The dealId prop becomes the inner review section's target id, with target type 1.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("dealId", "4031")));
        assertEquals("RCTComment", manager.getName());
        SectionReview section = (SectionReview) view.getChildAt(0);
        assertEquals("4031", section.getTargetId());
        assertEquals(1, section.getTargetType());
        // A dropped view lets its review section go.
        manager.onDropViewInstance(view);
        assertNull(section.getTargetId());
    }

    @Test
    public void commonMenuShowsTheNamedIconAndReportsTapsAsClicks() {
        CommonMenuViewManager manager = new CommonMenuViewManager();
        TravelCommonMenuItemView view = manager.createView(this.context);
        // The id set here is what the click event reports as its first argument, 21.
        view.setId(21);
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("resName", "trip_travel__scenic_map_back", "pageName", "poi")));
        assertEquals("RCTCommonMenuView", manager.getName());
        // topClick must be among the exported direct event types; the tap below then sends it
        // through receiveEvent.
        assertTrue(manager.getExportedCustomDirectEventTypeConstants().containsKey("topClick"));
        view.performClick();
        List<CatalystInstance.JSCall> events = viewEvents();
        assertEquals(1, events.size());
        assertEquals("receiveEvent", events.get(0).method);
        assertEquals(21, events.get(0).args[0]);
        assertEquals("topClick", events.get(0).args[1]);
    }

    @Test
    public void pullToRefreshScrollViewAppliesScrollPropsAndSendsRefreshToJs() {
        PullToRefreshScrollViewManager manager = new PullToRefreshScrollViewManager();
        PullToRefreshScrollView view = manager.createView(this.context);
        view.setId(7);
        // Both props are false, and the test checks only that the inner scroll view's vertical
        // scroll bar is now off.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("scrollEnabled", false, "showsVerticalScrollIndicator", false)));
        assertFalse(view.getScrollView().isVerticalScrollBarEnabled());
        // Starting a refresh sends onRefresh for view 7 to JS.
        view.setRefreshing();
        List<CatalystInstance.JSCall> events = viewEvents();
        assertEquals(1, events.size());
        assertEquals(7, events.get(0).args[0]);
        assertEquals("onRefresh", events.get(0).args[1]);
    }

    @Test
    public void mpPlusCommentShowsTheReviewCountAndRowsOfTheDealAndItsFooterOpensTheReviewList() throws Exception {
        // Serves the fixture directory for the reviews; the server is stopped in finally even when
        // an assert fails.
        ApiServer api = ApiServer.start(new File(getClass().getResource("/maps-mrn/mpplus-comment").toURI()));
        try {
            MpPlusCommentManager manager = new MpPlusCommentManager();
            MpPlusCommentView view = manager.createView(this.context);
            // Set as content so the view is attached; the shown checks on its rows need an
            // attached view.
            this.activity.setContentView(view);
            manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("dealId", "4031")));
            TextView count = view.findViewById(R.id.titleCount);
            // Polls up to 1500 times at 20 ms, about 30 seconds, idling the main looper until the
            // title count reads (5) from the fixture.
            for (int i = 0; i < 1500 && !"(5)".contentEquals(count.getText()); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("(5)", count.getText().toString());
            // The first recorded request must carry the deal id as dealid.
            assertEquals("4031", Uri.parse(api.requests().get(0).getPath()).getQueryParameter("dealid"));
            // the review rows are laid out with their reviewer and text
            RecyclerView rows = view.findViewById(R.id.comments);
            assertEquals(2, rows.getChildCount());
            // Reviewer names and texts from the fixture's two rows; each must be found among the
            // rows' views and be shown.
            for (String text : new String[]{"Lin", "Calm water, fine tea.", "Wu", "Worth the boat."}) {
                ArrayList<View> found = new ArrayList<>();
                rows.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                Shown.assertShown(found.get(0));
            }
            // Tapping the footer opens the review list link with the deal id as referid.
            view.findViewById(R.id.footer).performClick();
            Intent intent = shadowOf(this.activity).getNextStartedActivity();
            assertEquals("/reviewlist", intent.getData().getPath());
            assertEquals("4031", intent.getData().getQueryParameter("referid"));
        } finally {
            api.shutdown();
        }
    }

    @Test
    public void serviceGuaranteeViewShowsTheTagsJsGivesAndReportsTaps() {
        ServiceGuaranteeViewManager manager = new ServiceGuaranteeViewManager();
        GuaranteeView view = manager.createView(this.context);
        view.setId(9);
        // Two tags give two labels in the item container, in order, so the second one reads
        // Official.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("tagList", JavaOnlyArray.of("Refund anytime", "Official"))));
        ServiceGuaranteeView tags = (ServiceGuaranteeView) view.getChildAt(0);
        android.view.ViewGroup labels = tags.findViewById(R.id.item_container);
        assertEquals(2, labels.getChildCount());
        assertEquals("Official", ((TextView) labels.getChildAt(1)).getText().toString());
        // The tap goes to the inner guarantee view but is reported as topClick for the outer
        // view's id 9.
        tags.performClick();
        List<CatalystInstance.JSCall> events = viewEvents();
        assertEquals(1, events.size());
        assertEquals(9, events.get(0).args[0]);
        assertEquals("topClick", events.get(0).args[1]);
    }
}
