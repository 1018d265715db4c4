/*
 * Common sealed parent of requests sent to the view models' actors.
 */
package ai.dranenor.app.aac.model

sealed class Action
