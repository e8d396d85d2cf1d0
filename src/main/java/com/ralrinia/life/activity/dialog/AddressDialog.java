/*
 * Lets the user pick a province, city and district on three linked wheels and shows the result as
 * the recipient address. The constructor inflates the layout and wires the title and the expand
 * row. onCreate attaches the view, finds the wheels, binds listeners, then parses the bundled
 * province XML into name maps and fills the wheels. A change on one wheel rebuilds the wheels
 * below it and updates the shared selected names and district code. The confirm button copies the
 * selection into the address text and collapses the picker.
 */
package com.ralrinia.life.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.hkw.util.ScreenAdapter;
import com.region.data.model.City;
import com.region.data.model.District;
import com.region.data.model.Province;
import com.region.data.parser.ProvinceXmlHandler;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.mine.MySupplementCardUpdatelActivity;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class AddressDialog extends Dialog implements OnWheelChangedListener
{
	/**
	 * cityMap maps a province name to its city names, districtMap maps a city name to its district
	 * names, and districtCodeMap maps a city name and district name pair to its code. Keys are
	 * names, so a repeated name overwrites the earlier entry.
	 */
	protected Map					cityMap			= new HashMap(), districtMap = new HashMap(), districtCodeMap = new HashMap();	// 存放city的map
	/**
	 * Only selectedDistrict and selectedDistrictCode start as empty strings. selectedProvince and
	 * selectedCity stay null until loadProvinceData or updateCities sets them.
	 */
	protected String				selectedProvince, selectedCity, selectedDistrict = "", selectedDistrictCode = "";	// 选中的省、市、区

	/**
	 * Filled by loadProvinceData in XML order, so a province wheel index points straight into this
	 * array.
	 */
	protected String[]				provinceNames;											// 所有省份名称

	private View					contentView;
	Button							confirmButton;
	private TextView				titleView;
	private TextView				addressView;
	private RelativeLayout			moreLayout;
	LinearLayout					selectLayout;
	/**
	 * This listener reads confirmButton, selectLayout and activity from this dialog, so those
	 * fields are package-private.
	 */
	View.OnClickListener			clickListener	= new AddressMoreClickListener(this);
	/**
	 * Set through setActivity. The expand-row listener fetches the input method service from it,
	 * so it must be set before that row is tapped.
	 */
	MySupplementCardUpdatelActivity	activity;

	public AddressDialog(Context context, int theme)
	{
		super(context, theme);
		contentView = LayoutInflater.from(context).inflate(R.layout.activity_supplement_adress, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.supp_select_adress));

		titleView = (TextView) contentView.findViewById(R.id.comm_titleid);
		addressView = (TextView) contentView.findViewById(R.id.detail_province_city_area);
		moreLayout = (RelativeLayout) contentView.findViewById(R.id.supp_select_adressmore);
		selectLayout = (LinearLayout) contentView.findViewById(R.id.supp_selectprovicearera);
		titleView.setText("收件地址");

		moreLayout.setOnClickListener(clickListener);
		// Tapping the title dismisses the whole dialog.
		titleView.setOnClickListener(new AddressTitleDismissListener(this));
	}
	
    private WheelView provinceWheel;//省
    private WheelView cityWheel;//市
    private WheelView districtWheel;//区
    
    /**
     * 找出UI视图
     */
    private void findViews() {
        // These calls use the dialog's own findViewById, which searches the window content. The
        // wheels can therefore only be found after onCreate has called setContentView.
        provinceWheel = (WheelView) findViewById(R.id.id_province);
        cityWheel = (WheelView) findViewById(R.id.id_city);
        districtWheel = (WheelView) findViewById(R.id.id_district);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
    }

    /**
     * 给滚轮控件添加事件
     */
    private void bindListeners() {
        // All three wheels report to the same onChanged, which tells them apart by comparing
        // references.
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        confirmButton.setOnClickListener(new AddressConfirmClickListener(this));
    }

    /**
     * 初始化滚轮
     */
    private void setupWheels() {
        // The data must load before the province adapter is built, because loadProvinceData is
        // what creates provinceNames.
        loadProvinceData();
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), provinceNames));// 添加省份选择器适配器
        
        provinceWheel.setVisibleItems(7);// 设置省份选择器行数
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        
        // 初始化市、区数据
        updateCities();
        // updateCities already ends by calling updateDistricts, so this call rebuilds the district
        // wheel a second time from the same city index.
        updateDistricts();
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateDistricts() {
        // Reads the city from the current city index. The district wheel and the selected district
        // are always reset to the first item.
        final int pCurrent = cityWheel.getCurrentItem();
        // For example, if the selected province maps to {A, B, C} and the city wheel is at index
        // 1, selectedCity becomes B.
        selectedCity = ((String[]) cityMap.get(selectedProvince))[pCurrent];//获取选中市
        String[] areas = (String[]) districtMap.get(selectedCity);
        // A missing or empty district list becomes a single empty row, so the wheel still has one
        // item and areas[0] exists.
        if (areas == null || areas.length == 0) areas = new String[] {""};
        districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), areas));
        districtWheel.setCurrentItem(0);
        selectedDistrict = areas[0];
        // The lookup uses the same city_district key that loadProvinceData builds. The map returns
        // null if no entry matches.
        selectedDistrictCode = (String) districtCodeMap.get(selectedCity + "_" + selectedDistrict);
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        int pCurrent = provinceWheel.getCurrentItem();
        // The province wheel index maps straight into provinceNames.
        selectedProvince = provinceNames[pCurrent];
        String[] cities = (String[]) cityMap.get(selectedProvince);
        // A province with no entry in cityMap gets a single empty row.
        if (cities == null) cities = new String[] {""};
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(getContext(), cities));
        // The city wheel is reset to 0 before updateDistricts, so that call reads the first city
        // of the newly chosen province.
        cityWheel.setCurrentItem(0);
        updateDistricts();
    }
    
	/**
	 * 显示选中的地址并收起选择器
	 */
	final void showSelectedAddress()
	{
		// The three names are joined with two spaces. For example, province P, city C and district
		// D show as "P  C  D".
		addressView.setText(selectedProvince + "  " + selectedCity + "  " + selectedDistrict);
		// Hiding the wheels and the confirm button returns the dialog to the collapsed state,
		// which the expand row can open again.
		selectLayout.setVisibility(View.GONE);
		confirmButton.setVisibility(View.GONE);
	}

	/**
	 * 解析省市区的XML数据
	 */
	protected void loadProvinceData()
	{
		AssetManager asset = this.getContext().getAssets();
		try
		{
			// Reads the bundled province_data.xml asset and parses it with a SAX handler into
			// Province, City and District objects.
			InputStream input = asset.open("province_data.xml");
			// 创建一个解析xml的工厂对象
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser parser = spf.newSAXParser();
			ProvinceXmlHandler handler = new ProvinceXmlHandler();
			parser.parse(input, handler);
			input.close();
			// 获取解析出来的数据
			List<Province> provinceList = handler.getDataList();

			// 初始化默认选中的省、市、区
			if (provinceList != null && !provinceList.isEmpty())
			{
				// The defaults are the first province, its first city and that city's first
				// district. These match every wheel sitting at position 0 before any scrolling.
				selectedProvince = provinceList.get(0).getName();
				List<City> cityList = provinceList.get(0).getCityList();
				if (cityList != null && !cityList.isEmpty())
				{
					selectedCity = cityList.get(0).getName();
					List<District> districtList = cityList.get(0).getDistrictList();
					selectedDistrict = districtList.get(0).getName();
					selectedDistrictCode = districtList.get(0).getZipcode();
				}
			}
			// Each province contributes one name here and one entry in cityMap. Each of its cities
			// contributes one entry in districtMap, and each district one entry in
			// districtCodeMap.
			provinceNames = new String[provinceList.size()];
			// 遍历所有省份
			for (int i = 0; i < provinceList.size(); i++)
			{
				provinceNames[i] = provinceList.get(i).getName();
				List<City> cityList = provinceList.get(i).getCityList();
				String[] cityNames = new String[cityList.size()];
				// 遍历当前省份的所有市
				for (int j = 0; j < cityList.size(); j++)
				{
					cityNames[j] = cityList.get(j).getName();
					List<District> districtList = cityList.get(j).getDistrictList();
					String[] distrinctNameArray = new String[districtList.size()];
					District[] distrinctArray = new District[districtList.size()];
					// 遍历当前市下所有的区
					for (int k = 0; k < districtList.size(); k++)
					{
						District mdistrict = new District(districtList.get(k).getName(), districtList.get(k).getZipcode());
						// The code is keyed by city name and district name, so onChanged can look it
						// up from the selected names.
						districtCodeMap.put(cityNames[j] + "_" + districtList.get(k).getName(), districtList.get(k).getZipcode());
						distrinctArray[k] = mdistrict;
						distrinctNameArray[k] = mdistrict.getName();
					}
					// 市-区的数据，保存到districtMap
					districtMap.put(cityNames[j], distrinctNameArray);
				}
				// 省-市的数据，保存到cityMap
				cityMap.put(provinceList.get(i).getName(), cityNames);
			}
		}
		catch (Throwable e)
		{
			// Any failure, including a missing asset, is printed and swallowed. The maps then keep
			// whatever entries were added before the failure.
			e.printStackTrace();
		}

	}
	
	public void setActivity(MySupplementCardUpdatelActivity activity) {
        this.activity = activity;
    }

    /*
     *  滚轮变化响应
     */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue)
	{
		// A province or city change cascades down through updateCities and updateDistricts. A
		// district change only refreshes the two district fields.
		if (wheel == provinceWheel)
		{
			updateCities();
		}
		else if (wheel == cityWheel)
		{
			updateDistricts();
		}
		else if (wheel == districtWheel)
		{
			// newValue indexes the current city's district names. For example, districts {X, Y}
			// with newValue 1 give Y, and its code is then looked up under the city_Y key.
			selectedDistrict = ((String[]) districtMap.get(selectedCity))[newValue];
			selectedDistrictCode = (String) districtCodeMap.get(selectedCity + "_" + selectedDistrict);
		}
	}

	public View getContentView()
	{
		return contentView;
	}

	@Override
	public View findViewById(int id)
	{
		View view = super.findViewById(id);
		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// setContentView runs first so that findViews can locate the wheels. findViews must come
		// before bindListeners and setupWheels, because both use the fields it fills.
		setContentView(contentView);
		
        findViews();
        bindListeners();
        setupWheels();
	}
}
