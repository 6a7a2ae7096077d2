/*
 * Hosts the main screen and places TabbedFragment in its container. It keeps one static
 * MediaPlayer for the aarti track and a seek bar that a Handler loop refreshes every 500 ms. It
 * shows or hides a turning plate when a START_STOP_AARTI broadcast arrives. Its menu schedules a
 * one-shot wake-up alarm aimed at AlarmReceiver. The seek loop and the receiver start only after
 * the views they touch are found, and onDestroy undoes both.
 */
package app.zalsabex.ganeshchaturthi.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TimePicker;
import android.widget.Toast;

import app.zalsabex.ganeshchaturthi.R;

import java.util.Calendar;

public class HomeActivity extends FragmentActivity {

    /**
     * Static, so it outlives any one HomeActivity; onCreate releases the player an earlier
     * instance left here before replacing it.
     */
    public static MediaPlayer mediaPlayer;
    public static SeekBar seekbar;
    public static ImageView flower;
    ImageView iv_aarti_plate;
    Handler handler = new Handler();

    /**
     * A true "aarti" extra shows the plate and starts it turning, while false or a missing extra
     * stops and hides it.
     */
    BroadcastReceiver aartiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("aarti", false)) {
                // The animation is stored in TabbedFragment's static field, so that class holds
                // the same Animation now running on the plate.
                TabbedFragment.animRotate = AnimationUtils.loadAnimation(context, R.anim.rotate);
                iv_aarti_plate.setVisibility(View.VISIBLE);
                iv_aarti_plate.startAnimation(TabbedFragment.animRotate);
            } else {
                iv_aarti_plate.clearAnimation();
                iv_aarti_plate.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Reposts itself every 500 ms until onDestroy removes it, even while nothing plays, but writes
     * to the bar only during playback. Max is reset on each tick, so a replaced player's length is
     * picked up.
     */
    Runnable updateSeekbar = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                seekbar.setMax(mediaPlayer.getDuration());
                seekbar.setProgress(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.aarati);
        seekbar = findViewById(R.id.seekbar);
        flower = findViewById(R.id.flower);
        iv_aarti_plate = findViewById(R.id.iv_aarti_plate);

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The setProgress calls in updateSeekbar also reach this listener, with fromUser
                // false, so only user drags seek the track.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        handler.post(updateSeekbar);

        registerReceiver(aartiReceiver, new IntentFilter(getPackageName() + ".START_STOP_AARTI"));
        getSupportFragmentManager().beginTransaction().replace(R.id.container, TabbedFragment.newInstance()).commit();
    }

    @Override
    protected void onDestroy() {
        // If this Runnable were not removed, the Handler would keep running it, and keep this
        // activity alive, after destruction.
        handler.removeCallbacks(updateSeekbar);
        unregisterReceiver(aartiReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.set_alarm);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                setAlarm(hourOfDay, minute);
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        return true;
    }

    /**
     * Zeroes seconds and milliseconds, and moves a time that is not after now to tomorrow. At
     * 14:30:20, picking 14:30 gives 14:30:00 today, which has passed, so it becomes 14:30
     * tomorrow; picking 15:00 stays today.
     */
    void setAlarm(int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (!calendar.after(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }

        Intent intent = new Intent(getBaseContext(), AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), TabbedFragment.RQS_1, intent,
                PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // An equal PendingIntent replaces an alarm already set, so calling setAlarm again moves
        // the time rather than adding a second alarm.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isAlarmSet", true).commit();
        Toast.makeText(this, "Aarti alarm set.", Toast.LENGTH_SHORT).show();
    }
}
