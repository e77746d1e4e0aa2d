/*
 * Runs a search screen that looks up either parking providers by keyword within a chosen city or
 * service orders by plate number, depending on the "type" extra read at startup. onCreate builds
 * the views and both list adapters, and pressing Enter in the search box runs SearchContent.
 * SearchContent validates the text, checks the network, shows a progress dialog and asks
 * CarAuntDao for results, then fills the matching adapter and attaches it to the list. Tapping a
 * row opens a detail screen chosen by the tags the adapter stored on it. The city used for
 * provider searches starts from the application and can be replaced by the result of
 * LocationCityActivity.
 */
package com.zq.caraunt.activity.carstop;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.adapter.helper.BaseAdapterHelper;
import com.zq.adapter.helper.QuickAdapter;
import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.CompanyListResult;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;
import com.zq.caraunt.model.caraunt.RServicesItem;
import com.zq.caraunt.model.caraunt.RServicesResult;
import com.zq.caraunt.utils.AppUtil;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.other.KeyboardUtils;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.pattern.PatternUtil;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.controls.dialog.MyProgressDialog;

/**
 * 信息搜索页面
 * 
 */
public class CarStopSearchActivity extends BaseActivity {
    /**
     * Gates the Enter key so one search runs per entry; it is set when a search starts and only
     * cleared when the search box is clicked again, so later Enter presses do nothing until then.
     */
    private boolean searchFlag = false;

    private RelativeLayout layout_tv_location;

    private TextView layout_tv_city;

    private EditText layout_et_search;

    private ImageButton btn_clear;

    private TextView layout_no_data;

    private ListView listView;

    private QuickAdapter<CompanyLoginInfo> carStopAdapter;

    private QuickAdapter<RServicesItem> serviceAdapter;

    private MyProgressDialog dialog;

    /**
     * 类型：1、搜索停车场；2、搜索车牌号
     */
    private int searchType;

    /**
     * Shows the clear button only while the search box holds text; the other two callbacks are
     * left empty.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                btn_clear.setVisibility(View.VISIBLE);
            } else {
                btn_clear.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * City code and name sent with provider searches and shown in the city label; they start from
     * the application and are overwritten by a city pick.
     */
    private String cityCode;

    private String cityName;

    /**
     * Shared by the rows of both adapters, the clear button, the city label and the search box,
     * and dispatches on the clicked view's id.
     */
    View.OnClickListener clickListener = new android.view.View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.item_layout) {
                // Rows carry a TYPE tag of 1 for providers and 2 for orders; a missing or
                // non-numeric tag falls back to 1, so the row is treated as a provider.
                int type = StringUtils.SafeInt(v.getTag(R.id.TYPE), 1);
                if (type == 1) {
                    // For a provider row, OBJ holds the provider id, which is passed with the
                    // current city code.
                    IntentUtil.ShowCarStopLineActivity(CarStopSearchActivity.this, v.getTag(R.id.OBJ).toString(), 2,
                            cityCode);
                }
                else {
                    // For an order row, OBJ holds the service id set by serviceAdapter.
                    String serviceId = StringUtils.SafeString(v.getTag(R.id.OBJ));
                    IntentUtil.ShowCarStopOrderDetailActivity(CarStopSearchActivity.this, serviceId);
                }
            }
            else if (id == R.id.layout_clear_history) {
                // nothing to do
            }
            else if (id == R.id.btn_clear) {
                layout_et_search.setText("");
                // Hidden here as well because the watcher only reacts to text changes.
                btn_clear.setVisibility(View.GONE);
            }
            else if (id == R.id.layout_tv_location) {
                IntentUtil.ShowActivityForResult(CarStopSearchActivity.this, LocationCityActivity.class);
            }
            else if (id == R.id.layout_et_search) {
                // Re-arms the Enter handler so the next Enter starts a new search.
                searchFlag = false;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.carstop_search_layout);
        // 左上角返回按钮
        initBackView();

        InitControlsAndBind();
    }

    private void InitControlsAndBind() {
        // Defaults to 1, the provider search, when the starting intent carries no "type" extra.
        searchType = getIntent().getIntExtra("type", 1);

        dialog = new MyProgressDialog(this, null);
        listView = (ListView) findViewById(R.id.layout_listview);
        // A transparent selector and cache colour hint stop the list from drawing its own press or
        // scroll background.
        listView.setSelector(new ColorDrawable(0));
        listView.setCacheColorHint(this.getResources().getColor(R.color.transparent));

        layout_et_search = (EditText) findViewById(R.id.layout_et_search);
        btn_clear = (ImageButton) findViewById(R.id.btn_clear);
        layout_no_data = (TextView) findViewById(R.id.layout_no_data);
        layout_tv_city = (TextView) findViewById(R.id.layout_tv_city);
        layout_tv_location = (RelativeLayout) findViewById(R.id.layout_tv_location);
        layout_tv_location.setOnClickListener(clickListener);

        cityCode = application.CityCode;
        cityName = application.CityName;

        // Without a stored city name the label keeps its layout text.
        if (!TextUtils.isEmpty(cityName)) {
            layout_tv_city.setText(StringUtils.subStr(cityName, 4));
        }

        // Only the provider search makes the city picker visible; the order search leaves it as
        // the layout sets it.
        if (searchType == 1) {
            layout_et_search.setHint(getResources().getString(R.string.str_input_carstop));
            layout_tv_location.setVisibility(View.VISIBLE);

        }
        else if (searchType == 2) {
            layout_et_search.setHint(getResources().getString(R.string.str_input_card));
        }

        btn_clear.setOnClickListener(clickListener);
        // Sets the keyboard action to Search, while the search itself is started by the key
        // listener below.
        layout_et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        layout_et_search.setOnClickListener(clickListener);
        layout_et_search.addTextChangedListener(textWatcher);
        layout_et_search.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 66 is Android's Enter key code. The key listener is called for both key-down and
                // key-up, and the flag keeps that pair from starting two requests.
                if (keyCode == 66 && !searchFlag) {
                    searchFlag = true;
                    SearchContent();
                }
                // Returning false lets the key event go on to the EditText.
                return false;
            }
        });

        // Binds a provider's name and street and tags the row with TYPE 1 and its provider id for
        // clickListener.
        carStopAdapter = new QuickAdapter<CompanyLoginInfo>(this, R.layout.carstop_search_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, CompanyLoginInfo item) {
                helper.setText(R.id.item_tv_title, item.getSerarNearByProviderResult().getProviderName());
                helper.setText(R.id.item_tv_content, item.getSerarNearByProviderResult().getStreet());
                helper.setTag(R.id.item_layout, R.id.TYPE, 1);
                helper.setTag(R.id.item_layout, R.id.OBJ, item.getSerarNearByProviderResult().getProviderId());
                helper.setOnClickListener(R.id.item_layout, clickListener);
            }
        };

        serviceAdapter = new QuickAdapter<RServicesItem>(this, R.layout.item_reserve_car) {
            @Override
            protected void convert(BaseAdapterHelper helper, RServicesItem item) {
                // The first two status texts each get their own icon; any other status falls
                // through to the third icon.
                if (item.getDetailsStatus().equals("未付款")) {
                    helper.setBackgroundRes(R.id.layout_state, R.drawable.icon_weifukuan);
                }
                else if (item.getDetailsStatus().equals("已付款")) {
                    helper.setBackgroundRes(R.id.layout_state, R.drawable.icon_yifukuan);
                }
                else {
                    helper.setBackgroundRes(R.id.layout_state, R.drawable.icon_yiwancheng);
                }
                helper.setText(R.id.layout_tv_state, item.getStatusDescription());
                helper.setText(R.id.layout_tv_name, item.getStringValue());
                helper.setText(R.id.layout_tv_time, item.getCreateTime());

                // TYPE 2 sends a click on this row to the order detail screen with the service id.
                helper.setTag(R.id.item_layout, R.id.TYPE, 2);
                helper.setTag(R.id.item_layout, R.id.OBJ, item.getServiceId());
                helper.setOnClickListener(R.id.item_layout, clickListener);
            }
        };
    }

    /**
     * 开始搜索
     */
    private void SearchContent() {

        // Hides the keyboard before validating, so it is hidden even when the input is rejected.
        KeyboardUtils.hidentKeyboard(this, layout_et_search);
        String content = layout_et_search.getText().toString().trim();

        // Input that fails the pattern check with a limit of 20 gets a toast worded for the
        // current search type, and no request is sent.
        if (!PatternUtil.CheckChinaAndEnlish(content, 20)) {
            if (searchType == 1) {
                Toast.ToastMessage(this, getResources().getString(R.string.str_address_keyword));
            }
            else {
                Toast.ToastMessage(this, getResources().getString(R.string.str_card_keyword));
            }
        }
        else if (AppUtil.CheckNetworkState(this)) {// 检查网络
            dialog.setBackClick(dialog, null, false);
            dialog.show();

            if (searchType == 1) {
                // Clearing before the request empties old results from the list even when the new
                // search finds nothing.
                carStopAdapter.clear();
                CarAuntDao.GetInstance(null).GetCompanySearch(this, content, cityCode,
                        new ZQHttpRestClient.IHttpResult<CompanyListResult>() {

                            @Override
                            public void onHttpSuccess(CompanyListResult t) {
                                dialog.cancel();
                                // A null response, a null list or an empty list all show the
                                // no-data message, which is formatted with the current city name.
                                if (t != null && t.getResult() != null && t.getResult().size() != 0) {
                                    layout_no_data.setVisibility(View.GONE);
                                    carStopAdapter.addAll(t.getResult());
                                    // The adapter is attached only on success, so the list shows
                                    // whichever adapter the last successful search used.
                                    listView.setAdapter(carStopAdapter);
                                }
                                else {
                                    layout_no_data.setVisibility(View.VISIBLE);
                                    layout_no_data.setText(String.format(
                                            getResources().getString(R.string.str_no_address), cityName));
                                }
                            }
                        });
            }
            else if (searchType == 2) {
                serviceAdapter.clear();
                // The provider id sent with the order query comes from the stored login info, not
                // from the search text.
                CompanyLoginInfo info = ConfigHelper.GetCompanyLoginInfo(this);
                // The plate text and provider id vary per search; the remaining arguments are
                // fixed.
                CarAuntDao.GetInstance(null).GetOrderList(this, content,
                        info.getSerarNearByProviderResult().getProviderId(), null, "2", "1", "10",
                        new ZQHttpRestClient.IHttpResult<RServicesResult>() {

                            @Override
                            public void onHttpSuccess(RServicesResult t) {
                                dialog.cancel();

                                if (t != null && t.getResult() != null && t.getResult().getItems() != null
                                        && t.getResult().getItems().size() != 0) {
                                    layout_no_data.setVisibility(View.GONE);
                                    serviceAdapter.addAll(t.getResult().getItems());
                                    listView.setAdapter(serviceAdapter);
                                }
                                else {
                                    layout_no_data.setVisibility(View.VISIBLE);
                                    layout_no_data
                                            .setText(getResources().getString(R.string.str_card_no_exists));
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 is acted on, whatever the request code, and both city extras
        // replace the values used by the next provider search.
        if (resultCode == 111) {
            cityCode = data.getStringExtra("City_Code_Key");
            cityName = data.getStringExtra("City_Name_Key");
            layout_tv_city.setText(StringUtils.subStr(cityName, 4));
        }
    }
}
