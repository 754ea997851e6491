package com.solneto.xbqcore.customize.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.solneto.xbqcore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogFragmentHelperTest {

  @Test
  public void confirmAnswersMinusOneOrMinusTwoAndTheListAnswersTheChosenStringId() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    List<Integer> results = new ArrayList<>();
    for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
      DialogFragmentHelper.showTitleConfirmDialog(activity.getSupportFragmentManager(), "温馨提示",
          "message", "去设置", "退出", results::add, true);
      shadowOf(Looper.getMainLooper()).idle();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
      shadowOf(Looper.getMainLooper()).idle();
    }
    DialogFragmentHelper.showListAlertDialog(activity,
        new int[]{R.string.xbq_about_us, R.string.xbq_pay_title}, results::add);
    shadowOf(Looper.getMainLooper()).idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(-1, -2, R.string.xbq_pay_title), results);
  }
}
