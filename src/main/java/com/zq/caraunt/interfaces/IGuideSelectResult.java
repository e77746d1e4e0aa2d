package com.zq.caraunt.interfaces;

/**
 * 导航
 */
public interface IGuideSelectResult {
    /**
     * 选择导航
     *
     * @param pos pos
     */
    void onSelect(int pos);
}
