/*
 * Shows a full-screen dialog, built from dialog_wifi_hint, that the user can only leave through
 * its two buttons. Back and touches outside the dialog do not close it. onCreateDialog inflates
 * the layout and keeps the cancel and confirm views in fields. onActivityCreated then attaches one
 * shared click listener to both views, so it depends on onCreateDialog having run first. Confirm
 * opens the system Wi-Fi settings, and both buttons dismiss the dialog.
 */
package com.veldara.create.activity.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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

import com.veldara.create.R;

public class WifiHintDialog extends DialogFragment {

    public static final String TAG = "WifiHintDialog";

    private TextView cancelView;
    private TextView confirmView;

    /**
     * The arguments bundle is empty; nothing in this class reads it back.
     */
    public static WifiHintDialog newInstance() {
        Bundle args = new Bundle();
        WifiHintDialog fragment = new WifiHintDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only tv_ok launches Wi-Fi settings, and the new-task flag lets the launch work from any
        // context. Both buttons then dismiss with state loss allowed, so a click that arrives
        // after the host has saved its state still closes the dialog.
        View.OnClickListener listener = view -> {
            if (view.getId() == R.id.tv_ok) {
                Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            dismissAllowingStateLoss();
        };

        cancelView.setOnClickListener(listener);
        confirmView.setOnClickListener(listener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_wifi_hint, null);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_ok);

        dialog.setContentView(view);
        Window window = dialog.getWindow();
        //noinspection ConstantConditions
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Swallows the back key on ACTION_DOWN by returning true, which keeps back from closing
        // the dialog. Every other key event returns false and follows normal handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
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
