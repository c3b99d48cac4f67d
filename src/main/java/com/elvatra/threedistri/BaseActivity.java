package com.elvatra.threedistri;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.elvatra.framework.view.Toolbar;
import com.elvatra.threedistri.activity.MainActivity;

/**
 * 页面基类：子类先设置布局再调用 onCreate，这里找到 toolbar 作为标题栏并带返回
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getActivities().add(this);
        View view = findViewById(R.id.toolbar);
        if (view instanceof Toolbar) {
            toolbar = (Toolbar) view;
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        MyApp.getActivities().remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 回到首页：首页切到第一页，其他页面关闭
     */
    public void toHome() {
        boolean isto = false;
        for (Activity activity : MyApp.getActivities()) {
            if (activity instanceof MainActivity && !isto) {
                ((MainActivity) activity).setCurrentItem(0);
                isto = true;
            } else {
                activity.finish();
            }
        }
    }
}
