package ai.dranenor.app.aac.model

// 需要提供mid或者aid
data class GetMemberData(val aid:String = "" ,val mid:String = "") : Action()
