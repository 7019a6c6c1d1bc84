/*
 * Sends a login request to the student login endpoint and turns the JSON reply into either a
 * UserInfo or an error message for OnLoginListener. doLogin puts mobile and password into a map,
 * encodes them with appendParameter, and passes the bare URL and the encoded query to
 * VolleyRequest. The reply arrives in the callbacks: errno 0 builds a UserInfo and calls
 * onSuccess; errno 1, 2 and 3 each give a fixed message; an unreadable reply or a network error
 * calls onError. Any other errno calls neither method.
 */
package com.torletec.zhuozanpad.dadaabchd.models.impl;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletec.zhuozanpad.dadaabchd.models.LoginModel;
import com.torletec.zhuozanpad.dadaabchd.models.entity.UserInfo;
import com.torletec.zhuozanpad.dadaabchd.presenter.listener.OnLoginListener;
import com.torletec.zhuozanpad.dadaabchd.utils.Application;
import com.torletec.zhuozanpad.dadaabchd.utils.volley.VolleyRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModelImpl implements LoginModel {
    private static final String TAG = "tag";
    @Override
    public void doLogin(String name, String password, final OnLoginListener listener) {
        Log.d(TAG,"LoginModelImpl");
        // Endpoint for the student check; the parameters are not added to this string.
        String url = Application.URL + "/student_ipad/check_stu_login";
        // HashMap has no fixed iteration order, so password may come before mobile in the encoded
        // query.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("mobile",name);
        parameters.put("password",password);
        // Only the encoded query is kept; url is passed without parameters and the query travels
        // as a separate argument.
        String query = appendParameter(url, parameters);
        VolleyRequest.newInstance().newMyJsonObjectRequest(url,query,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG,"name     >"+name);
                Log.d(TAG,"response===>"+response.toString());
                try {
                    // A missing "errno" throws JSONException here already, which leads to the
                    // generic failure message below.
                    Log.d(TAG,"信息==》"+response.get("errno"));
                    // errno may arrive as a JSON integer or a numeric string; anything else throws
                    // JSONException, handled below.
                    switch (response.getInt("errno")){
                        case 0:
                            // Every field is required. One missing key throws JSONException.
                            UserInfo user = new UserInfo();
                            user.setErrno(response.getInt("errno"));
                            user.setS_id(response.getString("s_id"));
                            user.setS_name(response.getString("s_name"));
                            user.setS_englishName(response.getString("s_englishName"));
                            user.setS_mobile(response.getString("s_mobile"));
                            user.setS_sex(response.getString("s_sex"));
                            user.setS_birthday(response.getString("s_birthday"));
                            user.setS_parents(response.getString("s_parents"));
                            user.setS_remind(response.getString("s_remind"));
                            user.setS_qq(response.getString("s_qq"));
                            user.setS_email(response.getString("s_email"));
                            user.setS_local(response.getString("s_local"));
                            user.setS_address(response.getString("s_address"));
                            user.setS_zipcode(response.getString("s_zipcode"));
                            user.setS_coins(response.getString("s_coins"));
                            user.setS_oneToOne(response.getString("s_oneToOne"));
                            user.setS_isVip(response.getBoolean("s_isVip"));
                            user.setS_logo(response.getString("s_logo"));
                            user.setCookie_uid(response.getString("cookie_uid"));
                            // Runs only after every field has been read, so a partly filled
                            // UserInfo never reaches the listener.
                            listener.onSuccess(user);
                            break;
                        case 1:
                            listener.onError("用户不存在！");
                            break;
                        case 2:
                            listener.onError("密码错误！");
                            break;
                        case 3:
                            listener.onError("请输入账号和密码！");
                            break;
                        // An errno such as 4 ends here and triggers neither onSuccess nor onError.
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Covers a missing key and a value of the wrong type, for example a
                    // non-numeric errno or a non-boolean s_isVip.
                    listener.onError("登录失败！");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called for transport and HTTP failures, which Volley reports here instead of in
                // onResponse.
                listener.onError("登录失败，请检查网络！");
                Log.d(TAG,"onErrorResponse"+error.toString());
            }
        });
    }

    //请求参数mobile、password编码
    private String appendParameter(String url, Map<String, String> params) {
        // Builds on the URL only to use Uri.Builder's encoding; for example mobile "138" and
        // password "a b" give "mobile=138&password=a%20b", with the pairs in map order.
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        // Returns the encoded query part only. The scheme, host and path of url are dropped.
        return builder.build().getEncodedQuery();
    }
}
