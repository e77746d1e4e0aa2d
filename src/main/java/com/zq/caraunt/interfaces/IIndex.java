package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.ComInfo;
import com.zq.caraunt.model.ETNewsResult;
import com.zq.caraunt.model.IndexProductResult;
import com.zq.caraunt.model.JobResult;
import com.zq.caraunt.model.RecomResult;
import com.zq.caraunt.model.ScanRedirectResult;
import com.zq.caraunt.model.ScreensInfo;
import com.zq.caraunt.model.company.BrandInfo;
import com.zq.caraunt.model.company.CategoryInfo;
import com.zq.caraunt.model.company.CompanyPreferentInfo2;
import com.zq.caraunt.model.company.SearchInfo;
import com.zq.caraunt.model.index.ElectronicPressDetailInfo;
import com.zq.caraunt.model.index.ElectronicPressList;
import com.zq.caraunt.model.usercenter.CollectTypeResult;

/**
 * 首页数据查询
 */
public interface IIndex {

    /**
     * 获取新品商品【新品首发，带紫标】
     *
     * @return 商品列表
     */
    RecomResult TheCarRecom();

    /**
     * 获取新品商品【新品首发，带紫标】
     *
     * @return 商品列表
     */
    RecomResult TheClothesRecom();

    /**
     * 获取新品商品【新品首发，带紫标】
     *
     * @return 商品列表
     */
    RecomResult TheCosmetologyRecom();

    /**
     * 获取新品商品【新品首发，带紫标】
     *
     * @return 商品列表
     */
    RecomResult TheDigitalRecom();

    /**
     * 获取新品商品【新品首发，带紫标】
     *
     * @return 商品列表
     */
    RecomResult TheFoodRecom();

    /**
     * 获取新品商品【新品首发，带紫标】
     *
     * @return 商品列表
     */
    RecomResult TheHouseRecom();

    /**
     * 获取新品商品【新品首发，带紫标】
     *
     * @return 商品列表
     */
    RecomResult TheMaternalRecom();

    /**
     * 获取新品商品【新品首发，带紫标】
     *
     * @return 商品列表
     */
    RecomResult TheNewRecom();

    /**
     * 获取新品商品【新品首发，带紫标】
     *
     * @return 商品列表
     */
    RecomResult TheUseRecom();

    /**
     * 获取新品商品3天
     *
     * @return 商品列表
     */
    ETNewsResult TheNew();

    /**
     * 招聘列表
     *
     * @return 招聘列表
     */
    JobResult TheJoblist();

    /**
     * 公司列表
     *
     * @return 公司列表
     */
    ComInfo CompanyList();

    /**
     * 分类列表
     *
     * @param tmppid      Id
     * @param CategoryVersion      版本ID
     * @param CategoryOrderid pageIndex

     * @return 分类列表
     */
    CategoryInfo GetCategoryList(int tmppid, int CategoryVersion, int CategoryOrderid);

    /**
     *企业0
     * @param comID      Id
     * @param pageIndex  页码
     * @return 企业结果
     */
    BrandInfo GetCompanyList(int comID, int pageIndex);

    /**
     * 电子报纸最新一期
     *
     * @param pageIndex Id
     * @param pageSize  arkId
     * @return 电子报纸最新一期
     */
    ElectronicPressList GetAppNewsPaperList(int pageIndex, int pageSize);

    /**
     * 获取首页封面,小编推荐等内容
     */
    IndexProductResult GetIndexProduct();

    /**
     * 查看往期报纸
     *
     * @param id Id
     * @return 电子报纸详情
     */
    ElectronicPressDetailInfo GetNewsPaper(String id);

    /**
     * 热销商品并进行分类
     *
     * @param number number
     * @param typeId 类型ID
     * @param v      number
     * @return 热销商品并进行分类
     */
    CompanyPreferentInfo2 GetPreferentialByTopNumber(int number, int typeId, int v);

    /**
     * 获取分类
     */
    CollectTypeResult GetProductType();

    /**
     * 根据ProductCode/这个是扫码然后进行跳转到企业详情
     *
     * @param productCode productCode
     * @return 根据ProductCode/这个是扫码然后进行跳转到企业详情
     */
    ScanRedirectResult GetScanRedirectConfig(String productCode);

    /**
     * 返回所有焦点图[首页]
     *
     * @return 首页焦点图
     */
    ScreensInfo Screen();

    /**
     * 根据关键字进行搜索企业
     *
     * @param tmpkeywordtxt keywordtxt
     * @param categoryId  j
     * @param Sort tt
     * @param pagesize  j
     * @param Pattern tt
     * @return 根据关键字进行搜索企业
     */
    SearchInfo SearchByCompany(int categoryId, int pagesize, String tmpkeywordtxt, int Pattern, int Sort);

    /**
     * 根据关键字进行搜索招聘信息
     *
     * @param Pattern tt
     * @param keywordtxt keywordtxt
     * @param categoryId  j
     * @param tt tt
     * @param pagesize tt
     * @return 根据关键字进行搜索企业
     */
    SearchInfo SearchByJob(int Pattern, int categoryId, String keywordtxt, int tt, int pagesize);

    /**
     * 根据关键字进行搜索企业行业资讯
     *  @param Pattern tt
     * @param keywordtxt keywordtxt
     * @param categoryId  j
     * @param pagesize tt
     * @param tt tt
     * @return 根据关键字进行搜索企业
     */

    SearchInfo SearchByNew(int Pattern, int categoryId, String keywordtxt, int pagesize, int tt);

    /**
     * 根据关键字进行搜索企业优惠政策
     *
     * @param Pattern tt
     * @param keywordtxt keywordtxt
     * @param categoryId  j
     * @param tt tt
     * @param pagesize tt
     * @return 根据关键字进行搜索企业
     */
    SearchInfo SearchByPreferent(int Pattern, int categoryId, String keywordtxt, int tt, int pagesize);

    /**
     * 根据关键字进行搜索产品
     *
     * @param Pattern tt
     * @param keywordtxt keywordtxt
     * @param categoryId categoryId
     * @param pagesize pagesize
     * @param tt tt
     * @return 根据关键字进行搜索企业
     */
    SearchInfo SearchByProduct(int Pattern, int categoryId, String keywordtxt, int pagesize, int tt);
}
