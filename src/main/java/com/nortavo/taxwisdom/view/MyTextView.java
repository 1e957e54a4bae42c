/*
 * Builds a two-part text line, a type label and a content label, each with its own text, color and
 * size taken from XML attributes. The constructor reads the attributes into fields, inflates
 * my_text_view into this layout and lets initView apply them to the two child TextViews. After
 * construction, setContext_text changes only the content label.
 */
package com.nortavo.taxwisdom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.utils.DensityUtils;

public class MyTextView extends RelativeLayout {
    /**
     * The constructor always overwrites these starting values. The texts become the attribute or
     * the empty string, and each color field serves as the getColor fallback when its attribute is
     * absent.
     */
    private String type_text = " ";
    private String context_text = " ";
    private int text_type_color = 0xff616161;
    private int text_context_color = 0xff616161;
    private float text_type_size;
    private float text_context_size;
    private TextView text_type;
    private TextView text_context;

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                R.styleable.MyTextView);
        type_text = (String) a.getText(R.styleable.MyTextView_type_text);
        if (type_text == null) {
            type_text = "";
        }
        context_text = (String) a.getText(R.styleable.MyTextView_context_text);
        if (context_text == null) {
            context_text = "";
        }
        text_type_color = a.getColor(R.styleable.MyTextView_type_text_color, text_type_color);
        text_context_color = a.getColor(R.styleable.MyTextView_context_text_color, text_context_color);
        // Both sizes are pixel dimensions that default to DensityUtils.sp2px of 10.
        text_type_size = a.getDimension(R.styleable.MyTextView_type_text_size, DensityUtils.sp2px(getContext(), 10));
        text_context_size = a.getDimension(R.styleable.MyTextView_context_text_size, DensityUtils.sp2px(getContext(), 10));
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.my_text_view, this);
        initView();
        a.recycle();
    }

    private void initView() {
        text_type = (TextView) findViewById(R.id.my_text_type);
        // The sizes are passed back through px2sp because TextView.setTextSize(float) takes
        // scaled-pixel units.
        text_type.setTextSize(DensityUtils.px2sp(getContext(), text_type_size));
        text_type.setText(type_text);
        text_type.setTextColor(text_type_color);
        text_context = (TextView) findViewById(R.id.my_text_context);
        text_context.setTextSize(DensityUtils.px2sp(getContext(), text_context_size));
        text_context.setText(context_text);
        text_context.setTextColor(text_context_color);
    }

    public String getContext_text() {
        return context_text;
    }

    public void setContext_text(String contextText) {
        // Keeps the field and the visible label the same, so getContext_text returns what is
        // displayed.
        this.context_text = contextText;
        text_context.setText(contextText);
    }
}
