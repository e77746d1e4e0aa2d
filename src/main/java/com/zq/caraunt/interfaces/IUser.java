package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.BindResult;
import com.zq.caraunt.model.Current;
import com.zq.caraunt.model.OperateResult;
import com.zq.caraunt.model.UserLoginResult;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.company.CompanyDrawResult;
import com.zq.caraunt.model.company.FavResult;
import com.zq.caraunt.model.order.LogisticsResult;
import com.zq.caraunt.model.usercenter.ActiveDetailsResult;
import com.zq.caraunt.model.usercenter.AddressListResult;
import com.zq.caraunt.model.usercenter.AddressResult;
import com.zq.caraunt.model.usercenter.EventDetailResult;
import com.zq.caraunt.model.usercenter.EventFavoriteResult;
import com.zq.caraunt.model.usercenter.GetShopCarNumResult;
import com.zq.caraunt.model.usercenter.MessageResult;
import com.zq.caraunt.model.usercenter.MyWinDetailResult;
import com.zq.caraunt.model.usercenter.MyWinResult;
import com.zq.caraunt.model.usercenter.PersonImg;
import com.zq.caraunt.model.usercenter.PersonResult;
import com.zq.caraunt.model.usercenter.SaleHead;
import com.zq.caraunt.model.usercenter.WinnerNameResult;

public interface IUser {

    /**
     * 添加地址
     *
     * @param userId  userId
     * @param id      id
     * @param token   token
     * @param name    name
     * @param phone   phone
     * @param logo    logo
     * @param isMain  isMain
     * @param area    area
     * @param address address
     * @return 添加结果
     */
    UserResult AddAddress(String userId, String name, String phone, String logo, int id, int isMain, int tag, String area, String address, String token);

    /**
     * 修改消息
     *
     * @param userId    userId
     * @param productId productId
     * @param mType     mType
     * @param Title     Title
     * @param Content   Content
     * @param nickName  nickName
     * @param headImg   headImg
     * @return 枚举MessageResult
     */
    UserResult AddMessage(String userId, int productId, String mType, String Title, String Content, String nickName, String headImg);

    /**
     * 修改密码
     *
     * @param userId   userId
     * @param number   number
     * @param type     type
     * @param test     test
     * @param newpwd   newpwd
     * @param OldPwd   OldPwd
     * @return 枚举LoginResult
     */
    Current ChangePwd(String userId, String number, String type, String test, String newpwd, String OldPwd);

    /**
     * 是否绑定三方
     *
     * @param UserName mobile
     * @param ParentId openId
     * @return 枚举UserResult
     */
    UserLoginResult CompanyRegUser(String UserName, String ParentId);

    /**
     * 删除地址
     *
     * @param id     id
     * @param userId userId
     * @return 枚举BindResult
     */
    UserResult DelAddress(String userId, int id);

    /**
     * get活动收藏列表
     *
     * @param userId   userId
     * @param type     getFav
     * @param pageSize getFav
     * @param pageNo   getFav
     * @param Type      id
     * @return FavResult
     */
    EventFavoriteResult EventFavorite(String userId,int type, String token, int Type, int pageSize, int pageNo);


    /**
     * 获取邮箱重置密码
     *
     * @param userId     userId
     * @param uid        uid
     * @param content    content
     * @return 枚举Result
     */
    UserResult GSCheckCode(String userId, int uid, int setPwd, String content, int pageSize, String token);

    /**
     * 登录
     *
     * @param token token
     * @return 枚举Result
     */
    UserLoginResult GSLogin(String token);

    /**
     * 提交个人信息
     *
     * @param userId    userId
     * @param realName  realName
     * @param mobile    mobile
     * @param sex       sex
     * @param birthDate birthDate
     * @param email     email
     * @param address   address
     * @return 枚举{@link UserResult}
     */
    UserResult GSSavePersonInfo(String userId, String realName, String mobile, int sex, String birthDate, String email, String address);

    /**
     * 提交名片
     *
     * @param userId      userId
     * @param Name        Name
     * @param CompanyName CompanyName
     * @param Job         Job
     * @return 枚举{@link UserResult}
     */
    UserResult GSSavePersonNameCard(String userId, String Name, String CompanyName, String Job);

    /**
     * 绑定并登陆
     *
     * @param userId        userId
     * @param type          type
     * @param bindType      bindType
     * @param Openid        Openid
     * @param access_token  access_token
     * @param NickName      NickName
     * @return 枚举{@link BindResult}
     */
    BindResult GSThirdBindUnBlund(String userId, int type, int bindType, String Openid, String access_token, String NickName);

    /**
     * {@link IUser#GenVerifyCode(int, int, int, String)}
     * 第三方解绑
     *
     * @param userId userId
     * @param UserId type
     * @return 枚举{@link BindResult}
     */
    BindResult GSUpdateLgnCon(String userId, int type, int bindType, String UserId, String Today);

    /**
     * 绑定手机号码或者邮件
     *
     * @param userId        userId
     * @param RetrievePwd   Type
     * @param UserId userId
     * @return 枚举BindResult
     */
    BindResult VerifyLgnCon(int userId, int RetrievePwd, String UserId);

    /**
     * emial是否有值
     *
     * @param ParentId userId
     * @param UserId     Type
     * @return 枚举VerifyResult
     */
    Current VerifyLgnConIsEmpty(String ParentId, String UserId);

    /**
     * 获取验证码
     *
     * @param userId userId
     * @param Type   Type
     * @param Uid    bindType
     * @param Total  account
     * @return 枚举BindResult
     */
    UserResult GenVerifyCode(int userId, int Type, int Uid, String Total);

    /**
     * 解绑或绑定
     *
     * @param userId userId
     * @param type   userId
     * @param Uid    bindType
     * @param status status
     * @param Total  type
     * @param code   code
     * @return 枚举BindResult
     */
    BindResult GSBindUnBlund(String userId, int type, int Uid, String Total, int status, String code);

    /**
     * 获取活动详情
     *
     * @param id id
     * @return 活动详情
     */
    EventDetailResult GetActive(String id);

    /**
     * 获取活动详情
     *
     * @param activeId activeId
     * @return 活动详情
     */
    ActiveDetailsResult GetActiveDetails(int activeId);

    /**
     * 地址列表
     *
     * @param userId userId
     * @return 枚举
     */
    AddressListResult GetAddressList(String userId);

    /**
     * 默认地址
     *
     * @param id userId
     * @return 枚举{@link AddressResult}
     */
    AddressResult GetDefaultAddress(String id);

    /**
     * 获取好友中将总数
     *
     * @param userId   productId
     * @param itemType seckillItemId
     * @return 枚举WinnerResult
     */
    CompanyDrawResult GetLotteryList(String userId, int itemType, int pageSize, int pageNo);

    /**
     * 获取消息
     *
     * @param uid id
     * @return 枚举{@link MessageResult}
     */
    MessageResult GetModel(String uid);

    /**
     * 获取好友中将信息
     *
     * @param userId productId
     * @return 枚举{@link MyWinResult}
     */
    MyWinResult GetMyWin(String userId, int activeType, int _pageIndex) ;

    /**
     * @return 枚举{@link MyWinDetailResult}
     */
    MyWinDetailResult GetMyWinDetail(int itemType);

    /**
     * 获取好友中将总数
     *
     * @param ProdcutID productId
     * @return 枚举{@link LogisticsResult}
     */
    LogisticsResult GetOrderLogistics(String ProdcutID);

    /**
     * 通过客户Id获取三方头像昵称
     *
     * @param userId userId
     * @return 三方头像昵称
     */
    PersonImg GetPersonImg(String userId);

    /**
     * 个人信息获取
     *
     * @param userId 个人信息
     * @return 枚举{@link PersonResult}
     */
    PersonResult GetPersonInfo(String userId);

    /**
     * 销售员头像--非企业Id及DTcode
     *
     * @return 销售员头像
     */
    SaleHead UseSaleHead(String userId);

    /**
     * 中奖姓名
     *
     * @return 中奖姓名
     */
    WinnerNameResult GetWinnersByItem(String userId);

    /**
     * 登录
     *
     * @param token token
     * @return 枚举{@link UserLoginResult}
     */
    UserLoginResult GetUserID(String token);

    /**
     * 是否收藏
     *
     * @param userId    userId
     * @param userId1 productId
     * @param Type        type
     * @return 枚举FavResult
     */
    FavResult IsFav(String userId, String userId1, int Type);

    /**
     * 是否设过密码
     *
     * @param userId userId
     * @return 枚举Current
     */
    Current IsHavePwd(String userId);

    /**
     * 是否设过支付密码
     *
     * @param userId userId
     * @return 枚举Current
     */
    Current IsPayPwd(String userId);

    /**
     * 设置收藏
     *
     * @param userId  userId
     * @param uid     id
     */
    OperateResult SetFavorite(String userId, String uid, String Issale);

    /**
     * 设置收藏状态
     *
     * @param userId     userId
     * @param productIds productInCompanyId
     * @return 枚举FavResult
     */
    UserResult SetFavorites(String userId, String productIds);

    /**
     * 获取购物车数量
     *
     * @param userId userId
     */
    GetShopCarNumResult GetShopCarNum(String userId);

    /**
     * 提交简历
     *
     * @param userId userId
     * @param aaa    aaa
     */
    UserResult SubmitResume(String userId, String aaa);

    /**
     * 设置消息状态
     *
     * @param userId userId
     * @param uids    uids
     * @return 枚举{@link UserResult}
     */
    UserResult UpdateSystemMsg(String userId, String uids);

    /**
     * 修改/删除地址
     *
     * @param userId      userId
     * @param Name        Name
     * @param PhoneNumber PhoneNumber
     * @param logo        logo
     * @param isMain      isMain
     * @param area        area
     * @param address     address
     * @param id          id
     * @param Tag         Is_Default
     * @param type        type
     * @param token       token
     * @return 枚举UserResult
     */
    UserResult UpdateAddress(String userId, String Name, String PhoneNumber, String logo, int isMain, int area, int address, String id, String Tag, int type, String token);

    /**
     * 修改内容
     *
     * @param pageNo   pageSize
     * @param id      id
     * @param Type      status
     * @return 枚举UserResult
     */
    OperateResult UpdateVisitCount(int pageNo, int id, int Type);

    /**
     *使用优惠
     *
     * @param number productInCompanyId
     * @param type   productInCompanyId
     * @param pageSize   productInCompanyId
     * @param productId   productInCompanyId
     * @param stock   tokens
     * @return 枚举UserResult
     */
    UserResult UsePreferential(int number, int type, int pageSize, int productId, String stock);

    /**
     * 是否使用
     *
     * @param pageIndex productInCompanyId
     * @param pageSize   productInCompanyId
     * @return 枚举LoginResult
     */
    Current UseSale(String pageIndex, String pageSize);
}
