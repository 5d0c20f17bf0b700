package thm.howto.draw.flower.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import thm.howto.draw.flower.R;

/**
 * A flower's drawing lesson: the flower's name (the activity's label in the manifest) in the header,
 * its drawing, and a back button that closes the screen.
 */
public abstract class LessonActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        ((TextView) findViewById(R.id.txt_header)).setText(getTitle());
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
