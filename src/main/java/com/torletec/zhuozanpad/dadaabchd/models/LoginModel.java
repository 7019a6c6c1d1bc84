/*
 * Contract for logging in with a name and password through OnLoginListener.
 */
package com.torletec.zhuozanpad.dadaabchd.models;

import com.torletec.zhuozanpad.dadaabchd.presenter.listener.OnLoginListener;

/**
 * 登录接口
 */

public interface LoginModel {
    void doLogin(String name, String password, OnLoginListener listener);
}
