/*
 * Abstract list adapter that keeps its own copy of the rows, answers count and item lookups from
 * that copy, and offers a color lookup to subclasses. The constructor gets a LayoutInflater
 * through a CallAspect around-advice, registers it with Transformer, and then stores it. For
 * connectivity and wifi names, that advice resolves the service on the application context. Every
 * public method first lets a Robust patch in changeQuickRedirect replace its body. The static
 * initializer must run ajc$preClinit before any constructor, because the constructor builds its
 * join point from ajc$tjp_0.
 */
package com.meituan.android.travel.ui.adapter;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.CallAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseListAdapter<T> extends BaseAdapter
{
    /**
     * Describes the getSystemService call site; null until ajc$preClinit runs in the static
     * initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;
    /**
     * Private copy of the rows; null stands for an empty list, so getCount returns 0.
     */
    protected List<T> items;
    protected LayoutInflater inflater;

    public BaseListAdapter(final Context context) {
        // Passing null leaves items null, so the adapter starts with zero rows until setData is
        // called.
        this(context, null);
        if (PatchProxy.isSupport(new Object[] { context }, (Object)this, BaseListAdapter.changeQuickRedirect, false, "85460f157abfde29be25f2391ebcd337", 6917529027641081856L, new Class[] { Context.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context }, (Object)this, BaseListAdapter.changeQuickRedirect, false, "85460f157abfde29be25f2391ebcd337", new Class[] { Context.class }, Void.TYPE);
        }
    }

    public BaseListAdapter(final Context context, final List<T> list) {
        super();
        if (PatchProxy.isSupport(new Object[] { context, list }, (Object)this, BaseListAdapter.changeQuickRedirect, false, "8d915a535af777c4ae0f3a180c11246a", 6917529027641081856L, new Class[] { Context.class, List.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { context, list }, (Object)this, BaseListAdapter.changeQuickRedirect, false, "8d915a535af777c4ae0f3a180c11246a", new Class[] { Context.class, List.class }, Void.TYPE);
            return;
        }
        this.context = context;
        if (list != null) {
            // Copying means later edits to the caller's list do not reach the adapter until
            // setData is called again.
            this.items = new ArrayList<T>(list);
        }
        final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, context, "layout_inflater");
        // The around-advice is called in place of context.getSystemService, with the context as
        // the join point's target and "layout_inflater" as its only argument, so it takes the
        // direct path at the end of the advice.
        final LayoutInflater layoutInflater = (LayoutInflater)getSystemService_aroundBody1$advice(this, context, "layout_inflater", joinPoint, CallAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
        Transformer.collectInflater("com.meituan.android.travel.ui.adapter.BaseListAdapter", layoutInflater);
        this.inflater = layoutInflater;
    }

    /**
     * Plain call the advice falls back to; the join point argument is not used.
     */
    private static final Object getSystemService_aroundBody0(final BaseListAdapter adapter, final Context context, final String name, final JoinPoint joinPoint) {
        return context.getSystemService(name);
    }

    // Connectivity and wifi services are fetched from the application context when the target is not the application.
    private static final Object getSystemService_aroundBody1$advice(final BaseListAdapter adapter, final Context context, final String name, final JoinPoint joinPoint, final CallAspect aspect, final ProceedingJoinPoint proceedingJoinPoint) {
        Object service;
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            final Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                final String serviceName = (String)args[0];
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    service = null;
                    try {
                        final Context target = (Context)proceedingJoinPoint.getTarget();
                        // A null target or application context falls through to the direct call
                        // below; for example, an Activity asking for "wifi" gets the application's
                        // wifi service.
                        if (target != null && target.getApplicationContext() != null) {
                            return target.getApplicationContext().getSystemService(serviceName);
                        }
                    }
                    catch (Exception e) {
                        // A failure while reading the application context returns null without
                        // trying the direct call.
                        return service;
                    }
                }
            }
        }
        service = null;
        try {
            // Any Throwable from the direct call is swallowed, leaving the null set just above.
            service = getSystemService_aroundBody0(adapter, context, name, proceedingJoinPoint);
        }
        catch (Throwable e) {
        }
        return service;
    }

    public void setData(final List<T> list) {
        if (PatchProxy.isSupport(new Object[] { list }, (Object)this, BaseListAdapter.changeQuickRedirect, false, "9268aff802e93296b7a709ceb1d8cb8e", 4611686018427387904L, new Class[] { List.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { list }, (Object)this, BaseListAdapter.changeQuickRedirect, false, "9268aff802e93296b7a709ceb1d8cb8e", new Class[] { List.class }, Void.TYPE);
            return;
        }
        // A null list clears the rows; either way, notifyDataSetChanged makes attached views
        // redraw.
        if (list == null) {
            this.items = null;
        }
        else {
            this.items = new ArrayList<T>(list);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], (Object)this, BaseListAdapter.changeQuickRedirect, false, "64ae3d23b3aae7464303a4b9c68ec2d8", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int)PatchProxy.accessDispatch(new Object[0], (Object)this, BaseListAdapter.changeQuickRedirect, false, "64ae3d23b3aae7464303a4b9c68ec2d8", new Class[0], Integer.TYPE);
        }
        return (this.items == null) ? 0 : this.items.size();
    }

    @Override
    public T getItem(final int n) {
        // Reads items directly, so callers must keep 0 <= n < getCount() with items set.
        return PatchProxy.isSupport(new Object[] { n }, (Object)this, BaseListAdapter.changeQuickRedirect, false, "098f13ab37bd0ed1bda1c0fb87f4ccc3", 4611686018427387904L, new Class[] { Integer.TYPE }, (Class)Object.class) ? ((T)PatchProxy.accessDispatch(new Object[] { n }, (Object)this, BaseListAdapter.changeQuickRedirect, false, "098f13ab37bd0ed1bda1c0fb87f4ccc3", new Class[] { Integer.TYPE }, (Class)Object.class)) : this.items.get(n);
    }

    @Override
    public long getItemId(final int n) {
        // The position itself is the id, so ids follow row positions and change when setData
        // reorders rows.
        return n;
    }

    public final int getColor(final int n) {
        if (PatchProxy.isSupport(new Object[] { n }, (Object)this, BaseListAdapter.changeQuickRedirect, false, "9699f2858a2927375ba9e6539d919658", 4611686018427387904L, new Class[] { Integer.TYPE }, Integer.TYPE)) {
            return (int)PatchProxy.accessDispatch(new Object[] { n }, (Object)this, BaseListAdapter.changeQuickRedirect, false, "9699f2858a2927375ba9e6539d919658", new Class[] { Integer.TYPE }, Integer.TYPE);
        }
        // Resolves a color resource id through the adapter's context.
        return this.context.getResources().getColor(n);
    }

    static {
        // Without a patch, ajc$preClinit fills ajc$tjp_0 before any instance exists.
        if (PatchProxy.isSupport(new Object[0], null, BaseListAdapter.changeQuickRedirect, true, "759f908d6993512688fd6a2bc0b8415f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, BaseListAdapter.changeQuickRedirect, true, "759f908d6993512688fd6a2bc0b8415f", new Class[0], Void.TYPE);
        }
        else {
            ajc$preClinit();
        }
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("BaseListAdapter.java", BaseListAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 37);
    }
}
