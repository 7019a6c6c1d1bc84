/*
 * Starts MainActivity through an intent carrying stauts, then checks its page, its offline toast
 * and the update check against the base class's local server. The update tests wait until the
 * latest dialog is no longer the loading ProgressDialog, because the update prompt then becomes
 * the latest AlertDialog.
 */
package com.torletec.zhuozanpad.dadaabchd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.torletec.zhuozanpad.dadaabchd.utils.Application;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends StandIn {

    private MainActivity start(boolean stauts) {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("stauts", stauts);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void showsHomePageAndTellsWhenStartWasOffline() {
        // The user must be set first, because onCreate builds the page URL from it at once.
        Application.setUser("uid1001");
        MainActivity activity = start(true);
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals(Application.INDEXPATH + "uid1001", shadowOf(webView).getLastLoadedUrl());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.start_offline)));
    }

    @Test
    public void newerVersionShowsDialogWhoseButtonOpensLink() throws Exception {
        MainActivity activity = start(false);
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt appears only because the served version code exceeds the manifest's code of
        // 1.
        assertEquals("1.1", shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.app.example/download/student_pad.apk", view.getDataString());
    }

    @Test
    public void updateCheckShowsNoDialogForOldVersionAndShowsErrors() throws Exception {
        Application.URL = DOWN;
        MainActivity activity = start(false);
        // Calling getVersion directly with the installed code must show no prompt, so the latest
        // dialog stays the loading one.
        activity.getVersion(Application.getAppVersionCode(activity), "1.0", "", "https://www.app.example/");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The failed request's toast carries Volley's error class name, here NoConnectionError.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NoConnectionError"));
        ShadowToast.reset();
        // A versionCode of "2.0" cannot be parsed as an integer, and that parse failure also ends
        // as a toast rather than a crash.
        answerWith("{\"version\":\"2.0\",\"versionCode\":\"2.0\",\"desc\":\"\",\"link\":\"\"}");
        start(false);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NumberFormatException"));
    }
}
