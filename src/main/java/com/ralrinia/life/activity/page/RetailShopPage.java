/*
 * Shows a pull-down list of shops with three filter popups for city, type and sort order, and
 * sends a new data request whenever a filter changes. initUI finds the views, inflates the popup
 * contents and opens the preferences editor. initManager builds the popups, adapters and click
 * handlers from those views, and initState relies on the adapters, so the three must run in that
 * order. ShowAcitivityUI takes the loaded result, fills the shop list and city options, and
 * settles the pull-down state. Each chosen filter label is saved in the "login_name" preferences
 * so initState can restore it, and updatedata sends all three current filter values together.
 */
package com.ralrinia.life.activity.page;

import android.app.ActionBar;
import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.base.hkw.cache.ImageCache;
import com.project.hkw.model.MerchantGroup;
import com.project.hkw.model.Restaurant;
import com.project.hkw.util.ScreenAdapter;
import com.tool.hkw.listview.PullDownListener;
import com.tool.hkw.listview.PullDownView;
import com.ralrinia.life.R;
import com.ralrinia.life.activitycard.ActivityCard1;
import com.ralrinia.life.activity.base.BaseTabChildView;
import com.ralrinia.life.activity.common.PopupHelper;
import com.ralrinia.life.activity.home.adapter.WindowOptionAdapter;
import com.ralrinia.life.activity.page.adapter.RetailShopAdapter;
import com.ralrinia.life.model.show.RetailShopListTask;
import com.ralrinia.life.operator.operate.RegisterInfoOperator;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab child page: the base class supplies findViewById, getContext, GotoOtherActivity and
 * adduseroperate, which this page uses for views, navigation and requests.
 */
public class RetailShopPage extends BaseTabChildView implements View.OnClickListener {

    private TextView mTextCommTitleid;
    private ImageView mImageBack;
    private ImageView mCommSearch;

    /**
     * Empty-state text, made visible only when a load returns no shops.
     */
    private TextView mShowNOData;

    /**
     * The three filter labels open their popups when clicked, and their text shows the current
     * choice.
     */
    TextView mTextCitySelect;
    TextView mTextTypeSelet;
    TextView mTextIntelligenSelet;

    private RetailShopAdapter mRetailShopAdapter;

    /**
     * Shows each popup in its own style: plain, drop-down or focusable.
     */
    private PopupHelper mAppPopWincow;

    /**
     * Built in initManager over the views inflated in initUI, and created non-focusable.
     */
    private PopupWindow mPopWindowCity;
    private PopupWindow mPopWindowType;
    private PopupWindow mPopWindowOrder;

    private View mViewcity;
    private View mViewtype;
    private View mVieworder;

    /**
     * mListView is taken from this container, and its header row shifts item positions by one.
     */
    PullDownView pullDownView;
    private ListView mListView;
    public ListView retailshop_view;
    public ListView retailshop_view_type;
    public ListView retailshop_view_Order;

    private int mJugdeCity = 0;
    private int mJugdeType = 0;
    private int mJugdeOrder = 0;

    public WindowOptionAdapter adapter;
    WindowOptionAdapter typeadapter;
    WindowOptionAdapter orderadapter;

    /******取用户选挣的城市的*********************/
    private SharedPreferences mySharedPreferences;

    SharedPreferences.Editor editor;

    /**
     * Raw list of Restaurant objects from the last load, which the shop-list click handler indexes
     * into.
     */
    ArrayList mRetailShopList;
    /**
     * Rebuilt on every load: index 0 is the loaded city's own name, followed by each group name.
     */
    public List list_city;
    public List list_Style;
    public List list_order;

    /**
     * Filter values sent by updatedata. A null city or type means no filter. mOrderName briefly
     * holds the display title before changeOrder replaces it with the sort key in mEnglisth.
     */
    String mCityname = null;
    String mTypeName = null;
    String mOrderName = null;
    String mEnglisth = null;

    public RetailShopPage(int url, List _data, Activity activity, ImageCache mCache, float Xpro, float Ypro) {
        super(url, _data, activity, mCache, Xpro, Ypro);
    }

    /**
     * Closes all three popups whether or not they are showing and clears the flags. Each selection
     * handler calls it after updatedata.
     */
    public void CommDissWindow() {
        mPopWindowCity.dismiss();
        mPopWindowType.dismiss();
        mPopWindowOrder.dismiss();
        mJugdeCity = 0;
        mJugdeType = 0;
        mJugdeOrder = 0;
    }

    /**
     * Handles entries in order and stops at the first one whose showdata is null, skipping any
     * entries after it. A card with a non-empty redirect key navigates away and does not render.
     */
    @Override
    public void ShowAcitivityUI(ActivityDataList mActivitydatalist) {
        for (BaseActivityShowData base : (List<BaseActivityShowData>) mActivitydatalist.Datalist) {
            BaseActivityData mdata = base.showdata;
            if (mdata == null) {
                break;
            }
            if (mdata instanceof ActivityCard1) {
                ActivityCard1 _data = (ActivityCard1) mdata;
                if (_data.TrantoOtherActivitykey.length() > 0) {
                    GotoOtherActivity(_data.TrantoOtherActivitykey, _data.TrantoOtherActivityDatamark);
                } else {

                    if (_data.showdata != null) {
                        RetailShopListTask Mtasdata = (RetailShopListTask) _data.showdata;

                        // With no saved page city, it stores the loaded city name and leaves the
                        // label unchanged. A saved city equal to the home-page city shows the
                        // all-cities label, and any other saved city shows that name.
                        SharedPreferences marry = getContext().getSharedPreferences("login_name", getContext().MODE_PRIVATE);
                        String CurrentCityName = marry.getString("pagecityname", "");
                        String HomePageCityName = marry.getString("citynamehome", "");
                        if (CurrentCityName == null || CurrentCityName.equals("")) {
                            editor.putString("pagecityname", Mtasdata.cityName);
                            editor.commit();
                        } else if (CurrentCityName.equals(HomePageCityName)) {//当前城市==首页城市
                            mTextCitySelect.setText("全部");
                        } else {
                            mTextCitySelect.setText(CurrentCityName);
                        }

                        // Replaces, rather than appends to, the adapter's data with this load's
                        // shops.
                        mRetailShopList = Mtasdata.shops;
                        mRetailShopAdapter.obtionRetailList(mRetailShopList);

                        Boolean hasmore = Mtasdata.hasMore;
                        ArrayList citylist = Mtasdata.cities;
                        // Example: cityName "A" with two groups "B" and "C" gives the options [A,
                        // B, C], so tapping A sends no city filter.
                        list_city = new ArrayList();
                        list_city.add(Mtasdata.cityName);
                        if (citylist != null) {
                            for (int i = 0; i < citylist.size(); i++) {
                                MerchantGroup mg = (MerchantGroup) citylist.get(i);
                                list_city.add(mg.groupName);
                            }
                        }
                        adapter.setItems(list_city);

                        // A non-empty list with hasMore set hides the footer, and without it shows
                        // the footer. An empty list shows the no-data text and hides the footer.
                        if (mRetailShopList.size() > 0) {
                            if (hasmore) {
                                mShowNOData.setVisibility(View.GONE);
                                pullDownView.setHideFooter();
                            } else {
                                mShowNOData.setVisibility(View.GONE);
                                pullDownView.setShowFooter();
                            }
                        } else {
                            mShowNOData.setVisibility(View.VISIBLE);
                            pullDownView.setHideFooter();
                        }
                        // Signals all three completions, so whichever of load-more, refresh or
                        // first load was pending is ended.
                        pullDownView.notifyDidMore();
                        pullDownView.notifyDidRefresh();
                        pullDownView.notifyDidLoad();
                    }
                }
            }
        }
    }

    /**
     * Maps a sort title to the request key. For example, "人均最低" gives "avgPayasc" and the first
     * entry gives "". A title not in the list leaves mOrderName unchanged and returns it.
     */
    public String changeOrder(String title) {
        if (title.equals("智能排序")) {
            mOrderName = "";
        } else if (title.equals("服务优先")) {
            mOrderName = "avgServer";
        } else if (title.equals("环境优先")) {
            mOrderName = "avgEnvironment";
        } else if (title.equals("品类最多")) {
            mOrderName = "avgGoods";
        } else if (title.equals("人均最高")) {
            mOrderName = "avgPay";
        } else if (title.equals("人均最低")) {
            mOrderName = "avgPayasc";
        } else if (title.equals("人气最高")) {
            mOrderName = "merchantCount";
        } else if (title.equals("评分最高")) {
            mOrderName = "favorableRate";
        }
        return mOrderName;
    }

    @Override
    public void initManager() {
        // Needs mViewcity, mViewtype and mVieworder from initUI, because the popups wrap those
        // views.
        mAppPopWincow = new PopupHelper();
        mPopWindowCity = new PopupWindow(mViewcity, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, false);
        mPopWindowType = new PopupWindow(mViewtype, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, false);
        mPopWindowOrder = new PopupWindow(mVieworder, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, false);

        adapter = new WindowOptionAdapter(getContext());
        retailshop_view.setAdapter(adapter);
        typeadapter = new WindowOptionAdapter(getContext());
        retailshop_view_type.setAdapter(typeadapter);
        orderadapter = new WindowOptionAdapter(getContext());
        retailshop_view_Order.setAdapter(orderadapter);

        // Fixed type options: index 0 is the no-filter entry, so the click handler maps it to
        // null.
        String[] liststyle = new String[] {"全部类型", "网上药店", "药店", "牙科诊疗", "中医保健", "体检", "疗养", "便捷医疗"};
        list_Style = new ArrayList();
        for (int i = 0; i < liststyle.length; i++) {
            list_Style.add(liststyle[i]);
        }

        String[] listorder = new String[] {"智能排序", "服务优先", "环境优先", "品类最多", "人均最高", "人均最低", "人气最高", "评分最高"};
        list_order = new ArrayList();
        for (int i = 0; i < listorder.length; i++) {
            list_order.add(listorder[i]);
        }

        // Saves the chosen name even at position 0, which is the loaded city itself, so initState
        // can later compare it with the home-page city.
        retailshop_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {//城市

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mTextCitySelect.setText((CharSequence) list_city.get(position));
                editor.putString("pagecityname", (String) list_city.get(position));
                editor.commit();
                if (position == 0) {
                    mCityname = null;
                } else {
                    mCityname = (String) list_city.get(position);
                }
                updatedata();
                CommDissWindow();
            }
        });

        retailshop_view_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {//类型

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Re-supplies the list with the tapped index so the popup marks the new choice.
                typeadapter.setItemsWithSelection(list_Style, position);
                mTextTypeSelet.setText((CharSequence) list_Style.get(position));
                editor.putString("pagetypename", (String) list_Style.get(position));
                editor.commit();
                if (position == 0) {
                    mTypeName = null;
                } else {
                    mTypeName = (String) list_Style.get(position);
                }
                updatedata();
                CommDissWindow();
            }
        });

        retailshop_view_Order.setOnItemClickListener(new AdapterView.OnItemClickListener() {//智能

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saves the display title so initState can restore the label, while the request
                // uses the mapped key.
                orderadapter.setItemsWithSelection(list_order, position);
                mTextIntelligenSelet.setText((CharSequence) list_order.get(position));
                editor.putString("pageordername", (String) list_order.get(position));
                editor.commit();

                mOrderName = (String) list_order.get(position);
                // changeOrder also overwrites mOrderName with the key, so both fields end up
                // holding the key.
                mEnglisth = changeOrder(mOrderName);

                updatedata();
                CommDissWindow();
            }
        });

        // Shop list adapter: ShowAcitivityUI fills it after each load.
        mRetailShopAdapter = new RetailShopAdapter(getContext());
        mListView.setAdapter(mRetailShopAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is offset by one for the pull-down header row
                Restaurant mrestaurant = (Restaurant) mRetailShopList.get(position - 1);
                // Opens the detail screen for the tapped shop's rsId.
                GotoOtherActivity("AKEY_ConMedical_Detail", mrestaurant.rsId);
            }
        });

    }

    @Override
    public void initState() {
        mTextCommTitleid.setText("网点列表");
        mCommSearch.setVisibility(View.GONE);

        typeadapter.setItemsWithSelection(list_Style, 0);
        orderadapter.setItemsWithSelection(list_order, 0);

        SharedPreferences mmySharedPreferences = getContext().getSharedPreferences("login_name", getContext().MODE_PRIVATE);
        String HomePageCityName = mmySharedPreferences.getString("citynamehome", "");
        String CurrentCityName = mmySharedPreferences.getString("pagecityname", "");
        String mTypesName = mmySharedPreferences.getString("pagetypename", "");
        String mOrdersName = mmySharedPreferences.getString("pageordername", "");

        if (CurrentCityName != null && !CurrentCityName.equals("")) {
            if (CurrentCityName.equals(HomePageCityName)) {//当前城市==首页城市
                mTextCitySelect.setText("全部");
            } else
                mTextCitySelect.setText(CurrentCityName);
        }
        if (mTypesName != null && !mTypesName.equals("")) {
            mTextTypeSelet.setText(mTypesName);
        }

        if (mOrdersName != null && !mOrdersName.equals("")) {
            mTextIntelligenSelet.setText(mOrdersName);
        }

    }

    @Override
    public void initUI(View root) {
        View view = findViewById(R.id.mainpage_retial_root);
        ScreenAdapter.adaptTree(view);

        mImageBack = (ImageView) findViewById(R.id.comm_back);
        mCommSearch = (ImageView) findViewById(R.id.comm_search);
        mTextCommTitleid = (TextView) findViewById(R.id.comm_titleid);

        mTextCitySelect = (TextView) findViewById(R.id.mainpage_city_select);
        mTextTypeSelet = (TextView) findViewById(R.id.mainpage_type_selet);
        mTextIntelligenSelet = (TextView) findViewById(R.id.mainpage_intelligent_selet);

        mShowNOData = (TextView) findViewById(R.id.show_no_data);

        pullDownView = (PullDownView) findViewById(R.id.mainpage_retailview_shop_list);
        // The hosting context is cast to PullDownListener, so it must implement that interface or
        // this line throws a ClassCastException.
        pullDownView.setOnPullDownListener((PullDownListener) getContext());
        mListView = pullDownView.getListView();

        mTextCommTitleid.setOnClickListener(this);
        mImageBack.setOnClickListener(this);
        mTextCitySelect.setOnClickListener(this);
        mTextTypeSelet.setOnClickListener(this);
        mTextIntelligenSelet.setOnClickListener(this);

        // All three popup layouts hold a list with the id retailshop_view. The background alpha of
        // 100 out of 255 makes the overlay translucent.
        mViewcity = LayoutInflater.from(getContext()).inflate(R.layout.retailshop_city_popwindow_two, null);
        retailshop_view = (ListView) mViewcity.findViewById(R.id.retailshop_view);
        mViewcity.getBackground().setAlpha(100);
        mViewtype = LayoutInflater.from(getContext()).inflate(R.layout.retailshop_city_popwindow_twotype, null);
        retailshop_view_type = (ListView) mViewtype.findViewById(R.id.retailshop_view);
        mViewtype.getBackground().setAlpha(100);
        mVieworder = LayoutInflater.from(getContext()).inflate(R.layout.retailshop_city_popwindow_twoorder, null);
        retailshop_view_Order = (ListView) mVieworder.findViewById(R.id.retailshop_view);
        mVieworder.getBackground().setAlpha(100);

        // The same "login_name" file is read in initState and ShowAcitivityUI, and this editor
        // writes the page's saved filters to it.
        mySharedPreferences = getContext().getSharedPreferences("login_name", getContext().MODE_PRIVATE);
        editor = mySharedPreferences.edit();

    }

    /**
     * Each filter label opens its own popup in a different display mode. The back icon and the
     * title both return to the home page with the mark "0".
     */
    @Override
    public void onClick(View v) {

        if (v == mTextCitySelect) {
            mAppPopWincow.showPopup(mTextCitySelect, mPopWindowCity);
        } else if (v == mTextTypeSelet) {
            mAppPopWincow.showDropDownPopup(mTextTypeSelet, mPopWindowType);
        } else if (v == mTextIntelligenSelet) {
            mAppPopWincow.showFocusablePopup(mTextIntelligenSelet, mPopWindowOrder);
        } else if (v == mImageBack) {
            GotoOtherActivity("AKEY_HomePage", "0");
        } else if (v == mTextCommTitleid) {
            GotoOtherActivity("AKEY_HomePage", "0");
        }
    }

    /**
     * Builds a new operator on every call from all three current filters, so changing one filter
     * keeps the other two. The city goes into serialNo, the type into code, and the sort key into
     * title.
     */
    public void updatedata() {
        RegisterInfoOperator mInfoOperator = new RegisterInfoOperator();
        try {
            mInfoOperator.serialNo = mCityname;
            mInfoOperator.code = mTypeName;
            mInfoOperator.title = mEnglisth;
        } catch (Exception e) {
        }
        adduseroperate(mInfoOperator);

    }
}
