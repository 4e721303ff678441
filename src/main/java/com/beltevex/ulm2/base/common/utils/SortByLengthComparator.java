package com.beltevex.ulm2.base.common.utils;

import java.util.Comparator;

/**
 * 按长度从长到短排序，最长的key排在第一位，其余的key循环异或到它上面
 */
public class SortByLengthComparator implements Comparator<String> {

    @Override
    public int compare(String a, String b) {
        // Longer strings sort first; equal lengths compare as 0, so a stable sort keeps their
        // input order.
        return Integer.compare(b.length(), a.length());
    }
}
