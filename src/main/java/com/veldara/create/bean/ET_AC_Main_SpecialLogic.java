/*
 * Event that carries a task ID plus a page position, a child position and a platform value; all
 * three default to 0. It is meant for use with TASKID_CHANGE_TAB.
 */
package com.veldara.create.bean;

import com.common.android.library_common.utils.event.BaseEvent;

import java.util.UUID;

public class ET_AC_Main_SpecialLogic extends BaseEvent {
    /**
     * Generated from a random UUID when the class loads, so the value changes on every process
     * start and must not be stored.
     */
    public static final int TASKID_CHANGE_TAB = UUID.randomUUID().hashCode();
    public int pagePos = 0;//页面位置
    public int childPos = 0;//子页面位置
    public int platform = 0;

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    /**
     * Defaults to false and can be read or set directly as well as through the accessors.
     */
    public boolean showRedPoint;

    public ET_AC_Main_SpecialLogic(int taskId) {
        this.taskId = taskId;
    }

    public ET_AC_Main_SpecialLogic(int taskId, int platform) {
        this.taskId = taskId;
        this.platform = platform;
    }
}
