/*
 * Runs the app in Robolectric against the server given by -Dserver and prints what each screen
 * shows. start builds the splash screen, waits for its network reply, and advances the clock three
 * seconds. print then builds whichever screen was started; for MainActivity it reports the page,
 * the toast and any update dialog. With -Dmobile set and the login screen showing, it logs in,
 * prints the result, and runs start again so the stored account is used.
 */
package com.torletec.zhuozanpad.dadaabchd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.torletec.zhuozanpad.dadaabchd.activity.SplashScreenActivity;
import com.torletec.zhuozanpad.dadaabchd.utils.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app from its launcher activity against a running server and prints what a user sees:
 * mvn test -Dtest=Launch -Dserver=http://127.0.0.1:8080 [-Dmobile=... -Dpassword=...]
 * With -Dmobile the login screen is filled in and its button pressed, then the app is started again.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        // Without -Dserver, Application.URL keeps its built-in value.
        Application.URL = System.getProperty("server", Application.URL);
        Activity next = start();
        // The presence of the login button identifies the login screen; any other screen skips
        // logging in.
        if (next.findViewById(R.id.login) != null && System.getProperty("mobile") != null) {
            ((EditText) next.findViewById(R.id.mobile)).setText(System.getProperty("mobile"));
            ((EditText) next.findViewById(R.id.password)).setText(System.getProperty("password", ""));
            next.findViewById(R.id.login).performClick();
            // Volley answers on its own threads, so the test sleeps in real time and then idles
            // the main looper to deliver the reply.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            print(next);
            start();
        }
    }

    /** The splash screen, its 3 s, and the screen that follows it. */
    private Activity start() throws Exception {
        System.out.println("Splash screen, server " + Application.URL);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Navigation data: " + Application.data);
        // idleFor moves Robolectric's clock three seconds ahead, so the splash screen's delayed
        // start of the next screen runs without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return print(splash);
    }

    private Activity print(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // No started intent means the screen stayed, and it is returned unchanged.
        if (intent == null) {
            return from;
        }
        System.out.println("Next screen: " + intent.getComponent().getShortClassName()
                + ", stauts " + intent.getBooleanExtra("stauts", false));
        // The next screen is built with the exact intent the previous one started, so extras such
        // as stauts reach its onCreate.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity next = Robolectric.buildActivity(screen, intent).setup().get();
        if (next instanceof MainActivity) {
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Home page: " + shadowOf((WebView) next.findViewById(R.id.webView)).getLastLoadedUrl());
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
                // Pressing the update button only records the VIEW intent in Robolectric; its data
                // is the download link.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                System.out.println("Its button opens: " + shadowOf(next).getNextStartedActivity().getData());
            }
        }
        return next;
    }
}
