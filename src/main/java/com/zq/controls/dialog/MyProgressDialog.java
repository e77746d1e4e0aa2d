/*
 * A dialog with no title and a transparent window. It shows a rounded, semi-transparent black
 * panel with a spinner and a one-line message, built in code with no layout resource. Touching
 * outside never closes it; setBackClick decides whether the back key cancels it and whether
 * cancelling also cancels an AsyncTask.
 */
package com.zq.controls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** 加载中对话框：转圈和一句提示 */
public class MyProgressDialog extends Dialog {

    public MyProgressDialog(Context context, String message) {
        super(context);
        // Must be requested before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the rounded panel visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // ARGB with alpha 0xCC, black at about 80 percent opacity.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        // A null or empty message falls back to the default loading text.
        text.setText(message == null || message.length() == 0 ? "加载中…" : message);
        text.setTextColor(Color.WHITE);
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    /** cancelable 为 true 时返回键关闭对话框，并取消 task（可为 null） */
    public void setBackClick(MyProgressDialog dialog, final AsyncTask<?, ?, ?> task, boolean cancelable) {
        // Works on the dialog argument rather than on this instance.
        dialog.setCancelable(cancelable);
        // A null task clears any cancel listener set earlier.
        dialog.setOnCancelListener(task == null ? null : new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Passing true lets the task's thread be interrupted if it is already running.
                task.cancel(true);
            }
        });
    }
}
