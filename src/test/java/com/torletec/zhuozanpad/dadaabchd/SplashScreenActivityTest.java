/*
 * Checks where the splash screen leads: to LoginActivity without a stored account, to MainActivity
 * with one. splashToNext clears Application.data and waits until the navigation reply fills it. It
 * then advances the clock three seconds, so the splash screen finishes and starts the next screen.
 */
package com.torletec.zhuozanpad.dadaabchd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.torletec.zhuozanpad.dadaabchd.activity.LoginActivity;
import com.torletec.zhuozanpad.dadaabchd.activity.SplashScreenActivity;
import com.torletec.zhuozanpad.dadaabchd.utils.Application;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

public class SplashScreenActivityTest extends StandIn {

    private Intent splashToNext() throws InterruptedException {
        // Clearing the data first keeps the wait from ending at once on an earlier test's
        // navigation data.
        Application.data = null;
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        waitFor(() -> Application.data != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    private void storeAccount() {
        // commit writes synchronously, so the preferences hold the account before the splash
        // screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("s_id", "1001").putString("cookie_uid", "uid1001").putString("s_logo", "/logo.png")
                .commit();
    }

    @Test
    public void withoutStoredAccountOpensLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), splashToNext().getComponent().getClassName());
    }

    @Test
    public void withStoredAccountOpensMainWithNavigationData() throws Exception {
        storeAccount();
        Intent next = splashToNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("stauts", true));
        // Three entries, the first named 首页, are what the local server's navigation reply holds.
        assertEquals(3, Application.data.length());
        assertEquals("首页", Application.data.getJSONObject(0).getString("name"));
        assertEquals("uid1001", Application.getUser());
        assertEquals("/logo.png", Application.getLogo());
    }

    @Test
    public void serverDownPassesStautsTrue() throws Exception {
        storeAccount();
        Application.URL = DOWN;
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // With the server down there is no navigation data to wait for, so the test waits for the
        // splash screen's log under tag "tag" instead.
        waitFor(() -> !ShadowLog.getLogsForTag("tag").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // stauts true is what makes MainActivity show its offline toast.
        assertTrue(shadowOf(splash).getNextStartedActivity().getBooleanExtra("stauts", false));
    }
}
