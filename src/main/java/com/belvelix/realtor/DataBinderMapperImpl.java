/*
 * Connects layout resource ids to their data-binding classes for seven layouts. The static block
 * fills INTERNAL_LAYOUT_ID_LOOKUP from R.layout ids to local ids 1 to 7, and getDataBinder uses
 * that table to pick a case and then checks the root view's tag before building the matching
 * BindingImpl. getLayoutId goes the other way, from a tag string to the R.layout id, through
 * InnerLayoutIdLookup. Layouts not in these tables give null or 0, and collectDependencies names
 * three other mappers from libraries.
 */
package com.belvelix.realtor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvelix.realtor.databinding.ActivityInviteCollaboratorBindingImpl;
import com.belvelix.realtor.databinding.ActivityInviteCollaboratorUpliftBindingImpl;
import com.belvelix.realtor.databinding.BottomSheetPrivacyAndDataBindingImpl;
import com.belvelix.realtor.databinding.FragmentEmailNotificationOptionsUpliftBindingImpl;
import com.belvelix.realtor.databinding.FragmentNotificationHistoryBindingImpl;
import com.belvelix.realtor.databinding.FragmentNotificationHistoryUpliftBindingImpl;
import com.belvelix.realtor.databinding.NotificationHistoryItemViewUpliftBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYINVITECOLLABORATOR = 1;

  private static final int LAYOUT_ACTIVITYINVITECOLLABORATORUPLIFT = 2;

  private static final int LAYOUT_BOTTOMSHEETPRIVACYANDDATA = 3;

  private static final int LAYOUT_FRAGMENTEMAILNOTIFICATIONOPTIONSUPLIFT = 4;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONHISTORY = 5;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONHISTORYUPLIFT = 6;

  private static final int LAYOUT_NOTIFICATIONHISTORYITEMVIEWUPLIFT = 7;

  /**
   * Keys are R.layout ids and values are the local ids above; each layout in InnerLayoutIdLookup
   * has one entry here as well.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvelix.realtor.R.layout.activity_invite_collaborator, LAYOUT_ACTIVITYINVITECOLLABORATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvelix.realtor.R.layout.activity_invite_collaborator_uplift, LAYOUT_ACTIVITYINVITECOLLABORATORUPLIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvelix.realtor.R.layout.bottom_sheet_privacy_and_data, LAYOUT_BOTTOMSHEETPRIVACYANDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvelix.realtor.R.layout.fragment_email_notification_options_uplift, LAYOUT_FRAGMENTEMAILNOTIFICATIONOPTIONSUPLIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvelix.realtor.R.layout.fragment_notification_history, LAYOUT_FRAGMENTNOTIFICATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvelix.realtor.R.layout.fragment_notification_history_uplift, LAYOUT_FRAGMENTNOTIFICATIONHISTORYUPLIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belvelix.realtor.R.layout.notification_history_item_view_uplift, LAYOUT_NOTIFICATIONHISTORYITEMVIEWUPLIFT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belvelix.flutterlib.DataBinderMapperImpl());
    result.add(new com.obdato.android.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout id is not in the table, and the method falls through to
    // return null without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a layout this mapper handles, an untagged root view is an error, not a reason to
      // return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINVITECOLLABORATOR: {
          // Only an exact string match on the tag with the _0 suffix is accepted; tags with other
          // suffixes fall through to the exception.
          if ("layout/activity_invite_collaborator_0".equals(tag)) {
            return new ActivityInviteCollaboratorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_collaborator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITECOLLABORATORUPLIFT: {
          if ("layout/activity_invite_collaborator_uplift_0".equals(tag)) {
            return new ActivityInviteCollaboratorUpliftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_collaborator_uplift is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPRIVACYANDDATA: {
          if ("layout/bottom_sheet_privacy_and_data_0".equals(tag)) {
            return new BottomSheetPrivacyAndDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_privacy_and_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAILNOTIFICATIONOPTIONSUPLIFT: {
          if ("layout/fragment_email_notification_options_uplift_0".equals(tag)) {
            return new FragmentEmailNotificationOptionsUpliftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_notification_options_uplift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONHISTORY: {
          if ("layout/fragment_notification_history_0".equals(tag)) {
            return new FragmentNotificationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONHISTORYUPLIFT: {
          if ("layout/fragment_notification_history_uplift_0".equals(tag)) {
            return new FragmentNotificationHistoryUpliftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_history_uplift is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONHISTORYITEMVIEWUPLIFT: {
          if ("layout/notification_history_item_view_uplift_0".equals(tag)) {
            return new NotificationHistoryItemViewUpliftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_history_item_view_uplift is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * A nested holder, so the table is built when sKeys is first read and not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag string to R.layout id for the same seven layouts; the tag strings match the ones
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_invite_collaborator_0", com.belvelix.realtor.R.layout.activity_invite_collaborator);
      sKeys.put("layout/activity_invite_collaborator_uplift_0", com.belvelix.realtor.R.layout.activity_invite_collaborator_uplift);
      sKeys.put("layout/bottom_sheet_privacy_and_data_0", com.belvelix.realtor.R.layout.bottom_sheet_privacy_and_data);
      sKeys.put("layout/fragment_email_notification_options_uplift_0", com.belvelix.realtor.R.layout.fragment_email_notification_options_uplift);
      sKeys.put("layout/fragment_notification_history_0", com.belvelix.realtor.R.layout.fragment_notification_history);
      sKeys.put("layout/fragment_notification_history_uplift_0", com.belvelix.realtor.R.layout.fragment_notification_history_uplift);
      sKeys.put("layout/notification_history_item_view_uplift_0", com.belvelix.realtor.R.layout.notification_history_item_view_uplift);
    }
  }
}
