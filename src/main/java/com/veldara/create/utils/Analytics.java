/*
 * Forwards events to MobclickAgent with the application instance as context, catching every
 * Throwable so a failing SDK call only prints a stack trace. The three overloads send an id alone,
 * an id with a label, or an id with a label and a channel.
 */
package com.veldara.create.utils;

import com.common.android.library_common.application.SApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Event statistics through Umeng's MobclickAgent. A failing SDK (e.g. before UMConfigure.init)
 * never reaches the caller.
 */
public class Analytics {

    public static void onEvent(String eventId) {
        try {
            MobclickAgent.onEvent(SApplication.getInstance(), eventId);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onEvent(String eventId, String label) {
        try {
            MobclickAgent.onEvent(SApplication.getInstance(), eventId, label);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends label and channel as the event's attributes.
     */
    public static void onEvent(String eventId, String label, String channel) {
        Map<String, String> attributes = new HashMap<>();
        // Both keys are always put, even when their values are null.
        attributes.put("label", label);
        attributes.put("channel", channel);
        try {
            MobclickAgent.onEvent(SApplication.getInstance(), eventId, attributes);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
