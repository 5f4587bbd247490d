/*
 * An action for the father-son block that carries one text string.
 */
package com.meituan.android.travel.poidetail.block.fatherson.action;

import com.meituan.android.ripperweaver.action.BaseAction;

public class FatherSonTextAction extends BaseAction<String> {
    public String text;
}
