/*
 * Callback interface that hands one result string back to its caller.
 */
package com.zq.common.crash;

public interface ICrashResult {
    void onCrashResult(String result);
}
