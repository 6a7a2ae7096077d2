/*
 * Screen with one button that sets the system wallpaper from R.drawable.wallpaper through
 * WallpaperManager and reports the outcome in a toast.
 */
package app.zalsabex.ganeshchaturthi.app;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.zalsabex.ganeshchaturthi.R;

import java.io.IOException;

public class WallpaperActivity extends Activity {

    Button btn_set_wallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        btn_set_wallpaper = findViewById(R.id.btn_set_wallpaper);
        btn_set_wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An IOException from setResource shows the failure toast instead; the success
                // toast appears only after setResource has returned.
                try {
                    WallpaperManager.getInstance(getApplicationContext()).setResource(R.drawable.wallpaper);
                    Toast.makeText(WallpaperActivity.this, "Wallpaper set successfully.", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(WallpaperActivity.this, "Failed to set wallpaper.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
