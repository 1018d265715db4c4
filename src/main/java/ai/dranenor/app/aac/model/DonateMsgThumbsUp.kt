package ai.dranenor.app.aac.model

import ai.dranenor.app.retrofit.apirequest.DonateThumbsUp

data class DonateMsgThumbsUp(val mid: String, val token: String, val donateThumbItem: DonateThumbsUp.DonateThumbItem) : Action()
