/*
 * Tells UIHelper.SetLayoutParams which values to scale: height only, width and height, or both
 * plus margins.
 */
package com.zq.common.ui;

public enum LayoutEnum {
    Height, WidthAndHeight, WidthHeightAndMargin
}
