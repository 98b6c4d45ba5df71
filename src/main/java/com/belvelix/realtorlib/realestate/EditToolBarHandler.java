/*
 * Switches a screen between its normal ToolBar and a cancel/delete bar, driven by an
 * EditModeController. The constructor finds the bar in the controller's activity using the
 * controller's layout id. It then adds an edit action to the toolbar, wires the cancel and delete
 * buttons, and registers a listener so the controller can enable the delete button and the edit
 * action. The edit action and exitEditMode update the controller first and the views second.
 */
package com.belvelix.realtorlib.realestate;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.view.ToolBar;

import java.util.Objects;

public class EditToolBarHandler {
    private ToolBar toolbar;
    private ToolBar.Action editAction;
    EditModeController controller;

    private RelativeLayout cancelDeleteToolbarLayout;

    public EditToolBarHandler(ToolBar toolbar, final EditModeController controller) {

        Activity activity = controller.getActivity();
        this.controller = controller;

        cancelDeleteToolbarLayout = (RelativeLayout) activity.findViewById(controller.getEditToolBarLayoutId());

        this.toolbar = toolbar;

        // requireNonNull makes a null toolbar fail here with a NullPointerException before the
        // inner action is created.
        this.editAction = Objects.requireNonNull(toolbar).new ItemAction(R.drawable.toolbar_icon_edit, R.string.toolbar_edit, R.id.toolbar_action_myrealestate_edit) {
            @Override
            public void performAction(View view) {
                controller.setEditMode(true);
                EditToolBarHandler.this.setEditMode(true);
            }
        };
        toolbar.addAction(editAction);

        Button cancelButton = (Button) cancelDeleteToolbarLayout.findViewById(R.id.negative_button);
        final Button deleteButton = (Button) cancelDeleteToolbarLayout.findViewById(R.id.positive_button);
        deleteButton.setText(activity.getString(R.string.delete));

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitEditMode();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The controller deletes first; exitEditMode then turns edit mode off in the
                // controller and hides the delete bar.
                controller.deleteSelected();
                exitEditMode();
            }
        });

        controller.setOnEditListener(new OnEditListener() {
            @Override
            public void onEditChanged(boolean enabled) {
                deleteButton.setEnabled(enabled);
            }

            @Override
            public void onEditEnabled(boolean enabled) {
                setEditModeEnabled(enabled);

            }
        });

        // Starts outside edit mode, with the delete bar gone, the edit action shown and the
        // toolbar visible.
        setEditMode(false);
    }

    public void exitEditMode() {
        controller.setEditMode(false);
        setEditMode(false);

    }

    /**
     * Only enables or disables the edit action; it does not change whether edit mode is on.
     */
    public void setEditModeEnabled(boolean enabled) {
        this.editAction.setEnabled(enabled);
    }

    void setEditMode(boolean enabled) {
        // The two bars never show together. With enabled true, the delete bar shows, the edit
        // action is hidden and the toolbar is gone; false reverses each of these.
        cancelDeleteToolbarLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        editAction.setHidden(enabled);
        toolbar.setEditMode(enabled);
        toolbar.setVisibility(!enabled ? ToolBar.VISIBLE : ToolBar.GONE);
    }

    public interface OnEditListener {

        void onEditChanged(boolean enabled);

        void onEditEnabled(boolean enabled);
    }

    public interface EditModeController {
        void setOnEditListener(OnEditListener listener);

        Activity getActivity();

        int getEditToolBarLayoutId();

        void disableEdit();

        void deleteSelected();

        void setEditMode(boolean editMode);
    }

}
