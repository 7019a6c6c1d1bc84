/*
 * Callback that reports a version check as a code, name, description and link, or as an error.
 */
package com.torletec.zhuozanpad.dadaabchd.presenter.listener;

public interface OnVersionListener {
    void onSuccess(int version,String name,String desc,String link);
    void onError(String message);
}
