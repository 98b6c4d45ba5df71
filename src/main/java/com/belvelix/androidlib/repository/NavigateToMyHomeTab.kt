/*
 * Payload-free singleton EventAction; as a data object it gets a readable toString.
 */
package com.belvelix.androidlib.repository

data object NavigateToMyHomeTab : EventAction()
