/*
 * Shows a full-screen dialog with a transparent background, built from one inflated layout whose
 * confirm button closes it. onCreateDialog inflates the view and stores the button in a field.
 * onActivityCreated, which the framework runs after the dialog exists, attaches the click
 * listener, so that field must already be set by then. Touching outside or tapping the button can
 * close the dialog, but the back key cannot.
 */
package com.veldara.create.activity.home;

import android.app.Dialog;
import android.content.DialogInterface;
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

/**
 * 等级说明
 */
public class LevelIntroDialog extends DialogFragment {
    public static final String TAG = "LevelIntroDialog";

    private TextView sureButton;

    /**
     * Creates the fragment with an empty argument bundle; nothing reads from it, so the dialog
     * takes no inputs.
     */
    public static LevelIntroDialog newInstance() {
        Bundle args = new Bundle();
        LevelIntroDialog fragment = new LevelIntroDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // dismissAllowingStateLoss is used rather than dismiss, so a tap that arrives after the
        // host has saved its state still closes the dialog instead of throwing.
        View.OnClickListener onClickListener = view ->

                dismissAllowingStateLoss();
        sureButton.setOnClickListener(onClickListener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dlg = super.onCreateDialog(savedInstanceState);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_level_intro, null);

        sureButton = v.findViewById(R.id.tv_sure);
        GradientDrawable sureButtonDrawable = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_07), getResources().getColor(R.color.color_07), 0.0F, 22.0F);
        sureButton.setBackgroundDrawable(sureButtonDrawable);
        dlg.setContentView(v);

        Window window = dlg.getWindow();
        // Colour 0 is fully transparent ARGB, so only the inflated layout's own drawing is visible
        // rather than the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));

        // The attributes object is changed in place; MATCH_PARENT on both axes stretches the
        // window over the whole screen, centred.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dlg.setCancelable(true);

        dlg.setCanceledOnTouchOutside(true);

        // The back key press is consumed and does not close the dialog
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Only the back key's down event is consumed; every other key, and the back key's
                // up event, go on to the dialog's normal handling.
                return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
            }
        });
        return dlg;
    }
}
