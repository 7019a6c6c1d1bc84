/*
 * Connects a login view to the login model. doLogin first puts the view into its loading state,
 * then hands the credentials to the model and passes itself as the callback. The model later calls
 * onSuccess or onError, and each one hides the loading state before showing the user info or the
 * error message. The view must therefore handle showLoading before either result arrives.
 */
package com.torletec.zhuozanpad.dadaabchd.presenter.impl;

import android.util.Log;

import com.torletec.zhuozanpad.dadaabchd.models.LoginModel;
import com.torletec.zhuozanpad.dadaabchd.models.entity.UserInfo;
import com.torletec.zhuozanpad.dadaabchd.models.impl.LoginModelImpl;
import com.torletec.zhuozanpad.dadaabchd.presenter.LoginPresenter;
import com.torletec.zhuozanpad.dadaabchd.presenter.listener.OnLoginListener;
import com.torletec.zhuozanpad.dadaabchd.view.LoginView;

public class LoginPresenterImpl implements LoginPresenter,OnLoginListener{
    private static final String TAG="tag";
    private LoginView loginView;
    private LoginModel loginModel;
    /**
     * The presenter builds its own model, so every view gets a separate model instance and
     * callback.
     */
    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;
        this.loginModel = new LoginModelImpl();
    }
    @Override
    public void onSuccess(UserInfo info) {
        loginView.hideLoading();
        loginView.setLoginInfo(info);
    }

    @Override
    public void onError(String message) {
        loginView.hideLoading();
        loginView.showError(message);
    }

    @Override
    public void doLogin(String name, String password) {
        loginView.showLoading();
        Log.d(TAG,"LoginPresenterImpl------>doLogin");
        loginModel.doLogin(name,password,this);
    }
}
