/*
 * Event with a task ID and a public int pos, which defaults to 0. It is paired with
 * TASKID_CHANGE_TAB.
 */
package com.veldara.create.bean.eventtypes;

import com.common.android.library_common.utils.event.BaseEvent;

import java.util.UUID;

public class ET_SmartLiveSpecialLogic extends BaseEvent {
    /**
     * A random value separate from the same-named constant in ET_AC_Main_SpecialLogic.
     */
    public static final int TASKID_CHANGE_TAB = UUID.randomUUID().hashCode();

    public ET_SmartLiveSpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    public int pos;
}
