// Stand-in for the jzxiang TimePickerDialog (com.jzxiang.pickerview, no registry serves it): a bottom
// dialog with year, month, day, hour and minute wheels kept between the minimum and the maximum time;
// "sure" hands the chosen time to the OnDateSetListener.
package com.jzxiang.pickerview;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.veldara.create.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerDialog extends DialogFragment implements NumberPicker.OnValueChangeListener {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final int[] WHEELS = {R.id.picker_year, R.id.picker_month, R.id.picker_day, R.id.picker_hour, R.id.picker_minute};
    private static final int[] LABELS = {R.id.picker_year_text, R.id.picker_month_text, R.id.picker_day_text, R.id.picker_hour_text, R.id.picker_minute_text};
    /** Highest value of each field where no bound applies; the day's comes from its month. */
    private static final int[] CEILINGS = {0, Calendar.DECEMBER, 0, 23, 59};

    private Builder config;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar min = Calendar.getInstance();
    private final Calendar max = Calendar.getInstance();
    private final Calendar chosen = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_time, container, false);
        view.findViewById(R.id.picker_toolbar).setBackgroundColor(config.themeColor);
        ((TextView) view.findViewById(R.id.picker_title)).setText(config.title);
        TextView cancel = view.findViewById(R.id.picker_cancel);
        cancel.setText(config.cancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = view.findViewById(R.id.picker_sure);
        sure.setText(config.sure);
        sure.setOnClickListener(v -> {
            long millis = Math.max(config.minMillseconds, Math.min(config.maxMillseconds, chosen.getTimeInMillis()));
            if (config.callBack != null) {
                config.callBack.onDateSet(this, millis);
            }
            dismiss();
        });
        String[] units = {config.yearText, config.monthText, config.dayText, config.hourText, config.minuteText};
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = view.findViewById(WHEELS[i]);
            wheels[i].setOnValueChangedListener(this);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            TextView label = view.findViewById(LABELS[i]);
            label.setText(units[i]);
            label.setTextColor(config.selectorColor);
            // Below Android 10 the wheels keep the platform's text colour and size, because
            // NumberPicker only offers these setters from that version; the library's own wheels
            // take the configured colour and size on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheels[i].setTextColor(config.normalColor);
                wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.textSize, getResources().getDisplayMetrics()));
            }
        }
        min.setTimeInMillis(config.minMillseconds);
        max.setTimeInMillis(config.maxMillseconds);
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(config.currentMillseconds);
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = current.get(FIELDS[i]);
        }
        showValues(values);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = wheels[i].getValue() - offset(i);
        }
        showValues(values);
    }

    /**
     * Each wheel runs from the minimum's field while the wheels before it sit on the minimum (and to
     * the maximum's likewise); the values are pulled inside those ranges and become the chosen time.
     */
    private void showValues(int[] values) {
        boolean atMin = true;
        boolean atMax = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int lo = atMin ? min.get(FIELDS[i]) : (FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0);
            int hi = atMax ? max.get(FIELDS[i]) : (FIELDS[i] == Calendar.DAY_OF_MONTH
                    ? new GregorianCalendar(values[0], values[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH) : CEILINGS[i]);
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            wheels[i].setMinValue(0);
            wheels[i].setMaxValue(hi + offset(i));
            wheels[i].setMinValue(lo + offset(i));
            wheels[i].setValue(values[i] + offset(i));
            wheels[i].setWrapSelectorWheel(config.cyclic);
            atMin &= values[i] == lo;
            atMax &= values[i] == hi;
        }
        chosen.clear();
        chosen.set(values[0], values[1], values[2], values[3], values[4]);
    }

    /** Months are shown from 1. */
    private static int offset(int wheel) {
        return FIELDS[wheel] == Calendar.MONTH ? 1 : 0;
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancel;
        private String sure;
        private String title;
        private int themeColor;
        private String yearText;
        private String monthText;
        private String dayText;
        private String hourText;
        private String minuteText;
        private boolean cyclic;
        private long minMillseconds;
        private long maxMillseconds;
        private long currentMillseconds;
        private int normalColor;
        private int selectorColor;
        private int textSize;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            this.sure = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setYearText(String text) {
            this.yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            this.monthText = text;
            return this;
        }

        public Builder setDayText(String text) {
            this.dayText = text;
            return this;
        }

        public Builder setHourText(String text) {
            this.hourText = text;
            return this;
        }

        public Builder setMinuteText(String text) {
            this.minuteText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            this.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            this.maxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            this.currentMillseconds = millseconds;
            return this;
        }

        /** Only {@link Type#ALL} exists here, so every wheel is shown. */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            this.normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            this.selectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int sp) {
            this.textSize = sp;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}
