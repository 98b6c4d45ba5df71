package com.belvelix.realtor.location;

/**
 * Controls a simulated position: start or stop its movement, pause it, or steer it in a compass
 * direction.
 */
public interface LocationMovementService {
    void start();
    void stop();

    void pause();
    void goEast();
    void goWest();
    void goSouth();
    void goNorth();
}
