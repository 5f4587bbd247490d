/*
 * Serializable holder for one deal album picture record: two ids, a picture, a thumbnail and a
 * description, each nullable and read or written through plain accessors. Three constructors fill
 * no fields, just id, or all five. Each constructor first asks PatchProxy whether a patch takes
 * over construction.
 */
package com.meituan.android.travel.dealdetail.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class DealAlbum implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Boxed Long lets id and did stay null when absent, where a primitive long would default to 0.
     */
    private Long id;
    private Long did;
    private String pic;
    private String thumb;
    private String desc;

    public DealAlbum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bae9ae8c2ea3f69cdbaa801883d2923e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bae9ae8c2ea3f69cdbaa801883d2923e", new Class[0], Void.TYPE);
        }
    }

    /**
     * When a patch takes over, the else branch is skipped, so id stays null unless the patch sets
     * it.
     */
    public DealAlbum(Long id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "4bd10a18573e5c7dd5372c1e31c0eef5", 6917529027641081856L, new Class[]{Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "4bd10a18573e5c7dd5372c1e31c0eef5", new Class[]{Long.class}, Void.TYPE);
        } else {
            this.id = id;
        }
    }

    public DealAlbum(Long id, Long did, String pic, String thumb, String desc) {
        // A patched call returns at once, leaving all five fields null unless the patch assigns
        // them.
        if (PatchProxy.isSupport(new Object[]{id, did, pic, thumb, desc}, this, changeQuickRedirect, false, "8296d4e59d1f24d1db251a020bbbc1ae", 6917529027641081856L, new Class[]{Long.class, Long.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, did, pic, thumb, desc}, this, changeQuickRedirect, false, "8296d4e59d1f24d1db251a020bbbc1ae", new Class[]{Long.class, Long.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Values are stored as given; no null or range checks are applied.
        this.id = id;
        this.did = did;
        this.pic = pic;
        this.thumb = thumb;
        this.desc = desc;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDid() {
        return this.did;
    }

    public void setDid(Long did) {
        this.did = did;
    }

    public String getPic() {
        return this.pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getThumb() {
        return this.thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
