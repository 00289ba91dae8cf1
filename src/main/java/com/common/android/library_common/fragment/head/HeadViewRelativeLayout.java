/*
 * Inflates a fixed head bar layout into this RelativeLayout and forwards taps on four of its views
 * to a HeadViewEvent that the caller sets. The back, more, title and custom text views each call
 * one callback, and the setters change the title text, the background, and the visibility of the
 * more button and the custom text.
 */
package com.common.android.library_common.fragment.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.library_common.R;

/**
 * The head bar of a page: back button, title, an optional right-hand text and a "more" button. Taps
 * go to the HeadViewEvent.
 */
public class HeadViewRelativeLayout extends RelativeLayout {

    /**
     * Of these callbacks, this class itself calls only onBackEvent, onMoreBtnEvent, onCenterEvent
     * and onCustomTextEvent.
     */
    public interface HeadViewEvent {
        void onAvatorEvent();

        void onBackEvent();

        void onCenterEvent();

        void onCustomTextEvent();

        void onImageEvent();

        void onMessageForward(int position);

        void onMoreBtnEvent();

        void onScannerEvent();

        void onSearchEvent();

        void onShoppingCartEvent();

        void onTab1();

        void onTab2();
    }

    private HeadViewEvent headViewEvent;
    private View backView;
    private View moreView;
    private TextView titleView;
    private TextView customTextView;

    public HeadViewRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this layout makes the inflated views its children, so the findViewById
        // calls below must come after this line.
        LayoutInflater.from(context).inflate(R.layout.head_view_layout, this, true);
        backView = findViewById(R.id.iv_head_back);
        moreView = findViewById(R.id.iv_head_more);
        titleView = findViewById(R.id.tv_head_title);
        customTextView = findViewById(R.id.tv_head_custom);
        backView.setOnClickListener(v -> {
            // Each listener reads the field at tap time, so taps before setHeadViewEvent are
            // ignored and a later change takes effect at once.
            if (headViewEvent != null) {
                headViewEvent.onBackEvent();
            }
        });
        moreView.setOnClickListener(v -> {
            if (headViewEvent != null) {
                headViewEvent.onMoreBtnEvent();
            }
        });
        titleView.setOnClickListener(v -> {
            if (headViewEvent != null) {
                headViewEvent.onCenterEvent();
            }
        });
        customTextView.setOnClickListener(v -> {
            if (headViewEvent != null) {
                headViewEvent.onCustomTextEvent();
            }
        });
    }

    public void setHeadViewEvent(HeadViewEvent headViewEvent) {
        this.headViewEvent = headViewEvent;
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; initHeadView leaves this setting as it is.
     */
    public void setMoreItemVisible(int visibility) {
        moreView.setVisibility(visibility);
    }

    /** Back to the plain bar: back button, empty title, no right-hand text. */
    public void initHeadView() {
        backView.setVisibility(VISIBLE);
        titleView.setText("");
        customTextView.setVisibility(GONE);
    }

    public void setBgColor(int colorRes) {
        // Expects a colour resource id, which is resolved here, not a colour value.
        setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCustomText(String text) {
        // Shows the view again after initHeadView has hidden it.
        customTextView.setText(text);
        customTextView.setVisibility(VISIBLE);
    }

    public TextView getCustomTextView() {
        return customTextView;
    }
}
