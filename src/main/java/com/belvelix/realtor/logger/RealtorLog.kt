package com.belvelix.realtor.logger

import timber.log.Timber

object RealtorLog {

    /**
     * Only gates debugMethodMarker. Every other method always forwards to Timber, which writes
     * only through planted trees.
     */
    private var isDebug = false

    @JvmStatic
    fun init(debug: Boolean) {
        isDebug = debug
    }

    @JvmStatic
    fun e(e: Throwable) {
        Timber.e(e)
    }

    fun i(message: String?) {
        Timber.i(message)
    }

    fun w(message: String?) {
        Timber.w(message)
    }

    /**
     * @param message message that will be recorded
     */
    fun d(message: String?) {
        Timber.d(message)
    }

    /**
     * @param message message that will be recorded
     */
    fun e(message: String?) {
        Timber.e(message)
    }

    /**
     * @param e Throwable that will be recorded
     * @param message message that will be recorded
     */
    fun i(message: String?, e: Throwable) {
        // Timber takes the Throwable first, so the arguments are swapped here.
        Timber.i(e, message)
    }

    /**
     * @param message message that will be recorded
     * @param e Throwable that will be recorded
     */
    fun w(message: String?, e: Throwable) {
        Timber.w(e, message)
    }

    /**
     * @param e Throwable that will be recorded
     * @param message message that will be recorded
     */
    fun d(message: String?, e: Throwable) {
        Timber.d(e, message)
    }

    /**
     * @param e Throwable that will be recorded
     * @param message message that will be recorded
     */
    fun e(message: String?, e: Throwable) {
        Timber.e(e, message)
    }

    /**
     * @param tag tag name for recording the log
     * @param message message that will be recorded
     * @param e Throwable that will be recorded
     */
    @JvmStatic
    fun d(tag: String?, message: String?, e: Throwable) {
        timber(tag).d(e, message)
    }

    /**
     * @param tag tag name for recording the log
     * @param message message that will be recorded
     * @param e Throwable that will be recorded
     */
    @JvmStatic
    fun e(tag: String?, message: String?, e: Throwable) {
        timber(tag).e(e, message)
    }

    /**
     * @param tag tag name for recording the log
     * @param message message that will be recorded
     * @param e Throwable that will be recorded
     */
    @JvmStatic
    fun i(tag: String?, message: String?, e: Throwable) {
        timber(tag).i(e, message)
    }

    /**
     * @param tag tag name for recording the log
     * @param message message that will be recorded
     * @param e Throwable that will be recorded
     */
    @JvmStatic
    fun w(tag: String?, message: String?, e: Throwable) {
        timber(tag).w(e, message)
    }

    /**
     * showStackTrace is ignored, and only the message is logged.
     */
    @Deprecated(
        """Use Timber overloads (String, Throwable) instead""",
        ReplaceWith("Timber.d(e, message)")
    )
    @JvmStatic
    fun d(className: String?, message: String?, showStackTrace: Boolean) {
        timber(className).d(message)
    }

    /**
     * @param tag tag name for recording the log
     * @param message message that will be recorded
     */
    @JvmStatic
    fun e(tag: String?, message: String?) {
        timber(tag).e(message)
    }

    /**
     * @param tag tag name for recording the log
     * @param message message that will be recorded
     */
    @JvmStatic
    fun d(tag: String?, message: String?) {
        timber(tag).d(message)
    }

    /**
     * @param tag tag name for recording the log
     * @param message message that will be recorded
     */
    @JvmStatic
    fun i(tag: String?, message: String?) {
        timber(tag).i(message)
    }

    /**
     * @param tag tag name for recording the log
     * @param message message that will be recorded
     */
    @JvmStatic
    fun w(tag: String?, message: String?) {
        timber(tag).w(message)
    }

    /**
     * A null or blank tag logs untagged, leaving the tag to the planted tree.
     */
    private fun timber(tag: String?) = if (tag.isNullOrBlank()) Timber else Timber.tag(tag)

    @JvmStatic
    fun debugMethodMarker() {
        if (isDebug) {
            // Index 0 is this method and index 1 is its caller. getOrNull guards a trimmed trace.
            // The tag is the caller's class name and the message is the frame, for example
            // "com.x.Foo.bar(Foo.kt:12)".
            Exception().stackTrace.getOrNull(1)?.let {
                d(it.className, it.toString())
            }
        }
    }

    @JvmStatic
    fun debugMethodMarker(message: String?) {
        if (isDebug) {
            // Appends the message after " | ", for example "com.x.Foo.bar(Foo.kt:12) | loaded". A
            // null message prints as "null".
            Exception().stackTrace.getOrNull(1)?.let { element ->
                d(element.className, "$element | $message")
            }
        }
    }
}
