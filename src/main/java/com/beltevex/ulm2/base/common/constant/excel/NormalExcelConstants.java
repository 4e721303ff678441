/*
 * Public extension that exposes the package-private keys plus the view, data and map-list keys.
 */
package com.beltevex.ulm2.base.common.constant.excel;

public interface NormalExcelConstants extends BasePOIConstants{

    /**
     * 导出类
     */
    String JEECG_ENTITY_EXCEL_VIEW = "jeecgEntityExcelView";

    /**
     * 文件数据
     */
    String DATA_LIST = "data";

    /**
     * 导出数据列表
     */
    String MAP_LIST = "mapList";
}
