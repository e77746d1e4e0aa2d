/*
 * Holds the app's shared settings as static members of one class: base server URLs, relative
 * web-service paths, numeric request and result codes, string keys, user-facing message text, page
 * sizes, and a few run-time values such as screen size and version code. Most members are
 * compile-time constants. The non-final statics (URLs, cache flags, screen metrics, margins,
 * VersionCode) can be reassigned and are shared by every caller. Call init with a Context before
 * reading VersionCode, which otherwise holds its default of 1. Base URLs end in a slash, and the
 * service paths have no leading slash except ST_USERREVIER_SERVICE.
 */
package com.zq.caraunt.config;

import android.content.Context;

import com.zq.caraunt.R;
import com.zq.common.res.ZQPackage;
import com.zq.common.res.ZQResource;

/**
 * 全局配置常量
 */
public class ZQConfig {
	public static final String DB_FILE_NAME = "";
	// 支付宝回调地址
	public static String Alipay_Notify_Url = "http://www.vendor.example/m/pay/Pay_Notify_m_AlipayService_{0}_{1}";

	/**
	 * Not final, so any code can repoint it at run time. It is a different host from
	 * ST_SERVICE_URL, which is the value GetServiceUrl returns.
	 */
	public static String Service_Url = "http://stinterface.vendor.example/";
	/**
	 * RootUrl and RootUrl_Org start with the same value. Both are mutable, so after RootUrl is
	 * reassigned, RootUrl_Org still holds the starting address unless it is changed too.
	 */
	public static String RootUrl = "http://b.partner.example/";
	public static String RootUrl_Org = "http://b.partner.example/";
	/**
	 * Mutable switches that start as true for the index tabs and false for the company tabs.
	 */
	public static boolean IsCacheIndexTabs = true;
	public static boolean IsCacheCompanyTabs = false;
	public static String CLIENT = "qichedayima";
	public static final String SERVICE_NAMESPACE = "";
	/**
	 * These three start at 0, and this class never assigns them. Any size math done before they
	 * are set elsewhere works with zero.
	 */
	public static int ScreenWidth = 0, ScreenHeight = 0, statusbarheight = 0;

	/**
	 * Mutable counter that starts at 1 and is shared by every reader of this class.
	 */
	public static int NOTIFIER_NUMBER = 1;

	/**
	 * Result and request codes are boxed Integers. Java caches Integer values from -128 to 127, so
	 * == between two boxed codes is reliable only in that range. Use equals or unbox to compare
	 * them.
	 */
	public static final Integer ST_LOGIN_SUCCESS = 100;// 登录成功
	/**
	 * Has the same value, 110, as ST_GO_SHOP, so a comparison by value cannot tell the two apart.
	 */
	public static final Integer ST_LOGIN_FAIL = 110;// 登录失败
	/**
	 * 200 is above the Integer cache range, so compare it by value, not by reference.
	 */
	public static final Integer ST_BIND_SUCCESS = 200;// 绑定成功
	public static final Integer ST_BIND_FAIL = 210;// 绑定失败

	/**
	 * Has the same value, 116, as ST_BUY_CODE.
	 */
	public static final Integer ST_INPUTCARDANDNAME = 116;// 输入挂号和姓名 弹出对话框
	public static final Integer ST_BINDCARDANDNAME = 117;// 输入挂号和姓名 非缓存 跳转前
	public static final Integer ST_BINDMOBILE = 118;// 输入手机号 非缓存 跳转前
	public static final Integer ST_BINDEMAIL = 119;// 输入邮箱 非缓存 跳转前
	public static final Integer ST_BINDQQ = 123;// 绑定QQ
	public static final Integer ST_BINDWEIBLOG = 124;// 绑定新浪微博
	public static final Integer ST_SCAN = 120;// 扫描二维码
	public static final Integer ST_NOTSETPWD = 121;// 没有设置过密码
	public static final Integer ST_ADD_ORDER_SUCCESS = 122;

	/**
	 * 300 is outside the Integer cache range, like the 200-range codes.
	 */
	public static final Integer ST_RUNTASK = 300;// 运行任务

	// SERVICE
	public static final String Index_Service = "index.asmx";
	/**
	 * SOAP-style .asmx endpoints given as paths relative to a base URL.
	 */
	public static final String AppInfo_Service = "AppInfor.asmx";
	public static final String User_Service = "UserCenter.asmx";
	public static final String Proficient_Service = "Proficient.asmx";
	public static final String Review_Service = "ArticleReview.asmx";
	public static final String Index_NewsPaper = "AppNewsPaper.asmx";
	public static final String Medical_Service = "Medical.asmx";
	public static final String LogRecord_Service = "AppLogRecord.asmx";
	public static final String User_VistCount = "AppVisitCount.asmx";
	public static final String GS_Service = "GS.asmx";

	/**
	 * Same path as ST_SHOP_SERVICE, so both names reach the same endpoint.
	 */
	public static final String ET_INDEX_SERVICE = "Shop/Index.asmx";
	/**
	 * The v1.21 prefix selects a versioned folder. ET_CARREVIEW_SERVICE and
	 * ET_CARREVIEW_NEW_SERVICE name the same service file under different folders.
	 */
	public static final String ET_CARSERVER_SERVICE = "v1.21/CarServiceLog.asmx";
	public static final String ET_CARREVIEW_SERVICE = "Cars/CarReview.asmx";
	public static final String ET_CARREVIEW_NEW_SERVICE = "v1.21/CarReview.asmx";
	/**
	 * Same path as ST_CARS_SERVICE.
	 */
	public static final String ET_CARS_SERVICE = "Cars/Cars.asmx";
	public static final String ET_CARSERVICE_SERVICE = "Cars/CarService.asmx";
	public static final String ET_CARSYSTEM_SERVICE = "Cars/SystemParam.asmx";
	public static final String ET_CARATTENTION_SERVICE = "Cars/CarAttention.asmx";

	/**
	 * Article category codes are strings in the form "1-n", with n running from 1 to 6 across
	 * these six constants.
	 */
	public static final String Article_kexue = "1-1";
	public static final String Article_chuanran = "1-2";
	public static final String Article_manxing = "1-3";
	public static final String Article_safe = "1-4";
	public static final String Article_yongyao = "1-5";
	public static final String Article_health = "1-6";
	/**
	 * A string tag, not a numeric code like its neighbours.
	 */
	public static final String ORDER_PAY_SUCCESS = "orderpay";
	/**
	 * 101 to 103 sit beside the 94 to 99 block. ST_LOGIN_REQUEST_CODE, 101, also equals the int
	 * REQUEST_CODE.
	 */
	public static final Integer ST_REGISTER_SUCCESS = 103;// 注册成功
	public static final Integer ST_OTHER_KEY = 102;// 其它成功
	public static final Integer ST_LOGIN_REQUEST_CODE = 101;
	/**
	 * 94 to 99 form a contiguous block of request codes for the product-detail actions and
	 * scan-to-buy.
	 */
	public static final Integer ST_RETURN_CODE = 94;// 关闭
	public static final Integer ST_PRODUETDETAIL_BUY = 95;// 立即购买
	public static final Integer ST_PRODUETDETAIL_CART = 96;// 加入购物车
	public static final Integer ST_PRODUETDETAIL_MS = 97;// 秒杀商品
	public static final Integer ST_PRODUETDETAIL_CJ = 98;// 抽奖
	public static final Integer ST_REQUEST_CODE = 99;// 扫码购买
	// 添加购物车
	public static final Integer ST_ADD_CART_SUCCESS = 107;
	// 添加收货地址
	public static final Integer ST_ADD_ADDRESS_SUCCESS = 108;
	// 支付宝返回
	public static final Integer ST_PAY_SUCCESS = 109;

	/**
	 * Paths under the JZST folder.
	 */
	public static final String ST_ADMIN_SERVICE = "JZST/Admin.asmx";
	public static final String ST_NEWSTYPE_SERVICE = "JZST/NewsType.asmx";
	public static final String ST_NEWS_SERVICE = "JZST/News.asmx";
	public static final String ST_APPENTER_SERVICE = "AppEnterImg.asmx";
	public static final String ST_INDEX_SERVICE = "JZST/Index.asmx";

	public static final String ST_COMMONCONFIG = "Common/CommonConfig.asmx";

	public static final String ST_CARS_SERVICE = "Cars/Cars.asmx";

	/**
	 * User-account endpoints, all under the User folder.
	 */
	public static final String ST_LOGIN_REG_SERVICE = "User/LoginAndReg.asmx";
	public static final String ST_PAYTYPE_SERVICE = "User/PayType.asmx";
	public static final String ST_VERIFYCODE_SERVICE = "User/VerifyCode.asmx";
	public static final String ST_CART_SERVICE = "User/ShopCar.asmx";
	public static final String ST_ADDRESS_SERVICE = "User/UserAddress.asmx";
	public static final String ST_ORDER_SERVICE = "User/Order.asmx";
	public static final String ST_PUSH_SERVICE = "User/Pushs.asmx";
	public static final String ST_LOGISTIC_SERVICE = "User/Logistics.asmx";
	public static final String ST_CANDIDATES_SERVICE = "User/Candidates.asmx";
	public static final String ST_MESSAGE_SERVICE = "User/Message.asmx";
	public static final String ST_FAVORITE_SERVICE = "User/Favorite.asmx";

	/**
	 * Shop and company endpoints. Most sit under Shop/ or Shop/Company/, with a few under
	 * Activities, Lottery, User and v1.23.
	 */
	public static final String ST_TYPE_SERVICE = "Shop/ProductType.asmx";
	public static final String ST_COMPANY_INFO_SERVICE = "Shop/Company/Information.asmx";
	public static final String ST_COMPANY_PRODUCT_SERVICE = "Shop/Company/ProductList.asmx";
	public static final String ST_COMPANY_ABOUT_SERVICE = "Shop/Company/About.asmx";
	public static final String ST_COMPANY_FAVCOMPANY = "Shop/Company/FavCompany.asmx";
	public static final String ST_COMPANY_PARAM_SERVICE = "Shop/Company/Param.asmx";
	public static final String ST_COMPANY_MANAGE_SERVICE = "Shop/Company/CULManage.asmx";
	public static final String ST_COMPANY_PREFERENT_SERVICE = "Shop/Company/PreferentialList.asmx";
	public static final String ST_COMPANY_HOME_SERVICE = "Shop/Home.asmx";
	public static final String ST_COMPANY_SERVICE = "Shop/CompanyList.asmx";
	public static final String ST_COMPANY_JOB_SERVICE = "Shop/Company/CompanyJob.asmx";
	public static final String ST_PRODUCT_SERVICE = "Shop/Product.asmx";
	public static final String ST_COMPANY_INFO_DETAIL_SERVICE = "v1.23/Information.asmx";
	public static final String ST_SALE_SERVICE = "Shop/Sale.asmx";
	public static final String ST_ACCESSCOUNT_SERVICE = "Shop/AccessCount.asmx";
	public static final String ST_ACTIVITY_SERVICE = "Activities/Activities.asmx";
	public static final String ST_PREFERENT_SERVICE = "Shop/Preferential.asmx";
	public static final String ST_PAYKEY_SERVICE = "Shop/AcSetting.asmx";
	public static final String ST_DISPATCH_SERVICE = "Shop/CompanyFreight.asmx";
	public static final String ST_SHOP_SERVICE = "Shop/Index.asmx";
	/**
	 * The only path with a leading slash. Joined to a base URL that ends in a slash, the result
	 * has two slashes in a row.
	 */
	public static final String ST_USERREVIER_SERVICE = "/Shop/Food/UserReview.asmx";
	public static final String ST_DRAWNAME_SERVICE = "Lottery/Company/Exhibit.asmx";
	public static final String ST_COMPANY_DRAW_SERVICE = "Lottery/Company/Index.asmx";
	public static final String ST_PERSON_SERVICE = "User/Person.asmx";
	public static final String ST_USER_DRAW_SERVICE = "Lottery/User/User.asmx";
	/**
	 * Same path as ST_FAVORITE_SERVICE.
	 */
	public static final String ST_USER_DRAW_SERVICE2 = "User/Favorite.asmx";
	public static final String ST_DRAW_ADMIN_SERVICE = "Lottery/Admin/FillOut.asmx";
	public static final String ST_SYSTEM_MSG_SERVICE = "User/SystemMsg.asmx";
	/**
	 * String keys for passing values between screens. Each key must differ from the others used in
	 * the same store, or one value overwrites another.
	 */
	public static final String ST_CART_COUNT_KEY = "etcartcountkey2014";
	/**
	 * Namespace string for service calls. It is distinct from ST_WOSHARE_NAMESPACE.
	 */
	public static final String ST_NAMESPACE = "http://vendor.example/";
	public static final String ST_TYPE_TITLE_ID_KEY = "stproducttitle2014";
	public static final String ST_TITLE_KEY = "sttitlekey2014";
	public static final String ST_USESPREFERENT_ID_KEY = "stusespreferentidkey2014";
	public static final String ST_NEWS_ID_KEY = "stnewsidkey2014";
	public static final String ST_TYPE_NAME_KEY = "sttypenamekey2014";
	public static final String ST_DRAW_ID_KEY = "stdrawidkey2014";
	public static final String ST_DRAW_COMPANY_KEY = "stdrawcompanykey2014";
	public static final String ST_USES_COUNT_KEY = "stusescountkey2014";
	public static final String ST_USES_MONEY_KEY = "stusesmoneykey2014";
	public static final String ST_FOOD_OBJ_KEY = "etfoodobjkey2014";
	public static final String ST_COUNT_KEY = "stcountkey2014";
	public static final String ST_TAB_KEY = "ettabkey2014";
	public static final String ST_ORDER_STATUS_KEY = "storderstatuskey2014";
	public static final String ST_TYPE_KEY = "sttypekey2014";
	public static final String ST_DRAWLEVEL_KEY = "stdrawslevelkey2014";
	public static final String ST_USER_KEY = "stuserkey2014";
	public static final String ST_COMPANY_KEY = "stcompanykey2014";
	public static final String ST_COMPANY_USER_KEY = "stcompanyuserkey2014";
	public static final String ST_ORDER_OBJ_KEY = "storderobjkey2014";
	public static final String ST_OBJ_KEY = "stobjkey2014";
	public static final String ST_THR_OBJ_KEY = "stthrobjkey2014";
	public static final String ST_MOBILE_KEY = "stmobilekey2014";
	public static final String ST_PWD_KEY = "stpwdkey2014";
	public static final String ST_EMAILE_KEY = "etemailkey2014";
	public static final String ST_HEADIMG_KEY = "EThead2014";
	public static final String ST_PREFERENT_ID_KEY = "stpreferentidkey2014";// 优惠券列表传值用
	public static final String ST_PREFERENT_TYPE_KEY = "stpreferenttypekey2014";// 优惠券类型
	public static final String ST_PRODUCT_ID_KEY = "STproductid2014";// 商品传递ID
	public static final String ST_PRODUCT_TYPE_ID_KEY = "stproducttypeid2014";// 商品分类ID
	public static final String ST_SERVICECAR_KEY = "stservicecarkey2014";// 服务ItemID
	public static final String ST_SERVICEENTITY_KEY = "stserviceentirykey2014";// 服务项目
	public static final String ST_LOGISTICS_ID_KEY = "stlogisticsidkey2014";// 物流ID
	public static final String ST_ORDER_ID_KEY = "storderidkey2014";// ORDERID
	public static final String ST_CART_PRICE_KEY = "etcartpricekey2014";// 购物车中的金额
	public static final String ST_LOGIN_FLAG = "STloginflag2014";// 登陆标识
	public static final String ST_ORDER_TYPE_KEY = "etorertypekey2014";// 订单类型

	public static final String ST_USER_RED_DOT_KEY = "stuserreddotkey2014";// 个人标识

	public static final String ST_SEND_KEY = "STSENDKEY2014";
	public static final String ST_SEND_FPWD_KEY = "STSENDFPWDKEY2014";
	public static final String ST_SEND_MAIL_KEY = "STSENDKMAILEY2014";
	/**
	 * Despite the similar names, ST_ACTION_KEY and ST_AETION_KEY hold different strings, so they
	 * do not collide.
	 */
	public static final String ST_ACTION_KEY = "ETAETIONKEY2014";
	public static final String ST_AETION_KEY = "STAETIONKEY2014";
	public static final String ST_NIKENAME_KEY = "ETnike2014";
	public static final String ST_OPERATION_KEY = "EToperationkey2014";

	public static final String ST_TYPE_ID_KEY = "sttypeidkey2014";// 分类ID
	public static final String ST_COMPANY_NAME_KEY = "etcompanynamekey2014";// 上一屏名称
	public static final String ST_COMPANY_TITLE_KEY = "STcompanytitle2014";
	public static final String ST_CART_ID_KEY = "ETcartidkey2014";// 购物车ID
	public static final String ST_CART_IMG_KEY = "etcartimgkey2014";// 购物车图片
	public static final String ST_CART_NAME_KEY = "etcartnamekey2014";// 购物车名称
	public static final String ST_CLASS_NAME_KEY = "STclassname2014"; // 活动分类名称
	public static final String ST_IS_SCANLOG_KEY = "STisScanlog2014";// 是否刷新列表
	public static final String ST_IS_SCAN_KEY = "stissankey2014";// 扫码标识下单

	public static final String ST_CAR_ID_KEY = "stcaridkey2014";// 选择的车型ID
	public static final String ST_COMPANY_ID_KEY = "STcompanyidkey2014";// 选择的厂商ID
	/**
	 * These two keys have no suffix, unlike most keys here.
	 */
	public static final String ST_SOCKET_KEY = "SocketURL";
	public static final String ST_GETROOTURL_KEY = "GetRootUrl";
	public static final String ST_SEARCH_TYPE_KEY = "stsearchtypekey2014";// 识别不同的搜索类型
	public static final String ST_SEARCH_KEYWORD_KEY = "stsearchkeywordkey2014";// 搜索关键字
	public static final String ST_SEARCH_URLJUMP_KEY = "sturljumpkey2014";
	public static final String ST_PRIZE_COMPANY_KEY = "STprizecompany2014";
	public static final String ST_PRODUET_COMPANY_KEY = "STproductcompany2014";
	public static final String ST_PRODUET_TYPE_KEY = "ETproducttype2014";
	public static final String ST_WINNER_KEY = "stwinnerkey2014";// 判断中奖
	/**
	 * Shares 110 with ST_LOGIN_FAIL.
	 */
	public static final Integer ST_GO_SHOP = 110; // 前往商城

	// 选择地址成功
	public static final Integer ST_CHOICE_ADDRESS_SUCCESS = 111;
	/**
	 * 112 to 115 continue the sequence after ST_CHOICE_ADDRESS_SUCCESS (111).
	 */
	public static final Integer ST_BIND_CODE = 112;// 绑定防伪码
	public static final Integer ST_SERVICEREGISTER = 113;// 微信公众号网页注册绑定
	public static final Integer ST_SERVICEUSER = 114;// 微信公众号网页会员登录
	public static final Integer ST_VALIDUSER = 115; // 验证是否有效手机号(独立师傅或是加盟店)
	/**
	 * Shares 116 with ST_INPUTCARDANDNAME.
	 */
	public static final Integer ST_BUY_CODE = 116; // 购买主码
	/**
	 * 201 and 202 are outside the Integer cache range, so compare them by value.
	 */
	public static final Integer REQUEST_SEARCH_COMPANY_LIST = 201;
	public static final Integer REQUEST_SEARCH_SHOP_LIST = 202;

	public static final String ST_LOGIN_SUCCESS_KEY = "JSloginsuccess2014";
	public static final String ST_LOGIN_FAIL_KEY = "JSloginfail2014";
	public static final String ST_LOADURL_KEY = "stloadurl2014";
	public static final String ST_USERAGREE_KEY = "useragree2014";
	public static final String ST_VALIDUSER_KEY = "stvaliduserkey2014";
	public static final String ST_VERIFYCODEUSEFUL_KEY = "VerifyCodeUseful";
	public static final String ST_THIRDTOSETPWD_KEY = "ThirdToSetPwd";

	/**
	 * Keys for data about a pending confirmation, such as push ids, input type and order info.
	 */
	public static final String ST_WAIT_CONFIRM_PUSHID_KEY = "STwaitconfirmid2014";
	public static final String ST_WAIT_CONFIRM_WEBPUSHID_KEY = "ST_WAIT_CONFIRM_WEBPUSHID_KEY2014";
	public static final String ST_WAIT_CONFIRM_INPUT_TYPE_KEY = "STwaitconfirminputtype2014";
	public static final String ST_WAIT_CONFIRM_TYPE_KEY = "STwaitconfirmtype2014";
	public static final String ST_WAIT_CONFIRM_ORDERINFO_KEY = "ST_WAIT_CONFIRM_ORDERINFO_KEY2014";

	public static final String ST_ADDRESS_ID_KEY = "staddressidkey2014";
	/**
	 * 131 and ST_BACK_ADDRESS (130) sit apart from the 100 to 124 block.
	 */
	public static final Integer ST_ORDER_SELECT = 131;
	/**
	 * String flags, not numeric codes.
	 */
	public static final String ST_BIND_MOBILE = "stbindmobile";// 支付宝绑定手机号
	public static final String ST_BIND_EMAIL = "stbindemail";// 支付宝绑定EMAIL
	public static final String ST_BIND_QQ = "stbindqq";// 支付宝绑定QQ
	public static final String ST_BIND_SINA = "stbindsian";// 支付宝绑定新浪
	public static final String ST_OPEN_FLAG = "stopenflag";

	public static final Integer ST_BACK_ADDRESS = 130;

	/**
	 * Mutable relative share paths. {0} is a placeholder to be filled with an id, for example
	 * "m/health-list.aspx?id={0}" with 5 gives "m/health-list.aspx?id=5".
	 */
	public static String	Health_Share_Url = "m/health-list.aspx?id={0}",
			Activity_Share_Url="m/activity-list.aspx?id={0}",
			Mavin_Share_Url="m/doctor-detail.aspx?id={0}",
    		Aboutus_Url="m/";
    
	/**
	 * Mobile page paths relative to a site root. The ones ending in "/" (UD, DD, HM, MD) expect an
	 * id appended; NS, PR and CO are used as they stand.
	 */
	public static final String	ET_SERVICE_URL = "http://etInterface.vendor.example/",
	 ET_MOBILE_URL_NS = "m/shop/new",// 新品
            ET_MOBILE_URL_PR = "m/pr",// 促销
            ET_MOBILE_URL_UD = "m/UnitDetail/",// 厂商详情
            ET_MOBILE_URL_DD = "m/LotteryDetail/",// 抽奖商户详情
            ET_MOBILE_URL_HM = "m/company/",// 我的店
            ET_MOBILE_URL_CO = "m/co",// 优惠券
            ET_MOBILE_URL_MD = "m/LeaguerDetail/"; // 秒杀详情
    // 支付宝支付接口传递键
    public static final String AlipayPayName = "AlipayService",
			ST_SERVICE_URL = "http://jkstinterface.vendor.example/",
			ST_WOSHARE_NAMESPACE = "http://partner.example/",
	 	ST_WOSHARE_SERVICE_URL = "http://www.partner.example/", ST_WOSHARE_AGREEMENT = "interface/ZQGS_AgreementManager.asmx", LocalPayName = "ZQpayService";
	/**
	 * Several message texts in this group are written as Unicode escapes. Edit them as escapes so
	 * the source encoding cannot change them.
	 */
	public static final String MS_PWD_ERROR = "\u79d2\u6740\u5bc6\u7801\u9519\u8bef", 

			CAR_ID_KEY = "etcaridkey2014", CAR_DETAIL_KEY = "etcardetailkey",
			CARMODELS_KEY = "etcarmodelskey2014",
			CARAREA_KEY = "etcarareakey2014",

			CARMODELSSECTIONS_KEY = "etcarmodelssectionskey2014",
			CARMODELSALPHA_KEY = "etcarmodelsalphakey2014",
			CARGUIDE_EXPERIENCE="carguide_experience2014",
			CARPUSHJUMP_CARID="carpushjump_carid2014",
			CARPUSHJUMO_ISTRUE="carpushjump_istrue2014",
			CARGUIDE_ISREMOVE_HEAD="carguide_isremove_head2014",
			CONTENT_NULL = "\u6570\u636e\u4e3a\u7a7a\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", NETSTATES = "\u624b\u673a\u5f53\u524d\u4e3a\u65ad\u7f51\u72b6\u6001\uff0c\u8bf7\u5148\u8fde\u63a5\u7f51\u7edc", NETERRORTITLE_STRING = "\u7f51\u7edc\u6545\u969c,\u8bf7\u7a0d\u540e\u518d\u8bd5",
			CARSERVER_TYPE_KEY="etcarservertypekey",
			CARSERVER_ID_KEY="etcarserveridkey",
			CARTYPE_KEY="cartype_key2014",
			CAR_TYPE_KEY="etcartypekey",
			CARSERVICE_KEY="etcarservicekey2014",
			CARNUMBER_KEY="carnumber_key2014",
			CARIMAGE_KEY="carimage_key2014"
			;

	/**
	 * REQUEST_CODE (101) equals ST_LOGIN_REQUEST_CODE. DEDUCT_COUNT, DEDUCT_MONEY and DEDUCT_NONE
	 * are the three distinct mode values 1, 2 and 3.
	 */
	public static final int REQUEST_CODE = 101, REQUEST_OK_CODE = 404, SKU_ROW_COUNT = 3, PAGE_SIZE = 10,
			PAGE_SIZE_20 = 20, PAGE_SIZE_30 = 9, DEDUCT_COUNT = 1, DEDUCT_MONEY = 2, DEDUCT_NONE = 3;

	public static final String ST_JOB_ID_KEY = "stjobidkey2014";

	/**
	 * Only VersionCode has an initial value. The four margin fields start at 0, and this class
	 * never assigns them.
	 */
	public static int VersionCode = 1, NormalMargin1, NormalMargin5,
			NorlmalMargin10, NormalMargin15;

	/**
	 * Created eagerly when the class loads. It is the only instance, because the constructor is
	 * private.
	 */
	private static ZQConfig config = new ZQConfig();

	/**
	 * Private, so the class cannot be instantiated from outside. Callers use the statics or the
	 * instance returned by init.
	 */
	private ZQConfig() {
	}

	/**
	 * Updates the shared VersionCode on every call and always returns the same singleton. Repeated
	 * calls only refresh VersionCode.
	 */
	public static ZQConfig init(Context context) {
		// Overwrites the default of 1 with whatever ZQPackage.getPackageCode reports for this
		// context.
		VersionCode = ZQPackage.getPackageCode(context);
		return config;
	}

	/**
	 * 分享内容
	 * 
	 * @param context
	 * @return
	 */
	public static String ShareContext(Context context) {
		// Reads the app_name string resource through the given Context, so the result follows that
		// Context's locale and resources.
		return context.getResources().getString(R.string.app_name);
	}

	/**
	 * 分享图标
	 * 
	 * @param context
	 * @return
	 */
	public static int ShareIcon(Context context) {
		// Looks up the drawable named "icon" through ZQResource and returns whatever int that
		// lookup yields.
		return ZQResource.getDrawbleByName(context, "icon");
	}

	public static String GetServiceUrl() {
		// Returns the constant ST_SERVICE_URL, not the mutable Service_Url, so reassigning
		// Service_Url does not change this result.
		return ST_SERVICE_URL;
	}
}
