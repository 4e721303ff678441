/*
 * Holds the page number and page size for a paged query; Bean Validation requires both, and
 * Swagger documents them for the API.
 */
package com.beltevex.ulm2.base.common.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PageDTO implements Serializable {
  /**
   * The no-argument constructor lets JSON or form binding create the object before filling its
   * fields through the Lombok setters.
   */
  public PageDTO() {
    super();
  }

  /**
   * No range check is done here, so null, zero or negative values are stored as given; only a null
   * is caught, and only when validation runs.
   */
  public PageDTO(Integer curPage, Integer pageSize) {
    this.curPage = curPage;
    this.pageSize = pageSize;
  }

  /** 页数 */
  @NotNull(message = "页数不能为空")
  @ApiModelProperty("页数")
  private Integer curPage;

  /** 条数 */
  @NotNull(message = "条数不能为空")
  @ApiModelProperty("条数")
  private Integer pageSize;
}
