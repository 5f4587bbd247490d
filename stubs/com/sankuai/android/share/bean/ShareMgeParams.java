// Stand-in for the share library's ShareMgeParams: the statistics events of a share, one for
// success and one for failure (category id, action, label, value).
package com.sankuai.android.share.bean;

import java.io.Serializable;

public class ShareMgeParams implements Serializable {

    public static class Params implements Serializable {
        public String cid;
        public String act;
        public String lab;
        public String val;

        public Params(String cid, String act, String lab, String val) {
            this.cid = cid;
            this.act = act;
            this.lab = lab;
            this.val = val;
        }
    }

    private final Params successParams;
    private final Params failParams;
    /** The kind of share the events belong to. */
    private int type;

    public ShareMgeParams(Params successParams, Params failParams) {
        this.successParams = successParams;
        this.failParams = failParams;
    }

    public Params getSuccessParams() {
        return successParams;
    }

    public Params getFailParams() {
        return failParams;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
