// Stand-in for the sign-in library's user.
package com.meituan.passport.pojo;

import java.io.Serializable;

public class User implements Serializable {
    public long id;
    public String token;
    public String username;
    public String mobile;
    public String avatarurl;
}
