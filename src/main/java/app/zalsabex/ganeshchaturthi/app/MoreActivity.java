/*
 * Shows a grid built from the parallel arrays Apps.appname1 and Apps.applogo1, and opens the
 * Apps.appurl1 entry at the tapped position as an ACTION_VIEW link.
 */
package app.zalsabex.ganeshchaturthi.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import app.zalsabex.ganeshchaturthi.Grid_Adapter;
import app.zalsabex.ganeshchaturthi.R;

public class MoreActivity extends Activity {

    GridView gridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new Grid_Adapter(this, Apps.appname1, Apps.applogo1));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes appurl1 directly, so appurl1 must list URLs in the same
                // order as the names and be at least as long.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Apps.appurl1[position]));
                startActivity(intent);
            }
        });
    }
}
