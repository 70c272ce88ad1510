/*
 * Lets a component expose its Google API client, which may be null.
 */
package com.beldavik.view.helper

import com.google.android.gms.common.api.GoogleApiClient

interface GoogleApiBridge {

    val googleApiClient: GoogleApiClient?

}
