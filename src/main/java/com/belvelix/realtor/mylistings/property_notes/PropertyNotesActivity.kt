/*
 * Shows one saved home's notes and lets the user add, edit and delete them, with every action
 * going through PropertyNotesViewModel. On first creation, the launcher from the intent is handed
 * to the view model; each creation then asks it to refresh the comments. propertyNoteData redraws
 * the header and the list, while errorMessage shows a toast. The input text drives the counter,
 * the button state and the back confirmation. editingNoteId decides whether a save updates a note
 * or creates one.
 */
package com.belvelix.realtor.mylistings.property_notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.realtor.R
import com.belvelix.realtor.account.PropertyNotesRepository
import com.belvelix.realtor.databinding.NoteItemViewBinding
import com.belvelix.realtor.databinding.PropertyNotesActivityBinding
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyNote
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormat
import javax.inject.Inject

/**
 * The notes of one saved home: the home's header, its notes and a field to add or edit a note.
 * The home comes in the intent as a [PropertyNotesViewModel.PropertyNotesLauncher].
 */
@AndroidEntryPoint
class PropertyNotesActivity : Hilt_PropertyNotesActivity() {

    @Inject
    lateinit var propertyNotesRepository: PropertyNotesRepository

    @Inject
    lateinit var userStore: IUserStore

    @Inject
    lateinit var settings: ISettings

    /**
     * Created through the default factory from the base class and kept by the framework across
     * recreations of the activity.
     */
    private val viewModel: PropertyNotesViewModel by viewModels()
    private lateinit var binding: PropertyNotesActivityBinding
    private val adapter = NotesAdapter()

    /** The id of the note being edited, null while a new note is written. */
    private var editingNoteId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PropertyNotesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sends the toolbar arrow through the dispatcher, so it gets the same discard check as the
        // system back button.
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The counter counts raw characters, spaces included, while the button needs a non-blank
        // one. Typing two spaces shows 2 and keeps the button disabled.
        binding.commentEditText.doAfterTextChanged { text ->
            binding.currentCharacterCount.text = (text?.length ?: 0).toString()
            binding.commentButton.isEnabled = !text.isNullOrBlank()
        }
        // The watcher runs only on changes, so the state for the empty starting field is set here.
        binding.commentButton.isEnabled = false
        binding.commentButton.setOnClickListener { saveComment() }

        // Always enabled and tied to this activity's lifecycle: a blank field closes the screen,
        // and any other text asks first.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.commentEditText.text.isNullOrBlank()) {
                    finish()
                } else {
                    confirmDiscard()
                }
            }
        })

        // The header and the list come from the same launcher; a null list shows as empty.
        viewModel.propertyNoteData.observe(this) { launcher ->
            binding.address.text = launcher.address
            binding.price.text = launcher.price
            adapter.submit(launcher.list.orEmpty())
        }
        // Each non-null message is shown once and then handed back through consumeError.
        viewModel.errorMessage.observe(this) { message ->
            if (message != null) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                viewModel.consumeError()
            }
        }

        // Runs only on first creation; a missing or wrongly typed extra leaves the view model
        // unset.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            (intent.getSerializableExtra(EXTRA_PROPERTY_NOTES_LAUNCHER) as? PropertyNotesViewModel.PropertyNotesLauncher)
                ?.let { viewModel.setPropertyNoteData(it) }
        }
        viewModel.refreshComments()
    }

    private fun saveComment() {
        // Trimmed before saving, so "  hi " is saved as "hi"; an all-blank field returns here.
        val text = binding.commentEditText.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        viewModel.trackSaveClick()
        val noteId = editingNoteId
        if (noteId != null) {
            viewModel.updateComment(noteId, text)
        } else {
            viewModel.createComment(text)
        }
        // Cleared after either path, so the next save creates a note unless edit is chosen again.
        // Emptying the field also zeroes the counter and disables the button through the watcher.
        editingNoteId = null
        binding.commentEditText.text = null
    }

    /**
     * OK records the discard and finishes; cancel only dismisses the dialog and keeps the typed
     * text.
     */
    private fun confirmDiscard() {
        AlertDialog.Builder(this)
            .setTitle(R.string.discard_comment)
            .setMessage(R.string.discard_comment_message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.trackDiscardClick()
                finish()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun confirmDelete(note: PropertyNote) {
        // A note without an id cannot be deleted, so no dialog opens.
        val id = note.id ?: return
        AlertDialog.Builder(this)
            .setTitle(R.string.delete_comment)
            .setMessage(R.string.delete_comment_message)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.deleteComment(id) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showOptions(holder: NoteViewHolder, note: PropertyNote) {
        val popup = PopupMenu(this, holder.binding.moreButton)
        popup.menuInflater.inflate(R.menu.menu_comment, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.edit_comment -> {
                    viewModel.trackEditClick()
                    // A note with a null id leaves editingNoteId null, so saving the loaded text
                    // creates a new note instead of updating it.
                    editingNoteId = note.id
                    // setText fires the watcher, so the counter and the button reflect the loaded
                    // text.
                    binding.commentEditText.setText(note.text)
                    true
                }
                R.id.delete_comment -> {
                    viewModel.trackDeleteClick()
                    confirmDelete(note)
                    true
                }
                else -> false
            }
        }
        popup.show()
    }

    class NoteViewHolder(val binding: NoteItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class NotesAdapter : RecyclerView.Adapter<NoteViewHolder>() {
        private var notes: List<PropertyNote> = emptyList()

        fun submit(list: List<PropertyNote>) {
            notes = list
            // Replaces the whole list and redraws every row, with no item diffing.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            NoteViewHolder(NoteItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = notes.size

        override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
            val note = notes[position]
            val creator = note.creator
            // Only the names that are present are joined. First "ab" and last "cd" give "ab cd"
            // and initials "AC"; a missing last name gives "ab" and "A"; an empty name adds no
            // initial.
            val name = listOfNotNull(creator?.firstName, creator?.lastName).joinToString(" ")
            holder.binding.name.text = name
            holder.binding.initialsAvatarImage.text =
                listOfNotNull(creator?.firstName, creator?.lastName)
                    .mapNotNull { it.firstOrNull()?.uppercaseChar() }
                    .joinToString("")
            holder.binding.message.text = note.text
            // Uses the update date when set, otherwise the creation date, in the default locale's
            // medium style; with neither date, the text is empty.
            holder.binding.date.text = (note.updatedDate ?: note.createdDate)
                ?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
            // Set again on every bind, so the menu acts on the note now shown at this position.
            holder.binding.moreButton.setOnClickListener { showOptions(holder, note) }
        }
    }

    companion object {
        /**
         * The same key CommentNavigationTarget puts the launcher under.
         */
        const val EXTRA_PROPERTY_NOTES_LAUNCHER = "property_notes_launcher"
    }
}
