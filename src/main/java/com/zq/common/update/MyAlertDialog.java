/*
 * Wraps an AlertDialog whose window shows a layout named "alertdialog". That layout and its child
 * views are resolved by name at runtime through getIdentifier, so the layout must define ids
 * title, message, layout_img_msg, layout_content, btnOK and btnCancel. The constructor shows the
 * dialog and then replaces its window content, so every setter works on a dialog that is already
 * visible. Each setter fills one part and makes it visible; parts that are never set keep whatever
 * visibility the layout gives them.
 */
package com.zq.common.update;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** 自定义提示框，构造时即显示；按钮在设置后才出现。 */
public class MyAlertDialog {

    private final AlertDialog ad;
    private final TextView title;
    private final TextView message;
    private final ImageView image;
    private final ViewGroup content;
    private final Button btnOK;
    private final Button btnCancel;

    public MyAlertDialog(Context context) {
        ad = new AlertDialog.Builder(context).create();
        ad.show();
        Window window = ad.getWindow();
        // The layout id is looked up by name in the app's own package, so the layout resource must
        // exist there under exactly this name.
        window.setContentView(context.getResources().getIdentifier("alertdialog", "layout",
                context.getPackageName()));
        // The window spans the full width and wraps its content vertically.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title = (TextView) find(context, "title");
        message = (TextView) find(context, "message");
        image = (ImageView) find(context, "layout_img_msg");
        content = (ViewGroup) find(context, "layout_content");
        btnOK = (Button) find(context, "btnOK");
        btnCancel = (Button) find(context, "btnCancel");
    }

    private View find(Context context, String name) {
        // Every view is looked up in the dialog window, which already holds the custom layout at
        // this point.
        return ad.getWindow().findViewById(context.getResources().getIdentifier(name, "id",
                context.getPackageName()));
    }

    public void setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
    }

    public void setMessage(String text) {
        message.setText(text);
        // Plain messages are centered; setMessageLeft calls this and then replaces the gravity.
        message.setGravity(Gravity.CENTER);
        message.setVisibility(View.VISIBLE);
    }

    public void setMessageLeft(String text) {
        setMessage(text);
        // Applied after setMessage so that this left alignment wins over the centering.
        message.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }

    public void setMsgImage(int drawableRes) {
        image.setImageResource(drawableRes);
        image.setVisibility(View.VISIBLE);
    }

    public void setView(View view) {
        // Each call adds another child to the content area, so repeated calls stack views instead
        // of replacing them.
        content.addView(view);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnOK, text, listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnCancel, text, listener);
    }

    private void setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        // The listener only receives the click. Nothing here dismisses the dialog, so the listener
        // must call dismiss itself.
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    public void setCancelable(boolean cancelable) {
        ad.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        ad.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        // The constructor has already shown the dialog, so this only shows it again after a
        // dismiss.
        if (!ad.isShowing()) {
            ad.show();
        }
    }

    public void dismiss() {
        ad.dismiss();
    }

    public boolean isShowing() {
        return ad.isShowing();
    }
}
