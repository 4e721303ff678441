/*
 * Unchecked exception that stores a ResultCode's numeric code and takes its message from that
 * ResultCode's text when it is constructed.
 */
package com.beltevex.ulm2.base.common.exception;

import com.beltevex.ulm2.base.common.api.result.ResultCode;

/**
 * 系统异常，携带ResultCode的编码，消息为编码的国际化文本
 */
public class SystemEx extends RuntimeException {

    private final Integer code;

    public SystemEx(ResultCode resultCode) {
        // The text is fixed here, in the locale of whatever request is bound to the thread at
        // construction; ResultCodeTest shows the fallback text is used outside a request.
        super(resultCode.getMessage());
        this.code = resultCode.getCode();
    }

    public Integer getCode() {
        return code;
    }
}
