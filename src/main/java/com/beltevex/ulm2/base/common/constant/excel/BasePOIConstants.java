/*
 * Package-private map-key names for an Excel export: entity, parameters and returned file name.
 */
package com.beltevex.ulm2.base.common.constant.excel;

interface BasePOIConstants {

    /**
     * 实体类
     */
    String CLASS = "entity";

    /**
     * 参数
     */
    String PARAMS = "params";

    /**
     * 返回文件名
     */
    String FILE_NAME = "fileName";
}
