// Stand-in for a Baidu map marker: its icon is drawn with the bottom centre on its position.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex) {
        this.position = position;
        this.icon = icon;
        this.zIndex = zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    Rect bounds(Projection projection, Context context) {
        Bitmap b = icon.getBitmap(context);
        Point p = projection.toScreenLocation(position);
        return b == null ? new Rect() : new Rect(p.x - b.getWidth() / 2, p.y - b.getHeight(),
                p.x - b.getWidth() / 2 + b.getWidth(), p.y);
    }

    @Override
    void draw(Canvas canvas, Projection projection, Paint paint, Context context) {
        Bitmap b = icon.getBitmap(context);
        if (b != null) {
            Rect r = bounds(projection, context);
            canvas.drawBitmap(b, r.left, r.top, paint);
        }
    }
}
