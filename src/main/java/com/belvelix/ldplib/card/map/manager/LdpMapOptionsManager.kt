package com.belvelix.ldplib.card.map.manager

import javax.inject.Inject

/**
 * The listing detail map's options, handed lazily from the screen to its view. The screen and its
 * view only pass it on; nothing reads it yet.
 */
class LdpMapOptionsManager @Inject constructor()
