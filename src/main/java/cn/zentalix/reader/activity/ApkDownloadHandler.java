/*
 * Turns handler messages into download-screen updates, reading and writing the owning activity's
 * fields directly: what 1 reports progress, and what -1 reports a failure that leads to cleanup
 * and then either a retry or an exit.
 */
package cn.zentalix.reader.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zentalix.reader.util.DownloadHelper;

class ApkDownloadHandler extends Handler{
	
	final ApkDownloadActivity activity;
	
	ApkDownloadHandler(ApkDownloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.progressBar.setProgress(activity.index);
			// Completion needs all four conditions: index at least 99, flagB still set, the file
			// present, and its byte length equal to size. For example, index 100 with a short file
			// keeps showing the percentage.
			if (activity.index>=99 &&  activity.flagB && activity.downloadFile != null && activity.downloadFile.length() == activity.size) {
				activity.appstart_view.setText(2131099745);
				activity.progressBar.setVisibility(View.GONE);
				if(activity.downloadFile != null){
					activity.showAlertDialog();
				}else{
					activity.showErrorToast();
					activity.finish();
				}
			} else {
				activity.appstart_view.setText(activity.getString(2131099754) + activity.index + "%");
			}
		} else if (msg.what == -1) {
			activity.flagB = false;
			if(activity.downloadFile != null){
				activity.delFile(activity.downloadFile.getPath());
			}
			// 检查网络状态
			DownloadHelper.checkNetworkType(activity._context);
			if(DownloadHelper.netType == -1){
				activity.showErrorToast();
				activity.finish();
			}else{
				if(activity.updateCount > 2){
					activity.showErrorToast();
					activity.finish();
				}else{
					activity.downLoader();
				}
			}
		}
	}
}
