package com.obdato.functional.agent.domain.service

/**
 * RMN connection listener
 */
interface RMNConnectionListener {
    /**
     * Called when RMN connection is established
     */
    fun onConnectionEstablished()
    
    /**
     * Called when RMN connection is lost
     */
    fun onConnectionLost()
}
