/*
 * Builds the travel homepage navigation bar block: createModel supplies a NavigationModel,
 * createView builds a NavigationView and wires its item clicks, and onViewReady pushes model data
 * into that view. A click name first goes to jump monitoring, when a jumpMonitorListener is set
 * and JumpEvent.shouldDispatch accepts the name. It then reaches the presenter wrapped in a
 * StringAction. createView must run before onViewReady, because onViewReady uses the
 * navigationView that createView stores.
 */
package com.meituan.android.travel.homepage.block.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.homepage.action.StringAction;
import com.meituan.android.travel.homepage.bean.NavigationDataBean;
import com.meituan.android.travel.homepage.block.navigation.event.JumpEvent;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NavigationBlock extends BaseRipperView {

    /**
     * Assigned only in createView. onViewReady dereferences it, so it stays null until the view
     * has been created.
     */
    private NavigationView navigationView;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Public and set from outside this class. While it is null, clicks skip jump monitoring but
     * still reach the presenter.
     */
    public JumpMonitorHelper.JumpInfo jumpMonitorListener;

    @Override
    public final ValueHolder createModel() {
        // When PatchProxy reports a replacement for this method through changeQuickRedirect, the
        // call goes to accessDispatch and that result is returned instead of running the body
        // below. The same guard opens every method in these files.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb5f2ffbd288bdb570ba41987dbbb9fb", 4611686018427387904L, new Class[0], NavigationModel.class)) {
            return (NavigationModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb5f2ffbd288bdb570ba41987dbbb9fb", new Class[0], NavigationModel.class);
        }

        return new NavigationModel();
    }


    public NavigationBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "54f3a1de1c582828274b3f583c924fc8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "54f3a1de1c582828274b3f583c924fc8", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{bundle, container}, this, changeQuickRedirect, false, "b5a5982f141b5f9cab06896d5a30beb5", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, container}, this, changeQuickRedirect, false, "b5a5982f141b5f9cab06896d5a30beb5", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }

        navigationView = new NavigationView(this.getContext2());
        navigationView.setOnNavigationItemClickListener(new NavigationView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onItemClick(String name) {
                if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "906a18e567c10624b0897f637826a9aa", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "906a18e567c10624b0897f637826a9aa", new Class[]{String.class}, Void.TYPE);
                    return;
                }

                // 检查 jumpMonitorListener 是否为空，并且该名称需要上报跳转监控
                if (jumpMonitorListener != null && JumpEvent.shouldDispatch(name)) {
                    JumpMonitor.setClickJumpMonitor(jumpMonitorListener, name);
                }

                // Sent for every click, monitored or not. The presenter decides whether name is a
                // scroll action or a URL to open.
                getPresenter().onEvent(new StringAction(name));
            }
        });

        return navigationView;
    }


    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup groupContainer) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, groupContainer}, this, changeQuickRedirect, false, "6a233d24b09da5ec133e32322aac7fa8", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, groupContainer}, this, changeQuickRedirect, false, "6a233d24b09da5ec133e32322aac7fa8", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, groupContainer);
        // The flag is cleared before the value is checked. A null result therefore hides the bar
        // once, and later onViewReady calls leave the view untouched until the presenter flags new
        // data.
        if (((NavigationModel) getModel()).needsRefresh) {//模型数据需要刷新
            ((NavigationModel) getModel()).needsRefresh = false;

            if (((NavigationModel) getModel()).getValue() == null) {//没有网络数据直接隐藏。
                // A null bean is hidden here. A non-null bean with an empty cell list is hidden
                // inside NavigationView.setData instead.
                navigationView.setVisibility(View.GONE);
                return;
            }

            navigationView.setVisibility(View.VISIBLE);
            navigationView.setData(((NavigationModel) getModel()).getValue());
        }
    }
}
