@file:SuppressLint("SetJavaScriptEnabled")

package com.obdato.component.realanswers.presentation.ui.realanswers

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import org.json.JSONObject

/**
 * Installs a one-shot watcher that calls window.RealAssistNative.onChatKitReady(gen) once
 * RdcChatKit reports isInitialized. The window flag stops a repeat injection on the same page from
 * adding a second watcher. The MutationObserver and the requestAnimationFrame loop both retry
 * until the first success, then stop. JSONObject.quote escapes the generation into a JS string
 * literal.
 */
internal fun readyScript(generation: String): String =
    """
        (function(gen){
            if (window.__rdcChatKitReadyInstalled) return;
            window.__rdcChatKitReadyInstalled = true;
            var fired = false;
            function notify() {
                if (fired) return false;
                try {
                    if (window.RdcChatKit && window.RdcChatKit.isInitialized) {
                        fired = true;
                        if (window.RealAssistNative && window.RealAssistNative.onChatKitReady) {
                            window.RealAssistNative.onChatKitReady(gen);
                        }
                        return true;
                    }
                } catch (e) { /* RdcChatKit may throw during mount; retry via observer */ }
                return false;
            }
            if (notify()) return;
            var observer = new MutationObserver(function(){ if (notify()) observer.disconnect(); });
            observer.observe(document.documentElement, {childList:true, subtree:true, attributes:true});
            var rafCheck = function(){
                if (fired) { observer.disconnect(); return; }
                if (!notify()) requestAnimationFrame(rafCheck);
            };
            requestAnimationFrame(rafCheck);
        })(${JSONObject.quote(generation)});
    """.trimIndent()

/**
 * Follows the baseContext chain because a view's context may wrap the Activity. Returns null if no
 * Activity is found.
 */
internal fun View.findActivity(): Activity? {
    var ctx = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
