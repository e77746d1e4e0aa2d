/*
 * A two-method callback for a dialog's outcome, with one method for confirm and one for cancel.
 */
package com.zq.common.update;

public interface IAlertDialogResult {
    void ResultOK();

    void ResultCancel();
}
