/*
 * Gson type token for a String, used to read the jumpStr field.
 */
package com.meituan.android.travel.block.hotcity;

import com.google.gson.reflect.TypeToken;

public final class JumpStrTypeToken extends TypeToken<String> {
}
