/*
 * Shared integer request codes, so a result can be matched to the call that made it; the first
 * eight run in sequence from 4001.
 */
package com.beldavik.config

object RequestCode {

    const val REQUEST_CODE_CONFIRM_DEVICE_CREDENTIALS = 4001
    const val REQUEST_CODE_LOGIN = 4002
    const val REQUEST_CODE_SCAN = 4003
    const val REQUEST_CODE_LOGIN_GOOGLE = 4004
    const val REQUEST_CODE_LOGIN_SMART_LOCK = 4005
    const val REQUEST_CODE_LOGIN_HINT = 4006
    const val PLACE_AUTOCOMPLETE_REQUEST_CODE = 4007
    const val REQUEST_SIGN_TOS = 4008
    const val ON_USER_SIGN_TOS = 0x41A

}
