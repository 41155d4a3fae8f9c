/*
 * Binds the device-detail layout to a DeviceDetailFragment: the toolbar, the map, many text
 * fields, three OBD rows and two clickable rows. It also routes taps on fourteen views to the same
 * fragment method. The constructor looks up each id under the given root and stores each typed
 * widget on the fragment. It keeps every clickable view in a field here, so unbind can later
 * detach the listener. Every listener calls deviceClick with the tapped view, so the fragment must
 * tell the views apart by their identity or id. unbind reverses all of this once, and a repeat
 * call throws.
 */
package com.ww.tram.fragment;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.ww.tram.R;

public class DeviceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here is how a repeated unbind
   * is detected.
   */
  private DeviceDetailFragment target;

  /**
   * The clickable-view fields exist only so unbind can remove their listeners. Most have no
   * counterpart field on the fragment; alarm and setting are the only two that also set a fragment
   * field.
   */
  private View deviceAlarmView;

  private View deviceSettingView;

  private View deviceTrafficView;

  private View deviceSatelliteView;

  private View deviceLocationView;

  private View deviceNavView;

  private View deviceTrackView;

  private View devicePlaybackView;

  private View deviceMileageView;

  private View modifyTitleView;

  private View devicePanoramaView;

  private View refreshView;

  private View deviceNameCopyView;

  /**
   * Last of the fourteen listener-holding fields; any new clickable view needs a field here and
   * matching cleanup in unbind.
   */
  private View instView;

  /**
   * Each findRequiredViewAsType throws if the id is missing under source or the view has the wrong
   * type, so a layout without one of these ids fails right here and not at first use.
   */
  public DeviceDetailFragment_ViewBinding(final DeviceDetailFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // This MapView comes from the Baidu map SDK. This binding only stores the view and does
    // nothing else with it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.device_name_tv, "field 'deviceNameTv'", TextView.class);
    target.deviceStatusTimeTv = Utils.findRequiredViewAsType(source, R.id.device_status_time_tv, "field 'deviceStatusTimeTv'", TextView.class);
    target.deviceLocationTv = Utils.findRequiredViewAsType(source, R.id.device_location_tv, "field 'deviceLocationTv'", TextView.class);
    target.deviceSignalTv = Utils.findRequiredViewAsType(source, R.id.device_signal_time_tv, "field 'deviceSignalTv'", TextView.class);
    target.deviceLocationTimeTv = Utils.findRequiredViewAsType(source, R.id.device_location_time_tv, "field 'deviceLocationTimeTv'", TextView.class);
    target.deviceTypeTv = Utils.findRequiredViewAsType(source, R.id.device_type_tv, "field 'deviceTypeTv'", TextView.class);
    target.deviceOtherTv = Utils.findRequiredViewAsType(source, R.id.device_other_tv, "field 'deviceOtherTv'", TextView.class);
    target.airConditionerTv = Utils.findRequiredViewAsType(source, R.id.air_conditioner_tv, "field 'airConditionerTv'", TextView.class);
    target.doorStatusTv = Utils.findRequiredViewAsType(source, R.id.door_status_tv, "field 'doorStatusTv'", TextView.class);
    // This view gets both a typed field on the fragment and a click handler, so the lookup is done
    // once with findRequiredView and then narrowed with castView to RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.device_alarm, "field 'deviceAlarmRl' and method 'deviceClick'");
    target.deviceAlarmRl = Utils.castView(view, R.id.device_alarm, "field 'deviceAlarmRl'", RelativeLayout.class);
    deviceAlarmView = view;
    // All fourteen listeners are the same shape: a debounced wrapper that forwards the tapped view
    // to deviceClick. For example, tapping the view with id device_alarm calls deviceClick with
    // that exact view, so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_setting, "field 'deviceSettingRl' and method 'deviceClick'");
    target.deviceSettingRl = Utils.castView(view, R.id.device_setting, "field 'deviceSettingRl'", RelativeLayout.class);
    deviceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    // Plain display fields with no click handling; from here through the OBD rows, each is only
    // assigned here and nulled in unbind.
    target.deviceRecordNameTv = Utils.findRequiredViewAsType(source, R.id.device_record_name_tv, "field 'deviceRecordNameTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.deviceMileageTv = Utils.findRequiredViewAsType(source, R.id.device_mileage_tv, "field 'deviceMileageTv'", TextView.class);
    target.deviceCodeTv = Utils.findRequiredViewAsType(source, R.id.device_code_tv, "field 'deviceCodeTv'", TextView.class);
    target.deviceModeTv = Utils.findRequiredViewAsType(source, R.id.device_mode_tv, "field 'deviceModeTv'", TextView.class);
    target.deviceActiveTimeTv = Utils.findRequiredViewAsType(source, R.id.device_active_time_tv, "field 'deviceActiveTimeTv'", TextView.class);
    target.deviceExpireTimeTv = Utils.findRequiredViewAsType(source, R.id.device_expire_time_tv, "field 'deviceExpireTimeTv'", TextView.class);
    target.tv_obd_mileage = Utils.findRequiredViewAsType(source, R.id.tv_obd_mileage, "field 'tv_obd_mileage'", TextView.class);
    // Each OBD value text view is paired with a LinearLayout container, bound separately. The
    // fragment can then show or hide a whole row apart from setting its text.
    target.device_obd_mileage_ll = Utils.findRequiredViewAsType(source, R.id.device_obd_mileage_ll, "field 'device_obd_mileage_ll'", LinearLayout.class);
    target.tv_obd_spend = Utils.findRequiredViewAsType(source, R.id.tv_obd_spend, "field 'tv_obd_spend'", TextView.class);
    target.device_obd_spend_ll = Utils.findRequiredViewAsType(source, R.id.device_obd_spend_ll, "field 'device_obd_spend_ll'", LinearLayout.class);
    target.tv_obd_oil = Utils.findRequiredViewAsType(source, R.id.tv_obd_oil, "field 'tv_obd_oil'", TextView.class);
    target.device_obd_oil_ll = Utils.findRequiredViewAsType(source, R.id.device_obd_oil_ll, "field 'device_obd_oil_ll'", LinearLayout.class);
    // From here on the clickable views have no fragment field. The reference lives only in this
    // class, so it is stored at once for unbind.
    view = Utils.findRequiredView(source, R.id.device_traffic_iv, "method 'deviceClick'");
    deviceTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    // Satellite and traffic are separate ids that share one handler, so deviceClick must branch on
    // which view was passed.
    view = Utils.findRequiredView(source, R.id.device_satellite_iv, "method 'deviceClick'");
    deviceSatelliteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_location_iv, "method 'deviceClick'");
    deviceLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_nav_iv, "method 'deviceClick'");
    deviceNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_track, "method 'deviceClick'");
    deviceTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_playback, "method 'deviceClick'");
    devicePlaybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    // device_mileage is a clickable container distinct from device_mileage_tv, which is bound
    // above as a text field.
    view = Utils.findRequiredView(source, R.id.device_mileage, "method 'deviceClick'");
    deviceMileageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_title_iv, "method 'deviceClick'");
    modifyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_panorama_iv, "method 'deviceClick'");
    devicePanoramaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    // A rapid double tap on refresh is collapsed by the debouncing listener, so deviceClick sees
    // one refresh per burst of taps.
    view = Utils.findRequiredView(source, R.id.refresh_iv, "method 'deviceClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_name_copy, "method 'deviceClick'");
    deviceNameCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
    // Last clickable binding; it has the same dispatch path as the others and is detached last in
    // unbind.
    view = Utils.findRequiredView(source, R.id.inst_iv, "method 'deviceClick'");
    instView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deviceClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local before clearing lets the fragment's fields still be nulled after
    // this.target is already null.
    DeviceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-six fragment fields set in the constructor are cleared here. Code in the fragment
    // that runs after unbind must expect nulls.
    target.mToolbar = null;
    target.mapView = null;
    target.deviceNameTv = null;
    target.deviceStatusTimeTv = null;
    target.deviceLocationTv = null;
    target.deviceSignalTv = null;
    target.deviceLocationTimeTv = null;
    target.deviceTypeTv = null;
    target.deviceOtherTv = null;
    target.airConditionerTv = null;
    target.doorStatusTv = null;
    target.deviceAlarmRl = null;
    target.deviceSettingRl = null;
    target.deviceRecordNameTv = null;
    target.userNameTv = null;
    target.deviceMileageTv = null;
    target.deviceCodeTv = null;
    target.deviceModeTv = null;
    target.deviceActiveTimeTv = null;
    target.deviceExpireTimeTv = null;
    target.tv_obd_mileage = null;
    target.device_obd_mileage_ll = null;
    target.tv_obd_spend = null;
    target.device_obd_spend_ll = null;
    target.tv_obd_oil = null;
    target.device_obd_oil_ll = null;

    // Each clickable view's listener is cleared before its reference is dropped, because the
    // anonymous listener holds the fragment. Only clearing the field would leave the view still
    // calling into a fragment that has been unbound.
    deviceAlarmView.setOnClickListener(null);
    deviceAlarmView = null;
    deviceSettingView.setOnClickListener(null);
    deviceSettingView = null;
    deviceTrafficView.setOnClickListener(null);
    deviceTrafficView = null;
    deviceSatelliteView.setOnClickListener(null);
    deviceSatelliteView = null;
    deviceLocationView.setOnClickListener(null);
    deviceLocationView = null;
    deviceNavView.setOnClickListener(null);
    deviceNavView = null;
    deviceTrackView.setOnClickListener(null);
    deviceTrackView = null;
    devicePlaybackView.setOnClickListener(null);
    devicePlaybackView = null;
    deviceMileageView.setOnClickListener(null);
    deviceMileageView = null;
    modifyTitleView.setOnClickListener(null);
    modifyTitleView = null;
    devicePanoramaView.setOnClickListener(null);
    devicePanoramaView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    deviceNameCopyView.setOnClickListener(null);
    deviceNameCopyView = null;
    instView.setOnClickListener(null);
    instView = null;
  }
}
