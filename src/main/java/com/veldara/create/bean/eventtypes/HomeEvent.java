/*
 * Event that carries only a task ID. It offers two predefined IDs, TASKID_CHECK_REFRESH and
 * TASKID_CHECK_RESULT, each generated randomly when the class loads.
 */
package com.veldara.create.bean.eventtypes;

import com.common.android.library_common.utils.event.BaseEvent;

import java.util.UUID;

/**
 *  检查接口刷新处理 和检查结果处理
 */

public class HomeEvent extends BaseEvent {
    public static final int TASKID_CHECK_REFRESH = UUID.randomUUID().hashCode();
    public static final int TASKID_CHECK_RESULT = UUID.randomUUID().hashCode();

    public HomeEvent(int taskId) {
        this.taskId = taskId;
    }
}
