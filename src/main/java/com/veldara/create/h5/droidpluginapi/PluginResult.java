/*
 * Carries the outcome of a plugin call: a fixed status, an optional message, and a keepCallback
 * flag that starts false and is the only field that can change after construction.
 */
package com.veldara.create.h5.droidpluginapi;

/**
 * 插件执行的结果，由PluginManager返回给js
 */
public class PluginResult {

	public enum Status {
		NO_RESULT, OK, ERROR
	}

	private final Status status;
	private final String message;
	private boolean keepCallback = false;

	public PluginResult(Status status) {
		this(status, null);
	}

	public PluginResult(Status status, String message) {
		this.status = status;
		this.message = message;
	}

	public void setKeepCallback(boolean keepCallback) {
		this.keepCallback = keepCallback;
	}

	public Status getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public boolean getKeepCallback() {
		return keepCallback;
	}
}
