/*
 * Checks the display lookups of several device enums, each mapping a code to a DeviceStateDTO of
 * state, name, colour and background, with either a fallback entry or null for unknown codes. It
 * also covers signal strength banding, code-to-name lookups and how operation values are shown.
 */
package com.beltevex.ulm2.base.common.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.beltevex.ulm2.base.common.dto.DeviceStateDTO;

import org.junit.jupiter.api.Test;

class DeviceEnumsTest {

    @Test
    void deviceStatesDisplayWithTheirColoursAndFallBacks() {
        assertEquals(new DeviceStateDTO(3, "故障", "#FFA000", "#FFBB490D"), DeviceStateEnum.getDeviceStateDTO(3));
        // DeviceStateEnum falls back to the state-2 entry for an unknown code such as 42, and null
        // gives the entry named 离线.
        assertEquals(DeviceStateEnum.getDeviceStateDTO(2), DeviceStateEnum.getDeviceStateDTO(42));
        assertEquals("离线", DeviceStateEnum.getDeviceStateDTO(null).getName());

        assertEquals("#2CBF1D", DeviceCommunicateStateEnum.getDeviceStateDTO(1).getColor());
        // The communication, severity and signal enums give null for unknown codes instead of a
        // fallback, so callers must check for null.
        assertNull(DeviceCommunicateStateEnum.getDeviceStateDTO(2));

        assertEquals(new DeviceStateDTO(1, "极度危险", "#FE3920", null), SeverityLevelEnum.getDeviceStateDTO(1));
        assertNull(SeverityLevelEnum.getDeviceStateDTO(9));

        assertEquals("中", DeviceSignalEnum.getDeviceStateDTO(2).getName());
        assertNull(DeviceSignalEnum.getDeviceStateDTO(7));
    }

    @Test
    void signalBandsSplitAtTheirEdges() {
        // Each pair sits on a band edge: 0 and below give state 0, 1 to 15 give 1, 16 to 22 give
        // 2, and 23 gives 3.
        int[][] signalToState = {{-1, 0}, {0, 0}, {1, 1}, {15, 1}, {16, 2}, {22, 2}, {23, 3}};
        for (int[] pair : signalToState) {
            assertEquals(pair[1], DeviceSignalEnum.getDeviceStateBySignal(pair[0]).getState(), "signal " + pair[0]);
        }
        DeviceStateDTO none = DeviceSignalEnum.getDeviceStateBySignal(null);
        // A null signal yields state 0 with an empty background string, unlike the null background
        // of severity entries.
        assertEquals(new DeviceStateDTO(0, "--", "#A2A2A2", ""), none);
    }

    @Test
    void codesLookUpNamesAndUnknownCodesFallBack() {
        assertEquals("PLC集中控制器", CommonDeviceTypeEnum.getDeviceTypeNameByCode(25));
        // An unknown device type code falls back to the key light.
        assertEquals("light", CommonDeviceTypeEnum.getDeviceKey(999));
        assertEquals("紧急", CommonAlarmLevelEnum.getDeviceTypeNameByCode(4));
        // A null alarm level falls back to HINT.
        assertEquals(CommonAlarmLevelEnum.HINT, CommonAlarmLevelEnum.getAlarmLevelEnumByCode(null));
        assertEquals(CompanyDeviceEnum.HW_CAMERA, CompanyDeviceEnum.getTypeEnumByCode("1"));
        assertEquals(CompanyDeviceEnum.UNKNOWN, CompanyDeviceEnum.getTypeEnumByCode("9"));
        assertEquals("移动侦测告警", HwSdkDataTypeEnum.getDeviceTypeNameByCode(4));
        assertEquals(HwSdkDataTypeEnum.MOBILE_DETECTION_ALARM, HwSdkDataTypeEnum.getAlarmLevelEnumById(100010003));
        // 100010003 matches by id but not by code, so the two lookups search different fields and
        // the code lookup falls back to UNKNOWN.
        assertEquals(HwSdkDataTypeEnum.UNKNOWN, HwSdkDataTypeEnum.getAlarmLevelEnumByCode(100010003));
        assertEquals(SuccessOrFailEnum.SUCCESS, SuccessOrFailEnum.getTypeEnumByCode(1));
        assertEquals(SuccessOrFailEnum.UNKNOWN, SuccessOrFailEnum.getTypeEnumByCode(-1));
    }

    @Test
    void operateValueShowsSwitchAsOnOffAndOthersAsNumbers() {
        assertEquals("开", DeviceOperateTypeEnum.getOperateValue(1, 1));
        assertEquals("关", DeviceOperateTypeEnum.getOperateValue(1, 0));
        assertEquals("80", DeviceOperateTypeEnum.getOperateValue(2, 80));
        // An unknown type 99 with value 1 also gives 开, the same as the switch type, while type 2
        // shows the raw number.
        assertEquals("开", DeviceOperateTypeEnum.getOperateValue(99, 1));
        assertEquals("色温", DeviceOperateTypeEnum.getCodeDescByCode(3));
    }
}
