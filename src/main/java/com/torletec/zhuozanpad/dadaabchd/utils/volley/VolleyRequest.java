/*
 * Builds one shared Volley queue on the first newInstance call and sends JSON requests on it. The
 * queue has no cache and sends over HttpURLConnection. It is started once, and every later
 * VolleyRequest adds to that same queue, which only exists once newInstance has run.
 */
package com.torletec.zhuozanpad.dadaabchd.utils.volley;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import org.json.JSONObject;

/**
 * Sends the app's requests on one request queue that it keeps.
 */
public class VolleyRequest {
    private static RequestQueue requestQueue;

    public static VolleyRequest newInstance() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return new VolleyRequest();
    }

    public void newMyJsonObjectRequest(String url, String body, Response.Listener<JSONObject> listener,
                                       Response.ErrorListener errorListener) {
        requestQueue.add(new MyJsonObjectRequest(url, body, listener, errorListener));
    }
}
