/*
 * Renders the refund and expiry tip block from a `TipInfo` held in a `ValueHolder`. `createView`
 * inflates the layout and caches its child views. `onViewReady` then decides visibility from the
 * `TipInfo` flags, delegates text and button binding to `bindTip`, and plays a background fade
 * when the info is marked changed. The more button's click listener calls `dismissNotice`, which
 * shows the book notes popup built in `bindTip`, clears the deal-changed marker and sends an event
 * to the presenter. `createView` must run before the other methods, since they use the cached
 * child views.
 */
package com.meituan.android.travel.buy.common.block.tip;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.ticketdealinfo.TicketDealInfoConstants;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.BookNotesPopup;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class RefundTipView extends BaseRipperView<ValueHolder<TipInfo>, TipPresenter> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Child views looked up in `createView`; they stay null until it runs.
   */
  private View contentView;
  private TextView moreButton;
  private View newNoticeView;
  private TextView refundTipText;
  private TextView expireTipText;

  /**
   * Set on the first bind with visible info, so the touch-area expansion, popup and click listener
   * are set up only once per view instance.
   */
  private boolean moreInitialized;
  /**
   * Popup listing the book notes. It stays null when the notes list is empty, and `dismissNotice`
   * then shows nothing.
   */
  private BookNotesPopup popupWindow;
  private ObjectAnimator backgroundAnimator;
  /**
   * Read only in `bindTip`, where a null reference means the popup gets no activity.
   */
  private WeakReference<Activity> activityRef;

  public RefundTipView(Context context, WeakReference<Activity> activityRef) {
    super(context);
    if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "8a2fcc9ba3986083349ccbb19a4acb51", 6917529027641081856L, new Class[]{Context.class, WeakReference.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "8a2fcc9ba3986083349ccbb19a4acb51", new Class[]{Context.class, WeakReference.class}, Void.TYPE);
      return;
    }
    this.moreInitialized = false;
    // `activityRef` is left null here, so the `setActivity` branch in `bindTip` is not taken for
    // views built by this constructor.
    this.activityRef = null;
  }


  @Override


  public final ValueHolder<TipInfo> createModel() {

    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "828bccc548a1d14faed88455c3432d2f", 4611686018427387904L, new Class[0], ValueHolder.class)) {

      return (ValueHolder)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "828bccc548a1d14faed88455c3432d2f", new Class[0], ValueHolder.class);

    }
    // Starts as an empty holder; `onViewReady` treats a missing value as nothing to show and hides
    // the view.
    return new ValueHolder<>();
  }

  @Override
  public final View createView(Bundle bundle, ViewGroup container) {

    if (PatchProxy.isSupport(new Object[]{bundle, container}, this, changeQuickRedirect, false, "2ba90f10e6cf8a06fef6e74063169fc6", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
      return (View)PatchProxy.accessDispatch(new Object[]{bundle, container}, this, changeQuickRedirect, false, "2ba90f10e6cf8a06fef6e74063169fc6", new Class[]{Bundle.class, ViewGroup.class}, View.class);
    }
    // Inflated with `attachToRoot` set to false, so the view is returned unattached and the
    // container only supplies its layout params.
    final View view = LayoutInflater.from(container.getContext())
        .inflate(R.layout.trip_travel__ticket_order_calendar_tip_view, container, false);
    this.refundTipText = (TextView) view.findViewById(R.id.refundTip);
    this.expireTipText = (TextView) view.findViewById(R.id.expireTip);
    this.moreButton = (TextView) view.findViewById(R.id.more);
    this.newNoticeView = view.findViewById(R.id.newNotice);
    this.contentView = view.findViewById(R.id.content);
    return view;
  }

  @Override
  public final void onViewReady(final View view, final Bundle savedInstanceState,
                                final ViewGroup container) {

    if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "5cf0e306330b4a4094bf969c94c6bc8e", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "5cf0e306330b4a4094bf969c94c6bc8e", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
      return;
    }
    final TipInfo info = this.getModel().getValue();
    // The block hides when there is no info, or when both texts are empty and the more button is
    // not to be shown. For example, empty `tipText`, empty `message` and `visible` false give GONE
    // whatever `hasSendOrder` is.
    if (info == null || (TextUtils.isEmpty(info.tipText) && TextUtils.isEmpty(info.message) && !info.visible)) {
      view.setVisibility(View.GONE);
      return;
    }
    // Once past the empty check, the tip binds whenever no order has been sent. After an order is
    // sent, it binds only while `enabled` is set; otherwise the whole view is hidden.
    if (!info.hasSendOrder) {
      this.bindTip(view, container, info);
    } else if (info.enabled) {
      this.bindTip(view, container, info);
    } else {
      view.setVisibility(View.GONE);
    }

    // `changed` is reset before animating, so the fade plays once per change and not on every
    // later `onViewReady` call. A fade that is already running is not restarted.
    if (info.changed) {
      info.changed = false;
      if (this.backgroundAnimator == null) {
        final int color = ContextCompat.getColor(getContext2(), R.color.trip_travel__calendar_tip_bg);
        // fades the background from white to the tip color
        this.backgroundAnimator = ObjectAnimator.ofObject(view, "backgroundColor", new ArgbEvaluator(), Integer.valueOf(-1), Integer.valueOf(color));
        this.backgroundAnimator.setDuration(500);
      }
      if (!this.backgroundAnimator.isRunning()) {
        this.backgroundAnimator.start();
      }
    }
  }

  private void bindTip(final View view, final ViewGroup container, final TipInfo info) {

    if (PatchProxy.isSupport(new Object[]{view, container, info}, this, changeQuickRedirect, false, "5ef5bfc067322e3659fdef79ce99825b", 4611686018427387904L, new Class[]{View.class, ViewGroup.class, TipInfo.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view, container, info}, this, changeQuickRedirect, false, "5ef5bfc067322e3659fdef79ce99825b", new Class[]{View.class, ViewGroup.class, TipInfo.class}, Void.TYPE);
      return;
    }
    // Visibility is set explicitly because `onViewReady` may have hidden this view on an earlier
    // pass.
    view.setVisibility(View.VISIBLE);
    if (TextUtils.isEmpty(info.tipText)) {
      this.expireTipText.setVisibility(View.GONE);
    } else {
      this.expireTipText.setVisibility(View.VISIBLE);
      this.expireTipText.setText(info.tipText);
    }
    if (TextUtils.isEmpty(info.message)) {
      this.refundTipText.setVisibility(View.GONE);
    } else {
      this.refundTipText.setVisibility(View.VISIBLE);
      this.refundTipText.setText(info.message);
      // The message color comes from `info.color` through `TravelCompatUtils.parseColor`, with the
      // `grey22` resource color passed as the second argument.
      this.refundTipText.setTextColor(TravelCompatUtils.parseColor(info.color, ResourcesCompat.getColor(getContext2().getResources(), R.color.trip_travel__grey22, getContext2().getTheme())));
    }
    // Both texts can be empty here only when `info.visible` is true, because `onViewReady` hides
    // the view otherwise. In that case only the more button row shows.
    if (TextUtils.isEmpty(info.tipText) && TextUtils.isEmpty(info.message)) {
      this.contentView.setVisibility(View.GONE);
    } else {
      this.contentView.setVisibility(View.VISIBLE);
    }
    if (info.visible) {
      if (PatchProxy.isSupport(new Object[]{container, info}, this, changeQuickRedirect, false, "e9372be4f92752167e3dff7ecce88c31", 4611686018427387904L, new Class[]{ViewGroup.class, TipInfo.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{container, info}, this, changeQuickRedirect, false, "e9372be4f92752167e3dff7ecce88c31", new Class[]{ViewGroup.class, TipInfo.class}, Void.TYPE);
      } else if (!this.moreInitialized) {
        this.moreInitialized = true;
        // Grows the more button's touch area by 15 dp on each side within the container; for
        // example, a 24 dp wide button becomes 54 dp across.
        final int expand = DisplayUtils.dp2px(this.getContext2(), 15.0f);
        TravelCompatUtils.expandTouchArea(this.moreButton, expand, expand, expand, expand, container);
        // Reset so that a popup exists only when book notes are present; `dismissNotice` checks
        // for null before showing it.
        this.popupWindow = null;
        if (!CollectionUtils2.isEmpty(info.bookNotes)) {
          this.popupWindow = new BookNotesPopup(this.getContext2());
          this.popupWindow.setBookNotes(info.bookNotes);
          if (this.activityRef != null) {
            this.popupWindow.setActivity(this.activityRef.get());
          }
        }
        // The listener keeps the `TipInfo` from this first setup. Because setup runs only once,
        // later binds with a different `TipInfo` do not replace the one the click handler uses.
        this.moreButton.setOnClickListener(TipClickListener.create(this, info));
      }
      this.moreButton.setVisibility(View.VISIBLE);
      // INVISIBLE rather than GONE keeps the dot's space, so the row does not shift when the dot
      // appears or is cleared.
      this.newNoticeView.setVisibility(info.dealChanged ? View.VISIBLE : View.INVISIBLE);
    } else {
      this.moreButton.setVisibility(View.GONE);
      this.newNoticeView.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Handles a tap on the more button. When book notes existed at setup, the popup opens anchored
   * to the tapped view with the top slide-in and slide-out animations. The new-notice marker is
   * cleared both in the `TipInfo` and on screen, so a later bind keeps the dot hidden. Finally the
   * presenter receives a `TicketDealInfoConstants` event.
   */
  public static void dismissNotice(final RefundTipView dealInfoView, final TipInfo info, final View view) {
    if (PatchProxy.isSupport(new Object[]{dealInfoView, info, view}, null, changeQuickRedirect, true, "e7d1d8d51e7317de7a1eedbd18d2c78c", 4611686018427387904L, new Class[]{RefundTipView.class, TipInfo.class, View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{dealInfoView, info, view}, null, changeQuickRedirect, true, "e7d1d8d51e7317de7a1eedbd18d2c78c", new Class[]{RefundTipView.class, TipInfo.class, View.class}, Void.TYPE);
      return;
    }
    if (dealInfoView.popupWindow != null) {
      final Animation inAnimation = AnimationUtils.loadAnimation(dealInfoView.getContext2(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_in);
      final Animation outAnimation = AnimationUtils.loadAnimation(dealInfoView.getContext2(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_out);
      dealInfoView.popupWindow.show(view, inAnimation, outAnimation);
    }
    info.dealChanged = false;
    dealInfoView.newNoticeView.setVisibility(View.INVISIBLE);
    dealInfoView.getPresenter().onEvent(new TicketDealInfoConstants());
  }
}
