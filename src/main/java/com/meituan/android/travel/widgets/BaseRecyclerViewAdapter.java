/*
 * Base adapter for a RecyclerView that keeps its own copy of the item list and an inflater for
 * subclasses to build rows with. The constructor and setItems both copy the caller's list, so
 * later edits to that list are not seen until setItems is called again, and setItems then
 * refreshes every row with notifyDataSetChanged. The inflater lookup goes through
 * getSystemServiceAdvice, which relies on the static join point built in the static block. Most
 * methods first ask PatchProxy whether a replacement exists and, if one does, forward the call and
 * skip their own body.
 */
package com.meituan.android.travel.widgets;

import android.app.Application;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.CallAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseRecyclerViewAdapter<T, VH extends ClickableViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Static description of the getSystemService call; it stays null until initJoinPoints runs
     * from the static block, and every constructor call reads it.
     */
    private static JoinPoint.StaticPart getSystemServiceJoinPoint = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Private copy of the caller's list, or null when none was given; getItemCount counts null as
     * zero items.
     */
    protected List<T> items;
    protected OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    static {
        // Unless PatchProxy takes over class setup, the join point is built here, once per class
        // load, before any constructor can use it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ed6aa9c038d146851a6aa84f2fbc7556", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ed6aa9c038d146851a6aa84f2fbc7556", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseRecyclerViewAdapter.java", BaseRecyclerViewAdapter.class);
        getSystemServiceJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 27);
    }

    public BaseRecyclerViewAdapter(Context context, List<T> list) {
        if (PatchProxy.isSupport(new Object[]{context, list}, this, changeQuickRedirect, false, "d5d2148148042be99f9a0cccb0ba3b1d", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, changeQuickRedirect, false, "d5d2148148042be99f9a0cccb0ba3b1d", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        this.context = context;
        // A null list leaves items null rather than empty, which getItemCount turns into 0.
        if (list != null) {
            this.items = new ArrayList<>(list);
        }
        // The lookup passes the context as the call's target; because "layout_inflater" is neither
        // "connectivity" nor "wifi", it ends in context.getSystemService("layout_inflater").
        JoinPoint joinPoint = Factory.makeJP(getSystemServiceJoinPoint, this, context, "layout_inflater");
        LayoutInflater layoutInflater = (LayoutInflater) getSystemServiceAdvice(this, context, "layout_inflater", joinPoint, CallAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        // The inflater is handed to Transformer.collectInflater under this class's name before it
        // is stored.
        Transformer.collectInflater("com.meituan.android.travel.widgets.BaseRecyclerViewAdapter", layoutInflater);
        this.inflater = layoutInflater;
    }

    /**
     * Stands in for context.getSystemService(name). The special branch reads the service name from
     * the join point's arguments rather than from name, and returns null at once if that lookup
     * throws. If the target or its application context is null, control falls through to the plain
     * lookup, whose Throwables are swallowed, so the result, and therefore the inflater, can be
     * null.
     */
    private static final Object getSystemServiceAdvice(BaseRecyclerViewAdapter adapter, Context context, String name, JoinPoint joinPoint, CallAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Connectivity and Wi-Fi services are taken from the application context
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application)) {
            Object[] args = proceedingJoinPoint.getArgs();
            if (args != null && args.length > 0 && args[0] instanceof String) {
                String serviceName = (String) args[0];
                if (TextUtils.equals(serviceName, "connectivity") || TextUtils.equals(serviceName, "wifi")) {
                    try {
                        Context target = (Context) proceedingJoinPoint.getTarget();
                        if (target != null && target.getApplicationContext() != null) {
                            return target.getApplicationContext().getSystemService(serviceName);
                        }
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        Object service = null;
        try {
            service = getSystemServiceBody(adapter, context, name, proceedingJoinPoint);
        } catch (Throwable e) {
        }
        return service;
    }

    private static final Object getSystemServiceBody(BaseRecyclerViewAdapter adapter, Context context, String name, JoinPoint joinPoint) {
        return context.getSystemService(name);
    }

    public void setItems(List<T> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f7c70a6639ded1db2ece72775559fb9f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f7c70a6639ded1db2ece72775559fb9f", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Null clears the list; otherwise a copy is stored. In both cases every row is refreshed
        // afterwards.
        if (list == null) {
            this.items = null;
        } else {
            this.items = new ArrayList(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebb1a4992149f5b553489a8b9bc94999", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebb1a4992149f5b553489a8b9bc94999", new Class[0], Integer.TYPE)).intValue();
        }
        // A null list reports 0; a copied list of three items reports 3.
        return this.items == null ? 0 : this.items.size();
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    /**
     * Requires a list to have been set and 0 <= i < getItemCount(); the index goes straight to
     * List.get with no checks.
     */
    public final T getItem(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0d9e8bd45d0f225b8944dc9de48869c3", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "0d9e8bd45d0f225b8944dc9de48869c3", new Class[]{Integer.TYPE}, Object.class);
        }
        return this.items.get(i);
    }
}
