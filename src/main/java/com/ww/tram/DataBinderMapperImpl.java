/*
 * Maps this module's layout resource ids to their generated ViewDataBinding classes for the
 * data-binding runtime. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local id from 1 to 21. getDataBinder switches on that id, checks the root view's tag against the
 * expected "layout/<name>_0" string, and builds the matching binding. getLayoutId goes the other
 * way, from tag to layout id, via InnerLayoutIdLookup, and convertBrIdToString turns BR ids into
 * names via InnerBrLookup. All lookup tables are static, filled in static initialisers and never
 * modified afterward.
 */
package com.ww.tram;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ww.tram.databinding.ActivityAboutTramBindingImpl;
import com.ww.tram.databinding.ActivityAccountSecurityBindingImpl;
import com.ww.tram.databinding.ActivityAlarmMsgBindingImpl;
import com.ww.tram.databinding.ActivityBindingDevicesBindingImpl;
import com.ww.tram.databinding.ActivityCodeLoginBindingImpl;
import com.ww.tram.databinding.ActivityDeviceChangeBindingImpl;
import com.ww.tram.databinding.ActivityDeviceInfoBindingImpl;
import com.ww.tram.databinding.ActivityFeedbackTramBindingImpl;
import com.ww.tram.databinding.ActivityForgetpasswordBindingImpl;
import com.ww.tram.databinding.ActivityHomeBindingImpl;
import com.ww.tram.databinding.ActivityLoginNewBindingImpl;
import com.ww.tram.databinding.ActivityMainTramBindingImpl;
import com.ww.tram.databinding.ActivityMineBindingImpl;
import com.ww.tram.databinding.ActivityPanoramaBaiduBindingImpl;
import com.ww.tram.databinding.ActivityRegisterAccountBindingImpl;
import com.ww.tram.databinding.ActivitySettingTramBindingImpl;
import com.ww.tram.databinding.ActivityTravelPlaybackBindingImpl;
import com.ww.tram.databinding.ActivityWebViewBindingImpl;
import com.ww.tram.databinding.ChooseDialogBindingImpl;
import com.ww.tram.databinding.FragmentListBindingImpl;
import com.ww.tram.databinding.FragmentMapBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 21 with no gaps; 0 is left unused because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder treats 0 as a layout it does not own.
   */
  private static final int LAYOUT_ACTIVITYABOUTTRAM = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYALARMMSG = 3;

  private static final int LAYOUT_ACTIVITYBINDINGDEVICES = 4;

  private static final int LAYOUT_ACTIVITYCODELOGIN = 5;

  private static final int LAYOUT_ACTIVITYDEVICECHANGE = 6;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACKTRAM = 8;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYHOME = 10;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 11;

  private static final int LAYOUT_ACTIVITYMAINTRAM = 12;

  private static final int LAYOUT_ACTIVITYMINE = 13;

  private static final int LAYOUT_ACTIVITYPANORAMABAIDU = 14;

  private static final int LAYOUT_ACTIVITYREGISTERACCOUNT = 15;

  private static final int LAYOUT_ACTIVITYSETTINGTRAM = 16;

  private static final int LAYOUT_ACTIVITYTRAVELPLAYBACK = 17;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 18;

  private static final int LAYOUT_CHOOSEDIALOG = 19;

  private static final int LAYOUT_FRAGMENTLIST = 20;

  private static final int LAYOUT_FRAGMENTMAP = 21;

  /**
   * Keyed by R.layout id and valued by the local ids above; the initial capacity of 21 equals the
   * number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Adding a layout means adding a constant, an entry here, a switch case in getDataBinder and a
    // tag entry in InnerLayoutIdLookup, all with matching names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_about_tram, LAYOUT_ACTIVITYABOUTTRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_alarm_msg, LAYOUT_ACTIVITYALARMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_binding_devices, LAYOUT_ACTIVITYBINDINGDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_code_login, LAYOUT_ACTIVITYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_device_change, LAYOUT_ACTIVITYDEVICECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_feedback_tram, LAYOUT_ACTIVITYFEEDBACKTRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_forgetpassword, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_main_tram, LAYOUT_ACTIVITYMAINTRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_panorama_baidu, LAYOUT_ACTIVITYPANORAMABAIDU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_register_account, LAYOUT_ACTIVITYREGISTERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_setting_tram, LAYOUT_ACTIVITYSETTINGTRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_travel_playback, LAYOUT_ACTIVITYTRAVELPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.choose_dialog, LAYOUT_CHOOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.fragment_list, LAYOUT_FRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ww.tram.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
  }

  /**
   * Single-root lookup: returns a new binding for a known layout whose root tag matches, throws on
   * a null or mismatched tag, and returns null for a layout id not in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_home maps to 10, so the switch takes the LAYOUT_ACTIVITYHOME
    // case; an id not in the table yields 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of unknown
      // layouts may carry any tag, including null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: equals is called on the literal "layout/<name>_0", so a
      // non-String tag simply fails the match instead of throwing a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTTRAM: {
          if ("layout/activity_about_tram_0".equals(tag)) {
            return new ActivityAboutTramBindingImpl(component, view);
          }
          // Reached when the tag is non-null but differs, for example a view inflated from another
          // layout passed with this layout's id; the message includes the received tag.
          throw new IllegalArgumentException("The tag for activity_about_tram is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALARMMSG: {
          if ("layout/activity_alarm_msg_0".equals(tag)) {
            return new ActivityAlarmMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINGDEVICES: {
          if ("layout/activity_binding_devices_0".equals(tag)) {
            return new ActivityBindingDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODELOGIN: {
          if ("layout/activity_code_login_0".equals(tag)) {
            return new ActivityCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICECHANGE: {
          if ("layout/activity_device_change_0".equals(tag)) {
            return new ActivityDeviceChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          if ("layout/activity_device_info_0".equals(tag)) {
            return new ActivityDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKTRAM: {
          if ("layout/activity_feedback_tram_0".equals(tag)) {
            return new ActivityFeedbackTramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_tram is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forgetpassword_0".equals(tag)) {
            return new ActivityForgetpasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgetpassword is invalid. Received: " + tag);
        }
        // Trace: a tag of "layout/activity_home_0" returns a new
        // ActivityHomeBindingImpl(component, view), while a tag of "layout/activity_mine_0" with
        // the home layout id throws IllegalArgumentException instead.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINNEW: {
          if ("layout/activity_login_new_0".equals(tag)) {
            return new ActivityLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTRAM: {
          if ("layout/activity_main_tram_0".equals(tag)) {
            return new ActivityMainTramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_tram is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPANORAMABAIDU: {
          if ("layout/activity_panorama_baidu_0".equals(tag)) {
            return new ActivityPanoramaBaiduBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_panorama_baidu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERACCOUNT: {
          if ("layout/activity_register_account_0".equals(tag)) {
            return new ActivityRegisterAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGTRAM: {
          if ("layout/activity_setting_tram_0".equals(tag)) {
            return new ActivitySettingTramBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_tram is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAVELPLAYBACK: {
          if ("layout/activity_travel_playback_0".equals(tag)) {
            return new ActivityTravelPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_travel_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // The dialog and fragment layouts from here down use the same tag scheme as the activity
        // layouts above.
        case  LAYOUT_CHOOSEDIALOG: {
          if ("layout/choose_dialog_0".equals(tag)) {
            return new ChooseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new FragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        // Last case; 21 is the highest local id put into INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
      }
    }
    // The switch itself cannot fall through to here, since every constant from 1 to 21 has a case;
    // only unknown layout ids reach this null.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null; for a known layout a null tag on
   * views[0] throws, and every other path returns null, so no binding is built here for any of the
   * 21 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] below never indexes an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is inspected; the other entries in views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, returning 0 for a null tag or a tag
   * not in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a missing key yields null here; it becomes 0 instead of
    // being unboxed, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR variable id back into its name; ids 0 to 4 match the BR constants, and any other id
   * returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with fresh mapper instances on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper comes first, then the baselibrary and datepicklibrary
    // mappers, in the order added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ww.baselibrary.DataBinderMapperImpl());
    result.add(new com.ww.datepicklibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block runs on first access to sKeys, so the BR name table is built
   * only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Entries mirror BR one-to-one, for example id 4 gives "mData"; changing a BR constant
      // requires changing the matching put here.
      sKeys.put(0, "_all");
      sKeys.put(1, "a");
      sKeys.put(2, "activity");
      sKeys.put(3, "fragment");
      sKeys.put(4, "mData");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder: each tag string maps to the R.layout id whose case
   * expects it. It is also built lazily, on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Keys must equal the literals in the switch cases exactly, including the "_0" suffix, or
      // getLayoutId and getDataBinder disagree.
      sKeys.put("layout/activity_about_tram_0", com.ww.tram.R.layout.activity_about_tram);
      sKeys.put("layout/activity_account_security_0", com.ww.tram.R.layout.activity_account_security);
      sKeys.put("layout/activity_alarm_msg_0", com.ww.tram.R.layout.activity_alarm_msg);
      sKeys.put("layout/activity_binding_devices_0", com.ww.tram.R.layout.activity_binding_devices);
      sKeys.put("layout/activity_code_login_0", com.ww.tram.R.layout.activity_code_login);
      sKeys.put("layout/activity_device_change_0", com.ww.tram.R.layout.activity_device_change);
      sKeys.put("layout/activity_device_info_0", com.ww.tram.R.layout.activity_device_info);
      sKeys.put("layout/activity_feedback_tram_0", com.ww.tram.R.layout.activity_feedback_tram);
      sKeys.put("layout/activity_forgetpassword_0", com.ww.tram.R.layout.activity_forgetpassword);
      sKeys.put("layout/activity_home_0", com.ww.tram.R.layout.activity_home);
      sKeys.put("layout/activity_login_new_0", com.ww.tram.R.layout.activity_login_new);
      sKeys.put("layout/activity_main_tram_0", com.ww.tram.R.layout.activity_main_tram);
      sKeys.put("layout/activity_mine_0", com.ww.tram.R.layout.activity_mine);
      sKeys.put("layout/activity_panorama_baidu_0", com.ww.tram.R.layout.activity_panorama_baidu);
      sKeys.put("layout/activity_register_account_0", com.ww.tram.R.layout.activity_register_account);
      sKeys.put("layout/activity_setting_tram_0", com.ww.tram.R.layout.activity_setting_tram);
      sKeys.put("layout/activity_travel_playback_0", com.ww.tram.R.layout.activity_travel_playback);
      sKeys.put("layout/activity_web_view_0", com.ww.tram.R.layout.activity_web_view);
      sKeys.put("layout/choose_dialog_0", com.ww.tram.R.layout.choose_dialog);
      sKeys.put("layout/fragment_list_0", com.ww.tram.R.layout.fragment_list);
      sKeys.put("layout/fragment_map_0", com.ww.tram.R.layout.fragment_map);
    }
  }
}
