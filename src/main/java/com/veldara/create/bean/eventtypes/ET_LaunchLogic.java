/*
 * Event that carries only a task ID. Its one predefined ID, TASKID_FINISH_PAGE, is generated
 * randomly when the class loads.
 */
package com.veldara.create.bean.eventtypes;

import com.common.android.library_common.utils.event.BaseEvent;

import java.util.UUID;

public class ET_LaunchLogic extends BaseEvent {
    public static final int TASKID_FINISH_PAGE = UUID.randomUUID().hashCode();

    public ET_LaunchLogic(int taskId) {
        this.taskId = taskId;
    }
}
