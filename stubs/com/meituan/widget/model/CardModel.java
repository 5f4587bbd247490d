package com.meituan.widget.model;

/**
 * Stands in for CardModel of the shared widget library of the larger app: what one calendar day
 * shows (its day text, price, stock count and holiday badge) and whether it can be picked.
 */
public class CardModel {
    private boolean enabled = true;
    private String dayText;
    private String priceText;
    private String countText;
    private String holidayText;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDayText() {
        return dayText;
    }

    public void setDayText(String dayText) {
        this.dayText = dayText;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getCountText() {
        return countText;
    }

    public void setCountText(String countText) {
        this.countText = countText;
    }

    public String getHolidayText() {
        return holidayText;
    }

    public void setHolidayText(String holidayText) {
        this.holidayText = holidayText;
    }
}
