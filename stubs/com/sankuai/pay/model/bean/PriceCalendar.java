// Stand-in for the pay library's PriceCalendar bean: a coupon's prices by date.
package com.sankuai.pay.model.bean;

import java.io.Serializable;

public class PriceCalendar implements Serializable {
}
