// Stand-in for the city picker's listener (com.liji.citypickerview, lljjcoder), which is not served by
// Maven Central.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {

    /** "确定": the province, city and district shown in the three columns. */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    /** "取消". */
    void onCancel();
}
