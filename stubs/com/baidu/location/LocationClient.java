// Stand-in for the Baidu location client: reports the JVM setting baidu.location ("lat,lng[,city]", bd09ll) on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** Shantou, Guangdong. */
    private static final String DEFAULT_LOCATION = "23.354,116.682,汕头市";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String[] v = System.getProperty("baidu.location", DEFAULT_LOCATION).split(",");
            String city = v.length > 2 && "all".equals(option.addrType) ? v[2].trim() : null;
            // The radius is always 30 here, while the Baidu client reports the accuracy of each
            // fix.
            BDLocation location = new BDLocation(Double.parseDouble(v[0].trim()), Double.parseDouble(v[1].trim()),
                    30f, city);
            for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) {
                l.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(report);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }
}
