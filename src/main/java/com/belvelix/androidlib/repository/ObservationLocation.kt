package com.belvelix.androidlib.repository

/*
You can add different screens or locations and use them during the registering to
specify events are relevant to the location mentioned
 */
enum class ObservationLocation {
    /**
     * A single Event can target several of these locations at once through its vararg receiver.
     */
    SRP,
    LDP,
    USER_UPDATES_SRP,
    PHOTO_GALLERY,
    MY_LISTINGS,
}
