/*
 * Serializable holder carrying only a search-index document id, with no business fields, through
 * chained Lombok setters.
 */
package com.beltevex.ulm2.base.common.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * ES 不带业务属性的类
 *
 */
@Data
@Accessors(chain = true)
public class EsDTO implements Serializable {

    private static final long serialVersionUID = -7940044135041898954L;

    private String esId;
}
