/*
 * Event with a task ID and payment fields orderId, errorCode and payId. Its five predefined IDs
 * come from random UUID hashes made at class load, so they differ from one run to the next.
 */
package com.veldara.create.bean.eventtypes;

import com.common.android.library_common.utils.event.BaseEvent;

import java.util.UUID;

public class ET_PaySpecailLogic extends BaseEvent {
    public static final int TASKID_PAY_GIVE_UP = UUID.randomUUID().hashCode();
    public static final int TASKID_H5_PAY_END = UUID.randomUUID().hashCode();
    public static final int TASKID_PAY_END = UUID.randomUUID().hashCode();
    public static final int TASKID_WEIXIN_PAY = UUID.randomUUID().hashCode();
    public static final int TASKID_WEIXIN_PAY_FAIL = UUID.randomUUID().hashCode();



    public String orderId;
    /**
     * Defaults to 0 when the sender leaves it unset.
     */
    public int errorCode;
    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    /**
     * Set only by the two-argument constructor or by setPayId, and null otherwise.
     */
    private String payId;

    public ET_PaySpecailLogic(int taskId) {
        this.taskId = taskId;
    }

    public ET_PaySpecailLogic(int taskId, String payId) {
        this.taskId = taskId;
        this.payId = payId;
    }
}
