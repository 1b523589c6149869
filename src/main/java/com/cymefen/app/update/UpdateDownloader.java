/*
 * Downloads a file from url on whichever thread runs it, then hands the file to the installer. run
 * opens a connection with a byte range and reports Content-Length through onSizeKnown. It streams
 * the body in 1024-byte chunks into a temp file, reporting the running total through onProgress.
 * It then closes both streams, waits 500 ms and, unless cancelled, calls onComplete and starts an
 * ACTION_VIEW activity for the file as a package archive. Most failure paths disconnect and call
 * onError. If no connection is made after ten tries, run returns without notifying the listener.
 */
package com.cymefen.app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Update downloader runnable class
 */
public final class UpdateDownloader implements Job, Runnable {

	private Context context;
	private DownloadListener listener = null;
	private long fileSize;
	private String url;
	private boolean cancelled = false;
	private byte[] lock = new byte[0];

	public UpdateDownloader(Context context, long fileSize, String url,
			DownloadListener listener) {
		this.context = context;
		this.listener = listener;
		this.fileSize = fileSize;
		this.url = url;
	}

	/**
	 * Returns null when the URL is malformed or opening fails. A null bytes sends no range header.
	 * Example: bytes "0-2048" sets RANGE to "bytes=0-2048". Reads time out after 10000 ms.
	 */
	private static HttpURLConnection openConnection(String url, String bytes) {
		URL obj = null;
		HttpURLConnection con = null;
		try {
			obj = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if (obj != null)
			try {
				con = (HttpURLConnection) obj.openConnection();
				con.setReadTimeout(10000);
				con.setRequestProperty("User-Agent", "NetFox");
				if (bytes != null)
					con.setRequestProperty("RANGE", "bytes=" + bytes);
			} catch (IOException e) {
				e.printStackTrace();
			}
		return con;
	}

	/**
	 * Download update in background
	 */
	@Override
	public final void run() {
		HttpURLConnection con = null;
		int tries = 0;
		// Attempts are repeated back to back with no delay, stopping at the first non-null
		// connection or after ten tries.
		while (con == null && tries < 10) {
			con = UpdateDownloader.openConnection(url, "0-" + fileSize);
			tries++;
		}
		if (con == null)
			return;
		InputStream input = null;
		int downloaded = 0;
		try {
			input = con.getInputStream();
			String contentLength = con.getHeaderField("Content-Length");
			Integer integer = contentLength != null ? Integer.valueOf(contentLength) : null;
			// A missing header aborts with onError. The listener is told the server's size, not
			// the fileSize passed in.
			if (integer == null) {
				con.disconnect();
				listener.onError();
				return;
			} else
				listener.onSizeKnown(integer);
		} catch (IOException e) {
			e.printStackTrace();
			if (input != null) {
				try {
					input.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (con != null)
				con.disconnect();
			listener.onError();
			return;
		}
		if (input != null) {
			File temp = null;
			// External storage is used only when mounted. Any existing file is deleted so writing
			// starts empty, and RandomAccessFile in "rw" mode creates it again.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				
				temp = new File(Environment.getExternalStorageDirectory(),
						"temp.apk");
				if (temp.exists())
					temp.delete();
			}else{
				try {
					temp = File.createTempFile("temp", "apk");
					if (temp.exists())
						temp.delete();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (temp != null) {
				RandomAccessFile raf = null;
				try {
					raf = new RandomAccessFile(temp, "rw");
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				if (raf != null) {
					try {
						raf.seek(0);
						byte[] buffer = new byte[1024];
						int length = 0;
						// The loop stops before writing a chunk once cancelled is true. Example:
						// chunks of 1024, 1024 and 300 bytes report 1024, 2048 and 2348. The
						// completion block takes the same lock.
						synchronized (lock) {
							while ((length = input.read(buffer)) != -1) {
								if (cancelled)
									break;
								else {
								raf.write(buffer, 0, length);
								downloaded += length;
								listener.onProgress(downloaded);
								}
							}
						}
						if (input != null) {
							input.close();
						}
						if (raf != null)
							raf.close();
						try {
							Thread.sleep(500);
						} catch (Exception e) {
							e.printStackTrace();
						}
						synchronized (lock) {
							if (!cancelled) {
								listener.onComplete();
								Intent intent = new Intent();
								// FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context
								// that is not an Activity.
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
								intent.setAction(Intent.ACTION_VIEW);
								intent.setDataAndType(Uri.fromFile(temp),
								"application/vnd.android.package-archive");
							 	context.startActivity(intent);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						// input is non-null on this path, so raf is closed too and the connection
						// dropped before onError.
						if (input != null) {
							try {
								input.close();
								raf.close();
							} catch (IOException e1) {
								e1.printStackTrace();
							}
							if (con != null)
								con.disconnect();
						}
						listener.onError();
						return;
					}

				} else {
					if (con != null)
						con.disconnect();
					listener.onError();
					return;
				}
			} else {
				if (con != null)
					con.disconnect();
				listener.onError();
				return;
			}
		} else {
			if (con != null)
				con.disconnect();
			listener.onError();
			return;
		}
	}
}
