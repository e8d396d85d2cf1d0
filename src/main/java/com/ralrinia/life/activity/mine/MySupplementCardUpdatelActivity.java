/*
 * Screen for editing an existing supplementary card. setSupplementupdate takes a
 * ProfileWithMobileTask from the bound ActivityCard6. It fills the form, the recipient address
 * values and up to two stored picture URLs in imagePaths. New pictures come from the photo dialog,
 * either from the camera (cameraRequestCode) or the album (request 1); they are shrunk, then
 * showPhoto puts them in the left or right slot, using view tags as slot state, and appends them
 * to bitmaplist. submitCard checks the form, picks a queryMode from how many new bitmaps and kept
 * URLs exist, and copies everything into a SupplementListOperator. Clicks are handled by separate
 * listener classes built with this activity.
 */
package com.ralrinia.life.activity.mine;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.hkw.achievedata.ActivityDataList;
import com.base.hkw.activity.ActivityData;
import com.project.hkw.model.AgentInfo;
import com.project.hkw.model.Member;
import com.project.hkw.model.SupplementCardInfo;
import com.project.hkw.util.BitmapUtils;
import com.project.hkw.util.ImageLoaderConfig;
import com.project.hkw.util.ImageUtils;
import com.project.hkw.util.PhoneValidator;
import com.project.hkw.util.ScreenAdapter;
import com.ralrinia.life.R;
import com.ralrinia.life.activity.base.TitledActivity;
import com.ralrinia.life.activity.dialog.AddressDialog;
import com.ralrinia.life.activity.dialog.MemberListDialog;
import com.ralrinia.life.activity.dialog.UploadPictureDialog;
import com.ralrinia.life.activitycard.ActivityCard6;
import com.ralrinia.life.model.show.ProfileWithMobileTask;
import com.ralrinia.life.operator.operate.SupplementListOperator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MySupplementCardUpdatelActivity extends TitledActivity {

	private TextView titleView20;
	private EditText allocationMoneyEdit, subPhoneEdit, messageCodeEdit;
	EditText addressDetailEdit, recipientNameEdit, recipientPhoneEdit, postCodeEdit;
	private Button submitButton, saveButton;
	private RelativeLayout uploadPhotoLayout, addressLayout;
	/**
	 * Filled through the ActivityData binding under this key; setSupplementupdate stores the card
	 * it is given here.
	 */
	@ActivityData("DKEY_mysupplementcarupdate")
	public ActivityCard6 supplementupdate;

	private int state = 0;
	private String tempName = "";
	private String tempValue = "";
	String masterMobile = "";
	String ownerName = "";
	String ownerPhone = "";
	String detailAddress = "";
	private String tempNote = "";
	String fullAddress = "";
	String savedPostCode;
	TextView familyView, addressDetailView, sendCodeView, idNoView;
	private TextView masterPhoneView;
	private RelativeLayout nameLayout;
	ImageView leftPicture, rightPicture;
	/**
	 * URLs of pictures already stored on the server that are still kept; submitCard sends them as
	 * selectedIds.
	 */
	ArrayList<String> imagePaths = new ArrayList<String>();

	UploadPictureDialog uploadDialog;
	private String bizId;
	private String batchNo;
	TimerTask timerTask;
	AddressDialog addressSelector;
	TextView provinceView;
	public ArrayList<Member> mMemberList;
	/**
	 * New local bitmaps in the order they were added; submitCard uploads the first and the last.
	 */
	public ArrayList<Bitmap> bitmaplist;
	private SupplementCardInfo cardInfo;
	private AgentInfo addressInfo;

	Button deleteLeftButton,deleteRightButton;

	@Override
	public void ShowAcitivityUI(ActivityDataList dataList) {

	}

	@Override
	public void initViews() {
		ScreenAdapter.adaptTree(findViewById(R.id.supp_updatesupp_root));
		// 获得标题控件
		titleView20 = (TextView) findViewById(R.id.comm_titleid);
		familyView = (TextView) findViewById(R.id.supp_family);
		// Tag 1 marks the form as unfilled; setSupplementupdate fills fields only while the tag is
		// 1, so initViews must run before it.
		familyView.setTag(1);
		idNoView=(TextView) findViewById(R.id.supp_idno);
		uploadPhotoLayout = (RelativeLayout) findViewById(R.id.supp_upload_phonto);
		addressLayout = (RelativeLayout) findViewById(R.id.supp_addreess);
		allocationMoneyEdit = (EditText) findViewById(R.id.supp_allocation_money);
		subPhoneEdit = (EditText) findViewById(R.id.supp_suphonenumber);
		masterPhoneView=(TextView)findViewById(R.id.supp_master_phonenumber);
		sendCodeView = (TextView) findViewById(R.id.supp_send_messagebtn);
		messageCodeEdit = (EditText) findViewById(R.id.supp_messgeCode);
		submitButton = (Button) findViewById(R.id.supp_submit_update);
		addressDetailView = (TextView) findViewById(R.id.supp_showadressdetail);
		leftPicture = (ImageView) findViewById(R.id.supp_leftpicture);
		ImageView img = (ImageView) findViewById(R.id.supp_nameimage);
		img.setVisibility(View.VISIBLE);
		// Tag 3 on both picture slots means "show the stored server picture here"; showPhoto later
		// sets 2 once a local bitmap fills a slot.
		leftPicture.setTag(3);
		rightPicture = (ImageView) findViewById(R.id.supp_imageright);
		rightPicture.setTag(3);
		pictureLayout = (RelativeLayout) findViewById(R.id.supp_picturelayout);
		nameLayout = (RelativeLayout) findViewById(R.id.supp_name_layout);
		deleteLeftButton = (Button) findViewById(R.id.supp_deleteleftimage);
		deleteRightButton = (Button) findViewById(R.id.supp_deleterightimage);

		// 设置点击事件
		titleView20.setText("修改附属卡");
		addressLayout.setOnClickListener(clickListener);
		nameLayout.setOnClickListener(clickListener);
		uploadPhotoLayout.setOnClickListener(clickListener);
		sendCodeView.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		deleteLeftButton.setOnClickListener(clickListener);
		deleteRightButton.setOnClickListener(clickListener);
		// The title text doubles as the back control.
		titleView20.setOnClickListener(new SupplementCardBackListener(this));
	}

	public void setSupplementupdate(ActivityCard6 action) {
		this.supplementupdate = action;
		if (action.showdata != null) {
			ProfileWithMobileTask titledata = (ProfileWithMobileTask) action.showdata;
			masterCard = titledata.summary;
			cardInfo = titledata.profile;
			mMemberList = new ArrayList<Member>();
			if (titledata.mobiles != null) {
				for (int i = 0; i < titledata.mobiles.size(); i++) {
					// Keeps only members whose cardId is the literal text "null" (not a Java null)
					// and whose relationship is not "4"; equals throws if either field is a Java
					// null.
					if (((Member) titledata.mobiles.get(i)).cardId.equals("null")
							&& !((Member) titledata.mobiles.get(i)).relationship.equals("4")) {
						mMemberList.add((Member) titledata.mobiles.get(i));
					}

				}
			}
			addressInfo = titledata.userInfo;
			// mcPwd and mcNo are carried unchanged into the operator's mcPwd and mcNo fields in
			// submitCard.
			batchNo = addressInfo.mcPwd;
			bizId = addressInfo.mcNo;
			if ((int) familyView.getTag() == 1) {
				familyView.setText(cardInfo.memberName + "");
				idNoView.setText(cardInfo.identityNo+"");
				addressDetailView
						.setText(cardInfo.addressee + "  " + cardInfo.addresseeContact + "  " + cardInfo.province
								+ "  " + cardInfo.city + "  " + cardInfo.district + "  " + cardInfo.address);
				allocationMoneyEdit.setText(cardInfo.cardBalance + "");
				subPhoneEdit.setText(cardInfo.mobilePhone + "");
				// Masks the middle digits, keeping characters 0–2 and 7–10: 13812345678 becomes
				// 138****5678. That is still 11 characters, so submitCard's length check on
				// masterPhoneView passes; a mobile shorter than 11 characters throws here.
				masterPhoneView.setText(addressInfo.mobile.substring(0, 3) + "****"
						+ addressInfo.mobile.substring(7, 11));
				ownerName = cardInfo.addressee;
				ownerPhone = cardInfo.addresseeContact;
				// Province, city and district are joined with two spaces, and submitCard splits on
				// that same separator, so both places must keep it.
				fullAddress=cardInfo.province + "  " + cardInfo.city + "  " + cardInfo.district;
				detailAddress = cardInfo.address;
				savedPostCode=cardInfo.postcode;
				// Element 0 is skipped and elements 1 and 2 are the two picture URLs: "x@a@b"
				// gives ["x","a","b"]. Trailing empty parts are dropped by split, so "x@a@" yields
				// only two elements.
				String[] stringPicture=cardInfo.attachmentUrls.split("@");
				// 获取卡片正反面
				if (stringPicture.length >= 2) {
					pictureLayout.setVisibility(View.VISIBLE);
					if (leftPicture.getTag().equals(3)) {
						// 显示图片的配置
						ImageLoaderConfig.displayImage(leftPicture,
								 stringPicture[1],
								R.drawable.error);
						imagePaths.add( stringPicture[1]);
						deleteLeftButton.setVisibility(View.VISIBLE);
					}
					if (stringPicture.length >= 3) {
						if (rightPicture.getTag().equals(3)) {
							ImageLoaderConfig.displayImage(
									rightPicture,  stringPicture[2],
									R.drawable.error);
							imagePaths.add( stringPicture[2]);
							deleteRightButton.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
	}

	@Override
	public void initData() {

	}

	@Override
	public void initEvents() {

	}

	/**
	 * 控件的点击事件监听器
	 */
	View.OnClickListener clickListener = new MySupplementCardUpdateClickListener(this);

	@SuppressLint("NewApi")
	public void showPhotoDialog() {
		// Every option in the dialog shares photoClickListener, which tells them apart by view.
		uploadDialog = new UploadPictureDialog(this, R.style.Transparent_title);
		// 获得对话框的根布局对象并设置点击事件
		View view = uploadDialog.getRootView();
		// Alpha 100 on the 0–255 scale leaves the dialog background translucent.
		view.getBackground().setAlpha(100);
		// 获得对话框内的子控件并设置点击事件
		TextView photographView = (TextView) view.findViewById(R.id.supp_photograph);
		TextView photoalbumView = (TextView) view.findViewById(R.id.supp_photoalbum);
		TextView dialogcallView = (TextView) view.findViewById(R.id.dialog_call);
		photographView.setOnClickListener(photoClickListener);
		photoalbumView.setOnClickListener(photoClickListener);
		dialogcallView.setOnClickListener(photoClickListener);
		// 显示出对话框
		uploadDialog.show();
	}

	View.OnClickListener photoClickListener = new SupplementCardPhotoListener(this);

	/**
	 * Kept apart from the request codes 1, 2 and 3 that onActivityResult also handles.
	 */
	private final int cameraRequestCode = 0xFF02;

	private int pendingIndex = 0;

	final void openCamera() {
		// The captured photo is written to external storage in saveCapturedPhoto, so capture is
		// refused when storage is not mounted.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "SD卡不可用！", Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Without an output URI the camera returns a thumbnail in the "data" extra, which
			// saveCapturedPhoto reads.
			startActivityForResult(intentFromCapture, cameraRequestCode);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks and results without an Intent are ignored.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
			// 相册
			case 1:
				ContentResolver resolver = getContentResolver();
				Uri originalUri = data.getData(); // 获得图片的uri
				try {
					Bitmap originalBmp = MediaStore.Images.Media.getBitmap(resolver, originalUri);
					if (originalBmp != null) {

						// Album images are cut to a fifth of each side before display, e.g.
						// 4000x3000 becomes 800x600; the full-size bitmap is recycled right after.
						Bitmap tBitmap = ImageUtils.zoomBitmap(originalBmp, originalBmp.getWidth() / 5,
								originalBmp.getHeight() / 5);
						originalBmp.recycle(); // 回收原图大小bmp
						/*
						 * 压缩后的图片显示在图像控件
						 */
						showPhoto(tBitmap);
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			case 2:
				Uri imageUri = null;
				if (data != null) {
					imageUri = data.getData();
					System.out.println("Data");
				} else {
					System.out.println("File");
					String fileSrc = getSharedPreferences("temp", MODE_WORLD_WRITEABLE).getString("tempName", "");
					imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileSrc));
				}
				// The picked image goes to the system crop screen as a 500x500 square, and its
				// result comes back under code 3.
				cropImage(imageUri, 500, 500, 3);
				break;

			case 3:
				Uri uri1 = data.getData();

				Bitmap bitmap = null;
				if (uri1 != null) {
					bitmap = BitmapFactory.decodeFile(uri1.getPath());

				}

				// The crop result is read from the returned file path first, and from the "data"
				// extra when that fails.
				if (bitmap == null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						bitmap = (Bitmap) bundle.get("data");
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					}
				}
				break;
			case cameraRequestCode:
				saveCapturedPhoto(data);
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Picks the slot for a new bitmap from how many bitmaps exist, how many stored URLs are kept,
	 * and the slot tags (tests for 1 and 5; this class itself sets only 2 and 3). With no bitmaps
	 * and no URLs it goes left. With imagePaths=[a,b], left tag 3 and right tag 5, it goes right
	 * and imagePaths shrinks to [a]. With one bitmap it goes left if the left tag is 1, otherwise
	 * right with imagePaths cleared.
	 */
	public void showPhoto(Bitmap bm) {
		int size = imagePaths.size();
		if (bitmaplist.size() >= 1) {
			if (bitmaplist.size() >= 1) {
				if (bitmaplist.size() > 1) {
					if (leftPicture.getTag().equals(1)) {
						leftPicture.setImageBitmap(bm);
						deleteLeftButton.setVisibility(View.VISIBLE);
						leftPicture.setTag(2);
					} else {
						if(bitmaplist.get(1)==null){
							leftPicture.setImageBitmap(bm);
							deleteLeftButton.setVisibility(View.VISIBLE);
							leftPicture.setTag(2);
						}else{
							rightPicture.setImageBitmap(bm);
							deleteRightButton.setVisibility(View.VISIBLE);
							rightPicture.setTag(2);
						}
						

					}
				} else {
					if (leftPicture.getTag().equals(1)) {
						leftPicture.setImageBitmap(bm);
						deleteLeftButton.setVisibility(View.VISIBLE);
						leftPicture.setTag(2);
					} else {
						rightPicture.setImageBitmap(bm);
						deleteRightButton.setVisibility(View.VISIBLE);
						rightPicture.setTag(2);
						if (imagePaths.size() >= 1) {
							imagePaths.clear();
						}
					}
				}
			} else {
				leftPicture.setImageBitmap(bm);
				deleteLeftButton.setVisibility(View.VISIBLE);
				leftPicture.setTag(2);
			}

		} else {
			if (imagePaths.size() >= 1) {
				if (leftPicture.getTag().equals(1)) {
					leftPicture.setImageBitmap(bm);
					deleteLeftButton.setVisibility(View.VISIBLE);
					leftPicture.setTag(2);
				} else {
					if(rightPicture.getTag().equals(5)){
						rightPicture.setImageBitmap(bm);
						deleteRightButton.setVisibility(View.VISIBLE);
						rightPicture.setTag(2);
						if (imagePaths.size() >= 1) {
							String path;
							path= (String) (imagePaths.get(0));
							imagePaths.clear();
							imagePaths.add(path);
						}
					}else{
						leftPicture.setImageBitmap(bm);
						deleteLeftButton.setVisibility(View.VISIBLE);
						deleteLeftButton.setVisibility(View.VISIBLE);
						leftPicture.setTag(2);
						if (imagePaths.size() >= 1) {
							String path;
							path= (String) (imagePaths.get(imagePaths.size() - 1));
							imagePaths.clear();
							imagePaths.add(path);
						}
					}
					
				}

			} else {
				// First picture with nothing stored: the picture area may still be hidden, so it
				// is shown here.
				pictureLayout.setVisibility(View.VISIBLE);
				leftPicture.setImageBitmap(bm);
				deleteLeftButton.setVisibility(View.VISIBLE);
				leftPicture.setTag(2);
			}
		}

		// Every bitmap is appended whatever slot it landed in, so submitCard's first/last choice
		// follows the order of adding, not the slots.
		bitmaplist.add(bm);
		if (uploadDialog != null) {
			uploadDialog.dismiss();
		}
	}

	public void cropImage(Uri uri, int outputX, int outputY, int requestCode) {
		// Square crop intent; return-data true makes the cropped bitmap come back in the "data"
		// extra.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputY);
		intent.putExtra("outputFormat", "JPEG");// 图片格式
		intent.putExtra("noFaceDetection", true);// 取消人脸识别
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCode);
	}

	int countdownSeconds = 120;
	/**
	 * Cancelled in onDestroy so scheduled tasks do not run after the screen is gone.
	 */
	Timer countdownTimer = new Timer();
	String tempCode = "";
	RelativeLayout pictureLayout;
	MemberListDialog addressPicker;
	/**
	 * 绑定收货人信息视图
	 */

	public void bindAddressView(AddressDialog addressDialog, View v) {
		// Finds the address dialog's fields inside v and pre-fills them from cardInfo.
		// savedPostCode and fullAddress are reset to the card's stored values, discarding earlier
		// changes to those two.
		recipientNameEdit = (EditText) v.findViewById(R.id.supp_selectrecipients_name);
		recipientPhoneEdit = (EditText) v
				.findViewById(R.id.supp_selectrecipients_phoennubmer);
		postCodeEdit = (EditText) v.findViewById(R.id.supp_select_postcode);
		provinceView = (TextView) v.findViewById(R.id.detail_province_city_area);
		addressDetailEdit = (EditText) v.findViewById(R.id.supp_adressdetail);
		saveButton = (Button) v.findViewById(R.id.supp_Save);
		if(cardInfo!=null){
			recipientNameEdit.setText(cardInfo.addressee);
			recipientPhoneEdit.setText(cardInfo.addresseeContact+"");
			postCodeEdit.setText(cardInfo.postcode+"");
			provinceView.setText(cardInfo.province +"  "+ cardInfo.city +"  "+ cardInfo.district);
			addressDetailEdit.setText(cardInfo.address);
			savedPostCode=cardInfo.postcode;
			fullAddress=cardInfo.province+"  "+ cardInfo.city +"  "+ cardInfo.district;
		}
		
					// The save button is wired to SupplementCardSubmitListener together with the
					// dialog it belongs to.
					saveButton.setOnClickListener(new SupplementCardSubmitListener(this,addressDialog));
				}

	ArrayList selectedList;
	private SupplementCardInfo masterCard;

	/**
	 * 提交修改信息
	 */
	public void submitCard() {
		// Splits the two-space-joined address back into parts: "P  C  D" gives [P, C, D]. The
		// parts are copied to the operator only when there are more than two.
		String[] split = fullAddress.split("  ");
		byte[] key1 = null;
		byte[] key2 = null;
		// key1 is the first bitmap, and key2 the last one when there are two or more; with three
		// bitmaps the middle one is not sent.
		if (bitmaplist.size() >= 1) {
			key1 = BitmapUtils.toJpegBytes((Bitmap) bitmaplist.get(0));
			if (bitmaplist.size() > 1) {
				key2 = BitmapUtils.toJpegBytes((Bitmap) bitmaplist.get(bitmaplist.size() - 1));
			}
		}
		
		// Every field must be non-empty; savedPostCode must already be set by setSupplementupdate
		// or bindAddressView, since equals is called on it.
		if (!familyView.getText().toString().equals("") && !idNoView.getText().toString().equals("")
				&& !allocationMoneyEdit.getText().toString().equals("")
				&& !addressDetailView.getText().toString().equals("")
				&& !subPhoneEdit.getText().toString().equals("")
				&& !masterPhoneView.getText().toString().equals("")
				&& !messageCodeEdit.getText().toString().equals("") && !split[0].equals("") && !detailAddress.equals("")&&!savedPostCode.equals("")) {
			// Two pictures in total are required: one new bitmap needs a second bitmap or at least
			// one kept URL, and no new bitmaps needs at least two kept URLs.
			if (key1 != null) {
				if (key2 != null || imagePaths.size() >= 1) {

				} else {
					Toast.makeText(MySupplementCardUpdatelActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
					return;
				}
			} else {
				if (imagePaths.size() > 1) {

				} else {
					Toast.makeText(MySupplementCardUpdatelActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
					return;
				}

			}

			// The sub-card number must be all digits and exactly 11 long; the master check counts
			// the masked text, which is 11 characters.
			if (PhoneValidator.isNumeric(subPhoneEdit.getText().toString()) == false) {
				Toast.makeText(MySupplementCardUpdatelActivity.this, "手机号只能输入数字", Toast.LENGTH_SHORT).show();
			} else if (subPhoneEdit.getText().toString().length() != 11) {
				Toast.makeText(MySupplementCardUpdatelActivity.this, "附属卡手机号不正确", Toast.LENGTH_SHORT).show();
			}else if (masterPhoneView.getText().toString().length() != 11) {
				Toast.makeText(MySupplementCardUpdatelActivity.this, "主卡人手机号不正确", Toast.LENGTH_SHORT).show();
			}  else {
				
				// queryMode tells the operator which pictures it carries: "Two" for two new
				// photos, "One" for one new photo plus any kept URLs, "Three" for kept URLs only.
				SupplementListOperator operator = new SupplementListOperator();
				if (key2 != null) {
					operator.photoOne = key1;
					operator.photoTwo = key2;
					operator.queryMode = "Two";
				} else {
					if (key1 != null) {
						operator.queryMode = "One";
						operator.photoOne = key1;
						if (imagePaths.size() >= 1) {
							operator.selectedIds = imagePaths;
						}
					} else {
						if (imagePaths.size() >= 1) {
							operator.selectedIds = imagePaths;
							operator.queryMode = "Three";
						}

					}
				}
				operator.mobilePhone = subPhoneEdit.getText().toString();// 补录手机号
				operator.cardBalance = allocationMoneyEdit.getText().toString();
				// A non-empty masterMobile overrides the card's own memberId.
				if (!masterMobile.equals("")) {
					operator.memberId = masterMobile;
				}else{
					operator.memberId = cardInfo.memberId+"";// 主卡人手机
				}
				operator.addressee = ownerName;
				operator.addresseeContact = ownerPhone;
				if (split.length > 2) {
					operator.province = split[0];
					operator.city = split[1];
					operator.district = split[2];
				}
				operator.address = detailAddress;
				operator.postcode = savedPostCode;
				operator.mcPwd = batchNo;
				operator.cardId = cardInfo.cardId;
				operator.mcNo = bizId;
				operator.verifyCode = messageCodeEdit.getText().toString();
				adduseroperate(operator);
			}
			} else {
				Toast.makeText(MySupplementCardUpdatelActivity.this, "数据不完整", Toast.LENGTH_SHORT).show();
			}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sup_update_card);
		// Created here because showPhoto and submitCard call size() on it without a null check.
		bitmaplist = new ArrayList<Bitmap>();
	}

	@Override
	protected void onDestroy() {
		countdownTimer.cancel();
		super.onDestroy();
	}

	/**
	 * Scales so the width becomes 80 px and the aspect ratio is kept: 160x120 uses factor 0.5 and
	 * gives 80x60. A bitmap 80 px wide or less is returned as the same object.
	 */
	private Bitmap scaleBitmap(Bitmap bgimage, boolean state) {
		Bitmap tBitmap = null;

		if ((bgimage.getWidth() > 80)) {
			float newHeight = (float) 80 / bgimage.getWidth();
			System.out.println("缩放比例---->" + newHeight);
			Matrix matrix = new Matrix();
			if (state) {
				matrix.setRotate(0);
			}

			matrix.postScale(newHeight, newHeight);
			tBitmap = Bitmap.createBitmap(bgimage, 0, 0, bgimage.getWidth(), bgimage.getHeight(), matrix, true);
			tBitmap.getWidth();
			tBitmap.getHeight();
		} else {
			tBitmap = bgimage;
		}
		return tBitmap;
	}

	private void saveCapturedPhoto(Intent data) {

		// The millisecond timestamp pattern gives each capture its own file name, and names sort
		// by capture time.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String format = formatter.format(Long.valueOf(System.currentTimeMillis()));
		String filename = format + ".jpg";
		Bitmap bitmap2 = (Bitmap) data.getExtras().get("data");
		String Path = Environment.getExternalStorageDirectory().getPath();
		// The myImage folder under external storage is created on first use.
		File fileName = new File(Path + "/myImage/");
		if (!fileName.exists() && !fileName.isDirectory()) {
			fileName.mkdirs();
		}
		String pathName = fileName.getPath() + "/" + filename;
		Log.i("ming.chen", "camera file path:" + pathName);
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(pathName);
			bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, os);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				// without a written file the photo is not shown
				if (os == null) {
					return;
				}
				os.flush();
				os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		addScaledBitmap(bitmap2, true);
		// 把该图片显示在临时控件上

	}

	private void addScaledBitmap(Bitmap bitmap, boolean state) {
		// Camera thumbnails are shrunk to 80 px wide before they reach showPhoto.
		Bitmap scaledBitmap = scaleBitmap(bitmap, state);

		showPhoto(scaledBitmap);
	}
}
