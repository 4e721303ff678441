/*
 * Field-name strings for device documents in the search index, so that queries and mappings spell
 * each field the same way.
 */
package com.beltevex.ulm2.base.common.constant.es;

/**
 * 设备信息 常量
 *
 */
public interface MappingDeviceConstant {
    String SUB_CLASS = "subClass";
    String STATE = "state";
    String COMMUNICATE_STATUS = "communicateStatus";
    String NAME = "name";
    /**
     * Unlike the other multi-word names, this value is all lower case, and the index field must
     * match that spelling.
     */
    String USEDSTATUS = "usedstatus";
    String CREATE_TIME = "createTime";
    String PROJECT_ID = "projectId";
    String PROJECT_ADMIN_ID = "projectAdminId";
    String UUID = "uuid";
    String CREATE_BY = "createBy";
    String LAMP_POLE_OBJ_ID = "lampPoleObjId";
    String LAMP_POLE_NAME = "lampPoleName";
    String DEVICE_OBJ_ID = "deviceObjId";
    String PRIMARY_CLASS = "primaryClass";
    String GROUP_ID = "groupId";
    String SIGNAL_STRENGTH = "signalStrength";
    String MODEL = "model";
    String FACTORY = "factory";


}
