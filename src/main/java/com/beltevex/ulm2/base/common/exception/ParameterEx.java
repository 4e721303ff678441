/*
 * Exception for parameter errors that carries a ResultCode and passes it unchanged to SystemEx.
 */
package com.beltevex.ulm2.base.common.exception;

import com.beltevex.ulm2.base.common.api.result.ResultCode;

/**
 * 自定义异常
 */
public class ParameterEx extends SystemEx{

    public ParameterEx(ResultCode resultCode) {
        super(resultCode);
    }
}
