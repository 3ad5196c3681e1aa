package me.meia.meiaxz.ui;

import android.os.Bundle;

import meia.me.meiaxz.R;

/**
 * Static about page whose only control is the back button.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById below, which looks up the back view in this layout.
        setContentView(R.layout.activity_about_us);
        findViewById(R.id.back).setOnClickListener(new AboutUsFinishListener(this));
    }

}
