package com.codes.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.codes.app.App;
import com.electric.now.R;

import app.cast.CastButtonFragment;
import app.config.Section2;
import app.ui.DeviceInfo;
import app.ui.tabs.TabBarFragment;
import app.ui.tabs.TabContract;

import f.b.c.j;

import java.util.List;

/** The main screen: the tab bar of the config's sections over the screen of the open section. */
public class CODESMainActivity extends j implements TabContract.TabCallback {
    public final TabBarFragment tabBar = new TabBarFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.castContainer, new CastButtonFragment()).commitNow();
        }
        tabBar.bindView(this, this);
        List<Section2> sections = DeviceInfo.getSections();
        if (!sections.isEmpty()) {
            tabBar.onTabItemChanged(sections.get(0));
        }
    }

    @Override
    public void showSection(Section2 section, int index) {
        SectionFragment fragment = SectionFragment.newInstance(section, index);
        App.instance.components.currentTab = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, section.getSection()).commit();
    }

    @Override
    public void reloadSection(Section2 section, int index) {
        showSection(section, index);
    }

    /** Shows fragment over the section screen; Back returns to it. */
    public void openFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, tag).addToBackStack(tag).commit();
    }
}
