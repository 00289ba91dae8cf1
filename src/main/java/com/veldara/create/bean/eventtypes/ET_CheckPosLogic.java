/*
 * Event with a task ID and a public int id, which defaults to 0. It is paired with
 * TASKID_REFRESH_POS.
 */
package com.veldara.create.bean.eventtypes;

import com.common.android.library_common.utils.event.BaseEvent;

import java.util.UUID;

public class ET_CheckPosLogic extends BaseEvent {
    /**
     * Generated randomly when the class loads, so compare it only within one run.
     */
    public static final int TASKID_REFRESH_POS = UUID.randomUUID().hashCode();

    public int id;

    public ET_CheckPosLogic(int taskId) {
        this.taskId = taskId;
    }
}
