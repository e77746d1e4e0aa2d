/*
 * Records usage events by writing them to the Android log under the tag ZQCount; one lazily
 * created instance holds the project and debug flag that init sets.
 */
package com.zq.common.count;

import android.content.Context;
import android.util.Log;

/** 使用统计：只写日志。 */
public class ZQCount {

    public static enum ProjectType {
        CarAunt
    }

    public static enum EventType {
        START_COUNT, USER_LOGIN_COUNT
    }

    private static ZQCount instance;
    private ProjectType project;
    private boolean debug;

    public static synchronized ZQCount getInstance() {
        if (instance == null) {
            instance = new ZQCount();
        }
        return instance;
    }

    public void init(Context context, ProjectType project, boolean debug) {
        this.project = project;
        this.debug = debug;
    }

    public void pushEvent(String userId, EventType event) {
        if (debug) {
            // In debug mode the user id is logged at debug level; otherwise only the project and
            // event go out at info level. Before init, the project prints as null.
            Log.d("ZQCount", project + " " + event + " user=" + userId);
        } else {
            Log.i("ZQCount", project + " " + event);
        }
    }
}
