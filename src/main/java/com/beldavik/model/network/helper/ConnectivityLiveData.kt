package com.beldavik.model.network.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import java.util.Collections

/**
 * Emits Connected while at least one network with internet capability is available, and
 * Disconnected otherwise. It listens only while it has active observers.
 */
class ConnectivityLiveData(context: Context) : LiveData<ConnectivityState>() {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networks: MutableSet<Network> = Collections.synchronizedSet(HashSet())

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networks.add(network)
            postValue(ConnectivityState.Connected)
        }

        override fun onLost(network: Network) {
            networks.remove(network)
            postValue(if (networks.isEmpty()) ConnectivityState.Disconnected else ConnectivityState.Connected)
        }
    }

    override fun onActive() {
        super.onActive()
        networks.clear()
        // The current state is posted at once; the callback then reports every change.
        @Suppress("DEPRECATION")
        val isConnected = connectivityManager.activeNetworkInfo?.isConnected == true
        postValue(if (isConnected) ConnectivityState.Connected else ConnectivityState.Disconnected)

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            // Not registered
        }
    }
}
