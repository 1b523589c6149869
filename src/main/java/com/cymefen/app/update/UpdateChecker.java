/*
 * Starts a version check when constructed. It reads the installed package's version code, then
 * runs an UpdateTask with the given id, that version and the constant 1. The task calls
 * requestUpdate, which probes the endpoint through getUpdateUrl and then posts the form pairs;
 * parseResponse turns the reply into JSON. Results go into static fields, so every instance shares
 * only the last parsed reply.
 */
package com.cymefen.app.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateChecker implements Job {

	public Context context;
	String response;

	public static int updateFlag = 0;
	
	/**
	 * Description update message	
	 */
	public static String description;
	
	public static long fileSize;
	public static int versionCode;
	
	/**
	 * URL for downloading new update
	 */
	public static String downloadUrl;
	
	private Integer currentVersion;

	UpdateListener listener = null;

	/**
	 * context is assigned first because getVersionCode reads it, and the task starts last so that
	 * listener is already set.
	 */
	public UpdateChecker(Context context, Integer id, UpdateListener listener) {
		this.context = context;
		this.listener = listener;
		this.currentVersion = getVersionCode();
		new UpdateTask(this).execute(id, this.currentVersion, 1);
	}

	private Integer getVersionCode() {
		PackageManager pm = context.getPackageManager();
		// Stays 0 when the package is not found, so the request then sends v=0.
		Integer code = 0;
		try {
			PackageInfo packageInfo = pm.getPackageInfo(
					context.getPackageName(), 0);
			code = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * Returns the URL only if a connection opens within the 5000 ms connect timeout; any failure
	 * yields null, and requestUpdate answers that with an empty string.
	 */
	private static String getUpdateUrl() {
		String url = "https://update.example:7500/upgrade/index.php/client/update";
		try {
			HttpURLConnection urlc = (HttpURLConnection) (new URL(url))
					.openConnection();
			urlc.setConnectTimeout(5000);
			urlc.connect();
			urlc.disconnect();
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
			return null;
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}
		return url;
	}


	static String requestUpdate(List<NameValuePair> data) {
		String url = getUpdateUrl();
		if (url != null) {
			HttpPost request = new HttpPost(url);
			HttpResponse response = null;
			DefaultHttpClient client = new DefaultHttpClient();
			try {
				request.setEntity(new UrlEncodedFormEntity(data, "UTF-8"));
				response = client.execute(request);
				// Only a 200 status returns the body. Other statuses and the caught exceptions
				// fall through to the empty string, and the finally block shuts the client down in
				// every case.
				if (response.getStatusLine().getStatusCode() == 200)
					return EntityUtils.toString(response.getEntity(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
			} catch (ClientProtocolException e) {
			} catch (IOException e) {
			} finally {
				client.getConnectionManager().shutdown();
			}
		} else
			return "";
		return "";
	}

	static JSONObject parseResponse(String response) {
		JSONObject object = null;
		// Null or empty input yields null without parsing, and malformed JSON also yields null.
		if (response != null && !response.equals("")) {
			try {
				object = new JSONObject(response);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return object;
	}
}
