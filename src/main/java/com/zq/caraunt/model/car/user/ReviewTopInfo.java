/*
 * Carries a summary row for one service (start and finish dates, workshop name, plate, items and
 * type) as strings, with plain accessors and no logic.
 */
package com.zq.caraunt.model.car.user;

import java.io.Serializable;

public class ReviewTopInfo implements Serializable {
    private String servicedate;//保养日期
    private String finishdate;
    /**
     * company_name keeps its underscore, so its bean property is company_name, while the similar
     * field in CarServiceLogDetail is companyname. Mapping between the two by property name does
     * not line up.
     */
    private String company_name;
    private String carcode;
    private	String projectname;//保养项目
    private String servicetype;	//保养类型

    public String getServicedate() {
        return servicedate;
    }

    public void setServicedate(String servicedate) {
        this.servicedate = servicedate;
    }

    public String getFinishdate() {
        return finishdate;
    }

    public void setFinishdate(String finishdate) {
        this.finishdate = finishdate;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCarcode() {
        return carcode;
    }

    public void setCarcode(String carcode) {
        this.carcode = carcode;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }
}
