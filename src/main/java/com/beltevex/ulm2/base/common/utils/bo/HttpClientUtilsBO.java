package com.beltevex.ulm2.base.common.utils.bo;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * http请求结果
 */
@Data
@Accessors(chain = true)
public class HttpClientUtilsBO {

    /** 是否成功 */
    private Boolean success;

    /** 响应内容 */
    private String body;
}
