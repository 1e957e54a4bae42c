package com.nortavo.taxwisdom.adapter;

import android.content.Context;

import com.nortavo.taxwisdom.entity.CityEntity;

import java.util.List;

/**
 * Row count comes from the inclusive range minValue..maxValue, not from the list size. The list
 * must therefore hold at least maxValue - minValue + 1 entries, and row i shows
 * cities.get(i).areaName; without a list, row i shows the number minValue + i.
 */
public class CityWheelAdapter extends AbstractWheelTextAdapter {
	public static final int DEFAULT_MAX_VALUE = 9;

	private static final int DEFAULT_MIN_VALUE = 0;

	private int minValue;
	private int maxValue;
	private List<CityEntity.DataBean> cities;

	public CityWheelAdapter(Context context) {
		this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
	}
	public CityWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}


	public CityWheelAdapter(Context context, int minValue, int maxValue,List<CityEntity.DataBean> cities) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.cities = cities;
	}

	@Override
	public CharSequence getItemText(int index) {
		String value = null;
		// An index outside 0..count-1 yields null text.
		if (index >= 0 && index < getItemsCount()) {
			int itemValue = minValue + index;
				value = cities != null ? cities.get(index).areaName : Integer.toString(itemValue);
		}
		return value;
	}
	@Override
	public int getItemsCount() {
		// Inclusive range: min 0 and max 9 give 10 rows.
		return maxValue - minValue + 1;
	}
}
