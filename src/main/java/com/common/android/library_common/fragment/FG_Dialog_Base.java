/*
 * Adds nothing to DialogFragment but the abstract createKeyBoardView, which each subclass
 * implements to build its keyboard view.
 */
package com.common.android.library_common.fragment;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the bottom input dialogs: a subclass supplies the keyboard view it shows.
 */
public abstract class FG_Dialog_Base extends DialogFragment {

    protected abstract View createKeyBoardView();
}
