/*
 * The response is itself a mutable list of strings, with no other fields.
 */
package bbin.mobile.data.api.promotion

class SignRestartResponse : ArrayList<String>()
