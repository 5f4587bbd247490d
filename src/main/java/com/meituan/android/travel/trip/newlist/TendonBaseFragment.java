/*
 * Base fragment that assembles a list page around one PageModel. The model is created in the
 * constructor and shared by the router, data center, dispatcher and task manager that onCreate
 * builds. onCreate registers those objects with the router and then calls the subclass hooks
 * initServices, initTasks, initActions, onExtraInit and onLateInit in that order, so each hook can
 * rely on all of them existing. Each lifecycle callback calls super first and then records a stage
 * code, which getLifecycleStage returns. The dispatcher and the model are also exposed through
 * final getters.
 */
package com.meituan.android.travel.trip.newlist;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterInterface;
import com.meituan.android.hplus.tendon.list.data.datacenter.DataParser;
import com.meituan.hotel.android.compat.template.base.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public abstract class TendonBaseFragment extends BaseFragment implements com.meituan.android.hplus.ripper2.lifecycle.Lifecycle, com.meituan.android.hplus.tendon.list.TendonListHub {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected com.meituan.android.hplus.tendon.list.dispatcher.ListDispatcher dispatcher;
    protected ListDataCenterInterface dataCenter;
    // Stage code set by each lifecycle callback, from 100 (created) to 800 (destroyed)
    protected int lifecycleStage;
    /**
     * Created in the constructor and not reassigned anywhere in this class, so every object built
     * in onCreate holds this same model.
     */
    protected PageModel model;
    protected com.meituan.android.hplus.tendon.list.task.TaskManager taskManager;
    protected com.meituan.android.hplus.tendon.router.TaskRouter router;

    /**
     * Called once per onCreate, from buildDataCenter, before any init hook runs. The returned map
     * supplies the data center's parsers, so it cannot rely on anything set up in initServices,
     * initTasks or initActions.
     */
    public abstract Map<String, DataParser> buildDataCenterMap();

    public abstract void initActions();

    /**
     * These hooks run after the router holds its four services, in the order services, tasks, then
     * actions.
     */
    public abstract void initServices();

    public abstract void initTasks();

    public TendonBaseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84dc9c6003305e29ffaa1b78886022bf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84dc9c6003305e29ffaa1b78886022bf", new Class[0], Void.TYPE);
        } else {
            this.model = new PageModel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5bcbc61b7a049fa04dcd01a6df5601ad", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5bcbc61b7a049fa04dcd01a6df5601ad", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The stage is set to 100 before the objects below are built, so any hook that reads it
        // during onCreate already sees 100.
        this.lifecycleStage = 100;
        this.router = new com.meituan.android.hplus.tendon.router.TaskRouter(this.model);
        // The data center is built before the dispatcher so it can be handed to setDataCenter just
        // below; building it calls the abstract buildDataCenterMap.
        this.dataCenter = buildDataCenter();
        this.dispatcher = new com.meituan.android.hplus.tendon.list.dispatcher.ListDispatcher(this.model);
        this.dispatcher.setDataCenter(this.dataCenter);
        this.taskManager = new com.meituan.android.hplus.tendon.list.task.TaskManager(this.model);
        // Registers the data center, the model, the Context and the dispatcher by class. It runs after all four
        // exist and before any subclass hook.
        initServiceRouters();
        initServices();
        initTasks();
        initActions();
        onExtraInit();
        onLateInit();
    }

    /**
     * Empty hook for subclasses. onExtraInit runs after initActions and before onLateInit.
     */
    public void onExtraInit() {
    }

    public void onLateInit() {
    }

    private ListDataCenterInterface buildDataCenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed3271ab95d027bb0c2a05043538dc87", 4611686018427387904L, new Class[0], ListDataCenterInterface.class)) {
            return (ListDataCenterInterface) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed3271ab95d027bb0c2a05043538dc87", new Class[0], ListDataCenterInterface.class);
        }
        // The builder gets the shared model and the subclass's parser map. It is called only from
        // onCreate, so each create builds a fresh data center.
        return new com.meituan.android.hplus.tendon.list.data.datacenter.ListDataCenterBuilder().setModel(this.model).setParsers(buildDataCenterMap()).build();
    }

    private void initServiceRouters() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78fd7ffc715603715acbaa0e459bc493", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78fd7ffc715603715acbaa0e459bc493", new Class[0], Void.TYPE);
            return;
        }
        this.router.registerService(ListDataCenterInterface.class, this.dataCenter);
        this.router.registerService(PageModel.class, this.model);
        // getContext() is read at this point in onCreate, and the Context it returns then is the
        // one registered.
        this.router.registerService(Context.class, getContext());
        this.router.registerService(com.meituan.android.hplus.tendon.list.dispatcher.ListDispatcher.class, this.dispatcher);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "b75620ca50880d5b2ee7932ee95aaed5", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "b75620ca50880d5b2ee7932ee95aaed5", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Each stage is written after its super call, so while the parent callback runs the
        // previous stage is still reported.
        this.lifecycleStage = 150;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62955fc6c2568c0c7b310f237e50c871", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62955fc6c2568c0c7b310f237e50c871", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        this.lifecycleStage = 400;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "abcd682c3d48f9dfed3d0670c8afba84", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "abcd682c3d48f9dfed3d0670c8afba84", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.lifecycleStage = 500;
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7004d07e94bed40788f1e56af6c562c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7004d07e94bed40788f1e56af6c562c9", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        this.lifecycleStage = 600;
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4250620b56dfe06fad7c6693d87a0ce8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4250620b56dfe06fad7c6693d87a0ce8", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        this.lifecycleStage = 700;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5eb331183e348d52528f38852580cf95", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5eb331183e348d52528f38852580cf95", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        this.lifecycleStage = 800;
    }

    @Override
    public final com.meituan.android.hplus.tendon.list.dispatcher.ListDispatcher getDispatcher() {
        // Null until onCreate has run, because the dispatcher is built only there.
        return this.dispatcher;
    }

    @Override
    public final PageModel getDataHub() {
        // Returns the model made in the constructor, which is available even before onCreate.
        return this.model;
    }

    public final int getLifecycleStage() {
        // Before onCreate this returns 0, the default value of an int field.
        return this.lifecycleStage;
    }
}
