/*
 * Serializable pair of success and failure counts; both are Integer, so they start as null rather
 * than zero.
 */
package com.beltevex.ulm2.base.common.bo;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ResultStatisticBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer successNum;
    private Integer failNum;

}
