package com.beldavik.support

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.IOException

/**
 * The host's part for addresses: this machine has no geocoding service, and a device without one
 * says so at once. Robolectric's own stand-in lets the call wait a minute for a service that never
 * answers, then says the same.
 */
@Implements(Geocoder::class)
class NoGeocoder {

    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        throw IOException("Service not Available")
}
