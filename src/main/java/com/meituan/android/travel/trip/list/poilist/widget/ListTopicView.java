/*
 * Inflates the topic list-item layout into itself when constructed and keeps its image view in the
 * public topicImage field, so callers can set the picture directly.
 */
package com.meituan.android.travel.trip.list.poilist.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ListTopicView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView topicImage;

    /**
     * Only the Context constructor exists, so the view can be created in code but not inflated
     * from XML. The first dispatch check covers the whole constructor and the second covers the
     * inflation step; if either is taken, nothing is inflated and topicImage stays null.
     */
    public ListTopicView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b4547a925f413fb755ad77e1ff87fa10", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b4547a925f413fb755ad77e1ff87fa10", new Class[]{Context.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1eacfc5e8c6f8837be028aefbcb517f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1eacfc5e8c6f8837be028aefbcb517f", new Class[0], Void.TYPE);
        } else {
            // Inflating with this view as the root attaches the layout's children to this
            // LinearLayout, which is why findViewById on this view finds image_topic next.
            LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__listitem_topic, this);
            this.topicImage = (ImageView) findViewById(R.id.image_topic);
        }
    }
}
