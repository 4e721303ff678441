/*
 * Carries one project-administrator record: the user and project it links, four device-permission
 * flags, three notification flags, the manager flag, the creator and the creation time, on top of
 * what EsDTO holds. When fastjson parses this object, createTime is read through
 * CanalDateDeserializer instead of fastjson's default LocalDateTime handling. Lombok generates no
 * getter, setter or toString for the fields below, because these are written out by hand. @Data
 * still supplies equals and hashCode, and with callSuper = false they compare only the fields
 * declared here, so two records that differ only in EsDTO fields are equal.
 */
package com.beltevex.ulm2.base.common.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.beltevex.ulm2.base.common.utils.CanalDateDeserializer;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class QueryProjectAdminDTO extends EsDTO {
  /** 记录ID */
  private Long id;

  /** 用户名称 */
  private String name;

  /**
   * 查询设备权限.
   */
  private Integer queryDevice;

  /**
   * 新增设备权限.
   */
  private Integer addDevice;

  /**
   * 更新设备权限.
   */
  private Integer updateDevice;

  /**
   * 删除设备权限.
   */
  private Integer deleteDevice;

  /**
   * 消息提醒 1是 2不是 .
   */
  private Integer isReceiveMessages;

  /**
   * 电话语音推送 1是 2不是 .
   */
  private Integer isReceiveVoice;

  /**
   * 邮箱通知 1是 2不是 .
   */
  private Integer isReceiveNotice;

  /**
   * 描述.
   */
  private String description;

  /**
   * 创建人.
   */
  private Long creatorBy;

  /** 项目ID */
  private Long projectId;

  /** 用户ID */
  private Long userId;

  /** 是否是项目创建人（管理员） 1是 2不是 */
  private Integer isManager;

  /** 创建时间 */
  @JSONField(deserializeUsing = CanalDateDeserializer.class)
  private LocalDateTime createTime;

  /**
   * Because these getters already exist, Lombok generates none of its own, so any change to a
   * field's type must also be made here by hand.
   */
  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Integer getQueryDevice() {
    return queryDevice;
  }

  public Integer getAddDevice() {
    return addDevice;
  }

  public Integer getUpdateDevice() {
    return updateDevice;
  }

  public Integer getDeleteDevice() {
    return deleteDevice;
  }

  /**
   * The field is an Integer, not a boolean, so the getter keeps the full name and the bean
   * property stays isReceiveMessages.
   */
  public Integer getIsReceiveMessages() {
    return isReceiveMessages;
  }

  public Integer getIsReceiveVoice() {
    return isReceiveVoice;
  }

  public Integer getIsReceiveNotice() {
    return isReceiveNotice;
  }

  public String getDescription() {
    return description;
  }

  public Long getCreatorBy() {
    return creatorBy;
  }

  public Long getProjectId() {
    return projectId;
  }

  public Long getUserId() {
    return userId;
  }

  public Integer getIsManager() {
    return isManager;
  }

  public LocalDateTime getCreateTime() {
    return createTime;
  }

  public QueryProjectAdminDTO setId(Long id) {
    this.id = id;
    return this;
  }

  public QueryProjectAdminDTO setName(String name) {
    this.name = name;
    return this;
  }

  public QueryProjectAdminDTO setQueryDevice(Integer queryDevice) {
    this.queryDevice = queryDevice;
    return this;
  }

  public QueryProjectAdminDTO setAddDevice(Integer addDevice) {
    this.addDevice = addDevice;
    return this;
  }

  public QueryProjectAdminDTO setUpdateDevice(Integer updateDevice) {
    this.updateDevice = updateDevice;
    return this;
  }

  public QueryProjectAdminDTO setDeleteDevice(Integer deleteDevice) {
    this.deleteDevice = deleteDevice;
    return this;
  }

  public QueryProjectAdminDTO setIsReceiveMessages(Integer isReceiveMessages) {
    this.isReceiveMessages = isReceiveMessages;
    return this;
  }

  public QueryProjectAdminDTO setIsReceiveVoice(Integer isReceiveVoice) {
    this.isReceiveVoice = isReceiveVoice;
    return this;
  }

  public QueryProjectAdminDTO setIsReceiveNotice(Integer isReceiveNotice) {
    this.isReceiveNotice = isReceiveNotice;
    return this;
  }

  public QueryProjectAdminDTO setDescription(String description) {
    this.description = description;
    return this;
  }

  public QueryProjectAdminDTO setCreatorBy(Long creatorBy) {
    this.creatorBy = creatorBy;
    return this;
  }

  public QueryProjectAdminDTO setProjectId(Long projectId) {
    this.projectId = projectId;
    return this;
  }

  public QueryProjectAdminDTO setUserId(Long userId) {
    this.userId = userId;
    return this;
  }

  public QueryProjectAdminDTO setIsManager(Integer isManager) {
    this.isManager = isManager;
    return this;
  }

  /**
   * A value set here skips CanalDateDeserializer, since that deserializer runs only when fastjson
   * fills this field from JSON.
   */
  public QueryProjectAdminDTO setCreateTime(LocalDateTime createTime) {
    this.createTime = createTime;
    return this;
  }

  /**
   * Only this class's fields are listed, in declaration order, and EsDTO's fields are left out.
   * String concatenation prints null fields as null, so a record with id 5 and nothing else set
   * starts with "QueryProjectAdminDTO(id=5, name=null, queryDevice=null".
   */
  @Override
  public String toString() {
    return "QueryProjectAdminDTO(id="
        + this.getId()
        + ", name="
        + this.getName()
        + ", queryDevice="
        + this.getQueryDevice()
        + ", addDevice="
        + this.getAddDevice()
        + ", updateDevice="
        + this.getUpdateDevice()
        + ", deleteDevice="
        + this.getDeleteDevice()
        + ", isReceiveMessages="
        + this.getIsReceiveMessages()
        + ", isReceiveVoice="
        + this.getIsReceiveVoice()
        + ", isReceiveNotice="
        + this.getIsReceiveNotice()
        + ", description="
        + this.getDescription()
        + ", creatorBy="
        + this.getCreatorBy()
        + ", projectId="
        + this.getProjectId()
        + ", userId="
        + this.getUserId()
        + ", isManager="
        + this.getIsManager()
        + ", createTime="
        + this.getCreateTime()
        + ")";
  }
}
