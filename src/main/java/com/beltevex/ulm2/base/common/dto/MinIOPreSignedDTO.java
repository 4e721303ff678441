/*
 * Request body naming one stored object, which must be non-null when Bean Validation runs.
 */
package com.beltevex.ulm2.base.common.dto;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MinIOPreSignedDTO {
  /** 存储对象 */
  @NotNull(message = "存储对象不能为空")
  private String objectName;
}
