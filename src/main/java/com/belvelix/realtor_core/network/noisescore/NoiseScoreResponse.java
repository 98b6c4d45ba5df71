/*
 * Gson-mapped, Serializable model of a noise score reply: a result wrapping a Noise with an
 * integer score and descriptive texts, meta with duration numbers and a version, plus message,
 * statusCode and error. Nested objects are filled by Gson through their @SerializedName keys, and
 * each toString builds its text from the nested objects' own toString. The static
 * isNoiseEmptyOrUnavailable helper tests whether a set of strings carries any usable text.
 */
package com.belvelix.realtor_core.network.noisescore;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoiseScoreResponse implements Serializable {
    @SerializedName("result")
    private Result result;
    @SerializedName("meta")
    private Meta meta;
    private String message;
    /**
     * Has no setter, so it stays 0 unless a parsed reply supplies it.
     */
    private int statusCode;
    private String error;

    public int getStatusCode() {
        return statusCode;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }


    /**
     * Returns true unless some value is non-null, non-empty and free of "N/A". For example, (null,
     * "", "Score N/A") gives true, ("N/A", "Quiet") stops at "Quiet" and gives false, and no
     * arguments gives true. The check is case-sensitive, so "n/a" counts as usable text.
     */
    public static boolean isNoiseEmptyOrUnavailable(String... values) {
        boolean isEmptyOrNA = true;
        for (String value : values) {
            if (value != null && !value.equals("") && !value.contains("N/A")) {
                isEmptyOrNA = false;
                break;
            }
        }
        return isEmptyOrNA;
    }


    public Result getResult() {
        return result;
    }

    /**
     * Wraps the "noise" object; getNoise returns null when the reply has no such key.
     */
    public static class Result implements Serializable {
        public Noise getNoise() {
            return noise;
        }

        @SerializedName("noise")
        private Noise noise;

        public void setNoise(Noise noise) {
            this.noise = noise;
        }

        @Override
        public String toString() {
            // An absent noise prints as 'null'.
            return
                    "Result{" +
                            "noise = '" + noise + '\'' +
                            "}";
        }
    }

    public Meta getMeta() {
        return meta;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    @Override
    public String toString() {
        // message, statusCode and error are left out of this text.
        return
                "NoiseScoreResponse{" +
                        "result = '" + result + '\'' +
                        ",meta = '" + meta + '\'' +
                        "}";
    }



    public static class Noise implements Serializable{
        /**
         * A missing score parses as 0, the int default, which can't be told apart from a real 0.
         */
        @SerializedName("score")
        private int score;

        @SerializedName("score_text")
        private String scoreText;

        @SerializedName("local_text")
        private String localText;

        @SerializedName("traffic_text")
        private String trafficText;

        @SerializedName("airport_text")
        private String airportText;

        public String getAirportText() {
            return airportText;
        }

        public String getLocalText() {
            return localText;
        }

        public int getScore() {
            return score;
        }

        public String getScoreText() {
            return scoreText;
        }

        public String getTrafficText() {
            return trafficText;
        }

        public void setAirportText(String airportText) {
            this.airportText = airportText;
        }

        public void setLocalText(String localText) {
            this.localText = localText;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setScoreText(String scoreText) {
            this.scoreText = scoreText;
        }

        public void setTrafficText(String trafficText) {
            this.trafficText = trafficText;
        }

        @Override
        public String toString() {
            // The number is quoted like the text fields.
            return
                    "Noise{" +
                            "score = '" + score + '\'' +
                            ",score_text = '" + scoreText + '\'' +
                            ",local_text = '" + localText + '\'' +
                            ",traffic_text = '" + trafficText + '\'' +
                            ",airport_text = '" + airportText + '\'' +
                            "}";
        }
    }

    public static class Meta implements Serializable {

        public int getDbDuration() {
            return dbDuration;
        }

        /**
         * Missing durations parse as 0.
         */
        @SerializedName("db_duration")
        private int dbDuration;

        public int getServerDuration() {
            return serverDuration;
        }

        @SerializedName("server_duration")
        private int serverDuration;

        public String getVersion() {
            return version;
        }

        @SerializedName("version")
        private String version;

        public void setDbDuration(int dbDuration) {
            this.dbDuration = dbDuration;
        }

        public void setServerDuration(int serverDuration) {
            this.serverDuration = serverDuration;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            // Prints server_duration before db_duration, the reverse of the field order.
            return
                    "Meta{" +
                            "server_duration = '" + serverDuration + '\'' +
                            ",db_duration = '" + dbDuration + '\'' +
                            ",version = '" + version + '\'' +
                            "}";
        }
    }
}
