/*
 * Creates an instance of the target class and copies matching bean properties onto it, shallowly,
 * with Spring's BeanUtils; a null source gives null.
 */
package com.beltevex.ulm2.base.common.utils;

import com.beltevex.ulm2.base.common.api.result.ResultCode;
import com.beltevex.ulm2.base.common.exception.SystemEx;

import org.springframework.beans.BeanUtils;

public class CopyUtils {

    /**
     * 拷贝属性
     */
    public static <T> T copy(Object srcObj, Class<T> destClass) {
        if (srcObj == null) {
            return null;
        }
        T destObj;
        try {
            // Needs an accessible no-arg constructor; otherwise the reflection error becomes a
            // SystemEx with COPY_ERROR.
            destObj = destClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new SystemEx(ResultCode.COPY_ERROR);
        }
        BeanUtils.copyProperties(srcObj, destObj);
        return destObj;
    }
}
