/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.beltevex.ulm2.base.common.service;

public interface IEnumsService {
}
