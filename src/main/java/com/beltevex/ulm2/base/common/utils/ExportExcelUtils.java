/*
 * Streams a list of objects to the client as a legacy .xls download. export resets the HTTP
 * response, sets the Excel content type and an attachment header with a time-based file name, then
 * writes the workbook that getHSSFWorkbook builds in memory. The LinkedHashMap maps field names to
 * column titles, and its iteration order fixes the column order. Titles go in row 0 and each list
 * element becomes one row below them, with every cell value read by reflection through
 * getFieldValueByName.
 */
package com.beltevex.ulm2.base.common.utils;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ReflectionUtils;

/**
 * 导出Excel
 */
public class ExportExcelUtils {
	private static final Logger log = LoggerFactory.getLogger(ExportExcelUtils.class);

	private static String getFileName() {
		// substring(4, 13) drops the first four digits of the 13-digit millisecond timestamp and
		// keeps the last nine, so 1700000000123 yields "Excel-000000123.xls"; two exports in the
		// same millisecond get the same name.
		return "Excel-" + String.valueOf(System.currentTimeMillis()).substring(4, 13) + ".xls";
	}

	private static String getHead() {
		return "attachment; filename=\"" + getFileName() + "\"";
	}

	public static <T> void export(List<T> data, LinkedHashMap<String, String> dataTitle, HttpServletResponse response) throws Exception {
		// reset discards headers and buffered output set earlier, so only the attachment headers
		// below apply; on an already committed response the servlet API throws
		// IllegalStateException instead.
		response.reset();
		response.setContentType("application/vnd.ms-excel");
		response.setHeader("Content-disposition", getHead());
		// The workbook is fully built before the first byte is written, and try-with-resources
		// closes the servlet stream afterwards.
		try (OutputStream outputStream = response.getOutputStream()) {
			getHSSFWorkbook(data, dataTitle).write(outputStream);
		}
	}

	/**
	 * Each call creates a new font in the workbook; only title cells use it.
	 */
	private static HSSFFont getHSSFFont(HSSFWorkbook hssfWorkbook) {
		HSSFFont font = hssfWorkbook.createFont();
		//设置字体名称
		font.setFontName("仿宋_GB2312");
		//字体是否加粗
		font.setBold(true);
		//设置字体大小
		font.setFontHeightInPoints((short) 13);
		return font;
	}

	private static HSSFCellStyle getAlignCenterCellStyle(HSSFWorkbook wb) {
		HSSFCellStyle style = wb.createCellStyle();
		//水平居中对齐
		style.setAlignment(HorizontalAlignment.CENTER);
		return style;
	}

	private static HSSFCellStyle getContentHSSFCellStyle(HSSFWorkbook wb) {
		return getAlignCenterCellStyle(wb);
	}

	private static HSSFCellStyle getTitleHSSFCellStyle(HSSFWorkbook wb) {
		HSSFCellStyle style = getAlignCenterCellStyle(wb);
		style.setFont(getHSSFFont(wb));
		style.setWrapText(true);
		//设置前景色为灰色
		style.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
		//用固体前景色填充
		style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		//设置背景色为绿色
		style.setFillBackgroundColor(IndexedColors.GREEN.index);
		return style;
	}

	/**
	 * 利用反射递归获取字段
	 * @param fieldName
	 * @param clazz
	 * @return
	 */
	private static Field getFieldByName(String fieldName, Class<?> clazz) {
		// Declared fields of any visibility are searched first, so a subclass field hides a
		// superclass field of the same name; recursion stops before Object and ends with null when
		// nothing matches.
		for (Field field : clazz.getDeclaredFields()) {
			if (field.getName().equals(fieldName)) {
				return field;
			}
		}

		if ((clazz.getSuperclass() != null) && (clazz.getSuperclass() != Object.class)) {
			return getFieldByName(fieldName, clazz.getSuperclass());
		}
		return null;
	}

	/**
	 * A missing field raises a checked Exception naming the class, makeAccessible allows private
	 * fields to be read, and a null object fails with NullPointerException at getClass.
	 */
	public static Object getFieldValueByName(String fieldName, Object object) throws Exception {
		Field field = getFieldByName(fieldName, object.getClass());
		if (field == null) {
			throw new Exception(object.getClass().getSimpleName() + "类不存在字段名 " + fieldName);
		}
		ReflectionUtils.makeAccessible(field);
		return field.get(object);
	}

	private static <T> HSSFWorkbook getHSSFWorkbook(List<T> data, LinkedHashMap<String, String> dataTitle){
		//创建工作区
		HSSFWorkbook wb = new HSSFWorkbook();
		//创建工作表
		HSSFSheet sheet = wb.createSheet();
		// 将dataTitle转数组
		String[] enFields = new String[dataTitle.size()];
		// Keys and titles are copied into parallel arrays so column index j maps to the same field
		// and title.
		String[] cnFields = new String[dataTitle.size()];
		int count = 0;
		for(Map.Entry<String, String> entry : dataTitle.entrySet()){
			enFields[count] = entry.getKey();
			cnFields[count] = entry.getValue();
			count++;
		}

		//创建行对象
		HSSFRow row = sheet.createRow(0);

		//添加标题
		for(int i = 0; i < cnFields.length; i++) {
			//设置列宽，单位1/256个字符 5000/256=19字宽
			sheet.setColumnWidth(i, 5000);
			// Every title cell receives a newly created style, and with it a new font.
			HSSFCell cell = row.createCell(i);
			cell.setCellValue(cnFields[i]);
			cell.setCellStyle(getTitleHSSFCellStyle(wb));
		}

		//设置样式
		HSSFCellStyle style = getContentHSSFCellStyle(wb);

		//追加数据
		Stream.iterate(0, i -> i + 1).limit(data.size()).forEach(index -> {
			//创建行对象
			HSSFRow contentRow = sheet.createRow(index + 1);
			//获取数据
			T item = data.get(index);
			// Data rows start at index + 1 because row 0 holds the titles; column j reads the
			// field named by enFields[j].
			for(int j = 0; j < dataTitle.size(); j++) {
				try {
					Object objValue = getFieldValueByName(enFields[j], item);
					// Null fields become empty cells; every other value is written as its toString
					// text, so numbers are stored as strings.
					String fieldValue = objValue == null ? "" : objValue.toString();
					//创建单元格
					HSSFCell contentCell = contentRow.createCell(j);
					contentCell.setCellStyle(style);
					contentCell.setCellValue(fieldValue);
				} catch (Exception e) {
					// Lookup errors are logged and skipped before the cell is created, so that
					// column stays blank in this row and the export continues.
					log.info("导出excel出错", e);
				}
			}
		});

		return wb;
	}
}
