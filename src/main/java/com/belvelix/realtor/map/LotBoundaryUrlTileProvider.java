/*
 * Supplies lot boundary map tiles at zoom levels 16 to 22 by downloading images from a parcel map
 * server. getTile asks getTileUrl for a URL and reads the whole response into a Tile, or returns
 * NO_TILE. getTileUrl keeps a server key, its expiry and a candy value in SettingStore. When the
 * stored key is blank or expired it fetches a new key through the API service, and fetchCandyKey
 * then reads the candy value from the page that key names.
 */
package com.belvelix.realtor.map;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.belvelix.javalib.model.responses.ParcelStreamKeyResponse;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.prefs.SettingStore;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LotBoundaryUrlTileProvider implements TileProvider {

	int tileWidth, tileHeight;

	private static String baseUrl = "https://parcelstream.com/GetMap.aspx?layers=SS.base.parcels/parcels&height=384&width=384&SS_CANDY=";
	private static String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
	private static String tileIdParam = "&tileID=";
	private static String candyParam = "Candy=\"";

	public LotBoundaryUrlTileProvider(int width, int height) {
		tileWidth = width;
		tileHeight = height;
	}

	public static TileOverlayOptions createOverlayOptions() {
		return new TileOverlayOptions().tileProvider(new LotBoundaryUrlTileProvider(256, 256));
	}

	/**
	 * The method is synchronized, so concurrent tile requests on one provider refresh the key one
	 * at a time. The key and candy fetches here block the calling thread.
	 */
	public synchronized URL getTileUrl(int x, int y, int zoom) {
		URL lotBoundaryUrl = null;
		try {
			if (zoom >= 16 && zoom <= 22) {
				//get current unix time and pull out the expiration date for our current key
				int currentUnixTime = (int) (System.currentTimeMillis() / 1000);
				// With no stored expiry, expiration stays 0, so the key is always refreshed. With
				// an expiry 100 seconds ahead the difference is 100, and a non-blank stored key is
				// reused.
				int expiration = 0;
				SettingStore settingStore = SettingStore.getInstance();

				//look for a stored expiration date and convert it to Unix time
				String expirationStringDate = settingStore.getParcelStreamExpiration();
				if (Strings.isNotBlank(expirationStringDate)) {
					// A ParseException here skips the tile, because the catch below leaves the URL
					// null.
					expiration = (int) (new SimpleDateFormat(dateFormat, Locale.US).parse(expirationStringDate).getTime() / 1000);
				}
				//see if there is an existing key, still valid
				if (Strings.isBlank(settingStore.getParcelStreamKey()) || (expiration - currentUnixTime) <= 0) {
					ParcelStreamKeyResponse newKey = (ParcelStreamKeyResponse) MainApplication.getInstance().apiProvider.getMapiService().getParcelStreamKey().execute();
					//fetch a new key, and set it to settingStore
					if (newKey.key != null) {
						settingStore.setParcelStreamKey(newKey.key);
					}
					if (newKey.expires_at != null){
						settingStore.setParcelStreamExpiration(newKey.expires_at);
					}
					//if the new key came with a URL to get the candy parameter from, then we fetch that through okhttp3
					if (newKey.parcel_url != null){
						fetchCandyKey(newKey.parcel_url);
					}
				}


				// Uses whatever candy value is stored, even when this call's refresh found none.
				String s = baseUrl + settingStore.getParcelStreamCandy() + tileIdParam + TileSystem.tileXYToQuadKey(x, y, zoom);
				lotBoundaryUrl = new URL(s);
			}
		} catch (MalformedURLException ignored) {
		} catch (ParseException ignored) {
		}
		return lotBoundaryUrl;
	}

	private void fetchCandyKey(String pUrl){
		OkHttpClient client = new OkHttpClient();

		Request request = new Request.Builder()
				.a(pUrl)
				.a();

		try {
			Response response = client.newCall(request).a();
			String responseString = response.g().g();
			// A page without the Candy=" marker leaves the stored candy unchanged.
			int candyIndex = responseString.indexOf(candyParam);
			if (candyIndex < 0) {
				return;
			}
			// Skips past the seven-character marker Candy=" and keeps the text up to the next
			// quote. Without a closing quote, indexOf returns -1 and substring throws
			// IndexOutOfBoundsException, which the catch prints.
			String candy1 = responseString.substring(candyIndex + 7, responseString.length());
			String vanalizedCandy = candy1.substring(0, candy1.indexOf("\""));
			SettingStore.getInstance().setParcelStreamCandy(vanalizedCandy);
		} catch (IOException | IndexOutOfBoundsException e){
			e.printStackTrace();
		}

	}

	@Override
	public Tile getTile(int x, int y, int zoom) {
		// A null URL means the zoom was outside 16 to 22 or a URL or date failed to parse.
		URL url = getTileUrl(x, y, zoom);
		if (url == null) {
			return NO_TILE;
		} else {
			InputStream input = null;
			ByteArrayOutputStream output = null;
			byte[] data = null;

			try {
				input = new BufferedInputStream(url.openStream());
				output = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;

				// Reads in 4096-byte chunks until the end of the stream. An IOException partway
				// through leaves data null, so a partial download never becomes a tile.
				while (-1 != (n = input.read(buffer))) {
					output.write(buffer, 0, n);
				}

				data = output.toByteArray();
			} catch (IOException ignored) {
			} finally {
				try {
					if (input != null) {
						input.close();
					}
				} catch (IOException ignored) {
				}
				try {
					if (output != null) {
						output.close();
					}
				} catch (IOException ignored) {
				}
			}

			// The Tile reports the constructor's width and height, which createOverlayOptions sets
			// to 256 by 256.
			if (data != null && data.length > 0) {
				return new Tile(tileWidth, tileHeight, data);
			} else {
				return NO_TILE;
			}
		}
	}
}
