/*
 * Event that carries only the task ID the caller passes in. It defines no ID constants of its own.
 */
package com.veldara.create.bean.eventtypes;

import com.common.android.library_common.utils.event.BaseEvent;

public class ET_MySpecialLogic extends BaseEvent {
    public ET_MySpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
