package com.solneto.xbqcore.customize.dialog;

/**
 * Receives what the user chose in a dialog.
 */
public interface IDialogResultListener<T> {

  /**
   * Called from the dialog's click handler, on the main thread.
   */
  void onDataResult(T result);
}
