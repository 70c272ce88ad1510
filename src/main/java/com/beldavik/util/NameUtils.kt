/*
 * Formats a name and surname as text; the two short formats rewrite only the surname, then reuse
 * the FULL join, which skips nulls and puts spaces between the rest.
 */
package com.beldavik.util

import com.beldavik.model.helper.Person
import java.util.Locale

object NameUtils {

    enum class Type {
        FULL, FULL_SHORT, INITIALS
    }

    fun getName(person: Person, type: Type) = getName(person.name, person.surname, type)

    fun getName(name: String?, surname: String?, type: Type?): String {
        return when (type ?: return "") {
            Type.FULL -> listOfNotNull(name, surname).joinToString(" ")
            Type.FULL_SHORT -> {
                // Keeps only the first surname word, so for surname "Ab Cd", FULL_SHORT gives the
                // name plus "Ab".
                val newSurname = surname?.split(" ")?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.firstOrNull()
                getName(name, newSurname, Type.FULL)
            }
            Type.INITIALS -> {
                // Each word becomes its upper-cased first letter and a dot, so "ab cd" becomes "A.
                // C."; coerceAtMost keeps an empty word from failing.
                val newSurname = surname?.split(" ")?.dropLastWhile { it.isEmpty() }
                    ?.joinToString(" ") {
                        it.subSequence(
                            startIndex = 0,
                            endIndex = it.length.coerceAtMost(maximumValue = 1)
                        ).toString()
                            .uppercase(Locale.getDefault()) + "."
                    }
                getName(name, newSurname, Type.FULL)
            }
        }
    }
}
