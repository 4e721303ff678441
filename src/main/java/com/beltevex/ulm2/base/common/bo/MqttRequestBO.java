/*
 * Serializable holder for the identifiers, interface code, class and publish topic of one request,
 * with every field a nullable wrapper or string.
 */
package com.beltevex.ulm2.base.common.bo;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Lombok generates accessors, equals, hashCode and toString, and chained setters return this.
 */
@Data
@Accessors(chain = true)
public class MqttRequestBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long requestId;
    private String gatewayUuid;
    private String deviceUuid;
    private String interfaceName;
    private Integer interfaceCode;
    private Integer primaryClass;
    private String lightGatewayUuid;
    private String publishTopic;
    private String subDeviceUuid;

}
