package com.telmebex.vaapp.screen.home

/**
 * User actions the screen can send back, and whether the Home action banner shows.
 */
sealed class HomeAction {
	object Dismiss : HomeAction()
	object Retry : HomeAction()
	object Shown : HomeAction()
	object Hidden : HomeAction()
}
