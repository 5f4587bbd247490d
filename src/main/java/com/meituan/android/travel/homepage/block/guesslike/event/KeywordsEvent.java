/*
 * Event carrying a keyword list that starts empty. The constructors copy in a single non-empty
 * keyword, or every entry of a non-empty list, so null or empty input gives an event with no
 * keywords.
 */
package com.meituan.android.travel.homepage.block.guesslike.event;

import android.text.TextUtils;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.utils.TravelCompatUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class KeywordsEvent extends Event {
    public List<String> keywords = new ArrayList();

    public KeywordsEvent(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            this.keywords.add(keyword);
        }
    }

    public KeywordsEvent(List<String> keywords) {
        if (!TravelCompatUtils.isCollectionEmpty((Collection) keywords)) {
            this.keywords.addAll(keywords);
        }
    }
}
