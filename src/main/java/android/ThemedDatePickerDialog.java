/*
 * Date picker dialog that, when created, sets the window background to the stored drawable and
 * routes the decor view's touches to an OutsideTouchListener built with the stored bounds. Both
 * fields must be set before onCreate runs.
 */
package android;

import android.app.DatePickerDialog;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

/**
 * 主题日期选择对话框
 */
public class ThemedDatePickerDialog extends DatePickerDialog {

    public static final int DIALOG_STYLE = com.google.android.material.R.style.MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner;

    public Drawable background;
    public Rect bounds;

    protected ThemedDatePickerDialog() {
        super(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置窗口背景
        getWindow().setBackgroundDrawable(background);
        // 为装饰视图设置触摸监听器
        getWindow().getDecorView().setOnTouchListener(new OutsideTouchListener(this, bounds));
    }




}
