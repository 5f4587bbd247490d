/*
 * A plain public key and value pair; GroupFilterData returns one holding its key and its
 * comma-joined label ids.
 */
package com.meituan.android.travel.widgets.filterbar.data;

import android.support.annotation.Keep;

@Keep
public class KeyValueData<Key, Value> {

    public Key key;
    public Value value;

    public KeyValueData(Key keyStr, Value valueStr) {
        this.key = keyStr;
        this.value = valueStr;
    }

}
