/*
 * Builds a row widget with an image on each side and a label between them, set up from XML
 * attributes. The constructor copies the text, both drawables and a text size into fields,
 * inflates grzx_select_item_view into itself, then initView finds the child views by id and
 * applies those fields. The public setters act on the child views that initView found, so they
 * only work after construction has finished.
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

public class GrzxSelectItemView extends RelativeLayout {
    private ImageView left_image;
    private ImageView right_image;
    private TextView center_text;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private CharSequence text;
    private float textSize;

    public GrzxSelectItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrzxSelectItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.GrzxSelectItemView);
        text = a.getText(R.styleable.GrzxSelectItemView_item_text);
        // A missing item_text attribute becomes the empty string, which initView later uses as the
        // signal to hide the label.
        if (text == null) {
            text = "";
        }
        Drawable left = a.getDrawable(R.styleable.GrzxSelectItemView_left_drawable);
        // Both side images are required, so construction throws a RuntimeException when either
        // drawable attribute is absent.
        if (left == null) {
            throw new RuntimeException("图像资源为空");
        } else {
            leftDrawable = left;
        }
        Drawable right = a.getDrawable(R.styleable.GrzxSelectItemView_right_drawable);
        if (right == null) {
            throw new RuntimeException("图像资源为空");
        } else {
            rightDrawable = right;
        }
        // The size is read as a pixel dimension and falls back to DensityUtils.sp2px of 14 when
        // the attribute is not set.
        textSize = a.getDimension(R.styleable.GrzxSelectItemView_item_text_size, DensityUtils.sp2px(getContext(), 14));
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.grzx_select_item_view, this);
        // initView has to run after inflate because it looks up children of the inflated layout.
        // The TypedArray is recycled only after that, once every value has been copied into
        // fields.
        initView();
        a.recycle();
    }

    private void initView() {
        left_image = (ImageView) findViewById(R.id.iv_left_wisdom_item);
        left_image.setImageDrawable(leftDrawable);
        right_image = (ImageView) findViewById(R.id.iv_right_wisdom_item);
        right_image.setImageDrawable(rightDrawable);
        center_text = (TextView) findViewById(R.id.tv_wisdom_item);
        // TextView.setTextSize(float) takes scaled-pixel units, so the pixel dimension is first
        // passed back through px2sp.
        center_text.setTextSize(DensityUtils.px2sp(getContext(), textSize));
        Log.i("test", textSize+"字体：" + DensityUtils.px2sp(getContext(), textSize) + DensityUtils.sp2px(getContext(), textSize));
        center_text.setText(text);
        if (text.equals("") || text == null) {
            // INVISIBLE rather than GONE, so the empty label still keeps its space in the row.
            center_text.setVisibility(INVISIBLE);
        }
    }

    public void setLeftImageResource(int id) {
        left_image.setImageResource(id);
    }

    public void setRightImageResource(int id) {
        right_image.setImageResource(id);
    }

    public void setTextViewText(String text) {
        center_text.setText(text);
    }
}
