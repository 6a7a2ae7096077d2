/*
 * Builds a five-page swipe pager whose pages all come from one content fragment class that picks
 * its layout and behaviour from a "position" argument. Page 2 is the start page: it plays audio
 * through the media player held statically on HomeActivity and replays it a set number of times.
 * It also animates a flame image with a timer, broadcasts an aarti start/stop toggle and shows a
 * falling-flower particle effect. Page 0 copies a raw audio resource to external storage and makes
 * it the default ringtone once the needed permissions are granted; the other pages open
 * activities. State shared across pages lives in static fields of the outer class.
 */
package app.zalsabex.ganeshchaturthi.app;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import app.zalsabex.ganeshchaturthi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Only sets up the pager; the static fields below are what the nested, static
 * TabbedContentFragment pages read and write, so every page instance shares them.
 */
public class TabbedFragment extends Fragment {

    public static final String TAG = TabbedFragment.class.getSimpleName();
    SectionsPagerAdapter mSectionsPagerAdapter;
    ViewPager mViewPager;
    static final int RQS_1 = 1;
    /**
     * Replaced by a new Timer each time any content page builds its view, so it always points at
     * the most recently created page's timer; only the home page schedules work on it.
     */
    static Timer timerPictures_flame;
    /**
     * Index of the next flame frame, kept in 0..4 by the modulo in the flame task; being static,
     * the animation continues from the same frame when the home page is rebuilt.
     */
    private static int countpictures = 0;
    static boolean flower_Status = false;
    /**
     * Flipped by the aarti button and sent as the "aarti" extra of the broadcast.
     */
    static boolean isAartiGoingOn = false;
    /**
     * Loaded from the "isAlarmSet" preference in onCreateView; when true the home page starts
     * playback as soon as it is created.
     */
    static boolean isAlarmSet;
    /**
     * Replays completed in the current playback session; reset to 0 by the stop button and when
     * the repeat limit is reached.
     */
    static int player_RepeatCount = 0;
    /**
     * Default only; mpplay overwrites it from the "RepeatTime" preference each time playback
     * starts.
     */
    static int repeation_Time = 11;

    static Animation animRotate;

    public TabbedFragment() {

    }

    public static TabbedFragment newInstance() {
        return new TabbedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tabbed, container, false);
        // Read before the adapter is attached so pages that check isAlarmSet in their own
        // onCreateView see the current preference value.
        isAlarmSet = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("isAlarmSet", false);
        Log.i("inside isAlarmSet tabbed fragment", String.valueOf(isAlarmSet));
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        mViewPager = v.findViewById(R.id.pager);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Opens on index 2, the home page with the player; ViewPager by default also creates the
        // pages on either side of it.
        mViewPager.setCurrentItem(2);
        return v;
    }

    /**
     * One class serves all five pages; it relies on the "position" argument set in
     * SectionsPagerAdapter.getItem, so it must be created through that adapter for getArguments()
     * to be non-null.
     */
    public static class TabbedContentFragment extends Fragment {

        /*bind views*/
        /*read lyrics*/
        Button button_hindi_lyrics, button_english_lyrics;
        Button btn_imageSwitching_no1;
        Button btn_repeatMantra_no11, btn_repeatMantra_no1001, btn_repeatMantra_no108, btn_repeatMantra_no51, btn_repeatMantra_no21;

        ImageView button_play, button_stop;
        ImageView button_more;
        ImageView btn_aarti;
        int arrayFlame[];

        ImageView btn_start_fallingflower;
        /**
         * Per-instance copy of the timer created in onCreateView, so onDestroyView cancels this
         * page's own timer even after another page has replaced the static field.
         */
        Timer timer;

        Context context;

        @Override
        public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = null;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // Every page creates a timer, not only the home page, so onDestroyView always has one
            // to cancel.
            timerPictures_flame = new Timer();
            timer = timerPictures_flame;

            if (getArguments().getInt("position") == 0) {
                rootView = inflater.inflate(R.layout.imageswitching_fragment, container, false);
                btn_imageSwitching_no1 = rootView.findViewById(R.id.btn_imageSwitching_no1);
                btn_imageSwitching_no1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // From API 23 setting the default ringtone needs the write-settings grant,
                        // which is only given on the system settings screen; the user is sent
                        // there and has to tap the button again afterwards.
                        if (!checkSystemWritePermission()) {
                            openAndroidPermissionsMenu();
                        } else {
                            // Copying the audio into external storage needs the storage permission
                            // as well.
                            if (ContextCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    == PackageManager.PERMISSION_GRANTED) {

                                saveAsRingtone();

                            } else {
                                // When the system says a rationale should be shown, this tap does
                                // nothing; otherwise the permission dialog is requested with code
                                // 1123 and this tap ends without saving.
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    ActivityCompat.requestPermissions(getActivity(),
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1123);

                                }
                            }
                        }
                    }
                });

            } else if (getArguments().getInt("position") == 1) {
                rootView = inflater.inflate(R.layout.repeatmantra_fragment, container, false);
                btn_repeatMantra_no11 = rootView.findViewById(R.id.btn_repeatMantra_no11);
                btn_repeatMantra_no11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), WallpaperActivity.class);
                        startActivity(i);
                    }
                });

            } else if (getArguments().getInt("position") == 2) {
                // Home page: player controls, flame animation, aarti toggle and flower effect.
                rootView = inflater.inflate(R.layout.home_fragment, container, false);

                arrayFlame = new int[]{R.drawable.flame1, R.drawable.flame2, R.drawable.flame3, R.drawable.flame4, R.drawable.flame5};

                button_play = rootView.findViewById(R.id.btn_play);
                button_play.setImageResource(R.drawable.ic_play);
                button_more = rootView.findViewById(R.id.btn_more);
                button_stop = rootView.findViewById(R.id.btn_stop);
                button_stop.setVisibility(View.VISIBLE);

                // Alarm start: the same play/pause toggle as the play button runs automatically;
                // the preference is cleared only when playback is started, so a recreated page
                // does not start it again.
                if (isAlarmSet == true) {
                    button_stop.setVisibility(View.VISIBLE);
                    button_play.setImageResource(R.drawable.ic_pause);

                    if ((HomeActivity.mediaPlayer != null) && (HomeActivity.mediaPlayer.isPlaying())) {
                        HomeActivity.mediaPlayer.pause();
                        button_play.setImageResource(R.drawable.ic_play);
                    } else {
                        mpplay();

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("isAlarmSet", false);
                        editor.commit();
                    }
                }


                // Acts as a toggle: the icon is set to pause first and switched back to play only
                // when a playing player was paused. mpplay needs HomeActivity.mediaPlayer to be
                // non-null.
                button_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeActivity.seekbar.setVisibility(View.VISIBLE);

                        button_stop.setVisibility(View.VISIBLE);
                        button_play.setImageResource(R.drawable.ic_pause);
                        if (HomeActivity.mediaPlayer != null && HomeActivity.mediaPlayer.isPlaying()) {
                            HomeActivity.mediaPlayer.pause();
                            button_play.setImageResource(R.drawable.ic_play);
                        } else {
                            mpplay();
                        }
                    }
                });
                // A stopped MediaPlayer cannot be started again without being prepared, so a fresh
                // one is created from R.raw.aarati; the new player gets its completion listener
                // only when mpplay next runs.
                button_stop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HomeActivity.seekbar.setVisibility(View.INVISIBLE);
                        HomeActivity.mediaPlayer.stop();
                        HomeActivity.mediaPlayer = MediaPlayer.create(getActivity(), R.raw.aarati);
                        player_RepeatCount = 0;
                        button_play.setVisibility(View.VISIBLE);
                        button_stop.setVisibility(View.INVISIBLE);
                        button_play.setImageResource(R.drawable.ic_play);
                    }
                });

                button_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MoreActivity.class);
                        startActivity(intent);
                    }
                });

                // After a 1000 ms delay the task runs every 50 ms, so the five frames make one 250
                // ms cycle (5 × 50). Views may only be changed on the UI thread, hence
                // runOnUiThread; catching the exception keeps an error in one run, such as
                // getActivity() returning null after detach, from ending the timer thread.
                final ImageView iv_flame = rootView.findViewById(R.id.iv_flame);
                timerPictures_flame.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {

                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (countpictures < arrayFlame.length) {
                                        iv_flame.setImageResource(arrayFlame[countpictures]);
                                        // Example: with countpictures at 4 the frame flame5 is
                                        // shown and the index wraps to (4 + 1) % 5 = 0.
                                        countpictures = (countpictures + 1) % arrayFlame.length;
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 1000, 50);


                btn_aarti = rootView.findViewById(R.id.btn_aarti);
                btn_aarti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The action is the package name plus ".START_STOP_AARTI"; the flame image
                        // is hidden while aarti is on and shown again when it is turned off.
                        Intent intent = new Intent();
                        intent.setAction(getActivity().getPackageName() + ".START_STOP_AARTI");
                        if (isAartiGoingOn) {
                            isAartiGoingOn = false;
                            iv_flame.setVisibility(View.VISIBLE);
                            intent.putExtra("aarti", isAartiGoingOn);
                        } else {
                            isAartiGoingOn = true;
                            iv_flame.setVisibility(View.GONE);
                            intent.putExtra("aarti", isAartiGoingOn);
                        }

                        getActivity().sendBroadcast(intent);
                    }
                });

                btn_start_fallingflower=rootView.findViewById(R.id.btn_start_fallingflower);
                btn_start_fallingflower.setOnClickListener(new View.OnClickListener() {
                    // Per-listener flag, so it starts at false each time the home page view is
                    // rebuilt, whatever the current visibility of HomeActivity.flower.
                    private boolean state = false;
                    @Override
                    public void onClick(View v) {
                        if (state) {
                            state = false;
                            HomeActivity.flower.setVisibility(View.INVISIBLE);
                        } else {
                            state = true;
                            HomeActivity.flower.setVisibility(View.VISIBLE);
                            // Each tap on the flower view starts a new particle burst anchored at
                            // the tapped view.
                            HomeActivity.flower.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ParticleSystem ps = new ParticleSystem(getActivity(), 100, R.drawable.flowers_particle, 3000);
                                    ps.setScaleRange(0.7f, 1.3f);
                                    ps.setSpeedModuleAndAngleRange(0.07f, 0.16f, 0, 180);
                                    ps.setRotationSpeedRange(90, 180);
                                    ps.setAcceleration(0.00013f, 90);
                                    ps.setFadeOut(1000, new AccelerateInterpolator());
                                    ps.emit(v, 100, 2000);
                                }
                            });
                        }
                    }
                });
            } else if (getArguments().getInt("position") == 3) {
                rootView = inflater.inflate(R.layout.hindilyrics_fragment, container, false);
                // The lyrics pages keep the view's context and use it to build the intent for
                // their activity.
                context = rootView.getContext();
                button_hindi_lyrics = rootView.findViewById(R.id.btn_hindi_lyrics);
                button_hindi_lyrics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, HindiLyricsActivity.class);
                        startActivity(i);
                    }
                });

            } else if (getArguments().getInt("position") == 4) {

                rootView = inflater.inflate(R.layout.englishlyrics_fragment, container, false);
                context = rootView.getContext();
                button_english_lyrics = rootView.findViewById(R.id.btn_english_lyrics);
                button_english_lyrics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, EnglishLyricsActivity.class);
                        startActivity(i);
                    }
                });

            } else {
                // The adapter only asks for positions 0 to 4, as its getCount returns 5.
                rootView = container;
            }


            return rootView;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Stops the flame task so it no longer posts frame changes for a destroyed view.
            timer.cancel();
        }

        /**
         * Copies the raw track to "ringtones/m.mp3" under external storage in 1 KB chunks,
         * replaces any MediaStore audio row for that path with a new one flagged as a ringtone,
         * then makes it the default ringtone. An IOException shows a failure toast and returns
         * before MediaStore is touched.
         */
        public void saveAsRingtone() {

            final int[] mSongs = new int[]{R.raw.aarati};
            for (int i = 0; i < mSongs.length; i++) {
                try {
                    String destPath = Environment.getExternalStorageDirectory() + "/ringtones";
                    File destDir = new File(destPath);
                    // mkdirs returns false when the folder already exists, so isDirectory accepts
                    // an existing folder; if both fail an IOException leads to the failure toast.
                    if (destDir.mkdirs() || destDir.isDirectory()) {
                        InputStream inStream = getResources().openRawResource(mSongs[i]);
                        FileOutputStream outStream = new FileOutputStream(destPath + File.separator + "m.mp3");
                        byte[] buffer = new byte[1024];
                        int length;
                        // read returns -1 at end of stream, which ends the loop.
                        while ((length = inStream.read(buffer)) > 0) {
                            outStream.write(buffer, 0, length);
                        }
                        inStream.close();
                        outStream.close();
                    } else {
                        throw new IOException("Cannot make " + destPath);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "Set as Ringtone failed.", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Rebuilds the same path the copy loop wrote to.
            File ringtoneFile = new File(Environment.getExternalStorageDirectory().getPath() + "/ringtones", "m.mp3");

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, getString(R.string.app_name));
            values.put(MediaStore.MediaColumns.SIZE, 215454);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
            values.put(MediaStore.Audio.Media.DURATION, 230);
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            //Insert it into the database
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());
            // Deleting any row with the same DATA path first keeps repeated saves from adding
            // duplicate entries for the one file.
            getActivity().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{ringtoneFile.getAbsolutePath()});
            Uri newUri = getActivity().getContentResolver().insert(uri, values);

            // Needs the write-settings grant that the button handler checks before calling this
            // method.
            RingtoneManager.setActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_RINGTONE, newUri);
            Toast.makeText(getActivity(), "Set as Ringtone done successfully.", Toast.LENGTH_SHORT).show();
        }


        /**
         * Checks if the app has permission to write to device settings
         */
        private boolean checkSystemWritePermission() {
            // Below API 23 write-settings is granted at install time, so true is returned without
            // asking.
            boolean retVal = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                retVal = Settings.System.canWrite(getActivity());
                Log.d(TAG, "Can Write Settings: " + retVal);
            }
            return retVal;
        }

        /**
         * Start Android Permission Settings Menu to grant permissions to application
         */
        private void openAndroidPermissionsMenu() {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The "package:" URI opens the write-settings page for this app.
            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
            startActivity(intent);
        }

        /**
         * Starts the shared player and installs a completion listener that restarts it until the
         * repeat count is reached. With RepeatTime 11: each completion restarts the track and
         * increments the count; the completion that brings it to 11 stops the player, so the track
         * plays 11 times in all.
         */
        protected void mpplay() {
            // Read on every start so a changed setting applies from the next playback.
            repeation_Time = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("RepeatTime", 11);
            HomeActivity.mediaPlayer.start();
            HomeActivity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (player_RepeatCount > repeation_Time)
                        return;
                    HomeActivity.mediaPlayer.start();
                    player_RepeatCount++;
                    if (player_RepeatCount >= repeation_Time) {
                        player_RepeatCount = 0;
                        HomeActivity.mediaPlayer.stop();
                        // The stopped player is replaced with a fresh one, and this page's buttons
                        // return to the idle state with play showing.
                        HomeActivity.mediaPlayer = MediaPlayer.create(getActivity(), R.raw.aarati);
                        button_play.setVisibility(View.VISIBLE);
                        button_stop.setVisibility(View.INVISIBLE);
                        button_play.setImageResource(R.drawable.ic_play);
                    }
                }
            });
        }
    }

    /**
     * Non-static inner class, so getString in getPageTitle uses the outer fragment's resources.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        Bundle bundle;

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new page with its position; FragmentPagerAdapter calls this only when its
            // fragment manager holds no fragment yet for that position.
            Fragment fragment = new TabbedContentFragment();
            bundle = new Bundle();
            fragment.setArguments(bundle);
            // The bundle already attached is the same object, so putting the position after
            // setArguments still reaches the fragment.
            bundle.putInt("position", position);
            return fragment;
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions outside 0 to 4 fall through the switch and return null.
            String string = null;
            switch (position) {
                case 0:
                    string = getString(R.string.title_section1);
                    break;
                case 1:
                    string = getString(R.string.title_section2);
                    break;
                case 2:
                    string = getString(R.string.title_section3);
                    break;
                case 3:
                    string = getString(R.string.title_section4);
                    break;
                case 4:
                    string = getString(R.string.title_section5);
                    break;
            }
            return string;
        }
    }
}
