/*
 * A checkable button made of a CheckBox and a check tag image on an inflated background. Its
 * checked look is set either by setChecked from code or by the click handler after a tap. Both
 * paths switch the root background between the checked and unchecked drawables and show or hide
 * checkTag. getChecked reads the state back from checkTag's visibility. On a tap, the handler
 * first tells the optional listener, then updates the look, then records a click event with
 * IcebergTracker carrying poiId, tabId, content and the new status.
 */
package com.meituan.android.travel.hoteltrip.list.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class QuerySiftButton extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last text passed to setText; it is also sent as the content extra of the click event.
     */
    private String content;
    private Context context;
    /**
     * tabId and poiId are only read when building the click event's extras, and they are null
     * until their setters run.
     */
    private String tabId;
    private String poiId;
    private View rootView;
    private CheckBox checkBox;
    private ImageView checkTag;

    /**
     * Called only from the tap handler, never from setChecked.
     */
    private OnCheckChangeListener checkChangeListener;

    public QuerySiftButton(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1cf9ef7b155a319b939764714c6412f7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1cf9ef7b155a319b939764714c6412f7", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Stored before initView, which inflates the layout from this context.
        this.context = context;
        initView();

    }

    /**
     * Changes the checkbox and the visuals together, without notifying checkChangeListener or
     * sending a tracking event.
     */
    public void setChecked(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (checked ? 1 : 0))}, this, changeQuickRedirect, false, "96a4a64cecd809852cae60b8eeea924a", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (checked ? 1 : 0))}, this, changeQuickRedirect, false, "96a4a64cecd809852cae60b8eeea924a", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        checkBox.setChecked(checked);
        if (checked) {
            rootView.setBackgroundResource(R.drawable.trip_travel__jj_query_bg_checked);
            checkTag.setVisibility(View.VISIBLE);
        } else {
            rootView.setBackgroundResource(R.drawable.trip_travel__jj_query_bg);
            checkTag.setVisibility(View.GONE);
        }
    }

    /**
     * Reads checkTag's visibility rather than checkBox, so the result reflects the last visual
     * update, not the raw checkbox state.
     */
    public boolean getChecked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63d3df8e61c68dfd8579cd19d75196fc", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63d3df8e61c68dfd8579cd19d75196fc", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return (checkTag.getVisibility() == View.VISIBLE);
    }

    public interface OnCheckChangeListener {
        void onCheckChanged(CompoundButton buttonView, boolean isChecked);
    }

    /**
     * Passing null stops notification, because the tap handler checks for null before calling.
     */
    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        checkChangeListener = listener;
    }

    public void setText(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "8597de227edf17727c505ecfbf03d69b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "8597de227edf17727c505ecfbf03d69b", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.content = content;
        // checkBox is null only if initView skipped its body; the text is still kept in content
        // for tracking.
        if (checkBox != null) {
            checkBox.setText(content);
        }
    }

    public void setPoiId(String id) {
        this.poiId = id;
    }

    public void setTabId(String id) {
        this.tabId = id;
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "60b591bdc7f75e7211a58b18e9d825cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "60b591bdc7f75e7211a58b18e9d825cb", new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this view as root attaches the layout and returns the root, so rootView
        // is the button itself and backgrounds apply to the whole frame.
        rootView = LayoutInflater.from(context).inflate(R.layout.trip_travel__jj_sift_button, this);
        rootView.setBackgroundResource(R.drawable.trip_travel__jj_query_bg);
        checkBox = (CheckBox) rootView.findViewById(R.id.checkbox);
        checkTag = (ImageView) rootView.findViewById(R.id.checktag);

        // CompoundButton toggles itself before its click listener runs, so isChecked below already
        // holds the new state. Programmatic setChecked never reaches this handler.
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "6d100cf91f3eb7ab52e6c97928f0df48", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "6d100cf91f3eb7ab52e6c97928f0df48", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (v instanceof CheckBox) {
                    CheckBox checkBox = (CheckBox) v;
                    boolean isChecked = checkBox.isChecked();
                    // The listener runs before the visuals change, so a listener that calls
                    // getChecked still sees the previous state.
                    if (checkChangeListener != null) {
                        checkChangeListener.onCheckChanged(checkBox, isChecked);
                    }

                    // The background goes on rootView, as in setChecked.
                    if (isChecked) {
                        rootView.setBackgroundResource(R.drawable.trip_travel__jj_query_bg_checked);
                        checkTag.setVisibility(VISIBLE);
                    } else {
                        rootView.setBackgroundResource(R.drawable.trip_travel__jj_query_bg);
                        checkTag.setVisibility(GONE);
                    }

                    // Sent after the visuals update, so the status extra built from getChecked
                    // reflects the new state; tapping an unchecked button reports status 1.
                    IcebergTracker.clickEvent(QuerySiftButton.this.checkBox).bid("c_fH26K_1031a").channel("travel");
                    IcebergTracker.extras(QuerySiftButton.this.checkBox).put("poi_id", QuerySiftButton.this.poiId)
                            .put("tab_id", QuerySiftButton.this.tabId)
                            .put("content", QuerySiftButton.this.content)
                            .put("status", getChecked() ? "1" : "0");
                }
            }
        });
    }
}
