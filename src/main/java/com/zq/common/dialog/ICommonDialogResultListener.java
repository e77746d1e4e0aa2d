/*
 * Receives the entity of the row the user tapped in CommonDialog.
 */
package com.zq.common.dialog;

public interface ICommonDialogResultListener {
    void returnDialogResult(DialogEntity obj);
}
