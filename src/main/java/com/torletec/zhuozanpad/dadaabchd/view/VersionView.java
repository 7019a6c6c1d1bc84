/*
 * Callback contract receiving a version's code, name, description and URL, plus error and loading
 * signals.
 */
package com.torletec.zhuozanpad.dadaabchd.view;

public interface VersionView {
    void getVersion(int code, String name, String desc, String url);

    void showError(String msg);

    void showLoading();

    void hideLoading();
}
