/*
 * Shows a bottom sheet offering Google, Facebook and email sign-on, with an optional title and
 * body given as text. newInstance stores the title, body and a PropertyIndex in the argument
 * bundle, and onCreate reads them back. onCreateView applies the texts and wires three buttons;
 * each dismisses the sheet, then passes the stored PropertyIndex to the host. The host context
 * must implement FragmentInteractionListener, which onAttach checks, and an optional Runnable set
 * through setOnCancelListener runs when the dialog is cancelled. onResume forces the sheet fully
 * open.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belvelix.realtor.usermanagement.R_2;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

/**
 * This bottomsheet dialog is responsible for presenting different sign in/sign up options
 */
public class SignInSignUpPromptBottomSheet extends BottomSheetDialogFragment {

    /**
     * These keys are shared by newInstance and onCreate; changing one side alone would make
     * onCreate read null.
     */
    private static final String ARG_PROMPT_TITLE = "titleId";
    private static final String ARG_PROMPT_BODY = "bodyId";
    private static final String ARG_PROPERTY_INDEX = "propertyIndex";

    private String mPromptTitle;
    private String mPromptBody;
    private PropertyIndex mPropertyIndex;
    /**
     * Set in onAttach; the button handlers call it, so they rely on the fragment having been
     * attached.
     */
    private FragmentInteractionListener mListener;
    /**
     * Optional; while null, cancelling runs only the base behavior.
     */
    private Runnable mOnCancelListener;

    public interface FragmentInteractionListener {
        void onContinueWithGoogleClick(PropertyIndex propertyIndex);
        void onContinueWithFacebookClick(PropertyIndex propertyIndex);
        void onContinueWithEmailClick(PropertyIndex propertyIndex);
    }

    /**
     * Title and body are stored as plain strings and later set directly as view text.
     * propertyIndex may be null and is passed to the listener unchanged.
     */
    public static SignInSignUpPromptBottomSheet newInstance(@NonNull String titleStrResourceId,
                                                            @NonNull String bodyStrResourceId,
                                                            PropertyIndex propertyIndex) {
        SignInSignUpPromptBottomSheet fragment = new SignInSignUpPromptBottomSheet();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PROPERTY_INDEX, propertyIndex);
        args.putString(ARG_PROMPT_TITLE, titleStrResourceId);
        args.putString(ARG_PROMPT_BODY, bodyStrResourceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only the attaching context is accepted as the listener, and any context that does not
        // implement the interface fails here at once.
        if (context instanceof FragmentInteractionListener) {
            mListener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement interface - SignInSignUpPromptBottomSheet.FragmentInteractionListener");
        }
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs only on a cancel of the dialog, such as a back press or an outside touch; the
        // dismiss() calls in the button handlers do not reach onCancel.
        if (mOnCancelListener != null) {
            mOnCancelListener.run();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so the fields read below stay
        // with it.
        setRetainInstance(true);

        Bundle arguments = getArguments();
        // Without arguments, title, body and property index all stay null, and the layout's own
        // texts remain.
        if (arguments != null) {
            mPropertyIndex = (PropertyIndex) arguments.getSerializable(ARG_PROPERTY_INDEX);
            mPromptTitle = arguments.getString(ARG_PROMPT_TITLE);
            mPromptBody = arguments.getString(ARG_PROMPT_BODY);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R_2.layout.sign_in_sign_up_prompt_bottom_sheet, container, false);

        // A null title leaves whatever text the layout defines; the body below follows the same
        // rule.
        if (mPromptTitle != null) {
            TextView promptTitleTextView = view.findViewById(R_2.id.prompt_title);
            promptTitleTextView.setText(mPromptTitle);
        }

        if (mPromptBody != null) {
            TextView promptBodyTextView = view.findViewById(R_2.id.prompt_body);
            promptBodyTextView.setText(mPromptBody);
        }

        view.findViewById(R_2.id.continue_with_google_btn).setOnClickListener(v -> {
            // Dismisses before notifying the host, so the sheet is already closing when the host
            // starts the chosen flow; the email and Facebook buttons follow the same order.
            dismiss();
            mListener.onContinueWithGoogleClick(mPropertyIndex);
        });

        view.findViewById(R_2.id.continue_with_facebook_btn).setOnClickListener(v -> {
            dismiss();
            mListener.onContinueWithFacebookClick(mPropertyIndex);
        });

        view.findViewById(R_2.id.continue_with_email_btn).setOnClickListener(v -> {
            dismiss();
            mListener.onContinueWithEmailClick(mPropertyIndex);
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looks up the material bottom-sheet container inside the dialog to reach the
        // BottomSheetBehavior attached to it.
        FrameLayout bottomSheet = getDialog().findViewById(R_2.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // 3 is the expanded state
        behavior.setState(3);
    }

    /**
     * A later call replaces the earlier runnable. The runnable is not kept in the arguments, so a
     * newly created instance starts without one.
     */
    public void setOnCancelListener(Runnable listener) {
        mOnCancelListener = listener;
    }
}
