/*
 * Builds the home tab, which has a city header, an activity list under a header view, a search
 * dialog, a one-time prompt to adopt the closest served city, and a background check for a newer
 * app version. Card data passed to ShowAcitivityUI fills the header images, the current city and
 * ActivitesList, which item clicks and the search dialog's suggestion chips then read. When user
 * info arrives, stored location and city-list preferences feed LoadFromHkwSaveString, which
 * resolves cityid_server and cityname_server. ExitDialog then offers to save that city through
 * save_cityselect.
 */
package com.ralrinia.life.activity.page;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.base.hkw.activitydata.BaseActivityShowData;
import com.base.hkw.cache.ImageCache;
import com.base.hkw.data.NodeList;
import com.base.hkw.dialog.VersionUpdateDialog;
import com.base.hkw.net.util.HttpUtil;
import com.base.hkw.net.util.NetworkUtil;
import com.base.json.JsonReader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.project.hkw.model.ExamDetailInfo;
import com.project.hkw.model.MerchantGroup;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.account.AccountManager;
import com.ralrinia.life.activitycard.ActivityCard22;
import com.ralrinia.life.activitycard.ActivityCard8;
import com.ralrinia.life.activitycard.ActivityCardSpecialA;
import com.ralrinia.life.model.show.CityInitTask;
import com.ralrinia.life.model.show.HomeActivitiesTask;
import com.ralrinia.life.model.show.RegionTask;
import com.ralrinia.life.activity.base.BaseTabChildView;
import com.ralrinia.life.activity.common.DistanceCalculator;
import com.ralrinia.life.activity.common.SkuRelativeLayout;
import com.ralrinia.life.activity.dialog.CommWindowDialog;
import com.ralrinia.life.activity.dialog.LocalSearchDialog;
import com.ralrinia.life.activity.page.adapter.HomeListAdapter;
import com.ralrinia.life.activity.page.content.MainHeaderContent;
import com.ralrinia.life.operator.operate.AutoLoginOperator;
import com.ralrinia.life.operator.operate.CitySaveOperator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePage extends BaseTabChildView implements OnClickListener{
	private TextView showcityname;
	private ImageView mImageMap,mImageSearch;
	private LinearLayout mHomeSelectCity;
	private EditText mEditHomeSerach;
	private ListView mListView;
	private MainHeaderContent mMainHeaderContent;
	private CityInitTask userinfo;
	private HomeListAdapter mHomeListAdapter;
	
	/**
	 * GPS coordinates parsed from the "UserCity" preferences; LoadFromHkwSaveString measures
	 * distances to each city from them.
	 */
	private double latiudegps;
	private double longitudegps;
	/**
	 * The scheme and host of this address can be swapped at request time through the "hkw.server"
	 * system property; see isUpdate.
	 */
	static String vision = "https://appdown.appvendor.example/app/version/update.html";
	private ArrayList mCityInfoList;
	ArrayList ActivitesList;
	String cityid_server,cityname_server;
	private String Selectcityid,hiscitystrings,location_cityname,loction_latitude,loction_Longitude;
	private SharedPreferences mySharedPreferencesname;
	private SharedPreferences.Editor editoredit;
	/**
	 * Set to 1 only when a stored latitude and a saved city list both exist; only then is the city
	 * prompt considered.
	 */
	private int popTag = 0;
	
    @ActivityData("DKEY_ActivitesList")
	public ActivityCardSpecialA activitesListData;
	public void setActivitesListData(ActivityCardSpecialA activitesListData) {
		this.activitesListData = activitesListData;
	}
	
	@ActivityData("DKEY_HomePage")
	public ActivityCard22 homepageData;
	public void setHomepageData(ActivityCard22 homepageData) {
		this.homepageData = homepageData;
	}
	
	@ActivityData("DKEY_UserInfo")
	public ActivityCard8 userInfoData;
	/**
	 * Besides storing the card, runs the one-time city prompt. Any exception ends the method
	 * silently, for example a NumberFormatException when no latitude was stored, since
	 * parseDouble("") throws.
	 */
	public void setUserInfoData(ActivityCard8 userInfoData) {
		this.userInfoData = userInfoData;
    	try{
		SharedPreferences pp = getContext().getSharedPreferences("UserCity", Context.MODE_PRIVATE);
    	SharedPreferences getselectcity_shared = getContext().getSharedPreferences("cityslist", Context.MODE_PRIVATE);
    	location_cityname = pp.getString("loction_cityname", "");
    	loction_latitude = pp.getString("loction_latitude", "");
    	loction_Longitude = pp.getString("loction_Longitude", "");
    	latiudegps = Double.parseDouble(loction_latitude);
    	longitudegps = Double.parseDouble(loction_Longitude);
    	// Null when no city list was ever saved. The equals call below then throws, so the prompt
    	// is skipped through the catch.
    	hiscitystrings = getselectcity_shared.getString("cityslist", null);
    	 
    	 if(!loction_latitude.equals("")&&loction_latitude != null&&!hiscitystrings.equals("") && hiscitystrings != null){
    		 popTag = 1;
         }else{
        	 popTag = 0;
         }
    	 if(popTag == 1){
    		 // Resolves cityname_server and cityid_server and creates editoredit, which
    		 // save_cityselect later relies on.
    		 LoadFromHkwSaveString(hiscitystrings);		
    		 SharedPreferences shared = getContext().getSharedPreferences("select_city", Context.MODE_PRIVATE);
    		 Selectcityid = shared.getString("cityid", "");
    		 // "first1" marks that the prompt was already handled. It is written whether or not
    		 // the dialog appeared, so the prompt is offered at most once per stored marker.
    		 if(!Selectcityid.equals("first1")){
    			  // The dialog is shown only when a city was resolved by name match or by
    			  // distance.
    			  if(cityname_server!=null&&!cityname_server.equals("")){
    				  ExitDialog();
    			  }
    			  SharedPreferences.Editor editor = getContext().getSharedPreferences("select_city", Context.MODE_PRIVATE).edit();
    			  editor.putString("cityid", "first1");
    			  editor.commit();
    		 }
    	 }
	}catch(Exception e){
		
	}
	}
	
	public HomePage(int position, List views, Activity context, ImageCache imageCache, float scaling_X, float scaling_Y) {
		super(position, views, context, imageCache, scaling_X, scaling_Y);

	}

	@Override
	public void initUI(View view) {
		// Scales the whole home layout before the child views are looked up and wired.
		ScreenAdapter.adaptTree(findViewById(R.id.main_home_root));
		showcityname = (TextView) findViewById(R.id.home_show_cityname);
		mImageMap = (ImageView) findViewById(R.id.home_provinces);
		mImageSearch = (ImageView) findViewById(R.id.home_search);
		mHomeSelectCity = (LinearLayout) findViewById(R.id.home_select_citybtn);
		mListView = (ListView) findViewById(R.id.main_home_list);
		mEditHomeSerach = (EditText)findViewById(R.id.editText1);
		
		mHomeSelectCity.setOnClickListener(this);
		mImageMap.setOnClickListener(this);
		mImageSearch.setOnClickListener(this);
		mEditHomeSerach.setOnClickListener(this);
	}

	@Override
	public void initManager() {
		mMainHeaderContent = new MainHeaderContent(getContext(),mListView);
		// The header must be added before setAdapter; on older Android versions a ListView rejects
		// headers added after an adapter is set.
		mListView.addHeaderView(mMainHeaderContent.getView());
		mHomeListAdapter = new HomeListAdapter(getContext());
		mListView.setAdapter(mHomeListAdapter);
		// Universal Image Loader pauses image loading while the list scrolls and while it flings
		// (both flags true), then resumes when it stops.
		mListView.setOnScrollListener(new PauseOnScrollListener(ImageLoaderConfig.getImageLoader(), true, true));
		mListView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// position 0 is the header view, list items start at 1
					if (ActivitesList!= null&&position > 0&&ActivitesList.size() >= position) {
						// Example: a tap at position 3 opens item index 2, and the size check
						// above needs at least 3 items. The detail screen gets the item's teamId
						// followed by "@hp".
						GotoOtherActivity(
								"AKEY_HealthExamion_Detail",
								new StringBuilder(
										String.valueOf(((ExamDetailInfo) ActivitesList
												.get(position - 1)).teamId))
										.append("@hp").toString());
					}
				}
				});
	}

	@Override
	public void initState() {

		// Queues an auto-login only when no account is signed in, then starts the version check on
		// a background thread.
		loginzd();
		new CheckVersion().execute();
	}
	
	public void loginzd(){
		if(!AccountManager.getInstance().isLoggedIn()){
			AutoLoginOperator autoLogin = new AutoLoginOperator();
			adduseroperate(autoLogin);
		}
	}
	
	@Override
	public void onViewRemoved() {
		super.onViewRemoved();
		  if(mMainHeaderContent!=null)
		   {
			  // The header holds its own resources, so it is disposed when this tab's view is
			  // removed.
			  mMainHeaderContent.dispose();
		   }
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_search:
			break;
		case R.id.home_provinces:
			// userinfo is set only after an ActivityCard8 with data reaches ShowAcitivityUI. Until
			// then, a tap on the map icon does nothing.
			if(userinfo!=null){
				this.GotoOtherActivity("AKEY_AddMarK", userinfo.cityId);
				
			}
			break;
		case R.id.home_select_citybtn:
			this.GotoOtherActivity("AKEY_HomeSelectCity", "0");
			break;
		case R.id.editText1:
			final LocalSearchDialog dialog = new LocalSearchDialog(getContext(), R.style.Transparent_title);
			View view = dialog.getRootView();
			final SkuRelativeLayout skuLayout;
			final LinearLayout Layoutname;
			final ListView localListView;
			final EditText Localedit;
			skuLayout = ((SkuRelativeLayout) view.findViewById(R.id.mlocal_retailview_Layout));
			localListView= (ListView)view.findViewById(R.id.localhost_Listview);
			Layoutname = (LinearLayout)view.findViewById(R.id.dialog_dataname_layout);
			Localedit = (EditText)view.findViewById(R.id.dialog_edit);
			 // The first six activities at most become tappable chips above the search field. Only
			 // titles shorter than 20 characters are used, and tapping a chip copies its text into
			 // the dialog's edit box.
			 if(ActivitesList ==null){
				 Layoutname.setVisibility(View.GONE);
			 }else{
				 int length;
				 if(ActivitesList.size()>6){
					 length=6;
				 }else{
					 length = ActivitesList.size();
				 }
				 for (int i = 0; i < length; i++) {
						final View convertView = LayoutInflater.from(getContext()).inflate(R.layout.text_layout, skuLayout, false);
						final TextView textView = (TextView) convertView.findViewById(R.id.show_text);
						if(((ExamDetailInfo) ActivitesList.get(i)).title.length()<20){
							// The name row is made visible only when at least one title qualifies.
							// Otherwise it keeps its inflated visibility.
							Layoutname.setVisibility(View.VISIBLE);
							textView.setText(((ExamDetailInfo) ActivitesList.get(i)).title);
							textView.setOnClickListener(new OnClickListener() {	
								@Override
								public void onClick(View v) {
									Localedit.setText(textView.getText().toString());
								}
							});
							skuLayout.addView(convertView);
							ScreenAdapter.adaptTree(convertView);
						}
				 }
			 }
			 SharedPreferences shared = getContext().getSharedPreferences(
		                "login_name", Context.MODE_PRIVATE);
			 // The dialog's list is shown only when a non-empty "localhost_name" is stored in the
			 // "login_name" preferences.
			 if(shared.getString("localhost_name", "").equals("")){
				 localListView.setVisibility(View.GONE);
			 }else{
				 localListView.setVisibility(View.VISIBLE);
			 }
			 dialog.show();
			break;	

		}
	}
	@Override
	public void ShowAcitivityUI(ActivityDataList ctx) {
		// Each card type is handled on its own. For ActivityCard22 and ActivityCardSpecialA, a
		// non-empty redirect key starts the other activity instead of showing the card's data.
		for(BaseActivityShowData container : (List<BaseActivityShowData>) ctx.Datalist){
			if(container.showdata==null)
				continue;
			if(container.showdata instanceof ActivityCard22){
				ActivityCard22 card=(ActivityCard22)container.showdata;
				if(card.TrantoOtherActivitykey.length()>0){
					GotoOtherActivity(card.TrantoOtherActivitykey,card.TrantoOtherActivityDatamark);
				}else if(card.showdata!=null){
					RegionTask regionTask = (RegionTask)card.showdata;
					ArrayList imageAdress =regionTask.regions;
					// Region entries of the city task become the header's image list.
					mMainHeaderContent.obtionimageList(imageAdress);
				}
			}
			if(container.showdata instanceof ActivityCard8){
				ActivityCard8 card8=(ActivityCard8)container.showdata;
				if(card8.showdata!=null){
					// userinfo is assigned before the try block, so the map button works even if
					// updating the header or the city label throws.
					userinfo =(CityInitTask) card8.showdata;
					try {
						mMainHeaderContent.setUserinfo((CityInitTask) card8.showdata);
						showcityname.setText(userinfo.cityName);
					} catch (Exception e) {
					}
				}
			}
			if(container.showdata instanceof ActivityCardSpecialA){
				ActivityCardSpecialA card=(ActivityCardSpecialA)container.showdata;
				if(card.TrantoOtherActivitykey.length()>0){
					GotoOtherActivity(card.TrantoOtherActivitykey,card.TrantoOtherActivityDatamark);
				}else if(card.showdata!=null){
					HomeActivitiesTask activitiesTask = (HomeActivitiesTask)card.showdata;
					 // Replacing ActivitesList also changes which item the list clicks and the
					 // search chips read.
					 ActivitesList = activitiesTask.activities;	
					 mHomeListAdapter.updateData(ActivitesList);
				}
			}
		}
	}
	/**
	 * Shows the city confirmation dialog. Tapping the background or the second button only
	 * dismisses it. The first button queues a CitySaveOperator with the resolved id and name, then
	 * writes the name locally.
	 */
	public void ExitDialog(){
		final CommWindowDialog dialog = new CommWindowDialog(getContext(),R.style.Transparent_title);
		View view = dialog.getRootView();
		// Sets the background to about 40% opacity (100 of 255).
		view.getBackground().setAlpha(100);
		view.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}});
		 TextView titleTv = (TextView) view.findViewById(R.id.versionupdate_dialog_title_tv_33);
         titleTv.setText("选择城市");
         Button androidUpdate = (Button) view.findViewById(R.id.versionupdate_dialog_update_btn_26);
         Button notUpdate  = (Button) view.findViewById(R.id.versionupdate_dialog_notupdate_btn_26);
	  	 TextView content = (TextView) view.findViewById(R.id.versionupdate_dialog_content_tv_26);
	  	 content.setText("定位到当前城市是"+cityname_server+",是否设定当前所在城市");
		dialog.show();
		androidUpdate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				CitySaveOperator cityoperatoradd = new CitySaveOperator();
				cityoperatoradd.cityId = cityid_server;
				cityoperatoradd.cityName = cityname_server;
				adduseroperate(cityoperatoradd);
   				save_cityselect();
				dialog.dismiss();

			}

		});
		notUpdate.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
			}});
	   }
	 // Checks the server for a newer app version and shows the update dialog
	 class CheckVersion extends AsyncTask<Void, Void, Boolean>
	    {
	        HashMap<String,String> hashMap = new HashMap<String,String>();

	        /**
	         * Returns 0 if the package cannot be found, so any positive server version code then
	         * counts as newer.
	         */
	        private int getVersionCode(Context ctx) {
	            int versionCode = 0;
	            try {
	                // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
	                versionCode = ctx.getPackageManager().getPackageInfo(
	                        "com.ralrinia.life", 0).versionCode;
	            } catch (NameNotFoundException e) {
	                e.printStackTrace();
	            }
	            return versionCode;
	        }

	        @Override
	        protected Boolean doInBackground(Void... params)
	        {
	            return isUpdate();
	        }
	        @Override
	        protected void onPostExecute(Boolean result)
	        {
	            if (result)
	            {
	                VersionUpdateDialog dialog =  new VersionUpdateDialog(getContext(),scaling_X, scaling_Y, imageCache);
	                dialog.showVersionInfo(hashMap);
	            }
	        }

	        /**
	         * Returns false without a network connection and on any fetch or parse error. It
	         * returns true only when the server's "versioncode" is greater than the installed one.
	         */
	        private boolean isUpdate(){
	            boolean result = false;
	            if (NetworkUtil.isNetworkAvailable(getContext()))
	            {
	                try
	                {
	                	int versionCode = getVersionCode(getContext());
	                	byte[] data = HttpUtil.getBytes(vision.replaceFirst("^\\w+://[^/]+", System.getProperty("hkw.server", "$0")));
	                    if (data != null)
	                    {
	                       String json =  new String(data, "utf8");
	                       JsonReader reader = new JsonReader(json);
	                       reader.getString("appname");
	                       int appVersionCode = reader.getInt("versioncode");
	                       int force = reader.getInt("valid");
	                       String apkurl=  reader.getString("appurl");
	                       // The values for the update dialog are built only for a newer version.
	                       // "valid" passes through the server's force flag as text.
	                       if(appVersionCode > versionCode) {
	                    	   hashMap.clear();
	                    	   hashMap.put("desc", "");
	                           hashMap.put("code", appVersionCode + "。0");
	                           hashMap.put("valid", force + "");
	                           hashMap.put("name", "医卡通更新");
	                           hashMap.put("fileUrl", apkurl);
	                           result = true;
	                       }
	                    }
	                }
	                catch (Exception e){}
	            }
	            return result;
	        }
	    }
	 /**
	  * Parses the saved city list into MerchantGroup entries and picks one as the location's city.
	  * A city whose groupName occurs inside the stored location name wins at once and ends the
	  * loop. Otherwise the nearest city closer than 40000.0, in the calculator's units, is kept.
	  */
	 public void LoadFromHkwSaveString(String resp) {
			NodeList rnode = new NodeList();
			rnode.parse(resp);
			
			List<String> nodeStrings = rnode.getValues("mCityInfoList");
			mCityInfoList = new ArrayList<MerchantGroup>();
			for (String string : nodeStrings) {
				MerchantGroup hkwdata = new MerchantGroup();
				hkwdata.parseParams(string);
				mCityInfoList.add(hkwdata);
			}
			// Example: for distances 52000, 31000 and 35000 in order, the first is ignored, the
			// second replaces the 40000.0 limit, and the third is not closer. A later name match
			// still overrides the result.
			Double  distance_pub = 40000.0;
			mySharedPreferencesname = getContext().getSharedPreferences(
					"login_name", Context.MODE_PRIVATE);
			// This editor stays in a field because save_cityselect commits through it later.
			editoredit = mySharedPreferencesname.edit();
			for (int i = 0; i < mCityInfoList.size(); i++) {
				MerchantGroup hkwdata = (MerchantGroup) mCityInfoList.get(i);
				String cityname = hkwdata.groupName;
				// Example: a location name "Springfield East" matches a group named "Springfield".
				if (location_cityname.indexOf(cityname) >= 0) {
					cityname_server = hkwdata.groupName;
					cityid_server = hkwdata.groupId;
					SharedPreferences pp = getContext().getSharedPreferences("UserCity", Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = pp.edit();
					edit.putString("loction_cityname_server", cityname_server);
					edit.putString("loction_cityid_server", cityid_server);
					edit.commit();
					break;
				}else{
					 Double  lati=hkwdata.latitude;
					 Double  longti=hkwdata.longitude;
					 DistanceCalculator dis = new DistanceCalculator();
					 Double  distance = dis.distanceMeters(latiudegps,longitudegps,lati,longti);
					 if(distance_pub>distance){
						 distance_pub = distance;
						 cityname_server = hkwdata.groupName;
						 cityid_server = hkwdata.groupId;
						 SharedPreferences pp = getContext().getSharedPreferences("UserCity", Context.MODE_PRIVATE);
							SharedPreferences.Editor edit = pp.edit();
							edit.putString("loction_cityname_server", cityname_server);
							edit.putString("loction_cityid_server", cityid_server);
							edit.commit();
					 }
					}
				}
		  }
	 /**
	  * Stores the resolved city name under four keys in the "login_name" preferences. Requires
	  * LoadFromHkwSaveString to have run first, since that creates editoredit.
	  */
	 public void save_cityselect(){
			editoredit.putString("citynamehome", cityname_server);
			editoredit.putString("cityname", cityname_server);
			editoredit.putString("chinesecityname", cityname_server);
			editoredit.putString("pagecityname", cityname_server);
			editoredit.commit();
	 }
}
