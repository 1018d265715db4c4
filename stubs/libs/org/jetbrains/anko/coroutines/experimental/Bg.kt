// Stand-in for Anko coroutines (not served by the registry): only the members this app calls.
package org.jetbrains.anko.coroutines.experimental

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher

/** The background pool; its threads are daemons, so it never keeps the process alive. */
val POOL: CoroutineDispatcher = Executors.newFixedThreadPool(2 * Runtime.getRuntime().availableProcessors()) { runnable ->
    Thread(runnable, "anko-bg").apply { isDaemon = true }
}.asCoroutineDispatcher()

/** Runs block on POOL. An exception is kept in the Deferred and only thrown by await(). */
@OptIn(DelicateCoroutinesApi::class)
fun <T> bg(block: () -> T): Deferred<T> = GlobalScope.async(POOL) { block() }
