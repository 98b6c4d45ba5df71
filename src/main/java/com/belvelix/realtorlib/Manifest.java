package com.belvelix.realtorlib;

/**
 * Same permission names as com.belvelix.realtor.Manifest, under the app's package prefix.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.belvelix.realtor.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE = "com.belvelix.realtor.permission.MAPS_RECEIVE";
    }
}
