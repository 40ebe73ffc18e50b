/*
 * Two singleton states, Loading and Empty; an exhaustive when needs no else.
 */
package com.telmebex.vaapp.screen.home

sealed class HomeScreenState {
	object Loading : HomeScreenState()
	object Empty : HomeScreenState()
}
