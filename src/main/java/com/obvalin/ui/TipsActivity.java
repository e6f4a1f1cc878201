/*
 * Shows a help screen as an expandable list of two tip titles, each opening to its matching body
 * text, with the left header button closing it.
 */
package com.obvalin.ui;

import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.obvalin.R;
import com.obvalin.adapter.CusTipExpandableAdapter;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@EActivity(R.layout.activity_tips)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class TipsActivity extends BaseActivity {

    @AfterViews
    public void init() {
        tv_title.setText("帮助");
        // Titles and children are parallel lists: the child at index i belongs to the title at
        // index i, so both must grow together.
        ArrayList<String> title_list = new ArrayList<>();
        title_list.add(getString(R.string.tip_title_1));
        title_list.add(getString(R.string.tip_title_2));
        ArrayList<String> child_list = new ArrayList<>();
        child_list.add(getString(R.string.tip_child_1));
        child_list.add(getString(R.string.tip_child_2));

        expand_lv.setAdapter(new CusTipExpandableAdapter(this, title_list, child_list));

    }

    @Click(R.id.left)
    public void back() {
        finish();
    }

    @ViewById
    ExpandableListView expand_lv;
    @ViewById
    TextView tv_title;
}
