/*
 * Lets the user pick a plate area prefix from a grid, type the rest of the plate, and bind the
 * combined number to their account on the server. onCreate binds the controls, sizes the grid
 * through setGridStyle, and calls InitFirstCar. InitFirstCar loads the area list, appends a "无"
 * entry, preselects an entry, and caps the grid height. Grid clicks write the chosen name into
 * tv_area's text and the real prefix into its tag, with an empty tag for "无". The "完成" button
 * validates the tag plus the typed text and passes the result to addCar.
 */
package com.zq.caraunt.activity.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.adapter.CarAscriptionAdapter;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.car.user.AreaShort;
import com.zq.caraunt.model.caraunt.GetCarArea;
import com.zq.caraunt.model.caraunt.UserBindResult;
import com.zq.common.other.KeyboardUtils;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.pattern.PatternUtil;
import com.zq.common.screen.ScreenUtils;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.controls.dialog.MyProgressDialog;

import java.util.List;

public class CarAddNumActivity extends BaseActivity implements View.OnClickListener
{
	private GridView gridview_first_word;
	private CarAscriptionAdapter adapter_first_word;
	private EditText et_area;
	private TextView layout_tv_title;
	private TextView layout_tv_ok;
	private ImageView btn_clear;
	private TextView tv_area;
	/**
	 * Panel holding the area grid. Tapping tv_area shows it, and tapping the panel itself hides
	 * it.
	 */
	private RelativeLayout layout_first_word;

	private MyProgressDialog dialog;

	// 首个网格布局的列数和间距
	private int[] gridCoulmnsAndSpacingFirst;
	// 车牌地区信息
	private String areaId;
	public static final String LAST_EXTRA_NAME = "LastAreaName";
	public static final String LAST_EXTRA_ID = "LastAreaId";
	public static final String EXTRA_ID = "AreaId";
	public static final String EXTRA_PROVINCE = "Province";
	public static final String EXTRA_CHOOSE_NUM = "ChooseNum";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_add_num_layout);
		initBackView();

		InitControlsAndBind();
	}

	private void InitControlsAndBind()
	{
		dialog = new MyProgressDialog(this, null);
		layout_first_word = (RelativeLayout) findViewById(R.id.layout_first_word);
		gridview_first_word = (GridView) findViewById(R.id.gridview_first_word);
		adapter_first_word = new CarAscriptionAdapter(this, 1);
		// Keeps {columns, spacing}. Index 1 is reused later as the row gap when the grid height is
		// computed.
		gridCoulmnsAndSpacingFirst = setGridStyle(gridview_first_word, adapter_first_word);

		btn_clear = (ImageView) findViewById(R.id.btn_clear);
		layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
		tv_area = (TextView) findViewById(R.id.tv_area);
		et_area = (EditText) findViewById(R.id.et_area);
		layout_tv_ok = (TextView) findViewById(R.id.layout_tv_ok);

		layout_tv_ok.setText("完成");
		layout_tv_ok.setVisibility(View.VISIBLE);

		btn_clear.setOnClickListener(this);
		layout_tv_ok.setOnClickListener(this);
		tv_area.setOnClickListener(this);
		layout_first_word.setOnClickListener(this);

		gridview_first_word.setOnItemClickListener(itemClickListener);

		layout_tv_title.setText("设置车牌号码");
		// The prefix defaults to "粤" before the list arrives, so a submit still has a prefix if
		// loading fails.
		tv_area.setTag("粤");

		InitFirstCar();
		// Focus is requested after a delay rather than at once.
		getPoint(et_area);
	}

	private void InitFirstCar()
	{
		dialog.setBackClick(dialog, null, false);
		dialog.show();
		CarAuntDao.GetInstance(null).GetCarArea(this, new ZQHttpRestClient.IHttpResult<GetCarArea>() {

			@Override
			public void onHttpSuccess(GetCarArea response)
			{
				dialog.cancel();
				// Any missing level or an empty list hides the picker, and the tag stays at its
				// default "粤".
				if (response == null || response.getResult() == null || response.getResult().getList() == null || response.getResult().getList().size() == 0)
				{
					Toast.ToastMessage(CarAddNumActivity.this, "获取地区简称失败");
					layout_first_word.setVisibility(View.GONE);
					return;
				}
				List<AreaShort> areaShorts = response.getResult().getList();
				// The extra "无" entry with id "0" lets the user submit a plate with no area
				// prefix. The adapter receives the server list plus this entry.
				AreaShort aShort = new AreaShort();
				aShort.setArea("无");
				aShort.setId("0");
				areaShorts.add(aShort);
				adapter_first_word.AddMoreData(areaShorts);
				gridview_first_word.setAdapter(adapter_first_word);

				// With areaId empty, the loop looks for "粤", stores its id and selects it. With
				// areaId set, it matches by id and restores both the text and the tag, and id "0"
				// maps to an empty tag. The first match ends the loop.
				for (int i = 0; i < areaShorts.size(); i++)
				{
					AreaShort as = areaShorts.get(i);
					if (TextUtils.isEmpty(areaId))
					{
						if (as.getArea().equals("粤"))
						{
							areaId = as.getId();
							adapter_first_word.setSelectPosition(i);
							break;
						}
					} else if (as.getId().equals(areaId))
					{
						if(!areaId.equals("0")){
							tv_area.setTag(as.getArea());
						}else{
							tv_area.setTag("");
						}
						tv_area.setText(as.getArea());
						adapter_first_word.setSelectPosition(i);
						break;
					}
				}
				// The height is set only after the data is added, because the row count depends on
				// the adapter count.
				setGridViewHeight(gridview_first_word, adapter_first_word, gridCoulmnsAndSpacingFirst[1]);
			}
		});

	}

	/**
	 * Uses six columns and seven gaps: five between columns plus the left and right padding. For
	 * example, a 1080px width with 20px spacing gives (1080 - 140) / 6 = 156px per item. That
	 * width is handed to the adapter as both item width and height.
	 */
	private int[] setGridStyle(GridView gridView, CarAscriptionAdapter adapter)
	{
		int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.index_text_height);
		int numColumns = 6;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int widthWithoutSpacing = dm.widthPixels - 7 * horizontalSpacing;
		int width = widthWithoutSpacing / numColumns;
		adapter.setItemWidthAndHeight(width);
		adapter.setNumCloums(numColumns);
		gridView.setNumColumns(numColumns);
		gridView.setVerticalSpacing(horizontalSpacing);
		gridView.setHorizontalSpacing(horizontalSpacing);
		gridView.setPadding(horizontalSpacing, horizontalSpacing, horizontalSpacing, horizontalSpacing);
		int[] coulmnAndSpace = { numColumns, horizontalSpacing };
		return coulmnAndSpace;
	}

	/**
	 * Rounds the item count up to whole rows. For example, 31 items in 6 columns gives 5 rows
	 * remainder 1, so 6 rows. The height is 6 × 156 + 7 × 20 = 1076px, which is clamped to 40% of
	 * the screen height (768px on a 1920px screen).
	 */
	private void setGridViewHeight(GridView gridView, CarAscriptionAdapter adapter, int space)
	{
		int lines;// 网格行数
		if (adapter.getCount() % adapter.getNumCloums() == 0)
		{
			lines = adapter.getCount() / adapter.getNumCloums();
		} else
		{
			lines = adapter.getCount() / adapter.getNumCloums() + 1;
		}
		// The row height reuses the square item size.
		int lineHeight = adapter.getItemWidthAndHeight();
		// One more gap than rows, for the top and bottom padding set in setGridStyle.
		int spacingHeight = (lines + 1) * space;
		int viewHeight = lineHeight * lines + spacingHeight;
		System.out.println("setGH lineCount = " + lines);
		System.out.println("setGH lineHeight = " + lineHeight);
		System.out.println("setGH spacingHeight = " + spacingHeight);
		System.out.println("setGH viewHeight = " + viewHeight);
		System.out.println("setGH ZQConfig.ScreenHeight * 0.4 = " + ScreenUtils.GetScreenHeight(this) * 0.4);
		if (viewHeight > ScreenUtils.GetScreenHeight(this) * 0.4)
		{
			gridView.getLayoutParams().height = (int) (ScreenUtils.GetScreenHeight(this) * 0.4);
		} else
		{
			gridView.getLayoutParams().height = viewHeight;
		}
	}

	// Item点击事件
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			switch (parent.getId())
			{
			case R.id.gridview_first_word:
				// The selection is stored first, then notifyDataSetChanged redraws the highlight.
				adapter_first_word.setSelectPosition(position);
				adapter_first_word.notifyDataSetChanged();
				AreaShort as = (AreaShort) adapter_first_word.getItem(position);
				String areaName = as.getArea();

				tv_area.setText(areaName);
				// "无" stays visible as text, but it contributes nothing to the submitted number.
				if (areaName.equals("无"))
				{
					tv_area.setTag("");
				} else
				{
					tv_area.setTag(areaName);
				}
				// Remembered so a later list load in InitFirstCar restores this choice.
				areaId = as.getId();
				break;
			}
		}
	};

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.layout_first_word:
			layout_first_word.setVisibility(View.GONE);
			break;
		case R.id.tv_area:
			// Hides the soft keyboard so the grid panel is not covered.
			KeyboardUtils.hidentKeyboard(this, et_area);
			layout_first_word.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_clear:
			et_area.setText("");
			break;
		case R.id.layout_tv_ok:
			// Checks in order: empty trimmed input, then the pattern on prefix plus input. For
			// example, tag "粤" and input "B12345" are checked as "粤B12345".
			String card = et_area.getText().toString().trim();
			if (TextUtils.isEmpty(card))
			{
				Toast.makeText(this, "请输入车牌号码", Toast.LENGTH_SHORT).show();
			} else if (!PatternUtil.CheckNormalWord(tv_area.getTag().toString() + card))
			{
				Toast.makeText(this, "请输入正确的车牌号码", Toast.LENGTH_SHORT).show();
			} else
			{
				addCar(tv_area.getTag().toString() + et_area.getText().toString().trim());
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sends the plate with the user id held in BaseActivity's user and the fixed argument "1".
	 */
	private void addCar(String carNum)
	{
		dialog.setBackClick(dialog, null, false);
		dialog.show();
		CarAuntDao.GetInstance(null).SetProperty(this, carNum, user.getUserId(), "1", new ZQHttpRestClient.IHttpResult<UserBindResult>() {

			@Override
			public void onHttpSuccess(UserBindResult response)
			{
				dialog.cancel();
				if (response == null || response.getResult() == null)
				{
					Toast.ToastMessage(getApplicationContext(), "设置车牌号码失败");
					return;
				}
				// SafeInt falls back to 0, so a missing or non-numeric state is treated as
				// failure. A state of 0 or less toasts the server's description. A state of 1 or
				// more returns ST_BIND_SUCCESS and closes the screen.
				int state = StringUtils.SafeInt(response.getState(), 0);
				if (state <= 0)
				{
					Toast.ToastMessage(getApplicationContext(), response.getStateDescript());
				}
				if (state >= 1)
				{
					setResult(ZQConfig.ST_BIND_SUCCESS);
					finishActivity();
				}

			}
		});
	}

	/**
	 * The Handler is created on the calling thread, the UI thread when called from onCreate. After
	 * 900 ms it makes the field focusable in both modes and requests focus.
	 */
	public void getPoint(final EditText editText)
	{
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg)
			{
				editText.setFocusable(true);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				editText.requestFocusFromTouch();
			}
		};
		handler.sendEmptyMessageDelayed(1, 900);
	}
}
