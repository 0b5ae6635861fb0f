// Stand-in for the city picker (com.liji.citypickerview, lljjcoder), which is not served by Maven
// Central. A plain AlertDialog with three NumberPicker columns (province, city, district) over the
// small region table below, instead of the library's wheel views and its JSON of every region.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

/**
 * showCityPicker builds new columns on every call. It preselects the configured province when a
 * name matches (else the first), plus the first city and district. Changing the province resets
 * both lower columns, and changing the city refills the districts. 确定 turns the three indices back
 * into beans through the same arrays.
 */
public class CityPickerView {

    // 地区表: 省, 省下的市, 市下的区
    private static final String[] PROVINCES = {"北京", "上海", "广东", "浙江"};
    private static final String[][] CITIES = {
            {"北京市"},
            {"上海市"},
            {"广州市", "深圳市", "珠海市"},
            {"杭州市", "宁波市"},
    };
    private static final String[][][] DISTRICTS = {
            {{"东城区", "西城区", "朝阳区"}},
            {{"黄浦区", "徐汇区", "浦东新区"}},
            {{"越秀区", "天河区", "海珠区"}, {"福田区", "南山区", "罗湖区"}, {"香洲区", "斗门区", "金湾区"}},
            {{"上城区", "西湖区", "滨江区"}, {"海曙区", "江北区", "鄞州区"}},
    };

    private Context mContext;
    private CityConfig mConfig;
    private OnCityItemClickListener mListener;

    public CityPickerView() {
    }

    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        final NumberPicker province = new NumberPicker(mContext);
        final NumberPicker city = new NumberPicker(mContext);
        final NumberPicker district = new NumberPicker(mContext);

        int p = 0;
        for (int i = 0; i < PROVINCES.length; i++) {
            if (mConfig != null && PROVINCES[i].equals(mConfig.getDefaultProvinceName())) {
                p = i;
            }
        }
        fill(province, PROVINCES, p);
        fill(city, CITIES[p], 0);
        fill(district, DISTRICTS[p][0], 0);

        province.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(city, CITIES[newVal], 0);
            fill(district, DISTRICTS[newVal][0], 0);
        });
        city.setOnValueChangedListener((picker, oldVal, newVal) ->
                fill(district, DISTRICTS[province.getValue()][newVal], 0));

        LinearLayout columns = new LinearLayout(mContext);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        columns.addView(province, lp);
        columns.addView(city, new LinearLayout.LayoutParams(lp));
        columns.addView(district, new LinearLayout.LayoutParams(lp));

        new AlertDialog.Builder(mContext)
                .setTitle("选择城市")
                .setView(columns)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (mListener != null) {
                        int pi = province.getValue();
                        int ci = city.getValue();
                        mListener.onSelected(new ProvinceBean(PROVINCES[pi]), new CityBean(CITIES[pi][ci]),
                                new DistrictBean(DISTRICTS[pi][ci][district.getValue()]));
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onCancel();
                    }
                })
                .show();
    }

    /** Swaps a column's names; the old ones are cleared first so the range never outgrows the array. */
    private static void fill(NumberPicker picker, String[] names, int value) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }
}
