/*
 * Builds an image button with a picture on top, a caption and a small badge text, all set up from
 * XML attributes. The constructor copies the attributes into fields, inflates my_image_button_view
 * into this layout and calls initView. initView binds the child views and positions the badge from
 * the margin attributes. The getters and setters keep the fields and the child views in step after
 * construction.
 */
package com.nortavo.taxwisdom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.utils.DensityUtils;

public class MyImageBtnView extends RelativeLayout {
    private ImageView top_image;
    private TextView btn_text;
    private String button_text;
    private Drawable top_drawable;
    private TextView icon;
    private String icon_text;
    private float icon_text_margin_right;
    private float icon_text_margin_top;

    public MyImageBtnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageBtnView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.MyImageBtnView);
        button_text = (String) a.getText(R.styleable.MyImageBtnView_button_text);
        // Missing button_text and icon_text attributes both become empty strings, so initView
        // never passes null to setText.
        if (button_text == null) {
            button_text = "";
        }
        icon_text = (String) a.getText(R.styleable.MyImageBtnView_icon_text);
        if (icon_text == null) {
            icon_text = "";
        }
        Drawable d = a.getDrawable(R.styleable.MyImageBtnView_top_drawable);
        // top_drawable is required, so construction throws a RuntimeException when it is absent.
        if (d == null) {
            throw new RuntimeException("图像资源为空");
        } else {
            top_drawable = d;
        }
        // Both margins are read as pixel dimensions and default to DensityUtils.sp2px of 0 when
        // unset.
        icon_text_margin_right = a.getDimension(R.styleable.MyImageBtnView_icon_text_margin_right, DensityUtils.sp2px(getContext(), 0));
        icon_text_margin_top = a.getDimension(R.styleable.MyImageBtnView_icon_text_margin_top, DensityUtils.sp2px(getContext(), 0));
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.my_image_button_view, this);
        initView();
        a.recycle();
    }

    private void initView() {
        btn_text = (TextView) findViewById(R.id.my_image_text);
        btn_text.setText(button_text);
        Log.i("test", button_text + "button_text");
        top_image = (ImageView) findViewById(R.id.my_btn_image);
        top_image.setImageDrawable(top_drawable);
        icon = (TextView) findViewById(R.id.my_image_icon);
        icon.setText(icon_text);
        // Only the exact text "0" hides the badge. An empty icon_text leaves an empty badge
        // visible, and INVISIBLE keeps the badge's space in the layout.
        if (icon_text.equals("0")) {
            icon.setVisibility(INVISIBLE);
        }
        // The cast requires the badge's layout params to be RelativeLayout.LayoutParams. The int
        // casts truncate the float margins, so 7.8 px becomes 7.
        LayoutParams params = (LayoutParams) icon.getLayoutParams();
        params.rightMargin = (int) icon_text_margin_right;
        params.topMargin = (int) icon_text_margin_top;
        icon.setLayoutParams(params);
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String buttonText) {
        this.button_text = buttonText;
        btn_text.setText(button_text);
    }

    public Drawable getTop_drawable() {
        return top_drawable;
    }

    /**
     * Updates both the stored drawable and the image shown, so getTop_drawable returns the
     * drawable currently displayed.
     */
    public void setTop_drawable(Drawable topDrawable) {
        this.top_drawable = topDrawable;
        top_image.setImageDrawable(topDrawable);
    }

    public ImageView getTop_image() {
        return top_image;
    }
}
