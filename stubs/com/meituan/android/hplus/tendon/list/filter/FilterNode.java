// Stand-in for the hplus "tendon" list framework: a node of a list page's filter tree.
package com.meituan.android.hplus.tendon.list.filter;

import java.util.List;

public interface FilterNode {

    String getId();

    FilterNode getParent();

    List<FilterNode> getChildren();
}
