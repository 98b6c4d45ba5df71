/*
 * Connects the problem report views to a ProblemReportViewModel in both directions.
 * executeBindings reads the view model's observable fields and pushes their values into the views:
 * input texts, error texts on the three layouts, and the submit button's enabled state. Text
 * watchers write edits back into the matching view model fields, and the radio buttons call
 * setUserType through handleClick. Each observed field has a local id (0–6) and a bit in
 * dirtyFlags. A change notification sets that bit through onFieldChange, and the next
 * executeBindings refreshes only the views tied to the set bits. invalidateAll sets bit 0x100,
 * which refreshes everything and attaches the listeners.
 */
package com.belvelix.ldplib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belvelix.androidlib.util.DataBindingUtil;
import com.belvelix.androidlib.view.AutoCompleteDropDown;
import com.belvelix.ldplib.BR;
import com.belvelix.ldplib.R;
import com.belvelix.ldplib.generated.callback.OnClickListener;
import com.belvelix.ldplib.model.ProblemReportViewModel;
import com.belvelix.ldplib.view.ProblemReportView;

public class ProblemReporterBindingImpl extends ProblemReporterBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings only fills slots from tagged views and viewIndexMap.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 10–16 of the bindings array for views found by id rather than by tag;
     * the constructor casts exactly these slots, so an index here must match its cast there.
     */
    private static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.report_toolbar, 10);
        viewIndexMap.put(R.id.report_scroll_view, 11);
        viewIndexMap.put(R.id.report_constraint_layout, 12);
        viewIndexMap.put(R.id.report_who_are_you_text, 13);
        viewIndexMap.put(R.id.report_user_type_radiogroup, 14);
        viewIndexMap.put(R.id.report_bottom_toolbar_scrollable, 15);
        viewIndexMap.put(R.id.report_bottom_toolbar_shadow_scrollable, 16);
    }

    /**
     * Root view of the layout, taken from slot 0 of the bindings array.
     */
    private final ProblemReportView reportView;
    private final View.OnClickListener agentClickListener;
    private final View.OnClickListener consumerClickListener;
    /**
     * Reverse binding for the primary input: each text change copies the input's text into
     * userProblemDescription. Nothing is written while the view model or that field is null.
     */
    private InverseBindingListener primaryInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String primaryInputText = TextViewBindingAdapter.getTextString(primaryInput);
            ProblemReportViewModel viewModel = ProblemReporterBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> userProblemDescription = viewModel.userProblemDescription;
                boolean userProblemDescriptionJavaLangObjectNull = (userProblemDescription) != (null);
                if (userProblemDescriptionJavaLangObjectNull) {

                    userProblemDescription.set(primaryInputText);
                }
            }
        }
    };
    /**
     * Reverse binding that copies the secondary input's text into the view model's email field; it
     * is skipped when either is null.
     */
    private InverseBindingListener secondaryInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondaryInputText = TextViewBindingAdapter.getTextString(secondaryInput);
            ProblemReportViewModel viewModel = ProblemReporterBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> email = viewModel.email;
                boolean emailJavaLangObjectNull = (email) != (null);
                if (emailJavaLangObjectNull) {

                    email.set(secondaryInputText);
                }
            }
        }
    };
    /**
     * Reverse binding that copies the drop-down's text into issueType, with the same null guards
     * as the other inputs.
     */
    private InverseBindingListener dropDownListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String dropDownText = TextViewBindingAdapter.getTextString(dropDown);
            ProblemReportViewModel viewModel = ProblemReporterBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> issueType = viewModel.issueType;
                boolean issueTypeJavaLangObjectNull = (issueType) != (null);
                if (issueTypeJavaLangObjectNull) {

                    issueType.set(dropDownText);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings, even though the constructor then replaces the value through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ProblemReporterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the 17 views of the layout and passes them as an array whose indexes the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIndexMap));
    }

    private ProblemReporterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots, one per local field id 0–6 handled in onFieldChange.
        super(bindingComponent, root, 7
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.view.View) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (AutoCompleteDropDown) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[11]
                , (android.widget.Button) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[10]
                , (android.widget.RadioGroup) bindings[14]
                , (android.widget.TextView) bindings[13]
        );
        this.reportView = (com.belvelix.ldplib.view.ProblemReportView) bindings[0];
        // Clears the tags that were used to locate views, so they do not stay on the views.
        this.reportView.setTag(null);
        this.agentButton.setTag(null);
        this.consumerButton.setTag(null);
        this.primaryInput.setTag(null);
        this.primaryInputLayout.setTag(null);
        this.secondaryInput.setTag(null);
        this.secondaryInputLayout.setTag(null);
        this.dropDown.setTag(null);
        this.dropDownLayout.setTag(null);
        this.submitButton.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        this.agentClickListener = new OnClickListener(this, 2);
        this.consumerClickListener = new OnClickListener(this, 1);
        // Marks every binding dirty and requests a rebind, so the first executeBindings attaches
        // listeners and fills every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot passed to updateRegistration in executeBindings: 0
        // primaryError, 1 secondError, 2 email, 3 enabled, 4 thirdError, 5 issueType, 6
        // userProblemDescription. An unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onFirstErrorChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSecondErrorChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onSecondaryInputChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onThirdErrorChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onDropDownChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onPrimaryInputChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onFirstErrorChanged(ObservableField<String> firstError, int fieldId) {
        // Only a whole-field change (BR._all) sets the dirty bit and returns true; a notification
        // for any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bits are ORed under the lock, so changes from several fields before the next
                // executeBindings accumulate.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondErrorChanged(ObservableField<String> secondError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondaryInputChanged(ObservableField<String> secondaryInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives notifications for viewModel.enabled (slot 3), despite the parameter name.
     */
    private boolean onEnabledChanged(ObservableBoolean userType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdErrorChanged(ObservableField<String> thirdError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onDropDownChanged(ObservableField<String> dropDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onPrimaryInputChanged(ObservableField<String> primaryInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set; executeBindings clears them all.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: this bit alone makes every block in executeBindings
            // run, because each field mask includes 0x100.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    // callbacks
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {

        // sourceId comes from the ids given to the OnClickListener objects in the constructor; an
        // unknown id does nothing.
        switch (sourceId) {
            case 1: {
                ProblemReportViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Passes the text of the consumer string resource, read through the button's
                    // resources, so the view model receives the localized label.
                    viewModel.setUserType(
                            consumerButton.getResources().getString(
                                    R.string.consumer
                            )
                    );
                }
                break;
            }
            case 2: {
                ProblemReportViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setUserType(
                            agentButton.getResources().getString(
                                    R.string.agent
                            )
                    );
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving during this pass sets a
        // new bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults stay null or false when the view model or a field is missing, so the views
        // below are then given null text and the submit button is disabled.
        ObservableBoolean viewModelEnabled = null;
        boolean viewModelEnabledAndroidDatabindingObservableObservableBooleanB = false;
        ObservableField<String> viewModelPrimaryError = null;
        ObservableField<String> viewModelUserProblemDescription = null;
        ObservableField<String> viewModelSecondError = null;
        ObservableField<String> viewModelEmail = null;
        ObservableField<String> viewModelThirdError = null;
        ObservableField<String> viewModelIssueType = null;
        java.lang.String primaryErrorAndroidDatabindingObservableObservableFieldB0 = null;
        java.lang.String userProblemDescriptionAndroidDatabindingObservableObservableFieldB7 = null;
        java.lang.String secondErrorAndroidDatabindingObservableObservableFieldB1 = null;
        java.lang.String emailAndroidDatabindingObservableObservableFieldB2 = null;
        java.lang.String thirdErrorAndroidDatabindingObservableObservableFieldB4 = null;
        java.lang.String issueTypeAndroidDatabindingObservableObservableFieldB5 = null;
        ProblemReportViewModel viewModel = this.viewModel;

        // 0x1ff covers the seven field bits plus 0x80 and 0x100; if none are set, no value is
        // read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 combines this field's bit 0x1 with 0x80 and 0x100. Example: after
            // invalidateAll the flags are 0x100, and 0x100 & 0x181 is non-zero, so this block
            // runs; a change to secondError alone gives 0x2 & 0x181 = 0, so it is skipped.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryError
                        viewModelPrimaryError = viewModel.primaryError;
                    }
                // Moves the slot 0 subscription to the current observable (or clears it when
                // null), so later changes to it arrive at onFieldChange with id 0.
                updateRegistration(0, viewModelPrimaryError);

                if (viewModelPrimaryError != null) {
                    // read viewModel.primaryError.get()
                    primaryErrorAndroidDatabindingObservableObservableFieldB0 = viewModelPrimaryError.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondError
                        viewModelSecondError = viewModel.secondError;
                    }
                updateRegistration(1, viewModelSecondError);

                if (viewModelSecondError != null) {
                    // read viewModel.secondError.get()
                    secondErrorAndroidDatabindingObservableObservableFieldB1 = viewModelSecondError.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                updateRegistration(2, viewModelEmail);


                if (viewModelEmail != null) {
                    // read viewModel.email.get()
                    emailAndroidDatabindingObservableObservableFieldB2 = viewModelEmail.get();
                }
            }

            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.enabled
                        viewModelEnabled = viewModel.enabled;
                    }
                updateRegistration(3, viewModelEnabled);


                // With no enabled field the value stays false, which disables the submit button
                // below.
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledAndroidDatabindingObservableObservableBooleanB = viewModelEnabled.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.thirdError
                        viewModelThirdError = viewModel.thirdError;
                    }
                updateRegistration(4, viewModelThirdError);


                if (viewModelThirdError != null) {
                    // read viewModel.thirdError.get()
                    thirdErrorAndroidDatabindingObservableObservableFieldB4 = viewModelThirdError.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.issueType
                        viewModelIssueType = viewModel.issueType;
                    }
                updateRegistration(5, viewModelIssueType);


                if (viewModelIssueType != null) {
                    // read viewModel.issueType.get()
                    issueTypeAndroidDatabindingObservableObservableFieldB5 = viewModelIssueType.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userProblemDescription
                        viewModelUserProblemDescription = viewModel.userProblemDescription;
                    }
                updateRegistration(6, viewModelUserProblemDescription);


                if (viewModelUserProblemDescription != null) {
                    // read viewModel.userProblemDescription.get()
                    userProblemDescriptionAndroidDatabindingObservableObservableFieldB7 = viewModelUserProblemDescription.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {
            this.agentButton.setOnClickListener(
                this.agentClickListener);

            this.consumerButton.setOnClickListener(
                this.consumerClickListener);
            // Only the after-text-changed path is used: the inverse listener runs on each edit,
            // and the before and on-change callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setTextWatcher(this.primaryInput,
                            (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                            (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                            primaryInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setTextWatcher(this.secondaryInput,
                            (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                            (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                            secondaryInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setTextWatcher(this.dropDown,
                            (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                            (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                            dropDownListener);


        }
        // Writing the field back into the input after an inverse update does not loop, because
        // TextViewBindingAdapter.setText leaves the view alone when the text has not changed.
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryInput,
                    userProblemDescriptionAndroidDatabindingObservableObservableFieldB7);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The primary layout shows the view model's primaryError; the secondary and drop-down
            // layouts show secondError and thirdError below.
            DataBindingUtil.setErrorText(this.primaryInputLayout, primaryErrorAndroidDatabindingObservableObservableFieldB0);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryInput,
                    emailAndroidDatabindingObservableObservableFieldB2);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            DataBindingUtil.setErrorText(this.secondaryInputLayout, secondErrorAndroidDatabindingObservableObservableFieldB1);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropDown,
                    issueTypeAndroidDatabindingObservableObservableFieldB5);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            DataBindingUtil.setErrorText(this.dropDownLayout, thirdErrorAndroidDatabindingObservableObservableFieldB4);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Follows viewModel.enabled, and is false when there is no view model.
            this.submitButton.setEnabled(viewModelEnabledAndroidDatabindingObservableObservableBooleanB);
        }
    }
}
