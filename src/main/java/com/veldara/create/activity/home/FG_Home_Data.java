/*
 * Sets up the home data fragment. On creation it asks the base class for event-bus support. It
 * then inflates fg_home_data, hides the base root view, posts a launch-picture event and returns
 * the content view instead of the root. It also holds a helper that queues a file download named
 * after a hash of its URL and shows storage or queue failures as short toasts.
 */
package com.veldara.create.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.common.android.library_common.devDownload.DLConfig;
import com.common.android.library_common.devDownload.DLFileInfo;
import com.common.android.library_common.devDownload.DLManager;
import com.common.android.library_common.fragment.FG_BtBase;
import com.common.android.library_common.log.Logger;
import com.veldara.create.R;
import com.veldara.create.bean.eventtypes.ET_HomePageDataSpecailLogic;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FG_Home_Data extends FG_BtBase {

	private void queueDownload(String devPath, String type) {
		// init runs with the current activity before savePath is read from DLConfig.
		DLConfig.init(getActivity());
		final DLFileInfo info = new DLFileInfo();
		info.setSavePath(DLConfig.savePath);
		info.setUrl(devPath);
		info.setFileType(type);
		// The name is derived only from the URL and type, so the same URL always gets the same
		// file name.
		info.setFileName(this.buildFileName(devPath, type));
		Logger.debug("Add DL File() --> = " + info.getName() + info.getSavePath());
		// The listener handles only the three add-task failures, showing each as a short toast.
		DLManager.addTask(getActivity(), info, new DLManager.OnAddTaskListener() {
			@Override
			public void onNoSdCard(int status, String message) {
				Toast.makeText(FG_Home_Data.this.getActivity(), "没有SD卡", Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onSdCardNotWritable(int status, String message) {
				Toast.makeText(FG_Home_Data.this.getActivity(), "不能读写SD卡", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onTaskListFull(int status, String message) {
				Toast.makeText(FG_Home_Data.this.getActivity(), "任务列表已满", Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public synchronized void onHomePageDataEvent(ET_HomePageDataSpecailLogic e) {

		if (e.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_MESSAGE_LIST) {// 获取消息列表

		} else if (e.taskId == ET_HomePageDataSpecailLogic.TASKID_FETCH_PERSON_INFO) {// 个人信息

		} else if (e.taskId == ET_HomePageDataSpecailLogic.TASKID_CHECK_TOKEN) {// 检查token

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNeedEventBus(true);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		View contentView = bindView(R.layout.fg_home_data, container);
		contentView = addChildView(contentView, "");
		// The base root is hidden, and the fragment returns the bound content view, not rootView.
		rootView.setVisibility(View.GONE);
		// Posted every time the view is created, including when the view is recreated.
		EventBus.getDefault().post(new ET_HomePageDataSpecailLogic(ET_HomePageDataSpecailLogic.TASKID_LAUNCH_PIC));

		return contentView;
	}

	public String buildFileName(String url, String ext) {
		// Hex of the URL's hashCode followed by a dot and the extension; negative hashes give
		// eight hex digits, so a hash of -1 with ext "apk" gives "ffffffff.apk".
		return Integer.toHexString(url.hashCode()) + "." + ext;
	}
}
