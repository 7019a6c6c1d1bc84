/*
 * Contract for fetching the newest version and reporting it to OnVersionListener.
 */
package com.torletec.zhuozanpad.dadaabchd.models;

import com.torletec.zhuozanpad.dadaabchd.presenter.listener.OnVersionListener;

/**
 *  版本接口
 */

public interface VersionModel {
    void getNewVersion(OnVersionListener listener);
}
