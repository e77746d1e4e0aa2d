/*
 * One-method callback contract; onUpdateBar takes no arguments and returns nothing.
 */
package com.zq.caraunt.interfaces;

public interface IFragmentUpdate {
    void onUpdateBar();
}
