/*
 * Lets the user pick a city from a letter-indexed list with a search box. ShowAcitivityUI stores
 * the city groups from a CityListCacheTask and calls refreshCityList. That method filters the
 * groups by the current keyword, turns each one into a CityEntry with an upper-case index letter,
 * and installs a new CityListAdapter. The keyword starts empty and is package-visible, as are
 * refreshCityList and the editor. The search watcher attached in initViews and the item listener
 * both receive this activity.
 */
package com.ralrinia.life.activity.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.project.hkw.model.MerchantGroup;
import com.project.hkw.selectcity.CityEntry;
import com.project.hkw.selectcity.CityListAdapter;
import com.project.hkw.selectcity.LetterListView;
import com.project.hkw.selectcity.PinyinHelper;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activitycard.ActivityCard15;
import com.ralrinia.life.model.show.CityListCacheTask;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 作用: 城市选择
 */
public class HomeSelectCityActivity extends TitledActivity {
    private TextView titleText;


    EditText searchEdit;
    private LetterListView cityListView;
    private CityListAdapter cityAdapter;
    private ArrayList<MerchantGroup> cityList;
    private PinyinHelper pinyinHelper;
    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * An empty keyword means no filtering, so the first refresh shows every city.
     */
    String keyword = "";

    AdapterView.OnItemClickListener itemClickListener = new CitySelectItemListener(this);

    private TextWatcher searchWatcher = new CitySearchWatcher(this);

    //筛选城市
    private List getFilteredCities() {
        // With an empty keyword every city is copied. Otherwise a city matches if its name
        // contains the keyword, or if the keyword equals the first pinyin letter in its returned
        // or upper case. For example, keyword b or B matches names whose pinyin starts with b. A
        // keyword longer than one character can only match by name, and a null cityList gives an
        // empty result.
        List<MerchantGroup> filterCities = new ArrayList<MerchantGroup>();

        if (cityList != null) {
            if (keyword.length() == 0) {
                filterCities.addAll(cityList);
            } else {
                for (int i = 0; i < cityList.size(); i++) {
                    MerchantGroup city = cityList.get(i);
                    String pinyin = PinyinHelper.toPinyin(city.groupName);
                    String letter = pinyin.substring(0, 1);
                    String name = PinyinHelper.normalize(city.groupName);
                    if (city.groupName.indexOf(keyword) >= 0) {
                        filterCities.add(city);
                    } else if (letter.equals(keyword) || letter.toUpperCase().equals(keyword)) {
                        filterCities.add(city);
                    }
                }
            }
        }

        return filterCities;
    }

    final void refreshCityList() {
        List<MerchantGroup> cities = getFilteredCities();

        List<CityEntry> tmpList = new ArrayList<CityEntry>();
        pinyinHelper = new PinyinHelper();
        for (int i = 0; i < cities.size(); i++) {
            CityEntry city = new CityEntry();
            MerchantGroup city1 = cities.get(i);
            String s = city1.groupName;
            city.setId(city1.groupId);
            city.setType("2");
            city.setName(s);
            // The index letter is the upper-cased first pinyin character, the same letter the
            // filter compares against.
            city.setLetter(PinyinHelper.toPinyin(s).substring(0, 1).toUpperCase());
            tmpList.add(city);
        }

        // Each refresh replaces the adapter rather than updating it, so the item listener is set
        // on the list again as well.
        cityAdapter = new CityListAdapter(this, tmpList);
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void ShowAcitivityUI(ActivityDataList list) {
        for (BaseActivityShowData basedata : list.Datalist) {
            BaseActivityData acdata = basedata.showdata;
            if (acdata == null) {
                // A null showdata stops the loop, so later entries are not read.
                break;
            }
            if (acdata instanceof ActivityCard15) {
                ActivityCard15 acd = (ActivityCard15) acdata;
                // A redirect key sends the user to another activity and skips this card's city
                // data.
                if (acd.TrantoOtherActivitykey.length() > 0) {
                    this.GotoOtherActivity(acd.TrantoOtherActivitykey, acd.TrantoOtherActivityDatamark);
                    continue;
                }
                if (acd.showdata != null) {
                    CityListCacheTask itemtask = (CityListCacheTask) acd.showdata;
                    // The stored list is kept, so later keyword changes can refilter it without
                    // new data.
                    cityList = itemtask.cities;
                    refreshCityList();
                }
            }
        }
    }

    @Override
    public void initViews() {
        ScreenAdapter.adaptTree(this.findViewById(R.id.health_nursing_detail_root));
        titleText = (TextView) findViewById(R.id.comm_titleid);
        cityListView = (LetterListView) findViewById(R.id.home_select_city);
        searchEdit = (EditText) findViewById(R.id.selecct_city_edit);
        searchEdit.addTextChangedListener(searchWatcher);

    }

    @Override
    public void initData() {
        // The list starts with an adapter over a null list until city data arrives.
        cityAdapter = new CityListAdapter(this, null);
        cityListView.setAdapter(cityAdapter);
    }

    @Override
    public void initEvents() {
        titleText.setText("城市选择");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_nursing_detail);
        // Preferences and their editor are opened once here, before any view setup that depends on
        // them runs.
        prefs = getSharedPreferences("login_name", MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }
}
