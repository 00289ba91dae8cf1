/*
 * Event that carries only a task ID. Its one predefined ID, TASKID_REFRESH_DEVICE, is random on
 * each process start.
 */
package com.veldara.create.bean.eventtypes;

import com.common.android.library_common.utils.event.BaseEvent;

import java.util.UUID;

/**
 * 刷新设备命令
 */

public class ET_AC_Main_Base extends BaseEvent {
    public static final int TASKID_REFRESH_DEVICE = UUID.randomUUID().hashCode();

    public ET_AC_Main_Base(int taskId) {
        this.taskId = taskId;
    }
}
