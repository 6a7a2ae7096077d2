/*
 * Screen that only shows the activity_english_lyrics layout and has no logic of its own.
 */
package app.zalsabex.ganeshchaturthi.app;

import android.app.Activity;
import android.os.Bundle;

import app.zalsabex.ganeshchaturthi.R;

public class EnglishLyricsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_english_lyrics);
    }
}
