/*
 * Lets the user pick a receiving address with three linked wheels for province, city and district,
 * filled from the province_data.xml asset. The constructor prepares the inflated layout, with the
 * title text set to dismiss and the "more" row set to show the wheels. onCreate installs that
 * layout, looks up the wheels and confirm button, and loads their data. Parsed names sit in
 * provinces, cityMap, districtMap and codeMap, while the selected* fields follow the wheels
 * through updateCities, updateDistricts and onChanged. confirmSelection writes the result into the
 * address text and hides the wheels.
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

import com.region.data.model.City;
import com.region.data.model.District;
import com.region.data.model.Province;
import com.region.data.parser.ProvinceXmlHandler;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.mine.MySupplementCardDetailActivity;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * 选择地址界面
 */
public class DetailAddressPickerDialog extends Dialog implements OnWheelChangedListener {

	private View contentView;
	private TextView titleView;
	private TextView addressView;
	private RelativeLayout moreLayout;
	LinearLayout pickerLayout;
	
	/**
	 * Views are looked up on contentView directly, since the dialog has no content until onCreate
	 * calls setContentView.
	 */
	public DetailAddressPickerDialog(Context context, int theme) {
		super(context, theme);
		contentView = LayoutInflater.from(context).inflate(R.layout.activity_supplement_adress, null);
		ScreenAdapter.adaptTree(contentView.findViewById(R.id.supp_select_adress));
		
		titleView = (TextView)contentView.findViewById(R.id.comm_titleid);
		addressView = (TextView)contentView.findViewById(R.id.detail_province_city_area);
		moreLayout = (RelativeLayout)contentView.findViewById(R.id.supp_select_adressmore);
		pickerLayout = (LinearLayout)contentView.findViewById(R.id.supp_selectprovicearera);
		titleView.setText("收件地址");
		// clickListener, though declared after the constructor, is set by its field initializer
		// before this body runs.
		moreLayout.setOnClickListener(clickListener);
		titleView.setOnClickListener(new DetailAddressPickerDismissListener(this));
	}

	View.OnClickListener clickListener = new DetailAddressPickerMoreListener(this);
	
	/**
     * 所有省
     */
    protected String[] provinces;
    /**
     * key - 省 value - 市
     */
    protected Map cityMap = new HashMap();
    /**
     * key - 市 values - 区
     */
    protected Map districtMap = new HashMap();
    /**
     * key - 区 values - 邮编
     */
    protected Map codeMap = new HashMap();
    /**
     * 选中的省
     */
    protected String selectedProvince;
    /**
     * 选中的市
     */
    protected String selectedCity;
    /**
     * 选中的区
     */
    protected String selectedDistrict = "";
    
    /**
     * 选中的邮编
     */
    protected String selectedCode = "";
    
    // 省
    private WheelView provinceWheel;
    // 市
    private WheelView cityWheel;
    // 区
    private WheelView districtWheel;
    // 确定
    Button confirmButton;
    /**
     * Supplied by setActivity and used by DetailAddressPickerMoreListener to fetch the input
     * method service, so it needs a value before the "more" row is clicked.
     */
    MySupplementCardDetailActivity activity;
    
    /**
     * Init views
     */
    private void bindViews() {
    	// Called from onCreate after setContentView; before that, the dialog's findViewById has no
    	// content to search.
    	provinceWheel = (WheelView) findViewById(R.id.id_province);
        cityWheel = (WheelView) findViewById(R.id.id_city);
        districtWheel = (WheelView) findViewById(R.id.id_district);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
    }

    /**
     * Init listeners
     */
    private void bindListeners() {
    	// One listener, this dialog, serves all three wheels; onChanged compares the wheel
    	// reference to decide which cascade to run.
    	provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        confirmButton.setOnClickListener(new DetailAddressPickerConfirmListener(this));
    }

    private void initPickers() {
        // 设置省
    	loadProvinceData();
        
    	// Depends on loadProvinceData having just built provinces; the lower wheels receive their
    	// adapters in updateCities and updateDistricts.
    	provinceWheel.setViewAdapter(new kankan.wheel.widget.adapters.ArrayWheelAdapter(getContext(), provinces));
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        // Because updateCities finishes by calling updateDistricts, the following call repeats the
        // district setup for the same city position.
        updateCities();
        updateDistricts();
    }

    /**
     * Takes the city at the city wheel's position within the selected province, then resets the
     * district wheel to its first row, and selectedDistrict and selectedCode to that row.
     */
    private void updateDistricts() {
        // Needs selectedProvince to be current, because the city array comes from cityMap under
        // that key.
        int pCurrent = cityWheel.getCurrentItem();
        selectedCity = ((String[]) cityMap.get(selectedProvince))[pCurrent];
        String[] areas = (String[]) districtMap.get(selectedCity);

        // If the city has no districts in districtMap, a single empty entry keeps the wheel
        // non-empty and makes areas[0] valid.
        if (areas == null) {
            areas = new String[] { "" };
        }
        districtWheel.setViewAdapter(new kankan.wheel.widget.adapters.ArrayWheelAdapter(getContext(), areas));
        districtWheel.setCurrentItem(0);
        selectedDistrict = areas[0];
        // codeMap uses the district name as its only key, so identically named districts in
        // different cities resolve to whichever code was put last.
        selectedCode = (String) codeMap.get(selectedDistrict);
    }

    private void updateCities() {
        // Selects the province under the wheel, points the city wheel at its first city and lets
        // updateDistricts refresh the district and zip code.
        int pCurrent = provinceWheel.getCurrentItem();
        selectedProvince = provinces[pCurrent];
        String cities[] = (String[]) cityMap.get(selectedProvince);
        // Provinces missing from cityMap get one empty city row.
        if (cities == null) {
            cities = new String[] { "" };
        }
        cityWheel.setViewAdapter(new kankan.wheel.widget.adapters.ArrayWheelAdapter(getContext(), cities));
        cityWheel.setCurrentItem(0);
        updateDistricts();
    }

    /**
	 * 选择完毕事件
	 */
    final void confirmSelection() {
    	// Two spaces separate the parts, for example "A  B  C" for province A, city B and district
    	// C; the zip code is not included.
    	addressView.setText(selectedProvince + "  " + selectedCity + "  " + selectedDistrict);
    	// Returns to the folded state from which the "more" row reopens the wheels.
    	pickerLayout.setVisibility(View.GONE);
    	confirmButton.setVisibility(View.GONE);
    }
    
    /**
     * 解析省市区的XML数据
     */

    protected void loadProvinceData() {

        // SAX parsing through ProvinceXmlHandler yields a Province/City/District list, which is
        // then reduced to name arrays and maps keyed by name.
        AssetManager asset = getContext().getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            ProvinceXmlHandler handler = new ProvinceXmlHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            List provinceList = handler.getDataList();
            // 初始化默认选中的省、市、区
            if (provinceList != null && !provinceList.isEmpty()) {
                // Before the wheels are shown, the defaults are taken from the head of each list:
                // first province, its first city, that city's first district.
                selectedProvince = ((Province) provinceList.get(0)).getName();
                List cityList = ((Province) provinceList.get(0)).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    selectedCity = ((City) cityList.get(0)).getName();
                    List districtList = ((City) cityList.get(0)).getDistrictList();
                    selectedDistrict = ((District) districtList.get(0)).getName();
                    selectedCode = ((District) districtList.get(0)).getZipcode();
                }
            }
            // Example: a province P with a city C holding D1 (zip z1) and D2 (zip z2) gives
            // provinces [P], cityMap {P: [C]}, districtMap {C: [D1, D2]} and codeMap {D1: z1, D2:
            // z2}.
            provinces = new String[provinceList.size()];
            for (int i=0; i< provinceList.size(); i++) {
                // 遍历所有省的数据
                provinces[i] = ((Province) provinceList.get(i)).getName();
                List cityList = ((Province) provinceList.get(i)).getCityList();
                String[] cityNames = new String[cityList.size()];
                for (int j=0; j < cityList.size(); j++) {
                    // 遍历省下面的所有市的数据
                    cityNames[j] = ((City) cityList.get(j)).getName();
                    List districtList = ((City) cityList.get(j)).getDistrictList();
                    String[] distrinctNameArray = new String[districtList.size()];
                    District[] distrinctArray = new District[districtList.size()];
                    for (int k=0; k<districtList.size(); k++) {
                        // 遍历市下面所有区/县的数据
                        District districtModel = new District(((District) districtList.get(k)).getName(), ((District) districtList.get(k)).getZipcode());
                        // 区/县对于的邮编，保存到codeMap
                        codeMap.put(((District)districtList.get(k)).getName(), ((District)districtList.get(k)).getZipcode());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // 市-区/县的数据，保存到districtMap
                    districtMap.put(cityNames[j], distrinctNameArray);
                }
                // 省-市的数据，保存到cityMap
                cityMap.put(((Province) provinceList.get(i)).getName(), cityNames);
            }
        } catch (Throwable e) {
            // Any error in opening or parsing is just printed, leaving the arrays and maps as far
            // as they had been filled.
            e.printStackTrace();
        }
    }

	/**
	 * Available as soon as the constructor returns, so callers can work with the layout before the
	 * dialog is shown.
	 */
	public View getContentView() {
		return contentView;
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order is required: content first so bindViews finds the wheels, and the wheels before
		// bindListeners and initPickers touch them.
		setContentView(contentView);
		bindViews();
		bindListeners();
		initPickers();
	}

	public void setActivity(MySupplementCardDetailActivity activity2) {
		this.activity = activity2;
	}

	/**
	 * Each wheel refreshes only the wheels below it. A province or city change resets
	 * selectedDistrict and selectedCode to the first district; the district wheel sets the rest.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if(wheel == provinceWheel){
			
			updateCities();
		}else if(wheel == cityWheel){
			updateDistricts();
		}else if(wheel == districtWheel){
			// newValue is the district wheel's new index into the name array stored for
			// selectedCity, which is the same array its adapter shows.
			selectedDistrict = ((String[]) districtMap.get(selectedCity))[newValue];
            selectedCode = (String) codeMap.get(selectedDistrict);
		}
		
	}

}
