/*
 * Event for TASKID_LOAD_FINISH that carries a list of BN_OpVo and an exception description.
 */
package com.veldara.create.bean.eventtypes;

import com.common.android.library_common.utils.event.BaseEvent;
import com.veldara.create.bean.op.BN_OpVo;

import java.util.List;
import java.util.UUID;

public class ET_HomeBannerSpecialLogic extends BaseEvent {
    public static final int TASKID_LOAD_FINISH = UUID.randomUUID().hashCode();

    /**
     * Public and null until the sender assigns it, as exceptionDesc is too.
     */
    public List<BN_OpVo> op;

    public String exceptionDesc;

    public ET_HomeBannerSpecialLogic(int taskId) {
        this.taskId = taskId;
    }
}
