// Stand-in for the jzxiang time picker's OnDateSetListener (com.jzxiang.pickerview, no registry serves it).
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {

    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
