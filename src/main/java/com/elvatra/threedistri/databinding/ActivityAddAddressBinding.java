/*
 * Binds the add-address form to one AddressEntity in both directions. setData stores the entity,
 * sets flag 0x1 and requests a rebind, and executeBindings then copies the consignee, mobile,
 * identity number, city address and address into five views. Four TextWatchers send each edited
 * EditText value back through the matching setter on whichever entity mData holds at that moment.
 * The default checkbox and the dz text view are only exposed as fields, and no expression touches
 * them.
 */
package com.elvatra.threedistri.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.user.AddressEntity;

/**
 * Binding for R.layout.activity_add_address. Variable data (BR id 1): the consignee, mobile,
 * identity_num and address fields are two-way bound to it, and btn_area shows data.city_address.
 */
public class ActivityAddAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are found by tag.
        sViewsWithIds = new SparseIntArray();
        // Indexes 6 and 7 follow the five tagged views, so the array from mapBindings has eight
        // slots.
        sViewsWithIds.put(R.id.isDefault, 6);
        sViewsWithIds.put(R.id.dz, 7);
    }

    // views
    public final TextView dz;
    public final CheckBox isDefault;
    private final LinearLayout mboundView0;
    private final EditText mboundView1;
    private final EditText mboundView2;
    private final EditText mboundView3;
    private final ItemOptionView mboundView4;
    private final EditText mboundView5;

    // 0x1 data, 0x2 invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Null until setData runs; both the watchers and executeBindings read it and handle null.
     */
    private AddressEntity mData;

    public ActivityAddAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 to 5 are the bound fields, and 6 and 7 are the views
        // mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dz = (TextView) bindings[7];
        this.isDefault = (CheckBox) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // This call and the five setTag(null) calls below clear the tags once each field holds its
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ItemOptionView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        // Inverse bindings: typed text goes back into the current data.
        this.mboundView1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // mData is read on each change, so after setData swaps the entity, later typing
                // goes to the new one; before any setData, the edit is dropped.
                final AddressEntity data = mData;
                if (data != null) {
                    // The setter is called without raising a dirty flag, so typing never triggers
                    // a rebind of the other views.
                    data.setConsignee(s.toString());
                }
            }
        });
        this.mboundView2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final AddressEntity data = mData;
                if (data != null) {
                    data.setMobile(s.toString());
                }
            }
        });
        this.mboundView3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final AddressEntity data = mData;
                if (data != null) {
                    data.setIdentity_num(s.toString());
                }
            }
        });
        this.mboundView5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final AddressEntity data = mData;
                if (data != null) {
                    data.setAddress(s.toString());
                }
            }
        });
        setRootTag(root);
        // Sets flag 0x2 and schedules the first rebind; if setData has not run by the time it
        // executes, the five views receive null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites a pending 0x1 bit, which does no harm because executeBindings treats 0x1
            // and 0x2 alike.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR id 1 is accepted; any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                // The cast throws ClassCastException if the value is not an AddressEntity.
                setData((AddressEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setData(AddressEntity Data) {
        this.mData = Data;
        synchronized (this) {
            // ORed in so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 1, and the rebind is then scheduled;
        // passing the same entity again still marks it dirty and rebinds.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public AddressEntity getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the entity is not observed; edits made to it elsewhere show only
        // after setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setData that arrives during the
            // rebind sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        final AddressEntity data = mData;
        java.lang.String dataConsignee = null;
        java.lang.String dataMobile = null;
        java.lang.String dataIdentityNum = null;
        java.lang.String dataCityAddress = null;
        java.lang.String dataAddress = null;

        // Both bits lead to the same work: when data is null every value stays null, and otherwise
        // all five getters run.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataConsignee = data.getConsignee();
                dataMobile = data.getMobile();
                dataIdentityNum = data.getIdentity_num();
                dataCityAddress = data.getCity_address();
                dataAddress = data.getAddress();
            }
        }
        // All five views are rewritten together, even when only one field changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // When this changes an EditText's text, its watcher fires and writes the same string
            // back into data.
            TextViewBindingAdapter.setText(this.mboundView1, dataConsignee);
            TextViewBindingAdapter.setText(this.mboundView2, dataMobile);
            TextViewBindingAdapter.setText(this.mboundView3, dataIdentityNum);
            // City address flows one way only: no watcher exists for this view, so it is updated
            // solely from data.
            this.mboundView4.setContent(dataCityAddress);
            TextViewBindingAdapter.setText(this.mboundView5, dataAddress);
        }
    }

    public static ActivityAddAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Used when a parent and attach flag are given; the layout is resolved through
        // DataBindingUtil.
        return DataBindingUtil.<ActivityAddAddressBinding>inflate(inflater, R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }

    public static ActivityAddAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, and bind then checks the root tag before constructing.
        return bind(inflater.inflate(R.layout.activity_add_address, null, false), bindingComponent);
    }

    public static ActivityAddAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any other layout fails here with a RuntimeException that names its tag.
        if (!"layout/activity_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAddressBinding(bindingComponent, view);
    }
}
