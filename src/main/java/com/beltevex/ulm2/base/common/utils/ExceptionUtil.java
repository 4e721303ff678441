/*
 * Maps an exception to a display reason and a numeric result code, treating Reactor's
 * ReactiveException as a request timeout.
 */
package com.beltevex.ulm2.base.common.utils;

import com.beltevex.ulm2.base.common.api.result.ResultCode;
import com.beltevex.ulm2.base.common.exception.SystemEx;

public class ExceptionUtil {

    public static final String REACTOR_REACTIVE_EXCEPTION = "reactor.core.Exceptions$ReactiveException";

    public static String getReason(Exception e) {
        if (isConnectError(e)) {
            return "请求超时";
        } else {
            return e.getMessage();
        }
    }

    public static Integer getErrorCode(Exception e) {
        if (isConnectError(e)) {
            // Order matters: the timeout check runs first, then SystemEx and its subclasses such
            // as ParameterEx supply their own code, and anything else gets FAILED.
            return ResultCode.REQUEST_TIMEOUT.getCode();
        } else if (e instanceof SystemEx) {
            return ((SystemEx) e).getCode();
        }
        return ResultCode.FAILED.getCode();
    }

    private static boolean isConnectError(Exception e) {
        // Matches the exact class name, so subclasses of that exception are not treated as
        // timeouts.
        return REACTOR_REACTIVE_EXCEPTION.equals(e.getClass().getName());
    }
}
