package com.beltevex.ulm2.base.common.constant.es;

/**
 *  项目管理员 和 项目 关联信息 常量
 */
public interface MappingProjectAdminConstant {
    /**
     * Index or type name plus the field joining an admin user to a project.
     */
    String PROJECT_ADMIN = "project_admin";
    String USER_ID = "userId";
}
