package com.zq.caraunt.dialog;

import android.content.Context;

/** 与 com.zq.common.update.MyAlertDialog 相同。 */
public class MyAlertDialog extends com.zq.common.update.MyAlertDialog {

    public MyAlertDialog(Context context) {
        super(context);
    }
}
