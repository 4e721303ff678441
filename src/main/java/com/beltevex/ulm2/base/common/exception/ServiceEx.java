/*
 * Business failure built from a ResultCode; it keeps the code and message exactly as SystemEx
 * does.
 */
package com.beltevex.ulm2.base.common.exception;

import com.beltevex.ulm2.base.common.api.result.ResultCode;

/**
 * 业务异常
 */
public class ServiceEx extends SystemEx {

    public ServiceEx(ResultCode resultCode) {
        super(resultCode);
    }
}
