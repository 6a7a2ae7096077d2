/*
 * Robolectric tests that drive HomeActivity through its views and menu, then follow the intents it
 * starts into the other screens. The helpers share a pattern: start builds and resumes an
 * activity, tab switches pages, idle advances the main looper's clock so delayed work runs, and
 * nextStarted pops the next started intent. HomeActivity's static player and seek bar point at the
 * latest instance, so each test reads them after start or recreate.
 */
package app.zalsabex.ganeshchaturthi.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.TimePickerDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import app.zalsabex.ganeshchaturthi.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static final String[] TITLES = {"Ringtone", "Wallpaper", "Aarti", "Hindi", "English"};
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Gives the player made from the aarati raw resource a 1000 ms duration and no preparation
        // delay, which the play and repeat timings below rely on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName()
                + "/" + R.raw.aarati), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /* Taps the tab's title and returns the page shown. */
    static View tab(HomeActivity activity, int position) {
        // Child 0 of the pager is the title strip and the later children are pages, so the loop
        // starts at 1 and returns the first visible page, or null if none is visible.
        ViewGroup pager = activity.findViewById(R.id.pager);
        ((ViewGroup) pager.getChildAt(0)).getChildAt(position).performClick();
        for (int i = 1; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Runs every Runnable due within millis on the main looper, such as seek-bar ticks and
     * particle frames; idle(0) runs only what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * The aarti page, which holds btn_play, is shown at start; after switching to tab 4 the
     * English page is shown and btn_play is not.
     */
    @Test
    public void opensOnAartiTabAndReachesEveryTab() {
        HomeActivity activity = start();
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.pager)).getChildAt(0);
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(TITLES[i], ((TextView) strip.getChildAt(i)).getText().toString());
        }
        assertTrue(activity.findViewById(R.id.btn_play).isShown());
        assertNotNull(tab(activity, 4).findViewById(R.id.btn_english_lyrics));
        assertFalse(activity.findViewById(R.id.btn_play).isShown());
    }

    @Test
    public void playPauseSeekAndStop() {
        HomeActivity activity = start();
        activity.findViewById(R.id.btn_play).performClick();
        assertTrue(HomeActivity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, HomeActivity.seekbar.getVisibility());
        // One 500 ms seek-bar tick falls inside 600 ms, so progress and max have both been
        // written.
        idle(600);
        assertTrue(HomeActivity.seekbar.getProgress() > 0);
        assertEquals(HomeActivity.mediaPlayer.getDuration(), HomeActivity.seekbar.getMax());

        // Acts as a user drag (fromUser true), the only case in which HomeActivity seeks.
        shadowOf(HomeActivity.seekbar).getOnSeekBarChangeListener().onProgressChanged(HomeActivity.seekbar, 900, true);
        idle(0);
        assertEquals(900, HomeActivity.mediaPlayer.getCurrentPosition());

        activity.findViewById(R.id.btn_play).performClick();
        assertFalse(HomeActivity.mediaPlayer.isPlaying());
        MediaPlayer paused = HomeActivity.mediaPlayer;
        // The paused player is kept, because stop swaps in a new, idle player.
        activity.findViewById(R.id.btn_stop).performClick();
        assertEquals(View.INVISIBLE, HomeActivity.seekbar.getVisibility());
        assertNotSame(paused, HomeActivity.mediaPlayer);
        assertFalse(HomeActivity.mediaPlayer.isPlaying());
    }

    /**
     * With RepeatTime 2 and a 1000 ms track, one play lasts 2000 ms. The first play is stopped
     * after 1500 ms, so the second must count its runs from zero. At 1500 ms into it the second
     * run is still playing, and by 2500 ms the player has been replaced and the stop button
     * hidden.
     */
    @Test
    public void aartiRepeatsRepeatTimeTimesThenStops() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("RepeatTime", 2).commit();
        HomeActivity activity = start();
        activity.findViewById(R.id.btn_play).performClick();
        idle(1500);
        activity.findViewById(R.id.btn_stop).performClick();
        activity.findViewById(R.id.btn_play).performClick();
        MediaPlayer player = HomeActivity.mediaPlayer;
        idle(1500);
        assertTrue(player.isPlaying());
        idle(1000);
        assertNotSame(player, HomeActivity.mediaPlayer);
        assertFalse(HomeActivity.mediaPlayer.isPlaying());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_stop).getVisibility());
    }

    /**
     * After recreate, the first instance's player must be in the END state, meaning released, and
     * the new instance shows the aarti page again.
     */
    @Test
    public void recreatingHomeReleasesItsPlayerAndFlameTimer() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        MediaPlayer player = HomeActivity.mediaPlayer;
        final Timer flame = TabbedFragment.timerPictures_flame;
        controller.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(controller.get().findViewById(R.id.btn_play).isShown());
        // Timer.schedule throws IllegalStateException on a cancelled timer, so this proves the old
        // flame timer was stopped.
        assertThrows(IllegalStateException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                flame.schedule(new TimerTask() {
                    @Override
                    public void run() {
                    }
                }, 0);
            }
        });
    }

    /**
     * btn_aarti toggles the flame and the turning plate; idle(0) runs the work the click posted
     * before the views are checked, and clearAnimation leaves getAnimation null.
     */
    @Test
    public void aartiButtonShowsTurningPlateThenHidesIt() {
        HomeActivity activity = start();
        View flame = activity.findViewById(R.id.iv_flame);
        View plate = activity.findViewById(R.id.iv_aarti_plate);
        activity.findViewById(R.id.btn_aarti).performClick();
        idle(0);
        assertEquals(View.GONE, flame.getVisibility());
        assertEquals(View.VISIBLE, plate.getVisibility());
        assertNotNull(plate.getAnimation());

        activity.findViewById(R.id.btn_aarti).performClick();
        idle(0);
        assertEquals(View.VISIBLE, flame.getVisibility());
        assertEquals(View.GONE, plate.getVisibility());
        assertNull(plate.getAnimation());
    }

    /**
     * One flower tap adds exactly 100 particle views by 1500 ms. At 2500 ms the oldest particle is
     * partly faded, and by 5500 ms all have been removed.
     */
    @Test
    public void flowerShowersParticlesThatGoAway() {
        HomeActivity activity = start();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        activity.findViewById(R.id.btn_start_fallingflower).performClick();
        assertEquals(View.VISIBLE, HomeActivity.flower.getVisibility());

        HomeActivity.flower.performClick();
        idle(1500);
        assertEquals(100, content.getChildCount() - views);
        idle(1000);
        // Particles are appended after the existing children, so index views is the oldest
        // particle.
        float alpha = content.getChildAt(views).getAlpha();
        assertTrue(alpha > 0 && alpha < 1);
        idle(3000);
        assertEquals(views, content.getChildCount());

        activity.findViewById(R.id.btn_start_fallingflower).performClick();
        assertEquals(View.INVISIBLE, HomeActivity.flower.getVisibility());
    }

    /**
     * Positions 21 and 60 must open their own store pages, and every URL in Apps.appurl1 must
     * point at Google Play.
     */
    @Test
    public void moreAppsOpenEachOwnPlayPage() {
        start().findViewById(R.id.btn_more).performClick();
        Intent intent = nextStarted();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        GridView grid = more.findViewById(R.id.gridview);
        assertEquals(Apps.appname1.length, grid.getCount());
        View cell = grid.getAdapter().getView(21, null, grid);
        assertEquals("Fire Photo Frames", ((TextView) cell.findViewById(R.id.textview)).getText().toString());

        grid.performItemClick(cell, 21, 21);
        intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=zalsabex.firephotoframes", intent.getDataString());
        // A null view is enough here, because the click listener reads only the position.
        grid.performItemClick(null, 60, 60);
        assertEquals("https://play.google.com/store/apps/details?id=zalsabex.holifiltersandstickers",
                nextStarted().getDataString());
        for (String url : Apps.appurl1) {
            assertTrue(url, url.startsWith("https://play.google.com/"));
        }
    }

    /**
     * With WRITE_SETTINGS marked as errored for this app, the ringtone button must open the system
     * screen that grants it for this package.
     */
    @Test
    public void ringtoneButtonWithoutWriteSettingsOpensSettings() {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        tab(start(), 0).findViewById(R.id.btn_imageSwitching_no1).performClick();
        Intent intent = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }

    /**
     * The first click asks for storage with request code 1123. After the grant, a second click
     * copies the track byte for byte to ringtones/m.mp3, records that path in a MediaStore row,
     * sets the default ringtone and shows the success toast.
     */
    @Test
    public void ringtoneButtonAsksForStorageThenSetsRingtone() throws Exception {
        HomeActivity activity = start();
        View button = tab(activity, 0).findViewById(R.id.btn_imageSwitching_no1);
        button.performClick();
        assertEquals(1123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        button.performClick();
        File ringtone = new File(Environment.getExternalStorageDirectory(), "ringtones/m.mp3");
        // The raw file's length sizes the buffer, and a single read must fill it, so the
        // comparison covers the whole track.
        byte[] aarti = new byte[(int) app.getResources().openRawResourceFd(R.raw.aarati).getLength()];
        assertEquals(aarti.length, app.getResources().openRawResource(R.raw.aarati).read(aarti));
        assertTrue(Arrays.equals(aarti, Files.readAllBytes(ringtone.toPath())));
        assertEquals(ringtone.getAbsolutePath(), shadowOf(app.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Set as Ringtone done successfully.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A plain file named ringtones sits where the folder should be, so the copy fails. The app
     * must then insert no row, set no ringtone and show the failure toast.
     */
    @Test
    public void ringtoneThatCannotBeCopiedIsNotSet() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Environment.getExternalStorageDirectory().mkdirs();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ringtones").createNewFile());
        tab(start(), 0).findViewById(R.id.btn_imageSwitching_no1).performClick();
        assertTrue(shadowOf(app.getContentResolver()).getInsertStatements().isEmpty());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Set as Ringtone failed.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Tab 1's btn_repeatMantra_no11 opens WallpaperActivity, whose button must leave
     * R.drawable.wallpaper set and show the success toast.
     */
    @Test
    public void wallpaperScreenSetsWallpaper() {
        tab(start(), 1).findViewById(R.id.btn_repeatMantra_no11).performClick();
        Intent intent = nextStarted();
        assertEquals(WallpaperActivity.class.getName(), intent.getComponent().getClassName());
        WallpaperActivity wallpaper = Robolectric.buildActivity(WallpaperActivity.class, intent).setup().get();
        wallpaper.findViewById(R.id.btn_set_wallpaper).performClick();
        assertTrue(WallpaperManager.getInstance(app).hasResourceWallpaper(R.drawable.wallpaper));
        assertEquals("Wallpaper set successfully.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Tabs 3 and 4 each open a lyrics screen, and each screen is checked by the first line of text
     * in its window.
     */
    @Test
    public void lyricsTabsShowTheAarti() {
        HomeActivity activity = start();
        tab(activity, 3).findViewById(R.id.btn_hindi_lyrics).performClick();
        Intent intent = nextStarted();
        assertEquals(HindiLyricsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(ShadowView.innerText(Robolectric.buildActivity(HindiLyricsActivity.class, intent).setup().get()
                .getWindow().getDecorView()).startsWith("जय गणेश जय गणेश जय गणेश देवा"));

        tab(activity, 4).findViewById(R.id.btn_english_lyrics).performClick();
        intent = nextStarted();
        assertEquals(EnglishLyricsActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(ShadowView.innerText(Robolectric.buildActivity(EnglishLyricsActivity.class, intent).setup().get()
                .getWindow().getDecorView()).startsWith("Jai Ganesh Jai Ganesh Jai Ganesh Deva"));
    }

    /**
     * Sets an alarm through the menu and the time picker and checks what AlarmManager holds. It
     * then fires the saved intent at AlarmReceiver by hand, expecting HomeActivity to open playing
     * the aarti and isAlarmSet to be cleared.
     */
    @Test
    public void alarmOpensHomeAndPlaysAarti() {
        HomeActivity activity = start();
        shadowOf(activity).clickMenuItem(0);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.MINUTE, -1);
        // Picking the previous minute forces the roll-over in setAlarm: at 10:15:40, choosing
        // 10:14 becomes 10:14:00 tomorrow, about 23 h 59 min away and inside the bounds checked
        // below.
        dialog.updateTime(earlier.get(Calendar.HOUR_OF_DAY), earlier.get(Calendar.MINUTE));
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class))
                .getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        long now = System.currentTimeMillis();
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 24 * 3600 * 1000);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(earlier.get(Calendar.HOUR_OF_DAY), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(earlier.get(Calendar.MINUTE), at.get(Calendar.MINUTE));
        assertTrue(shadowOf(alarm.operation).isBroadcast());
        assertEquals(1, shadowOf(alarm.operation).getRequestCode());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isAlarmSet", false));

        new AlarmReceiver().onReceive(app, fired);
        Intent opened = nextStarted();
        assertEquals(HomeActivity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, opened).setup();
        assertTrue(HomeActivity.mediaPlayer.isPlaying());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isAlarmSet", true));
    }
}
