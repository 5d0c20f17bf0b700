/*
 * Settings screen whose two links hand off to PlayStoreGo: rating opens this app's own store page,
 * and privacy opens the policy address from the string resources.
 */
package thm.howto.draw.flower.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import thm.howto.draw.flower.MitUtils.PlayStoreGo;
import thm.howto.draw.flower.R;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        findViewById(R.id.txt_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayStoreGo.onClickToGoPlayStore(SettingsActivity.this, getPackageName());
            }
        });
        findViewById(R.id.txt_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayStoreGo.onClickPrivacy(SettingsActivity.this);
            }
        });
    }
}
