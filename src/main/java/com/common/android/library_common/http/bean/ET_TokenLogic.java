/*
 * Event whose inherited taskId, set by the constructor, selects one of three cases, with an
 * optional description.
 */
package com.common.android.library_common.http.bean;

import com.common.android.library_common.utils.event.BaseEvent;

/**
 * Posted on EventBus when the token is invalid or missing, or the server cannot be reached.
 */
public class ET_TokenLogic extends BaseEvent {
	/**
	 * Values for the constructor's taskId argument; subscribers compare taskId against them.
	 */
	public static final int TASKID_TOKEN_INVALIDE = 1;
	public static final int TASKID_TOKEN_LESS = 2;
	public static final int TASKID_NETWORK_INVALIDE = 3;

	private String errorDesc;

	public ET_TokenLogic(int taskId) {
		this.taskId = taskId;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}
}
