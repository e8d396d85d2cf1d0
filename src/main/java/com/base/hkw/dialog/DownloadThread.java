/*
 * Downloads the update file on a background thread into a "my" folder on external storage. The
 * source URL comes from the dialog's versionInfo "fileUrl" entry and the file name from its "name"
 * entry. After each read it sends message 1 to the dialog's handler, and message 2 once the stream
 * ends, which starts installation. The dialog's cancelled flag stops the loop after the current
 * chunk. Failures are printed, and every path ends with dialog.dismiss().
 */
package com.base.hkw.dialog;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread extends Thread {
	final VersionUpdateDialog dialog;

	DownloadThread(VersionUpdateDialog versiondialg) {
		super();
		dialog = versiondialg;
	}

	public void run() {
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String directory = Environment.getExternalStorageDirectory() + "/";
				dialog.downloadDir = String.valueOf(directory) + "my";
				HttpURLConnection conn = (HttpURLConnection) (new URL((String) dialog.versionInfo.get("fileUrl"))).openConnection();
				conn.connect();
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				File file = new File(dialog.downloadDir);
				if (!file.exists())
					file.mkdir();
				File apkFile = new File(dialog.downloadDir, (String) dialog.versionInfo.get("name"));
				// Names that resolve outside the download folder, such as ones with "..", are
				// rejected before anything is written.
				if (!isInsideDirectory(file, apkFile)) {
					is.close();
					throw new IOException("File name outside download directory");
				}
				FileOutputStream fos = new FileOutputStream(apkFile);
				byte buf[] = new byte[1024];
				int count = 0;
				int numread;
				do {
					numread = is.read(buf);
					count += numread;
					// Example: 51200 of 102400 bytes gives progress 50.
					dialog.progress = (int) (((float) count / length) * 100f);
					dialog.handler.sendEmptyMessage(1);
					if (numread <= 0) {
						dialog.handler.sendEmptyMessage(2);
						break;
					}
					fos.write(buf, 0, numread);
				} while (!dialog.cancelled);
				fos.close();
				is.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		dialog.dismiss();
	}

	/**
	 * Compares canonical paths, so ".." and symlinks are resolved. Adding the separator keeps a
	 * sibling such as "my2" from matching "my".
	 */
	private static boolean isInsideDirectory(File dir, File child) throws IOException {
		String base = dir.getCanonicalPath();
		String path = child.getCanonicalPath();
		return path.startsWith(base + File.separator);
	}
}
