/*
 * Shows the string-typed environment settings that have a label as editable list rows, followed by
 * one row of connection and request info and one row of the device log. Each setting row lets the
 * user pick PROD, QA, DEV or type a custom value. Picks are held only as each value's temp env and
 * temp value; nothing here commits them. A change to one value also clicks the same env on every
 * other value with the same group id. A per-row processing flag stops that cross-clicking, and
 * text changes made by the code, from re-entering the handler.
 */
package com.belvelix.realtorlib.environment;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.belvelix.realtorlib.GCMIntentService;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.connect.Agent;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Group;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.mls.RdcAgent;
import com.belvelix.realtorlib.net.Http;
import com.belvelix.realtorlib.util.RequestRecord;
import com.belvelix.realtorlib.util.Strings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Adapter for displaying config values. */
class EnvironmentSettingsAdapter extends BaseAdapter {
  /**
   * Holds one setting row's widgets and the value they edit; the same instance is set as the tag
   * of all four widgets so click and text handlers can find it.
   */
  static class ConfigViews {
    CheckedTextView checkProd;

    CheckedTextView checkQa;

    CheckedTextView checkDev;

    EditText editCustom;

    EnvSetting.Value<?> value;

    /**
     * True while onConfigChange runs for this row; any nested call for the same row in that span
     * does nothing.
     */
    boolean processing;
  }

  /**
   * Treats every finished text edit in the custom box as a request to switch the row to CUSTOM.
   */
  class EditTextWatcher implements TextWatcher {
    ConfigViews configViews;

    EditTextWatcher(ConfigViews configViews) {
      this.configViews = configViews;
    }

    @Override
    public void afterTextChanged(Editable s) {
      onConfigChange(configViews, EnvSetting.Env.CUSTOM, configViewList);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
  }

  private Context context;

  /**
   * Only the settings that pass the constructor's filter, in the order EnvSetting lists them; list
   * positions match these indexes.
   */
  private List<EnvSetting.Value<?>> configValueList = new ArrayList<EnvSetting.Value<?>>();

  /**
   * The most recently built ConfigViews per value, used to find peers in the same group; getView
   * replaces stale entries.
   */
  List<ConfigViews> configViewList = new ArrayList<ConfigViews>();

  /**
   * Constructor.
   * 
   * @param context
   *          the context.
   */
  EnvironmentSettingsAdapter(Context context) {
    this.context = context;
    // Keeps a value only if it has a non-blank label and is of STRING type; all other values never
    // appear in the list.
    for (EnvSetting.Value<?> v : EnvSetting.getInstance().getValueList()) {
      if (!Strings.isEmptyOrWhiteSpace(v.getConfigLabel())
          && (v.getType() == EnvSetting.Type.STRING)) {
        configValueList.add(v);
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  public int getCount() {
    // Two extra rows follow the settings; with 3 settings the count is 5, position 3 is the
    // connection info and position 4 is the log.
    return configValueList.size() + 2;
  }

  /** {@inheritDoc} */
  @Override
  public Object getItem(int position) {
    // The two trailing info rows have no backing value, so they return null.
    return position < configValueList.size() ? configValueList.get(position) : null;
  }

  /** {@inheritDoc} */
  @Override
  public long getItemId(int position) {
    return position;
  }

  /** {@inheritDoc} */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Each call inflates a new row and ignores convertView, so every row rebuilds its widgets and
    // listeners from the value's current state.
    LayoutInflater inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View v;

    if (position >= configValueList.size()) {
      v = inflater.inflate(R.layout.environment_setting_text_only_item, parent, false);
      // Position equal to the setting count is the connection row; the one after it is the log
      // row.
      if (position == configValueList.size()) {
        initUserConnectInfo(v);
      } else {
        initLogCat(v);
      }
    } else {
      v = inflater.inflate(R.layout.environment_setting_item, parent, false);

      EnvSetting.Value<?> value = configValueList.get(position);

      TextView sectionHeader = (TextView) v.findViewById(R.id.section_header_text);
      String groupId = value.getGroupId();
      sectionHeader.setText(value.getConfigLabel()
          + (groupId != null ? String.format("(%s)", groupId) : ""));

      ConfigViews configViews = new ConfigViews();

      configViews.value = value;
      // A pending temp env wins over the stored env; isTemp records which one was used.
      EnvSetting.Env currentEnv = value.getTempEnv();
      boolean isTemp = true;
      if (currentEnv == null) {
        currentEnv = value.getEnv();
        isTemp = false;
      }

      // set up prod click
      configViews.checkProd = (CheckedTextView) v.findViewById(R.id.checked_text1);
      configViews.checkProd.setText(EnvSetting.Env.PROD.toString());
      configViews.checkProd.setChecked(currentEnv == EnvSetting.Env.PROD);
      configViews.checkProd.setTag(configViews);
      configViews.checkProd.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // handle click
          onConfigChange((ConfigViews) v.getTag(), EnvSetting.Env.PROD, configViewList);
        }
      });

      // set up qa click
      configViews.checkQa = (CheckedTextView) v.findViewById(R.id.checked_text2);
      configViews.checkQa.setText(EnvSetting.Env.QA.toString());
      configViews.checkQa.setChecked(currentEnv == EnvSetting.Env.QA);
      configViews.checkQa.setTag(configViews);
      configViews.checkQa.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // handle click
          onConfigChange((ConfigViews) v.getTag(), EnvSetting.Env.QA, configViewList);
        }
      });

      // set up dev click
      configViews.checkDev = (CheckedTextView) v.findViewById(R.id.checked_text3);
      configViews.checkDev.setText(EnvSetting.Env.DEV.toString());
      configViews.checkDev.setChecked(currentEnv == EnvSetting.Env.DEV);
      configViews.checkDev.setTag(configViews);
      configViews.checkDev.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // handle click
          onConfigChange((ConfigViews) v.getTag(), EnvSetting.Env.DEV, configViewList);
        }
      });

      // set up edit box
      configViews.editCustom = (EditText) v.findViewById(R.id.section_edit_text);
      // The custom box is filled only when CUSTOM is the current env. With no temp value it shows
      // the stored value; with a temp value it shows that value when the env came from temp, and
      // otherwise stays empty.
      if (currentEnv == EnvSetting.Env.CUSTOM) {
        String valueString;
        if (value.getTempValue() == null) {
          valueString = value.getValue().toString();
        } else if (isTemp) {
          valueString = value.getTempValue().toString();
        } else {
          valueString = "";
        }
        configViews.editCustom.setText(valueString);
      }
      configViews.editCustom.setTag(configViews);
      // The watcher is added after the text is set, so filling the box here does not trigger
      // onConfigChange.
      configViews.editCustom.addTextChangedListener(new EditTextWatcher(configViews));
      String hint = value.getConfigHint();
      if (Strings.isEmptyOrWhiteSpace(hint)) {
        hint = "Enter value";
      }
      configViews.editCustom.setHint(hint);

      // Walks backward so removals do not shift unvisited indexes; removes older views for the
      // same value object, so at most one entry per value is kept.
      for (int i = configViewList.size() - 1; i >= 0; i--) {
        if (configViewList.get(i).value == value) {
          configViewList.remove(i);
        }
      }
      configViewList.add(configViews);
    }

    return v;
  }

  /**
   * sets the config change
   * 
   * @param configViews
   *          the config views that would be changed
   * @param env
   *          the new env
   * @param configViewsList
   *          the list of config views
   */
  static void onConfigChange(ConfigViews configViews, EnvSetting.Env env,
      List<ConfigViews> configViewsList) {
    // Guards re-entry: clearing the edit box fires afterTextChanged and calls this again, and a
    // peer's performClick calls back toward this row; both are skipped while the flag is set.
    if (!configViews.processing) {
      try {
        configViews.processing = true;
        boolean resetEditCustom = true;
        if (env == EnvSetting.Env.CUSTOM) {
          // The entered text is trimmed; blank text leaves resetEditCustom true and falls back to
          // a preset env.
          String customString = configViews.editCustom.getText().toString().trim();
          if (!Strings.isEmptyOrWhiteSpace(customString)) {
            if (!configViews.value.getType().setTempValueFromString(configViews.value, customString)) {
              resetEditCustom = true;
            } else {
              resetEditCustom = false;
            }
          }
          // If the custom text is blank or the value's type rejects it, the env falls back to the
          // temp env, then the stored env, then PROD. For example, with no temp env and a stored
          // env of CUSTOM, the row ends on PROD.
          if (resetEditCustom) {
            env = configViews.value.getTempEnv();
            if (env == null || env == EnvSetting.Env.CUSTOM) {
              env = configViews.value.getEnv();
            }
            if (env == EnvSetting.Env.CUSTOM) {
              env = EnvSetting.Env.PROD;
            }
          }
        }
        // Any outcome other than a custom value that parsed clears the box, so stale text is not
        // shown next to a preset pick.
        if (resetEditCustom) {
          configViews.editCustom.setText(null);
        }
        configViews.checkProd.setChecked(env == EnvSetting.Env.PROD);
        configViews.checkQa.setChecked(env == EnvSetting.Env.QA);
        configViews.checkDev.setChecked(env == EnvSetting.Env.DEV);
        // Only the temp env is changed here; the stored env stays as it was.
        configViews.value.setTempEnv(env);
        if(configViews.value.getGroupId() != null)
        {
          // Peers are the other rows in the same group. Clicking their matching box runs this
          // method for each peer, and the peer's own loop skips this row because its flag is still
          // set. A CUSTOM env is not sent to peers.
          for (ConfigViews cfgView : configViewsList) {
            if(cfgView != configViews && configViews.value.getGroupId().equals(cfgView.value.getGroupId()) )
            {
              // trigger clicks on the checkboxes
              if(env == EnvSetting.Env.PROD)
              {
                cfgView.checkProd.performClick();
              }
              
              if(env == EnvSetting.Env.QA)
              {
                cfgView.checkQa.performClick();
              }
              
              if(env == EnvSetting.Env.DEV)
              {
                cfgView.checkDev.performClick();
              }
              
            }
          }
        }
      } finally {
        // Reset in finally so an exception cannot leave the row ignoring all later input.
        configViews.processing = false;
      }
    }
  }

  /**
   * Builds one text blob: the sign-in role section, the device token, then each recorded request,
   * newest first.
   */
  static void initUserConnectInfo(View v) {
    Resources r = v.getResources();

    TextView sectionHeader = (TextView) v.findViewById(R.id.section_header_text);
    sectionHeader.setText(r.getString(R.string.env_setting_connected_info));

    StringBuilder buf = new StringBuilder();
    Connection c = Connection.getInstance();

    Member client = c.getClient();
    Agent agent = c.getAgent();

    String clientDescription = client == null ? r.getString(R.string.unknown) : client.toString();
    String agentDescription = agent == null ? r.getString(R.string.unknown) : agent.toString();

    // The checks go in order, so the first role that matches decides the section; a connected
    // client also gets its agent and group summary when the providers return them.
    if (c.isAgent()) {
      buf.append(r.getString(R.string.env_setting_connected_agent, agentDescription));
    } else if (c.isConnectedClient()) {
      buf.append(r.getString(R.string.env_setting_connected_client, clientDescription));

      RdcAgent rdcAgent = c.getClientRdcAgentProvider().get();
      if (rdcAgent != null) {
        buf.append("\n\n");
        buf.append(r.getString(R.string.env_setting_connected_client_agent, rdcAgent.toString()));
      }

      Group.Summary groupSummary = c.getClientGroupSummaryProvider().get();
      if (groupSummary != null) {
        buf.append("\n\n");
        buf.append(r.getString(R.string.env_setting_connected_client_group_summary,
            groupSummary.toString()));
      }
    } else if (c.isUnconnectedClient()) {
      buf.append(r.getString(R.string.env_setting_unconnected_client, clientDescription));
    } else {
      buf.append(r.getString(R.string.env_setting_not_signed_in));
    }
    
    //device token
    buf.append("\n\n").append("Device Token : ").append(GCMIntentService.getRegistrationId());

    //debug adding recent requests
    RequestRecord[] records = RequestRecord.getAllRequestRecords();
    // The whole request section, header included, is left out when no requests were recorded.
    if(records.length > 0)
    {
      buf.append("\n\n").append("Requests Sent").append("\n\n");
      //reverse order
      for (int i = records.length-1; i >= 0; i--) {
        RequestRecord rec = records[i];
        buf.append("- URL : ").append(rec.getUrl()).append("\n");
        buf.append("- START : ").append(new Date(rec.getStartTime()).toString()).append("\n");
        
        //duration negative or 0 means request may be ongoing or aborted
        double duration = rec.getEndTime() - rec.getStartTime();
        // The times are subtracted in milliseconds and divided into seconds: a start of 1000 and
        // an end of 3500 print 2.5 sec.
        if(duration > 0.0)
        {
          duration /= 1000.0; 
          buf.append("- TIME : ").append(duration).append(" sec \n");
        }
        else
        {
          buf.append("- TIME : ").append( " ongoing or aborted \n");
        }
        
        // At most one body is printed per request, checked in the order POST, PUT, DELETE.
        Http.Payload payload = rec.getPayload();
        if(!Strings.isEmptyOrWhiteSpace(payload.getPostBody()))
        {
          buf.append("- POST : ").append(payload.getPostBody()).append("\n");
        }
        else if(!Strings.isEmptyOrWhiteSpace(payload.getPutBody()))
        {
          buf.append("- PUT : ").append(payload.getPutBody()).append("\n");
        }
        else if(!Strings.isEmptyOrWhiteSpace(payload.getDeleteBody()))
        {
          buf.append("- DEL : ").append(payload.getDeleteBody()).append("\n");
        }
        buf.append("\n");
      }
    }
    
    
    TextView info = (TextView) v.findViewById(R.id.text_blob);
    info.setText(buf.toString());
  }
  
  /**
   * Sets the temp env of every listed setting and redraws. Rebuilt rows read that temp env, so the
   * checks follow. Group peers are not clicked because every value is already set.
   */
  void setAllTo(EnvSetting.Env es) {
    for(EnvSetting.Value<?> ev : configValueList) {
      ev.setTempEnv(es);
    }  
    notifyDataSetChanged();  
  }

  /**
   * Reads the device log into the row's text blob, with a blank line after each line.
   */
  static void initLogCat(View v) {
    Resources r = v.getResources();

    TextView sectionHeader = (TextView) v.findViewById(R.id.section_header_text);
    sectionHeader.setText(r.getString(R.string.env_setting_log_cat));
    Process process = null;
    try {
      // The -d flag makes logcat dump the current log and exit, so the read loop ends at end of
      // stream.
      process = Runtime.getRuntime().exec("logcat -d");
    
      try (BufferedReader bufferedReader = new BufferedReader(
          new InputStreamReader(process.getInputStream()))) {
        StringBuilder log = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
          log.append(line + "\n\n");
        }

        TextView info = (TextView) v.findViewById(R.id.text_blob);
        info.setText(log.toString());
      }
    } catch (IOException e) {
    } finally {
      // The process is destroyed whether or not reading succeeded; if the read throws, the text
      // blob is left as inflated.
      if (process != null) {
        process.destroy();
      }
    }
  }
}
