/*
 * Text watcher for the city search box that passes every edit to its activity.
 */
package com.ralrinia.life.activity.home;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 城市搜索: 输入变化时按关键字重新筛选城市列表
 */
class CitySearchWatcher implements TextWatcher {

    final HomeSelectCityActivity activity;

    CitySearchWatcher(HomeSelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged acts: once per edit it stores the whole current text as the
        // keyword and then asks the activity to refresh its city list.
        activity.keyword = s.toString();
        activity.refreshCityList();
    }
}
