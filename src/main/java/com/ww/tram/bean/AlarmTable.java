/*
 * Holds one selectable alarm type. The id and display name are fixed at construction, and the
 * checked flag is the only mutable field, so a dialog can flip ticks on the same instances and
 * read them back later.
 */
package com.ww.tram.bean;

/** One alarm type in the filter dialog, with its tick. */
public class AlarmTable {
    private final int messageTypeId;
    private final String messageTypeName;
    private boolean checked;

    public AlarmTable(int messageTypeId, String messageTypeName, boolean checked) {
        this.messageTypeId = messageTypeId;
        this.messageTypeName = messageTypeName;
        this.checked = checked;
    }

    public int getMessageTypeId() {
        return messageTypeId;
    }

    public String getMessageTypeName() {
        return messageTypeName;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes this instance in place, so any list that holds the object sees the new tick.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
