// Stand-in for the larger app's contacts module (its contact lists, dialogs and edit page; another module, not rebuilt):
// the page that adds or edits one contact. The form comes from the edit page config of the key
// it is opened with: a field per module (a chooser for modules with options, whose dependent
// fields show only for their option). Save hands the fields to the presenter; delete asks it to
// delete the contact.
package com.meituan.android.contacts.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.contacts.config.AbstractCommonInfoConfig;
import com.meituan.android.contacts.config.AbstractViewConfigModule;
import com.meituan.android.contacts.config.CommonInfoConfigManager;
import com.meituan.android.contacts.config.EditPageConfig;
import com.meituan.android.contacts.model.bean.CommonInfoItemViewDataBean;
import com.meituan.android.contacts.presenter.CommonInfoPresenter;
import com.meituan.android.contacts.strategy.ContactsCheckException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommonInfoEditActivity extends Activity {

    public static final String EXTRA_KEY = "key";

    private final Map<String, EditText> texts = new LinkedHashMap<>();
    private final Map<String, Spinner> choosers = new LinkedHashMap<>();
    private final Map<String, View> rows = new LinkedHashMap<>();
    private List<AbstractViewConfigModule> modules = new ArrayList<>();
    private CommonInfoPresenter presenter;

    public static Intent buildIntent(Context context, String key) {
        return new Intent(context, CommonInfoEditActivity.class).putExtra(EXTRA_KEY, key);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = getIntent().getStringExtra(EXTRA_KEY);
        AbstractCommonInfoConfig config = key == null ? null : CommonInfoConfigManager.get(key);
        EditPageConfig editPage = config == null ? null : config.editPageConfig;
        if (editPage == null || editPage.viewConfigModule == null || editPage.commonInfoEditPresenter == null) {
            finish();
            return;
        }
        presenter = editPage.commonInfoEditPresenter;
        presenter.attach(this, presenter.getInfoData());
        setTitle(presenter.getInfoData() != null ? editPage.editTitle : editPage.addTitle);
        editPage.viewConfigModule.configureFields();
        modules = editPage.viewConfigModule.getModules();

        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        for (AbstractViewConfigModule module : modules) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(this);
            title.setText(module.title);
            row.addView(title);
            if (module.chooseMap != null) {
                Spinner chooser = new Spinner(this);
                chooser.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                        new ArrayList<>(module.chooseMap.keySet())));
                chooser.setOnItemSelectedListener(new ChooserListener(module));
                choosers.put(module.key, chooser);
                row.addView(chooser);
            } else {
                EditText text = new EditText(this);
                text.setHint(module.hintText);
                texts.put(module.key, text);
                row.addView(text);
            }
            rows.put(module.key, row);
            form.addView(row);
        }
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> save());
        form.addView(save);
        if (presenter.getInfoData() != null && !TextUtils.isEmpty(editPage.deleteButtonText)) {
            Button delete = new Button(this);
            delete.setText(editPage.deleteButtonText);
            delete.setOnClickListener(v -> presenter.deleteContacts());
            form.addView(delete);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(form);
        setContentView(scroll);

        if (presenter.getInfoData() != null) {
            Map<String, CommonInfoItemViewDataBean> data = presenter.buildViewData(presenter.getInfoData(), this, key);
            if (data != null) {
                for (CommonInfoItemViewDataBean item : data.values()) {
                    setFieldContent(item.key, item.content);
                }
            }
        }
        for (AbstractViewConfigModule module : modules) {
            if (module.chooseMap != null) {
                showSlaves(module);
            }
        }
    }

    /** The field of the given key shows content; a chooser selects the option of that name. */
    public void setFieldContent(String key, String content) {
        EditText text = texts.get(key);
        if (text != null) {
            text.setText(content);
            return;
        }
        Spinner chooser = choosers.get(key);
        if (chooser != null && content != null) {
            for (int i = 0; i < chooser.getCount(); i++) {
                if (content.equals(chooser.getItemAtPosition(i))) {
                    chooser.setSelection(i);
                }
            }
        }
    }

    private void save() {
        List<CommonInfoItemViewDataBean> items = new ArrayList<>();
        for (AbstractViewConfigModule module : modules) {
            View row = rows.get(module.key);
            if (row == null || row.getVisibility() != View.VISIBLE) {
                continue;
            }
            CommonInfoItemViewDataBean item = new CommonInfoItemViewDataBean();
            item.key = module.key;
            Spinner chooser = choosers.get(module.key);
            if (chooser != null) {
                Object chosen = chooser.getSelectedItem();
                item.content = chosen == null ? null : chosen.toString();
                item.code = chosen == null ? null : module.chooseMap.get(item.content);
            } else {
                item.content = texts.get(module.key).getText().toString();
            }
            items.add(item);
        }
        try {
            presenter.updateContacts(items);
        } catch (ContactsCheckException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows only the dependent fields whose conditions name the chooser's option. */
    private void showSlaves(AbstractViewConfigModule chooserModule) {
        if (chooserModule.slaves == null) {
            return;
        }
        Spinner chooser = choosers.get(chooserModule.key);
        Object chosen = chooser == null ? null : chooser.getSelectedItem();
        for (AbstractViewConfigModule module : modules) {
            if (module.existConditions != null && Arrays.asList(chooserModule.slaves).contains(module.key)) {
                View row = rows.get(module.key);
                boolean shown = chosen != null && Arrays.asList(module.existConditions).contains(chosen.toString());
                if (row != null) {
                    row.setVisibility(shown ? View.VISIBLE : View.GONE);
                }
            }
        }
    }

    private final class ChooserListener implements AdapterView.OnItemSelectedListener {
        private final AbstractViewConfigModule module;

        ChooserListener(AbstractViewConfigModule module) {
            this.module = module;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String value = String.valueOf(parent.getItemAtPosition(position));
            showSlaves(module);
            presenter.onFieldChanged(module.key, module.chooseMap.get(value), value);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
