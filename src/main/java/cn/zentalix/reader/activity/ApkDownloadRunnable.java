/*
 * Downloads the file at the activity's apk_url into a file named apk_name inside the download
 * directory, writing through the activity's own stream fields. It reports progress to the
 * activity's handler after each chunk. A message with what 1 means progress, and -1 means the
 * response had no entity or an exception was thrown. The loop stops early once the activity clears
 * flagB. The activity's close() is called at the end to release the streams.
 */
package cn.zentalix.reader.activity;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.http.HttpEntity;

import cn.zentalix.reader.proguard.AppPaths;
import cn.zentalix.reader.util.HttpHelper;

class ApkDownloadRunnable implements Runnable {

	final ApkDownloadActivity activity;

	ApkDownloadRunnable(ApkDownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// Counts each download attempt, so a retry that runs this again adds one more.
			activity.updateCount += 1;
			File dir = activity.createSDDir(AppPaths.downloadDir);
			activity.downloadFile = activity.createSDFile(dir.getPath() + File.separator + activity.apk_name);
			// The whole body is read from this one GET. A null entity takes the else branch below
			// and sends a -1 message.
			HttpEntity entity = HttpHelper.doGet(activity.apk_url).getEntity();
			if (entity != null) {
				activity.size = (int) entity.getContentLength();// 获取文件大小
				activity.inputStream = entity.getContent();
				activity.outputStream = new FileOutputStream(activity.downloadFile);
				byte[] buffer = new byte[1024];
				int len = 0;
				// Reads at most 1024 bytes at a time. A read of 0 or -1 ends the loop, so the
				// output file holds exactly the bytes received.
				while ((len = activity.inputStream.read(buffer)) > 0) {
					activity.outputStream.write(buffer, 0, len);
					activity.hasRead += len;
					// Percent done, e.g. 512000 of 1024000 bytes read gives 50. An unknown length (-1)
					// gives no percent until the end.
					if (activity.size > 0) {
						activity.index = (int) (activity.hasRead * 100L / activity.size);
					}

					activity.message = new Message();
					activity.message.what = 1;
					activity.handler.sendMessage(activity.message);

					// Checked after the progress message is sent, so the chunk just written is
					// still reported before a cancel stops the loop.
					if (!activity.flagB) {// 如果取消下载
						break;
					}

				}
				// Without a content length the size is known only once the body has been read.
				if (activity.size <= 0 && activity.hasRead > 0 && activity.flagB) {
					activity.size = (int) activity.hasRead;
					activity.index = 100;
					activity.handler.obtainMessage(1).sendToTarget();
				}

			} else {
				activity.handler.obtainMessage(-1).sendToTarget();
			}
			activity.close();

		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.obtainMessage(-1).sendToTarget();
		} finally {
			activity.close();
		}
	}
}
