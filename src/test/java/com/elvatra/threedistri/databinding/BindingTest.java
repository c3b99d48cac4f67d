/*
 * Checks the data-binding layer. Every layout whose XML carries a binding tag must inflate to its
 * generated class with every public view field set, both through DataBindingUtil and through the
 * class's own inflate. Two forms must also copy values both ways between their fields and the
 * bound entities. bindingName maps a layout name to its class name, and assertViewsInPlace
 * reflects over a binding's fields.
 */
package com.elvatra.threedistri.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.user.AddressEntity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * setup() brings the activity to resumed, so its layout inflater and setContentView are ready
     * to use. JUnit builds a new instance for each test, so each test gets its own activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    /** "activity_add_address" gives "ActivityAddAddressBinding". */
    private static String bindingName(String layout) {
        // Each part between underscores gets its first letter upper-cased. An empty part, such as
        // one from a double underscore, would throw on charAt(0).
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return "com.elvatra.threedistri.databinding." + name + "Binding";
    }

    private static void assertViewsInPlace(ViewDataBinding binding) throws Exception {
        for (Field field : binding.getClass().getFields()) {
            // Only instance fields of a View type are checked; static fields and non-view fields
            // are skipped.
            if (!Modifier.isStatic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), field.get(binding));
            }
        }
    }

    @Test
    public void everyMappedLayoutBindsToItsClassWithItsViews() throws Exception {
        LayoutInflater inflater = activity.getLayoutInflater();
        int mapped = 0;
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            // A layout counts as mapped only when its XML holds android:tag="layout/<name>_0".
            // Other layouts are skipped.
            if (!new String(Files.readAllBytes(Paths.get("src/main/res/layout", file)), "UTF-8")
                    .contains("android:tag=\"layout/" + name + "_0\"")) {
                continue;
            }
            mapped++;
            // The layout id is read by reflection from the R.layout class, using the file name,
            // because the name is only known at run time.
            int layout = com.mibebex.R.layout.class.getField(name).getInt(null);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false, null);
            Class<?> type = Class.forName(bindingName(name));
            // DataBindingUtil must return the generated class for that layout, not some other
            // binding.
            assertSame(type, binding.getClass());
            assertViewsInPlace(binding);
            // The static inflate(LayoutInflater) is invoked by reflection. bind on its root must
            // then return the same object, so the binding is tied to that root view.
            ViewDataBinding own = (ViewDataBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertViewsInPlace(own);
            assertSame(own, DataBindingUtil.bind(own.getRoot()));
        }
        // The count must equal the number of tagged layouts, so adding or removing a tagged layout
        // changes this figure.
        assertEquals(78, mapped);
        // setContentView goes through the activity's window, so it is checked separately for one
        // layout.
        ViewDataBinding content = DataBindingUtil.setContentView(activity, R.layout.activity_offered);
        assertSame(ActivityOfferedBinding.class, content.getClass());
    }

    @Test
    public void loginFieldsAreBoundBothWays() {
        // Setting the user fills et_mobile. Typing into it and into the password field must write
        // back into the same entity.
        ActivityLoginBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);
        UserInfoEntity user = new UserInfoEntity();
        user.mobile = "13800000000";
        binding.setUser(user);
        EditText mobile = (EditText) activity.findViewById(R.id.et_mobile);
        assertEquals("13800000000", mobile.getText().toString());
        mobile.setText("13900000000");
        binding.etPassword.setText("654321");
        assertEquals("13900000000", binding.getUser().mobile);
        assertEquals("654321", binding.getUser().password);
    }

    @Test
    public void addressFieldsAreBoundBothWays() {
        ActivityAddAddressBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_add_address);
        // The consignee flows from entity to view, while the mobile, ID number and address flow
        // from view to entity.
        AddressEntity address = new AddressEntity();
        address.setConsignee("王芳");
        address.setCity_address("重庆市 渝北区");
        binding.setData(address);
        assertEquals("王芳", ((EditText) activity.findViewById(R.id.et_consignee)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_mobile)).setText("13700000000");
        ((EditText) activity.findViewById(R.id.et_identity_num)).setText("500101199001011234");
        ((EditText) activity.findViewById(R.id.et_address)).setText("金开大道 1 号");
        assertEquals("13700000000", address.getMobile());
        assertEquals("500101199001011234", address.getIdentity_num());
        assertEquals("金开大道 1 号", address.getAddress());
    }
}
