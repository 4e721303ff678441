/*
 * Sends a string to the client as a plain-text download. export resets the response, sets
 * text/plain and a "txt-" attachment name built from the timestamp like the Excel export, then
 * write encodes the string as UTF-8 into the servlet stream.
 */
package com.beltevex.ulm2.base.common.utils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 导出txt文本
 */
public class ExportTextUtils {

    private static final Logger log = LoggerFactory.getLogger(ExportTextUtils.class);

	private static String getFileName() {
		return "txt-" + String.valueOf(System.currentTimeMillis()).substring(4, 13) + ".txt";
	}

	private static String getHead() {
		return "attachment; filename=\"" + getFileName() + "\"";
	}

	public static void export(String data, HttpServletResponse response) throws Exception {
		response.reset();
		response.setContentType("text/plain");
		response.setHeader("Content-disposition", getHead());
		try (OutputStream outputStream = response.getOutputStream()) {
		    write(outputStream, data);
		}
	}

	private static void write(OutputStream outputStream, String data) {
	    try (BufferedOutputStream buff = new BufferedOutputStream(outputStream)) {
	        // Closing the buffered wrapper also flushes and closes the servlet stream; an
	        // IOException is only logged, so export still returns normally, and a null data string
	        // throws NullPointerException here.
	        buff.write(data.getBytes("UTF-8"));
	    } catch (IOException e) {
	        log.error("导出文件失败：{}", e);
	    }
	}
}
