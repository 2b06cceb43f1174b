/*
 * Pairs a device's operating system and brand for display binding.
 */
package app.member.device

data class DeviceItem(val operatingSys: String, val brand: String)
