// Stand-in for Baidu map overlay options.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
