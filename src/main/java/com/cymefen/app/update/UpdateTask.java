/*
 * Runs the version request in the background. doInBackground posts the three integers as form
 * fields id, v and p, stores the raw reply on the checker, and copies UPDATE, DESC, SIZE, URL and
 * V into UpdateChecker's static fields. onPostExecute then notifies the checker's listener
 * whenever the reply is non-empty, whatever value UPDATE holds.
 */
package com.cymefen.app.update;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

final class UpdateTask extends AsyncTask<Integer, Object, Object> {

	final UpdateChecker checker;

	UpdateTask(UpdateChecker checker) {
		this.checker = checker;
	}

	@Override
	protected final Object doInBackground(Integer... data) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("id", data[0].toString()));
		pairs.add(new BasicNameValuePair("v", data[1].toString()));
		pairs.add(new BasicNameValuePair("p", data[2].toString()));
		checker.response = UpdateChecker.requestUpdate(pairs);
		// requestUpdate returns an empty string rather than null on each failure path, so equals
		// can be called directly.
		if (!checker.response.equals("")) {
			JSONObject object = UpdateChecker.parseResponse(checker.response);
			if (object != null) {
				// The opt getters fall back to 0, or to an empty string, when a key is missing or
				// has the wrong type.
				UpdateChecker.updateFlag = object.optInt("UPDATE");
				UpdateChecker.description = object.optString("DESC", "");
				UpdateChecker.fileSize = object.optLong("SIZE");
				UpdateChecker.downloadUrl = object.optString("URL");
				UpdateChecker.versionCode = object.optInt("V");
			}
		}
		return checker.response;
	}

	@Override
	protected final void onProgressUpdate(Object... progress) {
	}

	@Override
	protected final void onPreExecute() {
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (!checker.response.equals(""))
			checker.listener.onUpdateAvailable();
	}
}
