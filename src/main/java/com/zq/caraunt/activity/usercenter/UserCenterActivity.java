/*
 * User center screen that shows the signed-in user's profile and offers shortcuts to settings,
 * messages, the QR code and password setup. On creation it binds the header and four shortcut
 * rows, resizes them through UIHelper.SetLayoutParams with a base of 640, and routes all their
 * clicks to onClick. Every onResume rereads the stored user and starts UserAgreeTask and
 * PersonTask. PersonTask fills in the nickname and avatar and then chains UserVerifyLgnConIsEmpty.
 * That task asks whether a payment password exists, toggles the set-password tip, stores the
 * answer in the static hasPwd and refreshes the static settings red dot. onActivityResult hands
 * selected result codes back to the caller and closes.
 */
package com.zq.caraunt.activity.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.activity.BaseActivity;
import com.zq.caraunt.asynctask.UserAgreeTask;
import com.zq.caraunt.config.MyApplication;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.enums.UserMenuEnum;
import com.zq.caraunt.factory.ZQFactory;
import com.zq.caraunt.model.Current;
import com.zq.caraunt.model.caraunt.User;
import com.zq.caraunt.model.usercenter.GSLoginResult;
import com.zq.caraunt.model.usercenter.GetShopCarNumResult;
import com.zq.caraunt.push.PushLogActivity;
import com.zq.caraunt.utils.ConfigHelper;
import com.zq.caraunt.utils.IntentUtil;
import com.zq.caraunt.utils.SuperRedDotUtils;
import com.zq.caraunt.utils.ZQParams;
import com.zq.common.other.CommonUtil;
import com.zq.common.other.StringUtils;
import com.zq.common.res.ZQPackage;
import com.zq.common.ui.LayoutEnum;
import com.zq.common.ui.UIHelper;
import com.zq.controls.CircleImageView;
import com.zq.controls.NetImageView;
import com.zq.controls.dialog.MyProgressDialog;

import java.util.ArrayList;

public class UserCenterActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
    private final String TAG = "UserCenterActivity ";
    MyApplication application;
    private ImageButton img_email;
    private RelativeLayout layout_collect, layout_msg, layout_cart, layout_order;
    private NetImageView img_2dcode;
    private User user;
    private CircleImageView layout_tv_headimg;
    private TextView tv_nickname;
    LinearLayout layout_mid_menu;

    /**
     * Static so that setBtnSettingRed can update it without an instance; it holds the dot of the
     * most recently created instance and stays null until one is created.
     */
    public static ImageView layout_red_dot;
    private TextView tv_num;
    private TextView tv_tip_setPwd;
    /**
     * Shared process-wide and written by the IsHavePwd checks (UserVerifyLgnConIsEmpty and
     * SettingActivity's) and by a successful login password set; it keeps its last value
     * until a later check answers "0" or "1".
     */
    public static boolean hasPwd; // 是否设置过支付密码

    private MyProgressDialog dialog;
    LinearLayout layout_head;
    private RelativeLayout layout_num;
    RelativeLayout layout_content;
    int item_margin, item_top;
    private ImageView img_red_head_tip;

    // ViewPager

    LinearLayout group;// 图片标题正文的那些点
    /**
     * Read by GuidePageChangeListener.onPageSelected, which needs one entry per page before any
     * page is selected.
     */
    private ImageView[] imageViews; // 保存滑动界面小圆点的数组，初始化数组
    private ViewPager viewPager;// 页卡内容
    // 定义一个ArrayList来存放View
    private ArrayList<View> pageViews;

    /**
     * Looked up here and looked up again in CartCount.onPostExecute if it is still null at that
     * time.
     */
    private TextView tv_cart_count;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usercenter_index_layout);
        InitControlsAndBind();

    }

    @SuppressWarnings({ "deprecation", "unused" })
    private void InitControlsAndBind()
    {
        // The static red-dot reference is assigned first, so setBtnSettingRed can act on this
        // screen as soon as a password check returns.
        layout_red_dot = (ImageView) findViewById(R.id.layout_red_dot);
        layout_collect = (RelativeLayout) findViewById(R.id.layout_collect);
        layout_msg = (RelativeLayout) findViewById(R.id.layout_msg);
        layout_cart = (RelativeLayout) findViewById(R.id.layout_cart);
        layout_order = (RelativeLayout) findViewById(R.id.layout_order);
        layout_collect.setOnClickListener(this);
        layout_msg.setOnClickListener(this);
        layout_cart.setOnClickListener(this);
        layout_order.setOnClickListener(this);
        findViewById(R.id.layout_btn_back).setOnClickListener(this);
        layout_mid_menu = (LinearLayout) findViewById(R.id.layout_mid_menu);

        tv_cart_count = (TextView) findViewById(R.id.tv_cart_count);
        layout_tv_headimg = (CircleImageView) findViewById(R.id.layout_tv_headimg);
        ImageButton img_email = (ImageButton) findViewById(R.id.img_email);
        ImageButton layout_btn_setting = (ImageButton) findViewById(R.id.layout_btn_setting);
        tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        layout_head = (LinearLayout) findViewById(R.id.layout_head);
        layout_num = (RelativeLayout) findViewById(R.id.layout_num);
        RelativeLayout layout_head2 = (RelativeLayout) findViewById(R.id.layout_head2);
        img_2dcode = (NetImageView) findViewById(R.id.img_2dcode);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_tip_setPwd = (TextView) findViewById(R.id.tv_tip_setPwd);
        // ViewPager初始化
        group = (LinearLayout) findViewById(R.id.viewGroup);
        layout_content = (RelativeLayout) findViewById(R.id.layout_content);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        layout_tv_headimg.setBorderColor(getResources().getColor(R.color.white));
        layout_tv_headimg.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.one));
        img_red_head_tip = (ImageView) findViewById(R.id.img_red_head_tip);

        // Backing list for GuidePageAdapter, where a pager position is used directly as an index
        // into this list.
        pageViews = new ArrayList<View>();

        application = (MyApplication) getApplication();
        dialog = new MyProgressDialog(this, getResources().getString(R.string.str_loading));

        // Every resize in this block uses the same base value of 640 with a different LayoutEnum
        // mode: Height for the rows, WidthAndHeight for the icons, and WidthHeightAndMargin for
        // the head tip.
        UIHelper.SetLayoutParams(this, layout_head2, LayoutEnum.Height, 640);
        UIHelper.SetLayoutParams(this, layout_tv_headimg, LayoutEnum.WidthAndHeight, 640);
        UIHelper.SetLayoutParams(this, img_red_head_tip, LayoutEnum.WidthHeightAndMargin, 640);
        UIHelper.SetLayoutParams(this, img_email, LayoutEnum.WidthAndHeight, 640);

        ImageView img_collect = (ImageView) findViewById(R.id.img_collect);
        UIHelper.SetLayoutParams(this, layout_collect, LayoutEnum.Height, 640);
        UIHelper.SetLayoutParams(this, img_collect, LayoutEnum.WidthAndHeight, 640);

        ImageView img_msg = (ImageView) findViewById(R.id.img_msg);
        UIHelper.SetLayoutParams(this, layout_msg, LayoutEnum.Height, 640);
        UIHelper.SetLayoutParams(this, img_msg, LayoutEnum.WidthAndHeight, 640);

        ImageView img_cart = (ImageView) findViewById(R.id.img_cart);
        UIHelper.SetLayoutParams(this, layout_cart, LayoutEnum.Height, 640);
        UIHelper.SetLayoutParams(this, img_cart, LayoutEnum.WidthAndHeight, 640);

        ImageView img_order = (ImageView) findViewById(R.id.img_order);
        UIHelper.SetLayoutParams(this, layout_order, LayoutEnum.Height, 640);
        UIHelper.SetLayoutParams(this, img_order, LayoutEnum.WidthAndHeight, 640);

        img_email.setOnClickListener(this);
        layout_btn_setting.setOnClickListener(this);
        img_2dcode.setOnClickListener(this);
        layout_tv_headimg.setOnClickListener(this);
        tv_tip_setPwd.setOnClickListener(this);

        getIntent().getIntExtra("turnOrder", 0);
    }
    

    public void reloadMenu()
    {
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.layout_btn_back:
            finishActivity();
            break;
        case R.id.img_email:

            break;
        case R.id.img_2dcode:
            // Passes the currently displayed nickname text and the tag of the QR image, converted
            // with StringUtils.SafeString, to the QR screen.
            IntentUtil.ShowUser2DCode(UserCenterActivity.this, tv_nickname.getText().toString(), StringUtils.SafeString(img_2dcode.getTag()));
            break;
        case R.id.layout_btn_setting:
            // Opened for a result, so a result code returned by settings reaches onActivityResult
            // and can close this screen as well.
            IntentUtil.ShowActivityForResult(this, SettingActivity.class);
            break;
        case R.id.layout_tv_headimg:
        case R.id.layout_sysmsg:
            break;
        case R.id.layout_collect:
            break;
        case R.id.layout_msg:
            IntentUtil.ShowActivity(this, PushLogActivity.class);
            break;
        case R.id.layout_cart:

            break;
        case R.id.layout_order:

            break;

        case R.id.tv_tip_setPwd:
            // Opened as a plain activity; no result comes back from it, and the tip's visibility
            // is refreshed by the next onResume.
            Intent setPwd = new Intent(this, UpdatePwdActivity.class);
            startActivity(setPwd);
            break;
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        System.out.println("IndexActivity-onResume");
        // The user is reread on each resume, so changes made in settings or after a login show up
        // when the user returns here.
        user = ConfigHelper.GetUserInfo(UserCenterActivity.this);
        reload();
        reloadMenu();

    }

    public void reload()
    {
        // AsyncTask.execute queues both tasks on the default serial executor, so PersonTask's
        // background work starts only after UserAgreeTask's has finished; PersonTask reloads the
        // user itself rather than relying on the argument passed here.
        new UserAgreeTask(this).execute();
        new PersonTask().execute(user);
    }

    @Override
    protected void onStop()
    {
        System.out.println("IndexActivity-onStop");

        super.onStop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A missing or non-numeric tag falls back to the Cart value, which no branch below
        // handles, so such an item does nothing. For example, a null tag gives Cart and the click
        // is ignored.
        int menuType = StringUtils.SafeInt(view.getTag(), UserMenuEnum.Cart.GetMenuValue());
        if (menuType == UserMenuEnum.Preferent.GetMenuValue() || menuType == UserMenuEnum.Attention.GetMenuValue())
        {
            // coupon and attention items have no action here
        }
        else if (menuType == UserMenuEnum.JZST.GetMenuValue())
        {
            // When the companion app is installed it is launched by its package name; otherwise an
            // equivalent page opens in the in-app web view. The GoEtui branch below follows the
            // same pattern.
            if (ZQPackage.checkAPP(this, "com.zq.goodshantou"))
            {
                CommonUtil.startAppByPackageName(this, "com.zq.goodshantou");
            }
            else
            {
                IntentUtil.ShowIndexWebView(this, "http://shop.portal-a.example/m", "示例商城");
            }
        }
        else if (menuType == UserMenuEnum.GoEtui.GetMenuValue())
        {
            if (ZQPackage.checkAPP(this, "com.zenleren.activity"))
            {
                CommonUtil.startAppByPackageName(this, "com.zenleren.activity");
            }
            else
            {
                IntentUtil.ShowIndexWebView(this, "http://www.portal-b.example/m", "示例门户");
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Compares result codes, not request codes. When a child screen returns one of these three
        // codes, the same code is passed up to this screen's caller and this screen finishes.
        if (resultCode == ZQConfig.REQUEST_SEARCH_COMPANY_LIST || resultCode == ZQConfig.REQUEST_SEARCH_SHOP_LIST || resultCode == ZQConfig.ST_GO_SHOP)
        {
            setResult(resultCode);
            finish();
        }

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Hides the dot when hasPwd is true or when the enter-password flag is already recorded, and
     * shows it only when neither holds. The context is used only for that flag lookup. The method
     * does nothing before any instance has set layout_red_dot.
     */
    public static void setBtnSettingRed(Context context)
    {
        if (layout_red_dot != null)
        {
            if (hasPwd)
            {
                layout_red_dot.setVisibility(View.GONE);
            }
            else
            {
                boolean isEnterFlag = SuperRedDotUtils.isEnterFlag(context, null, SuperRedDotUtils.IS_ENTER_PWD);
                if (isEnterFlag)
                {
                    layout_red_dot.setVisibility(View.GONE);
                }
                else
                {
                    layout_red_dot.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fetches the shopping-cart count for params[0]'s user id. The null guard checks the
     * activity's user field, so execute must be given that same user.
     */
    class CartCount extends AsyncTask<User, Integer, GetShopCarNumResult>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected GetShopCarNumResult doInBackground(User... params)
        {
            if (user == null)
            {
                return null;
            }
            else
            {
                return ZQFactory.Instance().CreateUser().GetShopCarNum(params[0].getUserId());
            }
        }

        @Override
        protected void onPostExecute(GetShopCarNumResult result)
        {
            if (result != null)
            {
                // A missing or unparsable count becomes -1 and hides the badge. For example, "3"
                // shows a badge reading "3", while "0" or "abc" hides it. A null result leaves the
                // badge unchanged.
                int shopnum = StringUtils.SafeInt(result.getNum(), -1);

                if (shopnum > 0)
                {
                    if (tv_cart_count == null)
                    {
                        tv_cart_count = (TextView) findViewById(R.id.tv_cart_count);

                    }
                    tv_cart_count.setVisibility(View.VISIBLE);
                    tv_cart_count.setText(result.getNum());
                }
                else
                {
                    if (tv_cart_count == null)
                    {
                        tv_cart_count = (TextView) findViewById(R.id.tv_cart_count);

                    }
                    tv_cart_count.setVisibility(View.GONE);
                }
                super.onPostExecute(result);
            }
        }
    }

    /**
     * Loads the profile and then starts the password check, so both run again on every resume.
     */
    class PersonTask extends AsyncTask<User, Integer, GSLoginResult>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected GSLoginResult doInBackground(User... params)
        {
            // This overwrites the activity's user field on the background thread and ignores the
            // argument passed to execute.
            user = ConfigHelper.GetUserInfo(UserCenterActivity.this);
            return ZQFactory.Instance().CreateHealthIndex().GSLogin(user.getUserCode(), "");
        }

        @Override
        protected void onPostExecute(GSLoginResult result)
        {
            super.onPostExecute(result);
            if (result != null)
            {
                // The nickname is preferred and the account name is the fallback; when both are
                // empty, the label keeps whatever text it already had.
                if (!TextUtils.isEmpty(result.getNickname()))
                {
                    tv_nickname.setText(result.getNickname());
                }
                else if (!TextUtils.isEmpty(result.getAccount()))
                {
                    tv_nickname.setText(result.getAccount());
                }

                // 头像
                if (!TextUtils.isEmpty(result.getHeadimg()))
                {
                    // A non-empty avatar path is turned into a full image URL by
                    // ZQParams.GetHeadImageParam; otherwise the bundled default head image is
                    // shown.
                    layout_tv_headimg.setImageUrl(ZQParams.GetHeadImageParam(result.getHeadimg()));
                }
                else
                {
                    layout_tv_headimg.setImageResource(R.drawable.default_head_img);
                }
            }
            // This runs even when result is null, so the password check always follows a profile
            // load and uses the user just reread in doInBackground.
            new UserVerifyLgnConIsEmpty().execute(user.getUserId());

        }
    }

    private class UserVerifyLgnConIsEmpty extends AsyncTask<String, Integer, Current>
    {// 判断是否设置了支付密码

        @Override
        protected Current doInBackground(String... arg0)
        {

            // An empty user id skips the network call and returns null, so onPostExecute changes
            // nothing, not even the red dot.
            return (StringUtils.isEmpty(arg0[0])) ? null : ZQFactory.Instance().CreateUser().IsHavePwd(arg0[0]);

        }

        @Override
        protected void onPostExecute(Current result)
        {
            if (result != null)
            {
                // "0" shows the set-password tip and "1" hides it. Any other message leaves the
                // tip and hasPwd untouched but still recomputes the red dot from the previous
                // hasPwd.
                if (result.getMsg().equals("0"))
                {
                    tv_tip_setPwd.setVisibility(View.VISIBLE);
                    hasPwd = false;
                }
                else if (result.getMsg().equals("1"))
                {
                    tv_tip_setPwd.setVisibility(View.GONE);
                    hasPwd = true;
                }

                setBtnSettingRed(UserCenterActivity.this);
                super.onPostExecute(result);
            }
        }

    }
    
    /**
     * 页卡适配器
     */
    class GuidePageAdapter extends PagerAdapter
    {

        @Override
        public int getCount()
        {
            // The page count comes straight from pageViews, so pages must be added to that list
            // before the adapter is attached.
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1)
        {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object)
        {
            return super.getItemPosition(object);
        }

        /**
         * Removes the page at the given position from the pager, so positions must match the
         * pageViews index used in instantiateItem.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2)
        {
            ((ViewPager) arg0).removeView(pageViews.get(arg1));
        }

        @Override
        public Object instantiateItem(View arg0, int arg1)
        {
            ((ViewPager) arg0).addView(pageViews.get(arg1));
            return pageViews.get(arg1);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1)
        {
        }

        /**
         * Returns no state and restoreState ignores its input, so pages are rebuilt from pageViews
         * rather than restored.
         */
        @Override
        public Parcelable saveState()
        {
            return null;
        }

        @Override
        public void startUpdate(View arg0)
        {
        }

        @Override
        public void finishUpdate(View arg0)
        {
        }
    }

    /**
     * 指引页面更改事件监听器
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener
    {

        @Override
        public void onPageScrollStateChanged(int arg0)
        {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2)
        {

        }

        @Override
        public void onPageSelected(int arg0)
        {
            // Each pass re-marks the selected dot blue and grays every other dot. For example,
            // with three dots and page 1 selected, dot 1 ends blue and dots 0 and 2 end gray; arg0
            // must be below imageViews.length.
            for (int i = 0; i < imageViews.length; i++)
            {
                imageViews[arg0].setBackgroundResource(R.drawable.dot_blue);
                if (arg0 != i)
                {
                    imageViews[i].setBackgroundResource(R.drawable.dot_gray);
                }
            }
        }
    }
}
