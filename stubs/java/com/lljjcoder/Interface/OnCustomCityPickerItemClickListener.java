/* Stand-in for lljjcoder citypicker's OnCustomCityPickerItemClickListener, written from this app's calls; not the library's code. */
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

public interface OnCustomCityPickerItemClickListener {
    /** The chosen province, city and district. */
    void onSelected(CustomCityData province, CustomCityData city, CustomCityData district);
}
