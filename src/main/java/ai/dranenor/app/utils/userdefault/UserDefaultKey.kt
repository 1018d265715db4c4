/*
 * Typed preference keys, each object holding its stored string name.
 */
package ai.dranenor.app.utils.userdefault

sealed class UserDefaultKey(val key: String) {
    object SmgAuthValue : UserDefaultKey("smgAuthValue")
    object SmgAuthLastUpdateDate : UserDefaultKey("SmgAuthLastUpdateDate")
}
