// Stand-in for the sign-in library's manager view of the signed-in user.
package com.meituan.passport;

public interface PassportManager extends PassportService {
}
