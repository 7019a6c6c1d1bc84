/*
 * Callback the login model uses to report either the logged-in user's info or an error message.
 */
package com.torletec.zhuozanpad.dadaabchd.presenter.listener;

import com.torletec.zhuozanpad.dadaabchd.models.entity.UserInfo;

public interface OnLoginListener {
    void onSuccess(UserInfo info);
    void onError(String message);
}
