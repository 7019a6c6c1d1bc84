/*
 * Signs a student in. The login button passes the typed mobile and password to a
 * LoginPresenterImpl, which answers through the LoginView callbacks. On success, setLoginInfo
 * keeps the account both in the "data" preferences and in Application, then replaces this screen
 * with MainActivity. The tests show that refusals and network failures arrive as toasts, with the
 * loading dialog up during the request.
 */
package com.torletec.zhuozanpad.dadaabchd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.torletec.zhuozanpad.dadaabchd.MainActivity;
import com.torletec.zhuozanpad.dadaabchd.R;
import com.torletec.zhuozanpad.dadaabchd.models.entity.UserInfo;
import com.torletec.zhuozanpad.dadaabchd.presenter.LoginPresenter;
import com.torletec.zhuozanpad.dadaabchd.presenter.impl.LoginPresenterImpl;
import com.torletec.zhuozanpad.dadaabchd.utils.AppManager;
import com.torletec.zhuozanpad.dadaabchd.utils.Application;
import com.torletec.zhuozanpad.dadaabchd.view.LoginView;

public class LoginActivity extends BaseActivity implements LoginView {

    private EditText mobile;
    private EditText password;
    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_login);
        mobile = findViewById(R.id.mobile);
        password = findViewById(R.id.password);
        loginPresenter = new LoginPresenterImpl(this);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read only when the button is pressed and is passed as typed, empty
                // fields included.
                loginPresenter.doLogin(mobile.getText().toString(), password.getText().toString());
            }
        });
    }

    @Override
    public void setLoginInfo(UserInfo info) {
        // SplashScreenActivity reads these at the next start.
        getSharedPreferences("data", MODE_PRIVATE).edit()
                .putString("s_id", info.getS_id())
                .putString("cookie_uid", info.getCookie_uid())
                .putString("s_logo", info.getS_logo())
                .apply();
        // Application must hold the uid before MainActivity starts, because MainActivity builds
        // its page URL from getUser.
        Application.setUser(info.getCookie_uid());
        Application.setLogo(info.getS_logo());
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen, so going back from MainActivity does not return to it.
        finish();
    }
}
