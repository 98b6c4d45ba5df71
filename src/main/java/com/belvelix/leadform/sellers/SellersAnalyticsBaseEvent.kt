package com.belvelix.leadform.sellers

//Marker interface
interface SellersAnalyticsBaseEvent
