/*
 * Event that carries only a task ID and offers four predefined IDs. Each comes from a random
 * UUID's hash at class load, so the values differ between runs and must not be persisted.
 */
package com.veldara.create.bean.eventtypes;

import com.common.android.library_common.utils.event.BaseEvent;

import java.util.UUID;

public class ET_RegsiterOrLoginSpecailLogic extends BaseEvent {
    public static final int TASKID_REGISTER_COMPLETE = UUID.randomUUID().hashCode();
    public static final int TASKID_LOGIN_COMPLETE = UUID.randomUUID().hashCode();
    public static final int TASKID_LOGOUT = UUID.randomUUID().hashCode();
    public static final int TASKID_MESSAGE_LOGIN_SUCCESS = UUID.randomUUID().hashCode();

    public ET_RegsiterOrLoginSpecailLogic(int taskId) {
        this.taskId = taskId;
    }
}
