package com.belvelix.realtor.map;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Handles conversions between Projections.
 */
public class TileSystem {
    private static final int TILE_SIZE = 256;

    private static double clamp(double n, double minValue, double maxValue) {
        return Math.min(Math.max(n, minValue), maxValue);
    }

    /// <summary>
  /// Determines the map width and height (in pixels) at a specified level
  /// of detail.
  /// </summary>
  /// <param name="levelOfDetail">Level of detail.</param>
  /// <returns>The map width and height in pixels.</returns>
    public static long getMapSize(int levelOfDetail) {
        // The shift is done on a long so high levels do not overflow int; 256<<23 is already 2^31.
        // Level 0 gives 256, level 3 gives 2048.
        return (long)TILE_SIZE << levelOfDetail;
    }

    /// <summary>
  /// Converts a point from latitude/longitude WGS-84 coordinates (in degrees)
  /// into pixel XY coordinates at a specified level of detail.
  /// </summary>
  /// <param name="latitude">Latitude of the point, in degrees.</param>
  /// <param name="longitude">Longitude of the point, in degrees.</param>
  /// <param name="levelOfDetail">Level of detail.</param>
  /// <returns>PixelXY coordinates of the point.</returns>
    public static Point latLongToPixel(double latitude, double longitude, int levelOfDetail) {
        // Mercator y grows without bound toward the poles; ±85.05112878 is the latitude where the
        // square map ends.
        latitude = clamp(latitude, -85.05112878, 85.05112878);
        longitude = clamp(longitude, -180, 180);

        // Normalised to 0..1; longitude 0 gives 0.5, i.e. pixel 256 at level 1 (map size 512).
        double x = (longitude + 180) / 360;
        double sinLatitude = Math.sin(latitude * Math.PI / 180);
        double y = 0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI);

        long mapSize = getMapSize(levelOfDetail);

        // The +0.5 makes the int cast round to nearest. Clamping to mapSize-1 keeps longitude 180
        // inside the last pixel.
        int pixelX = (int)clamp(x * mapSize + 0.5, 0, mapSize - 1);
        int pixelY = (int)clamp(y * mapSize + 0.5, 0, mapSize - 1);

        return new Point(pixelX, pixelY);
    }

    /// <summary>
  /// Converts a pixel from pixel XY coordinates at a specified level
  /// of detail into latitude/longitude WGS-84 coordinates (in degrees).
  /// </summary>
  /// <param name="pixelX">X coordinate of the point, in pixels.</param>
  /// <param name="pixelY">Y coordinates of the point, in pixels.</param>
  /// <param name="levelOfDetail">Level of detail.</param>
  /// <returns>Latitude and longitude of the point, in degrees.</returns>
    public static LatLong pixelToLatLong(int pixelX, int pixelY, int levelOfDetail) {
        double mapSize = getMapSize(levelOfDetail);
        double x = (clamp(pixelX, 0, mapSize - 1) / mapSize) - 0.5;
        double y = 0.5 - (clamp(pixelY, 0, mapSize - 1) / mapSize);

        // Inverse of latLongToPixel; pixel (0,0) maps back to about 85.05, -180.
        double latitude = 90 - 360 * Math.atan(Math.exp(-y * 2 * Math.PI)) / Math.PI;
        double longitude = 360 * x;

        return new LatLong(latitude, longitude);
    }

    /// <summary>
  /// Converts a pixel from pixel XY coordinates into tile XY coordinates of
  /// the tile containing the specified pixel.
  /// </summary>
  /// <param name="pixelX">Pixel X coordinate of the point.</param>
  /// <param name="pixelY">Pixel Y coordinates of the point.</param>
  /// <returns>Tile XY coordinates.</returns>
    public static Point pixelXYToTileXY(int pixelX, int pixelY) {
        // Integer division, so pixel 600 falls in tile 2.
        int tileX = pixelX / TILE_SIZE;
        int tileY = pixelY / TILE_SIZE;

        return new Point(tileX, tileY);
    }

    /// <summary>
  /// Converts tile XY coordinates into pixel XY coordinates of the upper-left pixel
  /// of the specified tile.
  /// </summary>
  /// <param name="tileX">Tile X coordinate.</param>
  /// <param name="tileY">Tile Y coordinate.</param>
  /// <returns>Pixel XY coordinates.</returns>
    public static Point tileXYToPixelXY(int tileX, int tileY) {
        int pixelX = tileX * TILE_SIZE;
        int pixelY = tileY * TILE_SIZE;

        return new Point(pixelX, pixelY);
    }

    /// <summary>
  /// Converts tile XY coordinates into a QuadKey at a specified level of detail.
  /// </summary>
  /// <param name="tileX">Tile X coordinate.</param>
  /// <param name="tileY">Tile Y coordinate.</param>
  /// <param name="levelOfDetail">Level of detail.</param>
  /// <returns>A string containing the QuadKey.</returns>
    public static String tileXYToQuadKey(int tileX, int tileY, int levelOfDetail) {
        StringBuilder quadKey = new StringBuilder();

        // One digit per level, most significant bit first; each digit is the x bit plus twice the
        // y bit. Tile (3,5) at level 3 gives "213". Level 0 gives an empty string.
        for (int i = levelOfDetail; i > 0; i--) {
            char digit = '0';
            int mask = 1 << (i - 1);

            if ((tileX & mask) != 0) {
                digit ++;
            }

            if ((tileY & mask) != 0) {
                digit ++;
                digit ++;
            }

            quadKey.append(digit);
        }

        return quadKey.toString();
    }

    /// <summary>
  /// Converts a QuadKey into tile XY coordinates.
  /// </summary>
  /// <param name="quadKey">QuadKey of the tile.</param>
  /// <returns>Tile XY coordinates.</returns>
    public static Point quadKeyToTileXY(String quadKey) {
        int tileX = 0;
        int tileY = 0;

        int quadKeyLength = quadKey.length();

        // The key length is the level. Characters other than 0–3 are treated as '0'. "213" gives
        // (3,5).
        for (int i = quadKeyLength; i > 0; i--) {
            int mask = 1 << (i - 1);
            switch (quadKey.charAt(quadKeyLength - i)) {
                case '0':
                    break;

                case '1':
                    tileX |= mask;
                    break;

                case '2':
                    tileY |= mask;
                    break;

                case '3':
                    tileX |= mask;
                    tileY |= mask;
                    break;

                default:
                    break;
            }
        }

        return new Point(tileX, tileY);
    }

    public static LatLngBounds quadKeyToBounds(String quadKey) {
        Point tile = quadKeyToTileXY(quadKey);
        int detail = quadKey.length();
        Point pixel = TileSystem.tileXYToPixelXY(tile.x, tile.y);
        LatLong upperLeft = TileSystem.pixelToLatLong(pixel.x, pixel.y, detail);
        // The lower-right corner is the next tile's origin. pixelToLatLong clamps it, so tiles on
        // the east or south edge stop one pixel short.
        LatLong lowerRight = TileSystem.pixelToLatLong(pixel.x + TILE_SIZE, pixel.y + TILE_SIZE, detail);
        LatLng northEast = new LatLng(upperLeft.getLatitude(), lowerRight.getLongitude());
        LatLng southWest = new LatLng(lowerRight.getLatitude(), upperLeft.getLongitude());
        return new LatLngBounds(southWest, northEast);
    }

    public static Collection<String> getTileQuadKeys(LatLngBounds viewBounds, int zoomLevel) {
        Set<String> tiles = new HashSet<>();

        // get the upper left/lower right
        Point upperLeftPixel = TileSystem.latLongToPixel(viewBounds.northeast.latitude, viewBounds.southwest.longitude, zoomLevel);
        Point lowerRightPixel = TileSystem.latLongToPixel(viewBounds.southwest.latitude, viewBounds.northeast.longitude, zoomLevel);

        int tilesX = (int) Math.ceil((lowerRightPixel.x - upperLeftPixel.x) / (double) TILE_SIZE);
        int tilesY = (int) Math.ceil((lowerRightPixel.y - upperLeftPixel.y) / (double) TILE_SIZE);

        // get the upper left tile
        Point upperLeftTile = TileSystem.pixelXYToTileXY(upperLeftPixel.x, upperLeftPixel.y);

        // The bound includes tilesX and tilesY so a view that starts partway into a tile still
        // reaches its far edge. With x from 300 to 700, the span is ceil(400/256)=2, giving tiles
        // 1 to 3. The set drops duplicates.
        for (int x = 0; x <= tilesX; x++) {
            for (int y = 0; y <= tilesY; y++) {
                tiles.add(TileSystem.tileXYToQuadKey(upperLeftTile.x + x, upperLeftTile.y + y, zoomLevel));
            }
        }

        return tiles;
    }
}
