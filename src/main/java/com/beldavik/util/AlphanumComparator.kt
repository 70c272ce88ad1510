/*
 * Orders strings so that runs of digits compare by numeric size while other runs compare as text,
 * e.g. "file2" sorts before "file10". compare walks both strings in step, cuts each into
 * alternating digit and non-digit chunks with getChunk, and stops at the first chunk pair that
 * differs.
 */
package com.beldavik.util

import java.util.Comparator

class AlphanumComparator : Comparator<String> {

    private fun isDigit(ch: Char): Boolean {
        return ch in '0'..'9'
    }

    /**
     * Returns the longest run starting at marker1 whose characters are all digits or all
     * non-digits, matching the kind of the first character; marker1 must be below slength.
     */
    private fun getChunk(s: String, slength: Int, marker1: Int): String {
        var marker: Int = marker1
        val chunk = StringBuilder()
        var c = s[marker]
        chunk.append(c)
        marker++
        if (this.isDigit(c)) {
            while (marker < slength) {
                c = s[marker]
                if (!this.isDigit(c)) {
                    break
                }
                chunk.append(c)
                marker++
            }
        } else {
            while (marker < slength) {
                c = s[marker]
                if (this.isDigit(c)) {
                    break
                }
                chunk.append(c)
                marker++
            }
        }
        return chunk.toString()
    }

    override fun compare(s1: String?, s2: String?): Int {
        var thisMarker: Int
        var thatMarker: Int
        var result: Int
        // If either argument is null, the two values are treated as equal.
        if (s1 == null || s2 == null) {
            return 0
        }
        val thisLength: Int = s1.length
        val thatLength: Int = s2.length

        thisMarker = 0
        thatMarker = 0
        while (thisMarker < thisLength && thatMarker < thatLength) {
            val thisChunk = this.getChunk(s1, thisLength, thisMarker)
            thisMarker += thisChunk.length

            val thatChunk = this.getChunk(s2, thatLength, thatMarker)
            thatMarker += thatChunk.length

            // With "a2" against "a10", the "a" chunks tie, then "2" and "10" differ in length, so
            // the result is 1 - 2 = -1 and "a2" sorts first.
            result = if (isDigit(thisChunk[0]) && isDigit(thatChunk[0])) {
                // Si los dos chunk son de tipo numérico
                if (thisChunk.length == thatChunk.length) {
                    var valorSat: Int = 0
                    var posicion: Int = 0
                    while (posicion < thisChunk.length) {
                        // Digit runs of equal length are ordered by their first differing digit,
                        // and that digit difference is returned.
                        valorSat = (thisChunk[posicion] - thatChunk[posicion])
                        posicion++
                        if (valorSat != 0) {
                            return valorSat
                        }
                    }
                    valorSat
                } else {
                    thisChunk.length - thatChunk.length
                }
            } else {
                thisChunk.compareTo(thatChunk)
            }
            if (result != 0)
                return result
        }
        // When every compared chunk pair ties, the shorter string sorts first.
        return thisLength - thatLength
    }

}
