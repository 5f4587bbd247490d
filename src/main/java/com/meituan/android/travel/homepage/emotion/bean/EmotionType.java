package com.meituan.android.travel.homepage.emotion.bean;

/**
 * The kinds of emotion content a theme package holds, by the "id" of its entries.
 */
public enum EmotionType {
    SPLASH_ANIMATION("splashAnimation"),
    PULL_TO_REFRESH("pullToRefresh");

    public final String id;

    EmotionType(String id) {
        this.id = id;
    }

    /**
     * Returns the type with this id, or null for an id no type has.
     */
    public static EmotionType fromId(String id) {
        for (EmotionType type : values()) {
            if (type.id.equals(id)) {
                return type;
            }
        }
        return null;
    }
}
