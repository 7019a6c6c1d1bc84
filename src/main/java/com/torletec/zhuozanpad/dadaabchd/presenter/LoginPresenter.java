/*
 * Declares the login call a view makes with the entered name and password.
 */
package com.torletec.zhuozanpad.dadaabchd.presenter;

public interface LoginPresenter {
    void doLogin(String name, String password);
}
