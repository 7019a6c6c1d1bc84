/*
 * A Volley request that POSTs a caller-built string as a form-encoded body and parses the response
 * body into a JSONObject, which it hands to the listener.
 */
package com.torletec.zhuozanpad.dadaabchd.utils.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJsonObjectRequest extends JsonRequest<JSONObject> {
	String stringRequest;

	public MyJsonObjectRequest(String url, String stringRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url, stringRequest, listener, errorListener);
		this.stringRequest=stringRequest;
	}

	@Override
	public String getBodyContentType() {
		// Replaces the JSON content type that JsonRequest would send, so the server reads the body
		// as form fields. The body string therefore has to be url-encoded key=value pairs already.
		return "application/x-www-form-urlencoded; charset=" +getParamsEncoding();
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		try {
			// Decodes with the charset from the response headers, or UTF-8 when none is given, and
			// caches according to the response's cache headers. A bad encoding or invalid JSON
			// becomes a ParseError for the error listener.
			String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
			return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}

}
