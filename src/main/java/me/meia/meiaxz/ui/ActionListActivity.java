/*
 * Hosts a list of events filtered by a segmented radio group, plus buttons for settings and
 * search. initViews checks the "all" button, shows the first list with loadFragment(1), then
 * attaches ActionListCheckedListener to swap lists on later choices. onBackPressed needs two
 * presses within two seconds to quit.
 */
package me.meia.meiaxz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import me.meia.meiaxz.app.MeiaApplication;
import me.meia.meiaxz.view.ActionListFragment;
import me.meia.meiaxz.widget.SegmentedGroup;

import meia.me.meiaxz.R;

public class ActionListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Time of the last back press that showed the hint, in milliseconds; starting at 0 means the
     * first press always shows it.
     */
    private long lastBackPressTime = 0;

    private SegmentedGroup segmentedGroup;
    RadioButton allRadio, ongoingRadio, overRadio;

    private FragmentManager fragmentManager;

    /**
     * Each call puts a new fragment in fl_content in place of the last one; "actionFlag" carries
     * the option as a string, e.g. 1 becomes "1".
     */
    void loadFragment(int option) {
        ActionListFragment fragment = new ActionListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("pageFlag", 0);
        bundle.putString("actionFlag", "" + option);
        fragment.setArguments(bundle);

        fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    private void initViews() {
        allRadio = findViewById(R.id.rb_activity_all);
        // Checked before ActionListCheckedListener is attached below, so the initial selection
        // does not fire it; loadFragment(1) supplies the first list directly.
        allRadio.toggle();
        ongoingRadio = findViewById(R.id.rb_activity_ongoing);
        overRadio = findViewById(R.id.rb_activity_over);

        segmentedGroup = findViewById(R.id.segmented);

        // Must be set before loadFragment is first called below, since loadFragment uses it to
        // begin the transaction.
        fragmentManager = getSupportFragmentManager();

        loadFragment(1);

        segmentedGroup.setOnCheckedChangeListener(new ActionListCheckedListener(this));

        findViewById(R.id.settings).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        long nowInMills = System.currentTimeMillis();
        // A press more than 2000 ms after the last hint shows the hint again and restarts the
        // window; e.g. presses at t and t+1500 quit, while presses at t and t+2500 only show the
        // hint twice.
        if ((nowInMills - lastBackPressTime) > 2000) {
            Toast.makeText(ActionListActivity.this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = nowInMills;
        } else {
            finish();
            // finish closes this screen and System.exit(0) then ends the whole process.
            System.exit(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settings:
                startActivity(new Intent(ActionListActivity.this, SettingsActivity.class));
                ((MeiaApplication) getApplication()).addActivity(this);
                break;
            case R.id.search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_list);
        context = this;

        initViews();
    }
}
