// Stand-in for Anko (not served by the registry): only the members this app calls.
package org.jetbrains.anko

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals

/** Starts activity T with the pairs as extras, for example `startActivity<X>("nid" to nid)`. */
inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    startActivityForResult(AnkoInternals.createIntent(this, T::class.java, params), requestCode)

/** An explicit Intent for T with the pairs as extras; nothing is started. */
inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    AnkoInternals.createIntent(this, T::class.java, params)

fun Intent.clearTop(): Intent = apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }

/**
 * Reading gives currentTextColor in this stub. Anko marks this getter as an error and throws if it
 * is called.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/** Collects the parts of an android.app.AlertDialog; build() creates the dialog without showing it. */
class AlertBuilder(val ctx: Context) {
    val builder = AlertDialog.Builder(ctx)

    fun build(): AlertDialog = builder.create()
}

fun Context.alert(message: CharSequence, title: CharSequence? = null, init: (AlertBuilder.() -> Unit)? = null): AlertBuilder =
    AlertBuilder(this).apply {
        builder.setMessage(message)
        if (title != null) builder.setTitle(title)
        if (init != null) init()
    }

/** An OK button; the dialog is dismissed by the platform after handler runs. */
fun AlertBuilder.okButton(handler: (dialog: DialogInterface) -> Unit) {
    builder.setPositiveButton(android.R.string.ok) { dialog, _ -> handler(dialog) }
}

/** Shows a list dialog of items at once; onClick gets the dialog and the index tapped. */
fun Context.selector(title: CharSequence? = null, items: List<CharSequence>, onClick: (DialogInterface, Int) -> Unit) {
    val builder = AlertDialog.Builder(this)
    if (title != null) builder.setTitle(title)
    builder.setItems(items.toTypedArray()) { dialog, which -> onClick(dialog, which) }
    builder.show()
}
