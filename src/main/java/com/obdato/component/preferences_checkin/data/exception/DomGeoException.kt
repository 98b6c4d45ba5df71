package com.obdato.component.preferences_checkin.data.exception

/*
* This exception covers cases where the DOMGEO query response contains errors
*/
class DomGeoException(message: String) : Exception(message)
