/*
 * Resolves string keys to Android screens and to the data objects those screens use, by exact
 * comparison against hard-coded string literals. An AKEY_ activity key becomes an explicit Intent
 * for its Activity class, with the activity key and a data key attached as extras. A DKEY_ data
 * key becomes a new data object built around a mark string. newActivityInfo and
 * getActivityKeysForData describe the same screen-to-data links from opposite sides, while
 * getActivityKeys and getDataKeys list the known keys of each kind. The class has no fields, so
 * calls share no state and can come in any order; an unknown key gives null, except in
 * getActivityKeysForData, which gives an empty list.
 */
package com.project.hkw.routing;

import android.content.Context;
import android.content.Intent;

import com.base.hkw.activitydata.BaseActivityData;
import com.base.hkw.activitydata.BaseActivityPartData;
import com.base.hkw.activityregistry.ActivityKeyInfo;
import com.project.hkw.activity.AndyViewPagerActivity;
import com.ralrinia.life.activitycard.ActivityCardSpecialA;
import com.ralrinia.life.activitycard.ActivityCard1;
import com.ralrinia.life.activitycard.ActivityCard2;
import com.ralrinia.life.activitycard.ActivityCard3;
import com.ralrinia.life.activitycard.ActivityCard4;
import com.ralrinia.life.activitycard.ActivityCard5;
import com.ralrinia.life.activitycard.ActivityCard6;
import com.ralrinia.life.activitycard.ActivityCard7;
import com.ralrinia.life.activitycard.ActivityCard8;
import com.ralrinia.life.activitycard.ActivityCard9;
import com.ralrinia.life.activitycard.ActivityCard10;
import com.ralrinia.life.activitycard.ActivityCard11;
import com.ralrinia.life.activitycard.ActivityCardSpecialB;
import com.ralrinia.life.activitycard.ActivityCard12;
import com.ralrinia.life.activitycard.ActivityCard13;
import com.ralrinia.life.activitycard.ActivityCard14;
import com.ralrinia.life.activitycard.ActivityCard15;
import com.ralrinia.life.activitycard.ActivityCard16;
import com.ralrinia.life.activitycard.ActivityCard17;
import com.ralrinia.life.activitycard.ActivityCard18;
import com.ralrinia.life.activitycard.ActivityCard19;
import com.ralrinia.life.activitycard.ActivityCard20;
import com.ralrinia.life.activitycard.ActivityCard21;
import com.ralrinia.life.activitycard.ActivityCard22;
import com.ralrinia.life.activitycard.ActivityCard23;
import com.ralrinia.life.activitycard.ActivityCard24;
import com.ralrinia.life.activitycard.ActivityCard25;
import com.ralrinia.life.activitycard.ActivityCard26;
import com.ralrinia.life.activitycard.ActivityCard27;
import com.ralrinia.life.activitycard.ActivityCard28;
import com.ralrinia.life.activitycard.ActivityCard29;
import com.ralrinia.life.activitycard.ActivityCard30;
import com.ralrinia.life.activitycard.ActivityCard31;
import com.ralrinia.life.activitycard.ActivityCard32;
import com.ralrinia.life.activitycard.ActivityCard33;
import com.ralrinia.life.activitycard.ActivityCard34;
import com.ralrinia.life.activitycard.ActivityCard35;
import com.ralrinia.life.activity.ActivationActivity;
import com.ralrinia.life.activity.LoginActivity;
import com.ralrinia.life.activity.MainActivity;
import com.ralrinia.life.activity.SplashActivity;
import com.ralrinia.life.activity.UserAgreementActivity;
import com.ralrinia.life.activity.home.AllEvaluationActivity;
import com.ralrinia.life.activity.home.BaiduMapDetailActivity;
import com.ralrinia.life.activity.home.BaiduMapaddmarkerActivity;
import com.ralrinia.life.activity.home.ChineseMedicineActivity;
import com.ralrinia.life.activity.home.ConvenientMedicalActivity;
import com.ralrinia.life.activity.home.ConvenientMedicalDetailActivity;
import com.ralrinia.life.activity.home.DentalTreatmentActivity;
import com.ralrinia.life.activity.home.HealthExaminationActivity;
import com.ralrinia.life.activity.home.HealthExaminationDetailActivity;
import com.ralrinia.life.activity.home.HealthInfoActivity;
import com.ralrinia.life.activity.home.HealthInfoDetailActivity;
import com.ralrinia.life.activity.home.HealthNursingActivity;
import com.ralrinia.life.activity.home.HealthNursingDetailActivity;
import com.ralrinia.life.activity.home.HomeSelectCityActivity;
import com.ralrinia.life.activity.home.LocalDiscountActivity;
import com.ralrinia.life.activity.home.NewHealthInfoActivity;
import com.ralrinia.life.activity.home.OnlinePharmacyActivity;
import com.ralrinia.life.activity.home.PointsExchangeActivity;
import com.ralrinia.life.activity.home.PointsExchangeDetailActivity;
import com.ralrinia.life.activity.home.RetailShopListActivity;
import com.ralrinia.life.activity.home.UpdatePasswordActivity;
import com.ralrinia.life.activity.mine.AccountInfoActivity;
import com.ralrinia.life.activity.mine.AdvancesRecordActivity;
import com.ralrinia.life.activity.mine.ClaimsRecordActivity;
import com.ralrinia.life.activity.mine.InsuranceRecordActivity;
import com.ralrinia.life.activity.mine.LogisticsTrackingActivity;
import com.ralrinia.life.activity.mine.MakeAppointmentgMessageActivity;
import com.ralrinia.life.activity.mine.MessageDetailActivity;
import com.ralrinia.life.activity.mine.ModifyPasswordActivity;
import com.ralrinia.life.activity.mine.MyAdvisesActivity;
import com.ralrinia.life.activity.mine.MyCollectActivity;
import com.ralrinia.life.activity.mine.MyMakeAppointmentActivity;
import com.ralrinia.life.activity.mine.MyMembersActivity;
import com.ralrinia.life.activity.mine.MyMembersAddActivity;
import com.ralrinia.life.activity.mine.MyMessagesActivity;
import com.ralrinia.life.activity.mine.MyPointsActivity;
import com.ralrinia.life.activity.mine.MySupplementCardActivity;
import com.ralrinia.life.activity.mine.MySupplementCardApplyforActivity;
import com.ralrinia.life.activity.mine.MySupplementCardDetailActivity;
import com.ralrinia.life.activity.mine.MySupplementCardUpdatelActivity;
import com.ralrinia.life.activity.mine.SecurityProblemActivity;
import com.ralrinia.life.activity.mine.UpdateAppoinmentExamActivity;
import com.ralrinia.life.activity.mine.UpdateAppointmentActivity;
import com.ralrinia.life.activity.mine.BindPhoneActivity;
import com.ralrinia.life.activity.more.JoinUsActivity;
import com.ralrinia.life.activity.more.UserAgreementCheckActivity;
import com.ralrinia.life.activity.page.HomePage;
import com.ralrinia.life.operator.operate.TestInterfaceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every lookup is keyed on plain strings, so the compiler does not catch a misspelled key. It only
 * shows up at run time as a null or empty result.
 */
public class ActivityRouter
{
	/**
	 * Builds an explicit Intent for the screen named by activityKey and tags it with both keys, so
	 * the started screen can read its own key and its data key back. activityDataKey is not
	 * checked against getDataKeys; it is stored as given, null included.
	 */
	public static Intent newActivityIntent(Context packageContext,String activityKey,String activityDataKey)
	{
		// Stays null unless a branch below matches, and that null is how the caller learns the key
		// is unknown.
		Intent kwIntent = null;

		// An else-if chain tested in order that stops at the first equal string. Matching is exact
		// and case-sensitive, so AKEY_login matches nothing. Because equals is called on
		// activityKey, a null key throws NullPointerException before any branch runs.
		if(activityKey.equals("AKEY_Login")){
			kwIntent = new Intent(packageContext, LoginActivity.class);
		}else if(activityKey.equals("AKEY_UserAgreement")){
			kwIntent = new Intent(packageContext, UserAgreementActivity.class);
		}else if(activityKey.equals("AKEY_Activation")){
			kwIntent = new Intent(packageContext, ActivationActivity.class);
		}else if(activityKey.equals("AKEY_AccountInfo")){
			kwIntent = new Intent(packageContext, AccountInfoActivity.class);
		}else if(activityKey.equals("AKEY_Adavans")){
			kwIntent = new Intent(packageContext, AdvancesRecordActivity.class);
		}else if(activityKey.equals("AKEY_Claims")){
			kwIntent = new Intent(packageContext, ClaimsRecordActivity.class);
		}else if(activityKey.equals("AKEY_Insurance")){
			kwIntent = new Intent(packageContext, InsuranceRecordActivity.class);
		}else if(activityKey.equals("AKEY_Mymbers")){
			kwIntent = new Intent(packageContext, MyMembersActivity.class);
		}else if(activityKey.equals("AKEY_MakeAppoitment")){
			kwIntent = new Intent(packageContext, MyMakeAppointmentActivity.class);
		}else if(activityKey.equals("AKEY_My_Collect")){
			kwIntent = new Intent(packageContext, MyCollectActivity.class);
		}else if(activityKey.equals("AKEY_My_Mymessage")){
			kwIntent = new Intent(packageContext,MyMessagesActivity.class );
		}else if(activityKey.equals("AKEY_MyAdvises")){
			kwIntent = new Intent(packageContext, MyAdvisesActivity.class);
		}else if(activityKey.equals("AKEY_MyPoints")){
			kwIntent = new Intent(packageContext, MyPointsActivity.class);
		}else if(activityKey.equals("AKEY_MyPassWord")){
			kwIntent = new Intent(packageContext, ModifyPasswordActivity.class);
		}else if(activityKey.equals("AKEY_BindPhone")){
			kwIntent = new Intent(packageContext, BindPhoneActivity.class);
		}else if(activityKey.equals("AKEY_SecuriProblem")){
			kwIntent = new Intent(packageContext, SecurityProblemActivity.class);
		}else if(activityKey.equals("AKEY_RetailShop")){
			// AKEY_RetailShop opens RetailShopListActivity, while AKEY_RetailShopPage opens
			// MainActivity further down. The two are different screens, even though
			// newActivityInfo gives both the same DKEY_RetailShop data key.
			kwIntent = new Intent(packageContext, RetailShopListActivity.class);
		}else if(activityKey.equals("AKEY_Convenitent_Medical")){
			kwIntent = new Intent(packageContext, ConvenientMedicalActivity.class);
		}else if(activityKey.equals("AKEY_Health_Nursing")){
			kwIntent = new Intent(packageContext, HealthNursingActivity.class);
		}else if(activityKey.equals("AKEY_DentalTreat")){
			kwIntent = new Intent(packageContext, DentalTreatmentActivity.class);
		}else if(activityKey.equals("AKEY_ChineseMedicne")){
			kwIntent = new Intent(packageContext, ChineseMedicineActivity.class);
		}else if(activityKey.equals("AKEY_OnlinePharmacy")){
			kwIntent = new Intent(packageContext, OnlinePharmacyActivity.class);
		}else if(activityKey.equals("AKEY_LocalDiscount")){
			kwIntent = new Intent(packageContext, LocalDiscountActivity.class);
		}else if(activityKey.equals("AKEY_HealthInfo")){
			kwIntent = new Intent(packageContext, HealthInfoActivity.class);
		}else if(activityKey.equals("AKEY_PointsExchange")){
			kwIntent = new Intent(packageContext, PointsExchangeActivity.class);
		}else if(activityKey.equals("AKEY_HealthExamination")){
			kwIntent = new Intent(packageContext, HealthExaminationActivity.class);
		}else if(activityKey.equals("AKEY_UserAgreeMentCheckUp")){
			kwIntent = new Intent(packageContext,UserAgreementCheckActivity.class );
		}else if(activityKey.equals("AKEY_JoinUs")){
			kwIntent = new Intent(packageContext,JoinUsActivity.class );
		}else if(activityKey.equals("AKEY_ConMedical_Detail")){
			kwIntent = new Intent(packageContext,ConvenientMedicalDetailActivity.class );
		}else if(activityKey.equals("AKEY_HealthExamion_Detail")){
			kwIntent = new Intent(packageContext,HealthExaminationDetailActivity.class );
		}else if(activityKey.equals("AKEY_HealthInfo_Detail")){
			kwIntent = new Intent(packageContext,HealthInfoDetailActivity.class );
		}else if(activityKey.equals("AKEY_PointsExchangeDetail")){
			kwIntent = new Intent(packageContext,PointsExchangeDetailActivity.class );
		}else if(activityKey.equals("AKEY_LogisticsTrak")){
			kwIntent = new Intent(packageContext,LogisticsTrackingActivity.class );
		}else if(activityKey.equals("AKEY_AddMyMembers")){
			kwIntent = new Intent(packageContext,MyMembersAddActivity.class );
		}else if(activityKey.equals("AKEY_AddMarK")){
			kwIntent = new Intent(packageContext,BaiduMapaddmarkerActivity.class );
		}else if(activityKey.equals("AKEY_AddMarKSinge")){
			kwIntent = new Intent(packageContext,BaiduMapDetailActivity.class );
		}else if(activityKey.equals("AKEY_MakeAppointmentMessage")){
			kwIntent = new Intent(packageContext,MakeAppointmentgMessageActivity.class );
		}else if(activityKey.equals("AKEY_HomeSelectCity")){
			kwIntent = new Intent(packageContext,HomeSelectCityActivity.class );
		}else if(activityKey.equals("AKEY_TestInterface")){
			kwIntent = new Intent(packageContext,TestInterfaceActivity.class );
		}else if(activityKey.equals("AKEY_Health_NursingDetail")){
			kwIntent = new Intent(packageContext,HealthNursingDetailActivity .class );
		}else if(activityKey.equals("AKEY_AllEvalution")){
			kwIntent = new Intent(packageContext,AllEvaluationActivity .class );
		}else if(activityKey.equals("AKEY_viewpager")){
			kwIntent = new Intent(packageContext, AndyViewPagerActivity.class);
		}else if(activityKey.equals("AKEY_updateappoinment")){
			kwIntent = new Intent(packageContext, UpdateAppointmentActivity.class);
		}else if(activityKey.equals("AKEY_updateexamappoinment")){
			kwIntent = new Intent(packageContext, UpdateAppoinmentExamActivity.class);
		}else if(activityKey.equals("AKEY_Healthinfolistnew")){
			kwIntent = new Intent(packageContext, NewHealthInfoActivity.class);
		}else if(activityKey.equals("AKEY_splashactivity")){
			kwIntent = new Intent(packageContext, SplashActivity.class);
		}else if(activityKey.equals("AKEY_mysupplementactivity")){
			kwIntent = new Intent(packageContext,MySupplementCardActivity.class );
		}else if(activityKey.equals("AKEY_mysupplemendetailctivity")){
			kwIntent = new Intent(packageContext,MySupplementCardDetailActivity.class );
		}else if(activityKey.equals("AKEY_mysupplemenapplyforctivity")){
			kwIntent = new Intent(packageContext,MySupplementCardApplyforActivity.class );
		}else if(activityKey.equals("AKEY_mysupplemenupdatectivity")){
			kwIntent = new Intent(packageContext,MySupplementCardUpdatelActivity.class );
		}else if(activityKey.equals("AKEY_UpdatePassword")){
			kwIntent = new Intent(packageContext,UpdatePasswordActivity.class );
		}else if(activityKey.equals("AKEY_MessageDetail")){
			kwIntent = new Intent(packageContext,MessageDetailActivity.class );
		}else if(activityKey.equals("AKEY_HomePage") 
				|| activityKey.equals("AKEY_RetailShopPage")
				|| activityKey.equals("AKEY_MinePage")
				|| activityKey.equals("AKEY_MorePage")
				){
			kwIntent = new Intent(packageContext,MainActivity.class );
		}
		// Extras are attached only when a branch matched. An unknown key returns null with no
		// extras and falls back to no default screen.
		if(kwIntent != null){
			// The started screen must read these exact extra names. The ActivityDataMark extra
			// carries activityDataKey, so changing either name on one side only breaks the lookup
			// on the other.
			kwIntent.putExtra("ActivityKey", activityKey);
			kwIntent.putExtra("ActivityDataMark", activityDataKey);
		}

		// Every key from getActivityKeys has a branch above, so a null result means the key lies
		// outside that list, for example a typo. Callers must check for null before using the
		// Intent.
		return kwIntent;
	}

	/**
	 * Creates a new data object for dataKey and passes dataMark to its constructor unchanged. Each
	 * call builds a separate instance, so two calls with the same keys give two distinct objects.
	 */
	public static BaseActivityData newActivityData(String dataKey,String dataMark)
	{
		BaseActivityData kwData = null;

		// DKEY_DataNone still produces an object, an ActivityCard17, so screens that need no data get a
		// non-null result.
		if(dataKey.equals("DKEY_DataNone")){
			kwData = new ActivityCard17(dataMark);
		}

		// Unlike newActivityIntent, these ifs are not chained with else, so every comparison runs
		// even after a match. Each tested key is a distinct literal, so at most one branch
		// assigns. Example: DKEY_UserInfo with mark m matches only this branch and returns new
		// ActivityCard8(m).
		if(dataKey.equals("DKEY_UserInfo")){
			kwData = new ActivityCard8(dataMark);
		}

		if(dataKey.equals("DKEY_HomePage")){
			kwData = new ActivityCard22(dataMark);
		}

		if(dataKey.equals("DKEY_RetailShop")){
			kwData = new ActivityCard1(dataMark);
		}
		if(dataKey.equals("DKEY_CityList")){
			kwData = new ActivityCard15(dataMark);
		}
		if(dataKey.equals("DKEY_ShopDetail")){
			kwData = new ActivityCard2(dataMark);
		}
		if(dataKey.equals("DKEY_Convenitent")){
			kwData = new ActivityCard16(dataMark);
		}
		if(dataKey.equals("DKEY_ChineseMedicne")){
			kwData = new ActivityCard10(dataMark);
		}
		if(dataKey.equals("DKEY_Examination")){
			kwData = new ActivityCard19(dataMark);
		}
		if(dataKey.equals("DKEY_ExaminationDetail")){
			kwData = new ActivityCard20(dataMark);
		}
		if(dataKey.equals("DKEY_Nursing")){
			kwData = new ActivityCard33(dataMark);
		}
		if(dataKey.equals("DKEY_NursingDetail")){
			kwData = new ActivityCard34(dataMark);
		}
		if(dataKey.equals("DKEY_DentistList")){
			kwData = new ActivityCard18(dataMark);
		}
		if(dataKey.equals("DKEY_MapShowList")){
			kwData = new ActivityCard26(dataMark);
		}
		// DKEY_ActivitesList is declared by both AKEY_HomePage and AKEY_LocalDiscount in
		// newActivityInfo, so both screens get an ActivityCardSpecialA for it.
		if(dataKey.equals("DKEY_ActivitesList")){
			kwData = new ActivityCardSpecialA(dataMark);
		}
		if(dataKey.equals("DKEY_NewsList")){
			kwData = new ActivityCard32(dataMark);
		}
		if(dataKey.equals("DKEY_MallShopList")){
			kwData = new ActivityCard25(dataMark);
		}
		if(dataKey.equals("DKEY_MessageList")){
			kwData = new ActivityCard30(dataMark);
		}
		// DKEY_BatchList is shared by AKEY_Claims and AKEY_Insurance, so both screens get an
		// ActivityCard14 for it.
		if(dataKey.equals("DKEY_BatchList")){
			kwData = new ActivityCard14(dataMark);
		}
		if(dataKey.equals("DKEY_AdvanceSecord")){
			kwData = new ActivityCardSpecialB(dataMark);
		}
		if(dataKey.equals("DKEY_MemberList")){
			kwData = new ActivityCard27(dataMark);
		}
		if(dataKey.equals("DKEY_MemberOperate")){
			kwData = new ActivityCard28(dataMark);
		}
		if(dataKey.equals("DKEY_MyAdvice")){
			kwData = new ActivityCard31(dataMark);
		}
		if(dataKey.equals("DKEY_Integral")){
			kwData = new ActivityCard23(dataMark);
		}
		if(dataKey.equals("DKEY_MessageDetail")){
			kwData = new ActivityCard29(dataMark);
		}
		if(dataKey.equals("DKEY_RetailEvalution")){
			kwData = new ActivityCard35(dataMark);
		}
		if(dataKey.equals("DKEY_MakeAppoinMent")){
			kwData = new ActivityCard13(dataMark);
		}
		// DKEY_MakeAppoinMentDetail and DKEY_UpdateAppoinment both build an ActivityCard11.
		// Only the key differs, not the class.
		if(dataKey.equals("DKEY_MakeAppoinMentDetail")){
			kwData = new ActivityCard11(dataMark);
		}
		if(dataKey.equals("DKEY_UpdateAppoinment")){
			kwData = new ActivityCard11(dataMark);
		}
		if(dataKey.equals("DKEY_UpdateExamtion")){
			kwData = new ActivityCard12(dataMark);
		}
		if(dataKey.equals("DKEY_LookLoggers")){
			kwData = new ActivityCard24(dataMark);
		}
		if(dataKey.equals("DKEY_HealthInfoNewsList")){
			kwData = new ActivityCard9(dataMark);
		}
		if(dataKey.equals("DKEY_HealthInfodetailnews")){
			kwData = new ActivityCard21(dataMark);
		}
		if(dataKey.equals("DKEY_mysupplementcardlist")){
			kwData = new ActivityCard4(dataMark);
		}
		if(dataKey.equals("DKEY_mysupplementcarddetail")){
			kwData = new ActivityCard5(dataMark);
		}
		if(dataKey.equals("DKEY_mysupplementcarapplyfor")){
			kwData = new ActivityCard3(dataMark);
		}
		if(dataKey.equals("DKEY_mysupplementcarupdate")){
			kwData = new ActivityCard6(dataMark);
		}
		if(dataKey.equals("DKEY_upatepasswordmessage")){
			kwData = new ActivityCard7(dataMark);
		}

		// The result is null when dataKey is none of the 38 keys from getDataKeys, each of which
		// has a branch above. A null dataKey throws NullPointerException at the first equals.
		return kwData;
	}
	/**
	 * Returns the literal that newActivityIntent maps to SplashActivity and that newActivityInfo
	 * pairs with DKEY_DataNone. Callers can use it to start the splash screen without spelling the
	 * key themselves.
	 */
	public static String getSplashActivityKey() {
		return "AKEY_splashactivity";
	}
	/**
	 * Maps only seven activity keys to a class; any other key, including most keys from
	 * getActivityKeys, gives null. The returned Class is raw, so callers get no compile-time type
	 * for the screen.
	 */
	public static Class getActivityClass(String activityKey)
	{
		Class cls = null;

		// Nested else-ifs tested top to bottom, stopping at the first match. A null activityKey
		// throws NullPointerException here.
		if(activityKey.equals("AKEY_Login")){
			cls = LoginActivity.class;
		}else 
			if(activityKey.equals("AKEY_MyAdvises")){
				cls = MyAdvisesActivity.class;
			}else 
				if(activityKey.equals("AKEY_HomePage")){
					// AKEY_HomePage gives HomePage here, whereas newActivityIntent sends the same
					// key to MainActivity. The two methods answer differently for this key, so
					// check which one a caller relies on before changing either.
					cls = HomePage.class;
				}else 
					if(activityKey.equals("AKEY_Activation")){
						cls = ActivationActivity.class;
					}else 
						if(activityKey.equals("AKEY_UserAgreement")){
							cls = UserAgreementActivity.class;
						}else 
							if(activityKey.equals("AKEY_MessageDetail")){
								cls = MessageDetailActivity.class;
							}else 
								if(activityKey.equals("AKEY_AllEvalution")){
									cls = AllEvaluationActivity.class;
								}
		// Null for any key outside the seven tested above.
		return cls;
	}

	public static BaseActivityPartData newActivityPartData(String partDataKey,String dataMark)
	{
		BaseActivityPartData kwPartData = null;

		return kwPartData;
	}
	// Builds the description of an activity key with the data keys it uses.
	public static ActivityKeyInfo newActivityInfo(String activityKey)
	{
		// Each screen that uses data gets a fresh ActivityKeyInfo listing its data keys. Keys with
		// no branch, such as AKEY_My_Collect, return null rather than an empty
		// info. Because the ifs are independent, a second branch for the same key would replace
		// the info built earlier and drop the keys it had added. A null activityKey throws
		// NullPointerException.
		ActivityKeyInfo  info  = null;
		
		// AKEY_TestInterface declares only DKEY_DataNone, so newActivityData builds an
		// ActivityCard17 for it.
		if(activityKey.equals("AKEY_TestInterface")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_DataNone");
		}
		
		// AKEY_MorePage has two data keys, added in the order DKEY_DataNone, then DKEY_UserInfo.
		if(activityKey.equals("AKEY_MorePage")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_DataNone");
			info.annotationKeys.add("DKEY_UserInfo");
		}
		// HomePage's three @ActivityData fields
		if(activityKey.equals("AKEY_HomePage")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_HomePage");
			info.annotationKeys.add("DKEY_ActivitesList");
			info.annotationKeys.add("DKEY_UserInfo");
		}
		if(activityKey.equals("AKEY_Activation")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_UserInfo");
		}
		if(activityKey.equals("AKEY_UserAgreement")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_UserInfo");
		}
		
		if(activityKey.equals("AKEY_UserAgreeMentCheckUp")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_DataNone");
		}
		if(activityKey.equals("AKEY_JoinUs")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_DataNone");
		}
		// AKEY_RetailShop and AKEY_RetailShopPage each get DKEY_RetailShop, matching the two
		// entries listed under that data key in getActivityKeysForData.
		if(activityKey.equals("AKEY_RetailShop")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_RetailShop");
		}
		if(activityKey.equals("AKEY_RetailShopPage")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_RetailShop");
		}
		if(activityKey.equals("AKEY_Login")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_UserInfo");
		}
		if(activityKey.equals("AKEY_HomeSelectCity")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_CityList");
		}
		// AKEY_ConMedical_Detail and AKEY_AddMarKSinge share DKEY_ShopDetail, so both screens are
		// served by the same ActivityCard2 data class.
		if(activityKey.equals("AKEY_ConMedical_Detail")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_ShopDetail");
		}
		if(activityKey.equals("AKEY_AddMarKSinge")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_ShopDetail");
		}
		if(activityKey.equals("AKEY_AllEvalution")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_RetailEvalution");
		}
		if(activityKey.equals("AKEY_MinePage")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_UserInfo");
		}
		if(activityKey.equals("AKEY_AccountInfo")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_UserInfo");
		}
		if(activityKey.equals("AKEY_Convenitent_Medical")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_Convenitent");
		}
		if(activityKey.equals("AKEY_ChineseMedicne")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_ChineseMedicne");
		}
		if(activityKey.equals("AKEY_HealthExamination")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_Examination");
		}
		if(activityKey.equals("AKEY_HealthExamion_Detail")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_ExaminationDetail");
		}
		if(activityKey.equals("AKEY_Health_Nursing")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_Nursing");
		}
		if(activityKey.equals("AKEY_Health_NursingDetail")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_NursingDetail");
		}
		if(activityKey.equals("AKEY_DentalTreat")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_DentistList");
		}
		if(activityKey.equals("AKEY_AddMarK")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_MapShowList");
		}
		if(activityKey.equals("AKEY_LocalDiscount")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_ActivitesList");
		}
		if(activityKey.equals("AKEY_HealthInfo")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_NewsList");
		}
		if(activityKey.equals("AKEY_OnlinePharmacy")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_MallShopList");
		}
		if(activityKey.equals("AKEY_My_Mymessage")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_MessageList");
		}
		// AKEY_Insurance and AKEY_Claims both declare DKEY_BatchList. Changing the data for one
		// therefore affects what the other is given too.
		if(activityKey.equals("AKEY_Insurance")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_BatchList");
		}
		if(activityKey.equals("AKEY_Claims")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_BatchList");
		}
		if(activityKey.equals("AKEY_Adavans")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_AdvanceSecord");
		}
		if(activityKey.equals("AKEY_Mymbers")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_MemberList");
		}
		if(activityKey.equals("AKEY_AddMyMembers")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_MemberOperate");
		}
		if(activityKey.equals("AKEY_MyAdvises")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_MyAdvice");
		}
		if(activityKey.equals("AKEY_MyPoints")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_Integral");
		}
		if(activityKey.equals("AKEY_MakeAppoitment")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_MakeAppoinMent");
		}
		if(activityKey.equals("AKEY_MakeAppointmentMessage")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_MakeAppoinMentDetail");
		}
		if(activityKey.equals("AKEY_updateappoinment")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_UpdateAppoinment");
		}
		if(activityKey.equals("AKEY_updateexamappoinment")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_UpdateExamtion");
		}
		if(activityKey.equals("AKEY_LogisticsTrak")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_LookLoggers");
		}
		if(activityKey.equals("AKEY_MessageDetail")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_MessageDetail");
		}
		if(activityKey.equals("AKEY_Healthinfolistnew")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_HealthInfoNewsList");
		}
		if(activityKey.equals("AKEY_HealthInfo_Detail")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_HealthInfodetailnews");
		}
		// The splash screen declares only DKEY_DataNone, the same as AKEY_TestInterface,
		// AKEY_UserAgreeMentCheckUp and AKEY_JoinUs.
		if(activityKey.equals("AKEY_splashactivity")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_DataNone");
		}
		if(activityKey.equals("AKEY_mysupplementactivity")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_mysupplementcardlist");
		}
		if(activityKey.equals("AKEY_mysupplemendetailctivity")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_mysupplementcarddetail");
		}
		if(activityKey.equals("AKEY_mysupplemenapplyforctivity")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_mysupplementcarapplyfor");
		}
		if(activityKey.equals("AKEY_mysupplemenupdatectivity")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_mysupplementcarupdate");
		}
		if(activityKey.equals("AKEY_UpdatePassword")){
			info = new ActivityKeyInfo(activityKey);
			info.annotationKeys.add("DKEY_upatepasswordmessage");
		}
		// Holds the info from the one matching branch, or null. Activity keys are distinct
		// literals, so at most one branch runs for a given key.
		return  info;
	}
	/**
	 * Lists all 56 activity keys in a fixed order, in a new ArrayList on each call, so a caller
	 * that changes the list does not affect later calls. Each key has a branch in
	 * newActivityIntent. Seven of them (AKEY_My_Collect, AKEY_MyPassWord, AKEY_BindPhone,
	 * AKEY_SecuriProblem, AKEY_PointsExchange, AKEY_PointsExchangeDetail, AKEY_viewpager) have no
	 * branch in newActivityInfo, which returns null for them.
	 */
	public static List getActivityKeys()
	{
		List l = new ArrayList();

		// This order follows no other table. For example, AKEY_AddMarKSinge is listed after
		// AKEY_Health_NursingDetail here, but newActivityIntent tests it before
		// AKEY_MakeAppointmentMessage.
		l.add("AKEY_Login");
		l.add("AKEY_UserAgreement");
		l.add("AKEY_Activation");
		l.add("AKEY_AccountInfo");
		// The four page keys sit together here, and newActivityIntent opens MainActivity for all
		// of them.
		l.add("AKEY_HomePage");
		l.add("AKEY_RetailShopPage");
		l.add("AKEY_MinePage");
		l.add("AKEY_MorePage");
		l.add("AKEY_Adavans");
		l.add("AKEY_Claims");
		l.add("AKEY_Insurance");
		l.add("AKEY_Mymbers");
		l.add("AKEY_MakeAppoitment");
		l.add("AKEY_My_Collect");
		l.add("AKEY_My_Mymessage");
		l.add("AKEY_MyAdvises");
		l.add("AKEY_MyPoints");
		l.add("AKEY_MyPassWord");
		l.add("AKEY_BindPhone");
		l.add("AKEY_SecuriProblem");
		l.add("AKEY_RetailShop");
		l.add("AKEY_Convenitent_Medical");
		l.add("AKEY_Health_Nursing");
		l.add("AKEY_DentalTreat");
		l.add("AKEY_ChineseMedicne");
		l.add("AKEY_OnlinePharmacy");
		l.add("AKEY_LocalDiscount");
		l.add("AKEY_HealthInfo");
		l.add("AKEY_PointsExchange");
		l.add("AKEY_HealthExamination");
		l.add("AKEY_UserAgreeMentCheckUp");
		l.add("AKEY_JoinUs");
		l.add("AKEY_ConMedical_Detail");
		l.add("AKEY_HealthExamion_Detail");
		l.add("AKEY_HealthInfo_Detail");
		l.add("AKEY_PointsExchangeDetail");
		l.add("AKEY_LogisticsTrak");
		l.add("AKEY_AddMyMembers");
		l.add("AKEY_AddMarK");
		l.add("AKEY_MakeAppointmentMessage");
		l.add("AKEY_HomeSelectCity");
		l.add("AKEY_TestInterface");
		l.add("AKEY_Health_NursingDetail");
		l.add("AKEY_AddMarKSinge");
		l.add("AKEY_MessageDetail");
		l.add("AKEY_AllEvalution");
		l.add("AKEY_viewpager");
		l.add("AKEY_updateappoinment");
		l.add("AKEY_updateexamappoinment");
		l.add("AKEY_Healthinfolistnew");
		// getSplashActivityKey returns this same key.
		l.add("AKEY_splashactivity");
		l.add("AKEY_mysupplementactivity");
		l.add("AKEY_mysupplemendetailctivity");
		l.add("AKEY_mysupplemenapplyforctivity");
		l.add("AKEY_mysupplemenupdatectivity");
		l.add("AKEY_UpdatePassword");

		// Callers get the raw List type, so its elements come back as Object and must be cast to
		// String.
		return l;
	}

	/**
	 * Lists all 38 data keys, one per branch of newActivityData, in a new ArrayList on each call.
	 * The order is its own: DKEY_DataNone is third here but is tested first in newActivityData, so
	 * callers should not assume positions line up with the other tables.
	 */
	public static List getDataKeys()
	{
		List l = new ArrayList();

		l.add("DKEY_UserInfo");
		l.add("DKEY_HomePage");
		// DKEY_DataNone is a real key with its own data class, so it belongs in this list like the
		// others.
		l.add("DKEY_DataNone");
		l.add("DKEY_RetailShop");
		l.add("DKEY_CityList");
		l.add("DKEY_ShopDetail");
		l.add("DKEY_Convenitent");
		l.add("DKEY_ChineseMedicne");
		l.add("DKEY_Examination");
		l.add("DKEY_ExaminationDetail");
		l.add("DKEY_Nursing");
		l.add("DKEY_NursingDetail");
		l.add("DKEY_DentistList");
		l.add("DKEY_MapShowList");
		l.add("DKEY_ActivitesList");
		l.add("DKEY_NewsList");
		l.add("DKEY_MallShopList");
		l.add("DKEY_MessageList");
		l.add("DKEY_BatchList");
		l.add("DKEY_AdvanceSecord");
		l.add("DKEY_MemberList");
		l.add("DKEY_MemberOperate");
		l.add("DKEY_MyAdvice");
		l.add("DKEY_Integral");
		l.add("DKEY_MessageDetail");
		l.add("DKEY_RetailEvalution");
		l.add("DKEY_MakeAppoinMent");
		l.add("DKEY_MakeAppoinMentDetail");
		l.add("DKEY_UpdateAppoinment");
		l.add("DKEY_UpdateExamtion");
		l.add("DKEY_LookLoggers");
		l.add("DKEY_HealthInfoNewsList");
		l.add("DKEY_HealthInfodetailnews");
		l.add("DKEY_mysupplementcardlist");
		l.add("DKEY_mysupplementcarddetail");
		l.add("DKEY_mysupplementcarapplyfor");
		l.add("DKEY_mysupplementcarupdate");
		l.add("DKEY_upatepasswordmessage");

		return l;
	}

	/**
	 * Inverse of newActivityInfo: returns every activity key that declares dataKey. Unlike the
	 * other lookups, a miss gives an empty list, not null. For example,
	 * a data key no screen declares returns an empty list. A null dataKey throws NullPointerException.
	 */
	public static List getActivityKeysForData(String dataKey)
	{
		// A fresh list on each call; the branches below only ever add to it.
		List l = new ArrayList();

		// Each data key is a distinct literal, so at most one branch adds entries. The keys listed
		// under a data key match the activity keys whose newActivityInfo branch adds it, but
		// nothing derives one table from the other. A data key added to a screen there must also
		// be added here, or the two lookups disagree.
		if(dataKey.equals("DKEY_DataNone")){
			l.add("AKEY_TestInterface");
			l.add("AKEY_MorePage");
			l.add("AKEY_UserAgreeMentCheckUp");
			l.add("AKEY_JoinUs");
			l.add("AKEY_splashactivity");
		}
		// DKEY_UserInfo gives seven keys, the most of any data key here. Their order is not the
		// branch order of newActivityInfo: AKEY_Login comes first here, but AKEY_MorePage is
		// tested earlier there.
		if(dataKey.equals("DKEY_UserInfo")){
			l.add("AKEY_Login");
			l.add("AKEY_MinePage");
			l.add("AKEY_AccountInfo");
			l.add("AKEY_MorePage");
			// AKEY_HomePage appears under three data keys here (DKEY_UserInfo, DKEY_HomePage and
			// DKEY_ActivitesList), matching its three adds in newActivityInfo.
			l.add("AKEY_HomePage");
			l.add("AKEY_Activation");
			l.add("AKEY_UserAgreement");
		}
		if(dataKey.equals("DKEY_HomePage")){
			l.add("AKEY_HomePage");
		}
		if(dataKey.equals("DKEY_RetailShop")){
			l.add("AKEY_RetailShopPage");
			l.add("AKEY_RetailShop");
		}
		if(dataKey.equals("DKEY_CityList")){
			l.add("AKEY_HomeSelectCity");
		}
		if(dataKey.equals("DKEY_ShopDetail")){
			l.add("AKEY_ConMedical_Detail");
			l.add("AKEY_AddMarKSinge");
		}
		if(dataKey.equals("DKEY_RetailEvalution")){
			l.add("AKEY_AllEvalution");
		}
		if(dataKey.equals("DKEY_Convenitent")){
			l.add("AKEY_Convenitent_Medical");
		}
		if(dataKey.equals("DKEY_ChineseMedicne")){
			l.add("AKEY_ChineseMedicne");
		}
		if(dataKey.equals("DKEY_Examination")){
			l.add("AKEY_HealthExamination");
		}
		if(dataKey.equals("DKEY_ExaminationDetail")){
			l.add("AKEY_HealthExamion_Detail");
		}
		if(dataKey.equals("DKEY_Nursing")){
			l.add("AKEY_Health_Nursing");
		}
		if(dataKey.equals("DKEY_NursingDetail")){
			l.add("AKEY_Health_NursingDetail");
		}
		if(dataKey.equals("DKEY_DentistList")){
			l.add("AKEY_DentalTreat");
		}
		if(dataKey.equals("DKEY_MapShowList")){
			l.add("AKEY_AddMarK");
		}
		if(dataKey.equals("DKEY_ActivitesList")){
			l.add("AKEY_LocalDiscount");
			l.add("AKEY_HomePage");
		}
		if(dataKey.equals("DKEY_NewsList")){
			l.add("AKEY_HealthInfo");
		}
		if(dataKey.equals("DKEY_MallShopList")){
			l.add("AKEY_OnlinePharmacy");
		}
		if(dataKey.equals("DKEY_MessageList")){
			l.add("AKEY_My_Mymessage");
		}
		// DKEY_BatchList returns two keys, AKEY_Claims then AKEY_Insurance, which is the reverse
		// of the order their branches appear in newActivityInfo.
		if(dataKey.equals("DKEY_BatchList")){
			l.add("AKEY_Claims");
			l.add("AKEY_Insurance");
		}
		if(dataKey.equals("DKEY_AdvanceSecord")){
			l.add("AKEY_Adavans");
		}
		if(dataKey.equals("DKEY_MemberList")){
			l.add("AKEY_Mymbers");
		}
		if(dataKey.equals("DKEY_MemberOperate")){
			l.add("AKEY_AddMyMembers");
		}
		if(dataKey.equals("DKEY_MyAdvice")){
			l.add("AKEY_MyAdvises");
		}
		if(dataKey.equals("DKEY_Integral")){
			l.add("AKEY_MyPoints");
		}
		if(dataKey.equals("DKEY_MakeAppoinMent")){
			l.add("AKEY_MakeAppoitment");
		}
		if(dataKey.equals("DKEY_MakeAppoinMentDetail")){
			l.add("AKEY_MakeAppointmentMessage");
		}
		if(dataKey.equals("DKEY_UpdateAppoinment")){
			l.add("AKEY_updateappoinment");
		}
		if(dataKey.equals("DKEY_UpdateExamtion")){
			l.add("AKEY_updateexamappoinment");
		}
		if(dataKey.equals("DKEY_LookLoggers")){
			l.add("AKEY_LogisticsTrak");
		}
		if(dataKey.equals("DKEY_MessageDetail")){
			l.add("AKEY_MessageDetail");
		}
		if(dataKey.equals("DKEY_HealthInfoNewsList")){
			l.add("AKEY_Healthinfolistnew");
		}
		if(dataKey.equals("DKEY_HealthInfodetailnews")){
			l.add("AKEY_HealthInfo_Detail");
		}
		if(dataKey.equals("DKEY_mysupplementcardlist")){
			l.add("AKEY_mysupplementactivity");
		}
		if(dataKey.equals("DKEY_mysupplementcarddetail")){
			l.add("AKEY_mysupplemendetailctivity");
		}
		if(dataKey.equals("DKEY_mysupplementcarapplyfor")){
			l.add("AKEY_mysupplemenapplyforctivity");
		}
		if(dataKey.equals("DKEY_mysupplementcarupdate")){
			l.add("AKEY_mysupplemenupdatectivity");
		}
		if(dataKey.equals("DKEY_upatepasswordmessage")){
			l.add("AKEY_UpdatePassword");
		}
		// The list is empty when nothing matched, never null, so callers can iterate it without a
		// check.
		return l;
	}
}
