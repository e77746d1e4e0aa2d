/*
 * One-method callback that reports a request's outcome as a boolean flag.
 */
package com.zq.caraunt.interfaces;

public interface IRequestResult {
    void onRequestSuccess(boolean success);
}
