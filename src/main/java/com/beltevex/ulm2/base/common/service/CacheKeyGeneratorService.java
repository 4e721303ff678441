/*
 * Contract for deriving a lock key string from an intercepted AspectJ join point.
 */
package com.beltevex.ulm2.base.common.service;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 生成锁的key
 */
public interface CacheKeyGeneratorService {

    String getLockKey(ProceedingJoinPoint pjp);

}
