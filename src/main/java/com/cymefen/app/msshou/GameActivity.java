/*
 * Landscape game activity that loads settings, binds the native resource reader, starts the game
 * with a message handler, and launches the update check and the web controller. The update
 * callback shows a prompt that cannot be cancelled. Confirming it opens the download dialog, which
 * the download listener and the Back key then drive through the shared progressDialog field.
 * Handler message 4 creates the game session via startSession.
 */
package com.cymefen.app.msshou;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.cymefen.app.core.GameLauncher;
import com.cymefen.app.scene.GameSettings;
import com.cymefen.app.update.UpdateChecker;
import com.cymefen.app.web.WebController;
import com.cymefen.app.web.GameSession;
import com.cymefen.app.resource.Resolve;

public class GameActivity extends AndroidApplication {

	/**
	 * Set by showDownloadDialog. The listeners dereference it, so they rely on the download dialog
	 * having been shown first.
	 */
	ProgressDialog progressDialog;

	Context context;

	Handler handler = new GameHandler(this);

	private Resolve resolver = null;
	
	GameSession gameSession;

	public final void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("更新提示");
		builder.setMessage("新版本发布.\n" + UpdateChecker.description);

		builder.setPositiveButton("马上更新", new UpdateConfirmListener(this));

		builder.setNegativeButton("下次更新", new UpdateCancelListener(this));

		AlertDialog alertDialog = builder.create();
		// Not cancelable, so the prompt can only be left through one of its two buttons.
		alertDialog.setCancelable(false);
		alertDialog.show();
	}

	public final void showDownloadDialog() {
		progressDialog = new DownloadProgressDialog(this, context);
		progressDialog.setTitle("下载");
		progressDialog.setMessage("正在下载..请稍候...");
		progressDialog.setCancelable(true);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setIndeterminate(false);
		// The cast binds before the division, so the max is fileSize truncated to int and then
		// converted to kilobytes.
		progressDialog.setMax((int) UpdateChecker.fileSize / 1024);
		progressDialog.setProgress(0);
		progressDialog.show();
	}

	public final void startSession() {
		gameSession = new GameSession(this);
		gameSession.setup();
		gameSession.show();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		context = this;
		GameSettings.load(context);

		// 读取JNI资源
		resolver = Resolve.getInstance();
		resolver.bindActivity(this);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.a = false;
		cfg.l = true;
		initialize(new GameLauncher(handler), cfg);
		new UpdateChecker(this, 20,
				new UpdatePromptCallback(this));
		new WebController(this);
	}
}
