/*
 * Base for request descriptions: subclasses supply a base path, path and query parameters,
 * optional bodies and headers, and marker interfaces switch on extra behaviour. getUri assembles
 * the final URI from these, adding a client id, an API token and a SHA-1 signature where the
 * markers ask for them. ApiGateway reads the URI, bodies, headers and markers to send the request,
 * and checks ignoreRequest to drop canceled ones.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtorlib.environment.EnvSetting;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.AppInfo;
import com.belvelix.realtorlib.util.CollectionUtil;
import com.belvelix.realtor.util.Pair;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class ApiRequestBuilder
{
	private static final Random RANDOM = new SecureRandom();

	public static final EnvSetting.Value<String> EMAIL_SERVICE_BASE_URL = EnvSetting.getInstance().getValue("email_service_base_url");
	public static final EnvSetting.Value<String> MEMBER_SERVICE_URL = EnvSetting.getInstance().getValue("mapi_service_ssl_url");
	public static final EnvSetting.Value<String> API_SERVICE_HOST = EnvSetting.getInstance().getValue("api_service_host");

	public static final String V2_SERVICE_BASE_PATH = "/v2";
	public static final boolean V2_SERVICE_SIGNING_ENABLED = true;
	public static final int V2_SERVICE_QUERY_RESULT_LIMIT = 50;

	/**
	 * Reads the configured API host on each call and adds the /v2 path.
	 */
	protected static String getServiceBaseUrl() {
		return "http://" + API_SERVICE_HOST.getValue() + V2_SERVICE_BASE_PATH;
	}

	private AppInfo appInfo;

	static public class BuildException extends Exception
	{
		public BuildException(String detailMessage, Throwable throwable)
		{
			super(detailMessage, throwable);
		}

		public BuildException(String detailMessage)
		{
			super(detailMessage);
		}

		private static final long serialVersionUID = 1L;
	}

	/**
	 * Captures the app info and the RequestController active at construction, so cancellation
	 * follows the controller that was active when the builder was made.
	 */
	protected ApiRequestBuilder()
	{
		appInfo = AndroidAppInfo.getInstance();
		requestController = RequestController.getActiveControl();
	}

	public final URI getUri() throws URISyntaxException, NoSuchAlgorithmException, UnsupportedEncodingException
	{
		StringBuilder buff = new StringBuilder();
		{
			// Each path pair becomes /key/value with both parts URI-encoded; pairs (a,1) and (b,2)
			// give /a/1/b/2.
			for (Pair<String, String> kv : getPathParams())
			{
				buff.append("/").append(Strings.encodeForUri(kv.a)).append("/")
						.append(Strings.encodeForUri(kv.b));
			}
			if (includeClientInfoPathParams())
			{
				buff.append("/appid/and");
				buff.append("/udid/").append(Strings.encodeForUri(appInfo.getDeviceId()));
				buff.append("/v/").append(Strings.encodeForUri(appInfo.getAppVersionLong()));
			}
		}

		// The first query parameter gets '?' and every later one '&'; this carries across all the
		// blocks below.
		String delimiter = "?";

		StringBuilder builder = new StringBuilder();

		{
			for (Pair<String, String> kv : getQueryParams())
			{
				String k = kv.a;
				String v = kv.b;
				// Pairs with a null key or value are logged and skipped, so they do not use up the
				// '?'.
				if (k != null && v != null)
				{
					builder.append(delimiter).append(Strings.encodeForUri(k)).append("=").append(Strings.encodeForUri(v));
					delimiter = "&";
				}
				else
				{
					RealtorLog.e("ApiRequestBuilder", "Bad queryParamsPair " + kv);
				}
			}
			// Safe query params are appended without encoding, so their keys and values must
			// already be URI-ready.
			for (Pair<String, String> kv : getSafeQueryParams())
			{
				builder.append(delimiter).append(kv.a).append("=").append(kv.b);
				delimiter = "&";
			}
		}

		if (this instanceof IncludeClientId)
		{
			String clientId = AndroidAppInfo.getInstance().getClientId();
			builder.append(delimiter).append("client_id").append("=").append(clientId);
			delimiter = "&";
		}

		// RequireApiToken extends IncludeClientId, so token requests also carry client_id.
		// token[0] is sent as api_token; token[1] and token[2] are used only for signing.
		if (this instanceof RequireApiToken)
		{
			String[] token = ApiToken.instance().get();

			if (!Strings.isEmptyOrWhiteSpace(token[0]))
			{
				builder.append(delimiter).append("api_token").append("=").append(token[0]);
				delimiter = "&";
			}

			if (!Strings.isEmptyOrWhiteSpace(token[1]) && !Strings.isEmptyOrWhiteSpace(token[2]))
			{
				StringBuilder salt = new StringBuilder();
				Formatter formatter = new Formatter(salt);
				// Each call gives a non-negative int written as 8 hex digits, so the salt is 16
				// hex characters.
				formatter.format("%08x", RANDOM.nextInt(Integer.MAX_VALUE));
				formatter.format("%08x", RANDOM.nextInt(Integer.MAX_VALUE));
				formatter.close();
				builder.append(delimiter).append("*s").append("=").append(salt.toString());
				delimiter = "&";

				StringBuilder hashQueryPath = new StringBuilder();

				// The signed text is everything after '//' plus the API host in the URL built so
				// far: the path and query including the salt but not the hash. The base path must
				// contain that '//host' text.
				String urlString = new URI(getBasePath() + buff.toString() + builder.toString()).toString();

				int start = urlString.indexOf(getServiceInternalPath());

				String queryPathString = urlString.substring(start + getServiceInternalPath().length());

				// Signature input: token[1] \0 path-and-query \0 token[2]
				hashQueryPath.append(token[1]);
				hashQueryPath.append('\0');
				hashQueryPath.append(queryPathString);
				hashQueryPath.append('\0');
				hashQueryPath.append(token[2]);

				MessageDigest md = MessageDigest.getInstance("SHA-1");
				md.reset();
				try
				{
					md.update(hashQueryPath.toString().getBytes("UTF-8"));
				}
				catch (UnsupportedEncodingException e)
				{
					throw e;
				}
				byte[] digest = md.digest();
				BigInteger bigInt = new BigInteger(1, digest);
				// SHA-1 gives 20 bytes, so the format becomes %040x, zero-padding to 40 hex
				// digits.
				String hashtext = String.format("%0" + (digest.length << 1) + "x", bigInt);

				// The hash is appended last and is not part of the text it signs.
				builder.append(delimiter).append("*h").append("=").append(hashtext);
			}
		}

		String emailPathParams = getBasePath() + buff.toString() + builder.toString();
		return new URI(emailPathParams);
	}

	private static String getServiceInternalPath() {
		return "//" + API_SERVICE_HOST.getValue();
	}

	public String getPutBody() throws BuildException
	{
		return null;
	}

	public String getPostBody() throws BuildException
	{
		return null;
	}

	public String getDeleteBody() throws BuildException
	{
		return null;
	}

	/**
	 * Returns a new map on each call with a fixed Referer header; subclasses may override it to
	 * add or replace headers.
	 */
	public Map<String, String> getHeaders()
	{

		HashMap<String, String> headers = new HashMap<>();
		headers.put("Referer", "obdato.com");
		return headers;
	}

	protected AppInfo getAppInfo()
	{
		return appInfo;
	}

	protected abstract String getBasePath();

	/**
	 * By default getUri adds /appid/and, /udid/<device id> and /v/<app version> after the path
	 * params.
	 */
	protected boolean includeClientInfoPathParams()
	{
		return true;
	}

	protected List<Pair<String, String>> getQueryParams()
	{
		return CollectionUtil.newArrayList();
	}

	protected List<Pair<String, String>> getSafeQueryParams()
	{
		return CollectionUtil.newArrayList();
	}

	protected List<Pair<String, String>> getPathParams()
	{
		return CollectionUtil.newArrayList();
	}

	private RequestController requestController;

	/**
	 * Marker: getUri appends client_id with the unencoded client id.
	 */
	public interface IncludeClientId
	{
	}

	public interface RequireApiToken extends IncludeClientId
	{
	}

	/**
	 * ApiGateway passes the name and password of builders implementing this to Http as the
	 * payload's credential.
	 */
	public interface RequireCredential
	{
		String getName();

		String getPassword();
	}

	/**
	 * Marker whose presence ApiGateway passes to ApiResponse.validateResponse as a boolean.
	 */
	public interface ExpectMetaResponse
	{
	}

	/**
	 * True only when a controller was active at construction and it reports the request canceled;
	 * ApiGateway checks this before sending, after the token refresh and when the response
	 * arrives.
	 */
	final boolean ignoreRequest()
	{
		return requestController != null && requestController.isRequestCanceled();
	}
}
