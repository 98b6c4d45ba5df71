package com.belvelix.realtorlib.location;

/**
 * Direction calls only set the action. Each one takes effect on the next movement tick and lasts
 * until another direction or pause() replaces it.
 */
public interface MovementController {

    /**
     * Start location update.  Will initiate location update and move at realistic speeds.
     */
    void start();
    
    /**
     * Stop update.
     */
    void stop();

    /**
     * Stop moving until a direction is given again
     */
    void pause();

    /**
     * Make no changes to latitude, but continuously increase longitude.
     */
    void goEast();

    /**
     * Make no changes to latitude, but continuously decrease longitude.
     */
    void goWest();
    
    /**
     * Make no changes to longitude, but continuously decrease latitude. 
     */
    void goSouth();
    
    /**
     * Make no changes to longitude, but continuously increase latitude. 
     */
    void goNorth();
    
}
