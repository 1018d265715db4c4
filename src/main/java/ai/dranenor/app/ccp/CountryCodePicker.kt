package ai.dranenor.app.ccp

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The project's own small country code picker: shows the selected country's calling code and, on
 * a tap, a list of countries to choose from.
 */
class CountryCodePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun interface OnCountryChangeListener {
        fun onCountrySelected()
    }

    /** Name code, calling code and name of each country offered. */
    private val countries = listOf(
        Triple("TW", "886", "Taiwan"), Triple("HK", "852", "Hong Kong"), Triple("MO", "853", "Macao"),
        Triple("CN", "86", "China"), Triple("JP", "81", "Japan"), Triple("KR", "82", "South Korea"),
        Triple("SG", "65", "Singapore"), Triple("MY", "60", "Malaysia"), Triple("US", "1", "United States"),
        Triple("GB", "44", "United Kingdom")
    )
    private var selected = countries[0]
    private var listener: OnCountryChangeListener? = null

    val selectedCountryNameCode: String get() = selected.first
    val selectedCountryCodeWithPlus: String get() = "+" + selected.second

    init {
        text = selectedCountryCodeWithPlus
        setPadding(16, 16, 16, 16)
        setOnClickListener {
            AlertDialog.Builder(context)
                .setItems(countries.map { "${it.third} (+${it.second})" }.toTypedArray()) { _, which ->
                    select(countries[which])
                    listener?.onCountrySelected()
                }
                .show()
        }
    }

    fun setDefaultCountryUsingNameCode(nameCode: String) {
        countries.firstOrNull { it.first.equals(nameCode, true) }?.let { select(it) }
    }

    fun setOnCountryChangeListener(listener: OnCountryChangeListener) {
        this.listener = listener
    }

    private fun select(country: Triple<String, String, String>) {
        selected = country
        text = selectedCountryCodeWithPlus
    }
}
