/*
 * Supplies a map tile overlay of lot boundaries. For zoom 14 through 18, each tile's x, y and zoom
 * are encoded as a quadkey and appended to a fixed tile-server URL; other zoom levels get null,
 * which tells the map there is no tile.
 */
package com.belvelix.realtorlib.map;

import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.belvelix.realtorlib.util.RealtorLog;

import java.net.MalformedURLException;
import java.net.URL;

public class LotBoundaryUrlTileProvider extends UrlTileProvider {
	private static int TILE_VISIBLE_ZOOM_LEVEL_MIN = 14;
	private static int TILE_VISIBLE_ZOOM_LEVEL_MAX = 18;
	private static int TILE_DIMENSION = 256;
	private static String PARCEL_STREAM_PRODUCTION_KEY = "YOUR_PARCELSTREAM_KEY";
	private static String ROOT_URL_WITH_KEY = "http://t2.parcelstream.com/VEParcelTileServer.aspx?key=" + PARCEL_STREAM_PRODUCTION_KEY + "&tileID=";

	public LotBoundaryUrlTileProvider(int width, int height) {
		super(width, height);
	}

	/**
	 * Each call builds a new 256 by 256 provider inside fresh overlay options.
	 */
	public static TileOverlayOptions getParcelStreamTileProvider() {
		TileOverlayOptions tileOverlayOptions = new TileOverlayOptions()
				.tileProvider(new LotBoundaryUrlTileProvider(TILE_DIMENSION, TILE_DIMENSION));
		return tileOverlayOptions;
	}

	@Override
	public URL getTileUrl(int x, int y, int zoom) {
		URL urlOverlay = null;

		if (zoom >= TILE_VISIBLE_ZOOM_LEVEL_MIN && zoom <= TILE_VISIBLE_ZOOM_LEVEL_MAX) {

			// Build the URL
			try {
				String qualifiedKey = getQK(x, y, zoom);
				String strUrl = ROOT_URL_WITH_KEY + qualifiedKey;
				RealtorLog.d("LotBoundaryUrlTileProvider", strUrl);
				// A malformed URL leaves urlOverlay null, so the tile is skipped rather than
				// failing.
				urlOverlay = new URL(strUrl);
			} catch (MalformedURLException e) {
			}
		}
		return urlOverlay;
	}

	/**
	* Converts tile XY coordinates into a QuadKey at a specified level of detail.
	*/
	private static String getQK(int tileX, int tileY, int levelOfDetail) {
		StringBuilder quadKey = new StringBuilder();
		// One digit per level, from the highest bit down: an x bit adds 1 and a y bit adds 2. For
		// example, x=3, y=5 at zoom 3 yields digits 2, 1, 3, giving 213.
		for (int i = levelOfDetail; i > 0; i--) {
			char digit = '0';
			int mask = 1 << (i - 1);
			if ((tileX & mask) != 0) {
				digit++;
			}
			if ((tileY & mask) != 0) {
				digit++;
				digit++;
			}
			quadKey.append(digit);
		}
		return quadKey.toString();
	}
	
}
