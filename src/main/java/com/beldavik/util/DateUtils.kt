package com.beldavik.util

import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.AppDatabase

import java.util.Calendar
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

object DateUtils {

    val ISODateTime: DateTimeFormatter get() = ISODateTimeFormat.dateTime().withLocale(Locale.getDefault())

    val dateTimeFullStandardFormat: DateTimeFormatter get() = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withLocale(Locale.getDefault())

    val dateFullStandardFormat: DateTimeFormatter get() = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.getDefault())

    val dateStandardFormat: DateTimeFormatter get() = DateTimeFormat.forPattern("dd/MM").withLocale(Locale.getDefault())

    val timeStandardFormat: DateTimeFormatter get() = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.getDefault())

    val monthDayStandardFormat: DateTimeFormatter get() = DateTimeFormat.forPattern("dd").withLocale(Locale.getDefault())

    val monthStandardFormat: DateTimeFormatter get() = DateTimeFormat.forPattern("MMM").withLocale(Locale.getDefault())

    val weekDayStandardFormat: DateTimeFormatter get() = DateTimeFormat.forPattern("EEE").withLocale(Locale.getDefault())

    fun getWeekDayFullStandardFormat(): DateTimeFormatter = DateTimeFormat.forPattern("EEEEE").withLocale(Locale.getDefault())

    /**
     * Values run 0=Sunday to 6=Saturday, and the list must be sorted ascending so that Sunday is
     * at index 0. The caller's list is modified in place. For example, [0, 1, 3] prints "Monday,
     * Wednesday, Sunday" when weeks start on Monday.
     */
    fun getWeekDays(weekDays: MutableList<Int>): String {
        val weekDayNames = mutableListOf<String>()
        // Si la semana empieza el lunes...
        if (Calendar.getInstance().firstDayOfWeek == Calendar.MONDAY) {
            if (weekDays.contains(0)) {  // Si contiene el Domingo ...
                weekDays.removeAt(0)
                weekDays.add(0) // Situarlo al final
            }
        }
        for (i in weekDays) {
            // Obtener nombre del día
            val weekDay = Calendar.getInstance()
            // Calendar.SUNDAY is 1, hence the i + 1. Only the weekday name is used, so the week
            // the date falls in doesn't matter.
            weekDay.set(Calendar.DAY_OF_WEEK, i + 1)
            weekDayNames.add(getWeekDayFullStandardFormat().print(weekDay.time.toDateTime()))
        }

        return weekDayNames.joinToString(", ")
    }

    /**
     * A null id, an entity without a zone, or an IllegalStateException all give the default zone,
     * because DateTimeZone.forID(null) returns the default.
     */
    fun getDateTimeZone(branchBuildingId: String?): DateTimeZone {
        var timeZone: String?
        try {
            timeZone = branchBuildingId?.let {
                val branchBuildingDao = AppDatabase.getInstance().branchBuildingDao()
                val branchBuildingEntity = branchBuildingDao.getSync(it)
                branchBuildingEntity?.timeZone
            }
            return DateTimeZone.forID(timeZone)
        } catch (e: IllegalStateException) {
            return DateTimeZone.getDefault()
        }
    }

    /**
     * Convertir fecha a texto corto, en formato de usuario
     *
     * @param   branchBuildingId    Centro cuya zona horaria se usa para saber si la fecha es hoy
     * @param   startDate           Fecha de partida
     *
     * @return  Lista con el día del mes, el día de la semana abreviado y el mes abreviado.
     *          Si la fecha es hoy, el primer elemento es el texto de hoy en mayúsculas y los
     *          otros dos están vacíos.
     */
    fun getShortUserFriendlyDate(branchBuildingId: String?, startDate: DateTime): List<String> {
        return try {
            // Compares the calendar date of startDate with today's date in the centre's
            // zone.
            val isToday = startDate.toLocalDate() == DateTime(getDateTimeZone(branchBuildingId = branchBuildingId)).toLocalDate()

            listOf(
                    if (isToday) Timp.context.getString(R.string.global_today).uppercase(Locale.getDefault())
                    else startDate.dayOfMonth().getAsShortText(Locale.getDefault()),
                    if (isToday) ""
                    else weekDayStandardFormat.print(startDate).replace(".", ""),
                    if (isToday) ""
                    else monthStandardFormat.print(startDate).replace(".", "")
            )
        } catch (e: NullPointerException) {
            // Keeps three elements so callers can always read positions 0 to 2.
            listOf("", "", "")
        }
    }

    /**
     * With no centre, "today" is judged in the default zone.
     */
    fun getShortUserFriendlyDate(date: DateTime): List<String> = this.getShortUserFriendlyDate(
            null,
            date
    )

    fun getShortTimeBy(date: DateTime?): String {
        if (date == null) return ""

        // This is a rolling 24 hours, not the calendar day. A date 23 hours ago shows its time
        // even if it was yesterday.
        val yesterday = DateTime.now().minusHours(24)
        val dateToShow = date

        val formatter =
                if (yesterday.isBefore(dateToShow)) DateTimeFormat.shortTime()
                else DateTimeFormat.shortDate().withLocale(Locale.getDefault())

        return formatter.print(dateToShow)
    }

    fun getLongDateBy(date: DateTime?): String {
        if (date == null) return ""

        return DateTimeFormat.mediumDateTime().withLocale(Locale.getDefault()).print(date)
    }

}
