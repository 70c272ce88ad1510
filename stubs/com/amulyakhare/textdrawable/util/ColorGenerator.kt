// Stand-in for the letter-avatar library's colour picker
// (com.amulyakhare.textdrawable.util.ColorGenerator), which no package registry serves. MATERIAL
// maps any key to one of a fixed set of Material palette colours, always the same one for equal keys.
package com.amulyakhare.textdrawable.util

class ColorGenerator private constructor(private val colors: List<Int>) {

    fun getColor(key: Any?): Int = colors[Math.floorMod(key.hashCode(), colors.size)]

    companion object {
        @JvmField
        val MATERIAL = ColorGenerator(
            listOf(
                0xFFEF5350, // red 400
                0xFFEC407A, // pink 400
                0xFFAB47BC, // purple 400
                0xFF7E57C2, // deep purple 400
                0xFF5C6BC0, // indigo 400
                0xFF42A5F5, // blue 400
                0xFF29B6F6, // light blue 400
                0xFF26C6DA, // cyan 400
                0xFF26A69A, // teal 400
                0xFF66BB6A, // green 400
                0xFF9CCC65, // light green 400
                0xFFFFA726, // orange 400
                0xFFFF7043, // deep orange 400
                0xFF8D6E63, // brown 400
                0xFF78909C  // blue grey 400
            ).map { it.toInt() }
        )
    }
}
