package ai.dranenor.app.aac.model

data class GetAuthorArticleList(val aid: String, val size: String, val page: String) : Action()
