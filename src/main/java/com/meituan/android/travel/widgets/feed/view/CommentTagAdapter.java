/*
 * Turns a list of comment tags into TextView chips for a FlowLayout. Each chip shows the tag's
 * "Name" string, plus "(Count)" when the count is positive, and carries its DPObject as the view
 * tag. Views are inflated through a weakly held Context, so no chip is produced once that Context
 * has been released. Every method first asks PatchProxy.isSupport; when that is true, the call
 * goes to PatchProxy.accessDispatch and the normal body is skipped.
 */
package com.meituan.android.travel.widgets.feed.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dianping.archive.DPObject;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the raw FlowLayoutAdapter, so the item type is Object; getView therefore takes an Object
 * and casts it to DPObject.
 */
public final class CommentTagAdapter extends FlowLayoutAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<DPObject> objects;

    /**
     * Held weakly so the adapter does not keep the Context alive; getView checks it on every call.
     */
    private WeakReference<Context> contextRef;

    /**
     * Reads straight from the list given to the constructor, with no bounds check, so the index
     * must lie within 0 to getCount() - 1.
     */
    public final DPObject getDpObject(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "5ebf52d297b581703d51d01a6a38be98", 4611686018427387904L, new Class[]{Integer.TYPE}, DPObject.class)) {
            return (DPObject) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "5ebf52d297b581703d51d01a6a38be98", new Class[]{Integer.TYPE}, DPObject.class);
        }
        return this.objects.get(i);
    }

    /**
     * The same list is passed to the base class, which uses it for getCount, and is kept here for
     * getDpObject, so both see the same contents.
     */
    public CommentTagAdapter(WeakReference<Context> weakReference, List<DPObject> list) {
        super(list);
        if (PatchProxy.isSupport(new Object[]{weakReference, list}, this, changeQuickRedirect, false, "83658626917116f93735cf7dd821b662", 6917529027641081856L, new Class[]{WeakReference.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakReference, list}, this, changeQuickRedirect, false, "83658626917116f93735cf7dd821b662", new Class[]{WeakReference.class, List.class}, Void.TYPE);
            return;
        }
        this.objects = new ArrayList<>();
        this.contextRef = weakReference;
        this.objects = list;
    }

    @Override
    public final View getView(FlowLayout flowLayout, int i, Object obj) {
        // The cast object is only forwarded to PatchProxy; the chip's text comes from
        // getDpObject(i), the entry at position i.
        DPObject dPObject = (DPObject) obj;
        if (PatchProxy.isSupport(new Object[]{flowLayout, new Integer(i), dPObject}, this, changeQuickRedirect, false, "081f148e3b195ef6413ddd2b6fdb66ba", 4611686018427387904L, new Class[]{FlowLayout.class, Integer.TYPE, DPObject.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{flowLayout, new Integer(i), dPObject}, this, changeQuickRedirect, false, "081f148e3b195ef6413ddd2b6fdb66ba", new Class[]{FlowLayout.class, Integer.TYPE, DPObject.class}, View.class);
        } else if (this.contextRef == null || this.contextRef.get() == null) {
            return null;
        } else {
            DPObject dpObject = getDpObject(i);
            String f = dpObject.getString("Name");
            int e = dpObject.getInt("Count");
            StringBuilder sb = new StringBuilder(f);
            // Only a positive count is appended: a Name of "Beach" with a Count of 12 becomes
            // "Beach(12)", while a Count of 0 or less leaves just "Beach".
            if (e > 0) {
                sb.append("(").append(e).append(")");
            }
            TextView textView = (TextView) LayoutInflater.from(this.contextRef.get()).inflate(R.layout.trip_travel__view_comments_tag_new_content, flowLayout, false);
            textView.setText(sb.toString());
            // The DPObject is stored as the view's tag so code holding only the chip can get its
            // tag data back.
            textView.setTag(dpObject);
            return textView;
        }
    }

    /**
     * Narrows the base getItem to the DPObject at the same position; like getDpObject, it has no
     * bounds check.
     */
    @Override
    public final Object getItem(int i) {
        return getDpObject(i);
    }
}
