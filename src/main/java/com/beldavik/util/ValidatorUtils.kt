package com.beldavik.util

import kotlin.math.sign

object ValidatorUtils {
    /**
     * Compares string versions (v1, v2).
     * @param str1 a string of ordinal numbers separated by decimal points.
     * @param str2 a string of ordinal numbers separated by decimal points.
     * @return The result is a negative integer if str1 is *before* str2,
     * positive integer if str1 is *after* str2,
     * or zero if they are equal.
     */
    fun versionCompare(str1: String, str2: String): Int {
        // Trailing empty pieces are dropped, so "1.2." equals "1.2" and an empty string yields no
        // segments.
        val vals1 = str1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val vals2 = str2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // If one version is a prefix of the other, the longer counts as later: "1.2" comes before
        // "1.2.0".
        var i = 0
        // set index to first non-equal ordinal or length of shortest version string
        while (i < vals1.size && i < vals2.size && vals1[i] == vals2[i]) {
            i++
        }
        // compare first non-equal ordinal number
        return if (i < vals1.size && i < vals2.size) {
            // Only the first differing segment is parsed. "1.10" against "1.9" compares 10 with 9
            // and returns 1, and a non-numeric segment here throws NumberFormatException.
            vals1[i].toInt().compareTo(vals2[i].toInt()).sign
        } else {
            (vals1.size - vals2.size).sign
        }
    }
}
