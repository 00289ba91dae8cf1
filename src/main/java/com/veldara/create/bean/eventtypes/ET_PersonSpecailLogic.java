/*
 * Event with a task ID and string fields for profile changes. Each of its nine predefined IDs is a
 * random UUID hash made at class load, so it is valid only within one process run.
 */
package com.veldara.create.bean.eventtypes;

import com.common.android.library_common.utils.event.BaseEvent;

import java.util.UUID;

public class ET_PersonSpecailLogic extends BaseEvent {
    public static final int TASKID_BIND_MOBILE_COMPLETE = UUID.randomUUID().hashCode();
    public static final int TASKID_RESET_PWD = UUID.randomUUID().hashCode();
    public static final int TASKID_MODIFY_NICKNAME = UUID.randomUUID().hashCode();
    public static final int TASKID_MODIFY_SEX = UUID.randomUUID().hashCode();
    public static final int TASKID_MODIFY_ICON = UUID.randomUUID().hashCode();
    public static final int TASKID_UPDATE_IDCARD_INPUT = UUID.randomUUID().hashCode();
    public static final int TASKID_DELETE_IDCARD = UUID.randomUUID().hashCode();
    public static final int TASKID_BIND_IDCARD = UUID.randomUUID().hashCode();
    public static final int TASKID_ID_CARD_CLOSE = UUID.randomUUID().hashCode();


    /**
     * Filled only by the two-argument constructor and left null when the one-argument constructor
     * is used.
     */
    public String newNicknameOrSex;
    /**
     * All three are null until assigned.
     */
    public String mobile,userIcon,userNickname;
    /**
     * Start as empty strings, not null, so readers can use them without a null check.
     */
    public String params1 = "",params2 = "";

    public ET_PersonSpecailLogic(int taskId) {
        this.taskId = taskId;
    }

    public ET_PersonSpecailLogic(int taskId, String params) {
        this.taskId = taskId;
        this.newNicknameOrSex = params;
    }
}
