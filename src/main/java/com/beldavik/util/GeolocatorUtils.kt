/*
 * Looks up one Address as LiveData. Each time it becomes active, a geocoder query runs on the
 * network executor and the result is posted to the main thread, where value may be set. The
 * address line takes priority over coordinates. With neither, with no match, or on an I/O failure,
 * observers get null.
 */
package com.beldavik.util

import android.content.Context
import android.location.Address
import android.location.Geocoder

import androidx.lifecycle.LiveData

import com.beldavik.model.manager.AppExecutors

import java.io.IOException

class GeolocatorUtils(
    private val context: Context,
    private val addressLine: String?,
    private val latitude: Double?,
    private val longitude: Double?,
) : LiveData<Address>() {

    override fun onActive() {
        super.onActive()
        AppExecutors.getInstance().networkIO.execute {
            try {
                // Each query asks the geocoder for at most one result.
                val addresses = if(addressLine != null) {
                    Geocoder(context).getFromLocationName(addressLine, 1)
                } else {
                    if(latitude != null && longitude != null) {
                        Geocoder(context).getFromLocation(latitude, longitude, 1)
                    } else {
                        null
                    }
                }

                // Missing input gives a null list and no match gives an empty one; both throw here
                // and are caught below, so either case ends as a null value.
                val address = addresses!![0]
                AppExecutors.getInstance().mainThread.execute {
                    value = address
                }
            } catch (e: NullPointerException) {
                AppExecutors.getInstance().mainThread.execute {
                    value = null
                }
            } catch (e: IndexOutOfBoundsException) {
                AppExecutors.getInstance().mainThread.execute {
                    value = null
                }
            } catch (e: IOException) {
                AppExecutors.getInstance().mainThread.execute {
                    value = null
                }
            }
        }
    }
}
