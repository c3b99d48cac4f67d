/*
 * Only shows the new-products layout through data binding and loads no data.
 */
package com.elvatra.threedistri.activity.shopping;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;

public class NewproductsActivity extends BaseActivity {
    ViewDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the base class sets up after the content view exists.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_newproducts);
        super.onCreate(savedInstanceState);
    }

}
