/*
 * Returning false lets the activity run its default handling for that key.
 */
package com.common.android.library_common.util_ui;

import android.view.KeyEvent;

/**
 * Gets a key press first (AC_ContainFGBase.onKeyDown); true means it was handled.
 */
public interface OnKeyDownListener {

    boolean onKeyDown(int keyCode, KeyEvent event);
}
