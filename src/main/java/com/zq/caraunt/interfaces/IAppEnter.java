/*
 * Declares app-entry calls that return their results directly: guide image, version checks, a
 * download lookup by id, feedback, and agreement checks.
 */
package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.AgreeInfoResult;
import com.zq.caraunt.model.AppImgResult;
import com.zq.caraunt.model.OperateResult;
import com.zq.caraunt.model.UserAgreeResult;
import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.VersionInfoResult;

public interface IAppEnter {

    // 获取引导页(无参数)
    AppImgResult GetAppEnterImg();

    VersionInfoResult GetAppVersion(int versionId, String productType);

    /**
     * Takes the same parameters and returns the same type as GetAppVersion.
     */
    VersionInfoResult GetAppVersion2(int versionId, String productType);

    OperateResult GetDown(int id);

    UserResult AddFeedback(int userId, String content);

    UserAgreeResult CheckAgreement(String sign);

    AgreeInfoResult GetUseAgree(int userId);
}
