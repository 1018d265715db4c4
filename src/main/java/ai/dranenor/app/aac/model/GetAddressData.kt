/*
 * An Action carrying a country, which defaults to "Taiwan" and is held privately.
 */
package ai.dranenor.app.aac.model

data class GetAddressData(private var country: String = "Taiwan") : Action()
