/*
 * Fades a view in or out over 200 ms with an AlphaAnimation, setting its visibility before the
 * animation starts.
 */
package com.nortavo.taxwisdom.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class AnimationUtils {

    /**
     * alpha Animation，透明度动画效果
     * @param v 动画作用对象
     */
    public static void showAlpha(View v){
        // Visibility is set first so the view is on screen while the alpha runs from 0 to 1.
        v.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f,1.0f);
        alphaAnim.setDuration(200);
        v.startAnimation(alphaAnim);
    }

    /**
     * alpha Animation，透明度动画效果
     * @param v 动画作用对象
     */
    public static void hideAlpha(View v){
        v.setVisibility(View.GONE);
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f,0.0f);
        alphaAnim.setDuration(200);
        v.startAnimation(alphaAnim);
    }
}
