// Stand-in for the review library's UploadImageResult: the server's answer to a picture upload.
package com.sankuai.meituan.review.image.upload;

import java.io.Serializable;

public class UploadImageResult implements Serializable {
    public String url;
    public long picId;
}
