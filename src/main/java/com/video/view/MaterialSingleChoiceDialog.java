package com.video.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.video.R;

/**
 * Dialog that lists items as radio buttons. Tapping an item reports it and closes the dialog;
 * with a confirm text set, the choice is reported by the confirm button instead.
 */
public class MaterialSingleChoiceDialog extends MaterialBaseDialog<MaterialSingleChoiceDialog> {

    public interface OnChoiceListener {
        void onChoice(int position, String label);
    }

    public String dialogTitle;
    public String[] items = new String[0];
    public int selectedIndex = -1;
    public String confirmText;
    public String cancelText;
    public OnChoiceListener listener;

    public static MaterialSingleChoiceDialog create() {
        return new MaterialSingleChoiceDialog();
    }

    public MaterialSingleChoiceDialog setDialogTitle(String title) {
        this.dialogTitle = title;
        return this;
    }

    public MaterialSingleChoiceDialog setItems(String[] items) {
        this.items = items == null ? new String[0] : items;
        return this;
    }

    public MaterialSingleChoiceDialog setSelectedIndex(int index) {
        this.selectedIndex = index;
        return this;
    }

    public MaterialSingleChoiceDialog setConfirmText(String text) {
        this.confirmText = text;
        return this;
    }

    public MaterialSingleChoiceDialog setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public MaterialSingleChoiceDialog setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    public MaterialSingleChoiceDialog setListener(OnChoiceListener listener) {
        return setOnChoiceListener(listener);
    }

    public MaterialSingleChoiceDialog setOnSelectListener(OnChoiceListener listener) {
        return setOnChoiceListener(listener);
    }

    public MaterialSingleChoiceDialog setOnItemSelectedListener(OnChoiceListener listener) {
        return setOnChoiceListener(listener);
    }

    public void showDialog(FragmentManager fragmentManager) {
        if (fragmentManager == null || fragmentManager.isStateSaved()) return;
        show(fragmentManager, "MaterialSingleChoiceDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_material_single_choice, container, false);
        setOptionalText(root.findViewById(R.id.tv_title), dialogTitle);
        RadioGroup group = root.findViewById(R.id.rg_choices);
        for (int i = 0; i < items.length; i++) {
            RadioButton button = new RadioButton(root.getContext());
            button.setId(View.generateViewId());
            button.setText(items[i]);
            button.setChecked(i == selectedIndex);
            final int position = i;
            button.setOnClickListener(v -> {
                selectedIndex = position;
                if (TextUtils.isEmpty(confirmText)) deliver();
            });
            group.addView(button);
        }
        Button positive = root.findViewById(R.id.btn_positive);
        Button negative = root.findViewById(R.id.btn_negative);
        if (TextUtils.isEmpty(confirmText)) {
            positive.setVisibility(View.GONE);
        } else {
            positive.setText(confirmText);
            positive.setOnClickListener(v -> deliver());
        }
        if (!TextUtils.isEmpty(cancelText)) negative.setText(cancelText);
        negative.setOnClickListener(v -> dismiss());
        return root;
    }

    public final void deliver() {
        if (selectedIndex < 0 || selectedIndex >= items.length) return;
        if (listener != null) listener.onChoice(selectedIndex, items[selectedIndex]);
        dismiss();
    }
}
