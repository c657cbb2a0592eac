/*
 * Callback with one method taking a changed slot name and one for a reset.
 */
package jp.selmelor.h.listener;

public interface ChangeListener {

    void onValueChanged(String slot);

    void onReset();
}
