/*
 * Invoked from AC_Base.onActivityResult after super, with the same request code, result code and
 * data.
 */
package com.common.android.library_common.util_ui;

import android.content.Intent;

/**
 * Receives the activity results of the activity it is set on (AC_Base.setOnActivityForResultListener).
 */
public interface OnActivityForResultListener {

    void onActivityForResult(int requestCode, int resultCode, Intent data);
}
