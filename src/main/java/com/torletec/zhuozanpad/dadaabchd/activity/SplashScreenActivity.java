/*
 * Shows a full-screen splash layout, starts an asynchronous request for version and navigation
 * data, and after a 3000 ms delay opens either the login screen or the main screen. The choice
 * depends only on the "s_id" string stored in the private "data" preferences, not on the request
 * result. The request and the timer run independently: if the request fails before the timer
 * fires, the error callback sets stauts to true and that value is passed to MainActivity;
 * otherwise false is passed. A successful reply replaces the shared static Application.data array.
 */
package com.torletec.zhuozanpad.dadaabchd.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.torletec.zhuozanpad.dadaabchd.MainActivity;
import com.torletec.zhuozanpad.dadaabchd.R;
import com.torletec.zhuozanpad.dadaabchd.utils.AppManager;
import com.torletec.zhuozanpad.dadaabchd.utils.Application;
import com.torletec.zhuozanpad.dadaabchd.utils.volley.MyJsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends Activity {

    private static final String TAG = "tag";
    private SharedPreferences pref;
    /**
     * Written by the request's error callback and read when the delayed task runs; both run on the
     * main thread, so the task sees whatever was set before it fired.
     */
    private Boolean stauts = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        //活动全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The no-title feature is requested before setContentView, because window features must be
        // requested before content is added.
        setContentView(R.layout.activity_splash_screen);
        // Only starts the request; onCreate does not wait for it, so the 3 second timer starts at
        // once.
        initVersion();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent it = new Intent();
                pref = getApplicationContext().getSharedPreferences("data", MODE_PRIVATE);
                String account = pref.getString("s_id", "");
                String cookie_uid = pref.getString("cookie_uid", "");
                String logo = pref.getString("s_logo", "");
                Log.d(TAG, account + "=========");
                // A missing "s_id" key also yields "" through the default, so a first launch goes
                // to the login screen.
                if (account.equals("")) {
                    Application.setLogo(logo);
                    it.setClass(SplashScreenActivity.this, LoginActivity.class);
                } else {
                    it.setClass(SplashScreenActivity.this, MainActivity.class);
                    // Carries the value at the moment the timer fires, for example true only if
                    // the request has already failed.
                    it.putExtra("stauts", stauts);
                    Application.setUser(cookie_uid);
                    Application.setLogo(logo);
                }
                startActivity(it);
                // Finishing the splash keeps it out of the back stack, so Back from the next
                // screen does not return here.
                finish();
            }

        }, 3000);

    }

    /**
     * Requests the version and navigation JSON with no body and stores its "android.data" array in
     * Application.data; the other values are only logged.
     */
    private void initVersion() {
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        MyJsonObjectRequest myJsonObjectRequest = new MyJsonObjectRequest(Application.URL + "/getversion/nav", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            JSONObject android = jsonObject.getJSONObject("android");
                            int version = android.getInt("version");
                            // Replaces the shared static array for every reader of
                            // Application.data, even if reading the first element below then
                            // fails.
                            Application.data = android.getJSONArray("data");
                            Log.d(TAG, "JsonArray的长度：" + Application.data.length());
                                // Throws JSONException when the array is empty; the catch below
                                // only prints it.
                                JSONObject data = Application.data.getJSONObject(0);
                                String name = data.getString("name");
                                String icon_hover = data.getString("icon_hover");
                                Log.d(TAG, "导航数据：" + "version->" + version + ",Data：" + name + ",icon_hover:" + icon_hover);
                            // Reads this app's own version only for logging; it does not compare
                            // it with the server's version.
                            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                            Log.d(TAG, "当前版本：" + info.versionCode + ",VersionName:" + info.versionName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Marks the failure so that a timer firing later passes stauts=true to
                // MainActivity.
                stauts = true;
                Log.d(TAG, String.valueOf(volleyError.getMessage()));
            }
        });
        requestQueue.add(myJsonObjectRequest);
    }

}
