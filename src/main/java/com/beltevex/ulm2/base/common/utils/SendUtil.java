/*
 * Builds a lamp-control command and posts it through ControlUtil.doPost, returning that call's
 * string result. lampControl drops colour-temperature commands, tags each command with a random
 * 8-digit sequence number, clamps the value according to the switch type, and picks the route
 * address from the connect type.
 */
package com.beltevex.ulm2.base.common.utils;

import com.beltevex.ulm2.base.common.enums.ConnectType;
import com.beltevex.ulm2.base.common.enums.DeviceOperateTypeEnum;
import com.beltevex.ulm2.base.common.enums.RooterEnum;
import com.beltevex.ulm2.base.common.enums.SwitchLimit;
import com.beltevex.ulm2.base.common.enums.SwitchValue;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class SendUtil {
    /**
     * 灯控制
     *
     * @param connectType 设备标识类型
     * @param connectValue 设备标识
     * @param switchType 控制类型
     * @param switchValue 控制的值
     */
    public static String lampControl(ConnectType connectType, String connectValue,
            int switchType, int switchValue) {
        // A command of colour-temperature type returns an empty string, and no request is sent.
        if(DeviceOperateTypeEnum.COLOR_TEMPERATURE.getCode().equals(switchType)){
            return "";
        }
        String address = "";
        // The map holds four entries: cmdSeq, mode, the device identifier and value.
        Map<String, Object> objectMap = new HashMap<>(4);
        objectMap.put("cmdSeq", simpleGeneral(8));
        objectMap.put("mode", switchType);
        // The key name comes from connectType.value(), so the identifier field in the payload
        // differs by connect type.
        objectMap.put(connectType.value(), connectValue);
        switch (switchType) {
            // On/off commands accept only the On or Off value; anything else becomes On.
            case 0:
                switchValue =
                        switchValue == SwitchValue.On.value() || switchValue == SwitchValue.Off
                                .value()
                                ? switchValue
                                : SwitchValue.On.value();
                break;
            // Values outside [Min, Max] are replaced by Max rather than by the nearest bound.
            case 1:
                switchValue =
                        switchValue >= SwitchLimit.Min.value() &&
                                switchValue <= SwitchLimit.Max.value()
                                ? switchValue
                                : SwitchLimit.Max.value();
                break;
            // Every other switch type sends the value 1, whatever was passed in.
            default:
                switchValue = 1;
                break;
        }
        objectMap.put("value", switchValue);
        switch (connectType) {
            case GateWay:
                address = RooterEnum.GateWay.value();
                break;
            // Every connect type other than GateWay is routed to the Node address.
            default:
                address = RooterEnum.Node.value();
                break;
        }
        return ControlUtil.doPost(address, objectMap);
    }

    /**
     * Returns a random decimal string of num digits with no leading zero. The base 10^(num-1) is
     * added to nextInt(9 * base), so num 8 gives a value from 10,000,000 to 99,999,999. num must
     * be at most 9, because 9 * base overflows int from 10 onwards.
     */
    public static String simpleGeneral(int num) {
        String result = "";
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(new byte[128]);
        if (num < 2) {
            // num below 2, including zero or a negative value, returns a single digit from 0 to 9.
            result = String.valueOf(secureRandom.nextInt(10));
        } else {
            int base = (int) Math.pow(10, num - 1);
            result = String.valueOf(base + secureRandom.nextInt(9 * base));
        }
        return result;
    }
}
