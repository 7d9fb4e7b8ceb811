/*
 * Serializable holder for one repair report; Lombok's @Data supplies accessors, equals, hashCode
 * and toString, and RepairReportActivity fills contact, department, date and note fields before
 * passing it on.
 */
package com.elrivia.desonapp.ui.main.after_sale;

import java.io.Serializable;

import lombok.Data;

@Data
public class RepairInfo implements Serializable {
    private String clientName;//客户名称
    private String contactName;//联系人
    private String contactPhone;//联系电话
    private String content;//备注
    private String departName;//部门名称
    private String faultContent;//故障内容
    private String faultImg;
    private String faultLive;//现场情况
    private String faultTime;//报修日期
    private String imgUrl;
    private String productNum;
    private String repairTime;//维修日期

}
