/*
 * Drives LoginActivity against the base class's local server and checks where each login ends.
 * login fills both fields, presses the button, and checks the loading dialog is up. It then waits
 * until the screen finishes or a toast appears, and checks the dialog is gone.
 */
package com.torletec.zhuozanpad.dadaabchd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.torletec.zhuozanpad.dadaabchd.activity.LoginActivity;
import com.torletec.zhuozanpad.dadaabchd.utils.Application;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends StandIn {

    private LoginActivity login(String mobile, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        // Clearing toasts first makes the wait below end on this login's toast, not on an earlier
        // one.
        ShadowToast.reset();
        activity.findViewById(R.id.login).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    @Test
    public void rightPasswordKeepsAccountAndOpensMain() throws Exception {
        // If sent unencoded, the & would split the form pair and the + would decode to a space. A
        // success here therefore shows that the form is encoded.
        LoginActivity activity = login("13800000002", "p&ss+word");
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        SharedPreferences data = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        // These are the fields the server returns for mobile 13800000002.
        assertEquals("1002", data.getString("s_id", ""));
        assertEquals("uid1002", data.getString("cookie_uid", ""));
        assertEquals("/upload/logo/1002.png", data.getString("s_logo", ""));
        assertEquals("uid1002", Application.getUser());
        assertEquals("/upload/logo/1002.png", Application.getLogo());
    }

    @Test
    public void refusedLoginsShowTheirMessages() throws Exception {
        login("13800000001", "wrong");
        assertEquals("密码错误！", ShadowToast.getTextOfLatestToast());
        login("13900000000", "123456");
        assertEquals("用户不存在！", ShadowToast.getTextOfLatestToast());
        login("13800000001", "");
        assertEquals("请输入账号和密码！", ShadowToast.getTextOfLatestToast());
        Application.URL = DOWN;
        // A connection failure gets its own message, distinct from the server's refusals.
        login("13800000001", "123456");
        assertEquals("登录失败，请检查网络！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oddRepliesShowTheirMessagesInsteadOfWaiting() throws Exception {
        // errno 0 without the other account fields still ends in a toast. errno given as the
        // string "2" is answered like errno 2. In neither case is the dialog left waiting.
        answerWith("{\"errno\":0,\"s_id\":\"1001\"}");
        login("13800000001", "123456");
        assertEquals("登录失败！", ShadowToast.getTextOfLatestToast());
        answerWith("{\"errno\":\"2\"}");
        login("13800000001", "wrong");
        assertEquals("密码错误！", ShadowToast.getTextOfLatestToast());
    }
}
