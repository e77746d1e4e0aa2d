package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.Departs;
import com.zq.caraunt.model.NewsDetail;
import com.zq.caraunt.model.NewsResult;
import com.zq.caraunt.model.OperateResult;
import com.zq.caraunt.model.ProductResult;
import com.zq.caraunt.model.RecomResult;
import com.zq.caraunt.model.ReviewsInfo;
import com.zq.caraunt.model.STNewsInfo;
import com.zq.caraunt.model.ScreensInfo;
import com.zq.caraunt.model.TypesInfo;

/**
 * Data access for the fragment screens: departments, news, products, reviews, likes, focus images
 * and recommendations. Every paged call here passes a page index and a page size, but the order of
 * the two differs between methods: GetReviewList takes the size before the index, while the others
 * take the index first. Swapping them compiles without complaint because both are ints, so callers
 * must match each signature exactly. The type argument on the review, like and send-review calls
 * is passed through unchanged, and its values are not defined in this interface.
 */
public interface IFragmentDao {

    /**
     * 加载部门列表
     *
     * @param pageIndex  页码
     * @param pageNumber 页大小
     * @return 部门列表
     */
    Departs GetDepartList(int pageIndex, int pageNumber);

    /**
     * 加载新闻
     *
     * @param type       Type
     * @param pageIndex  页码
     * @param pageNumber 页大小
     * @return 新闻列表
     */
    NewsResult GetNewsByType(int type, int pageIndex, int pageNumber);

    /**
     * 通过NewsId查询新闻详情
     *
     * @param newsId newsId
     * @return 新闻详情
     */
    NewsDetail GetNewsInfo(int newsId);

    /**
     * 加载新闻
     *
     * @param type       Type
     * @param pageIndex  页码
     * @param pageNumber 页大小
     * @return 新闻列表
     */
    STNewsInfo GetNewsListByDepartMent(int type, int pageIndex, int pageNumber);

    /**
     * 加载新闻
     *
     * @param type       Type
     * @param pageIndex  页码
     * @param pageNumber 页大小
     * @return 新闻列表
     */
    STNewsInfo GetNewsListByType(int type, int pageIndex, int pageNumber);
    /**
     * 新闻搜索
     *
     * @param type       type
     * @param Keywords   关键字
     * @param pageIndex  页码
     * @param pageNumber 页大小
     * @return 新闻搜索结果
     */
    STNewsInfo GetNewsSearch(String Keywords, int type, int pageIndex, int pageNumber);
    /**
     * 查询新闻类型
     *
     * @param type Type
     * @return 新闻类型
     */
    TypesInfo GetNewsType(int type);

    /**
     * 通过类型获取商品
     *
     * @param type       Type
     * @param pageIndex  页码
     * @param pageNumber 页大小
     * @return 商品列表
     */
    ProductResult GetProductByType(int type, int pageIndex, int pageNumber);

    /**
     * 评论列表
     *
     * @param id         newsId
     * @param pageNumber 页大小
     * @param pageIndex  页码
     * @return 评论列表
     */
    ReviewsInfo GetReviewList(int id, int pageNumber, int pageIndex, int type);

    /**
     * 是否点赞
     *
     * @param userId userId
     * @param newsId newsId
     * @return 是否点赞
     */
    OperateResult IsSupport(int newsId, String userId, int type);

    /**
     * 返回所有焦点图[首页]
     *
     * @return 首页焦点图
     */
    ScreensInfo Screen();

    /**
     * 广告
     *
     * @return 首页焦点图
     */
    ScreensInfo ADScreen(int length);

    /**
     * 发送评论
     *
     * @param newsId  newsId
     * @param content content
     * @param userId  userId
     * @return 发送结果
     */
    OperateResult SendReview(int newsId, int userId, String content, int type);

    /**
     * 点赞
     *
     * @param newsId newsId
     * @param userId userId
     * @return 点赞结果
     */
    OperateResult Support(int newsId, String userId, int type);

    /**
     * 按类型推荐
     *
     * @param count Count
     * @param type  type
     * @return 新品推荐
     */
    RecomResult TheNewBySize(int count, int type);
}
