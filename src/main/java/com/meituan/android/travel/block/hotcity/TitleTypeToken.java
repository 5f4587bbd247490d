/*
 * Gson type token for PlayMethod.Title, used when reading the title field.
 */
package com.meituan.android.travel.block.hotcity;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.homepage.block.playmethod.PlayMethod;

public final class TitleTypeToken extends TypeToken<PlayMethod.Title> {
}
