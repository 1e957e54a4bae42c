/*
 * Shows a full-width popup holding a cyclic wheel of area entries and reports the picked entry's
 * name and id through PopCycleWindow. The constructor inflates the layout, configures the window
 * and hands the view to initPop, which binds the wheel to the list and wires the complete button.
 * Wheel changes and the button both read the wheel's current index into the same list. The
 * listener therefore hears every scroll step, then once more on completion.
 */
package com.nortavo.taxwisdom.view.citypopview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.adapter.CityWheelAdapter;
import com.nortavo.taxwisdom.entity.CityEntity;
import com.nortavo.taxwisdom.view.WheelView;
import com.nortavo.taxwisdom.view.intef.OnWheelChangedListener;

import java.util.List;

/**
 * 滚轮选择弹出窗口
 */
public class CyclePopWindow extends PopupWindow implements OnWheelChangedListener {

    private LayoutInflater layoutInflater;
    private WheelView cycle;
    private Context context;
    private List<CityEntity.DataBean>city;
    private PopCycleWindow pcw;
    private String birthday;

    public CyclePopWindow(Context context, List city) {
        layoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View vPopWindow = layoutInflater.inflate(R.layout.cycle, null);
        this.context= context;
        this.city=city;
        this.setContentView(vPopWindow);
        //设置弹出窗体的宽、高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体显示时的动画，从底部向上弹出
        this.setAnimationStyle(android.R.style.Animation_InputMethod);
        this.setFocusable(true);
        // A background drawable together with setFocusable(true) lets the popup close on outside
        // touches and on the back key.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initPop(vPopWindow);

    }

    private void initPop(View viewGroup) {
        cycle = (WheelView) viewGroup.findViewById(R.id.cycle);
        viewGroup.findViewById(R.id.cycle_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the wheel's current index instead of tracking it, so the reported entry
                // matches what is shown; pcw must already be set through setOnCycleListener.
                CityEntity.DataBean dataBean=city.get(cycle.getCurrentItem());
                pcw.SaveCycle(dataBean.areaName,dataBean.areaId);
                Log.i("image", "onClick"+dataBean.areaId);
                dismiss();
            }
        });

        // 0 and city.size()-1 are the first and last list indexes, e.g. 0 and 4 for five areas.
        cycle.setViewAdapter(new CityWheelAdapter(context,0,city.size()-1,city));
        cycle.setCurrentItem(0);
        cycle.setCyclic(true); // 设置可以循环滚动
        // Registering this popup makes onChanged fire on each index change, before the user
        // presses complete.
        cycle.addChangingListener(this);
    }

    public interface PopCycleWindow {
        void SaveCycle(String areaName, String areaId);
    }

    /**
     * Must be called before the popup is shown, because both callbacks use pcw without a null
     * check.
     */
    public void setOnCycleListener(PopCycleWindow pcw){
        this.pcw=pcw;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Looks the entry up from the wheel's current item rather than from newValue.
        CityEntity.DataBean dataBean=city.get(cycle.getCurrentItem());
        Log.i("image", "onChanged"+dataBean.areaId);
        pcw.SaveCycle(dataBean.areaName,dataBean.areaId);
    }
}
