/*
 * Fetches the newest Android pad version record and passes it to OnVersionListener. getNewVersion
 * sends a request with no query through VolleyRequest. On a reply it reads versionCode, desc, link
 * and a numeric version and calls onSuccess with all four. A missing key, a version that is not a
 * number, or a network failure calls onError with the exception's text.
 */
package com.torletec.zhuozanpad.dadaabchd.models.impl;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletec.zhuozanpad.dadaabchd.models.VersionModel;
import com.torletec.zhuozanpad.dadaabchd.presenter.listener.OnVersionListener;
import com.torletec.zhuozanpad.dadaabchd.utils.Application;
import com.torletec.zhuozanpad.dadaabchd.utils.volley.VolleyRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionModelImpl implements VersionModel {
    private static final String TAG = "tag";

    @Override
    public void getNewVersion(final OnVersionListener listener) {
        String url = Application.URL + "/getversion/androidpad";
        VolleyRequest.newInstance().newMyJsonObjectRequest(url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Log.d(TAG,"Response" + response.toString());
                    // The string under "versionCode" becomes the name argument; the integer passed
                    // to onSuccess comes from "version" instead.
                    String name = response.getString("versionCode");
                    String desc = response.getString("desc");
                    String link = response.getString("link");
                    // "version" must hold a numeric string, such as "12" giving 12.
                    int version = Integer.valueOf(response.getString("version"));
                    Log.d(TAG,"name" + name);
                    listener.onSuccess(version, name, desc, link);
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    // The message is the exception's class name and detail, not user-facing text.
                    listener.onError(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Transport and HTTP failures also reach onError, with the VolleyError's text.
                listener.onError(volleyError.toString());
                Log.d(TAG,"onError" + volleyError);
            }
        });
    }
}
