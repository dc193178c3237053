package com.codes.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.electric.now.R;

import app.config.Section2;
import app.ui.tabs.BaseTabFragment;

/** The screen of one section: its title. */
public class SectionFragment extends BaseTabFragment {
    public Section2 section;
    public int index;

    public static SectionFragment newInstance(Section2 section, int index) {
        SectionFragment fragment = new SectionFragment();
        fragment.section = section;
        fragment.index = index;
        fragment.tabId = section.getSection();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.section_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.sectionTitle)).setText(section.getTitle());
    }
}
