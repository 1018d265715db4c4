package ai.dranenor.app.ui.fragment
