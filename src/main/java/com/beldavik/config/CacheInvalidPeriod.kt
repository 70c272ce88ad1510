/*
 * Cache lifetimes in seconds, written as hex literals that nothing shown here reads.
 */
package com.beldavik.config

object CacheInvalidPeriod {

    const val inmediate = 0x0A // 10 segundos
    const val shortTime = 0x3C // 1 minuto
    const val mediumTime = 0x12C // 5 minutos
    const val longTime = 0x258 // 10 minutos

}
