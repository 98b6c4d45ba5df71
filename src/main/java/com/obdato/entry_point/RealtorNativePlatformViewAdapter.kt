package com.obdato.entry_point

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.plugin.platform.PlatformView

class RealtorNativePlatformViewAdapter(context: Context, id: Int, params: Map<String, Any>?) : PlatformView {

    private val context: Context = context
    private val viewId: Int = id
    private val params: Map<String, Any>? = params
    private var view: View? = null
    /**
     * The fragment this view added, so that dispose removes it and no other view's.
     */
    private var fragment: Fragment? = null
    /**
     * Offsetting the view id gives each platform view its own container id to add its fragment
     * into.
     */
    private val containerId: Int = id + 1000

    @SuppressLint("ResourceType")
    override fun getView(): View {
        // The container and fragment are created only once; later calls return the same container.
        if (view == null) {
            view = FrameLayout(context)
            view!!.id = containerId
            // register fragments
            val fragmentTransaction = (context as FlutterFragmentActivity).supportFragmentManager.beginTransaction()
            // Params must hold a String under "route", and the context must be a
            // FlutterFragmentActivity, or this throws.
            // Each view makes a fragment of its own, so two views of one route can show at once.
            fragment = NativeRouter.createFragment(context, params!!["route"] as String, params)
            fragmentTransaction.add(containerId, fragment!!, params!!["route"] as String)
            fragmentTransaction.commit()
        }

        return view!!
    }

    override fun dispose() {
        view = null
        // deregister fragments
        val fragmentTransaction = (context as FlutterFragmentActivity).supportFragmentManager.beginTransaction()
        // Removes the instance that this view's getView added, if it added one.
        fragment?.let(fragmentTransaction::remove)
        fragmentTransaction.commit()
    }
}
