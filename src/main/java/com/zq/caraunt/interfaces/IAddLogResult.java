/*
 * Callback through which a LogRefreshResult is handed to a listener.
 */
package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.index.LogRefreshResult;

public interface IAddLogResult {
	public void onRefreshResult(LogRefreshResult result);
}
