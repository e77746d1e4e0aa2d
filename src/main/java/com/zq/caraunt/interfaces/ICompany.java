/*
 * Declares company calls for products, group buys, jobs, news, menus, favorites, registration and
 * follow lists, each returning its result object directly. Carousel, GetNewProductList,
 * GetNewSaleList and GetFirstPanel each take only a url string. User and company ids are strings
 * in some methods and ints in others, so each signature must be matched. GetPushURL returns a
 * PushServiceResult from the push package.
 */
package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.Current;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.company.AttentionResult;
import com.zq.caraunt.model.company.ComPanyProductInfo;
import com.zq.caraunt.model.company.CompanyCategoryInfo;
import com.zq.caraunt.model.company.CompanyFirstPanelResult;
import com.zq.caraunt.model.company.CompanyInfo;
import com.zq.caraunt.model.company.CompanyInformationInfo;
import com.zq.caraunt.model.company.CompanyJobInfo;
import com.zq.caraunt.model.company.CompanyJobInfo2;
import com.zq.caraunt.model.company.CompanyJobOneInfo;
import com.zq.caraunt.model.company.CompanyJumpResult;
import com.zq.caraunt.model.company.CompanyNewsInfo;
import com.zq.caraunt.model.company.CompanyPreferentInfo;
import com.zq.caraunt.model.company.CompanyPreferentInfo2;
import com.zq.caraunt.model.company.CompanyProductInfo2;
import com.zq.caraunt.model.company.CompanyScreenInfo;
import com.zq.caraunt.model.company.FavResult;
import com.zq.caraunt.model.company.MenuResult;
import com.zq.caraunt.model.company.ParamResult;
import com.zq.caraunt.model.company.RegisterResult;
import com.zq.caraunt.model.product.CompanyAboutInfo;
import com.zq.push.model.PushServiceResult;

/**
 * GetJobList is overloaded. The single-string form returns CompanyJobInfo, while the form taking a
 * company id, page index and page size returns CompanyJobInfo2. CompanyPreferentInfo2 is shared by
 * new sales, group-buy detail, captcha redemption and both participation-record calls.
 * CompanyProductInfo2 is shared by the typed, company and group-buy product lists. Current is
 * returned by IsExistCompany and GetDomainName. GetNewsInfo, GetMenu and GetDomainName each take a
 * single employeeTime string.
 */
public interface ICompany {

    // 反回轮播图
    CompanyScreenInfo Carousel(String url);

    // 最新上架
    ComPanyProductInfo GetNewProductList(String url);

    // 商品分组
    CompanyCategoryInfo GetProductType(int companyId);

    // 商品列表 type=1 所有 否则返回对应的
    CompanyProductInfo2 GetProductListByType(int type, int userId, int pageSize);

    // 查询产品信息
    UserResult GetProductJump(int productId);

    // 新增用户收藏公司
    UserResult AddFavCompany(String userId, String companyID);

    // 查询公司信息
    CompanyInfo CompanyInfo(int userId);

    // 查询公司产品列表
    CompanyProductInfo2 GetCompanyProductList(String userId, String OrderBy, String productType, int pageIndex, int pageSize);

    // 获取关于我们
    CompanyAboutInfo GetAboutUs(int companyID);

    // 获取最新团购
    CompanyPreferentInfo2 GetNewSaleList(String url);

    // 获取团伙信息
    CompanyPreferentInfo2 GetPreferentialDetail(int ActivitiesId);

    // 获取团购商品
    CompanyProductInfo2 GetProductByPreID(int preGroupId, int pageIndex, int pageSize);

    // 查询职位列表
    CompanyJobInfo GetJobList(String ALL);

    // 查询公司职位列表
    CompanyJobInfo2 GetJobList(int companyId, int pageIndex, int pageSize);

    // 查询职位信息
    CompanyJobOneInfo GetJobInfo(String JobId);

    // 查询信息列表
    CompanyInformationInfo GetInforList(String ALL, String oldHui, String old6);

    // 查询第一屏显示
    CompanyFirstPanelResult GetFirstPanel(String url);

    // 查询收藏公司
    FavResult IsFavCompany(String userId, int companyId);

    // 获取最新新闻公告
    CompanyNewsInfo GetNewsInfo(String employeeTime);

    // 获取推送地址
    PushServiceResult GetPushURL();

    // 查询公司是否存在
    Current IsExistCompany(String ALL);

    // 获取团购动态
    CompanyPreferentInfo GetCompanyPreferentialListList(String CompanyId, String RealityName, int oldHui, int pageSize);

    // 根据验证码核销信息
    CompanyPreferentInfo2 UsePreByCaptcha(String ALL, String t5);

    // 获取参团记录
    CompanyPreferentInfo2 GetUserPreferentialDetail(int preferentialId);

    // 获取参团记录
    CompanyPreferentInfo2 GetUserPres(String JoinUserID, String order, String ActivityStatu, String pageIndex);

    // 获取菜单数据
    MenuResult GetMenu(String employeeTime);

    // 查询参数
    ParamResult GetParam();

    // 跳转根据ITEMID
    CompanyJumpResult GetCompanyJumpParam();

    // 根据域名查询对象
    Current GetDomainName(String employeeTime);

    // 注册用户
    RegisterResult RegisterService(String userPhone, String userPwd, String carId);

    // 获取关注对象
    AttentionResult GetAttentionUsers(String companyId);

}
