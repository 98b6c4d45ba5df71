package com.belvelix.realtor_core.javalib.utils;

import com.belvelix.realtor_core.javalib.model.domain.LatLngBounds;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.Point;

/**
 * Converts between a latitude and longitude and a doubletile quadkey.
 */
public abstract class LatLngReducer {

  //Constants
  static private final int TILE_SIZE                      = 256;
  static private final int CHILD_NORTH_WEST_QUADKEY_VALUE = 0;
  static private final int CHILD_NORTH_EAST_QUADKEY_VALUE = 1;
  static private final int CHILD_SOUTH_WEST_QUADKEY_VALUE = 2;
  static private final int CHILD_SOUTH_EAST_QUADKEY_VALUE = 3;

  /**
   * Encodes a latitude and longitude pair into a tile coordinate and level of detail.
   *
   * The y tile coordinate corresponds to the latitude.
   * The x tile coordinate corresponds to the longitude.
   *
   * @param   latitude_longitude Corresponds to the center of the region described by a tile coordinate.
   * @param   level Level of Detail.
   * @return  Returns the integer value of the doubletile quadkey as a string.
   */
  static public String encode(LatLong latitude_longitude, int level) {
    double longitude = latitude_longitude.getLongitude();
    double latitude = latitude_longitude.getLatitude();
    // x1 runs from 0 at -180° to 1 at 180°. y1 is Mercator: 0 at the north edge, 0.5 at the
    // equator, and infinite at ±90°.
    double x1 = (longitude + 180.0) / 360.0;
    double sinLatitude = Math.sin(latitude * Math.PI / 180.0);
    double y1 = 0.5 - Math.log((sinLatitude + 1.0) / (1.0 - sinLatitude)) / (4 * Math.PI);

    // Convert to doubletile quadkey and account for fractional x/y values
    int quadkey = quadrantDigit(x1 * 2 , y1 * 2);
    String quadkey_str = String.valueOf(quadkey);

    // Example: lon -90, lat 45 gives x1 0.25 and y1 ≈ 0.36, so xy is (0.5, 0.72) and the first
    // digit is 0.
    double[] xy = {x1 * 2, y1 * 2};

    // The key has one digit per level. Level 1 or below yields a single digit.
    int i = level;
    while (i > 1) {  // can skip the toplevel
      i--;
      // Subtracting the chosen half and doubling rescales xy into the child tile within [0, 2).
      // The example becomes (1.0, 1.44), digit 3, key "03".
      shiftToChild(xy, quadkey);
      quadkey = quadrantDigit(xy[0], xy[1]);
      quadkey_str += String.valueOf(quadkey);
    }
    return quadkey_str;
  }

  static public LatLngBounds getBounds(String boundingBoxQuadKey) {
    LatLong sw = getSouthWestLatLng(boundingBoxQuadKey);
    LatLong ne = getNorthEastLatLng(boundingBoxQuadKey);
    return new LatLngBounds(sw, ne);
  }

  static private double clamp(double value, double minVal, double maxVal) {
    return Math.min(Math.max(value,minVal), maxVal);
  };

  /*
   * Gets the bounds of a quadkey tile in LatLng
   */
  static private LatLong getNorthEastLatLng(String boundingBoxQuadKey) {
    Point tileXY = quadKeyToTile(boundingBoxQuadKey);
    Point pixelXY = tileToPixel(tileXY.x + 1, tileXY.y + 1);

    // The zoom level is the key length, one digit per level.
    double[] latLongNE = pixelToLatLng(pixelXY.x, pixelXY.y, boundingBoxQuadKey.length());
    return new LatLong(latLongNE[0], latLongNE[1]);
  }

  static private LatLong getSouthWestLatLng(String boundingBoxQuadKey) {
    Point tileXY = quadKeyToTile(boundingBoxQuadKey);
    Point pixelXY = tileToPixel(tileXY.x, tileXY.y);

    double[] latLongSW = pixelToLatLng(pixelXY.x, pixelXY.y, boundingBoxQuadKey.length());
    return new LatLong(latLongSW[0], latLongSW[1]);
  }

  static private  long mapSize(int levelOfDetail) {
     // Shifted as a long so large levels do not overflow int. Level 2 gives 1024.
     return (long) TILE_SIZE << levelOfDetail;
  };

  /*
   * Returns the values as an integer that would be what the quadrant value of
   * the doubletile would be if you were to reverse the quadrant conversion process.
   */
  static public int quadrantDigit(double combinedX, double combinedY) {
    // Digit = column + 2 × row on a 2×2 grid: 0 NW, 1 NE, 2 SW, 3 SE. Inputs outside [0, 2) give
    // digits outside 0–3.
    return (int) (Math.floor(combinedX) + Math.floor(combinedY) * 2.0);
  }

  /*
   * Converts a pixel coordinate into a latitude and longitude value.
   *
   * @param pixelX X pixel coordinate.
   * @param pixelY Y pixel coordinate.
   * @param levelOfDetail Level of detail.
   * @return An array that is of the form [latitude, longitude].
   */
  static private double[] pixelToLatLng(int pixelX, int pixelY, int levelOfDetail) {
     double aDim = mapSize(levelOfDetail);
     // Clamping to aDim - 1 keeps the far edge on the map, and y is flipped so north is positive.
     double x1 = (clamp(pixelX, 0, aDim - 1) / aDim) - 0.5;
     // y1 = 0 maps to latitude 0. Pixel (256, 256) at level 2 gives y1 0.25, about 66.5° north,
     // and longitude -90.
     double y1 = 0.5 - (clamp(pixelY, 0, aDim - 1) / aDim);

     //Convert from x and y value to latitude and longitude
     double latitude = 90 - 360 * Math.atan(Math.exp(-y1 * 2 * Math.PI)) / Math.PI;
     double longitude = 360 * x1;

     return new double[]{latitude, longitude};
   }

  /*
   * The tile coordinate is a two-dimensional vector with X and Y values.
   * Converts a Quadkey into a tile coordinate.
   */
  static private Point quadKeyToTile(String boundingBoxQuadKey) {
    int i;
    int tileX = 0;
    int tileY = 0;
    int boundingBoxQuadKeyLen = boundingBoxQuadKey.length();

    // Each digit from the left sets bit (length - 1 - position): '1' sets x, '2' sets y, '3' sets
    // both, and '0' or any other char sets nothing. "03" gives tile (1, 1).
    for (int size = boundingBoxQuadKeyLen; size > 0; size--) {
      i = size - 1;
      // Keys longer than 31 digits shift past the int sign bit.
      int mask = 1 << i;
      switch(boundingBoxQuadKey.charAt(boundingBoxQuadKeyLen - size)) {
        case '1':
          tileX |= mask;
          break;
        case '2':
          tileY |= mask;
          break;
        case '3':
          tileX |= mask;
          tileY |= mask;
      }
    }
    return new Point(tileX, tileY);
  }

  /*
   * Shifts the point to the corresponding quadrant of its child quadkey.
   */
  static private void shiftToChild(double[] xy, int quadrant) {
    switch (quadrant) {
      // Values outside 0–3 skip the subtraction but are still doubled.
      case CHILD_NORTH_WEST_QUADKEY_VALUE:
        break;
      case CHILD_NORTH_EAST_QUADKEY_VALUE:
        xy[0] -= 1;
        break;
      case CHILD_SOUTH_WEST_QUADKEY_VALUE:
        xy[1] -= 1;
        break;
      case CHILD_SOUTH_EAST_QUADKEY_VALUE:
        xy[0] -= 1;
        xy[1] -= 1;
        break;
    }
    xy[0] = xy[0] * 2.0;
    xy[1] = xy[1] * 2.0;
  }

  /*
   * Converts a tile coordinate into the pixel coordinate of its corner.
   * @param tileX X coordinate of the tile.
   * @param tileY Y coordinate of the tile.
   * @return Pixel corresponding to the corner of its tile.
   */
  public static Point tileToPixel(int tileX, int tileY) {
    return new Point (tileX * TILE_SIZE, tileY * TILE_SIZE);
  }
}
