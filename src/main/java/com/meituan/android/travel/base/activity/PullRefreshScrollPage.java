/*
 * Base activity for a page that loads one result of type D from an Rx Observable and shows it
 * inside a pull-to-refresh scroll view. It switches among loading, content, empty-text, error and
 * content_black views stacked in one FrameLayout. onCreate builds that stack and picks the first
 * state, but it starts no load. A load starts through reload, retry or fetchData, which subscribe
 * to the subclass's createObservable on the main thread. SuccessAction and ErrorAction route the
 * outcome into deliverResult, which stops any pull indicator, picks the view, reports errors and
 * then calls onDataResult.
 */
package com.meituan.android.travel.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.android.singleton.ExceptionHandlerSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;

public abstract class PullRefreshScrollPage<D> extends RxLifecycleActivity implements PullToRefreshBase.OnRefreshListener<ScrollView>, TripPullToRefreshScrollView.OnScrollListener {

    /**
     * Shared by every PatchProxy check in this class. Each method runs its own body only when
     * PatchProxy.isSupport returns false; otherwise accessDispatch handles the call and the body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate before setContentView, because createPullToRefreshView, reached from
     * createContentView, inflates with it; building the views earlier would dereference null.
     */
    private LayoutInflater inflater;
    /**
     * True only from a pull gesture (onRefresh) until the next deliverResult, so onRefreshComplete
     * is called only for loads started by pulling.
     */
    private boolean refreshing;

    /**
     * Root of the five-layer stack; showState finds the layers by their numeric ids, not through
     * this field.
     */
    protected ViewGroup rootLayout;
    /**
     * Assigned in createPullToRefreshView during onCreate. fetchData and deliverResult dereference
     * it, so neither may run before onCreate.
     */
    protected TripPullToRefreshScrollView pullToRefreshView;

    /**
     * Taken in the constructor; reportException skips reporting while it is null.
     */
    private com.sankuai.android.spawn.utils.ExceptionHandler exceptionHandler;

    /**
     * Attached to the error view. A tap calls retry, which runs fetchData(true) without setting
     * the refreshing flag.
     */
    private static final class RetryClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        private final PullRefreshScrollPage owner;

        public RetryClickListener(PullRefreshScrollPage pullRefreshScrollPage) {
            this.owner = pullRefreshScrollPage;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cddb3ffe2439702e30df13b57b2e16d5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cddb3ffe2439702e30df13b57b2e16d5", new Class[]{View.class}, Void.TYPE);
            } else {
                this.owner.retry();
            }
        }
    }

    public PullRefreshScrollPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9dcb09457555862b46e26e78026beb7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9dcb09457555862b46e26e78026beb7", new Class[0], Void.TYPE);
        } else {
            // Fetched at construction, so it is ready before onCreate or any load.
            this.exceptionHandler = ExceptionHandlerSingleton.getInstance();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "44e6abda8dc95718ce370385a7f595de", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "44e6abda8dc95718ce370385a7f595de", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The steps below must keep their order: the inflater is set before createContentView uses
        // it, and the scroll listener can be found only after setContentView has installed the
        // tree.
        super.onCreate(bundle);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        Transformer.collectInflater("com.meituan.android.travel.base.activity.TravelBaseRxRefreshActivity", layoutInflater);
        this.inflater = layoutInflater;
        setContentView(createContentView());
        ((TripPullToRefreshScrollView) findViewById(R.id.pull_to_refresh)).setOnScrollListener(this);
        // With hasContent true the loading view is shown, otherwise the content frame; either way
        // no fetch has been started yet.
        if (hasContent()) {
            showState(0);
        } else {
            showState(1);
        }
    }

    /**
     * FrameLayout draws children in the order they are added, so the content frame, added last,
     * lies on top. showState keeps only one layer VISIBLE, so the overlap is never seen.
     */
    private View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0127923196ef79772205f74c88fe2ab6", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0127923196ef79772205f74c88fe2ab6", new Class[0], View.class);
        }
        this.rootLayout = new FrameLayout(this);
        View loadingView = createLoadingView(this);
        // These numeric ids are how showState finds each layer with findViewById; changing one
        // here means changing it there too.
        loadingView.setId(16711682);
        this.rootLayout.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View emptyView = createEmptyView();
        emptyView.setId(16711684);
        // Gravity 17 is Gravity.CENTER, so the empty, error and content_black views wrap their
        // size and sit centred, while the loading and content layers fill the page.
        this.rootLayout.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17));
        View errorView = createErrorView();
        errorView.setId(16711685);
        this.rootLayout.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17));
        View downErrorView = createDownErrorView();
        downErrorView.setId(16711686);
        this.rootLayout.addView(downErrorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17));
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(16711683);
        // createPullToRefreshView also calls the subclass's createContentView(ViewGroup), so the
        // subclass's views are built during onCreate.
        frameLayout.addView(createPullToRefreshView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.rootLayout.addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this.rootLayout;
    }

    /**
     * Loads with false, while retry and pull-to-refresh load with true; what the flag means is up
     * to createObservable.
     */
    public void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88174d970872a0d408f92574aa8c3cfc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88174d970872a0d408f92574aa8c3cfc", new Class[0], Void.TYPE);
        } else {
            fetchData(false);
        }
    }

    public final void fetchData(boolean z) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "301de7cda5d906515d5df20a9c84d410", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "301de7cda5d906515d5df20a9c84d410", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The refresh listener is attached here and not in onCreate, so pulling does nothing until
        // the first fetch has run.
        this.pullToRefreshView.setOnRefreshListener(this);
        // Shows the loading view only when hasContent is true, the same test onCreate uses.
        if (hasContent()) {
            showState(0);
        }
        // observeOn(mainThread) makes SuccessAction and ErrorAction run on the Android main
        // thread, and with them deliverResult and every view change it makes.
        createObservable(z).compose(bindLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(SuccessAction.create(this), ErrorAction.create(this));
    }

    /**
     * Raw-typed entry used by SuccessAction. The item is passed on as D without a check, so a
     * wrong type only fails where a subclass uses it.
     */
    public static void handleSuccess(PullRefreshScrollPage pullRefreshScrollPage, Object obj) {
        if (PatchProxy.isSupport(new Object[]{pullRefreshScrollPage, obj}, null, changeQuickRedirect, true, "e3e2bbc6d7716d5137c87e02cbc0eb76", 4611686018427387904L, new Class[]{PullRefreshScrollPage.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pullRefreshScrollPage, obj}, null, changeQuickRedirect, true, "e3e2bbc6d7716d5137c87e02cbc0eb76", new Class[]{PullRefreshScrollPage.class, Object.class}, Void.TYPE);
        } else {
            pullRefreshScrollPage.deliverResult(obj, null);
        }
    }

    /**
     * Entry used by ErrorAction. The data is null, so onDataResult receives (null, error).
     */
    public static void handleError(PullRefreshScrollPage pullRefreshScrollPage, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{pullRefreshScrollPage, th}, null, changeQuickRedirect, true, "70fa0a6c741eaec75b66e342b1f73118", 4611686018427387904L, new Class[]{PullRefreshScrollPage.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pullRefreshScrollPage, th}, null, changeQuickRedirect, true, "70fa0a6c741eaec75b66e342b1f73118", new Class[]{PullRefreshScrollPage.class, Throwable.class}, Void.TYPE);
        } else {
            pullRefreshScrollPage.deliverResult(null, th);
        }
    }

    /**
     * Outcomes: (data, null) shows content; (null, null) goes to handleEmpty; a non-null error is
     * reported and goes to handleLoadError. onDataResult runs last in every case, after the views
     * have switched.
     */
    public final void deliverResult(D d, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{d, th}, this, changeQuickRedirect, false, "8cf534368ab4f1952d5f457830b492fe", 4611686018427387904L, new Class[]{Object.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{d, th}, this, changeQuickRedirect, false, "8cf534368ab4f1952d5f457830b492fe", new Class[]{Object.class, Throwable.class}, Void.TYPE);
            return;
        }
        // Clearing the flag here stops a later reload or retry from calling onRefreshComplete
        // again.
        if (this.refreshing) {
            this.pullToRefreshView.onRefreshComplete();
            this.refreshing = false;
        }
        if (th == null) {
            if (d != null) {
                showState(1);
            } else {
                handleEmpty();
            }
        } else {
            // Wraps the Throwable because reportException takes an Exception. For example, an
            // IOException with message m becomes Exception(m) whose cause is that IOException.
            reportException(new Exception(th.getMessage(), th));
            handleLoadError(th, d);
        }
        onDataResult(d, th);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> dVar) {
        if (PatchProxy.isSupport(new Object[]{dVar}, this, changeQuickRedirect, false, "2ad5a4747fbc4e759876a583eb04583d", 4611686018427387904L, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dVar}, this, changeQuickRedirect, false, "2ad5a4747fbc4e759876a583eb04583d", new Class[]{PullToRefreshBase.class}, Void.TYPE);
        } else {
            // The flag is set before retry, so deliverResult stops the pull indicator whether the
            // load succeeds, comes back empty or fails.
            this.refreshing = true;
            retry();
        }
    }

    @Override
    public void onScroll(int i) {
    }

    @Override
    public void setContentView(int i) {
    }

    /**
     * Public so subclasses can report their own failures. It does nothing when no handler was
     * obtained.
     */
    public final void reportException(Exception exc) {
        if (PatchProxy.isSupport(new Object[]{exc}, this, changeQuickRedirect, false, "3ccf3e41ad31b794a90e34fbbe8b6f29", 4611686018427387904L, new Class[]{Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exc}, this, changeQuickRedirect, false, "3ccf3e41ad31b794a90e34fbbe8b6f29", new Class[]{Exception.class}, Void.TYPE);
        } else if (this.exceptionHandler != null) {
            this.exceptionHandler.handle(this, exc);
        }
    }

    /**
     * Overridable wrapper around reportException. deliverResult calls reportException directly, so
     * overriding this does not change how load errors are reported.
     */
    public void handleException(Exception exc) {
        if (PatchProxy.isSupport(new Object[]{exc}, this, changeQuickRedirect, false, "270616f304af5c2d9eacc9073533c12f", 4611686018427387904L, new Class[]{Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exc}, this, changeQuickRedirect, false, "270616f304af5c2d9eacc9073533c12f", new Class[]{Exception.class}, Void.TYPE);
        } else {
            reportException(exc);
        }
    }

    /**
     * With hasContent true, an empty result shows the empty text; otherwise the current layer
     * stays and only a toast appears.
     */
    private void handleEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a89fed8864e9be45493847fc66207d85", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a89fed8864e9be45493847fc66207d85", new Class[0], Void.TYPE);
        } else if (hasContent()) {
            showState(2);
        } else if (this != null) {
            TravelCompatUtils.showToast(this, getResources().getString(R.string.loading_fail_try_afterwhile), true);
        }
    }

    /**
     * Same split as handleEmpty: the tappable error view when hasContent is true, a toast
     * otherwise. Neither argument is read.
     */
    private void handleLoadError(Throwable th, D d) {
        if (PatchProxy.isSupport(new Object[]{th, d}, this, changeQuickRedirect, false, "cd82835f11a30bcac47d9ed7ba7c6353", 4611686018427387904L, new Class[]{Throwable.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th, d}, this, changeQuickRedirect, false, "cd82835f11a30bcac47d9ed7ba7c6353", new Class[]{Throwable.class, Object.class}, Void.TYPE);
        } else if (hasContent()) {
            showState(3);
        } else if (this != null) {
            TravelCompatUtils.showToast(this, getResources().getString(R.string.loading_fail_try_afterwhile), true);
        }
    }

    /**
     * Builds the subclass's view inside the pull-to-refresh scroll view; it is called once, from
     * onCreate.
     */
    public abstract View createContentView(ViewGroup viewGroup);

    /**
     * Supplies one load per call; the flag is false from reload and true from retry and
     * pull-to-refresh.
     */
    public abstract rx.Observable<D> createObservable(boolean z);

    /**
     * Read by onCreate, fetchData, handleEmpty and handleLoadError to choose between state views
     * and toasts.
     */
    public abstract boolean hasContent();

    /**
     * Receives (data, null) on success, (null, null) on an empty result and (null, error) on
     * failure, always after the views and pull indicator are updated.
     */
    public abstract void onDataResult(D d, Throwable th);

    /**
     * Shared by the error view's click and onRefresh; both reload with true.
     */
    public final void retry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec5c8c97847f4b738bb824bbb1bcede3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec5c8c97847f4b738bb824bbb1bcede3", new Class[0], Void.TYPE);
        } else {
            fetchData(true);
        }
    }

    /**
     * Public and overridable. An override must still assign pullToRefreshView, because fetchData
     * and deliverResult use that field.
     */
    public View createPullToRefreshView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d5a005d3ceb7b9664b35bcdd45bb61a", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d5a005d3ceb7b9664b35bcdd45bb61a", new Class[0], View.class);
        }
        // Inflated with a null parent, so it gets no layout params from the layout;
        // createContentView adds it with MATCH_PARENT params.
        this.pullToRefreshView = (TripPullToRefreshScrollView) this.inflater.inflate(R.layout.trip_travel__layout_pull_to_refresh_scrollview, (ViewGroup) null);
        this.pullToRefreshView.addView(createContentView(this.pullToRefreshView));
        return this.pullToRefreshView;
    }

    private View createLoadingView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "74e4d4447eed87d1f54da3b45c5124e7", 4611686018427387904L, new Class[]{Context.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "74e4d4447eed87d1f54da3b45c5124e7", new Class[]{Context.class}, View.class);
        }
        // Vertical and centred so the progress view sits in the middle of the full-size
        // loading area.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(createProgressView(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return linearLayout;
    }

    private View createProgressView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c4f99c9a593c41d96a5fcdf171e7e8bd", 4611686018427387904L, new Class[]{Context.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c4f99c9a593c41d96a5fcdf171e7e8bd", new Class[]{Context.class}, View.class);
        }
        // Inflated without a parent; createLoadingView then adds it with WRAP_CONTENT params, and
        // its centre gravity places it in the middle.
        return LayoutInflater.from(context).inflate(R.layout.progress_layout, (ViewGroup) null);
    }

    private View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdeacf403f252eb7756ef64a2bd1c16c", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdeacf403f252eb7756ef64a2bd1c16c", new Class[0], View.class);
        }
        // Plain TextView with the empty_info string, shown for state 2.
        TextView textView = new TextView(this);
        textView.setText(getEmptyText());
        return textView;
    }

    private CharSequence getEmptyText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a4089775c6da645641f0082ed699501", 4611686018427387904L, new Class[0], CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a4089775c6da645641f0082ed699501", new Class[0], CharSequence.class);
        }
        return getString(R.string.empty_info);
    }

    private View createDownErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e87234cb3431e0b5f418e6e7c08d1c7", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e87234cb3431e0b5f418e6e7c08d1c7", new Class[0], View.class);
        }
        // The content_black layout, shown only for state 4.
        return LayoutInflater.from(this).inflate(R.layout.trip_travel__content_black, (ViewGroup) null);
    }

    private View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ca21af7a03989b17120e874f6a04292", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ca21af7a03989b17120e874f6a04292", new Class[0], View.class);
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.error, (ViewGroup) null);
        // A tap anywhere on the error view calls retry.
        inflate.setOnClickListener(new RetryClickListener(this));
        return inflate;
    }

    // 0: loading, 1: content, 2: empty text, 3: error, 4: content_black layout; any other value hides all
    public final void showState(int i) {
        // Public and final so subclasses can switch layers themselves. It calls findViewById, so
        // it must run after onCreate has set the content view.
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "54685debb2d02cae301f687b8c3b3bfc", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "54685debb2d02cae301f687b8c3b3bfc", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        boolean showLoading = false;
        boolean showContent = false;
        boolean showEmpty = false;
        boolean showError = false;
        boolean showDownError = false;
        switch (i) {
            case 0:
                showLoading = true;
                break;
            case 1:
                showContent = true;
                break;
            case 2:
                showEmpty = true;
                break;
            case 3:
                showError = true;
                break;
            case 4:
                showDownError = true;
                break;
            default:
                break;
        }
        // Exactly one view ends up VISIBLE and the rest GONE. An unknown state hides all
        // five.
        findViewById(16711682).setVisibility(showLoading ? View.VISIBLE : View.GONE);
        findViewById(16711685).setVisibility(showError ? View.VISIBLE : View.GONE);
        findViewById(16711686).setVisibility(showDownError ? View.VISIBLE : View.GONE);
        findViewById(16711684).setVisibility(showEmpty ? View.VISIBLE : View.GONE);
        findViewById(16711683).setVisibility(showContent ? View.VISIBLE : View.GONE);
    }
}
