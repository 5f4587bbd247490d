/*
 * Builds and refreshes a promotions section from a ValueHolder model that holds the promotion
 * response. onCreateView makes a vertical LinearLayout container. onViewReady then acts only while
 * the model's loading or pendingSelection flag is set, and picks the full promotions, vouchers and
 * rebate promotion keyed by the traveller counts. A load rebuilds every child view and reports the
 * best qualifying promotion to the presenter, while a pending selection only re-marks the existing
 * item views. Item clicks come back through the two listener classes into the static click
 * methods, which forward actions to the presenter.
 */
package com.meituan.android.travel.buy.grouptour.block.promotion;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.grouptour.action.MagicCardItemAction;
import com.meituan.android.travel.buy.grouptour.action.PromotionAction;
import com.meituan.android.travel.buy.grouptour.action.RebatePromotionAction;
import com.meituan.android.travel.buy.grouptour.action.StringAction;
import com.meituan.android.travel.buy.grouptour.controller.bean.GroupTourOrderCoreData;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.data.VoucherInfoData;
import com.meituan.android.travel.data.VoucherMagicCardData;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData.Promotion;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData.RebatePromotion;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData.FullPromotionAdapter;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData.RebatePromotionAdapter;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.TravelOrderFullPromotionItemView;
import com.meituan.android.travel.widgets.TravelOrderFullPromotionItemView.FullPromotionData;
import com.meituan.android.travel.widgets.TravelOrderMagicCardItemView;
import com.meituan.android.travel.widgets.TravelOrderMagicCardItemView.MagicCardData;
import com.meituan.android.travel.widgets.TravelOrderRebatePromotionItemView;
import com.meituan.android.travel.widgets.TravelOrderRebatePromotionItemView.RebatePromotionData;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class GroupTourPromotionBlock extends BaseRipperView<PromotionModel, PromotionPresenter> {

	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Created in onCreateView and filled by onViewReady. The selection refresh finds its children
	 * by type, not by position.
	 */
	public LinearLayout container;

	/**
	 * Title given to every VoucherMagicCardData this block builds. It is set in the constructor
	 * only when that call is not redirected.
	 */
	private String voucherLabel;

	@Override
	public final PromotionModel createModel() {
		// Each block gets a fresh PromotionModel with its field defaults, unless a redirect
		// supplies the model.
		return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ce1675189804e03c2453ffe80985edc", 4611686018427387904L, new Class[0], PromotionModel.class) ? (PromotionModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ce1675189804e03c2453ffe80985edc", new Class[0], PromotionModel.class) : new PromotionModel();
	}

	public GroupTourPromotionBlock(Context context) {
		super(context);
		// As in most methods here, the local body runs only when PatchProxy.isSupport reports no
		// redirect for changeQuickRedirect. Otherwise accessDispatch runs in its place.
		if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8c147d97c7a2dd45ef0935a686a4ccb0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8c147d97c7a2dd45ef0935a686a4ccb0", new Class[]{Context.class}, Void.TYPE);
		} else {
			voucherLabel = "抵用券";
		}
	}

	@Override
	public final View createView(Bundle savedInstance, ViewGroup parent) {
		// Delegates to onCreateView, which must run before onViewReady because onViewReady writes
		// into container.
		return PatchProxy.isSupport(new Object[]{savedInstance, parent}, this, changeQuickRedirect, false, "3b685a187cd4ce59347ba9867300abdd", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{savedInstance, parent}, this, changeQuickRedirect, false, "3b685a187cd4ce59347ba9867300abdd", new Class[]{Bundle.class, ViewGroup.class}, View.class) : onCreateView(savedInstance, parent);
	}

	@Override
	public final void onViewReady(View root, Bundle savedInstance, ViewGroup parent) {
		if (PatchProxy.isSupport(new Object[]{root, savedInstance, parent}, this, changeQuickRedirect, false, "ddba98c7fb78d41fa30f92af272cbd41", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{root, savedInstance, parent}, this, changeQuickRedirect, false, "ddba98c7fb78d41fa30f92af272cbd41", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
		} else {
			super.onViewReady(root, savedInstance, parent);
			// Nothing happens unless a load or a selection change has been flagged on the model.
			// Each branch below that handles a response clears only its own flag.
			if (getModel().loading || getModel().pendingSelection) {
				TravelGroupTourBuyOrderPromotionResponseData promotions = getModel().getValue();
				// A null response hides the whole parent rather than showing an
				// empty section.
				if (promotions == null) {
					parent.setVisibility(View.GONE);
				} else {
					// The deal id read from the shared white board sets the voucher deadline on
					// the magic card data in both branches.
					long dealId = getPresenter().resolveWhiteBoard().getValue("dealId", Long.class);
					parent.setVisibility(View.VISIBLE);
					int adultCount = getModel().adultCount;
					int childCount = getModel().childCount;
					// One key, built from the adult count, the child count and allowFullDiscount,
					// selects the matching entry in each of the three response maps. A map that is
					// absent leaves its local null.
					String joinParams = TravelGroupTourBuyOrderPromotionResponseData.joinParams(adultCount, childCount, getModel().allowFullDiscount);
					List<Promotion> fullPromotions;
					if (promotions.fullPromotions != null) {
						fullPromotions = promotions.fullPromotions.get(joinParams);
					} else {
						fullPromotions = null;
					}
					List<Voucher> vouchers;
					if (promotions.magicCards != null) {
						vouchers = promotions.magicCards.get(joinParams);
					} else {
						vouchers = null;
					}
					RebatePromotion rebatePromotion;
					if (promotions.rebatePromotions != null) {
						rebatePromotion = promotions.rebatePromotions.get(joinParams);
					} else {
						rebatePromotion = null;
					}
					if (getModel().pendingSelection) {
						// Only refresh the selection state of the existing item views
						getModel().pendingSelection = false;
						// No view is added or removed on this path. Children are only re-bound,
						// and any child that is neither a full promotion item nor a magic card,
						// such as the title label, is left alone.
						int viewCount = this.container.getChildCount();
						Promotion selectedPromotion = getModel().selectedPromotion;
						Voucher selectedVoucher = getModel().selectedVoucher;
						for (int i = 0; i < viewCount; i++) {
							View childAt = this.container.getChildAt(i);
							if (childAt instanceof GroupTourFullPromotionItemView) {
								GroupTourFullPromotionItemView gpv = (GroupTourFullPromotionItemView) childAt;
								// Items are matched by activeId. The selected item is marked, and
								// in selectionMode 1 it also gets a warning.
								if (selectedPromotion != null && gpv.getPromotion().activeId.equals(selectedPromotion.activeId)) {
									FullPromotionData fullPromotionItemData = gpv.getFullPromotionItemData();
									fullPromotionItemData.setSelected(true);
									if (getModel().selectionMode == 1) {
										fullPromotionItemData.setWarning(true);
									}
									((GroupTourFullPromotionItemView) childAt).setData(fullPromotionItemData);
								} else {
									FullPromotionData data = gpv.getFullPromotionItemData();
									// Only an item that was selected before changes. It loses its
									// mark, and gets a warning when a voucher is chosen in
									// selectionMode 1. Every item is then re-bound with its data.
									if (data.isSelected()) {
										data.setSelected(false);
										if (selectedVoucher != null && getModel().selectionMode == 1) {
											data.setWarning(true);
										}
									}
									((GroupTourFullPromotionItemView) childAt).setData(data);
								}
							} else if (childAt instanceof TravelOrderMagicCardItemView) {
								// The magic card is rebuilt from the current vouchers with the
								// chosen voucher's code, or null when none is chosen, so the card
								// shows the selection.
								VoucherInfoData voucherInfoData = new VoucherInfoData(vouchers);
								VoucherMagicCardData voucherMagicCardData = new VoucherMagicCardData(voucherLabel, voucherInfoData);
								voucherMagicCardData.showTotal = true;
								voucherMagicCardData.setDeadline(dealId);
								voucherMagicCardData.voucherCode = selectedVoucher != null ? selectedVoucher.getCode() : null;
								((TravelOrderMagicCardItemView) childAt).setData(voucherMagicCardData);
							}
						}
					} else {
						getModel().loading = false;
						// A full load starts from an empty container, so no item view from an
						// earlier response remains.
						this.container.removeAllViews();
						// Section title above the promotion items
						if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e26b95900462a1d1798228a7dccd6dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
							PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e26b95900462a1d1798228a7dccd6dd", new Class[0], Void.TYPE);
						} else {
							TextView promotionsLabel = new TextView(getContext());
							// Full width, 45dp tall, text centred vertically.
							promotionsLabel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getContext(), 45.0f)));
							promotionsLabel.setGravity(Gravity.CENTER_VERTICAL);
							int padding = DisplayUtils.dp2px(getContext(), 15.0f);
							promotionsLabel.setPadding(padding, 0, padding, 0);
							promotionsLabel.getPaint().setFakeBoldText(true);
							promotionsLabel.setIncludeFontPadding(false);
							promotionsLabel.setTextSize(15.0f);
							promotionsLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_travel__travelblock_text_color_black1));
							promotionsLabel.setText("优惠");
							this.container.addView(promotionsLabel);
						}
						GroupTourOrderCoreData orderCoreData = getPresenter().resolveWhiteBoard()
								.getValue(Event.getKey(GroupTourOrderCoreData.class), GroupTourOrderCoreData.class);
						// Promotions held in the order submit data are cleared before the new best
						// promotion is sent to the presenter below.
						if (orderCoreData != null && orderCoreData.orderSubmitData != null) {
							orderCoreData.orderSubmitData.clearPromotions();
						}
						if (!CollectionUtils2.isEmpty(fullPromotions)) {
							Promotion bestPromotion = null;
							// Every non-null candidate gets an item view, whether or not it can
							// become the best one. Null entries are skipped.
							for (Promotion candidate : fullPromotions) {
								if (candidate != null) {
									GroupTourFullPromotionItemView groupTourFullPromotionItemView = new GroupTourFullPromotionItemView(getContext());
									// The item's display data wraps the candidate in a
									// FullPromotionAdapter, unless a redirect supplies that data.
									groupTourFullPromotionItemView.setData(PatchProxy.isSupport(new Object[0], candidate,
											Promotion.changeQuickRedirect, false, "d629e23ee53dec077c0360fe5c0d4f24",
											4611686018427387904L, new Class[0], FullPromotionData.class)
											? (FullPromotionData) PatchProxy.accessDispatch(new Object[0], candidate,
											Promotion.changeQuickRedirect, false, "d629e23ee53dec077c0360fe5c0d4f24",
											new Class[0], FullPromotionData.class)
											: new FullPromotionAdapter(candidate));
									groupTourFullPromotionItemView.setPromotion(candidate);
									// Each item gets its own listener bound to this block, which
									// routes its clicks to onFullPromotionClick.
									groupTourFullPromotionItemView.setOnOrderItemClickListener(FullPromotionClickListener.create(this));
									this.container.addView(groupTourFullPromotionItemView);
									// Whether the candidate's discount stays below the order's total price
									boolean belowTotal;
									if (PatchProxy.isSupport(new Object[]{candidate}, this, changeQuickRedirect, false,
											"7c7c805a5091352fa708d6b2d326a5cd", 4611686018427387904L,
											new Class[]{Promotion.class}, boolean.class)) {
										belowTotal = (Boolean) PatchProxy.accessDispatch(new Object[]{candidate}, this,
												changeQuickRedirect, false, "7c7c805a5091352fa708d6b2d326a5cd",
												new Class[]{Promotion.class}, boolean.class);
									} else {
										int adultPrice = getModel().adultPrice;
										int childPrice = getModel().childPrice;
										int adults = getModel().adultCount;
										int children = getModel().childCount;
										int extraFee = getModel().extraFee;
										int groupSize = getModel().groupSize;
										int totalPrice = adultPrice * adults;
										int childTotal = childPrice * children;
										if (getModel().hasChildren) {
											totalPrice += childTotal;
										}
										// The extra fee is added only when the adults don't fill
										// whole groups of groupSize and full discount is off. For
										// example, 3 adults with groupSize 2 leave 1 over, so
										// extraFee is added. needExtraFee is tested first, so the
										// modulo runs, and needs a nonzero groupSize, only when it
										// is true.
										if (getModel().needExtraFee && adults % groupSize != 0 && !getModel().allowFullDiscount) {
											totalPrice += extraFee;
										}
										int adultDiscountTotal = candidate.adultDiscount * adults;
										int discountTotal = candidate.discount + adultDiscountTotal;
										// Example: adultPrice 1000 with 3 adults, childPrice 500
										// with 1 child, hasChildren set and an extraFee of 200
										// added gives a total of 3700. A discount of 100,
										// adultDiscount 50 and childDiscount 20 gives 100 + 150 +
										// 20 = 270, which is below 3700. A discount equal to the
										// total does not qualify.
										belowTotal = (getModel().hasChildren ? candidate.childDiscount * children + discountTotal : discountTotal) < totalPrice;
									}
									if (belowTotal) {
										// Whether the candidate gives a larger discount than the best one so far
										boolean betterThanBest;
										if (PatchProxy.isSupport(new Object[]{bestPromotion, candidate}, this, changeQuickRedirect, false,
												"93e3f1e4fb7ad692aa4a8e3c3cedf8f2", 4611686018427387904L,
												new Class[]{Promotion.class, Promotion.class}, boolean.class)) {
											betterThanBest = (Boolean) PatchProxy.accessDispatch(new Object[]{bestPromotion, candidate},
													this, changeQuickRedirect, false, "93e3f1e4fb7ad692aa4a8e3c3cedf8f2",
													new Class[]{Promotion.class, Promotion.class}, boolean.class);
										} else if (bestPromotion == null) {
											// The first qualifying candidate becomes the best
											// outright.
											betterThanBest = true;
										} else if (candidate != null) {
											int adultPrice = getModel().adultPrice;
											int childPrice = getModel().childPrice;
											int adults = getModel().adultCount;
											int children = getModel().childCount;
											int extraFee = getModel().extraFee;
											int groupSize = getModel().groupSize;
											int totalPrice = adultPrice * adults;
											int childTotal = childPrice * children;
											if (getModel().hasChildren) {
												totalPrice += childTotal;
											}
											if (getModel().needExtraFee && adults % groupSize != 0 && !getModel().allowFullDiscount) {
												totalPrice += extraFee;
											}
											int adultDiscountTotal = candidate.adultDiscount * adults;
											int candidateDiscount = candidate.discount + adultDiscountTotal;
											if (getModel().hasChildren) {
												candidateDiscount = candidate.childDiscount * children + candidateDiscount;
											}
											int bestAdultDiscountTotal = bestPromotion.adultDiscount * adults;
											int bestDiscount = bestPromotion.discount + bestAdultDiscountTotal;
											// A later candidate replaces the best only with a
											// strictly larger total discount, so on a tie the
											// earlier one in list order stays. Its below-total
											// test repeats the check made above.
											if (candidateDiscount > (getModel().hasChildren ? bestPromotion.childDiscount * children + bestDiscount : bestDiscount) && candidateDiscount < totalPrice) {
												betterThanBest = true;
											} else {
												betterThanBest = false;
											}
										} else {
											betterThanBest = false;
										}
										if (betterThanBest) {
											bestPromotion = candidate;
										}
									}
								}
							}
							// The best promotion is sent even when it is null, which happens when
							// no candidate's discount is below the total.
							getPresenter().onEvent(new PromotionAction(bestPromotion));
						} else {
							// With no full promotions, the key is rebuilt with allowFullDiscount
							// false. If the model expects a different, non-empty key, the fallback
							// tip is sent and the method returns, leaving only the title in the
							// container.
							String defaultKey = TravelGroupTourBuyOrderPromotionResponseData.joinParams(adultCount, childCount, false);
							if (!TextUtils.isEmpty(getModel().expectedKey) && !defaultKey.equals(getModel().expectedKey)) {
								getPresenter().onEvent(new StringAction(getModel().fallbackTip));
								return;
							}
						}
						// The magic card item always follows any full promotion items, and is
						// added even when vouchers is null.
						VoucherInfoData voucherInfoData = new VoucherInfoData(vouchers);
						VoucherMagicCardData voucherMagicCardData = new VoucherMagicCardData(voucherLabel, voucherInfoData);
						voucherMagicCardData.showTotal = true;
						voucherMagicCardData.setDeadline(dealId);
						TravelOrderMagicCardItemView magicCardItemView = new TravelOrderMagicCardItemView(getContext());
						magicCardItemView.setData(voucherMagicCardData);
						// The card's listener routes clicks to onMagicCardClick on this block.
						magicCardItemView.setOnOrderMagicCardItemClickListener(MagicCardClickListener.create(this));
						this.container.addView(magicCardItemView);
						if (rebatePromotion != null) {
							TravelOrderRebatePromotionItemView rebatePromotionItemView = new TravelOrderRebatePromotionItemView(getContext());
							rebatePromotionItemView.setData(PatchProxy.isSupport(new Object[0], rebatePromotion,
									RebatePromotion.changeQuickRedirect, false, "d14d3336a217255a099ae3a7c80fd30e",
									4611686018427387904L, new Class[0], RebatePromotionData.class)
									? (RebatePromotionData) PatchProxy.accessDispatch(new Object[0], rebatePromotion,
									RebatePromotion.changeQuickRedirect, false, "d14d3336a217255a099ae3a7c80fd30e",
									new Class[0], RebatePromotionData.class)
									: new RebatePromotionAdapter(rebatePromotion));
							// The rebate promotion is reported to the presenter before its view is
							// added. With no rebate entry, neither happens.
							getPresenter().onEvent(new RebatePromotionAction(rebatePromotion));
							this.container.addView(rebatePromotionItemView);
						}
					}
				}
			}
		}
	}

	private View onCreateView(Bundle savedInstance, ViewGroup parent) {
		this.container = new LinearLayout(getContext());
		this.container.setDividerDrawable(getContext().getResources().getDrawable(R.drawable.trip_travel__divider5));
		// 2 is LinearLayout.SHOW_DIVIDER_MIDDLE, so dividers appear only between children, inset
		// by the 15dp divider padding set below.
		this.container.setShowDividers(2);
		this.container.setOrientation(LinearLayout.VERTICAL);
		this.container.setDividerPadding(DisplayUtils.dp2px(getContext(), 15.0f));
		this.container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.trip_travel__white));
		return this.container;
	}

	/**
	 * Only clicks from a GroupTourFullPromotionItemView carry a promotion, and other item views
	 * are ignored. The clicked promotion goes to the presenter as a PromotionAction, the same type
	 * used for the best one picked on load.
	 */
	public static void onFullPromotionClick(GroupTourPromotionBlock block, TravelOrderFullPromotionItemView view,
			FullPromotionData fullPromotionData) {
		if (PatchProxy.isSupport(new Object[]{block, view, fullPromotionData}, null, changeQuickRedirect, true,
				"21b230ec54165a24ebd75a0d643c511b", 4611686018427387904L,
				new Class[]{GroupTourPromotionBlock.class, TravelOrderFullPromotionItemView.class, FullPromotionData.class},
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{block, view, fullPromotionData}, null, changeQuickRedirect,
					true, "21b230ec54165a24ebd75a0d643c511b",
					new Class[]{GroupTourPromotionBlock.class, TravelOrderFullPromotionItemView.class,
							FullPromotionData.class}, Void.TYPE);
		} else if (view instanceof GroupTourFullPromotionItemView) {
			block.getPresenter().onEvent(
					new PromotionAction(((GroupTourFullPromotionItemView) view).getPromotion()));
		}
	}

	/**
	 * Forwards the clicked card's data unchanged to the presenter as a MagicCardItemAction.
	 */
	public static void onMagicCardClick(GroupTourPromotionBlock block, TravelOrderMagicCardItemView view,
			MagicCardData magicCardData) {
		if (PatchProxy.isSupport(new Object[]{block, view, magicCardData}, null, changeQuickRedirect, true,
				"dd508e7a450b9c580be758cf5d5c5e16", 4611686018427387904L,
				new Class[]{GroupTourPromotionBlock.class, TravelOrderMagicCardItemView.class, MagicCardData.class},
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{block, view, magicCardData}, null, changeQuickRedirect, true,
					"dd508e7a450b9c580be758cf5d5c5e16",
					new Class[]{GroupTourPromotionBlock.class, TravelOrderMagicCardItemView.class, MagicCardData.class},
					Void.TYPE);
		} else {
			block.getPresenter().onEvent(new MagicCardItemAction(magicCardData));
		}
	}
}
