/*
 * Shows a bottom sheet that lets the user text or message, call, or meet their assigned agent, and
 * optionally complain. It acts as the passive view of PostConnectionBottomSheetContract.
 * onCreateView inflates the layout and wires the buttons, each of which forwards to the presenter
 * and then dismisses the sheet. onResume starts the presenter, which fills the view through the
 * setter methods, and forces the sheet fully open. setPresenter must be called before the view is
 * created, because initialize uses the presenter right away.
 */
package com.belvelix.realtor.assignedagent.modalV1;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belvelix.androidlib.view.text.RealtorClickableSpan;
import com.belvelix.realtor.assignedagent.PostConnectionBottomSheetContract;
import com.belvelix.realtor.assignedagent.R;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.rximageloader.presentation.ui.RxImageLoader;
import com.belvelix.realtor_core.utils.Strings;

import java.util.Objects;

public class PostConnectionBottomSheetFragment extends BottomSheetDialogFragment implements PostConnectionBottomSheetContract.View {

    private TextView mAgentNameTextView;

    private TextView mBrokerNameTextView;

    private View mComplaintLayout;

    private ImageView mAgentImageView;

    private Button mTextButton;

    private Button mCallButton;

    private Button mMeetButton;

    private View mRootView;

    /**
     * Must be set through setPresenter before onCreateView, and it survives configuration changes
     * because the instance is retained.
     */
    private PostConnectionBottomSheetContract.Presenter mContactMyAgentBottomSheetPresenter;

    public static PostConnectionBottomSheetFragment newInstance() {
        return new PostConnectionBottomSheetFragment();
    }

    @Override
    public void initialize() {
        // Captured once here and reused by the call, meet and complaint click handlers.
        Context localContext = getContext();

        // Without a context the view fields stay null, so later setter calls from the presenter
        // would hit null views.
        if (localContext == null) {
            return;
        }

        mAgentNameTextView = mRootView.findViewById(R.id.agent_name);

        mBrokerNameTextView = mRootView.findViewById(R.id.broker_name);

        mAgentImageView = mRootView.findViewById(R.id.agent_photo);

        mComplaintLayout = mRootView.findViewById(R.id.post_connection_bottom_sheet_complain);

        mTextButton = mRootView.findViewById(R.id.text_btn);

        // The presenter decides the label and click behaviour, calling back into
        // setTextButtonForChat with whether chat should be used.
        mContactMyAgentBottomSheetPresenter.setUpTextButton(
                AuthenticationSettings.Companion.shouldShowChat(localContext)
        );

        mCallButton = mRootView.findViewById(R.id.call_btn);

        mCallButton.setOnClickListener(view -> {
            mContactMyAgentBottomSheetPresenter.onCallClick(localContext);
            dismiss();
        });

        mMeetButton = mRootView.findViewById(R.id.meet_btn);

        mMeetButton.setOnClickListener(view ->{
            mContactMyAgentBottomSheetPresenter.onMeetClick(localContext);
            dismiss();
        });

        // Sets the default label. The presenter may replace it later through setMeetButtonText.
        setMeetButtonText(getString(R.string.assigned_agent_schedule_a_tour));

        // When complaints are disabled the layout is hidden and no span or click handler is set
        // up.
        if (!mContactMyAgentBottomSheetPresenter.isComplaintEnabled()) {
            mComplaintLayout.setVisibility(View.GONE);
        } else {
            TextView bottomTipTextView = mRootView.findViewById(R.id.call_realtor_dot_com);

            String callRealtorComText = getString(R.string.call_realtor_com);

            SpannableString callRealtorComSpannableText = new SpannableString(callRealtorComText);

            int textColor = ContextCompat.getColor(Objects.requireNonNull(localContext), R.color.material_blue);

            RealtorClickableSpan callRealtorComSpan = new RealtorClickableSpan(textColor, false, false) {
                @Override
                public void onClick(View view) {
                    mContactMyAgentBottomSheetPresenter.onComplainClick(localContext);
                    dismiss();
                }
            };

            // Makes characters 20 to 35 of the resource text clickable. The localized string must
            // be at least 36 characters long, or setSpan throws.
            callRealtorComSpannableText.setSpan(
                    callRealtorComSpan,
                    20,
                    36,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            bottomTipTextView.setText(callRealtorComSpannableText);

            // LinkMovementMethod is required for the TextView to pass taps to the clickable span.
            bottomTipTextView.setMovementMethod(LinkMovementMethod.getInstance());

            setVisibilityOfComplaintLayout(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this fragment instance, and therefore its presenter field, across configuration
        // changes.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            @Nullable Bundle savedInstanceState) {

        mRootView = layoutInflater.inflate(R.layout.post_connection_bottom_sheet, viewGroup, false);

        // Runs after mRootView is assigned, because initialize looks up every child view from it.
        initialize();

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Called on every resume, so the presenter refills the view each time the sheet comes back
        // to the foreground.
        mContactMyAgentBottomSheetPresenter.start();

        Dialog dialog = getDialog();

        // Only cancellation, by back press or an outside tap, counts as abandonment. Button clicks
        // close the sheet through dismiss(), which does not fire this listener.
        dialog.setOnCancelListener( dialog1 ->
                mContactMyAgentBottomSheetPresenter.onAgentConnectionAbandonment());

        FrameLayout bottomSheetLayout = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);

        // Opens the sheet fully instead of at its collapsed peek height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void setAgentName(String agentName) {
        mAgentNameTextView.setText(agentName);
    }

    @Override
    public void setAgentPhoto(String agentPhotoUrl) {
        // An empty URL leaves the current image unchanged, so the presenter can call
        // setPlaceHolderAgentPhoto in that case.
        if (Strings.isEmpty(agentPhotoUrl)) {
            return;
        }

        // If loading fails, the same placeholder drawable used by setPlaceHolderAgentPhoto is
        // shown.
        RxImageLoader.load(agentPhotoUrl).with(getContext())
                .onFailure(throwable -> mAgentImageView
                        .setImageDrawable(
                                getResources().getDrawable(
                                        R.drawable.assigned_agent_placeholder_image
                                )
                        )
                ).into(mAgentImageView);
    }

    @Override
    public void setBrokerName(String brokerName) {
        mBrokerNameTextView.setText(brokerName);
    }

    @Override
    public void setMeetButtonText(String text) {
        mMeetButton.setText(text);
    }

    @Override
    public void setPlaceHolderAgentPhoto() {
        mAgentImageView.setImageDrawable(
                getResources().getDrawable(R.drawable.assigned_agent_placeholder_image)
        );
    }

    @Override
    public void setTextButtonForChat(boolean isChatMessage) {
        // Chat routes to the in-app message flow, otherwise to a plain text message, and the label
        // changes to match.
        mTextButton.setText(isChatMessage ? R.string.assigned_agent_message : R.string.assigned_agent_text);
        mTextButton.setOnClickListener(view -> {
            // The context is read at click time rather than captured, so it may be null if the
            // fragment is detached.
            Context localContext = getContext();
            if (isChatMessage) {
                mContactMyAgentBottomSheetPresenter.onLdpMessageClick(localContext);
            } else {
                mContactMyAgentBottomSheetPresenter.onTextClick(localContext);
            }

            dismiss();
        });
    }

    @Override
    public void setVisibilityOfAgentNameText(int viewState) {
        mAgentNameTextView.setVisibility(viewState);
    }

    @Override
    public void setVisibilityOfBrokerNameText(int viewState) {
        mBrokerNameTextView.setVisibility(viewState);
    }

    @Override
    public void setVisibilityOfCallButton(int viewState) {
        mCallButton.setVisibility(viewState);
    }

    @Override
    public void setVisibilityOfComplaintLayout(int viewState) {
        mComplaintLayout.setVisibility(viewState);
    }

    @Override
    public void setVisibilityOfMeetButton(int viewState) {
        mMeetButton.setVisibility(viewState);
    }

    @Override
    public void setVisibilityOfTextButton(int viewState) {
        mTextButton.setVisibility(viewState);
    }

    @Override
    public void setPresenter(PostConnectionBottomSheetContract.Presenter presenter) {
        // Only stores the reference. Calls from initialize and onResume assume it is already
        // non-null.
        mContactMyAgentBottomSheetPresenter = presenter;
    }

}
