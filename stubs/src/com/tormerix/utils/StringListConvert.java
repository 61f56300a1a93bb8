package com.tormerix.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tormerix SDK's StringListConvert (not served): turns a list into one string
 * and back. Each item is written as its text followed by ';', with '\' and ';' escaped by '\'.
 */
public class StringListConvert {

    public static String ListToString(List<Object> list) {
        StringBuilder sb = new StringBuilder();
        for (Object item : list) {
            String text = String.valueOf(item);
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (c == '\\' || c == ';') {
                    sb.append('\\');
                }
                sb.append(c);
            }
            sb.append(';');
        }
        return sb.toString();
    }

    public static List<Object> StringToList(String text) {
        List<Object> list = new ArrayList<>();
        StringBuilder item = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                item.append(text.charAt(++i));
            } else if (c == ';') {
                list.add(item.toString());
                item.setLength(0);
            } else {
                item.append(c);
            }
        }
        return list;
    }
}
