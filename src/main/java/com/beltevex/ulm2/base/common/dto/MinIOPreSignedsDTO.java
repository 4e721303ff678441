/*
 * Request body carrying several stored object names; validation rejects a null list but accepts an
 * empty one.
 */
package com.beltevex.ulm2.base.common.dto;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class MinIOPreSignedsDTO {
  /** 存储对象 */
  @NotNull(message = "存储对象不能为空")
  private List<String> objectNameList;
}
