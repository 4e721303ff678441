package com.beltevex.ulm2.base.common.dto;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * minIO listObjects()方法需要传的参数(除 SpringContextUtils SpringBean加载出来的配置参数外)
 */

@Data
@Accessors(chain = true)
public class MinIOListObjectsDTO {

    /**
     * 服务地址
     */
    private String endPoint;

    /**
     * 桶名
     */
    private String bucketName;

    /**
     * 路径
     */
    private String prefix;

    /**
     * 是否需要递归查询
     */
    private Boolean recursive;
}
