/*
 * Shows the users of one action, filtered by sign-in state through a segmented radio group. The
 * action id comes from the "actionId" intent extra. Each filter change swaps in a fresh
 * ActionListFragment whose arguments carry that id, pageFlag 1 and the filter as a string.
 * UserListCheckedListener maps the buttons to filters -1, 0 and 1.
 */
package me.meia.meiaxz.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.RadioButton;

import me.meia.meiaxz.view.ActionListFragment;
import me.meia.meiaxz.widget.SegmentedGroup;

import meia.me.meiaxz.R;

public class UserListActivity extends BaseActivity {

    RadioButton allRadioButton;
    RadioButton noSignRadioButton;
    RadioButton haveSignRadioButton;
    private SegmentedGroup segmentedGroup;
    private FragmentManager fragmentManager;
    private String actionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_list);
        context = this;
        initViews();
    }

    private void initViews() {
        actionId = getIntent().getStringExtra("actionId");
        allRadioButton = findViewById(R.id.rb_sign_all);
        // Checks the "all" button before the listener is attached, so UserListCheckedListener does
        // not fire for the initial state.
        allRadioButton.toggle();
        noSignRadioButton = findViewById(R.id.rb_no_sign);
        haveSignRadioButton = findViewById(R.id.rb_have_sign);
        segmentedGroup = findViewById(R.id.segmented);

        fragmentManager = getSupportFragmentManager();
        // The unfiltered list (-1) is loaded once here, matching the pre-checked "all" button.
        loadUsers(-1);

        segmentedGroup.setOnCheckedChangeListener(new UserListCheckedListener(this));
    }


    void loadUsers(int userFlag) {
        ActionListFragment listFragment = new ActionListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("pageFlag", 1);
        mBundle.putString("userFlag", userFlag + "");
        mBundle.putString("actionId", actionId);
        listFragment.setArguments(mBundle);
        // replace removes whatever fragment fl_content held, so each filter change shows one fresh
        // list.
        fragmentManager.beginTransaction().replace(R.id.fl_content, listFragment).commit();
    }
}
