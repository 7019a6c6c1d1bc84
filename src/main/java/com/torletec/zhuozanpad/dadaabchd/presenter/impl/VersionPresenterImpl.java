/*
 * Connects a version view to the version model. getNewVersion shows the view's loading state and
 * asks the model for the newest version, passing itself as the listener. The model answers through
 * onSuccess, which passes the version code, name, description and link to the view, or through
 * onError, which passes a message. Both of them hide the loading state first.
 */
package com.torletec.zhuozanpad.dadaabchd.presenter.impl;

import android.util.Log;

import com.torletec.zhuozanpad.dadaabchd.models.VersionModel;
import com.torletec.zhuozanpad.dadaabchd.models.impl.VersionModelImpl;
import com.torletec.zhuozanpad.dadaabchd.presenter.VersionPresenter;
import com.torletec.zhuozanpad.dadaabchd.presenter.listener.OnVersionListener;
import com.torletec.zhuozanpad.dadaabchd.view.VersionView;

public class VersionPresenterImpl implements VersionPresenter,OnVersionListener {
    private static final String TAG = "tag";
    private VersionView versionView;
    private VersionModel versionModel;

    public VersionPresenterImpl(VersionView versionView) {
        this.versionView = versionView;
        this.versionModel = new VersionModelImpl();
    }
    @Override
    public void onSuccess(int version, String name, String desc, String link) {
        Log.d(TAG,"onSuccess");
        versionView.hideLoading();
        versionView.getVersion(version,name,desc,link);
    }

    @Override
    public void onError(String message) {
        versionView.hideLoading();
        versionView.showError(message);
    }


    @Override
    public void getNewVersion() {
        Log.d(TAG,"getNewVersion");
        // Loading is shown before the model call, because a result delivered at once would
        // otherwise call hideLoading before showLoading.
        versionView.showLoading();
        versionModel.getNewVersion(this);
    }
}
