/*
 * Shows a screen whose content is a Picasso view built from a script name and layout data fetched
 * at run time. onCreate wraps a FrameLayout in a ScrollView inside the base activity's root
 * layout. It then calls parseIntent, which reads jsName, title and url from the launching URI and
 * prepares the fetch observable. subscribeLayout needs that observable, so the two calls must run
 * in that order. subscribeLayout loads the data on an IO thread, stores it in layoutData and hands
 * jsName and layoutData to DynamicLayoutManager, after which AddPicassoViewCallback adds the
 * created view to the content layout. showState reports progress, and a click on the error view
 * retries the whole load.
 */
package com.meituan.android.travel.widgets.picasso;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import com.dianping.picasso.PicassoView;

import com.meituan.android.dynamiclayout.DynamicLayoutManager;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLDecoder;

public class DynamicLayoutActivity extends PicassoBaseActivity {

    /**
     * In each method below, when PatchProxy.isSupport reports a redirect, the call goes to
     * PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ViewGroup contentLayout;
    /**
     * Stays null when the URI lacks a usable url or jsName; subscribeLayout then returns without
     * loading anything or changing the shown state.
     */
    private rx.Observable<String> picassoObservable;
    private String url;
    private String jsName;
    /**
     * Response text from the latest successful load; renderPicassoView reads this field, so it
     * must be set before rendering.
     */
    private String layoutData;
    private String title;
    private ScrollView scrollView;

    public DynamicLayoutActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01ff574e58d437f1458239c1ff336719", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01ff574e58d437f1458239c1ff336719", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5a47c6ae20b12b2ec35fd5963f91ef44", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5a47c6ae20b12b2ec35fd5963f91ef44", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);

            // Container that receives the Picasso view; wrapping it in the ScrollView lets layouts
            // taller than the screen scroll.
            contentLayout = new FrameLayout(this);
            contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            contentLayout.setBackgroundColor(getResources().getColor(R.color.white));
            scrollView = new ScrollView(this);
            scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            scrollView.addView(contentLayout);

            // rootLayout and titleView come from PicassoBaseActivity, and the error view is looked
            // up inside rootLayout below.
            rootLayout.addView(scrollView);

            // Must run before subscribeLayout, which does nothing while picassoObservable is still
            // null.
            parseIntent(getIntent());

            // Show the title passed in the intent, if any
            String titleText = title;
            if (PatchProxy.isSupport(new Object[]{titleText}, this, PicassoBaseActivity.changeQuickRedirect, false, "70d9839f95411c9e0292c5dc6afa76b7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{titleText}, this, PicassoBaseActivity.changeQuickRedirect, false, "70d9839f95411c9e0292c5dc6afa76b7", new Class[]{String.class}, Void.TYPE);
            } else if (titleText != null) {
                super.titleView.setText(titleText);
            }

            subscribeLayout(contentLayout);

            // Tapping the error view retries by subscribing again to the same observable and
            // rendering into contentLayout.
            rootLayout.findViewById(R.id.error).setOnClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "156a76937a08da49693c8f6575a8d72c", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "156a76937a08da49693c8f6575a8d72c", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    loadLayout(DynamicLayoutActivity.this, getContentLayout(DynamicLayoutActivity.this));
                }
            });
        }
    }

    /**
     * Reads the launch URI's query parameters; any early return leaves picassoObservable null, so
     * no load happens.
     */
    private void parseIntent(Intent intent) {

        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "4c93c10ea7e80c6cc2aacb22498315ba", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "4c93c10ea7e80c6cc2aacb22498315ba", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (intent == null) {
            return;
        }
        Uri data = getIntent().getData();
        if (data == null) {
            return;
        }
        jsName = data.getQueryParameter("jsName");
        title = data.getQueryParameter("title");
        // getQueryParameter has already decoded once, and this decodes again. For example,
        // "a%2520b" arrives as "a%20b" and becomes "a b". A null title makes decode throw, the
        // exception is caught, and title stays null.
        try {
            title = URLDecoder.decode(title, "UTF-8");
        } catch (Exception e) {
            // ignore
        }
        url = data.getQueryParameter("url");
        // Both a url and a script name are required; without either one the screen stays empty.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(jsName)) {
            return;
        }

        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (Exception e) {
            // A malformed escape such as a lone "%" makes decode throw, and clearing url turns
            // that case into the early return below.
            url = null;
        }
        if (url == null) {
            return;
        } else {
            if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "aea370bcf742e5049021842165d99eac", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "aea370bcf742e5049021842165d99eac", new Class[]{String.class}, Void.TYPE);
                return;
            }
            if (url == null) {
                return;
            }

            // Fetches the raw response for url, maps it to layout text with LayoutDataMapper, then
            // applies the transformer from PicassoDataOperators.create().
            picassoObservable = (PatchProxy.isSupport(new Object[]{url}, null, PicassoRetrofit.changeQuickRedirect, true, "b2cee54005d97cbd72c02ca294175a46", 4611686018427387904L, new Class[]{String.class}, rx.Observable.class)
                    ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{url}, null, PicassoRetrofit.changeQuickRedirect, true, "b2cee54005d97cbd72c02ca294175a46", new Class[]{String.class}, rx.Observable.class)
                    : PicassoRetrofit.getService().getPicassoData(url).map(new PicassoRetrofit.LayoutDataMapper())).compose(PicassoDataOperators.create());
        }
    }


    /**
     * Starts one load by showing state 0, running the observable on the IO scheduler and
     * delivering results on the main thread, where views may be touched. Each call subscribes
     * anew, so a retry runs the chain again.
     */
    private void subscribeLayout(final ViewGroup group) {
        if (PatchProxy.isSupport(new Object[]{group}, this, changeQuickRedirect, false, "ad44a5b91a5a5993a05cbc71426d6b0c", 4611686018427387904L, new Class[]{ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{group}, this, changeQuickRedirect, false, "ad44a5b91a5a5993a05cbc71426d6b0c", new Class[]{ViewGroup.class}, Void.TYPE);
            return;
        }
        if (picassoObservable == null) {
            return;
        }
        showState(0);
        picassoObservable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(String data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "936292cd20724f022f7355ddd12dc3f7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "936292cd20724f022f7355ddd12dc3f7", new Class[]{String.class}, Void.TYPE);
                } else if (DynamicLayoutActivity.this.isFinishing() || TextUtils.isEmpty(data)) {
                    DynamicLayoutActivity.this.showState(2);
                } else {
                    // layoutData is stored first because renderPicassoView reads it from the
                    // activity field rather than from a parameter.
                    setLayoutData(DynamicLayoutActivity.this, data);
                    renderPicassoView(DynamicLayoutActivity.this, group);
                    // State 1 is set here right after the view is requested, and
                    // AddPicassoViewCallback sets it again once the view exists.
                    DynamicLayoutActivity.this.showState(1);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "c42f7f475ac65bb99d65cfaecd5f1e8c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "c42f7f475ac65bb99d65cfaecd5f1e8c", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Errors are only logged before state 2 is shown; the error view's click
                    // listener is the way to retry.
                    throwable.printStackTrace();
                    DynamicLayoutActivity.this.showState(2);
                }
            }
        });
    }

    /**
     * Static entry point that the error view's listener uses to rerun subscribeLayout on a given
     * container.
     */
    public static void loadLayout(DynamicLayoutActivity activity, ViewGroup group) {
        activity.subscribeLayout(group);
    }

    public static void renderPicassoView(DynamicLayoutActivity activity, ViewGroup group) {
        if (PatchProxy.isSupport(new Object[]{group}, activity, changeQuickRedirect, false, "c587342ae70f5367ef0bf4112a2cb63f", 4611686018427387904L, new Class[]{ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{group}, activity, changeQuickRedirect, false, "c587342ae70f5367ef0bf4112a2cb63f", new Class[]{ViewGroup.class}, Void.TYPE);
            return;
        }
        // Creation is handed to DynamicLayoutManager with the activity's jsName and layoutData,
        // and the result arrives through AddPicassoViewCallback, which adds it to group.
        DynamicLayoutManager.getInstance(activity.getApplicationContext()).createPicassoView(activity, activity.jsName, activity.layoutData, new AddPicassoViewCallback(activity, group));
    }

    public static ViewGroup getContentLayout(DynamicLayoutActivity dynamicLayoutActivity) {
        return dynamicLayoutActivity.contentLayout;
    }

    public static String setLayoutData(DynamicLayoutActivity dynamicLayoutActivity, String layoutData) {
        dynamicLayoutActivity.layoutData = layoutData;
        return layoutData;
    }

    /**
     * Returns null in every case except when a patch handles the call.
     */
    public static String getErrorMessage(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "f44803c3af3924493aa809ae62886586", 4611686018427387904L, new Class[]{Throwable.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "f44803c3af3924493aa809ae62886586", new Class[]{Throwable.class}, String.class);
        }
        return null;
    }

    /**
     * Adds the created Picasso view to the target container and then marks the screen as shown.
     */
    public static final class AddPicassoViewCallback implements com.meituan.android.dynamiclayout.PicassoViewCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final DynamicLayoutActivity activity;
        public final ViewGroup group;

        public AddPicassoViewCallback(DynamicLayoutActivity dynamicLayoutActivity, ViewGroup viewGroup) {
            this.activity = dynamicLayoutActivity;
            this.group = viewGroup;
        }

        @Override
        public final void onPicassoViewCreated(PicassoView picassoView) {
            if (PatchProxy.isSupport(new Object[]{picassoView}, this, changeQuickRedirect, false, "8b009b1741857cae87f4e50e5b7910dd", 4611686018427387904L, new Class[]{PicassoView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{picassoView}, this, changeQuickRedirect, false, "8b009b1741857cae87f4e50e5b7910dd", new Class[]{PicassoView.class}, Void.TYPE);
                return;
            }
            // A null view, a null group or a group without a context skips the add, but state 1 is
            // still shown.
            if (picassoView != null && this.group != null && this.group.getContext() != null) {
                this.group.addView(picassoView);
            }
            this.activity.showState(1);
        }
    }
}
