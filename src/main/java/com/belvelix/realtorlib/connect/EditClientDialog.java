/*
 * Lets an agent rename one client group in a full-screen dialog. The caller passes the group
 * through setGroup before the dialog is shown; onCreate fills the name field from it. Saving sends
 * an update holding only the group id and the new name through ACMemberService, and on success
 * writes the new name back into the caller's group object.
 */
package com.belvelix.realtorlib.connect;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.util.ActivityLifecycleHandler;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.realtorlib.util.RealtorActivity;
import com.belvelix.realtorlib.view.BasicActionBar;

public class EditClientDialog extends Dialog {

    DialogLifecycleHandler lifecycleHandler = new DialogLifecycleHandler(this);

    /**
     * Group being renamed; it must be set before onCreate, which reads its name at once.
     */
    Group.Details group;

    Button cancel;

    Button saveClientName;

    EditText name;

    private RealtorActivity realtorActivity = ActivityLifecycleHandler.getVisibleActivity();

    public EditClientDialog(Context context) {
        super(context, Dialogs.FULL_SCREEN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHandler.onCreate();
        setContentView(R.layout.edit_client_name);

        BasicActionBar actionBar = (BasicActionBar)findViewById(R.id.action_bar);
        actionBar.setTitle(R.string.action_bar_my_client);
        actionBar.setDialogLifecycleHandler(lifecycleHandler);

        cancel = (Button)findViewById(R.id.negative_button);
        saveClientName = (Button)findViewById(R.id.positive_button);
        saveClientName.setText(getContext().getResources().getString(R.string.save));
        name = (EditText)findViewById(R.id.edit_name);
        // getName falls back to "Group <id>" for a blank name, so for a group named "" with id 42
        // the field starts as "Group 42".
        final String oldName = group.getName();
        name.setText(oldName);
        // The button stays enabled at all times; empty or unchanged names are handled when it is
        // clicked.
        saveClientName.setEnabled(true);

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        
        saveClientName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Surrounding spaces are dropped, so "  Smith " is compared and saved as "Smith".
                final String newName = name.getText().toString().trim();
                // An unchanged name closes the dialog without sending a request.
                if (oldName.equals(newName)) {
                    dismiss();
                } else if (newName.length() == 0) {
                    Dialogs.showModalAlert(getContext(), R.string.error, R.string.name_cannot_be_empty,
                        new EmptyOnClickListener());
                } else {
                    // A fresh Details object that initUpdatable marks as updatable and gives only
                    // the group's id, so the update carries the id and the new name and no other
                    // field.
                    final Group.Details updatable = new Group.Details();
                    group.initUpdatable(updatable);
                    updatable.setName(newName);
                    // The update is sent on behalf of the connected agent.
                    Member agent = Connection.getInstance().getAgent();
                    String agentId = agent.getId();

                    ACMemberService.getInstance().updateGroup(updatable, agentId, new Callbacks<Void, ApiResponse>() {

                        @Override
                        public void onSuccess(Void successObject) throws Exception {
                            super.onSuccess(successObject);
                            // The caller's group object takes the new name only here, after the
                            // server accepted it.
                            group.setName(newName);
                        }
                        
                        @Override
                        public void onComplete() {
                            // Closes the dialog from onComplete, while the local name is changed
                            // only in onSuccess.
                            EditClientDialog.this.dismiss();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHandler.onStop();
    }

    public void setGroup(Group.Details group) {
        this.group = group;
    }

}
