// Stand-in for whiteelephant's MonthAndYearPicker (com.whiteelephant.monthpicker), which no
// registry serves: a dialog with a month and a year picker; OK reports the chosen month (0-11) and
// year to the listener.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class MonthPickerDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private int activatedYear;
        private int activatedMonth;
        private int minYear = 1900;
        private int maxYear = 2100;
        private int minMonth = 0;
        private String title;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.activatedYear = year;
            this.activatedMonth = month;
        }

        public Builder setActivatedMonth(int month) { activatedMonth = month; return this; }
        public Builder setActivatedYear(int year) { activatedYear = year; return this; }
        public Builder setMinYear(int year) { minYear = year; return this; }
        public Builder setMaxYear(int year) { maxYear = year; return this; }
        public Builder setMinMonth(int month) { minMonth = month; return this; }
        public Builder setTitle(String title) { this.title = title; return this; }

        public MonthPickerDialog build() {
            final NumberPicker month = new NumberPicker(context);
            month.setMinValue(minMonth);
            month.setMaxValue(11);
            month.setValue(Math.max(minMonth, Math.min(11, activatedMonth)));
            final NumberPicker year = new NumberPicker(context);
            year.setMinValue(minYear);
            year.setMaxValue(maxYear);
            year.setValue(Math.max(minYear, Math.min(maxYear, activatedYear)));
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.addView(month);
            row.addView(year);
            AlertDialog d = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(row)
                    .setPositiveButton(android.R.string.ok, (di, which) -> listener.onDateSet(month.getValue(), year.getValue()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            return new MonthPickerDialog(d);
        }
    }
}
