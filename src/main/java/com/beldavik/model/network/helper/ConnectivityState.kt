package com.beldavik.model.network.helper

/**
 * Whether the device has a network with internet access.
 */
enum class ConnectivityState {
    Connected,
    Disconnected
}
