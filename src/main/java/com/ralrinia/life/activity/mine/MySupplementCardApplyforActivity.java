/*
 * Drives a form for applying for a supplementary card for a family member. It collects the holder,
 * a credit amount, phone numbers with a verification code, a delivery address and two ID photos,
 * then hands them to a SupplementOperator. Page data arrives through setMyApplyForCardData, which
 * filters the family list and masks the main holder's phone. Photos come from the gallery, the
 * camera or a crop step, and each result path in onActivityResult ends in addPhoto, which fills
 * the left or right slot and appends to bitmaplist. submit reads that list and the form fields,
 * checks them in a fixed order and sends only when every check passes.
 */
package com.ralrinia.life.activity.mine;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.Member;
import com.project.hkw.util.BitmapUtils;
import com.project.hkw.util.ImageUtils;
import com.project.hkw.util.PhoneValidator;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.dialog.ApplyAddressPickerDialog;
import com.ralrinia.life.activity.dialog.MemberListDialog;
import com.ralrinia.life.activity.dialog.UploadPictureDialog;
import com.ralrinia.life.activitycard.ActivityCard3;
import com.ralrinia.life.model.show.MobileListTask;
import com.ralrinia.life.operator.operate.SupplementOperator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MySupplementCardApplyforActivity extends TitledActivity {

	
	/**
	 * Request code for the camera intent; it must differ from 1, 2 and 3, the other codes that
	 * onActivityResult switches on, or camera results would be routed to the wrong case.
	 */
	private final int requestCodeCamera = 0xff02;         //拍照所需变量
	
	
	
	private TextView   titleView;               //补充卡页面标题
	private RelativeLayout nameLayout;          // 选择附属卡持卡人布局
	TextView familyView;                 // TextView  选择附属卡的持卡人、
	TextView  idNoView;                 //TextView身份证件号
	
//	第二步变量
	RelativeLayout uploadLayout;    // 上传照片整体布局
	private RelativeLayout addressLayout;       // 配送地址布局
	
//	第三步变量
	private EditText moneyInput;                    // 输入分配额度
	private EditText phoneInput;                   // 输入附属卡持卡人的手机号码
	private TextView masterPhoneView;           //主卡人手机号
	TextView sendCodeView;             // 发送验证码
	private EditText codeInput;                 // 验证码
	private CheckBox checkBox;                 //同意协议复选框
	
//	第四步变量
    Button submitButton;                       //  提交申请
    

//	第五步对象的获取：
	public ArrayList<Member> mNewMemberList;           //存储家人信息
	/**
	 * 页面数据，包含家庭成员和主卡人信息
	 */
	@ActivityData("DKEY_mysupplementcarapplyfor")
	public ActivityCard3 myApplyForCardData;
	

	int flag=0;
	

	//	第六步   获取第一步信息
	TextView addressDetailView;                   //第一步选择地址详情
	
//	第七步选择照片后的布局   照片呈现的整体布局
	RelativeLayout pictureLayout;
	ImageView leftImage;
	ImageView rightImage;
	
	Button deleteLeftButton;
	Button deleteRightButton;
	
//	第八步  提示框
	UploadPictureDialog uploadDialog;      //上传照片提示框
	MemberListDialog memberDialog;               //家人选择信息提示框
	
//	第九步：地址填写的具体页面
	TextView regionView;   //选择省市县
	EditText recipientNameInput;     //收件人姓名
	EditText recipientPhoneInput;    // 手机号
	EditText postcodeInput;			 //邮编
	EditText addressDetailInput;           //配送地址第二部分
	
	/**
	 * submit rejects the application when this holds "4", the same relationship value that
	 * setMyApplyForCardData filters out of the member list.
	 */
	String relationType="";   //记录附属卡跟主卡的亲属关系
	
	
	String lastPhone = "";
	private String lastCode = "";
	
	
	String mobileNumber="";         //配送地址中的手机号码
	String addressLine="";			 //配送地址的省市县
	String detailAddress="";          //配送地址第二部分：详细地址
	
	String typeCode="";
	String  otherInfo ;
	String addressText="";
	String recipientName="";         //收件人姓名
	String recipientPhone="";        //收件人手机号
	String postCode="";              //邮编
	String province="";              //省市县
	private AgentInfo agentInfo;
	private Button saveButton;

	/**
	 *  调用相机拍照，得到原始照片并显示出来
	 * @param data 拍照返回的Intent
	 */
	private void saveCapturedPhoto(Intent data) {
		// The pattern gives a 17-digit timestamp down to milliseconds, so two photos taken in the
		// same second still get distinct file names.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");  
		String fileName = dateFormat.format(System.currentTimeMillis()) + ".jpg";  
		// The camera intent is started without an output location, so the picture arrives as a
		// small bitmap under the "data" extra rather than as a file.
		Bitmap bm = (Bitmap) data.getExtras().get("data");  
		String path = Environment.getExternalStorageDirectory().getPath() + "/myImage/";  
		File mPath = new File(path);  
		// mkdirs creates any missing parent folders as well, so the first photo on a device can
		// still be written.
		if (!mPath.exists() && !mPath.isDirectory()) {  
			mPath.mkdirs();  
		}  
		String fullPath = mPath.getPath() + "/" + fileName;  
		Log.i("dev.tester", "camera file path:" + fullPath);  
		FileOutputStream outStream = null;  
		try {  
			outStream = new FileOutputStream(fullPath);  
			// Quality 100 is the highest JPEG setting, so the stored copy is compressed as little
			// as possible.
			bm.compress(CompressFormat.JPEG, 100, outStream);  
		} catch (FileNotFoundException e) {  
			e.printStackTrace();  
		} finally {  
			// 文件未能打开时不再显示照片
			if (outStream == null) {  
				// Returning inside finally skips setPhoto, so a photo whose file could not be
				// opened never reaches the screen or bitmaplist.
				return;
			}
			try {  
				outStream.flush();  
				outStream.close();  
			} catch (IOException e) {  
				e.printStackTrace();  
			}  
		}  
		setPhoto(bm, true);  
	}
	
	/**
	 * 调用相机拍照
	 */
	final void openCamera() {  
		String filePath = Environment.getExternalStorageState();  
		// Without mounted external storage the camera is never started, because saveCapturedPhoto
		// writes its copy there.
		if(!filePath.equals(Environment.MEDIA_MOUNTED)){
			Toast.makeText(this, "SD卡不可用！", Toast.LENGTH_SHORT).show();
		}else{
			try {  
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");  
				// The result comes back to onActivityResult under requestCodeCamera and is handled
				// by saveCapturedPhoto.
				startActivityForResult(intent, requestCodeCamera);  
			} catch (Exception e) {  
				e.printStackTrace();  
			}  
		}  
		
	}  
	private void setPhoto(Bitmap bitmap, boolean isCamera) {
		// Every camera photo is shrunk to a width of at most 80 pixels before it is shown and
		// stored.
		Bitmap finBitmap = scaleBitmap(bitmap, isCamera);
		addPhoto(finBitmap);     //将处理后的照片添加到照片列表中
		
	}
	/**
	 * 调整bitmap的大小  
	 * @param bitmap
	 * @param isCamera
	 * @return
	 */
	@SuppressWarnings("deprecation")
	private Bitmap scaleBitmap(Bitmap bitmap, boolean isCamera) {
		// Bitmaps 80 pixels wide or narrower are returned unchanged. For a 400x300 thumbnail the
		// rate is 80/400 = 0.2, giving 80x60, and the height keeps the same ratio as the width.
		int scaleWidth = 80;    
		if (bitmap.getWidth() > scaleWidth) {  
			float scaleRate = (float) 80 / (float) bitmap.getWidth();  
			System.out.println("缩放比例---->" + scaleRate);  
			Matrix matrix = new Matrix();      
			
			if (isCamera) {  
				// setRotate(0) resets the matrix to identity, so the following postScale is the
				// only transform applied.
				matrix.setRotate(0);  
			}                  
			matrix.postScale(scaleRate, scaleRate);                                

			// Passing the full width and height with the matrix scales the whole image, and the
			// filter flag smooths the result.
			Bitmap newBM = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);  
			bitmap = newBM;  
			int newWidth = bitmap.getWidth();  
			int newHeight = bitmap.getHeight();  
		}  
		return bitmap;  
	}
	
	/**
	 * 添加照片到界面
	 */
	
	int photoCount = 0;
	public ArrayList<Bitmap> bitmaplist= null;   //用于保存照片
	
	public void addPhoto(Bitmap bitmap){
		// The slot is chosen by the list size before this photo is added. With an empty list the
		// photo goes left. With one photo it goes left only when leftImage's tag is 1, otherwise
		// right. With more, a left tag of 1 or a null second entry sends it left, otherwise right.
		photoCount= bitmaplist.size();
		if(bitmaplist.size()<1){
			leftImage.setImageBitmap(bitmap);
			deleteLeftButton.setVisibility(View.VISIBLE);
			// Tag 2 marks a slot as filled; initViews starts both slots at 3.
			leftImage.setTag(2);
			
		}else if(bitmaplist.size()>=1){
			if(bitmaplist.size()>1){
				if(leftImage.getTag().equals(1)){
					leftImage.setImageBitmap(bitmap);
					deleteLeftButton.setVisibility(View.VISIBLE);
					leftImage.setTag(2);
				}else{
					if(bitmaplist.get(1)==null){
						leftImage.setImageBitmap(bitmap);
						deleteLeftButton.setVisibility(View.VISIBLE);
						leftImage.setTag(2);
					}else{
						rightImage.setImageBitmap(bitmap);
						deleteRightButton.setVisibility(View.VISIBLE);
						rightImage.setTag(2);
					}
				}
			}else{
				if(leftImage.getTag().equals(1)){
					leftImage.setImageBitmap(bitmap);
					deleteLeftButton.setVisibility(View.VISIBLE);
					leftImage.setTag(2);
				}else{
					rightImage.setImageBitmap(bitmap);
					deleteRightButton.setVisibility(View.VISIBLE);
					rightImage.setTag(2);
				}
			}
		}
		// The bitmap is appended whichever slot it went to, so list order follows arrival order
		// and not slot position.
		bitmaplist.add(bitmap);
	}
	
	/**
	 * 处理裁剪相关  
	 * @param data 图片的Uri
	 */

	public void cropImage(Uri data,int width, int height,int code) {  
		// The crop intent asks for a square (aspect 1:1) of width by height pixels, returned as a
		// bitmap in the result extras. The result comes back under the given code; case 2 passes
		// 500, 500 and 3, so the cropped image is handled in case 3.
		Intent intent = new Intent("com.android.camera.action.CROP");  
		intent.setDataAndType(data, "image/*");  
		intent.putExtra("crop", "true");  
		intent.putExtra("aspectX", 1);  
		intent.putExtra("aspectY", 1);  
		intent.putExtra("outputX", width);  
		intent.putExtra("outputY", height);  
		intent.putExtra("outputFormat", "JPEG");  
		intent.putExtra("noFaceDetection", true);  
		intent.putExtra("return-data", true);  
		startActivityForResult(intent, code);  
	}  

	
	@Override
	public void ShowAcitivityUI(ActivityDataList actDatas) {
		
		
	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.supp_applyforpar_root));
		
		this.titleView = (TextView)this.findViewById(R.id.comm_titleid);       
		this.nameLayout = (RelativeLayout)this.findViewById(R.id.supp_name_layout);         
		this.familyView = (TextView)this.findViewById(R.id.supp_family);        
		this.idNoView = (TextView)this.findViewById(R.id.supp_idno);                   
		this.uploadLayout=(RelativeLayout) this.findViewById(R.id.supp_upload_phonto);
		this.addressLayout=(RelativeLayout) this.findViewById(R.id.supp_addreess);
		this.moneyInput=(EditText) this.findViewById(R.id.supp_allocation_money);
		this.phoneInput=(EditText) this.findViewById(R.id.supp_suphonenumber);
		this.masterPhoneView=(TextView) this.findViewById(R.id.supp_master_phonenumber);
		this.sendCodeView=(TextView) this.findViewById(R.id.supp_send_messagebtn);
		this.codeInput=(EditText) this.findViewById(R.id.supp_messgeCode);
		this.checkBox=(CheckBox) this.findViewById(R.id.supp_check_btn);
		this.submitButton=(Button) this.findViewById(R.id.supp_submit_applyfor);
		this.addressDetailView=(TextView) this.findViewById(R.id.supp_showadressdetail);
		this.pictureLayout=(RelativeLayout) this.findViewById(R.id.supp_picturelayout);
		this.leftImage=(ImageView) this.findViewById(R.id.supp_leftpicture);
		this.rightImage=(ImageView) this.findViewById(R.id.supp_imageright);
		// Both photo slots start with tag 3, which addPhoto treats the same as a filled slot when
		// it checks for 1.
		this.leftImage.setTag(3);
		this.rightImage.setTag(3);
		this.deleteLeftButton=(Button) this.findViewById(R.id.supp_deleteleftimage);
		this.deleteRightButton=(Button) this.findViewById(R.id.supp_deleterightimage);
		this.protocolView=(TextView)  findViewById(R.id.supp_protocol);
		
		this.titleView.setText("申请附属卡");
		
		// One shared listener, built with this activity, handles every control on the form.
		nameLayout.setOnClickListener(clickListener);
		addressLayout.setOnClickListener(clickListener);
		uploadLayout.setOnClickListener(clickListener);
		sendCodeView.setOnClickListener(clickListener);
		checkBox.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		deleteLeftButton.setOnClickListener(clickListener);
		deleteRightButton.setOnClickListener(clickListener);
		protocolView.setOnClickListener(clickListener);
		
//		点击返回按钮
		titleView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 finish();
			}
		});
	}
	
	/**
	 * Binds the address dialog's inputs to fields so they outlive this call, and gives the save
	 * button a listener that holds both this activity and the dialog.
	 */
	public void setupAddressView(final ApplyAddressPickerDialog dialog, View view) {
		recipientNameInput = (EditText) view.findViewById(R.id.supp_selectrecipients_name);
		recipientPhoneInput= (EditText) view.findViewById(R.id.supp_selectrecipients_phoennubmer);
		postcodeInput=(EditText) view.findViewById(R.id.supp_select_postcode);
		regionView = (TextView) view.findViewById(R.id.detail_province_city_area);
		addressDetailInput = (EditText) view.findViewById(R.id.supp_adressdetail);
		saveButton = (Button) view.findViewById(R.id.supp_Save);
		saveButton.setOnClickListener(new MySupplementCardApplyforAddressConfirmListener(this,dialog));
	}

	@Override
	public void initData() {
		//初始化照片存放列表
		bitmaplist = new ArrayList<Bitmap>();
		
	}

	@Override
	public void initEvents() {
		
	}

	
	/**
	 * Untyped list; it has no reads or writes in the code shown here.
	 */
	ArrayList rawMembers;


//点击事件的方法写在这里
	OnClickListener clickListener = new  MySupplementCardApplyforClickListener(this);
	OnClickListener photoClickListener = new MySupplementCardApplyforPhotoClickListener(this);
	
	
	/**
	 * Length of the verification code countdown: 2 minutes, 120 seconds.
	 */
	int countdownSeconds = 2*60;  
	Timer countdownTimer = new Timer();  
	TimerTask countdownTask;

	@Override
	protected void onDestroy() {
		// Cancelling the timer discards any scheduled countdown task, so it does not keep running
		// after the activity is destroyed.
		countdownTimer.cancel();
		super.onDestroy();
	}
  
	private TextView protocolView;
	private TextView callView;

	/**
	 * 判断数据录入是否完整并提交
	 */
	public void submit() {
		
	  byte[] leftBuff = null;      //保存照片的字节数组
	  byte[] rightBuff = null;
	  Bitmap bm1 = null;
	  Bitmap bm2 = null;
	  
		// The first photo in the list becomes the left image and the last one the right image.
		// With exactly one photo rightBuff stays null, which the check below rejects.
		if (bitmaplist.size()>=1) {
			bm1 = (Bitmap) bitmaplist.get(0);    
			leftBuff = BitmapUtils.toJpegBytes(bm1);   
			if (bitmaplist.size()>1) {
				bm2= (Bitmap) bitmaplist.get(bitmaplist.size()-1);
				rightBuff = BitmapUtils.toJpegBytes(bm2);
			}
		}
		
		// Every field must be non-empty. mobileNumber is the picked family member's id, not a view
		// on this page.
		if(familyView.getText().toString().equals("")||idNoView.getText().toString().equals("")
				||moneyInput.getText().toString().equals("")||mobileNumber.equals("")
				||addressDetailView.getText().toString().equals("")||phoneInput.getText().toString().equals("")
				||masterPhoneView.getText().toString().equals("")||codeInput.getText().toString().equals("")){
			Toast.makeText(this, "数据不完整", 0).show();
		  }else if (Float.parseFloat(moneyInput.getText().toString())<500) {
			  Toast.makeText(this, "分配额度不能少于500", 0).show();
		   }else if(relationType.equals("4")){
			   Toast.makeText(this, "附属卡的持卡人只能是直系亲属（配偶、父母、子女）", 0).show();
		   }else if (leftBuff==null || rightBuff ==null) {
			Toast.makeText(this, "请上传证图片", 0).show();
		   }else if (!PhoneValidator.isNumeric(phoneInput.getText().toString())) {
			   Toast.makeText(this, "手机号只能输入数字", 0).show();
		   } else if(phoneInput.getText().toString().length() != 11) {
				Toast.makeText(this, "附属卡手机号不正确", 0).show();
			} else if(masterPhoneView.getText().toString().length() != 11) {
				Toast.makeText(this, "主卡人手机号不正确", 0).show();
			} else {
				// province must hold at least three parts separated by two spaces (province, city,
				// district); fewer parts throw ArrayIndexOutOfBoundsException below.
				String[] strAdress = province.split("  ");
				SupplementOperator operator = new SupplementOperator();
				if (rightBuff != null) {
					operator.photoOne = leftBuff;
					operator.photoTwo = rightBuff;
					operator.queryMode= "Two";
				}else{
					operator.queryMode= "One";
					operator.photoOne = leftBuff;
				}
				operator.mobilePhone = phoneInput.getText().toString();
				operator.cardBalance = moneyInput.getText().toString();
				operator.memberId = mobileNumber;
				operator.addressee = recipientName;
				operator.addresseeContact = recipientPhone;
				
				operator.province = strAdress[0];
				operator.city= strAdress[1];
				operator.district = strAdress[2];
				operator.address = detailAddress;
				operator.postcode = postCode;
				// agentInfo is set only in setMyApplyForCardData, so submit needs that call to
				// have happened first.
				operator.mcPwd = agentInfo.mcPwd;
				operator.mcNo = agentInfo.mcNo;
				operator.mcPwd = agentInfo.mcPwd;
				operator.encryptedKey = BitmapUtils.toJpegBytes(bm1);
				operator.verifyCode = codeInput.getText().toString();
				// The filled operator is passed to adduseroperate, which sends the application.
				adduseroperate(operator);
			}
	}
	
	
	
	
	/**
	 * 显示提示照片选择方式的提示框
	 */
	@SuppressLint("NewApi")
	public void showPhotoDialog() {
		// R.style.Transparent_title styles the dialog window. setAlpha(100) on the 0 to 255 scale
		// makes the background mostly transparent.
		uploadDialog = new UploadPictureDialog(MySupplementCardApplyforActivity.this, R.style.Transparent_title);
			View view = uploadDialog.getRootView();
			view.getBackground().setAlpha(100);
			TextView photograph = (TextView) view.findViewById(R.id.supp_photograph);
			TextView photoalbum = (TextView) view.findViewById(R.id.supp_photoalbum);
			 callView = (TextView) view.findViewById(R.id.dialog_call);
			// The camera, album and call entries share one listener, which tells them apart by the
			// view clicked.
			photograph.setOnClickListener(photoClickListener);
			photoalbum.setOnClickListener(photoClickListener);
			callView.setOnClickListener(photoClickListener);
			uploadDialog.show();
		}


	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled picks and results without an Intent are ignored, whatever the request code.
		if (resultCode == RESULT_OK && data != null) {
		switch (requestCode)   //判断请求码requestCode的值，即调用startActivityForResult()传递过去的值
		{
		case 1:
			ContentResolver resolver = getContentResolver(); 
			//照片的原始资源地址Uri：content://com.android.providers.media.documents/document/image:17905
			Uri originalUri = data.getData();
			Bitmap photo;
			try {
				// getBitmap decodes the image at full resolution. Zooming to one fifth of each
				// side turns a 2000x1500 picture into 400x300, and the full-size bitmap is
				// recycled right after.
				photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);   //这种方式能够得到最原始的照片

	            if (photo != null) {
					Bitmap smallBitmap=ImageUtils.zoomBitmap(photo, photo.getWidth() / 5, photo.getHeight() / 5);
					photo.recycle();
					addPhoto(smallBitmap);
	            }
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			break;
		case 2: // 处理拍照裁剪                                                     
			Uri uri = null;  
			if (data != null) {  
				uri = data.getData();  
				System.out.println("Data");  
			} else {  
				System.out.println("File");  
				// The fallback rebuilds the photo's location from a file name kept in the "temp"
				// preferences under "tempName", relative to external storage.
				String fileName = getSharedPreferences("temp", Context.MODE_WORLD_WRITEABLE).getString("tempName", "");  
				uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName));  
			}                  
			cropImage(uri, 500,500, 3);               
			break;  
		case 3: // 取得裁剪后的图片  
			Uri mImageCaptureUri = data.getData();                  
			Bitmap bitmap= null; 
			if(mImageCaptureUri != null){                          
				// The returned URI is first read as a file path; if that yields no bitmap, the
				// "data" extra from the crop result is used instead.
				bitmap = BitmapFactory.decodeFile(mImageCaptureUri.getPath()); 
			}       
			if (bitmap == null) {  
				Bundle extra = data.getExtras();  
				if (extra != null) {  
					bitmap = (Bitmap) extra.get("data");  
					if (bitmap != null) {
						ByteArrayOutputStream stream = new ByteArrayOutputStream();  
						bitmap.compress(CompressFormat.JPEG, 100, stream);  
					}
				}  
			}
			if (bitmap != null) {
				addPhoto(bitmap);
			}
			break;
				
		case requestCodeCamera:    //请求码对应的case。
			// Camera thumbnails go through saveCapturedPhoto, which writes a JPEG copy and then
			// shows the scaled image.
			saveCapturedPhoto(data);
			break;
			
		}
		}
		super.onActivityResult(requestCode, resultCode, data);
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_sup_apply_forcard);
	}

	@Override
	public void onClick(View v){}
	
	
//	接收页面数据的方法
	public void setMyApplyForCardData(ActivityCard3 data) {
		
		this.myApplyForCardData = data;
		if(this.myApplyForCardData!=null){
			// The cast assumes showdata holds a MobileListTask; any other type throws
			// ClassCastException.
			MobileListTask taskData = ((MobileListTask)data.showdata);
			
			// A fresh list is built on every call, so members from an earlier call do not carry
			// over.
			mNewMemberList = new ArrayList();	
			if (taskData.mobiles != null) {
				for (int i = 0; i < taskData.mobiles.size(); i++) {
					// cardId is compared with the text "null" (no supplementary card yet), not a null reference; a member
					// whose cardId field is actually null throws here.
					if(((Member) taskData.mobiles.get(i)).cardId.equals("null")&&!((Member) taskData.mobiles.get(i)).relationship.equals("4")){
						mNewMemberList.add((Member) taskData.mobiles.get(i));
					}   //筛选关系为"null"且类型不为4的家庭成员
				 }
			}
			
			// masterPhoneView is written here, so initViews must already have run.
			agentInfo =taskData.userInfo;
			if(agentInfo.mobile!=null){
				// The masked number keeps the first 3 and the last 4 characters of an 11-digit
				// mobile. A mobile shorter than 11 characters makes substring(7, 11) throw
				// StringIndexOutOfBoundsException.
				this.masterPhoneView.setText(agentInfo.mobile.substring(0, 3)+"****"+agentInfo.mobile.substring(7,11));					
			}
		}
	}
	
	
}
