/*
 * Lists the five fonts as rows, each naming a font in its own face. A tap stores FONTTYPE and
 * FONTNAME and returns RESULT_OK to the caller. The names come from font_names, and the faces and
 * paths from Utils, all in the same order.
 */
package com.prisanex.wallpaperclock.dialogs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisanex.wallpaperclock.R;
import com.prisanex.wallpaperclock.util.Utils;

/**
 * The five fonts, each shown in its own face. A pick stores FONTTYPE (1 to 5) and FONTNAME, its asset.
 */
public class TextStyleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_style);
        LinearLayout list = (LinearLayout) findViewById(R.id.font_list);
        final Utils utils = new Utils(this);
        String[] names = getResources().getStringArray(R.array.font_names);
        // faces, paths and names are read at the same index, so font_names needs at least five
        // entries or names[i] throws.
        Typeface[] faces = {Utils.fontone, Utils.fonttwo, Utils.fontthree, Utils.fontfour, Utils.fontfive};
        final String[] paths = {Utils.fontPathone, Utils.fontPathtwo, Utils.fontpaththree, Utils.fontpathfour, Utils.fontpathfive};
        for (int i = 0; i < faces.length; i++) {
            // fonttype is 1-based and captured for each row. Example: row index 2 stores FONTTYPE
            // 3 and paths[2], DejaVuSerif.ttf.
            final int fonttype = i + 1;
            // Inflated unattached, with false, so the list's layout params apply, and then added
            // once by addView below.
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.row_font, list, false);
            item.setText(names[i]);
            item.setTypeface(faces[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utils.setInt("FONTTYPE", fonttype);
                    utils.setString("FONTNAME", paths[fonttype - 1]);
                    // RESULT_OK marks a real pick; leaving with back gives the caller the default
                    // canceled result.
                    setResult(RESULT_OK);
                    finish();
                }
            });
            list.addView(item);
        }
    }
}
