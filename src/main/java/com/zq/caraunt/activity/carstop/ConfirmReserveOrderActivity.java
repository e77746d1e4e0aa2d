/*
 * Shows the booking-confirmation screen for one parking provider. It loads the provider by the id
 * passed in the intent, lets the user pick an arrival time on two wheels limited to about the next
 * hour, and submits the booking. Loading fills companyLoginInfo, which the confirm and pay steps
 * read; confirming a time inside the allowed slots fills UserExpectedTime, which OrderPay
 * requires. OrderPay first checks remaining stock, then books at once when the deposit is zero or,
 * after a confirm dialog, opens a payment URL.
 */
package com.zq.caraunt.activity.carstop;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.config.UrlConfig;
import com.zq.caraunt.dal.CarAuntDao;
import com.zq.caraunt.model.caraunt.CompanyLoginInfo;
import com.zq.caraunt.model.caraunt.CompanyLoginResult;
import com.zq.caraunt.model.caraunt.RPaymentInvoiceResult;
import com.zq.caraunt.model.caraunt.SerarNearByProviderResult;
import com.zq.caraunt.model.caraunt.SkuEffectiveTime;
import com.zq.caraunt.model.caraunt.UpdateStockResult;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.common.date.DateUtil;
import com.zq.common.dialog.ZQDialogUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.other.Toast;
import com.zq.common.service.ZQHttpRestClient;
import com.zq.common.update.IAlertDialogResult;
import com.zq.controls.dialog.MyProgressDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.IntWheelAdapter;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

// 确认订单（预定车位）
public class ConfirmReserveOrderActivity extends BaseActivity {
    // 公司ID
    private String providerId;
    /**
     * Progress dialog shared by all three requests; it is created in InitControlsAndBind before
     * InitCarStop first shows it, and each success callback cancels it.
     */
    private MyProgressDialog dialog;
    /**
     * Provider data from the GetCompany response; it stays null until that request succeeds, and
     * the confirm button refuses to set a time while it is null.
     */
    private CompanyLoginInfo companyLoginInfo;
    // 车位名称
    private TextView layout_tv_name;
    // 车位保留时长
    private TextView layout_tv_keep_time;
    // 订金
    private TextView layout_tv_money;
    // 到达时间
    private TextView layout_tv_to_time;
    // 实付
    private TextView layout_tv_paymoney;
    // 是否需要付款
    private TextView layout_tv_pay_tip;

    /**
     * Earliest pickable hour, fixed when InitTimer runs; a wheel index equals its hour because the
     * hour adapter starts at 0.
     */
    private int hour;
    /**
     * After InitTimer this holds not minutes but the index of the earliest ten-minute step (0 to
     * 5); both scroll listeners compare wheel indexes against it.
     */
    private int minute;
    /**
     * Arrival date and time with seconds; set only when the confirm button accepts a time, and
     * sent as the expected time by both the paid and the free booking path.
     */
    private String UserExpectedTime;
    private WheelView hourView;
    private WheelView minuteView;
    private LinearLayout layout_time;

    /**
     * Single listener for every tappable view; layout_transparent is the time overlay, which the
     * confirm, cancel and overlay-tap cases hide and the arrival-time row shows.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_tv_sure:
                    // Hour indexes map straight to hours and minute indexes to tens of minutes, so
                    // minute index 3 means 30.
                    int mHour = hourView.getCurrentItem();
                    int mMinute = minuteView.getCurrentItem() * 10;
                    // Provider data is not loaded (or the load returned no result), so there are
                    // no slots to check against.
                    if (companyLoginInfo == null) {
                        Toast.ToastMessage(getApplicationContext(),
                                getResources().getString(R.string.str_error));
                        return;
                    }
                    // With no effective-time list the picked time is accepted without any slot
                    // check.
                    if (companyLoginInfo.getSkuEffectiveTime() != null
                            && companyLoginInfo.getSkuEffectiveTime().size() > 0) {
                        boolean flag = false;
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                        // Collects the refusal text: the str_no_yuding prefix, then each slot as
                        // HH:mm - HH:mm, one per line; it is shown only when no slot matches, so
                        // stopping early at a match loses nothing.
                        StringBuffer sb = new StringBuffer();
                        sb.append(getResources().getString(R.string.str_no_yuding));
                        for (int i = 0; i < companyLoginInfo
                                .getSkuEffectiveTime().size(); i++) {
                            SkuEffectiveTime obj = companyLoginInfo
                                    .getSkuEffectiveTime().get(i);
                            Date startDate = DateUtil.StringToDate(obj
                                    .getStartTime());
                            Date endDate = DateUtil.StringToDate(obj.getEndTime());
                            sb.append(sdf.format(startDate)).append(" - ")
                                    .append(sdf.format(endDate));
                            if (i < companyLoginInfo
                                    .getSkuEffectiveTime().size() - 1) {
                                sb.append("\r\n");
                            }

                            // Inclusive test on only the hour and minute fields of the parsed
                            // dates: with a slot 08:00 - 18:00, 18:00 passes (equal hour, 0 <= 0)
                            // and 18:10 fails (10 > 0).
                            if ((mHour > startDate.getHours() || (mHour == startDate
                                    .getHours() && mMinute >= startDate
                                    .getMinutes()))
                                    && (mHour < endDate.getHours() || (mHour == endDate
                                    .getHours() && mMinute <= endDate
                                    .getMinutes()))) {
                                flag = true;
                                break;
                            }
                        }
                        // No slot contains the time: the slots are shown, the overlay stays open
                        // and UserExpectedTime is left untouched, so a time accepted earlier stays
                        // in effect.
                        if (!flag) {
                            ZQDialogUtil.ShowDialog(
                                    ConfirmReserveOrderActivity.this,
                                    sb.toString(), "知道了", null,
                                    null);
                            return;
                        }
                    }

                    // Seconds are fixed at 00; hour index 9 and minute index 2 give "09:20:00".
                    String time = String.format("%02d:%02d:00", hourView.getCurrentItem(),
                            minuteView.getCurrentItem() * 10);
                    Calendar calendar = Calendar.getInstance();
                    // An hour before the current one is tomorrow's (the default wraps after 23:50).
                    if (hourView.getCurrentItem() < calendar.get(Calendar.HOUR_OF_DAY)) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    // Calendar.MONTH starts at 0, hence +1. The date joined with the picked time,
                    // e.g. "2024-03-05 14:30:00" in form.
                    UserExpectedTime = String.format("%04d-%02d-%02d %s", calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH), time);
                    // The row shows the picked time with Chinese hour and minute units, e.g.
                    // "09点20分".
                    layout_tv_to_time.setText(String.format("%02d点%02d分",
                            hourView.getCurrentItem(),
                            minuteView.getCurrentItem() * 10));
                    // 关闭
                    findViewById(R.id.layout_transparent).setVisibility(
                            View.GONE);

                    break;
                case R.id.layout_tv_cancel:
                    // 关闭
                    findViewById(R.id.layout_transparent).setVisibility(
                            View.GONE);
                    break;
                // Nothing resets the wheels when the overlay opens, so they keep their last
                // positions.
                case R.id.layout_to_time:
                    // 打开
                    findViewById(R.id.layout_transparent).setVisibility(
                            View.VISIBLE);
                    break;
                case R.id.layout_user_btn_pay:
                    OrderPay();
                    break;
                // A tap on the translucent background dismisses the picker the same way cancel
                // does; no time is saved.
                case R.id.layout_transparent:
                    // 关闭
                    findViewById(R.id.layout_transparent).setVisibility(
                            View.GONE);
                    break;
            }
        }
    };

    /**
     * The content view is set before InitControlsAndBind, which looks up every view by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reserver_order_layout);
        // 初始化返回
        initBackView();
        // 绑定
        InitControlsAndBind();

    }

    /**
     * Reads the user and the "id" extra, caches the views and wires the listener, then sets up the
     * wheels and starts the provider request; the dialog must exist before InitCarStop shows it.
     */
    private void InitControlsAndBind() {
        // user later supplies the id for the pay URL and for the free-booking request.
        user = ConfigHelper.GetUserInfo(this);
        providerId = getIntent().getStringExtra("id");
        dialog = new MyProgressDialog(ConfirmReserveOrderActivity.this, null);
        // 标题
        TextView layout_tv_title = (TextView) findViewById(R.id.layout_tv_title);
        layout_tv_title.setText(getResources().getString(
                R.string.str_reserve_order));
        layout_tv_name = (TextView) findViewById(R.id.layout_tv_name);
        layout_tv_keep_time = (TextView) findViewById(R.id.layout_tv_keep_time);
        layout_tv_money = (TextView) findViewById(R.id.layout_tv_money);
        layout_tv_to_time = (TextView) findViewById(R.id.layout_tv_to_time);
        layout_tv_paymoney = (TextView) findViewById(R.id.layout_tv_paymoney);
        layout_time = (LinearLayout) findViewById(R.id.layout_time);
        layout_tv_pay_tip = (TextView) findViewById(R.id.layout_tv_pay_tip);
        // 取消
        findViewById(R.id.layout_tv_cancel).setOnClickListener(clickListener);
        // 确认
        findViewById(R.id.layout_tv_sure).setOnClickListener(clickListener);
        // 提交
        findViewById(R.id.layout_user_btn_pay).setOnClickListener(
                clickListener);
        // 到达时间
        findViewById(R.id.layout_to_time).setOnClickListener(clickListener);
        // 点透明的地方隐藏
        findViewById(R.id.layout_transparent)
                .setOnClickListener(clickListener);
        // No case in the listener matches these ids, so a tap does nothing; having a listener
        // makes the views clickable, so taps end on them rather than reaching the views behind
        // them.
        findViewById(R.id.layout_buttons).setOnClickListener(clickListener);
        findViewById(R.id.layout_time).setOnClickListener(clickListener);

        InitTimer();
        InitCarStop();
    }

    /**
     * Sets both wheels to the earliest slot, the current time rounded up to the next ten minutes,
     * and adds scroll listeners that snap back any choice outside the window from that slot to the
     * same minute one hour later.
     */
    private void InitTimer() {
        hourView = (WheelView) findViewById(R.id.hour);
        minuteView = (WheelView) findViewById(R.id.minute);

        // get current date/time and show them
        final Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        // 如果分钟数不小于50 就换个小时以后的时间给用户
        if (minute < 50) {
            // Rounds up to a ten-minute index: 0 stays 0, 23 gives (23+9)/10 = 3 (30 minutes), and
            // 41 to 49 give 5 (50 minutes).
            minute = (minute + 9) / 10;
        } else {
            // From minute 50 on, the next step would be 60, so it rolls to minute 0 of the next
            // hour; 23:55 becomes 0:00, which the confirm step then dates tomorrow.
            minute = 0;
            hour = hour == 23 ? 0 : hour + 1;
        }
        // hour
        hourView.setViewAdapter(new HourNumericAdapter(this, 0, 23, hour));
        hourView.setCurrentItem(hour);
        hourView.setVisibleItems(3);
        hourView.addScrollingListener(new OnWheelScrollListener() {
            // Item at the start of the scroll, restored when the final item is out of range.
            int oldValue = 0;

            public void onScrollingStarted(WheelView wheel) {
                System.out.println("hour-onScrollingStarted="
                        + wheel.getCurrentItem());
                oldValue = wheel.getCurrentItem();
            }

            // Allowed range is hour:minute up to (hour+1):minute. With a start of 14:30 (hour 14,
            // minute index 3): 13 or 16 snaps back, 15 snaps back if the minute wheel is past 3,
            // and 14 snaps back if it is below 3.
            public void onScrollingFinished(WheelView wheel) {
                System.out.println("hour-onScrollingFinished="
                        + wheel.getCurrentItem());
                int newValue = wheel.getCurrentItem();
                if (newValue < hour) {
                    hourView.setCurrentItem(oldValue);
                } else if (newValue - hour >= 2) {
                    hourView.setCurrentItem(oldValue);
                } else if (newValue - hour == 1) {
                    if (minuteView.getCurrentItem() - minute > 0) {
                        hourView.setCurrentItem(oldValue);
                    }
                } else if (newValue - hour == 0) {
                    if (minuteView.getCurrentItem() - minute < 0) {
                        hourView.setCurrentItem(oldValue);
                    }
                }
            }
        });
        // minute
        int curMinutes = minute;
        minuteView
                .setViewAdapter(new MinuteNumericAdapter(this, 0, 5, curMinutes));
        minuteView.setCurrentItem(minute);
        minuteView.setVisibleItems(3);
        minuteView.addScrollingListener(new OnWheelScrollListener() {
            int oldValue = 0;

            public void onScrollingStarted(WheelView wheel) {
                oldValue = wheel.getCurrentItem();
            }

            // Mirror of the hour check, read against the hour wheel: with a start of 14:30, index
            // 4 (40) snaps back while the hour wheel shows 15, and index 2 (20) snaps back while
            // it shows 14.
            public void onScrollingFinished(WheelView wheel) {
                int newValue = wheel.getCurrentItem();
                if (newValue > minute) {
                    if (hourView.getCurrentItem() - hour > 0) {
                        minuteView.setCurrentItem(oldValue);
                    }
                } else if (newValue - minute < 0) {
                    if (hourView.getCurrentItem() - hour == 0) {
                        minuteView.setCurrentItem(oldValue);
                    }
                }
            }
        });
    }

    /**
     * Shows the progress dialog and loads the provider by providerId; a non-null result is stored
     * in companyLoginInfo and fills the name, hold-time and deposit rows, while a null response or
     * result only shows the error toast.
     */
    private void InitCarStop() {
        dialog.setBackClick(dialog, null, false);
        dialog.show();
        CarAuntDao.GetInstance(null).GetCompany(this, providerId,
                new ZQHttpRestClient.IHttpResult<CompanyLoginResult>() {
                    @Override
                    public void onHttpSuccess(CompanyLoginResult t) {
                        dialog.cancel();
                        if (t != null && t.getResult() != null) {
                            companyLoginInfo = t.getResult();
                            SerarNearByProviderResult serar = t.getResult()
                                    .getSerarNearByProviderResult();
                            if (serar != null) {
                                layout_tv_name.setText(serar.getProviderName());

                                // A hold time of exactly "60" is shown as one hour; any other
                                // value is shown as that many minutes, e.g. "30" becomes 30分钟.
                                if (serar.getBookRemainTime().equals("60")) {
                                    // The font tag colors only the value part; fromHtml turns it
                                    // into a span, hence the SPANNABLE buffer type.
                                    layout_tv_keep_time
                                            .setText(Html
                                                            .fromHtml(String
                                                                    .format("车位保留时间：<font color='#00a1ee'>1小时</font>")),
                                                    TextView.BufferType.SPANNABLE);
                                } else {
                                    layout_tv_keep_time
                                            .setText(Html
                                                            .fromHtml(String
                                                                    .format("车位保留时间：<font color='#00a1ee'>%s分钟</font>",
                                                                            serar.getBookRemainTime())),
                                                    TextView.BufferType.SPANNABLE);
                                }

                                // Deposit parsed with 0.0 as the fallback; OrderPay repeats this
                                // same parse to choose free or paid booking, so the labels here
                                // and the later path agree.
                                double bookFee = StringUtils
                                        .SafeDouble(serar.getBookFee(), 0.0);
                                // A zero or negative fee is treated as free.
                                if (bookFee <= 0) {
                                    layout_tv_money
                                            .setText(Html
                                                            .fromHtml(String.format("订金：<font color='#00a1ee'>免费</font>")),
                                                    TextView.BufferType.SPANNABLE);

                                    layout_tv_paymoney.setText("免费");
                                    layout_tv_pay_tip.setText("无需支付");
                                } else {
                                    layout_tv_money
                                            .setText(Html
                                                            .fromHtml(String
                                                                    .format("订金：<font color='#00a1ee'>%s元</font>",
                                                                            serar.getBookFee())),
                                                    TextView.BufferType.SPANNABLE);

                                    // The fee string is shown as returned, e.g. "5" appears as ￥5.
                                    layout_tv_paymoney.setText("￥"
                                            + serar.getBookFee());
                                    layout_tv_pay_tip.setText("需支付");
                                }

                            }
                        } else {
                            Toast.ToastMessage(getApplicationContext(),
                                    getResources().getString(R.string.str_error));
                        }
                    }
                });
    }

    /**
     * 支付
     */
    private void OrderPay() {
        // UserExpectedTime is only set after the confirm step found companyLoginInfo non-null, so
        // passing this check also means the provider data used below is loaded.
        if (TextUtils.isEmpty(UserExpectedTime)) {
            Toast.ToastMessage(getApplicationContext(), "请选择到达时间");
            return;
        }
        dialog.setBackClick(dialog, null, false);
        dialog.show();
        // Checks the remaining stock for the provider's SKU before any booking is made.
        CarAuntDao.GetInstance(null).RProviderStock_ConfirmOrder(this,
                companyLoginInfo.getSerarNearByProviderResult().getSkuId(),
                new ZQHttpRestClient.IHttpResult<UpdateStockResult>() {
                    @Override
                    public void onHttpSuccess(UpdateStockResult t) {
                        dialog.cancel();
                        if (t != null && t.getResult() != null) {
                            // Remaining count parsed with 0 as the fallback; zero or less shows
                            // the no-space dialog and stops.
                            int count = StringUtils.SafeInt(t.getResult()
                                    .getRemainCount(), 0);
                            if (count <= 0) {
                                ZQDialogUtil.ShowDialog(
                                        ConfirmReserveOrderActivity.this,
                                        getResources().getString(
                                                R.string.str_no_carstay),
                                        getResources().getString(
                                                R.string.str_know), null, null);
                            } else {
                                // Same fee parse as in InitCarStop; a free booking skips the
                                // confirm dialog.
                                double bookFee = StringUtils.SafeDouble(
                                        companyLoginInfo
                                                .getSerarNearByProviderResult()
                                                .getBookFee(), 0.0);
                                if (bookFee <= 0) {
                                    OrderNoMoney();
                                } else {

                                    ZQDialogUtil
                                            .ShowDialogLeft(
                                                    ConfirmReserveOrderActivity.this,
                                                    getResources()
                                                            .getString(
                                                                    R.string.str_order_commit),
                                                    getResources()
                                                            .getString(
                                                                    R.string.str_confirm_commit),
                                                    getResources()
                                                            .getString(
                                                                    R.string.str_cancel),
                                                    new IAlertDialogResult() {
                                                        @Override
                                                        public void ResultOK() {
                                                            // Fills Pay_Url's placeholders with the values
                                                            // OrderNoMoney sends, in the same order (snapshot
                                                            // id, "1", "3", expected time), plus the user id as
                                                            // {4}; String.replace swaps every occurrence of
                                                            // each.
                                                            String payUrl = UrlConfig.Pay_Url
                                                                    .replace(
                                                                            "{0}",
                                                                            companyLoginInfo
                                                                                    .getSerarNearByProviderResult()
                                                                                    .getLatestSnapshotId())
                                                                    .replace(
                                                                            "{1}",
                                                                            "1")
                                                                    .replace(
                                                                            "{2}",
                                                                            "3")
                                                                    .replace(
                                                                            "{3}",
                                                                            UserExpectedTime)
                                                                    .replace(
                                                                            "{4}",
                                                                            user.getUserId());

                                                            IntentUtil
                                                                    .ShowCarOrderPay(
                                                                            ConfirmReserveOrderActivity.this,
                                                                            payUrl);

                                                        }

                                                        // Nothing is sent on cancel; the user can start the
                                                        // payment again from this screen.
                                                        @Override
                                                        public void ResultCancel() {

                                                        }
                                                    });
                                }
                            }
                        } else {
                            Toast.ToastMessage(getApplicationContext(),
                                    getResources().getString(R.string.str_error));
                        }
                    }
                });
    }

    // 免费预订
    private void OrderNoMoney() {
        // Books a free slot directly with the latest snapshot id and UserExpectedTime; it is
        // reached only from OrderPay after stock was found and the fee parsed to zero or less.
        dialog.setBackClick(dialog, null, false);
        dialog.show();
        // This DAO instance is obtained with the user id, while the other two requests pass null.
        CarAuntDao.GetInstance(user.getUserId()).GetPayOrderNoMoney(
                ConfirmReserveOrderActivity.this,
                companyLoginInfo.getSerarNearByProviderResult()
                        .getLatestSnapshotId(), "1", "3", UserExpectedTime,
                new ZQHttpRestClient.IHttpResult<RPaymentInvoiceResult>() {

                    @Override
                    public void onHttpSuccess(RPaymentInvoiceResult t) {
                        dialog.cancel();
                        // The result screen gets 1 when the response carries a result and 2
                        // otherwise, a null response included.
                        if (t != null && t.getResult() != null) {
                            IntentUtil
                                    .ShowCarStopOrderResultActivity(
                                            ConfirmReserveOrderActivity.this,
                                            1);
                        } else {
                            IntentUtil
                                    .ShowCarStopOrderResultActivity(
                                            ConfirmReserveOrderActivity.this,
                                            2);
                        }
                    }
                });
    }

    /**
     * Hour numeric wheel adapter
     */
    private class HourNumericAdapter extends NumericWheelAdapter {
        // Index of current item
        int currentItem;
        // Index of current item value
        int currentValue;

        /**
         * Constructor
         */
        public HourNumericAdapter(Context context, int minValue, int maxValue,
                                  int current) {
            // Labels each hour with two digits and the 点 unit, e.g. 8 becomes "08点"; current is
            // the earliest pickable hour, kept for highlighting.
            super(context, minValue, maxValue, "%02d点");
            currentValue = current;
            setTextSize(24);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            // currentItem was just set by getItem for the item being built, so only the earliest
            // pickable hour is colored blue_3 and every other hour ccc.
            if (currentItem == currentValue) {
                view.setTextColor(getResources().getColor(R.color.blue_3));
            } else {
                view.setTextColor(getResources().getColor(R.color.ccc));
            }
            // Padding is in pixels, 20 above and below each label.
            view.setPadding(0, 20, 0, 20);
            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // The index is recorded before super builds the view, because configureTextView runs
            // inside that call and reads it.
            currentItem = index;
            return super.getItem(index, cachedView, parent);
        }
    }

    /**
     * Minute numeric wheel adapter
     */
    private class MinuteNumericAdapter extends IntWheelAdapter {
        // Index of current item
        int currentItem;
        // Index of current item value
        int currentValue;

        /**
         * Constructor
         */
        public MinuteNumericAdapter(Context context, int minValue, int maxValue,
                                    int current) {
            // Built with 0..5, so an index is a ten-minute step and the label shows its minutes.
            super(context, minValue, maxValue, "%02d分");
            // current is the earliest ten-minute index, used only for highlighting.
            currentValue = current;
            setTextSize(24);
        }

        @Override
        protected void configureTextView(TextView view) {
            super.configureTextView(view);
            // Same highlight rule as the hour adapter: only the earliest pickable ten-minute step
            // is blue_3.
            if (currentItem == currentValue) {
                view.setTextColor(getResources().getColor(R.color.blue_3));
            } else {
                view.setTextColor(getResources().getColor(R.color.ccc));
            }
            view.setPadding(0, 20, 0, 20);
            view.setTypeface(Typeface.SANS_SERIF);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // As in the hour adapter, the index must be stored before super calls
            // configureTextView.
            currentItem = index;
            return super.getItem(index, cachedView, parent);
        }
    }
}
