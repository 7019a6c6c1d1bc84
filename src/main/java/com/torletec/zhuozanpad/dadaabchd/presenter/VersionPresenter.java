/*
 * Declares the single call that starts a check for a newer app version.
 */
package com.torletec.zhuozanpad.dadaabchd.presenter;

public interface VersionPresenter {
    void getNewVersion();

}
