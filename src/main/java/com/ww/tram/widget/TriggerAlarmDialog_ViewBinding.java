/*
 * Looks up the fence-alarm dialog's radio group, three radio buttons, switch and name field in the
 * inflated layout and stores them into TriggerAlarmDialog. It sends clicks on the cancel and
 * confirm buttons to handleEvent. The two clicked views are kept so unbind can remove their
 * listeners.
 */
package com.ww.tram.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ww.tram.R;

public class TriggerAlarmDialog_ViewBinding implements Unbinder {
  private TriggerAlarmDialog target;

  private View view2131230806;

  private View view2131230820;

  public TriggerAlarmDialog_ViewBinding(TriggerAlarmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent or the view has
    // a different type.
    target.alarmTypeGroup = Utils.findRequiredViewAsType(source, R.id.alarm_type_group, "field 'alarmTypeGroup'", RadioGroup.class);
    target.alarmType1 = Utils.findRequiredViewAsType(source, R.id.alarm_type_1, "field 'alarmType1'", RadioButton.class);
    target.alarmType2 = Utils.findRequiredViewAsType(source, R.id.alarm_type_2, "field 'alarmType2'", RadioButton.class);
    target.alarmType3 = Utils.findRequiredViewAsType(source, R.id.alarm_type_3, "field 'alarmType3'", RadioButton.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchButton'", SwitchButton.class);
    target.fenceNameEt = Utils.findRequiredViewAsType(source, R.id.fence_name_et, "field 'fenceNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancle_btn, "method 'handleEvent'");
    view2131230806 = view;
    // Both buttons share handleEvent, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'handleEvent'");
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TriggerAlarmDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's fields are null and the two buttons no longer call handleEvent.
    target.alarmTypeGroup = null;
    target.alarmType1 = null;
    target.alarmType2 = null;
    target.alarmType3 = null;
    target.switchButton = null;
    target.fenceNameEt = null;

    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
