/*
 * Test double for the server configuration call that parses one fixed JSON document into a
 * ServerConfigResponse on every request. The document covers app-store version checks, experiment
 * ratios, ad placement, outbound links, lead form validation, agent check-in limits, autocomplete,
 * map clustering, feature flags, several consent texts and a location block. Only fields that
 * ServerConfigResponse declares are filled; Gson skips the rest. Its getServerConfig result is the
 * same on every call. The noise score call is not supported and throws.
 */
package com.belvelix.realtor_core.network.mocks

import com.google.gson.Gson
import com.belvelix.realtor_core.javalib.model.responses.ServerConfigResponse
import com.belvelix.realtor_core.network.noisescore.NoiseScoreResponse
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import retrofit2.Call
import rx.Observable

@Instrumented
class MockServerConfigGateway : MockAwsMapiGateway() {
    /**
     * Ignores any input state: the same JSON is parsed on every call, so each caller gets a new
     * but equal configuration object.
     */
    override fun getServerConfig(): Observable<ServerConfigResponse> {
        // A Kotlin raw string, so each backslash-quote pair inside the HTML consent texts reaches
        // the parser unchanged and is read as an escaped quote in JSON. The double-brace
        // placeholders in the link URLs are plain text here and stay in the parsed strings. Both
        // app-store entries carry the same kill list, minimum version and latest version. The ad
        // block places the first ad at row 3 and repeats every 20 rows with a minimum of 20 rows.
        // Agent check-in uses a 1440 minimum wait and a 100 meter distance threshold. Autocomplete
        // needs 3 characters, and clustering stops at zoom 12.
        val response: String =
            """
        {
          "version_check": {
            "app_store": [
              {
                "app_store_key": "google_play_store_url",
                "url": "market://details?id=com.example.app",
                "message": "Please update your homes.example mobile app and get a wealth of new features including price alerts, Sign Snap image recognition, and monthly cost estimates.",
                "kill_versions": "7.4.1,7.5.1,7.6.0,7.6.1,7.6.2,7.6.4,7.7.0,7.7.1,7.7.2,7.7.3,7.8.1,7.8.2,7.8.5,7.8.7",
                "min_version": "7.4.1",
                "latest_version": "8.2.2",
                "latest_version_min_sdk": 14,
                "days_between_displaying_alert": "1"
              },
              {
                "app_store_key": "amazon_app_store_url",
                "url": "market://details?id=com.example.app",
                "message": "Please update your homes.example mobile app and get a wealth of new features including price alerts, Sign Snap image recognition, and monthly cost estimates.",
                "kill_versions": "7.4.1,7.5.1,7.6.0,7.6.1,7.6.2,7.6.4,7.7.0,7.7.1,7.7.2,7.7.3,7.8.1,7.8.2,7.8.5,7.8.7",
                "min_version": "7.4.1",
                "latest_version": "8.2.2",
                "latest_version_min_sdk": 14,
                "days_between_displaying_alert": "1"
              }
            ]
          },
          "experiment": {
            "new_ldp_ratio": 1,
            "show_ldp_to_ldp": 0.5,
            "new_show_ldp_to_ldp": 0,
            "ldp_to_ldp_large_cards": 0.5,
            "new_ldp_to_ldp_large_cards": 0.5,
            "market_awareness_pins_ratio": 0.5,
            "market_awarenss_time_filter_ratio": 0.5
          },
          "ads": {
            "ver": "4.5.0.4752",
            "ad": {
              "enabled": 1,
              "srp": {
                "nth": 3,
                "repeat_every_nth": 20,
                "min_rows": 20
              },
              "ldp": {
                "overview": 1,
                "detail": 1
              }
            }
          },
          "link": {
            "ldp": {
              "title": "Be prepared to make an offer",
              "links": [
                {
                  "text": "Compare Mortgage Rates",
                  "url": "http://www.homes.example/home-finance/get-mortgage-rates.aspx?iid=ex:{{DEVICE.TYPE}}:gmr&lid={{LISTING.ID}}&hiloanamount={{LISTING.PRICE}}&state={{LISTING.STATE}}"
                },
                {
                  "text": "Get Moving Quotes",
                  "url": "http://m.relocation.example/movers/full-service?LeadSource=mobile_{{DEVICE.TYPE}}_ldp"
                }
              ]
            }
          },
          "lead_form_fields_validation": {
            "for_sale_cobroke_phone_is_optional": false,
            "for_sale_showcase_phone_is_optional": true
          },
          "agent_check_in": {
            "enabled": true,
            "min_wait_time": 1440,
            "distance_threshold_in_meter": 100
          },
          "autocomplete": {
            "enabled": true,
            "minimal_characters": 3
          },
          "clustering": {
            "enabled": true,
            "maximum_zoom_level": 12
          },
          "features": [
            {
              "category": "search",
              "name": "feature",
              "enabled": true
            },
            {
              "category": "contacted",
              "name": "badge",
              "enabled": true
            },
            {
              "category": "branding",
              "name": "costar",
              "enabled": true
            }
          ],
          "srp": {
            "hybrid_view_percentage": 0.5
          },
          "cal": {
            "tcpa": "Powered by SecureRights<br>By clicking the button, you acknowledge, consent and agree to the following: a) Our <a href=\"http://www.securerights.org/privacy.html\">Privacy Policy</a> and consent to receive notices and other <a href=\"http://www.securerights.org/electroniccommunications.html\">communications electronically</a>. b) We take your privacy seriously. You are providing express written consent for Secure Rights to share your information with up to four (4) of its <a href=\"http://www.securerights.org/networkmembers.html\">Premier Partners</a> and for Secure Rights, parties calling on behalf of Secure Rights, Premier Partners or authorized third parties on their behalf to contact you (including through automated means; e.g. autodialing, text and pre-recorded messaging) via telephone, mobile device (including SMS and MMS) and/or email, even if your telephone number is currently listed on any state, federal, local or corporate Do Not Call list. c) Consent is not required in order to purchase goods and services from the Lenders that contact you or to utilize Secure Rights services. You may choose to speak with an individual service provider by dialing (888) 883-2062. d) That I have received and reviewed the <a href=\"http://securerights.org/licenses.html\">Mortgage Broker Disclosures</a> for my state. Secure Rights NMLS 3175."
          },
          "veterans_united": {
            "veteransChkboxText": "Did you or your spouse serve in the US military?",
            "veteransThkYouMsg": "A representative from Veterans United Home Loans (NMLS 1907) will be contacting you regarding your request for pre-approval.",
            "tcpa": "By clicking the button, I acknowledge that I agree to the <a href=\"http://www.veteransunited.com/privacy/\">privacy policy</a>, <a href=\"http://www.veteransunited.com/terms/\">terms and conditions</a>, and consent to receive autodialed phone calls and/or text messages from Veterans United Home Loans or its <a href=\"http://www.veteransunited.com/affiliates/\">affiliates</a> at the number provided. Consent is not a condition of service. A VA approved lender; <a href=\"http://www.nmlsconsumeraccess.org/\">NMLS 1907</a>. Not affiliated with the Dept. of Veterans Affairs or any government agency. Equal Opportunity Lender. Veterans United Home Loans is not presently accepting inquiries for NY properties through <a href=\"http://www.homes.example/\">homes.example</a>®."
          },
          "rcm": {
            "tcpa": "Powered by SecureRights&trade; By clicking the button, you acknowledge, consent and agree to the following: a) Our <a href=\"https://www.securerights.org/privacy.html\">Privacy Policy</a> and consent to receive notices and other <a href=\"https://www.securerights.org/electroniccommunications.html\">communications electronically</a>. b) We take your privacy seriously. You are providing express written consent for Secure Rights to share your information with up to four (4) of its <a href=\"https://www.securerights.org/networkmembers.html\">Premier Partners</a> and for Secure Rights, parties calling on behalf of Secure Rights, Premier Partners or authorized third parties on their behalf to contact you (including through automated means; e.g. autodialing, text and pre-recorded messaging) via telephone, mobile device (including SMS and MMS) and/or email, even if your telephone number is currently listed on any state, federal, local or corporate Do Not Call list. c) Consent is not required in order to purchase goods and services from the Lenders that contact you or to utilize Secure Rights services. You may choose to speak with an individual service provider by dialing (888) 883-2062. d) That I have received and reviewed the <a href=\"https://securerights.org/licenses.html\">Mortgage Broker Disclosures</a> for my state. Secure Rights NMLS 3175."
          },
          "location": {
            "city": "Vancouver",
            "countryCode": "CA",
            "countryName": "Canada",
            "latitude": 49.23970031738281,
            "longitude": -123.04069519042969,
            "postalCode": "V5R",
            "region": "BC",
            "regionName": "British Columbia"
          }
        }
        """
        // Assigned once, from the parse below.
        val serverResponse: ServerConfigResponse
        // Uses the New Relic Gson wrapper with a fresh Gson instance; a field whose JSON type does
        // not fit its declared Kotlin type makes the parse throw here, at call time, rather than
        // inside the Observable.
        serverResponse = GsonInstrumentation.fromJson(Gson(), response, ServerConfigResponse::class.java)
        // Emits the single parsed configuration and then completes when subscribed.
        return Observable.just(serverResponse)
    }

    /**
     * Overridden only to fail fast; this test double offers no noise score data.
     */
    override fun noiseScore(
        query: String?,
        latitude: Double?,
        longitude: Double?,
        apiKey: String?
    ): Call<NoiseScoreResponse> {
        // Throws before any Call is built, so callers cannot enqueue or execute a request.
        throw RuntimeException("Not Implemented")
    }
}
