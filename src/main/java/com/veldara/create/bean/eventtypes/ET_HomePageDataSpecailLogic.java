/*
 * Event that carries only a task ID and offers five predefined IDs. Each is
 * UUID.randomUUID().hashCode() computed when the class loads, so the values change on every
 * process start and must never be stored or compared across runs.
 */
package com.veldara.create.bean.eventtypes;

import com.common.android.library_common.utils.event.BaseEvent;

import java.util.UUID;

public class ET_HomePageDataSpecailLogic extends BaseEvent {
    public static final int TASKID_FETCH_MESSAGE_LIST = UUID.randomUUID().hashCode();
    public static final int TASKID_FETCH_PERSON_INFO = UUID.randomUUID().hashCode();
    public static final int TASKID_REFRESH_END = UUID.randomUUID().hashCode();
    public static final int TASKID_CHECK_TOKEN = UUID.randomUUID().hashCode();
    public static final int TASKID_LAUNCH_PIC = UUID.randomUUID().hashCode();


    public ET_HomePageDataSpecailLogic(int taskId) {
        this.taskId = taskId;
    }
}
