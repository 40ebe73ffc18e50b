package com.telmebex.vaapp.screen.home

/**
 * User actions the screen can send back.
 */
sealed class HomeAction {
	object Dismiss : HomeAction()
	object Retry : HomeAction()
}
