/*
 * Builds the header of a group tour order detail screen: a title, a row of promise labels, and a
 * tips area that opens a popup with refund and booking terms. initViews wires everything once from
 * the constructors. setBookInfo and setRefundInfo store their text and rebuild the popup body
 * through refreshDealInfo. A tap on the tips area forwards to any caller listener. It opens the
 * popup only when at least one of the two texts is non-empty, and the arrow rotates forward on
 * show and back on dismiss.
 */
package com.meituan.android.travel.travel.buyorder;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.hplus.mongoliapopupwindow.MongoliaPopupWindow;
import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.ticket.utils.TravelDealInfoUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

/**
 * Every method below except setOrderTipsOnClickListener starts with a PatchProxy check: when it
 * reports support, the call is dispatched through PatchProxy and the rest of the body is skipped.
 */
public class GroupTourOrderDetailHeaderView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Picasso picasso;
    /**
     * Left margin, read from a dimension resource, that setPromiseData puts before every promise
     * label except the first.
     */
    private int promiseMargin;
    private int textColor;

    private TextView titleView;
    private ImageView arrowView;
    private LinearLayout promiseGroup;

    /**
     * Raw booking text kept so the tap handler can decide whether the popup has anything to show.
     */
    private String bookInfo;
    private TextView bookInfoView;
    private String refundInfo;
    private TextView refundInfoView;
    /**
     * Optional listener from the caller; it runs on every tap of the tips area, even when the
     * popup stays closed.
     */
    private View.OnClickListener orderTipsListener;
    /**
     * forwardAnim plays on the arrow when the popup opens and backAnim when it is dismissed.
     */
    private Animation forwardAnim;
    private Animation backAnim;
    /**
     * The popup is created once and reused; its content views are looked up once in initViews and
     * refilled by refreshDealInfo.
     */
    private MongoliaPopupWindow popupWindow;
    private ViewGroup detailTipsGroup;

    /**
     * Both info groups belong to the popup layout but are attached to detailTipsGroup only while
     * their text is non-empty.
     */
    private View tipsGroup;
    private View bookInfoGroup;
    private View refundInfoGroup;

    public GroupTourOrderDetailHeaderView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c9c9d67d3790e22434e226cc56841d70",
                6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c9c9d67d3790e22434e226cc56841d70",
                    new Class[]{Context.class}, Void.TYPE);
            return;
        }
        initViews();
    }

    /**
     * Delegates to the three-argument constructor, which already runs initViews, so this body does
     * not call it again.
     */
    public GroupTourOrderDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a4dbcb7dd7f6f3ec721b5169064d2b94",
                6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a4dbcb7dd7f6f3ec721b5169064d2b94",
                    new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public GroupTourOrderDetailHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false,
                "1a63dfbcadbff1421435cad77879f637", 6917529027641081856L,
                new Class[]{Context.class, AttributeSet.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false,
                    "1a63dfbcadbff1421435cad77879f637", new Class[]{Context.class, AttributeSet.class, int.class},
                    Void.TYPE);
            return;
        }
        initViews();
    }

    /**
     * Called once per instance from the constructors, so views, animations and the popup exist
     * before any setter runs. The listeners set here read arrowView, which is assigned further
     * down, but they only run on later user events.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6acd6eea3f9a89adb43c9dc28c00a133",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6acd6eea3f9a89adb43c9dc28c00a133", new Class[0],
                    Void.TYPE);
            return;
        }
        Context context = getContext();
        picasso = PicassoSingleton.getInstance();

        textColor = getResources().getColor(R.color.black3);
        promiseMargin = (int) getResources().getDimension(R.dimen.trip_travel__promise_margin);
        forwardAnim = AnimationUtils.loadAnimation(context, R.anim.trip_travel__rotate_0_to_180);
        backAnim = AnimationUtils.loadAnimation(context, R.anim.trip_travel__rotate_180_to_360);

        popupWindow = new MongoliaPopupWindow(context);
        // Closing the popup by any route plays backAnim, so the arrow returns to its starting
        // state.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36467f8863ab1c2b6ff6b3fc2b521de4",
                        4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36467f8863ab1c2b6ff6b3fc2b521de4",
                            new Class[0], Void.TYPE);
                } else {
                    arrowView.startAnimation(backAnim);
                }
            }
        });
        View popupLayout = popupWindow.inflateContent(R.layout.trip_travel__group_tour_dealtips_layout);
        detailTipsGroup = (ViewGroup) popupLayout.findViewById(R.id.detailtips_group);
        bookInfoView = (TextView) popupLayout.findViewById(R.id.book_info);
        bookInfoGroup = popupLayout.findViewById(R.id.book_info_group);
        refundInfoView = (TextView) popupLayout.findViewById(R.id.refund_info);
        refundInfoGroup = popupLayout.findViewById(R.id.refund_info_group);
        // Detaches the refund and booking groups from the popup body, so refreshDealInfo can add
        // back only the ones that have text.
        detailTipsGroup.removeAllViews();

        // Inflates the header layout into this FrameLayout; the findViewById lookups below depend
        // on it being attached first.
        LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__group_tour_orderdetail_header, this, true);

        titleView = (TextView) findViewById(R.id.title);
        tipsGroup = findViewById(R.id.tips_group);
        tipsGroup.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "620057100632279f58c1954d907ba8f5",
                        4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "620057100632279f58c1954d907ba8f5",
                            new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (orderTipsListener != null) {
                    orderTipsListener.onClick(v);
                }
                // The popup opens only if refund or booking text is non-empty. With both null or
                // empty, a tap just calls orderTipsListener.
                if (!TextUtils.isEmpty(refundInfo) || !TextUtils.isEmpty(bookInfo)) {
                    arrowView.startAnimation(forwardAnim);
                    popupWindow.show(GroupTourOrderDetailHeaderView.this);
                }
            }
        });
        arrowView = (ImageView) findViewById(R.id.arrow);
        promiseGroup = (LinearLayout) findViewById(R.id.promise_group);
    }

    public void setTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "4db65bcacff749b354d64e8b6b4e1b1d",
                4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "4db65bcacff749b354d64e8b6b4e1b1d",
                    new Class[]{String.class}, Void.TYPE);
            return;
        }
        titleView.setText(title);
    }

    public void setOrderTipsOnClickListener(View.OnClickListener onClickListener) {
        orderTipsListener = onClickListener;
    }

    /**
     * Replaces all promise labels with one label per array entry, in order. A null or empty array
     * leaves the row empty.
     */
    public void setPromiseData(String[] promiseData) {
        if (PatchProxy.isSupport(new Object[]{promiseData}, this, changeQuickRedirect, false, "21860d5b6b964367f72dcd227d491d32",
                4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{promiseData}, this, changeQuickRedirect, false, "21860d5b6b964367f72dcd227d491d32",
                    new Class[]{String[].class}, Void.TYPE);
            return;
        }
        promiseGroup.removeAllViews();
        if (promiseData != null && promiseData.length > 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (String p : promiseData) {
                TextView promiseView = (TextView) inflater.inflate(R.layout.trip_travel__promise, promiseGroup, false);
                promiseView.setText(p);
                // The child count is read before addView, so the first label gets no margin. For
                // three entries, the second and third each get promiseMargin on the left.
                if (promiseGroup.getChildCount() > 0) {
                    ((LinearLayout.LayoutParams)promiseView.getLayoutParams()).leftMargin = promiseMargin;
                }
                promiseGroup.addView(promiseView);
            }
        }
    }

    /**
     * Stores the text and rebuilds the popup body right away. Passing null or empty removes the
     * booking section from the popup.
     */
    public void setBookInfo(String bookInfo) {
        if (PatchProxy.isSupport(new Object[]{bookInfo}, this, changeQuickRedirect, false, "ca40d4820df530e66ca97ba17cdda948",
                4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bookInfo}, this, changeQuickRedirect, false, "ca40d4820df530e66ca97ba17cdda948",
                    new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.bookInfo = bookInfo;
        refreshDealInfo();
    }

    public void setRefundInfo(String refundInfo) {
        if (PatchProxy.isSupport(new Object[]{refundInfo}, this, changeQuickRedirect, false, "ed90ce49575ef9bde36bb41a8c8ecd7d",
                4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{refundInfo}, this, changeQuickRedirect, false, "ed90ce49575ef9bde36bb41a8c8ecd7d",
                    new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.refundInfo = refundInfo;
        refreshDealInfo();
    }

    /**
     * Rebuilds the popup body from the stored refundInfo and bookInfo. Refund terms always come
     * first, then booking terms, and an empty or null text leaves its section out.
     */
    private void refreshDealInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5866731cb7a1d53129a1e2ce2aede4d4",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5866731cb7a1d53129a1e2ce2aede4d4", new Class[0],
                    Void.TYPE);
            return;
        }
        // Clearing first is required: a view that already has a parent cannot be added again, so
        // each call re-attaches the groups from a detached state.
        detailTipsGroup.removeAllViews();
        if (!TextUtils.isEmpty(refundInfo)) {
            // The text is passed through TravelDealInfoUtils.formatTerms with the target TextView
            // before display, not set as raw text.
            refundInfoView.setText(TravelDealInfoUtils.formatTerms(refundInfoView, refundInfo, false));
            detailTipsGroup.addView(refundInfoGroup);
        }
        if (!TextUtils.isEmpty(bookInfo)) {
            bookInfoView.setText(TravelDealInfoUtils.formatTerms(bookInfoView, bookInfo, false));
            detailTipsGroup.addView(bookInfoGroup);
        }
    }
}
