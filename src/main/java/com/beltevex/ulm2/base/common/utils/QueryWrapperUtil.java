/*
 * Factory methods for MyBatis-Plus QueryWrapper objects. Each one starts a fresh wrapper from
 * Wrappers.query and adds conditions on literal column names, which MyBatis-Plus joins with AND.
 * Callers may chain further conditions onto the returned wrapper. T only types the wrapper, so the
 * column names must match whichever table the caller queries.
 */
package com.beltevex.ulm2.base.common.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.beltevex.ulm2.base.common.enums.CommonDeviceTypeEnum;
import com.beltevex.ulm2.base.common.enums.UuidStateEnum;

import java.util.List;

/**
 * @description: mybatis-plus条件构造器
 */
public class QueryWrapperUtil {

    public static <T> QueryWrapper<T> getGatewayUuidConditionQuery(String uuid) {
        // Gateways are identified by passing the LAMP_POLE_GATEWAY code as primary_class, giving
        // primary_class = code AND uuid = value.
        return getUuidAndPrimaryClassConditionQuery(uuid, CommonDeviceTypeEnum.LAMP_POLE_GATEWAY.getCode());
    }

    /**
     * The string is matched against the column "id", not "uuid", and rows must also carry the
     * ENABLED code in is_enable.
     */
    public static <T> QueryWrapper<T> getEnableUuidQuery(String uuid) {
        QueryWrapper<T> query = Wrappers.query();
        query.eq("id", uuid);
        query.eq("is_enable", UuidStateEnum.ENABLED.getCode());
        return query;
    }

    public static <T> QueryWrapper<T> getDeviceIdConditionQuery(Long deviceId) {
        // A null deviceId is still bound as a parameter, and in SQL "device_id = NULL" matches no
        // row.
        QueryWrapper<T> query = Wrappers.query();
        query.eq("device_id", deviceId);
        return query;
    }

    public static <T> QueryWrapper<T> getPrimaryClassConditionQuery(Integer primaryClass) {
        QueryWrapper<T> query = Wrappers.query();
        query.eq("primary_class", primaryClass);
        return query;
    }

    public static <T> QueryWrapper<T> getGroupIdConditionQuery(Long groupId) {
        QueryWrapper<T> query = Wrappers.query();
        query.eq("group_id", groupId);
        return query;
    }

    public static <T> QueryWrapper<T> getStrategyIdConditionQuery(Long strategyId) {
        QueryWrapper<T> query = Wrappers.query();
        query.eq("strategy_id", strategyId);
        return query;
    }

    /**
     * Both conditions must hold; the order in which they are added only changes the SQL text, not
     * the result.
     */
    public static <T> QueryWrapper<T> getUuidAndPrimaryClassConditionQuery(String uuid, Integer primaryClass) {
        QueryWrapper<T> query = Wrappers.query();
        query.eq("primary_class", primaryClass);
        query.eq("uuid", uuid);
        return query;
    }

    public static <T> QueryWrapper<T> getPoleIdAndPrimaryClassConditionQuery(Long poleId, Integer primaryClass) {
        QueryWrapper<T> query = Wrappers.query();
        query.eq("primary_class", primaryClass);
        query.eq("pole_id", poleId);
        return query;
    }

    /**
     * Both the lamp-pole gateway id and the light gateway id must match.
     */
    public static <T> QueryWrapper<T> getGatewayAndLightGatewayConditionQuery(Long gatewayId, Long lightGatewayId) {
        QueryWrapper<T> query = Wrappers.query();
        query.eq("lamppole_gateway_id", gatewayId);
        query.eq("light_gateway_id", lightGatewayId);
        return query;
    }

    public static <T> QueryWrapper<T> getGatewayConditionQuery(Long gatewayId) {
        QueryWrapper<T> query = Wrappers.query();
        query.eq("lamppole_gateway_id", gatewayId);
        return query;
    }

    public static <T> QueryWrapper<T> getOperateLogIdConditionQuery(Long operateLogId) {
        QueryWrapper<T> query = Wrappers.query();
        query.eq("operate_log_id", operateLogId);
        return query;
    }

    /**
     * domain_id must be one of the given ids and primary_class must equal the given value.
     */
    public static <T> QueryWrapper<T> getDomainIdsAndPrimaryClassQuery(List<Long> domainIds, Integer primaryClass) {
        QueryWrapper<T> query = Wrappers.query();
        query.in("domain_id", domainIds);
        query.eq("primary_class", primaryClass);
        return query;
    }

    /**
     * Matches rows whose parent_id equals the given value, with the same single-equality shape as
     * the other id lookups.
     */
    public static <T> QueryWrapper<T> getParentIdConditionQuery(Long parentId) {
        QueryWrapper<T> query = Wrappers.query();
        query.eq("parent_id", parentId);
        return query;
    }

}
