package com.solneto.xbqcore.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Base of every screen's view model: true on progressDialogLiveData shows the page's progress
 * dialog, false hides it.
 */
public class BaseViewModel extends ViewModel {

  /**
   * Use setValue on the main thread and postValue from any other.
   */
  public final MutableLiveData<Boolean> progressDialogLiveData = new MutableLiveData<>();
}
