/*
 * Inflates the form and wires the toolbar and send button to listener objects that call back here.
 * The impression is tracked only on first creation. sendInvitationClicked checks the trimmed
 * email, then disables the button while a lifecycleScope coroutine sends a cobuyer invitation by
 * email. The button is re-enabled after the call either way, and a toast reports the outcome. On
 * success the activity returns RESULT_OK and finishes.
 */
package com.belvelix.realtor.collaborator

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.belvelix.leadform.R as LeadFormR
import com.belvelix.network.RDCNetworking
import com.belvelix.realtor.R
import com.belvelix.realtor.databinding.ActivityInviteCollaboratorBinding
import com.belvelix.realtor.mutations.InviteCollaboratorMutation
import com.belvelix.realtor.type.InvitationMethodType
import com.belvelix.realtor.type.UserConnectionCreateInput
import com.belvelix.realtor.type.UserConnectionType
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.designsystems.ui.utils.isValidEmailStructure
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Invites a co-buyer: the email address and the optional name typed in go to the server's
 * inviteCollaborator mutation, which sends the invitation by email. The screen says whether the
 * email was sent, and closes once it was.
 */
@AndroidEntryPoint
class InviteCollaboratorActivityUplift : Hilt_InviteCollaboratorActivityUplift() {

    /**
     * Filled by the base class's inject(), which runs inside super.onCreate.
     */
    @Inject
    lateinit var networkManager: RDCNetworking

    @Inject
    lateinit var settings: ISettings

    /**
     * Built on first access from the store, factory and creation extras given here.
     */
    private val viewModel: InviteCollaboratorViewModel by ViewModelLazy(
        InviteCollaboratorViewModel::class,
        InviteCollaboratorViewModelStore(this),
        InviteCollaboratorViewModelFactory(this),
        InviteCollaboratorActivityCreationExtrasProducer(null, this),
    )

    private lateinit var binding: ActivityInviteCollaboratorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteCollaboratorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(InviteCollaboratorBackClickListener(this))
        binding.buttonSendInvitation.setOnClickListener(InviteCollaboratorSendInvitationClickListener(this))
        // A null saved state means first creation, so a rotation does not track a second
        // impression.
        if (savedInstanceState == null) {
            viewModel.trackImpression()
        }
    }

    fun sendInvitationClicked() {
        val email = binding.emailTextInputEditText.text?.toString().orEmpty().trim()
        val name = binding.nameTextInputEditText.text?.toString().orEmpty().trim()
        // An invalid email shows the error and returns; the button stays enabled and nothing is
        // sent or tracked.
        if (!email.isValidEmailStructure()) {
            binding.emailTextInputLayout.error = getString(R.string.error_please_enter_a_valid_email_address)
            return
        }
        // Clears an error left by an earlier invalid attempt.
        binding.emailTextInputLayout.error = null
        viewModel.trackClick()
        // Disabled so a second tap cannot start another mutation while this one is in flight.
        binding.buttonSendInvitation.isEnabled = false
        // A blank name becomes null and then Optional.Absent, so receiver_name is left out. A name
        // of "Ann" is sent as Present("Ann").
        val input = UserConnectionCreateInput(
            receiver_email = email,
            receiver_name = Optional.presentIfNotNull(name.ifEmpty { null }),
            invitation_method = InvitationMethodType.email,
            connection_type = UserConnectionType.cobuyer,
        )
        // lifecycleScope cancels the coroutine when the activity is destroyed, so the UI steps
        // after the call do not run on a dead activity.
        lifecycleScope.launch {
            // sent is true only when user_connection_create is present and the response has no
            // errors. Only then is the token stored. Data that arrives with errors yields false
            // and no token.
            val sent = try {
                @Suppress("UNCHECKED_CAST")
                val response = networkManager.createUserConnection(input) as ApolloResponse<InviteCollaboratorMutation.Data>
                // The invitation's token is kept: deleting the account withdraws the invitation by it.
                response.data?.user_connection_create?.takeUnless { response.hasErrors() }
                    ?.also { settings.coBuyerInvitationToken = it.invitation_token } != null
            } catch (e: ApolloException) {
                // A failure thrown as ApolloException counts as not sent, so the user sees the
                // failure toast.
                false
            }
            // Re-enabled on both outcomes, so the user can retry after a failure.
            binding.buttonSendInvitation.isEnabled = true
            Toast.makeText(
                this@InviteCollaboratorActivityUplift,
                if (sent) LeadFormR.string.email_was_sent else LeadFormR.string.email_was_not_sent,
                Toast.LENGTH_SHORT,
            ).show()
            if (sent) {
                // RESULT_OK tells the calling screen that the invitation went out.
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
