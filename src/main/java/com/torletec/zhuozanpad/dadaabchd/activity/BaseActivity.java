package com.torletec.zhuozanpad.dadaabchd.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.torletec.zhuozanpad.dadaabchd.R;

/**
 * The error message and the progress indicator that LoginView and VersionView both ask for.
 */
public abstract class BaseActivity extends Activity {

    private ProgressDialog progressDialog;

    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading));
    }

    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
