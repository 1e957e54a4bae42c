/*
 * Builds a full-width popup from photo_pop_window. The caller's listener receives clicks from both
 * photo buttons, so it has to check the clicked view's id, while cancel only dismisses.
 */
package com.nortavo.taxwisdom.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nortavo.taxwisdom.R;

/**
 * 选择头像的弹出窗口: 拍照(btn_take_photo)、相册(btn_pick_photo)交给传入的点击监听, 取消关闭窗口
 */
public class PhotoPopWindow extends PopupWindow {

    public PhotoPopWindow(Activity context, View.OnClickListener itemsOnClick) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout root's size attributes are not applied; width
        // and height are set below instead.
        View view = inflater.inflate(R.layout.photo_pop_window, null);
        view.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 从底部弹出, 点窗口外关闭
        this.setAnimationStyle(android.R.style.Animation_InputMethod);
        // Focusable lets the popup take key events such as Back, which closes it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
