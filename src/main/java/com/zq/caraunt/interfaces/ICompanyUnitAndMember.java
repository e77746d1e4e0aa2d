package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.company.UnitOrMemberInfo;
import com.zq.caraunt.model.company.UnitOrMenberInfos;
import com.zq.caraunt.model.company.UnitOrMenberTypes;

/**
 *单位和会员接口
 */
public interface ICompanyUnitAndMember {
    /**
     * 获取单位和会员类型接口
     *
     * @return 枚举UnitOrMenberTypes
     */
    UnitOrMenberTypes GetCULType(String companyId, String userIds);

    /**
     * 获取单位Linst
     *
     * @param keywordtxt keywordtxt
     * @param pageIndex  pageIndex
     * @param pageSize   pageSize
     * @return 枚举UnitOrMenberInfos
     */
    UnitOrMenberInfos GetCUList(String companyId, String keywordtxt, String jobttxt, int States, int pageIndex, int pageSize);

    /**
     * 获取单位详情
     *
     * @return 枚举UnitOrMemberInfo
     */
    UnitOrMemberInfo GetCUDetail(String id);

    /**
     * 获取会员Linst
     *
     * @param keywordtxt keywordtxt
     * @param pageIndex  pageIndex
     * @param pageSize   pageSize
     * @return 枚举UnitOrMenberInfos
     */
    UnitOrMenberInfos GetCLList(String companyId, String keywordtxt, String jobttxt, int States, int pageIndex, int pageSize);

    /**
     * 获取会员详情
     *
     * @return 枚举UnitOrMemberInfo
     */
    UnitOrMemberInfo GetCLDetail(String id);
}
