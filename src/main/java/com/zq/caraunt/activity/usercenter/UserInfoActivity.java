/*
 * Shows and edits the profile of the user read from ConfigHelper. LoadTask runs once from
 * onCreate, fills the rows and keeps each value in the str* fields, the bind flags and the two
 * ThredObjInfo holders. A change to nickname, sex, birthday, licence date or avatar starts
 * UpdateTask, which always posts all of those fields together. The real-name row goes through
 * NameCardDialogActivity and BindCardNameTask. The QQ and Sina rows either start
 * LoginWoShareActivity and then ThrBindUnBlundTask, or open a bind page, depending on isBindQQ and
 * isBindWeiBo. Every task shows and cancels the single myProgressDialog, so it must exist before
 * any task runs.
 */
package com.zq.caraunt.activity.usercenter;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.dialog.MyAlertDialog;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.BindResult;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.model.usercenter.PersonResult;
import com.zq.caraunt.model.usercenter.ThredObjInfo;
import com.zq.caraunt.tplogin.QQInfo;
import com.zq.caraunt.tplogin.SinaInfo;
import com.zq.caraunt.tplogin.ThrBindTool;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.caraunt.utils.ZQParams;
import com.zq.common.dialog.CommonDialog;
import com.zq.common.dialog.DialogEntity;
import com.zq.common.dialog.ICommonDialogResultListener;
import com.zq.common.file.FileUtils;
import com.zq.common.image.ImageUtils;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.res.ZQPackage;
import com.zq.controls.CircleImageView;
import com.zq.controls.dialog.MyProgressDialog;
import com.zq.controls.time.JudgeDate;
import com.zq.controls.time.ScreenInfo;
import com.zq.controls.time.WheelMain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.kobjects.base64.Base64;

/**
 * 用户个人信息汇总
 * 
 */
public class UserInfoActivity  extends BaseActivity implements View.OnClickListener{
	
	/**
	 * True while the nickname EditText is open. Nearly every click branch first calls getInputStr
	 * to commit that pending edit, then clears this flag before doing its own work.
	 */
	boolean isPress = false ;
	/**
	 * Set only by the back button. UpdateTask.onPostExecute checks it and closes the screen
	 * instead of showing the server message. Once set it stays set, so any later UpdateTask that
	 * completes will also close the screen.
	 */
	boolean isBack  = false ;
	/**
	 * Set by LoadTask when the server returns both a card code and a true name, or by
	 * BindCardNameTask on success. Once true, clicking the name row only shows a toast.
	 */
	boolean isBindNameCard = false ; //绑定真实姓名和身份证
	/**
	 * False means a click on the Sina row starts LoginWoShareActivity to get a third-party
	 * identity. True means the click opens the existing bind page through goNetActivity(2).
	 */
	boolean isBindWeiBo    = false ; //绑定微博
	/**
	 * Same rule as isBindWeiBo for the QQ row, which uses goNetActivity(3) when bound.
	 */
	boolean isBindQQ   	   = false ; //绑定QQ
	/**
	 * Set before the third-party login starts, or passed in through Task. ThrBindUnBlundTask and
	 * the 404 branch of onActivityResult treat 2 as Sina and any other value as QQ.
	 */
	int numType; //第三方绑定类型：2微博，3QQ
	/**
	 * number, nickName and headImg hold the third-party identity that ThrBindUnBlundTask sends as
	 * openid, name and head image.
	 */
	String number, nickName, headImg, driverCard; //信息
	TextView  account, nicename,birth, mobile, email,blog, qq,  name,sex,tv_bind_phone_mail,
	shownickname,drivercard;
	CircleImageView heardimg;
	RelativeLayout R_nicename, R_mobile, R_email, R_blog, R_qq, R_birthLayout, 
	R_sex,R_msn,R_name,relative_address,relative_drivers;
	EditText etnicename ;
	ImageButton btnBack;
	TextView layout_tv_title ;
	MyProgressDialog  myProgressDialog;
	User user ;
	//存放手机、邮箱、微博、QQ、真实姓名、身份证等个人信息
	String strMobile,strEmail,strBlog,strName,strQQ,strBirth,strSex,strNiceName,strCard ; 
	/**
	 * nowTime is formatted once, when the activity is constructed. showTime always starts the
	 * wheel at this date, not at the value already shown in the row.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");//设计日期格式
	String nowTime = dateFormat.format(new Date());//当前时间
	FileUtils fileUtils ;
	Intent intent ;
	ThredObjInfo qqthrInfo, sinathrInfo;
	ThrBindTool  thrBindTool ;
	/* 用来标识请求照相功能的activity */
	private static final String IMAGE_HEAD_NAME = "headImg.jpg";
	/**
	 * These request codes route onActivityResult: 1 is the camera shot, 2 is the crop result and 3
	 * is the gallery pick.
	 */
	private static final int CAMERA_REQUEST_CODE = 1;
	private static final int IMAGE_REQUEST_CODE = 3;
	private static final int RESULT_REQUEST_CODE = 2;
	WheelMain   wheelMain;
	/**
	 * Declared before tempFile, so its "" initializer runs first. tempFile's initializer then
	 * calls getPhotoFileName, which overwrites this field. testUpload reads it later.
	 */
	private String PhotoName = "";
	/**
	 * Target for the camera shot and for the cropped avatar PNG. The name comes from
	 * getPhotoFileName at construction time and stays fixed for the life of the activity.
	 */
	File tempFile = new File(Environment.getExternalStorageDirectory()
			+ "/Android/data/"+ZQPackage.getPackageName(this),
			getPhotoFileName() + ".jpg");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_userinfo_layout);
		// Must run before the ThrBindTool line, because it creates myProgressDialog, and
		// ThrBindTool receives that reference at construction.
		InitControlsAndBind();   
		thrBindTool = new ThrBindTool(this, myProgressDialog,   
				"UserInfoActivity");
	}
	
	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}
	
	/**
	 * 初始化控件与事件监听
	 */
	private void InitControlsAndBind() {
		qqthrInfo = new ThredObjInfo();
		sinathrInfo = new ThredObjInfo();
		// The user code and user id from this object are sent by every task in this class.
		user = ConfigHelper.GetUserInfo(this);
		// 绑定
		account = (TextView) findViewById(R.id.tv_account);
		nicename = (TextView) findViewById(R.id.tv_nickname);
		mobile = (TextView) findViewById(R.id.tv_mobile);
		email = (TextView) findViewById(R.id.tv_email);
		blog = (TextView) findViewById(R.id.tv_blog);
		qq = (TextView) findViewById(R.id.tv_QQ);
		name = (TextView) findViewById(R.id.tv_name);
		sex = (TextView) findViewById(R.id.tv_sex);
		birth = (TextView) findViewById(R.id.tv_birth);
		heardimg = (CircleImageView) findViewById(R.id.img);
		heardimg.setBorderColor(getResources().getColor(R.color.white));  
		heardimg.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.one));  
		shownickname= (TextView) findViewById(R.id.tv_show_nickname);
		drivercard= (TextView) findViewById(R.id.tv_driver_card);
		tv_bind_phone_mail=(TextView)findViewById(R.id.tv_bind_phone_mail);
		R_nicename = (RelativeLayout) findViewById(R.id.relative_nickname);
		R_mobile = (RelativeLayout) findViewById(R.id.relative_mobile);
		R_email = (RelativeLayout) findViewById(R.id.relative_email);
		R_blog = (RelativeLayout) findViewById(R.id.relative_blog);
		R_qq = (RelativeLayout) findViewById(R.id.relative_QQ);
		R_sex = (RelativeLayout) findViewById(R.id.relative_sex);
		R_birthLayout = (RelativeLayout) findViewById(R.id.relative_birth);
		R_name=(RelativeLayout)findViewById(R.id.relative_name);
		relative_address=(RelativeLayout)findViewById(R.id.relative_address);
		relative_drivers= (RelativeLayout) findViewById(R.id.relative_drivers);
		// 标题
		layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
		layout_tv_title.setText("个人资料");
		etnicename = (EditText) findViewById(R.id.et_nickname);
		btnBack = (ImageButton) findViewById(R.id.layout_btn_back);
		// 存放性别 序列化后的 object
		R_sex.setTag(R.id.OBJ, null);
		// 存放defaultid
		R_sex.setTag(R.id.DEFAULT_ID, "-1");
		myProgressDialog = new MyProgressDialog(this, "");
		// 绑定事件
		btnBack.setOnClickListener(this);
		R_nicename.setOnClickListener(this);
		R_mobile.setOnClickListener(this);
		R_email.setOnClickListener(this);
		R_blog.setOnClickListener(this); // sina
		R_qq.setOnClickListener(this); // qq
		R_sex.setOnClickListener(this);
		R_birthLayout.setOnClickListener(this);
		heardimg.setOnClickListener(this);
		R_name.setOnClickListener(this);
		relative_address.setOnClickListener(this);
		relative_drivers.setOnClickListener(this);
		// The field values and labels are only filled when this task's onPostExecute runs. Until
		// then the str* fields are null.
		new LoadTask().execute(new User[] { user });
		etnicename.setOnClickListener(this);
		// 监听输入框是否有回车键
		etnicename.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// 66 is KeyEvent.KEYCODE_ENTER. Enter commits the nickname. Returning false lets
				// the key event continue to the default handling.
				if (keyCode == 66) {
					isPress = false;
					getInputStr();
				}
				return false;
			}
		});
	}

	/**
	 * 微博与QQ回调函数实现
	 * @param numType
	 * @param number
	 * @param nickName
	 * @param headImg
	 * @param qqInfo
	 * @param sinaInfo
	 */
	public void Task(int numType, String number, String nickName, String headImg, QQInfo qqInfo,
			SinaInfo sinaInfo) {
		this.number = number;
		this.nickName = nickName;
		this.headImg = headImg;
		this.numType = numType;
		new ThrBindUnBlundTask().execute();
	}
	
	/**
	 * 关闭当前页面
	 */
	private void DoBack() {
		finishActivity();
	}

	@Override
	public void onClick(View v) {
		//通过判断是不是同一个id，执行对应的业务代码
		int id = v.getId();
		// If the nickname editor is open, getInputStr starts UpdateTask, and that task's
		// onPostExecute closes the screen because isBack is set. If the nickname fails isNickName,
		// no task starts and the screen stays open.
		if (id == R.id.layout_btn_back) {//返回按钮：先保存最后修改的选项，然后返回
 		    isBack = true ;
		    if (isPress) {
					getInputStr();
					isPress = false;
					
			}else{
				DoBack();
			}
		   //分别是微网号、手机、邮箱、微博、QQ、性别、生日、真实姓名、个人地址、驾照到期时间
		} else if (id == R.id.relative_nickname) {
			  // Works as a toggle: the first click opens the editor, the second click commits the
			  // edit.
			  if (isPress) {
					getInputStr();
					isPress = false;
			  }  else {
					showEditView(v);
					isPress = true;
			 }
		} else if (id == R.id.relative_mobile) {
			  if (isPress) {
					getInputStr();
					isPress = false;
				}
			    goNetActivity(0);
		} else if (id == R.id.relative_email) {
			  if (isPress) {
					getInputStr();
					isPress = false;
				}
		        goNetActivity(1);
		} else if (id == R.id.relative_blog) {
			  if (isPress) {
					getInputStr();
					isPress = false;
				}
				// Unbound: stopenflag 4 asks LoginWoShareActivity for a Sina login. Its reply
				// arrives with result code 404 and is handled in onActivityResult.
				if (!isBindWeiBo) {
					   numType = 2 ; //sina绑定和解绑
					   Intent intent1 = new Intent(this, LoginWoShareActivity.class);
					   intent1.putExtra("stopenflag",4) ;
				       startActivityForResult(intent1, ZQConfig.ST_REQUEST_CODE);
				     
				}else{
					goNetActivity(2);
				}
				// qq
		} else if (id == R.id.relative_QQ) {
			  if (isPress) {
					getInputStr();
					isPress = false;
				}
				// Unbound: stopenflag 3 asks for a QQ login, with the same 404 reply path as the
				// Sina row.
				if (!isBindQQ) {
					numType = 3 ;
					 Intent intent = new Intent(this, LoginWoShareActivity.class);
					 intent.putExtra("stopenflag",3) ;
				     startActivityForResult(intent, ZQConfig.ST_REQUEST_CODE);
				      
				}else{
					goNetActivity(3);
				}
		} else if (id == R.id.relative_address) {
			  if (isPress) {
					getInputStr();
					isPress = false;
				}
			   IntentUtil.ShowActivity(this, AddressActivity.class) ;
		} else if (id == R.id.relative_sex) {
			   if (isPress) {
					getInputStr();
					isPress = false;
				}
				// The current sex id, with -1 as SafeInt's fallback, is passed as the dialog's
				// default. The chosen entry goes to UpdateCustomerView, which saves the whole
				// profile.
				int defaultid = StringUtils.SafeInt(strSex, -1);
				final CommonDialog dialog = new CommonDialog(this,
						R.style.psDialog, 3, defaultid);
				dialog.AddData(GetSexList()); // 添加弹出集合
				dialog.SetDialogListener(new ICommonDialogResultListener() {
					@Override
					public void returnDialogResult(DialogEntity obj) {
					  UpdateCustomerView(obj);
					}
				});
				dialog.show();
		} else if (id == R.id.relative_birth) {
			   if (isPress) {
					getInputStr();
					isPress = false;
				}
			   // showTime decides which field to update from the id of the TextView passed in, so
			   // birth and drivercard must keep their ids.
			   showTime(birth);
		} else if (id == R.id.img) {
			   if (isPress) {
					getInputStr();
					isPress = false;
				}
			   showDialog() ;
		} else if (id == R.id.relative_name) {
			   if (isPress) {
					getInputStr();
					isPress = false;
					}	 
				// A successful bind cannot be edited here. Otherwise NameCardDialogActivity
				// returns ST_INPUTCARDANDNAME with an "info" extra, which onActivityResult
				// handles.
				if(isBindNameCard){
					Toast.makeText(this, "真实姓名和身份证号码一经绑定无法修改",Toast.LENGTH_SHORT).show();
				}
				else{
				Intent intentBindNC=new Intent(this,NameCardDialogActivity.class);
				intentBindNC.putExtra("name",user.getUserName());
				startActivityForResult(intentBindNC, ZQConfig.ST_REQUEST_CODE);
					}
		} else if (id == R.id.relative_drivers) {
			    if (isPress) {
					getInputStr();
					isPress = false;
				}	
			    showTime(drivercard);
		}
	}
	
	//获取性别集合
	private List<DialogEntity> GetSexList () {
		List<DialogEntity> list = new ArrayList<DialogEntity>();
		DialogEntity et = new DialogEntity();
		et.setId("0");
		et.setValue("男");
		if("0".equals(strSex)){
			et.setChecked(true);
		}
		list.add(et);
		
		DialogEntity et1 = new DialogEntity();
		et1.setId("1"); 
		et1.setValue("女");
		if("1".equals(strSex)){
			et1.setChecked(true);
		}
		list.add(et1);
		return list ;
	}
	
	//更新显示自定义的性别
	public void UpdateCustomerView (DialogEntity data) {
		sex.setText(data.getValue());
		sex.setTextColor(getResources().getColor(R.color.cor6));
		strSex = data.getId();
		new UpdateTask().execute();
	}

	//显示选择对话框
	private void showDialog() {
		// "拍照" opens the camera and makes it write into tempFile. "相册" picks from external images.
		// Both results come back to onActivityResult under their request codes.
		final MyAlertDialog dialog = new MyAlertDialog(this);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		// String.format with no format specifiers returns the text unchanged.
		dialog.setMessage(String.format("头像设置", null));
		dialog.setPositiveButton("拍照",
				new View.OnClickListener() {
					public void onClick(View v) {
						System.gc();
						dialog.dismiss();
						Intent intentFromCapture = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						 intentFromCapture.putExtra(
									MediaStore.EXTRA_OUTPUT,
									Uri.fromFile(tempFile));
						startActivityForResult(intentFromCapture,
								CAMERA_REQUEST_CODE);
					}
				});
		dialog.setNegativeButton("相册",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						System.gc();
						dialog.dismiss();
						Intent  intent = new Intent("android.intent.action.PICK", null);
				        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						startActivityForResult(intent,
								IMAGE_REQUEST_CODE);
					
					}
				});
	}
	
 
	  
	//处理拍照、相册、裁剪以及姓名身份证、手机、邮箱、微博、QQ绑定页面返回的结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The first part routes the image flow by requestCode and is skipped on cancel. The
		// resultCode chain below handles the bind pages, and it runs even when the result is
		// RESULT_CANCELED.
		if (resultCode != RESULT_CANCELED) {
			ContentResolver resolver = this.getContentResolver();
			/**
			 * 此处的用于判断接收的Activity是不是你想要的那个 当拍照完毕或是从图库中选择照片完成之后，都会执行该方法
			 **/
			switch (requestCode) {
			case CAMERA_REQUEST_CODE:
			
				// Asks for a crop of the camera file, returned as RESULT_REQUEST_CODE. It then
				// compresses the file named in PhotoName, which was built from the same timestamp
				// as tempFile's name.
				ImageUtils.startPhotoZoom(this,
						Uri.fromFile(tempFile), RESULT_REQUEST_CODE);
				ImageUtils.compressImage(ImageUtils.getZoomImage(PhotoName),IMAGE_HEAD_NAME);
				break;
			case RESULT_REQUEST_CODE:
				// The crop result carries the cropped bitmap in its extras, so a null intent
				// leaves the avatar unchanged.
				if (data != null) {
					getImageToView(data);
				}
				break;
			case IMAGE_REQUEST_CODE:
				// The picked URI is cropped, then resolved through the MediaStore DATA column to a
				// file path, and that file is compressed. Any failure in the try is only logged.
				ImageUtils.startPhotoZoom(this, data.getData(), RESULT_REQUEST_CODE);
				try {

					Uri originalUri = data.getData();
					MediaStore.Images.Media.getBitmap(resolver, originalUri);
					String[] proj = { MediaStore.Images.Media.DATA }; 
					Cursor cursor = managedQuery(originalUri, proj, null, null, null); 
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst(); 
					String path = cursor.getString(column_index); 
					ImageUtils.compressImage(ImageUtils.getZoomImage(path),IMAGE_HEAD_NAME);
					
				
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
				default:
					break;
			}
		}
		if(resultCode==ZQConfig.ST_INPUTCARDANDNAME && data!=null){
			if(StringUtils.isNotEmpty(data.getStringExtra("info"))){
			// The "info" extra is split on ':'. For example, "A:123" gives strName "A" and strCard
			// "123". A value with no colon sets only strName and keeps the previous strCard.
			String[] msg =data.getStringExtra("info").split(":");
			if(msg.length>=1) strName=msg[0];
			if(msg.length>=2) strCard =msg[1];
			}
			if(!isBindNameCard&&StringUtils.isNotEmpty(strName)&&StringUtils.isNotEmpty(strCard)){
			final MyAlertDialog dialog = new MyAlertDialog(this);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			// The positive slot carries the "取消" label and only dismisses. The negative slot
			// carries "确定" and starts BindCardNameTask.
			dialog.setMessage(String.format("%s", "姓名和身份证号码一经填写即视为认证，认证后的信息无法修改。\n您的姓名： "+strName+"\n您的身份证号码：\n"+strCard));
			dialog.setPositiveButton("取消", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					
				}
			});
			dialog.setNegativeButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					new BindCardNameTask().execute();
					dialog.dismiss();
					
				}
			});
		 }
		}else if(resultCode==ZQConfig.ST_BINDMOBILE && data!=null){
			// The bind page returns the number under the "phine" key. A non-empty number is shown
			// masked, and the hint asking to bind a phone or mail is hidden.
			strMobile = data.getStringExtra("phine");
			if(StringUtils.isNotEmpty(strMobile)){
				mobile.setText(changeMobileStyle(strMobile));
				mobile.setTextColor(mobile.getResources().getColor(R.color.cor6));
				tv_bind_phone_mail.setVisibility(View.INVISIBLE);
			}else{
				mobile.setTextColor(mobile.getResources().getColor(R.color.gray));
				mobile.setText("未绑定");
			}
		
		}else if(resultCode==ZQConfig.ST_BINDEMAIL && data!=null){
			strEmail = data.getStringExtra("email");
			if(StringUtils.isNotEmpty(strEmail)){
				email.setText(strEmail);
				email.setTextColor(email.getResources().getColor(R.color.cor6));
				tv_bind_phone_mail.setVisibility(View.INVISIBLE);
			}else{
				email.setTextColor(mobile.getResources().getColor(R.color.gray));
				email.setText("未绑定");
			}
		
		}else if(resultCode==ZQConfig.ST_BINDWEIBLOG && data!=null){
			// A non-empty nickname from the Sina bind page marks the row bound. An empty one marks
			// it unbound, so later clicks start a new login.
			String nickname = data.getStringExtra("nickname");
			if (StringUtils.isNotEmpty(nickname)) {
				isBindWeiBo = true;
				blog.setTextColor(getResources().getColor(R.color.cor6));
				blog.setText(nickname);
				strBlog = nickname;
			} else {
				isBindWeiBo = false;
				blog.setText("未绑定");
				blog.setTextColor(getResources().getColor(R.color.gray_text));
			}
		
		}else if(resultCode==ZQConfig.ST_BINDQQ && data!=null){
			String nickname = data.getStringExtra("nickname");
			if (StringUtils.isNotEmpty(nickname)) {
				isBindQQ  = true;
				qq.setText(nickname);
				qq.setTextColor(getResources().getColor(R.color.cor6));
				strQQ = nickname;
			} else {
				isBindQQ  = false;
				qq.setTextColor(getResources().getColor(R.color.gray_text));
				qq.setText("未绑定");
				
			}//成功返回封装好的对象
		}else if (resultCode == 404 && data != null) {
			if(numType==2) {
				sinathrInfo = (ThredObjInfo) data.getSerializableExtra("stthrobjkey2014");
				number = sinathrInfo.getOpenid();
				nickName = sinathrInfo.getName();
				headImg = sinathrInfo.getHeadimg();
			}else{
				qqthrInfo = (ThredObjInfo) data.getSerializableExtra("stthrobjkey2014");
				number = qqthrInfo.getOpenid();
				nickName = qqthrInfo.getName();
				headImg = qqthrInfo.getHeadimg();
			}
			new ThrBindUnBlundTask().execute();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 *  拼接拍照图片的名字
	 * @return
	 */
	private String getPhotoFileName() {
		// Joins the fields without padding. Calendar.MONTH is zero-based and HOUR uses a 12-hour
		// clock. Different times can give the same name: month 1 with day 12 and month 11 with day
		// 2 both give "112". It also sets PhotoName as a side effect.
		Calendar ca = Calendar.getInstance();
		int year = ca.get(Calendar.YEAR);
		int month = ca.get(Calendar.MONTH);
		int day = ca.get(Calendar.DAY_OF_MONTH);
		int minute = ca.get(Calendar.MINUTE);
		int hour = ca.get(Calendar.HOUR);
		int seconds = ca.get(Calendar.SECOND);
		PhotoName = "/mnt/sdcard/Android/data/"+ZQPackage.getPackageName(this)+"/"
		+ String.valueOf(year) + String.valueOf(month)
				+ String.valueOf(day) + String.valueOf(hour) + String.valueOf(minute)
				+ String.valueOf(seconds)+".jpg";
		return String.valueOf(year) + String.valueOf(month)
				+ String.valueOf(day) + String.valueOf(hour) + String.valueOf(minute)
				+ String.valueOf(seconds);
	}
	
	//日期选择器，用于生日和驾照到期时间
	public void showTime(final TextView textView) {
		InputMethodManager   imm  =  (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);    
	 	imm.hideSoftInputFromWindow(etnicename.getWindowToken(), 0);
		final View timepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null, false);
		ScreenInfo screenInfo = new ScreenInfo(this);
		wheelMain = new WheelMain(this, timepickerview);
		wheelMain.screenheight = screenInfo.getHeight();
		Calendar calendar = Calendar.getInstance();
		// The parse runs only when nowTime matches the pattern. Otherwise the calendar keeps the
		// current instant.
		if (JudgeDate.isDate(nowTime, "yyyy-MM-dd")) {
			try {
				calendar.setTime(dateFormat.parse(nowTime));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		     int year = calendar.get(Calendar.YEAR);
		     int month = calendar.get(Calendar.MONTH);
		     int day = calendar.get(Calendar.DAY_OF_MONTH);
		     wheelMain.initDateTimePicker(year, month, day);
		     final MyAlertDialog myAlertDialog = new MyAlertDialog(this);
		     myAlertDialog.setMessage("选择时间");
		     myAlertDialog.setView(timepickerview);
		     myAlertDialog.setPositiveButton("取消", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					myAlertDialog.dismiss();
				}
			});
		     myAlertDialog.setNegativeButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					myAlertDialog.dismiss();
					// Both branches read wheelMain.getTime again. The field and the label get the
					// same string as long as WheelMain does not change between calls.
					if(textView.getId()==R.id.tv_driver_card){
						drivercard.setText(wheelMain.getTime());
						drivercard.setTextColor(getResources().getColor(R.color.cor6));
						driverCard = wheelMain.getTime();  
					}
					if(textView.getId()==R.id.tv_birth){
						birth.setText(wheelMain.getTime());
						birth.setTextColor(getResources().getColor(R.color.cor6));
						strBirth = wheelMain.getTime();		 
					}
					new UpdateTask().execute();
				}
			});
	}
	
	
	//输入内容
	public void showEditView(View v) {
		// 微网号事件
		if (v.getId() == R.id.relative_nickname) {
			etnicename.setText("");
			if (!"未填写".equals(nicename.getText().toString())) {
				etnicename.setText(nicename.getText().toString());
			}
			nicename.setVisibility(View.GONE);
			shownickname.setVisibility(View.GONE);
			etnicename.setVisibility(View.VISIBLE);
			etnicename.setFocusable(true);  
            etnicename.setFocusableInTouchMode(true);  
            etnicename.requestFocus();  
            etnicename.requestFocusFromTouch();
			InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
	        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);  
		}
	}
	
	//跳转到手机、邮箱、微博、QQ绑定页面
	public void goNetActivity(int i){
		// Codes are 0 mobile, 1 email, 2 Sina and 3 QQ, and any other value does nothing. The
		// stored value is passed so the bind page can show it.
		if (i == 0) {
			IntentUtil.ShowBindMobile(this, strMobile);
		} else if (i == 1) {
			IntentUtil.ShowBindEmail(this, strEmail);
		} else if (i == 2) {
			IntentUtil.ShowBindSina(this, strBlog);
		} else if (i == 3) {
			IntentUtil.ShowBindQQ(this, strQQ);
		}
	}
	
	
	/**
	 * Closes the editor. An empty text clears the nickname and posts. Text failing isNickName only
	 * shows a toast, keeps the old strNiceName and posts nothing. Any other text is stored and
	 * posted.
	 */
	public void getInputStr() {
		InputMethodManager   imm  =  (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);    
		imm.hideSoftInputFromWindow(etnicename.getWindowToken(), 0); 
		shownickname.setVisibility(View.VISIBLE);
		nicename.setVisibility(View.VISIBLE);
		etnicename.setVisibility(View.GONE);
		if (etnicename.getText().toString().equals("")) {
			strNiceName = "";
			nicename.setText("");
			new UpdateTask().execute();
		} else if (etnicename.getText() != null
				&& !isNickName(etnicename.getText().toString())) {
			Toast.ToastMessage(this, "昵称为2~20个字符，由英文字母、数字、中文字符、下划线任意组合");
		} else {
			strNiceName = etnicename.getText().toString();
			// The label is blanked here. UpdateTask.onPostExecute writes it back from strNiceName
			// only when the server returns "0".
			nicename.setText("");
			new UpdateTask().execute();
		}
	}
	
	
	/**
	 * Keeps the first three and last three characters with six stars between them. For example,
	 * "12345678901" becomes "123******901". Input shorter than three characters makes substring
	 * throw.
	 */
	public String changeMobileStyle(String mobile) {
		String head = mobile.substring(0, 3);
		String end = mobile.substring(mobile.length() - 3, mobile.length());
		return head + "******" + end;
	}
	
	
	//照片转base64上传
	public String testUpload() {
		try {
			String srcUrl; // 要上传文件的地址

			srcUrl = PhotoName;

			FileInputStream fis = new FileInputStream(srcUrl);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			byte[] buffer = new byte[8192]; // 8k
			int count = 0;
			// read returns -1 at end of stream, which ends the loop. Each chunk of count bytes is
			// appended.
			while ((count = fis.read(buffer)) >= 0) {
				baos.write(buffer, 0, count);
			}
			String uploadBuffer = new String(Base64.encode(baos.toByteArray())); // 进行Base64编码
			return uploadBuffer;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	
	/**
	 * 头像设置
	 * @param data
	 */
	private void getImageToView(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			Drawable drawable = new BitmapDrawable(photo);
			heardimg.setImageDrawable(drawable);
			try {
			    FileOutputStream out = new FileOutputStream(tempFile);
			    photo.compress(Bitmap.CompressFormat.PNG, 90, out);
				new UpdateTask().execute();
			} catch (Exception e) {
				e.printStackTrace(); 
			}
		}
	}
	
	
	public boolean isNickName(String mobiles) {
		Pattern p = Pattern .compile("^[a-z|A-Z|\u4e00-\u9fa5|0-9|_]{2,20}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();

	}
	
/**
* 绑定真实姓名和身份证
*/
class BindCardNameTask extends AsyncTask<Void, Integer, UserResult> {
	@Override
	protected UserResult doInBackground(Void... params) {
		return ZQFactory.Instance().CreateUser()
				.GSSavePersonNameCard(user.getUserCode(), user.getUserId(),strName, strCard);
	}

	@Override
	protected void onPostExecute(UserResult result) {
		super.onPostExecute(result);
		if (myProgressDialog.isShowing()) {
			myProgressDialog.cancel();
		}
		// Null means the call failed and shows the generic error. Ret "-1" shows the server's
		// message. Any other ret counts as success and locks the row.
		if (result == null) {
			Toast.ToastMessage(UserInfoActivity.this, getResources().getString(R.string.str_error));
		} else if(result.getRet().equals("-1")){
            Toast.ToastMessage(UserInfoActivity.this, result.getMsg());
         }else {
					isBindNameCard = true;
					Toast.makeText(UserInfoActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
					name.setText("已绑定");
					name.setTextColor(getResources().getColor(R.color.cor6));
			}
		}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Shows the shared dialog only if no other task already shows it, and passes this task to
		// setBackClick.
		if (!myProgressDialog.isShowing()) {
			myProgressDialog.setBackClick(myProgressDialog, this, false);
			myProgressDialog.show();
		}
	}
}

  /**
   * 上传个人信息
   */
class UpdateTask extends
	AsyncTask<Void, Integer, UserResult> {

@Override
protected UserResult doInBackground(Void... params) {
	// Empty sex becomes "2", the unset code, because Integer.parseInt below needs a number.
	if(strSex == null || strSex.equals("")){
		strSex = "2" ;
	}
	// "0001-01-01" is the no-date value that LoadTask treats as "未填写".
	if(StringUtils.isEmpty(driverCard)){
		driverCard = "0001-01-01";
	}
	return ZQFactory.Instance().CreateUser()
			.GSSavePersonInfo(user.getUserCode(), user.getUserId(),strNiceName, Integer.parseInt(strSex),strBirth, testUpload(),driverCard);
}

@Override
protected void onPostExecute(UserResult result) {
	super.onPostExecute(result);
	if (myProgressDialog.isShowing()) {
		myProgressDialog.cancel();
	}
	if (result == null) {
		Toast.ToastMessage(UserInfoActivity.this,getResources().getString(R.string.str_error));
	} else {
	     // Only ret "0" updates the cached nickname under "ETnike2014" and the label. Closing on
	     // isBack happens for any non-null result.
	     if(result.getRet().equals("0")){
	       //更新缓存数据
		   ConfigHelper.SetSharePReferencesValue("ETnike2014",strNiceName, 0,UserInfoActivity.this);
		   if(StringUtils.isNotEmpty(strNiceName)){
			  nicename.setText(strNiceName);
			  nicename.setTextColor(getResources().getColor(R.color.cor6));
		   }else{
			  nicename.setText("未填写");
			  nicename.setTextColor(getResources().getColor(R.color.gray_text));
		   }
	       }
	
		if (isBack) {
			DoBack();
		} else {
			Toast.makeText(UserInfoActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
		}
	}
}

@Override
protected void onPreExecute() {
	super.onPreExecute();
	if (!myProgressDialog.isShowing()) {
		myProgressDialog.setBackClick(myProgressDialog, this, false);
		myProgressDialog.show();
	}
}
}

/**
* 用户个人信息
*/
class LoadTask extends
AsyncTask<User, Integer, PersonResult> {

@Override
protected PersonResult doInBackground(User... params) {
	return ZQFactory.Instance().CreateUser()
			.GetPersonInfo(params[0].getUserId());
}

@Override
protected void onPostExecute(PersonResult result) {
	super.onPostExecute(result);
	if (myProgressDialog.isShowing()) {
		myProgressDialog.cancel();
	}
	if (result == null) {
		Toast.ToastMessage(UserInfoActivity.this, getResources().getString(R.string.str_error));
	} else {
		if (StringUtils.isNotEmpty(result.getUsername())) {
			account.setText(result.getUsername());
		}
		if (StringUtils.isNotEmpty(result.getNickname())) {
			nicename.setText(result.getNickname());
			nicename.setTextColor(getResources().getColor(R.color.cor6));
			strNiceName = result.getNickname();
		} else {
			nicename.setTextColor(getResources().getColor(R.color.gray_text));
			nicename.setText("未填写");
		}
		if (StringUtils.isNotEmpty(result.getWeibonickname())) {
			strBlog = result.getWeibonickname();
			isBindWeiBo = true;
			blog.setText(strBlog);
			blog.setTextColor(getResources().getColor(R.color.cor6));
		} else {
			blog.setTextColor(getResources().getColor(R.color.gray_text));
			blog.setText("未绑定");
		}
		// QQ
		if (StringUtils.isNotEmpty(result.getQqnickname())) {
			strQQ = result.getQqnickname();
			isBindQQ = true;
			qq.setText(strQQ);
			qq.setTextColor(getResources().getColor(R.color.cor6));
		} else {
			qq.setTextColor(getResources().getColor(R.color.gray_text));
			qq.setText("未绑定");
		}

		// mobile
		if (StringUtils.isNotEmpty(result.getMobile())) {
			strMobile = result.getMobile();
			mobile.setText(changeMobileStyle(strMobile));
			mobile.setTextColor(getResources().getColor(R.color.cor6));
		} else {
			mobile.setTextColor(getResources().getColor(R.color.gray_text));
			mobile.setText("未绑定");
		}
		// e-mail
		if (StringUtils.isNotEmpty(result.getMail())) {
			email.setText(result.getMail());
			email.setTextColor(getResources().getColor(R.color.cor6));
			strEmail = result.getMail();
		} else {
			email.setTextColor(getResources().getColor(R.color.gray_text));
			email.setText("未绑定");
		}
		// The hint to bind a phone or mail shows only when the result has neither.
		if (StringUtils.isNotEmpty(result.getMobile()) ||StringUtils.isNotEmpty(result.getMail())) {
			tv_bind_phone_mail.setVisibility(View.INVISIBLE);
		} else {
			tv_bind_phone_mail.setVisibility(View.VISIBLE);
		}
		//真实姓名
		if (StringUtils.isNotEmpty(result.getCardcode())&&StringUtils.isNotEmpty(result.getTruename())) {
			name.setText("已绑定");
			isBindNameCard = true;
			name.setTextColor(getResources().getColor(R.color.cor6));
			strCard = result.getCardcode();
			strName= result.getTruename();
		} else {
			name.setTextColor(getResources().getColor(R.color.gray_text));
			name.setText("未绑定");
		}
		//驾照
		driverCard=result.getDrivercarddate();
		if (StringUtils.isNotEmpty(driverCard)&&!"0001-01-01".equals(result.getDrivercarddate())) {
			drivercard.setText(driverCard);
			drivercard.setTextColor(getResources().getColor(R.color.cor6));
		} else {
			drivercard.setText("未填写");
			drivercard.setTextColor(getResources().getColor(R.color.gray_text));
				}	
		//sex
		if(StringUtils.isNotEmpty(result.getSex())){
			if(result.getSex().equals("0")){
				sex.setText("男");
				sex.setTextColor(getResources().getColor(R.color.cor6));
				strSex = result.getSex();
			}
			if(result.getSex().equals("1")){
				sex.setText("女");
				sex.setTextColor(getResources().getColor(R.color.cor6));
				strSex = result.getSex();
			}	
		}else{
			sex.setTextColor(getResources().getColor(R.color.gray_text));
			sex.setText("未填写");
			strSex = "2";
		}
		heardimg.setImageUrl(ZQParams.GetHeadImageParam(result.getHeadimg()));		
		if (StringUtils.isNotEmpty(result.getQqid())) {
			qqthrInfo.setOpenid(result.getQqid());
		}
		if (StringUtils.isNotEmpty(result.getQqnickname())) {
			qqthrInfo.setName(result.getQqnickname());
		}
		if (StringUtils.isNotEmpty(result.getWeiboid())) {
			sinathrInfo.setOpenid(result.getWeiboid());
		}
		// The Sina holder's name is taken from the account nickname, not from getWeibonickname.
		if (StringUtils.isNotEmpty(result.getNickname())) {
			sinathrInfo.setName(result.getNickname());
		}
		//生日
		if (StringUtils.isNotEmpty(result.getBrithday())&&!"0001-01-01".equals(result.getBrithday())) {
			birth.setText(result.getBrithday());
			birth.setTextColor(getResources().getColor(R.color.cor6));
			strBirth = result.getBrithday();
		} else {
			birth.setTextColor(getResources().getColor(R.color.gray_text));
			birth.setText("未填写");
		}
	}

}

@Override
protected void onPreExecute() {
	super.onPreExecute();
	if (!myProgressDialog.isShowing()) {
		// Unlike the other tasks, this one passes null instead of itself to setBackClick.
		myProgressDialog.setBackClick(myProgressDialog, null, false);
		myProgressDialog.show();
	}
}
}
	
	
  /**用户QQ或者sina绑定与解绑定
   *  
   */
  class ThrBindUnBlundTask extends AsyncTask<Void, Integer, BindResult> {
	@Override
	protected BindResult doInBackground(Void... params) {
		return ZQFactory.Instance().CreateUser()
				.GSThirdBindUnBlund(user.getUserCode(), Integer.parseInt(user.getUserId()),numType, number, nickName,headImg);
	}

	@Override
	protected void onPostExecute(BindResult result) {
		super.onPostExecute(result);
		if (myProgressDialog.isShowing()) {
			myProgressDialog.cancel();
		}
		if (result == null) {
			Toast.ToastMessage(UserInfoActivity.this,getResources().getString(R.string.str_error));
		} else {
			Toast.makeText(UserInfoActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
		// Any ret other than "-1" counts as bound. The label comes from sinathrInfo or qqthrInfo,
		// which Task does not update; it sets only the number, nickName and headImg fields.
		if (!result.getRet().equals("-1")) {
			if (numType == 2) {
			   isBindWeiBo = true;
			   blog.setTextColor(getResources().getColor(R.color.cor6));
			   blog.setText(sinathrInfo.getName());
			   strBlog = sinathrInfo.getName();
			} else {
			   isBindQQ = true;
			   qq.setText(qqthrInfo.getName());
			   qq.setTextColor(getResources().getColor(R.color.cor6));
			   strQQ = qqthrInfo.getName();
			}
		  }
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Shares the single progress dialog, so a task already showing it keeps it up until one of
		// them cancels it.
		if (!myProgressDialog.isShowing()) {
			myProgressDialog.setBackClick(myProgressDialog, this, false);
			myProgressDialog.show();
		}
	}
}
}
