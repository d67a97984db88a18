package com.solrenex.ipvanisi.settings;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps at most one of its buttons checked, for radio buttons that sit in separate rows rather than
 * in one RadioGroup. Checking a button unchecks the others and reports the checked button's id.
 */
public class ExclusiveCheckGroup implements CompoundButton.OnCheckedChangeListener {

    /**
     * Told the view id of each button that becomes checked.
     */
    public interface OnSelectionListener {
        void onSelected(int selectedId);
    }

    private final OnSelectionListener listener;
    private final List<CompoundButton> buttons = new ArrayList<>();

    public ExclusiveCheckGroup(OnSelectionListener listener) {
        this.listener = listener;
    }

    public void add(CompoundButton button) {
        buttons.add(button);
        button.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton checkedButton, boolean isChecked) {
        if (!isChecked) {
            return;
        }
        for (CompoundButton button : buttons) {
            if (button != checkedButton) {
                button.setChecked(false);
            }
        }
        listener.onSelected(checkedButton.getId());
    }
}
