/*
 * Both update outcomes receive the new VersionInfo; the error and latest-version outcomes carry no
 * data.
 */
package com.zq.caraunt.asynctask;

import com.zq.common.update.VersionInfo;

/**
 * Outcome of AppUtil.DoUpdate's version check.
 */
public interface IVersionUpdate {

    void onUpdateError();

    void onMustUpdate(VersionInfo version);

    void onLastVersion();

    void onHasUpdate(VersionInfo version);
}
