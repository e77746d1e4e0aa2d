/*
 * Builds two 500 ms animations for hiding a view: a slide to the left by one parent width, and a
 * fade to transparent.
 */
package com.zq.common.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationDemo {

    public static Animation outToLeftAnimation() {
        // X moves from 0 to -1 times the parent's width and Y stays at 0; fillAfter is not set, so
        // the view returns to its place when the animation ends.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(500);
        return animation;
    }

    public static Animation hidentAlphaAnimation() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        return animation;
    }
}
