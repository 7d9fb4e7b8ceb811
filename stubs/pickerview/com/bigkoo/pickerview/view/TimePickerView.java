// Stand-in for Android-PickerView's TimePickerView (not served): a bottom dialog with cancel/confirm
// and year/month/day wheels (platform NumberPickers) starting at today; confirm reports the date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder b) {
        // Always shows as a Dialog, whereas the library's TimePickerView by default attaches its
        // view to the activity's decor view and uses a dialog only when isDialog is set.
        dialog = new Dialog(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(b.context);
        bar.setBackgroundColor(b.titleBgColor);
        TextView cancel = new TextView(b.context);
        cancel.setText(android.R.string.cancel);
        cancel.setTextColor(b.cancelColor);
        TextView submit = new TextView(b.context);
        submit.setText(android.R.string.ok);
        submit.setTextColor(b.submitColor);
        submit.setGravity(Gravity.END);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));
        root.addView(bar);

        Calendar now = Calendar.getInstance();
        float sp = b.context.getResources().getDisplayMetrics().scaledDensity;
        int wheelHeight = (int) (b.itemVisibleCount * 16 * sp * b.lineSpacingMultiplier);
        LinearLayout wheels = new LinearLayout(b.context);
        NumberPicker year = wheel(wheels, 1900, 2100, now.get(Calendar.YEAR), wheelHeight);
        NumberPicker month = wheel(wheels, 1, 12, now.get(Calendar.MONTH) + 1, wheelHeight);
        NumberPicker day = wheel(wheels, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH), wheelHeight);
        NumberPicker.OnValueChangeListener fitDays = (p, o, n) -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, 1);
            day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        root.addView(wheels);

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            dialog.dismiss();
            b.listener.onTimeSelect(c.getTime(), v);
        });
        dialog.setContentView(root);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private static NumberPicker wheel(LinearLayout parent, int min, int max, int value, int height) {
        NumberPicker p = new NumberPicker(parent.getContext());
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setValue(value);
        parent.addView(p, new LinearLayout.LayoutParams(0, height, 1));
        return p;
    }

    public void show() {
        dialog.show();
    }
}
