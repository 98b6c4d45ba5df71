package com.belvelix.realtorlib.command;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This class is a wrapper of the response data from an API call.  The class is
 * also mostly responsible for the way the response data from the API call is parsed.
 */
@SuppressLint("FieldGetter")
public class ApiResponse {

    // Error messages from the server that are expected and reported as AnticipatedServerError.
    private final static String[] ANTICIPATED_ERROR_MESSAGES = new String[]{"DuplicateSavedItemContent",
            "DuplicateSavedItemDescription", "MaximumQtyExceeded", "Member not found", "DuplicateEmail", "NoSuchUser"};

    public final String NO_SUCH_USER = "NoSuchUser";

    private static final String SERVER_ERROR_MESSAGE = "server encountered an error processing the request";

    private static final String CONNECTION_ERROR = "exception";

    private static final String TOKEN_EXPIRED_CODE = "ApiTokenExpired";

    private final StrictJsonArray jsonArray;

    private final StrictJsonObject jsonObject;
    private List<ApiResponse.Error> errorList = new ArrayList<>();
    private List<ApiResponse.Warning> warningList = new ArrayList<>();

    private final String requestUrlString;
    private final String rawResponseString;

    public ApiResponse(String jsonString, String urlString) throws JsonException {
        this(jsonString, urlString, true);
    }

    /**
     * With createJsonObject set, a blank body becomes an empty object and an empty array, both
     * non-null. A body starting with "[" fills only jsonArray, and any other body is parsed as an
     * object. A JsonException from parsing reaches the caller. Without createJsonObject both stay
     * null and only the raw string is kept.
     */
    public ApiResponse(String jsonString, String urlString, boolean createJsonObject) throws JsonException {
        if (createJsonObject) {
            if (Strings.isEmptyOrWhiteSpace(jsonString)) {
                jsonObject = new StrictJsonObject("{}");
                jsonArray = new StrictJsonArray();
            } else if (jsonString.startsWith("[")) {
                jsonArray = new StrictJsonArray(jsonString);
                jsonObject = null;
            } else {
                jsonObject = new StrictJsonObject(jsonString);
                jsonArray = null;
            }
        } else {
            jsonObject = null;
            jsonArray = null;
        }
        requestUrlString = urlString;
        rawResponseString = jsonString;
    }

    /**
     * There are three paths. With useGson false, the legacy "Error" field is checked. With no
     * parsed object (array body or createJsonObject false), the raw string, unless an array, is
     * parsed with Gson. Otherwise "meta" is read from the parsed object. Each returns true when no
     * error is recorded.
     */
    boolean validateResponse(boolean useGson) throws JsonSyntaxException {
        return !useGson ? validateOldResponse() :
                (jsonObject == null ? parseGsonMeta() : parseJsonMeta());
    }

    /**
     * Returns true for a blank body, an array body or a missing "meta". Malformed JSON raises
     * JsonSyntaxException to the caller.
     */
    private boolean parseGsonMeta() throws JsonSyntaxException {
        boolean isSuccess = true;
        if (!Strings.isEmptyOrWhiteSpace(rawResponseString) && !rawResponseString.startsWith("[")) {

            GsonMetaData gsonMetadata = new Gson().fromJson(rawResponseString, GsonMetaData.class);

            GsonMeta gsonMeta = gsonMetadata.meta;
            if (gsonMeta != null) {

                if (gsonMeta.warnings != null) {
                    for (GsonMeta.Entry entry : gsonMeta.warnings) {
                        ApiResponse.Warning w = new Warning();
                        w.applyGson(entry, gsonMeta.build);
                        addWarning(w);
                    }
                }
                if (gsonMeta.errors != null) {
                    for (GsonMeta.Entry entry : gsonMeta.errors) {
                        ApiResponse.Error e = ServerError.make(entry, gsonMeta.build);
                        addError(e);
                    }
                }

                // This checks the whole error list, so an error added before this call also counts
                // as failure.
                isSuccess = getErrors().isEmpty();
            }
        }

        return isSuccess;
    }

    /**
     * Warnings are read before errors, and entries that are not objects are skipped. Every entry
     * gets the single meta-level build string.
     */
    private boolean parseJsonMeta() {
        boolean isSuccess = true;

        StrictJsonObject jsonMeta = jsonObject.optJsonObject("meta");
        if (jsonMeta != null) {

            String build = jsonMeta.optString("build");
            StrictJsonArray jsonWarnings = jsonMeta.optJsonArray("warnings");

            if (jsonWarnings != null) {
                for (int i = 0; i < jsonWarnings.length(); i++) {
                    StrictJsonObject jsonDetails = jsonWarnings.optJsonObject(i);
                    if (jsonDetails != null) {
                        ApiResponse.Warning w = new Warning();
                        w.applyJson(jsonDetails, build);
                        addWarning(w);
                    }
                }
            }

            StrictJsonArray jsonErrors = jsonMeta.optJsonArray("errors");
            if (jsonErrors != null) {
                for (int i = 0; i < jsonErrors.length(); i++) {
                    StrictJsonObject jsonDetails = jsonErrors.optJsonObject(i);
                    if (jsonDetails != null) {
                        ApiResponse.Error e = ServerError.make(jsonDetails, build);
                        addError(e);
                    }
                }
            }

            isSuccess = getErrors().isEmpty();
        }

        return isSuccess;
    }

    /**
     * Legacy format: an "Error" or "error" string field signals failure. Blank or "0" means no
     * error. The raw text is used as both message and description.
     */
    private boolean validateOldResponse() {
        boolean isSuccess = true;
        if (jsonObject != null) {
            // A null default tells an absent key apart from an empty value, so the lowercase key
            // is tried only when "Error" is absent.
            String errMsg = jsonObject.optString("Error", null);
            if (errMsg == null) {
                // try a different variation of Error
                errMsg = jsonObject.optString("error", null);
            }
            if (!Strings.isEmptyOrWhiteSpace(errMsg) &&
                    !errMsg.equals("0")) {
                ApiResponse.ServerError e;
                if (isAnticipatedErrorMessage(errMsg)) {
                    e = new ApiResponse.AnticipatedServerError();
                } else {
                    e = new ApiResponse.ServerError();
                }
                e.setMessage(errMsg);
                e.setDescription(errMsg);
                addError(e);
                isSuccess = false;
            }
        }
        return isSuccess;
    }

    /**
     * Gets a JsonArray object representing the response data.
     */
    public StrictJsonArray getJsonArray() {
        return jsonArray;
    }

    /**
     * Gets a JsonObject representing the response data.
     */
    public StrictJsonObject getJsonObject() {
        return jsonObject;
    }

    /**
     * Gets the raw response data as a String.
     */
    public String getRawResponseString() {
        return rawResponseString;
    }

    /**
     * Checks to see if a given error message is definitely expected.
     *
     * @param currentMsg
     * @return
     */
    private static boolean isAnticipatedErrorMessage(String currentMsg) {
        boolean isAnticipated = false;
        for (String message : ANTICIPATED_ERROR_MESSAGES) {
            if (message.equalsIgnoreCase(currentMsg)) {
                isAnticipated = true;
                break;
            }
        }
        return isAnticipated;
    }

    /**
     * Gets the errors found in this response.
     */
    public List<Error> getErrors() {
        return errorList;
    }

    /**
     * Returns the first non-null UI message in the order errors were added, or null if none has
     * one.
     */
    public UiMessage getUiErrorMessage() {
        if (errorList != null) {
            for (Error error : errorList) {
                if (error.getUiMessage() != null) {
                    return error.getUiMessage();
                }
            }
        }
        return null;
    }

    public List<Warning> getWarnings() {
        return warningList;
    }

    public String getRequestUrlString() {
        return requestUrlString;
    }

    /**
     * Checks if errors in this response contain an instance of the specified error class.
     *
     * @param errorClass
     * @return true if this response includes an error that is an instance of the specified error class.
     */
    public boolean containErrorType(Class<? extends Error> errorClass) {
        for (Error error : getErrors()) {
            if (errorClass.isInstance(error)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if {@code} code is included in any errors in this reponse.
     *
     * @param code, Application Error Code defined in API response. e.g "ApiInvalidToken"
     * @return true if this response includes an errors has this Application Error Code.
     */
    public boolean containErrorCode(String code) {
        final List<Error> errorList = getErrors();
        for (Error currentError : errorList) {
            final String responseCode = currentError.getPlatformCode();
            if (code.equalsIgnoreCase(responseCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if any error message equals {@code} errMsg, ignoring case. If
     * errors contain this message, return true
     *
     * @param errMsg, expect error message e.g "Member is not a trial member"
     * @return true if this response includes an errors has the same message as {@code} errMsg
     */
    public boolean containErrorMessage(String errMsg) {
        final List<Error> errorList = getErrors();
        for (Error currentError : errorList) {
            if (errMsg.equalsIgnoreCase(currentError.getMessage())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if responses contains error having the same error code with the given one
     */
    public boolean containPlatformCode(String platformCode) {
        for (Error error : getErrors()) {
            if (platformCode.equalsIgnoreCase(error.getPlatformCode())) {
                return true;
            }
        }
        return false;
    }

    void addError(Error error) {
        errorList.add(error);
    }

    void addWarning(Warning warning) {
        warningList.add(warning);
    }

    /**
     * A blank body gives an empty object, an empty array and no errors. The result is null only if
     * the constructor throws.
     */
    public static ApiResponse makeEmptyResponse() {
        ApiResponse response = null;
        try {
            response = new ApiResponse("", null);
        } catch (JsonException ignored) {
        }

        return response;
    }

    /**
     * A "%s" in description receives the URL; otherwise the URL is appended. Example: "timed out
     * at %s" with URL U gives "timed out at U", while "timed out" gives "timed out url: U".
     */
    static ApiResponse makeConnectionErrorResponse(String description, String requestUrlString) {
        String descWithUrl;
        if (description.contains("%s")) {
            descWithUrl = String.format(Locale.US, description, requestUrlString);
        } else {
            descWithUrl = description + " url: " + requestUrlString;
        }

        ApiResponse response = null;
        try {
            // The body mirrors the legacy error shape, so getJsonObject() holds
            // "Error":"exception". The ConnectionError is added directly because validateResponse
            // is not run here.
            response = new ApiResponse("{\"Error\":\"" + CONNECTION_ERROR + "\"}", requestUrlString);
            ConnectionError err = new ConnectionError();
            err.setMessage(CONNECTION_ERROR);
            err.setDescription(descWithUrl);
            response.addError(err);
        } catch (JsonException ignored) {
        }

        return response;
    }

    public interface Maker {
        ApiResponse makeApiResponse(String jsonString, String urlString, ApiRequestBuilder requestBuilder)
                throws JsonException;
    }

    static ApiResponse makeServerErrorResponse(final ServerError error, String requestUrlString) {
        ApiResponse response = null;
        try {
            // The passed error is changed in place: a blank message becomes the server error text,
            // and the description is kept as given.
            response = new ApiResponse("{\"Error\":\"" + SERVER_ERROR_MESSAGE + "\"}", requestUrlString);
            if (Strings.isEmptyOrWhiteSpace(error.getMessage())) {
                error.setMessage(SERVER_ERROR_MESSAGE);
            }
            response.addError(error);
        } catch (JsonException ignored) {
        }

        return response;
    }

    /**
     * Matches the fixed server error text anywhere in the body.
     */
    static boolean isServerErrorResponse(String resposeContent) {
        return !Strings.isEmptyOrWhiteSpace(resposeContent)
                && resposeContent.contains(SERVER_ERROR_MESSAGE);
    }

    /**
     * Shared fields of errors and warnings. Code and build default to "NA", and message and
     * description to empty. applyJson and applyGson overwrite code, message, description and
     * build.
     */
    public abstract static class Meta {

        private String platformCode = "NA";
        private String message = "";
        private String description = "";
        private String build = "NA";
        private UiMessage uiMessage;

        Meta() {
        }

        /**
         * Application Error defined in API, like ApiInvalidToken, ApiTokenExpired.
         * Defaults to "NA" when no code was given.
         */
        public String getPlatformCode() {
            return platformCode;
        }

        public String getMessage() {
            return message;
        }

        public UiMessage getUiMessage() {
            return uiMessage;
        }

        public String getDescription() {
            return description;
        }

        public String getBuild() {
            return build;
        }

        void setPlatformCode(String platformCode) {
            this.platformCode = platformCode;
        }

        void setMessage(String message) {
            this.message = message;
        }

        void setDescription(String description) {
            this.description = description;
        }

        void setBuild(String build) {
            this.build = build;
        }

        void applyJson(StrictJsonObject jsonDetails, String buildNumber) {
            platformCode = jsonDetails.optString("code");
            message = jsonDetails.optString("message");
            description = jsonDetails.optString("description");
            build = buildNumber;
            // The custom_message object is re-serialized and parsed with Gson. If that parse
            // fails, uiMessage becomes null. If the key is absent, uiMessage is left unchanged.
            StrictJsonObject uiMsg = jsonDetails.optJsonObject("custom_message");
            if (uiMsg != null) {
                uiMessage = UiMessage.valueOf(uiMsg.toString());
            }
        }

        /**
         * Unlike applyJson, uiMessage is always replaced by the entry's value.
         */
        void applyGson(GsonMeta.Entry entry, String buildNumber) {
            platformCode = entry.code;
            message = entry.message;
            description = entry.description;
            build = buildNumber;
            uiMessage = entry.uiMessage;
        }

        @Override
        public String toString() {
            return "Meta [platformCode=" + platformCode + ", message=" + message + ", description=" + description
                    + ", build=" + build + "]";
        }
    }

    public abstract static class Error extends Meta {
    }

    public static class ServerError extends Error {

        /**
         * Create a ServerTokenExpiredError if service return a response with code "ApiTokenExpired"
         */
        static ServerError make(StrictJsonObject jsonDetails, String build) {
            String platformCode = jsonDetails.optString("code");
            ServerError error;
            if (TOKEN_EXPIRED_CODE.equals(platformCode)) {
                error = new ServerTokenExpiredError();
            } else {
                error = new ServerError();
            }
            error.applyJson(jsonDetails, build);

            return error;
        }

        static ServerError make(GsonMeta.Entry entry, String build) {
            String platformCode = entry.code;
            ServerError error;
            if (TOKEN_EXPIRED_CODE.equals(platformCode)) {
                error = new ServerTokenExpiredError();
            } else {
                error = new ServerError();
            }
            error.applyGson(entry, build);
            return error;
        }
    }

    /**
     * A server error whose message is one of the known, expected error messages.
     */
    public static class AnticipatedServerError extends ServerError {
    }

    public static class ServerFormatError extends ServerError {
    }

    public static class ServerTokenExpiredError extends ServerError {
    }

    /**
     * Built only by makeConnectionErrorResponse, with message "exception".
     */
    public static class ConnectionError extends Error {
    }

    public static class Warning extends Meta {
    }

    public static class UiMessage {
        static final String LOG_TAG = UiMessage.class.getSimpleName();
        @SerializedName("message_title")
        public String messageTitle;
        public String description;

        /**
         * Null or empty input returns null. A parse failure is logged with the text and also
         * returns null.
         */
        public static UiMessage valueOf(String jsonStr) {
            if (Strings.isNonEmpty(jsonStr)) {
                try {
                    return new Gson().fromJson(jsonStr, UiMessage.class);
                } catch (JsonSyntaxException e) {
                    RealtorLog.e(LOG_TAG, "GSON Parse failed on text [" + jsonStr + "]", e);
                }
            }
            return null;
        }
    }
}
