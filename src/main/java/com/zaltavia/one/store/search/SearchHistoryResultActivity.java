/*
 * Search entry screen: lists stored search history, lets the user type a keyword and opens
 * SearchActivity, or GroupSearchActivity with activityId when the intent's searchGroup flag is
 * true. The right toolbar text switches between "取消" and "搜索" as the field empties or fills, and
 * its click handler dispatches on that text. Searching from the button or the keyboard saves a
 * SearchHistory row; tapping a history entry only opens the search. onResume refocuses the field,
 * shows the keyboard after a delay and reloads the history, and the delete view clears it.
 */
package com.zaltavia.one.store.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.activity.GroupSearchActivity;
import com.zaltavia.one.store.adapter.HistoryAdapter;
import com.zaltavia.one.store.db.DataBaseManager;
import com.zaltavia.one.store.db.SearchHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SearchHistoryResultActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.result)
    RecyclerView result;
    private HistoryAdapter adapter;
    private DataBaseManager manager;
    private EditText et_search;
    /**
     * From the "searchGroup" intent extra; decides which results screen every search opens.
     */
    private boolean searchGroup;
    private String activityId;

    @Override
    protected void onResume() {
        super.onResume();
        if (et_search != null) {
            et_search.setFocusable(true);
            et_search.setFocusableInTouchMode(true);
            et_search.requestFocus();
            et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            et_search.setInputType(InputType.TYPE_CLASS_TEXT);
            // The keyboard is requested 600 ms later from a timer task rather than at once.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    final InputMethodManager imm =
                            (InputMethodManager) et_search.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_search, 0);
                }
            }, 600);
        }
        // manager is only assigned in initView, so this needs initView to have run first;
        // reloading here shows entries saved by searches made before returning.
        List<SearchHistory> list = manager.queryByWhere(SearchHistory.class, "crate_time");
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    @Override
    public void initView() {
        result.setLayoutManager(new LinearLayoutManager(this));
        searchGroup = getIntent().getBooleanExtra("searchGroup", false);
        activityId = getIntent().getStringExtra("activityId");
        adapter = new HistoryAdapter(R.layout.item_search, new ArrayList<>());
        result.setAdapter(adapter);
        TextView cancel = toolbar.getRightTextView();
        cancel.setOnClickListener(v -> {
            // Dispatches on the text shown, which onTextChanged keeps in sync with whether the
            // field is empty.
            switch (cancel.getText().toString().trim()) {
                case "取消":
                    onBackPressed();
                    break;
                case "搜索":
                    // Only spaces is no keyword: nothing is saved or searched.
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        break;
                    }
                    // Each search saves a new row before the results screen opens.
                    SearchHistory history = new SearchHistory();
                    history.setName(et_search.getText().toString().trim());
                    history.setCrate_time(System.currentTimeMillis());
                    manager.insert(history);
                    if (searchGroup) {
                        Intent intent = new Intent(this, GroupSearchActivity.class);
                        intent.putExtra("key_word", et_search.getText().toString().trim());
                        intent.putExtra("activityId", activityId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, SearchActivity.class);
                        intent.putExtra("key_word", et_search.getText().toString().trim());
                        startActivity(intent);

                    }
                    break;
            }
        });
        // Assigned after the listeners are built; they read manager only when clicked.
        manager = DataBaseManager.getInstance(this);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (searchGroup) {
                Intent intent = new Intent(this, GroupSearchActivity.class);
                // Copies the tapped name into the field with the cursor at its end; this also
                // flips the button to "搜索". No new history row is saved.
                et_search.setText(this.adapter.getData().get(position).getName());
                et_search.setSelection(this.adapter.getData().get(position).getName().length());//将光标移至文字的末尾
                intent.putExtra("key_word", this.adapter.getData().get(position).getName());
                intent.putExtra("activityId", activityId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, SearchActivity.class);
                et_search.setText(this.adapter.getData().get(position).getName());
                et_search.setSelection(this.adapter.getData().get(position).getName().length());//将光标移至文字的末尾
                intent.putExtra("key_word", this.adapter.getData().get(position).getName());
                startActivity(intent);
            }
        });
        // Assigned after the lambdas above that use it; they read the field when triggered, by
        // which time it is set.
        et_search = toolbar.getCenterCustomView().findViewById(R.id.e_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is checked untrimmed, so spaces alone show "搜索"; the click handler then
                // ignores them.
                if (s.toString().length() > 0) {
                    cancel.setText("搜索");
                } else {
                    cancel.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the IME search action or a hardware Enter key.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                //点击搜索按键后的操作在这添加
                if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                    // Here the results screen opens before the keyword is saved, the reverse of
                    // the button's order.
                    if (searchGroup) {
                        Intent intent = new Intent(this, GroupSearchActivity.class);
                        intent.putExtra("key_word", et_search.getText().toString().trim());
                        intent.putExtra("activityId", activityId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, SearchActivity.class);
                        intent.putExtra("key_word", et_search.getText().toString().trim());
                        startActivity(intent);
                    }
                    SearchHistory history = new SearchHistory();
                    history.setName(et_search.getText().toString().trim());
                    history.setCrate_time(System.currentTimeMillis());
                    manager.insert(history);
                }
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.delete)
    public void onViewClicked() {
        // Deletes every row, then queries again so the list shows what the table now holds.
        manager.deleteAll(SearchHistory.class);
        List<SearchHistory> list = manager.queryByWhere(SearchHistory.class, "crate_time");
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    @Override
    public int getLayout() {
        // Content layout that supplies the toolbar, delete view and history list.
        return R.layout.activity_search_result;
    }
}
