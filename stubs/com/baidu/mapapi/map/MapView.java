// Stand-in for the Baidu map view: a plain view group that draws its BaiduMap's overlays and hosts the InfoWindow.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public class MapView extends ViewGroup {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Does nothing, unlike the SDK's map view, whose onPause and onResume pause and resume map
     * rendering.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measureChildren(unspecified, unspecified);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        InfoWindow w = map.infoWindow;
        if (w == null) {
            return;
        }
        View v = w.view;
        Point p = map.projection.toScreenLocation(w.position);
        int left = p.x - v.getMeasuredWidth() / 2;
        int bottom = p.y + w.yOffset;
        v.layout(left, bottom - v.getMeasuredHeight(), left + v.getMeasuredWidth(), bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Overlay o : map.sortedOverlays()) {
            o.draw(canvas, map.projection, paint, getContext());
        }
        MyLocationData d = map.locationData;
        if (map.locationEnabled && d != null) {
            Point p = map.projection.toScreenLocation(new LatLng(d.latitude, d.longitude));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF2A7FFF);
            canvas.drawCircle(p.x, p.y, 10, paint);
        }
    }

    /**
     * Only short taps reach the map here; drags and pinches neither pan nor zoom it, unlike the
     * SDK's map view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.hypot(e.getX() - downX, e.getY() - downY)
                < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            map.tap(new Point((int) e.getX(), (int) e.getY()));
        }
        return true;
    }
}
