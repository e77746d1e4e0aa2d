/*
 * Custom dialog built on an AlertDialog. The constructor creates and shows the dialog, swaps in
 * the listdialog layout, and keeps the list container and the button row. setItems fills the list
 * with one text button per string, separated by divider lines. setPositiveButton and
 * setNegativeButton add styled 100×40 dip buttons to the row. Because the dialog is already
 * visible after construction, every setter adds views to a showing dialog; the last three methods
 * pass through to the wrapped AlertDialog.
 */
package com.zq.caraunt.dialog;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.common.screen.ScreenUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class ListDialog {

    Context context;
    Builder dialogBuilder;
    AlertDialog ad;
    LinearLayout listLayout, buttonLayout;

    public ListDialog(Context context) {
        this.context = context;
        dialogBuilder = new AlertDialog.Builder(context);
        ad = dialogBuilder.create();
        // show() must come before setContentView. The AlertDialog installs its own content when
        // first shown, so setting the layout afterwards keeps listdialog from being replaced.
        ad.show();

        Window window = ad.getWindow();
        window.setContentView(R.layout.listdialog);
        listLayout = (LinearLayout) window.findViewById(R.id.layout_list);
        buttonLayout = (LinearLayout) window.findViewById(R.id.buttonLayout);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        context.getResources();
        // The text colour comes from a ColorStateList read from the R.drawable.text_style XML, so
        // it can change with the button's state. If reading it throws, only the stack trace is
        // printed and no button is added.
        XmlResourceParser xrp = context.getResources().getXml(
                R.drawable.text_style);
        try {
            ColorStateList cl = ColorStateList.createFromXml(
                    context.getResources(), xrp);

            Button button = new Button(context);
            // Width 100 dip and height 40 dip are converted to pixels through ScreenUtils.dip2px,
            // so the size scales with screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ScreenUtils.dip2px(context, 100), ScreenUtils.dip2px(context, 40));
            button.setLayoutParams(params);
            button.setBackgroundResource(R.drawable.btn_circle_wht_stytle);
            button.setText(text);
            button.setTextColor(cl);
            button.setTextSize(18);
            button.setOnClickListener(listener);
            buttonLayout.addView(button);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        Button button = new Button(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ScreenUtils.dip2px(context, 100), ScreenUtils.dip2px(context, 40));
        button.setLayoutParams(params);
        button.setBackgroundResource(R.drawable.btn_circle_style);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(18);
        button.setOnClickListener(listener);
        // If a button is already in the row, the negative one is inserted at index 1 with a
        // 70-pixel left margin (raw pixels, not dip). Calling positive then negative gives
        // [positive][gap][negative]. If the negative one is added first, it goes in with no
        // margin, and a later positive button is appended after it.
        if (buttonLayout.getChildCount() > 0) {
            params.setMargins(70, 0, 0, 0);
            button.setLayoutParams(params);
            buttonLayout.addView(button, 1);
        } else {
            button.setLayoutParams(params);
            buttonLayout.addView(button);
        }

    }

    /**
     * Each string becomes one full-width, 40 dip button, and all buttons share the same listener.
     * The item's index is stored as the tag under R.id.ST_DEL_LOG, so the listener can read it
     * back from the clicked view. Three items produce five children: button, line, button, line,
     * button. Calling the method again appends to the list rather than replacing it.
     */
    public void setItems(String[] items, View.OnClickListener listener) {
        Button button;
        LinearLayout.LayoutParams params;
        for (int i = 0; i < items.length; i++) {
            button = new Button(context);
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, ScreenUtils.dip2px(context, 40));
            button.setBackgroundResource(context.getResources().getColor(R.color.transparent));
            button.setText(items[i]);
            button.setTextColor(Color.BLACK);
            button.setTextSize(18);
            button.setGravity(Gravity.LEFT);
            button.setOnClickListener(listener);
            button.setTag(R.id.ST_DEL_LOG, i);
            button.setLayoutParams(params);
            listLayout.addView(button);
            if (items.length > 0) {
                // divider line between items, not after the last one
                if (i < items.length - 1) {
                    TextView tv_line = new TextView(context);
                    LinearLayout.LayoutParams lineParams =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, ScreenUtils.dip2px(context, 1));
                    tv_line.setBackgroundResource(R.color.background);
                    tv_line.setLayoutParams(lineParams);
                    listLayout.addView(tv_line);
                }
            }
        }

    }

    /**
     * This and the next two methods act directly on the AlertDialog made in the constructor.
     */
    public void dismiss() {
        ad.dismiss();
    }

    public void setCancelable(boolean value) {
        ad.setCancelable(value);
    }

    public void setCanceledOnTouchOutside(boolean value) {
        ad.setCanceledOnTouchOutside(value);
    }

}
