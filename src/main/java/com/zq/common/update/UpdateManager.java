/*
 * Serves only to enclose the single-method ILaterUpdate callback interface.
 */
package com.zq.common.update;

public class UpdateManager {

    public interface ILaterUpdate {
        void onLaterUpdate();
    }
}
