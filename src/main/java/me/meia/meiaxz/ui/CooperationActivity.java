/*
 * Static screen showing activity_cooperation; its only behaviour is the back button, which
 * CooperationBackListener handles.
 */
package me.meia.meiaxz.ui;

import android.os.Bundle;

import meia.me.meiaxz.R;

public class CooperationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation);
        findViewById(R.id.back).setOnClickListener(new CooperationBackListener(this));
    }

}
