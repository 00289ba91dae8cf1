/*
 * Full-window dialog shown once every position is checked. onCreateDialog inflates
 * dialog_check_result, styles the confirm button and sets up the window. onActivityCreated runs
 * after the dialog is built and attaches the confirm handler. That handler posts a HomeEvent with
 * TASKID_CHECK_RESULT, then dismisses the dialog, and it relies on onCreateDialog having set
 * tvSure first.
 */
package com.veldara.create.activity.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.common.android.library_common.util.drawable.DrawableUtils;
import com.veldara.create.R;
import com.veldara.create.bean.eventtypes.HomeEvent;

import org.greenrobot.eventbus.EventBus;

public class CheckResultDialog extends DialogFragment {


    /**
     * Used both when adding the dialog and in CheckPositionFragment's lookup for an existing one.
     */
    public static final String TAG = "CheckResultDialog";

    /**
     * Assigned in onCreateDialog and given its listener in onActivityCreated.
     */
    private TextView tvSure;


    public static CheckResultDialog newInstance() {
        Bundle args = new Bundle();
        CheckResultDialog fragment = new CheckResultDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View.OnClickListener listener = (view) -> {
            EventBus.getDefault().post(new HomeEvent(HomeEvent.TASKID_CHECK_RESULT));
            // dismissAllowingStateLoss lets the dismiss go through even after state has been
            // saved.
            dismissAllowingStateLoss();
        };
        tvSure.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_check_result, null);

        tvSure = rootView.findViewById(R.id.tv_sure);


        GradientDrawable tabBgSelect = DrawableUtils.createDrawable(getActivity(),
                DrawableUtils.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_07),
                getResources().getColor(R.color.color_07),
                0, 22);
        tvSure.setBackgroundDrawable(tabBgSelect);

        dialog.setContentView(rootView);

        // A transparent window background leaves only the inflated layout's own background
        // visible.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Edits the attribute object returned by getAttributes in place, asking for full width and
        // height, centered.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // A touch outside still cancels the dialog; only the back key is blocked below.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consume the back key so it does not close the dialog
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        return dialog;
    }

}
