/*
 * Shows KeyBoardView in a full-width dialog pinned to the bottom of the screen, with this fragment
 * as its listener. Digit and X presses both post TASKID_UPDATE_IDCARD_INPUT with the character in
 * params1. Delete posts TASKID_DELETE_IDCARD. Any dismissal posts TASKID_ID_CARD_CLOSE, so a
 * subscriber can build the ID number from the events and react when the pad closes.
 */
package com.veldara.create.activity.my;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.common.android.library_common.fragment.FG_Dialog_Base;
import com.veldara.create.R;
import com.veldara.create.bean.eventtypes.ET_PersonSpecailLogic;
import com.veldara.create.customview.KeyBoardView;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom keypad for ID card input. Each key press becomes an ET_PersonSpecailLogic event sent
 * through EventBus.getDefault().post rather than a direct callback.
 */
public class FG_KeyBoard_Dialog extends FG_Dialog_Base implements KeyBoardView.KeyBoardListener{

    /**
     * Packs the hint under the key "idcard" for use as fragment arguments. Nothing in this class
     * reads it back.
     */
    public static Bundle createBundle(String hint) {
        Bundle bundle = new Bundle();
        bundle.putString("idcard", hint);
        return bundle;
    }

    /**
     * X uses the same task id as the digits, so a subscriber handles it like any other typed
     * character.
     */
    @Override
    public void onXKeyPressed() {
        ET_PersonSpecailLogic  et_personSpecailLogic = new ET_PersonSpecailLogic(ET_PersonSpecailLogic
                .TASKID_UPDATE_IDCARD_INPUT);
        et_personSpecailLogic.params1 = "X";
        EventBus.getDefault().post(et_personSpecailLogic);
    }

    /**
     * This event carries no params1. The task id alone asks the subscriber to remove input.
     */
    @Override
    public void onDeleteKeyPressed() {
        ET_PersonSpecailLogic  et_personSpecailLogic = new ET_PersonSpecailLogic(ET_PersonSpecailLogic
                .TASKID_DELETE_IDCARD);
        EventBus.getDefault().post(et_personSpecailLogic);
    }
    @Override
    public void onNumberKeyPressed(int number) {
        ET_PersonSpecailLogic  et_personSpecailLogic = new ET_PersonSpecailLogic(ET_PersonSpecailLogic
                .TASKID_UPDATE_IDCARD_INPUT);
        // The digit is sent as text, so pressing 7 sends "7".
        et_personSpecailLogic.params1 = String.valueOf(number);
        EventBus.getDefault().post(et_personSpecailLogic);
    }

    @Override
    protected View createKeyBoardView() {
        // Inflated with a null parent because onCreateDialog makes this view the dialog's content.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fg_keyboard_dialog,null);
        KeyBoardView keyBoardView = (KeyBoardView) view.findViewById(R.id.ll_keyboard);
        // This instance becomes the key listener, so every press reaches the three callbacks
        // above.
        keyBoardView.setKeyBoardType(2);
        keyBoardView.setListener(this);
        return view;
    }

    /**
     * The content view is built first. requestWindowFeature has to come before setContentView, as
     * Android requires. The window attributes then pin the dialog to the bottom at full width and
     * apply BottomDialogAnimation.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = createKeyBoardView();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        // A touch outside also dismisses the dialog, which still runs onDismiss and posts the
        // close event.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The close event is posted before the base class's dismissal runs.
        ET_PersonSpecailLogic  et_personSpecailLogic = new ET_PersonSpecailLogic(ET_PersonSpecailLogic
                .TASKID_ID_CARD_CLOSE);
        EventBus.getDefault().post(et_personSpecailLogic);
        super.onDismiss(dialog);
    }
}
