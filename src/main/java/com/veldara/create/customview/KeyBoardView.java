/*
 * Builds its keys only in setKeyBoardType; the constructor just sets vertical orientation, so the
 * view is empty until that call. Every clickable key routes through onKey, which maps its label to
 * one listener method and does nothing while no listener is set.
 */
package com.veldara.create.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A number pad of four rows: 1-9, then (X), 0 and delete. Type 2 is the ID-card pad, with X.
 */
public class KeyBoardView extends LinearLayout {
    public interface KeyBoardListener {
        void onXKeyPressed();

        void onDeleteKeyPressed();

        void onNumberKeyPressed(int number);
    }

    private KeyBoardListener listener;

    public KeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListener(KeyBoardListener listener) {
        this.listener = listener;
    }

    public void setKeyBoardType(int type) {
        // The keys are rebuilt on every call, so switching type replaces the previous pad.
        removeAllViews();
        // Twelve labels in reading order: index 9 is X or blank, 10 is 0 and 11 is delete. Any
        // type other than 2 leaves index 9 blank.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", type == 2 ? "X" : "", "0", "删除"};
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // Every third key starts a new 52dp row, at indexes 0, 3, 6 and 9, giving four rows of
            // three.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (52 * getResources().getDisplayMetrics().density)));
            }
            final String key = keys[i];
            TextView view = new TextView(getContext());
            view.setText(key);
            view.setTextSize(20);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.WHITE);
            // Zero width with weight 1 splits each row into three equal keys; the 1px margins
            // leave gaps between them.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(1, 1, 1, 1);
            row.addView(view, params);
            // A blank key gets no click listener, so it never reaches onKey.
            if (!key.isEmpty()) {
                view.setOnClickListener(v -> onKey(key));
            }
        }
    }

    private void onKey(String key) {
        if (listener == null) {
            return;
        }
        if ("X".equals(key)) {
            listener.onXKeyPressed();
        } else if ("删除".equals(key)) {
            listener.onDeleteKeyPressed();
        } else {
            // Only the digit labels reach this branch, so parseInt always receives 0 to 9.
            listener.onNumberKeyPressed(Integer.parseInt(key));
        }
    }
}
