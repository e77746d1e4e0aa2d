package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.car.company.CarResult;
import com.zq.caraunt.model.car.company.GetCarInfoModelResult;
import com.zq.caraunt.model.car.company.GetComCarResult;
import com.zq.caraunt.model.car.user.CarServerRecordResult;
import com.zq.caraunt.model.car.user.CarServiceLogDetailResult;
import com.zq.caraunt.model.car.user.CarServiceLogResult;
import com.zq.caraunt.model.company.AttentionResult;

/**
 * 企业汽车
 */
public interface ICompanyCar {

    /**
     * 获取汽车型号
     */
    String GetCarModels();
    /**
     * 获取汽车型号
     */
    String GetCarModelsByParentID(String parentID);
    /**
     * 获取车辆型号
     */
    GetCarInfoModelResult GetCarInfoModel(String _Brand, String _Model);

    /**
     * 添加车辆
     */
    CarResult AddCarInfo(String CarNumber, String BrandID, String ModelID,String SeriesId,
                         String CarColor, String CarFramenumber,String CarEngineNumber,
                         String RegisterDate,String BuyDate, String CarGLMileage,
                         String InsuranceDate,String AuditDate,
                         String CarOwnerName, String CarOwnerLXMobile, String CarOwnerIDNumber, String CarOwnerAddress,
                         String CarNote, String CarPicUrl,String RequestUserId);

    /**
     * 添加车辆所有者
     */
    CarResult AddCarOwner(String CarId, String OwnerId);

    /**
     * 添加车辆故障
     */
    UserResult AddCarService(String CarId, String ServiceTypeId, String Remark, String ServiceDate);
    /**
     * 获取首页搜索结果
     */
    GetComCarResult GetCarSearch(String keyword);

    /**
     * 获取汽车检测记录[车主]
     *
     * @param companyId  公司Id
     * @param type       检测单类型
     *                   全部类型 all
     *                   待车主确认检测单 preconfirm
     *                   待我确认检测单   nowconfirm
     *                   处理中        doing
     *                   已处理        done
     *                   已完成检测单   over
     * @param pageIndex  页码
     * @param pageSize   页大小
     * @return 汽车检测记录[车主]
     */
    CarServiceLogResult GetServiceLogList(int companyId, String type, int pageIndex, int pageSize);

    /**
     * 获取汽车检测记录实体（检测单id）
     *
     * @param id 汽车检测记录实体（检测单id）
     */
    CarServiceLogDetailResult GetServiceLogModel(int id);

    /**
     * 获取汽车检测记录实体（检测单Type）
     *
     * @param carId    车辆Id
     * @param serverId 维修记录Id
     * @param serverType  记录Type（1:年检，2：维修，3：妍时维修 4:巡检）
     */
    CarServiceLogDetailResult GetServiceLogTmpModel(int carId, int serverId, int serverType);

    /**
     * 提交授权并接收消息
     */
    UserResult RequestAuthorize(String Mobile, String RequestUserID);

    /**
     * 设置用户备注
     */
    UserResult SetUserRemark(int userId, int operateUId, String Remark);

    /**
     * 获取关注用户
     */
    AttentionResult GetAttentionUsers(String companyId);

    /**
     * 获取车辆汽车
     *
     * @param userId userId
     */
    void GetCarByUser(String userId);

    /**
     * 获取所有汽车维修记录（企业）
     *
     * @param companyId companyId
     */
    CarServerRecordResult GetCarServiceByCompany(String companyId, String serviceType, String time, int pageIndex, int pageSize);
    /**
     * 获取所有企业汽车
     *
     * @param companyId companyId
     */
    GetComCarResult GetComCar(String companyId, int pageIndex, int pageSize);
    /**
     * 获取企业的车辆
     *
     * @param companyId companyId
     */
    GetComCarResult GetCompanyCarList(String companyId, String keywordtxt, int pageIndex, int pageSize);
}
