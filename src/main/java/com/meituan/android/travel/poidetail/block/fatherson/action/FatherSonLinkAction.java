/*
 * An action for the father-son block that carries one URL string.
 */
package com.meituan.android.travel.poidetail.block.fatherson.action;

import com.meituan.android.ripperweaver.action.BaseAction;

public class FatherSonLinkAction extends BaseAction<String> {
    public String url;
}
