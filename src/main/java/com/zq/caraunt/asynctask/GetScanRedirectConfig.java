/*
 * Fetches the scan redirect rules for the current version code on a background thread and caches
 * them in one static field shared by every instance. read returns that cache, or a fresh empty
 * rule set, so callers never get null or a null rule list.
 */
package com.zq.caraunt.asynctask;

import android.os.AsyncTask;

import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.ScanConfigResult;
import com.zq.caraunt.model.ScanLiconfigs;
import com.zq.caraunt.model.ScanRedirectResult;

import java.util.ArrayList;

/**
 * Loads the scan redirect rules from the server and keeps them for read().
 */
public class GetScanRedirectConfig extends AsyncTask<Void, Void, ScanRedirectResult> {

    /**
     * volatile because onPostExecute writes it on the UI thread while read may run on any thread.
     */
    private static volatile ScanRedirectResult loaded;

    /** The rules last loaded, or an empty rule list while none have been loaded. */
    public static ScanRedirectResult read() {
        if (loaded != null) {
            return loaded;
        }
        ScanConfigResult config = new ScanConfigResult();
        config.setLiconfigs(new ArrayList<ScanLiconfigs>());
        ScanRedirectResult empty = new ScanRedirectResult();
        empty.setScconfig(config);
        return empty;
    }

    @Override
    protected ScanRedirectResult doInBackground(Void... params) {
        return ZQFactory.Instance().CreateIndex().GetScanRedirectConfig(String.valueOf(ZQConfig.VersionCode));
    }

    @Override
    protected void onPostExecute(ScanRedirectResult result) {
        if (result != null && result.getScconfig() != null && result.getScconfig().getLiconfigs() != null) {
            // Only a complete answer replaces the cache; a null or partial answer keeps the
            // previous rules.
            loaded = result;
        }
    }
}
