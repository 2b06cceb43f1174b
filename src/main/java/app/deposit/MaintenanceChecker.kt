/*
 * Raises a maintenance exception when a response's monitor_status converts to true, and otherwise
 * passes the response through. As an Rx Function it can be passed straight to map, where the throw
 * becomes a stream error.
 */
package app.deposit

import io.reactivex.functions.Function
import bbin.mobile.data.api.member.maintain.GMEmergencyMaintainResponse
import bbin.mobile.extension.exception.GMEmergencyMaintainException
import app.common.toApiBoolean

object MaintenanceChecker : Function<GMEmergencyMaintainResponse, GMEmergencyMaintainResponse> {

    fun checkMaintenance(response: GMEmergencyMaintainResponse): GMEmergencyMaintainResponse {
        if (response.monitor_status.toApiBoolean()) {
            // A null monitor_msg becomes an empty message.
            throw GMEmergencyMaintainException.create(response.monitor_msg ?: "")
        }
        return response
    }

    override fun apply(t: GMEmergencyMaintainResponse): GMEmergencyMaintainResponse {
        return checkMaintenance(t)
    }

}
