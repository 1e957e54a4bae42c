/*
 * Data binding adapter that picks a RelativeLayout background drawable from a string code.
 */
package com.nortavo.taxwisdom.utils;

import android.databinding.BindingAdapter;
import android.widget.RelativeLayout;

import com.nortavo.taxwisdom.R;

public class DrawableUtils {

    /**
     * Bound to the backDrawable layout attribute: "1" gives the green top background, "2" the
     * blue, and any other value, such as "3", the gray.
     */
    @BindingAdapter("backDrawable")
    public static void loadDrawable(RelativeLayout relativeLayout,String type){
        if(type.equals("1")){
            relativeLayout.setBackgroundResource(R.drawable.pay_item_back_top_green);
        }else if(type.equals("2")){
            relativeLayout.setBackgroundResource(R.drawable.pay_item_back_top_blue);
        }else {
            relativeLayout.setBackgroundResource(R.drawable.pay_item_back_top_gray);
        }
    }
}
