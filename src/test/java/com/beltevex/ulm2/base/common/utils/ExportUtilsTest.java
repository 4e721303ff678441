/*
 * Checks the two download helpers against a mock servlet response. The Excel export writes a title
 * row, then one row per bean in the order of the titles map; the text export writes its string
 * unchanged as an attachment.
 */
package com.beltevex.ulm2.base.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beltevex.ulm2.base.common.dto.PageDTO;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

class ExportUtilsTest {

    @Test
    void excelHoldsTheTitlesAndTheRowsInColumnOrder() throws Exception {
        // LinkedHashMap keeps insertion order, which sets the column order; the key missing names
        // no property of PageDTO.
        LinkedHashMap<String, String> titles = new LinkedHashMap<>();
        titles.put("pageSize", "条数");
        titles.put("missing", "缺失");
        titles.put("curPage", "页数");
        MockHttpServletResponse response = new MockHttpServletResponse();
        // A header set beforehand must be gone after export, so the export resets the response
        // before writing.
        response.setHeader("X-Stale", "yes");
        ExportExcelUtils.export(Arrays.asList(new PageDTO(1, 20), new PageDTO(2, null)), titles, response);

        assertEquals("application/vnd.ms-excel", response.getContentType());
        assertNull(response.getHeader("X-Stale"));
        // The file name must be Excel- followed by nine digits and .xls.
        assertTrue(response.getHeader("Content-disposition").matches("attachment; filename=\"Excel-\\d{9}\\.xls\""));
        try (HSSFWorkbook workbook = new HSSFWorkbook(new ByteArrayInputStream(response.getContentAsByteArray()))) {
            HSSFSheet sheet = workbook.getSheetAt(0);
            // The title row plus two bean rows.
            assertEquals(3, sheet.getPhysicalNumberOfRows());
            assertEquals("条数|缺失|页数", sheet.getRow(0).getCell(0) + "|" + sheet.getRow(0).getCell(1) + "|" + sheet.getRow(0).getCell(2));
            // Values are written as strings. A key with no matching property leaves its cell
            // absent, and a null value becomes an empty string, as pageSize does in the second
            // row.
            assertEquals("20", sheet.getRow(1).getCell(0).getStringCellValue());
            assertNull(sheet.getRow(1).getCell(1));
            assertEquals("1", sheet.getRow(1).getCell(2).getStringCellValue());
            assertEquals("", sheet.getRow(2).getCell(0).getStringCellValue());
            assertEquals("2", sheet.getRow(2).getCell(2).getStringCellValue());
        }
    }

    @Test
    void textIsWrittenAsAnAttachment() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        ExportTextUtils.export("路灯 1\n路灯 2", response);
        assertEquals("text/plain", response.getContentType());
        // Same naming rule as the Excel export, with a txt- prefix.
        assertTrue(response.getHeader("Content-disposition").matches("attachment; filename=\"txt-\\d{9}\\.txt\""));
        // The body must be UTF-8, since the expected text is read back as UTF-8 and contains
        // Chinese characters.
        assertEquals("路灯 1\n路灯 2", response.getContentAsString(StandardCharsets.UTF_8));
    }
}
