/*
 * Wraps MyAlertDialog into a one- or two-button prompt. show builds the dialog and wires the
 * buttons, and the two public methods differ only in which message setter they call on the
 * returned dialog. Each button dismisses the dialog before notifying the listener. A null listener
 * just closes the dialog.
 */
package com.zq.common.dialog;

import android.content.Context;
import android.view.View;

import com.zq.common.update.IAlertDialogResult;
import com.zq.common.update.MyAlertDialog;

/** 提示框：okText 按钮回调 ResultOK，cancelText 按钮（为 null 时不显示）回调 ResultCancel。 */
public class ZQDialogUtil {

    public static void ShowDialog(Context context, String message, String okText, String cancelText,
            IAlertDialogResult listener) {
        show(context, okText, cancelText, listener).setMessage(message);
    }

    public static void ShowDialogLeft(Context context, String message, String okText,
            String cancelText, IAlertDialogResult listener) {
        show(context, okText, cancelText, listener).setMessageLeft(message);
    }

    /**
     * Returns the dialog so the caller can set the message. A null cancelText leaves the negative
     * button unset, giving a single-button prompt.
     */
    private static MyAlertDialog show(Context context, String okText, String cancelText,
            final IAlertDialogResult listener) {
        final MyAlertDialog dialog = new MyAlertDialog(context);
        dialog.setPositiveButton(okText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when ResultOK runs.
                dialog.dismiss();
                if (listener != null) {
                    listener.ResultOK();
                }
            }
        });
        // Only null hides the cancel button. An empty string still adds it, with an empty label.
        if (cancelText != null) {
            dialog.setNegativeButton(cancelText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.ResultCancel();
                    }
                }
            });
        }
        return dialog;
    }
}
