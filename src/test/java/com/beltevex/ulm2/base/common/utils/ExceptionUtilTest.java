/*
 * Checks how ExceptionUtil turns exceptions into codes and reasons, and how CopyUtils copies bean
 * properties. Coded exceptions keep their code and message, anything else becomes FAILED with its
 * own message, and an IO timeout wrapped by Reactor becomes REQUEST_TIMEOUT.
 */
package com.beltevex.ulm2.base.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.beltevex.ulm2.base.common.api.result.ResultCode;
import com.beltevex.ulm2.base.common.dto.PageDTO;
import com.beltevex.ulm2.base.common.exception.ParameterEx;
import com.beltevex.ulm2.base.common.exception.ServiceEx;
import com.beltevex.ulm2.base.common.exception.SystemEx;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import reactor.core.Exceptions;

class ExceptionUtilTest {

    @Test
    void codedExceptionsCarryTheirCodeAndOthersFallBack() {
        assertEquals(ResultCode.MISSING_PARAM.getCode(), ExceptionUtil.getErrorCode(new ParameterEx(ResultCode.MISSING_PARAM)));
        ServiceEx serviceEx = new ServiceEx(ResultCode.DEVICE_NOT_FOUND);
        assertEquals(204103, ExceptionUtil.getErrorCode(serviceEx));
        assertEquals(serviceEx.getMessage(), ExceptionUtil.getReason(serviceEx));

        Exception plain = new IllegalStateException("boom");
        assertEquals(ResultCode.FAILED.getCode(), ExceptionUtil.getErrorCode(plain));
        assertEquals("boom", ExceptionUtil.getReason(plain));

        // Exceptions.propagate wraps the checked IOException in an unchecked exception, so the
        // timeout must be recognised through that wrapper.
        Exception timeout = (Exception) Exceptions.propagate(new IOException("read timed out"));
        assertEquals(ResultCode.REQUEST_TIMEOUT.getCode(), ExceptionUtil.getErrorCode(timeout));
        assertEquals("请求超时", ExceptionUtil.getReason(timeout));
    }

    @Test
    void copyFillsMatchingPropertiesAndFailsOnClassItCannotBuild() {
        PageDTO copy = CopyUtils.copy(new PageDTO(2, 30), PageDTO.class);
        assertEquals(2, copy.getCurPage());
        assertEquals(30, copy.getPageSize());
        // A null source copies to null rather than throwing.
        assertEquals(null, CopyUtils.copy(null, PageDTO.class));

        // Runnable is an interface that cannot be instantiated, so the copy fails as SystemEx with
        // COPY_ERROR.
        SystemEx ex = assertThrows(SystemEx.class, () -> CopyUtils.copy(new PageDTO(), Runnable.class));
        assertEquals(ResultCode.COPY_ERROR.getCode(), ex.getCode());
    }
}
