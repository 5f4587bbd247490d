/*
 * Builds one shop-comment row for a deal by inflating a fixed layout into itself and exposing its
 * child views as fields for outside code to fill. Each of the three constructors runs initView
 * unless a PatchProxy redirect takes the call; a redirected construction leaves every view field
 * unset. Photos appear in a grid fed by the inner adapter. For each photo the adapter creates a
 * square ImageView sized from the screen width and loads the picture through the Picasso instance
 * that initView stored and getPicasso reads back. The row intercepts every touch, so none of its
 * children respond to taps.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.feed.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dianping.imagemanager.DPNetworkImageView;
import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.R;
import com.meituan.android.travel.hoteltrip.dealdetail.bean.TripPackageDealCommentData;
import com.meituan.android.travel.ui.adapter.BaseListAdapter;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.SimpleGridView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public class DealShopCommentView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These public view fields are assigned only in initView, so they stay null until it has run.
     */
    public DPNetworkImageView avatarView;
    public TextView createdTimeView;
    public TextView userNameView;
    public RatingBar powerBar;
    public TextView contentView;
    private SimpleGridView photoGrid;
    /**
     * Public so outside code can reach the adapter that backs photoGrid.
     */
    public ReviewPicAdapter photoAdapter;
    public TextView shopNameView;
    /**
     * Set from PicassoHolder in initView and read by the inner adapter through getPicasso.
     */
    private Picasso picasso;

    public DealShopCommentView(Context context) {
        super(context);
        // Only when no redirect applies does initView run, so view setup depends on this branch.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6c8884c22f49cb8c40182ddeeef5949c",
                6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "6c8884c22f49cb8c40182ddeeef5949c", new Class[]{Context.class}, Void.TYPE);
        } else {
            initView();
        }
    }

    public DealShopCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                "c36e64f3ea3cc7a6bd573a0ce9f15fb4", 6917529027641081856L,
                new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                    "c36e64f3ea3cc7a6bd573a0ce9f15fb4", new Class[]{Context.class, AttributeSet.class},
                    Void.TYPE);
        } else {
            initView();
        }
    }

    public DealShopCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                changeQuickRedirect, false, "b27d8ea4c9194b902160f0dd2a7bb654", 6917529027641081856L,
                new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this,
                    changeQuickRedirect, false, "b27d8ea4c9194b902160f0dd2a7bb654", new Class[]{
                    Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initView();
        }
    }

    /**
     * Order matters here: the layout must be inflated before any findViewById call, or every
     * lookup returns null and the casts assign null fields.
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0d9745221c57614465f461e202ab970",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c0d9745221c57614465f461e202ab970", new Class[0], Void.TYPE);
            return;
        }
        picasso = PicassoHolder.getInstance();
        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // which is why the lookups below search this view.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__hoteltrip_deal_comment_item, this);
        avatarView = (DPNetworkImageView) findViewById(R.id.feed_user_avatar);
        userNameView = (TextView) findViewById(R.id.feed_user_name);
        createdTimeView = (TextView) findViewById(R.id.feed_created_time);
        powerBar = (RatingBar) findViewById(R.id.feed_shop_power);
        contentView = (TextView) findViewById(R.id.feed_content);
        shopNameView = (TextView) findViewById(R.id.feed_shop_name);
        photoGrid = (SimpleGridView) findViewById(R.id.feed_photos);
        // The adapter is created once per row and attached to the grid; it reads this row's
        // context and Picasso only when getView runs.
        photoAdapter = new ReviewPicAdapter(getContext());
        photoGrid.setAdapter(photoAdapter);
    }

    /**
     * 拦截用户的点击事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event sends all touches to this row's own onTouchEvent, so the
        // photo grid and other children never receive taps or scrolls.
        return true;
    }

    /**
     * Turns photo items into image cells for photoGrid; as a non-static inner class, each instance
     * is bound to the row that created it.
     */
    public final class ReviewPicAdapter extends BaseListAdapter<TripPackageDealCommentData.ReviewPic> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReviewPicAdapter(Context context) {
            super(context);
            // The enclosing row is passed along with the context because it is the hidden first
            // constructor argument of this inner class.
            if (PatchProxy.isSupport(new Object[]{DealShopCommentView.this, context}, this, changeQuickRedirect, false,
                    "467737c8c86ce6bd78c4b509ef927ba8", 6917529027641081856L, new Class[]{DealShopCommentView.class,
                            Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{DealShopCommentView.this, context}, this,
                        changeQuickRedirect, false, "467737c8c86ce6bd78c4b509ef927ba8", new Class[]{
                                DealShopCommentView.class, Context.class}, Void.TYPE);
            }
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View accessDispatch;
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this,
                    changeQuickRedirect, false, "6911b8c41a07e87aef2e51fbf51a4b12", 4611686018427387904L,
                    new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                accessDispatch = (View) PatchProxy.accessDispatch(new Object[]{new Integer(position),
                        convertView, parent}, this, changeQuickRedirect, false,
                        "6911b8c41a07e87aef2e51fbf51a4b12", new Class[]{Integer.TYPE, View.class,
                                ViewGroup.class}, View.class);
            } else {
                // No convertView reuse: every call builds a fresh ImageView for the item at this
                // position.
                TripPackageDealCommentData.ReviewPic p = getItem(position);
                ImageView imageView = new ImageView(DealShopCommentView.this.getContext());
                // Cell side is one third of the screen width left after 132dp; e.g. a 1080px
                // screen at density 3 gives (1080 - 396) / 3 = 228px.
                int width = (DisplayUtils.getScreenWidth(DealShopCommentView.this.getContext())
                        - DisplayUtils.dp2px(DealShopCommentView.this.getContext(), 132.0f)) / 3;
                // The same value for width and height keeps every cell square.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(width, width);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(layoutParams);
                // A null item or an empty url shows the default photo and starts no network load.
                if (p == null || TextUtils.isEmpty(p.url)) {
                    imageView.setImageResource(R.drawable.trip_travel__hoteltrip_deal_comment_default_photo);
                } else {
                    // The size string built from the cell width is appended to the url, so the
                    // request matches the 228px-style cell; the default photo resource is passed
                    // along with it.
                    String wh = CollectionUtils2.getImageSize(DealShopCommentView.this.getContext(), width, width);
                    ImageUrlUtils.loadImage(DealShopCommentView.this.getContext(), getPicasso(DealShopCommentView.this), ImageUrlUtils.appendImageSize(p.url, wh), R.drawable.trip_travel__hoteltrip_deal_comment_default_photo, imageView);
                }
                // Both branches return the new ImageView; only a redirect returns a different
                // view.
                accessDispatch = imageView;
            }
            return accessDispatch;
        }
    }

    /**
     * Static accessor the inner adapter uses to read a row's private picasso field; it yields
     * whatever initView stored, or null if initView never ran.
     */
    public static Picasso getPicasso(DealShopCommentView view) {
        return view.picasso;
    }
}
