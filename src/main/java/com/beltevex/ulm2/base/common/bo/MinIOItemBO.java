package com.beltevex.ulm2.base.common.bo;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * minIO listObjects()返回的存储对象
 */
@Data
@Accessors(chain = true)
public class MinIOItemBO {

    /** 对象名 */
    private String objectName;

    /** 大小(字节) */
    private Long size;

    /** 是否是文件夹 */
    private Boolean isDir;
}
