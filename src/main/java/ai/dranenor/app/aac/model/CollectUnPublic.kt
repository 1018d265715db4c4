/*
 * Action that carries a mid and a token, compared and hashed by both, so instances with equal
 * values match in sets and maps; toString prints both, token included.
 */
package ai.dranenor.app.aac.model

class CollectUnPublic(val mid: String, val token: String) : Action() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectUnPublic) return false

        if (mid != other.mid) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mid.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "CollectUnPublic(mid=$mid, token=$token)"
    }
}
