/*
 * Shows a sleep-timer dialog in which a circular seek bar picks a duration in five-minute steps. A
 * switch starts SleepService with that duration in seconds, or stops it. While the service runs,
 * updateUI copies its static state back into the switch and seek bar. It also starts a Timer that
 * refreshes the countdown text each second on the UI thread. The timer field is shared by
 * updateUI, the switch handler and onDestroy.
 */
package brabetro.androidmusic.leisurestream.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import brabetro.androidmusic.leisurestream.R;
import brabetro.androidmusic.leisurestream.notification.SleepService;
import brabetro.androidmusic.leisurestream.view.CircularSeekBar;

import java.util.Timer;
import java.util.TimerTask;

public class SleepDialog extends DialogFragment {
  CircularSeekBar seekBar;
  TextView time_text;
  SwitchCompat switchCompat;
  /**
   * Null until startUpdateTimer first runs; it is cancelled again in onDestroy and when the
   * countdown reaches zero.
   */
  private Timer timer;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return createSleepDialog();
  }

  private AlertDialog createSleepDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_sleep, null);
    builder.setView(view);
    final AlertDialog dialog = builder.create();
    dialog.setTitle(getString(R.string.sleep_timer));

    seekBar = view.findViewById(R.id.seek_bar);
    time_text = view.findViewById(R.id.time_text);
    switchCompat = view.findViewById(R.id.checkbox);

    seekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
      @Override
      public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
        updateUI();
      }

      @Override
      public void onStopTrackingTouch(CircularSeekBar seekBarObj) {
      }


      @Override
      public void onStartTrackingTouch(CircularSeekBar seekBarObj) {
      }
    });

    switchCompat.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (switchCompat.isChecked()) {
          Intent serviceIntent = new Intent(getActivity(), SleepService.class);
          // Progress p maps to (p + 1) * 5 minutes, so p = 0 sends 300 seconds and p = 2 sends 900
          // seconds.
          serviceIntent.putExtra("sleep_time", (seekBar.getProgress() + 1) * 5 * 60);
          getActivity().startService(serviceIntent);
          startUpdateTimer();
        } else {
          timer.cancel();
          Intent serviceIntent = new Intent(getActivity(), SleepService.class);
          getActivity().stopService(serviceIntent);
        }
      }
    });

    updateUI();
    return dialog;
  }

  private void updateUI() {
    if (SleepService.isRunning) {
      switchCompat.setChecked(true);
      // Maps remaining seconds back to progress by integer division; for example, 1740 seconds
      // gives 29 minutes and then progress 5.
      seekBar.setProgress(SleepService.remainingSeconds / 60 / 5);
      startUpdateTimer();
      time_text.setText(formatSeconds(SleepService.remainingSeconds));
    } else {
      // Shows the chosen length; for example, progress 1 displays 10 followed by the minutes
      // string.
      time_text.setText((seekBar.getProgress() + 1) * 5 + " " + getString(R.string.minutes));
    }
  }

  private void startUpdateTimer() {
    // updateUI runs again and again while the service runs; the timer it replaces is stopped.
    if (timer != null) timer.cancel();
    timer = new Timer();
    // Check if fragment is added to an activity
    if (!isAdded()) {
      if (timer != null) {
        timer.cancel();
      }
      return;
    }

    timer.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        // This runs on the Timer's own thread, and the fragment can detach between ticks, so
        // attachment is checked on every tick before getActivity.
        if (!isAdded()) {
          return;
        }
        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // At zero the countdown stops and the switch is unchecked, but the text is still set
            // once more, showing 00:00.
            if (SleepService.remainingSeconds <= 0) {
              if (timer != null) timer.cancel();
              if (switchCompat != null) switchCompat.setChecked(false);
            }
            // Update UI with remaining seconds
            if (time_text != null)
              time_text.setText(formatSeconds(SleepService.remainingSeconds));
          }
        });
      }
    }, 100, 1000); // updates each 1 secs

  }

  /**
   * Splits seconds into hours, minutes and seconds and shows hours only when non-zero; for
   * example, 3725 gives 01:02:05 and 125 gives 02:05.
   */
  private String formatSeconds(int timeInSeconds) {
    int hours = timeInSeconds / 3600;
    int secondsLeft = timeInSeconds - hours * 3600;
    int minutes = secondsLeft / 60;
    int seconds = secondsLeft - minutes * 60;

    String formattedTime;
    if (hours == 0) {
      formattedTime = String.format("%02d:%02d", minutes, seconds);
    } else {
      formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    return formattedTime;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    seekBar.setProgress(0);
    // Cancelling here stops ticks from touching the dialog's views after the fragment is
    // destroyed.
    if (timer != null) timer.cancel();
  }
}
