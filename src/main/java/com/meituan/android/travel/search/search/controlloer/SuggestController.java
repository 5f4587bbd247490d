/*
 * Shows search suggestions in a RecyclerView. Each item gets one of six row layouts chosen by its
 * suggestType, and the row is filled with colored text, labels, a price block or tag cards. The
 * controller keeps the context, the view, the adapter and the click listener in public fields. The
 * inner adapter reads the listener through the static getCallback whenever a row or card is
 * tapped, and passes the tapped item with a SuggestParams holding a type string, id and title.
 * Most methods first ask PatchProxy.isSupport; when it answers true, they hand the call to
 * accessDispatch and skip their own body.
 */
package com.meituan.android.travel.search.search.controlloer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.util.ColorParser;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.ztc.TravelSearchSuggest94Item;
import com.meituan.android.travel.search.search.TravelSearchActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.recyclerview.BaseRecyclerAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SuggestController {
    /**
     * Shared by all controller instances and passed to every PatchProxy check in the controller's
     * own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public RecyclerView recyclerView;
    public SuggestAdapter adapter;
    /**
     * Receives row and card taps. It stays null until assigned from outside, and while it is null
     * both click listeners do nothing.
     */
    public TravelSearchActivity.SuggestClickListener callback;

    public SuggestController(Context context) {
        // When the call is dispatched, the constructor returns before storing the context, so
        // context stays null.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "88e9a96b0b76613faae8884c3a3d4bd0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "88e9a96b0b76613faae8884c3a3d4bd0", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    /**
     * Does nothing when recyclerView is still null. Otherwise it sets GONE, which frees the
     * view's layout space as well as hiding it.
     */
    public final void hide() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd9226061a89dd503285624448d0f9b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd9226061a89dd503285624448d0f9b0", new Class[0], Void.TYPE);
        } else if (this.recyclerView != null) {
            this.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * A non-static inner class, so its listeners can reach the enclosing controller's callback. It
     * keeps its own items reference beside the list held by the base class.
     */
    public class SuggestAdapter extends BaseRecyclerAdapter<TravelSearchSuggest94Item.SmartBoxItemInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Read by getItemCount, getItemViewType, bindTagCards and the click listeners. It may be
         * null, in which case the row count is zero.
         */
        private List<TravelSearchSuggest94Item.SmartBoxItemInfo> items;

        public SuggestAdapter(Context context, List<TravelSearchSuggest94Item.SmartBoxItemInfo> list) {
            super(context, list);
            if (PatchProxy.isSupport(new Object[]{SuggestController.this, context, list}, this, changeQuickRedirect, false, "07c05ddb9fd51a0c3a1d5d2f63bec4a0", 6917529027641081856L, new Class[]{SuggestController.class, Context.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SuggestController.this, context, list}, this, changeQuickRedirect, false, "07c05ddb9fd51a0c3a1d5d2f63bec4a0", new Class[]{SuggestController.class, Context.class, List.class}, Void.TYPE);
                return;
            }
            this.items = list;
            // One image loader per adapter, built from the constructor's context and used for
            // every row's icon.
            this.picasso = Picasso.with(context);
        }

        @Override // com.sankuai.android.spawn.recyclerview.BaseRecyclerAdapter
        public final void setItems(List<TravelSearchSuggest94Item.SmartBoxItemInfo> list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "73ff6cac6855f5a1ddc4826feb80f18d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "73ff6cac6855f5a1ddc4826feb80f18d", new Class[]{List.class}, Void.TYPE);
                return;
            }
            super.setItems(list);
            // Keeps items pointing at the list the base class was given, because the count, view
            // types and click handlers read items while binding reads getItem.
            this.items = list;
        }

        @Override // android.support.v7.widget.RecyclerView.Adapter
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "f05e963934a9e459c58a63a1c1af940e", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
                return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, "f05e963934a9e459c58a63a1c1af940e", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
            }
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // viewType is the item's suggestType. Types 1 to 5 each have their own layout, while 0
            // and any unknown value share the default layout, whose holder binds only the icon and
            // title.
            switch (viewType) {
                case 0:
                    return new SuggestViewHolder(inflater.inflate(R.layout.trip_travel__search_suggestion_9_4_item_default, viewGroup, false), viewType);
                case 1:
                    return new SuggestViewHolder(inflater.inflate(R.layout.trip_travel__search_suggestion_9_4_item_destination, viewGroup, false), viewType);
                case 2:
                    return new SuggestViewHolder(inflater.inflate(R.layout.trip_travel__search_suggestion_9_4_item_scenic, viewGroup, false), viewType);
                case 3:
                    return new SuggestViewHolder(inflater.inflate(R.layout.trip_travel__search_suggestion_9_4_item_package_tour, viewGroup, false), viewType);
                case 4:
                    return new SuggestViewHolder(inflater.inflate(R.layout.trip_travel__search_suggestion_9_4_item_hot_scenic, viewGroup, false), viewType);
                case 5:
                    return new SuggestViewHolder(inflater.inflate(R.layout.trip_travel__search_suggestion_9_4_item_holiday, viewGroup, false), viewType);
                default:
                    return new SuggestViewHolder(inflater.inflate(R.layout.trip_travel__search_suggestion_9_4_item_default, viewGroup, false), viewType);
            }
        }

        @Override // android.support.v7.widget.RecyclerView.Adapter
        public int getItemCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0721b79b83cff6b4eb14f7c2c7241eb0", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0721b79b83cff6b4eb14f7c2c7241eb0", new Class[0], Integer.TYPE)).intValue();
            }
            // A null list yields zero rows, so RecyclerView never asks getItemViewType or
            // onBindViewHolder about a position.
            if (this.items != null) {
                return this.items.size();
            }
            return 0;
        }

        @Override // com.sankuai.android.spawn.recyclerview.BaseRecyclerAdapter, android.support.v7.widget.RecyclerView.Adapter
        public int getItemViewType(int position) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "d2e738061868a3f4e4672ee27a04a4fc", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "d2e738061868a3f4e4672ee27a04a4fc", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
            }
            // The same raw value selects the layout in onCreateViewHolder and the branch in
            // onBindViewHolder. RecyclerView only reuses a holder for rows of the view type it was
            // created with, so the fields the holder looked up match what binding touches.
            return this.items.get(position).suggestType;
        }

        @Override // android.support.v7.widget.RecyclerView.Adapter
        @SuppressLint({"all"})
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "0c80c238538c2b20bec40605fbf45fea", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, "0c80c238538c2b20bec40605fbf45fea", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Params start as type "search". Type 0 and unknown types keep it, and cases 1 to 5
            // overwrite it.
            final TravelSearchActivity.SuggestParams params = new TravelSearchActivity.SuggestParams();
            params.type = "search";
            SuggestViewHolder suggestViewHolder = (SuggestViewHolder) viewHolder;
            TravelSearchSuggest94Item.SmartBoxItemInfo item = getItem(position);
            // With a null item nothing is bound and no click listener is set for this bind.
            if (item != null) {
                // An id of 0 is sent as an empty string. Any other id becomes its decimal text;
                // for example, 1024 gives "1024".
                if (item.id == 0) {
                    params.id = "";
                } else {
                    params.id = item.id + "";
                }
                // This title goes out with a row tap and is also read again in bindTagCards as the
                // parentTitle of card taps.
                params.title = item.getTitleText();
                this.picasso.b(item.icon).a(suggestViewHolder.icon);
                // The title is bound for every type, since each holder looks up a title view.
                bindSpannedText(suggestViewHolder.title, item.title);
                switch (getItemViewType(position)) {
                    case 1:
                        params.type = "city";
                        // Labels are rebuilt from scratch because a recycled holder still holds
                        // the previous row's label views. Each extraInfo entry becomes a plain 12
                        // sp label in its own color.
                        suggestViewHolder.poiLabelLayout.removeAllViews();
                        if (item.extraInfo != null) {
                            for (int i = 0; i < item.extraInfo.size(); i++) {
                                TextView textView = new TextView(this.context);
                                textView.setText(item.extraInfo.get(i).text);
                                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is in sp.
                                textView.setTextSize(2, 12.0f);
                                textView.setTextColor(ColorParser.parseColor(item.extraInfo.get(i).color, -16777216));
                                // -2 for both width and height is LayoutParams.WRAP_CONTENT, so
                                // each label is as wide as its text.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                                layoutParams.setMargins(0, 0, CollectionUtils2.dp2px(5), 0);
                                textView.setLayoutParams(layoutParams);
                                suggestViewHolder.poiLabelLayout.addView(textView);
                            }
                        }
                        bindSpannedText(suggestViewHolder.besideSubtitle, item.besideSubTitle);
                        break;
                    case 2:
                        params.type = "poi";
                        bindSpannedText(suggestViewHolder.subtitle, item.subTitle);
                        // For type 2, each tag becomes a 10 sp badge with its own text color and a
                        // filled background, rounded by dp2px(1) and padded by dp2px(5) on the
                        // sides.
                        suggestViewHolder.poiLabelLayout.removeAllViews();
                        if (item.tags != null) {
                            for (int i = 0; i < item.tags.size(); i++) {
                                TextView textView = new TextView(this.context);
                                textView.setText(item.tags.get(i).text);
                                textView.setTextSize(2, 10.0f);
                                textView.setTextColor(ColorParser.parseColor(item.tags.get(i).color, -1));
                                textView.setPadding(CollectionUtils2.dp2px(5), 0, CollectionUtils2.dp2px(5), 0);
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setColor(ColorParser.parseColor(item.tags.get(i).bgColor, -16777216));
                                gradientDrawable.setCornerRadius(CollectionUtils2.dp2px(1));
                                textView.setBackgroundDrawable(gradientDrawable);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                                layoutParams.setMargins(0, 0, CollectionUtils2.dp2px(5), 0);
                                textView.setLayoutParams(layoutParams);
                                suggestViewHolder.poiLabelLayout.addView(textView);
                            }
                        }
                        break;
                    case 3:
                        params.type = "deal";
                        // The price block shows only when both lowestPrice and its text exist. The
                        // GONE branch is needed because a recycled holder may still show a
                        // previous row's price. The price text and the currency sign share one
                        // parsed color.
                        if (!(item.lowestPrice == null || item.lowestPrice.text == null)) {
                            suggestViewHolder.lowPriceLayout.setVisibility(View.VISIBLE);
                            suggestViewHolder.lowPriceText.setText(item.lowestPrice.text);
                            suggestViewHolder.lowPriceText.setTextColor(ColorParser.parseColor(item.lowestPrice.color, -16777216));
                            suggestViewHolder.rmbIcon.setTextColor(ColorParser.parseColor(item.lowestPrice.color, -16777216));
                        } else {
                            suggestViewHolder.lowPriceLayout.setVisibility(View.GONE);
                        }
                        // Chips are cleared first for the same recycling reason. Each subtitle
                        // entry becomes a chip whose text color, fill and 1-pixel border color are
                        // each parsed from that entry.
                        suggestViewHolder.subtitleLayout.removeAllViews();
                        if (item.subTitle != null) {
                            for (int i = 0; i < item.subTitle.size(); i++) {
                                TextView textView = new TextView(this.context);
                                textView.setText(item.subTitle.get(i).text);
                                textView.setTextSize(2, 10.0f);
                                textView.setTextColor(ColorParser.parseColor(item.subTitle.get(i).color, -16777216));
                                textView.setPadding(CollectionUtils2.dp2px(3), CollectionUtils2.dp2px(1), CollectionUtils2.dp2px(3), CollectionUtils2.dp2px(1));
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setColor(ColorParser.parseColor(item.subTitle.get(i).bgColor, -16777216));
                                gradientDrawable.setCornerRadius(1.0f);
                                gradientDrawable.setStroke(1, ColorParser.parseColor(item.subTitle.get(i).borderColor, -16777216));
                                textView.setBackgroundDrawable(gradientDrawable);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                                layoutParams.setMargins(0, 0, CollectionUtils2.dp2px(6), 0);
                                textView.setLayoutParams(layoutParams);
                                suggestViewHolder.subtitleLayout.addView(textView);
                            }
                        }
                        break;
                    case 4:
                        params.type = "poi";
                        // Types 4 and 5 differ only in the second row. Passing tagsLayout2 lets
                        // bindTagCards spread cards over two rows and marks card taps as "poi",
                        // while passing null keeps one row and marks them "other".
                        bindSpannedText(suggestViewHolder.moreText, item.extraInfo);
                        bindTagCards(suggestViewHolder.tagsLayout, suggestViewHolder.tagsLayout2, item.tags, position);
                        break;
                    case 5:
                        params.type = "other";
                        bindSpannedText(suggestViewHolder.moreText, item.extraInfo);
                        bindTagCards(suggestViewHolder.tagsLayout, null, item.tags, position);
                        break;
                }
                // The listener is replaced on every bind and captures this bind's params and
                // position. On a tap it reads items.get(position) from the list held at that
                // moment.
                suggestViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b7cb04572c0ae27e4408c090784a029e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b7cb04572c0ae27e4408c090784a029e", new Class[]{View.class}, Void.TYPE);
                        } else if (SuggestController.getCallback(SuggestController.this) != null) {
                            // Row taps pass a null uri. Card taps pass the tag's uri instead.
                            SuggestController.getCallback(SuggestController.this).onSuggestClick(SuggestAdapter.this.items.get(position), null, params);
                        }
                    }
                });
            }
        }

        /**
         * Fills up to two rows of tag cards for the item at position. Whether secondRow is null
         * decides both how the cards are laid out and the click type sent with a card tap.
         */
        private void bindTagCards(LinearLayout firstRow, LinearLayout secondRow, List<TravelSearchSuggest94Item.TextDisplay> list, final int position) {
            if (PatchProxy.isSupport(new Object[]{firstRow, secondRow, list, Integer.valueOf(position)}, this, changeQuickRedirect, false, "510337aa15b571e3ff9614ad83779091", 4611686018427387904L, new Class[]{LinearLayout.class, LinearLayout.class, List.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{firstRow, secondRow, list, Integer.valueOf(position)}, this, changeQuickRedirect, false, "510337aa15b571e3ff9614ad83779091", new Class[]{LinearLayout.class, LinearLayout.class, List.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Both rows start empty and hidden, so a recycled holder loses its old cards, and a
            // null or empty list leaves them hidden.
            firstRow.removeAllViews();
            firstRow.setVisibility(View.GONE);
            String type = "other";
            if (secondRow != null) {
                type = "poi";
                secondRow.removeAllViews();
                secondRow.setVisibility(View.GONE);
            }
            final String clickType = type;
            if (list != null) {
                LayoutInflater inflater = LayoutInflater.from(this.context);
                // At most six cards: three per row, the rest go to the second row when there is one
                for (int i = 0; i < list.size() && i < 6; i++) {
                    firstRow.setVisibility(View.VISIBLE);
                    // From the fourth card on (i = 3), firstRow is pointed at secondRow and stays
                    // there. With five tags and a second row, cards 0 to 2 land in the first row
                    // and cards 3 and 4 in the second. Without a second row, up to six cards stay
                    // in one row.
                    if (i >= 3 && secondRow != null) {
                        secondRow.setVisibility(View.VISIBLE);
                        firstRow = secondRow;
                    }
                    LinearLayout card = (LinearLayout) inflater.inflate(R.layout.trip_travel__search_suggestion_item_card, firstRow, false);
                    TextView cardText = (TextView) card.findViewById(R.id.card_text);
                    TextView cardPrice = (TextView) card.findViewById(R.id.card_price);
                    cardText.setText(list.get(i).text);
                    cardPrice.setText(list.get(i).extInfo);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) card.getLayoutParams();
                    // Three cards share the screen width less dp2px(42), then each loses dp2px(6).
                    // For example, a width of 1080 with dp2px(42) = 126 and dp2px(6) = 18 gives
                    // (1080 - 126) / 3 = 318, then 318 - 18 = 300; integer division drops any
                    // remainder.
                    layoutParams.width = ((((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getWidth() - CollectionUtils2.dp2px(42)) / 3) - CollectionUtils2.dp2px(6);
                    card.setLayoutParams(layoutParams);
                    final String uri = list.get(i).uri;
                    final String text = list.get(i).text;
                    // The parent title is read from items at bind time, but the item passed to the
                    // callback is looked up again at tap time.
                    final String titleText = this.items.get(position).getTitleText();
                    final String itemId = list.get(i).itemId;
                    card.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "cb08a0e357efd31fa79f78eec584eb28", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "cb08a0e357efd31fa79f78eec584eb28", new Class[]{View.class}, Void.TYPE);
                            } else if (SuggestController.getCallback(SuggestController.this) != null) {
                                // Card taps build their own params: the type from clickType, the
                                // id from the tag's itemId, the title from the tag's text, and
                                // parentTitle from the row's title.
                                TravelSearchActivity.SuggestParams params = new TravelSearchActivity.SuggestParams();
                                params.type = clickType;
                                params.id = itemId;
                                params.title = text;
                                params.parentTitle = titleText;
                                SuggestController.getCallback(SuggestController.this).onSuggestClick(SuggestAdapter.this.items.get(position), uri, params);
                            }
                        }
                    });
                    firstRow.addView(card);
                }
            }
        }

        /**
         * Joins the segments into one string, each segment in its own color. A null list clears
         * the view's text.
         */
        private void bindSpannedText(TextView textView, List<TravelSearchSuggest94Item.TextDisplay> list) {
            if (PatchProxy.isSupport(new Object[]{textView, list}, this, changeQuickRedirect, false, "5971f81cdc8e64e2c8cad55a98192186", 4611686018427387904L, new Class[]{TextView.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{textView, list}, this, changeQuickRedirect, false, "5971f81cdc8e64e2c8cad55a98192186", new Class[]{TextView.class, List.class}, Void.TYPE);
            } else if (list != null) {
                // Clearing first and then appending builds the text from scratch on each bind.
                textView.setText("");
                int start = 0;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                for (TravelSearchSuggest94Item.TextDisplay textDisplay : list) {
                    // Null segments, or segments with null text, are skipped without moving start,
                    // so the spans stay aligned with the appended text.
                    if (!(textDisplay == null || textDisplay.text == null)) {
                        int end = start + textDisplay.text.length();
                        spannableStringBuilder.append(textDisplay.text);
                        // For example, segments "Hot" and "spring" give spans [0,3) and [3,9) over
                        // "Hotspring". Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ColorParser.parseColor(textDisplay.color, -16777216)), start, end, 17);
                        start = end;
                    }
                }
                textView.append(spannableStringBuilder);
            } else {
                textView.setText("");
            }
        }

        /**
         * Each holder looks up only the views its view type uses, once at creation. Fields that
         * belong to other types stay null, so binding must only touch fields of the same type.
         */
        public final class SuggestViewHolder extends RecyclerView.ViewHolder {
            public TextView besideSubtitle;
            public ImageView icon;
            public LinearLayout lowPriceLayout;
            public TextView lowPriceText;
            public TextView moreText;
            public LinearLayout poiLabelLayout;
            public TextView rmbIcon;
            public View rootView;
            public TextView subtitle;
            public LinearLayout subtitleLayout;
            public LinearLayout tagsLayout;
            public LinearLayout tagsLayout2;
            public TextView title;

            public SuggestViewHolder(View view, int viewType) {
                super(view);
                this.rootView = view;
                this.icon = (ImageView) view.findViewById(R.id.icon);
                this.title = (TextView) view.findViewById(R.id.title);
                // Type 0 and unknown types get no lookups beyond the icon and title.
                switch (viewType) {
                    case 1:
                        this.poiLabelLayout = (LinearLayout) view.findViewById(R.id.layout_poi_label);
                        this.besideSubtitle = (TextView) view.findViewById(R.id.beside_subtitle);
                        return;
                    case 2:
                        this.poiLabelLayout = (LinearLayout) view.findViewById(R.id.layout_poi_label);
                        this.subtitle = (TextView) view.findViewById(R.id.subtitle);
                        return;
                    case 3:
                        this.lowPriceLayout = (LinearLayout) view.findViewById(R.id.layout_low_price);
                        this.rmbIcon = (TextView) view.findViewById(R.id.icon_rmb);
                        this.lowPriceText = (TextView) view.findViewById(R.id.tv_low_price);
                        this.subtitleLayout = (LinearLayout) view.findViewById(R.id.layout_subtitle);
                        return;
                    case 4:
                        this.moreText = (TextView) view.findViewById(R.id.text_more);
                        this.tagsLayout = (LinearLayout) view.findViewById(R.id.layout_tags);
                        this.tagsLayout2 = (LinearLayout) view.findViewById(R.id.layout_tags2);
                        return;
                    case 5:
                        this.moreText = (TextView) view.findViewById(R.id.text_more);
                        this.tagsLayout = (LinearLayout) view.findViewById(R.id.layout_tags);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Static accessor the adapter's click listeners use to read the callback at tap time, so a
     * listener assigned after binding is still seen.
     */
    public static TravelSearchActivity.SuggestClickListener getCallback(SuggestController suggestController) {
        return suggestController.callback;
    }
}
