/*
 * Combines several keys with byte-wise XOR and prints the result when run from the command line.
 * main sorts the arguments with SortByLengthComparator, and xorAll folds each later key into the
 * first through xor. A result that already looks like standard base64 is returned as it is.
 * Otherwise its bytes are encoded and prefixed with "===", and getBytes recognizes that prefix and
 * decodes back to bytes, so a prefixed output can be passed in again as a key.
 */
package com.beltevex.ulm2.base.common.utils;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 异或计算工具类，规则,异或后的结果，用base64的方式表达出来
 * 多个key的异或算法
 * 先按长度排序，然后依次把后面的key异或到第一个key上
 */
public class XorUtil {
    /**
     * 这个表达本库自已特制的base64
     */
    public static final String MY_BASE64_PREFIX = "===";

    public static void main(String[] args) {
        List<String> childKeys = Arrays.asList(args);
        // Arrays.asList gives a fixed-size list backed by args, which still allows sort.
        childKeys.sort(new SortByLengthComparator());
        System.out.println(xorAll(childKeys));
    }

    private static String xorAll(List<String> childKeys) {
        // A single key only passes through getBase64; no arguments makes get(0) throw
        // IndexOutOfBoundsException.
        String tmp = childKeys.get(0);
        for (int i = 1; i < childKeys.size(); i++) {
            tmp = xor(tmp, childKeys.get(i));
        }
        return getBase64(tmp);
    }

    private static String getBase64(String tmp) {
        // A plain result such as "abcd" passes this check and is returned without the prefix, so
        // getBytes later reads it as text, not as decoded bytes.
        if (isCommonBase64(tmp)) return tmp;
        return MY_BASE64_PREFIX + Base64.getEncoder().encodeToString(tmp.getBytes());
    }

    public static String xor(String a, String b) {
        byte[] data = getBytes(a);
        byte[] keyData = getBytes(b);
        int keyIndex = 0;
        // The output keeps a's length while b repeats cyclically, e.g. bytes [5,6,7] with key
        // [1,2] give [4,4,6]. An empty b with a non-empty a throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < data.length; i++) {
            data[i] ^= keyData[keyIndex];
            keyIndex++;
            if (keyIndex == keyData.length) keyIndex = 0;
        }
        // The bytes are turned back into text with the platform default charset.
        return new String(data);
    }

    private static byte[] getBytes(String str) {
        // replaceAll drops every "===", which standard base64 never contains, so only the prefix
        // is removed.
        if (isMyBase64(str)) return Base64.getDecoder().decode(str.replaceAll(MY_BASE64_PREFIX, ""));
        return str.getBytes();
    }

    /**
     * 判断是否是本库自已使用的base64
     */
    private static boolean isMyBase64(String str) {
        return str.startsWith(MY_BASE64_PREFIX);
    }

    /**
     * 检测字符串是否符合base64格式
     */
    private static boolean isCommonBase64(String str) {
        // The whole string must be groups of four base64 characters, the last optionally padded
        // with one or two '='; the empty string does not match.
        String base64Pattern = "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$";
        return Pattern.matches(base64Pattern, str);
    }
}
