/*
 * Gives each tracked app screen a fixed text label, and lets a label be looked up to get its enum
 * constant back.
 */
package com.beldavik.util

class AnalyticsUtils {

    /**
     * Each constant's key is a distinct human-readable label, and no two constants share one, so a
     * lookup can match at most one constant.
     */
    enum class ScreenName(val key: String) {
        Splash("Splash"),
        Tutorial("Tutorial"),
        Tos("Términos y condiciones"),
        WelcomeLogin("Sesión: Bienvenida"),
        EmailPassLogin("Sesión: email y contraseña"),
        EmailLogin("Sesión: Crear cuenta con email"),
        VerifyLogin("Sesión: Verificar email"),
        PassLogin("Sesión: Crear contraseña"),
        DataLogin("Sesión: Introducir datos"),

        Web("Web"),
        Explorer("Lista de centros"),
        ExplorerFinder("Búsqueda de centros"),
        BranchBuildingList("Lista de centros de organización"),
        BranchBuilding("Centro"),
        CenterItemList("Lista de productos de tienda"),
        CenterItem("Productor de tienda"),
        LeaderboardList("Lista de rankings"),
        Leaderboard("Ranking"),
        CenterStoryList("Lista de publicaciones"),
        CenterStory("Publicación"),
        Service("Servicios"),
        Professional("Profesional"),
        ActivityList("Lista de actividades"),
        Schedule("Agenda"),
        AdmissionList("Lista de sesiones"),
        Admission("Sesión"),
        Account("Cuenta"),
        BranchBuildingSelector("Selector de centro"),
        TicketList("Lista de reservas"),
        AutoTicketList("Lista de autoreservas"),
        VoucherList("Lista de bonos"),
        PaymentList("Lista de pagos"),
        AutoPaymentList("Lista de pagos recurrentes"),
        InboxMessageList("Lista de mensajes de buzón"),
        InboxMessage("Mensaje de buzón"),
        Profile("Perfil"),
        ProfileData("Perfil: modificar datos"),
        ProfilePassword("Perfil: modificar contraseña"),
        ProfileNotifications("Perfil: modificar notificaciones"),
        ProfileAgreementList("Perfil: contratos"),
        ProfilePaymentMethod("Perfil: métodos de pago"),
        ProfileCalendario("Perfil: calendario"),
        NotificationList("Lista de notificaciones"),
        AppRate("Puntuación de la aplicación")
        ;

        /**
         * Scans every constant in declaration order and returns the one whose key equals code
         * exactly, with case and accents included, or null when none matches. Because it is a
         * member, calling it on any constant gives the same result.
         */
        fun getCode(code: String): ScreenName? {
            for (screenName in values())
                if (code == screenName.key)
                    return screenName
            return null
        }
    }

}
