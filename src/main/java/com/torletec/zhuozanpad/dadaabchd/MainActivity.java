/*
 * Shows the signed-in user's home page in a WebView, warns when the app started offline, and
 * checks for a newer version. onCreate registers the screen with AppManager, loads the page, and
 * hands itself to a VersionPresenterImpl as its VersionView. The tests show the presenter first
 * shows the loading dialog. It then answers through getVersion, or through BaseActivity's
 * showError when the request fails.
 */
package com.torletec.zhuozanpad.dadaabchd;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import com.torletec.zhuozanpad.dadaabchd.activity.BaseActivity;
import com.torletec.zhuozanpad.dadaabchd.presenter.impl.VersionPresenterImpl;
import com.torletec.zhuozanpad.dadaabchd.utils.AppManager;
import com.torletec.zhuozanpad.dadaabchd.utils.Application;
import com.torletec.zhuozanpad.dadaabchd.view.VersionView;

public class MainActivity extends BaseActivity implements VersionView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.activity_main);
        WebView webView = findViewById(R.id.webView);
        // Application.getUser must already be set, by LoginActivity or the splash screen. With
        // user uid1001 the page is INDEXPATH followed by uid1001.
        webView.loadUrl(Application.INDEXPATH + Application.getUser());
        // "stauts" is true when the splash screen could not reach the server.
        if (getIntent().getBooleanExtra("stauts", false)) {
            Toast.makeText(this, R.string.start_offline, Toast.LENGTH_LONG).show();
        }
        new VersionPresenterImpl(this).getNewVersion();
    }

    @Override
    public void getVersion(int code, String name, String desc, final String url) {
        // Only a strictly newer code prompts. The manifest's version code is 1, so a server code
        // of 1 shows nothing and 2 shows the dialog.
        if (code > Application.getAppVersionCode(this)) {
            new AlertDialog.Builder(this)
                    .setTitle(name)
                    .setMessage(desc)
                    .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    })
                    .show();
        }
    }
}
