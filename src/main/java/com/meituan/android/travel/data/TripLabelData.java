package com.meituan.android.travel.data;

import com.meituan.android.travel.widgets.TripLabelView;

/**
 * Holds the text and the three colours for one label shown by TripLabelView. Instances are filled
 * through the chained LabelHolder builder, because the fields have no setters of their own. The
 * colour getters ignore the state argument, so the label looks the same in every view state.
 */
public final class TripLabelData implements TripLabelView.LabelData {
    private CharSequence label;
    private int color;
    private int backgroundColor;
    private int borderColor;


    public TripLabelData() {
    }

    /**
     * Each setter changes the same TripLabelData and returns the holder, so calls can be chained.
     * Calling getLabelData hands out that object, and any later setter calls still change it.
     */
    public static class LabelHolder {
        TripLabelData label;

        public LabelHolder() {
            label = new TripLabelData();
        }

        public LabelHolder setLabel(CharSequence text) {
            label.label = text;
            return this;
        }

        public LabelHolder setTextColor(int color) {
            label.color = color;
            return this;
        }

        public LabelHolder setBackgroundColor(int color) {
            label.backgroundColor = color;
            return this;
        }

        public LabelHolder setBorderColor(int color) {
            label.borderColor = color;
            return this;
        }

        public TripLabelData getLabelData() {
            return label;
        }
    }

    @Override
    public final CharSequence getLabel() {
        return label;
    }

    @Override
    public final int getColor(final int state) {
        // The state is ignored. A colour that was never set reads as 0.
        return color;
    }

    @Override
    public final int getBackgroundColor(final int state) {
        return backgroundColor;
    }

    @Override
    public final int getBorderColor(final int state) {
        return borderColor;
    }
}
