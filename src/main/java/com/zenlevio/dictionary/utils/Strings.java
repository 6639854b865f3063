/*
 * Provides string helpers; nullToEmpty returns null input as an empty string.
 */
package com.zenlevio.dictionary.utils;

/**
 * String Utils.
 */
public final class Strings {
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
