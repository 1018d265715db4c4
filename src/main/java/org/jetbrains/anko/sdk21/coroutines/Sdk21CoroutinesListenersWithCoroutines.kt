/*
 * Adds a click extension that starts a new coroutine on each click, by default on the main
 * dispatcher, and passes the clicked view to the suspend handler.
 */
package org.jetbrains.anko.sdk21.coroutines

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

public fun View.onClick(context: CoroutineContext = Dispatchers.Main,
                        handler: suspend CoroutineScope.(View?) -> Unit) {
    setOnClickListener {
        GlobalScope.launch(context, CoroutineStart.DEFAULT) {
            handler(it)
        }
    }
}
