package com.belvelix.hiddensettings

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.hiddensettings.databinding.ActivityRemoteConfigMenuBinding
import com.belvelix.hiddensettings.databinding.EditSharedPreferenceBinding
import com.belvelix.realtor_core.settings.SettingsStore

/**
 * Hidden settings screen that lists the app's stored preferences, filtered by the search bar. A
 * tap on one opens an editor that stores the typed text back as the type the value has.
 */
class SharedPreferencesMenuActivity : AppCompatActivity() {

    /** Hands the screen to the edit dialog's listener. */
    interface SharedPreferencesCallBack {
        val activity: SharedPreferencesMenuActivity
    }

    private lateinit var binding: ActivityRemoteConfigMenuBinding
    private val adapter = EntriesAdapter()
    private var query = ""

    private val callback = object : SharedPreferencesCallBack {
        override val activity: SharedPreferencesMenuActivity
            get() = this@SharedPreferencesMenuActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoteConfigMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topToolbar.setNavigationOnClickListener(SharedPreferencesBackClickListener(this))
        // Adding and resetting belong to the remote config menu that shares this layout.
        binding.buttonBar.visibility = View.GONE
        binding.listView.layoutManager = LinearLayoutManager(this)
        binding.listView.adapter = adapter
        binding.searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String?): Boolean = false

            override fun onQueryTextChange(text: String?): Boolean {
                query = text.orEmpty()
                updateRemoteConfigValue()
                return true
            }
        })
        updateRemoteConfigValue()
    }

    /** Lists the stored entries again, e.g. after one was edited. */
    fun updateRemoteConfigValue() {
        adapter.entries = getAllEntries(this).entries
            .filter { it.key.contains(query, ignoreCase = true) }
            .sortedBy { it.key }
            .map { it.key to it.value }
        adapter.notifyDataSetChanged()
    }

    private fun showEditDialog(key: String, value: Any?) {
        val editBinding = EditSharedPreferenceBinding.inflate(layoutInflater)
        editBinding.editSharedPreferenceEditText.setText(value?.toString().orEmpty())
        // Only these types can be written back; the listener says so again on save.
        if (value !is String && value !is Boolean && value !is Float && value !is Int && value !is Long) {
            editBinding.editSharedPreferenceWarning.text = "Unable to determine type of shared preference value"
            editBinding.editSharedPreferenceWarning.visibility = View.VISIBLE
        }
        AlertDialog.Builder(this, R.style.RealtorDialog)
            .setTitle(key)
            .setView(editBinding.root)
            .setPositiveButton(
                R.string.ok,
                SharedPreferencesEditClickListener(callback, editBinding.editSharedPreferenceEditText, value, key),
            )
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private inner class EntriesAdapter : RecyclerView.Adapter<EntryViewHolder>() {
        var entries: List<Pair<String, Any?>> = emptyList()

        override fun getItemCount(): Int = entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder {
            val row = TextView(parent.context)
            val padding = (16 * parent.resources.displayMetrics.density).toInt()
            row.setPadding(padding, padding, padding, padding)
            return EntryViewHolder(row)
        }

        override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
            val (key, value) = entries[position]
            holder.row.text = "$key: $value"
            holder.row.setOnClickListener { showEditDialog(key, value) }
        }
    }

    private class EntryViewHolder(val row: TextView) : RecyclerView.ViewHolder(row)

    companion object {
        /** Every entry of the app's settings store, by key. */
        fun getAllEntries(context: Context): Map<String, *> = SettingsStore.getSharedPreferences(context).all
    }
}
