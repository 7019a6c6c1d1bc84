/*
 * Callback contract for a login screen, receiving user info, error text and loading indicator
 * toggles.
 */
package com.torletec.zhuozanpad.dadaabchd.view;

import com.torletec.zhuozanpad.dadaabchd.models.entity.UserInfo;

public interface LoginView {
    void setLoginInfo(UserInfo info);

    void showError(String msg);

    void showLoading();

    void hideLoading();
}
