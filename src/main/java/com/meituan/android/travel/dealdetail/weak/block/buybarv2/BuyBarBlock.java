/*
 * Builds and fills a purchase bar showing price, original price, discount, a consult entry, a
 * favorite toggle and a buy button from the BuyBarData held in a ValueHolder model. createView
 * inflates the layout and caches every child view, so onViewReady must run after it because it
 * writes into those cached views. Clicks are routed by view id into presenter events and
 * statistics writes on the "travel" channel. Attaching the root view starts visibility trackers
 * that log exposure of the consult and favorite areas, and detaching it releases them.
 */
package com.meituan.android.travel.dealdetail.weak.block.buybarv2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.lion.session.level.LevelSpec;
import com.meituan.android.travel.dealdetail.weak.block.spu.SpuSelectEvent;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.travel.utils.VisibilityTracker.VisibilityListener;
import com.meituan.android.travel.utils.VisibilityTracker.VisibilityState;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.hotel.android.hplus.iceberg.parameter.IcebergParameters;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class BuyBarBlock extends BaseRipperView<ValueHolder<BuyBarData>, FavoriteBuyBarPresenter>
	implements View.OnAttachStateChangeListener, View.OnClickListener {
	/**
	 * Checked at the top of every method: when PatchProxy.isSupport returns true, the call goes to
	 * accessDispatch and the method's own body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Both trackers stay null until the root view is first attached, are rebuilt on each attach
	 * and are released on detach.
	 */
	private VisibilityTracker consultShowTracker;
	private VisibilityTracker favShowTracker;
	private TextView priceView;
	private TextView originPriceView;
	private TextView buyView;
	private TextView discountView;
	private View consultLayout;
	private View favLayout;
	private ImageView favImage;
	private TextView favText;
	private View favProgress;

	/**
	 * Kept so the attach and detach callbacks react only to this bar's root view.
	 */
	private View rootView;

	public BuyBarBlock(Context context) {
		super(context);
		if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
			"6bfa3cffae3396a77a566bfd3ff57625", 6917529027641081856L, new Class[]{Context.class},
			Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
				"6bfa3cffae3396a77a566bfd3ff57625", new Class[]{Context.class}, Void.TYPE);
		}
	}

	@Override
	public final ValueHolder<BuyBarData> createModel() {
		// The holder starts empty, so getValue() can return null; every reader in this class
		// checks for that before touching fields.
		return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
			"0c67b02d6e1f707aca0b8f2572e9f1a3", 4611686018427387904L, new Class[0],
			ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this,
			changeQuickRedirect, false, "0c67b02d6e1f707aca0b8f2572e9f1a3", new Class[0],
			ValueHolder.class) : new ValueHolder();
	}

	@Override
	public final View createView(Bundle bundle, ViewGroup viewGroup) {
		if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false,
			"0a56e4f868689cf1438522a556da3077", 4611686018427387904L,
			new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
			return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this,
				changeQuickRedirect, false, "0a56e4f868689cf1438522a556da3077",
				new Class[]{Bundle.class, ViewGroup.class}, View.class);
		}
		// With attachToRoot set to false the parent only supplies layout params, and the caller
		// adds the returned view itself.
		this.rootView = LayoutInflater.from(viewGroup.getContext())
			.inflate(R.layout.trip_travel__weak_deal_detail_buy_bar_view_95, viewGroup, false);
		this.priceView = (TextView) this.rootView.findViewById(R.id.price);
		this.priceView.getPaint().setFakeBoldText(true);
		this.originPriceView = (TextView) this.rootView.findViewById(R.id.origin_price);
		this.buyView = (TextView) this.rootView.findViewById(R.id.buy);
		this.discountView = (TextView) this.rootView.findViewById(R.id.discount);
		this.consultLayout = this.rootView.findViewById(R.id.consult_layout);
		this.favLayout = this.rootView.findViewById(R.id.fav_layout);
		this.favImage = (ImageView) this.rootView.findViewById(R.id.fav_image);
		this.favText = (TextView) this.rootView.findViewById(R.id.fav_text);
		this.favProgress = this.rootView.findViewById(R.id.fav_progress);
		// Registering here ties tracker creation and release to the window attach state of the
		// root view.
		this.rootView.addOnAttachStateChangeListener(this);
		return this.rootView;
	}

	@Override
	public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
		if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false,
			"987654027d0c438fe4ae48fa6a986a9d", 4611686018427387904L,
			new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect,
				false, "987654027d0c438fe4ae48fa6a986a9d",
				new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
			return;
		}
		// With no model value the views keep their inflated defaults, and no click listener is set
		// on the buy, consult or favorite views.
		BuyBarData value = getModel().getValue();
		if (value != null) {
			this.priceView.setText(value.price);
			this.originPriceView.setText(value.originPrice);
			String str = value.discount;
			// A null or empty discount uses GONE, so the discount view takes no space at all.
			if (TextUtils.isEmpty(str)) {
				this.discountView.setVisibility(View.GONE);
			} else {
				this.discountView.setVisibility(View.VISIBLE);
				this.discountView.setText(str);
			}
			if (value.showConsult) {
				this.consultLayout.setVisibility(View.VISIBLE);
				// The click listener is attached only when the consult entry is shown.
				this.consultLayout.setOnClickListener(this);
			} else {
				this.consultLayout.setVisibility(View.GONE);
			}
			if (value.showFav) {
				this.favLayout.setVisibility(View.VISIBLE);
				// The favorite image and text are set from the current favState before clicks are
				// enabled.
				updateFavState(value);
				this.favLayout.setOnClickListener(this);
			} else {
				this.favLayout.setVisibility(View.GONE);
			}
			// Tags the buy button for click tracking with the deal id, plus spu_id and vspu_id
			// when spuInfo exists.
			IcebergTracker.clickEvent(this.buyView).bid("c_LTXn0_0105_b");
			IcebergParameters params = IcebergTracker.extras(this.buyView).setDealId(value.dealId);
			if (value.spuInfo != null) {
				params.put("spu_id", String.valueOf(value.spuInfo.spuId)).put("vspu_id",
					String.valueOf(value.spuInfo.virtualSpuId));
			}
			this.buyView.setText(value.buyText);
			// A disabled button receives no clicks, even though the listener is still attached
			// below.
			this.buyView.setEnabled(value.buyEnabled);
			this.buyView.setOnClickListener(this);
		}
	}

	/**
	 * FAV and UNFAV hide the spinner, set the image's selected state and replace the label; a null
	 * favState changes nothing.
	 */
	private void updateFavState(BuyBarData buyBarData) {
		if (PatchProxy.isSupport(new Object[]{buyBarData}, this, changeQuickRedirect, false,
			"fe86a1bd874ca99827e0299dccdebbbe", 4611686018427387904L,
			new Class[]{BuyBarData.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{buyBarData}, this, changeQuickRedirect, false,
				"fe86a1bd874ca99827e0299dccdebbbe", new Class[]{BuyBarData.class}, Void.TYPE);
		} else if (buyBarData.favState != null) {
			switch (buyBarData.favState) {
				case FAV:
					this.favProgress.setVisibility(View.GONE);
					this.favImage.setSelected(true);
					this.favText.setText(buyBarData.favText);
					return;
				case UNFAV:
					this.favProgress.setVisibility(View.GONE);
					this.favImage.setSelected(false);
					this.favText.setText(buyBarData.favText);
					return;
				// LOADING only shows the spinner, so the image and text keep whatever the last FAV
				// or UNFAV state set.
				case LOADING:
					this.favProgress.setVisibility(View.VISIBLE);
					return;
				default:
					return;
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
			"0a2ddb627643f0fa96f8e75d5d75806b", 4611686018427387906L, new Class[]{View.class},
			Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
				"0a2ddb627643f0fa96f8e75d5d75806b", new Class[]{View.class}, Void.TYPE);
			return;
		}
		// Each branch below re-reads the model at click time, so it uses whatever value the model
		// holds now.
		BuyBarData value = getModel().getValue();
		if (value != null) {
			if (view.getId() == R.id.buy) {
				// buyType 0 needs a non-empty levelSpec and buyType 2 needs spuInfo; any other
				// type, or a missing field, does nothing. The tag is written before the presenter
				// event is sent.
				if (value.buyType == 0) {
					if (!TextUtils.isEmpty(value.levelSpec)) {
						sendDealDetailTag("dealorder");
						getPresenter().onEvent(new LevelSpec(value.levelSpec));
					}
				} else if (value.buyType == 2 && value.spuInfo != null) {
					sendDealDetailTag("middealorder");
					getPresenter().onEvent(new SpuSelectEvent(value.spuInfo));
				}
			} else if (view.getId() == R.id.fav_layout) {
				// The click is always logged, but only a positive dealId moves the state to
				// LOADING and sends the toggle; for example, dealId 0 logs the click and leaves
				// the favorite state as it was.
				onFavClick();
				if (value.dealId > 0) {
					// The model is changed in place, so favState reads LOADING until something
					// else sets it again.
					value.favState = BuyBarData.State.LOADING;
					updateFavState(value);
					getPresenter().onEvent(new FavToggleEvent());
				}
			} else if (view.getId() == R.id.consult_layout) {
				// The click is logged even when consultUrl is empty; the event then carries the
				// url and uses the price as its title.
				onConsultClick();
				if (!TextUtils.isEmpty(value.consultUrl)) {
					getPresenter().onEvent(new ConsultEvent(value.consultUrl, value.price));
				}
			}
		}
	}

	/**
	 * Builds an event with a fixed cid, the given bid and event name, and a deal_id label, then
	 * writes it under the page key from getContext2(). Nothing is written when the model has no
	 * value.
	 */
	private void sendEvent(String str, EventName eventName) {
		if (PatchProxy.isSupport(new Object[]{str, eventName}, this, changeQuickRedirect, false,
			"6dbd3986760a187a866a4058f57f3c1d", 4611686018427387904L,
			new Class[]{String.class, EventName.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{str, eventName}, this, changeQuickRedirect, false,
				"6dbd3986760a187a866a4058f57f3c1d", new Class[]{String.class, EventName.class},
				Void.TYPE);
			return;
		}
		BuyBarData value = getModel().getValue();
		if (value != null) {
			Channel channel = Statistics.getChannel("travel");
			EventInfo eventInfo = new EventInfo();
			eventInfo.val_cid = "dealpover_travel_ticket";
			eventInfo.val_bid = str;
			eventInfo.nm = eventName;
			Map hashMap = new HashMap();
			hashMap.put("deal_id", value.dealId);
			eventInfo.val_lab = hashMap;
			channel.writeEvent(AppUtil.generatePageInfoKey(getContext2()), eventInfo);
		}
	}

	private void onConsultClick() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
			"4eb282004970dba82fb4a0bac0592603", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
				"4eb282004970dba82fb4a0bac0592603", new Class[0], Void.TYPE);
		} else {
			// Logged on every consult click, before the url is checked.
			sendEvent("b_1cljp1k0", EventName.CLICK);
		}
	}

	/**
	 * Called from the consult tracker whenever it reports Show, so it logs an exposure event.
	 */
	private void onConsultShown() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
			"3f0a31da6e122e1db82ae75d02a0a8e6", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
				"3f0a31da6e122e1db82ae75d02a0a8e6", new Class[0], Void.TYPE);
		} else {
			sendEvent("b_fgzxl8f6", EventName.MODEL_VIEW);
		}
	}

	private void onFavClick() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
			"03cf9a6a79f614989525a02923c7cfc2", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
				"03cf9a6a79f614989525a02923c7cfc2", new Class[0], Void.TYPE);
		} else {
			// Logged on every favorite click, before the dealId is checked.
			sendEvent("b_3vvoch1s", EventName.CLICK);
		}
	}

	/**
	 * Called from the favorite tracker whenever it reports Show.
	 */
	private void onFavShown() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
			"efdda5dbc57700a13ed590cd6868d995", 4611686018427387904L, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
				"efdda5dbc57700a13ed590cd6868d995", new Class[0], Void.TYPE);
		} else {
			sendEvent("b_2c6xfp6p", EventName.MODEL_VIEW);
		}
	}

	@Override
	public void onViewAttachedToWindow(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
			"d2781555c14adc639b371d6f266734df", 4611686018427387904L, new Class[]{View.class},
			Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
				"d2781555c14adc639b371d6f266734df", new Class[]{View.class}, Void.TYPE);
		} else if (view == this.rootView) {
			// A new tracker is made on each attach, and the previous one was released on the last
			// detach of the root.
			this.consultShowTracker = new VisibilityTracker(this.consultLayout,
				new VisibilityListener() {
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public final void onVisibilityChanged(VisibilityState visibilityState) {
						if (PatchProxy.isSupport(new Object[]{visibilityState}, this,
							changeQuickRedirect, false, "f74a466656c6063c86bd892e15c49385",
							4611686018427387904L, new Class[]{VisibilityState.class}, Void.TYPE)) {
							PatchProxy.accessDispatch(new Object[]{visibilityState}, this,
								changeQuickRedirect, false, "f74a466656c6063c86bd892e15c49385",
								new Class[]{VisibilityState.class}, Void.TYPE);
						} else if (visibilityState == VisibilityState.Show) {
							// Only the Show state is acted on; other visibility states are
							// ignored.
							BuyBarBlock.this.onConsultShown();
						}
					}
				}, 0.1f, true);
			this.favShowTracker = new VisibilityTracker(this.favLayout, new VisibilityListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public final void onVisibilityChanged(VisibilityState visibilityState) {
					if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect,
						false, "3f55bb3407eaf420dfa16ce41857ee03", 4611686018427387904L,
						new Class[]{VisibilityState.class}, Void.TYPE)) {
						PatchProxy.accessDispatch(new Object[]{visibilityState}, this,
							changeQuickRedirect, false, "3f55bb3407eaf420dfa16ce41857ee03",
							new Class[]{VisibilityState.class}, Void.TYPE);
					} else if (visibilityState == VisibilityState.Show) {
						// As with the consult tracker, only Show triggers the exposure event.
						BuyBarBlock.this.onFavShown();
					}
				}
			}, 0.1f, true);
		}
	}

	/**
	 * Sets the "dealdetail" key in the "travel" tag map, for example to "dealorder" for buyType 0
	 * or "middealorder" for buyType 2.
	 */
	private void sendDealDetailTag(String str) {
		if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false,
			"967eb5897e6c5eb2b9a2871cabe21b0b", 4611686018427387904L, new Class[]{String.class},
			Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false,
				"967eb5897e6c5eb2b9a2871cabe21b0b", new Class[]{String.class}, Void.TYPE);
			return;
		}
		Channel channel = Statistics.getChannel("travel");
		Map hashMap = new HashMap();
		hashMap.put("dealdetail", str);
		channel.updateTag("travel", hashMap);
	}

	@Override
	public void onViewDetachedFromWindow(View view) {
		if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
			"5a8cd42ab67ebd1f53d7606cab9466cf", 4611686018427387904L, new Class[]{View.class},
			Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
				"5a8cd42ab67ebd1f53d7606cab9466cf", new Class[]{View.class}, Void.TYPE);
		} else if (view == this.rootView) {
			// The null checks cover a detach before any attach; the fields keep the released
			// trackers until the next attach replaces them.
			if (this.consultShowTracker != null) {
				this.consultShowTracker.release();
			}
			if (this.favShowTracker != null) {
				this.favShowTracker.release();
			}
		}
	}
}
