/*
 * Registers one callback with ConnectivityManager for networks that have a cellular or a Wi-Fi
 * transport, and passes each availability change on to the listeners registered at that moment.
 * The init block runs when the object is first touched, usually through
 * registNetworkStateListener, so the system callback exists only from then on. Nothing here
 * unregisters it.
 */
package com.jallenia.callshow.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.jallenia.base.util.Utils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 监听网络状态
 */
@SuppressLint("MissingPermission")

object NetworkStateHelper  : ConnectivityManager.NetworkCallback() {

    /**
     * The callbacks below iterate this list on the connectivity thread while listeners register
     * and unregister on others; a CopyOnWriteArrayList lets each loop run over its own snapshot.
     */
    private val listenerList = CopyOnWriteArrayList<NetworkStateListener>()


    init {
        // Adding two transport types matches a network that has either of them, not only one that
        // has both.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        val connectivityManager =
            Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(request,this)
    }
    /**
     * The system calls this once for each matching network, so with Wi-Fi and cellular both up,
     * listeners can get onConnected twice.
     */
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        for (listener in listenerList) {
            listener.onConnected()
        }
    }

    /**
     * This is also per network: losing Wi-Fi while cellular stays up still reaches every listener
     * as onDisconnected.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        for (listener in listenerList) {
            listener.onDisconnected()
        }
    }


    fun registNetworkStateListener(listener:NetworkStateListener){
        listenerList.add(listener)
    }

    fun unregistNetworkStateListener(listener:NetworkStateListener){
        listenerList.remove(listener)
    }

    /**
     * Both methods have empty defaults, so an implementer overrides only the event it needs.
     */
    interface NetworkStateListener{
        fun onConnected(){}
        fun onDisconnected(){}
    }

}
