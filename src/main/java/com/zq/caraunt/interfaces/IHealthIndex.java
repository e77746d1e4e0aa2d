package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.AppImgResult;
import com.zq.caraunt.model.CommonResult;
import com.zq.caraunt.model.VisitCount;
import com.zq.caraunt.model.index.AppReviewResult;
import com.zq.caraunt.model.index.ApparticleResult;
import com.zq.caraunt.model.index.DepartmentResult;
import com.zq.caraunt.model.index.FavoriteResult;
import com.zq.caraunt.model.index.MedicalDetailResult;
import com.zq.caraunt.model.index.ProficeientResult;
import com.zq.caraunt.model.index.SearchListResult;
import com.zq.caraunt.model.usercenter.GSLoginResult;

public interface IHealthIndex {
    /**
     * 添加日志
     *
     * @param userId userId
     * @param type   Type
     * @param title  标题
     * @param Id     Id
     * @param Name   Name
     * @param uuid   uuid
     * @return 操作结果对象{OperateResult}[201001：未传值,201;201005：操作成功,201]
     */
    CommonResult AddAppLog(int userId, int type, String title, int Id, String Name, String uuid);

    /**
     * 添加问题回复
     * @param userId userId
     * @param id Id
     * @param content Content
     * @return 回复结果{0:网络错误,1:添加成功,2:图片删除失败,5:更新浏览次数失败,9:更新最新回复失败

     */
    CommonResult AddReview(int userId, String content, int id);

    /**
     * 删除常用日志
     *
     * @param logId logId
     * @return 操作结果对象{OperateResult}[201001：未传值,201;201005：操作成功,201]
     */
    CommonResult DelAppLog(String logId);

    /**
     * GS登录测试
     *
     * @param userId 用户Id
     * @param userId1 用户Id
     * @return 返回结果 枚举
     */
    GSLoginResult GSLogin(String userId, String userId1);

    /**
     * 获取答案列表
     *
     * @param pageIndex pageIndex
     * @param pageSize  pageIndex
     * @param Id        问题Id
     * @return 返回答案列表
     */
    ApparticleResult GetAnswerList(int Id, int pageIndex, int pageSize);

    /**
     * 获取APP首页幻灯图
     *
     * @return 返回幻灯图
     */
    AppImgResult GetAppImg();

    /**
     * 获取资讯详情
     *
     * @param Id Id
     * @return 资讯详情
     */
    ApparticleResult GetArticleDetail(int Id);

    /**
     * 获取资讯列表
     *
     * @param type      type
     * @param pageIndex pageIndex
     * @param pageSize  pageIndex
     * @return 返回资讯列表
     */
    ApparticleResult GetArticleList(int type, int pageIndex, int pageSize);

    /**
     * 获取资讯列表
     *
     * @param type      type
     * @param pageIndex pageIndex
     * @param pageSize  pageIndex
     * @return 返回资讯列表
     */
    ApparticleResult GetArticleList(String cName, int type, int pageIndex, int pageSize);

    /**
     * 获取关注列表
     *
     * @param userId    userId
     * @param pageIndex pageIndex
     * @param pageSize  pageIndex
     * @return 返回公共号列表
     */
    FavoriteResult GetAttentionList(int userId, String Id, int pageIndex, int pageSize);

    /**
     * 获取科室
     *
     * @param Id Id
     * @return 返回科室详情
     */
    DepartmentResult GetDepartmentDetail(int Id);

    /**
     * 获取科室
     *
     * @return 返回科室列表
     */
    DepartmentResult GetDepartmentList();

    /**
     * 获取科室文章
     *
     * @param departmentId departmentId
     * @param pageIndex    pageIndex
     * @param pageSize     pageSize
     * @return 返回资讯列表
     */
    ApparticleResult GetDepartmentWWWDList(int departmentId, int pageIndex, int pageSize);

    /**
     * 获取我的收藏列表
     *
     * @param userId    userId
     * @param pageIndex pageIndex
     * @param pageSize  pageIndex
     * @return 返回公共号列表
     */
    FavoriteResult GetFavoriteList(int userId, int pageIndex, int pageSize);

    /**
     * 获取医疗活动列表
     *
     * @param type      type
     * @param pageIndex pageIndex
     * @param pageSize  pageIndex
     * @return 返回资讯列表
     */
    ApparticleResult GetMedicalActivityList(int type, int pageIndex, int pageSize);
    /**
     * 获取医疗活动详情
     *
     * @param Id      Id
     * @return 返回资讯详情
     */
    MedicalDetailResult GetMedicalDetail(int Id);
    /**
     * 获取专家列表
     *
     * @param departmentId departmentId
     * @param pageIndex    pageIndex
     * @param pageSize     pageIndex
     * @return 返回专家列表
     */
    ProficeientResult GetProficeientList(int departmentId, int pageIndex, int pageSize);
    /**
     * 获取专家详情
     *
     * @param articleId      articleId
     * @return 返回专家详情专家
     */
    ProficeientResult GetProficientDetail(int articleId);

    /**
     * 获取推荐资讯列表
     *
     * @param userId userId
     * @param size   size
     * @return 返回推荐资讯列表
     */
    ApparticleResult GetRecommend(int userId, int size);

    /**
     * 获取评论列表
     *
     * @param pageIndex pageIndex
     * @param pageSize  pageIndex
     * @param id        帖子Id
     * @return 返回评论列表
     */
    AppReviewResult GetReviewList(int id, int pageIndex, int pageSize);

    /**
     * 获取搜索列表
     *
     * @param uid       用户Id
     * @param pageIndex pageIndex
     * @param pageSize  pageIndex
     * @return 返回搜索列表
     */
    SearchListResult GetSearhList(String uid, int pageIndex, int pageSize);

    /**
     * 获取用户量
     *
     * @return 返回用户量
     */
    VisitCount GetVisitCount();

    /**
     * 是否保存了常用日志
     *
     * @param userId userId
     * @param type   Type
     * @param title  标题
     * @param uuid   uuid
     * @param Id     Id
     * @return 操作结果对象{OperateResult}[201001：未传值,201;201005：操作成功,201]
     */
    CommonResult HaveLog(int userId, int type, String title, String uuid, int Id);
}
